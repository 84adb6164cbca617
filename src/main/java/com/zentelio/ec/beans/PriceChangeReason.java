/*
 * Records the markdown reason chosen on the reason page against one line item of the operator's
 * cart, then returns to the add-item page. The line item is chosen by the "reasonIndex" value held
 * in session state, not by a request parameter. If no reason was selected, the operator is sent
 * back to the reason page with a prompt.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.servlets.SessionState;
import com.zentelio.ec.util.OperatorCart;

public final class PriceChangeReason extends CommandProcessor {

    /**
     * This method sets the reason for the price reduction
     * selected on the web page
     */

    protected void process() {

        logCon(session.getId() + ": in PriceChangedReason()");
        String reason = request.getParameter("reason");
		if (reason == null) {
			session.setAttribute("message", "Select the reason for the price reduction.");
			displayWebPage("/pos/reason.jsp");
			return;
		}
        SessionState state = getSessionState();
        OperatorCart cart = state.getOperatorCart();
        POSLineItem[] items = cart.getContents();
        // set the manual markdown reason
        int index = ((Integer) state.getElement("reasonIndex")).intValue();
        try {
            items[index].setManualMarkdownReason(reason);
        } catch (BusinessRuleException bre) {
            errorHandler(bre);
            return;
        }
        displayWebPage("/pos/addItem.jsp");
    }
}
