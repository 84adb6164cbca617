package com.zentelio.cr.pos;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.item.Item;

/**
 * Stand-in for the retail back end (stubs/): a layaway line.
 */
public class LayawayLineItem extends POSLineItem {

  public LayawayLineItem(CompositePOSTransaction transaction, Item item, ArmCurrency retailPrice) {
    super(transaction, item, retailPrice);
  }
}
