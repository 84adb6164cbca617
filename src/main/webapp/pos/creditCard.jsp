<%@ page import="com.zentelio.ec.servlets.*" %>
<html><head><title>POS - Credit Card</title></head><body>
<h2>Swipe the card</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/POS">
  <textarea name="<%= Form.CREDIT_CARD %>" rows="3" cols="40"></textarea><br>
  <button name="command" value="<%= Command.ADD_CREDIT_CARD_PAYMENT %>">OK</button>
</form>
</body></html>
