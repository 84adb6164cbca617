/*
 * Checks the POS sale screens over HTTP: login and logout, session and error handling, picking or
 * creating a customer, adding items, changing quantities and prices, and suspending a sale.
 * loggedIn and sale are shared with PosPaymentTest and LookupTest. sale logs in as jsmith, starts
 * an express sale for the default customer and adds each item id it is given. Each test builds its
 * own WebApp, so its session starts fresh while the server and its data are shared.
 */
package com.zentelio.ec.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentelio.ec.WebApp;
import com.zentelio.ec.servlets.Command;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The POS sale jobs, from login to a suspended sale, through HTTP.
 */
public class PosSaleTest {

  /**
   * A browser logged in as jsmith.
   */
  static WebApp loggedIn() throws Exception {
    WebApp pos = new WebApp();
    // Opening the page first starts the session, so the login does not meet the timed-out page.
    pos.get("/pos/index.jsp");
    assertTrue(pos.pos(Command.LOGIN, "operator", "jsmith").contains("Operator: jsmith"));
    return pos;
  }

  /**
   * A browser with an express sale of the items.
   */
  static WebApp sale(String... items) throws Exception {
    // With no items given, this returns an empty express sale, which suspendWithAComment relies
    // on.
    WebApp pos = loggedIn();
    pos.pos(Command.SALE_EXPRESS);
    for (String item : items)
      pos.pos(Command.ADD_ITEM, "item", item);
    return pos;
  }

  @Test
  public void logInAndOut() throws Exception {
    WebApp pos = new WebApp();
    assertTrue(pos.get("/pos/index.jsp").contains("Operator ID"));
    // An unknown operator stays on the login page with an error, and the same session can then log
    // in.
    assertTrue(pos.pos(Command.LOGIN, "operator", "nobody").contains("Your ID was not found. Try again."));
    assertTrue(pos.pos(Command.LOGIN, "operator", "mlee").contains("Operator: mlee"));
    // HOME leads back to the POS login.
    assertTrue(pos.pos(Command.HOME).contains("POS Login"));
  }

  @Test
  public void aNewSessionIsSentToLoginAndCanLogIn() throws Exception {
    WebApp pos = new WebApp();
    // No page was opened first, so the command meets a new session and is sent to the login with
    // the timed-out message.
    String page = pos.pos(Command.START_POS);
    assertTrue(page, page.contains("POS Login") && page.contains("Your session timed-out"));
    assertTrue(pos.pos(Command.LOGIN, "operator", "jsmith").contains("Operator: jsmith"));
  }

  @Test
  public void aCommandThatFailsShowsTheLoginWithAnError() throws Exception {
    WebApp pos = loggedIn();
    // A command naming a class that does not exist lands on the login page with an error.
    String page = pos.pos("com.zentelio.ec.beans.NoSuchCommand");
    assertTrue(page, page.contains("POS Login") && page.contains("Unexpected error occurred."));
    // A post with no command parameter gets the same error page.
    page = pos.post("/POS");
    assertTrue(page, page.contains("POS Login") && page.contains("Unexpected error occurred."));
  }

  @Test
  public void expressSaleIsForTheDefaultCustomer() throws Exception {
    assertTrue(loggedIn().pos(Command.SALE_EXPRESS).contains("Customer: Walk-in Customer"));
  }

  @Test
  public void findAndPickACustomerByPhone() throws Exception {
    WebApp pos = loggedIn();
    String page = pos.pos(Command.SELECT_CUSTOMER, "customerPhone", "(555) 123-4567");
    assertTrue(page, page.contains("John Smith") && page.contains("Mary Smith"));
    // index=1 picks the second match from the phone search.
    assertTrue(pos.get("/POS?command=" + Command.SALE + "&index=1").contains("Customer: Mary Smith"));
    assertTrue(pos.pos(Command.SELECT_CUSTOMER, "customerPhone", "555-222-3333").contains("5552223333 : was not found."));
  }

  @Test
  public void newCustomerWithThePhoneEnteredBefore() throws Exception {
    WebApp pos = loggedIn();
    // The unmatched phone stays in the session and is used for the new customer, so no phone field
    // is sent below.
    pos.pos(Command.SELECT_CUSTOMER, "customerPhone", "555-222-3333");
    pos.pos(Command.NEW_CUSTOMER);
    // An empty first name is refused, and the New Customer form comes back naming the field.
    String page = pos.pos(Command.ADD_NEW_CUSTOMER, "firstName", "", "lastName", "Green", "emailAddress", "", "phoneType", "Home");
    assertTrue(page, page.contains("First Name - ") && page.contains("New Customer"));
    page = pos.pos(Command.ADD_NEW_CUSTOMER, "firstName", "Tom", "lastName", "Green", "emailAddress", "tom@example.com", "phoneType", "Home");
    assertTrue(page, page.contains("Customer: Tom Green"));
  }

