<html><head><title>Kiosk - Suits</title></head><body>
<h2>Men's Suits</h2>
<%@ include file="/WEB-INF/message.jspf" %>
<%@ include file="/WEB-INF/kioskNav.jspf" %>
<% String[][] suits = {{"10000001", "Navy Wool Suit", "495.00"}, {"10000002", "Charcoal Pinstripe Suit", "550.00"}};
   for (String[] suit : suits) { %>
<form method="post" action="<%= kiosk %>">
  <input type="hidden" name="command" value="1"><input type="hidden" name="itemID" value="<%= suit[0] %>">
  <%= suit[1] %> <%= suit[2] %>
  Size <select name="size"><option>38</option><option>40</option><option>42</option><option>44</option><option>46</option></select>
  <select name="suitSize"><option>Short</option><option>Regular</option><option>Long</option></select>
  <button>Buy</button>
</form>
<% } %>
</body></html>
