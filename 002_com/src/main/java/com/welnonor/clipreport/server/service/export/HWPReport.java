/*
 * Streams a stored report to the client as an HWP file through EngineForHWP, optionally limited to
 * a page range and to the report's owner. The two-argument doPost passes the HTTP session ID as
 * the user ID; both forms look up a ReportSession by uid and dispatch on the engine motion type.
 * In Local mode, responseLocalHWPReport validates uid, parses the page range from the optionValue
 * JSON, sets the headers and a token cookie, and resolves the report folder. When isUseUserId is
 * on, it also checks the document's user ID against the given one. It then calls startDocument,
 * exportPage for each index in the range, and endDocument, taking the document from memory or from
 * JSON in the folder.
 */
package com.welnonor.clipreport.server.service.export;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.hwp.EngineForHWP;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Description : HWP 리포트 정보를 Response함
 */
public class HWPReport {
	
	// 세션 ID를 사용자 ID로 사용
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// With isUseUserId on, the owner check below passes only when the document's user ID
		// equals this HTTP session's ID.
		doPost(request, response, request.getSession().getId());
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response, String userID) throws ServletException, IOException {
		
		String reportKey = request.getParameter("uid");
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		// The session is only used by the remote branch; the local branch works from the request
		// and userID.
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		responseHWPReport(request, response, reportSession, userID);
	}
	
	private void responseHWPReport(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession, String userID) throws IOException {
		
		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();
		
		// Engine Local Service Type
		if(engineMotionType == EngineMotionType.Local){
			responseLocalHWPReport(request, response, userID);
		}
		// Engine Remote Service Type
		else{
			responseRemoteHWPReport(request, response, reportSession);
		}
	}

	private void responseLocalHWPReport(HttpServletRequest request, HttpServletResponse response, String UserID) throws IOException {

		// web.xml에 등록된 속성값을 로드 
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
				
		String reportKey = request.getParameter("uid");
		String fileName = request.getParameter("fileName"); // 파일명
		String type = request.getParameter("print"); // Print 출력 구분
		String path = request.getParameter("path"); // Cookie 값 지정을 위한 context path 값

		String option_json = request.getParameter("optionValue"); // 출력옵션 값

		// uid becomes a folder name, so it must be a single path element; otherwise a 400 response
		// is sent and nothing else is written.
		if (reportKey == null || !isReportName(reportKey)) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}

		int startNum = 0;
		int endNum = 0;
		JSONObject jsonData = null;
		JSONParser parser = new JSONParser();

		try {
			//&quot;를 "으로 다시 변환해야 parse가 된다
			option_json = option_json.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(option_json);
			// The JSON range is 1-based and inclusive, and here it becomes a 0-based,
			// end-exclusive index range: startNum 3 and endNum 5 give indices 2, 3 and 4, that is,
			// pages 3 to 5. json-simple returns integral numbers as Long, hence the cast through
			// long.
			startNum = (int) ((long)jsonData.get("startNum") - 1); //시작페이지는 1부터, 페이지 인덱스는 0부터
			endNum = (int) ((long)jsonData.get("endNum") + 0);
		} catch (ParseException | RuntimeException e) {
			// A missing optionValue, invalid JSON, an absent key or a non-integer value all fall
			// back to 0 and 0, which later means every page.
			startNum = 0;
			endNum = 0;
		}
		
		if ("print".equals(type)) {
			response.setContentType("application/hwp");
		} else {
			response.setContentType("application/octet-stream; charset=utf-8");
			// Control characters, double quotes, semicolons, backslashes and slashes become
			// underscores in the file name; a missing fileName yields the literal name null.
			response.setHeader("Content-Disposition", "attachment; filename=" + String.valueOf(fileName).replaceAll("[\\p{Cntrl}\";\\\\/]", "_") + ";");
		}

		Cookie cookie = new Cookie("fileHwpDownloadToken", reportKey);
		// The cookie path is the path parameter with HTML entities unescaped, so the token cookie
		// is scoped to the caller's context path.
		cookie.setPath(StringEscapeUtils.unescapeHtml(path));
		response.addCookie(cookie);

		ServletOutputStream outputStream = response.getOutputStream();

		EngineForHWP export = new EngineForHWP(outputStream);
		export.setEngineConfig(config);
		
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			// In temp-storage mode the last four characters of the key pick the parent folder (key
			// abcd1234 uses "1234"), so a key shorter than four characters throws
			// StringIndexOutOfBoundsException before the try block.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		
		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(reportKey);
		try {
			// The log is fetched once and serves both the owner warning and the success message.
			Log log = config.getLogManager().getLog(reportKey);

			if(documentTemplete != null){
				
				Document doc = documentTemplete.getDoc();
				// If user IDs are enforced and the report belongs to another user, the request
				// ends with an empty body after a warning; the headers and cookie set above are
				// still sent when the stream closes.
				if (config.getEngineBaseProperties().isUseUserId() == true) {
					if(!doc.getUserId().equals(UserID)) {
						if (log != null) log.warning("Not Found User ID Report Connection !!");
						outputStream.close();
						return;
					}	
				}
				export.startDocument(doc);

				// An endNum of 0, coming from a missing or unparsable range, means export through
				// the last page.
				if (endNum == 0) endNum = doc.getCheckedTotalPageCount();
				
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
								
				DocumentPage page = null;
				
				try {
					for (int i = startNum; i < endNum; ++i) {
						page = docPageFileReader.readPage(i, true);
						if(page == null){
							page = docPageFileReader.readPage(i, true);
							PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
						}
						export.exportPage(page, i);
					}
				
					export.endDocument(doc);
				} finally {
					// The reader is closed even when a page fails; that failure then reaches the
					// outer catch.
					docPageFileReader.close();
				}
			} else {
				Document doc = DocumentReaderToJSON.read(folder);
				
				if (config.getEngineBaseProperties().isUseUserId() == true) {
					if(!doc.getUserId().equals(UserID)) {
						if (log != null) log.warning("Not Found User ID Report Connection !!");
						outputStream.close();
						return;
					}	
				}
				
				export.startDocument(doc);
				// As in the memory branch, an endNum of 0 is replaced by the document's page
				// count.
				if (endNum == 0) endNum = doc.getCheckedTotalPageCount();
				
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				
				DocumentPage page = null;
				try {
					for (int i = startNum; i < endNum; ++i) {
						page = docPageFileReader.readPage(i, true);
						// Every page read from disk needs its text rebuilt with the document's
						// styles and language setting before export.
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
						export.exportPage(page, i);
					}

					export.endDocument(doc);
				} finally {
					docPageFileReader.close();
				}
			}
			
			if (config.getEngineBaseProperties().isLogWrite()) {
				if (log != null) log.info("HWP Export");
			}

			documentTemplete = null;
			outputStream.close();

		} catch (Exception ex) {
			// Failures, including a client that drops the connection, are logged only when log
			// writing is on; the stream is left unclosed and nothing is rethrown.
			documentTemplete = null;
			outputStream = null;
			export = null;

			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(reportKey);
				if (log != null) log.error("HWP download client forced termination", ex);
			}
		}
	}
	
	private void responseRemoteHWPReport(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession) throws IOException {
		
		// TODO 별도 구현 필요
		
	}

	/**
	 * Accepts only a non-empty name that is neither . nor .. and that File.getName leaves
	 * unchanged, which rejects any name containing a path separator.
	 */
	private static boolean isReportName(String name) {
		return name.length() > 0 && !".".equals(name) && !"..".equals(name) && new File(name).getName().equals(name);
	}
}
