package com.zentelio.cr.layaway;

import com.zentelio.cr.pos.PaymentTransaction;

/**
 * Stand-in for the retail back end (stubs/): a transaction that pays on a layaway.
 */
public class LayawayRTSTransaction extends PaymentTransaction {
  private final Layaway originalLayaway;

  public LayawayRTSTransaction(Layaway originalLayaway) {
    this.originalLayaway = originalLayaway;
  }

  public Layaway getOriginalLayaway() {
    return originalLayaway;
  }
}
