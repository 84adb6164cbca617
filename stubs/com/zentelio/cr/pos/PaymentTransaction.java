package com.zentelio.cr.pos;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.payment.Payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the retail back end (stubs/): a transaction with an id and payments.
 */
public abstract class PaymentTransaction {
  private String id;
  private final List<Payment> payments = new ArrayList<Payment>();

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void addPayment(Payment payment) {
    payments.add(payment);
  }

  public void removePayment(Payment payment) {
    payments.remove(payment);
  }

  public void removeAllPayments() {
    payments.clear();
  }

  public Payment[] getPaymentsArray() {
    return payments.toArray(new Payment[0]);
  }

  public ArmCurrency getTotalPaymentAmount() {
    ArmCurrency total = new ArmCurrency(0.0);
    for (Payment payment : payments)
      total = total.add(payment.getAmount());
    return total;
  }
}
