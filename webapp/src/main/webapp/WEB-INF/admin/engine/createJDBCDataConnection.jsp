<%@ page contentType="text/html; charset=UTF-8" %>
<h2>New JDBC connection</h2>
<% if ("false".equals(request.getParameter("Create"))) { %><p class="error">A connection of this name exists.</p><% } %>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="L52">
  <label>Name <input name="dbName" value="<%= request.getAttribute("dbName") == null ? "" : request.getAttribute("dbName") %>"></label>
  <label>Database <select name="dataConnectionType"><option>MySQL</option><option>Oracle</option><option>SQL_Server</option><option>Tibero</option><option>DB2</option><option>Sybase</option><option>UserCustom</option></select></label>
  <label>Driver class (UserCustom) <input name="driver" value="<%= request.getAttribute("driver") == null ? "" : request.getAttribute("driver") %>"></label>
  <label>Version <input name="version" value="<%= request.getAttribute("version") == null ? "" : request.getAttribute("version") %>"></label>
  <label>URL <input name="url" value="<%= request.getAttribute("url") == null ? "" : request.getAttribute("url") %>"></label>
  <label>User <input name="user" value="<%= request.getAttribute("user") == null ? "" : request.getAttribute("user") %>"></label>
  <label>Password <input type="password" name="password" value="<%= request.getAttribute("password") == null ? "" : request.getAttribute("password") %>"></label>
  <label>Encoding <input name="encoding" value="<%= request.getAttribute("encoding") == null ? "" : request.getAttribute("encoding") %>"></label>
  <label><input type="checkbox" name="encrypt" value="ON"> store encrypted</label>
  <button type="submit">Create</button>
</form>
