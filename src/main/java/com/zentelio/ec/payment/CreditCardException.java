/*
 * Unchecked exception for card data the builder rejects; the no-argument form supplies a default
 * message.
 */
package com.zentelio.ec.payment;

public class CreditCardException extends IllegalArgumentException {
  public CreditCardException() {
    this("Credit Card Exception was detected");
  }
  public CreditCardException(String message) {
    super(message);
  }


}
