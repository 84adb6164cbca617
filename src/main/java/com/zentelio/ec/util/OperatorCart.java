package com.zentelio.ec.util;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.customer.Customer;
import com.zentelio.cr.employee.Employee;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.tax.CMSTaxHelper;

/**
 * This Cart is an extension of Cart.
 */
public class OperatorCart extends Cart {

  /**
   * This Constructor creates a Cart for an Employee and a Customer.
   * @param employee Employee
   * @param customer Customer
   * @exception BusinessRuleException
   */
  public OperatorCart(Employee employee, Customer customer) throws BusinessRuleException {
    super(employee, customer);
  }

  /**
   * This method applies the Tax using the TaxHelper.
   * @exception Exception
   */
  public void applyTax() throws Exception {
  	// Tax is computed with the transaction's own store passed in both store positions.
  	BrowserManager bm = BrowserManager.getInstance();
   	// The transaction's process date is passed so tax is applied as of that date.
   	CMSTaxHelper.applyTax(bm, txn, txn.getStore(), txn.getStore(), txn.getProcessDate());
  }
}
