/*
 * Answers a viewer's request for one rendered report page with a JSON string. doPostToString
 * decodes the ClipData parameter and rejects report keys that hold anything but ASCII letters and
 * digits. It then loads or builds the shared EngineConfig, checks that the engine version is
 * enabled, and confirms the report exists through a session list, the ServiceConfigManager or the
 * report's "document" file on disk. responsePage hands the rendering to ReportFileUtil under the
 * static pageSync semaphore, which initializeExecutor must create first. Each outcome is reported
 * through the "status" and "event" fields of resValue.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageMaker {
	

	/**
	 * Shared by every instance; it stays null until initializeExecutor runs, so responsePage
	 * cannot be reached safely before that call.
	 */
	public static Semaphore pageSync = null;
	
	public static void initializeExecutor(int nThreads) {
		// nThreads is the number of pages that may be built at the same time; each call swaps in a
		// new semaphore with that many permits.
		pageSync = new Semaphore(nThreads);
	}
	
	/**
	 * @param request
	 * @return JSON 응답 문자열
	 */
	public String doPost(HttpServletRequest request, String propertyPath, String userID) throws Exception {
		return doPostToString(request, propertyPath, userID);
	}
	
	public String doPost(HttpServletRequest request, String propertyPath) throws Exception {
		// The HTTP session id is passed on as the userID.
		return doPostToString(request, propertyPath, request.getSession().getId());
	}

	/**
	 * post 방식으로 리포트 페이지 생성 요청을 처리한다
	 */
	@SuppressWarnings("unchecked")
	public String doPostToString(HttpServletRequest request, String propertyPath, String userID) throws Exception {
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String clipData = request.getParameter("ClipData");

		/** response data JSONObject */
		JSONObject resData = new JSONObject();
		// Defaults of the reply: status false and event 200, with empty page data; the branches
		// below overwrite status and event as needed, and id stays 3.
		resData.put("id", 3);
		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);
		resValue.put("status", false);
		resValue.put("reportName", "");
		resValue.put("pageWidth", 0);
		resValue.put("pageHeight", 0);
		resValue.put("exportType", 0);
		resValue.put("event", 200);
		resValue.put("viewData", "");

		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;

		try {
			// Unescaping runs in two stages: "&amp;quot;" becomes "&quot;" after unescapeHtml, and
			// replaceAll then turns it into a double quote, so doubly escaped JSON still parses.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
			// On a parse error the default reply is returned unchanged, with status false.
			return resData.toJSONString();
		}
		String reportKey = (String) jsonData.get("reportkey");

		/** Illegal ReportKey Check */
		boolean isCheckPass = true;
		if (reportKey != null) {
			// Any character outside A-Z, a-z and 0-9 fails the check: "ab12" passes, "ab/12" gets
			// event 13. A null key skips the check and is handled by the emptiness test further
			// down.
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if (match.find()) {
				isCheckPass = false;
			}
		}

		/** Response Publishing */
		if (!isCheckPass) {
			resValue.put("event", 13); // Illegal ReportKey
			return resData.toJSONString();

		} else {
			String resultValue = null;

			// The config is cached in the servlet context and shared by every session; it is
			// stored only when isInstall() is true, otherwise a new EngineConfig is initialized on
			// each request.
			EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
			
			if (config == null) {
				config = new EngineConfig();
				serviceConfigManager.initialize(config, request, propertyPath);
				if (config.isInstall()) {
					request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
				}
			}
			
			//리포트4 버전별 사용하기 옵션 처리 적용 
			if(ReportInfo.version.startsWith("1")) {
					if(!config.isUseReport4()) {
						resValue.put("event", 11); //Report 4 사용하지 않는 버전
						return resData.toJSONString();
					 }
			} else {
					if(!config.isUseReport5()) {
						resValue.put("event", 14); //Report 5 사용하지 않는 버전
						return resData.toJSONString();
					}
			}
			
			/**ReportSession*/
			ReportSession reportSession = null;
			// The session's list is searched unless this attribute is explicitly false; the
			// ServiceConfigManager lookup is the fallback when that finds nothing.
			Boolean isSessionList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");
			if(isSessionList == null || isSessionList.booleanValue())
				reportSession = this.findReportSession(request, reportKey);

			if (reportSession == null)
				reportSession = serviceConfigManager.findReportSession(reportKey);
	
			/** ReportKey 중복 적용 AND 없는 리포트*/
			if (reportSession != null) {
				// A known session goes straight to rendering; with no session, a non-empty key is
				// rendered only if its document file can be read, and an empty key yields event
				// 60.
				responsePage(config, jsonData, resValue, reportKey, userID);

			} else if (reportSession == null && !StringLib.isEmpty(reportKey)) {
				if(isReportFileCheck(config,reportKey)){
					responsePage(config, jsonData, resValue, reportKey, userID);
				}else{
					resValue.put("status", false);
					resValue.put("event", 60); // ReportSession Exception
													// (Not Report File)
					return resData.toJSONString();
				}
			} else {
				resValue.put("status", false);
				resValue.put("event", 60); // ReportSession Exception (Not ReportKey)
				return resData.toJSONString();
			}
		}
		
		return resData.toJSONString();
	}

	/**
	 * Reads pageNum as a Long, the form json-simple gives to integers, and html5 and accessibility
	 * as Booleans; a missing value throws before any permit is taken and leaves doPostToString.
	 * Accessibility wins: it gives HTML4 pages, otherwise html5 picks SVG and false picks image
	 * output. Only the HTML4 and image paths use the decoded RSname.
	 */
	@SuppressWarnings("unchecked")
	private void responsePage(EngineConfig config, JSONObject jsonData, JSONObject resValue, String reportKey, String userID) throws IOException, InterruptedException {
		/** page param */
		long pageNumber = (long) jsonData.get("pageNum");
		boolean html5 = (boolean) jsonData.get("html5");
		boolean accessibility = (boolean) jsonData.get("accessibility");
		String RSname = (String) jsonData.get("RSname");

		/** limit concurrent page creation; true when a permit was acquired */
		boolean isTimeout = pageSync.tryAcquire(100, TimeUnit.MILLISECONDS);
		// If no permit frees up within 100 ms the reply is status true with event 18, a busy state
		// rather than a failure.
		if (isTimeout) {
			try {
				/** Page Create Publishing */
				if (accessibility) {
					/** Accessibility 패턴 정의 */
					RSname = this.requestURLSettingValue(RSname);
					ReportFileUtil.html4PageMaker(config, resValue, reportKey, pageNumber, RSname, userID);
				} else {
					/** SVG 패턴 정의*/
					if (html5) {
						ReportFileUtil.svgPageMaker(config, resValue, reportKey, pageNumber, userID);
					} else {
						RSname = this.requestURLSettingValue(RSname);
						ReportFileUtil.imgPageMaker(config, resValue, reportKey, pageNumber, RSname, userID);
					}
				}
			}
			catch(Exception e) {
				// Rendering errors become status false with event 60; the finally block returns
				// the permit in either case.
				e.printStackTrace();
				/** Report Page Publishing Exception */
				resValue.put("status", false);
				resValue.put("event", 60);
			}
			finally {
				pageSync.release();
			}
		} else {
			/** Report Page Publishing Busy */
			resValue.put("status", true);
			resValue.put("event", 18);	
		}
		
	}

	/**
	 * Decodes the HTML-unescaped RSname from Base64 as UTF-8 and appends a separator for further
	 * parameters: "/rs?a=1" becomes "/rs?a=1&", "/rs" becomes "/rs?".
	 */
	private String requestURLSettingValue(String RSname) throws UnsupportedEncodingException {

		/** RS URL Path */
		String serverPath = RSname;
		
		/** start html4 parameter */
		if (serverPath != null) {
			serverPath = StringEscapeUtils.unescapeHtml(serverPath);
			serverPath = new String(Base64.decodeBase64(serverPath), "UTF-8");
		}
		/** 파라미터 세팅 */
		if (-1 != serverPath.indexOf('?')) {
			serverPath += "&";
		} else {
			serverPath += "?";
		}
		return serverPath;
	}

	/**
	 * 경쟁조건을 처리하기 위해 세선리스트를 이용해 ReportKey의 리포트세션을 찾아서 리턴한다.
	 * 
	 * @param request
	 * @param reportKey
	 * @return
	 */
	private ReportSession findReportSession(HttpServletRequest request, String reportKey) {
		// Returns null when the session has no list or holds some other type under this name.
		Object objList = request.getSession().getAttribute("clip_sList");
		if (objList == null)
			return null;
		if (objList instanceof ReportSessionList) {
			ReportSessionList list = (ReportSessionList) objList;
			return list.findReportSession(reportKey);
		}
		return null;
	}
	
	private boolean isReportFileCheck(EngineConfig config, String reportKey) {

		String folder = "";
		// With temp storage the last four characters of the key choose the base folder: key
		// "AB1234" uses getReportFolderPath("1234") and then appends the key. Keys shorter than
		// four cannot be split and are rejected.
		if(config.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4)
			return false;
		if(config.getEngineBaseProperties().isTempStorage())
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4))+File.separator+reportKey;
		else {
			folder = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		// The trailing separator puts "document" inside the key's folder; without it the name is
		// joined straight onto the key, as in "AB1234document".
		if(config.getEngineBaseProperties().isEachReport())
			folder += File.separator;
		
		File tempFile = new File(folder+"document"); 
		int index=0;
		// Polls up to three times, sleeping 100 ms after each miss, so a file still being written
		// gets about 300 ms to appear.
		while(true){
			if(index < 3){
				if(tempFile.exists() && tempFile.canRead()) {
					return true;
				}
				index++;
				try {
						Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else 
				break;
		}
		
		// Logs why the last check failed: the file is there but unreadable, or it is absent.
		Log log = null;
		log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
		if(tempFile.exists()) {
			if(!tempFile.canRead()) {
				log.error("File Searching (Not Reader Report File) >>> "+folder+"document");
			}
		} else {
			log.error("File Searching (Not Found Report File) >>> "+folder+"document");
		}
		log = null;
		return false;
	}
	

	/**
	 * Sets a UTF-8 HTML content type, writes the whole text and closes the stream, so nothing more
	 * can be written to this response.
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
