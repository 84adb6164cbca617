/*
 * Front-controller servlet: GET and POST both go to performTask, which sends a session created by
 * this request to the login page and otherwise instantiates the CommandProcessor class named by
 * the "command" parameter and calls its init with the context, request, response and session.
 * Every failure ends on WebPage.LOGIN with an explanation in the session's "message" attribute,
 * which getSession resets to "NO_MESSAGE" on each call.
 */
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
 * POS web app
 */
public class POS extends HttpServlet {

    /**
     * getSession must run before the notice is stored, because it overwrites "message" with
     * "NO_MESSAGE".
     */
    public void backendServicesAreDown(HttpServletRequest request, HttpServletResponse response) {
        HttpSession session = getSession(request, response);
        logCon(session.getId() + " in backendServicesAreDown()...");

        session.setAttribute("message", "The back-end services are currently down.   Will attempt to restart the services shortly.   Try again...");
        displayWebPage(request, response, WebPage.LOGIN);
    }

    public void destroy() {
        logCon(getServletName() + ".destroy() called...");
    }

    /**
     * Any exception from forwarding, including a null dispatcher for an unknown path, is only
     * logged, so the caller cannot tell that the page was not shown.
     */
    protected void displayWebPage(HttpServletRequest request, HttpServletResponse response, String fileName) {
        RequestDispatcher dispatcher = getServletContext().getRequestDispatcher(fileName);
        try {
            dispatcher.forward(request, response);
        } catch (Exception e) {
            logCon("Problem with request dispatcher...\n" + e.getMessage());
        }
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        performTask(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        performTask(request, response);
    }

    public String getServletInfo() {
        return "POS Servlet, copyright: Sample Vendor Co.";
    }

    public HttpSession getSession(HttpServletRequest request, HttpServletResponse response) {
        HttpSession session = request.getSession(true);
        session.setAttribute("message", "NO_MESSAGE");
        return session;
    }

    public void init() {
        logCon(getServletName() + ".init() called...");
    }



    /**
     * True only when the session was created by this request, in which case the timeout notice is
     * stored; an existing session is left unchanged.
     */
    private boolean isSessionNew(HttpServletRequest request, HttpServletResponse response) {
        HttpSession session = request.getSession(true);
        if(session.isNew()) {
            request.getSession().setAttribute("message", "Your session timed-out or the server restarted. Please log in again.");
            logCon(getServletConfig().getServletName() + ":" + session.getId() + ": in starting a new session.");
            logCon(getServletConfig().getServletName() + ":" + session.getId() + ": is starting a new session.");
            logCon("remote address: " + request.getRemoteAddr());
            logCon("requested URI: " + request.getRequestURI());
            return true;
        }
        return false;
    }

    protected void logCon(String message) {
        System.out.println(message);
        LoggingServices.getCurrent().logMsg(message);
    }

    /**
     * Instantiates the command processor class named by the "command" request parameter
     * and hands the request over to it.
     */
    private void performTask(HttpServletRequest request, HttpServletResponse response) {
        if (isSessionNew(request, response)) {
            displayWebPage(request, response, WebPage.LOGIN);
            return;
        }
        try {
            HttpSession session = getSession(request, response);
            // A missing parameter gives null, and Class.forName then throws, which the catch below
            // turns into the unexpected-error login page.
            String command = request.getParameter("command");
            // Drops the "NO_MESSAGE" placeholder that getSession just stored, leaving "message"
            // unset for the command.
            session.removeAttribute("message");

            // only command processors may be loaded and instantiated
            Class commandClass = Class.forName(command, false, POS.class.getClassLoader());
            // The class was loaded with initialize=false, so its static initializers run only if
            // it passes this check and is instantiated.
            if (!CommandProcessor.class.isAssignableFrom(commandClass)) {
                throw new ClassCastException(command);
            }
            // Needs an accessible no-argument constructor; the servlet keeps no reference to the
            // processor after init returns.
            Object commandObject = commandClass.newInstance();

            ((CommandProcessor) commandObject).init(getServletContext(), request, response, session);
        } catch (Exception e) {
            // Any failure ends here and sends the user to login with the unexpected-error message.
            logCon("Unknown error in POS: " + e.getMessage());
            request.getSession().setAttribute("message", Message.UNEXPECTED_ERROR);
            displayWebPage(request, response, WebPage.LOGIN);
        }
    }
}
