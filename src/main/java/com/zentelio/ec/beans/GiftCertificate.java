package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

public final class GiftCertificate extends CommandProcessor {

    /**
    * This method displays the gift certificate web page
    */

    protected void process() {

        logCon(session.getId() + ": in GiftCertificate()");
        displayWebPage("/pos/giftCertificate.jsp");
    }
}
