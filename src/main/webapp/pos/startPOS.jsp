<%@ page import="com.zentelio.ec.servlets.*" %>
<html><head><title>POS - Start</title></head><body>
<h2>Start POS</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/POS">
  Customer phone: <input type="text" name="<%= Form.CUSTOMER_PHONE %>">
  <button name="command" value="<%= Command.SELECT_CUSTOMER %>">Find customer</button>
  <button name="command" value="<%= Command.SALE_EXPRESS %>">Express Sale</button>
  <button name="command" value="<%= Command.NEW_CUSTOMER %>">New Customer</button>
</form>
</body></html>
