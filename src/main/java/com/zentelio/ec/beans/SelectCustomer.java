/*
 * Looks up customers by the phone number entered on the start page and lists them for selection.
 * process() first clears the previous "customers" and "phone" entries, normalizes the number with
 * Util.convertPhone and stores it as "phone". It then builds a Telephone and queries
 * CMSCustomerHelper.findByTelephone. Any matches are saved as "customers", which Sale reads by
 * index, and the selection page is shown. No match or an unparseable number leads to the lookup
 * page with a message, and any other failure goes to errorHandler.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.telephone.Telephone;
import com.zentelio.cr.telephone.TelephoneFormatException;
import com.zentelio.cr.telephone.TelephoneType;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.customer.CMSCustomerHelper;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.Util;

public final class SelectCustomer extends CommandProcessor {

  protected void process() {
    CMSCustomer[] cmsCustomers = null;
    logCon(session.getId() + ": in SelectCustomer()");
    // Both entries are cleared before anything else, so a failed or empty search leaves no earlier
    // results for Sale to pick from.
    getSessionState().removeElement("customers");
    getSessionState().removeElement("phone");
    String customerPhone = request.getParameter("customerPhone");
    customerPhone = Util.convertPhone(customerPhone);
    logCon("Customer to find is: " + customerPhone);
    // A null or blank number goes back to the start page before anything is stored.
    if (customerPhone == null || customerPhone.trim().length() == 0) {
      session.setAttribute("message", "was not found.");
      displayWebPage("/pos/startPOS.jsp");
      return;
    }
    else {

      /*
       * Save customer phone number in session state.
       */
      getSessionState().addElement("phone", customerPhone);

      /*
       * Find customers by phone
       */

      Customer[] customers = null;
      try {
        getSessionState().addElement("phone", customerPhone);
        Telephone telephone = Telephone.getInstance(TelephoneType.UNKNOWN, customerPhone);
        // A null Telephone leaves customers null, which the check below treats the same as no
        // match.
        if (telephone != null)
          customers = CMSCustomerHelper.findByTelephone(BrowserManager.getInstance(), telephone);
        if (customers == null || customers.length == 0) {
          logCon("Customer was not found for phone: " + customerPhone);
          session.setAttribute("message", customerPhone + " : " + "was not found.");
          displayWebPage("/lookup/lookupCustomer.jsp");
          return;
        }
      }
      catch (TelephoneFormatException ex) {
        logCon("Exception finding telephone for: " + customerPhone);
        session.setAttribute("message", customerPhone + " : " + "was not found.");
        displayWebPage("/lookup/lookupCustomer.jsp");
        return;
      }
      catch (Exception ex) {
        errorHandler(ex, "The back-end services are currently down. " +
            "  Will attempt to restart the services shortly.   Try again...");
        return;
      }
      if (customers == null || customers.length == 0) {
        session.setAttribute("message", customerPhone + " : " + "was not found.");
        displayWebPage("/pos/selectCustomer.jsp");
        return;
      }
      logCon("Number of customers found is: " + customers.length);
      getSessionState().addElement("customers", customers);
    }
    // This line is reached only when at least one customer was found and stored.
    displayWebPage("/pos/selectCustomer.jsp");
  }
}
