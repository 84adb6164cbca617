<%@ page import="com.zentelio.ec.servlets.*" %>
<html><head><title>POS - Login</title></head><body>
<h2>POS Login</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/POS">
  Operator ID: <input type="text" name="<%= Form.OPERATOR %>">
  <button name="command" value="<%= Command.LOGIN %>">Login</button>
</form>
</body></html>
