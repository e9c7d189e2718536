<%@ page contentType="text/html; charset=UTF-8" %>
<h2>Licence key</h2>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="E153">
  <textarea name="licenseKey" rows="6" cols="80"><%= request.getAttribute("licenseKey") == null ? "" : request.getAttribute("licenseKey") %></textarea>
  <button type="submit">Update</button>
</form>
