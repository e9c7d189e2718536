package com.welnonor.clipreport.server.service;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.html.EngineForHTMLString;
import com.welnonor.clipreport.export.engine.htmlAccessibility.EngineForSaveFileAccessibility;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;
import com.welnonor.clipreport.export.option.ExcelXOption;
import com.welnonor.clipreport.export.option.HTMLOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;

public class ClipReportExport {

	/*
	 * Svg 부분 페이지만 받기 . html에서 응답시 사용가능
	 */
	public static ExportInfo createExportForPartDIVSVG(HttpServletRequest request, String reportKey,
			OutputStream fileOutput, String encoding, String propertyPath, String userID) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		// The engine config is cached in the servlet context under this name and built only on the
		// first request that finds it missing. Later requests reuse it without calling initialize.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");
		InstallStatus installStatus = InstallStatus.OK;
		if (config == null) {

			config = new EngineConfig();
			// Any status other than OK ends the export with error code 2 and writes nothing to the
			// stream.
			installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part SVG Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}

			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);

		}

		// A report with no live session is still served if its files are found on disk. Only when
		// both lookups fail does the export end with error code 1.
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);

		if (reportSession == null) {
			if (isReportFileCheck(config, reportKey) == false) {
				System.out.println("Clip Export Part SVG Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}

		String baseFolder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			// In temp-storage mode the last four characters of the key pick the storage subfolder.
			// A key shorter than four characters makes substring throw before any folder check
			// runs.
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
		} else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}

		// The key is joined into a filesystem path, so it must pass the base-folder containment
		// check before the folder string is built or read.
		if (!isReportFolderInBase(baseFolder, reportKey)) {
			System.out.println("Clip Export Part SVG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		String folder = baseFolder + File.separator + reportKey;

		// In each-report mode the document folder is addressed with a trailing separator.
		if (config.getEngineBaseProperties().isEachReport()) {
			folder = folder + File.separator;
		}

		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(7);
			return exportInfo;
		}

		StringBuffer printWriter = new StringBuffer();

		Document doc;
		EngineForSVGString svg = null;
		int pageCount = 0;

		try {
			doc = DocumentReaderToJSON.read(folder);

			// With user-id checking on, only the user stored in the document may export it. A
			// mismatch ends with error code 6.
			if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
				exportInfo.setErrorCode(6);
				return exportInfo;
			}

			// Zero pages is reported as error code 5 and nothing is written. The stream is still
			// closed below.
			pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			} else {
				DocumentPage page = null;

				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				// Each page is rendered by a fresh engine, written and flushed, and the buffer is
				// cleared. Only one page of markup is held in memory, and the client receives
				// pages as they are produced.
				for (int i = 0; i < pageCount; i++) {
					svg = new EngineForSVGString(96);
					svg.setEngineConfig(config);
					page = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					svg.export(doc, page, i);

					printWriter.append("<div>").append(svg.getSVG().toString()).append("</div>");

					fileOutput.write(printWriter.toString().getBytes(encoding));
					fileOutput.flush();

					printWriter.setLength(0);
				}
				docPageFileReader.close();
			}

		} catch (Exception e) {
			// Failures are recorded in the returned info rather than rethrown. Pages already
			// flushed stay in the output.
			handleExportException(exportInfo, e);
		}

		// The caller's stream is closed here on the normal and exception paths, so it cannot be
		// written to after this call.
		fileOutput.close();
		fileOutput = null;

		return exportInfo;

	}

	/***************************
	 * HTML 4.0 모드(Table) 타입 익스포트
	 ***************************/
	public static int createExportForHTML4Table(HttpServletRequest request, OutputStream fileOutput,
			String propertyPath, String oofData, String encoding, HTMLOption option) throws Exception {
		// The cast to Object is what routes this call to the private overload. Without it,
		// overload resolution picks this same public method and it recurses forever.
		return createExportForHTML4Table(request, fileOutput, propertyPath, (Object) oofData, encoding, option);
	}

	public static int createExportForHTML4Table(HttpServletRequest request, OutputStream fileOutput,
			String propertyPath, OOFDocument oofData, String encoding, HTMLOption option) throws Exception {
		return createExportForHTML4Table(request, fileOutput, propertyPath, (Object) oofData, encoding, option);
	}

	public static int createExportForHTML4Table(HttpServletRequest request, OutputStream fileOutput,
			String propertyPath, String oofData, String encoding) throws Exception {
		return createExportForHTML4Table(request, fileOutput, propertyPath, (Object) oofData, encoding, null);
	}

	public static int createExportForHTML4Table(HttpServletRequest request, OutputStream fileOutput,
			String propertyPath, OOFDocument oofData, String encoding) throws Exception {
		return createExportForHTML4Table(request, fileOutput, propertyPath, (Object) oofData, encoding, null);
	}

	private static int createExportForHTML4Table(HttpServletRequest request, OutputStream fileOutput,
			String propertyPath, Object oofData, String encoding, HTMLOption option) throws Exception {
		// The engine's output files are deleted after the export regardless of its outcome. The
		// error type is read only afterwards.
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		exportForHTML4Table(exportStatus, fileOutput, encoding, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	public static void exportForHTML4Table(ExportStatusInfo exportStatus, OutputStream fileOutput, String encoding,
			HTMLOption option) throws IOException {

		// On an engine error the stream is closed with no HTML written at all. The caller must
		// rely on the returned error type.
		if (exportStatus.getErrorType() != 0) {
			fileOutput.close();
		} else {
			StringBuffer printWriter = new StringBuffer();

			printWriter.append("<!DOCTYPE html>");
			printWriter.append("<html><head>");
			printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(encoding)
					.append("\">");
			printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">").append("</head><body>");

			if (option == null) {
				option = new HTMLOption();
			}
			int i = 0;
			EngineConfig config = exportStatus.getConfig();
			Document doc;
			EngineForHTMLString html4 = null;
			int pageCount = 0;

			try {
				doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
				pageCount = doc.getCheckedTotalPageCount();
				exportStatus.setPageCount(pageCount);
				if (pageCount == 0) {
					exportStatus.setErrorType(5);
				} else {
					DocumentPage page = null;

					DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
					for (i = 0; i < pageCount; i++) {
						// Only the last page is rendered with the flag set, which the engine uses
						// for last-page handling.
						if (i == pageCount - 1) {
							html4 = new EngineForHTMLString(true);// 마지막 페이지 적용
						} else {
							html4 = new EngineForHTMLString();
						}
						html4.setOption(option);

						html4.setEngineConfig(config);
						page = docPageFileReader.readPage(i, true);
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
						html4.export(doc, page, i);
						printWriter.append("<div>").append(html4.getHTML().toString()).append("</div>");

						fileOutput.write(printWriter.toString().getBytes(encoding));
						fileOutput.flush();

						printWriter.setLength(0);
					}
					docPageFileReader.close();
				}

			} catch (Exception e) {
				handleExportException(exportStatus, e);
			}

			// The closing tags are written even after a mid-document exception, so the output
			// always ends the body and html elements.
			printWriter.append("</body>");
			printWriter.append("</html>");

			fileOutput.write(printWriter.toString().getBytes(encoding));
			fileOutput.flush();

			printWriter.setLength(0);
			fileOutput.close();

			fileOutput = null;
		}
	}

	/***************************
	 * HTML 4.0 모드 타입 익스포트
	 ****************************/
	public static int createExportForHTML4(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
			String oofData, String encoding) throws Exception {
		return createExportForHTML4(request, fileOutput, propertyPath, (Object) oofData, encoding, (HTMLOption) null);
	}

	public static int createExportForHTML4(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
			OOFDocument oofData, String encoding) throws Exception {
		return createExportForHTML4(request, fileOutput, propertyPath, (Object) oofData, encoding, (HTMLOption) null);
	}

	public static int createExportForHTML4(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
			String oofData, String encoding, HTMLOption option) throws Exception {
		return createExportForHTML4(request, fileOutput, propertyPath, (Object) oofData, encoding, option);
	}

	public static int createExportForHTML4(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
			OOFDocument oofData, String encoding, HTMLOption option) throws Exception {
		return createExportForHTML4(request, fileOutput, propertyPath, (Object) oofData, encoding, option);
	}

	private static int createExportForHTML4(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
			Object oofData, String encoding, HTMLOption option) throws Exception {
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		exportForHTML4(exportStatus, fileOutput, encoding, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	public static void exportForHTML4(ExportStatusInfo exportStatus, OutputStream fileOutput, String encoding,
			HTMLOption option) throws IOException {

		if (exportStatus.getErrorType() != 0) {
			fileOutput.close();
		} else {
			StringBuffer printWriter = new StringBuffer();

			printWriter.append("<!DOCTYPE html>");
			printWriter.append("<html><head>");
			printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(encoding)
					.append("\">");
			printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">").append("</head><body>");
			if (option == null) {
				option = new HTMLOption();
			}
			int i = 0;
			EngineConfig config = exportStatus.getConfig();
			Document doc;
			EngineForSaveFileAccessibility html4 = null;
			int pageCount = 0;

			try {
				doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
				pageCount = doc.getCheckedTotalPageCount();
				exportStatus.setPageCount(pageCount);
				if (pageCount == 0) {
					exportStatus.setErrorType(5);
				} else {
					DocumentPage page = null;

					DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
					for (i = 0; i < pageCount; i++) {
						// Each page gets a new engine, so no state carries over between pages. The
						// engine is given the shared option object.
						html4 = new EngineForSaveFileAccessibility("", "");
						html4.setOption(option);

						html4.setEngineConfig(config);
						page = docPageFileReader.readPage(i, true);
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
						html4.export(doc, page, i);

						// A dashed separator is drawn only between pages, never before the first,
						// and only when both page-line display and fixed page height are on.
						if (option.isDisplayPageLine() && option.isKeepPageHeight() && i > 0) {
							printWriter.append("<div style='")
									.append("position:relative;width:100%;height:20px;")
									.append("'>");
							printWriter.append("<div style='")
									.append("position:absolute;width:100%;top:10px;border-top:1px dashed;border-bottom:none")
									.append("'>");
							printWriter.append("</div>");
							printWriter.append("</div>");
						}

						printWriter.append(html4.getHTML().toString());

						fileOutput.write(printWriter.toString().getBytes(encoding));
						fileOutput.flush();

						printWriter.setLength(0);
					}
					docPageFileReader.close();
				}

			} catch (Exception e) {
				handleExportException(exportStatus, e);
			}

			printWriter.append("</body>");
			printWriter.append("</html>");

			fileOutput.write(printWriter.toString().getBytes(encoding));
			fileOutput.flush();

			printWriter.setLength(0);
			fileOutput.close();

			fileOutput = null;
		}
	}

	public static ExportInfo createExportForPartDIVHTML4(HttpServletRequest request, String reportKey,
			OutputStream fileOutput, String encoding, String propertyPath) throws Exception {
		// With no explicit user id, the session id is used as the user to compare against the
		// document's stored user.
		return createExportForPartDIVHTML4(request, reportKey, fileOutput, encoding, propertyPath,
				request.getSession().getId());
	}
	/*
	 * HTML4 부분 페이지만 받기 . html에서 응답시 사용가능
	 */
	public static ExportInfo createExportForPartDIVHTML4(HttpServletRequest request, String reportKey,
			OutputStream fileOutput, String encoding, String propertyPath, String userID) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");
		InstallStatus installStatus = InstallStatus.OK;
		if (config == null) {

			config = new EngineConfig();
			installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part html4 Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}

			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);

		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);

		if (reportSession == null) {
			if (isReportFileCheck(config, reportKey) == false) {
				System.out.println("Clip Export Part html4 Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}

		String baseFolder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
		} else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}

		if (!isReportFolderInBase(baseFolder, reportKey)) {
			System.out.println("Clip Export Part html4 Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		String folder = baseFolder + File.separator + reportKey;

		if (config.getEngineBaseProperties().isEachReport()) {
			folder = folder + File.separator;
		}

		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(7);
			return exportInfo;
		}

		StringBuffer printWriter = new StringBuffer();

		Document doc;
		EngineForSaveFileAccessibility html4 = null;
		int pageCount = 0;

		try {
			doc = DocumentReaderToJSON.read(folder);

			if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
				exportInfo.setErrorCode(6);
				return exportInfo;
			}

			pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			} else {
				DocumentPage page = null;

				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				for (int i = 0; i < pageCount; i++) {
					// Unlike the full-document export, no HTMLOption is set on the engine here.
					html4 = new EngineForSaveFileAccessibility("", "");
					html4.setEngineConfig(config);
					page = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					html4.export(doc, page, i);

					printWriter.append("<div>").append(html4.getHTML().toString()).append("</div>");

					fileOutput.write(printWriter.toString().getBytes(encoding));
					fileOutput.flush();

					printWriter.setLength(0);
				}

				docPageFileReader.close();
			}

		} catch (Exception e) {
			handleExportException(exportInfo, e);
		}

		fileOutput.close();
		fileOutput = null;

		return exportInfo;

	}

	/*
	 * Svg 부분 페이지만 받기 . html에서 응답시 사용가능
	 */
	public static ExportInfo createExportForPartDIVSVG(HttpServletRequest request, String reportKey,
			StringBuffer printWriter, String encoding, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");
		InstallStatus installStatus = InstallStatus.OK;
		if (config == null) {

			config = new EngineConfig();
			installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part SVG Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}

			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);

		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);

		if (reportSession == null) {
			if (isReportFileCheck(config, reportKey) == false) {
				System.out.println("Clip Export Part SVG Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}
		String baseFolder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
		} else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}

		if (!isReportFolderInBase(baseFolder, reportKey)) {
			System.out.println("Clip Export Part SVG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		String folder = baseFolder + File.separator + reportKey;

		if (config.getEngineBaseProperties().isEachReport()) {
			folder = folder + File.separator;
		}

		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}

		Document doc;
		EngineForSVGString svg = null;
		int pageCount = 0;

		try {
			doc = DocumentReaderToJSON.read(folder);
			pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			// The error code is set but execution continues. With zero pages the loop does not run
			// and the buffer is left unchanged.
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			}
			DocumentPage page = null;

			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			for (int i = 0; i < pageCount; i++) {
				svg = new EngineForSVGString(96);
				svg.setEngineConfig(config);
				page = docPageFileReader.readPage(i, true);
				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				svg.export(doc, page, i);
				printWriter.append("<div>").append(svg.getSVG().toString()).append("</div>");
			}
			docPageFileReader.close();
		} catch (Exception e) {
			handleExportException(exportInfo, e);

		}

		return exportInfo;

	}

	/********************
	 * SVG 파일로 익스
	 ********************/
	public static File[] createExportForSVGFile(HttpServletRequest request, String propertyPath, String oofData)
			throws Exception {
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		// Null is returned when the engine run reports an error.
		File[] svgFileList = null;
		if (exportStatus.getErrorType() == 0) {
			// A new UUID per call goes into each file name. Concurrent exports writing into the
			// same report folder therefore get distinct files, for example "SVG0" plus the key for
			// page 0.
			String key = GeneratorUUIDUtils.toStringUUID();

			EngineConfig config = (EngineConfig) request.getSession().getServletContext()
					.getAttribute("clipreport_engineConfig");
			EngineForSVGString svg = null;

			Document doc;
			try {
				doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
				int pageCount = doc.getCheckedTotalPageCount();
				// The array holds one file per page. If a page fails, later entries stay null,
				// because the exception is only printed and the partly filled array is still
				// returned.
				svgFileList = new File[pageCount];
				DocumentPage page = null;
				FileOutputStream output;
				Writer print;
				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
				for (int i = 0; i < pageCount; i++) {
					svg = new EngineForSVGString(96);
					svg.setEngineConfig(config);
					page = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					svg.export(doc, page, i);
					svgFileList[i] = new File(exportStatus.getReportFolder() + "SVG" + i + key);
					output = new FileOutputStream(svgFileList[i]);
					// SVG files are always written as UTF-8, independent of any request encoding.
					print = new BufferedWriter(new OutputStreamWriter(output, "UTF-8"));
					print.write(svg.getSVG().toString());
					print.close();
					output.close();

				}
				docPageFileReader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// The engine's temporary report files are removed whether or not the SVG export succeeded.
		// The SVG files themselves are left for the caller.
		deleteReportFile(exportStatus);

		return svgFileList;
	}

	/************************** Excel(엑셀 X) 타입 익스포트 **********************************/
	public static int createExportForExcelX(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
			String oofData, ExcelXOption option) throws Exception {
		return createExportForExcelX(request, fileOutput, propertyPath, (Object) oofData, option);
	}

	/**
	 * Accepts the key only if it resolves to a direct child of the base folder. Both paths are
	 * made canonical first, so keys with "..", extra separators or nested segments resolve
	 * elsewhere and fail. An IOException from canonicalization counts as not found.
	 */
	private static boolean isReportFolderInBase(String baseFolder, String reportKey) {
		try {
			File base = new File(baseFolder + File.separator).getCanonicalFile();
			File target = new File(baseFolder + File.separator + reportKey).getCanonicalFile();
			return base.equals(target.getParentFile());
		} catch (IOException e) {
			return false;
		}
	}

}
