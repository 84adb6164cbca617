package com.zentelio.cs.swing.pos;

import com.zentelio.cr.appmgr.BrowserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the retail back end (stubs/): the price override reasons of the data file.
 */
public class PriceOverrideHelper {
  private final String[] reasons;

  public PriceOverrideHelper() {
    List<String> found = new ArrayList<String>();
    for (String[] reason : BrowserManager.data("reason"))
      found.add(reason[0]);
    reasons = found.toArray(new String[0]);
  }

  public boolean isSolicitReasons() {
    return reasons.length > 0;
  }

  public String[] getReasons() {
    return reasons;
  }
}
