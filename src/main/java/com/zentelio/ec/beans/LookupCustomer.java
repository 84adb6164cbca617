/*
 * Opens the customer lookup page, first dropping any "customers" list left from an earlier search
 * so the page starts empty.
 */
package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

public final class LookupCustomer extends CommandProcessor {


    protected void process() {

        logCon(session.getId() + ": in LookupCustomer()");

        if (getSessionState().getElement("customers") != null)
            getSessionState().removeElement("customers");
        displayWebPage("/lookup/lookupCustomer.jsp");
    }
}
