package com.zentelio.cr.rules;

/**
 * Stand-in for the retail back end (stubs/): a value broke a business rule.
 */
public class BusinessRuleException extends Exception {

  public BusinessRuleException(String message) {
    super(message);
  }
}
