package com.zentelio.ec.util;

/**
 * This interface provides the initialization commands for the Cameo 3sc printer
 *
 */
public interface Cameo3scPrinter {
    /**
     * CameoPrinterFormatter.parse sends this before any other output; keep the trailing CRLF like
     * the other printer commands.
     */
    public static final String PAGE_WIDTH = "! U1 PW 576\r\n";
}
