<%@ page import="com.zentelio.ec.servlets.*" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE);
   String[] reasons = state == null ? null : (String[]) state.getElement(State.REASONS); %>
<html><head><title>POS - Price Override Reason</title></head><body>
<h2>Reason for the price change</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/POS">
<% for (int i = 0; reasons != null && i < reasons.length; i++) { %>
  <label><input type="radio" name="<%= Form.REASON %>" value="<%= reasons[i] %>"><%= reasons[i] %></label><br>
<% } %>
  <button name="command" value="<%= Command.PRICE_CHANGE_REASON %>">OK</button>
</form>
</body></html>
