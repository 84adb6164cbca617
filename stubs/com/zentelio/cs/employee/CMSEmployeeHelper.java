package com.zentelio.cs.employee;

import com.zentelio.cr.appmgr.BrowserManager;

/**
 * Stand-in for the retail back end (stubs/): finds the employees of the data file; null when
 * absent.
 */
public class CMSEmployeeHelper {

  public static CMSEmployee findByShortName(BrowserManager bm, String shortName) {
    return find(1, shortName);
  }

  public static CMSEmployee findById(BrowserManager bm, String id) {
    return find(0, id);
  }

  private static CMSEmployee find(int field, String value) {
    for (String[] e : BrowserManager.data("employee")) {
      if (e[field].equals(value))
        return new CMSEmployee(e[0], e[1]);
    }
    return null;
  }
}
