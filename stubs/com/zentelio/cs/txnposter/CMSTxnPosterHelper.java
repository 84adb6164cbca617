package com.zentelio.cs.txnposter;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.payment.GiftCert;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cs.payment.CMSRedeemableHelper;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the retail back end (stubs/): keeps posted transactions in memory and takes the gift
 * certificate payments off their balances.
 */
public class CMSTxnPosterHelper {
  private static final List<CMSCompositePOSTransaction> posted = new ArrayList<CMSCompositePOSTransaction>();

  public static synchronized boolean post(BrowserManager bm, CMSCompositePOSTransaction txn) {
    for (Payment payment : txn.getPaymentsArray())
      if (payment instanceof GiftCert)
        CMSRedeemableHelper.redeem(((GiftCert) payment).getId(), payment.getAmount());
    posted.add(txn);
    return true;
  }

  public static synchronized List<CMSCompositePOSTransaction> posted() {
    return new ArrayList<CMSCompositePOSTransaction>(posted);
  }
}
