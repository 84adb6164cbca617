package com.zentelio.cr.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the retail back end (stubs/): writes log lines through java.util.logging.
 */
public class LoggingServices {
  private static final LoggingServices current = new LoggingServices();
  private final Logger logger = Logger.getLogger("com.zentelio");

  public static LoggingServices getCurrent() {
    return current;
  }

  public void logMsg(String message) {
    logger.info(message);
  }

  public void logMsg(String className, String method, String message, String action, int level) {
    logger.log(level > 1 ? Level.WARNING : Level.INFO, className + method + ": " + message + " Action: " + action);
  }
}
