package com.zentelio.ec.util;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.appmgr.ReceiptAppManager;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.item.Item;
import com.zentelio.cr.park.ParkFileServices;
import com.zentelio.cr.payment.CreditCard;
import com.zentelio.cr.payment.Payment;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.pos.SaleLineItem;
import com.zentelio.cr.receipt.ReceiptLocaleSetter;
import com.zentelio.cr.register.Register;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;
import com.zentelio.cs.pos.CMSCompositePOSTransactionAppModel;
import com.zentelio.cs.receipt.ReceiptBlueprintInventory;
import com.zentelio.cs.store.CMSStore;
import com.zentelio.cs.swing.returns.ReturnReasonStruct;
import com.zentelio.rb.ReceiptFactory;

import java.util.Vector;

/**
 * This Cart manages the line items and payments of a transaction.
 */
public abstract class Cart {

  protected CMSCompositePOSTransaction txn; // This Cart contains a list of Items and Payments
  private boolean readyToPost; // If the Cart is ready to post or is Suspended
  private boolean hasSomeAuthorization; // This is true when some Payment has been authorized.


  /**
   * This Constructor initializes a new Cart with an Employee and a Customer.
   * @param employee Employee
   * @param customer Customer
   * @exception BusinessRuleException
   */
  protected Cart(Employee employee, Customer customer) throws BusinessRuleException {
    // The store is read from the "STORE" global object, which must be set before any Cart is
    // built; the cast fails if that object is not a CMSStore.
    CMSStore store = (CMSStore)BrowserManager.getInstance().getGlobalObject("STORE");
    txn = new CMSCompositePOSTransaction(store);
    if (employee != null) {
      txn.setTheOperator(employee);
      // The same employee is recorded as both operator and consultant of the new transaction.
      txn.setConsultant(employee);
    }
    // A null customer is allowed and leaves the transaction without a customer.
    if (customer != null) {
      txn.setCustomer(customer);
    }
  }

  /**
   * This method adds a new Item with a quantity.
   * If the Item is already in the cart, the Item's quantity is
   * incremented by the given quantity.
   * @param item Item
   * @param quantity int
   * @exception BusinessRuleException
   */
  public void addItem(Item item, int quantity) throws BusinessRuleException {
    // If LineItem with Item already exists, get first LineItem, but just update quantity
    POSLineItem li = findFirstItem(item);
    // Quantities merge into the first line item whose Item is equal, so adding 2 to a line already
    // holding 3 gives one line of 5 rather than a second line.
    if (li != null) {
      int oldQuantity = li.getQuantity();
      li.setQuantity(new Integer(quantity + oldQuantity));
    } else { // A new LineItem is added
      addLineItem(item, quantity);
    }
  }

  /**
   * This method adds a new LineItem with a quantity
   * @param item Item
   * @param quantity int
   * @exception BusinessRuleException
   */
  public void addLineItem(Item item, int quantity) throws BusinessRuleException {
    // Unlike addItem, this always creates a separate line, even when an equal Item is already in
    // the cart.
    SaleLineItem li = txn.addSaleItem(item);
    li.setQuantity(new Integer(quantity));
  }

  /**
   * This method adds one Payment to a Cart
   * @param amount Payment
   * @exception BusinessRuleException
   */
  public void addPayment(Payment amount) throws BusinessRuleException {
    txn.addPayment(amount);
  }

  /**
   * This method marks any CreditCards in the Cart as if they had authorization already.
   */
  public void authorizationByPassed() {
    // Only CreditCard payments are changed; other payment types keep their authorization state. A
    // null payments array is treated as having no payments.
    Payment pmt[] = txn.getPaymentsArray();
    if (pmt == null) {
      return;
    }

    for (int i = 0; i < pmt.length; i++) {
      if (pmt[i] instanceof CreditCard) {
        CreditCard c = (CreditCard)pmt[i];
        c.setAuthRequired(false);
      }
    }
  }

