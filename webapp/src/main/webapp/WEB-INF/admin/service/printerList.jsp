<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="java.util.List, com.welnonor.clipreport.common.server.beans.printer.Printer" %>
<h2>Printers</h2>
<table>
<tr><th>Name</th><th>Driver</th><th></th></tr>
<% List<Printer> printerList = (List<Printer>) request.getAttribute("printerList");
   if (printerList != null) for (Printer printer : printerList) { %>
<tr><td><%= printer.getName() %></td><td><%= printer.getDriver() %></td>
<td><form method="post" action="<%= request.getContextPath() %>/index.jsp"><input type="hidden" name="ClipID" value="E200"><input type="hidden" name="printerName" value="<%= printer.getName() %>"><button type="submit">Delete</button></form></td></tr>
<% } %>
</table>
<p><a href="<%= request.getContextPath() %>/index.jsp?ClipID=E50">New printer</a></p>
