/*
 * Accepts an HTML print request and answers with a small JSON status object. It parses the
 * ClipData parameter as HTML-escaped JSON and accepts the reportkey only if it is letters and
 * digits. It then loads the engine configuration, or builds it and caches it in the servlet
 * context. The actual file writing is handed to an HTMLPrintFileRunnable on SAVEReportToFile's
 * executor. The reply carries id 6 and a resValue with status and event: 500 for unparsable data
 * or a failed hand-off, 503 for a rejected key, and 200 once the task is queued.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.clipreport.server.service.export.save.SAVEReportToFile;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HTMLPrint {

	/**
	 * The HTTP session id stands in as the user id, so both public overloads reach doPostHTML.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		doPost(request, response, propertyPath, request.getSession().getId());
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath, String UserID) throws Exception {
		doPostHTML(request, response, propertyPath, UserID);
	}
		
	private void doPostHTML(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception {
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String clipData = request.getParameter("ClipData");
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try {
			// A single unescape pass turns "&amp;quot;" into "&quot;", and the replace below then
			// turns that into a plain quote.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:"+clipData);
			e.printStackTrace();
		}
		
		// The reply starts as failure (status false, event 500), so the early return on bad JSON
		// sends that default unchanged.
		JSONObject resData = new JSONObject();
		resData.put("id", 6);
		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);
		resValue.put("status", false);
		resValue.put("event", 500);
		
		if(jsonData == null){
			setOutPutText(response, resData.toJSONString());
			return;
		}
		
		// The reportkey must be a JSON string; any other type makes this cast throw.
		String reportKey = (String) jsonData.get("reportkey");
		
		//리포트키 검증
		boolean isCheckPass = true;
		// A key passes only if no character outside a-z, A-Z and 0-9 is found. For example,
		// "abc123" passes, while "ab/12" fails at "/" and gets event 503. A null key skips the
		// check and is let through.
		if(reportKey != null){
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if(match.find())isCheckPass = false;
		}
		
		if(!isCheckPass){
			resValue.put("event", 503);
			setOutPutText(response, resData.toJSONString());
			return;
		}
		
		// The configuration is shared by all sessions through the servlet context. It is built
		// only when missing and a propertyPath is given, and it is cached only if isInstall
		// reports true.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config==null && propertyPath != null){
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);
			if(config.isInstall()) request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
			
		ReportSession reportSession=null;
		
		// The session's own list is searched unless the session attribute is Boolean false;
		// otherwise, or on no match, the service-wide lookup is used.
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if(isSessionList == null || isSessionList){
			reportSession = findReportSession(request, reportKey);
		}
		if(reportSession == null) reportSession = serviceConfigManager.findReportSession(reportKey);
		
		// Only the result of responseHTML decides between the 200 and 500 replies below.
		boolean status = responseHTML(request, response, config, reportKey, jsonData, userID);
		
		if(status){
			resValue.put("status", true);
			resValue.put("event", 200);
			setOutPutText(response, resData.toJSONString());
		}else{
			resValue.put("status", false);
			resValue.put("event", 500);
			setOutPutText(response, resData.toJSONString());
		}
	}
	
	private ReportSession findReportSession(HttpServletRequest request, String reportKey){
		Object objList = request.getSession().getAttribute("clip_sList");
		if(objList == null) return null;
		if(objList instanceof ReportSessionList){
			ReportSessionList list = (ReportSessionList)objList;
			return list.findReportSession(reportKey);
		}
		return null;
	}
	
	/**
	 * Any exception from building the folder or queuing the task becomes false, and so event 500.
	 * For example, a null key, or one shorter than four characters while temp storage is on, makes
	 * the path code throw.
	 */
	private boolean responseHTML(HttpServletRequest request, HttpServletResponse response, EngineConfig config, String reportKey, JSONObject jsonData, String userID) throws IOException{
		boolean status = true;
		
		try{
			status = responseLocalHTMLReport(response, config, reportKey, jsonData, userID);
		}catch(Exception e){
			status = false;
		}
		
		return status;
	}
	
	private boolean responseLocalHTMLReport(HttpServletResponse response, EngineConfig config, String reportKey, JSONObject jsonData, String userID) throws IOException {
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage, the last four characters of the key pick the base folder. For
			// example, "abc123XYZ9" (length 10) gives substring(6) = "XYZ9", and then the key
			// itself is appended as a subfolder name.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		// The trailing separator is added only when each report has its own folder. Without it,
		// file names are glued onto the key, e.g. ".../abc123XYZ9fileEnd".
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		// Any existing fileEnd marker for this key is deleted before the background task is
		// queued.
		File fileEnd	 = new File(folder + "fileEnd");
		if( fileEnd.exists() ){
			fileEnd.delete();
		}
		HTMLPrintFileRunnable fileSave = new HTMLPrintFileRunnable(config, jsonData, folder, reportKey, userID);
		// The task runs asynchronously and true is returned as soon as it is queued, so event 200
		// means queued, not written.
		SAVEReportToFile.executor.execute(fileSave);
		return true;
	}
	
	/**
	 * Response Output 스트림으로 출력하기
	 * 
	 * @param response
	 *            HttpServletResponse
	 * @param outPutText
	 *            출력할 텍스트
	 */
	private void setOutPutText(HttpServletResponse response, String outPutText) {

		// The header charset matches the UTF-8 bytes written below. An IOException is swallowed,
		// so the client may receive an empty body.
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		OutputStream outputStream = null;
		try {

			outputStream = response.getOutputStream();
			outputStream.write(outPutText.getBytes("UTF-8"));
			outputStream.flush();
			outputStream.close();

		} catch (IOException e) {
		}

	}
}
