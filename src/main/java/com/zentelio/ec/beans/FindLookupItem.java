/*
 * Looks up an item by the code entered on the item lookup page, after passing it through the
 * bar-code parser. The page is then shown with the item stored under "item", or with a not-found
 * message. The previous "item" entry is removed first, so an old result never appears after a
 * failed search.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.item.CMSItemHelper;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.BarCodeParser;
import com.zentelio.ec.util.IBarCodeFormatter;

public final class FindLookupItem extends CommandProcessor {

    protected void process() {

        logCon(session.getId() + " is in FindLookupItem()");
        String itemID = request.getParameter("item");
        getSessionState().removeElement("item");
        IBarCodeFormatter parser = BarCodeParser.getBarCodeParser();
        // The parsed form, not the raw input, is used both for the lookup and in the not-found
        // message.
        itemID = parser.parse(itemID);
        CMSItem item = null;
        try {
            item = testItemInfo(itemID);
        } catch(Exception e) {
            errorHandler(e, "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...");
            return;
        }
        if (item != null)
            getSessionState().addElement("item", item);
        else
            session.setAttribute("message", itemID + ": " + "Item was not found");
        displayWebPage("/lookup/lookupItem.jsp");
    }

    private CMSItem testItemInfo(String itemID) throws Exception {

		logCon(session.getId() + ": in testItemInfo()");
		// A null or empty id returns null without calling the back end, so the caller reports the
		// item as not found.
		if(itemID == null || itemID.length() == 0){
			return null;
		}
		return CMSItemHelper.findById(BrowserManager.getInstance(), itemID);
    }
}
