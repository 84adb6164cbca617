package com.zentelio.cr.park;

import com.zentelio.cr.config.ConfigMgr;
import com.zentelio.cr.pos.CompositePOSTransaction;
import com.zentelio.cr.pos.POSLineItem;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the retail back end (stubs/): parks a cart, kept in memory and written as a file of
 * its own to the folder that the setting PARK_DIR names.
 */
public class ParkFileServices {
  private static final List<CompositePOSTransaction> parked = new ArrayList<CompositePOSTransaction>();
  private static final AtomicInteger count = new AtomicInteger();

  public boolean suspend(CompositePOSTransaction txn, String comment) throws Exception {
    File folder = new File(new ConfigMgr(System.getProperty("USER_CONFIG")).getString("PARK_DIR"));
    folder.mkdirs();
    File file = new File(folder, "park-" + System.currentTimeMillis() + "-" + count.incrementAndGet() + ".txt");
    try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
      out.println("Comment: " + comment);
      for (POSLineItem lineItem : txn.getLineItemsArray())
        out.println(lineItem.getItem().getId() + "|" + lineItem.getItem().getDescription() + "|"
            + lineItem.getQuantity() + "|" + lineItem.getUnitPrice().formattedStringValue());
    }
    synchronized (parked) {
      parked.add(txn);
    }
    return true;
  }
}
