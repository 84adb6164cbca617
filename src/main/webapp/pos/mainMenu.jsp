<%@ page import="com.zentelio.ec.servlets.*" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE); %>
<html><head><title>POS - Main Menu</title></head><body>
<h2>Main Menu</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<p>Operator: <%= state == null ? "" : state.getElement(State.OPERATOR_NAME) %></p>
<form method="post" action="<%= request.getContextPath() %>/POS">
  <button name="command" value="<%= Command.START_POS %>">Start POS</button>
  <button name="command" value="<%= Command.HOME %>">Log out</button>
</form>
<p><a href="<%= request.getContextPath() %>/lookup/index.jsp">Lookup</a></p>
</body></html>
