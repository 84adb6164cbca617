package com.zentelio.ec.beans;

import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.ec.servlets.CommandProcessor;

public final class RemovePaymentsGoToAddItems extends CommandProcessor {

    /**
     * This method removes all payments from the
     * transaction and displays the add item page.
     */

    protected void process() {

        logCon(session.getId() + " in RemovePaymentsGoToAddItems()");
        try {
            getSessionState().getOperatorCart().removeAllPayments();
        } catch (BusinessRuleException e) {
            errorHandler(e);
        }
        displayWebPage("/pos/addItem.jsp");
    }
}
