package com.zentelio.rb;

import com.zentelio.cr.receipt.PrintReady;

/**
 * Stand-in for the retail back end (stubs/): a receipt laid out for a printer.
 */
public class ReceiptReportsExport {
  private final boolean printStoreLogo;
  private final PrintReady[] printReadys;

  public ReceiptReportsExport(boolean printStoreLogo, PrintReady[] printReadys) {
    this.printStoreLogo = printStoreLogo;
    this.printReadys = printReadys;
  }

  public boolean printStoreLogo() {
    return printStoreLogo;
  }

  public PrintReady[] getPrintReadys() {
    return printReadys;
  }
}
