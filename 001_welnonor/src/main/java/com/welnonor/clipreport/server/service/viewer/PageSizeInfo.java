/*
 * Answers a viewer's request for the sizes of a range of report pages with a JSON string. doPost
 * decodes ClipData, applies the same letters-and-digits key check as the page request, and loads
 * or builds the shared EngineConfig. For a non-empty key, responsePageSize reads the sizes from
 * the report folder with DocumentPageSizeReader. Results go into resValue's "status" and "event"
 * fields, with the size list under "viewData".
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.util.DocumentPageSizeReader;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONArray;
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

public class PageSizeInfo {

	/**
	 * post 방식으로 리포트 페이지 사이즈 정보를 리턴한다
	 */
	@SuppressWarnings("unchecked")
	public String doPost(HttpServletRequest request, String propertyPath) throws Exception {
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String clipData = request.getParameter("ClipData");

		/** response data JSONObject */
		JSONObject resData = new JSONObject();
		// Unlike the page reply, resValue starts empty; status and event are set only by the
		// branch that runs.
		resData.put("id", 15);
		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);

		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;

		try {
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
		}
		// A parse failure leaves jsonData null, so the key is null as well and skips the character
		// check.
		String reportKey = jsonData == null ? null : (String) jsonData.get("reportkey");

		/** Illegal ReportKey Check */
		boolean isCheckPass = true;
		if (reportKey != null) {
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if (match.find()) {
				isCheckPass = false;
			}
		}

		/** Response Publishing */
		if (!isCheckPass) {
			// A rejected key gets status false and event 13.
			exceptionSession(reportKey, 13, resValue); // Illegal ReportKey
			return resData.toJSONString();

		} else {
			// The same caching rule as the page request: the config is stored in the servlet
			// context only once isInstall() is true.
			EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
			
			if (config == null) {
				config = new EngineConfig();
				serviceConfigManager.initialize(config, request, propertyPath);
				if (config.isInstall()) {
					request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
				}
			}

			/**ReportSession*/
			ReportSession reportSession = null;
			Boolean isSessionList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");
			if(isSessionList == null || isSessionList.booleanValue())
				reportSession = this.findReportSession(request, reportKey);

			if (reportSession == null)
				reportSession = serviceConfigManager.findReportSession(reportKey);
	
			/** ReportKey 중복 적용 AND 없는 리포트*/
			if (!StringLib.isEmpty(reportKey)) {
				responsePageSize(config, jsonData, resValue, reportKey);
			} 
			else {
				exceptionSession(reportKey, 60, resValue); // ReportSession Exception (Not ReportKey)
			}
		}
		
		return resData.toJSONString();
	}

	private ReportSession findReportSession(HttpServletRequest request, String reportKey) {
		Object objList = request.getSession().getAttribute("clip_sList");
		if (objList == null)
			return null;
		if (objList instanceof ReportSessionList) {
			ReportSessionList list = (ReportSessionList) objList;
			return list.findReportSession(reportKey);
		}
		return null;
	}


	/**
	 * Treats startIndex as 1-based and shifts it to 0-based, while endIndex is passed as given:
	 * startIndex 1 and endIndex 5 call readPageSize(0, 5). Any failure, including a missing index
	 * or a key shorter than four characters under temp storage, gives status false and event 60.
	 */
	@SuppressWarnings("unchecked")
	private void responsePageSize(EngineConfig config,JSONObject jsonData, JSONObject resValue, String reportKey) throws IOException, InterruptedException{
		try {
			
			long pageStartIndex = (long) jsonData.get("startIndex");
			long pageEndIndex = (long) jsonData.get("endIndex");
			
			pageStartIndex -= 1l;
			
			String folder = "";
			if (config.getEngineBaseProperties().isTempStorage()) {
				folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
			} else {
				folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
			}
			if (config.getEngineBaseProperties().isEachReport())
				folder += File.separator;

			DocumentPageSizeReader pageSizeReader = new DocumentPageSizeReader(folder);
			JSONArray pageSizeList;
			// The reader is closed even when readPageSize throws.
			try {
				pageSizeList = pageSizeReader.readPageSize(pageStartIndex, pageEndIndex);
			} finally {
				pageSizeReader.close();
			}

			resValue.put("status", true);
			resValue.put("event", 200);
			resValue.put("viewData", pageSizeList);
		}
		catch(Exception e) {
			e.printStackTrace();
			/** Report Page Size Exception */
			resValue.put("status", false);
			resValue.put("event", 60);
		}
		
	}
	/**
	 * Only sets status false and the given event code; uid is not read.
	 */
	private void exceptionSession(String uid, int errorCode, JSONObject resValue) throws IOException {
		resValue.put("status", false);
		resValue.put("event", errorCode);
	}

	/**
	 * Writes the text as UTF-8 with an HTML content type and closes the stream.
	 */
	public void setOutPutText(HttpServletResponse response, String outPutText) throws IOException {
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		OutputStream outputStream = response.getOutputStream();
		outputStream.write(outPutText.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}
}
