/*
 * Checks the operator short name from the login form against employee records. On a match, the
 * employee object and its short name are stored in session state and the main menu is shown. An
 * unknown id returns to the login page with a message. A lookup exception is reported as a
 * back-end outage.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cs.employee.CMSEmployee;
import com.zentelio.cs.employee.CMSEmployeeHelper;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.servlets.SessionState;

public final class Login extends CommandProcessor {

    /**
     * This method validates the operator ID number
     * entered on the login page
     */

    protected void process() {

	String operatorID = request.getParameter("operator");
        logCon(session.getId() + ": in login(" + operatorID + ")");
        CMSEmployee operator = null;
        BrowserManager bm = null;
        try {
            bm = BrowserManager.getInstance();
            operator = CMSEmployeeHelper.findByShortName(bm, operatorID);
        } catch (Exception e) {
            logCon("Services are down!...");
            errorHandler(e, "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...");
            return;
        }

        // A null result, not an exception, is how an unknown operator id is recognized here.
        if (operator == null) {
            session.setAttribute("message", "Your ID was not found. Try again.");
            displayWebPage("/pos/index.jsp");
        } else {
            try {
                SessionState stateEngine = getSessionState();
                stateEngine.addElement("operator", operator);
                stateEngine.addElement("operatorName", operator.getShortName());
                displayWebPage("/pos/mainMenu.jsp");
            } catch (Exception e) {
                errorHandler(e);
            }
        }
    }
}
