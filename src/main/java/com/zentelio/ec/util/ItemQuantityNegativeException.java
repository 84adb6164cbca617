package com.zentelio.ec.util;

import com.zentelio.cr.rules.BusinessRuleException;

/**
 * This exception is thrown when the quantity of the Item is negative.
 */
public class ItemQuantityNegativeException extends BusinessRuleException{

  /**
   * This Constructor includes no arguments.
   */
  public ItemQuantityNegativeException() {
    // Thrown for quantities below zero; zero has its own exception.
    super("Item Quantity cannot be negative.");
  }

}
