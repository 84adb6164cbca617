/*
 * Shows the starting point-of-sale page; no session state is read or changed.
 */
package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

/**
 * Start POS panel
 */
public final class StartPOS extends CommandProcessor {

  protected void process() {
    logCon(session.getId() + ": in StartPOS()");
    displayWebPage("/pos/startPOS.jsp");
  }
}
