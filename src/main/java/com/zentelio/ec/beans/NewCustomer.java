package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

public final class NewCustomer extends CommandProcessor {

    /**
     * This method displays the new customer web page
     * where new customer information can be entered
     */

    protected void process() {

        logCon(session.getId() + ": in NewCustomer()");
        getSessionState().removeElement("customers");
        displayWebPage("/pos/newCustomer.jsp");
    }

}
