package com.zentelio.cr.payment;

/**
 * Stand-in for the retail back end (stubs/): a Discover card payment.
 */
public class Discover extends CreditCard {

  public Discover(String type) {
    super(type);
  }
}
