<html><head><title>Kiosk - Register</title></head><body>
<h2>Go to the register</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<%@ include file="/WEB-INF/kioskNav.jspf" %>
<form method="post" action="<%= kiosk %>">
  <input type="hidden" name="command" value="10">
  Your name or phone, so the register finds your cart: <input type="text" name="customerInfo">
  <button>Send my cart to the register</button>
</form>
</body></html>
