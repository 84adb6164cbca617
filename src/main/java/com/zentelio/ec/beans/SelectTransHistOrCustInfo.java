/*
 * Saves the "index" request parameter, unparsed, in session state under "index" and shows the page
 * for choosing transaction history or customer information.
 */
package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

public final class SelectTransHistOrCustInfo extends CommandProcessor {

  protected void process() {
    logCon(session.getId() + ": in SelectTransHistOrCustInfo()");
    String index = request.getParameter("index");
    getSessionState().addElement("index", index);
    displayWebPage("/lookup/selectTransHistOrCustInfo.jsp");
  }

}
