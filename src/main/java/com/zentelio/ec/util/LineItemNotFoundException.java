package com.zentelio.ec.util;

import com.zentelio.cr.rules.BusinessRuleException;

/**
 * This exception is thrown when any LineItems cannot be found.
 */
public class LineItemNotFoundException extends BusinessRuleException{

  /**
   * This Constructor includes a String argument.
   * @param msg String
   */
  public LineItemNotFoundException(String msg) {
    // The caller supplies the whole message text.
    super(msg);
  }

}
