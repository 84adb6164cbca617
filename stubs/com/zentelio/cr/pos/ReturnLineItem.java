package com.zentelio.cr.pos;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.item.Item;

/**
 * Stand-in for the retail back end (stubs/): a return line.
 */
public class ReturnLineItem extends POSLineItem {

  public ReturnLineItem(CompositePOSTransaction transaction, Item item, ArmCurrency retailPrice) {
    super(transaction, item, retailPrice);
  }
}
