package com.zentelio.cr.payment;

/**
 * Stand-in for the retail back end (stubs/): a Visa card payment.
 */
public class Visa extends CreditCard {

  public Visa(String type) {
    super(type);
  }
}
