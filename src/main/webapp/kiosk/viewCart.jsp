<%@ page import="com.zentelio.ec.util.SalesCart, com.zentelio.cr.pos.POSLineItem" %>
<% SalesCart cart = (SalesCart) session.getAttribute("cart"); %>
<html><head><title>Kiosk - Cart</title></head><body>
<h2>Your shopping cart</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<%@ include file="/WEB-INF/kioskNav.jspf" %>
<% if (cart != null) { %>
<table>
<% for (POSLineItem line : cart.getContents()) { %>
  <tr><td><%= line.getItem().getDescription() %></td>
    <td><form method="post" action="<%= kiosk %>"><input type="hidden" name="command" value="9">
      <input type="hidden" name="itemID" value="<%= line.getItem().getId() %>">
      <input type="text" size="3" name="quantity" value="<%= line.getQuantity() %>"> <button>Update</button></form></td></tr>
<% } %>
</table>
<p>Subtotal: <%= cart.getSubTotal() %></p>
<% } %>
</body></html>
