/*
 * Holds user-facing texts and one session key as String constants; interface fields are implicitly
 * public, static and final. Lookup stores these under the session attribute named by MESSAGE:
 * NO_MESSAGE when getSession resets it, SERVER_RESTARTED on a new session, UNEXPECTED_ERROR when a
 * command fails and SERVICE_IS_DOWN from backendServicesAreDown.
 */
package com.zentelio.ec.servlets;

public interface Message {
	/**
	 * Its value matches the literal "message" that KioskServlet and MessageKiosk.MESSAGE use, so
	 * both servlets write the same session attribute.
	 */
	static final String MESSAGE = "message";
	static final String NO_MESSAGE = "NO_MESSAGE";
	static final String SERVICE_IS_DOWN = "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...";
	static final String UNEXPECTED_ERROR = "Unexpected error occurred.   Reset the PDA by restarting the Web Client and then try again.";
	static final String OPERATOR_LOGIN_FAILED = "Your ID was not found. Try again.";
	/**
	 * Starts with a colon and a space, unlike ITEM_INFO_FAILED, so it reads as a suffix to
	 * whatever text precedes it.
	 */
	static final String ITEM_NOT_FOUND = ": Item was not found";
	static final String NO_ITEM = "No items were selected.";
	/**
	 * QUANTITY_NOT_A_NUMBER and QUANTITY_ERROR carry the same text, so the two cannot be told
	 * apart by value.
	 */
	static final String QUANTITY_NOT_A_NUMBER = "Quantity must be number that is 0 or greater.";
	static final String QUANTITY_ERROR = "Quantity must be number that is 0 or greater.";
	static final String PRICE_NOT_OVERWRITTEN = "Price override is not allowed.";
	static final String EMPTY_TRANSACTION = "There are no items in this transaction.";
	static final String EMPTY_COMMENT = "A comment is needed to suspend this transaction.";
	static final String PRICE_REASON = "Select the reason for the price reduction.";
	static final String CUSTOMER_NOT_FOUND = "was not found.";
	static final String GIFT_CERTIFICATE_NOT_FOUND = "Gift Certificate was not found.";
	static final String GIFT_CERTIFICATE_REDEEMED = "Gift Certificate has been redeemed.";
	static final String GIFT_CERTIFICATE_AMOUNT_EXCEEDED = "Requested amount greater than Gift Certificate's value.";
	static final String ACCOUNT_NOT_MATCHED = "Account numbers do not match.";
	static final String DATE_NOT_MATCHED = "Expiration dates do not match.";
	static final String CID_PROBLEM = "CID length less than 4 characters.";
	static final String AMOUNT_NOT_NUMERIC = "Amount must be a numeric value greater than 0.";
	static final String AMOUNT_GREATER = "Amount of payment exceeds amount due.";
	static final String BAD_READ = "Bad credit card read.  Try again.";
	static final String ITEM_INFO_FAILED = "Item was not found";
	static final String DISPLAY_TRANSACTION_INFO = "displayTransactionInfo";
	static final String TRANSACTION_NOT_VIEWABLE = "Transaction cannot be retrieved";

    static final String SERVER_RESTARTED = "Your session timed-out or the server restarted. Please log in again.";
}
