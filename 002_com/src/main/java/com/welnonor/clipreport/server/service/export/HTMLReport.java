/*
 * Streams a stored report to the client as HTML through EngineForHTML. doPost looks up a
 * ReportSession by the uid parameter, and responseHTMLReport branches on the engine motion type
 * held by ServiceConfigManager. In Local mode, responseLocalHTMLReport validates uid with
 * isReportName, sets the download headers and a token cookie, and resolves the report folder from
 * EngineConfig. It then drives the engine in a fixed order: startDocument, exportPage for each
 * page index, endDocument. Pages come from the in-memory DocumentTemplete when the big-data
 * manager holds one, and otherwise from the JSON document and page files in the folder.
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
import com.welnonor.clipreport.export.engine.html.EngineForHTML;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Description : HTML 리포트 정보를 Response함
 */
public class HTMLReport {

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		String reportKey = request.getParameter("uid");

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		// The session is only handed on to the branch method; the local path reads uid from the
		// request again.
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		responseHTMLReport(request, response, reportSession);
	}

	private void responseHTMLReport(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession) throws IOException {

		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();

		// Engine Local Service Type
		if (engineMotionType == EngineMotionType.Local) {
			responseLocalHTMLReport(request, response);
		}
		// Engine Remote Service Type
		else {
			responseRemoteHTMLReport(request, response, reportSession);
		}
	}

	private void responseLocalHTMLReport(HttpServletRequest request, HttpServletResponse response) throws IOException {

		// web.xml에 등록된 속성값을 로드
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		String reportKey = request.getParameter("uid");
		String fileName = request.getParameter("fileName"); // 파일명
		String type = request.getParameter("print"); // Print 출력 구분
		String path = request.getParameter("path"); // Cookie 값 지정을 위한 context path 값

		// uid becomes a folder name below, so it must be a single path element; anything else gets
		// a 400 response before any header or body is written.
		if (reportKey == null || !isReportName(reportKey)) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}

	 	if ("print".equals(type)) {
			response.setContentType("application/html");
		} else {
			response.setContentType("application/octet-stream; charset=utf-8");
			// Control characters, double quotes, semicolons, backslashes and slashes become
			// underscores, so a"b;c.html is sent as a_b_c.html; a missing fileName yields the
			// literal name null.
			response.setHeader("Content-Disposition","attachment; filename="+String.valueOf(fileName).replaceAll("[\\p{Cntrl}\";\\\\/]", "_")+";");
		}

		// The cookie carries the report key back to the client under the context path given in the
		// path parameter, after HTML entities in that path are unescaped.
		Cookie cookie = new Cookie("fileHtmlDownloadToken", reportKey);
		cookie.setPath(StringEscapeUtils.unescapeHtml(path));
		response.addCookie(cookie);

		ServletOutputStream outputStream = response.getOutputStream();

		EngineForHTML export = new EngineForHTML(outputStream, false);
		export.setEngineConfig(config);

		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			// In temp-storage mode the last four characters of the key choose the parent folder,
			// so key abcd1234 uses getReportFolderPath("1234"); a key shorter than four characters
			// throws StringIndexOutOfBoundsException here.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

		// A non-null template means the report is still held in memory, so pages it holds are used
		// instead of the files.
		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(reportKey);
		DocumentFileReader docPageFileReader = null;
		try {
			if(documentTemplete != null){
				Document doc  = documentTemplete.getDoc();
				export.startDocument(doc);
				int pageCount = doc.getCheckedTotalPageCount();
				docPageFileReader = new DocumentFileReader(folder);

				for (int i = 0; i < pageCount; ++i) {
					DocumentPage page = documentTemplete.getPageList(i);
					// Pages that are not held in memory are read from disk, and their text must be
					// rebuilt with the document's styles and language setting before export.
					if(page == null){
						page = docPageFileReader.readPage(i, true);
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					}
					export.exportPage(page, i);
				}
				export.endDocument(doc);
				docPageFileReader.close();
				// Nulling the reader after closing it keeps the finally block from closing it a
				// second time.
				docPageFileReader = null;

			} else {

				// Without a memory copy, the document header and every page are read from the
				// folder, and text is rebuilt for each page.
				Document doc = DocumentReaderToJSON.read(folder);
				export.startDocument(doc);

				int pageCount = doc.getCheckedTotalPageCount();
				docPageFileReader = new DocumentFileReader(folder);

				for (int i = 0; i < pageCount; ++i) {
					DocumentPage page = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					export.exportPage(page, i);
				}
				export.endDocument(doc);
				docPageFileReader.close();
				docPageFileReader = null;
			}

			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(reportKey);
				if (log != null) log.info("HTML Export");
			}

			documentTemplete = null;
			outputStream.close();

		} catch (Exception ex) {
			// Any failure, including a client dropping the connection, is only logged, and only
			// when log writing is enabled; the stream is not closed here and nothing reaches the
			// caller.
			documentTemplete = null;
			outputStream = null;
			export = null;

			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(reportKey);
				if (log != null) log.error("HTML download client forced termination", ex);
			}
		} finally {
			// The reader is still open here only when an exception skipped the close in the try
			// block.
			if (docPageFileReader != null) {
				docPageFileReader.close();
			}
		}
	}

	private void responseRemoteHTMLReport(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession) throws IOException {
		// TODO 별도 구현 필요
	}

	/**
	 * Accepts only a non-empty name that is neither . nor .. and that File.getName leaves
	 * unchanged, so a/b, whose name is b, is rejected.
	 */
	private static boolean isReportName(String name) {
		return name.length() > 0 && !".".equals(name) && !"..".equals(name) && new File(name).getName().equals(name);
	}
}
