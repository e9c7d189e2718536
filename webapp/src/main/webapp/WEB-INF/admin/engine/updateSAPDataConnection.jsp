<%@ page contentType="text/html; charset=UTF-8" %>
<h2>SAP connection <%= request.getAttribute("dbName") == null ? "" : request.getAttribute("dbName") %></h2>
<p>Host <%= request.getAttribute("hostName") == null ? "" : request.getAttribute("hostName") %>, system <%= request.getAttribute("systemNumber") == null ? "" : request.getAttribute("systemNumber") %>, client <%= request.getAttribute("client") == null ? "" : request.getAttribute("client") %>, group <%= request.getAttribute("group") == null ? "" : request.getAttribute("group") %>, gateway <%= request.getAttribute("gateway") == null ? "" : request.getAttribute("gateway") %>, language <%= request.getAttribute("language") == null ? "" : request.getAttribute("language") %>, encoding <%= request.getAttribute("encoding") == null ? "" : request.getAttribute("encoding") %></p>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="L155">
  <input type="hidden" name="dbName" value="<%= request.getAttribute("dbName") == null ? "" : request.getAttribute("dbName") %>">
  <label>User <input name="user" value="<%= request.getAttribute("user") == null ? "" : request.getAttribute("user") %>"></label>
  <label>Password <input type="password" name="password" value="<%= request.getAttribute("password") == null ? "" : request.getAttribute("password") %>"></label>
  <button type="submit">Save</button>
</form>
