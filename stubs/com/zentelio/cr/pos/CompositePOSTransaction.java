package com.zentelio.cr.pos;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the retail back end (stubs/): a transaction with line items.
 */
public abstract class CompositePOSTransaction extends PaymentTransaction {
  final List<POSLineItem> lineItems = new ArrayList<POSLineItem>();

  public void addLineItem(POSLineItem lineItem) {
    lineItems.add(lineItem);
  }

  public POSLineItem[] getLineItemsArray() {
    return lineItems.toArray(new POSLineItem[0]);
  }

  /**
   * "Layaway" with a layaway line, else "Return" with a return line, else "Sale".
   */
  public String getTransactionType() {
    for (POSLineItem lineItem : lineItems)
      if (lineItem instanceof LayawayLineItem)
        return "Layaway";
    for (POSLineItem lineItem : lineItems)
      if (lineItem instanceof ReturnLineItem)
        return "Return";
    return "Sale";
  }
}
