package com.zentelio.ec.util;

import com.zentelio.cr.rules.BusinessRuleException;

/**
 * This exception is thrown when any Item cannot be found.
 */
public class ItemNotFoundException extends BusinessRuleException{

  /**
   * This Constructor includes no String argument.
   */
  public ItemNotFoundException() {
    // Used when no item ID is available to name in the message.
    super("Item was not found.");
  }

  /**
   * This Constructor includes a String argument.
   * @param itemID String
   */
  public ItemNotFoundException(String itemID) {
    // The ID is concatenated as given, so a null ID appears as "null" in the message.
    super("Item: " + itemID + " was not found.");
  }

}
