<%@ page import="com.zentelio.ec.servlets.*" %>
<html><head><title>POS - New Customer</title></head><body>
<h2>New Customer</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/POS">
  First name: <input type="text" name="<%= Form.FIRST_NAME %>"><br>
  Last name: <input type="text" name="<%= Form.LAST_NAME %>"><br>
  Email: <input type="text" name="<%= Form.EMAIL %>"><br>
  Phone type: <select name="<%= Form.PHONE_TYPE %>">
    <option><%= Form.WORK %></option><option><%= Form.HOME %></option><option><%= Form.CELL %></option>
  </select><br>
  <button name="command" value="<%= Command.ADD_NEW_CUSTOMER %>">Add Customer</button>
</form>
</body></html>
