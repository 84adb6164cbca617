package com.zentelio.cs.swing.returns;

/**
 * Stand-in for the retail back end (stubs/): why merchandise came back.
 */
public class ReturnReasonStruct {
  public boolean printMerchandiseReceipt;
}
