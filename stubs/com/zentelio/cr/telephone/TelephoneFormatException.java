package com.zentelio.cr.telephone;

/**
 * Stand-in for the retail back end (stubs/): the text is no telephone number.
 */
public class TelephoneFormatException extends Exception {

  public TelephoneFormatException(String message) {
    super(message);
  }
}
