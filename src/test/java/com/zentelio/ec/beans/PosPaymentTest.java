/*
 * Checks the POS payment screens over HTTP on sales built by PosSaleTest.sale: credit card and
 * gift certificate payments with their error messages, removing payments, authorization, and
 * posting with its receipt. A card payment takes two steps. First a swipe built by
 * CreditCardBldrTest.swipe, then a form where the operator repeats the amount, the last four
 * digits and the expiry, which must match the swipe. A page that contains the Command.POST string
 * is taken to mean that posting is offered. The last test reads the gift certificate balance
 * directly through CMSRedeemableHelper, which works because the web app runs on the test's
 * classes.
 */
package com.zentelio.ec.beans;

import static com.zentelio.ec.payment.CreditCardBldrTest.expiry;
import static com.zentelio.ec.payment.CreditCardBldrTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentelio.cs.payment.CMSRedeemableHelper;
import com.zentelio.ec.WebApp;
import com.zentelio.ec.servlets.Command;

import org.junit.Test;

/**
 * The POS payment jobs: card and gift certificate payments, authorization, posting and the
 * receipt, through HTTP.
 */
public class PosPaymentTest {

  /**
   * MMYY of the expiry the given years from now, as the operator types it.
   */
  private static String typed(int years) {
    // Swaps the YYMM from expiry into MMYY: a YYMM of "2703" gives "0327".
    return expiry(years).substring(2) + expiry(years).substring(0, 2);
  }

  private static String payByCard(WebApp pos, String account, String amount) throws Exception {
    pos.pos(Command.PAYMENT);
    pos.pos(Command.CREDIT_CARD);
    pos.pos(Command.ADD_CREDIT_CARD_PAYMENT, "creditCard", swipe(account, expiry(2)));
    // The last four digits and the expiry come from the same account and years as the swipe, so
    // the form's match checks pass.
    return pos.pos(Command.PROCESS_CREDIT_CARD, "amount", amount, "last4Digits", account.substring(account.length() - 4), "expDate", typed(2));
  }

  @Test
  public void payPartByCreditCard() throws Exception {
    WebApp pos = PosSaleTest.sale("30000001");
    // Item 30000001 alone costs 45.00 before tax, giving a total of 48.71 with nothing paid.
    assertTrue(pos.pos(Command.PAYMENT).contains("Total: 48.71<br>Paid: 0.00<br>Due: 48.71"));
    pos.pos(Command.CREDIT_CARD);
    assertTrue(pos.pos(Command.ADD_CREDIT_CARD_PAYMENT, "creditCard", swipe("4111111111111112", expiry(2)))
        .contains("Check digit failure."));
    assertTrue(pos.pos(Command.ADD_CREDIT_CARD_PAYMENT, "creditCard", swipe("4111111111111111", expiry(-1)))
        .contains("Credit card has passed its expiration date."));
    assertTrue(pos.pos(Command.ADD_CREDIT_CARD_PAYMENT, "creditCard", swipe("4111111111111111", expiry(2))).contains("Last four digits"));
    // Every field is wrong at once: 60 exceeds the 48.71 due, 2222 is not the card's ending and
    // the expiry is a year off, and all three messages appear together.
    String page = pos.pos(Command.PROCESS_CREDIT_CARD, "amount", "60", "last4Digits", "2222", "expDate", typed(3));
    assertTrue(page, page.contains("Amount of payment exceeds amount due. Account numbers do not match. Expiration dates do not match."));
    assertTrue(pos.pos(Command.PROCESS_CREDIT_CARD, "amount", "0", "last4Digits", "1111", "expDate", typed(2))
        .contains("Amount must be a numeric value greater than 0."));
    // The '$' is accepted, and 48.71 - 20.00 leaves 28.71 due.
    page = pos.pos(Command.PROCESS_CREDIT_CARD, "amount", "$20.00", "last4Digits", "1111", "expDate", typed(2));
    assertTrue(page, page.contains("<td>Visa</td><td>20.00</td>") && page.contains("Due: 28.71"));

    pos.pos(Command.CREDIT_CARD);
    // A 15-digit Amex swipe brings up a CID field.
    assertTrue(pos.pos(Command.ADD_CREDIT_CARD_PAYMENT, "creditCard", swipe("378282246310005", expiry(2))).contains("CID"));
    // Amex refuses a three-digit CID here and takes the four-digit one below.
    assertTrue(pos.pos(Command.PROCESS_CREDIT_CARD, "amount", "10", "last4Digits", "0005", "expDate", typed(2), "cid", "123")
        .contains("CID length less than 4 characters."));
    assertTrue(pos.pos(Command.PROCESS_CREDIT_CARD, "amount", "10", "last4Digits", "0005", "expDate", typed(2), "cid", "1234")
        .contains("<td>Amex</td><td>10.00</td>"));
  }

