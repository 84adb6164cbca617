/*
 * Applies a requested amount from a gift certificate, stored earlier under "giftCertificate" in
 * session state, as a payment on the operator cart. The amount is parsed, then checked against
 * zero, the certificate's remaining balance and the cart's amount due. It is then set on the
 * certificate, and the certificate is added to the cart. Any failure stores a message and shows
 * the amount page again; success goes to the payment page.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cr.payment.GiftCert;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.Util;

public class AddGiftCertificateAmount extends CommandProcessor {

    protected void process() {
        logCon(session.getId() + ": in AddGiftCertificateAmount)");
        String amount = request.getParameter("giftCertificateAmount");
        logCon("Gift certificate amount is: " + amount);
        GiftCert giftCert = (GiftCert)getSessionState().getElement("giftCertificate");

        if (validateAndApply(giftCert, amount))
            displayWebPage("/pos/payment.jsp");
        else
            displayWebPage("/pos/giftCertificateAmount.jsp");
    }

    /**
     * Runs the steps in order and stops at the first failure; each failing step has already set
     * the session message.
     */
    private boolean validateAndApply(GiftCert giftCert, String amount) {
        if (amount == null) {
            session.setAttribute("message",
            "Amount must be a numeric value greater than 0.");
            return false;
        }

        ArmCurrency currency = null;
        try {
            // Util.remove$ is applied before parsing; text that still isn't a number lands in the
            // catch below.
            double d = Double.parseDouble(Util.remove$(amount));
            currency = new ArmCurrency(d);
        } catch (NumberFormatException e) {
            session.setAttribute("message",
            "Amount must be a numeric value greater than 0.");
            return false;
        }

        if (!validAmount(giftCert, currency)) {
            return false;
        }
        System.out.println("Before processAmount");
        if (!processAmount(giftCert, currency)) {
            return false;
        }
        System.out.println("After processAmount");

        return true;
    }

    /**
     * Example: remaining balance 50.00 and amount due 30.00; a request of 40.00 passes the first
     * two checks but fails the third with the amount-due message, while 0 fails the first check.
     */
    private boolean validAmount(GiftCert giftCert, ArmCurrency amount) {
        try {
            if (amount.lessThanOrEqualTo(new ArmCurrency(0.0))) {
                session.setAttribute("message",
                "Amount must be a numeric value greater than 0.");
                return false;
            }
            ArmCurrency giftCertAmount = giftCert.getRemainingBalance();
            if (amount.greaterThan(giftCertAmount)) {
                session.setAttribute("message",
                "Requested amount greater than Gift Certificate's value.");
                return false;
            }
            ArmCurrency txnAmount = getSessionState().getOperatorCart().getAmountRemaining();
            if (amount.greaterThan(txnAmount)) {
                session.setAttribute("message",
                "Amount of payment exceeds amount due.");
                return false;
            }
        } catch (CurrencyException e) {
            session.setAttribute("message",
            e.getMessage());
            return false;
        }

        return true;
    }

    private boolean processAmount(GiftCert giftCert, ArmCurrency amount) {
        giftCert.setAmount(amount);
        try {
            // A business-rule refusal from the cart becomes the session message and a false
            // result.
            getSessionState().getOperatorCart().addPayment(giftCert);
        } catch (BusinessRuleException e) {
            session.setAttribute("message",
            e.getMessage());
            return false;
        }

        return true;
    }
}
