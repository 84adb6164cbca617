/*
 * Looks up a gift certificate by ID through CMSRedeemableHelper, using the BrowserManager
 * instance. A null ID returns null without any lookup, and a certificate that is not found also
 * gives null.
 */
package com.zentelio.ec.payment;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.payment.GiftCert;
import com.zentelio.cs.payment.CMSRedeemableHelper;

public class GiftCertBldr {

  public static GiftCert findGiftCert(String certificateID) throws Exception {
    if (certificateID == null) {
      return null;
    }
    GiftCert giftCert = CMSRedeemableHelper.findGiftCert(BrowserManager.getInstance(), certificateID);
    if (giftCert == null) {
      return null;
    }
    return giftCert;
  }

}
