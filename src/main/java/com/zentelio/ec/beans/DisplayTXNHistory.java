/*
 * Loads the transaction headers of a customer chosen from an earlier search and shows them. The
 * session holds the search results under "customers" and the chosen position as a string under
 * "index". The headers found for that customer's ID are stored under "headers" for the history
 * page.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cs.pos.CMSTransactionHeader;
import com.zentelio.cs.pos.CMSTransactionPOSHelper;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.servlets.SessionState;

public final class DisplayTXNHistory extends CommandProcessor {

    protected void process() {
        logCon(session.getId() + ": in DisplayTXNHistory()");
        SessionState state = getSessionState();
        int index = 0;
        try {
            // A missing or non-numeric index makes parseInt throw NumberFormatException, which
            // ends in the error handler.
            index = Integer.parseInt((String)state.getElement("index"));
        } catch (NumberFormatException e) {
            System.out.println("Error: index = " + index);
            errorHandler(e,
            "Unexpected error occurred.   Reset the PDA by restarting the Web Client and then try again.");
            return;
        }
        Customer[] customers = (Customer[])state.getElement("customers");
        // Example: index "2" selects the third customer of the stored array.
        Customer customer = customers[index];
        CMSTransactionHeader[] cmsHeaders;
        try {
            cmsHeaders =
            CMSTransactionPOSHelper.findByCustomerIdHeader(BrowserManager.getInstance(),customer.getId());
        } catch (Exception e) {
            errorHandler(e,
            "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...");
            return;
        }
        state.addElement("headers", cmsHeaders);
        displayWebPage("/lookup/displayTransactionHistory.jsp");
    }
}
