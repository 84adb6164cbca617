/*
 * Checks the credit card details typed on the PDA against the card builder kept in session as
 * "creditCard". If every check passes, the card is added as a payment to the operator's cart.
 * process sets the card field from session before validate runs. validate performs every check
 * rather than stopping at the first failure, appending one message per problem so the user sees
 * them all at once. On success the payment page is shown; otherwise the message is stored and the
 * validation page is shown again.
 */
package com.zentelio.ec.beans;

import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.currency.CurrencyException;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.ec.payment.CreditCardBldr;
import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.util.OperatorCart;
import com.zentelio.ec.util.Util;

public final class ProcessCreditCard extends CommandProcessor {

    /**
     * This method validates the credit card data entered on the
     * PDA credit card web page and adds the card as a payment
     */
	private CreditCardBldr card;
    protected void process() {

        logCon(session.getId() + ": in ProcessCreditCard()");
        String amount = request.getParameter("amount");
        String digits = request.getParameter("last4Digits");
        String expDate = request.getParameter("expDate");
        String cid = null;
        card = (CreditCardBldr)getSessionState().getElement("creditCard");
		// The CID is read only for Amex cards. For other cards it stays null, and validateCID then
		// passes.
		if (card.isAmex()) {
			cid = request.getParameter("cid");
		}
        boolean validTender = validate(amount, digits, expDate, cid);
        if (validTender) 
            displayWebPage("/pos/payment.jsp");
        else {
            displayWebPage("/pos/validateCreditCard.jsp");
        }
    }

    private boolean validate(String amount, String digits, String expDate, String cid) {

		boolean result = true;
		StringBuffer message = new StringBuffer();
        try {
			// strip the $ sign from the amount (if entered) and parse it to double
            double d = Double.parseDouble(Util.remove$(amount));
            ArmCurrency currency = new ArmCurrency(d);    
            if (!this.validAmount(currency)) {
				result = false;
				message.append("Amount must be a numeric value greater than 0.");
            }
            // processAmount runs even after validAmount fails. When the amount fits within the
            // amount due, it also records that amount on the card as the charge.
            if (!this.processAmount(currency)) {
				result = false;
				message.append("Amount of payment exceeds amount due.");
            }
        } catch (NumberFormatException nfe) {
			message.append(" Amount must be a numeric value greater than 0.");
            result = false;
        }
        if (!this.compareAccount(digits)) {
			result = false;
			message.append(" Account numbers do not match.");
        }
        if (!this.compareExpirationDate(expDate)) {
			result = false;
			message.append(" Expiration dates do not match.");
        }
        if (!this.validateCID(cid)) {
			result = false;
			message.append(" CID length less than 4 characters.");
        }
        // The payment is added only after every check passed. A business rule rejection from the
        // cart turns the result back to false and appends its message.
        if (result) {
            try {
                OperatorCart cart = getSessionState().getOperatorCart();
                cart.addPayment(card.getCreditCard());
            } catch (BusinessRuleException bre) {
				message.append(" " + bre.getMessage());
                result = false;
            }
        }
        if (!result) {
            session.setAttribute("message", message.toString());
        }
        return result;
    }

    private boolean validAmount(ArmCurrency amount) {
        try {
            // Only amounts strictly greater than zero pass: 0 and negative values fail, and a
            // currency exception also counts as invalid.
            if (!amount.lessThanOrEqualTo(new ArmCurrency(0d)))
                return true;
            else
                return false;
        } catch (CurrencyException ce) {
            return false;
        }
     }

    private boolean processAmount(ArmCurrency amount) {
        ArmCurrency amountDue = null;
        OperatorCart cart = getSessionState().getOperatorCart();
        try {
            // get the amount due from the operator cart
            amountDue = cart.getAmountRemaining();
            // An amount equal to the amount remaining is accepted. For example, 50.00 against
            // 50.00 due passes, while 50.01 fails.
            if (amount.lessThanOrEqualTo(amountDue)) {
                card.amountToCharge(amount);
                return true;
            }
            else {
                return false;
            }
        } catch (CurrencyException ce) {
            return false;
        }
    }

    private boolean validateCID(String cid) {

        // With a non-null CID on an Amex card, the card's setCID result decides. In every other
        // case this check passes.
        if (cid != null && card.isAmex()) {
            return card.setCID(cid);
        } else {
            return true;
        }
    }

    private boolean compareExpirationDate(String date) {

        // Only a four-character value is compared; null or any other length fails at once.
        if (date == null || date.length() != 4) {
            return false;
        }
        // Note that the order of the month and year are switched.
        String rDate = date.substring(2) + date.substring(0, 2);
        return card.compareExpirationDate(rDate);
    }

    private boolean compareAccount(String digits) {

        return card.hasSameAccountEnding(digits);
    }
}
