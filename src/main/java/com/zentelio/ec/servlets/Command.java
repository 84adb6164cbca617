/*
 * String constants naming the commands of the PDA web app. They cover login and home, building a
 * sale (customers, items, quantity and price changes), suspending, payment tenders, authorizing
 * and posting, and lookups of items, customers and transactions. Only COMMAND holds a plain word,
 * "command"; every other value names a bean class. Implementing classes can use these names
 * unqualified.
 */
package com.zentelio.ec.servlets;

/**
 * Each value except COMMAND is spelled as a fully qualified class name under
 * com.zentelio.ec.beans. A renamed or moved bean class needs its string changed to match.
 */
public interface Command {
	static final String COMMAND = "command";
	static final String LOGIN = "com.zentelio.ec.beans.Login";
	static final String HOME = "com.zentelio.ec.beans.Home";
	static final String POS = "com.zentelio.ec.beans.POS";
	static final String START_POS = "com.zentelio.ec.beans.StartPOS";
	static final String SALE_EXPRESS = "com.zentelio.ec.beans.SaleExpress";
	static final String SALE = "com.zentelio.ec.beans.Sale";
	static final String SELECT_CUSTOMER = "com.zentelio.ec.beans.SelectCustomer";
	static final String NEW_CUSTOMER = "com.zentelio.ec.beans.NewCustomer";
	static final String ADD_NEW_CUSTOMER = "com.zentelio.ec.beans.AddNewCustomer";
	static final String ADD_ITEM = "com.zentelio.ec.beans.AddItem";
	static final String QUANTITY_CHANGED = "com.zentelio.ec.beans.QuantityChanged";
	static final String UNIT_PRICE_CHANGED = "com.zentelio.ec.beans.UnitPriceChanged";
	static final String PRICE_CHANGED_REASON = "com.zentelio.ec.beans.PriceChangedReason";
	/**
	 * PRICE_CHANGED_REASON and PRICE_CHANGE_REASON differ by a single letter and point to two
	 * different bean classes, so picking the wrong one targets another bean.
	 */
	static final String PRICE_CHANGE_REASON = "com.zentelio.ec.beans.PriceChangeReason";

	static final String SUSPEND = "com.zentelio.ec.beans.Suspend";

	static final String PAYMENT = "com.zentelio.ec.beans.Payment";
	/**
	 * The constant name differs from its class name, CommentForSuspend.
	 */
	static final String COMMENT = "com.zentelio.ec.beans.CommentForSuspend";
	static final String CREDIT_CARD = "com.zentelio.ec.beans.CreditCard";
	static final String ADD_CREDIT_CARD_PAYMENT = "com.zentelio.ec.beans.AddCreditCardPayment";
	static final String ADD_GIFT_CERTIFICATE_PAYMENT = "com.zentelio.ec.beans.AddGiftCertificatePayment";
	static final String ADD_GIFT_CERTIFICATE_AMOUNT = "com.zentelio.ec.beans.AddGiftCertificateAmount";
	static final String PROCESS_CREDIT_CARD = "com.zentelio.ec.beans.ProcessCreditCard";
	static final String GIFT_CERTIFICATE = "com.zentelio.ec.beans.GiftCertificate";
	static final String CREDIT_MEMO = "com.zentelio.ec.beans.CreditMemo";
	static final String ADD_PAYMENT = "com.zentelio.ec.beans.AddPayment";
	static final String REMOVE_PAYMENT = "com.zentelio.ec.beans.RemovePayment";
	static final String AUTHORIZE = "com.zentelio.ec.beans.Authorize";
	static final String POST = "com.zentelio.ec.beans.Post";
	/**
	 * The constant name differs from its class name, RemovePaymentsGoToAddItems.
	 */
	static final String RETURN_TO_ADD_ITEM = "com.zentelio.ec.beans.RemovePaymentsGoToAddItems";

	static final String LOOKUP_ITEM = "com.zentelio.ec.beans.LookupItem";
	static final String FIND_LOOKUP_ITEM = "com.zentelio.ec.beans.FindLookupItem";
	static final String LOOKUP_CUSTOMER = "com.zentelio.ec.beans.LookupCustomer";
	static final String FIND_LOOKUP_CUSTOMER = "com.zentelio.ec.beans.FindLookupCustomer";
	/**
	 * The _RETURN variant below is a separate class, not an alias of this one.
	 */
	static final String SELECT_TRANS_OR_INFO = "com.zentelio.ec.beans.SelectTransHistOrCustInfo";
	static final String SELECT_TRANS_OR_INFO_RETURN = "com.zentelio.ec.beans.SelectTransHistOrCustInfoReturn";
	static final String DISPLAY_THIS_CUSTOMER = "com.zentelio.ec.beans.DisplayThisCustomer";
	static final String DISPLAY_TXN_HISTORY = "com.zentelio.ec.beans.DisplayTXNHistory";
	static final String DISPLAY_THIS_TRANSACTION = "com.zentelio.ec.beans.DisplayThisTransaction";
}
