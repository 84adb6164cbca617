package com.zentelio.cr.payment;

/**
 * Stand-in for the retail back end (stubs/): an American Express card payment, with its CID.
 */
public class Amex extends CreditCard {
  private String cidNumber;

  public Amex(String type) {
    super(type);
  }

  public void setCidNumber(String cidNumber) {
    this.cidNumber = cidNumber;
  }
}
