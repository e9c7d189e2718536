<%@ page contentType="text/html; charset=UTF-8" %>
<h2>New JNDI connection</h2>
<% if ("false".equals(request.getParameter("Create"))) { %><p class="error">A connection of this name exists.</p><% } %>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="L54">
  <input type="hidden" name="dataConnectionType" value="JNDI">
  <label>Name <input name="dbName" value="<%= request.getAttribute("dbName") == null ? "" : request.getAttribute("dbName") %>"></label>
  <label>JNDI name <input name="jndiName" value="<%= request.getAttribute("jndiName") == null ? "" : request.getAttribute("jndiName") %>"></label>
  <label>Encoding <input name="encoding" value="<%= request.getAttribute("encoding") == null ? "" : request.getAttribute("encoding") %>"></label>
  <button type="submit">Create</button>
</form>
