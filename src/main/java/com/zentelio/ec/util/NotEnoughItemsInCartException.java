package com.zentelio.ec.util;

import com.zentelio.cr.rules.BusinessRuleException;

/**
 * This exception is thrown when the quantity to remove exceeds the quantity in the ShoppingCart.
 */
public class NotEnoughItemsInCartException extends BusinessRuleException{

  /**
   * Keep this fixed so serialized instances stay compatible when the class changes.
   */
  private static final long serialVersionUID = -2678884297004218555L;


  /**
   * This Constructor includes no arguments.
   */
  public NotEnoughItemsInCartException() {
    super("The quantity of the item exceeds the quantity in the cart.");
  }

}
