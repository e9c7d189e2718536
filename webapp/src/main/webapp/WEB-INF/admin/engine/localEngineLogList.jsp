<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="java.util.List, com.welnonor.clipreport.common.server.beans.log.ReportLog" %>
<h2>Logs (<%= request.getAttribute("rowCount") == null ? "" : request.getAttribute("rowCount") %>)</h2>
<table>
<tr><th>Key</th><th>Date</th><th>Address</th><th>Report</th><th>Type</th><th>Log</th></tr>
<% List<ReportLog> reportLogList = (List<ReportLog>) request.getAttribute("reportLogList");
   if (reportLogList != null) for (ReportLog log : reportLogList) { %>
<tr><td><%= log.getKey() %></td><td><%= log.getDate() %></td><td><%= log.getIP() %></td><td><%= log.getReportFileName() %></td><td><%= log.getLogWriteType() %></td><td><%= log.getLog() %></td></tr>
<% } %>
</table>
<p>Pages:
<% Object startPage = request.getAttribute("startPage"), endPage = request.getAttribute("endPage");
   if (startPage != null && endPage != null) for (int p = (Integer) startPage; p <= (Integer) endPage; p++) { %>
<a href="<%= request.getContextPath() %>/index.jsp?ClipID=L102&amp;curPageBlock=<%= request.getAttribute("curPageBlock") == null ? "" : request.getAttribute("curPageBlock") %>&amp;curLogPage=<%= p %>"><%= p %></a>
<% } %></p>
<form method="post" action="<%= request.getContextPath() %>/index.jsp"><input type="hidden" name="ClipID" value="L158"><button type="submit">Delete unused reports</button></form>
<form method="post" action="<%= request.getContextPath() %>/index.jsp"><input type="hidden" name="ClipID" value="L201"><button type="submit">Delete all logs</button></form>
