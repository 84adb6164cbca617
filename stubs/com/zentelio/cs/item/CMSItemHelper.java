package com.zentelio.cs.item;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.currency.ArmCurrency;

/**
 * Stand-in for the retail back end (stubs/): finds the items of the data file; null when absent.
 */
public class CMSItemHelper {

  public static CMSItem findById(BrowserManager bm, String id) {
    for (String[] i : BrowserManager.data("item")) {
      if (i[0].equals(id))
        return new CMSItem(i[0], i[1], new ArmCurrency(Double.parseDouble(i[2])));
    }
    return null;
  }
}
