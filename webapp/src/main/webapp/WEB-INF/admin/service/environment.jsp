<%@ page contentType="text/html; charset=UTF-8" %>
<h2>Engine motion</h2>
<p>Current: <%= request.getAttribute("engineMotionType") %></p>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="E151">
  <label>Engine motion <input name="engineMotionType" value="<%= request.getAttribute("engineMotionType") %>"></label>
  <button type="submit">Change</button>
</form>
