/*
 * Base for a single command's handling. init stores the servlet context, request, response and
 * session, then calls the subclass's process, so all four fields are set before process runs.
 * Subclasses show a page with displayWebPage and report failures with errorHandler. errorHandler
 * logs with the session id, puts a user message in the session, clears the per-session
 * SessionState and forwards to /pos/index.jsp.
 */
package com.zentelio.ec.servlets;

import com.zentelio.cr.logging.LoggingServices;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public abstract class CommandProcessor {
	protected ServletContext servletContext;
	protected HttpServletRequest request;
	protected HttpServletResponse response;
	protected HttpSession session; // holds the SessionState
	/**
	 * A failed forward is only logged, not rethrown, so the caller continues as if the page had
	 * been shown.
	 */
	protected void displayWebPage(String fileName) {
		// get a RequestDispatcher to access a specific resource
		RequestDispatcher dispatcher = servletContext.getRequestDispatcher(fileName);
		try {
			// send the request and response to the resource
			dispatcher.forward(request, response);
		} catch (Exception e) {
			logCon(new StringBuffer().append("Problem with request dispatcher in CommandProcessor: ")
							.append(e.getMessage()).toString());
		}
	}


	/**
	 * Uses a fixed message that tells the user to restart the Web Client. The overload below takes
	 * a caller-supplied message instead.
	 */
	protected void errorHandler(Exception e) {
		
		logCon(new StringBuffer().append(session.getId()).append(" in CommandProcessor.errorHandler(e)...").toString());
		logCon(new StringBuffer().append(session.getId()).append(" ").append(e.getMessage()).toString());
		session.setAttribute("message","Unexpected error occurred.   Reset the PDA by restarting the Web Client and then try again.");
		getSessionState().clear();
		displayWebPage("/pos/index.jsp");
	}
	protected void errorHandler(Exception e, String message) {
		
		logCon(new StringBuffer().append(session.getId()).append(" in CommandProcessor.errorHandler(e, message)...").toString());
		logCon(new StringBuffer().append(session.getId()).append(" ").append(e.getMessage()).toString());
		session.setAttribute("message", message);
		getSessionState().clear();
		displayWebPage("/pos/index.jsp");
	}
	/**
	 * Lazily creates one SessionState per session under the attribute "stateEngine"; later calls
	 * return that same object.
	 */
	protected SessionState getSessionState() {
		SessionState state = (SessionState)session.getAttribute("stateEngine");
		if (state == null) {
			state = new SessionState();
			session.setAttribute("stateEngine", state);
		}
		return state;
	}
	public void init(ServletContext servletContext, HttpServletRequest request, HttpServletResponse response, HttpSession session) {
		this.servletContext = servletContext;
		this.request = request;
		this.response = response;
		this.session = session;
		// Calling process from here means every subclass runs inside init, with the fields above
		// already assigned.
		process();
	}
	protected abstract void process();
	
	protected void logCon(String message){
		System.out.println(message);
		LoggingServices.getCurrent().logMsg(message);
		 
	}
}
