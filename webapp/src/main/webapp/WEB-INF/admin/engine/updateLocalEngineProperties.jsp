<%@ page contentType="text/html; charset=UTF-8" %>
<h2>Base properties</h2>
<p>Report folder: <%= request.getAttribute("reportFolderPath") == null ? "" : request.getAttribute("reportFolderPath") %><br>Font folder: <%= request.getAttribute("fontFolderPath") == null ? "" : request.getAttribute("fontFolderPath") %><br>Default font: <%= request.getAttribute("defaultFontFile") == null ? "" : request.getAttribute("defaultFontFile") %></p>
<form method="post" action="<%= request.getContextPath() %>/index.jsp">
  <input type="hidden" name="ClipID" value="L152">
  <label><input type="checkbox" name="isLoadBalancing" value="true" <%= "true".equals(request.getAttribute("isLoadBalancing")) ? "checked" : "" %>> isLoadBalancing</label>
  <label><input type="checkbox" name="isAlwaysPng" value="true" <%= "true".equals(request.getAttribute("isAlwaysPng")) ? "checked" : "" %>> isAlwaysPng</label>
  <label><input type="checkbox" name="isEachReport" value="true" <%= "true".equals(request.getAttribute("isEachReport")) ? "checked" : "" %>> isEachReport</label>
  <label><input type="checkbox" name="isSystemFont" value="true" <%= "true".equals(request.getAttribute("isSystemFont")) ? "checked" : "" %>> isSystemFont</label>
  <label><input type="checkbox" name="isConsoleLog" value="true" <%= "true".equals(request.getAttribute("isConsoleLog")) ? "checked" : "" %>> isConsoleLog</label>
  <label><input type="checkbox" name="isFileLog" value="true" <%= "true".equals(request.getAttribute("isFileLog")) ? "checked" : "" %>> isFileLog</label>
  <label><input type="checkbox" name="isDBLog" value="true" <%= "true".equals(request.getAttribute("isDBLog")) ? "checked" : "" %>> isDBLog</label>
  <label><input type="checkbox" name="isLogInfo" value="true" <%= "true".equals(request.getAttribute("isLogInfo")) ? "checked" : "" %>> isLogInfo</label>
  <label><input type="checkbox" name="isLogWarning" value="true" <%= "true".equals(request.getAttribute("isLogWarning")) ? "checked" : "" %>> isLogWarning</label>
  <label><input type="checkbox" name="isLogError" value="true" <%= "true".equals(request.getAttribute("isLogError")) ? "checked" : "" %>> isLogError</label>
  <label><input type="checkbox" name="isLogDebug" value="true" <%= "true".equals(request.getAttribute("isLogDebug")) ? "checked" : "" %>> isLogDebug</label>
  <label>Log folder <input name="logFolderPath" value="<%= request.getAttribute("logFolderPath") == null ? "" : request.getAttribute("logFolderPath") %>"></label>
  <label>Log DB file <input name="logDBFilePath" value="<%= request.getAttribute("logDBFilePath") == null ? "" : request.getAttribute("logDBFilePath") %>"></label>
  <button type="submit">Save</button>
</form>