  @Test
  public void addItemsByIdAndBarCode() throws Exception {
    WebApp pos = sale("10000001");
    // A bar code adds an item the same way as an item id.
    String page = pos.pos(Command.ADD_ITEM, "item", "012300000019");
    assertTrue(page, page.contains("Navy Wool Suit") && page.contains("Silk Repp Tie"));
    // 540.00 + 44.55 = 584.55.
    assertTrue(page, page.contains("Subtotal: 540.00<br>Tax: 44.55<br>Total: 584.55"));
    assertTrue(pos.pos(Command.ADD_ITEM, "item", "99999999").contains("99999999: Item was not found"));
    // Posting with no item parameter gives its own message.
    assertTrue(pos.pos(Command.ADD_ITEM).contains("No items were selected."));
  }

  @Test
  public void changeQuantities() throws Exception {
    WebApp pos = sale("30000001", "20000001");
    // The tie at index 0 costs 45.00 and item 20000001 costs 79.50, so 2 × 45.00 + 79.50 = 169.50.
    assertTrue(pos.pos(Command.QUANTITY_CHANGED, "index", "0", "quantity", "2").contains("Subtotal: 169.50<br>Tax: 13.98"));
    assertTrue(pos.pos(Command.QUANTITY_CHANGED, "index", "0", "quantity", "-1").contains("-1: Quantity must be number that is 0 or greater."));
    assertTrue(pos.pos(Command.QUANTITY_CHANGED, "index", "0", "quantity", "abc").contains("abc: Quantity must be number that is 0 or greater."));
    // Quantity 0 removes the line, leaving 79.50.
    String page = pos.pos(Command.QUANTITY_CHANGED, "index", "0", "quantity", "0");
    assertFalse(page, page.contains("Silk Repp Tie"));
    assertTrue(page, page.contains("Subtotal: 79.50<br>Tax: 6.56"));
  }

  @Test
  public void overrideAUnitPriceWithAReason() throws Exception {
    WebApp pos = sale("30000001");
    // The '$' is allowed, and the change waits for a reason, so the page offers reasons such as
    // Price match.
    String page = pos.pos(Command.UNIT_PRICE_CHANGED, "index", "0", "unitPrice", "$40.00");
    assertTrue(page, page.contains("Price match"));
    page = pos.pos(Command.PRICE_CHANGE_REASON, "reason", "Price match");
    // After the reason is given, 40.00 replaces 45.00 and the totals follow: 40.00 + 3.30 = 43.30.
    assertTrue(page, page.contains("value=\"40.00\"") && page.contains("Subtotal: 40.00<br>Tax: 3.30<br>Total: 43.30"));
  }

  @Test
  public void priceChecksKeepTheCart() throws Exception {
    WebApp pos = sale("30000001");
    // Each of these values is refused and the cart stays as it was.
    for (String price : new String[] {"abc", "-5", "NaN", "Infinity"})
      assertTrue(price, pos.pos(Command.UNIT_PRICE_CHANGED, "index", "0", "unitPrice", price)
          .contains(price + ": Quantity must be number that is 0 or greater."));
    // Index 3 names no line in a one-item cart, so nothing changes and no reason is asked for.
    String page = pos.pos(Command.UNIT_PRICE_CHANGED, "index", "3", "unitPrice", "10");
    assertTrue(page, page.contains("Subtotal: 45.00") && !page.contains("Price match"));
  }

  @Test
  public void suspendWithAComment() throws Exception {
    // An empty sale cannot be suspended.
    assertTrue(sale().pos(Command.SUSPEND).contains("There are no items in this transaction."));
    WebApp pos = sale("40000002");
    assertTrue(pos.pos(Command.SUSPEND).contains("Comment"));
    // A comment of just "ab" with spaces around it is refused.
    assertTrue(pos.pos(Command.COMMENT, "comment", "  ab ").contains("A comment is needed to suspend this transaction."));
    // The nanoTime suffix makes the comment unique, so exactly one parked file in target/park
    // should match, even after earlier runs.
    String comment = "hold " + System.nanoTime();
    assertTrue(pos.pos(Command.COMMENT, "comment", comment).contains("POS Login"));
    int found = 0;
    // The parked file records the operator together with the comment.
    for (File parked : new File("target/park").listFiles())
      if (Files.readString(parked.toPath()).contains("jsmith helped: " + comment))
        found++;
    assertEquals(1, found);
  }
}
