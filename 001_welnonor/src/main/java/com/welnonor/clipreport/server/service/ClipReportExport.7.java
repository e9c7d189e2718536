package com.welnonor.clipreport.server.service;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.Engine;
import com.welnonor.clipreport.export.engine.excel.EngineForExcel;
import com.welnonor.clipreport.export.engine.excelx.EngineForExcelX;
import com.welnonor.clipreport.export.engine.hwp.EngineForHWP;
import com.welnonor.clipreport.export.engine.wordx.EngineForWordX;
import com.welnonor.clipreport.export.option.ExcelOption;
import com.welnonor.clipreport.export.option.ExcelXOption;
import com.welnonor.clipreport.export.option.HWPOption;
import com.welnonor.clipreport.export.option.Option;
import com.welnonor.clipreport.export.option.WordXOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;

// Service Class
public class ClipReportExport {
	
	// EXCEL X	
	public static int createExportForExcelX(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, OOFDocument oofDoc, ExcelXOption option) throws Exception{
		// The cast to Object sends the call to the private Object overload. Without it, the call
		// would resolve back to this method.
		return createExportForExcelX(request, fileOutput, defaultPropertiesPath, (Object) oofDoc, option);
	}
	private static int createExportForExcelX(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, Object oofData, ExcelXOption option) throws Exception{
		// The ExcelXOption type is what later makes exportForExcel choose EngineForExcelX.
		return createExportForExcel(request, fileOutput, defaultPropertiesPath, oofData, option); 
	
	}
	//EXCEL 
	public static int createExportForExcel(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, String oofData, Option option) throws Exception{
		// The cast to Object picks the private overload instead of calling this method again.
		return createExportForExcel(request, fileOutput, defaultPropertiesPath, (Object) oofData, option); 
	}
	
	public static int createExportForExcel(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, OOFDocument oofDoc, Option option) throws Exception{
		return createExportForExcel(request, fileOutput, defaultPropertiesPath, (Object) oofDoc, option); 
	}
	
	/**
	 * Runs the engine, writes the result, and then deletes the generated report file even if
	 * export failed. The return value is the status error code, which is 0 on success.
	 */
	private static int createExportForExcel(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, Object oofData, Option option) throws Exception{
				
		ExportStatusInfo exportStatus = runEnginge(request, defaultPropertiesPath, oofData);			
		exportForExcel(exportStatus, fileOutput, option);		
		deleteReportFile(exportStatus);
		
		return exportStatus.getErrorType();
	}

