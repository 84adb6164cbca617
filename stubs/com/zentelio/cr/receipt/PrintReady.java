package com.zentelio.cr.receipt;

/**
 * Stand-in for the retail back end (stubs/): one line of a receipt and how it is printed. A line
 * that starts a new line says isLineFeed().
 */
public class PrintReady {
  private final String stringToPrint;
  private final boolean lineFeed;
  private final boolean barCode;
  private final boolean centered;
  private final boolean fontDoubleWidth;

  public PrintReady(String stringToPrint, boolean lineFeed, boolean barCode, boolean centered, boolean fontDoubleWidth) {
    this.stringToPrint = stringToPrint;
    this.lineFeed = lineFeed;
    this.barCode = barCode;
    this.centered = centered;
    this.fontDoubleWidth = fontDoubleWidth;
  }

  public String getStringToPrint() {
    return stringToPrint;
  }

  public boolean isLineFeed() {
    return lineFeed;
  }

  public boolean isBarCode() {
    return barCode;
  }

  /**
   * Code 128 prints the printable ASCII characters.
   */
  public boolean isStringOKForBarcode() {
    return stringToPrint != null && stringToPrint.matches("[\\x20-\\x7E]+");
  }

  public boolean isCentered() {
    return centered;
  }

  public boolean isFontDoubleWidth() {
    return fontDoubleWidth;
  }
}
