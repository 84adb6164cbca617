package com.zentelio.cr.pos;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.item.Item;
import com.zentelio.cr.rules.BusinessRuleException;

/**
 * Stand-in for the retail back end (stubs/): a line of a transaction. Its retail price stays; a
 * unit price adjusted below it is the line's reduction.
 */
public abstract class POSLineItem {
  private final CompositePOSTransaction transaction;
  private final Item item;
  private final ArmCurrency retailPrice;
  private ArmCurrency unitPrice;
  private int quantity = 1;
  private String manualMarkdownReason;

  protected POSLineItem(CompositePOSTransaction transaction, Item item, ArmCurrency retailPrice) {
    this.transaction = transaction;
    this.item = item;
    this.retailPrice = retailPrice;
    this.unitPrice = retailPrice;
  }

  public Item getItem() {
    return item;
  }

  public int getQuantity() {
    return quantity;
  }

  public void setQuantity(Integer quantity) {
    this.quantity = quantity.intValue();
  }

  /**
   * The line leaves its transaction.
   */
  public void delete() {
    transaction.lineItems.remove(this);
  }

  public void adjustUnitPrice(ArmCurrency unitPrice) {
    this.unitPrice = unitPrice;
  }

  public ArmCurrency getUnitPrice() {
    return unitPrice;
  }

  public void setManualMarkdownReason(String reason) throws BusinessRuleException {
    if (reason == null || reason.trim().length() == 0)
      throw new BusinessRuleException("A markdown reason is required.");
    manualMarkdownReason = reason;
  }

  public ArmCurrency getExtendedRetailAmount() {
    return retailPrice.multiply(quantity);
  }

  public ArmCurrency getExtendedReductionAmount() {
    return retailPrice.add(unitPrice.multiply(-1)).multiply(quantity);
  }
}
