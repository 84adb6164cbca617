/*
 * Opens the item lookup page after dropping any "item" result left from an earlier search, so no
 * old item is shown.
 */
package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

public final class LookupItem extends CommandProcessor {

    protected void process() {

        logCon(session.getId() + ": in LookupItem()");
        if (getSessionState().getElement("item") != null)
            getSessionState().removeElement("item");
        displayWebPage("/lookup/lookupItem.jsp");
    }
}
