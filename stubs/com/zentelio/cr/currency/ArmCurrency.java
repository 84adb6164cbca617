package com.zentelio.cr.currency;

import com.zentelio.cr.appmgr.BrowserManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the retail back end (stubs/): an amount of money in the base currency, kept in
 * cents.
 */
public class ArmCurrency {
  private final long cents;

  public ArmCurrency(double amount) {
    cents = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).unscaledValue().longValue();
  }

  private static ArmCurrency ofCents(long cents) {
    return new ArmCurrency(BigDecimal.valueOf(cents, 2).doubleValue());
  }

  public static String getBaseCurrencyType() {
    return BrowserManager.data("currency").get(0)[0];
  }

  public ArmCurrency add(ArmCurrency other) {
    return ofCents(cents + other.cents);
  }

  public ArmCurrency subtract(ArmCurrency other) throws CurrencyException {
    return ofCents(cents - other.cents);
  }

  public ArmCurrency multiply(int factor) {
    return ofCents(cents * factor);
  }

  public boolean lessThanOrEqualTo(ArmCurrency other) throws CurrencyException {
    return cents <= other.cents;
  }

  public boolean greaterThan(ArmCurrency other) throws CurrencyException {
    return cents > other.cents;
  }

  public boolean equals(Object other) {
    return other instanceof ArmCurrency && ((ArmCurrency) other).cents == cents;
  }

  public int hashCode() {
    return Long.hashCode(cents);
  }

  /**
   * "12.50": two decimals, no grouping.
   */
  public String formattedStringValue() {
    return BigDecimal.valueOf(cents, 2).toPlainString();
  }

  public String getFormattedStringValue() {
    return formattedStringValue();
  }

  public String toString() {
    return formattedStringValue();
  }
}
