<html><head><title>Kiosk - Ties</title></head><body>
<h2>Men's Ties</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<%@ include file="/WEB-INF/kioskNav.jspf" %>
<ul>
  <li>Silk Repp Tie 45.00 <a href="<%= kiosk %>?command=3&amp;itemID=30000001">Buy</a></li>
  <li>Paisley Silk Tie 49.00 <a href="<%= kiosk %>?command=3&amp;itemID=30000002">Buy</a></li>
</ul>
</body></html>
