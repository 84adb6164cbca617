package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

public final class Home extends CommandProcessor {

    /**
     * This method clears the session and displays the login screen.
     */

    protected void process() {

        logCon(session.getId() + ": in Home()");
        getSessionState().clear();
        displayWebPage("/pos/index.jsp");
    }
}
