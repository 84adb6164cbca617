/*
 * Shows the transaction-history-or-customer-info choice page again without reading or changing
 * session state.
 */
package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

public final class SelectTransHistOrCustInfoReturn extends CommandProcessor {

  protected void process() {
    logCon(session.getId() + ": in SelectTransHistOrCustInfoReturn()");
    displayWebPage("/lookup/selectTransHistOrCustInfo.jsp");
  }
}
