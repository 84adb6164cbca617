/*
 * Drives the Lookup servlet over HTTP and checks the pages it returns: item lookup by id or bar
 * code, customer search by phone, customer details and transaction history. Each test gets its own
 * session from a new WebApp. Most tests first open the lookup home page through lookup(), so the
 * session exists before any command is posted. The history test also posts a sale through the POS
 * servlet and then checks that Lookup lists it.
 */
package com.zentelio.ec.beans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentelio.ec.WebApp;
import com.zentelio.ec.servlets.Command;

import org.junit.Test;

/**
 * The Lookup jobs: items, customers, customer information and transaction history, through HTTP.
 */
public class LookupTest {

  private static WebApp lookup() throws Exception {
    // Opening the home page first starts the session; without it a command gets the timed-out
    // page, as aNewSessionLandsOnTheLookupHome shows.
    WebApp lookup = new WebApp();
    lookup.get("/lookup/index.jsp");
    return lookup;
  }

  /**
   * Robert Brown found by his phone and picked.
   */
  private static WebApp robertBrown() throws Exception {
    WebApp lookup = lookup();
    // The phone is typed with spaces and still matches; index=0 then picks the first customer
    // listed.
    assertTrue(lookup.lookup(Command.FIND_LOOKUP_CUSTOMER, "customerPhone", "555 987 6543").contains("Robert Brown"));
    assertTrue(lookup.get("/Lookup?command=" + Command.SELECT_TRANS_OR_INFO + "&index=0").contains("Transaction history"));
    return lookup;
  }

  @Test
  public void aNewSessionLandsOnTheLookupHome() throws Exception {
    // No page was opened on this WebApp, so the command arrives without a session.
    String page = new WebApp().lookup(Command.LOOKUP_ITEM);
    assertTrue(page, page.contains("<h2>Lookup</h2>") && page.contains("Your session timed-out"));
  }

  @Test
  public void anUnknownCommandGoesHomeWithAnError() throws Exception {
    // The command value names a class that does not exist.
    String page = lookup().lookup("com.zentelio.ec.beans.NoSuchCommand");
    assertTrue(page, page.contains("<h2>Lookup</h2>") && page.contains("Unexpected error occurred."));
  }

  @Test
  public void lookUpItems() throws Exception {
    WebApp lookup = lookup();
    assertTrue(lookup.lookup(Command.LOOKUP_ITEM).contains("Item lookup"));
    String page = lookup.lookup(Command.FIND_LOOKUP_ITEM, "item", "40000002");
    assertTrue(page, page.contains("Description: Brown Leather Loafers<br>Price: 165.00"));
    // A 12-digit bar code finds an item just as the 8-digit item id does.
    assertTrue(lookup.lookup(Command.FIND_LOOKUP_ITEM, "item", "000500000029").contains("Description: Silver Cufflinks"));
    page = lookup.lookup(Command.FIND_LOOKUP_ITEM, "item", "12345");
    assertTrue(page, page.contains("12345: Item was not found") && !page.contains("Description:"));
  }

  @Test
  public void lookUpCustomersByPhone() throws Exception {
    WebApp lookup = lookup();
    String page = lookup.lookup(Command.FIND_LOOKUP_CUSTOMER, "customerPhone", "(555) 123-4567");
    assertTrue(page, page.contains("John Smith") && page.contains("Mary Smith"));
    // The message shows the phone with only its digits kept.
    assertTrue(lookup.lookup(Command.FIND_LOOKUP_CUSTOMER, "customerPhone", "555-222-3333").contains("5552223333 : was not found."));
    // A phone of only a space leaves an empty number, so the message has no number before it and
    // no customer is listed.
    page = lookup.lookup(Command.FIND_LOOKUP_CUSTOMER, "customerPhone", " ");
    assertTrue(page, page.contains("<p class=\"message\">was not found.</p>") && !page.contains("Smith"));
  }

  @Test
  public void showACustomer() throws Exception {
    String page = robertBrown().lookup(Command.DISPLAY_THIS_CUSTOMER);
    assertTrue(page, page.contains("Name: Robert Brown<br>Phone: 5559876543<br>Email: rbrown@example.com"));
  }

  @Test
  public void historyListsThePostedSalesAndShowsOne() throws Exception {
    WebApp lookup = robertBrown();
    // The history must be empty here, so no earlier test in the same run may post a sale for this
    // customer.
    assertFalse(lookup.lookup(Command.DISPLAY_TXN_HISTORY).contains("<li>"));

    WebApp pos = PosSaleTest.loggedIn();
    // The POS side uses its own session, logged in as jsmith, and sells to the same customer,
    // found by phone.
    pos.pos(Command.SELECT_CUSTOMER, "customerPhone", "5559876543");
    pos.get("/POS?command=" + Command.SALE + "&index=0");
    pos.pos(Command.ADD_ITEM, "item", "50000001");
    pos.pos(Command.QUANTITY_CHANGED, "index", "0", "quantity", "2");
    pos.pos(Command.UNIT_PRICE_CHANGED, "index", "0", "unitPrice", "50");
    pos.pos(Command.PRICE_CHANGE_REASON, "reason", "Price match");
    pos.pos(Command.PAYMENT);
    pos.pos(Command.GIFT_CERTIFICATE);
    pos.pos(Command.ADD_GIFT_CERTIFICATE_PAYMENT, "giftCertificateID", "GC1001");
    pos.pos(Command.ADD_GIFT_CERTIFICATE_AMOUNT, "giftCertificateAmount", "100");
    pos.pos(Command.AUTHORIZE);
    // Only a posted sale reaches the history; the receipt page shows that the post went through.
    assertTrue(pos.pos(Command.POST).contains("Receipt"));

    String page = lookup.lookup(Command.DISPLAY_TXN_HISTORY);
    // The transaction number is 1011 followed by five digits, and its link carries txnIndex=0.
    assertTrue(page, page.matches("(?s).*txnIndex=0\">1011\\d{5} Sale</a>.*"));
    page = lookup.get("/Lookup?command=" + Command.DISPLAY_THIS_TRANSACTION + "&txnIndex=0");
    assertTrue(page, page.contains("<TD align=\"left\">50000001</TD>") && page.contains("<TD align=\"left\">Leather Belt</TD>"));
    assertTrue(page, page.contains("Quantiy</TD><TD align=\"left\">2</TD>") && page.contains("Markdown</TD><TD align=\"left\">10.00</TD>")
        && page.contains("Price</TD><TD align=\"left\">110.00</TD>"));
  }
}
