/*
 * Removes one payment, chosen by the request's index into the cart's current payments, and returns
 * to the payment page. A business rule rejection is shown there as a message. Any stored
 * "approvalCode" is dropped first, whether or not the removal succeeds.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.OperatorCart;

public final class RemovePayment extends CommandProcessor {

    /**
     * This method removes the payment from the
     * transaction.
     */

    public void process() {

        logCon(session.getId() + ": in RemovePayment()");
        getSessionState().removeElement("approvalCode");
        String index = request.getParameter("index");
        // The index is parsed outside the try, so a missing or non-numeric value throws out of
        // process. It must also be a valid position in the payments array.
        int i = Integer.parseInt(index);
        OperatorCart cart = getSessionState().getOperatorCart();
        try {
            com.zentelio.cr.payment.Payment[] payment = cart.getPayments();
            cart.removePayment(payment[i]);
        } catch (BusinessRuleException bre) {
            session.setAttribute("message", bre.getMessage());
        }
        displayWebPage("/pos/payment.jsp");
    }
}
