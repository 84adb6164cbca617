package com.zentelio.cr.currency;

/**
 * Stand-in for the retail back end (stubs/): a currency operation failed.
 */
public class CurrencyException extends Exception {

  public CurrencyException(String message) {
    super(message);
  }
}
