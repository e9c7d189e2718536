package com.welnonor.clipreport.server.service;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForJPGString;
import com.welnonor.clipreport.export.engine.image.EngineForTIF;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.option.JPGOption;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.export.option.TIFOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

public class ClipReportExport {

	/**
	 * export to TIF
	 * 
	 * @param exportStatus
	 * @param tifOption
	 */
	public static void exportForTIF(ExportStatusInfo exportStatus,TIFOption tifOption) {
		// A failure recorded by an earlier step skips the TIF export entirely.
		if (exportStatus.getErrorType() != 0)
			return;

		Document doc = null;

		try {
			doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());

			int totalPageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(totalPageCount);
			// A document with no checked pages yields error type 5 and no output.
			if (totalPageCount == 0) {
				exportStatus.setErrorType(5);
				return ;
			}

			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());

			for (int index = 0; index < totalPageCount; index++) {
				// Pages are read one at a time from the saved document and attached to doc before
				// the whole document is exported.
				page = docPageFileReader.readPage(index, true);
				PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
				doc.addPage(page);
			}

			EngineForTIF engineTIF = new EngineForTIF();
			engineTIF.setEngineConfig(exportStatus.getConfig());
			engineTIF.setOption(tifOption);
			engineTIF.export(doc);
			
			docPageFileReader.close();
		} catch (Exception e) {
			handleExportException(exportStatus, e);
		}
	}

	public static String createExportForPartJSData(HttpServletRequest request,
			String reportKey, String propertyPath) throws Exception {
		// The session id stands in for the user id when checking the document owner.
		return createExportForPartJSData(request,reportKey,propertyPath,request.getSession().getId());
	}

	public static String createExportForPartJSData(HttpServletRequest request,
			String reportKey, String propertyPath,String userID) throws Exception {
		String jsData = "";
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		// The engine configuration is cached in the servlet context and shared by all sessions. A
		// failed initialization is not stored, so a later request tries again.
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

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if(reportSession == null) {
			// The report file is checked only when no live report session exists for the key.
			if(!isReportFileCheck(config,reportKey)){
				System.out.println("Clip Export Part JSData Error: Not Found Report!!");
				return jsData;
			}
		}

		String folder = "";
		String baseFolder;
		if(config.getEngineBaseProperties().isTempStorage()) {
			// In temp-storage mode the last four characters of reportKey pick the folder, so the
			// key must be at least four characters long or substring throws.
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
		} else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}
		folder = baseFolder + File.separator + reportKey;

		// This runs before folder is read, so a key that escapes the base folder never reaches the
		// document reader.
		if(!isInsideFolder(baseFolder, reportKey)) {
			System.out.println("Clip Export Part JSData Error: Not Found Report!!");
			return jsData;
		}
		
		if(config.getEngineBaseProperties().isEachReport()) {
			// In each-report mode the document path is a directory, so it gets a trailing
			// separator.
			folder += File.separator;
		}

		if(isReportEngineErrorCheck(folder)){
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			return jsData;
		}

		try {
			Document doc = DocumentReaderToJSON.read(folder);

			if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
				System.out.println("Clip Export Part JSData Error: User ID is different!!");
				return jsData;
			}

			jsData = doc.getDynamicScript();

			// The unescaped dots match any character, and ".+" stops at the end of the line. The
			// text between the first and last double quote is kept: window.mEFORM_DATA = "abc";
			// gives abc.
			Pattern pattern = Pattern.compile("window.mEFORM_DATA.+");
			Matcher matcher = pattern.matcher(jsData);
			if(matcher.find()) {
				jsData = matcher.group();
				// If the matched line has no quote, substring throws, and the catch returns the
				// whole matched line.
				jsData = jsData.substring(jsData.indexOf('\"') + 1 , jsData.lastIndexOf('\"'));
			} else {
				jsData = "";
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsData;
	}

	public static ExportInfo createExportForPartDIVIMG(HttpServletRequest request,
				String reportKey,OutputStream fileOutput,JPGOption jpgOption,String propertyPath) throws Exception {
		return createExportForPartDIVIMG(request,reportKey,fileOutput,jpgOption,propertyPath,request.getSession().getId());
	}

	public static ExportInfo createExportForPartDIVIMG(HttpServletRequest request,
				String reportKey,OutputStream fileOutput,JPGOption jpgOption,String propertyPath,String userID) throws Exception {
		// The cast to Object routes the call to the private dispatcher instead of back into this
		// public overload.
		return createExportForPartDIVIMG(request, reportKey, (Object)fileOutput, jpgOption, propertyPath, userID);
	}

	public static ExportInfo createExportForPartDIVIMG(HttpServletRequest request,
				String reportKey,StringBuffer printWriter,JPGOption jpgOption,String propertyPath,String userID) throws Exception {
		return createExportForPartDIVIMG(request, reportKey, (Object)printWriter, jpgOption, propertyPath, userID);
	}

	/**
	 * Error codes set here: 2 engine not installed, 1 report not found or key outside the folder,
	 * 7 report marked as an engine error, 6 user mismatch, 5 zero pages. Exceptions during
	 * rendering go to handleExportException.
	 */
	private static ExportInfo createExportForPartDIVIMG(HttpServletRequest request,
			String reportKey,Object output,JPGOption jpgOption,String propertyPath,String userID) throws Exception {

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

		if(!isInsideFolder(baseFolder, reportKey)) {
			System.out.println("Clip Export Part IMG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

		if(isReportEngineErrorCheck(folder)){
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(7);
			return exportInfo;
		}
		
		if (output instanceof OutputStream) {
			StringBuffer printWriter = new StringBuffer();
			EngineForJPGString imgCtrl = null;
			try {
				Document doc = DocumentReaderToJSON.read(folder);

				if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {
					// The stream is closed before returning so a rejected request sends no body.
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
						// Each page is written and flushed as soon as it is rendered, and
						// setLength(0) empties the buffer. Only one page's markup is held in
						// memory at a time.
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
	
				int totalPageCount = doc.getCheckedTotalPageCount();
				exportInfo.setPageCount(totalPageCount);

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
		return createExportForPartDIVIMG(request,reportKey,printWriter,jpgOption,propertyPath,null);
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

		// Casting to Object selects the private overload, so the String and OOFDocument variants
		// share one path.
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
		// The temporary document is deleted only after the export has read it, so this order must
		// stay.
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

		if (exportStatus.getErrorType() != 0) {
			return;
		}

		ZipArchiveOutputStream zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(fileStream));
		// Zip entry names are written in EUC-KR, so fileNames must be representable in it.
		zipOutPut.setEncoding("EUC-KR");

		int fileLastName = 0;
		File tempFile = null;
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
			if(totalPageCount == 0) {
				exportStatus.setErrorType(5);
				// Returning here still runs the finally block, which closes both streams, leaving
				// an empty zip and error type 5.
				return;
			}

			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
			for (int index = 0; index < totalPageCount; index++) {
				page = docPageFileReader.readPage(index, true);

				PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
				export.exportPage(page, index);

				// Closes the current part after every split-th page unless it is the last page.
				// With split=3 and 7 pages, parts end after index 2 and 5, giving 3, 3 and 1
				// pages. split=0 throws ArithmeticException here, which the catch turns into error
				// type 4.
				if (index % split == split-1 && index != totalPageCount-1) {
					export.endDocument(doc);
					// The part file is closed before it is added to the zip, so its full contents
					// are on disk when read.
					pdfOutput.close();

					// Part n (1-based) takes fileNames[n-1] when present, else "report<n>.pdf".
					// With fileNames {"a"} and three parts the entries are a.pdf, report2.pdf and
					// report3.pdf.
					if(fileNames.length <= fileLastName)
						newfileName = "report" + (fileLastName+1) + ".pdf";
					else
						newfileName = fileNames[fileLastName] + ".pdf";

					createZipFile(tempFile,zipOutPut, newfileName);
					fileLastName++;

					tempFile = new File(MakeFileName(fileLastName, exportStatus));
					pdfOutput = new FileOutputStream(tempFile);
					export = new EngineForPDFIText(exportStatus.getFontFolder(), pdfOutput);
					export.setEngineConfig(exportStatus.getConfig());
					if(option != null)
						export.setOption(option);
					// Each part gets a fresh engine and startDocument on the same doc, so every
					// entry is a standalone PDF.
					export.startDocument(doc);

				}
			}

			export.endDocument(doc);

			docPageFileReader.close();

			if(fileNames.length <= fileLastName)
				newfileName = "report" + (fileLastName+1) + ".pdf";
			else
				newfileName = fileNames[fileLastName] + ".pdf";

			createZipFile(tempFile,zipOutPut, newfileName);
		} catch (Exception e) {
			exportStatus.setErrorType(4);
			e.printStackTrace();
		} finally {
			// This also closes the last part, which may already be closed. Closing zipOutPut
			// closes the caller's fileStream through the buffered wrapper.
			pdfOutput.close();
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
		// The flag is set after the engine run, so it can only affect the export and cleanup
		// steps.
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

		ExportStatusInfo exportStatus = ClipReportExport.runEnginge(config, propertyPath, oofDoc);

		exportForPDF(exportStatus,fileOutput,option);
		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	public static int createExportForPDFMemo(HttpServletRequest request, OutputStream fileOutput, String propertyPath,
			OOFDocument oofDoc, PDFOption option, boolean isDataSaveOnce) throws Exception {

		ExportStatusInfo exportStatus = ClipReportExport.runEngingeMemo(request, propertyPath, oofDoc);
		exportStatus.setDataSaveOnce(isDataSaveOnce);

		exportForPDF(exportStatus,fileOutput,option);
		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	protected static int createExportForPDFMemo(EngineConfig config, OutputStream fileOutput, String propertyPath,
			OOFDocument oofDoc, PDFOption option) throws Exception {
		ExportStatusInfo exportStatus = ClipReportExport.runEngingeMemo(config, propertyPath, oofDoc);

		exportForPDF(exportStatus,fileOutput,option);
		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	/**
	 * Returns true only if reportKey, resolved against baseFolder, lands strictly below it.
	 * Canonical paths collapse ".." and symbolic links first, so a key like "../x" that climbs out
	 * is rejected. A null baseFolder becomes "", which resolves to the working directory. Any
	 * IOException counts as outside.
	 */
	private static boolean isInsideFolder(String baseFolder, String reportKey) {
		try {
			File base = new File(baseFolder == null ? "" : baseFolder).getCanonicalFile();
			File target = new File(base, reportKey).getCanonicalFile();
			// The trailing separator keeps a sibling from passing the prefix test. With base
			// "/data/rep", the target "/data/reports/k" fails, while "/data/rep/k" passes. A key
			// that resolves to base itself (empty or ".") also fails.
			String prefix = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
			return target.getPath().startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
}
