<%@ page contentType="text/html; charset=UTF-8" %>
<h2>Admin password</h2>
<% if ("false".equals(request.getParameter("update"))) { %><p class="error">The current password is wrong.</p><% } %>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="A151">
  <label>Current password <input type="password" name="currentPassword"></label>
  <label>New password <input type="password" name="newPassword"></label>
  <label><input type="checkbox" name="encrypt" value="ON"> store encrypted</label>
  <button type="submit">Save</button>
</form>
