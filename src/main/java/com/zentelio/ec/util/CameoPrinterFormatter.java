package com.zentelio.ec.util;

import com.zentelio.cr.config.ConfigMgr;
import com.zentelio.cr.receipt.PrintReady;
import com.zentelio.rb.ReceiptReportsExport;

import java.util.StringTokenizer;

/**
 * The <code></CameoPrinterFormatter></code> class will format a String for the Cameo printer.
 * Takes a <code>ReceiptReportsExport</code> and parses it into a string for the Cameo printer
 *
 */
public final class CameoPrinterFormatter {
    /**
     * Shared by all instances and read once, when the class is initialized.
     */
    private static String[] headings = null;
    /**
     * Never reset, so a second parse on the same instance appends to the first receipt's output.
     */
    private StringBuffer buffer;
    static {
        getPrinterHeading();
    }

    public CameoPrinterFormatter() {
        buffer = new StringBuffer();
    }

    /**
     * Load the heading for the printer
     */
    private static void getPrinterHeading() {
        String linesToPrint = null;
        try {
            ConfigMgr config = new ConfigMgr(System.getProperty("USER_CONFIG"));
            linesToPrint = config.getString("LINES_TO_PRINT");
        }
        catch (Exception e) {
            System.out.println("Key LINES_TO_PRINT not found...");
            System.out.println(e.getMessage());
        }
        // A missing or empty key (or only commas) or a failed config read leaves one placeholder
        // heading, so headings[0] exists for printLogo.
        if (linesToPrint == null || linesToPrint.replace(",", "").length() == 0) {
            headings = new String[1];
            headings[0] = "No Headings Found";
        }
        else {
            // Empty tokens are skipped: "Store,Main St,,City" gives three headings.
            StringTokenizer tokens = new StringTokenizer(linesToPrint, ",");
            headings = new String[tokens.countTokens()];
            int i = 0;
            while (tokens.hasMoreTokens()) {
                headings[i] = tokens.nextToken();
                i++;
            }
        }

    }

    /**
     * Returns null for a null report. Otherwise it returns the width command, six blank lines,
     * optional logo, body, then six more blank lines.
     */
    public String parse(ReceiptReportsExport report) {
        if (report == null) return null;
        // set the pagewidth
        buffer.append(Cameo3scPrinter.PAGE_WIDTH);
        // put black lines at beginning
        printBlankLines(6);
        // print the logo
        printLogo(report);
        // process the print readys
        processPrintReadys(report.getPrintReadys());
        // put black lines at end
        printBlankLines(6);
        System.out.println("Receipt: " + buffer.toString());
        return buffer.toString();
    }

    private void printBlankLines(int count) {
        for (int i = 0; i < count; i++)
            this.buffer.append("\r\n");
    }

    private void printLogo(ReceiptReportsExport report) {
        if (!report.printStoreLogo()) return;
        // The first heading prints in the larger font and the rest in the normal font, which stays
        // set for the body.
        this.buffer.append("! U1 SETLP 5 2 48\r\n");
        this.buffer.append(this.headings[0] + "\r\n");
        this.buffer.append("! U1 SETLP 7 0 24\r\n");
        for (int i = 1; i < this.headings.length; i++)
            this.buffer.append(this.headings[i] + "\r\n");
    }

    /**
     * This is where we take the <code>PrintReady</code> objects of a report and
     * populate this.buffer that will be at some point be sent to the printer.
     * @param printReadys <code>PrintReady[]</code>
     */
    private void processPrintReadys(PrintReady[] printReadys) {
        int i;
        int j;
        PrintReady pr = null;
        String line = null;
        for (i = 0; i < printReadys.length; i++) {
            pr = printReadys[i];
            // The line feed is written even when the text is empty, since the empty-line skip
            // comes after it.
            line = pr.getStringToPrint();
            // handle any linefeeds
            if (pr.isLineFeed())
                this.buffer.append("\r\n");

            if (line == null || line.length() == 0) continue;

            // Barcode entries that fail isStringOKForBarcode are dropped entirely.
            if (pr.isBarCode()) {
                if (pr.isStringOKForBarcode()) {
                    this.buffer.append("! U1 CENTER 526\r\n");
                    this.buffer.append("! U1 BARCODE-TEXT 7 0 12\r\n");
                    this.buffer.append("! U1 BARCODE 128 1 0 60 0 0 " + line + "\r\n");
                    // fooey for centering not working
                    this.buffer.append("! U1 LEFT\r\n");

                    printBlankLines(4);
                }
            }
            else {
                if (pr.isCentered() || pr.isFontDoubleWidth()) {
                    if (pr.isCentered() && pr.isFontDoubleWidth()) {
                        // need to pad a bunch
                        this.buffer.append("! U1 SETLP 7 1 48\r\n");
                        int length = line.length();
                        // Pads within 44 columns: a 20-character line gets (44-20)/2+1 = 13
                        // spaces. Lines of 44 or more characters get no padding.
                        if (length < 44) {
                            int spaces = ((44 - length) / 2) + 1;
                            for (j = 0; j < spaces; j++)
                                this.buffer.append(' ');
                        }
                        this.buffer.append(line + "\r\n");
                        // Restores the normal font so following lines print normally.
                        this.buffer.append("! U1 SETLP 7 0 24\r\n");
                    }
                    else if (pr.isCentered()) {
                        // Same padding rule as the double-width case: 10 characters gives 18
                        // spaces.
                        int length = line.length();
                        if (length < 44) {
                            int spaces = ((44 - length) / 2) + 1;
                            for (j = 0; j < spaces; j++)
                                this.buffer.append(' ');
                        }
                        this.buffer.append(line + "\r\n");
                    }
                    else if (pr.isFontDoubleWidth()) {
                        // double width, no padding
                        this.buffer.append("! U1 SETLP 7 1 48\r\n");
                        // Every double-width line is wrapped in the font switch and its reset.
                        this.buffer.append(line + "\r\n");
                        this.buffer.append("! U1 SETLP 7 0 24\r\n");
                    }
                }
                else {
                    // print as normal
                    this.buffer.append(line);
                }
            }
        }
    }
}
