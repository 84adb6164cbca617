package com.zentelio.cr.payment;

import com.zentelio.cr.currency.ArmCurrency;

/**
 * Stand-in for the retail back end (stubs/): a payment of an amount. A payment that needs
 * authorization keeps needing it until the authorization service approves it ("01").
 */
public abstract class Payment {
  private ArmCurrency amount = new ArmCurrency(0.0);
  private boolean authRequired;
  private Object creditAuthorization;

  public ArmCurrency getAmount() {
    return amount;
  }

  public void setAmount(ArmCurrency amount) {
    this.amount = amount;
  }

  public boolean isAuthRequired() {
    return authRequired;
  }

  protected void setAuthRequired(boolean authRequired) {
    this.authRequired = authRequired;
  }

  /**
   * The text sent for authorization: store|register|amount.
   */
  public Object getValidationRequest(String store, String register) {
    return store + "|" + register + "|" + amount.formattedStringValue();
  }

  /**
   * Keeps the reply and returns its code.
   */
  public String setCreditAuthorization(Object reply) {
    creditAuthorization = reply;
    if ("01".equals(reply))
      authRequired = false;
    return String.valueOf(reply);
  }
}
