/*
 * Suspends the current cart to a register with an operator comment. The comment needs at least
 * three characters once trimmed, and it is prefixed with the session's "operatorName" and "
 * helped: " before being passed to the cart's goToRegister. Both a true and a false result return
 * to the index page, false with a message; exceptions go to the error handler.
 */
package com.zentelio.ec.beans;

import com.zentelio.ec.servlets.CommandProcessor;
import com.zentelio.ec.servlets.SessionState;
import com.zentelio.ec.util.OperatorCart;

public final class CommentForSuspend extends CommandProcessor {

    protected void process() {
        logCon(session.getId() + ": in CommentForSuspend()");
        String comment = request.getParameter("comment");
        // Example: "  ok " trims to two characters and is refused.
        if (comment == null || comment.trim().length() < 3) {
            session.setAttribute("message",
            "A comment is needed to suspend this transaction.");
            displayWebPage("/pos/getComment.jsp");
            return;
        }
        SessionState state = getSessionState();
        OperatorCart cart = (OperatorCart)state.getElement("cart");
        String operator = (String)state.getElement("operatorName");
        try {
            boolean result = cart.goToRegister(operator + " helped: " + comment);
            if (result)
                displayWebPage("/pos/index.jsp");
            else {
                session.setAttribute("message",
                "Unexpected error occurred.   Reset the PDA by restarting the Web Client and then try again.");
                displayWebPage("/pos/index.jsp");
            }
        } catch (Exception e) {
            errorHandler(e,
            "Unexpected error occurred.   Reset the PDA by restarting the Web Client and then try again.");
        }
    }
}
