/*
 * Lets a sale be suspended only when the operator's cart holds at least one line item, and then
 * moves on to the comment page. A null or empty contents array returns to the add-item page with a
 * message instead.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.OperatorCart;

public final class Suspend extends CommandProcessor {

  protected void process() {
    logCon(session.getId() + ": in Suspend()");
    OperatorCart opCart = getSessionState().getOperatorCart();
    POSLineItem[] items = opCart.getContents();
    if (items == null || items.length == 0) {
      session.setAttribute("message", "There are no items in this transaction.");
      displayWebPage("/pos/addItem.jsp");
      return;
    }
    displayWebPage("/pos/getComment.jsp");
  }
}
