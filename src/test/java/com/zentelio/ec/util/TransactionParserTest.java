/*
 * Compares TransactionParser.parse output, an HTML table, exactly. Each result has a centered id
 * row, a rule, and name/value rows, with a rule after each section. The return test uses a
 * CMSCompositePOSTransaction. The layaway test covers an RTS payment transaction and a CMSLayaway
 * with payment records and with null.
 */
package com.zentelio.ec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.layaway.Layaway;
import com.zentelio.cr.layaway.LayawayPaymentInfo;
import com.zentelio.cr.layaway.LayawayRTSTransaction;
import com.zentelio.cr.payment.GiftCert;
import com.zentelio.cr.pos.ReturnLineItem;
import com.zentelio.cs.item.CMSItemHelper;
import com.zentelio.cs.layaway.CMSLayaway;
import com.zentelio.cs.pos.CMSCompositePOSTransaction;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.BeforeClass;
import org.junit.Test;

public class TransactionParserTest {
  /**
   * The separator row expected after the id row and after each section.
   */
  private static final String RULE = "<TR><TD colspan=\"2\"><HR></TD></TR>";
  /**
   * GregorianCalendar months count from 0, so month index 2 is the third month, which is why "03"
   * leads the expected Original Date.
   */
  private static final Date DATE = new GregorianCalendar(2026, 2, 5, 14, 7).getTime();

  @BeforeClass
  public static void backEnd() {
    System.setProperty("USER_CONFIG", "src/main/webapp/WEB-INF/pda.properties");
    new BrowserManager();
  }

  /**
   * The value is joined as a string, so a Date shows its toString, as in the Payment Date row.
   */
  private static String row(String name, Object value) {
    return "<TR><TD align=\"right\">" + name + "</TD><TD align=\"left\">" + value + "</TD></TR>";
  }

  /**
   * Quantity 2, retail 45.00 and unit price adjusted to 40.00. Markdown is (45 − 40) × 2 = 10.00,
   * from getExtendedReductionAmount. Price is 45 × 2 negated, -90.00, not the marked-down 80.00.
   * The quantity is shown negative too.
   */
  @Test
  public void aReturnLineIsShownNegative() {
    CMSCompositePOSTransaction txn = new CMSCompositePOSTransaction(null);
    txn.setId("T1");
    ReturnLineItem line = new ReturnLineItem(txn, CMSItemHelper.findById(null, "30000001"), new ArmCurrency(45.0));
    line.setQuantity(2);
    line.adjustUnitPrice(new ArmCurrency(40.0));
    txn.addLineItem(line);
    assertEquals("<TR><TD colspan=\"2\" align=\"center\">T1</TD></TR>" + RULE + row("Item", "30000001") + row("Desc", "Silk Repp Tie")
        + row("Quantiy", -2) + row("Markdown", "10.00") + row("Price", "-90.00") + RULE, TransactionParser.parse(txn));
  }

  /**
   * The RTS layaway shows the original id, date and amount, then a rule and its payment amount
   * (25.5 shown as "25.50"). A CMSLayaway lists each payment record's date and amount, and null
   * records leave only the original section and the closing rule.
   */
  @Test
  public void layawayPaymentsAreListed() {
    LayawayRTSTransaction txn = new LayawayRTSTransaction(new Layaway("L7", DATE, new ArmCurrency(300.0)));
    txn.setId("T2");
    GiftCert payment = new GiftCert("GC1001", new ArmCurrency(100.0));
    payment.setAmount(new ArmCurrency(25.5));
    txn.addPayment(payment);
    assertEquals("<TR><TD colspan=\"2\" align=\"center\">T2</TD></TR>" + RULE + row("Original Txn", "L7")
        + row("Original Date", "03/05/26 14:07") + row("Original Amount", "300.00")
        + RULE + row("Payment Amount", "25.50") + RULE, TransactionParser.parse(txn));

    LayawayPaymentInfo[] infos = {new LayawayPaymentInfo(DATE, new ArmCurrency(50.0))};
    String parsed = TransactionParser.parse(new CMSLayaway("T3", "L8", DATE, new ArmCurrency(200.0), infos));
    assertTrue(parsed, parsed.endsWith(row("Original Amount", "200.00") + RULE + row("Payment Date", DATE)
        + row("Payment Amount", "50.00") + RULE));
    parsed = TransactionParser.parse(new CMSLayaway("T4", "L9", DATE, new ArmCurrency(200.0), null));
    assertTrue(parsed, parsed.endsWith(row("Original Amount", "200.00") + RULE));
  }
}
