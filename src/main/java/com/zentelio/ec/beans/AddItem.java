/*
 * Adds one unit of a scanned or typed item to the operator cart and recalculates tax. The input is
 * passed through the bar code parser, and the item is looked up by the resulting ID. It is then
 * added with a quantity of 1 before applyTax is called. Empty or unknown input and business-rule
 * refusals return to the add-item page with a message; any other lookup, cart or tax exception
 * goes to the error handler.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.item.CMSItemHelper;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.BarCodeParser;
import com.zentelio.ec.util.OperatorCart;

public final class AddItem extends CommandProcessor {

    private void addNextItem() {
        displayWebPage("/pos/addItem.jsp");
    }

    private void itemIsNull() {
        session.setAttribute("message","No items were selected.");
        addNextItem();

    }

    /**
     * The message echoes the parsed ID, not the raw input.
     */
    private void itemNotFound(String item) {
        session.setAttribute("message", item + ": Item was not found");
        addNextItem();
    }

    protected void process() {
        logCon(session.getId() + ": in AddItem()");
        String sItem = request.getParameter("item");
        // A missing item, or one the parser cannot turn into an item ID, gives null, which is
        // reported as no item selected.
        sItem = BarCodeParser.getBarCodeParser().parse(sItem == null ? null : sItem.trim());
        logCon("BarCodeParser returned: " + sItem);
                if (sItem == null) {
                    itemIsNull();
                    return;
                }
                // Get Item object from CMS
                CMSItem item = null;
                try {
                    logCon("Item object is being created...");
                    item = CMSItemHelper.findById(BrowserManager.getInstance(),sItem);
                    logCon("Item object was created...");
                } catch (Exception e) {
                    e.printStackTrace();
                    logCon("Item service is currently down.");
                    errorHandler(e,
                    "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...");
                    return;
                }
                // A null from the lookup means the ID is unknown, as opposed to the exception
                // above, which is treated as a service outage.
                if (item == null) {
                    itemNotFound(sItem);
                    return;
                }

                // Add Item to cart
                logCon("Getting operator cart...");
                OperatorCart cart = getSessionState().getOperatorCart();
                logCon("Operator cart returned...");
                try {
                    logCon("Adding item to cart...");
                    // If adding the line throws, applyTax is skipped, so tax is only recalculated
                    // after a successful add.
                    cart.addLineItem(item, 1);
                    logCon("Item added to cart...");
                    logCon("Applying tax to cart....");
                    cart.applyTax();
                } catch (BusinessRuleException e) {
                    // A business-rule refusal is not treated as an outage: the message is kept and
                    // the flow still falls through to the add-item page.
                    session.setAttribute("message", e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    logCon(e.getMessage());
                    logCon("Tax service is down!...");
                    errorHandler(e,
                    "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...");

                    return;
                }
                addNextItem();
        }
}
