<%@ page contentType="text/html; charset=UTF-8" %>
<h2>JDBC connection <%= request.getAttribute("dbName") == null ? "" : request.getAttribute("dbName") %></h2>
<p>Database: <%= request.getAttribute("jdbcType") == null ? "" : request.getAttribute("jdbcType") %> <%= request.getAttribute("version") == null ? "" : request.getAttribute("version") %>, driver <%= request.getAttribute("driver") == null ? "" : request.getAttribute("driver") %>, encoding <%= request.getAttribute("encoding") == null ? "" : request.getAttribute("encoding") %></p>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="L153">
  <input type="hidden" name="dbName" value="<%= request.getAttribute("dbName") == null ? "" : request.getAttribute("dbName") %>">
  <label>URL <input name="url" value="<%= request.getAttribute("url") == null ? "" : request.getAttribute("url") %>"></label>
  <label>User <input name="user" value="<%= request.getAttribute("user") == null ? "" : request.getAttribute("user") %>"></label>
  <label>Password <input type="password" name="password" value="<%= request.getAttribute("password") == null ? "" : request.getAttribute("password") %>"></label>
  <label><input type="checkbox" name="encrypt" value="ON"> store encrypted</label>
  <button type="submit">Save</button>
</form>
