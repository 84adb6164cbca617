package com.zentelio.ec.util;

import com.zentelio.cr.rules.BusinessRuleException;

/**
 * This exception is thrown when the quantity of the Item is zero.
 */
public class ItemQuantityZeroException extends BusinessRuleException{

  /**
   * This Constructor includes no arguments.
   */
  public ItemQuantityZeroException() {
    // Kept separate from the negative case so callers can tell the two apart.
    super("Item quantity cannot be zero.");
  }

}
