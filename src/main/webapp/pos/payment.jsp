<%@ page import="com.zentelio.ec.servlets.*, com.zentelio.ec.util.OperatorCart, com.zentelio.cr.payment.Payment" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE);
   OperatorCart cart = state == null ? null : state.getOperatorCart();
   Object[] approvalCodes = state == null ? null : (Object[]) state.getElement(State.APPROVAL_CODE);
   String pos = request.getContextPath() + "/POS"; %>
<html><head><title>POS - Payment</title></head><body>
<h2>Payment</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<% if (cart != null) {
     Payment[] payments = cart.getPayments(); %>
<p>Total: <%= cart.getTotalDue() %><br>Paid: <%= cart.getTotalPaymentAmount() %><br>Due: <%= cart.getTotalPaymentDue() %></p>
<table>
<% for (int i = 0; i < payments.length; i++) { %>
  <tr><td><%= payments[i].getClass().getSimpleName() %></td><td><%= payments[i].getAmount().formattedStringValue() %></td>
    <td><%= approvalCodes != null && i < approvalCodes.length && approvalCodes[i] != null ? approvalCodes[i] : "" %></td>
    <td><a href="<%= pos %>?command=<%= Command.REMOVE_PAYMENT %>&amp;<%= Form.INDEX %>=<%= i %>">Remove</a></td></tr>
<% } %>
</table>
<% } %>
<form method="post" action="<%= pos %>">
  <button name="command" value="<%= Command.CREDIT_CARD %>">Credit Card</button>
  <button name="command" value="<%= Command.GIFT_CERTIFICATE %>">Gift Certificate</button>
  <button name="command" value="<%= Command.CREDIT_MEMO %>">Credit Memo</button>
  <button name="command" value="<%= Command.AUTHORIZE %>">Authorize</button>
<% if (cart != null && cart.getReadyToPost() && cart.hasEnoughPayments()) { %>
  <button name="command" value="<%= Command.POST %>">Post</button>
<% } %>
  <button name="command" value="<%= Command.RETURN_TO_ADD_ITEM %>">Back to items</button>
</form>
</body></html>
