/*
 * Applies a quantity typed for one line item of the operator's cart, chosen by the request's
 * index. Tax is then recalculated and the add-item page is shown. Zero deletes the item, a
 * positive number replaces its quantity, and a negative number only sets a message. Parse errors
 * and business rule errors become messages on the add-item page. Any other exception is reported
 * as a service outage, and the page is skipped.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.OperatorCart;

public final class QuantityChanged extends CommandProcessor {

     /**
     * This method sets the quantity for the line item
     */

    protected void process() {

        logCon(session.getId() + ": in QuantityChanged()");
        String sQuantity = request.getParameter("quantity");
        String sIndex = request.getParameter("index");
        int quantity = 0;
        int index = 0;
        try {
            quantity = Integer.parseInt(sQuantity);
            // Both values are parsed in the same try. A non-numeric index therefore also reaches
            // the NumberFormatException handler, whose message quotes the quantity text.
            index = Integer.parseInt(sIndex);
            // get the line items from the operator cart
            OperatorCart cart = getSessionState().getOperatorCart();
            POSLineItem[] items = cart.getContents();

            // applyTax still runs after this negative branch, because it follows the whole if
            // chain inside the try.
            if (quantity < 0){
                session.setAttribute("message",sQuantity + ": " + "Quantity must be number that is 0 or greater.");
			} else if (quantity == 0) {
				// this will delete the item
				items[index].delete();
			} else {
				// this will decrement or increment the item quantity
				items[index].setQuantity(new Integer(quantity));
			}
			// apply tax to cart
			cart.applyTax();
        } catch (NumberFormatException nfe) {
            session.setAttribute("message",sQuantity + ": " + "Quantity must be number that is 0 or greater.");
        } catch (BusinessRuleException bre) {
            logCon("BusinessRuleException set quantity to: " + quantity);
            logCon(bre.getMessage());
            session.setAttribute("message",bre.getMessage());
        } catch (Exception e) {
            logCon("Tax service is down!...");
            errorHandler(e, "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...");
            return;
        }
        displayWebPage("/pos/addItem.jsp");
    }
}
