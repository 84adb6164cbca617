package com.zentelio.cs.tax;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.store.CMSStore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Stand-in for the retail back end (stubs/): taxes a transaction's net amount at the store's rate,
 * rounded to the cent.
 */
public class CMSTaxHelper {

  public static void applyTax(BrowserManager bm, CMSCompositePOSTransaction txn, CMSStore store, CMSStore shippingStore, Date date) {
    BigDecimal net = new BigDecimal(txn.getCompositeNetAmount().formattedStringValue());
    BigDecimal tax = net.multiply(store.getTaxRate()).setScale(2, RoundingMode.HALF_UP);
    txn.setCompositeTaxAmount(new ArmCurrency(tax.doubleValue()));
  }
}
