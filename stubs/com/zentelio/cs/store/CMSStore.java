package com.zentelio.cs.store;

import java.math.BigDecimal;

/**
 * Stand-in for the retail back end (stubs/): a store with its currency type and tax rate.
 */
public class CMSStore {
  private final String id;
  private final String currencyType;
  private final BigDecimal taxRate;

  public CMSStore(String id, String currencyType, BigDecimal taxRate) {
    this.id = id;
    this.currencyType = currencyType;
    this.taxRate = taxRate;
  }

  public String getId() {
    return id;
  }

  public String getCurrencyType() {
    return currencyType;
  }

  public BigDecimal getTaxRate() {
    return taxRate;
  }
}
