<%@ page import="com.zentelio.ec.servlets.*" %>
<html><head><title>Lookup - Transaction</title></head><body>
<h2>Transaction</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<table><%= session.getAttribute(Message.DISPLAY_TRANSACTION_INFO) == null ? "" : session.getAttribute(Message.DISPLAY_TRANSACTION_INFO) %></table>
<form method="post" action="<%= request.getContextPath() %>/Lookup">
  <button name="command" value="<%= Command.DISPLAY_TXN_HISTORY %>">Back</button>
</form>
</body></html>
