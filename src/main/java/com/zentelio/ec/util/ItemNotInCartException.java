package com.zentelio.ec.util;

import com.zentelio.cr.rules.BusinessRuleException;

/**
 * This exception is thrown when an Item is not in the ShoppingCart.
 */
public class ItemNotInCartException extends BusinessRuleException{

  /**
   * This Constructor includes no String.
   */
  public ItemNotInCartException() {
    // Used when the item exists but no line item in the cart holds it.
    super("Item is not in the shopping cart.");
  }

  /**
   * This Constructor includes a String.
   * @param itemID String
   */
  public ItemNotInCartException(String itemID) {
    // The item ID is placed directly into the message text.
    super("Item " + itemID + " is not in the shopping cart.");
  }

}
