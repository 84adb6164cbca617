package com.zentelio.cr.layaway;

import com.zentelio.cr.currency.ArmCurrency;

import java.util.Date;

/**
 * Stand-in for the retail back end (stubs/): one payment made on a layaway.
 */
public class LayawayPaymentInfo {
  private final Date date;
  private final ArmCurrency amount;

  public LayawayPaymentInfo(Date date, ArmCurrency amount) {
    this.date = date;
    this.amount = amount;
  }

  public Date getDate() {
    return date;
  }

  public ArmCurrency getAmount() {
    return amount;
  }
}
