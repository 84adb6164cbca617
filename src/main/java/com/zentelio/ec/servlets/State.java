/*
 * Attribute keys shared by the web apps, for example CART ("cart"), which
 * SessionState.getOperatorCart reads; routing every lookup through these constants keeps the
 * string keys matching between the code that stores a value and the code that reads it.
 */
package com.zentelio.ec.servlets;

/**
 * States (i.e. keys) that are used on web apps
 */
public interface State {
    public static final String STATE_ENGINE = "stateEngine";
    public static final String OPERATOR = "operator";
    public static final String OPERATOR_NAME = "operatorName";
    public static final String CART = "cart";
    public static final String REASON_INDEX = "reasonIndex";
    /**
     * The constant name differs from its key string "priceOverrideReasons", so code must refer to
     * REASONS rather than a guessed name.
     */
    public static final String REASONS = "priceOverrideReasons";
    public static final String CUSTOMERS = "customers";
    public static final String PHONE = "phone";
    public static final String CREDIT_CARD = "creditCard";
    public static final String GIFT_CERTIFICATE = "giftCertificate";
    public static final String APPROVAL_CODE = "approvalCode";
    public static final String ITEM = "item";
    public static final String INDEX = "index";
    public static final String HEADERS = "headers";
    public static final String RECEIPT = "receipt";
}
