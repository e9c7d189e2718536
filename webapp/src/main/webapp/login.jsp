<%@ page contentType="text/html; charset=UTF-8" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Admin login</title></head>
<body>
<h1>Admin login</h1>
<% if ("true".equals(request.getParameter("disallow"))) { %><p class="error">This address may not log in.</p>
<% } else if ("false".equals(request.getParameter("isLogin"))) { %><p class="error">Wrong password.</p><% } %>
<form method="post" action="index.jsp">
  <input type="hidden" name="ClipID" value="A01">
  <label>Password <input type="password" name="password"></label>
  <button type="submit">Log in</button>
</form>
</body></html>
