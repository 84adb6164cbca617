package com.zentelio.cs.pos;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.pos.PaymentTransaction;
import com.zentelio.cs.txnposter.CMSTxnPosterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the retail back end (stubs/): finds the transactions posted since the start.
 */
public class CMSTransactionPOSHelper {

  public static CMSTransactionHeader[] findByCustomerIdHeader(BrowserManager bm, String customerId) {
    List<CMSTransactionHeader> headers = new ArrayList<CMSTransactionHeader>();
    for (CMSCompositePOSTransaction txn : CMSTxnPosterHelper.posted())
      if (txn.getCustomer() != null && customerId.equals(txn.getCustomer().getId()))
        headers.add(new CMSTransactionHeader(txn.getId(), txn.getTransactionType()));
    return headers.toArray(new CMSTransactionHeader[0]);
  }

  public static PaymentTransaction findById(BrowserManager bm, String id) {
    for (CMSCompositePOSTransaction txn : CMSTxnPosterHelper.posted())
      if (txn.getId().equals(id))
        return txn;
    return null;
  }
}
