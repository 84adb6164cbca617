<%@ page import="com.zentelio.ec.servlets.*" %>
<html><head><title>Lookup - Customer</title></head><body>
<h2>Customer</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/Lookup">
  <button name="command" value="<%= Command.DISPLAY_THIS_CUSTOMER %>">Customer information</button>
  <button name="command" value="<%= Command.DISPLAY_TXN_HISTORY %>">Transaction history</button>
  <button name="command" value="<%= Command.LOOKUP_CUSTOMER %>">Customer lookup</button>
</form>
</body></html>
