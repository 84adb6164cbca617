package com.zentelio.cr.payment;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;

/**
 * Stand-in for the retail back end (stubs/): a payment from a gift certificate's balance.
 */
public class GiftCert extends Payment {
  private final String id;
  private final ArmCurrency remainingBalance;

  public GiftCert(String id, ArmCurrency remainingBalance) {
    this.id = id;
    this.remainingBalance = remainingBalance;
  }

  public String getId() {
    return id;
  }

  public ArmCurrency getRemainingBalance() throws CurrencyException {
    return remainingBalance;
  }
}
