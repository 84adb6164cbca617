<%@ page import="com.zentelio.ec.servlets.*, com.zentelio.cr.pos.TransactionHeader" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE);
   TransactionHeader[] headers = state == null ? null : (TransactionHeader[]) state.getElement(State.HEADERS); %>
<html><head><title>Lookup - Transaction History</title></head><body>
<h2>Transaction history</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<ul>
<% for (int i = 0; headers != null && i < headers.length; i++) { %>
  <li><a href="<%= request.getContextPath() %>/Lookup?command=<%= Command.DISPLAY_THIS_TRANSACTION %>&amp;<%= Form.TXN_INDEX %>=<%= i %>"><%= headers[i].getId() %> <%= headers[i].getTransactionType() %></a></li>
<% } %>
</ul>
<form method="post" action="<%= request.getContextPath() %>/Lookup">
  <button name="command" value="<%= Command.SELECT_TRANS_OR_INFO_RETURN %>">Back</button>
</form>
</body></html>
