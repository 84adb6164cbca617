<%@ page import="com.zentelio.ec.servlets.*" %>
<html><head><title>POS - Gift Certificate</title></head><body>
<h2>Gift Certificate</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/POS">
  Certificate ID: <input type="text" name="<%= Form.GIFT_CERTIFICATE %>">
  <button name="command" value="<%= Command.ADD_GIFT_CERTIFICATE_PAYMENT %>">OK</button>
</form>
</body></html>
