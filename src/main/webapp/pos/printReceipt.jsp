<%@ page import="com.zentelio.ec.servlets.*" %>
<% SessionState state = (SessionState) session.getAttribute(State.STATE_ENGINE); %>
<html><head><title>POS - Receipt</title></head><body>
<h2>Receipt</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<pre><%= state == null || state.getElement(State.RECEIPT) == null ? "" : state.getElement(State.RECEIPT) %></pre>
<p><a href="<%= request.getContextPath() %>/pos/mainMenu.jsp">Main menu</a></p>
</body></html>
