package com.zentelio.ec.beans;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.appmgr.RepositoryManager;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.employee.CMSEmployee;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.OperatorCart;

/**
 * Transaction Tab:  Start SAle
 */
public final class SaleExpress extends CommandProcessor {
  /**
   *  Add a CMSCustomer to a new sale. False when the cart is refused.
   */
  private boolean addSalesCart() {
    // Same as Sale, except that no customer lookup is done.
    logCon("In addSalesCart()");
    CMSEmployee operator = (CMSEmployee)getSessionState().getElement("operator");
    // Use the globally defined default customer
    RepositoryManager appMgr = BrowserManager.getInstance();
    CMSCustomer customer = (CMSCustomer)appMgr.getGlobalObject("DEFAULT_CUSTOMER");
    try {
      // The new cart replaces any cart already stored under "cart".
      OperatorCart cart = new OperatorCart(operator, customer);
      getSessionState().addElement("cart", cart);
      return true;
    }
    catch (BusinessRuleException ex) {
      // Failure shows the message on the add-item page, which process() then does not display
      // again.
      session.setAttribute("message", ex.getMessage());
      logCon("Business Rule Exception: " + ex.getMessage());
      displayWebPage("/pos/addItem.jsp");
      return false;
    }

  }

  protected void process() {
    logCon(session.getId() + ": in  SaleExpress()");
    if (addSalesCart())
      displayWebPage("/pos/addItem.jsp");
  }
}
