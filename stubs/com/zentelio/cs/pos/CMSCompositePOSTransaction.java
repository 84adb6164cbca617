package com.zentelio.cs.pos;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.item.Item;
import com.zentelio.cr.pos.CompositePOSTransaction;
import com.zentelio.cr.pos.LayawayLineItem;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.SaleLineItem;
import com.zentelio.cr.transaction.CommonTransaction;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.store.CMSStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the retail back end (stubs/): a store's sale. Net is the extended retail less the
 * reductions of its lines, tax is what the tax helper last set, total is net plus tax.
 */
public class CMSCompositePOSTransaction extends CompositePOSTransaction implements CommonTransaction {
  private final CMSStore store;
  private final Date processDate = new Date();
  private Date submitDate;
  private Employee theOperator;
  private Employee consultant;
  private Customer customer;
  private ArmCurrency compositeTaxAmount = new ArmCurrency(0.0);

  public CMSCompositePOSTransaction(CMSStore store) {
    this.store = store;
  }

  public CMSStore getStore() {
    return store;
  }

  public Date getProcessDate() {
    return processDate;
  }

  public void setSubmitDate(Date submitDate) {
    this.submitDate = submitDate;
  }

  public void setTheOperator(Employee theOperator) {
    this.theOperator = theOperator;
  }

  public void setConsultant(Employee consultant) {
    this.consultant = consultant;
  }

  public void setCustomer(Customer customer) {
    this.customer = customer;
  }

  public Customer getCustomer() {
    return customer;
  }

  /**
   * A new line of quantity 1 at the item's retail price.
   */
  public SaleLineItem addSaleItem(Item item) {
    SaleLineItem lineItem = new SaleLineItem(this, item, ((CMSItem) item).getRetailPrice());
    addLineItem(lineItem);
    return lineItem;
  }

  public POSLineItem[] getSaleLineItemsArray() {
    return linesOf(SaleLineItem.class);
  }

  public POSLineItem[] getLayawayLineItemsArray() {
    return linesOf(LayawayLineItem.class);
  }

  private POSLineItem[] linesOf(Class<? extends POSLineItem> kind) {
    List<POSLineItem> lines = new ArrayList<POSLineItem>();
    for (POSLineItem lineItem : getLineItemsArray())
      if (kind.isInstance(lineItem))
        lines.add(lineItem);
    return lines.toArray(new POSLineItem[0]);
  }

  public ArmCurrency getCompositeNetAmount() {
    ArmCurrency net = new ArmCurrency(0.0);
    for (POSLineItem lineItem : getLineItemsArray())
      net = net.add(lineItem.getExtendedRetailAmount()).add(lineItem.getExtendedReductionAmount().multiply(-1));
    return net;
  }

  public void setCompositeTaxAmount(ArmCurrency compositeTaxAmount) {
    this.compositeTaxAmount = compositeTaxAmount;
  }

  public ArmCurrency getCompositeTaxAmount() {
    return compositeTaxAmount;
  }

  public ArmCurrency getCompositeTotalAmountDue() {
    return getCompositeNetAmount().add(compositeTaxAmount);
  }

  public ArmCurrency getSaleTotalAmountDue() {
    return getCompositeTotalAmountDue();
  }
}
