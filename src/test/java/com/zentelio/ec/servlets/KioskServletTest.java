/*
 * Drives KioskServlet over HTTP as a shopper would: buying from each department page, viewing the
 * cart, changing quantities, sending the cart to the register and starting over for a new
 * customer. Commands are numbers in the query string. 1 to 5 add an item and return the suits,
 * pants, ties, shoes or accessories page; 6 goes to the register, 7 starts a new customer, 8 shows
 * the cart and 9 changes a quantity. 10, posted as a form, parks the cart. Each test uses its own
 * WebApp and so its own cart.
 */
package com.zentelio.ec.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentelio.ec.WebApp;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The kiosk jobs, through HTTP: shopping, the cart, the register and a new customer.
 */
public class KioskServletTest {

  private static String kiosk(WebApp kiosk, String query) throws Exception {
    return kiosk.get("/KioskServlet?" + query);
  }

  @Test
  public void buyFromEachPageAndViewTheCart() throws Exception {
    WebApp kiosk = new WebApp();
    // The suit needs a size and a length besides the item id.
    String page = kiosk(kiosk, "command=1&itemID=10000002&size=42&suitSize=Long");
    assertTrue(page, page.contains("<h2>Men's Suits</h2>") && page.contains("Charcoal Pinstripe Suit was added to the shopping cart."));
    assertTrue(kiosk(kiosk, "command=2&itemID=20000002").contains("<h2>Men's Pants</h2>"));
    assertTrue(kiosk(kiosk, "command=3&itemID=30000001").contains("<h2>Men's Ties</h2>"));
    assertTrue(kiosk(kiosk, "command=4&itemID=40000001").contains("<h2>Men's Shoes</h2>"));
    page = kiosk(kiosk, "command=5&itemID=50000001");
    assertTrue(page, page.contains("<h2>Men's Accessories</h2>") && page.contains("Leather Belt was added to the shopping cart."));
    page = kiosk(kiosk, "command=8");
    for (String item : new String[] {"Charcoal Pinstripe Suit", "Grey Flannel Trousers", "Silk Repp Tie", "Black Oxford Shoes", "Leather Belt"})
      assertTrue(item, page.contains("<td>" + item + "</td>"));
    // The five items added above add up to 934.00.
    assertTrue(page, page.contains("Subtotal: 934.00"));
    // An unknown item leaves the shopper on the page the request came from.
    page = kiosk(kiosk, "command=3&itemID=99999999");
    assertTrue(page, page.contains("<h2>Men's Ties</h2>") && page.contains("Item: 99999999 was not found."));
  }

  @Test
  public void changeQuantities() throws Exception {
    WebApp kiosk = new WebApp();
    kiosk(kiosk, "command=3&itemID=30000001");
    kiosk(kiosk, "command=2&itemID=20000001");
    // The tie at 45.00 three times plus trousers at 79.50 gives 135.00 + 79.50 = 214.50.
    String page = kiosk(kiosk, "command=9&itemID=30000001&quantity=3");
    assertTrue(page, page.contains("30000001 quantity was updated.") && page.contains("Subtotal: 214.50"));
    assertTrue(kiosk(kiosk, "command=9&itemID=30000001&quantity=-1").contains("The quantity field must be 0 or greater."));
    // Negative and non-numeric quantities get different messages.
    assertTrue(kiosk(kiosk, "command=9&itemID=30000001&quantity=abc").contains("The quanty field must be a numeric value."));
    // Quantity 0 removes the tie, leaving 79.50.
    page = kiosk(kiosk, "command=9&itemID=30000001&quantity=0");
    assertTrue(page, page.contains("30000001 was removed.") && !page.contains("Silk Repp Tie") && page.contains("Subtotal: 79.50"));
  }

  @Test
  public void goToRegisterAndParkTheCart() throws Exception {
    WebApp kiosk = new WebApp();
    // An empty cart cannot go to the register.
    assertTrue(kiosk(kiosk, "command=6").contains("There are no items in your shopping cart."));
    kiosk(kiosk, "command=4&itemID=40000002");
    assertTrue(kiosk(kiosk, "command=6").contains("customerInfo"));
    // Empty customer information is refused.
    assertTrue(kiosk.post("/KioskServlet", "command", "10", "customerInfo", "")
        .contains("Please provide some information to help identify this shopping cart at the cash register."));
    // The nanoTime suffix makes the text unique, so exactly one parked file should match.
    String info = "Ann " + System.nanoTime();
    assertTrue(kiosk.post("/KioskServlet", "command", "10", "customerInfo", info)
        .contains("Your shopping cart is waiting for you at the check-out register."));
    int found = 0;
    for (File parked : new File("target/park").listFiles()) {
      String text = Files.readString(parked.toPath());
      // The parked file holds the customer text and the item as id, description and quantity.
      if (text.contains("Kiosk: " + info) && text.contains("40000002|Brown Leather Loafers|1"))
        found++;
    }
    assertEquals(1, found);
    // Parking the cart empties it.
    assertFalse(kiosk(kiosk, "command=8").contains("Brown Leather Loafers"));
  }

  @Test
  public void newCustomerStartsAnEmptyCart() throws Exception {
    WebApp kiosk = new WebApp();
    kiosk(kiosk, "command=3&itemID=30000002");
    // A new customer replaces the cart with an empty one.
    assertTrue(kiosk(kiosk, "command=7").contains("Your shopping cart is ready."));
    assertTrue(kiosk(kiosk, "command=8").contains("Subtotal: 0.00"));
  }
}
