/*
 * Tests CreditCardBldr directly on swiped card text: account checks, expiry handling, the
 * cardholder name, the account ending and the CID. swipe and expiry are public so that the POS
 * payment tests build the same swipes. Each refusal is a CreditCardException whose message is
 * checked word for word.
 */
package com.zentelio.ec.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zentelio.cr.payment.Discover;
import com.zentelio.cr.payment.MasterCard;
import com.zentelio.cr.payment.Visa;

import java.util.Calendar;

import org.junit.Test;

public class CreditCardBldrTest {

  /**
   * Swiped data for the account with the expiry as YYMM.
   */
  public static String swipe(String account, String yymm) {
    // Builds both tracks of the swipe, each carrying the account and the expiry; the name is fixed
    // as SMITH/JOHN.
    return "%B" + account + "^SMITH/JOHN^" + yymm + "101?;" + account + "=" + yymm + "101?";
  }

  /**
   * YYMM, the given years from now.
   */
  public static String expiry(int years) {
    Calendar today = Calendar.getInstance();
    // The year is taken mod 100 and the month is made 1-based, both padded to two digits; a year
    // ending in 99 plus 2 gives "01".
    return String.format("%02d%02d", (today.get(Calendar.YEAR) + years) % 100, today.get(Calendar.MONTH) + 1);
  }

  @Test
  public void checkDigitVendorAndLength() {
    // 4111111111111112 fails the check digit, while 4111111111111111 passes in the other tests.
    assertRefused("4111111111111112", "Account number is not valid.  Check digit failure.");
    assertRefused("3434343434343434", "American Express account length is invalid.");
    assertRefused("411111111111116", "Visa account length is invalid.");
    assertRefused("7000000000000005", "Unknown credit card vendor.");
    assertTrue(new CreditCardBldr(swipe("378282246310005", expiry(2))).isAmex());
    assertTrue(new CreditCardBldr(swipe("5555555555554444", expiry(2))).getCreditCard() instanceof MasterCard);
    assertTrue(new CreditCardBldr(swipe("6011111111111117", expiry(2))).getCreditCard() instanceof Discover);
    assertTrue(new CreditCardBldr(swipe("4222222222222", expiry(2))).getCreditCard() instanceof Visa);
  }

  @Test
  public void expiry() {
    // A card that expires this month is still valid.
    assertTrue(new CreditCardBldr(swipe("4111111111111111", expiry(0))).compareExpirationDate(expiry(0)));
    try {
      new CreditCardBldr(swipe("4111111111111111", expiry(-1)));
      fail("an expired card was taken");
    } catch (CreditCardException e) {
      assertEquals("Credit card has passed its expiration date.", e.getMessage());
    }
    try {
      // Month 13 is not a date, so the expiry is reported as not found.
      new CreditCardBldr(swipe("4111111111111111", "2813"));
      fail("month 13 was taken");
    } catch (CreditCardException e) {
      assertEquals("Expiration date was not found on this credit card.", e.getMessage());
    }
  }

  @Test
  public void nameAccountEndingAndCid() {
    CreditCardBldr visa = new CreditCardBldr(swipe("4111111111111111", expiry(2)));
    // The swiped SMITH/JOHN comes out as JOHN SMITH.
    assertTrue(visa.toString(), visa.toString().contains("cardHolderName: JOHN SMITH\n"));
    // Only the full last four digits match; three digits or a different ending do not.
    assertTrue(visa.hasSameAccountEnding("1111"));
    assertFalse(visa.hasSameAccountEnding("111"));
    assertFalse(visa.hasSameAccountEnding("2111"));
    // A Visa refuses a four-digit CID; an Amex refuses three digits and takes four.
    assertFalse(visa.setCID("1234"));
    CreditCardBldr amex = new CreditCardBldr(swipe("378282246310005", expiry(2)));
    assertFalse(amex.setCID("123"));
    assertTrue(amex.setCID("1234"));
  }

  private static void assertRefused(String account, String message) {
    // Passes only when the constructor throws with exactly this message.
    try {
      new CreditCardBldr(swipe(account, expiry(2)));
      fail(account + " was taken");
    } catch (CreditCardException e) {
      assertEquals(message, e.getMessage());
    }
  }
}
