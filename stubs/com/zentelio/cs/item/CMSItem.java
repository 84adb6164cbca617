package com.zentelio.cs.item;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.item.Item;

/**
 * Stand-in for the retail back end (stubs/): an item with its retail price.
 */
public class CMSItem extends Item {
  private final ArmCurrency retailPrice;

  public CMSItem(String id, String description, ArmCurrency retailPrice) {
    super(id, description);
    this.retailPrice = retailPrice;
  }

  public ArmCurrency getRetailPrice() {
    return retailPrice;
  }
}