  @Test
  public void payByGiftCertificate() throws Exception {
    WebApp pos = PosSaleTest.sale("10000001");
    pos.pos(Command.PAYMENT);
    pos.pos(Command.GIFT_CERTIFICATE);
    // GC9999 is unknown and GC1002 is already redeemed; only GC1001 opens, with its balance shown.
    assertTrue(pos.pos(Command.ADD_GIFT_CERTIFICATE_PAYMENT, "giftCertificateID", "GC9999").contains("Gift Certificate was not found."));
    assertTrue(pos.pos(Command.ADD_GIFT_CERTIFICATE_PAYMENT, "giftCertificateID", "GC1002").contains("Gift Certificate has been redeemed."));
    assertTrue(pos.pos(Command.ADD_GIFT_CERTIFICATE_PAYMENT, "giftCertificateID", "GC1001").contains("Balance: 100.00"));
    // 150 is above the 100.00 balance and abc is not a number; '$60' is then accepted with the
    // sign removed.
    assertTrue(pos.pos(Command.ADD_GIFT_CERTIFICATE_AMOUNT, "giftCertificateAmount", "150")
        .contains("Requested amount greater than Gift Certificate's value."));
    assertTrue(pos.pos(Command.ADD_GIFT_CERTIFICATE_AMOUNT, "giftCertificateAmount", "abc")
        .contains("Amount must be a numeric value greater than 0."));
    assertTrue(pos.pos(Command.ADD_GIFT_CERTIFICATE_AMOUNT, "giftCertificateAmount", "$60")
        .contains("<td>GiftCert</td><td>60.00</td>"));

    pos = PosSaleTest.sale("30000001");
    pos.pos(Command.PAYMENT);
    pos.pos(Command.GIFT_CERTIFICATE);
    pos.pos(Command.ADD_GIFT_CERTIFICATE_PAYMENT, "giftCertificateID", "GC1001");
    // Here 60 fits the certificate but not the 48.71 due, so the amount due caps the payment.
    assertTrue(pos.pos(Command.ADD_GIFT_CERTIFICATE_AMOUNT, "giftCertificateAmount", "60").contains("Amount of payment exceeds amount due."));
  }

  @Test
  public void creditMemoRemoveAndBackToItems() throws Exception {
    WebApp pos = PosSaleTest.sale("30000001");
    payByCard(pos, "4111111111111111", "10");
    // 10 on Visa plus 20 on MasterCard gives 30.00 paid.
    String page = payByCard(pos, "5555555555554444", "20");
    assertTrue(page, page.contains("Paid: 30.00"));
    assertTrue(pos.pos(Command.CREDIT_MEMO).contains("Paid: 30.00"));
    // Index 0 is the Visa payment, the first one added, so 20.00 remains.
    page = pos.get("/POS?command=" + Command.REMOVE_PAYMENT + "&index=0");
    assertTrue(page, page.contains("Paid: 20.00") && page.contains("MasterCard") && !page.contains("Visa"));
    assertTrue(pos.pos(Command.RETURN_TO_ADD_ITEM).contains("Silk Repp Tie"));
    // Going back to the items clears the payments, so paying starts again at 0.00.
    assertTrue(pos.pos(Command.PAYMENT).contains("Paid: 0.00"));
  }

