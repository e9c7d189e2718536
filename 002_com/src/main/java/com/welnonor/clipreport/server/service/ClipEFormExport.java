/*
 * Renders a saved report as PDF, TIF or JPG from a JSON request payload. Each format has a short
 * overload and a full method. The short overload resolves the default properties path from the
 * request. The full method decodes and parses the payload, gets the engine configuration shared
 * through the servlet context, and validates the report key taken from "uid". It then builds the
 * report folder path, reads the document and its pages, and hands them to that format's engine.
 * The processing steps catch their own exceptions and report the outcome through an ExportInfo
 * that carries a page count and a numeric error code.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.ExporterJPG;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentStorage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForTIF;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.option.JPGOption;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.export.option.TIFOption;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;

/**
 * 전자문서 아카이브를 위한 ExporterManager
 */
public class ClipEFormExport {
	/**
	 * 전자문서 아카이브를 위한 ExporterManager
	 */
	public static ExportInfo createExportForPDF(HttpServletRequest request, String eform_data, boolean isbase64Encoding,
			OutputStream fileOutput, PDFOption option) throws Exception {

		// Resolves the properties file path from the request so callers without their own path use
		// the default location; the full overload does all further work.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);

		return createExportForPDF(request, eform_data, isbase64Encoding, fileOutput, option, propertyPath);
	}

