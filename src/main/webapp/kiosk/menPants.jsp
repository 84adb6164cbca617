<html><head><title>Kiosk - Pants</title></head><body>
<h2>Men's Pants</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<%@ include file="/WEB-INF/kioskNav.jspf" %>
<ul>
  <li>Khaki Dress Pants 79.50 <a href="<%= kiosk %>?command=2&amp;itemID=20000001">Buy</a></li>
  <li>Grey Flannel Trousers 95.00 <a href="<%= kiosk %>?command=2&amp;itemID=20000002">Buy</a></li>
</ul>
</body></html>
