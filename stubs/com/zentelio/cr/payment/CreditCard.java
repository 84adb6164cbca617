package com.zentelio.cr.payment;

import java.util.Date;

/**
 * Stand-in for the retail back end (stubs/): a credit card payment; it needs authorization until
 * it is approved or overridden.
 */
public abstract class CreditCard extends Payment {
  private final String type;
  private String accountNumber;
  private String creditCardHolderName;
  private Date expirationDate;
  private String trackData;
  private String trackNumber;
  private String manualOverride;

  protected CreditCard(String type) {
    this.type = type;
    setAuthRequired(true);
  }

  public void setAuthRequired(boolean authRequired) {
    super.setAuthRequired(authRequired);
  }

  public void setManualOverride(String approvalCode) {
    manualOverride = approvalCode;
    setAuthRequired(false);
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public void setCreditCardHolderName(String creditCardHolderName) {
    this.creditCardHolderName = creditCardHolderName;
  }

  public void setExpirationDate(Date expirationDate) {
    this.expirationDate = expirationDate;
  }

  public void setTrackData(String trackData) {
    this.trackData = trackData;
  }

  public void setTrackNumber(String trackNumber) {
    this.trackNumber = trackNumber;
  }

  /**
   * store|register|card type|account number|amount.
   */
  public Object getValidationRequest(String store, String register) {
    return store + "|" + register + "|" + type + "|" + accountNumber + "|" + getAmount().formattedStringValue();
  }
}
