/*
 * Texts that KioskServlet stores under the session attribute "message" before each redirect, one
 * for each outcome of its handlers. NO_MESSAGE and MESSAGE hold the same values as in Message, so
 * the two interfaces agree on the session key and the no-text value.
 */
package com.zentelio.ec.servlets;

public interface MessageKiosk {
	static final String EMPTY_TRANSACTION = "There are no items in your shopping cart.  Please select an item first.";
	static final String NO_MESSAGE = "NO_MESSAGE";
	static final String CURRENT_OPERATOR = "Current Operator: ";
	static final String MESSAGE = "message";
	static final String CUSTOMER_INFO_FAILED = "Please provide some information to help identify this shopping cart at the cash register.";
	static final String QUANTITY_INFO_FAILED = "Quantity must be greater than 0.";
	static final String SUSPEND_FAILED = "Transaction was not suspended.";
	static final String UPDATE_QUANTITY = "Quantity must be 0 or greater.";
	static final String SUCCESS = "Your shopping cart is waiting for you at the check-out register.  Thank you.";
	static final String NEW_CUSTOMER = "Your shopping cart is ready.   Please select items.";
	static final String NON_NUMERIC_QUANTITY = "The quanty field must be a numeric value.";
	static final String NEGATIVE_QUANTITY = "The quantity field must be 0 or greater.";
}
