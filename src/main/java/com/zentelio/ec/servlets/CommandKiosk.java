/*
 * Integer codes for kiosk actions, numbered 1 through 10 without gaps: five men's-wear purchase
 * categories, then register, new customer, cart, quantity update and parking a customer.
 */
package com.zentelio.ec.servlets;

public interface CommandKiosk {

	static final int BUY_MEN_SUIT = 1;
	static final int BUY_MEN_PANTS = 2;
	static final int BUY_MEN_TIES = 3;
	static final int BUY_MEN_SHOES = 4;
	static final int BUY_MEN_ACCESSORIES = 5;
	static final int GO_TO_REGISTER = 6;
	static final int NEW_CUSTOMER = 7;
	static final int VIEW_CART = 8;
	static final int UPDATE_QUANTITY = 9;
	static final int PARK_CUSTOMER = 10;

}
