package com.zentelio.cr.telephone;

/**
 * Stand-in for the retail back end (stubs/): the kinds of telephone.
 */
public enum TelephoneType {
  UNKNOWN, CUSTOMER_WORK, CUSTOMER_HOME, CUSTOMER_CELLULAR
}