  /**
   * This method deletes a LineItem.
   * @param lineItem LineItem
   * @exception LineItemNotFoundException
   * @exception BusinessRuleException
   */
  public void deleteLineItem(POSLineItem lineItem) throws LineItemNotFoundException, BusinessRuleException {
    // Matching is by reference, not equals, so the caller must pass the exact line item instance
    // held by the transaction.
    POSLineItem[] lis = txn.getSaleLineItemsArray();
    for (int i = 0; i < lis.length; i++) {
      if (lis[i] == lineItem) {
        lis[i].delete();
        return;
      }
    }
    // Reached whenever no held line item is that same instance.
    throw new LineItemNotFoundException("LineItem not found in deleteLineItem()...");
  }

  /**
   * This method gets the first LineItem with an Item.
   * @param item Item
   * @return LineItem
   */
  public POSLineItem findFirstItem(Item item) {
    // Search runs from the front, so with duplicate lines the earliest is returned. The line's
    // Item is the receiver of equals. Returns null when nothing matches.
    POSLineItem[] lis = txn.getSaleLineItemsArray();
    Item item_;
    for (int i = 0; i < lis.length; i++) {
      item_ = lis[i].getItem();
      if (item_.equals(item)) {
        return lis[i];
      }
    }
    return null;
  }

  /**
   * This method gets the last LineItem with an Item.
   * @param item Item
   * @return LineItem
   */
  public POSLineItem findLastItem(Item item) {
    POSLineItem[] lis = txn.getSaleLineItemsArray();
    Item item_;
    // Search runs from the back, so with duplicate lines the most recently added one is returned.
    for (int i = lis.length - 1; i >= 0; i--) {
      item_ = lis[i].getItem();
      if (item_.equals(item)) {
        return lis[i];
      }
    }
    return null;
  }

  /**
   * This method gets the amount remaining on the Payment.
   * @return ArmCurrency
   */
  public ArmCurrency getAmountRemaining() throws CurrencyException {
    // This uses the sale total amount due, while getTotalPaymentDue and hasEnoughPayments use the
    // composite total amount due.
    return txn.getSaleTotalAmountDue().subtract(txn.getTotalPaymentAmount());
  }

  /**
   * This method gets all LineItems contained in this Cart.
   * @return LineItem[]
   */
  public POSLineItem[] getContents() {
    return txn.getSaleLineItemsArray();
  }

  /**
   * get the customer name
   * @return String
   */
  public String getCustomerName() {
    // Requires a customer on the transaction; the constructor skips setting one when given null.
    String firstName = txn.getCustomer().getFirstName();
    String lastName = txn.getCustomer().getLastName();
    return firstName + " " + lastName;
  }

  /**
   * This method gets the number of LineItems contained in this Cart.
   * @return int
   */
  public int getNumberOfLineItems() {
    POSLineItem[] li = txn.getSaleLineItemsArray();
    // A null array is counted as zero line items.
    if (li == null)
      return 0;
    return li.length;
  }

  /**
   * This method gets all the Payments in this Cart.
   * @return Payment[]
   */
  public Payment[] getPayments() {
    return txn.getPaymentsArray();
  }

  /**
   * This method gets the readyToPost value.
   * @return boolean
   */
  public boolean getReadyToPost() {
    return readyToPost;
  }

  /**
   * This method gets the subtotal of this Cart (without Tax).
   * @return String
   */
  public String getSubTotal() {
    return txn.getCompositeNetAmount().formattedStringValue();
  }

  /**
   * This method gets the taxDue of this Cart.
   * @return String
   */
  public String getTaxDue() {
    return txn.getCompositeTaxAmount().formattedStringValue();
  }

  /**
   * This method gets the totalDue of this Cart.
   * @return String
   */
  public String getTotalDue() {
    return txn.getCompositeTotalAmountDue().formattedStringValue();
  }

