<%@ page import="com.zentelio.ec.servlets.*, com.zentelio.cr.customer.Customer" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE);
   Customer[] customers = state == null ? null : (Customer[]) state.getElement(State.CUSTOMERS); %>
<html><head><title>Lookup - Customer</title></head><body>
<h2>Customer lookup</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/Lookup">
  Customer phone: <input type="text" name="<%= Form.CUSTOMER_PHONE %>">
  <button name="command" value="<%= Command.FIND_LOOKUP_CUSTOMER %>">Find</button>
</form>
<ul>
<% for (int i = 0; customers != null && i < customers.length; i++) { %>
  <li><a href="<%= request.getContextPath() %>/Lookup?command=<%= Command.SELECT_TRANS_OR_INFO %>&amp;<%= Form.INDEX %>=<%= i %>"><%= customers[i].getFirstName() %> <%= customers[i].getLastName() %></a></li>
<% } %>
</ul>
<p><a href="<%= request.getContextPath() %>/lookup/index.jsp">Lookup</a></p>
</body></html>
