package com.zentelio.cr.layaway;

import com.zentelio.cr.currency.ArmCurrency;

import java.util.Date;

/**
 * Stand-in for the retail back end (stubs/): a layaway, with the transaction that opened it.
 */
public class Layaway {
  private final String originalTransactionId;
  private final Date originalTransactionDate;
  private final ArmCurrency originalTransactionAmount;

  public Layaway(String originalTransactionId, Date originalTransactionDate, ArmCurrency originalTransactionAmount) {
    this.originalTransactionId = originalTransactionId;
    this.originalTransactionDate = originalTransactionDate;
    this.originalTransactionAmount = originalTransactionAmount;
  }

  public String getOriginalTransactionId() {
    return originalTransactionId;
  }

  public Date getOriginalTransactionDate() {
    return originalTransactionDate;
  }

  public ArmCurrency getOriginalTransactionAmount() {
    return originalTransactionAmount;
  }
}
