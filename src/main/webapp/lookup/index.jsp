<%@ page import="com.zentelio.ec.servlets.*" %>
<html><head><title>Lookup</title></head><body>
<h2>Lookup</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/Lookup">
  <button name="command" value="<%= Command.LOOKUP_ITEM %>">Item lookup</button>
  <button name="command" value="<%= Command.LOOKUP_CUSTOMER %>">Customer lookup</button>
</form>
</body></html>
