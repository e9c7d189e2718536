<%@ page contentType="text/html; charset=UTF-8" %>
<h2>Licence</h2>
<table>
<tr><th>Licence no.</th><td><%= request.getAttribute("licenseNo") %></td></tr>
<tr><th>Customer</th><td><%= request.getAttribute("customer") %></td></tr>
<tr><th>Project</th><td><%= request.getAttribute("project") %></td></tr>
<tr><th>Products</th><td><%= request.getAttribute("products") == null ? "" : String.join(", ", (String[]) request.getAttribute("products")) %></td></tr>
<tr><th>CPUs</th><td><%= request.getAttribute("cpu") %></td></tr>
<tr><th>Addresses</th><td><%= request.getAttribute("ipAddress") %></td></tr>
<tr><th>Issued</th><td><%= request.getAttribute("issueDate") %></td></tr>
<tr><th>Expires</th><td><%= request.getAttribute("expireDate") %></td></tr>
</table>
