/*
 * Builds reports from OOF resource data and exports them as EPP, images, PDF, office formats,
 * HTML, SVG or text, or re-exports a report already stored on disk under a report key. For fresh
 * data, a create method calls runEnginge, which fetches or initializes the EngineConfig cached in
 * the servlet context, builds the report into a save folder and returns an ExportStatusInfo. A
 * matching exportFor method then reads the pages, passes each through PageTextBuilder.update and a
 * format engine, and deleteReportFile removes the build output. The createExportForPart methods
 * skip the build: they resolve the key to a folder, check it, then export. Failures become numeric
 * codes on ExportStatusInfo or ExportInfo rather than exceptions.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.ExporterBMP;
import com.welnonor.clipreport.ExporterJPG;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.LicenseStatus;
import com.welnonor.clipreport.common.server.ReportFileFilter;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.properties.EngineBasePropertiesChecker;
import com.welnonor.clipreport.common.server.properties.LicenseAnalyzer;
import com.welnonor.clipreport.common.server.properties.LicenseAnalyzerType;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.Engine;
import com.welnonor.clipreport.export.engine.eform.EngineForEForm;
import com.welnonor.clipreport.export.engine.excel.EngineForExcel;
import com.welnonor.clipreport.export.engine.excelx.EngineForExcelX;
import com.welnonor.clipreport.export.engine.html.EngineForHTMLString;
import com.welnonor.clipreport.export.engine.htmlAccessibility.EngineForSaveFileAccessibility;
import com.welnonor.clipreport.export.engine.hwp.EngineForHWP;
import com.welnonor.clipreport.export.engine.image.EngineForJPGString;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;
import com.welnonor.clipreport.export.engine.image.EngineForTIF;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.engine.ppt.EngineForPPT;
import com.welnonor.clipreport.export.engine.pptx.EngineForPPTX;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.engine.wordx.EngineForWordX;
import com.welnonor.clipreport.export.option.BMPOption;
import com.welnonor.clipreport.export.option.ExcelOption;
import com.welnonor.clipreport.export.option.ExcelXOption;
import com.welnonor.clipreport.export.option.HTMLOption;
import com.welnonor.clipreport.export.option.HWPOption;
import com.welnonor.clipreport.export.option.JPGOption;
import com.welnonor.clipreport.export.option.Option;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.export.option.PPTOption;
import com.welnonor.clipreport.export.option.PPTXOption;
import com.welnonor.clipreport.export.option.RTFOption;
import com.welnonor.clipreport.export.option.TIFOption;
import com.welnonor.clipreport.export.option.TextOption;
import com.welnonor.clipreport.export.option.WordXOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.reader.OOFReader;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.clipreport.server.service.export.FileDownLoadCheck;
import com.welnonor.clipreport.server.service.export.PDFReport;
import com.welnonor.clipreport.server.service.export.save.SAVEReport;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import java.awt.FontFormatException;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Every member is static and the class keeps no fields of its own. The state shared between calls
 * lives in two places: the servlet-context attribute "clipreport_engineConfig", which holds the
 * one EngineConfig used by all requests, and the static Engine.prop table, whose per-key entries
 * runEnginge reads and clears after each build.
 */
public class ClipReportExport {

