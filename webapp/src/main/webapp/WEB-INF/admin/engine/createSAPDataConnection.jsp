<%@ page contentType="text/html; charset=UTF-8" %>
<h2>New SAP connection</h2>
<% if ("false".equals(request.getParameter("Create"))) { %><p class="error">A connection of this name exists.</p><% } %>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="L56">
  <input type="hidden" name="dataConnectionType" value="SAP">
  <label>Name <input name="dbName" value="<%= request.getAttribute("dbName") == null ? "" : request.getAttribute("dbName") %>"></label>
  <label>client <input type="text" name="client" value="<%= request.getAttribute("client") == null ? "" : request.getAttribute("client") %>"></label>
  <label>user <input type="text" name="user" value="<%= request.getAttribute("user") == null ? "" : request.getAttribute("user") %>"></label>
  <label>password <input type="password" name="password" value="<%= request.getAttribute("password") == null ? "" : request.getAttribute("password") %>"></label>
  <label>language <input type="text" name="language" value="<%= request.getAttribute("language") == null ? "" : request.getAttribute("language") %>"></label>
  <label>hostName <input type="text" name="hostName" value="<%= request.getAttribute("hostName") == null ? "" : request.getAttribute("hostName") %>"></label>
  <label>systemNumber <input type="text" name="systemNumber" value="<%= request.getAttribute("systemNumber") == null ? "" : request.getAttribute("systemNumber") %>"></label>
  <label>group <input type="text" name="group" value="<%= request.getAttribute("group") == null ? "" : request.getAttribute("group") %>"></label>
  <label>gateway <input type="text" name="gateway" value="<%= request.getAttribute("gateway") == null ? "" : request.getAttribute("gateway") %>"></label>
  <label>encoding <input type="text" name="encoding" value="<%= request.getAttribute("encoding") == null ? "" : request.getAttribute("encoding") %>"></label>
  <button type="submit">Create</button>
</form>
