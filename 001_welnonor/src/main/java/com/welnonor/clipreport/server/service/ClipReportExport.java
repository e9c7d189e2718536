package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.ExporterBMP;
import com.welnonor.clipreport.ExporterJPG;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.eform.EngineForEForm;
import com.welnonor.clipreport.export.engine.image.EngineForJPGString;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;
import com.welnonor.clipreport.export.option.BMPOption;
import com.welnonor.clipreport.export.option.JPGOption;
import com.welnonor.clipreport.export.option.TIFOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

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
		// The engine config is cached in the servlet context, so it is shared by all sessions. It
		// is stored only when initialize returns OK. After a failed install the unsaved config is
		// still returned, and the next call tries to initialize again.
		EngineConfig engineConfig = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (engineConfig == null){
			engineConfig = new EngineConfig();
			ServiceConfigManager serviceConfigMng = ServiceConfigManager.getInstance();
			InstallStatus installStatus = serviceConfigMng.initialize(engineConfig, request, propertyPath);
			if(installStatus == InstallStatus.OK) {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);
			}
		}
		return engineConfig;
	}

	public static void setLog(HttpServletRequest request, String message){
		// This method never initializes the engine. It does nothing until some other call has
		// cached the config.
		EngineConfig engineConfig = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(engineConfig==null) {
			return;
		}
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
		// The cast to Object selects the private overload. Without it, the call resolves to this
		// same String overload and recurses until the stack overflows.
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
		// The cast to Object selects the private overload. Without it, the call resolves to this
		// same method and recurses.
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
		ExportStatusInfo exportStatusInfo = runEnginge(request, propertyPath, oofData);
		exportForEPP(exportStatusInfo, fileOutput);
	 
		// The report file is deleted only after the export, because the export reads it through
		// getSaveDocPath.
		deleteReportFile(exportStatusInfo);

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
		// On an earlier engine error the stream is still closed, so the caller's stream ends
		// closed on both paths.
		if(exportStatusInfo.getErrorType() != 0){
			fileOutput.close();
		}
		else {
			EngineForEForm export = new EngineForEForm(fileOutput);
			export.setEngineConfig(exportStatusInfo.getConfig());
			try {
				Document doc = DocumentReaderToJSON.read(exportStatusInfo.getSaveDocPath());
				export.startDocument(doc);
				int pageCount = doc.getCheckedTotalPageCount();
				// A document with zero pages sets error 5. The loop is skipped and endDocument
				// still runs, so an empty document is written.
				if (pageCount == 0) {
					exportStatusInfo.setErrorType(5);
				}
				exportStatusInfo.setPageCount(pageCount);

				DocumentPage docPage = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatusInfo.getSaveDocPath());

				for (int d=0; d < pageCount; d++) {
					docPage = docPageFileReader.readPage(d, true);
					PageTextBuilder.update(docPage, doc.getStyleManager(), exportStatusInfo.getConfig(), doc.getUseMultiLanguage());
					export.exportPage(docPage, d);
				}

				docPageFileReader.close();
				export.endDocument(doc);
			}catch (Exception e) {
				// Exceptions are recorded in exportStatusInfo rather than rethrown. The caller
				// sees them only through getErrorType.
				handleExportException(exportStatusInfo, e);
			}finally{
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
		// Error codes set here: 1 means the report is not found or lies outside the report folder,
		// 2 means the engine is not installed, 5 means zero pages, and 6 means the report failed
		// in the engine.
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigMng = ServiceConfigManager.getInstance();
		EngineConfig engineConfig = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (engineConfig == null){
			engineConfig = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigMng.initialize(engineConfig, request, propertyPath);
			// On a failed install the config is not cached, and the method returns error 2 before
			// any report lookup.
			if(installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part EPP Error: Not Found EngineConfig!! ReportServer Not Install!!");	
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);
		}


		String reportFolderPath = engineConfig.getEngineBaseProperties().getReportFolderPath();
		// This containment check runs before the key reaches findReportSession, so a key such as
		// "../x" resolves outside the report folder and returns error 1.
		if(!isInsideFolder(reportFolderPath, reportFolderPath + File.separator + reportKey)) {
			System.out.println("Clip Export Part EPP Error: Not Found Report!!");	
			exportInfo.setErrorCode(1);	
			return exportInfo;
		}

		// A missing report session is not fatal. The report is accepted if isReportFileCheck finds
		// it on disk.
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
			// With temp storage, the last four characters of reportKey pick the subfolder. The key
			// must therefore have at least four characters, or substring throws.
			String dirPath = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
			baseFolderPath = dirPath;
			docFilePath = dirPath + File.separator + reportKey;
		}else{
			baseFolderPath = engineConfig.getEngineBaseProperties().getReportFolderPath();
			docFilePath = baseFolderPath + File.separator + reportKey;
		}

		// The path is checked again against the folder actually used, because with temp storage it
		// differs from the one checked above.
		if(!isInsideFolder(baseFolderPath, docFilePath)) {
			System.out.println("Clip Export Part EPP Error: Not Found Report!!");	
			exportInfo.setErrorCode(1);	
			return exportInfo;
		}

		if(engineConfig.getEngineBaseProperties().isEachReport()) {
			// With isEachReport the document path gets a trailing separator, so it names a folder
			// rather than a file.
			docFilePath += File.separator;
		}

		// 엔진 오류가 난 리포트면 Error
		if(isReportEngineErrorCheck(docFilePath)) {

			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");	
			exportInfo.setErrorCode(6);	

			return exportInfo;
		}

		try {
			EngineForEForm export = new EngineForEForm(fileStream);
			Document doc = DocumentReaderToJSON.read(docFilePath);
			export.startDocument(doc);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);

			// Zero pages sets error 5, but endDocument and the return still happen, so the stream
			// receives an empty document.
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

			return exportInfo;

		}catch (Exception e) {
			// The exception is turned into an error code on exportInfo. The finally block still
			// closes fileStream.
			handleExportException(exportInfo, e);
			return exportInfo;
		}finally{
			fileStream.close();
		}
	}
	
	private static boolean isInsideFolder(String folderPath, String filePath) throws IOException {
		File folder = new File(folderPath).getCanonicalFile();
		File file = new File(filePath).getCanonicalFile();
		// Both paths are made canonical first, so ".." segments and symbolic links are resolved
		// before comparing. Path.startsWith compares whole name elements, so "/data/report2" is
		// not inside "/data/report". The folder itself is rejected as well, which catches an empty
		// key.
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
		if(exportStatusInfo.getErrorType() == 0){
			try {
				// The image is rendered into memory first, so the whole result can be
				// Base64-encoded in one write. The output is text about 4/3 the size of the image;
				// for example, 3 bytes become 4 characters.
				ByteArrayOutputStream byteArrayOutputStream = new com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream();
				Document doc = exportStatusInfo.getDocument();
				EngineForJPGString export = new EngineForJPGString(byteArrayOutputStream);
				export.setEngineConfig(exportStatusInfo.getConfig());
				export.setOption(jpgOption);
				int pageCount = 0;
				if(doc == null) {
					doc = DocumentReaderToJSON.read(exportStatusInfo.getSaveDocPath());
				}
				pageCount = doc.getCheckedTotalPageCount();
				exportStatusInfo.setPageCount(pageCount);

				if(pageCount != 0) {
					export.startDocument(doc);			
					DocumentPage docPage = null;
					ArrayList<DocumentPage> pageList = doc.getDocumentPageList();
					// If the pages are already in memory, the requested page is taken from the
					// list. Otherwise only that one page is read from the saved file.
					if(pageList.size() > 0){
						// pageIndex starts at 1, so it is shifted to a 0-based index here.
						docPage = doc.getPage(pageIndex-1); 
					}else{ // 메모리에 페이지가 없으면 파일에서 읽는다.
						DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatusInfo.getSaveDocPath());
						docPage = docPageFileReader.readPage(pageIndex-1, false);
						docPageFileReader.close();
					}
					PageTextBuilder.update(docPage, doc.getStyleManager(), exportStatusInfo.getConfig(), doc.getUseMultiLanguage());  
					export.exportPage(docPage, pageIndex-1);			
				}

				// With zero pages nothing is rendered and the buffer stays empty. The empty
				// encoding is still written, and the error type becomes 5.
				if(pageCount == 0){
					exportStatusInfo.setErrorType(5);
				}else{
					export.endDocument(doc);
				}

				byte[] bytes = byteArrayOutputStream.toByteArray();
				fileStream.write(com.welnonor.org.apache.commons.codec.binary.Base64.encodeBase64(bytes));
				byteArrayOutputStream.close();
				fileStream.flush();
			}catch (Exception e) { 
				handleExportException(exportStatusInfo, e);
			}
		}
		// The stream is closed on every path, including an earlier engine error or a caught
		// exception.
		fileStream.close();
	}

	public static int createExportForPageImage(HttpServletRequest request, OutputStream fileStream, String propertyPath, OOFDocument oofDoc, JPGOption jpgOption, int pageIndex, String imageFormat) throws Exception{
		// Only the exact, case-sensitive string "jpg" gives JPG. Every other value produces SVG,
		// and a null imageFormat throws.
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
		// pageIndex is 1-based for callers and 0-based from here on.
		pageIndex--;
		if(exportStatusInfo.getErrorType() != 0){
			output.close();
		}
		else {
			EngineConfig engineConfig = exportStatusInfo.getConfig();
			EngineForSVGString svg = new EngineForSVGString(output);
			try{
				svg.setEngineConfig(engineConfig);
				svg.getOption().setJPGOption(jpgOption); 
				
				Document document = DocumentReaderToJSON.read(exportStatusInfo.getSaveDocPath());
				int pageCount = document.getCheckedTotalPageCount();
				exportStatusInfo.setPageCount(pageCount);

				// Zero pages sets error 5 and writes nothing to the output.
				if(pageCount == 0){
					exportStatusInfo.setErrorType(5);
				}else{
					DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatusInfo.getSaveDocPath());
					DocumentPage docPage = docPageFileReader.readPage(pageIndex, false);
					docPageFileReader.close();
					PageTextBuilder.update(docPage,  document.getStyleManager(),  engineConfig, document.getUseMultiLanguage());
					svg.export(document, docPage, pageIndex);
				}
			}catch (Exception e) { 
				handleExportException(exportStatusInfo, e);
			}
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

	public static int createExportForJPG(HttpServletRequest request, String propertyPath, String oofDoc, JPGOption jpgOption) throws Exception{
		// The cast to Object routes to the private overload. Without it, this method would call
		// itself.
		return createExportForJPG(request, propertyPath, (Object)oofDoc, jpgOption);
	}
	public static int createExportForJPG(HttpServletRequest request, String propertyPath, OOFDocument oofDoc, JPGOption jpgOption) throws Exception{
		return createExportForJPG(request, propertyPath, (Object)oofDoc, jpgOption);
	}
	
	private static int createExportForJPG(HttpServletRequest request, String propertyPath, Object oofDoc, JPGOption jpgOption) throws Exception{
		return createExportForJPGFile(request, propertyPath, oofDoc, jpgOption).getErrorType();
	}	

	public static ExportStatusInfo createExportForJPGFile(HttpServletRequest request, String propertyPath, String oofDoc, JPGOption jpgOption) throws Exception{
		// The cast to Object routes to the private overload. Without it, this method would call
		// itself.
		return createExportForJPGFile(request, propertyPath, (Object)oofDoc, jpgOption);
	}
	public static ExportStatusInfo createExportForJPGFile(HttpServletRequest request, String propertyPath, OOFDocument oofDoc, JPGOption jpgOption) throws Exception{
		return createExportForJPGFile(request, propertyPath, (Object)oofDoc, jpgOption);
	}
	private static ExportStatusInfo createExportForJPGFile(HttpServletRequest request, String propertyPath, Object oofDoc, JPGOption jpgOption) throws Exception{
		ExportStatusInfo exportStatusInfo = runEnginge(request, propertyPath, oofDoc);
		exportForJPG(exportStatusInfo, jpgOption);
	 
		deleteReportFile(exportStatusInfo);
		
		return exportStatusInfo;
	}
	
	/**
	 * This variant takes an EngineConfig directly, so it needs no request or servlet context.
	 */
	protected static ExportStatusInfo createExportForJPGFile(EngineConfig engineConfig, String propertyPath, OOFDocument oofDoc, JPGOption jpgOption) throws Exception{
		ExportStatusInfo exportStatusInfo = runEnginge(engineConfig, propertyPath, oofDoc);
		exportForJPG(exportStatusInfo, jpgOption);
	 
		deleteReportFile(exportStatusInfo);
		
		return exportStatusInfo;
	}
	
	/**
	 * Unlike createExportForJPGFile, this variant does not call deleteReportFile, so the saved
	 * report file stays in place.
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
		// pageIndex is 1-based for callers and 0-based from here on.
		pageIndex--;
		if(exportStatusInfo.getErrorType() == 0){
			try {
				Document doc = exportStatusInfo.getDocument();
				DocumentPage docPage = null;
				if(doc == null) { 
					doc = DocumentReaderToJSON.read(exportStatusInfo.getSaveDocPath());
				}
				int pageCount = doc.getCheckedTotalPageCount();
				exportStatusInfo.setPageCount(pageCount);	
			
				// A non-empty page list means the pages are in memory. Otherwise the single page
				// is read from the saved file.
				ArrayList<DocumentPage> pageList = doc.getDocumentPageList();
				if(pageList.size() > 0) {
					docPage = doc.getPage(pageIndex);
				}else{
					DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatusInfo.getSaveDocPath());
					docPage = docPageFileReader.readPage(pageIndex , false);
					docPageFileReader.close();
				} 
				
				PageTextBuilder.update(docPage, doc.getStyleManager(), exportStatusInfo.getConfig(), doc.getUseMultiLanguage());   
				EngineForJPGString jpg = new EngineForJPGString(outputStream); 
				jpg.setOption(jpgOption);  
				jpg.setEngineConfig(exportStatusInfo.getConfig());
				jpg.export(doc, docPage, pageIndex); 
				// The stream is closed here only after a successful export.
				outputStream.close(); 
			}catch (Exception e) { 
				handleExportException(exportStatusInfo, e);
			}
		}
	}

	/**
	 * jpg 파일 생성
	 * 
	 * @param exportStatusInfo exportStatusInfo
	 * @param jpgOption jpgOption
	 */
	public static void exportForJPG(ExportStatusInfo exportStatusInfo, JPGOption jpgOption) {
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
					// Pages already in memory only get their text updated in place.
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
				
				// Zero pages sets error 5 and skips the export.
				if(pageCount == 0){
					exportStatusInfo.setErrorType(5);
				}else{
					ExporterJPG.export(doc, jpgOption, exportStatusInfo.getConfig());
				}
			}catch (Exception e) {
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
					// Pages already in memory only get their text updated in place.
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
				
				// Zero pages sets error 5 and skips the export.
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
}
