/*
 * Answers page requests for a report, either as HTML5/SVG text or as an image stream. doPost
 * checks the uid, resolves the report session the same way PageImage does, and passes the session
 * or the bare key to a responsePage overload. That overload picks the SVG or image writer from the
 * html5 parameter. In Local engine mode each writer asks PageFile for the page, passing the
 * in-memory DocumentTemplete when BigDataManager holds one for the uid. Failures are written as a
 * text frame carrying the uid, status false and a numeric event code, ended by
 * "{clipreport_separator}".
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.page.PageFile;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PagePrint {

	public PagePrint() {
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws javax.servlet.ServletException, IOException {
		// The HTTP session id is used as the user identifier when the caller supplies none.
		this.doPost(request, response, request.getSession().getId());
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response, String userID) throws javax.servlet.ServletException,
			IOException {

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		// 쓰기 및 읽기의 키값
		String reportKey = request.getParameter("uid");
		// Only a key of letters and digits is taken, as Page takes it: any other is refused before it is
		// written back into the page.
		if (reportKey != null && java.util.regex.Pattern.compile("[^a-zA-Z0-9]").matcher(reportKey).find()) {
			// The fixed message takes the place of the uid in the error frame, so the refused key
			// itself is not echoed back.
			this.exceptionPermissionReport("XSS Auditor blocked access", response, 13);
			return;
		}

		ReportSession reportSession = null;

		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		// A missing flag counts as allowed; only an explicit false skips the session list.
		if (isSessionList == null || isSessionList) {
			reportSession = this.findReportSession(request, reportKey);
		}

		if (reportSession == null) {
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}

		if (reportSession != null) {
			this.responsePage(request, response, reportSession, userID);
		} else if (reportSession == null && !StringLib.isEmpty(reportKey)) {
			this.responsePage(request, response, reportKey, userID);
		} else {
			// This is reached when no session is found and the key is null or empty; the frame
			// carries event 60.
			this.exceptionSession(reportKey, response);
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
		}
		return null;
	}

	/**
	 * The page is addressed by the session's own key, not by the request's uid text.
	 */
	private void responsePage(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession, String userID)
			throws IOException {

		// 서블릿의 설정 정보
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		String pageNumber = request.getParameter("pageNumber");
		String html5 = request.getParameter("html5");
		String DPI = request.getParameter("DPI");
		// Only the exact text "true" selects SVG output; any other value or a missing parameter
		// selects the image stream. pageNumber and DPI are passed on unparsed.
		if ("true".equals(html5)) {
			this.responseSVGPage(response, config, reportSession, pageNumber, DPI, userID);
		} else {
			this.responseImgPage(response, config, reportSession, pageNumber, DPI, userID);
		}
	}

	/**
	 * Used when no session was found for a non-empty key; the raw key is used as the uid.
	 */
	private void responsePage(HttpServletRequest request, HttpServletResponse response, String reportKey, String userID) throws IOException {

		// 서블릿의 설정 정보
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		String pageNumber = request.getParameter("pageNumber");
		String html5 = request.getParameter("html5");
		String DPI = request.getParameter("DPI");
		if ("true".equals(html5)) {
			this.responseSVGPage(response, config, reportKey, pageNumber, DPI, userID);
		} else {
			this.responseImgPage(response, config, reportKey, pageNumber, DPI, userID);
		}
	}

	private void responseSVGPage(HttpServletResponse response, EngineConfig config, ReportSession reportSession, String pageNumber,
			String DPI, String userID) throws IOException {

		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();
		String uid = reportSession.getKey();
		// In any mode other than Local, result stays "", which is not the literal "null", so an
		// empty body is sent.
		String result = "";
		if (engineMotionType == EngineMotionType.Local) {
			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);
			if (documentTemplete != null) {
				result = PageFile.findPageFile(config, uid, pageNumber, DPI, documentTemplete, userID);
			} else {
				result = PageFile.findPageFile(config, uid, pageNumber, DPI, userID);
			}
		}
		OutputStream outputStream = response.getOutputStream();

		// The literal string "null" marks a failed lookup and produces the error frame with event
		// 20.
		if (!"null".equals(result)) {
			outputStream.write(result.getBytes("UTF-8"));
		} else {
			outputStream.write(("({'uid':'" + uid + "','status':false,'event':20}){clipreport_separator}")
					.getBytes("UTF-8"));
		}

		outputStream.flush();
		outputStream.close();

	}

	/**
	 * PageFile writes the image straight into the servlet stream; in non-Local mode the body stays
	 * empty.
	 */
	private void responseImgPage(HttpServletResponse response, EngineConfig config, ReportSession reportSession, String pageNumber,
			String DPI, String userID) throws IOException {

		response.setContentType("application/png");

		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();

		ServletOutputStream outputStream = response.getOutputStream();
		String uid = reportSession.getKey();

		if (engineMotionType == EngineMotionType.Local) {
			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);
			if (documentTemplete != null) {
				PageFile.findPageFile(config, uid, pageNumber, DPI, outputStream, documentTemplete, userID);
			} else {
				PageFile.findPageFile(config, uid, pageNumber, DPI, outputStream, userID);
			}
		}
		outputStream.close();
	}

	/**
	 * Same as the session-based SVG writer, except that the request key itself is the uid.
	 */
	private void responseSVGPage(HttpServletResponse response, EngineConfig config, String reportKey, String pageNumber, String DPI,
			String userID) throws IOException {
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();
		String uid = reportKey;
		String result = "";
		if (engineMotionType == EngineMotionType.Local) {
			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);
			if (documentTemplete != null) {
				result = PageFile.findPageFile(config, uid, pageNumber, DPI, documentTemplete, userID);
			} else {
				result = PageFile.findPageFile(config, uid, pageNumber, DPI, userID);
			}
		}
		OutputStream outputStream = response.getOutputStream();

		if (!"null".equals(result)) {
			outputStream.write(result.getBytes("UTF-8"));
		} else {
			outputStream.write(("({'uid':'" + uid + "','status':false,'event':20}){clipreport_separator}")
					.getBytes("UTF-8"));
		}

		outputStream.flush();
		outputStream.close();

	}

	/**
	 * Same as the session-based image writer, except that the request key itself is the uid.
	 */
	private void responseImgPage(HttpServletResponse response, EngineConfig config, String reportKey, String pageNumber, String DPI,
			String userID) throws IOException {
		response.setContentType("application/png");

		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();

		ServletOutputStream outputStream = response.getOutputStream();
		String uid = reportKey;

		if (engineMotionType == EngineMotionType.Local) {
			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);
			if (documentTemplete != null) {
				PageFile.findPageFile(config, uid, pageNumber, DPI, outputStream, documentTemplete, userID);
			} else {
				PageFile.findPageFile(config, uid, pageNumber, DPI, outputStream, userID);
			}
		}
		outputStream.close();
	}

	private void exceptionSession(String uid, HttpServletResponse response) throws IOException {
		this.exceptionPermissionReport(uid, response, 60);
	}

	/**
	 * For uid "k1" and code 60, the body is
	 * ({'uid':'k1','status':false,'event':60}){clipreport_separator}.
	 */
	private void exceptionPermissionReport(String uid, HttpServletResponse response, int errorCode) throws IOException {
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		OutputStream outputStream = response.getOutputStream();
		
		outputStream.write(("({'uid':'" + uid + "','status':false,'event':" + errorCode + "}){clipreport_separator}").getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}
}
