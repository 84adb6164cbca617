package com.zentelio.cs.pos;

import com.zentelio.cr.pos.TransactionHeader;

/**
 * Stand-in for the retail back end (stubs/): the header of a posted transaction.
 */
public class CMSTransactionHeader extends TransactionHeader {

  public CMSTransactionHeader(String id, String transactionType) {
    super(id, transactionType);
  }
}