  @Test
  public void authorizeApprovesWithinTheLimitAndDeclinesOver() throws Exception {
    WebApp pos = PosSaleTest.sale("30000001");
    payByCard(pos, "4111111111111111", "48.71");
    // A card payment of the full 48.71 is approved and posting is offered.
    String page = pos.pos(Command.AUTHORIZE);
    assertTrue(page, page.contains("<td>Approved</td>") && page.contains(Command.POST));

    pos = PosSaleTest.sale("10000001", "10000002");
    // Items 10000001 and 10000002 total 1131.21; paying all of it by card leaves 0.00 due, yet
    // authorization declines and posting is not offered.
    assertTrue(payByCard(pos, "4111111111111111", "1131.21").contains("Due: 0.00"));
    page = pos.pos(Command.AUTHORIZE);
    assertTrue(page, page.contains("<td>Decline</td>") && !page.contains(Command.POST));
  }

  @Test
  public void postOnlyOnceThePaymentsCoverTheTotal() throws Exception {
    WebApp pos = PosSaleTest.sale("30000001");
    payByCard(pos, "4111111111111111", "20");
    // An approved part payment is not enough; posting waits until nothing is due.
    String page = pos.pos(Command.AUTHORIZE);
    assertTrue(page, page.contains("<td>Approved</td>") && page.contains("Due: 28.71") && !page.contains(Command.POST));
    payByCard(pos, "5555555555554444", "28.71");
    assertTrue(pos.pos(Command.AUTHORIZE).contains(Command.POST));
    // Removing the second payment, index 1, brings the due back to 28.71 and takes posting away
    // again.
    page = pos.get("/POS?command=" + Command.REMOVE_PAYMENT + "&index=1");
    assertTrue(page, page.contains("Due: 28.71") && !page.contains(Command.POST));
  }

  @Test
  public void postPrintsTheReceiptAndRedeemsTheGiftCertificate() throws Exception {
    // The balance is read before the sale, so the test does not rest on a fixed starting value.
    String before = CMSRedeemableHelper.findGiftCert(null, "GC1001").getRemainingBalance().formattedStringValue();
    WebApp pos = PosSaleTest.sale("30000001");
    // 40.00 by card plus 8.71 by gift certificate pays the 48.71 total.
    payByCard(pos, "4111111111111111", "40");
    pos.pos(Command.GIFT_CERTIFICATE);
    pos.pos(Command.ADD_GIFT_CERTIFICATE_PAYMENT, "giftCertificateID", "GC1001");
    pos.pos(Command.ADD_GIFT_CERTIFICATE_AMOUNT, "giftCertificateAmount", "8.71");
    pos.pos(Command.AUTHORIZE);
    String receipt = pos.pos(Command.POST);
    // The receipt uses CRLF line ends and includes printer command lines that start with '!'.
    assertTrue(receipt, receipt.contains("Zentelio Menswear\r\n! U1 SETLP 7 0 24\r\n100 Main Street\r\nSpringfield\r\n"));
    assertTrue(receipt, receipt.contains("Silk Repp Tie                  1       45.00"));
    assertTrue(receipt, receipt.contains("SALE - SIGNATURE COPY"));
    // The bar code line carries the transaction number, 1011 followed by five digits.
    assertTrue(receipt, receipt.matches("(?s).*! U1 BARCODE 128 1 0 60 0 0 1011\\d{5}\r\n.*"));
    // The certificate loses exactly the amount paid with it: a balance of 100.00 before the sale
    // becomes 91.29.
    assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("8.71")).toPlainString(),
        CMSRedeemableHelper.findGiftCert(null, "GC1001").getRemainingBalance().formattedStringValue());
  }
}
