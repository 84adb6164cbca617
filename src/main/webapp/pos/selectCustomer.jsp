<%@ page import="com.zentelio.ec.servlets.*, com.zentelio.cr.customer.Customer" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE);
   Customer[] customers = state == null ? null : (Customer[]) state.getElement(State.CUSTOMERS); %>
<html><head><title>POS - Select Customer</title></head><body>
<h2>Select Customer</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<ul>
<% for (int i = 0; customers != null && i < customers.length; i++) { %>
  <li><a href="<%= request.getContextPath() %>/POS?command=<%= Command.SALE %>&amp;<%= Form.INDEX %>=<%= i %>"><%= customers[i].getFirstName() %> <%= customers[i].getLastName() %></a></li>
<% } %>
</ul>
<form method="post" action="<%= request.getContextPath() %>/POS">
  <button name="command" value="<%= Command.NEW_CUSTOMER %>">New Customer</button>
</form>
</body></html>
