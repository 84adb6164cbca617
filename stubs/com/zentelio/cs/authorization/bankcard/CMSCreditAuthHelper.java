package com.zentelio.cs.authorization.bankcard;

import com.zentelio.cr.appmgr.BrowserManager;

import java.math.BigDecimal;

/**
 * Stand-in for the retail back end (stubs/) and the card network behind it: approves ("01") each
 * request whose amount, its last field, is within the data file's credit limit, and declines
 * ("02") the others.
 */
public class CMSCreditAuthHelper {

  public static Object[] getAuthorization(BrowserManager bm, String[] requests) {
    BigDecimal limit = new BigDecimal(BrowserManager.data("creditlimit").get(0)[0]);
    Object[] replies = new Object[requests.length];
    for (int i = 0; i < requests.length; i++) {
      String amount = requests[i].substring(requests[i].lastIndexOf('|') + 1);
      replies[i] = new BigDecimal(amount).compareTo(limit) <= 0 ? "01" : "02";
    }
    return replies;
  }
}
