package com.zentelio.cr.pos;

/**
 * Stand-in for the retail back end (stubs/): the id and type of a posted transaction.
 */
public class TransactionHeader {
  private final String id;
  private final String transactionType;

  public TransactionHeader(String id, String transactionType) {
    this.id = id;
    this.transactionType = transactionType;
  }

  public String getId() {
    return id;
  }

  public String getTransactionType() {
    return transactionType;
  }
}
