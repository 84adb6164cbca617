package com.zentelio.ec.util;

/**
 * <code>CameoMSRFormatter</code> will translate the creditcard string for use with
 * the Cameo MSR.
 *
 */
public class CameoMSRFormatter extends MSRTranslator implements IMSRTranslator {
    /**
     * Null, blank, or any text containing "Error" counts as a bad read.
     */
    public boolean isGoodRead(String creditCard) {
        if (creditCard == null || creditCard.trim().length() == 0) return false;
        // determine the result by finding an "Error" in the string
        int pos = creditCard.indexOf("Error");
        return pos == -1;
    }

    public String translate(String creditCard) {
        // return null for a bad read, or one without "T2:" after its first three characters
        if (!isGoodRead(creditCard) || creditCard.indexOf("T2:") < 3) {
            System.out.println("Bad CC Read: " + creditCard);
            return null;
        }

        // The first three characters are dropped.
        String track1 = creditCard.substring(3, creditCard.indexOf("T2:")).trim();
        String track2 = creditCard.substring(creditCard.indexOf("T2:") + 3).trim();

        // Example: "T1:ABC T2:123" gives track1 "ABC", track2 "123", and the result "%ABC?\n;123".
        return '%' + track1 + "?\n;" + track2;
    }
}
