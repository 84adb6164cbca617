/*
 * Checks the cart rules of OperatorCart and SalesCart against the stubbed back end. Before any
 * test, the settings path is set and a BrowserManager is built, which loads STORE and REGISTER
 * from backend-data.txt. Each test then makes its own cart with null arguments and adds item
 * "30000001" looked up through CMSItemHelper. It asserts line counts, quantities, payment totals
 * and the exact exception class each refused call throws.
 */
package com.zentelio.ec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.currency.ArmCurrency;
import com.zentelio.cr.payment.GiftCert;
import com.zentelio.cr.pos.POSLineItem;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.item.CMSItemHelper;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of Cart and SalesCart: merging, quantities, removal and payments.
 */
public class CartTest {

  /**
   * Runs once per class. USER_CONFIG has to be set first, because the BrowserManager constructor
   * reads STORE_ID and REGISTER_ID from that file and makes itself the current instance.
   */
  @BeforeClass
  public static void backEnd() {
    System.setProperty("USER_CONFIG", "src/main/webapp/WEB-INF/pda.properties");
    new BrowserManager();
  }

  /**
   * Two addLineItem calls give two lines of 1 each, because each call adds a separate line.
   * addItem with 2 then merges into the first equal line, giving quantities 3 and 1. Items compare
   * equal by id, so each fresh findById result matches. findLastItem returns the second line
   * object itself, and an item that is in no line gives null.
   */
  @Test
  public void addItemMergesIntoTheFirstEqualLineAndAddLineItemDoesNot() throws Exception {
    OperatorCart cart = new OperatorCart(null, null);
    cart.addLineItem(CMSItemHelper.findById(null, "30000001"), 1);
    cart.addLineItem(CMSItemHelper.findById(null, "30000001"), 1);
    cart.addItem(CMSItemHelper.findById(null, "30000001"), 2);
    POSLineItem[] lines = cart.getContents();
    assertEquals(2, lines.length);
    assertEquals(3, lines[0].getQuantity());
    assertEquals(1, lines[1].getQuantity());
    assertSame(lines[1], cart.findLastItem(CMSItemHelper.findById(null, "30000001")));
    assertEquals(null, cart.findFirstItem(CMSItemHelper.findById(null, "20000001")));
  }

  /**
   * Items are equal by id, but deletion matches the line object itself. A line from another cart,
   * with the same item and quantity, is refused with LineItemNotFoundException, while the cart's
   * own line is removed.
   */
  @Test
  public void lineItemsAreFoundByReference() throws Exception {
    OperatorCart cart = new OperatorCart(null, null);
    cart.addLineItem(CMSItemHelper.findById(null, "30000001"), 1);
    OperatorCart other = new OperatorCart(null, null);
    other.addLineItem(CMSItemHelper.findById(null, "30000001"), 1);
    try {
      cart.deleteLineItem(other.getContents()[0]);
      fail("deleted another cart's line");
    } catch (LineItemNotFoundException e) {
    }
    cart.deleteLineItem(cart.getContents()[0]);
    assertEquals(0, cart.getNumberOfLineItems());
  }

  /**
   * The line totals 45.00, so 40.00 paid leaves "5.00" due. The same GiftCert is changed after it
   * is added, and each check reads its current amount. 45.00 is enough, while 50.00 overpays and
   * again gives false.
   */
  @Test
  public void onlyAnExactPaymentIsEnough() throws Exception {
    OperatorCart cart = new OperatorCart(null, null);
    cart.addLineItem(CMSItemHelper.findById(null, "30000001"), 1);
    GiftCert payment = new GiftCert("GC1001", new ArmCurrency(100.0));
    payment.setAmount(new ArmCurrency(40.0));
    cart.addPayment(payment);
    assertEquals("5.00", cart.getTotalPaymentDue());
    assertFalse(cart.hasEnoughPayments());
    payment.setAmount(new ArmCurrency(45.0));
    assertTrue(cart.hasEnoughPayments());
    payment.setAmount(new ArmCurrency(50.0));
    assertFalse(cart.hasEnoughPayments());
  }

  /**
   * An unknown id fails with ItemNotFoundException even at quantity 0, so the lookup is checked
   * before the quantity. Adding without a quantity adds 1 to the existing line (2 + 1 = 3).
   * updateItemQuantity replaces the quantity (5), it does not add to it.
   */
  @Test
  public void salesCartQuantityRules() throws Exception {
    SalesCart cart = new SalesCart(null, null);
    assertRefused(cart, "99999999", 0, ItemNotFoundException.class);
    assertRefused(cart, "30000001", 0, ItemQuantityZeroException.class);
    assertRefused(cart, "30000001", -1, ItemQuantityNegativeException.class);
    try {
      cart.getItemDescription("99999999");
      fail("described an unknown item");
    } catch (ItemNotFoundException e) {
    }
    cart.addItemToCart("30000001", 2);
    cart.addItemToCart("30000001");
    assertEquals(1, cart.getNumberOfLineItems());
    assertEquals(3, cart.getContents()[0].getQuantity());
    cart.updateItemQuantity("30000001", 5);
    assertEquals(5, cart.getContents()[0].getQuantity());
  }

  /**
   * Trace: 5 in the cart, so removing 6 fails. Removing 2 leaves 3, and removing those 3 deletes
   * the line. removeItem without a quantity drops a whole line of 4, so a second call finds no
   * line.
   */
  @Test
  public void salesCartRemoveRules() throws Exception {
    SalesCart cart = new SalesCart(null, null);
    cart.addItemToCart("30000001", 5);
    try {
      cart.removeItem("20000001", 1);
      fail("removed an item that is not in the cart");
    } catch (ItemNotInCartException e) {
    }
    try {
      cart.removeItem("30000001", 6);
      fail("removed more than the cart holds");
    } catch (NotEnoughItemsInCartException e) {
    }
    cart.removeItem("30000001", 2);
    assertEquals(3, cart.getContents()[0].getQuantity());
    cart.removeItem("30000001", 3);
    assertEquals(0, cart.getNumberOfLineItems());
    cart.addItemToCart("30000001", 4);
    cart.removeItem("30000001");
    assertEquals(0, cart.getNumberOfLineItems());
    try {
      cart.removeItem("30000001");
      fail("removed a line that is gone");
    } catch (LineItemNotFoundException e) {
    }
  }

  /**
   * The exception class must match exactly, so a subclass of the expected one fails the assertion.
   * An exception that is not a BusinessRuleException escapes and errors the test.
   */
  private static void assertRefused(SalesCart cart, String itemID, int quantity, Class<?> expected) {
    try {
      cart.addItemToCart(itemID, quantity);
      fail(itemID + " x " + quantity + " was added");
    } catch (BusinessRuleException e) {
      assertEquals(expected, e.getClass());
    }
  }
}
