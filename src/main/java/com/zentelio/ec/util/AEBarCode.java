package com.zentelio.ec.util;

/**
 * The <code>AEBarCode</code> class reduces a 12 character barcode to the
 * characters at positions 3 to 10; other barcodes are returned unchanged.
 *
 */
public class AEBarCode extends BarCodeParser implements IBarCodeFormatter {

    public AEBarCode() {
    }

    /**
     * Null, and any length other than 12, is returned unchanged.
     */
    public String parse(String barCode) {
        // test for null...
        if (barCode == null) return barCode;
        // only 12 character barcodes are reduced
        if (barCode.length() != 12 ) return barCode;

        // Keeps indexes 3 to 10, eight characters: "012345678901" becomes "34567890".
        return barCode.substring(3, 11);
    }
}
