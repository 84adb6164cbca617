package com.zentelio.cs.customer;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.telephone.Telephone;
import com.zentelio.cr.telephone.TelephoneType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the retail back end (stubs/): finds the customers of the data file.
 */
public class CMSCustomerHelper {

  public static CMSCustomer[] findByTelephone(BrowserManager bm, Telephone telephone) throws Exception {
    List<CMSCustomer> found = new ArrayList<CMSCustomer>();
    for (String[] c : BrowserManager.data("customer")) {
      if (c[3].equals(telephone.getTelephoneNumber()))
        found.add(new CMSCustomer(c[0], c[1], c[2], Telephone.getInstance(TelephoneType.UNKNOWN, c[3]), c[4]));
    }
    return found.toArray(new CMSCustomer[0]);
  }
}
