/*
 * Finds customers by the telephone number typed on the customer lookup page, then shows that page
 * again with either the matches or a "was not found" message. Earlier "customers" and "phone"
 * entries are removed first, so results from a previous search never linger. The normalized phone
 * is stored before the search, and matches go under "customers". A badly formatted number is
 * reported as not found, while any other exception is treated as a back-end outage.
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

public final class FindLookupCustomer extends CommandProcessor {



    /**
    * this method finds the customers for the entered telephone number
    * and sends the user back to the customer lookup display
    */

    protected void process() {

        logCon(session.getId() + ": in FindLookupCustomer()");
        getSessionState().removeElement("customers");
        getSessionState().removeElement("phone");
        String phone = request.getParameter("customerPhone");
        // The raw field is normalized by the utility before the blank check, so the check and
        // every later message use the converted value.
        phone = Util.convertPhone(phone);
        logCon("Customer to find is: " + phone);
        if (phone == null || phone.trim().length() == 0){
            logCon("Customer phone field is blank...");
            session.setAttribute("message", "was not found.");
            displayWebPage("/lookup/lookupCustomer.jsp");
            return;
        }
        getSessionState().addElement("phone", phone);
        Customer[] customers = null;
        BrowserManager bm = null;
        try{
            Telephone telephone = Telephone.getInstance(TelephoneType.UNKNOWN, phone);
            // When no Telephone instance is produced, customers stays null and the not-found
            // branch below is taken.
            if(telephone != null){
                bm = BrowserManager.getInstance();
                customers = CMSCustomerHelper.findByTelephone(bm, telephone);
            }
            if(customers == null || customers.length == 0){
                logCon("Customer was not found for phone: " + phone);
                session.setAttribute("message", phone + " : " + "was not found.");
                displayWebPage("/lookup/lookupCustomer.jsp");
                return;
            }
            logCon("Number of customers found is: " + customers.length);
            // Matches are stored only when the returned array's runtime type is a CMSCustomer
            // array.
            if(customers instanceof CMSCustomer[]){
                CMSCustomer[] cmsCustomers = (CMSCustomer[]) customers;
                getSessionState().addElement("customers", cmsCustomers);
                getSessionState().addElement("phone", phone);
                displayWebPage("/lookup/lookupCustomer.jsp");
            }
        }catch(TelephoneFormatException tfe){
            logCon("Exception finding telephone for: " + phone);
            session.setAttribute("message", phone + " : " + "was not found.");
            displayWebPage("/lookup/lookupCustomer.jsp");
            return;
        }catch(Exception e){
            errorHandler(e, "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...");
            return;
        }

    }
}
