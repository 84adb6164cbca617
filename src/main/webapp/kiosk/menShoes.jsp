<html><head><title>Kiosk - Shoes</title></head><body>
<h2>Men's Shoes</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<%@ include file="/WEB-INF/kioskNav.jspf" %>
<ul>
  <li>Black Oxford Shoes 189.00 <a href="<%= kiosk %>?command=4&amp;itemID=40000001">Buy</a></li>
  <li>Brown Leather Loafers 165.00 <a href="<%= kiosk %>?command=4&amp;itemID=40000002">Buy</a></li>
</ul>
</body></html>
