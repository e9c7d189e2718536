<%@ page contentType="text/html; charset=UTF-8" %>
<h2>JNDI connection <%= request.getAttribute("dbName") == null ? "" : request.getAttribute("dbName") %></h2>
<p>Encoding: <%= request.getAttribute("encoding") == null ? "" : request.getAttribute("encoding") %></p>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="L154">
  <input type="hidden" name="dbName" value="<%= request.getAttribute("dbName") == null ? "" : request.getAttribute("dbName") %>">
  <label>JNDI name <input name="jndiName" value="<%= request.getAttribute("jndiName") == null ? "" : request.getAttribute("jndiName") %>"></label>
  <button type="submit">Save</button>
</form>
