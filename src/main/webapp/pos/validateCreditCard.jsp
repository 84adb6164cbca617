<%@ page import="com.zentelio.ec.servlets.*, com.zentelio.ec.payment.CreditCardBldr" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE);
   CreditCardBldr card = state == null ? null : (CreditCardBldr) state.getElement(State.CREDIT_CARD); %>
<html><head><title>POS - Validate Credit Card</title></head><body>
<h2>Validate the card</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/POS">
  Amount: <input type="text" name="<%= Form.AMOUNT %>"><br>
  Last four digits: <input type="text" name="<%= Form.LAST_FOUR %>"><br>
  Expiry (MMYY): <input type="text" name="<%= Form.EXPIRATION_DATE %>"><br>
<% if (card != null && card.isAmex()) { %>
  CID: <input type="text" name="<%= Form.CID %>"><br>
<% } %>
  <button name="command" value="<%= Command.PROCESS_CREDIT_CARD %>">OK</button>
</form>
</body></html>
