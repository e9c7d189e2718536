<%@ page contentType="text/html; charset=UTF-8" %>
<% if (request.getAttribute("cpuCount") != null) { %>
<h2>System</h2>
<table>
<tr><th>CPUs</th><td><%= request.getAttribute("cpuCount") %></td></tr>
<tr><th>Address</th><td><%= request.getAttribute("ipAddress") %></td></tr>
<tr><th>Server</th><td><%= request.getAttribute("serverInfo") %></td></tr>
<tr><th>Path</th><td><%= request.getAttribute("realPath") %></td></tr>
</table>
<% } %>
<% if (request.getAttribute("engineMotionType") != null) { %>
<h2>Engine motion</h2>
<p>Current: <%= request.getAttribute("engineMotionType") %></p>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="E151">
  <label>Engine motion <input name="engineMotionType" value="<%= request.getAttribute("engineMotionType") %>"></label>
  <button type="submit">Change</button>
</form>
<% } %>
