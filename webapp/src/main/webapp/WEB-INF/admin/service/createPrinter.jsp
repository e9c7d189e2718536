<%@ page contentType="text/html; charset=UTF-8" %>
<h2>New printer</h2>
<% if ("false".equals(request.getParameter("Create"))) { %><p class="error">A printer of this name exists.</p><% } %>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="E51">
  <label>Name <input name="printerName" value="<%= request.getAttribute("name") == null ? "" : request.getAttribute("name") %>"></label>
  <label>Driver <input name="driverName" value="<%= request.getAttribute("driver") == null ? "" : request.getAttribute("driver") %>"></label>
  <button type="submit">Create</button>
</form>
