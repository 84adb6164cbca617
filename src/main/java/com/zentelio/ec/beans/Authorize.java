/*
 * Requests credit authorization for each cart payment that needs it and marks the cart ready to
 * post only when none are left needing it. process clears the previous "approvalCode" and calls
 * seekAuthorization. That method calls validate, turns its reply codes into status text stored
 * under "approvalCode", and the payment page then shows the outcome. validate sends one request
 * per such payment to the authorization service and hands each reply back to its payment. Service
 * failures are logged, re-thrown and end in the error handler.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.logging.LoggingServices;
import com.zentelio.cs.authorization.bankcard.CMSCreditAuthHelper;
import com.zentelio.cs.register.CMSRegister;
import com.zentelio.cs.store.CMSStore;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.OperatorCart;

public final class Authorize extends CommandProcessor {


    private boolean isAuthorizationRequired() {
        com.zentelio.cr.payment.Payment[] payments = getSessionState().getOperatorCart().getPayments();
        for (int i = 0; i < payments.length; i++) {
            if (payments[i].isAuthRequired())
                return true;
        }
        return false;
    }

    protected void process() {
        logCon(session.getId() + ": in Authorize()");

        getSessionState().removeElement("approvalCode");

        boolean needMoreAuth = false;
        try {
            // Any exception from the authorization path leaves the cart's ready-to-post flag
            // unchanged, because the method returns before it is set.
            needMoreAuth = seekAuthorization();
        } catch (Exception e) {
            logCon("Error in seekAuthorization: "+e.getMessage());
            errorHandler(e,
            "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...");
            return;
        }

        if (needMoreAuth) {
            getSessionState().getOperatorCart().setReadyToPost(false);
            logCon("Credit Not Authorized...");
        } else {
            getSessionState().getOperatorCart().setReadyToPost(true);
            logCon("Credit Authorized...");
        }
        displayWebPage("/pos/payment.jsp");
        return;

    }


    private boolean seekAuthorization() throws Exception {
        logCon(session.getId() + ": in seekAuthorization()");
        // validate is only reached when at least one payment needs authorization, so it does not
        // take its null return here.
        if (isAuthorizationRequired()) {
          /*
             Check with the credit authorization service
             Create authorization request
             Request authorization
             for each payment, set authorization
           */
            Object[] result = validate();
            for (int i = 0; i < result.length; i++) {
                if (result[i] != null) {
                    // Replies equal to one of the five codes are swapped for the status text
                    // paired with them; any other reply stays as returned.
                    if (result[i].equals("01"))
                        result[i] = "Approved";
                    if (result[i].equals("02"))
                        result[i] = "Decline";
                    if (result[i].equals("03"))
                        result[i] = "Call Center";
                    if (result[i].equals("04"))
                        result[i] = "Network Failure";
                    if (result[i].equals("05"))
                        result[i] = "System Failure";
                }
            } // end for

            getSessionState().addElement("approvalCode", result);
            // The check is repeated after validate because a payment whose authorization was set
            // may no longer require it; true means at least one still does.
            return isAuthorizationRequired();
        }
        return false;
    }

    private Object[] validate() throws Exception{
        logCon(session.getId() + ": in validate()");
        OperatorCart cart = getSessionState().getOperatorCart();
        int noPayments = 0;
        com.zentelio.cr.payment.Payment[] payments = cart.getPayments();

        for (int i = 0; i < payments.length; i++)
            if (payments[i].isAuthRequired())
                noPayments++;

        if (noPayments == 0)
            return null;
        
        int length = payments.length;
        // finalReply is indexed by payment position, while request and reply are packed to hold
        // only the payments needing authorization.
        String[] finalReply = new String[length];
        String[] request = new String[noPayments];
        Object[] reply = new Object[noPayments];
        int j = 0;
        String store =
          ((CMSStore) BrowserManager.getInstance().
          getGlobalObject("STORE")).getId();
        String register =
          ((CMSRegister) BrowserManager.getInstance().
          getGlobalObject("REGISTER")).getId();
        // Example: payments [cash, card A, card B] with both cards needing authorization build
        // request[0] from A and request[1] from B.
        for (int i = 0; i < length; i++) {
          if (payments[i].isAuthRequired()) {
            request[j++] =
              ((String) payments[i].getValidationRequest(store, register));
          }
        }
        try {
            reply = CMSCreditAuthHelper.getAuthorization(BrowserManager.getInstance(), request);
        } catch (Exception e) {
            LoggingServices.getCurrent().logMsg(getClass().getName(),
            ".validate()",
            "Problem with CreditAuthServices, exception: " + e, "Verify CreditAuthServices is running", 2);
            logCon("Error with authorization service..."+e.getMessage());
            throw e;
        }
        // Replies are matched by position, so reply[0] goes to card A at finalReply[1] and
        // reply[1] to card B at finalReply[2]; finalReply[0] stays null.
        j = 0;
        for (int i = 0; i < length; i++) {
            if (payments[i].isAuthRequired()) {
                finalReply[i] = (new String(payments[i].setCreditAuthorization(reply[j++])));
                // A payment that stops requiring authorization after its reply is applied marks
                // the cart as holding some authorization.
                if (!payments[i].isAuthRequired()){
                  getSessionState().getOperatorCart().setHasSomeAuthorization(true);
                }
											
            }
        }
        logCon("************ Start Dump replies from auth service *********");
				for (int k = 0; k < reply.length; k++){
					 logCon("reply: "+reply[k]);
                                }
        for (int k = 0; k < finalReply.length; k++)
	   logCon("final reply: "+finalReply[k]);
	    logCon("************ End Dump replies from auth service *********");
	return finalReply;
    }
}
