package com.zentelio.ec.servlets;

import com.zentelio.cr.logging.LoggingServices;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Runs the CommandProcessor whose class name arrives in the "command" parameter. Pages are shown
 * by server-side forward, so request attributes reach the JSP.
 */
public class Lookup extends HttpServlet {



  public void backendServicesAreDown(HttpServletRequest req, HttpServletResponse res) {
    HttpSession session = getSession(req, res);
    logCon(session.getId() + " in backendServicesAreDown()...");
    // getSession has just reset the message to NO_MESSAGE; this overwrites it.
    session.setAttribute("message", Message.SERVICE_IS_DOWN);
    displayWebPage(req, res, "/pos/index.jsp");
  }
  /**
    * Forwards the request to the given resource.
    */
  protected void displayWebPage(HttpServletRequest request,
      HttpServletResponse response, String resource) {
    // The resource path is context-relative and starts with "/". A null dispatcher makes forward
    // throw, which is caught below and only logged.
    RequestDispatcher dispatcher =
        getServletContext().getRequestDispatcher(resource);

    try {
      dispatcher.forward(request, response);
    }
    catch (Exception rde) {
      logCon("Problem with request dispatcher..." + "\n" + rde.getMessage());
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
   * Get Servlet information
   */
  public java.lang.String getServletInfo() {
    return "Lookup servlet; copyright Northwind Software.";
  }

  /**
   * Returns the session, creating it if needed, with its message reset.
   */
  public HttpSession getSession(HttpServletRequest request,
                                HttpServletResponse response) {
    HttpSession session = request.getSession(true);
    // Every call resets the message, so a value from an earlier request is never shown again.
    session.setAttribute(Message.MESSAGE, Message.NO_MESSAGE);
    return session;
  }

  /**
   * Lifecycle method that the servlet runner uses to prepare for a servlet to be
   * taken into service.
   */
  public void init() {
    logCon(getServletConfig().getServletName() + " is starting...");
  }

  /**
   * Creates the session if needed, so both a first visit and a lost session count as new. Either
   * way SERVER_RESTARTED becomes the message.
   */
  private boolean isSessionNew(HttpServletRequest request) {
      HttpSession session = request.getSession(true);
      if (session.isNew()) {
          request.getSession().setAttribute(Message.MESSAGE, Message.SERVER_RESTARTED);
          logCon(getServletConfig().getServletName() + ":" + session.getId() + ": is starting a new session." );
          logCon("remote address: " + request.getRemoteAddr());
          logCon("requested URI: " + request.getRequestURI());
          return true;
      }
      return false;
  }

  protected void logCon(String msg) {
    System.out.println(msg);
    LoggingServices.getCurrent().logMsg(msg);
  }

  /**
   * Main processing method for both the doGet and doPost methods.
   * @param request a <code>HttpServletRequest</code> object that
   *                encapsulates the request to the servlet
   * @param response a <code>HttpServletResponse</code> object that
   *                encapsulates the response from the servlet */
  private void performTask(
      HttpServletRequest request, HttpServletResponse response) {
      // If the session was started, go back to the home page.
      if (isSessionNew(request)) {
          // A new session is sent home without running any command, so the restart message is what
          // the user sees.
          displayWebPage(request, response, "/lookup/index.jsp");
          return;
      }

      try {
      HttpSession session = getSession(request, response);
      //Get parameter
      String commandAsString = request.getParameter("command");
      // Together with getSession above, this leaves no message attribute at all before the
      // processor runs.
      session.removeAttribute(Message.MESSAGE);
      // load without initializing, and only instantiate command processors
      Class cls = Class.forName(commandAsString, false, getClass().getClassLoader());
      // The type check comes before newInstance, so no constructor of any other class is ever run.
      // The class needs an accessible no-argument constructor.
      if (!CommandProcessor.class.isAssignableFrom(cls)) {
        throw new ClassCastException(commandAsString + " is not a CommandProcessor");
      }
      CommandProcessor cp = (CommandProcessor)cls.newInstance();
      cp.init(getServletContext(), request, response, session);
    }
    catch (Exception e) {
      // A missing command, an unknown class or a failing processor sends the user home with the
      // unexpected-error message.
      logCon("Unknown error in POS: " + e.getMessage());
      request.getSession().setAttribute(Message.MESSAGE, Message.UNEXPECTED_ERROR);
      displayWebPage(request, response, "/lookup/index.jsp");
    }
  }

}
