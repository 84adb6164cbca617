package com.zentelio.cs.pos;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.payment.CreditCard;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cs.swing.returns.ReturnReasonStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the retail back end (stubs/): what a receipt needs to know of a transaction. Card
 * payments need a signature, and so does a line sold below its retail price. The stand-in has no
 * due bills and no returns.
 */
public class CMSCompositePOSTransactionAppModel {
  private final CMSCompositePOSTransaction transaction;

  public CMSCompositePOSTransactionAppModel(CMSCompositePOSTransaction transaction) {
    this.transaction = transaction;
  }

  public CMSCompositePOSTransaction getTransaction() {
    return transaction;
  }

  public Payment[] getSignaturePaymentsArray() {
    List<Payment> payments = new ArrayList<Payment>();
    for (Payment payment : transaction.getPaymentsArray())
      if (payment instanceof CreditCard)
        payments.add(payment);
    return payments.toArray(new Payment[0]);
  }

  public Payment[] getDueBillIssuePaymentsArray() {
    return new Payment[0];
  }

  public boolean isDiscountSignatureRequired() {
    for (POSLineItem lineItem : transaction.getLineItemsArray())
      if (!lineItem.getExtendedReductionAmount().equals(new ArmCurrency(0.0)))
        return true;
    return false;
  }

  public ReturnReasonStruct getReturnReasonStruct() {
    return null;
  }
}
