/*
 * Discards any card stored under "creditCard" in session state, then shows the card entry page.
 */
package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

public final class CreditCard extends CommandProcessor {

    protected void process() {
        logCon(session.getId() + ": in CreditCard()");
        getSessionState().removeElement("creditCard");
        displayWebPage("/pos/creditCard.jsp");
    }
}
