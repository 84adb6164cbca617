<%@ page import="com.zentelio.ec.servlets.*, com.zentelio.ec.util.OperatorCart, com.zentelio.cr.pos.POSLineItem" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE);
   OperatorCart cart = state == null ? null : state.getOperatorCart();
   String pos = request.getContextPath() + "/POS"; %>
<html><head><title>POS - Items</title></head><body>
<h2>Items</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<% if (cart != null && cart.getTxn().getCustomer() != null) { %><p>Customer: <%= cart.getCustomerName() %></p><% } %>
<form method="post" action="<%= pos %>">
  Item: <input type="text" name="<%= Form.ITEM %>">
  <button name="command" value="<%= Command.ADD_ITEM %>">Add</button>
</form>
<% if (cart != null) {
     POSLineItem[] items = cart.getContents(); %>
<table>
<% for (int i = 0; i < items.length; i++) { %>
  <tr><td><%= items[i].getItem().getDescription() %></td>
    <td><form method="post" action="<%= pos %>"><input type="hidden" name="<%= Form.INDEX %>" value="<%= i %>">
      <input type="text" size="3" name="<%= Form.QUANTITY %>" value="<%= items[i].getQuantity() %>">
      <button name="command" value="<%= Command.QUANTITY_CHANGED %>">Qty</button></form></td>
    <td><form method="post" action="<%= pos %>"><input type="hidden" name="<%= Form.INDEX %>" value="<%= i %>">
      <input type="text" size="8" name="<%= Form.UNIT_PRICE %>" value="<%= items[i].getUnitPrice().formattedStringValue() %>">
      <button name="command" value="<%= Command.UNIT_PRICE_CHANGED %>">Price</button></form></td></tr>
<% } %>
</table>
<p>Subtotal: <%= cart.getSubTotal() %><br>Tax: <%= cart.getTaxDue() %><br>Total: <%= cart.getTotalDue() %></p>
<% } %>
<form method="post" action="<%= pos %>">
  <button name="command" value="<%= Command.SUSPEND %>">Suspend</button>
  <button name="command" value="<%= Command.PAYMENT %>">Payment</button>
</form>
</body></html>
