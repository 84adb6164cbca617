package com.zentelio.cs.layaway;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.layaway.Layaway;
import com.zentelio.cr.layaway.LayawayPaymentInfo;

import java.util.Date;

/**
 * Stand-in for the retail back end (stubs/): a layaway with its id and the payments made on it.
 */
public class CMSLayaway extends Layaway {
  private final String id;
  private final LayawayPaymentInfo[] paymentInfo;

  public CMSLayaway(String id, String originalTransactionId, Date originalTransactionDate,
      ArmCurrency originalTransactionAmount, LayawayPaymentInfo[] paymentInfo) {
    super(originalTransactionId, originalTransactionDate, originalTransactionAmount);
    this.id = id;
    this.paymentInfo = paymentInfo;
  }

  public String getId() {
    return id;
  }

  public LayawayPaymentInfo[] getPaymentInfo() {
    return paymentInfo;
  }
}
