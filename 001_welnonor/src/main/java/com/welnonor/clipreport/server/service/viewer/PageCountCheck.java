/*
 * Answers a page-count query for a report as a JSON string of the form {"id":2,"resValue":{...}}.
 * The reportkey comes from the JSON in ClipData, and a report session is looked up in the HTTP
 * session, then in ServiceConfigManager. ReportFileUtil fills resValue from the report files, or
 * exceptionSession fills a fixed error result. setOutPutText writes a given string as the UTF-8
 * response body.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageCountCheck {
	
	@SuppressWarnings("unchecked")
	public String doPost(HttpServletRequest request, String propertyPath) throws Exception{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String clipData = request.getParameter("ClipData");
		JSONObject resData = new JSONObject();
		resData.put("id", 2);
		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);
		
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;

		try {
			//유입되는 파라미터의 HTML 엔티티를 복원
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			//남아 있는 &quot;를 따옴표로 변환
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} 
		catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:"+clipData);
			e.printStackTrace();
			// Bad ClipData becomes an empty object, so the key is null and the request ends with
			// event 60.
			jsonData = new JSONObject();
		}
		
		String reportKey = (String) jsonData.get("reportkey");
		
		//XSS check
		boolean isCheckPass = true;
		// Any character outside a-z, A-Z and 0-9 fails the key and answers with event 13.
		if(reportKey != null){
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if(match.find()){
				isCheckPass = false;
			}
		}
		
		if (!isCheckPass) {
			exceptionSession(reportKey, 13, resValue);
			return resData.toJSONString();
		}

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null){
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);
			if(config.isInstall()){
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		ReportSession reportSession = null;

		// The session list is searched when the flag "ClipReport-SessionList-Allow" is missing or
		// true; only an explicit false skips it.
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if(isSessionList == null || isSessionList){
			reportSession = findReportSession(request,reportKey);
		}

		if (reportSession == null) {
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}

		// A found session counts pages with isReportSession true; a non-empty key without a
		// session still counts with false; only an empty or null key gives event 60.
		if (reportSession != null) {
			responseLocalPageCount(request, reportKey, true, resValue);
		} 
		else {
			if(reportSession == null && !StringLib.isEmpty(reportKey)) {
				responseLocalPageCount(request, reportKey, false, resValue);
			}
			else {
				exceptionSession(reportKey, 60, resValue);
			}
		}
		
		return resData.toJSONString();
	}
	
	private ReportSession findReportSession(HttpServletRequest request, String reportKey) {
		Object objList = request.getSession().getAttribute("clip_sList");
		if (objList == null) {
			return null;
		}

		if (objList instanceof ReportSessionList) {
			ReportSessionList list = (ReportSessionList) objList;
			return list.findReportSession(reportKey);
		}
		else {
			return null;
		}
	}
	
	/**
	 * The config is read again from the servlet context, so it is null here when it was never
	 * stored there.
	 */
	private void responseLocalPageCount(HttpServletRequest request, String reportkey, boolean isReportSession, JSONObject resValue) {
		EngineConfig config  = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		ReportFileUtil.runTimeReportFileCount(isReportSession, config, reportkey, resValue);
	}
	
	@SuppressWarnings("unchecked")
	private void exceptionSession(String uid, int errorCode, JSONObject resValue) throws IOException{
		
		resValue.put("status", false);
		resValue.put("is_s", true);
		resValue.put("count", 0);
		resValue.put("endReport", true);
		resValue.put("event", errorCode);
		
	}

	/**
	 * Writes the text as UTF-8 bytes with an HTML content type, then flushes and closes the
	 * response stream.
	 */
	public void setOutPutText(HttpServletResponse response, String outPutText) throws IOException {
		
		// Set the response message's MIME type 
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		
		OutputStream outputStream = response.getOutputStream();
		
		outputStream.write(outPutText.getBytes("UTF-8")); 
		outputStream.flush();
		outputStream.close();
		
	}

}
