<%@ page import="com.zentelio.ec.servlets.*, com.zentelio.cs.item.CMSItem" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE);
   CMSItem item = state == null ? null : (CMSItem) state.getElement(State.ITEM); %>
<html><head><title>Lookup - Item</title></head><body>
<h2>Item lookup</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<form method="post" action="<%= request.getContextPath() %>/Lookup">
  Item: <input type="text" name="<%= Form.ITEM %>">
  <button name="command" value="<%= Command.FIND_LOOKUP_ITEM %>">Find</button>
</form>
<% if (item != null) { %>
<p>Item: <%= item.getId() %><br>Description: <%= item.getDescription() %><br>Price: <%= item.getRetailPrice().formattedStringValue() %></p>
<% } %>
<p><a href="<%= request.getContextPath() %>/lookup/index.jsp">Lookup</a></p>
</body></html>
