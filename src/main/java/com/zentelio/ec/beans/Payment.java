/*
 * Shows the payment page only when the operator's cart has at least one line item. Null or empty
 * cart contents send the operator back to the add-item page with a message instead.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.OperatorCart;

public final class Payment extends CommandProcessor {

    /**
    * This method displays the payment web page
    */

    public void process() {

        logCon(session.getId() + ": in Payment()");
        OperatorCart cart = getSessionState().getOperatorCart();

        POSLineItem[] items = cart.getContents();
        if (items == null || items.length == 0) {
            session.setAttribute("message", "There are no items in this transaction.");
            displayWebPage("/pos/addItem.jsp");
		return;
        }

        displayWebPage("/pos/payment.jsp");
    }
}
