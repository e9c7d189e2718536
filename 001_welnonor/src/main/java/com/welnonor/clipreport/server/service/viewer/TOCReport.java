/*
 * Answers a viewer's table-of-contents request and returns the reply as a JSON string.
 * doPostToString parses the ClipData parameter as JSON and validates its report key. It then
 * checks the engine configuration and looks for a report session, falling back to a check that the
 * document file exists. Finally it reads the saved report document and puts its TOC entries into
 * the reply. The engine config is shared through the servlet context. The report folder path is
 * built the same way in responseTocReport and isReportFileCheck. setOutPutText writes a finished
 * reply string to the HTTP response.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentTOCItem;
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
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TOCReport {

	
	/**
	 * Viewer  Request(목차 요청)
	 * @param req
	 * @param servletPath
	 * @param userID
	 * @return
	 */
	public String doPost(HttpServletRequest req, String servletPath, String userID) throws Exception {
		// Uses the caller-supplied userID; the other overload passes the HTTP session id in its
		// place.
		return doPostToString(req, servletPath, userID);
	}
	
	/**
	 * Viewer  Request(목차 요청)
	 * @param req
	 * @param servletPath
	 * @return
	 */
	public String doPost(HttpServletRequest req, String servletPath) throws Exception {
		return doPostToString(req, servletPath, req.getSession().getId());
	}
	
	public String doPostToString(HttpServletRequest req, String servletPath, String userID) throws Exception {
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String clipData = req.getParameter("ClipData");
		
		// The reply starts as a failure with event 200 and an empty viewData array. Each early
		// return sends this object with only event changed.
		JSONObject resData = new JSONObject();
		resData.put("id", 9);
		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);
		resValue.put("status", false);
		resValue.put("event", 200);
		//목차에 대한 응답 json 정보 레이아웃
		JSONArray viewJson = new JSONArray();
		resValue.put("viewData", viewJson);

		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try {
			// ClipData may arrive HTML-escaped, so it is unescaped and any remaining &quot; is
			// replaced before parsing. A parse failure returns the default reply.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
			return resData.toJSONString();
		}
		
		// 레포트 키
		String reportKey = (String) jsonData.get("reportkey");
		
		// A key containing any character outside ASCII letters and digits, such as "ab_12", is
		// rejected with event 13. A missing key passes this check and is left to the session and
		// file checks below.
		boolean isCheckPass = true;
		if(reportKey != null){
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			
			if (match.find()) {
				isCheckPass = false;
			}
		}
		
		if(!isCheckPass){
			resValue.put("event", 13);
			return resData.toJSONString();
		}
		
		
		String resultValue = null;//결과 값
		//엔진 정보 구성 하기
		EngineConfig config = (EngineConfig)req.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		// A fresh config is built on first use but cached in the servlet context only when
		// isInstall is true; otherwise each request builds its own.
		if (config == null) {
			config = new EngineConfig();
			serviceConfigManager.initialize(config, req, servletPath);
			if(config.isInstall()) {
				req.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		// The flag that gates the request depends on the version string: a value starting with "1"
		// needs isUseReport4, and any other value needs isUseReport5.
		if (ReportInfo.version.startsWith("1")) {
			if(!config.isUseReport4()){
				resValue.put("event", 11);
				return resData.toJSONString(); 
			}
		} else {
			if(!config.isUseReport5()){
				resValue.put("event", 14);
				return resData.toJSONString();
			}
		}

		ReportSession reportSession = null;

		// The per-session list is searched unless this session attribute is explicitly false. The
		// manager's global lookup is the fallback whenever that search finds nothing.
		Boolean isSessionList = (Boolean)req.getSession().getAttribute("ClipReport-SessionList-Allow");
		if(isSessionList == null || isSessionList) {
			reportSession = this.findReportSession(req, reportKey);
		}
		
		if (reportSession == null) {
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}
		
		// With no session, a non-empty key is still served if its document file is readable.
		// Otherwise, and always for an empty key, the reply carries event 60.
		if(reportSession != null){
			this.responseTocReport(config, jsonData, resValue, reportKey, userID);
		} else {//해당 리포트에 대한세션이 없고 리포트키 값이 넘어 오면
			/**권한 없음**/
			if(reportSession == null 
				&& !StringLib.isEmpty(reportKey)) {
					if(!isReportFileCheck(config, reportKey)) {
						resValue.put("status", false);
						resValue.put("event", 60);
					} else {
						this.responseTocReport(config, jsonData, resValue, reportKey, userID);
					}
			} else {
				resValue.put("status", false);
				resValue.put("event", 60);
				return resData.toJSONString();
			}
		}
		return resData.toJSONString();
	}
	
	
	/**
	 * When read returns a document, sets status true and replaces viewData with its TOC entries. A
	 * null document leaves the defaults, and any exception sets event 500 with status false.
	 */
	private void responseTocReport(EngineConfig config, JSONObject jsonData, JSONObject resValue, String reportKey
			, String userID) throws IOException {
		
		String folder = "";

		if (config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage the folder is chosen by the key's last four characters, e.g.
			// "ABCD1234" selects "1234". This needs a key of at least four characters.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		// Without isEachReport no separator is appended, so later file names are joined directly
		// onto the key.
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		
		try {
			Document document = DocumentReaderToJSON.read(folder);
			if(document != null){
				resValue.put("status", true);
				resValue.put("viewData", TOCReport.getTOCList(document.getTOCItemList()));
			}
		} catch (DataFormatException e) {
			resValue.put("event", 500);
			resValue.put("status", false);
			e.printStackTrace();
		} catch (Exception e) {
			resValue.put("event", 500);
			resValue.put("status", false);
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when the session holds no list, or holds an object of another type under that
	 * name.
	 */
	private ReportSession findReportSession(HttpServletRequest req, String reportKey) {
		
		Object objList = req.getSession().getAttribute("clip_sList");
		if(objList == null) return null;
		if(objList instanceof ReportSessionList) {
			ReportSessionList list = (ReportSessionList)objList;
			
			return list.findReportSession(reportKey);
		}
		return null;
	}
	
	
	//리포트 파일 문서가 존재 하는지 확인
	private boolean isReportFileCheck(EngineConfig config, String reportKey) {
		String folder = "";
		// Short keys are refused first because substring(length - 4) would throw for them.
		if (config.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4) {
			return false;
		}

		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		// e.g. key "ABCD1234" gives <folder>/ABCD1234/document with isEachReport, and
		// <folder>/ABCD1234document without it.
		File  tempFile  = new File(folder + "document");  
		
		int cnt = 0;
		
		// Polls up to three times, 100 ms apart, so a file still being written has about 300 ms to
		// appear. The sleep also runs after the last failed check.
		while(cnt < 3) {
			if(tempFile.exists() && tempFile.canRead()) {
				return true;
			}
	    	cnt++;
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		// Logs only after every attempt fails, and tells apart a file that exists but cannot be
		// read from one that is absent.
		Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
		if(tempFile.exists()) {
			if(!tempFile.canRead()) {
				log.error("File Searching (Not Reader Report File) >>> "+folder + "document");
			}
		} else {
			log.error("File Searching (Not Found Report File) >>> "+folder + "document");
		}
		log = null;
		return false;
	}	
	
	//결과 쓰기
	public void setOutPutText(HttpServletResponse resp, String outPutText) throws IOException {

		// Sends the whole string as UTF-8 bytes and then closes the stream, so nothing more can be
		// written to this response.
		resp.setContentType("text/html; charset=utf-8");
		resp.setCharacterEncoding("UTF-8");

		OutputStream outputStream = resp.getOutputStream();
		outputStream.write(outPutText.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}
	
	
	/**
	 * Each item becomes {depth, title, page} with a Base64 title. The loop covers all but the last
	 * item, which is added after it with the same fields. An empty list yields an empty array.
	 */
	private static JSONArray getTOCList(ArrayList<DocumentTOCItem> tocItemList) throws UnsupportedEncodingException {

		JSONArray tocArray = new JSONArray();
		JSONObject tocTemp = null;
		
		int count = tocItemList.size();
		if(count > 0){

			DocumentTOCItem item = null;
			
			for(int i = 0 ; i < count - 1; i++){
				item = tocItemList.get(i);
				tocTemp = new JSONObject();
				tocTemp.put("depth", item.getDepth());
				tocTemp.put("title",getBase64Script(item.getTitle()));
				tocTemp.put("page", item.getPage());
				tocArray.add(tocTemp);
			}
			
			item = tocItemList.get(count - 1);
			tocTemp = new JSONObject();
			tocTemp.put("depth", item.getDepth());
			tocTemp.put("title", getBase64Script(item.getTitle()));
			tocTemp.put("page", item.getPage());
			tocArray.add(tocTemp);

		}
		return tocArray;
	}
	
	private static String getBase64Script(String strdata) throws UnsupportedEncodingException {
		// Encodes the title's UTF-8 bytes, e.g. "Intro" becomes "SW50cm8=", so any characters
		// survive the JSON reply unchanged.
		return Base64.encodeBase64String(strdata.getBytes("UTF-8"));
	}

}
