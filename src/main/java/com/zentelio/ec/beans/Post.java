/*
 * Finalizes the cart's transaction. post assigns the next transaction number and a submit date,
 * then hands the transaction to the poster. When that returns true, printReceipt formats the
 * receipt reports into one text block stored as "receipt", and the receipt page is shown. A
 * business rule failure returns to the payment page with its message. A false result clears
 * session state and shows an error, and any other exception is reported as a back-end outage.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.register.CMSRegister;
import com.zentelio.cs.store.CMSStore;
import com.zentelio.cs.txnnumber.CMSTransactionNumberHelper;
import com.zentelio.cs.txnposter.CMSTxnPosterHelper;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.CameoPrinterFormatter;
import com.zentelio.rb.ReceiptReportsExport;

import java.util.Enumeration;
import java.util.Vector;

public final class Post extends CommandProcessor {


    /**
    * This method posts the transaction to the persistence layer
    */

    private boolean post() throws BusinessRuleException, Exception {

		logCon("com.zentelio.ec.beans.Post.post() called...");

        CMSCompositePOSTransaction txn = getSessionState().getOperatorCart().getTxn();
        CMSStore store = txn.getStore();
        BrowserManager bm = BrowserManager.getInstance();
        // The "REGISTER" global object must be a CMSRegister, or this cast throws. That exception
        // reaches process and is reported as an outage.
        CMSRegister register = (CMSRegister)bm.getGlobalObject("REGISTER");
        // use the next transaction number as the transaction ID
        String num = CMSTransactionNumberHelper.getNextTransactionNumber(bm, store, register);
        // The id and submit date are set before the poster call, so the posted transaction carries
        // both.
        txn.setId(num);
        // set the submit date
        txn.setSubmitDate(new java.util.Date());
        return CMSTxnPosterHelper.post(bm, txn);
    }

    /**
    * This method builds the receipt text from the receipt reports
    * of the transaction and stores it in the session.
    */

    private void printReceipt() {

        logCon("com.zentelio.ec.beans.Post.printReceipt() called...");
        StringBuffer buffer = new StringBuffer();
        BrowserManager bm = BrowserManager.getInstance();
        CMSRegister register = (CMSRegister)bm.getGlobalObject("REGISTER");
        // The cart returns a Vector of reports, each itself a Vector. Only ReceiptReportsExport
        // elements inside them are formatted, and their texts are appended in order; other
        // elements are skipped.
        Vector reports = getSessionState().getOperatorCart().printReceipt(register);
        Enumeration enumeration = reports.elements();
        while(enumeration.hasMoreElements()){
            Vector report = (Vector) enumeration.nextElement();
            Enumeration insideEnum = report.elements();
            while(insideEnum.hasMoreElements()){
                Object o = insideEnum.nextElement();
                if(o instanceof ReceiptReportsExport){
                    ReceiptReportsExport rre = (ReceiptReportsExport) o;
                    CameoPrinterFormatter formatter = new CameoPrinterFormatter();
                    buffer.append(formatter.parse(rre));
                }
            }
        }
        // When nothing was formatted, no "receipt" entry is added by this call.
        if (buffer.length() != 0)
            getSessionState().addElement("receipt", buffer);
    }


    protected void process() {

        try {
            if (post()) {
                printReceipt();
                displayWebPage("/pos/printReceipt.jsp");
            } else {
                // Session state is cleared so the operator starts over before the error page is
                // shown.
                getSessionState().clear();
                errorHandler(new Exception(), "Unexpected error occurred.   Reset the PDA by restarting the Web Client and then try again.");
            }
        } catch(BusinessRuleException e){
            session.setAttribute("message", e.getMessage());
            displayWebPage("/pos/payment.jsp");
        }catch (Exception e) {
            errorHandler(e, "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...");
        }
    }
}
