package com.zentelio.ec.util;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.item.CMSItem;
import com.zentelio.cs.item.CMSItemHelper;

/**
 * This Cart is an extension of Cart.
 */
public final class SalesCart extends Cart {

  /**
   * This Constructor creates a Cart for an Employee and a Customer.
   * @param employee Employee
   * @param customer Customer
   * @exception Exception
   * @exception BusinessRuleException
   */
  public SalesCart(Employee employee, Customer customer) throws Exception, BusinessRuleException {
    super(employee, customer);
  }

  /**
   * This method adds an Item to the Cart
   * @param itemID String
   * @exception ItemNotFoundException
   * @exception BusinessRuleException
   */
  public void addItemToCart(String itemID) throws ItemNotFoundException, BusinessRuleException {
    try {
      // Quantity 1 can never trigger the zero or negative exceptions, so ignoring them loses
      // nothing.
      addItemToCart(itemID, 1);
    } catch (ItemQuantityZeroException ex) {
    } catch (ItemQuantityNegativeException e) {
    }
  }

  /**
   * This method adds an Item to the Cart. The Item will be added with a quantity
   * @param itemID String
   * @param quantity int
   * @exception ItemNotFoundException
   * @exception  ItemQuantityZeroException
   * @exception  ItemQuantityNegativeException
   * @exception BusinessRuleException
   */
  public void addItemToCart(String itemID, int quantity) throws ItemNotFoundException, ItemQuantityZeroException, ItemQuantityNegativeException, BusinessRuleException {
    // The item lookup runs before the quantity check, so an unknown ID is reported before a bad
    // quantity.
    CMSItem item = findByID(itemID);
    if (quantity == 0)
      throw new ItemQuantityZeroException();
    else if (quantity < 0)
      throw new ItemQuantityNegativeException();
    addItem(item, quantity);
  }

  /**
   * This method finds an Item by itemID
   * @param itemID String
   * @exception ItemNotFoundException
   * @exception BusinessRuleException
   * @return Item
   */
  private CMSItem findByID(String itemID) throws BusinessRuleException, ItemNotFoundException {
    CMSItem item = null;
    try {
      // Any lookup failure is reported as the item service being unavailable, so the original
      // cause is dropped.
      item = CMSItemHelper.findById(BrowserManager.getInstance(), itemID);
    } catch (Exception ex) {
      throw new BusinessRuleException("ItemService is not available");
    }
    // A null result from the lookup means the ID is unknown.
    if (item == null)
      throw new ItemNotFoundException(itemID);
    return item;
  }

  /**
   * This method gets all LineItems in this Cart.
   * @return POSLineItem[]
   */
  public POSLineItem[] getContents() {
    return super.getContents();
  }

  /**
   * This method gets the Item's description.
   * @param itemID String
   * @exception BusinessRuleException
   * @return String
   */
  public String getItemDescription(String itemID) throws BusinessRuleException {
    // An unknown item or a failing item service reaches the caller as the exception it is.
    CMSItem item = findByID(itemID);
    return item.getDescription();
  }

  /**
   * This method gets the number of LineItems inside the shopping Cart.
   * @return int
   */
  public int getNumberOfLineItems() {
    return super.getNumberOfLineItems();
  }

  /**
   * This method gets the subtotal of the Sales Cart (formatted, without Tax)
   * @return String
   */
  public String getSubTotal() {
    return super.getSubTotal();
  }

  /**
   * This method suspends the transaction so that it can be resumed.
   * @throws Exception
   * @param comment String
   */
  public boolean goToRegister(String comment) throws Exception {
    return super.goToRegister(comment);
  }

  /**
   * This method removes an Item from the Cart (LineItem.last())
   * @param itemID String
   * @exception ItemNotFoundException
   * @exception ItemNotInCartException
   * @exception BusinessRuleException
   */
  public void removeItem(String itemID) throws ItemNotFoundException, ItemNotInCartException, BusinessRuleException {
    // This removes the most recently added line for the item, whatever its quantity.
    CMSItem item = findByID(itemID);
    POSLineItem li = findLastItem(item);
    deleteLineItem(li);
  }

  /**
   * This method removes an Item and a quantity from the Cart
   * if less than or equal to the quantity in the cart.
   * @param itemID String
   * @param quantityToRemove int
   * @exception ItemNotFoundException
   * @exception ItemNotInCartException
   * @exception NotEnoughItemsInCartException
   * @exception BusinessRuleException
   */
  public void removeItem(String itemID, int quantityToRemove) throws ItemNotFoundException, ItemNotInCartException, NotEnoughItemsInCartException, BusinessRuleException {
    CMSItem item = findByID(itemID);
    // Works on the first matching line, while updateItemQuantity works on the last one.
    POSLineItem li = findFirstItem(item); // Should be the only one, but just incase there are more!
    if (li != null) {
      int quantity = li.getQuantity();
      // Removing exactly the held quantity deletes the line. Removing more than it holds throws,
      // because the equal case is handled first.
      if (quantity == quantityToRemove)
        deleteLineItem(li);
      else if (quantity <= quantityToRemove)
        throw new NotEnoughItemsInCartException();
      else {
        // E.g. 5 held and 2 removed leaves a line of 3.
        int newQuantity = quantity - quantityToRemove;
        updateLineItemQuantity(li, new Integer(newQuantity));
      }
      return;
    }
    // Thrown when the ID is known but no line item holds that item.
    throw new ItemNotInCartException();
  }

  /*
   * This method updates the quantity of an Item in the Cart.
   * @param itemID String
   * @param quantity int
   * @exception BusinessRuleException
   */
  public void updateItemQuantity(String itemID, int quantity) throws BusinessRuleException {
    CMSItem item = findByID(itemID);
    // Changes the last matching line only; other lines for the same item keep their quantities.
    POSLineItem li = findLastItem(item);
    updateLineItemQuantity(li, new Integer(quantity));
  }
}
