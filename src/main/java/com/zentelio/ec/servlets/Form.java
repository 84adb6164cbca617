/*
 * String constants for form field names used by the servlets: operator and customer phone, item,
 * quantity, unit price and reason entries, new customer details, tender details and a transaction
 * index.
 */
package com.zentelio.ec.servlets;

public interface Form {

	    static final String OPERATOR = "operator";
	    static final String CUSTOMER_PHONE = "customerPhone";
	    static final String ITEM = "item";
	    static final String QUANTITY = "quantity";
	    static final String UNIT_PRICE = "unitPrice";
	    static final String INDEX = "index";
	    static final String REASON = "reason";
	    static final String COMMENT = "comment";
	    static final String FIRST_NAME = "firstName";
	    static final String LAST_NAME = "lastName";
	    static final String EMAIL = "emailAddress";
	    static final String PHONE_TYPE = "phoneType";
	    /**
	     * WORK, HOME and CELL follow PHONE_TYPE and, unlike the other constants, are capitalized
	     * words rather than camel-case keys.
	     */
	    static final String WORK = "Work";
	    static final String HOME = "Home";
	    static final String CELL = "Cell";
	    static final String CREDIT_CARD = "creditCard";
	    static final String GIFT_CERTIFICATE = "giftCertificateID";
	    static final String GIFT_CERTIFICATE_AMOUNT = "giftCertificateAmount";
	    
	    static final String EXPIRATION_DATE = "expDate";
	    static final String LAST_FOUR = "last4Digits";
	    static final String AMOUNT = "amount";
	    static final String CID = "cid";
	    static final String TXN_INDEX = "txnIndex";
	    
}
