package com.zentelio.cs.payment;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.payment.GiftCert;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the retail back end (stubs/): the gift certificates of the data file and their
 * balances.
 */
public class CMSRedeemableHelper {
  private static Map<String, ArmCurrency> balances;

  private static Map<String, ArmCurrency> balances() {
    if (balances == null) {
      balances = new HashMap<String, ArmCurrency>();
      for (String[] g : BrowserManager.data("giftcert"))
        balances.put(g[0], new ArmCurrency(Double.parseDouble(g[1])));
    }
    return balances;
  }

  /**
   * A new GiftCert with the certificate's remaining balance, or null.
   */
  public static synchronized GiftCert findGiftCert(BrowserManager bm, String id) {
    ArmCurrency balance = balances().get(id);
    return balance == null ? null : new GiftCert(id, balance);
  }

  public static synchronized void redeem(String id, ArmCurrency amount) {
    balances().put(id, balances().get(id).add(amount.multiply(-1)));
  }
}
