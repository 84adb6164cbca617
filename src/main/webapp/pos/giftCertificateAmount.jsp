<%@ page import="com.zentelio.ec.servlets.*, com.zentelio.cr.payment.GiftCert" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE);
   GiftCert giftCert = state == null ? null : (GiftCert) state.getElement(State.GIFT_CERTIFICATE); %>
<html><head><title>POS - Gift Certificate Amount</title></head><body>
<h2>Gift Certificate Amount</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<% if (giftCert != null) { %><p>Balance: <%= giftCert.getRemainingBalance().formattedStringValue() %></p><% } %>
<form method="post" action="<%= request.getContextPath() %>/POS">
  Amount: <input type="text" name="<%= Form.GIFT_CERTIFICATE_AMOUNT %>">
  <button name="command" value="<%= Command.ADD_GIFT_CERTIFICATE_AMOUNT %>">OK</button>
</form>
</body></html>
