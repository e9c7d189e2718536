package com.welnonor.clipreport.server.service;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;
import com.welnonor.clipreport.export.engine.image.EngineForTIF;
import com.welnonor.clipreport.export.option.TIFOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.servlet.http.HttpServletRequest;

public class ClipReportExport {
	
	
	/**
	 * Exports one page of the report to TIF. pageNumber is 1-based. The result and any error code
	 * come back in ExportInfo rather than as an exception.
	 */
	public static ExportInfo createExportForPartTIFToPage(HttpServletRequest request
			, String reportKey, TIFOption option, int pageNumber , String propertyPath) throws Exception {
	
		
		ExportInfo exportInfo = new ExportInfo();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		// The engine config is shared by the whole web application through the servlet context. It
		// is built on the first call and reused afterwards.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext()
				.getAttribute("clipreport_engineConfig");
		if (config == null){
			config = new EngineConfig();
			
			// The config is only stored after initialize returns OK. A failed install leaves the
			// attribute null, so the next request tries again. Error code 2 means the server is
			// not installed.
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if(installStatus != InstallStatus.OK){
				System.out.println("Clip Export Part TIF Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		ReportSession reportSession =  serviceConfigManager.findReportSession(reportKey);
		
		// With no live report session, the key is still accepted if its report files exist on
		// disk. Otherwise the error code is 1.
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
			// example, key "abc12345" uses the folder for "2345". Keys shorter than four
			// characters throw StringIndexOutOfBoundsException here, before isInReportFolder runs.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		// 각각보고서일때.
		if(config.getEngineBaseProperties().isEachReport()){
			// Each-report mode keeps the report as a directory, so the path gets a trailing
			// separator.
			folder += File.separator;
		}
		
		// This check runs after the folder is built, so a short key fails in the substring above
		// rather than here.
		if(!isInReportFolder(config, reportKey)){
			System.out.println("Clip Export Part TIF Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		// Error code 6 marks a report whose engine run recorded an error. Nothing is exported for
		// it.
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
			
			// Code 5 is only recorded here. The export still goes on with an empty page set.
			if (pageCount == 0 )
				exportInfo.setErrorCode(5);
			

			exportInfo.setPageCount(pageCount);

			DocumentPage docpage = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			
			// Only the requested page is loaded, so the TIF holds just that page.
			docpage = docPageFileReader.readPage(pageNumber,true);
		
			PageTextBuilder.update(docpage,doc.getStyleManager(),config,doc.getUseMultiLanguage());

			doc.addPage(docpage);
		
			EngineForTIF engineTIF = new EngineForTIF();
			engineTIF.setEngineConfig(config);
			engineTIF.setOption(option);
			engineTIF.export(doc);
			docPageFileReader.close();
		}catch(Exception e){
			// Failures are written into exportInfo and not rethrown. Callers must check the error
			// code.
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
			
			if (pageCount == 0 )
				exportInfo.setErrorCode(5);
			
			exportInfo.setPageCount(pageCount);

			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			
			// All pages are loaded into the document before the single TIF export.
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
		// The reply is a JSON object wrapped in parentheses. status is the text "true" only when
		// errorType is 0.
		printStream.print("({\"key\":\"" + exportStatus.getKey() + "\",\"status\":\"" + (exportStatus.getErrorType() == 0) + "\"})");
		
		// Test runs delete the generated report files after the reply is written.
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
		// The cast to Object sends both the String and the OOFDocument overloads to one private
		// method.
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
		
		
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		
		exportForHTML5(exportStatus, output, encoding);
		// The report files are deleted after the HTML is written, whether or not the export
		// succeeded.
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
		// On an engine error the stream is closed with no content written.
		if(exportStatus.getErrorType() != 0){
			output.close();
		}else{
			StringBuffer printWriter = new StringBuffer();
			
			printWriter.append("<!DOCTYPE html>");
			printWriter.append("<html><head>");
			printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset="+encoding+"\">");
			printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"></head><body>");
			
			EngineConfig config = exportStatus.getConfig();			
			EngineForSVGString svg = null;
			
			try {
				Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
				int pageCount = doc.getCheckedTotalPageCount();
				exportStatus.setPageCount(pageCount);
				
				// A document with no pages still gets a complete empty HTML page, and errorType is
				// set to 5.
				if(pageCount != 0){
					DocumentPage page = null;
					DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
					for (int index = 0; index < pageCount; index++) {
						// A new SVG engine is created for each page, so no state carries over
						// between pages.
						svg = new EngineForSVGString(96);
						svg.setEngineConfig(config);
						
						page = docPageFileReader.readPage(index,true);
						PageTextBuilder.update(page,doc.getStyleManager(),config,doc.getUseMultiLanguage());
						
						svg.export(doc, page, index);
						
						printWriter.append("<div>").append(svg.getSVG().toString()).append("</div>");
						
						// Each page is encoded and flushed on its own. The client receives pages
						// as they render, and the buffer never holds more than one page.
						output.write(printWriter.toString().getBytes(encoding));
						output.flush();
						printWriter.setLength(0);
					}
					docPageFileReader.close();
				}else{
					exportStatus.setErrorType(5);
				}
				
			}catch(Exception e){
				// Pages already flushed stay in the output. The closing tags below are still
				// written, so the client gets a finished document.
				handleExportException(exportStatus, e);
			}
			
			printWriter.append("</body>");
			printWriter.append("</html>");
			
			// encoding is used both in the meta charset and for the byte conversion, so it must be
			// a Java charset name. An unknown name throws UnsupportedEncodingException. Here that
			// is outside the try, so it reaches the caller.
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
		
		if(reportSession == null){
		    boolean isReportFile = isReportFileCheck(config,reportKey);
		    if(!isReportFile){
			    System.out.println("Clip Export Part HTML5Print Error: Not Found Report!!");
		    	exportInfo.setErrorCode(1);
		    	return exportInfo;
		    }
		}
		
		// The HTML5 variants check the key before building the folder path, unlike the TIF
		// variants.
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
		
		// The header is only buffered here. Nothing reaches fileOutput until the first page or the
		// footer is written.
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
		
		// script is inserted as is after all page divs and before </body>. It is written even when
		// page export failed.
		printWriter.append("<script type='text/javascript'>");
		printWriter.append(script);
		printWriter.append("</script>");
		
		printWriter.append("</body>");
		printWriter.append("</html>");
			
		fileOutput.write(printWriter.toString().getBytes(encoding));
		fileOutput.flush();
		printWriter.setLength(0);
		
		// fileOutput is always closed here, so callers must not write to it afterwards.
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
		
		// The session id is used as the last argument, so this overload depends on an HTTP session
		// existing.
		return createExportForPartDIVSVG(request, reportKey, fileOutput, encoding, propertyPath, request.getSession().getId());
	}
	
	/**
	 * Accepts a report key only if it names a single entry directly inside the report base folder.
	 */
	private static boolean isInReportFolder(EngineConfig config, String reportKey) throws IOException {
		// Keys containing a path separator change under getName and are rejected. For example,
		// "a/../b" gives "b". "." and ".." are rejected by name.
		if(!new File(reportKey).getName().equals(reportKey) || ".".equals(reportKey) || "..".equals(reportKey)){
			return false;
		}
		String baseFolder;
		if(config.getEngineBaseProperties().isTempStorage()){
			// The base folder is chosen the same way as in the export methods, so the check and
			// the later read use the same directory.
			baseFolder = String.valueOf(config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)));
		}else{
			baseFolder = String.valueOf(config.getEngineBaseProperties().getReportFolderPath());
		}
		// Canonical paths resolve symbolic links and relative parts before the two paths are
		// compared.
		File base = new File(baseFolder).getCanonicalFile();
		File target = new File(baseFolder + File.separator + reportKey).getCanonicalFile();
		// The target must be strictly inside the base. A key that resolves to the base folder
		// itself is refused.
		return !target.equals(base) && target.toPath().startsWith(base.toPath());
	}


}