  /**
   * This method gets the running total of Payments.
   * @return String
   * @exception BusinessRuleException
   */
  public String getTotalPaymentAmount() throws BusinessRuleException {
    return txn.getTotalPaymentAmount().getFormattedStringValue();
  }

  /**
   * This method gets the totalPaymentDue of this Cart.
   * @return String
   * @exception BusinessRuleException
   */
  public String getTotalPaymentDue() throws BusinessRuleException {
    try {
      // Remaining composite total minus payments, e.g. 100.00 due and 40.00 paid gives 60.00.
      // Currency errors are rethrown as BusinessRuleException with the same message.
      return txn.getCompositeTotalAmountDue().subtract(txn.getTotalPaymentAmount()).getFormattedStringValue();
    } catch (CurrencyException ex) {
      throw new BusinessRuleException(ex.getMessage());
    }
  }

  /**
   * This method gets the totalPaymentDue of this Cart as a currency amount.
   * @return ArmCurrency
   */
  public ArmCurrency getTotalPaymentDueCurrency() throws CurrencyException {
    return txn.getCompositeTotalAmountDue().subtract(txn.getTotalPaymentAmount());
  }

  /**
   * This method gets the CompositePOSTransaction contained in a Cart.
   * @return CompositePOSTransaction
   */
  public CMSCompositePOSTransaction getTxn() {
    return txn;
  }

  /**
   * This method suspends the transaction so that it can be resumed.
   * @throws Exception
   */
  public boolean goToRegister(String comment) throws Exception {
    ParkFileServices parkService = new ParkFileServices();
    // The outcome reported by the park service is returned unchanged to the caller.
    return parkService.suspend(txn, comment);
  }

  /**
   * This method checks that the Payments cover the total amount due.
   * @exception BusinessRuleException
   * @return boolean
   */
  public boolean hasEnoughPayments() throws BusinessRuleException {
    try {
      // True only when the balance is exactly zero. Overpayment, e.g. 50.00 due and 60.00 paid,
      // gives -10.00 and returns false.
      ArmCurrency total = txn.getCompositeTotalAmountDue().subtract(txn.getTotalPaymentAmount());
      return total.equals(new ArmCurrency(0.0));
    } catch (CurrencyException ex) {
      throw new BusinessRuleException(ex.getMessage());
    }
  }

  /**
   * This method Ok's if there is any Payment pending.
   *
   * @exception BusinessRuleException
   * @return boolean
   */
  public boolean hasPaymentPending() throws BusinessRuleException {
    return (txn.getPaymentsArray().length > 0);
  }

  /**
   * This method gets the hasSomeAuthorization value.
   * @return boolean
   */
  public boolean hasSomeAuthorization() {
    return hasSomeAuthorization;
  }

