/*
 * Applies a new unit price, typed on the add-item page, to one line item of the operator's cart.
 * process() first asks PriceOverrideHelper whether reasons are solicited, and allows an override
 * only in that case. The price is parsed and checked, then applied to the line item named by
 * "index", and tax is recalculated. The index is saved as "reasonIndex" for the reason page, which
 * is shown next.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.swing.pos.PriceOverrideHelper;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.servlets.SessionState;
import com.zentelio.ec.util.OperatorCart;
import com.zentelio.ec.util.Util;

public final class UnitPriceChanged extends  CommandProcessor {

  /**
   * Returns true only when the helper solicits reasons, and in that case also stores the reason
   * list as "priceOverrideReasons" for the reason page.
   */
  private boolean isOverrideActive() {
    logCon(session.getId() + ": in UnitPriceChanged.jsp");
    PriceOverrideHelper helper = new PriceOverrideHelper();
    if (helper.isSolicitReasons()) {
      // Keep the price override reasons in sessionState
      SessionState state = getSessionState();
      state.addElement("priceOverrideReasons", helper.getReasons());
      return true;
    }
    else
      return false;
  } 
  
  @Override
  protected void process() {
    logCon(session.getId() + ": in UnitPriceChanged()");
    if (!isOverrideActive()) {
      session.setAttribute("message", "Price override is not allowed.");
      displayWebPage("/pos/addItem.jsp");
      return;
    }
    // The unitPrice parameter must be present, because trim() is called on it before the try block
    // that handles bad input.
    String sPrice = Util.remove$(request.getParameter("unitPrice").trim());
    logCon("new amount: " + sPrice);
    String sIndex = request.getParameter("index");

    int index = 0;
    double price = 0d;
    try {
      price = Double.parseDouble(sPrice);
      // NaN, infinity and negative prices are sent down the same NumberFormatException path as
      // unparseable text, so "-1" ends with the error message below; zero is accepted.
      if (Double.isNaN(price) || Double.isInfinite(price) || price < 0d)
        throw new NumberFormatException(sPrice);
      index = Integer.parseInt(sIndex);
      SessionState state = getSessionState();
      OperatorCart cart = state.getOperatorCart();
      POSLineItem items[] = cart.getContents();
      // A null contents array or an out-of-range index returns to the add-item page without a
      // message and without changing any price.
      if (items == null || index < 0 || index >= items.length) {
        displayWebPage("/pos/addItem.jsp");
        return;
      }
      items[index].adjustUnitPrice(new ArmCurrency(price));
      // Tax is recalculated right after the price change. An exception here other than
      // BusinessRuleException reaches the last handler, which logs it as the tax service being
      // down.
      cart.applyTax();

      // save the index of the line item for the reason page
      state.addElement("reasonIndex", new Integer(index));
      displayWebPage("/pos/reason.jsp");
    }
    catch (NumberFormatException ex) {
      // A bad index also lands here, because Integer.parseInt runs inside the same try block.
      session.setAttribute("message", new StringBuilder().append(sPrice).append(": ").append("Quantity must be number that is 0 or greater.").toString());
      displayWebPage("/pos/addItem.jsp");
    }
    catch (BusinessRuleException ex) {      
      session.setAttribute("message", ex.getMessage());
      displayWebPage("/pos/addItem.jsp");
    }
    catch (Exception ex) {      
      logCon("Tax service is down!...");
      errorHandler(ex, "The back-end services are currently down. " +
                        "  Will attempt to restart the services shortly.   Try again...");

    }
  }

}
