/*
 * Removes any stored "creditCard" from session state and shows the credit card entry page, so each
 * validation starts without a leftover card.
 */
package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;

public final class ValidateCreditCard extends CommandProcessor {

  protected void process() {
    logCon(session.getId() + ": in ValidateCreditCard()");
    getSessionState().removeElement("creditCard");
    displayWebPage("/pos/validateCreditCard.jsp");
  }
}
