/*
 * Shows one transaction picked from the summary list. The request's txnIndex selects a header from
 * the "headers" array in session state, and that header's id is looked up through the back end.
 * The parsed result goes into the "displayTransactionInfo" session attribute before the display
 * page is shown. A lookup exception goes to the error handler, and no page is shown here.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.layaway.LayawayRTSTransaction;
import com.zentelio.cr.pos.CompositePOSTransaction;
import com.zentelio.cr.pos.PaymentTransaction;
import com.zentelio.cr.pos.TransactionHeader;
import com.zentelio.cs.pos.CMSTransactionPOSHelper;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.TransactionParser;

public final class DisplayThisTransaction extends CommandProcessor {

    /**
     * This method displays the contents of a transaction selected
     * from the transaction summary screen.
     */

    protected void process() {
        logCon(session.getId() + ": in DisplayThisTransaction()");
        // The index is parsed outside the try block, so a missing or non-numeric txnIndex throws
        // out of process instead of reaching the error handler. The value must also be a valid
        // position in the stored headers array.
        int index = Integer.parseInt(request.getParameter("txnIndex"));
        TransactionHeader[] headers = (TransactionHeader[]) getSessionState().getElement("headers");
        headers[index].getTransactionType();
        PaymentTransaction txn = null;
        try {
            String ID = headers[index].getId();
            BrowserManager bm = BrowserManager.getInstance();
            txn = CMSTransactionPOSHelper.findById(bm, ID);
        } catch (Exception e) {
            errorHandler(e, "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...");
            return;
        }
        // Only composite POS and layaway transactions are parsed for display. Any other type,
        // including a null lookup result, stores a plain failure message instead.
        if (txn instanceof CompositePOSTransaction)
            session.setAttribute("displayTransactionInfo", TransactionParser.parse((CompositePOSTransaction) txn));
        else if (txn instanceof LayawayRTSTransaction)
            session.setAttribute("displayTransactionInfo", TransactionParser.parse((LayawayRTSTransaction) txn));
        else
            session.setAttribute("displayTransactionInfo", "Transaction cannot be retrieved");
        displayWebPage("/lookup/displayThisTransaction.jsp");
    }
}
