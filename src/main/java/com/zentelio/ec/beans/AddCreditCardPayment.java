/*
 * Turns a raw card read from the "creditCard" request parameter into a card builder and keeps it
 * in session state for validation. A missing parameter, a read the translator cannot convert, or a
 * builder failure each put a message in the session and return to the card entry page.
 */
package com.zentelio.ec.beans;

import com.zentelio.ec.payment.CreditCardBldr;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.MSRTranslator;

public final class AddCreditCardPayment extends CommandProcessor {
    
    public void process() {
        logCon(session.getId() + ": in AddCreditCardPayment)");
        String creditCardInfo =
        request.getParameter("creditCard");
        if (creditCardInfo == null) {
            session.setAttribute("message",
            "Bad credit card read.  Try again.");
            displayWebPage("/pos/creditCard.jsp");
            return;
        }
        CreditCardBldr credit = null;
        String creditCard = MSRTranslator.getTranslator().translate(creditCardInfo);
        try {
            // A failed translation is raised as an exception so it shares the catch block's
            // message-and-redisplay path.
            if (creditCard == null)
                throw new Exception("There was an error reading the credit card.");
            credit = new CreditCardBldr(creditCard);
        } catch (Exception e) {
            session.setAttribute("message", e.getMessage());
            displayWebPage("/pos/creditCard.jsp");
            return;
            
        }
        
        getSessionState().addElement("creditCard", credit);
        displayWebPage("/pos/validateCreditCard.jsp");
    }
}
