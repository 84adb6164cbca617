/*
 * Shows the payment page without reading or changing any session state.
 */
package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

public final class CreditMemo extends CommandProcessor {

    protected void process() {
        logCon(session.getId() + ": in CreditMemo()");
        displayWebPage("/pos/payment.jsp");
    }
}
