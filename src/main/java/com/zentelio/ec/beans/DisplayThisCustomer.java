/*
 * Shows the single-customer lookup page without reading or changing any request or session data.
 */
package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

public final class DisplayThisCustomer extends CommandProcessor {

    protected void process() {
        logCon(session.getId() + ": in DisplayThisCustomer()");
        displayWebPage("/lookup/displayThisCustomer.jsp");
    }
}
