/*
 * Handles kiosk shopping requests: doGet and doPost both go to performTask, which parses the
 * integer command parameter and dispatches to one handler per action. Each handler gets or builds
 * the shopper's SalesCart, kept in the HTTP session under "cart" and built from the default
 * employee and customer that init reads from BrowserManager. The handler then changes the cart,
 * stores a user-facing text under the session attribute "message" and ends with a redirect to a
 * kiosk JSP. Failures are logged through logCon; recoverable ones also set the message and
 * redirect, while fatalErrorHandler only logs.
 */
package com.zentelio.ec.servlets;

import com.zentelio.cr.appmgr.BrowserManager;
import com.zentelio.cr.logging.LoggingServices;
import com.zentelio.cr.rules.BusinessRuleException;
import com.zentelio.cs.customer.CMSCustomer;
import com.zentelio.cs.employee.CMSEmployee;
import com.zentelio.ec.util.ItemNotFoundException;
import com.zentelio.ec.util.SalesCart;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class KioskServlet extends HttpServlet {

  /**
   * Read once in init and shared by every request to this servlet instance; each new SalesCart is
   * built from this pair, and a null here is passed to the SalesCart constructor as is.
   */
  private CMSEmployee defaultEmployee;
  private CMSCustomer defaultCustomer;
  
  /**
   * Adds the itemID request parameter to the session cart, then redirects to the accessories page
   * with a message such as "<description> was added to the shopping cart."; the other buy methods
   * follow the same steps with their own page.
   */
  private void buyMenAccessories(HttpServletRequest req, HttpServletResponse res) {
    HttpSession session = req.getSession();
    SalesCart cart = getSalesCart(req);
    String itemID = req.getParameter("itemID");
    logCon(req.getSession().getId() + ": in buyMenAccessories() buying: " + itemID);
    try {
      cart.addItemToCart(itemID);
      // The description is read only after the add succeeds, so an ID the cart rejected never
      // reaches getItemDescription.
      session.setAttribute("message", cart.getItemDescription(itemID) + " was added to the shopping cart.");
      displayWebPage(req, res, "kiosk/menAccessories.jsp");
    }
    catch (ItemNotFoundException infe) {
      // Failure is logged and its message shown on the same page.
      errorHandler(infe, infe.getMessage(), req, res, "kiosk/menAccessories.jsp");
    }
    catch (BusinessRuleException bre) {
      errorHandler(bre, bre.getMessage(), req, res, "kiosk/menAccessories.jsp");
    }
  }

  /**
   * Same steps as buyMenAccessories, returning to the pants page on success and on failure.
   */
  private void buyMenPants(HttpServletRequest req, HttpServletResponse res) {
    HttpSession session = req.getSession();
    SalesCart cart = getSalesCart(req);
    String itemID = req.getParameter("itemID");
    logCon(req.getSession().getId() + ": in buyMenPants() buying: " + itemID);
    try {
      cart.addItemToCart(itemID);
      session.setAttribute("message", cart.getItemDescription(itemID) + " was added to the shopping cart.");
      displayWebPage(req, res, "kiosk/menPants.jsp");
    }
    catch (ItemNotFoundException infe) {
      errorHandler(infe, infe.getMessage(), req, res, "kiosk/menPants.jsp");
    }
    catch(BusinessRuleException bre) {
      errorHandler(bre, bre.getMessage(), req, res, "kiosk/menPants.jsp");
    }


  }

  private void buyMenShoes(HttpServletRequest req, HttpServletResponse res) {
    HttpSession session = req.getSession();
    SalesCart cart = getSalesCart(req);
    String itemID = req.getParameter("itemID");
    logCon(req.getSession().getId() + ": in buyMenShoes() buying: " + itemID);
    try {
      cart.addItemToCart(itemID);
            session.setAttribute("message", cart.getItemDescription(itemID) + " was added to the shopping cart.");
      displayWebPage(req, res, "kiosk/menShoes.jsp");
    }
    catch (ItemNotFoundException infe) {
      errorHandler(infe, infe.getMessage(), req, res, "kiosk/menShoes.jsp");
    }
    catch (BusinessRuleException bre) {
      errorHandler(bre, bre.getMessage(), req, res, "kiosk/menShoes.jsp");
    }

  }

  /**
   * Its page, menSuits.jsp, is also where performTask, goToRegister, newCustomer and
   * parkTransaction send the shopper back to.
   */
  private void buyMenSuit(HttpServletRequest req, HttpServletResponse res) {
    HttpSession session = req.getSession();
    SalesCart cart = getSalesCart(req);
    String itemID = req.getParameter("itemID");
    logCon(req.getSession().getId() + ": in buyMenSuit() buying: " + itemID);
    try {
      cart.addItemToCart(itemID);
      session.setAttribute("message", cart.getItemDescription(itemID) + " was added to the shopping cart.");
      displayWebPage(req, res, "kiosk/menSuits.jsp");
    }
    catch (ItemNotFoundException infe) {
      errorHandler(infe, infe.getMessage(), req, res, "kiosk/menSuits.jsp");
    }
    catch (BusinessRuleException bre) {
      errorHandler(bre, bre.getMessage(), req, res, "kiosk/menSuits.jsp");
    }

  }

  private void buyMenTies(HttpServletRequest req, HttpServletResponse res) {
    HttpSession session = req.getSession();
    SalesCart cart = getSalesCart(req);
    String itemID = req.getParameter("itemID");
    logCon(req.getSession().getId() + ": in buyMenTies() buying: " + itemID);
    try {
      cart.addItemToCart(itemID);
      session.setAttribute("message", cart.getItemDescription(itemID) + " was added to the shopping cart.");
      displayWebPage(req, res, "kiosk/menTies.jsp");
    }
    catch (ItemNotFoundException infe) {
      errorHandler(infe, infe.getMessage(), req, res, "kiosk/menTies.jsp");
    }
    catch (BusinessRuleException bre) {
      errorHandler(bre, bre.getMessage(), req, res, "kiosk/menTies.jsp");

    }

  }


  /**
   * Logs that the servlet is stopping.
   */
  public void destroy() {
    logCon(getServletConfig().getServletName() + " is stopping...");
  }


  /**
   * Redirects rather than forwards, so the browser makes a new request and request attributes are
   * lost; that is why every handler passes its text through the session attribute "message". A
   * relative url such as "kiosk/viewCart.jsp" is resolved by the container against the current
   * request URL. If the redirect throws, for instance because the response is already committed,
   * the error is only logged and nothing else is sent.
   */
  private void displayWebPage(HttpServletRequest req, HttpServletResponse res, String url) {
    try {
      res.sendRedirect(url);
    }
    catch(Exception rde) {
      fatalErrorHandler(rde, "RequestDispatcher object is not available...");
    }

  }

  /**
   * Handle the HTTP GET method by passing the request to performTask.
   */
  public void doGet(HttpServletRequest request,
      HttpServletResponse response) throws ServletException,
      IOException {
    performTask(request, response);
  }


  /**
   * Handle the HTTP POST method by passing the request to performTask.
   */
  public void doPost(HttpServletRequest request,
      HttpServletResponse response) throws ServletException,
      IOException {
    performTask(request, response);
  }
  
  /**
   * Logs only; it writes no message and sends no page, so the five-argument overload adds those
   * steps.
   */
  private void errorHandler(Exception e) {
    logCon("Error: " + e.getMessage());
  }

  /**
   * Logs the error, then shows the message on the page.
   */
  private void errorHandler(Exception e, String message, HttpServletRequest req, HttpServletResponse res, String url) {
    errorHandler(e);
    req.getSession().setAttribute("message", message);
    displayWebPage(req, res, url);
  }

  /**
   * Logs the context text and the exception message but redirects nowhere, so each caller must
   * still call displayWebPage itself, as parkTransaction and updateQuantity do after it.
   */
  private void fatalErrorHandler(Exception e, String msg) {
    logCon("KioskServlet.fatalErrorHandler was called...");
    logCon(msg);
    logCon(e.getMessage() + "\n\n");
  }


  /**
   * Replaces the session's cart with a new one whether or not one exists, which is how newCustomer
   * and a successful park start the next shopper afresh. If the constructor throws, the attribute
   * is left unchanged and the error is only logged.
   */
  private void   getNewSalesCart(HttpSession session) {
    SalesCart cart = null;
    try {
      cart = new SalesCart(defaultEmployee, defaultCustomer);
      session.setAttribute("cart", cart);
      logCon(session.getId() + ": in getNewSalesCart()");
    }
    catch (BusinessRuleException bre) {
      fatalErrorHandler(bre, "Something is wrong with configuration settings...(********");
    }
    catch (Exception e) {
      fatalErrorHandler(e, "Service is not available.....**************");
    }
  }

  /**
   * Creates the cart lazily: the first request of a session finds no "cart" attribute and stores a
   * new one, and later requests reuse it. If the constructor throws, nothing is stored, the error
   * is logged and null is returned.
   */
  private SalesCart getSalesCart(HttpServletRequest req) {
    HttpSession session = req.getSession();
    SalesCart cart = (SalesCart)session.getAttribute("cart");
    if (cart == null) {
      try {
        cart = new SalesCart(defaultEmployee, defaultCustomer);
        session.setAttribute("cart", cart);
        logCon(session.getId() + ": new SalesCart created");
      }
      catch (BusinessRuleException bre) {
        fatalErrorHandler(bre, "Something is wrong with configuration settings...(********");
      }
      catch (Exception e) {
        fatalErrorHandler(e, "Service is not available.....**************");
      }
    }
    return cart;
  }


  /**
   * Get Servlet information
   */
  public java.lang.String getServletInfo() {
    return "Copyright Acme Retail, Inc" + "\n";
  }

  /**
   * An empty cart is refused and the shopper goes back to the suits page with EMPTY_TRANSACTION; a
   * cart with line items goes to the register page, with NO_MESSAGE replacing any earlier text.
   */
  private void goToRegister(HttpServletRequest req, HttpServletResponse res) {
    HttpSession session = req.getSession();
    SalesCart cart = getSalesCart(req);
    logCon(req.getSession().getId() + ": in goToRegister()");
    if (cart.getNumberOfLineItems() != 0) {
      session.setAttribute("message", MessageKiosk.NO_MESSAGE);
      displayWebPage(req, res, "kiosk/goToRegister.jsp");
    }
    else {
      session.setAttribute("message", MessageKiosk.EMPTY_TRANSACTION);
      displayWebPage(req, res, "kiosk/menSuits.jsp");
    }
  }

  /**
 * Lifecycle method that the servlet runner uses to prepare for a servlet to be
 * taken into service.
 */
  public void init() {
    logCon(getServletConfig().getServletName() + " is starting...");
    // Both lookups cast to the CMS types, so a global object of another type throws
    // ClassCastException. A missing key gives null, which does not stop startup.
    defaultEmployee = (CMSEmployee) BrowserManager.
        getInstance().getGlobalObject("DEFAULT_EMPLOYEE");
    defaultCustomer = (CMSCustomer) BrowserManager.
        getInstance().getGlobalObject("DEFAULT_CUSTOMER");
    // A missing default is printed to standard output only, not sent through logCon; getId is
    // called only when the object is present.
    if (defaultEmployee == null) {
      System.out.println("DEFAULT_EMPLOYEE key not found...");
    }
    else {
      logCon(getServletConfig().getServletName() + " default Employee is: "
          + defaultEmployee.getId());
    }
    if (defaultCustomer == null) {
      System.out.println("DEFAULT_CUSTOMER key not found...");
    }
    else {
      logCon(getServletConfig().getServletName() + " default Customer is: "
          + defaultCustomer.getId());
    }
  }

  /**
   * Every log line goes to both standard output and the current LoggingServices logger.
   */
  private void logCon(String msg) {
    System.out.println(msg);
    LoggingServices.getCurrent().logMsg(msg);
  }

  /**
   * Discards the current cart by replacing it, even if it still has items, then welcomes the
   * shopper on the suits page.
   */
  private void newCustomer(HttpServletRequest req, HttpServletResponse res){
    HttpSession session = req.getSession();
    logCon(session.getId() + ": in newCustomer()");
    getNewSalesCart(session);
    session.setAttribute("message", MessageKiosk.NEW_CUSTOMER);
    displayWebPage(req, res, "kiosk/menSuits.jsp");
  }

  /**
   * Parks the cart for the register after two checks: an empty cart is refused, then a missing or
   * empty customerInfo parameter sends the shopper back to the register page, and only then is the
   * cart handed over.
   */
  private void parkTransaction(HttpServletRequest req, HttpServletResponse res) {
    boolean success = false;
    HttpSession session = req.getSession();
    SalesCart cart = getSalesCart(req);
    logCon(req.getSession().getId() + ": in parkTransaction()");
    //check for items in the cart
    if (cart.getNumberOfLineItems() == 0) {
      session.setAttribute("message", MessageKiosk.EMPTY_TRANSACTION);
      displayWebPage(req, res, "kiosk/menSuits.jsp");
    }
    else {
      String customerInfo = req.getParameter("customerInfo");
      //customerInfo is a required field!
      if (customerInfo == null || customerInfo.length() == 0) {
        session.setAttribute("message", MessageKiosk.CUSTOMER_INFO_FAILED);
        displayWebPage(req, res, "kiosk/goToRegister.jsp");
      }
      else {
        try {
          // The text is prefixed with a label, e.g. customerInfo "blue coat" becomes "Kiosk: blue
          // coat"; a true result means the cart was parked.
          success = cart.goToRegister("Kiosk: " + customerInfo);
          if (success == true) {
            // The parked cart is replaced at once, so later adds in this session go to a new cart.
            getNewSalesCart(session);
            session.setAttribute("message", MessageKiosk.SUCCESS);
            displayWebPage(req, res, "kiosk/menSuits.jsp");
          }
          else {
            session.setAttribute("message", MessageKiosk.SUSPEND_FAILED);
            // A false result is logged as a fatal error, but the shopper still gets the suits page
            // with SUSPEND_FAILED.
            fatalErrorHandler(new Exception("Could not park shopping cart."), "Notify administrator.");
            displayWebPage(req, res, "kiosk/menSuits.jsp");
          }
        }
        catch (Exception e) {
          // A cart that could not be parked is reported like a failed park.
          errorHandler(e, MessageKiosk.SUSPEND_FAILED, req, res, "kiosk/menSuits.jsp");
        }
      }
    }
  }

  /**
   * Main processing method for both the doGet and doPost methods.
   * @param request a <code>HttpServletRequest</code> object that
   *                encapsulates the request to the servlet
   * @param response a <code>HttpServletResponse</code> object that
   *                encapsulates the response from the servlet */
  public void performTask(
      HttpServletRequest request, HttpServletResponse response) {
    // getSession(true) creates the session up front, so every handler's later getSession call sees
    // the same one.
    try {
      logCon(request.
             getSession(true).getId() + ": in performTask()");
      //Get parameter
      int command = Integer.parseInt(request.getParameter("command"));
      // A missing or non-numeric command makes parseInt throw NumberFormatException before this
      // switch; like an unknown value in the default case, it reaches the catch below and its
      // message is shown on the suits page. The CommandKiosk labels must be distinct compile-time
      // int constants for this switch to compile.
      switch (command) {

        case CommandKiosk.BUY_MEN_SUIT:

          buyMenSuit(request, response);
          break;
        case CommandKiosk.BUY_MEN_PANTS:
          buyMenPants(request, response);
          break;
        case CommandKiosk.BUY_MEN_TIES:
          buyMenTies(request, response);
          break;
        case CommandKiosk.BUY_MEN_SHOES:
          buyMenShoes(request, response);
          break;
        case CommandKiosk.BUY_MEN_ACCESSORIES:
          buyMenAccessories(request, response);
          break;
        case CommandKiosk.GO_TO_REGISTER:
          goToRegister(request, response);
          break;
        case CommandKiosk.NEW_CUSTOMER:
          newCustomer(request, response);
          break;
        case CommandKiosk.VIEW_CART:
          viewCart(request, response);
          break;
        case CommandKiosk.UPDATE_QUANTITY:
          updateQuantity(request, response);
          break;
        case CommandKiosk.PARK_CUSTOMER:
          parkTransaction(request, response);
          break;
        default:
          throw new Exception(command + ": command is unknown *******");

      }
    }
    catch (Exception e) {
      errorHandler(e, e.getMessage(), request, response, "kiosk/menSuits.jsp");
    }
  }

  /**
   * Only redirects; it neither reads the cart nor sets a message, so whatever text is already in
   * the session is left for the page.
   */
  private void viewCart(HttpServletRequest req, HttpServletResponse res) {
    logCon(req.getSession().getId() + ": in viewCart()");
    displayWebPage(req, res, "kiosk/viewCart.jsp");
  }

  /**
   * Reads quantity and takes one of four paths, each ending on the cart page: a non-numeric or
   * missing value (parseInt(null) also throws NumberFormatException) gives NON_NUMERIC_QUANTITY,
   * below zero gives NEGATIVE_QUANTITY, zero removes the item, and anything above zero sets the
   * new quantity; "abc", "-1", "0" and "3" take those paths in that order.
   */
  private void updateQuantity(HttpServletRequest req, HttpServletResponse res) {

    HttpSession session = req.getSession();
    logCon(session.getId() + ": new SalesCart created");

    String itemID = req.getParameter("itemID");
    String quantityS = req.getParameter("quantity");
    int quantity = 0;

    try {
      quantity = Integer.parseInt(quantityS);
    }
    catch (NumberFormatException nfe) {
      session.setAttribute("message",MessageKiosk.NON_NUMERIC_QUANTITY);
        displayWebPage(req, res, "kiosk/viewCart.jsp");
        return;
    }

    if (quantity < 0) {
      session.setAttribute("message",MessageKiosk.NEGATIVE_QUANTITY);
      displayWebPage(req, res, "kiosk/viewCart.jsp");
      return;
    }
    else if (quantity == 0) {
      // The success text is set first and replaced by the rule's message if the removal is
      // refused, or by a failure text if it fails.
      session.setAttribute("message", itemID + " was removed.");
      // The cart is read straight from the session, not through getSalesCart, so no new cart is
      // created here.
      SalesCart cart = (SalesCart)session.getAttribute("cart");
      try {
        cart.removeItem(itemID);
      }
      catch (BusinessRuleException bre) {
        session.setAttribute("message", bre.getMessage());
      }
      catch (Exception e) {
        session.setAttribute("message", itemID + " could not be removed.");
        fatalErrorHandler(e, "Item could not be removed." );
      }
      displayWebPage(req, res, "kiosk/viewCart.jsp");
      return;
    }
    else {
      // Same message order as the zero branch: the success text goes first and is overwritten if
      // the update is refused or fails.
      session.setAttribute("message", itemID + " quantity was updated.");
      SalesCart cart = (SalesCart)session.getAttribute("cart");
      try {
        cart.updateItemQuantity(itemID, quantity);
      }
      catch (BusinessRuleException bre) {
        session.setAttribute("message", bre.getMessage());
      }
      catch (Exception e) {
        session.setAttribute("message", itemID + " quantity could not be updated.");
        fatalErrorHandler(e, "Item could not be removed." );
      }
      displayWebPage(req, res, "kiosk/viewCart.jsp");
    }



 

   
  }

}
