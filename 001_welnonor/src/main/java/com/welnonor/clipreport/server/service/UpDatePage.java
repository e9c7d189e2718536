/*
 * Serves one page of a generated report as a necessary-check result, JSON, SVG or accessible HTML.
 * doPost rejects a uid with non-alphanumeric characters (event 13) and then looks for a
 * ReportSession in the HTTP session list or ServiceConfigManager. With no session it still
 * proceeds if the report's page file exists on disk, and otherwise replies with event 60.
 * responsePage picks the format from request parameters. Each writer asks the engine for the page
 * only in Local mode, passing the in-memory DocumentTemplete when BigDataManager holds one and
 * only the key otherwise. The user ID, which defaults to the HTTP session ID, is passed through to
 * every page lookup.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.FindNecessaryReport;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.page.UpDatePageFile;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpDatePage {

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		doPost(request, response, request.getSession().getId());
	}

	@SuppressWarnings("unchecked")
	public void doPost(HttpServletRequest request, HttpServletResponse response, String userID) throws ServletException, IOException {

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String reportKey = request.getParameter("uid");
		boolean isCheckPass = true;

		if (reportKey != null) {

			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if (match.find())
				isCheckPass = false;
		}

		if (!isCheckPass) {
			reportKey = "XSS Auditor blocked access";
			exceptionSession(reportKey, response, 13);
			return;
		}

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		ReportSession reportSession = null;
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");

		// A missing attribute counts as allowed, so only an explicit false skips the session's own
		// list.
		if (isSessionList == null || isSessionList)
			reportSession = findReportSession(request, reportKey);

		if (reportSession == null)
			reportSession = serviceConfigManager.findReportSession(reportKey);

		// A known session is served at once. Without one, a non-empty key is served only if its
		// page file exists, and a null or empty key gets event 60.
		if (reportSession != null) {
			responsePage(request, response, reportKey, userID);
		} else if (reportSession == null && !StringLib.isEmpty(reportKey)) {

			if (isReportFileCheck(config, reportKey))
				responsePage(request, response, reportKey, userID);
			else
				exceptionSession(reportKey, response, 60);
		} else {

			exceptionSession(reportKey, response, 60);
		}
	}

	private ReportSession findReportSession(HttpServletRequest request, String reportKey) {

		Object objList = request.getSession().getAttribute("clip_sList");

		if (objList == null) {
			return null;
		}
		if (objList instanceof ReportSessionList) {
			ReportSessionList list = (ReportSessionList) objList;
			return list.findReportSession(reportKey);
		} else {
			return null;
		}
	}

	// writes the requested page as necessary-check, JSON, SVG or accessible HTML
	private void responsePage(HttpServletRequest request, HttpServletResponse response, String reportKey, String userID) throws IOException {

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		String pageNumber = request.getParameter("pageNumber");
		String jsonData = request.getParameter("data");
		String Accessibility = request.getParameter("Accessibility");
		String isNecessaryCheck = request.getParameter("isNecessaryCheck");
		boolean isJsonView = false;

		// Only "true", in any letter case, turns JSON view on; any other value or no value leaves
		// it off.
		String strIsJsonView = request.getParameter("isJsonView");
		if (strIsJsonView != null) {
			isJsonView = strIsJsonView.equalsIgnoreCase("true");
		}

		// The order of these checks sets precedence. Any isNecessaryCheck value, even an empty
		// one, wins over isJsonView. Only an Accessibility value of exactly "false" selects SVG;
		// no value or any other value gives accessible HTML. Both rendered formats use the fixed
		// DPI "96".
		if (isNecessaryCheck != null)
			responseNecessaryCheck(response, config, reportKey);

		else if (isJsonView) {
			responseJSONPage(response, config, reportKey, pageNumber, jsonData, userID);

		} else if ("false".equals(Accessibility)) {

			responseSVGPage(response, config, reportKey, pageNumber, "96", jsonData, userID);

		} else {
			responseHTMLAccessibilityPage(request, response, config, reportKey, pageNumber, "96", jsonData, userID);
		}
	}

	private void responseNecessaryCheck(HttpServletResponse response, EngineConfig config, String reportKey) throws IOException {

		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();

		// Outside Local mode the result stays empty and an empty body is written.
		String result = "";

		if (engineMotionType == EngineMotionType.Local) {

			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);

			if (documentTemplete != null) {
				result = FindNecessaryReport.find(config, reportKey, documentTemplete);
			} else {
				result = FindNecessaryReport.find(config, reportKey);
			}
		}

		OutputStream outputStream = response.getOutputStream();
		outputStream.write(result.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}

	private void responseSVGPage(HttpServletResponse response, EngineConfig config, String reportKey, String pageNumber, String DPI, String jsonData, String userID) throws IOException {

		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();

		String result = "";

		if (engineMotionType == EngineMotionType.Local) {

			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);

			if (documentTemplete != null) {
				result = UpDatePageFile.findPageFile(config, reportKey, pageNumber, DPI, jsonData, documentTemplete, userID);
			} else {
				result = UpDatePageFile.findPageFile(config, reportKey, pageNumber, DPI, jsonData, userID);
			}
		}

		OutputStream outputStream = response.getOutputStream();
		// A literal "null" result is replaced by a status false reply with event 20 followed by
		// the {clipreport_separator} marker. An empty result, from a non-Local engine, is written
		// as an empty body.
		if (!"null".equals(result)) {
			outputStream.write(result.getBytes("UTF-8"));
		} else {
			outputStream.write(("({'uid':'" + reportKey + "','status':false,'event':20}){clipreport_separator}").getBytes("UTF-8"));
		}

		outputStream.flush();
		outputStream.close();
	}

	private void responseHTMLAccessibilityPage(HttpServletRequest request, HttpServletResponse response, EngineConfig config, String reportKey, String pageNumber, String DPI, String jsonData, String userID) throws IOException {

		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();

		// Only the HTML lookup takes this base URL, produced by requestURLSettingValue.
		String serverURL = requestURLSettingValue(request);
		String result = "";

		if (engineMotionType == EngineMotionType.Local) {

			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);

			if (documentTemplete != null) {
				result = UpDatePageFile.findPageFileHTML(serverURL, config, reportKey, pageNumber, DPI, jsonData, documentTemplete, userID);
			} else {
				result = UpDatePageFile.findPageFileHTML(serverURL, config, reportKey, pageNumber, DPI, jsonData, userID);
			}
		}

		OutputStream outputStream = response.getOutputStream();
		if (!"null".equals(result)) {
			outputStream.write(result.getBytes("UTF-8"));
		} else {
			outputStream.write(("({'uid':'" + reportKey + "','status':false,'event':20}){clipreport_separator}").getBytes("UTF-8"));
		}

		outputStream.flush();
		outputStream.close();
	}

	private void responseJSONPage(HttpServletResponse response, EngineConfig config, String reportKey, String pageNumber, String jsonData, String userID) throws IOException {

		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();

		String result = "";

		if (engineMotionType == EngineMotionType.Local) {

			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);

			if (documentTemplete != null) {
				result = UpDatePageFile.findPageJSONFile(config, reportKey, pageNumber, jsonData, documentTemplete, userID);
			} else {
				result = UpDatePageFile.findPageJSONFile(config, reportKey, pageNumber, jsonData, userID);
			}
		}

		OutputStream outputStream = response.getOutputStream();
		if (!"null".equals(result)) {
			outputStream.write(result.getBytes("UTF-8"));
		} else {
			outputStream.write(("({'uid':'" + reportKey + "','status':false,'event':20}){clipreport_separator}").getBytes("UTF-8"));
		}

		outputStream.flush();
		outputStream.close();
	}

	/**
	 * Builds a base URL that query parameters can be appended to. AHname, if given, is
	 * HTML-unescaped and Base64-decoded as UTF-8. A decoded value that contains neither "http:"
	 * nor "https:" is replaced by this request's URL. The result then gets "?" appended, or "&" if
	 * it already has a query, so "…/view" becomes "…/view?" and "…?a=1" becomes "…?a=1&".
	 */
	private String requestURLSettingValue(HttpServletRequest request) throws UnsupportedEncodingException {

		String serverPath = request.getParameter("AHname");

		if (serverPath != null) {
			serverPath = StringEscapeUtils.unescapeHtml(serverPath);
			serverPath = new String(Base64.decodeBase64(serverPath), "UTF-8");

			if (-1 == serverPath.indexOf("http:") && -1 == serverPath.indexOf("https:")) {
				serverPath = request.getRequestURL().toString();
			}

		} else {

			serverPath = request.getRequestURL().toString();
		}

		if (-1 != serverPath.indexOf('?')) {
			serverPath += "&";
		} else {
			serverPath += "?";
		}

		return serverPath;
	}

	/**
	 * Decides whether a key without a session still has a report on disk by testing for a file
	 * named "page" in the report folder. It builds the folder the same way PageImage does: under
	 * temp storage the folder depends on the key's last four characters, and shorter keys fail. On
	 * a miss it logs an error for the key and returns false, which makes doPost reply with event
	 * 60.
	 */
	private boolean isReportFileCheck(EngineConfig config, String reportKey) {

		String folder = "";

		if (config.getEngineBaseProperties().isTempStorage()) {
			if (reportKey.length() < 4)
				return false;
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

		File tempFile = new File(folder + "page");

		// The file counts as present if either the path as given or its absolute form exists.
		if ((!tempFile.exists() && !tempFile.getAbsoluteFile().exists())) {
			Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
			log.error("File Searching (Not Found Report File) >>> " + folder + "document");

			log = null;
			return false;
		}

		return true;
	}

	private void exceptionSession(String uid, HttpServletResponse response, int errorCode) throws IOException {

		// The error reply has status false, the event code and the {clipreport_separator} marker,
		// matching the page writers' failure reply. The stream is closed afterwards.
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		OutputStream outputStream = response.getOutputStream();
		outputStream.write(("({'uid':'" + uid + "','status':false,'event':" + errorCode + "}){clipreport_separator}").getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}
}
