<html><head><title>Kiosk - Accessories</title></head><body>
<h2>Men's Accessories</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<%@ include file="/WEB-INF/kioskNav.jspf" %>
<ul>
  <li>Leather Belt 55.00 <a href="<%= kiosk %>?command=5&amp;itemID=50000001">Buy</a></li>
  <li>Silver Cufflinks 75.00 <a href="<%= kiosk %>?command=5&amp;itemID=50000002">Buy</a></li>
</ul>
</body></html>