	/**
	 * Full PDF export. Codes set here are 5 for an unparsable payload, 2 when configuration cannot
	 * be installed, 1 for a rejected or unknown report, 3 for a missing file, 4 for other failures
	 * and 6 for a document without pages.
	 */
	public static ExportInfo createExportForPDF(HttpServletRequest request, String eform_data, boolean isbase64Encoding,
			OutputStream fileOutput, PDFOption option, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();

		JSONObject jsonData;
		JSONParser parse = new JSONParser();

		try {
			// isbase64Encoding이면 eform_data가 base64 인코딩데이터

			String strJsonData = "";
			// When isbase64Encoding is set, the payload is Base64 text whose decoded bytes are
			// read as UTF-8 JSON; otherwise the string is parsed as it is.
			if (isbase64Encoding) {
				strJsonData = new String(Base64.decodeBase64(eform_data), "UTF-8");
			} else {
				strJsonData = eform_data;
			}

			// The cast requires the top level to be a JSON object; an array or any parse error
			// lands in the catch and returns code 5 before any configuration is touched.
			jsonData = (JSONObject) parse.parse(strJsonData);

		} catch (Exception e) {
			e.printStackTrace();
			exportInfo.setErrorCode(5);
			return exportInfo;
		}

		// "uid" is the report key that names the saved report folder; when it is absent, the name
		// check below is skipped.
		String reportKey = (String) jsonData.get("uid");
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		// EngineConfig is cached as a servlet context attribute, so every session of the web
		// application shares it; getSession() here creates a session if the request has none.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		if (config == null) {
			config = new EngineConfig();
			// Only an OK status lets the new config be stored; any other status returns code 2
			// without caching, so the next call initializes again.
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);

			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part PDF Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}

			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		// Rejects keys that are not a single file name, for example ones containing a path
		// separator or equal to "." or "..", so the folder built below is a direct child of the
		// report folder path.
		if (reportKey != null && !isReportKeyName(reportKey)) {
			System.out.println("Clip Export Part PDF Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		// A live report session is accepted as proof that the report exists; only without one is
		// the saved page file checked on disk.
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);

		if (reportSession == null) {
			if (!isReportFileCheck(config, reportKey)) {
				System.out.println("Clip Export Part PDF Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}

		String folder = "";
		// With temporary storage, the last four characters of the key pick the storage folder: key
		// "abcd1234" passes "1234" to getReportFolderPath and yields that folder, a separator and
		// "abcd1234". Otherwise the key sits under the single report folder.
		if (config.getEngineBaseProperties().isTempStorage() == true) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		// In each-report mode the key is a directory, so a trailing separator is added and names
		// appended later land inside it.
		if (config.getEngineBaseProperties().isEachReport() == true) {
			folder = folder + File.separator;
		}

		try {
			// The PDF engine is given fileOutput directly; this method calls startDocument, then
			// exportPage for each page in index order, then endDocument.
			EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), fileOutput);
			export.setEngineConfig(config);

			if (option != null) {
				export.setOption(option);
			}

			// The document header is loaded from the folder, then the request's "data" object is
			// set as its storage's JSON object so this export uses the submitted values.
			Document doc = DocumentReaderToJSON.read(folder);

			DocumentStorage docStorage = doc.getDocStorage();
			docStorage.setJsonObject((JSONObject) jsonData.get("data"));

			// doodleInfo is optional; when present it has to be a JSON array, otherwise the cast
			// fails and the export ends with code 4.
			Object doodleInfo = jsonData.get("doodleInfo");
			if (doodleInfo != null) {
				doc.setDoodleInfo((JSONArray) doodleInfo);
			}

			export.startDocument(doc);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);

			// An empty document is flagged with code 6 but not aborted: the page loop is skipped
			// and endDocument still runs.
			if (pageCount == 0) {
				exportInfo.setErrorCode(6);
			}

			DocumentPage page = null;

			// load document read json

			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			// Each page is read, has its text built against the document's styles, and is exported
			// at once without being added to the document; the reader is closed even if a page
			// fails.
			try {
				for (int index = 0; index < pageCount; index++) {
					page = docPageFileReader.readPage(index, false);

					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

					export.exportPage(page, index);
				}
			} finally {
				docPageFileReader.close();
			}
			export.endDocument(doc);
		} catch (FileNotFoundException e) {
			exportInfo.setErrorCode(3);
			e.printStackTrace();
		} catch (Exception e) {
			exportInfo.setErrorCode(4);
			e.printStackTrace();
		} finally {
			// Once rendering has been attempted, fileOutput is closed whatever the outcome, so the
			// caller must not write to it afterwards.
			fileOutput.close();
		}

		return exportInfo;
	}

	/**
	 * 전자문서 아카이브를 위한 ExporterManager
	 */
	public static ExportInfo createExportForTIF(HttpServletRequest request, String eform_data, boolean isbase64Encoding,
			TIFOption option) throws Exception {
		// Default properties path, then delegation to the full TIF export.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);

		return createExportForTIF(request, eform_data, isbase64Encoding, option, propertyPath);
	}

	/**
	 * Full TIF export. Unlike the PDF path, every page is first added to the document, and the TIF
	 * engine then receives only the document, config and option, with no output stream from the
	 * caller.
	 */
	public static ExportInfo createExportForTIF(HttpServletRequest request, String eform_data, boolean isbase64Encoding,
			TIFOption option, String propertyPath) throws Exception {

		ExportInfo exportInfo = new ExportInfo();

		JSONObject jsonData;
		JSONParser parse = new JSONParser();

		try {
			// isbase64Encoding이면 eform_data가 base64 인코딩데이터

			String strJsonData = "";
			if (isbase64Encoding) {
				strJsonData = new String(Base64.decodeBase64(eform_data), "UTF-8");
			} else {
				strJsonData = eform_data;
			}
			// Payload handling matches the PDF path: a non-object or unparsable payload returns
			// code 5.
			jsonData = (JSONObject) parse.parse(strJsonData);

		} catch (Exception e) {
			e.printStackTrace();
			exportInfo.setErrorCode(5);
			return exportInfo;
		}

		String reportKey = (String) jsonData.get("uid");
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		// Uses the same "clipreport_engineConfig" attribute as the PDF and JPG paths, so whichever
		// runs first initializes it for all of them.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);

			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part TIF Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}

			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		// Key validation and the session or file check match the PDF path and return code 1 on
		// failure.
		if (reportKey != null && !isReportKeyName(reportKey)) {
			System.out.println("Clip Export Part TIF Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);

		if (reportSession == null) {
			if (!isReportFileCheck(config, reportKey)) {
				System.out.println("Clip Export Part TIF Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}

		String folder = "";
		// Folder derivation matches isReportFileCheck, which checks for the page file in this same
		// location.
		if (config.getEngineBaseProperties().isTempStorage() == true) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if (config.getEngineBaseProperties().isEachReport() == true) {
			folder = folder + File.separator;
		}

		try {
			Document doc = DocumentReaderToJSON.read(folder);

			DocumentStorage docStorage = doc.getDocStorage();
			docStorage.setJsonObject((JSONObject) jsonData.get("data"));

			Object doodleInfo = jsonData.get("doodleInfo");
			if (doodleInfo != null) {
				doc.setDoodleInfo((JSONArray) doodleInfo);
			}

			int pageCount = doc.getCheckedTotalPageCount();

			// Code 6 is set before setPageCount, but as in the PDF path the export still runs.
			if (pageCount == 0) {
				exportInfo.setErrorCode(6);
			}

			exportInfo.setPageCount(pageCount);

			DocumentPage page = null;

			// load document read json

			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			// Pages are accumulated with addPage because the TIF engine exports from the whole
			// document after the loop; readPage gets true here, where the PDF path passes false.
			try {
				for (int index = 0; index < pageCount; index++) {
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					doc.addPage(page);
				}
			} finally {
				docPageFileReader.close();
			}

			EngineForTIF engineTIF = new EngineForTIF();
			engineTIF.setEngineConfig(config);
			engineTIF.setOption(option);

			// Exceptions thrown during the engine's export fall into the catches below and become
			// code 3 or 4.
			engineTIF.export(doc);

		} catch (FileNotFoundException e) {
			exportInfo.setErrorCode(3);
			e.printStackTrace();
		} catch (Exception e) {
			exportInfo.setErrorCode(4);
			e.printStackTrace();
		}

		return exportInfo;
	}

	/**
	 * 전자문서 아카이브를 위한 ExporterManager
	 */
	public static ExportInfo createExportForJPG(HttpServletRequest request, String eform_data, boolean isbase64Encoding,
			JPGOption option) throws Exception {
		// Default properties path, then delegation to the full JPG export.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);

		return createExportForJPG(request, eform_data, isbase64Encoding, option, propertyPath);
	}

	/**
	 * Full JPG export, built like the TIF path: pages are gathered into the document and
	 * ExporterJPG renders from it with the option and config.
	 */
	public static ExportInfo createExportForJPG(HttpServletRequest request, String eform_data, boolean isbase64Encoding,
			JPGOption option, String propertyPath) throws Exception {

		ExportInfo exportInfo = new ExportInfo();

		JSONObject jsonData;
		JSONParser parse = new JSONParser();

		try {
			// isbase64Encoding이면 eform_data가 base64 인코딩데이터

			String strJsonData = "";
			if (isbase64Encoding) {
				strJsonData = new String(Base64.decodeBase64(eform_data), "UTF-8");
			} else {
				strJsonData = eform_data;
			}

			jsonData = (JSONObject) parse.parse(strJsonData);

		} catch (Exception e) {
			e.printStackTrace();
			exportInfo.setErrorCode(5);
			return exportInfo;
		}

		String reportKey = (String) jsonData.get("uid");
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		// Same shared config attribute and first-use initialization as the other formats.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);

			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part JPG Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}

			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		// A rejected key, or no session together with a missing page file, returns code 1.
		if (reportKey != null && !isReportKeyName(reportKey)) {
			System.out.println("Clip Export Part JPG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);

		if (reportSession == null) {
			if (!isReportFileCheck(config, reportKey)) {
				System.out.println("Clip Export Part JPG Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}

		String folder = "";
		// Same folder derivation as the other paths and isReportFileCheck.
		if (config.getEngineBaseProperties().isTempStorage() == true) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if (config.getEngineBaseProperties().isEachReport() == true) {
			folder = folder + File.separator;
		}

		try {
			Document doc = DocumentReaderToJSON.read(folder);

			DocumentStorage docStorage = doc.getDocStorage();
			docStorage.setJsonObject((JSONObject) jsonData.get("data"));

			Object doodleInfo = jsonData.get("doodleInfo");
			if (doodleInfo != null) {
				doc.setDoodleInfo((JSONArray) doodleInfo);
			}

			int pageCount = doc.getCheckedTotalPageCount();

			if (pageCount == 0) {
				exportInfo.setErrorCode(6);
			}

			exportInfo.setPageCount(pageCount);

			DocumentPage page = null;

			// load document read json

			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			try {
				// All pages are added to the document before ExporterJPG runs, since it takes the
				// finished document.
				for (int index = 0; index < pageCount; index++) {
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					doc.addPage(page);
				}
			} finally {
				docPageFileReader.close();
			}

			ExporterJPG.export(doc, option, config);

		} catch (FileNotFoundException e) {
			exportInfo.setErrorCode(3);
			e.printStackTrace();
		} catch (Exception e) {
			exportInfo.setErrorCode(4);
			e.printStackTrace();
		}

		return exportInfo;
	}

	/**
	 * 레포트 키가 레포트 폴더 안의 하나의 이름인지 확인
	 */
	private static boolean isReportKeyName(String reportKey) {
		// getName returns the last path element, so it equals the key only when the key has no
		// separator: "abcd1234" passes, while "x/abcd1234" gives "abcd1234" and fails. "." and
		// ".." are single names that refer to the current or parent directory, so they are
		// rejected separately.
		String name = new File(reportKey).getName();
		return name.equals(reportKey) && !".".equals(name) && !"..".equals(name);
	}

	/**
	 * 레포트 파일 검색
	 */
	private static boolean isReportFileCheck(EngineConfig engineConfig, String reportLocalKey) {
		// This method builds its own path, so it checks the key again; a null key passes this
		// check.
		if (reportLocalKey != null && !isReportKeyName(reportLocalKey)) {
			return false;
		}

		String folder = "";
		if (engineConfig.getEngineBaseProperties().isTempStorage() == true) {
			// Temporary storage needs at least four characters to pick the storage folder, so
			// shorter or null keys return false instead of reaching substring.
			if (reportLocalKey == null || reportLocalKey.length() < 4) {
				return false;
			}
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportLocalKey.substring(reportLocalKey.length() - 4)) + File.separator + reportLocalKey;
		} else {
			folder = engineConfig.getEngineBaseProperties().getReportFolderPath() + File.separator + reportLocalKey;
		}

		if (engineConfig.getEngineBaseProperties().isEachReport() == true) {
			folder = folder + File.separator;
		}

		// The report counts as present when its "page" file exists and is readable. In each-report
		// mode that file is inside the key folder; otherwise "page" is appended to the key itself,
		// for example "abcd1234page".
		File tempFile = new File(folder + "page");

		if (tempFile.exists() == true && tempFile.canRead() == true) {
			return true;
		}

		// A logger tagged with the report key is created only on the failure path, to record
		// whether the file is missing or unreadable.
		Log log = new ServerLog(engineConfig.getLogManager().getLogger(), reportLocalKey, "");

		if (tempFile.exists() == true) {
			if (tempFile.canRead() != true) {
				log.error("File Searching (Not Reader Report File) >>> " + folder + "document");
			}
		} else {
			log.error("File Searching (Not Found Report File) >>> " + folder + "document");
		}

		log = null;

		return false;
	}

}
