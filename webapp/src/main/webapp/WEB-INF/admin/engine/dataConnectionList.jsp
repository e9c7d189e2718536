<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="java.util.List, com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo" %>
<h2>Data connections</h2>
<table>
<tr><th>Name</th><th>Type</th><th></th></tr>
<% List<DataConnectionInfo> dataConnectionList = (List<DataConnectionInfo>) request.getAttribute("dataConnectionList");
   if (dataConnectionList != null) for (DataConnectionInfo info : dataConnectionList) {
     String readId = "JNDI".equals(info.getType().name()) ? "L105" : "SAP".equals(info.getType().name()) ? "L106" : "L104"; %>
<tr><td><a href="<%= request.getContextPath() %>/index.jsp?ClipID=<%= readId %>&amp;dbName=<%= info.getDBName() %>"><%= info.getDBName() %></a></td><td><%= info.getType() %></td>
<td><form method="post" action="<%= request.getContextPath() %>/index.jsp"><input type="hidden" name="ClipID" value="L202"><input type="hidden" name="dbName" value="<%= info.getDBName() %>"><button type="submit">Delete</button></form></td></tr>
<% } %>
</table>
<p><a href="<%= request.getContextPath() %>/index.jsp?ClipID=L51">New JDBC connection</a> | <a href="<%= request.getContextPath() %>/index.jsp?ClipID=L53">New JNDI connection</a> | <a href="<%= request.getContextPath() %>/index.jsp?ClipID=L55">New SAP connection</a></p>
