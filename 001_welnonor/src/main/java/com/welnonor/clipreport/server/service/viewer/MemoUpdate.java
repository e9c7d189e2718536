/*
 * Saves memo data sent by the viewer into a stored report document and returns the JSON envelope
 * as a string. doPostToString parses and validates "ClipData", loads the shared EngineConfig and
 * rejects the request if the engine for the report version is disabled. It then confirms the
 * report exists: first through a session-held ReportSessionList, then the ServiceConfigManager,
 * and finally the document file on disk. memoUpdate loads the document, checks its owner, decodes
 * the Base64 JSON array from "value", stores it as the document memo and writes the document back
 * to its folder. All outcomes are reported through resValue's status and event fields.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.codec.binary.Base64;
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

public class MemoUpdate {
	
	/**
	 * userID is compared with the document owner when user-id checking is enabled.
	 */
	public String doPost(HttpServletRequest request, String propertyPath, String userID) throws Exception {
		return doPostToString(request, propertyPath, userID);
	}
	
	public String doPost(HttpServletRequest request, String propertyPath) throws Exception {
		return doPostToString(request, propertyPath, request.getSession().getId());
	}
	
	@SuppressWarnings("unchecked")
	public String doPostToString(HttpServletRequest request, String propertyPath, String userID) throws Exception {
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String clipData = request.getParameter("ClipData");
				
		JSONObject resData = new JSONObject();
		// The envelope id is fixed at 40 and starts as a failure (status false, event 200) until
		// memoUpdate succeeds.
		resData.put("id", 40);
		JSONObject resValue = new JSONObject();
		resValue.put("status", false);
		resValue.put("event", 200);
		resData.put("resValue", resValue);
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		
		try {
			// Uses the same unescaping as the page viewer before parsing; a ParseException returns
			// the default envelope.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
			return resData.toJSONString();
		}
		final String reportKey = (String) jsonData.get("reportkey");
			
		// reportKey check
		boolean isCheckPass = true;
		// The key becomes part of a folder path, so only ASCII letters and digits are accepted;
		// anything else gives event 13, while a null key passes.
		if(reportKey != null) {
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if (match.find()) {
				isCheckPass = false;
			}			
		}
		if(!isCheckPass) {
			resValue.put("event", 13);
			return resData.toJSONString();
		}
		
		String resultValue = null;
		// The config is cached in the servlet context only once isInstall() is true.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if( config == null ) {
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);
			if( config.isInstall() ) {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		// A ReportInfo.version starting with "1" requires isUseReport4 (otherwise event 11); any
		// other version requires isUseReport5 (otherwise event 14).
		if (ReportInfo.version.startsWith("1")) {
			if( !config.isUseReport4() ) {
				resValue.put("event", 11);
				return resData.toJSONString();
			}
		}
		else {
			if( !config.isUseReport5() ) {
				resValue.put("event", 14);
				return resData.toJSONString();
			}
		}

		ReportSession reportSession = null;
		
		// The session's list is searched unless "ClipReport-SessionList-Allow" is Boolean false.
		// If no entry is found there, the ServiceConfigManager is asked.
		Boolean isSessionList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if( isSessionList == null || isSessionList.booleanValue()) {
			reportSession = findReportSession(request, reportKey);			
		}
		if( reportSession == null ) reportSession = serviceConfigManager.findReportSession(reportKey);
		 
		// A found session goes straight to the update. Without one, an empty key gives event 60;
		// otherwise the document file must become readable within isReportFileCheck's retries.
		if( reportSession != null ) {
			memoUpdate(config, jsonData, resValue, reportKey, userID);
		}
		else if( reportSession != null || StringLib.isEmpty(reportKey) ) {
			resValue.put("status", false);
			resValue.put("event", 60);
			return resData.toJSONString();
		}
		else {
			
			if( !isReportFileCheck(config, reportKey) ) {
				resValue.put("status", false);
				resValue.put("event", 60);
				return resData.toJSONString();
			}
			else memoUpdate(config, jsonData, resValue, reportKey, userID);
		}


		return resData.toJSONString();
	}
	
	@SuppressWarnings("unchecked")
	private void memoUpdate(EngineConfig config, JSONObject JsonData, JSONObject resValue, String reportKey, String userID) throws IOException {		
		// Expected to hold the Base64 form of a UTF-8 JSON array.
		String Base64Data = (String) JsonData.get("value");

		// The folder follows the same rule as the page viewer: with temp storage it is chosen by
		// the key's last four characters.
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}
		else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if( config.getEngineBaseProperties().isEachReport() ) folder += File.separator;
		
		Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
		try {
			Document document = null;
			// A missing "_endReport" entry also reads from the folder, and the load-balancing flag
			// is not consulted here.
			String isEndReport = Engine.prop.getProperty(reportKey + "_endReport");
			if( isEndReport == null || "true".equals(isEndReport)) {
				document = DocumentReaderToJSON.read(folder);
			}
			else {
				String strDoc = Engine.prop.getProperty(reportKey + "_doc");
				document = DocumentReaderToJSON.readString(strDoc);
			}
			
			if(config.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)) {
				resValue.put("status", false);
				resValue.put("event", 35);
				return;
			}
			
			JSONParser parser = new JSONParser();			
			String jsonMemoData = new String(Base64.decodeBase64(Base64Data), "UTF-8");
			// The decoded text must be a JSON array. Bad Base64, bad JSON or a non-array value
			// throws and is caught as event 300.
			JSONArray jsonObject = (JSONArray) parser.parse(jsonMemoData);
			document.setDocMemo(jsonObject);
			// The document, now holding the new memo, is written back in full to its folder.
			DocumentWriterToJSON.write(document, folder, null);
			
			log.debug("memo data : " + jsonMemoData);
			log.info("Successfully saved memo data!!");
			resValue.put("status", true);
		} catch (Exception e) {
			resValue.put("status", false);
			resValue.put("event", 300);
			log.error("Failed to save memo data!!", e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when the session has no "clip_sList" attribute or it is not a
	 * ReportSessionList.
	 */
	private ReportSession findReportSession(HttpServletRequest request, String reportKey){
		Object objList = request.getSession().getAttribute("clip_sList");
		if( objList == null ) return null;
		
		if( objList instanceof ReportSessionList ) {
			ReportSessionList reportSessionList = (ReportSessionList)objList;
			return reportSessionList.findReportSession(reportKey);
		}
		return null;
	}
		
	/**
	 * With temp storage, keys under four characters fail at once because the folder is chosen by
	 * the last four characters. Otherwise it checks "<folder>document" up to three times, 100 ms
	 * apart. If the file never becomes readable, it logs whether the file is missing or unreadable
	 * and returns false.
	 */
	private boolean isReportFileCheck(EngineConfig config, String reportKey) {
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4) {
			return false;
		}
		if(config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}
		else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if( config.getEngineBaseProperties().isEachReport() ) folder += File.separator;
		
		File tempFile = new File(folder + "document");
		for( int i = 0; i < 3; i++ ) {
			if (tempFile.exists() && tempFile.canRead()) return true;
			else {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
		if( tempFile.exists() ) {
			if( !tempFile.canRead() ) {
				log.error("File Searching (Not Reader Report File) >>> " + folder + "document");
			}
		}
		else log.error("File Searching (Not Found Report File) >>> " + folder + "document");
		
		log = null;
		return false;		
	}
	
	/**
	 * Writes the string as UTF-8 text/html and closes the stream; unlike the page viewer's
	 * version, write errors propagate to the caller.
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
