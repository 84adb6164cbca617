/*
 * Starts a sale for one customer picked from the list that a previous lookup stored under
 * "customers" in session state. process() reads the "index" request parameter and checks it
 * against that array. When there is no list or the index is out of range, it shows the customer
 * selection page again. A valid choice builds an OperatorCart for the session operator and that
 * customer, saves it as "cart", and shows the add-item page.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.employee.CMSEmployee;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.servlets.SessionState;
import com.zentelio.ec.util.OperatorCart;

public final class  Sale extends CommandProcessor {

  /**
   *  Add a CMSCustomer to a new sale. False when the cart is refused.
   */
  private boolean addSalesCart(CMSCustomer customer) {
    logCon("In addSalesCart(Customer)");
    CMSEmployee operator = (CMSEmployee)getSessionState().getElement("operator");
    try {
      OperatorCart cart = new OperatorCart(operator, customer);
      getSessionState().addElement("cart", cart);
      return true;
    }
    catch (BusinessRuleException ex) {
      // The message is shown on the add-item page, which process() then does not display again.
      session.setAttribute("message", ex.getMessage());
      logCon("Business Rule Exception: " + ex.getMessage());
      displayWebPage("/pos/addItem.jsp");
      return false;
    }

  }

  protected void process() {
    logCon(session.getId() + ": in Sale()");
    String sIndex = request.getParameter("index");
    // The index must be a whole number; a missing or non-numeric value makes Integer.parseInt
    // throw NumberFormatException out of process().
    int index = Integer.parseInt(sIndex);
    SessionState state = getSessionState();
    CMSCustomer[] customers = (CMSCustomer[])state.getElement("customers");
    if (customers == null || index < 0 || index >= customers.length) {
      displayWebPage("/pos/selectCustomer.jsp");
      return;
    }
    CMSCustomer customer = customers[index];
    if (addSalesCart(customer))
      displayWebPage("/pos/addItem.jsp");
  }
}
