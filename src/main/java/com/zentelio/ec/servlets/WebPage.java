/*
 * Context-relative JSP paths passed to POS.displayWebPage, which forwards through the servlet
 * context's RequestDispatcher, so each value must start with "/" and name a page under the web app
 * root. The pages fall into two groups, those under "/pos/" and those under "/lookup/"; LOGIN is
 * the page the servlet uses for every new session and every error.
 */
package com.zentelio.ec.servlets;

public interface WebPage
{
  /**
   * Target of every failure and new-session path in POS, so renaming or moving this JSP affects
   * all error handling there.
   */
  public static final String LOGIN                                       = "/pos/index.jsp";
  public static final String MAIN_MENU                                   = "/pos/mainMenu.jsp";
  public static final String START_POS                                   = "/pos/startPOS.jsp";
  public static final String ADD_ITEM                                    = "/pos/addItem.jsp";
  public static final String SELECT_PRICE_REDUCTION_REASON               = "/pos/reason.jsp";
  public static final String GET_COMMENT                                 = "/pos/getComment.jsp";
  public static final String SELECT_CUSTOMER                             = "/pos/selectCustomer.jsp";
  public static final String NEW_CUSTOMER                                = "/pos/newCustomer.jsp";
  public static final String PAYMENT                                     = "/pos/payment.jsp";
  public static final String GIFT_CERTIFICATE                            = "/pos/giftCertificate.jsp";
  public static final String GIFT_CERTIFICATE_AMOUNT                     = "/pos/giftCertificateAmount.jsp";
  public static final String CREDIT_CARD                                 = "/pos/creditCard.jsp";
  public static final String VALIDATE_CREDIT_CARD                        = "/pos/validateCreditCard.jsp";
  public static final String PRINT_RECEIPT                               = "/pos/printReceipt.jsp";
  /**
   * LOOKUP_HOME is the index page of the "/lookup/" group, the counterpart of LOGIN under "/pos/".
   */
  public static final String LOOKUP_HOME                                 = "/lookup/index.jsp";
  public static final String LOOKUP_ITEM                                 = "/lookup/lookupItem.jsp";
  public static final String LOOKUP_CUSTOMER                             = "/lookup/lookupCustomer.jsp";
  public static final String DISPLAY_THIS_CUSTOMER                       = "/lookup/displayThisCustomer.jsp";
  public static final String SELECT_TRANS_HIST_OR_CUST_INFO              = "/lookup/selectTransHistOrCustInfo.jsp";
  public static final String DISPLAY_TRANSACTION_HISTORY                 = "/lookup/displayTransactionHistory.jsp";
  public static final String DISPLAY_THIS_TRANSACTION                    = "/lookup/displayThisTransaction.jsp";
}
