<%@ page import="com.zentelio.ec.servlets.*, com.zentelio.cs.customer.CMSCustomer" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE);
   CMSCustomer[] customers = state == null ? null : (CMSCustomer[]) state.getElement(State.CUSTOMERS);
   CMSCustomer customer = customers == null ? null : customers[Integer.parseInt((String) state.getElement(State.INDEX))]; %>
<html><head><title>Lookup - Customer Information</title></head><body>
<h2>Customer information</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<% if (customer != null) { %>
<p>Name: <%= customer.getFirstName() %> <%= customer.getLastName() %><br>Phone: <%= customer.getTelephone().getTelephoneNumber() %><br>Email: <%= customer.getEMail() %></p>
<% } %>
<form method="post" action="<%= request.getContextPath() %>/Lookup">
  <button name="command" value="<%= Command.SELECT_TRANS_OR_INFO_RETURN %>">Back</button>
</form>
</body></html>
