<%@ page import="com.zentelio.ec.servlets.*" %>
<html><head><title>POS - Suspend</title></head><body>
<h2>Suspend</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/POS">
  Comment: <input type="text" name="<%= Form.COMMENT %>">
  <button name="command" value="<%= Command.COMMENT %>">Suspend</button>
</form>
</body></html>