	/**
	 * 지정된 Session에 존재하는 EngineConfig 리턴.
	 * 
	 * @param request
	 * @param propertyPath
	 * @return
	 * @throws Exception
	 */
	public static EngineConfig getEngineConfig(HttpServletRequest request, String propertyPath) throws Exception{
		// The config is cached in the servlet context, which is reached through the session, so
		// one instance serves every session of the web application. Only the first caller pays for
		// initialization.
		EngineConfig engineConfig = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (engineConfig == null){
			engineConfig = new EngineConfig();
			ServiceConfigManager serviceConfigMng = ServiceConfigManager.getInstance();
			// When initialization does not return OK, the new config is still returned but is not
			// cached, so the next call builds and initializes a fresh one again.
			InstallStatus installStatus = serviceConfigMng.initialize(engineConfig, request, propertyPath);
			if(installStatus == InstallStatus.OK) {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);
			}
		}
		return engineConfig;
	}

	/**
	 * Messages are dropped silently until some other call has cached the engine config; this
	 * method never initializes it.
	 */
	public static void setLog(HttpServletRequest request, String message){
		EngineConfig engineConfig = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(engineConfig==null) {
			return;
		}
		// Each call creates a ServerLog tagged "userMessage" with host "localhost" and writes the
		// message at debug level.
		ServerLog log = new ServerLog(engineConfig.getLogManager().getLogger(), "userMessage", "localhost");
		log.debug(message);
	}

	/**
	 * 입력한 소스데이터.<br>
	 * @param request
	 * @param fileOutput 저장할 파일 Stream
	 * @param propertyPath property 파일 경로
	 * @param strOofData 소스 데이터
	 * @return errorType
	 * @throws Exception
	 */
	public static int createExportForEPP(HttpServletRequest request, OutputStream fileOutput, String propertyPath, String strOofData) throws Exception{
		// The String and OOFDocument overloads widen the data to Object so that a single private
		// method serves both; runEnginge later branches on instanceof to tell them apart.
		return createExportForEPP(request, fileOutput, propertyPath, (Object)strOofData);
	}
	
	/**
	 * 입력한 소스데이터.<br>
	 * @param request
	 * @param fileOutput 저장할 파일 Stream
	 * @param propertyPath property 파일 경로
	 * @param oofDoc 소스 데이터
	 * @return errorType
	 * @throws Exception
	 */
	public static int createExportForEPP(HttpServletRequest request, OutputStream fileOutput, String propertyPath, OOFDocument oofDoc) throws Exception{
		return createExportForEPP(request, fileOutput, propertyPath, (Object)oofDoc);
	}
	
	/**
	 * 입력한 소스데이터.<br>
	 * @param request
	 * @param fileOutput 저장할 파일 Stream
	 * @param propertyPath property 파일 경로
	 * @param oofData 소스 데이터
	 * @return errorType
	 * @throws Exception
	 */	
	private static int createExportForEPP(HttpServletRequest request, OutputStream fileOutput, String propertyPath, Object oofData) throws Exception{
		// The steps must run in this order: build, export from the saved files, then delete them.
		// Deleting first would leave exportForEPP with nothing to read from the save path.
		ExportStatusInfo exportStatusInfo = runEnginge(request, propertyPath, oofData);
		exportForEPP(exportStatusInfo, fileOutput);
	 
		// The build output is removed whether or not the export succeeded; deleteReportFile
		// returns early only for error type 1, when nothing was built.
		deleteReportFile(exportStatusInfo);

		// The result is the engine's error type when the build failed; otherwise it is whatever
		// exportForEPP recorded, such as 5 for an empty report or 4 for an exception.
		return exportStatusInfo.getErrorType();
	}

	/**
	 * EPP 파일 생성.
	 * 
	 * @param exportStatusInfo exportStatusInfo
	 * @param fileOutput 저장할 파일 Stream
	 * @throws IOException 
	 */
	public static void exportForEPP(ExportStatusInfo exportStatusInfo, OutputStream fileOutput) throws IOException {
		// After a failed build the stream is closed with nothing written, so the caller must read
		// the error type instead of the stream to tell failure from an empty result.
		if(exportStatusInfo.getErrorType() != 0){
			fileOutput.close();
		}
		else {
			EngineForEForm export = new EngineForEForm(fileOutput);
			export.setEngineConfig(exportStatusInfo.getConfig());
			try {
				// The document is always read back from the save path here, even when runEnginge
				// kept an in-memory document on the status object.
				Document doc = DocumentReaderToJSON.read(exportStatusInfo.getSaveDocPath());
				export.startDocument(doc);
				// A count of zero records error type 5, but startDocument has already run and
				// endDocument still runs below, so the stream receives an empty EPP document, not
				// nothing.
				int pageCount = doc.getCheckedTotalPageCount();
				if (pageCount == 0) {
					exportStatusInfo.setErrorType(5);
				}
				exportStatusInfo.setPageCount(pageCount);

				DocumentPage docPage = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatusInfo.getSaveDocPath());

				// Pages are read from disk one at a time, so only one page is held in memory while
				// the EPP engine writes.
				for (int d=0; d < pageCount; d++) {
					docPage = docPageFileReader.readPage(d, true);
					// As in the other page-based paths here, each page goes through
					// PageTextBuilder.update with the document's style manager, the config and the
					// multi-language flag before the format engine receives it.
					PageTextBuilder.update(docPage, doc.getStyleManager(), exportStatusInfo.getConfig(), doc.getUseMultiLanguage());
					export.exportPage(docPage, d);
				}

				docPageFileReader.close();
				export.endDocument(doc);
			}catch (Exception e) {
				// Any failure while reading or writing becomes error type 4 on the status object;
				// the exception does not reach the caller.
				handleExportException(exportStatusInfo, e);
			}finally{
				// The caller's stream is closed on every path through this branch, so callers must
				// not write to it afterwards.
				fileOutput.close();
			}
		}
	}
	
	/**
	 * ReportKey값으로 EPP파일 생성
	 * 
	 * @param request
	 * @param reportKey ReportKey
	 * @param fileStream 저장할 파일 Stream
	 * @return ExportInfo
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartEPP(HttpServletRequest request, String reportKey, OutputStream fileStream) throws Exception{
		// This form uses the default properties path derived from the request.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartEPP(request, reportKey, fileStream, propertyPath);
	}
	
	/**
	 * ReportKey값으로 EPP파일 생성
	 * 
	 * @param request
	 * @param reportKey ReportKey
	 * @param fileStream 저장할 파일 Stream
	 * @param propertyPath property 파일 경로
	 * @return
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartEPP(HttpServletRequest request, String reportKey, OutputStream fileStream, String propertyPath) throws Exception{
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigMng = ServiceConfigManager.getInstance();
		// The same lazy initialization as getEngineConfig, except that a failed install returns
		// error code 2 without caching anything.
		EngineConfig engineConfig = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (engineConfig == null){
			engineConfig = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigMng.initialize(engineConfig, request, propertyPath);
			if(installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part EPP Error: Not Found EngineConfig!! ReportServer Not Install!!");	
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);
		}


		// The first containment check always uses the plain report folder, even in temp-storage
		// mode; for example, a key of "../x" resolves outside it and yields error code 1.
		String reportFolderPath = engineConfig.getEngineBaseProperties().getReportFolderPath();
		if(!isInsideFolder(reportFolderPath, reportFolderPath + File.separator + reportKey)) {
			System.out.println("Clip Export Part EPP Error: Not Found Report!!");	
			exportInfo.setErrorCode(1);	
			return exportInfo;
		}

		// A key with no live report session is still accepted when its page file exists on disk,
		// so reports remain exportable after their session is gone.
		ReportSession reportSession = serviceConfigMng.findReportSession(reportKey);
		if (reportSession == null) {
			boolean result = isReportFileCheck(engineConfig, reportKey);
			if(!result){
				System.out.println("Clip Export Part EPP Error: Not Found Report!!");	
				exportInfo.setErrorCode(1);	
				return exportInfo;
			}
		}


		String docFilePath = "";
		String baseFolderPath = "";

		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			// In temp-storage mode the last four characters of the key select the storage folder,
			// so the key must be at least four characters long or substring throws.
			String dirPath = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
			baseFolderPath = dirPath;
			docFilePath = dirPath + File.separator + reportKey;
		}else{
			baseFolderPath = engineConfig.getEngineBaseProperties().getReportFolderPath();
			docFilePath = baseFolderPath + File.separator + reportKey;
		}

		// A second containment check runs against the folder actually used, which differs from the
		// first one in temp-storage mode.
		if(!isInsideFolder(baseFolderPath, docFilePath)) {
			System.out.println("Clip Export Part EPP Error: Not Found Report!!");	
			exportInfo.setErrorCode(1);	
			return exportInfo;
		}

		// In each-report mode the report is a folder, and the trailing separator makes later name
		// joins land inside it: the count file becomes ".../key/count" rather than ".../keycount".
		if(engineConfig.getEngineBaseProperties().isEachReport()) {
			docFilePath += File.separator;
		}

		// 엔진 오류가 난 리포트면 Error
		if(isReportEngineErrorCheck(docFilePath)) {

			// Code 6 marks a report whose build recorded an engine error, or whose count file
			// could not be read.
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");	
			exportInfo.setErrorCode(6);	

			return exportInfo;
		}

		try {
			// The EPP engine here receives no setEngineConfig call, unlike exportForEPP.
			EngineForEForm export = new EngineForEForm(fileStream);
			Document doc = DocumentReaderToJSON.read(docFilePath);
			export.startDocument(doc);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);

			// A zero page count sets code 5, yet the loop simply does not run and endDocument
			// still writes an empty document.
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);	
			}

			DocumentPage docPage = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(docFilePath);

			for (int d=0; d < pageCount; d++) {
				docPage = docPageFileReader.readPage(d, true);
				PageTextBuilder.update(docPage, doc.getStyleManager(), engineConfig, doc.getUseMultiLanguage());
				export.exportPage(docPage, d);
			}

			export.endDocument(doc);
			docPageFileReader.close();

			// Returning inside the try still runs the finally, so the stream is closed before the
			// caller sees the result.
			return exportInfo;

		}catch (Exception e) {
			// A FileNotFoundException gives code 3 and any other exception gives code 4, through
			// the ExportInfo overload of handleExportException.
			handleExportException(exportInfo, e);
			return exportInfo;
		}finally{
			fileStream.close();
		}
	}
	
	/**
	 * Both paths are made canonical, so ".." segments and symbolic links are resolved before
	 * comparing. Path.startsWith compares whole name elements, so "/data/rep" does not count as
	 * containing "/data/report1".
	 */
	private static boolean isInsideFolder(String folderPath, String filePath) throws IOException {
		File folder = new File(folderPath).getCanonicalFile();
		File file = new File(filePath).getCanonicalFile();
		// The folder itself does not count as inside: a key of "." resolves to the folder and
		// returns false.
		return !file.equals(folder) && file.toPath().startsWith(folder.toPath());
	}

	/**
	 * base64 이미지 생성. 
	 * 
	 * @param request
	 * @param fileStream
	 * @param propertyPath
	 * @param oofDoc
	 * @param jpgOption
	 * @param pageIndex 1부터시작
	 * @return
	 * @throws Exception
	 */
	public static int createExportForPageBase64Image(HttpServletRequest request, OutputStream fileStream, String propertyPath, OOFDocument oofDoc, JPGOption jpgOption, int pageIndex) throws Exception{
		// The whole report is built and then deleted just to render the one page selected by the
		// 1-based pageIndex.
		ExportStatusInfo exportStatusInfo = runEnginge(request, propertyPath, oofDoc);
	    exportForPageBase64Image(exportStatusInfo, fileStream, jpgOption, pageIndex);

		deleteReportFile(exportStatusInfo);

		return exportStatusInfo.getErrorType();
	}

	/**
	 * base64 이미지 생성.
	 * 
	 * @param exportStatusInfo exportStatusInfo
	 * @param fileStream jpg 변환할 파일 stream
	 * @param jpgOption jpgOption
	 * @param pageIndex 1부터시작.
	 * @throws IOException 
	 */
	private static void exportForPageBase64Image(ExportStatusInfo exportStatusInfo, OutputStream fileStream, JPGOption jpgOption, int pageIndex) throws IOException {
		// Nothing is written after a failed build, but the stream is still closed at the end of
		// the method on every path.
		if(exportStatusInfo.getErrorType() == 0){
			try {
				// The JPEG is rendered into memory first, because the whole image must exist
				// before it can be Base64-encoded in one call.
				ByteArrayOutputStream byteArrayOutputStream = new com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream();
				Document doc = exportStatusInfo.getDocument();
				EngineForJPGString export = new EngineForJPGString(byteArrayOutputStream);
				export.setEngineConfig(exportStatusInfo.getConfig());
				export.setOption(jpgOption);
				int pageCount = 0;
				// The in-memory document from the build is preferred; the saved copy is read only
				// when none was kept.
				if(doc == null) {
					doc = DocumentReaderToJSON.read(exportStatusInfo.getSaveDocPath());
				}
				pageCount = doc.getCheckedTotalPageCount();
				exportStatusInfo.setPageCount(pageCount);

				if(pageCount != 0) {
					export.startDocument(doc);			
					DocumentPage docPage = null;
					ArrayList<DocumentPage> pageList = doc.getDocumentPageList();
					// With pages already in memory, the page is taken from the list; otherwise
					// only that one page is read from disk. For example, pageIndex 3 selects list
					// or file index 2.
					if(pageList.size() > 0){
						docPage = doc.getPage(pageIndex-1); 
					}else{ // 메모리에 페이지가 없으면 파일에서 읽는다.
						DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatusInfo.getSaveDocPath());
						docPage = docPageFileReader.readPage(pageIndex-1, false);
						docPageFileReader.close();
					}
					PageTextBuilder.update(docPage, doc.getStyleManager(), exportStatusInfo.getConfig(), doc.getUseMultiLanguage());  
					export.exportPage(docPage, pageIndex-1);			
				}

				// For an empty report, error type 5 is set, endDocument is skipped, and the
				// encoding of the empty buffer is still written to the stream.
				if(pageCount == 0){
					exportStatusInfo.setErrorType(5);
				}else{
					export.endDocument(doc);
				}

				byte[] bytes = byteArrayOutputStream.toByteArray();
				// commons-codec encodeBase64(byte[]) returns unchunked output, so the stream
				// receives one continuous Base64 text with no line breaks.
				fileStream.write(com.welnonor.org.apache.commons.codec.binary.Base64.encodeBase64(bytes));
				byteArrayOutputStream.close();
				fileStream.flush();
			}catch (Exception e) { 
				handleExportException(exportStatusInfo, e);
			}
		}
		fileStream.close();
	}

	/**
	 * Only the exact lowercase string "jpg" chooses JPEG; any other value, such as "JPG" or "svg",
	 * renders SVG, and a null format throws NullPointerException.
	 */
	public static int createExportForPageImage(HttpServletRequest request, OutputStream fileStream, String propertyPath, OOFDocument oofDoc, JPGOption jpgOption, int pageIndex, String imageFormat) throws Exception{
		if(imageFormat.equals("jpg")) {
			return createExportForPageJPG(request, fileStream, propertyPath, oofDoc, jpgOption, pageIndex);
		}
		else {
			ExportStatusInfo exportStatusInfo = runEnginge(request, propertyPath, oofDoc);
			exportForPageSVG(exportStatusInfo, fileStream, jpgOption, pageIndex);

			deleteReportFile(exportStatusInfo);

			return exportStatusInfo.getErrorType();
		}
	}
	
	private static void exportForPageSVG(ExportStatusInfo exportStatusInfo, OutputStream output, JPGOption jpgOption, int pageIndex) throws IOException {
		// pageIndex arrives 1-based and is turned into a 0-based index before anything else, so 1
		// selects the first page.
		pageIndex--;
		if(exportStatusInfo.getErrorType() != 0){
			output.close();
		}
		else {
			EngineConfig engineConfig = exportStatusInfo.getConfig();
			EngineForSVGString svg = new EngineForSVGString(output);
			try{
				svg.setEngineConfig(engineConfig);
				// The JPEG option is handed to the SVG engine's own option object, so embedded
				// images follow the caller's JPEG settings.
				svg.getOption().setJPGOption(jpgOption); 
				
				// This path always reads the saved document from disk and does not use the
				// in-memory document.
				Document document = DocumentReaderToJSON.read(exportStatusInfo.getSaveDocPath());
				int pageCount = document.getCheckedTotalPageCount();
				exportStatusInfo.setPageCount(pageCount);

				if(pageCount == 0){
					exportStatusInfo.setErrorType(5);
				}else{
					DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatusInfo.getSaveDocPath());
					// Only the one requested page is read from disk, and the reader is closed at
					// once because no further pages are needed.
					DocumentPage docPage = docPageFileReader.readPage(pageIndex, false);
					docPageFileReader.close();
					PageTextBuilder.update(docPage,  document.getStyleManager(),  engineConfig, document.getUseMultiLanguage());
					svg.export(document, docPage, pageIndex);
				}
			}catch (Exception e) { 
				handleExportException(exportStatusInfo, e);
			}
			// The stream is closed after the catch, so it is closed whether the SVG export
			// succeeded or failed.
			output.close();
		}
	}

	/**
	 * 입력한 소스데이터.<br>
	 * @param request
	 * @param propertyPath property 파일 경로
	 * @param oofDoc 소스 데이터.
	 * @param bmpOption bmpOption
	 * @return errorType
	 * @throws Exception 
	 */
	public static int createExportForBMP(HttpServletRequest request, String propertyPath,  OOFDocument oofDoc, BMPOption bmpOption) throws Exception{
		// No stream is passed in: ExporterBMP decides where the images go from bmpOption and the
		// config.
		ExportStatusInfo exportStatusInfo = runEnginge(request, propertyPath, oofDoc);
		exportForBMP(exportStatusInfo, bmpOption);
	 
		deleteReportFile(exportStatusInfo);
		
		return exportStatusInfo.getErrorType();
	}

	/**
	 * jpg 이미지 생성.
	 * 
	 * @param request
	 * @param fileStream
	 * @param propertyPath
	 * @param oofDoc
	 * @param jpgOption
	 * @param pageIndex 1부터시작.
	 * @return
	 * @throws Exception
	 */
	public static int createExportForPageJPG(HttpServletRequest request, OutputStream fileStream, String propertyPath, OOFDocument oofDoc, JPGOption jpgOption, int pageIndex) throws Exception{
		ExportStatusInfo exportStatusInfo = runEnginge(request, propertyPath, oofDoc);
	    exportForPageJPG(exportStatusInfo, fileStream, jpgOption, pageIndex);
		
		deleteReportFile(exportStatusInfo);
		
		return exportStatusInfo.getErrorType();
	}

	/**
	 * These overloads all funnel into createExportForJPGFile and return only its error type; the
	 * ExportStatusInfo with the page count is discarded.
	 */
	public static int createExportForJPG(HttpServletRequest request, String propertyPath, String oofDoc, JPGOption jpgOption) throws Exception{
		return createExportForJPG(request, propertyPath, (Object)oofDoc, jpgOption);
	}
	public static int createExportForJPG(HttpServletRequest request, String propertyPath, OOFDocument oofDoc, JPGOption jpgOption) throws Exception{
		return createExportForJPG(request, propertyPath, (Object)oofDoc, jpgOption);
	}
	
	private static int createExportForJPG(HttpServletRequest request, String propertyPath, Object oofDoc, JPGOption jpgOption) throws Exception{
		return createExportForJPGFile(request, propertyPath, oofDoc, jpgOption).getErrorType();
	}	

	public static ExportStatusInfo createExportForJPGFile(HttpServletRequest request, String propertyPath, String oofDoc, JPGOption jpgOption) throws Exception{
		return createExportForJPGFile(request, propertyPath, (Object)oofDoc, jpgOption);
	}
	public static ExportStatusInfo createExportForJPGFile(HttpServletRequest request, String propertyPath, OOFDocument oofDoc, JPGOption jpgOption) throws Exception{
		return createExportForJPGFile(request, propertyPath, (Object)oofDoc, jpgOption);
	}
	/**
	 * The report files are deleted after exportForJPG returns, so ExporterJPG must have finished
	 * writing its images by then.
	 */
	private static ExportStatusInfo createExportForJPGFile(HttpServletRequest request, String propertyPath, Object oofDoc, JPGOption jpgOption) throws Exception{
		ExportStatusInfo exportStatusInfo = runEnginge(request, propertyPath, oofDoc);
		exportForJPG(exportStatusInfo, jpgOption);
	 
		deleteReportFile(exportStatusInfo);
		
		return exportStatusInfo;
	}
	
	/**
	 * Takes the config directly rather than from the servlet context, so no install or license
	 * check runs; runEnginge(config, ...) generates its own key.
	 */
	protected static ExportStatusInfo createExportForJPGFile(EngineConfig engineConfig, String propertyPath, OOFDocument oofDoc, JPGOption jpgOption) throws Exception{
		ExportStatusInfo exportStatusInfo = runEnginge(engineConfig, propertyPath, oofDoc);
		exportForJPG(exportStatusInfo, jpgOption);
	 
		deleteReportFile(exportStatusInfo);
		
		return exportStatusInfo;
	}
	
	/**
	 * Unlike the other JPG variants, deleteReportFile is not called here, so whatever
	 * runEngingeMemo created under the save path is left for the caller.
	 */
	protected static ExportStatusInfo createExportForJPGFileMemo(EngineConfig engineConfig, String propertyPath, OOFDocument oofDoc, JPGOption jpgOption) throws Exception{
		ExportStatusInfo exportStatusInfo = runEngingeMemo(engineConfig, propertyPath, oofDoc);
		exportForJPG(exportStatusInfo, jpgOption);

		return exportStatusInfo;
	}

	/**
	 * jpg 이미지 생성.
	 * 
	 * @param exportStatusInfo exportStatusInfo
	 * @param outputStream jpg 변환할 파일 stream
	 * @param jpgOption jpgOption
	 * @param pageIndex 1부터시작.
	 * @throws IOException 
	 */
	public static void exportForPageJPG(ExportStatusInfo exportStatusInfo, OutputStream outputStream, JPGOption jpgOption, int pageIndex) throws IOException {
		// The 1-based page number becomes a 0-based index before it is used in either branch
		// below.
		pageIndex--;
		if(exportStatusInfo.getErrorType() == 0){
			try {
				Document doc = exportStatusInfo.getDocument();
				DocumentPage docPage = null;
				if(doc == null) { 
					doc = DocumentReaderToJSON.read(exportStatusInfo.getSaveDocPath());
				}
				// The page count is recorded, but the index is not checked against it before the
				// page is fetched.
				int pageCount = doc.getCheckedTotalPageCount();
				exportStatusInfo.setPageCount(pageCount);	
			
				ArrayList<DocumentPage> pageList = doc.getDocumentPageList();
				// A document built in memory already holds its pages; otherwise the single page is
				// read from the save path.
				if(pageList.size() > 0) {
					docPage = doc.getPage(pageIndex);
				}else{
					DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatusInfo.getSaveDocPath());
					docPage = docPageFileReader.readPage(pageIndex , false);
					docPageFileReader.close();
				} 
				
				PageTextBuilder.update(docPage, doc.getStyleManager(), exportStatusInfo.getConfig(), doc.getUseMultiLanguage());   
				// Unlike exportForPageBase64Image, the JPEG goes straight to the caller's stream
				// without encoding.
				EngineForJPGString jpg = new EngineForJPGString(outputStream); 
				jpg.setOption(jpgOption);  
				jpg.setEngineConfig(exportStatusInfo.getConfig());
				jpg.export(doc, docPage, pageIndex); 
				// The stream is closed here after a successful export, and below on the other paths.
				outputStream.close(); 
			}catch (Exception e) { 
				handleExportException(exportStatusInfo, e);
				outputStream.close();
			}
		}
		else {
			// After a failed build the stream is closed with nothing written.
			outputStream.close();
		}
	}

	/**
	 * jpg 파일 생성
	 * 
	 * @param exportStatusInfo exportStatusInfo
	 * @param jpgOption jpgOption
	 */
	public static void exportForJPG(ExportStatusInfo exportStatusInfo, JPGOption jpgOption) {
		// The whole report is gathered into one in-memory document, which is then handed to
		// ExporterJPG in a single call; this method writes no stream itself.
		if(exportStatusInfo.getErrorType() == 0){
			try {				
				Document doc = exportStatusInfo.getDocument();
				int pageCount = 0;
				if(doc == null) { 
					doc = DocumentReaderToJSON.read(exportStatusInfo.getSaveDocPath());
				}
				pageCount = doc.getCheckedTotalPageCount();
				exportStatusInfo.setPageCount(pageCount); 
				
				if(pageCount != 0){
					DocumentPage docPage = null;
					ArrayList<DocumentPage> pageList = doc.getDocumentPageList();
					// In-memory pages are updated in place; otherwise every page is read from
					// disk, updated and added to the document so ExporterJPG sees them all.
					if(pageList.size() > 0){
						for (int i=0; i<pageCount; i++) {
							docPage = doc.getPage(i);
							PageTextBuilder.update(docPage, doc.getStyleManager(), exportStatusInfo.getConfig(), doc.getUseMultiLanguage());
						}
					}else{
						DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatusInfo.getSaveDocPath());
						for (int i=0; i<pageCount; i++) {
							docPage = docPageFileReader.readPage(i, true);
							PageTextBuilder.update(docPage, doc.getStyleManager(), exportStatusInfo.getConfig(), doc.getUseMultiLanguage());
							doc.addPage(docPage);
						}
						docPageFileReader.close();
					}
				}
				
				// An empty report records error type 5 and ExporterJPG is not called.
				if(pageCount == 0){
					exportStatusInfo.setErrorType(5);
				}else{
					ExporterJPG.export(doc, jpgOption, exportStatusInfo.getConfig());
				}
			}catch (Exception e) {
				// Any failure, including in ExporterJPG, becomes error type 4; the method does not
				// throw.
				handleExportException(exportStatusInfo, e);
			}		
		}
	}

	/**
	 * bmp 이미지 생성.
	 * 
	 * @param exportStatusInfo exportStatusInfo
	 * @param bmpOption bmpOption
	 */
	public static void exportForBMP(ExportStatusInfo exportStatusInfo, BMPOption bmpOption) {
		// Mirrors exportForJPG step for step, but hands the completed document to ExporterBMP with
		// the BMP option.
		if(exportStatusInfo.getErrorType() == 0){
			try {				
				Document doc = exportStatusInfo.getDocument();
				int pageCount = 0;
				if(doc == null) { 
					doc = DocumentReaderToJSON.read(exportStatusInfo.getSaveDocPath());
				}
				pageCount = doc.getCheckedTotalPageCount();
				exportStatusInfo.setPageCount(pageCount); 
				
				if(pageCount != 0){
					DocumentPage docPage = null;
					ArrayList<DocumentPage> pageList = doc.getDocumentPageList();
					// With pages in memory they are updated in place; otherwise each page is read
					// from disk and appended to the document before export.
					if(pageList.size() > 0){
						for (int i=0; i<pageCount; i++) {
							docPage = doc.getPage(i);
							PageTextBuilder.update(docPage, doc.getStyleManager(), exportStatusInfo.getConfig(), doc.getUseMultiLanguage());
						}
					}else{
						DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatusInfo.getSaveDocPath());
						for (int i=0; i<pageCount; i++) {
							docPage = docPageFileReader.readPage(i, true);
							PageTextBuilder.update(docPage, doc.getStyleManager(), exportStatusInfo.getConfig(), doc.getUseMultiLanguage());
							doc.addPage(docPage);
						}
						docPageFileReader.close();
					}
				}
				
				// A zero page count records error type 5 and skips ExporterBMP entirely.
				if(pageCount == 0){
					exportStatusInfo.setErrorType(5);
				}else{
					ExporterBMP.export(doc, bmpOption, exportStatusInfo.getConfig());
				}
			}catch (Exception e) {
				handleExportException(exportStatusInfo, e);
			}		
		}
	}

	/**
	 * TIF 파일 생성
	 * 
	 * @param request
	 * @param propertyPath
	 * @param oofDoc OOF document
	 * @param tifOption TIFOption
	 * @return errorType 
	 * @throws Exception 
	 */
	public static int createExportForTIF(HttpServletRequest request, String propertyPath, String oofDoc, TIFOption tifOption) throws Exception{
		// The String and OOFDocument forms differ only in how runEnginge receives the data; both
		// delete the report files after the TIF export.
		ExportStatusInfo exportStatusInfo = runEnginge(request, propertyPath, oofDoc);
		exportForTIF(exportStatusInfo, tifOption);
		
		deleteReportFile(exportStatusInfo);
		
		return exportStatusInfo.getErrorType();
	}

	/**
	 * TIF 파일 생성
	 * 
	 * @param request
	 * @param propertyPath
	 * @param oofDoc OOF document
	 * @param tifOption TIFOption
	 * @return errorType 
	 * @throws Exception 
	 */
	public static int createExportForTIF(HttpServletRequest request, String propertyPath, OOFDocument oofDoc, TIFOption tifOption) throws Exception{
		ExportStatusInfo exportStatusInfo = runEnginge(request, propertyPath, oofDoc);
		exportForTIF(exportStatusInfo, tifOption);
		
		deleteReportFile(exportStatusInfo);
		
		return exportStatusInfo.getErrorType();
	}


	/**
	 * export to TIF
	 * 
	 * @param exportStatus
	 * @param tifOption
	 */
	public static void exportForTIF(ExportStatusInfo exportStatus,TIFOption tifOption) {
		// After a failed build this returns immediately; no TIF is produced and the status keeps
		// the engine's error type.
		if (exportStatus.getErrorType() != 0)
			return;

		Document doc = null;

		try {
			doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());

			int totalPageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(totalPageCount);
			// For an empty report, error type 5 is recorded and the method returns before opening
			// a page reader.
			if (totalPageCount == 0) {
				exportStatus.setErrorType(5);
				return ;
			}

			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());

			// All pages are loaded into the document because EngineForTIF.export takes the whole
			// document rather than single pages.
			for (int index = 0; index < totalPageCount; index++) {
				page = docPageFileReader.readPage(index, true);
				PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
				doc.addPage(page);
			}

			EngineForTIF engineTIF = new EngineForTIF();
			engineTIF.setEngineConfig(exportStatus.getConfig());
			engineTIF.setOption(tifOption);
			// Where the TIF is written is left to the option and config; this method handles no
			// stream.
			engineTIF.export(doc);
			
			docPageFileReader.close();
		} catch (Exception e) {
			handleExportException(exportStatus, e);
		}
	}

	public static String createExportForPartJSData(HttpServletRequest request,
			String reportKey, String propertyPath) throws Exception {
		// The session id stands in for the user id when none is given.
		return createExportForPartJSData(request,reportKey,propertyPath,request.getSession().getId());
	}

	public static String createExportForPartJSData(HttpServletRequest request,
			String reportKey, String propertyPath,String userID) throws Exception {
		// The empty string is the result on every failure below, including a missing config, an
		// unknown key, a key outside the folder, an engine error, a user mismatch or an exception.
		String jsData = "";
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		if(config == null) {
			config = new EngineConfig();

			InstallStatus installState = serviceConfigManager.initialize(config,request,propertyPath);
			if(installState != InstallStatus.OK){
				System.out.println("Clip Export Part JSData Error: Not Found EngineConfig!! ReportServer Not Install!!");
				return jsData;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		// A key without a live session is accepted only when its page file exists on disk.
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if(reportSession == null) {
			if(!isReportFileCheck(config,reportKey)){
				System.out.println("Clip Export Part JSData Error: Not Found Report!!");
				return jsData;
			}
		}

		String folder = "";
		String baseFolder;
		if(config.getEngineBaseProperties().isTempStorage()) {
			// In temp-storage mode the last four characters of the key choose the storage folder,
			// so keys must be at least four characters long.
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
		} else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}
		folder = baseFolder + File.separator + reportKey;

		// The key is resolved under the base folder and must stay strictly inside it; for example,
		// "../other" is rejected.
		if(!isKeyInsideFolder(baseFolder, reportKey)) {
			System.out.println("Clip Export Part JSData Error: Not Found Report!!");
			return jsData;
		}
		
		// In each-report mode a trailing separator is appended so the count file and pages are
		// looked up inside the report folder.
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

		if(isReportEngineErrorCheck(folder)){
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			return jsData;
		}

		try {
			Document doc = DocumentReaderToJSON.read(folder);

			// The user check applies only when useUserId is enabled; with it on, a report saved
			// under another user id yields the empty string.
			if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
				System.out.println("Clip Export Part JSData Error: User ID is different!!");
				return jsData;
			}

			// The dynamic script is searched for data assigned to window.mEFORM_DATA.
			jsData = doc.getDynamicScript();

			// Without DOTALL, ".+" stops at the end of the line, so only the first matching line
			// is taken. The unescaped dots in the pattern match any character.
			Pattern pattern = Pattern.compile("window.mEFORM_DATA.+");
			Matcher matcher = pattern.matcher(jsData);
			if(matcher.find()) {
				jsData = matcher.group();
				// Keeps the text between the first and last double quote of that line; for
				// example, window.mEFORM_DATA = "abc"; yields abc. A report without a match gives
				// the empty string.
				jsData = jsData.substring(jsData.indexOf('\"') + 1 , jsData.lastIndexOf('\"'));
			} else {
				jsData = "";
			}
		
		} catch (Exception e) {
			// Exceptions are printed and the method returns whatever jsData held at that point.
			e.printStackTrace();
		}

		return jsData;
	}

	public static ExportInfo createExportForPartDIVIMG(HttpServletRequest request,
				String reportKey,OutputStream fileOutput,JPGOption jpgOption,String propertyPath) throws Exception {
		// The session id is used as the user id for the user check.
		return createExportForPartDIVIMG(request,reportKey,fileOutput,jpgOption,propertyPath,request.getSession().getId());
	}

	public static ExportInfo createExportForPartDIVIMG(HttpServletRequest request,
				String reportKey,OutputStream fileOutput,JPGOption jpgOption,String propertyPath,String userID) throws Exception {
		// OutputStream and StringBuffer targets are widened to Object, and the private method
		// branches on the runtime type.
		return createExportForPartDIVIMG(request, reportKey, (Object)fileOutput, jpgOption, propertyPath, userID);
	}

	public static ExportInfo createExportForPartDIVIMG(HttpServletRequest request,
				String reportKey,StringBuffer printWriter,JPGOption jpgOption,String propertyPath,String userID) throws Exception {
		return createExportForPartDIVIMG(request, reportKey, (Object)printWriter, jpgOption, propertyPath, userID);
	}

	private static ExportInfo createExportForPartDIVIMG(HttpServletRequest request,
			String reportKey,Object output,JPGOption jpgOption,String propertyPath,String userID) throws Exception {

		// Codes returned here: 2 for a failed install, 1 for an unknown or outside key, 7 for an
		// engine-error report, 6 for a user mismatch and 5 for an empty report.
		ExportInfo exportInfo = new ExportInfo();

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		if(config == null) {
			config = new EngineConfig();

			InstallStatus installState = serviceConfigManager.initialize(config,request,propertyPath);
			if(installState != InstallStatus.OK){
				System.out.println("Clip Export Part IMG Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if(reportSession == null) {
			if(!isReportFileCheck(config,reportKey)){
				System.out.println("Clip Export Part IMG Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}

		String folder = "";
		String baseFolder;
		if(config.getEngineBaseProperties().isTempStorage()) {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
		} else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}
		folder = baseFolder + File.separator + reportKey;

		// Unlike createExportForPartEPP, this containment check uses the same base folder that the
		// path is built from.
		if(!isKeyInsideFolder(baseFolder, reportKey)) {
			System.out.println("Clip Export Part IMG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

		// Code 7 marks an engine-error report in this method, while code 6 is used below for a
		// user-ID mismatch.
		if(isReportEngineErrorCheck(folder)){
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(7);
			return exportInfo;
		}
		
		// The stream form writes each page as soon as it is rendered, so only one page image is
		// held in memory at a time.
		if (output instanceof OutputStream) {
			StringBuffer printWriter = new StringBuffer();
			EngineForJPGString imgCtrl = null;
			try {
				Document doc = DocumentReaderToJSON.read(folder);

				if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
					// On a user mismatch the stream is closed before returning, so the caller
					// receives an empty, closed stream.
					exportInfo.setErrorCode(6);
					((OutputStream)output).close();
					output = null;
					return exportInfo;
				}

				int totalPageCount = doc.getCheckedTotalPageCount();
				exportInfo.setPageCount(totalPageCount);

				if(totalPageCount == 0) {
					exportInfo.setErrorCode(5);
				} else {
					// A null option is replaced with a default JPGOption for every page.
					if(jpgOption == null) {
						jpgOption = new JPGOption();
					}

					DocumentPage page = null;
					ByteArrayOutputStream baos = null;
					byte[] bytes;		

					DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
					for (int index = 0; index < totalPageCount; index++) {
						// A new buffer and JPEG engine per page keep each page a separate image,
						// since each becomes its own data URI.
						baos = new ByteArrayOutputStream();
						imgCtrl = new EngineForJPGString(baos);
						imgCtrl.setEngineConfig(config);
						imgCtrl.setOption(jpgOption);
						
						page = docPageFileReader.readPage(index, true);
						PageTextBuilder.update(page, doc.getStyleManager(),config, doc.getUseMultiLanguage());
		
						imgCtrl.export(doc, page, index);
						bytes = baos.toByteArray();
						// Each page becomes one fragment such as <div><img
						// src='data:image/jpg;base64,...'/></div>, written to the stream and then
						// cleared from the buffer.
						printWriter.append("<div><img src='data:image/jpg;base64,").append(Base64.encodeBase64String(bytes)).append("'/></div>");
						((OutputStream)output).write(printWriter.toString().getBytes());
						((OutputStream)output).flush();
						printWriter.setLength(0);
						baos.close();
					}
					docPageFileReader.close();
				}
			} catch (Exception e) {
				handleExportException(exportInfo, e);
			}
			((OutputStream)output).close();
			output = null;
		} else if (output instanceof StringBuffer) {
			EngineForJPGString imgCtrl = null;
			try {
				Document doc = DocumentReaderToJSON.read(folder);
	
				if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
					exportInfo.setErrorCode(6);
					return exportInfo;
				}

				int totalPageCount = doc.getCheckedTotalPageCount();
				exportInfo.setPageCount(totalPageCount);

				// An empty report sets code 5, but there is no else branch; the loop simply runs
				// zero times.
				if(totalPageCount == 0) {
					exportInfo.setErrorCode(5);
				}
				
				if(jpgOption == null) {
					jpgOption = new JPGOption();
				}

				DocumentPage page = null;
				ByteArrayOutputStream baos = null;
				byte[] bytes;		

				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				for (int index = 0; index < totalPageCount; index++) {
					baos = new ByteArrayOutputStream();
					imgCtrl = new EngineForJPGString(baos);
					imgCtrl.setEngineConfig(config);
					imgCtrl.setOption(jpgOption);
					
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(),config, doc.getUseMultiLanguage());
	
					imgCtrl.export(doc, page, index);
					bytes = baos.toByteArray();
					((StringBuffer)output).append("<div><img src='data:image/jpg;base64,").append(Base64.encodeBase64String(bytes)).append("'/></div>");
					baos.close();
				}
				docPageFileReader.close();
			} catch (Exception e) {
				handleExportException(exportInfo, e);
			}
		}

		return exportInfo;
	}

	public static ExportInfo createExportForPartDIVIMG(HttpServletRequest request,
				String reportKey,StringBuffer printWriter,JPGOption jpgOption,String propertyPath) throws Exception {
		// The session id is used as the user id for the user check.
		return createExportForPartDIVIMG(request,reportKey,printWriter,jpgOption,propertyPath,request.getSession().getId());
	}

	/**
	 * 무제어 엔진을 이용한 PDF 텍스트 변환 (Zip으로 묶어서 반환)
	 * 
	 * @param request
	 * @param fileStream
	 * @param propertyPath
	 * @param oofData
	 * @param split
	 * @param fileNames
	 * @param option
	 * @return 0이면 정상
	 * @throws Exception
	 */
	public static int createExportForPDF(HttpServletRequest request,
										 OutputStream fileStream, String propertyPath, String oofData, int split,
										 String[] fileNames, PDFOption option) throws Exception {

		// The split count and file names control how the pages are divided among several PDFs
		// inside one ZIP.
		return createExportForPDF(request, fileStream, propertyPath, (Object) oofData, split, fileNames, option);
	}

	/**
	 * 무제어 엔진을 이용한 PDF 텍스트 변환 (Zip으로 묶어서 반환)
	 * 
	 * @param request
	 * @param fileStream
	 * @param propertyPath
	 * @param oofData
	 * @param split
	 * @param fileNames
	 * @param option
	 * @return 0이면 정상
	 * @throws Exception
	 */
	public static int createExportForPDF(HttpServletRequest request,
										 OutputStream fileStream, String propertyPath, OOFDocument oofData,int split, String[] fileNames,PDFOption option) throws Exception {

		return createExportForPDF(request, fileStream, propertyPath, (Object) oofData, split, fileNames, option);
	}

	private static int createExportForPDF(HttpServletRequest request, OutputStream fileStream, String propertyPath,
										  Object oofData, int split, String[] fileNames, PDFOption option) throws Exception {
		// Deleting the report files after zipping is safe because every PDF part has been copied
		// into the ZIP by then.
		ExportStatusInfo exportStatus = ClipReportExport.runEnginge(request, propertyPath, oofData);

		exportForPDFtoZip(exportStatus,fileStream,split,fileNames,option);
		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	/**
	 * PDF 변환기를 사용하여 변환
	 * 
	 * @param exportStatus
	 * @param fileStream
	 * @param split
	 * @param fileNames
	 * @param option
	 */
	public static void exportForPDFtoZip(ExportStatusInfo exportStatus, OutputStream fileStream, int split,
										 String[] fileNames,PDFOption option) throws IOException {

		// Unlike exportForPDF, a failed build returns without writing or closing fileStream, so
		// the caller keeps ownership of the stream in that case.
		if (exportStatus.getErrorType() != 0) {
			return;
		}

		ZipArchiveOutputStream zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(fileStream));
		// ZIP entry names are written in EUC-KR.
		zipOutPut.setEncoding("EUC-KR");

		int fileLastName = 0;
		File tempFile = null;
		// The first part goes to a temporary file named by MakeFileName with index 0, for example
		// exportpdf_temp0 in the report folder.
		tempFile = new File(MakeFileName(fileLastName, exportStatus));

		FileOutputStream pdfOutput = new FileOutputStream(tempFile);
		EngineForPDFIText export = new EngineForPDFIText(exportStatus.getFontFolder(), pdfOutput);
		export.setEngineConfig(exportStatus.getConfig());
		if(option != null)
			export.setOption(option);

		try {
			String newfileName = "";
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);

			int totalPageCount = doc.getCheckedTotalPageCount();
			// For an empty report, error type 5 is set and the method returns; the finally still
			// closes the temporary file stream and the ZIP stream.
			if(totalPageCount == 0) {
				exportStatus.setErrorType(5);
				return;
			}

			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
			for (int index = 0; index < totalPageCount; index++) {
				page = docPageFileReader.readPage(index, true);

				PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
				export.exportPage(page, index);

				// A part ends after index i when i % split == split-1, unless i is the last page.
				// With split 3 and 7 pages, parts end after indexes 2 and 5, giving parts of 3, 3
				// and 1 pages.
				if (index % split == split-1 && index != totalPageCount-1) {
					export.endDocument(doc);
					pdfOutput.close();

					// The entry is named from fileNames when one exists for this part, else
					// "report" plus the 1-based part number; with fileNames {"a"} the parts become
					// a.pdf, report2.pdf and report3.pdf.
					if(fileNames.length <= fileLastName)
						newfileName = "report" + (fileLastName+1) + ".pdf";
					else
						newfileName = fileNames[fileLastName] + ".pdf";

					createZipFile(tempFile,zipOutPut, newfileName);
					fileLastName++;

					// Each new part gets a fresh temporary file, stream and PDF engine, with the
					// same config and option, and the document is started again.
					tempFile = new File(MakeFileName(fileLastName, exportStatus));
					pdfOutput = new FileOutputStream(tempFile);
					export = new EngineForPDFIText(exportStatus.getFontFolder(), pdfOutput);
					export.setEngineConfig(exportStatus.getConfig());
					if(option != null)
						export.setOption(option);
					export.startDocument(doc);

				}
			}

			// The last part is finished after the loop, since the in-loop split never closes the
			// part that holds the final page.
			export.endDocument(doc);

			docPageFileReader.close();

			if(fileNames.length <= fileLastName)
				newfileName = "report" + (fileLastName+1) + ".pdf";
			else
				newfileName = fileNames[fileLastName] + ".pdf";

			createZipFile(tempFile,zipOutPut, newfileName);
		} catch (Exception e) {
			// Every exception, including FileNotFoundException, becomes error type 4 here, set
			// directly rather than through handleExportException.
			exportStatus.setErrorType(4);
			e.printStackTrace();
		} finally {
			pdfOutput.close();
			// Closing the ZIP stream also closes the BufferedOutputStream and the caller's
			// fileStream beneath it.
			zipOutPut.close();
		}
	}

	/**
	 * 무제어 엔진을 이용한 PDF 텍스트 변환
	 * 
	 * @param request
	 * @param fileOutput
	 * @param propertyPath
	 * @param oofData
	 * @param option
	 * @return 0이면 정상
	 * @throws Exception
	 */
	public static int createExportForPDF(HttpServletRequest request, OutputStream fileOutput,
										 String propertyPath, String oofData, PDFOption option) throws Exception {

		// These overloads funnel into the same private method; passing a null option leaves the
		// PDF engine's defaults in place.
		return createExportForPDF(request, fileOutput, propertyPath, (Object) oofData, option);
	}

	/**
	 * 무제어 엔진을 이용한 PDF 텍스트 변환
	 * 
	 * @param request
	 * @param fileOutput
	 * @param propertyPath
	 * @param oofData
	 * @param option
	 * @return 0이면 정상
	 * @throws Exception
	 */
	public static int createExportForPDF(HttpServletRequest request, OutputStream fileOutput,
										 String propertyPath, OOFDocument oofData, PDFOption option) throws Exception {

		return createExportForPDF(request, fileOutput, propertyPath, (Object) oofData, option);
	}

	private static int createExportForPDF(HttpServletRequest request, OutputStream fileOutput,
			String propertyPath, Object oofData, PDFOption option) throws Exception {
		// Builds the report and exports every page to one PDF written to fileOutput.
		ExportStatusInfo exportStatus = ClipReportExport.runEnginge(request, propertyPath, oofData);

		exportForPDF(exportStatus,fileOutput,option);
		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	/**
	 * 무제어 엔진을 이용한 PDF 텍스트 변환
	 *
	 * @param request
	 * @param fileOutput
	 * @param propertyPath
	 * @param oofData
	 * @param option
	 * @param isDataSaveOnce
	 * @return 0이면 정상
	 * @throws Exception
	 */
	public static int createExportForPDF(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
                                          String oofData, PDFOption option, boolean isDataSaveOnce) throws Exception {

		return createExportForPDF(request, fileOutput, propertyPath, (Object) oofData, option, isDataSaveOnce);
	}

	/**
	 * 무제어 엔진을 이용한 PDF 텍스트 변환
	 *
	 * @param request
	 * @param fileOutput
	 * @param propertyPath
	 * @param oofData
	 * @param option
	 * @param isDataSaveOnce
	 * @return 0이면 정상
	 * @throws Exception
	 */
	public static int createExportForPDF(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
                                          OOFDocument oofData, PDFOption option, boolean isDataSaveOnce) throws Exception {

		return createExportForPDF(request, fileOutput, propertyPath, (Object) oofData, option, isDataSaveOnce);
	}

	private static int createExportForPDF(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
										  Object oofData, PDFOption option, boolean isDataSaveOnce) throws Exception {
		ExportStatusInfo exportStatus = ClipReportExport.runEnginge(request, propertyPath, oofData);
		// The flag is set before exportForPDF runs, which makes it render the whole PDF into
		// memory and write it to fileOutput in one piece.
		exportStatus.setDataSaveOnce(isDataSaveOnce);

		exportForPDF(exportStatus,fileOutput,option);
		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}


	/**
	 * 무제어 엔진을 이용한 PDF 텍스트 변환
	 *
	 * @param config
	 * @param fileOutput
	 * @param propertyPath
	 * @param oofDoc
	 * @param option
	 * @return 0이면 정상
	 * @throws Exception
	 */
	protected static int createExportForPDF(EngineConfig config, OutputStream fileOutput, String propertyPath,
			OOFDocument oofDoc, PDFOption option) throws Exception {

		// Uses the supplied config directly, skipping the servlet context and the install and
		// license checks.
		ExportStatusInfo exportStatus = ClipReportExport.runEnginge(config, propertyPath, oofDoc);

		exportForPDF(exportStatus,fileOutput,option);
		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	public static int createExportForPDFMemo(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
			OOFDocument oofDoc, PDFOption option, boolean isDataSaveOnce) throws Exception {

		// The memo engine keeps the built document in memory, and exportForPDF prefers that
		// document over the saved files.
		ExportStatusInfo exportStatus = ClipReportExport.runEngingeMemo(request, propertyPath, oofDoc);
		exportStatus.setDataSaveOnce(isDataSaveOnce);

		exportForPDF(exportStatus,fileOutput,option);
		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	protected static int createExportForPDFMemo(EngineConfig config, OutputStream fileOutput, String propertyPath,
			OOFDocument oofDoc, PDFOption option) throws Exception {
		// The config-based memo variant skips the servlet context and the license check.
		ExportStatusInfo exportStatus = ClipReportExport.runEngingeMemo(config, propertyPath, oofDoc);

		exportForPDF(exportStatus,fileOutput,option);
		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	/**
	 * A null base folder becomes "", which resolves to the current working directory.
	 */
	private static boolean isKeyInsideFolder(String baseFolder, String reportKey) {
		try {
			File base = new File(baseFolder == null ? "" : baseFolder).getCanonicalFile();
			File target = new File(base, reportKey).getCanonicalFile();
			// The prefix always ends with a separator, so a base of /data/r does not accept
			// /data/r2/x. A key resolving to the base itself, such as ".", also fails because
			// "/data/r" lacks the trailing separator.
			String prefix = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
			return target.getPath().startsWith(prefix);
		} catch (IOException e) {
			// A path that cannot be made canonical counts as outside.
			return false;
		}
	}



	//pdf 내보내기 함수
	public static void exportForPDF(ExportStatusInfo exportStatus, OutputStream fileOutput, PDFOption option) throws IOException{

		//리포트 데이터 처리 오류 발생시
		if(exportStatus.getErrorType() != 0)
		{
			// After a failed build the stream is closed with nothing written and the error type is
			// left as the engine set it.
			fileOutput.close();
			return;
		}

		//pdf 파일 생성을 위한 클래스
		ByteArrayOutputStream tempPDFByte = null;
		// The PDF engine writes either to a memory buffer or straight to the caller's stream,
		// depending on the data-save-once flag.
		EngineForPDFIText export = null;

		//리포트 json을 한번에 저장한 경우
		if(exportStatus.isDataSaveOnce())
		{
			//pdf 결과를 메모리에 먼저 만든 뒤 한번에 전달
			tempPDFByte = new ByteArrayOutputStream(4096);
			export = new EngineForPDFIText(exportStatus.getFontFolder(), tempPDFByte);
		}else{
			//PDF로 변환하기 위한 엔진. 결과를 요청처 스트림에 바로 기록
			export = new EngineForPDFIText(exportStatus.getFontFolder(), fileOutput);
		}


		//pdf 클래스에 리포트 엔진 설정 관련 전달
		export.setEngineConfig(exportStatus.getConfig());

		//리포트 pdf 파일 변환 옵션
		if(option != null) export.setOption(option);

		try {

			// The document built in memory by runEnginge or runEngingeMemo is used when present;
			// otherwise it is read from the save path.
			Document doc = exportStatus.getDocument();
			if(doc == null)
			{
				//리포트 파일 저장된 경로를 전달하여 리포트 클래스 생성
				doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			}
			// startDocument runs before the page count is known, so it runs even for an empty
			// report.
			export.startDocument(doc);

			//총 페이지 수를 구한다
			int pageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(pageCount);
			// For an empty report, error type 5 is set and endDocument is not called.
			if(pageCount == 0)
			{
				exportStatus.setErrorType(5);
			}else{

				DocumentPage page = null;
				// A non-empty page list means the document holds its pages in memory; otherwise
				// pages are read from disk one at a time.
				ArrayList<DocumentPage> pageList = doc.getDocumentPageList();
				//리포트 페이지가 메모리에 보관된 경우
				if(pageList.size() > 0)
				{
					//리포트 전체 장수만큼 pdf 파일 만들기 요청
					for (int index = 0; index < pageCount; index++)
					{

						page = doc.getPage(index);
						PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());

						//개별 페이지로 pdf 만들기
						export.exportPage(page, index);
					}
					//pdf 만들기 최종 요청
					export.endDocument(doc);
				}
				else
				{
					//리포트 페이지 파일 읽기 클래스
					DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());

					//리포트 전체 장수만큼 pdf 파일 만들기 요청
					for (int index = 0; index < pageCount; index++)
					{
						//해당 페이지의 리포트 데이터 파일 읽기
						page = docPageFileReader.readPage(index, true);
						PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());

						//개별 페이지로 pdf 만들기
						export.exportPage(page, index);
					}

					//pdf 만들기 최종 요청
					export.endDocument(doc);
					docPageFileReader.close();
				}
			}

			// The buffered PDF reaches the caller only after endDocument has finished; on an
			// exception nothing from the buffer is written.
			if(exportStatus.isDataSaveOnce())
			{
				//변환이 끝난 pdf 파일을 요청처에 전달
				fileOutput.write(tempPDFByte.toByteArray());
			}

		} catch (Exception e) {
			//추출 오류시 에러 설정
			handleExportException(exportStatus, e);
		}finally{
			// The caller's stream is closed on every path once the engine has been created.
			fileOutput.close();
		}
	}



	/**
	 * 리포트를 pdf 형식으로 전체 페이지 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		// -1 for both page bounds means the whole report is exported.
		return createExportForPartPDF(request, reportKey, fileOutput,  option, -1 , -1, propertyPath);
	}

	/**
	 * 리포트를 pdf 형식으로 전체 페이지 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 * propertyPath : 리포트 엔진 설정 프로퍼티 경로
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option, String propertyPath) throws Exception {
		return createExportForPartPDF(request, reportKey, fileOutput, option, -1 , -1, propertyPath);
	}

	/**
	 * 리포트를 pdf 형식으로 페이지 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 * startNum : 리포트 문서 추출 시작 페이지 정수값 (-1인경우 처음부터 끝까지 문서 추출함)
	 * endNum : 리포트 문서 추출 끝 페이지 정수값 (-1인경우 처음부터 끝까지 문서 추출함)
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option, int startNum, int endNum) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		// The start and end numbers are 1-based and inclusive; -1 for either means all pages.
		return createExportForPartPDF(request, reportKey, fileOutput,  option, startNum , endNum, propertyPath);
	}

	/**
	 * 리포트를 pdf 형식으로 페이지 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 * startNum : 리포트 문서 추출 시작 페이지 정수값 (-1인경우 처음부터 끝까지 문서 추출함)
	 * endNum : 리포트 문서 추출 끝 페이지 정수값 (-1인경우 처음부터 끝까지 문서 추출함)
	 * propertyPath : 리포트 엔진 설정 프로퍼티 경로
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option, int startNum, int endNum, String propertyPath) throws Exception{

		ExportInfo exportInfo  = new ExportInfo();

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		// Install failure returns code 2 without caching the new config.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null)
		{
			config = new EngineConfig();
			InstallStatus isStatus = serviceConfigManager.initialize(config, request, propertyPath);

			if(isStatus != InstallStatus.OK)
			{
				System.out.println("Clip Export Part PDF Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}

			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		// A key without a live session must have a readable page file on disk, or code 1 is
		// returned.
		ReportSession session = serviceConfigManager.findReportSession(reportKey);
		if(session == null)
		{
			//설정된 리포트 정보 파일이 존재하는지 체크
			if(isReportFileCheck(config, reportKey))
			{
			}
			else
			{
				System.out.println("Clip Export Part PDF Error: Not Found Report!!");

				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}

		// Rejects keys that resolve outside the storage folder, such as ones holding "..".
		if(isReportKeyOutsideFolder(config, reportKey))
		{
			System.out.println("Clip Export Part PDF Error: Not Found Report!!");

			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			// With temp storage, the last four characters of the report key select the storage
			// folder.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		// In each-report mode the trailing separator makes the count and page files resolve inside
		// the report folder.
		if(config.getEngineBaseProperties().isEachReport()) folder += File.separator;

		//리포트 처리 오류 여부 체크
		if(isReportEngineErrorCheck(folder))
		{
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");

			// Code 6 covers both a recorded engine error and a missing or unreadable count file.
			exportInfo.setErrorCode(6);
			return exportInfo;
		}

		try {

			//PDF로 변환하기 위한 엔진
			EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), fileOutput);

			//pdf 클래스에 리포트 엔진 설정 관련 전달
			export.setEngineConfig(config);

			//리포트 pdf 파일 변환 옵션
			if(option != null) export.setOption(option);

			//리포트 파일 저장된 경로를 전달하여 리포트 클래스 생성
			Document doc = DocumentReaderToJSON.read(folder);
			export.startDocument(doc);

			//총 페이지 수를 구한다
			int pageCount = doc.getCheckedTotalPageCount();

			if(pageCount == 0)
			{
				// An empty report sets code 5; no pages are exported, and endDocument is not
				// called.
				exportInfo.setErrorCode(5);
			}else{

				//추출할 페이지 수를 결정
				if(startNum == -1 || endNum == -1)
				{
					//페이지 수 정보가 없는 경우
					startNum = 0;
					// endNum becomes an exclusive 0-based bound equal to the page count, so the
					// loop covers every page.
					endNum = pageCount;

					exportInfo.setPageCount(pageCount);
				}
				else
				{
					//시작 페이지, 종료 페이지 정보를 입력한 상황
					startNum--;

					// The reported count is clipped to the document: start 2 and end 15 on 10
					// pages report 9 pages, and indexes 10 to 14 are skipped by the loop.
					if(endNum > pageCount){
						exportInfo.setPageCount(pageCount - startNum);
					}else{
						exportInfo.setPageCount(endNum - startNum);
					}
				}

				DocumentPage page = null;

				//리포트 페이지 파일 읽기 클래스
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

				for (int index = startNum; index < endNum; index++)
				{
					// Indexes past the last page are skipped rather than read.
					if(index >= pageCount) continue;


					//해당 페이지의 리포트 데이터 파일 읽기
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

					//개별 페이지로 pdf 만들기
					export.exportPage(page, index);
				}
				//pdf 만들기 최종 요청
				export.endDocument(doc);
				docPageFileReader.close();
			}

		} catch (Exception e) {
			//추출 오류시 에러 설정
			handleExportException(exportInfo, e);
		}finally{
			fileOutput.close();
		}

		return exportInfo;
	}
	/**
	 * 리포트 폴더의 count 파일에서 error 값을 읽어 리포트 처리 오류 여부를 확인하는 함수
	 * 파일을 읽지 못하면 오류로 판단
	 */
	private static boolean isReportEngineErrorCheck(String folder) {

		// The path is joined without a separator, so the caller's trailing separator decides
		// whether this is ".../key/count" or ".../keycount".
		File countFile = new File(folder + "count");

		// A missing or unreadable count file counts as an engine error, so the report is refused.
		if(countFile.isFile() && countFile.canRead())
		{

			JSONObject dataObject;
			FileReader fileReader = null;
			try {
				fileReader = new FileReader(countFile);
				JSONParser parser = new JSONParser();

				dataObject = (JSONObject) parser.parse(fileReader);

				fileReader.close();
				// The "error" value must be a JSON boolean; a missing key unboxes null, throws,
				// and lands in the catch, which also reports an error.
				boolean errorCheck = (Boolean)dataObject.get("error");
				return errorCheck;

			} catch (Exception e) {
				e.printStackTrace();
				try {
					if(fileReader != null) fileReader.close();
				} catch (Exception e2) {}
				// Any parse or cast failure is treated as an engine error after the reader is
				// closed.
				return true;
			}

		}else{
			System.out.println("Clip Export Report Key To Document: file read fail !!");
			return true;
		}

	}




	/**
	 * 리포트를 pdf 형식으로 지정한 페이지만 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 * pageNumList : 추출할 페이지 번호 목록 (1부터 시작, 범위를 벗어난 번호는 제외)
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option, int[] pageNumList) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		// Page numbers are 1-based; numbers out of range are skipped rather than treated as
		// errors.
		return createExportForPartPDF(request, reportKey, fileOutput,  option, pageNumList, propertyPath);
	}

	/**
	 * 리포트를 pdf 형식으로 지정한 페이지만 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 * pageNumList : 추출할 페이지 번호 목록 (1부터 시작, 범위를 벗어난 번호는 제외)
	 * propertyPath : 리포트 엔진 설정 프로퍼티 경로
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option, int[] pageNumList, String propertyPath) throws Exception{

		ExportInfo exportInfo  = new ExportInfo();

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null)
		{
			config = new EngineConfig();
			InstallStatus isStatus = serviceConfigManager.initialize(config, request, propertyPath);

			if(isStatus != InstallStatus.OK)
			{
				System.out.println("Clip Export Part PDF Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}

			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		// A key without a live session must have a readable page file on disk, or code 1 is
		// returned.
		ReportSession session = serviceConfigManager.findReportSession(reportKey);
		if(session == null)
		{
			//설정된 리포트 정보 파일이 존재하는지 체크
			if(isReportFileCheck(config, reportKey))
			{
			}
			else
			{
				System.out.println("Clip Export Part PDF Error: Not Found Report!!");

				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}

		// Rejects keys that resolve outside the storage folder.
		if(isReportKeyOutsideFolder(config, reportKey))
		{
			System.out.println("Clip Export Part PDF Error: Not Found Report!!");

			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if(config.getEngineBaseProperties().isEachReport()) folder += File.separator;

		//리포트 처리 오류 여부 체크
		if(isReportEngineErrorCheck(folder))
		{
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");

			exportInfo.setErrorCode(6);
			return exportInfo;
		}

		try {

			//PDF로 변환하기 위한 엔진
			EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), fileOutput);

			//pdf 클래스에 리포트 엔진 설정 관련 전달
			export.setEngineConfig(config);

			//리포트 pdf 파일 변환 옵션
			if(option != null) export.setOption(option);

			//리포트 파일 저장된 경로를 전달하여 리포트 클래스 생성
			Document doc = DocumentReaderToJSON.read(folder);
			export.startDocument(doc);

			//총 페이지 수를 구한다
			int pageCount = doc.getCheckedTotalPageCount();

			if(pageCount == 0)
			{
				exportInfo.setErrorCode(5);
			}else{

				// Counts only the pages actually exported, which can be fewer than the list
				// length.
				int pageCountAppend = 0;

				DocumentPage page = null;

				//리포트 페이지 파일 읽기 클래스
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

				// Pages are exported in list order and duplicates are not removed. On 10 pages,
				// [3, 0, 3, 12] exports page 3 twice and reports a count of 2.
				for (int index = 0; index < pageNumList.length; index++) {
					int pageNum = pageNumList[index];
					if(pageNum <= 0 || pageNum > pageCount) continue;

					// The engine receives the 0-based index of the original page, not its position
					// within the list.
					pageNum = pageNum - 1;
					//해당 페이지의 리포트 데이터 파일 읽기
					page = docPageFileReader.readPage(pageNum, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

					//개별 페이지로 pdf 만들기
					export.exportPage(page, pageNum);

					pageCountAppend++;
				}
				//pdf 만들기 최종 요청
				export.endDocument(doc);
				// The reported page count is the number exported, not the document total.
				exportInfo.setPageCount(pageCountAppend);
				docPageFileReader.close();

			}

		} catch (Exception e) {
			//추출 오류시 에러 설정
			handleExportException(exportInfo, e);
		}finally{
			fileOutput.close();
		}

		return exportInfo;
	}

	//ppt 추출 함수
	public static int createExportForPPT(HttpServletRequest request, OutputStream fileOutput, String propertyPath, String oofData, PPTOption option) throws Exception{

		// The String and OOFDocument overloads repeat the same build, export and delete steps.
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);

		exportForPPT(exportStatus, fileOutput, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	public static int createExportForPPT(HttpServletRequest request, OutputStream fileOutput, String propertyPath, OOFDocument oofData, PPTOption option) throws Exception{

		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);

		exportForPPT(exportStatus, fileOutput, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	//ppt 추출 함수 (기본 옵션 사용)
	public static int createExportForPPT(HttpServletRequest request, OutputStream fileOutput, String propertyPath, String oofData) throws Exception{
		// The default PPTOption is created per call, so calls do not share option state.
		return createExportForPPT(request, fileOutput, propertyPath, oofData, new PPTOption());
	}

	public static int createExportForPPT(HttpServletRequest request, OutputStream fileOutput, String propertyPath, OOFDocument oofData) throws Exception{
		return createExportForPPT(request, fileOutput, propertyPath, oofData, new PPTOption());
	}

	//ppt 내보내기 함수
	public static void exportForPPT(ExportStatusInfo exportStatus, OutputStream fileOutput, PPTOption option) throws IOException{


		//리포트 데이터 처리 오류 발생시
		if(exportStatus.getErrorType() != 0)
		{
			// After a failed build the stream is closed with nothing written.
			fileOutput.close();
			return;
		}


		//PPT로 변환하기 위한 엔진
		EngineForPPT export = new EngineForPPT(fileOutput);

		//ppt 클래스에 리포트 엔진 설정 관련 전달
		export.setEngineConfig(exportStatus.getConfig());

		//리포트 ppt 파일 변환 옵션
		export.setOption(option);

		try {

			//리포트 파일 저장된 경로를 전달하여 리포트 클래스 생성
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);

			//총 페이지 수를 구한다
			int pageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(pageCount);
			// An empty report sets error type 5 and skips endDocument, though startDocument has
			// already run.
			if(pageCount == 0)
			{
				exportStatus.setErrorType(5);
			}else{

				DocumentPage page = null;

				//리포트 페이지 파일 읽기 클래스
				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());

				//리포트 전체 장수만큼 ppt 파일 만들기 요청
				for (int index = 0; index < pageCount; index++)
				{
					//해당 페이지의 리포트 데이터 파일 읽기
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());

					//개별 페이지로 ppt 만들기
					export.exportPage(page, index);
				}

				//ppt 만들기 최종 요청
				export.endDocument(doc);
				docPageFileReader.close();
			}
		} catch (Exception e) {
			//추출 오류시 에러 설정
			handleExportException(exportStatus, e);
		}finally{
			// The caller's stream is closed on every path once the engine exists.
			fileOutput.close();
		}
	}


	//pptx 추출 함수
	public static int createExportForPPTX(HttpServletRequest request, OutputStream fileOutput, String propertyPath, String oofData, PPTXOption option) throws Exception{

		// Same order as the PPT variant: build, export from the saved files, then delete them.
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);

		exportForPPTX(exportStatus, fileOutput, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	//pptx 추출 함수
	public static int createExportForPPTX(HttpServletRequest request, OutputStream fileOutput, String propertyPath, OOFDocument oofData, PPTXOption option) throws Exception{

		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);

		exportForPPTX(exportStatus, fileOutput, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	//pptx 추출 함수 (기본 옵션 사용)
	public static int createExportForPPTX(HttpServletRequest request, OutputStream fileOutput, String propertyPath, String oofData) throws Exception{
		// A fresh default PPTXOption is created for each call.
		return createExportForPPTX(request, fileOutput, propertyPath, oofData, new PPTXOption());
	}

	//pptx 추출 함수 (기본 옵션 사용)
	public static int createExportForPPTX(HttpServletRequest request, OutputStream fileOutput, String propertyPath, OOFDocument oofData) throws Exception{
		return createExportForPPTX(request, fileOutput, propertyPath, oofData, new PPTXOption());
	}

	//pptx 내보내기 함수
	public static void exportForPPTX(ExportStatusInfo exportStatus, OutputStream fileOutput, PPTXOption option) throws IOException{

		//리포트 데이터 처리 오류 발생시
		if(exportStatus.getErrorType() != 0)
		{
			// After a failed build the stream is closed with nothing written.
			fileOutput.close();
			return;
		}

		//PPTX로 변환하기 위한 엔진
		EngineForPPTX export = new EngineForPPTX(fileOutput);

		//pptx 클래스에 리포트 엔진 설정 관련 전달
		export.setEngineConfig(exportStatus.getConfig());

		//리포트 pptx 파일 변환 옵션
		export.setOption(option);

		try {

			//리포트 파일 저장된 경로를 전달하여 리포트 클래스 생성
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);

			//총 페이지 수를 구한다
			int pageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(pageCount);
			// An empty report sets error type 5 and skips endDocument.
			if(pageCount == 0)
			{
				exportStatus.setErrorType(5);
			}else{
				DocumentPage page = null;

				//리포트 페이지 파일 읽기 클래스
				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());

				//리포트 전체 장수만큼 pptx 파일 만들기 요청
				for (int index = 0; index < pageCount; index++)
				{
					//해당 페이지의 리포트 데이터 파일 읽기
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());

					//개별 페이지로 pptx 만들기
					export.exportPage(page, index);
				}

				//pptx 만들기 최종 요청
				export.endDocument(doc);
				docPageFileReader.close();
			}
		} catch (Exception e) {
			//추출 오류시 에러 설정
			handleExportException(exportStatus, e);
		}finally{
			// The stream is closed on every path once the engine exists.
			fileOutput.close();
		}
	}





	/**
	 * 리포트를 ppt 형식으로 추출하는 함수 (기본 옵션 사용)
	 * reportKey : 리포트 등록 고유키 문자값
	 */
	public static void createExportForPartPPT(HttpServletRequest request, String reportKey, OutputStream fileOutput) throws Exception {
		// The ExportInfo from the full overload is discarded, so this form gives the caller no
		// error code or page count.
		createExportForPartPPT(request, reportKey, fileOutput, new PPTOption());

	}

	/**
	 * 리포트를 ppt 형식으로 추출하는 함수
	 */
	public static ExportInfo createExportForPartPPT(HttpServletRequest request, String reportKey, OutputStream fileOutput, PPTOption option) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		// Uses the default properties path derived from the request.
		return createExportForPartPPT(request, reportKey, fileOutput, option, propertyPath);
	}


	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 PPT 담은 Stream으로 돌려준다.
	 * 
	 * </pre>
	 * 
	 * @param request          클라이언트의 Request Object
	 * @param reportKey        클립리포트 문서의 UUID
	 * @param fileOutput       추출될 PPT 가 담김 OutputStream 객체
	 * @param option           PPT로 추출에 필요한 PPTOption
	 * @param propertyPath     클립리포트엔진 프로퍼티 파일 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartPPT(HttpServletRequest request, String reportKey, OutputStream fileOutput, PPTOption option, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part PPT Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		// A key is accepted when it has a live session or, failing that, a readable page file on
		// disk.
		if (reportSession == null && !isReportFileCheck(config, reportKey)) {
			System.out.println("Clip Export Part PPT Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		// Keys resolving outside the storage folder are rejected with code 1.
		if (isReportKeyOutsideFolder(config, reportKey)) {
			System.out.println("Clip Export Part PPT Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage, the last four characters of the key choose the parent folder. For
			// example, a key ending in "a1b2" resolves to getReportFolderPath("a1b2") + separator
			// + key.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		// Code 6 covers a recorded engine error and a missing or unreadable count file.
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		
		try {
			EngineForPPT ppt = new EngineForPPT(fileOutput);
			ppt.setEngineConfig(config);
			ppt.setOption(option);

			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			ppt.startDocument(doc);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			// An empty report sets code 5, yet endDocument below still runs and writes an empty
			// PPT.
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			}
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

			for (int i = 0; i < pageCount; i++) {
				page = docPageFileReader.readPage(i, true);
				com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				ppt.exportPage(page, i);
			}
			ppt.endDocument(doc);
			
			docPageFileReader.close();
		}catch (Exception e) {
			handleExportException(exportInfo, e);
		}finally{
			// The stream is closed whether the export succeeded or failed.
			fileOutput.close();			
		}
		return exportInfo;
	}
	

	/**
	 * <pre>
	 * 클립리포트의 모든 페이지들을 PPTX 담은 Stream으로 돌려준다.
	 * 
	 * </pre>
	 * 
	 * @param request    클라이언트의 Request Object
	 * @param reportKey  클립리포트 문서의 UUID
	 * @param fileOutput 추출될 PPTX 가 담김 OutputStream 객체
	 * @throws Exception
	 */
	public static void createExportForPartPPTX(HttpServletRequest request, String reportKey, OutputStream fileOutput) throws Exception {
		// The ExportInfo is discarded, so this form gives the caller no error code.
		createExportForPartPPTX(request, reportKey, fileOutput, new PPTXOption());
	}

	/**
	 * <pre>
	 * 클립리포트의 모든 페이지들를 PPTX 담은 Stream으로 돌려준다.
	 * 
	 * </pre>
	 * 
	 * @param request    클라이언트의 Request Object
	 * @param reportKey  클립리포트 문서의 UUID
	 * @param fileOutput PPTX 로 추출될 OutputStream 객체
	 * @param option     PPTX로 추출에 필요한 PPTXOption
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartPPTX(HttpServletRequest request, String reportKey, OutputStream fileOutput, PPTXOption option) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartPPTX(request, reportKey, fileOutput, option, propertyPath);
	}

	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 PPTX 담은 Stream으로 돌려준다.
	 * 
	 * </pre>
	 * 
	 * @param request          클라이언트의 Request Object
	 * @param reportKey        클립리포트 문서의 UUID
	 * @param fileOutput       추출될 PPTX 가 담김 OutputStream 객체
	 * @param option           PPTX로 추출에 필요한 PPTXOption
	 * @param propertyPath     클립리포트엔진 프로퍼티 파일 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartPPTX(HttpServletRequest request, String reportKey, OutputStream fileOutput, PPTXOption option, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part PPTX Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		// The existence and containment checks are combined, so both failures produce the same
		// code 1.
		if ((reportSession == null && !isReportFileCheck(config, reportKey)) || isReportKeyOutsideFolder(config, reportKey)) {
			System.out.println("Clip Export Part PPT Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		// Code 6 covers a recorded engine error and a missing or unreadable count file.
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		try {
			EngineForPPTX ppt = new EngineForPPTX(fileOutput);
			ppt.setEngineConfig(config);
			ppt.setOption(option);

			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			ppt.startDocument(doc);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			// An empty report sets code 5, yet endDocument still runs.
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			}
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

			for (int i = 0; i < pageCount; i++) {
				page = docPageFileReader.readPage(i, true);
				com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				ppt.exportPage(page, i);
			}
			ppt.endDocument(doc);
			
			docPageFileReader.close();

		}catch (Exception e) {
			handleExportException(exportInfo, e);
		}finally{
			fileOutput.close();			
		}
		return exportInfo;
	}
		
	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 BMP로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      BMP로 추출에 필요한 BMPOption
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartBMP(HttpServletRequest request, String reportKey, BMPOption option) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartBMP(request, reportKey, option, propertyPath);
	}

	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 BMP로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      BMP로 추출에 필요한 BMPOption
	 * @param propertyPath 클립리포트엔진 프로퍼티 파일 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartBMP(HttpServletRequest request, String reportKey, BMPOption option, String propertyPath) throws Exception {
		// No stream is involved; ExporterBMP writes according to the option and config.
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part BMP Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		// The key needs a session or a readable page file and must resolve inside the storage
		// folder; otherwise code 1.
		if ((reportSession == null && !isReportFileCheck(config, reportKey)) || isReportKeyOutsideFolder(config, reportKey)) {
			System.out.println("Clip Export Part BMP Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		try {
			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			// A zero page count sets no error code here; ExporterBMP.export still runs on a
			// document with no pages.
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);			
			// Every page is loaded into the document first, because ExporterBMP takes the whole
			// document.
			for (int index = 0; index < pageCount; index++) {
				page = docPageFileReader.readPage(index, true);
				com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				doc.addPage(page);
			}
			docPageFileReader.close();
			
			com.welnonor.clipreport.ExporterBMP.export(doc, option, config);

		} catch (Exception e) {
			handleExportException(exportInfo, e);
		} 

		return exportInfo;
	}


	
	
	/**
	 * <pre>
	 * 클립리포트의 문서에서 선택된 페이지를 JPG 담은 Stream으로 돌려준다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param output      추출될 JPG 가 담김 OutputStream 객체
	 * @param option      JPG로 추출에 필요한 JPGOption
	 * @param pageNumber  JPG로 추출될 페이지 번호
	 * @param propertyPath 클립리포트 엔진 Properties 파일의 디스크 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartJPGToPage(HttpServletRequest request, String reportKey, OutputStream output, JPGOption option, int pageNumber, String propertyPath) throws Exception {
		// Exports a single page straight to the caller's stream; the stream is closed in the
		// finally.
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part JPG Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		// A key is accepted when it has a live session or a readable page file.
		if (reportSession == null && !isReportFileCheck(config, reportKey)) {
			System.out.println("Clip Export Part JPG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		if (isReportKeyOutsideFolder(config, reportKey)) {
			System.out.println("Clip Export Part JPG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		
		// The 1-based page number becomes a 0-based index, so 1 selects the first page.
		pageNumber -= 1;
		try {
			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			// An empty report sets code 5 and skips reading any page.
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			} else {
				exportInfo.setPageCount(pageCount);

				DocumentPage page = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				
				// Only the requested page is read, and the reader is closed at once.
				page = docPageFileReader.readPage(pageNumber, false);
				docPageFileReader.close();
				
				com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

				EngineForJPGString jpg = new EngineForJPGString(output);
				jpg.setEngineConfig(config);
				jpg.setOption(option);
				jpg.export(doc, page, pageNumber);
			} 
		}  catch (Exception e) {
			handleExportException(exportInfo, e);
		} finally{
			// The stream is closed on every path after the checks pass, including after an
			// exception.
			output.close();
		} 

		return exportInfo;
	}	
	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 JPG로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      JPG로 추출에 필요한 JPGOption
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartJPG(HttpServletRequest request, String reportKey, JPGOption option) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		// Uses the default properties path derived from the request.
		return createExportForPartJPG(request, reportKey, option, propertyPath);
	}
	
	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 JPG로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      JPG로 추출에 필요한 JPGOption
	 * @param propertyPath 클립리포트엔진 프로퍼티 파일 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartJPG(HttpServletRequest request, String reportKey, JPGOption option, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part JPG Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		// A key is accepted when it has a live session or a readable page file.
		if (reportSession == null && !isReportFileCheck(config, reportKey)) {
			System.out.println("Clip Export Part JPG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		if (isReportKeyOutsideFolder(config, reportKey)) {
			System.out.println("Clip Export Part JPG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		try {
			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			// An empty report sets code 5, but ExporterJPG still runs on the empty document.
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			}
			exportInfo.setPageCount(pageCount);
			
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			// All pages are added to the document because ExporterJPG exports the whole document
			// at once.
			for (int index = 0; index < pageCount; index++) {
				page = docPageFileReader.readPage(index, true);
				com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				doc.addPage(page);
			}
						
			com.welnonor.clipreport.ExporterJPG.export(doc, option, config);
			// The reader is closed only after ExporterJPG has finished.
			docPageFileReader.close();
		}catch (Exception e) {
			handleExportException(exportInfo, e);
		} 

		return exportInfo;
	}	
	
	
	/**
	 * <pre>
	 * 클립리포트의 문서에서 선택된 페이지를 TIF로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      TIF로 추출에 필요한 TIFOption
	 * @param pageNumber  TIF로 추출될 페이지 번호
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartTIFToPage(HttpServletRequest request, String reportKey, TIFOption option, int pageNumber) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		// Uses the default properties path; pageNumber is 1-based.
		return createExportForPartTIFToPage(request, reportKey, option, pageNumber, propertyPath);
	}
	
	/**
	 * <pre>
	 * 클립리포트의 문서에서 선택된 페이지들을 TIF로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      TIF로 추출에 필요한 TIFOption
	 * @param pageNumList TIF로 추출될 페이지 번호들
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartTIFToPage(HttpServletRequest request, String reportKey, TIFOption option, int[] pageNumList) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		// Uses the default properties path; the numbers in pageNumList are 1-based.
		return createExportForPartTIFToPage(request, reportKey, option, pageNumList, propertyPath);
	}
	
	/**
	 * <pre>
	 * 클립리포트의 문서에서 선택된 페이지들을 TIF로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      TIF로 추출에 필요한 TIFOption
	 * @param pageNumList TIF로 추출될 페이지 번호들
	 * @param propertyPath 클립리포트엔진 프로퍼티 파일 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartTIFToPage(HttpServletRequest request, String reportKey, TIFOption option, int[] pageNumList, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part TIF Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		// The key needs a session or a page file and must pass isInReportFolder, which rejects any
		// key containing a path separator.
		if ((reportSession == null && !isReportFileCheck(config, reportKey)) || !isInReportFolder(config, reportKey)) {
			System.out.println("Clip Export Part TIF Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		try {
			// The caller's TIFOption is changed in place to multi-page, so a reused option object
			// stays multi-page after this call.
			if (option != null) {
				option.setMultiPage(true);
			} else {
				option = new TIFOption();
				option.setMultiPage(true);
			}
			
			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			
			int pageCount = doc.getCheckedTotalPageCount();
			
			if (pageCount != 0) {
				int pageCountAppend = 0;
				DocumentPage page = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				// Pages are added in list order; out-of-range numbers are skipped and duplicates
				// are added again. On 5 pages, [2, 9, 2] adds page 2 twice and reports 2.
				for (int i = 0; i < pageNumList.length; i++) {
					int pageNum = pageNumList[i];
					if (pageNum <= 0 || pageNum > pageCount) {
						continue; 
					}
					pageNum -= 1;
					
					page = docPageFileReader.readPage(pageNum, true);
					com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					doc.addPage(page);
					pageCountAppend++;
				}
				// The reported count is the number of pages added, not the document total.
				exportInfo.setPageCount(pageCountAppend);

				EngineForTIF engineTIF = new EngineForTIF();
				engineTIF.setEngineConfig(config);
				engineTIF.setOption(option);
				engineTIF.export(doc);
								
				docPageFileReader.close();
			}else {
				// An empty report sets code 5 and no TIF is produced.
				exportInfo.setErrorCode(5);
			}	
		}  catch (Exception e) {
			handleExportException(exportInfo, e);
		} 
		return exportInfo;
	}

	
	
	/**
	 * Exports one page, given by its 1-based number, as a TIF; the option is used as given,
	 * without forcing multi-page.
	 */
	public static ExportInfo createExportForPartTIFToPage(HttpServletRequest request
			, String reportKey, TIFOption option, int pageNumber , String propertyPath) throws Exception {
	
		
		ExportInfo exportInfo = new ExportInfo();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");
		if (config == null){
			config = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if(installStatus != InstallStatus.OK){
				System.out.println("Clip Export Part TIF Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		ReportSession reportSession =  serviceConfigManager.findReportSession(reportKey);
		
		// A key without a session must have a readable page file, or code 1 is returned.
		if(reportSession == null){
		    boolean isReportFile = isReportFileCheck(config,reportKey);
		    if(!isReportFile){
			    System.out.println("Clip Export Part TIF Error: Not Found Report!!");
		    	exportInfo.setErrorCode(1);
		    	return exportInfo;
		    }
		}
		
		String folder = "";
		
		if(config.getEngineBaseProperties().isTempStorage()){
			// Temp storage splits reports into folders by the last four characters of the key. For
			// example, key "abc12345" uses the folder for "2345".
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		// 각각보고서일때.
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator;
		}
		
		// The containment check runs after the folder path is built, but before anything is read
		// from it.
		if(!isInReportFolder(config, reportKey)){
			System.out.println("Clip Export Part TIF Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		// Code 6 covers a recorded engine error and a missing or unreadable count file.
		if(isReportEngineErrorCheck(folder)){
			   System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		// 1부터 시작하는 페이지 번호를 0부터 시작하는 인덱스로 변환
		pageNumber--;
		
		
		try {
			Document doc = DocumentReaderToJSON.read(folder);

			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			
			// An empty report sets code 5, but the page read below still runs.
			if (pageCount == 0 )
				exportInfo.setErrorCode(5);
			

			exportInfo.setPageCount(pageCount);

			DocumentPage docpage = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			
			// Only the requested page is read and added, so the TIF holds exactly one page.
			docpage = docPageFileReader.readPage(pageNumber,true);
		
			PageTextBuilder.update(docpage,doc.getStyleManager(),config,doc.getUseMultiLanguage());

			doc.addPage(docpage);
		
			EngineForTIF engineTIF = new EngineForTIF();
			engineTIF.setEngineConfig(config);
			engineTIF.setOption(option);
			engineTIF.export(doc);
			docPageFileReader.close();
		}catch(Exception e){
			handleExportException(exportInfo, e);
		}
		return exportInfo;
	
	}	
	

	
	
	/**
	 *
	 * @param request
	 * @param reportKey, 고유키
	 * @param option, tif 옵션
	 */
	public static ExportInfo createExportForPartTIF(
			HttpServletRequest request, String reportKey, TIFOption option) throws Exception
	{
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		// Uses the default properties path derived from the request.
		return createExportForPartTIF(request, reportKey, option, propertyPath);
	}

	/**
	 *
	 * @param request
	 * @param reportKey, 고유키
	 * @param propertyPath, properties 파일 경로
	 * @param option, tif 옵션
	 */
	public static ExportInfo createExportForPartTIF(
			HttpServletRequest request, String reportKey, TIFOption option, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");
		if (config == null){
			config = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if(installStatus != InstallStatus.OK){
				System.out.println("Clip Export Part TIF Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		ReportSession reportSession =  serviceConfigManager.findReportSession(reportKey);
		
		// A key without a session must have a readable page file, or code 1 is returned.
		if(reportSession == null){
		    boolean isReportFile = isReportFileCheck(config,reportKey);
		    if(!isReportFile){
			    System.out.println("Clip Export Part TIF Error: Not Found Report!!");
		    	exportInfo.setErrorCode(1);
		    	return exportInfo;
		    }
		}
		
		String folder = "";
		
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		// 각각보고서일때.
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator;
		}
		
		// Rejects keys with path separators, "." or "..", and keys that resolve outside the
		// storage folder.
		if(!isInReportFolder(config, reportKey)){
			System.out.println("Clip Export Part TIF Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		if(isReportEngineErrorCheck(folder)){
			   System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}

		try {
			Document doc = DocumentReaderToJSON.read(folder);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			
			// An empty report sets code 5, yet EngineForTIF still runs on a document with no
			// pages.
			if (pageCount == 0 )
				exportInfo.setErrorCode(5);
			
			exportInfo.setPageCount(pageCount);

			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			
			// Every page is added to the document because EngineForTIF exports the whole document
			// at once.
			for (int index = 0; index < pageCount; index++) {
				page = docPageFileReader.readPage(index,true);
				PageTextBuilder.update(page,doc.getStyleManager(),config,doc.getUseMultiLanguage());
				doc.addPage(page);
			}
			EngineForTIF engineTIF = new EngineForTIF();
			engineTIF.setEngineConfig(config);
			engineTIF.setOption(option);
			engineTIF.export(doc);
			docPageFileReader.close();
		}catch(Exception e){
			handleExportException(exportInfo, e);
		}
		return exportInfo;
	}

	
	
	/**
	 * @param request
	 * @param output
	 * @param propertyPath
	 * @param oofData
	 * @throws Exception
	 */
	public static void createExportForEngine(HttpServletRequest request, OutputStream output, String propertyPath
			, String oofData) throws Exception{
		// Report files are kept, so the returned key can later be used by the createExportForPart
		// methods.
		createExportForEngine(request, output, propertyPath, oofData, false);
	}
	

	/**
	 * @param request
	 * @param output
	 * @param propertyPath
	 * @param oofData
	 * @throws Exception
	 */
	public static void createExportForEngineTest(HttpServletRequest request, OutputStream output, String propertyPath
			, String oofData) throws Exception{
		// The test form deletes the report files right after reporting the key.
		createExportForEngine(request, output, propertyPath, oofData, true);
	}
	
	
	/**
	 * @param request
	 * @param output
	 * @param propertyPath
	 * @param oofData
	 * @param isTest
	 * @throws Exception
	 */
	private static void createExportForEngine(HttpServletRequest request, OutputStream output, String propertyPath
			, String oofData, boolean isTest) throws Exception{
		
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		
		PrintStream printStream = new PrintStream(output);
		// Writes a parenthesised JSON-like text such as ({"key":"<key>","status":"true"}); the
		// status is the boolean as a string, true only when the build gave error type 0.
		printStream.print("({\"key\":\"" + exportStatus.getKey() + "\",\"status\":\"" + (exportStatus.getErrorType() == 0) + "\"})");
		
		if(isTest){
			deleteReportFile(exportStatus);
		}
		
		// Closing the PrintStream also closes the caller's output stream.
		printStream.close();
	}
	
	
	/**
	 * @param request
	 * @param output
	 * @param propertyPath
	 * @param oofData
	 * @throws Exception
	 */
	public static void createExportForHTML5(HttpServletRequest request, OutputStream output, String propertyPath
			, String oofData) throws Exception {
		// UTF-8 is the default encoding, and the int error result of the full overload is
		// discarded.
		createExportForHTML5(request, output, propertyPath, oofData, "UTF-8");
	}
	
	/**
	 * @param request
	 * @param output
	 * @param propertyPath
	 * @param oofData
	 * @param encoding
	 * @throws Exception
	 */
	public static int createExportForHTML5(HttpServletRequest request, OutputStream output, String propertyPath
			, String oofData, String encoding) throws Exception {
		return createExportForHTML5(request, output, propertyPath, (Object)oofData, encoding);
	}
	
	/**
	 * @param request
	 * @param output
	 * @param propertyPath
	 * @param oofData
	 * @param encoding
	 * @throws Exception
	 */
	public static int createExportForHTML5(HttpServletRequest request, OutputStream output, String propertyPath
			, OOFDocument oofData, String encoding) throws Exception {
		return createExportForHTML5(request, output, propertyPath, (Object)oofData, encoding);
	}
	
	
	/**
	 * @param request
	 * @param output
	 * @param propertyPath
	 * @param oofData
	 * @param encoding
	 * @throws Exception
	 */
	private static int createExportForHTML5(HttpServletRequest request, OutputStream output, String propertyPath
			, Object oofData, String encoding) throws Exception {
		
		
		// Builds the report, streams it as HTML with one SVG per page, and then deletes the report
		// files.
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		
		exportForHTML5(exportStatus, output, encoding);
		deleteReportFile(exportStatus);
		
		return exportStatus.getErrorType();
	}
	
	/**
	 * @param exportStatus
	 * @param output
	 * @param encoding
	 * @throws IOException
	 */
	public static void exportForHTML5(ExportStatusInfo exportStatus, OutputStream output, String encoding) throws IOException {
		// After a failed build the stream is closed with no HTML written.
		if(exportStatus.getErrorType() != 0){
			output.close();
		}else{
			StringBuffer printWriter = new StringBuffer();
			
			printWriter.append("<!DOCTYPE html>");
			printWriter.append("<html><head>");
			// The same encoding names the charset in the meta tag and encodes the bytes below, so
			// it must be a charset that getBytes accepts.
			printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset="+encoding+"\">");
			printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"></head><body>");
			
			EngineConfig config = exportStatus.getConfig();			
			EngineForSVGString svg = null;
			
			try {
				Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
				int pageCount = doc.getCheckedTotalPageCount();
				exportStatus.setPageCount(pageCount);
				
				if(pageCount != 0){
					DocumentPage page = null;
					DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
					for (int index = 0; index < pageCount; index++) {
						// A new SVG engine is made for each page, and each page is written and
						// flushed before the next is rendered.
						svg = new EngineForSVGString(96);
						svg.setEngineConfig(config);
						
						page = docPageFileReader.readPage(index,true);
						PageTextBuilder.update(page,doc.getStyleManager(),config,doc.getUseMultiLanguage());
						
						svg.export(doc, page, index);
						
						printWriter.append("<div>").append(svg.getSVG().toString()).append("</div>");
						
						output.write(printWriter.toString().getBytes(encoding));
						output.flush();
						printWriter.setLength(0);
					}
					docPageFileReader.close();
				}else{
					// An empty report sets error type 5, but the closing tags are still written
					// below.
					exportStatus.setErrorType(5);
				}
				
			}catch(Exception e){
				handleExportException(exportStatus, e);
			}
			
			// The closing tags are written even after an exception, so the caller always gets a
			// complete HTML frame around whatever pages were written.
			printWriter.append("</body>");
			printWriter.append("</html>");
			
			output.write(printWriter.toString().getBytes(encoding));
			output.flush();
			printWriter.setLength(0);
			
			output.close();
			
			output = null;
		}	
	}
	

	/**
	 *
	 * @param request
	 * @param reportKey, 고유키
	 * @param fileOutput, 결과가 리턴될 스트림
	 */
	public static ExportInfo createExportForPartHTML5Print(
			HttpServletRequest request, String reportKey, OutputStream fileOutput, String encoding, String script) throws Exception
	{
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		// Uses the default properties path derived from the request.
		return createExportForPartHTML5Print(request, reportKey, fileOutput, encoding, script, propertyPath);
	}

	/**
	 *
	 * @param request
	 * @param reportKey, 고유키
	 * @param propertyPath, properties 파일 경로
	 * @param fileOutput, 결과가 리턴될 스트림
	 */
	public static ExportInfo createExportForPartHTML5Print(
			HttpServletRequest request, String reportKey, OutputStream fileOutput, String encoding, String script
			, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");
		if (config == null){
			config = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if(installStatus != InstallStatus.OK){
				System.out.println("Clip Export Part HTML5Print Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		ReportSession reportSession =  serviceConfigManager.findReportSession(reportKey);
		
		// A key without a session must have a readable page file, or code 1 is returned.
		if(reportSession == null){
		    boolean isReportFile = isReportFileCheck(config,reportKey);
		    if(!isReportFile){
			    System.out.println("Clip Export Part HTML5Print Error: Not Found Report!!");
		    	exportInfo.setErrorCode(1);
		    	return exportInfo;
		    }
		}
		
		// Here the containment check runs before the folder path is built.
		if(!isInReportFolder(config, reportKey)){
			System.out.println("Clip Export Part HTML5Print Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		String folder = "";
		
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		// 각각보고서일때.
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator;
		}
		
		if(isReportEngineErrorCheck(folder)){
			   System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		
		StringBuffer printWriter = new StringBuffer();
		
		printWriter.append("<!DOCTYPE html>");
		printWriter.append("<html><head>");
		printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset="+encoding+"\">");
		printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"></head><body>");
			
		EngineForSVGString svg = null;
		try {
			Document doc = DocumentReaderToJSON.read(folder);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			
			// An empty report sets code 5; the loop then writes no pages, but the script and
			// closing tags are still sent.
			if (pageCount == 0 )
				exportInfo.setErrorCode(5);
			
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			for (int index = 0; index < pageCount; index++) {
				svg = new EngineForSVGString(96);
				svg.setEngineConfig(config);
				
				page = docPageFileReader.readPage(index,true);
				PageTextBuilder.update(page,doc.getStyleManager(),config,doc.getUseMultiLanguage());
				svg.export(doc, page, index);
				printWriter.append("<div>").append(svg.getSVG().toString()).append("</div>");
				fileOutput.write(printWriter.toString().getBytes(encoding));
				fileOutput.flush();
				printWriter.setLength(0);
			}
			docPageFileReader.close();
		}catch(Exception e){
			handleExportException(exportInfo, e);
		}
		
		// The script text is inserted as given inside a script element after the last page, for
		// example <script type='text/javascript'>window.print();</script> when script is
		// window.print();.
		printWriter.append("<script type='text/javascript'>");
		printWriter.append(script);
		printWriter.append("</script>");
		
		printWriter.append("</body>");
		printWriter.append("</html>");
			
		fileOutput.write(printWriter.toString().getBytes(encoding));
		fileOutput.flush();
		printWriter.setLength(0);
		
		// The stream is closed on every path once the checks have passed.
		fileOutput.close();
		fileOutput = null;
		
		return exportInfo;
	}



	/**
	 *
	 * @param request
	 * @param reportKey, 고유키
	 * @param fileOutput, 결과가 리턴될 스트림
	 */
	public static ExportInfo createExportForPartHTML5(
			HttpServletRequest request, String reportKey, OutputStream fileOutput, String encoding) throws Exception
	{
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		// Uses the default properties path derived from the request.
		return createExportForPartHTML5(request, reportKey, fileOutput, encoding, propertyPath);
	}

	/**
	 *
	 * @param request
	 * @param reportKey, 고유키
	 * @param propertyPath, properties 파일 경로
	 * @param fileOutput, 결과가 리턴될 스트림
	 */
	public static ExportInfo createExportForPartHTML5(
			HttpServletRequest request, String reportKey, OutputStream fileOutput, String encoding, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");
		if (config == null){
			config = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if(installStatus != InstallStatus.OK){
				System.out.println("Clip Export Part HTML5 Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		ReportSession reportSession =  serviceConfigManager.findReportSession(reportKey);
		
		if(reportSession == null){
		    boolean isReportFile = isReportFileCheck(config,reportKey);
		    if(!isReportFile){
			    System.out.println("Clip Export Part HTML5 Error: Not Found Report!!");
		    	exportInfo.setErrorCode(1);
		    	return exportInfo;
		    }
		}
		
		// Rejects keys with separators, "." or "..", and keys resolving outside the storage
		// folder.
		if(!isInReportFolder(config, reportKey)){
			System.out.println("Clip Export Part HTML5 Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		String folder = "";
		
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		// 각각보고서일때.
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator;
		}
		
		if(isReportEngineErrorCheck(folder)){
			   System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		
		StringBuffer printWriter = new StringBuffer();
		
		printWriter.append("<!DOCTYPE html>");
		printWriter.append("<html><head>");
		printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset="+encoding+"\">");
		printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"></head><body>");
			
		EngineForSVGString svg = null;
		try {
			Document doc = DocumentReaderToJSON.read(folder);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			
			// An empty report sets code 5, but the HTML frame is still written.
			if (pageCount == 0 )
				exportInfo.setErrorCode(5);
			
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			for (int index = 0; index < pageCount; index++) {
				svg = new EngineForSVGString(96);
				svg.setEngineConfig(config);
				
				page = docPageFileReader.readPage(index,true);
				PageTextBuilder.update(page,doc.getStyleManager(),config,doc.getUseMultiLanguage());
				svg.export(doc, page, index);
				printWriter.append("<div>").append(svg.getSVG().toString()).append("</div>");
				fileOutput.write(printWriter.toString().getBytes(encoding));
				fileOutput.flush();
				printWriter.setLength(0);
			}
			docPageFileReader.close();
		}catch(Exception e){
			handleExportException(exportInfo, e);
		}
		
		// The closing tags follow even after an exception.
		printWriter.append("</body>");
		printWriter.append("</html>");
			
		fileOutput.write(printWriter.toString().getBytes(encoding));
		fileOutput.flush();
		printWriter.setLength(0);
		
		fileOutput.close();
		fileOutput = null;
		
		return exportInfo;
	}
	
	
	
	
	/**
	 * @param request
	 * @param reportKey
	 * @param fileOutput
	 * @param encoding
	 * @param propertyPath
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartDIVSVG(
			HttpServletRequest request, String reportKey, OutputStream fileOutput, String encoding, String propertyPath) throws Exception {
		
		// The session id stands in for the user id used by the user check.
		return createExportForPartDIVSVG(request, reportKey, fileOutput, encoding, propertyPath, request.getSession().getId());
	}
	
	/**
	 * The key must be a single name: File.getName drops any parent part, so "a/b" gives "b" and is
	 * rejected, and "." and ".." are refused outright.
	 */
	private static boolean isInReportFolder(EngineConfig config, String reportKey) throws IOException {
		if(!new File(reportKey).getName().equals(reportKey) || ".".equals(reportKey) || "..".equals(reportKey)){
			return false;
		}
		String baseFolder;
		if(config.getEngineBaseProperties().isTempStorage()){
			baseFolder = String.valueOf(config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)));
		}else{
			baseFolder = String.valueOf(config.getEngineBaseProperties().getReportFolderPath());
		}
		File base = new File(baseFolder).getCanonicalFile();
		File target = new File(baseFolder + File.separator + reportKey).getCanonicalFile();
		// After canonical resolution the target must lie strictly under the base folder and must
		// not be the base itself.
		return !target.equals(base) && target.toPath().startsWith(base.toPath());
	}


	/*
	 * Svg 부분 페이지만 받기 . html에서 응답시 사용가능
	 */
	public static ExportInfo createExportForPartDIVSVG(HttpServletRequest request, String reportKey,
			OutputStream fileOutput, String encoding, String propertyPath, String userID) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");
		// Starts as OK so that it only changes when initialization actually runs.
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

		// A key without a session must have a readable page file, or code 1 is returned.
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
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
		} else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}

		// The report folder must be a direct child of the base folder; deeper paths and keys with
		// ".." are refused.
		if (!isReportFolderInBase(baseFolder, reportKey)) {
			System.out.println("Clip Export Part SVG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		String folder = baseFolder + File.separator + reportKey;

		if (config.getEngineBaseProperties().isEachReport()) {
			folder = folder + File.separator;
		}

		// Code 7 marks an engine-error report here, while code 6 is used below for a user-ID
		// mismatch.
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(7);
			return exportInfo;
		}

		// Only page divs are written, with no html or body wrapper, so the output can be placed
		// inside an existing page.
		StringBuffer printWriter = new StringBuffer();

		Document doc;
		EngineForSVGString svg = null;
		int pageCount = 0;

		try {
			doc = DocumentReaderToJSON.read(folder);

			// On a user mismatch the stream is closed before returning, and no page is written.
			if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
				exportInfo.setErrorCode(6);
				fileOutput.close();
				return exportInfo;
			}

			pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			// An empty report sets code 5 and the stream is closed with nothing written.
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			} else {
				DocumentPage page = null;

				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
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
			handleExportException(exportInfo, e);
		}

		// The stream is closed after the catch, on both success and failure.
		fileOutput.close();
		fileOutput = null;

		return exportInfo;

	}

	/***************************
	 * HTML 4.0 모드(Table) 타입 익스포트
	 ***************************/
	public static int createExportForHTML4Table(HttpServletRequest request, OutputStream fileOutput,
			String propertyPath, String oofData, String encoding, HTMLOption option) throws Exception {
		// These overloads pass a null option when none is given, and exportForHTML4Table then
		// supplies a default HTMLOption.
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
		// Builds the report, streams it as table-based HTML, and then deletes the report files.
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		exportForHTML4Table(exportStatus, fileOutput, encoding, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	public static void exportForHTML4Table(ExportStatusInfo exportStatus, OutputStream fileOutput, String encoding,
			HTMLOption option) throws IOException {

		// After a failed build the stream is closed with no HTML written.
		if (exportStatus.getErrorType() != 0) {
			fileOutput.close();
		} else {
			StringBuffer printWriter = new StringBuffer();

			printWriter.append("<!DOCTYPE html>");
			printWriter.append("<html><head>");
			printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(encoding)
					.append("\">");
			printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">").append("</head><body>");

			// A null option becomes a default HTMLOption shared by every page.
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
					// Each page gets its own engine, and the final page is built with the true
					// constructor argument.
					for (i = 0; i < pageCount; i++) {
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

						// Each page is written and flushed before the next one is rendered, so
						// memory holds one page at a time.
						fileOutput.write(printWriter.toString().getBytes(encoding));
						fileOutput.flush();

						printWriter.setLength(0);
					}
					docPageFileReader.close();
				}

			} catch (Exception e) {
				handleExportException(exportStatus, e);
			}

			// The closing tags are written even after an exception or an empty report.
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
		// The explicit casts select the six-argument private overload when the option is null.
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
		// Builds the report, streams it through the accessibility HTML engine, and deletes the
		// report files.
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		exportForHTML4(exportStatus, fileOutput, encoding, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	public static void exportForHTML4(ExportStatusInfo exportStatus, OutputStream fileOutput, String encoding,
			HTMLOption option) throws IOException {

		// After a failed build the stream is closed with nothing written.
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
						// A fresh accessibility engine is made per page, with two empty strings as
						// its constructor arguments.
						html4 = new EngineForSaveFileAccessibility("", "");
						html4.setOption(option);

						html4.setEngineConfig(config);
						page = docPageFileReader.readPage(i, true);
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
						html4.export(doc, page, i);

						// A separator goes before every page except the first, and only when both
						// display-page-line and keep-page-height are set. For 3 pages that is 2
						// separators, each 20px tall with a dashed line at 10px.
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

						// Unlike the table variant, page HTML is not wrapped in an extra div.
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

			// The closing tags are written after the loop even when an exception stopped it.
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
		// The session id stands in for the user id used by the user check.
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
		// Starts as OK so it only changes when initialization actually runs.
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

		// The report folder must be a direct child of the base folder, or code 1 is returned.
		if (!isReportFolderInBase(baseFolder, reportKey)) {
			System.out.println("Clip Export Part html4 Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}

		String folder = baseFolder + File.separator + reportKey;

		if (config.getEngineBaseProperties().isEachReport()) {
			folder = folder + File.separator;
		}

		// Code 7 marks an engine-error report here; code 6 is used for a user-ID mismatch.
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

			// On a user mismatch the stream is closed and no page is written.
			if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
				exportInfo.setErrorCode(6);
				fileOutput.close();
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
					// No HTMLOption is set on these engines, so they run with their own defaults.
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

		// The stream is closed after the catch on every path past the checks.
		fileOutput.close();
		fileOutput = null;

		return exportInfo;

	}

	/*
	 * Svg 부분 페이지만 받기 . html에서 응답시 사용가능
	 */
	public static ExportInfo createExportForPartDIVSVG(HttpServletRequest request, String reportKey,
			StringBuffer printWriter, String encoding, String propertyPath) throws Exception {
		// This StringBuffer form has no user check, and it uses code 6 for an engine-error report.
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

		// The report folder must be a direct child of the base folder.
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
			// An empty report sets code 5; the loop then appends nothing.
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
				// Each page's SVG is appended to the caller's buffer inside a div; nothing is
				// closed, because the buffer belongs to the caller.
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
		// Returns null when the build failed or an exception came before the array was made; a
		// failure partway through leaves null entries for the pages not written.
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		File[] svgFileList = null;
		if (exportStatus.getErrorType() == 0) {
			// A second UUID, separate from the build key, makes the SVG file names unique.
			String key = GeneratorUUIDUtils.toStringUUID();

			// The config comes from the servlet context, where runEnginge has just cached it.
			EngineConfig config = (EngineConfig) request.getSession().getServletContext()
					.getAttribute("clipreport_engineConfig");
			EngineForSVGString svg = null;

			Document doc;
			try {
				doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
				int pageCount = doc.getCheckedTotalPageCount();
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
					// Files are named "SVG", then the page index, then the new key, inside the
					// report folder; page 0 gives SVG0 followed by the key.
					svgFileList[i] = new File(exportStatus.getReportFolder() + File.separator + "SVG" + i + key);
					output = new FileOutputStream(svgFileList[i]);
					// Each SVG file is written as UTF-8 regardless of the platform default.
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
		// deleteReportFile runs whether or not the SVG files were produced.
		deleteReportFile(exportStatus);

		return svgFileList;
	}

	/************************** Excel(엑셀 X) 타입 익스포트 **********************************/
	public static int createExportForExcelX(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
			String oofData, ExcelXOption option) throws Exception {
		// The Excel X entry points reuse the Excel path; the option's type alone decides which
		// engine runs.
		return createExportForExcelX(request, fileOutput, propertyPath, (Object) oofData, option);
	}

	/**
	 * Canonicalizes the base and the target and requires the base to be the target's direct
	 * parent. "key1" passes, while "a/key1" and "../key1" do not.
	 */
	private static boolean isReportFolderInBase(String baseFolder, String reportKey) {
		try {
			File base = new File(baseFolder + File.separator).getCanonicalFile();
			File target = new File(baseFolder + File.separator + reportKey).getCanonicalFile();
			// A key that resolves to the base itself fails, because its parent is the base's
			// parent.
			return base.equals(target.getParentFile());
		} catch (IOException e) {
			return false;
		}
	}

	
	// EXCEL X	
	public static int createExportForExcelX(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, OOFDocument oofDoc, ExcelXOption option) throws Exception{
		return createExportForExcelX(request, fileOutput, defaultPropertiesPath, (Object) oofDoc, option);
	}
	private static int createExportForExcelX(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, Object oofData, ExcelXOption option) throws Exception{
		// No separate Excel X pipeline exists; the ExcelXOption makes exportForExcel choose
		// EngineForExcelX.
		return createExportForExcel(request, fileOutput, defaultPropertiesPath, oofData, option); 
	
	}
	//EXCEL 
	public static int createExportForExcel(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, String oofData, Option option) throws Exception{
		return createExportForExcel(request, fileOutput, defaultPropertiesPath, (Object) oofData, option); 
	}
	
	public static int createExportForExcel(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, OOFDocument oofDoc, Option option) throws Exception{
		return createExportForExcel(request, fileOutput, defaultPropertiesPath, (Object) oofDoc, option); 
	}
	
	private static int createExportForExcel(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, Object oofData, Option option) throws Exception{
				
		ExportStatusInfo exportStatus = runEnginge(request, defaultPropertiesPath, oofData);			
		exportForExcel(exportStatus, fileOutput, option);		
		deleteReportFile(exportStatus);
		
		return exportStatus.getErrorType();
	}

	/**
	 * The option is cast to the matching engine class, so it must agree with the engine that
	 * exportForExcel created from the same option.
	 */
	private static void setEngineOption(Option option, Engine export){
		if(option == null)
			return;		
		if(option instanceof ExcelOption){
			((EngineForExcel)export).setOption((ExcelOption)option);
		}
		else if(option instanceof ExcelXOption){
			((EngineForExcelX)export).setOption((ExcelXOption)option);	
		}
	}
	
	
	public static void exportForExcel(ExportStatusInfo exportStatus, OutputStream fileOutput, Option option) throws IOException{
		// After a failed build the stream is closed with nothing written.
		if (exportStatus.getErrorType() !=0){		
			fileOutput.close();
			return;
		}
		
		Engine export = null;
		// The option must be an ExcelOption or an ExcelXOption; any other value, including null,
		// leaves export null, and the next line throws NullPointerException to the caller.
		if(option instanceof ExcelOption)
			export = new EngineForExcel(fileOutput);
		else if(option instanceof ExcelXOption)
			export = new EngineForExcelX(fileOutput);
			
		export.setEngineConfig(exportStatus.getConfig());		
		setEngineOption(option, export);
						
		try {
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);
			
			int pageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(pageCount);
			// The engine is told the last page number before any page is exported.
			doc.setExportLastPage(pageCount);
			
			// An empty report sets error type 5 and skips endDocument.
			if(pageCount == 0){
				exportStatus.setErrorType(5);
			}
			else{
				DocumentPage page = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
				
				for(int i=0;i<pageCount;i++){				
					page = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
					export.exportPage(page, i);
				}
							
				export.endDocument(doc);
				docPageFileReader.close();				
			}
		}
		catch (Exception e) {
			ClipReportExport.handleExportException(exportStatus, e);
		}
		finally{
			// The stream is closed on every path once the engine exists.
			fileOutput.close();
		}		
		
	}

	
	public static ExportInfo createExportForPartExcel(HttpServletRequest request, String reportKey, OutputStream fileOutput, ExcelOption option) throws Exception{
		// Uses the default properties path derived from the request.
		String defaultPropertiesPath = DefaultProp.getDefaultPropertiesPath(request);
		
		return createExportForPartExcel(request, reportKey, fileOutput, option, defaultPropertiesPath);
	}	

	public static ExportInfo createExportForPartExcel(HttpServletRequest request, String reportKey, OutputStream fileOutput, ExcelOption option, String defaultPropertiesPath) throws Exception{
		
		ExportInfo exportInfo = new ExportInfo();

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		if(config == null){
			
			config = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, defaultPropertiesPath);
			
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part EXCEL Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		
		// A key without a session must have a readable page file, or code 1 is returned.
		if (reportSession == null) {
			if(isReportFileCheck(config, reportKey) == false){
				System.out.println("Clip Export Part EXCEL Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}
		
		// Rejects keys that resolve outside the storage folder.
		if (isReportKeyOutsideFolder(config, reportKey)) {
			System.out.println("Clip Export Part EXCEL Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		
		String reportPath = "";
		
		if(config.getEngineBaseProperties().isTempStorage())
			reportPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		else
			reportPath = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;

		
		if(config.getEngineBaseProperties().isEachReport())
			reportPath += File.separator;
		
		// Code 6 covers a recorded engine error and a missing or unreadable count file.
		if (isReportEngineErrorCheck(reportPath)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		
		// The reader is declared outside the try so the finally can close it after a mid-export
		// failure; it is set to null after a normal close so it is not closed twice.
		DocumentFileReader docPageFileReader = null;
		EngineForExcel export = new EngineForExcel(fileOutput);
		export.setEngineConfig(config);
	
		// A null option leaves the engine's defaults in place.
		if(option != null)
			export.setOption(option);

		try {
			Document doc = DocumentReaderToJSON.read(reportPath);
			export.startDocument(doc);
			
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			doc.setExportLastPage(pageCount);
			
			// An empty report sets code 5, yet endDocument still writes an empty workbook.
			if(pageCount == 0){
				exportInfo.setErrorCode(5);
			}
			DocumentPage page = null;
			docPageFileReader = new DocumentFileReader(reportPath);
			
			for (int i = 0; i < pageCount; i++) {
				page = docPageFileReader.readPage(i, true);
				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				export.exportPage(page, i);
			}
			export.endDocument(doc);
			docPageFileReader.close();
			docPageFileReader = null;
		}
		catch (Exception e) {
			ClipReportExport.handleExportException(exportInfo, e);
		}
		finally{
			fileOutput.close();
			if(docPageFileReader != null)
				docPageFileReader.close();
		}
		
		return exportInfo;
	}
	
	/**
	 * Returns true when the key escapes the storage folder, the reverse sense of isInsideFolder
	 * and isInReportFolder.
	 */
	private static boolean isReportKeyOutsideFolder(EngineConfig config, String reportKey) throws IOException {
		String folderPath;
		if(config.getEngineBaseProperties().isTempStorage())
			folderPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
		else
			folderPath = config.getEngineBaseProperties().getReportFolderPath();
		
		String basePath = new File(folderPath).getCanonicalPath();
		// The trailing separator makes the prefix test respect name boundaries, so /data/r does
		// not accept /data/r2/x.
		if (!basePath.endsWith(File.separator))
			basePath += File.separator;
		String targetPath = new File(folderPath + File.separator + reportKey).getCanonicalPath();
		// A key resolving to the folder itself, such as ".", counts as outside because its
		// canonical path lacks the trailing separator.
		return !targetPath.startsWith(basePath);
	}
	
	// TEXT
	public static int createExportForTXT(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, String oofData) throws Exception{
		// These overloads build the report, copy the text file produced by the engine, and delete
		// the report files.
		return createExportForTXT(request, fileOutput, defaultPropertiesPath, (Object) oofData); 
	}
	public static int createExportForTXT(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, OOFDocument oofDoc) throws Exception{
		return createExportForTXT(request, fileOutput, defaultPropertiesPath, (Object) oofDoc); 
	}
	
	private static int createExportForTXT(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, Object oofData) throws Exception{
		ExportStatusInfo exportStatus = runEnginge(request, defaultPropertiesPath, oofData);
		exportForTXT(exportStatus, fileOutput);		
		deleteReportFile(exportStatus);
		
		return exportStatus.getErrorType();
	}
	
	public static void exportForTXT(ExportStatusInfo exportStatus, OutputStream fileOutput) throws IOException{
		// After a failed build the stream is closed with nothing written.
		if (exportStatus.getErrorType() !=0){		
			fileOutput.close();
			return;
		}
		
		// The text file sits next to the save path and is joined without a separator: in
		// each-report mode ".../key/" gives ".../key/txt", otherwise ".../key" gives ".../keytxt".
		File downloadFile = new File(exportStatus.getSaveDocPath() + "txt");
		
		if(downloadFile.isFile() && downloadFile.canRead()){
			FileInputStream inStream = new FileInputStream(downloadFile);
			
			byte[] buffer = new byte[4096];
			int bytesRead = -1;
			
			// Copies in 4096-byte chunks until read returns -1.
			while ((bytesRead = inStream.read(buffer)) != -1) {
				fileOutput.write(buffer, 0, bytesRead);
			}
			
			inStream.close();
			fileOutput.close();
		}		
		else{
			// A missing or unreadable text file sets error type 4 and the stream is closed empty.
			exportStatus.setErrorType(4);
			fileOutput.close();
		}
				
	}
	
	// HWP	
	public static int createExportForHWP(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, String oofData, HWPOption option) throws Exception{
		// These overloads build the report, export it to HWP and delete the report files.
		return createExportForHWP(request, fileOutput, defaultPropertiesPath, (Object) oofData, option);
	}
	public static int createExportForHWP(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, OOFDocument oofDoc, HWPOption option) throws Exception{
		return createExportForHWP(request, fileOutput, defaultPropertiesPath, (Object) oofDoc, option);
	}

	private static int createExportForHWP(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, Object oofData, HWPOption option) throws Exception{
		ExportStatusInfo exportStatus = runEnginge(request, defaultPropertiesPath, oofData);			
		exportForHWP(exportStatus, fileOutput, option);		
		deleteReportFile(exportStatus);
		
		return exportStatus.getErrorType();
	}
	

	public static void exportForHWP(ExportStatusInfo exportStatus, OutputStream fileOutput, HWPOption option) throws IOException {
		
		// After a failed build the stream is closed with nothing written.
		if (exportStatus.getErrorType() !=0){		
			fileOutput.close();
			return;
		}
		
		EngineForHWP export = new EngineForHWP(fileOutput);
		export.setEngineConfig(exportStatus.getConfig());
	
		if(option != null)
			export.setOption(option);					
		
		try {
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);
			
			int pageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(pageCount);
						
			// An empty report sets error type 5 and skips endDocument.
			if(pageCount == 0){
				exportStatus.setErrorType(5);
			}
			else{			
				DocumentPage page = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
				for(int i=0;i<pageCount;i++){				
					page = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
					export.exportPage(page, i);
				}
							
				export.endDocument(doc);
				docPageFileReader.close();				
			}
		}
		catch (Exception e) {
			ClipReportExport.handleExportException(exportStatus, e);			
		}
		finally{
			// The stream is closed on every path once the engine exists.
			fileOutput.close();
		}		
	}

	
	public static ExportInfo createExportForPartHWP(HttpServletRequest request, String reportKey, OutputStream fileOutput, HWPOption option) throws Exception {
		// Uses the default properties path derived from the request.
		String defaultPropertiesPath = DefaultProp.getDefaultPropertiesPath(request);
		
		return createExportForPartHWP(request, reportKey, fileOutput, option, defaultPropertiesPath);
	}	

	public static ExportInfo createExportForPartHWP(HttpServletRequest request, String reportKey, OutputStream fileOutput, HWPOption option, String defaultPropertiesPath) throws Exception {
		
		ExportInfo exportInfo = new ExportInfo();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		if(config == null){
			
			config = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, defaultPropertiesPath);
			
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part HWP Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		
		// A key without a session must have a readable page file, or code 1 is returned.
		if (reportSession == null) {
			if(isReportFileCheck(config, reportKey) == false){
				System.out.println("Clip Export Part HWP Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}
		
		// Rejects keys that resolve outside the storage folder.
		if (isReportKeyOutsideFolder(config, reportKey)) {
			System.out.println("Clip Export Part HWP Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
			
		String reportPath = "";
		
		if(config.getEngineBaseProperties().isTempStorage())
			reportPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		else
			reportPath = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;

		
		if(config.getEngineBaseProperties().isEachReport())
			reportPath += File.separator;
		
		// Code 6 covers a recorded engine error and a missing or unreadable count file.
		if (isReportEngineErrorCheck(reportPath)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		
		try {
			EngineForHWP export = new EngineForHWP(fileOutput);
			export.setEngineConfig(config);
			
			if (option != null)
				export.setOption(option);
			
			Document doc = DocumentReaderToJSON.read(reportPath);
			export.startDocument(doc);
						
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);

			// An empty report sets code 5, but endDocument still runs below.
			if(pageCount == 0){
				exportInfo.setErrorCode(5);
			}
			
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(reportPath);
			
			for (int i = 0; i < pageCount; i++) {
				page = docPageFileReader.readPage(i, true);
				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				export.exportPage(page, i);
			}
			
			export.endDocument(doc);
			docPageFileReader.close();			
		}
		catch (Exception e) {
			ClipReportExport.handleExportException(exportInfo, e);
		}
		finally{
			fileOutput.close();
		}
		
		return exportInfo;
	}
	
	
	// DOCX
	public static ExportInfo createExportForPartDOCX(HttpServletRequest request, String reportKey, OutputStream fileOutput, WordXOption option) throws Exception{
		// Uses the default properties path derived from the request.
		String defaultPropertiesPath = DefaultProp.getDefaultPropertiesPath(request);
		
		return createExportForPartDOCX(request, reportKey, fileOutput, option, defaultPropertiesPath);
	}	

	public static ExportInfo createExportForPartDOCX(HttpServletRequest request, String reportKey, OutputStream fileOutput, WordXOption option, String defaultPropertiesPath) throws Exception{
		
		ExportInfo exportInfo = new ExportInfo();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		if(config == null){
			
			config = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, defaultPropertiesPath);
			
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part DOCX Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		
		// A key without a session must have a readable page file, or code 1 is returned.
		if (reportSession == null) {
			if(isReportFileCheck(config, reportKey) == false){
				System.out.println("Clip Export Part DOCX Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}
		
		// Rejects keys that resolve outside the storage folder.
		if (isReportKeyOutsideFolder(config, reportKey)) {
			System.out.println("Clip Export Part DOCX Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		
		
		String reportPath = "";
		
		if(config.getEngineBaseProperties().isTempStorage())
			reportPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		else
			reportPath = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;

		
		if(config.getEngineBaseProperties().isEachReport())
			reportPath += File.separator;
		
		// Code 6 covers a recorded engine error and a missing or unreadable count file.
		if (isReportEngineErrorCheck(reportPath)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		
		try {
			EngineForWordX export = new EngineForWordX(fileOutput);
			export.setEngineConfig(config);

			if (option != null)
				export.setOption(option);
			
			Document doc = DocumentReaderToJSON.read(reportPath);
			export.startDocument(doc);
						
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);					

			// An empty report sets code 5, yet endDocument still writes an empty DOCX.
			if(pageCount == 0){
				exportInfo.setErrorCode(5);
			}
			
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(reportPath);
			
			for (int i = 0; i < pageCount; i++) {
				page = docPageFileReader.readPage(i, true);

				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				export.exportPage(page, i);
			}
			export.endDocument(doc);
			docPageFileReader.close();
		}
		catch (Exception e) {
			ClipReportExport.handleExportException(exportInfo, e);
		}
		finally{
			fileOutput.close();
		}
		
		return exportInfo;
	}	
	
	/**
	 * These overloads build the report, export it to DOCX and delete the report files.
	 */
	public static int createExportForDOCX(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, String oofData, WordXOption option) throws Exception{
		return createExportForDOCX(request, fileOutput, defaultPropertiesPath, (Object) oofData, option);
	}
	public static int createExportForDOCX(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, OOFDocument oofDoc, WordXOption option) throws Exception{
		return createExportForDOCX(request, fileOutput, defaultPropertiesPath, (Object) oofDoc, option);
	}
	
	private static int createExportForDOCX(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, Object oofData, WordXOption option) throws Exception{
		ExportStatusInfo exportStatus = runEnginge(request, defaultPropertiesPath, oofData);
		exportForDOCX(exportStatus, fileOutput, option);
		deleteReportFile(exportStatus);
		
		return exportStatus.getErrorType();
	}
	
	public static void exportForDOCX(ExportStatusInfo exportStatus, OutputStream fileOutput, WordXOption option) throws IOException {
		// After a failed build the stream is closed with nothing written.
		if (exportStatus.getErrorType() !=0){		
			fileOutput.close();
			return;
		}
		
		EngineForWordX export = new EngineForWordX(fileOutput);
		
		export.setEngineConfig(exportStatus.getConfig());
		
		if(option != null)
			export.setOption(option);
		
		try {
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);
			
			int pageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(pageCount);
			
			// An empty report sets error type 5 and skips endDocument.
			if(pageCount == 0){
				exportStatus.setErrorType(5);
			}
			else{
				DocumentPage page = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
				for(int i=0;i<pageCount;i++){				
					page = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
					export.exportPage(page, i);
				}
				export.endDocument(doc);
				docPageFileReader.close();
			}
		}
		catch (Exception e) {			
			ClipReportExport.handleExportException(exportStatus, e);			
		}
		finally{
			fileOutput.close();
		}		
	}


	/**
	 * RTF 파일로 내보낸다.
	 * @param request HttpServletRequest
	 * @param fileOutput 결과파일이 저장될 OutputStream
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스 정보 문자열
	 * @param option RTF 옵션 (null 이면 기본값)
	 * @return 에러발생시 코드
	 * @throws Exception
	 */
	public static int createExportForRTF(HttpServletRequest request, OutputStream fileOutput, String propertyPath, String oofData, RTFOption option) throws Exception {
		// Build, export, delete; a null option leaves the RTF engine's defaults.
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		exportForRTF(exportStatus, fileOutput, option);
		deleteReportFile(exportStatus);
		return exportStatus.getErrorType();
	}
	/**
	 * RTF 파일로 내보낸다.
	 * @param request HttpServletRequest
	 * @param fileOutput 결과파일이 저장될 OutputStream
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스를 설정한 OOFDocument 인스턴스
	 * @param option RTF 옵션 (null 이면 기본값)
	 * @return 에러발생시 코드
	 * @throws Exception
	 */
	public static int createExportForRTF(HttpServletRequest request, OutputStream fileOutput, String propertyPath, OOFDocument oofData, RTFOption option) throws Exception {
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		exportForRTF(exportStatus, fileOutput, option);
		deleteReportFile(exportStatus);
		return exportStatus.getErrorType();
	}
	
	public static void exportForRTF(ExportStatusInfo exportStatus, OutputStream fileOutput, RTFOption option) throws IOException {
		// After a failed build the stream is closed with nothing written.
		if(exportStatus.getErrorType() !=0) {
			fileOutput.close();
			return;
		}
		
		EngineForRTF export = new EngineForRTF(fileOutput);
		export.setEngineConfig(exportStatus.getConfig());
		
		if(option != null) {
			export.setOption(option);
		}
		
		try {
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);//문서의 시작
	        
	        int pageCount = doc.getCheckedTotalPageCount();
			
			exportStatus.setPageCount(pageCount);
			// Pages are exported only when there are any; an empty report sets error type 5
			// instead, and endDocument is not called.
			if (pageCount != 0) {
				DocumentPage page = null;

				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
				for (int count = 0; count < pageCount; count++) {

					page = docPageFileReader.readPage(count, true);
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
					export.exportPage(page, (count));
				}
				export.endDocument(doc);
				docPageFileReader.close();

			} else {
				exportStatus.setErrorType(5);
			}
		}catch(Exception e) {
			handleExportException(exportStatus, e);
		}finally {
			// The stream is closed on every path once the engine exists.
			fileOutput.close();
		}
	}
	
	/**
	 * 생성된 TXT 파일을 출력 스트림으로 복사하는 함수
	 * 삭제는 레포트 파일삭제를 사용해야한다
	 * 
	 * @param exportStatus
	 * @param fileOutput
	 */
	public static void exportForTxt(ExportStatusInfo exportStatus, OutputStream fileOutput, TextOption option) throws IOException {
		// After a failed build the stream is closed; on the other paths this method leaves
		// fileOutput open for the caller, unlike exportForTXT.
		if(exportStatus.getErrorType() !=0) {
			fileOutput.close();
			return;
		}
		BufferedInputStream in = null;
		FileInputStream fis = null;
		try {
			// The file is looked up as report folder, separator, key and "txt", for example
			// /data/r/ followed by the key and "txt".
			File file =new File(new StringBuilder(String.valueOf(exportStatus.getReportFolder())).append(File.separator).append(exportStatus.getKey()).append("txt").toString());
			
			if(file.exists()){// 파일이 존재하는 경우
				fis =new FileInputStream(file);
				in = new BufferedInputStream(fis);
				byte[] data = new byte[8192];
				int count;
				while((count = in.read(data, 0, 8192)) != -1){
					fileOutput.write(data, 0, count);
				}
			}else {
				System.out.println(new StringBuilder("Clip Export Part Txt Error: Not Found ").append(exportStatus.getKey()).append("txt file").toString());
				// A missing text file sets error type 10; exceptions while copying are only
				// printed and do not change the error type.
				exportStatus.setErrorType(10);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			// Both the file stream and its buffered wrapper are closed separately, and any close
			// failure is ignored.
			try {
				if(fis != null) fis.close();
			} catch (Exception e2) {}
			try {
				if(in != null) in.close();
			} catch (Exception e2) {}
		}
	}
	
	/**
	 * SAVE 형식 다운로드<br>
	 * @param request
	 * @param response
	 * @return
	 * @throws IOException
	 */
	public static ExportInfo reportToFile(HttpServletRequest request, HttpServletResponse response) throws IOException{
		// Delegates entirely to SAVEReport, which reads the request and writes the response.
		SAVEReport saveReport=new SAVEReport();
		return saveReport.doPostToLocalSaveFile(request, response);
	}

	
	/**
	 * HTML5 CAB 형식으로 사용할 파일을 저장하는 함수
	 * 세션 ID 를 사용자 식별값으로 사용한다
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToCAB(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The session id is used as the user identifier.
		return reportToCAB(request,response, request.getSession().getId());
	}

	/**
	 * HTML5 CAB 형식으로 사용할 파일을 저장하는 함수
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param userID 사용자 식별값
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToCAB(HttpServletRequest request, HttpServletResponse response, String userID) throws IOException {
		PDFReport saveReport=new PDFReport();
		// Delegates to PDFReport, which handles the request and response for the CAB file.
		return saveReport.doPostToLocalSaveFileCAB(request, response, userID);
	}

	/**
	 * HTML5 Red 고관문서 형식으로 사용할 파일을 저장하는 함수
	 * 세션 ID 를 사용자 식별값으로 사용한다
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToRedBC(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The session id is used as the user identifier.
		return reportToRedBC(request,response, request.getSession().getId());
	}

	/**
	 * HTML5 Red 고관문서 형식으로 사용할 파일을 저장하는 함수
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param userID 사용자 식별값
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToRedBC(HttpServletRequest request, HttpServletResponse response, String userID) throws IOException {
		PDFReport saveReport=new PDFReport();
		// Delegates to PDFReport for the whole request and response handling.
		return saveReport.doPostToLocalSaveFileRedBC(request, response, userID);
	}

	/**
	 * HTML5 Red 고관문서 SVG 형식으로 사용할 파일을 저장하는 함수
	 * 세션 ID 를 사용자 식별값으로 사용한다
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToRedBCSVG(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The session id is used as the user identifier.
		return reportToRedBCSVG(request,response, request.getSession().getId());
	}

	/**
	 * HTML5 Red 고관문서SVG 형식으로 사용할 파일을 저장하는 함수
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param userID 사용자 식별값
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToRedBCSVG(HttpServletRequest request, HttpServletResponse response, String userID) throws IOException {
		PDFReport saveReport=new PDFReport();
		// Delegates to PDFReport for the whole request and response handling.
		return saveReport.doPostToLocalSaveFileRedBCSVG(request, response, userID);
	}
	/**
	 * MarkAny 형식으로 사용할 파일을 저장하는 함수
	 * 세션 ID 를 사용자 식별값으로 사용한다
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToMarkAny(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The session id is used as the user identifier.
		return reportToMarkAny(request,response, request.getSession().getId());
	}

	/**
	 * MarkAny 형식으로 사용할 파일을 저장하는 함수
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param userID 사용자 식별값
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToMarkAny(HttpServletRequest request, HttpServletResponse response, String userID) throws IOException {
		PDFReport saveReport=new PDFReport();
		// The true flag is what separates this from reportToMarkAnyPartBarCode, which passes false
		// to the same PDFReport method.
		return saveReport.doPostToLocalSaveFileMarkAny(request, response, userID, true);
	}
	/**
	 * MarkAny 형식(부분 바코드)으로 사용할 파일을 저장하는 함수
	 * 세션 ID 를 사용자 식별값으로 사용한다
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToMarkAnyPartBarCode(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The session id is used as the user identifier.
		return reportToMarkAnyPartBarCode(request,response, request.getSession().getId());
	}

	/**
	 * MarkAny 형식(부분 바코드)으로 사용할 파일을 저장하는 함수
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param userID 사용자 식별값
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToMarkAnyPartBarCode(HttpServletRequest request, HttpServletResponse response, String userID) throws IOException {
		PDFReport saveReport=new PDFReport();
		// Same PDFReport call as reportToMarkAny, but with the flag false.
		return saveReport.doPostToLocalSaveFileMarkAny(request, response, userID, false);
	}
	/**
	 * 다운로드 확인 처리 후, 절대경로인 경우 결과 파일과 데이터 파일을 지우는 함수<br>
	 * 
	 * @param request HttpServletRequest
	 * @param exportInfo ExportInfo
	 */
	public static void deleteToFile(HttpServletRequest request, ExportInfo exportInfo){
		// The download is marked as checked before any file is removed.
		FileDownLoadCheck.reportFileChecked(request, exportInfo.getReportKey(), true);
		File file=new File(exportInfo.getExportfilePath());
		// Only absolute paths are deleted; a relative export path is left on disk.
		if(file.isAbsolute()){
			file.delete();
		}
		// The data file is optional; a null path skips it.
		if( exportInfo.getExportDataFilePath()!=null){
			file=new File(exportInfo.getExportDataFilePath());
			if(file.isAbsolute()){
				file.delete();
			}
			
		}
	}
	/**
	 * {@link ExportInfo#getReportKey()}에 대한 다운로드 확인 처리만 한다 (파일은 지우지 않는다)
	 * 
	 * @param request HttpServletRequest
	 * @param exportInfo ExportInfo
	 */
	public static void deleteToProgress(HttpServletRequest request, ExportInfo exportInfo){
		// Marks the download as checked without touching any file.
		FileDownLoadCheck.reportFileChecked(request, exportInfo.getReportKey(), true);
	}
	
	/**
	 * Temporary PDF parts go under the save path when a folder was made, else under the report
	 * folder. For example, folder /data/r and index 2 give /data/r/exportpdf_temp2.
	 */
	private static String MakeFileName(int fileLastName, ExportStatusInfo exportStatus){
		String pdfFirstFileName="";
		String pdftempFileName="";
		if(exportStatus.isMakeFolder()){
			pdfFirstFileName=new StringBuilder(String.valueOf(exportStatus.getSaveDocPath())).append(File.separator).toString();
		}else{
			pdfFirstFileName=new StringBuilder(String.valueOf(exportStatus.getReportFolder())).append(File.separator).toString();
		}
		
		pdftempFileName=new StringBuilder(String.valueOf(pdfFirstFileName)).append("exportpdf_temp").append(fileLastName).toString();
		
		return pdftempFileName;
	}
	
	/**
	 * Copies one temporary file into a single new ZIP entry using a 2048-byte buffer; the
	 * temporary file itself is not deleted here.
	 */
	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String fileName)throws IOException{

		BufferedInputStream origin = null;
        int BUFFER = 2048;

        byte data[] = new byte[BUFFER];
        int count;

        FileInputStream fi=new FileInputStream(tempFile);
        origin = new BufferedInputStream(fi, BUFFER);
        ZipArchiveEntry entry = new ZipArchiveEntry(fileName);
        zipOutPut.putArchiveEntry(entry);
        
        while ((count = origin.read(data, 0, BUFFER)) != -1) {
        	zipOutPut.write(data, 0, count);
        }
        // Closing the buffered stream also closes the underlying FileInputStream.
        origin.close();
        // The entry must be closed before the next putArchiveEntry call on the same ZIP stream.
        zipOutPut.closeArchiveEntry();
		
	}

	
	/**
	 * 
	 * 저장소를 지정하여 엔진을 실행한다
	 * 
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofDoc oof 리소스를 설정한 OOFDocument 인스턴스
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	public static ExportStatusInfo EngingeRunByStorage(HttpServletRequest request, String propertyPath, OOFDocument oofDoc, String storageName) throws Exception {
		// Same behavior as runEngingeByStorage; both names delegate to the storage-aware
		// runEnginge.
		return runEnginge(request, propertyPath,oofDoc,storageName);
	} 
	
	/**
	 * 
	 * 저장소를 지정하여 엔진을 실행한다
	 * 
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofDoc oof 리소스를 설정한 OOFDocument 인스턴스
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	public static ExportStatusInfo runEngingeByStorage(HttpServletRequest request, String propertyPath, OOFDocument oofDoc, String storageName) throws Exception {
		// The storage name is passed through to addReportSession and also selects the folder form
		// used for the save path.
		return runEnginge(request, propertyPath,oofDoc,storageName);
	}
	
	/**
	 * 엔진 실행 함수
	 * 엔진 실행 유무(에러코드 여부) 상태와 문서의 객체를 담은 ExportStatusInfo 클라스 생성후 반환
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스 정보 문자열
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	public static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, String oofData, String storageName) throws Exception {
		// Widens the String data to Object so that the shared private implementation handles it.
		return (runEnginge(request, propertyPath, (Object)oofData, storageName));
	}
	
	/**
	 * 엔진 실행 함수
	 * 엔진 실행 유무(에러코드 여부) 상태와 문서의 객체를 담은 ExportStatusInfo 클라스 생성후 반환
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스를 설정한 OOFDocument 인스턴스
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	public static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, OOFDocument oofData, String storageName) throws Exception {
		// Widens the OOFDocument to Object so that the shared private implementation handles it.
		return (runEnginge(request, propertyPath, (Object)oofData,storageName));
	}
	
	/**
	 * 엔진 실행 유무(에러코드 여부) 상태와 문서의 객체를 담은 ExportStatusInfo 클라스 생성후 반환
	 * 
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스 정보 (문자열 또는 OOFDocument)
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	private static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, Object oofData, String storageName) throws Exception {
		// The central build routine: it gets a config, picks a key and save folder, builds the
		// report, and clears the per-key engine properties. Error 1 means no usable config, 2 an
		// unreadable OOF string, 3 a build failure.
		ExportStatusInfo exportStatus=new ExportStatusInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if(installStatus != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			//라이센스 확인
			
			LicenseStatus status = LicenseAnalyzer.run(request.getRemoteAddr(), request.getRequestURL().toString(), serviceConfigManager.getLicenseProperties(), LicenseAnalyzerType.Report);
			if(status.getInstallStatus() != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		String saveDocPath="";
		String tempFolderPath="";
		String key="";
		
		OOFDocument oofDoc = null;
		
		// An OOFDocument gets its key from a newly registered report session, so the report can
		// later be found by key through the session manager.
		if(oofData instanceof OOFDocument) {
			oofDoc = (OOFDocument)oofData;
			ReportSession reportSession = addReportSession(request, serviceConfigManager, propertyPath, "", storageName);
			key = reportSession.getKey();
			exportStatus.setKey(key);
			
			// With no storage name, temp-storage mode picks the folder from the key's last four
			// characters, and the plain mode uses the base report folder.
			if("".equals(storageName)) {
				if(config.getEngineBaseProperties().isTempStorage()) {
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4))+File.separator+key;
				}else {
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath()+File.separator+key;
				}
				
			} else {
					// With a named storage, the suffix form of getReportFolderPath is used whether
					// or not temp storage is on.
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4))+File.separator+key;
			}
		} else if(oofData instanceof String){ //oofData 가 리소스 데이터 문자열인 경우
			// For OOF text the key is not known yet, so only the base folder is recorded here and
			// the key is appended below.
			tempFolderPath=config.getEngineBaseProperties().getReportFolderPath();
		}
		String fontFolder=config.getEngineBaseProperties().getFontFolderPath();
		
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);
		exportStatus.setConfig(config);
		
		if(oofData instanceof String){
			try {
				oofDoc = OOFReader.open((String)oofData, null, config.getEngineBaseProperties().isUseCustomXML());
			} catch (Exception e) {
				// An OOF string that cannot be parsed returns error type 2 before any key or
				// folder is created.
				exportStatus.setErrorType(2);
				return exportStatus;
			}
			
			// OOF text gets a fresh UUID key rather than a report-session key.
			key=GeneratorUUIDUtils.toStringUUID();
			exportStatus.setKey(key);
			
		}
		try {
			saveDocPath=tempFolderPath;
			if(oofData instanceof String) saveDocPath+=File.separator+key;//새로 생성된 key를 가지고 폴더를 만들고
			// In each-report mode the save path becomes a folder. For OOF text any old folder with
			// that path is cleared first; for an OOFDocument it is only created when missing.
			if( config.getEngineBaseProperties().isEachReport() ){
				saveDocPath+=File.separator;
				if(oofData instanceof String){
					deleteReportFolder(saveDocPath);//기존 폴더가 있으면 삭제한다
				}
				createReportFolder(saveDocPath);
			}
			exportStatus.setSaveDocPath(saveDocPath);
			// The built document is kept on the status object, and the export methods use it
			// before falling back to the saved files.
			Document document = com.welnonor.clipreport.engine.Engine.buildReport(oofDoc, key, saveDocPath, config, "");
			
			exportStatus.setDocument(document);
		} catch (Exception e) {
			// A build exception sets error type 3 but does not return, so the per-key engine
			// properties below are still cleared.
			exportStatus.setErrorType(3);
		}
		
		// Engine.prop is a static table shared by every build, so the entries for this key are
		// removed here to keep it from growing.
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_count").toString());
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_doc").toString());
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_endReport").toString());

		//엔진 오류 여부 확인
		String engineStatusType="";
		// The engine's "_error" flag is read before it is removed; the string "true" turns a build
		// that did not throw into error type 3.
		engineStatusType=com.welnonor.clipreport.engine.Engine.prop.getProperty(new StringBuilder(String.valueOf(key)).append("_error").toString());
		
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_error").toString());
		
		return exportStatus;
	}

	
	/**
	 * 목차(TOC) 데이터를 만드는 엔진 실행 함수
	 * 엔진 실행 유무(에러코드 여부) 상태와 문서의 객체를 담은 ExportStatusInfo 클라스 생성후 반환
	 * 
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스 정보 (문자열 또는 OOFDocument)
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	private static ExportStatusInfo runEngingeByTOC(HttpServletRequest request, String propertyPath, Object oofData, String storageName) throws Exception {
		// Identical to runEnginge except that the report is built through buildReportMakeTOCData.
		ExportStatusInfo exportStatus=new ExportStatusInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		// Config lookup and install are the same as in runEnginge, including the license check on
		// first initialization.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if(installStatus != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			//라이센스 확인
			
			LicenseStatus status = LicenseAnalyzer.run(request.getRemoteAddr(), request.getRequestURL().toString(), serviceConfigManager.getLicenseProperties(), LicenseAnalyzerType.Report);
			if(status.getInstallStatus() != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		String saveDocPath="";
		String tempFolderPath="";
		String key="";
		
		OOFDocument oofDoc = null;
		
		if(oofData instanceof OOFDocument) {
			oofDoc = (OOFDocument)oofData;
			// OOFDocument data gets its key from a new report session, as in runEnginge.
			ReportSession reportSession = addReportSession(request, serviceConfigManager, propertyPath, "", storageName);
			key = reportSession.getKey();
			exportStatus.setKey(key);
			
			if("".equals(storageName)) {
				if(config.getEngineBaseProperties().isTempStorage()) {
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4))+File.separator+key;
				}else {
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath()+File.separator+key;
				}
				
			} else {
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4))+File.separator+key;
			}
		} else if(oofData instanceof String){ //oofData 가 리소스 데이터 문자열인 경우
			tempFolderPath=config.getEngineBaseProperties().getReportFolderPath();
		}
		String fontFolder=config.getEngineBaseProperties().getFontFolderPath();
		
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);
		exportStatus.setConfig(config);
		
		if(oofData instanceof String){
			try {
				oofDoc = OOFReader.open((String)oofData, null, config.getEngineBaseProperties().isUseCustomXML());
			} catch (Exception e) {
				exportStatus.setErrorType(2);
				return exportStatus;
			}
			
			key=GeneratorUUIDUtils.toStringUUID();
			exportStatus.setKey(key);
			
		}
		try {
			saveDocPath=tempFolderPath;
			if(oofData instanceof String) saveDocPath+=File.separator+key;//새로 생성된 key를 가지고 폴더를 만들고
			if( config.getEngineBaseProperties().isEachReport() ){
				saveDocPath+=File.separator;
				if(oofData instanceof String){
					deleteReportFolder(saveDocPath);//기존 폴더가 있으면 삭제한다
				}
				createReportFolder(saveDocPath);
			}
			exportStatus.setSaveDocPath(saveDocPath);
			// The TOC build replaces Engine.buildReport; the rest of the flow matches runEnginge.
			Document document = com.welnonor.clipreport.engine.Engine.buildReportMakeTOCData(oofDoc, key, saveDocPath, config, "");
			
			exportStatus.setDocument(document);
		} catch (Exception e) {
			exportStatus.setErrorType(3);
		}
		
		// The per-key entries are removed from the shared Engine.prop table after the build.
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_count").toString());
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_doc").toString());
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_endReport").toString());
		
		//엔진 오류 여부 확인
		String engineStatusType="";
		engineStatusType=com.welnonor.clipreport.engine.Engine.prop.getProperty(new StringBuilder(String.valueOf(key)).append("_error").toString());
		
		// The "_error" flag set by the engine becomes error type 3.
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_error").toString());
		
		return exportStatus;
	}

	protected static ExportStatusInfo runEnginge(EngineConfig config, String propertyPath, OOFDocument oofDoc)
			throws FontFormatException, IOException {
		// Runs without the servlet context and without a license check, so callers must supply an
		// already installed config.
		ExportStatusInfo exportStatus = new ExportStatusInfo();

		String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
		String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);

		exportStatus.setConfig(config);

		String saveDocPath = "";
		String key = GeneratorUUIDUtils.toStringUUID();
		if (config.getEngineBaseProperties().isTempStorage()) {
			// In temp-storage mode the storage manager's current name is appended to the UUID key.
			key += config.getTempStroageManager().getCurrentName();
		}
		exportStatus.setKey(key);
		try {

			// The save path is always the base report folder plus the key, whatever the
			// temp-storage setting.
			saveDocPath = tempFolderPath + File.separator + key;
			if (config.getEngineBaseProperties().isEachReport()) {
				saveDocPath += File.separator;
				// In each-report mode any stale folder with this path is removed before it is
				// created again.
				deleteReportFolder(saveDocPath);
				createReportFolder(saveDocPath);
			}

			exportStatus.setSaveDocPath(saveDocPath);
			Document document = null;
			document = com.welnonor.clipreport.engine.Engine.buildReport(oofDoc, key, saveDocPath, config, "");
			exportStatus.setDocument(document);
		} catch (Exception e) {
			// A build failure sets error type 3 and falls through so the engine properties are
			// still cleaned up.
			exportStatus.setErrorType(3);
		}

		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_count");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_doc");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_endReport");

		// The engine's "_error" flag becomes error type 3 before the entry is removed.
		String engineStatusType = com.welnonor.clipreport.engine.Engine.prop.getProperty(key + "_error");
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_error");

		return exportStatus;
	}

	public static ExportStatusInfo runEngingeText(HttpServletRequest request, String propertyPath, String strOOFDoc)
			throws Exception {
		// Accepts only OOF text; it checks the install on first use but runs no license check.
		ExportStatusInfo exportStatus = new ExportStatusInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");

		if (config == null) {
			config = new EngineConfig();

			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
		String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);

		exportStatus.setConfig(config);

		String saveDocPath = "";
		OOFDocument oofDoc = null;
		try {
			// An OOF string that cannot be parsed returns error type 2 before a key is made.
			oofDoc = OOFReader.open(strOOFDoc, null, config.getEngineBaseProperties().isUseCustomXML());
		} catch (Exception e) {
			exportStatus.setErrorType(2);
			return exportStatus;
		}
		String key = GeneratorUUIDUtils.toStringUUID();
		exportStatus.setKey(key);

		try {
			saveDocPath = tempFolderPath + File.separator + key;
			// In each-report mode the folder is created if missing, but an existing folder is not
			// cleared first.
			if (config.getEngineBaseProperties().isEachReport()) {
				saveDocPath += File.separator;
				createReportFolder(saveDocPath);
			}

			exportStatus.setSaveDocPath(saveDocPath);
			Document document = null;
			document = com.welnonor.clipreport.engine.Engine.buildReport(oofDoc, key, saveDocPath, config, "");
			exportStatus.setDocument(document);
		} catch (Exception e) {
			exportStatus.setErrorType(3);
		}

		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_count");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_doc");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_endReport");

		// The engine's "_error" flag becomes error type 3 before the entry is removed.
		String engineStatusType = com.welnonor.clipreport.engine.Engine.prop.getProperty(key + "_error");
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_error");

		return exportStatus;
	}

	protected static ExportStatusInfo runEngingeMemo(HttpServletRequest request, String propertyPath, OOFDocument oofDoc)
			throws Exception {
		// Builds the report through the memo overload of Engine.buildReport, keeping the document
		// on the status object for in-memory export.
		ExportStatusInfo exportStatus = new ExportStatusInfo();

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");

		if (config == null) {
			config = new EngineConfig();

			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			// As in runEnginge, the license is checked only when the config is first initialized.
			LicenseStatus status = LicenseAnalyzer.run(request.getRemoteAddr(), request.getRequestURL().toString(),
					serviceConfigManager.getLicenseProperties(), LicenseAnalyzerType.Report);
			if (status.getInstallStatus() != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
		String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);
		exportStatus.setConfig(config);

		String saveDocPath = "";

		String key = GeneratorUUIDUtils.toStringUUID();
		exportStatus.setKey(key);
		try {

			// The save path is the base folder plus a fresh UUID key, with no temp-storage suffix.
			saveDocPath = tempFolderPath + File.separator + key;
			if (config.getEngineBaseProperties().isEachReport()) {
				saveDocPath += File.separator;
				deleteReportFolder(saveDocPath);
				createReportFolder(saveDocPath);
			}
			exportStatus.setSaveDocPath(saveDocPath);

			// This buildReport overload receives the config and key but no save path.
			Document memoResult = com.welnonor.clipreport.engine.Engine.buildReport(oofDoc, config, key, "");
			exportStatus.setDocument(memoResult);
		} catch (Exception e) {
			exportStatus.setErrorType(3);
		}

		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_count");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_doc");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_endReport");
		// The engine's "_error" flag becomes error type 3 before the entry is removed.
		String engineStatusType = com.welnonor.clipreport.engine.Engine.prop.getProperty(key + "_error");
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_error");
		return exportStatus;
	}

	protected static ExportStatusInfo runEngingeMemo(EngineConfig config, String propertyPath, OOFDocument oofDoc)
			throws Exception {
		// Uses the supplied config directly, with no servlet context, install or license check.
		ExportStatusInfo exportStatus = new ExportStatusInfo();
		String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
		String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);
		exportStatus.setConfig(config);
		String saveDocPath = "";
		String key = GeneratorUUIDUtils.toStringUUID();
		exportStatus.setKey(key);
		try {
			saveDocPath = tempFolderPath + File.separator + key;
			if (config.getEngineBaseProperties().isEachReport()) {
				saveDocPath += File.separator;
				deleteReportFolder(saveDocPath);
				createReportFolder(saveDocPath);
			}
			exportStatus.setSaveDocPath(saveDocPath);
			// This buildReport overload receives neither the key nor the save path.
			Document memoResult = com.welnonor.clipreport.engine.Engine.buildReport(oofDoc, config, "");
			exportStatus.setDocument(memoResult);
		} catch (Exception e) {
			exportStatus.setErrorType(3);
		}

		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_count");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_doc");
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_endReport");

		// The "_error" flag is looked up under the locally generated key.
		String engineStatusType = com.welnonor.clipreport.engine.Engine.prop.getProperty(key + "_error");
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(key + "_error");
		return exportStatus;
	}

	/**
	 * Writes the document's JSON form as UTF-8 to a file named OOFFile in the report folder,
	 * replacing any earlier copy; errors are printed, not thrown.
	 */
	public static void saveOOF(ExportStatusInfo exportStatus, OOFDocument oofData) {
		FileOutputStream f = null;
		try {
			f = new FileOutputStream(
					new File(exportStatus.getReportFolder() + File.separator + "OOFFile"), false);
			byte[] oofByte = oofData.toJSON().toJSONString().getBytes("UTF-8");
			FileChannel fileChannel = f.getChannel();
			ByteBuffer byteBuffer = ByteBuffer.wrap(oofByte);
			// The whole byte array is wrapped in one buffer and handed to the channel in a single
			// write call.
			fileChannel.write(byteBuffer);
			byteBuffer.clear();

			fileChannel.close();
			f.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (f != null) {
				// The stream is closed again in the finally so that it is released even when the
				// write failed.
				try { f.close(); } catch (IOException e) { e.printStackTrace(); }
			}
		}
	}

	public static ExportStatusInfo EngingeRun(HttpServletRequest request, String propertyPath, OOFDocument oofDoc)
			throws Exception {
		// Routes the OOFDocument to the private runEnginge with an empty storage name.
		return runEnginge(request, propertyPath, (Object) oofDoc);
	}

	public static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, String oofData)
			throws Exception {
		// Routes OOF text to the private runEnginge with an empty storage name.
		return runEnginge(request, propertyPath, (Object) oofData);
	}

	public static ExportStatusInfo runEngingeByTOC(HttpServletRequest request, String propertyPath, OOFDocument oofData)
			throws Exception {
		// Widens the OOFDocument to Object to reach the TOC implementation.
		return runEngingeByTOC(request, propertyPath, (Object) oofData);
	}

	protected static ExportStatusInfo runEngingeByTOC(HttpServletRequest request, String propertyPath, Object oofData)
			throws Exception {
		// The empty storage name selects the default folder rules in runEngingeByTOC.
		return runEngingeByTOC(request, propertyPath, oofData, "");
	}

	public static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, OOFDocument oofData)
			throws Exception {
		// Routes the OOFDocument through the Object form with an empty storage name.
		return runEnginge(request, propertyPath, (Object) oofData);
	}

	protected static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, Object oofData)
			throws Exception {
		// An empty storage name means the folder follows only the temp-storage setting.
		return runEnginge(request, propertyPath, oofData, "");
	}

	// 생성 리포트 파일을 삭제한다.
	public static void deleteReportFile(ExportStatusInfo exportStatus) {

		// Error type 1 means no usable config, so nothing was created and there is nothing to
		// delete.
		if (exportStatus.getErrorType() == 1) {
			return;
		}
		String tempFolderPath = exportStatus.getReportFolder();
		String key = exportStatus.getKey();
		// When the report folder contains the key, as with OOFDocument data, the folder is the
		// report's own and is removed whole.
		if (-1 != tempFolderPath.indexOf(key)) {
			deleteReportFolder(tempFolderPath);
			return;
		}

		File folder = null;
		try {
			folder = new File(tempFolderPath);
			// Otherwise the folder is the shared base folder, so only the entries that
			// ReportFileFilter matches for this key are deleted.
			ReportFileFilter file = new ReportFileFilter(key);
			File[] paths = folder.listFiles(file);

			// Matched directories are emptied one level deep before they are deleted, since
			// File.delete cannot remove a folder that still has files in it.
			for (File targetFile : paths) {
				if (targetFile.isDirectory()) {
					File[] childFiles = targetFile.listFiles();

					for (File childFile : childFiles) {
						childFile.delete();
					}
				}
				targetFile.delete();
			}
		} catch (Exception e) {
			// A missing folder, where listFiles gives null, ends in this catch and is only
			// printed.
			e.printStackTrace();
		}
	}

	/**
	 * Files are deleted one level deep. deleteOnExit queues the folder for removal at JVM exit in
	 * case the immediate delete fails.
	 */
	private static void deleteReportFolder(String path) {
		File folder = new File(path);
		if (folder.isDirectory()) {
			File[] files = folder.listFiles();

			for (File file : files) {
				file.delete();
			}
			if (!folder.delete()) {
				folder.deleteOnExit();
			}
		}
		// For a plain file at the path, this call removes it; for a folder already deleted above
		// it does nothing.
		folder.delete();
	}

	private static void createReportFolder(String path) {
		// mkdirs also creates any missing parent folders; its result is not checked.
		File file = new File(path);

		if (!file.exists()) {
			file.mkdirs();
		}
	}

	private static ReportSession addReportSession(HttpServletRequest request,
			ServiceConfigManager serviceConfigManager, String propertyPath, String userKey, String storageName)
			throws Exception {
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");

		// The session is registered with the client address, request URL, session id, local motion
		// type, properties path, user key and storage name.
		ReportSession reportSession = serviceConfigManager.addReportSession(request.getRemoteAddr(),
				request.getRequestURL().toString(), request.getSession().getId(), EngineMotionType.Local, propertyPath,
				userKey, storageName);

		// license err
		if (reportSession.getInstallStatus().getValue() >= 1000) {
			// Install status values of 1000 or more return the session at once, with no config
			// setup.
			return reportSession;
		}

		if (config == null) {
			config = new EngineConfig();
		}
		// 설치
		if (EngineBasePropertiesChecker.isEmptyPathProperties(config.getEngineBaseProperties())) {
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			// The config is cached only once installation succeeded, so a failed install is
			// retried on the next call.
			if (config.isInstall()) {
				request.getSession().getServletContext()
						.setAttribute("clipreport_engineConfig", config);
			}
			reportSession.setInstallStatus(installStatus);
			if (config.getEngineBaseProperties().isTempStorage()) {
				// In temp-storage mode the storage manager's current name is appended to the
				// session key.
				reportSession.appendReportKey(config.getTempStroageManager().getCurrentName());
			}
		}

		return reportSession;
	}

	private static boolean isReportFileCheck(EngineConfig config, String reportKey) {

		String folder = "";
		// In temp-storage mode the folder depends on the key's last four characters.
		if (config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage on, the last four characters of the key choose the storage folder,
			// so keys must end with that suffix. A key shorter than four characters is not found.
			if (reportKey.length() < 4)
				return false;
			folder = config.getEngineBaseProperties()
					.getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		// The trailing separator makes the page file resolve inside the report folder in
		// each-report mode.
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		// The report counts as present only when its "page" file exists and is readable; for
		// example /data/r/key/page in each-report mode, else /data/r/keypage.
		File tempFile = new File(folder + "page");
		if (tempFile.exists() && tempFile.canRead()) {
			return true;
		} else {
			Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
			// The log tells an unreadable file apart from a missing one before false is returned.
			if (tempFile.exists()) {
				if (!tempFile.canRead()) {
					log.error("File Searching (Not Reader Report File) >>> " + folder + "document");
				}
			} else {
				log.error("File Searching (Not Found Report File) >>> " + folder + "document");
			}
			log = null;
		}

		return false;
	}

	/**
	 * For the ExportInfo results, a missing file gives code 3 and any other exception code 4.
	 */
	private static void handleExportException(ExportInfo exportInfo, Exception e) {
		if (e instanceof FileNotFoundException) {
			exportInfo.setErrorCode(3);
		} else {
			exportInfo.setErrorCode(4);
		}
		e.printStackTrace();
	}

	/**
	 * For ExportStatusInfo every exception, including FileNotFoundException, is recorded as error
	 * type 4, and the stack trace is printed.
	 */
	private static void handleExportException(ExportStatusInfo exportStatus, Exception e) {
		if (e instanceof FileNotFoundException) {
			exportStatus.setErrorType(4);
		} else {
			exportStatus.setErrorType(4);
		}
		e.printStackTrace();
	}
}
