<%@ include file="/WEB-INF/admin/main.jspf" %>
