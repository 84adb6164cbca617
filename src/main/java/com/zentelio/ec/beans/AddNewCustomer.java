/*
 * Builds a new customer from the form fields and the phone number already held in session state,
 * then opens a sales cart for that customer and the session's operator. Each field setter's
 * business-rule failure is re-thrown with a label naming the field, so the first failing field's
 * message reaches the new-customer page. On success the cart is stored under "cart" and the
 * add-item page is shown. The testData, testEmail and testName helpers hold separate form checks
 * built on TestEmail and a minimum name length.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cr.telephone.TelephoneType;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.employee.CMSEmployee;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.OperatorCart;
import com.zentelio.ec.util.TestEmail;

public final class AddNewCustomer extends CommandProcessor {

    /**
     * Creates the sales cart for this customer and the "operator" from the session, stored under
     * "cart". False when the cart is refused; the add-item page then shows the reason.
     */
    private boolean addSalesCart(CMSCustomer customer) {
        logCon("In addSalesCart(Customer)");
        // "operator" must have been stored earlier in session state; the cast assumes a
        // CMSEmployee.
        CMSEmployee operator = (CMSEmployee)
        getSessionState().getElement("operator");
        OperatorCart cart;
        try {
            cart = new OperatorCart(operator, customer);
            getSessionState().addElement("cart",cart);
            return true;
        } catch (BusinessRuleException e) {
            session.setAttribute("message", e.getMessage());
            logCon("Business Rule Exception: " + e.getMessage());
            displayWebPage("/pos/addItem.jsp");
            return false;
        }
    }

    protected void process() {
        logCon(session.getId() + ": in AddNewCustomer()");
        String fName = request.getParameter("firstName");
        String lName =
        request.getParameter("lastName");
        String email =
        request.getParameter("emailAddress");
        String type =
          request.getParameter("phoneType");
          // Missing parameters are replaced by a single space rather than passed as null, leaving
          // it to the setters' rules to accept or refuse them.
          String space = " ";
          fName =  (fName != null) ? fName : space;
          lName = (lName != null) ? lName : space;
          email = (email != null) ? email : space;
          type = (type != null ) ? type : space;
          CMSCustomer customer = new CMSCustomer();
          try {
            // The outer try catches the relabelled exception, so checking stops at the first field
            // that fails, in the order first name, last name, phone, email.
            try{
              customer.setFirstName(fName);
            }catch(BusinessRuleException e){
              throw new BusinessRuleException("First Name - " + e.getMessage());
            }
            try{
              customer.setLastName(lName);
            }catch(BusinessRuleException e){
              throw new BusinessRuleException("Last Name - " + e.getMessage());
            }
            try{
              setTelephone(customer,(String)getSessionState().getElement("phone"),type);
            }catch(BusinessRuleException e){
              throw new BusinessRuleException("Phone Type - " + e.getMessage());
            }
            try{
              customer.setEMail(email);
            }catch(BusinessRuleException e){
              throw new BusinessRuleException("Email Address - " + e.getMessage());
            }
          } catch (BusinessRuleException e) {
            session.setAttribute("message", e.getMessage());
            displayWebPage("/pos/newCustomer.jsp");
            return;
          }
          // addSalesCart shows the add-item page itself on failure, so exactly one page is
          // displayed either way.
          if (addSalesCart(customer))
            displayWebPage("/pos/addItem.jsp");
    }

    /**
     * Only the exact strings "Work" and "Home" choose those types; anything else, including the
     * single-space default, gives a cellular number.
     */
    private void setTelephone(CMSCustomer customer, String telephone, String phoneType)
      throws BusinessRuleException{
        if (phoneType.equals("Work")) {
          customer.setTelephone(com.zentelio.cr.telephone.Telephone.getInstanceForGUI(TelephoneType.CUSTOMER_WORK, telephone));
        } else {
          if (phoneType.equals("Home")) {
            customer.setTelephone(com.zentelio.cr.telephone.Telephone.getInstanceForGUI(TelephoneType.CUSTOMER_HOME, telephone));
          } else{
            customer.setTelephone(com.zentelio.cr.telephone.Telephone.getInstanceForGUI(TelephoneType.CUSTOMER_CELLULAR, telephone));
          }
        }
    }

    /**
     * Collects each failing check's text into one message, so a form missing both names reports
     * both.
     */
    private boolean testData(String fName, String lName,
    String emailAddress,
    String type) {
        String message = "";
        boolean flag = true;
        if (!testName(fName)) {
            flag = false;
            message = "First Name is missing.  ";
        }
        if (!testName(lName)) {
            flag = false;
            message += "Last Name is missing.  ";
        }
        if (type == null) {
            flag = false;
            message += "Select a phone type.  ";
        }
        if (!testEmail(emailAddress)) {
            message += "Email address is missing or malformed.";
        }
        if (!flag)
        session.setAttribute("message", message);
        return flag;
    }

    /**
     * Applies the TestEmail checks in order (minimum length, an at sign, then a dot after it) and
     * stops at the first that fails.
     */
    private boolean testEmail(String emailAddress) {
        if (!TestEmail.testMinLength(emailAddress)) {
            return false;
        } else {
            if (!TestEmail.hasAtSign(emailAddress)) {
                return false;
            } else {
                if (!TestEmail.hasDotAfterAt(emailAddress)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean testName(String name) {
        // Needs at least two characters: "A" fails, "Al" passes.
        if ((name == null) || (name.length() < 2)) {
            return false;
        }
        return true;
    }
}
