package com.zentelio.cr.payment;

/**
 * Stand-in for the retail back end (stubs/): a MasterCard card payment.
 */
public class MasterCard extends CreditCard {

  public MasterCard(String type) {
    super(type);
  }
}