	/**
	 * The casts match the engine that exportForExcel created from the same option type, so the two
	 * instanceof chains must stay in step.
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
	
	
	/**
	 * Writes a generated report to fileOutput as Excel. The option's runtime type chooses the
	 * engine, so it must be an ExcelOption or an ExcelXOption.
	 */
	public static void exportForExcel(ExportStatusInfo exportStatus, OutputStream fileOutput, Option option) throws IOException{
		// The engine run already failed, so the output is closed without writing anything.
		if (exportStatus.getErrorType() !=0){		
			fileOutput.close();
			return;
		}
		
		Engine export = null;
		if(option instanceof ExcelOption)
			export = new EngineForExcel(fileOutput);
		else if(option instanceof ExcelXOption)
			export = new EngineForExcelX(fileOutput);
			
		// The config has to be set before the option and before startDocument.
		export.setEngineConfig(exportStatus.getConfig());		
		setEngineOption(option, export);
						
		try {
			// The document is read twice: once as a whole for its metadata and styles, and once
			// page by page below.
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);
			
			int pageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(pageCount);
			doc.setExportLastPage(pageCount);
			
			// Error 5 means the report has no pages. Nothing is exported, and endDocument is not
			// called.
			if(pageCount == 0){
				exportStatus.setErrorType(5);
			}
			else{
				DocumentPage page = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
				
				for(int i=0;i<pageCount;i++){				
					page = docPageFileReader.readPage(i, true);
					// Each page's text is rebuilt with the document's style manager before the
					// engine writes that page.
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
					export.exportPage(page, i);
				}
							
				export.endDocument(doc);
				docPageFileReader.close();				
			}
		}
		catch (Exception e) {
			// Exceptions are recorded in the status rather than thrown, so callers see an error
			// code.
			ClipReportExport.handleExportException(exportStatus, e);
		}
		finally{
			// The output stream is always closed here, on success and on failure alike.
			fileOutput.close();
		}		
		
	}

	
	public static ExportInfo createExportForPartExcel(HttpServletRequest request, String reportKey, OutputStream fileOutput, ExcelOption option) throws Exception{
		String defaultPropertiesPath = DefaultProp.getDefaultPropertiesPath(request);
		
		return createExportForPartExcel(request, reportKey, fileOutput, option, defaultPropertiesPath);
	}	

	/**
	 * Exports an already generated report, identified by reportKey, to Excel. Failures come back
	 * as an error code in ExportInfo: 2 means the engine is not installed, 1 means the report was
	 * not found or the key is outside the folder, 6 means the engine reported an error, and 5
	 * means zero pages.
	 */
	public static ExportInfo createExportForPartExcel(HttpServletRequest request, String reportKey, OutputStream fileOutput, ExcelOption option, String defaultPropertiesPath) throws Exception{
		
		ExportInfo exportInfo = new ExportInfo();

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		// The engine config is shared by the whole servlet context. It is built on the first call
		// and reused afterwards.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		if(config == null){
			
			config = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, defaultPropertiesPath);
			
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part EXCEL Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			// The config is stored only when initialization succeeded, so a failed install is
			// retried on the next request.
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		
		// A live report session is enough. The report file itself is checked only when no session
		// is found.
		if (reportSession == null) {
			if(isReportFileCheck(config, reportKey) == false){
				System.out.println("Clip Export Part EXCEL Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}
		
		// The folder check runs on every call, whether or not a session was found.
		if (isReportKeyOutsideFolder(config, reportKey)) {
			System.out.println("Clip Export Part EXCEL Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		
		String reportPath = "";
		
		// This uses the same folder choice as isReportKeyOutsideFolder, so the path built here is
		// the one that was checked.
		if(config.getEngineBaseProperties().isTempStorage())
			reportPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		else
			reportPath = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;

		
		// With one folder per report, the path names a directory, and the readers below get it
		// with a trailing separator.
		if(config.getEngineBaseProperties().isEachReport())
			reportPath += File.separator;
		
		if (isReportEngineErrorCheck(reportPath)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		
		EngineForExcel export = new EngineForExcel(fileOutput);
		export.setEngineConfig(config);
	
		if(option != null)
			export.setOption(option);

		try {
			Document doc = DocumentReaderToJSON.read(reportPath);
			export.startDocument(doc);
			
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			doc.setExportLastPage(pageCount);
			
			// Unlike exportForExcel, a zero page count does not skip the rest. The document is
			// still started and ended, so the engine still writes its output.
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
			fileOutput.close();
		}
		catch (Exception e) {
			ClipReportExport.handleExportException(exportInfo, e);
		}
		
		return exportInfo;
	}
	
	/**
	 * Returns true when the report key resolves outside the report folder. Both paths are made
	 * canonical first, so "..", "." and symbolic links are resolved before they are compared.
	 */
	private static boolean isReportKeyOutsideFolder(EngineConfig config, String reportKey) throws IOException {
		String folderPath;
		// With temp storage, the last four characters of the key pick the folder, so the key must
		// be at least four characters long or substring throws. For example, "report1234" selects
		// the folder for "1234".
		if(config.getEngineBaseProperties().isTempStorage())
			folderPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
		else
			folderPath = config.getEngineBaseProperties().getReportFolderPath();
		
		String basePath = new File(folderPath).getCanonicalPath();
		// The trailing separator keeps a sibling folder with the same prefix from passing. For
		// example, "/data/rep2/x" must not count as being inside "/data/rep".
		if (!basePath.endsWith(File.separator))
			basePath += File.separator;
		String targetPath = new File(folderPath + File.separator + reportKey).getCanonicalPath();
		return !targetPath.startsWith(basePath);
	}
	
	// TEXT
	public static int createExportForTXT(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, String oofData) throws Exception{
		return createExportForTXT(request, fileOutput, defaultPropertiesPath, (Object) oofData); 
	}
	public static int createExportForTXT(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, OOFDocument oofDoc) throws Exception{
		return createExportForTXT(request, fileOutput, defaultPropertiesPath, (Object) oofDoc); 
	}
	
	/**
	 * Runs the engine, copies the text file, and then deletes the generated report file. Returns
	 * the status error code.
	 */
	private static int createExportForTXT(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, Object oofData) throws Exception{
		ExportStatusInfo exportStatus = runEnginge(request, defaultPropertiesPath, oofData);
		exportForTXT(exportStatus, fileOutput);		
		deleteReportFile(exportStatus);
		
		return exportStatus.getErrorType();
	}
	
	public static void exportForTXT(ExportStatusInfo exportStatus, OutputStream fileOutput) throws IOException{
		if (exportStatus.getErrorType() !=0){		
			fileOutput.close();
			return;
		}
		
		// "txt" is appended directly to the saved document path with no separator or dot.
		File downloadFile = new File(exportStatus.getSaveDocPath() + "txt");
		
		// Error 4 means the text file is missing or unreadable. The output is still closed.
		if(downloadFile.isFile() && downloadFile.canRead()){
			FileInputStream inStream = new FileInputStream(downloadFile);
			
			// The file is copied in 4096-byte chunks, so it is never held in memory as a whole.
			byte[] buffer = new byte[4096];
			int bytesRead = -1;
			
			while ((bytesRead = inStream.read(buffer)) != -1) {
				fileOutput.write(buffer, 0, bytesRead);
			}
			
			inStream.close();
			fileOutput.close();
		}		
		else{
			exportStatus.setErrorType(4);
			fileOutput.close();
		}
				
	}
	
	// HWP	
	public static int createExportForHWP(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, String oofData, HWPOption option) throws Exception{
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
	

	/**
	 * This mirrors exportForExcel for HWP, except that it does not call setExportLastPage.
	 */
	public static void exportForHWP(ExportStatusInfo exportStatus, OutputStream fileOutput, HWPOption option) throws IOException {
		
		if (exportStatus.getErrorType() !=0){		
			fileOutput.close();
			return;
		}
		
		EngineForHWP export = new EngineForHWP(fileOutput);
		export.setEngineConfig(exportStatus.getConfig());
	
		// A null option leaves the engine's default settings in place.
		if(option != null)
			export.setOption(option);					
		
		try {
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);
			
			int pageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(pageCount);
						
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
	 * Resolves the default properties path from the request, then delegates.
	 */
	public static ExportInfo createExportForPartHWP(HttpServletRequest request, String reportKey, OutputStream fileOutput, HWPOption option) throws Exception {
		String defaultPropertiesPath = DefaultProp.getDefaultPropertiesPath(request);
		
		return createExportForPartHWP(request, reportKey, fileOutput, option, defaultPropertiesPath);
	}	

	/**
	 * Follows the same checks and error codes as createExportForPartExcel. Here the output is
	 * closed in finally, even on error.
	 */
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
		
		if (reportSession == null) {
			if(isReportFileCheck(config, reportKey) == false){
				System.out.println("Clip Export Part HWP Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}
		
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
		
		if (isReportEngineErrorCheck(reportPath)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		
		// The engine is created inside the try block, so a failure while constructing it is also
		// recorded as an error code.
		try {
			EngineForHWP export = new EngineForHWP(fileOutput);
			export.setEngineConfig(config);
			
			if (option != null)
				export.setOption(option);
			
			Document doc = DocumentReaderToJSON.read(reportPath);
			export.startDocument(doc);
						
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);

			// The error code is set, but a zero page count still runs startDocument and
			// endDocument.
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
		String defaultPropertiesPath = DefaultProp.getDefaultPropertiesPath(request);
		
		return createExportForPartDOCX(request, reportKey, fileOutput, option, defaultPropertiesPath);
	}	

	/**
	 * Follows the same checks and error codes as createExportForPartHWP, using the Word engine.
	 */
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
		
		if (reportSession == null) {
			if(isReportFileCheck(config, reportKey) == false){
				System.out.println("Clip Export Part DOCX Error: Not Found Report!!");
				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}
		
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

			// Zero pages sets error 5, but the empty document is still ended and written.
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
	 * The cast to Object selects the private overload rather than this method.
	 */
	public static int createExportForDOCX(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, String oofData, WordXOption option) throws Exception{
		return createExportForDOCX(request, fileOutput, defaultPropertiesPath, (Object) oofData, option);
	}
	public static int createExportForDOCX(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, OOFDocument oofDoc, WordXOption option) throws Exception{
		return createExportForDOCX(request, fileOutput, defaultPropertiesPath, (Object) oofDoc, option);
	}
	
	/**
	 * Runs the engine, exports to Word, and then deletes the generated report file. Returns the
	 * status error code.
	 */
	private static int createExportForDOCX(HttpServletRequest request, OutputStream fileOutput, String defaultPropertiesPath, Object oofData, WordXOption option) throws Exception{
		ExportStatusInfo exportStatus = runEnginge(request, defaultPropertiesPath, oofData);
		exportForDOCX(exportStatus, fileOutput, option);
		deleteReportFile(exportStatus);
		
		return exportStatus.getErrorType();
	}
	
	/**
	 * Writes a generated report as Word. If the engine run had already failed, nothing is written
	 * and the stream is only closed.
	 */
	public static void exportForDOCX(ExportStatusInfo exportStatus, OutputStream fileOutput, WordXOption option) throws IOException {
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
			
			// An empty report is reported as error 5, and endDocument is skipped.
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
			// The exception is turned into an error on the status. The stream is closed by the
			// finally block.
			ClipReportExport.handleExportException(exportStatus, e);			
		}
		finally{
			fileOutput.close();
		}		
	}
}
