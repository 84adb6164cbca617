/*
 * Looks up a gift certificate by the "giftCertificateID" parameter. If it still has a balance, it
 * is stored in session state under "giftCertificate" and the amount entry page is shown. A missing
 * ID, an unknown certificate, a zero remaining balance or a currency error show a message on the
 * certificate page; a lookup exception goes to the error handler instead.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cr.payment.GiftCert;
import com.zentelio.ec.payment.GiftCertBldr;
import com.zentelio.ec.servlets.CommandProcessor;

public class AddGiftCertificatePayment extends CommandProcessor {

    protected void process() {
        logCon(session.getId() + ": in AddGiftCertificatePayment)");
        String giftCertificateID = request.getParameter("giftCertificateID");
        logCon("Gift certificate control ID is: " + giftCertificateID);
        if (giftCertificateID == null) {
            session.setAttribute("message",
              giftCertificateID + ": " +
              "Gift Certificate was not found.");
           displayWebPage("/pos/giftCertificate.jsp");
            return;
        }
        GiftCert giftCert = null;
        try {
            // Any exception here is treated as the back-end lookup service being down, unlike a
            // null result, which means no such certificate.
            giftCert = GiftCertBldr.findGiftCert(giftCertificateID);
        } catch (Exception e) {
            errorHandler(e,
                         "The back-end services are currently down.   " +
                         "Will attempt to restart the services shortly.   Try again...");
            return;
        }
        if (giftCert == null) {
            session.setAttribute("message",
                                 "Gift Certificate was not found.");
            displayWebPage("/pos/giftCertificate.jsp");
            return;
        }
        try {
            ArmCurrency giftCertAmount = giftCert.getRemainingBalance();
            // Only an exact zero balance counts as redeemed; any other value goes on to the amount
            // step.
            if (giftCertAmount.equals(new ArmCurrency(0.0))) {
                session.setAttribute("message",
                "Gift Certificate has been redeemed.");
                displayWebPage("/pos/giftCertificate.jsp");
                return;
            }
        } catch (CurrencyException e) {
            session.setAttribute("message",
            e.getMessage());
            displayWebPage("/pos/giftCertificate.jsp");
            return;

        }
        // AddGiftCertificateAmount reads the certificate back from this key.
        getSessionState().addElement("giftCertificate", giftCert);
        displayWebPage("/pos/giftCertificateAmount.jsp");
    }
}