  /**
   * This method prints the receipt to the PrintDocument
   * @param register Register
   * @return Vector
   */
  public Vector printReceipt(Register register) {
    // A null register yields null, not an empty Vector, so callers must check both cases.
    if (register == null)
      return null;
    ReceiptAppManager appMgr = new ReceiptAppManager(register);
    appMgr.addGlobalObject("PROCESS_DATE", this.txn.getProcessDate());
    CMSCompositePOSTransactionAppModel appModel = new CMSCompositePOSTransactionAppModel(this.txn);
    Object[] args = {
        appModel
    };
    // The locale comes from both the store and the customer and is applied to every factory before
    // it prints.
    ReceiptLocaleSetter localSetter = new ReceiptLocaleSetter(this.txn.getStore(), this.txn.getCustomer());
    ReceiptFactory rf = null;
    // Each printed receipt is added as its own Vector element, in this order: main receipt,
    // signature copy, due bill, merchandise receipt. A factory that returns null adds nothing.
    Vector buffer = new Vector();
    Vector tempBuffer;
    // layaway transactions use the layaway blueprints
    if (this.txn.getLayawayLineItemsArray().length == 0) {
      rf = new ReceiptFactory(args, ReceiptBlueprintInventory.CMSCompositePOSTransaction_Sale);
      localSetter.setLocale(rf);
      tempBuffer = rf.printForExportOnly(appMgr);
      if (tempBuffer != null) {
        buffer.addElement(tempBuffer);
      }
      // A signature copy is printed when any payment needs a signature or a discount requires one.
      if (appModel.getSignaturePaymentsArray().length > 0 || appModel.isDiscountSignatureRequired()) {
        rf = new ReceiptFactory(args, ReceiptBlueprintInventory.CMSCompositePOSTransaction_Sale_Sigs);
        localSetter.setLocale(rf);
        tempBuffer = rf.printForExportOnly(appMgr);
        if (tempBuffer != null)
          buffer.addElement(tempBuffer);
      }
    }
    else {
      rf = new ReceiptFactory(args, ReceiptBlueprintInventory.CMSLayaway);
      localSetter.setLocale(rf);
      tempBuffer = rf.printForExportOnly(appMgr);
      if (tempBuffer != null)
        buffer.addElement(tempBuffer);
      if (appModel.getSignaturePaymentsArray().length > 0 || appModel.isDiscountSignatureRequired()) {
        rf = new ReceiptFactory(args, ReceiptBlueprintInventory.CMSLayaway_Sigs);
        localSetter.setLocale(rf);
        tempBuffer = rf.printForExportOnly(appMgr);
        if (tempBuffer != null)
          buffer.addElement(tempBuffer);
      }
    }
    // The due bill and merchandise receipts are printed for both sale and layaway transactions.
    if (appModel.getDueBillIssuePaymentsArray().length > 0) {
      rf = new ReceiptFactory(args, ReceiptBlueprintInventory.CMSDueBillIssue);
      localSetter.setLocale(rf);
      tempBuffer = rf.printForExportOnly(appMgr);
      if (tempBuffer != null)
        buffer.addElement(tempBuffer);
    }
    ReturnReasonStruct mrs = appModel.getReturnReasonStruct();
    if (mrs != null && mrs.printMerchandiseReceipt){
      rf = new ReceiptFactory(args, ReceiptBlueprintInventory.CMSCompositePOSTransaction_MerchTag);
      localSetter.setLocale(rf);
      tempBuffer = rf.printForExportOnly(appMgr);
      if (tempBuffer != null) {
        buffer.addElement(tempBuffer);
      }
    }
    return buffer;
  }

  /**
   * This method removes all Payments in this Cart.
   * @exception BusinessRuleException
   */
  public void removeAllPayments() throws BusinessRuleException {
    txn.removeAllPayments();
  }

  /**
   * This method removes one Payment in this Cart.
   * @param payment Payment
   * @exception BusinessRuleException
   */
  public void removePayment(Payment payment) throws BusinessRuleException {
    txn.removePayment(payment);
  }

  /**
   * This method sets the hasSomeAuthorization value.
   * @param hasSomeAuthorization boolean
   */
  public void setHasSomeAuthorization(boolean hasSomeAuthorization) {
    this.hasSomeAuthorization = hasSomeAuthorization;
  }

  /**
   * This method sets the readyToPost value.
   * @param readyToPost boolean
   */
  public void setReadyToPost(boolean readyToPost) {
    this.readyToPost = readyToPost;
  }

  // protected-------------------------------------protected----------------

  /**
   * This method updates a LineItem with quantity.
   * @param lineItem LineItem
   * @param quantity Integer
   * @exception LineItemNotFoundException
   * @exception BusinessRuleException
   */
  protected void updateLineItemQuantity(POSLineItem lineItem, Integer quantity) throws LineItemNotFoundException, BusinessRuleException {
    POSLineItem[] lis = txn.getSaleLineItemsArray();
    for (int i = 0; i < lis.length; i++) {
      // Matching is by reference, the same as in deleteLineItem.
      if (lis[i] == lineItem) {
        lis[i].setQuantity(quantity);
        return;
      }
    }
    throw new LineItemNotFoundException("LineItem not found in updateLineItemQuantity()...");
  }
}
