package com.zentelio.cs.txnnumber;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cs.register.CMSRegister;
import com.zentelio.cs.store.CMSStore;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the retail back end (stubs/): numbers transactions by store and register, counting
 * from 1 at each start.
 */
public class CMSTransactionNumberHelper {
  private static final AtomicInteger last = new AtomicInteger();

  public static String getNextTransactionNumber(BrowserManager bm, CMSStore store, CMSRegister register) {
    return store.getId() + register.getId() + String.format("%05d", last.incrementAndGet());
  }
}
