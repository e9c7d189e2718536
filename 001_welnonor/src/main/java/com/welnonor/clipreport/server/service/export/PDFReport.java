/*
 * Exports a stored report, found by the request's "uid" key, to PDF through EngineForPDFIText, and
 * either streams the PDF back to the HTTP client or saves it in the report folder next to a
 * companion data file. The public doPost* entry points look up the key and report session, call
 * FileDownLoadCheck.reportFileChecked with false, and hand off to one private worker for each
 * output variant. The plain PDF-to-response path also calls it with true afterwards. Each worker
 * follows the same steps: check the key, read the engine config from the servlet context, parse
 * the page range from the optionValue JSON, set the response headers, find the report folder, then
 * export the pages one by one between startDocument and endDocument. Most workers take the
 * document from the in-memory BigDataManager entry when one exists and otherwise from the folder's
 * JSON files; the VoiceEye worker always reads from the folder.
 */
package com.welnonor.clipreport.server.service.export;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForDRMSVGString;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Holds no fields. Each call works only from its request, the EngineConfig stored in the servlet
 * context under "clipreport_engineConfig", the in-memory document store and the files under the
 * report folder.
 */
public class PDFReport {

	
	/**
	 * Uses the servlet session id as the user id. The user id is compared with the document's
	 * owner only when the engine's useUserId setting is on. getSession() creates a session if the
	 * request has none, so this never passes null.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request,response,request.getSession().getId());
	}
	
	/**
	 * Supplies "report_print" as the base file name and keeps the caller's user id.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String userID) throws ServletException, IOException {
		doPost(request,response,"report_print",userID);
	}
	
	/**
	 * Wraps the PDF-to-response export between reportFileChecked(false) and
	 * reportFileChecked(true). The worker catches exceptions thrown inside its own try block, so
	 * the true call still runs after a failed export. It does not run if something throws before
	 * that block, for example a key that checkReportKey rejects.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String fileName, String userID) throws ServletException, IOException {
		String reportKey = request.getParameter("uid");
		FileDownLoadCheck.reportFileChecked(request, reportKey, false);
		// Passes the fixed name "report_print", which becomes "report_print.pdf" in the inline
		// Content-Disposition header when the request asks for printing.
		responseLocalPDFReport(request, response,"report_print",userID);
		FileDownLoadCheck.reportFileChecked(request, reportKey, true);
	}
	
	/**
	 * Same as the three-argument overload, with the session id as the user id.
	 */
	public void doPostToFarsoo(HttpServletRequest request, HttpServletResponse response,String fileName) throws ServletException, IOException {
		doPostToFarsoo(request,response,fileName,request.getSession().getId());
	}
	
	/**
	 * Delegates straight to doPost, so its headers, checks and output are exactly those of the
	 * plain PDF download.
	 */
	public void doPostToFarsoo(HttpServletRequest request, HttpServletResponse response,String fileName,String userID) throws ServletException, IOException {
		doPost(request,response,fileName,userID);
	}
	
	
	/**
	 * Streams a PDF with per-page HTML/SVG content to the response, with the session id as the
	 * user.
	 */
	public void doPostToLocalSaveFileVoiceEye(HttpServletRequest request, HttpServletResponse response) throws IOException {
		
		doPostToLocalSaveFileVoiceEye(request,response,request.getSession().getId());	
	}
	public void doPostToLocalSaveFileVoiceEye(HttpServletRequest request, HttpServletResponse response,String userID) throws IOException {
	
		// The "uid" request parameter is the report key. It also names the report's folder under
		// the configured report root.
		String reportKey = request.getParameter("uid");
	
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = serviceConfigManager.findReportSession( reportKey );
		// reportFileChecked is called with false before the worker runs and with true after it
		// returns. A key rejected by checkReportKey throws between the two calls, so the second
		// call is skipped.
		FileDownLoadCheck.reportFileChecked(request, reportKey, false);
		localSAVEReportVoiceEye(request,response,reportSession,userID);
		FileDownLoadCheck.reportFileChecked(request, reportKey, true);
	}

	/**
	 * Saves report.pdf plus a report.html with one SVG block per page into the report folder. The
	 * returned ExportInfo carries the paths on success, or error code 1 or 2 when the export fails
	 * inside the worker.
	 */
	public ExportInfo doPostToLocalSaveFileCAB(final HttpServletRequest request, final HttpServletResponse response,final String userID) throws IOException {
		
		String reportKey = request.getParameter("uid");
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = serviceConfigManager.findReportSession( reportKey );
		ExportInfo exportInfo = new ExportInfo();
		// Only the false marker is sent here. The ExportInfo is returned to the caller, which
		// decides what to do with the saved files.
		FileDownLoadCheck.reportFileChecked(request, reportKey, false);
		localSAVEReportCAB(request,response,reportSession,exportInfo,userID);
		
		return exportInfo;
	}
	
	/**
	 * Saves report.pdf and a report.dat that starts with the bytes "REX" followed by the DRM data
	 * of all exported pages. The results come back in the returned ExportInfo.
	 */
	public ExportInfo doPostToLocalSaveFileRedBC(final HttpServletRequest request,final HttpServletResponse response,final String userID) throws IOException {
		String reportKey = request.getParameter("uid");
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = serviceConfigManager.findReportSession( reportKey );
		ExportInfo exportInfo = new ExportInfo();
		FileDownLoadCheck.reportFileChecked(request, reportKey, false);
		localSAVEReportRedBC(request,response,reportSession,exportInfo,userID);
		
		return exportInfo;
	}
	
	/**
	 * Saves report.pdf and a report.dat that holds one HTML document with the SVG of every
	 * exported page.
	 */
	public ExportInfo doPostToLocalSaveFileRedBCSVG(final HttpServletRequest request,final HttpServletResponse response,final String userID) throws IOException {
		String reportKey = request.getParameter("uid");
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = serviceConfigManager.findReportSession( reportKey );
		ExportInfo exportInfo = new ExportInfo();
		FileDownLoadCheck.reportFileChecked(request, reportKey, false);
		localSAVEReportRedBCSVG(request,response,reportSession,exportInfo,userID);
		
		return exportInfo;
	}
	
	/**
	 * Saves a PDF and a per-page data file under a fresh random name. When isAllPageBarcode is
	 * true, every page gets its document JSON in the data file, not only pages whose
	 * isMarkAnyControl returns true.
	 */
	public ExportInfo doPostToLocalSaveFileMarkAny(final HttpServletRequest request,final HttpServletResponse response,final String userID,final boolean isAllPageBarcode) throws IOException {
		String reportKey = request.getParameter("uid");
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = serviceConfigManager.findReportSession( reportKey );
		ExportInfo exportInfo = new ExportInfo();
		FileDownLoadCheck.reportFileChecked(request, reportKey, false);
		localSAVEReportMarkAny(request,response,reportSession,exportInfo,userID,isAllPageBarcode);
		
		return exportInfo;
	}


	/**
	 * Runs first in every worker because the key is later joined into folder paths. Keys
	 * containing '/', '\\' or the platform separator, and keys that are exactly "." or "..", are
	 * rejected with IllegalArgumentException, so the key stays a single path element under the
	 * report root. A null key returns without error.
	 */
	@SuppressWarnings("deprecation")
	private static void checkReportKey(String reportKey) {
		if (reportKey == null) {
			return;
		}
		if (reportKey.indexOf('/') != -1 || reportKey.indexOf('\\') != -1
				|| reportKey.indexOf(File.separatorChar) != -1
				|| ".".equals(reportKey) || "..".equals(reportKey)) {
			throw new IllegalArgumentException("Invalid report key");
		}
	}

	/**
	 * Builds the attachment file name by replacing control characters, double quotes, semicolons,
	 * backslashes and slashes with '_', so the name cannot end the header value early. For example
	 * a"b;c.pdf becomes a_b_c.pdf. A null name becomes the text "null" through String.valueOf.
	 */
	private static String attachmentFileName(String fileName) {
		return String.valueOf(fileName).replaceAll("[\\p{Cntrl}\";\\\\/]", "_");
	}

	/**
	 * The data file is a 4-byte big-endian page count followed by one record per exported page.
	 * The record is either the document JSON appended while that page is the document's only added
	 * page, or a 4-byte zero when the page has no MarkAny control and isAllPageBarcode is false.
	 */
	private void localSAVEReportMarkAny(HttpServletRequest request, HttpServletResponse response,ReportSession reportSession,ExportInfo exportInfo,String userID,final boolean isAllPageBarcode) throws IOException {
		checkReportKey(request.getParameter("uid"));

		// Expects the engine to have stored its EngineConfig in the servlet context under this
		// attribute name. All folder, font, log and in-memory document lookups below go through
		// it.
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute( "clipreport_engineConfig" );
		String reportKey = request.getParameter("uid");
		String type = request.getParameter("print");
		String fileName = request.getParameter("fileName");
		request.getParameter("path");
		String isPDFPrintImage = request.getParameter("isPDFPrintImage");
		String option_json = request.getParameter("optionValue");
		// Checks for the raw text "drawDashedLineDirectly" anywhere in the option string, so the
		// key turns the option on whatever its JSON value is.
		boolean isDrawDashedLineDirectly = -1 != option_json.indexOf("drawDashedLineDirectly");
		int startNum = 0;
		int endNum = 0;
		String folder = "";
	
		// With temp storage, the root folder is chosen from the key's last four characters. For
		// key "abc12345" the root is getReportFolderPath("2345"). This needs a key of at least
		// four characters; a shorter key throws StringIndexOutOfBoundsException before any file is
		// opened.
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		// With isEachReport the folder gets a trailing separator, so files land inside the key's
		// directory. Without it, file names are appended to the key itself, for example
		// root/abc12345 followed by the UUID and "reportpdf".
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator; 
		}
	
		exportInfo.setReportKey(reportKey);
		
		
		JSONObject jsonData = null;
		JSONParser parser = new JSONParser();
		
		try {
			// The option JSON can arrive HTML-escaped, so &quot; is turned back into a double
			// quote before parsing.
			option_json = option_json.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(option_json);
			
			// JSON startNum is 1-based and inclusive, and endNum is used as an exclusive 0-based
			// bound. For startNum 3 and endNum 5 the loop covers indices 2, 3 and 4, which is
			// three pages. The (long) casts expect the parser to give integers as Long.
			startNum = (int) ((long) jsonData.get("startNum") - 1l);
			endNum = (int) ((long) jsonData.get("endNum") + 0l);
			
			
			
		} catch (ParseException | RuntimeException e) {
			// A parse error, a missing key (null unboxing), a non-integer value or a non-object
			// root all fall back to 0 and 0. This also resets a startNum that had already parsed,
			// and the endNum of 0 is later widened to the whole document.
			startNum = 0;
			endNum = 0;
		}
		
		// A "print" request gets an application/pdf header with a fixed file name. Anything else
		// gets a download attachment named from the sanitised fileName parameter.
		if ("print".equals(type)) {
			response.setContentType("application/pdf");
			response.setHeader("Content-Disposition", "filename=report_print.pdf");  
		} else {
			response.setContentType("application/octet-stream; charset=utf-8");
			response.setHeader("Content-Disposition", "attachment; filename="+ attachmentFileName(fileName) + ";");
		}
	
		
		// A new UUID for each call keeps repeated MarkAny exports of the same report from
		// overwriting one another's PDF and data files.
		String randomName =GeneratorUUIDUtils.toStringUUID();
		exportInfo.setExportfilePath(folder + randomName+"reportpdf");
		exportInfo.setExportDataFilePath(folder + randomName+"reportData");
		exportInfo.setFileExtension("pdf");
		
		// Both files are opened before the try block. If the folder does not exist, the
		// FileNotFoundException leaves the method as a declared IOException and does not set error
		// code 1.
		FileOutputStream pdffileOutputStream = new FileOutputStream(new File(folder + randomName+"reportpdf"));
		FileOutputStream datafileOutputStream = new FileOutputStream(new File(folder + randomName+"reportData"));
		Log log = config.getLogManager().getLog(reportKey);
	
		EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), pdffileOutputStream, true);
		export.setLog(log);
		// Only an explicit parameter changes the text-to-image option. "true" in any letter case
		// turns it on, any other value turns it off, and an absent parameter leaves the engine's
		// default.
		if (isPDFPrintImage != null)
			export.getOption().setTextToImage("true".equalsIgnoreCase(isPDFPrintImage));
		export.getOption().setDrawDashedLineDirectly(isDrawDashedLineDirectly);
		export.setEngineConfig(config);
		
		// The channel shares its file position with datafileOutputStream, so each write below
		// lands after the previous one.
		FileChannel fileChannel = datafileOutputStream.getChannel();
		
		// A non-null result means the report is still held in memory. Its pages come from the
		// template when available and from disk otherwise. A null result means the whole document
		// is read from the folder.
		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(reportKey);
		try {
		    
		    log = config.getLogManager().getLog(reportKey);
			
			Document doc;
		    if (null != documentTemplete)
		    {
		        doc = documentTemplete.getDoc();
		        if(config.getEngineBaseProperties().isUseUserId())
				{
					// With useUserId on, a document owned by another user ends the call quietly.
					// Both files are left created but empty, and exportInfo keeps no error code.
					if(!doc.getUserId().equals(userID))
					{
						if(log != null)
							log.warning("Not Found User ID Report Connection !!");
						pdffileOutputStream.close();
						datafileOutputStream.close();
						return;
					}
				}
		        export.startDocument(doc);
		        
		        // An endNum of 0, whether from the JSON or from the parse fallback, means "up to
		        // the last page" as counted by getCheckedTotalPageCount.
		        if(endNum==0)
		        {
		        	endNum = doc.getCheckedTotalPageCount();
		        }
		        // The page count is endNum minus startNum. For pages 2 to 4 (indices 1 to 3) it is
		        // 3, written as the four bytes 00 00 00 03 at the start of the data file.
		        exportInfo.setPageCount(endNum - startNum);
		        ByteBuffer byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(exportInfo.getPageCount(),ByteOrder.BIG_ENDIAN));   
				fileChannel.write(byteBuffer);
				byteBuffer.clear();
		        // DRM is switched on for the whole document before any page is written. Each page
		        // is marked the same way as it is added.
		        doc.setDRM(true);
		        
		        // The reader is opened once and is used only for pages the in-memory template no
		        // longer holds. It is closed in the finally block even when a page fails.
		        DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
		        try {
				for (int i = startNum; i < endNum; i++) {
					// getPageList can return null for pages that are not kept in memory. Those
					// pages are read from disk and their text is rebuilt before export.
					DocumentPage page = documentTemplete.getPageList(i);
				
					if(null==page)
					{
						page = docPageFileReader.readPage(i,true);
						
						// Only pages loaded from disk need their text rebuilt against the
						// document's styles. Template pages are used as they are.
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					}
			        export.exportPage(page, i);
			        // The page is added temporarily so the JSON writer sees it as part of the
			        // document. removeLastPage at the end of the iteration takes it off again, so
			        // the shared in-memory document does not grow.
			        doc.addPage( page );
				
			        page.setDRM(true);
					// Only the first exported page supplies the rectangle and orientation. The
					// rectangle is moved by the page style margins, so left 10 and top 20 with
					// margins 30 and 40 give 40 and 60.
					if (i == startNum) {
						Rect rect = page.getExpandRect();
						StylePage pageStyle = doc.getStyleManager().forPage().getStyle( doc.getPage( i ).getPageStyleKey() );
						if (rect != null) {
							rect.offset( pageStyle.getLeftMargin(), pageStyle.getTopMargin() );
							exportInfo.setRect(rect.left, rect.right, rect.top, rect.bottom);
						}
						exportInfo.setPaperOrientation(pageStyle.getOrientation().getValue());
					}
					
					// One record is written per page, so a reader of the data file can walk it
					// using the leading page count.
					if(page.isMarkAnyControl() || isAllPageBarcode)
					{
				        DocumentWriterToJSON.writeToAppendDocument(fileChannel, doc);			
					}else{
						// controlCount
				        byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(0,ByteOrder.BIG_ENDIAN));   
						fileChannel.write(byteBuffer);
						byteBuffer.clear();
					}
					
					doc.removeLastPage();
				}	
		        // endDocument finishes the PDF on the file stream. It runs only after every page
		        // in the range has been exported and has its data record.
		        export.endDocument(doc);
		        
		        } finally {
		        docPageFileReader.close();
		        }
		    }
		    else  // document is not in memory; read it from the report folder
		    {
		    	
		    	// In this branch the document is built from the folder's JSON files, and every
		    	// page in the range is then read from disk.
		    	doc = DocumentReaderToJSON.read(folder);
		    	
		    	if(config.getEngineBaseProperties().isUseUserId())
				{
					if(!doc.getUserId().equals(userID))
					{
						if(log != null)
							log.warning("Not Found User ID Report Connection !!");
						pdffileOutputStream.close();
						datafileOutputStream.close();
						return;
					}
				}
		    	export.startDocument(doc);
		    	if(endNum==0)
		        {
		    		endNum = doc.getCheckedTotalPageCount();
		        }
		        exportInfo.setPageCount(endNum - startNum);
		        ByteBuffer byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(exportInfo.getPageCount(),ByteOrder.BIG_ENDIAN));   
				fileChannel.write(byteBuffer);
				byteBuffer.clear();
		    	doc.setDRM(true);
				
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {
				for(int i = startNum; i < endNum; i++)
				{
					// Every page in this branch is read from disk and has its text rebuilt,
					// because there is no in-memory template to draw from.
					DocumentPage page = docPageFileReader.readPage(i,true); 
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
			        export.exportPage( page, i);
			        doc.addPage( page );
			        page.setDRM(true);
			        
			        if (i == startNum) {
						Rect rect = page.getExpandRect();
						StylePage pageStyle = doc.getStyleManager().forPage().getStyle( doc.getPage( i ).getPageStyleKey() );
						if (rect != null) {
							rect.offset( pageStyle.getLeftMargin(), pageStyle.getTopMargin() );
							exportInfo.setRect(rect.left, rect.right, rect.top, rect.bottom);
						}
						exportInfo.setPaperOrientation(pageStyle.getOrientation().getValue());
					}
			        if(page.isMarkAnyControl() || isAllPageBarcode)
			        {
				        DocumentWriterToJSON.writeToAppendDocument(fileChannel, doc);			
			        }else{
			        	byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(0,ByteOrder.BIG_ENDIAN));   
						fileChannel.write(byteBuffer);
						byteBuffer.clear();
			        }
			        doc.removeLastPage();
				}
				export.endDocument(doc);
				
				} finally {
				docPageFileReader.close();
				}
				
		    }
		    
		    // The channel and the data stream are closed here and again further down. Closing a
		    // FileOutputStream a second time has no effect.
		    fileChannel.close();
		    datafileOutputStream.close();
		    log = null;
		    
		    // The success message is logged only when log writing is enabled. The log is fetched
		    // again here because it was cleared just above.
		    if ( config.getEngineBaseProperties().isLogWrite() ) {
		        log = config.getLogManager().getLog(reportKey);
		        if(log != null) {
		            log.info("PDF Export");
		        }
		    }
		    doc = null;
		    DocumentPage page = null;
		    pdffileOutputStream.close();
		    datafileOutputStream.close();
		}catch(FileNotFoundException ex){
			// A FileNotFoundException raised inside the export, for example while reading the
			// document or a page, is reported to the caller as error code 1.
			exportInfo.setErrorCode(1);
			ex.printStackTrace();
		}
		catch (Exception e) {
		    // Any other failure, including a client that drops the connection, becomes error code
		    // 2. The error is logged only when log writing is enabled.
		    Document doc = null;
		    DocumentPage page = null;
		    export = null;
		    pdffileOutputStream = null;
		    datafileOutputStream = null;
		    
		    if ( config.getEngineBaseProperties().isLogWrite() ) {
	            log = config.getLogManager().getLog(reportKey);
	            if( log != null ) {
	                log.error("PDF download client forced termination",e);
	            }
	        }
		    exportInfo.setErrorCode(2);
		}
	}
	
	
	/**
	 * Exports the page range to report.pdf and then writes the DRM data of the whole document to
	 * report.dat, after a three-byte "REX" header. Pages stay added to the document until both
	 * files are written.
	 */
	@SuppressWarnings("deprecation")
	private void localSAVEReportRedBC(HttpServletRequest request, HttpServletResponse response,ReportSession reportSession,ExportInfo exportInfo,String userID) throws IOException {
		// The key is validated before it is used anywhere in a file path.
		checkReportKey(request.getParameter("uid"));

		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute( "clipreport_engineConfig" );
		String reportKey = request.getParameter("uid");
		String type = request.getParameter("print");
		String fileName = request.getParameter("fileName");
		request.getParameter("path");
		String isPDFPrintImage = request.getParameter("isPDFPrintImage");
		String option_json = request.getParameter("optionValue");
		boolean isDrawDashedLineDirectly = -1 != option_json.indexOf("drawDashedLineDirectly");
		int startNum = 0;
		int endNum = 0;
		exportInfo.setReportKey(reportKey);
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			// Builds the same folder as the other workers: a root chosen from the key's last four
			// characters under temp storage, then the key, then a trailing separator when
			// isEachReport is set.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator; 
		}
		
		JSONObject jsonData = null;
		JSONParser parser = new JSONParser();
		
		try {
			option_json = option_json.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(option_json);
			
			startNum = (int) ((long) jsonData.get("startNum") - 1l);
			endNum = (int) ((long) jsonData.get("endNum") + 0l);
			
			
		} catch (ParseException | RuntimeException e) {
			startNum = 0;
			endNum = 0;

		}
		
		if ("print".equals(type)) {
			response.setContentType("application/pdf");
			response.setHeader("Content-Disposition", "filename=report_print.pdf"); 
			
		} else {
			response.setContentType("application/octet-stream; charset=utf-8");
			response.setHeader("Content-Disposition", "attachment; filename="+ attachmentFileName(fileName) + ";");

		}
		
		
		// The file names are fixed, so a second RedBC or SVG export of the same report overwrites
		// these files.
		exportInfo.setExportfilePath(folder + "report.pdf");
		exportInfo.setExportDataFilePath(folder + "report.dat");
		
		// The recorded export file name is "report.pdf" when each report has its own directory.
		// Otherwise it is the key followed by "reportpdf".
		if(config.getEngineBaseProperties().isEachReport())
		{
			exportInfo.setExportfileName("report.pdf");
		}else{
			exportInfo.setExportfileName(reportKey + "reportpdf");
		}
		
		exportInfo.setFileExtension("pdf");
		
		// Both files are opened before the try block, so a FileNotFoundException here is thrown
		// out of the method rather than recorded as error code 1.
		FileOutputStream pdffileOutputStream = new FileOutputStream(new File(folder + "report.pdf"));
		FileOutputStream datafileOutputStream = new FileOutputStream(new File(folder + "report.dat"));
		Log log = config.getLogManager().getLog(reportKey);
		EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath() , pdffileOutputStream, true);
		export.setLog(log);
		if (isPDFPrintImage != null)
			export.getOption().setTextToImage("true".equalsIgnoreCase(isPDFPrintImage));
		export.getOption().setDrawDashedLineDirectly(isDrawDashedLineDirectly);
		// Pop-up printing is always on for this variant, whatever the request's isPopupPrint
		// option says.
		export.getOption().setPrintPop(true);
		export.setEngineConfig(config);
		
		FileChannel fileChannel = datafileOutputStream.getChannel();
		
		// The three ASCII letters "REX" take the first three bytes of report.dat. The DRM data is
		// appended after them once all pages are exported.
		byte[] rex = new String("REX").getBytes();
		ByteBuffer byteBuffer = ByteBuffer.wrap(rex);   
		fileChannel.write(byteBuffer);
		byteBuffer.clear();
		
		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(reportKey);
		try {
		    
		    log = config.getLogManager().getLog(reportKey);
			
			Document doc;
		    if (null != documentTemplete)
		    {
		        doc = documentTemplete.getDoc();
		        if(config.getEngineBaseProperties().isUseUserId())
				{
					if(!doc.getUserId().equals(userID))
					{
						if(log != null)
							log.warning("Not Found User ID Report Connection !!");
						pdffileOutputStream.close();
						datafileOutputStream.close();
						return;
					}
				}
		        export.startDocument(doc);
		        
		        if(endNum==0)
		        {
		        	// An endNum of 0 again means every page counted by getCheckedTotalPageCount.
		        	endNum = doc.getCheckedTotalPageCount();
		        }
		        exportInfo.setPageCount(endNum - startNum);
		        doc.setDRM(true);
		        
		        DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
		        try {
				for (int i = startNum; i < endNum; i++) {
					DocumentPage page = documentTemplete.getPageList(i);
				
					if(null==page)
					{
						page = docPageFileReader.readPage(i,true);
						
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					}
			        export.exportPage(page, i);
			        // Unlike the MarkAny variant, pages are not removed inside the loop. They pile
			        // up in the document so that writeDRM can cover the whole range at once.
			        doc.addPage( page );
				
			        page.setDRM(true);
					
				}	
		        export.endDocument(doc);
		        
		        } finally {
		        docPageFileReader.close();
		        }
		    }
		    else  // document is not in memory; read it from the report folder
		    {
		    	
		    	// A document read from disk is local to this call, so the pages added to it need
		    	// no cleanup afterwards.
		    	doc = DocumentReaderToJSON.read(folder);
		    	
		    	if(config.getEngineBaseProperties().isUseUserId())
				{
					if(!doc.getUserId().equals(userID))
					{
						if(log != null)
							log.warning("Not Found User ID Report Connection !!");
						pdffileOutputStream.close();
						datafileOutputStream.close();
						return;
					}
				}
		    	export.startDocument(doc);
		    	if(endNum==0)
		        {
		    		endNum = doc.getCheckedTotalPageCount();
		        }
		        // The page count stored in exportInfo is the size of the exported range, not the
		        // document's total.
		        exportInfo.setPageCount(endNum - startNum);
		    	doc.setDRM(true);
				
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {
				for(int i = startNum; i < endNum; i++)
				{
					DocumentPage page = docPageFileReader.readPage(i,true); 
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					export.exportPage( page, i );
			        // Each page read from disk is added to the locally read document for the DRM
			        // write that follows the loop.
			        doc.addPage( page );
			        page.setDRM(true);
				}
				export.endDocument(doc);
				
				} finally {
				docPageFileReader.close();
				}
				
		    }
		    
		    /*
		     * create Marker and Write Data File
		     */
		    DocumentWriterToJSON.writeDRM(fileChannel, doc);
		    // After writeDRM, an in-memory document gets back to its earlier state by removing
		    // exactly the pages added, endNum minus startNum of them, and switching DRM off. For a
		    // range of indices 2 to 4 the loop removes three pages.
		    if (null != documentTemplete) {
		        for (int i = startNum; i < endNum; i++) doc.removeLastPage();
		        doc.setDRM(false);
		    }
		    fileChannel.close();
		    datafileOutputStream.close();
		    log = null;
		    
		    if ( config.getEngineBaseProperties().isLogWrite() ) {
		        log = config.getLogManager().getLog(reportKey);
		        if(log != null) {
		            log.info("PDF Export");
		        }
		    }
		    doc = null;
		    DocumentPage page = null;
		    pdffileOutputStream.close();
		    datafileOutputStream.close();
		}catch(FileNotFoundException ex){
			// Error code 1 marks a FileNotFoundException thrown inside the export. Other failures
			// get code 2 below.
			exportInfo.setErrorCode(1);
			ex.printStackTrace();
		}
		catch (Exception e) {
		    Document doc = null;
		    DocumentPage page = null;
		    export = null;
		    pdffileOutputStream = null;
		    datafileOutputStream = null;
		    
		    if ( config.getEngineBaseProperties().isLogWrite() ) {
	            log = config.getLogManager().getLog(reportKey);
	            if( log != null ) {
	                log.error("PDF download client forced termination",e);
	            }
	        }
		    exportInfo.setErrorCode(2);
		}
	}
	
	/**
	 * Exports the range to report.pdf and writes report.dat as one HTML document that holds each
	 * page's SVG, drawn by EngineForDRMSVGString. The HTML head goes out before the pages and the
	 * closing tags after them.
	 */
	@SuppressWarnings("deprecation")
	private void localSAVEReportRedBCSVG(HttpServletRequest request, HttpServletResponse response,ReportSession reportSession,ExportInfo exportInfo,String userID) throws IOException {
		checkReportKey(request.getParameter("uid"));

		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute( "clipreport_engineConfig" );
		String reportKey = request.getParameter("uid");
		String type = request.getParameter("print");
		String fileName = request.getParameter("fileName");
		request.getParameter("path");
		String isPDFPrintImage = request.getParameter("isPDFPrintImage");
		String option_json = request.getParameter("optionValue");
		// As in the other workers, the dashed-line option turns on when the text
		// "drawDashedLineDirectly" appears anywhere in the raw option string.
		boolean isDrawDashedLineDirectly = -1 != option_json.indexOf("drawDashedLineDirectly");
		int startNum = 0;
		int endNum = 0;
		exportInfo.setReportKey(reportKey);
		String folder = "";
		
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator; 
		}
		
		JSONObject jsonData = null;
		JSONParser parser = new JSONParser();
		
		try {
			option_json = option_json.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(option_json);
			
			startNum = (int) ((long) jsonData.get("startNum") - 1l);
			endNum = (int) ((long) jsonData.get("endNum") + 0l);
			
			
		} catch (ParseException | RuntimeException e) {
			startNum = 0;
			endNum = 0;
			
		}
		
		if ("print".equals(type)) {
			response.setContentType("application/pdf");
			response.setHeader("Content-Disposition", "filename=report_print.pdf"); 
		} else {
			response.setContentType("application/octet-stream; charset=utf-8");
			response.setHeader("Content-Disposition", "attachment; filename="+ attachmentFileName(fileName) + ";");
		}
		
		// The paths are set before the export starts, so they are filled in on the returned
		// ExportInfo even when the export later fails.
		exportInfo.setExportfilePath(folder + "report.pdf");
		exportInfo.setExportDataFilePath(folder + "report.dat");
		if(config.getEngineBaseProperties().isEachReport())
		{
			exportInfo.setExportfileName("report.pdf");
		}else{
			exportInfo.setExportfileName(reportKey + "reportpdf");
		}
		exportInfo.setFileExtension("pdf");
		
		FileOutputStream pdffileOutputStream = new FileOutputStream(new File(folder + "report.pdf"));
		FileOutputStream datafileOutputStream = new FileOutputStream(new File(folder + "report.dat"));
		Log log = config.getLogManager().getLog(reportKey);
		EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath() , pdffileOutputStream, true);
		export.setLog(log);
		if (isPDFPrintImage != null)
			export.getOption().setTextToImage("true".equalsIgnoreCase(isPDFPrintImage));
		export.getOption().setDrawDashedLineDirectly(isDrawDashedLineDirectly);
		// Pop-up printing is always on for this variant.
		export.getOption().setPrintPop(true);
		export.setEngineConfig(config);
		
		
		FileChannel fileChannel = datafileOutputStream.getChannel();
		
		ByteBuffer byteBuffer = null;
		
		
		// The head is written to report.dat before the pages. The body then gets each page's SVG
		// in turn, and the buffer is reused for the closing tags.
		StringBuffer buffers = new StringBuffer();
		
		buffers.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
    	
    	buffers.append("<html>");
    	buffers.append("<head>");
    	buffers.append("<title>view</title>");
    	buffers.append("<meta name=\"viewport\" content=\"width=793, user-scalable=yes\">");
    	buffers.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
    	buffers.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
    	buffers.append("</head>");
    	buffers.append("<body>");
    	// The page markup is encoded as UTF-8, which matches the charset declared in the meta tag.
    	byte[] htmlByte = buffers.toString().getBytes("UTF-8");
		byteBuffer = ByteBuffer.wrap(htmlByte);
	    fileChannel.write(byteBuffer);
	    byteBuffer.clear();
		
	    EngineForDRMSVGString svg = null;
	    String svgPage =  null;
	    
		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(reportKey);
		try {
		    
		    log = config.getLogManager().getLog(reportKey);
			
			Document doc;
		    if (null != documentTemplete)
		    {
		        doc = documentTemplete.getDoc();
		        
		        if(config.getEngineBaseProperties().isUseUserId())
				{
					if(!doc.getUserId().equals(userID))
					{
						if(log != null)
							log.warning("Not Found User ID Report Connection !!");
						pdffileOutputStream.close();
						datafileOutputStream.close();
						return;
					}
				}
		        export.startDocument(doc);
		        
		        if(endNum==0)
		        {
		        	endNum = doc.getCheckedTotalPageCount();
		        }
		        // Unlike the other savers, this variant does not switch DRM on for the document or
		        // its pages. DRM handling is left to the DRM SVG engine.
		        exportInfo.setPageCount(endNum - startNum);
		        
		        DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
		        try {
				for (int i = startNum; i < endNum; i++) {
					DocumentPage page = documentTemplete.getPageList(i);
				
					if(null==page)
					{
						page = docPageFileReader.readPage(i,true);
						
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					}
			        export.exportPage(page, i);
			        
			        // A new SVG engine is created for every page, so each page's SVG string holds
			        // only that page.
			        svg = new EngineForDRMSVGString(96);
			        svg.setEngineConfig(config);
			        
			        svg.export(doc, page, i);
					// The page's SVG is written straight to the data channel after the PDF page.
					// The HTML therefore grows in the same page order as the PDF.
					svgPage = svg.getSVG().toString();	
					
					byte[] svgByte = svgPage.getBytes("UTF-8");
					byteBuffer = ByteBuffer.wrap(svgByte);
				    fileChannel.write(byteBuffer);
				    byteBuffer.clear();
				    
				}	
		        export.endDocument(doc);
		        
		        } finally {
		        docPageFileReader.close();
		        }
		    }
		    else  // document is not in memory; read it from the report folder
		    {
		    	
		    	// A document read from disk goes through the same user check, page loop and
		    	// per-page SVG writing as the in-memory branch.
		    	doc = DocumentReaderToJSON.read(folder);
		    	
		    	if(config.getEngineBaseProperties().isUseUserId())
				{
					if(!doc.getUserId().equals(userID))
					{
						if(log != null)
							log.warning("Not Found User ID Report Connection !!");
						pdffileOutputStream.close();
						datafileOutputStream.close();
						return;
					}
				}
		    	export.startDocument(doc);
		    	if(endNum==0)
		        {
		    		endNum = doc.getCheckedTotalPageCount();
		        }
		        exportInfo.setPageCount(endNum - startNum);
		    	
		    	DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
		    	try {
				for(int i = startNum; i < endNum; i++)
				{
					DocumentPage page = docPageFileReader.readPage(i,true); 
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
			        export.exportPage(page, i);

			        // Same per-page step as the in-memory branch: a new engine for each page, with
			        // the SVG appended to report.dat right away.
			        svg = new EngineForDRMSVGString(96);
			        svg.setEngineConfig(config);
			        
			        svg.export(doc, page, i);
					svgPage = svg.getSVG().toString();	
					
					byte[] svgByte = svgPage.getBytes("UTF-8");
					byteBuffer = ByteBuffer.wrap(svgByte);
				    fileChannel.write(byteBuffer);
				    byteBuffer.clear();
			        
				}
				export.endDocument(doc);
				
				} finally {
				docPageFileReader.close();
				}
				
		    }
		    
		    // The closing tags are written only when the export succeeds. After an exception,
		    // report.dat ends with the last page that was written.
		    buffers.setLength(0);
		    buffers.append("</body>");
		    buffers.append("</html>");
		    
		    htmlByte = buffers.toString().getBytes("UTF-8");
		    byteBuffer = ByteBuffer.wrap(htmlByte);
			fileChannel.write(byteBuffer);
			byteBuffer.clear();
			
		    fileChannel.close();
		    datafileOutputStream.close();
		    log = null;
		    
		    if ( config.getEngineBaseProperties().isLogWrite() ) {
		        log = config.getLogManager().getLog(reportKey);
		        if(log != null) {
		            log.info("PDF Export");
		        }
		    }
		    doc = null;
		    DocumentPage page = null;
		    pdffileOutputStream.close();
		    datafileOutputStream.close();
		}catch(FileNotFoundException ex){
			// A FileNotFoundException from inside the export is reported as error code 1.
			exportInfo.setErrorCode(1);
			ex.printStackTrace();
		}
		catch (Exception e) {
		    Document doc = null;
		    DocumentPage page = null;
		    export = null;
		    pdffileOutputStream = null;
		    datafileOutputStream = null;
		    
		    if ( config.getEngineBaseProperties().isLogWrite() ) {
	            log = config.getLogManager().getLog(reportKey);
	            if( log != null ) {
	                log.error("PDF download client forced termination",e);
	            }
	        }
		    // Any other exception is logged when log writing is enabled and reported as error code
		    // 2.
		    exportInfo.setErrorCode(2);
		}
	}
			
	
	
	
	/**
	 * Writes the PDF straight to the HTTP response. Each page is passed to the engine together
	 * with a complete HTML document that wraps that page's SVG. The document is always read from
	 * the report folder, and nothing is recorded in an ExportInfo.
	 */
	@SuppressWarnings("deprecation")
	private void localSAVEReportVoiceEye(HttpServletRequest request, HttpServletResponse response,ReportSession reportSession,String userID) throws IOException {
		checkReportKey(request.getParameter("uid"));

		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute( "clipreport_engineConfig" );
		
		String reportKey = request.getParameter("uid");
		String type = request.getParameter("print");
		String fileName = request.getParameter("fileName");
		
		
		String option_json = request.getParameter("optionValue");
		int startNum = 0;
		int endNum = 0;
		
	
		String folder = "";
		
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator; 
		}
		
		JSONObject jsonData = null;
		JSONParser parser = new JSONParser();
		try {
			option_json = option_json.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(option_json);
 
			startNum = (int) ((long) jsonData.get("startNum") - 1l);
			endNum = (int) ((long) jsonData.get("endNum") + 0l);
			
			
		} catch (ParseException | RuntimeException e) {
			startNum = 0;
			endNum = 0;
			// This variant also logs the raw option string and the parse error before falling back
			// to the whole document.
			Log log = config.getLogManager().getLog(reportKey);
			if( log != null ) {
			    log.error("PDF download param value :: " + option_json );
	            log.error("PDF download param error message ",e);
	        }
		}
		
		if ("print".equals(type)) {
			response.setContentType("application/pdf");
			response.setHeader("Content-Disposition", "filename=report_print.pdf"); 
		} else {
			response.setContentType("application/octet-stream; charset=utf-8");
			response.setHeader("Content-Disposition", "attachment; filename="+ attachmentFileName(fileName) + ";");
		}
		
		// The response stream is taken only after the content type and Content-Disposition headers
		// are set, because headers must be in place before the body is written.
		OutputStream pdfStream =response.getOutputStream();  
		
		Log log = config.getLogManager().getLog(reportKey);
		// This is the only variant that uses the four-argument engine constructor. It writes to
		// the servlet stream instead of a file.
		EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), pdfStream, true, true);
		export.setLog(log);
		// Text-to-image is off and dashed lines are drawn directly, whatever the request
		// parameters say.
		export.getOption().setTextToImage(false);
		export.getOption().setDrawDashedLineDirectly(true);
		export.setEngineConfig(config);
		Document doc;
		DocumentPage page;
		
		EngineForDRMSVGString svg = null;
		try {
		    
		    log = config.getLogManager().getLog(reportKey);
			
			// There is no in-memory lookup here. The document and every page come from the
			// folder's JSON files.
			doc = DocumentReaderToJSON.read(folder);
			if(config.getEngineBaseProperties().isUseUserId())
			{
				if(!doc.getUserId().equals(userID))
				{
					if(log != null)
						log.warning("Not Found User ID Report Connection !!");
					// On a user mismatch the response stream is closed with the headers already
					// set, so the client gets an empty body. The finally block then closes the
					// stream a second time.
					pdfStream.close();
					return;
				}
			}
	        export.startDocument(doc);
	        
	        if(endNum==0)
	        {
	        	endNum = doc.getCheckedTotalPageCount();
	        }
	        
	        String svgPage = null;
	        
	    DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
	    try {
			for (int i = startNum; i < endNum; i++) {
				// Each page gets a new SVG engine so its SVG holds only that page.
				svg = new EngineForDRMSVGString(96);
		        svg.setEngineConfig(config);
				
				page = docPageFileReader.readPage(i,true); 
				
				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				svg.export(doc , page, i);
				svgPage = svg.getSVG().toString();	
				
				// Each page gets its own complete HTML document, head and all, and that string
				// goes to the engine together with the page.
				StringBuffer buffers = new StringBuffer();
				buffers.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
		    	
		    	buffers.append("<html>");
		    	buffers.append("<head>");
		    	buffers.append("<title>view</title>");
		    	buffers.append("<meta name=\"viewport\" content=\"width=793, user-scalable=yes\">");
		    	buffers.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		    	buffers.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
		    	buffers.append("</head>");
				buffers.append("<body>");
				buffers.append(svgPage); 
				buffers.append("</body>");
				buffers.append("</html>");

		        // This exportPage overload takes the page's HTML in addition to the page and its
		        // index.
		        export.exportPage(page, i, buffers.toString());
			}	
			
	        export.endDocument(doc);
	        
	        } finally {
	        docPageFileReader.close();
	        }
		        
	        // The success message is logged only when log writing is enabled and the whole range
	        // has been exported.
	        if ( config.getEngineBaseProperties().isLogWrite() ) {
		        log = config.getLogManager().getLog(reportKey);
		        if(log != null) {
		            log.info("PDF Export");
		        }
		    }
	        
		} catch (FileNotFoundException e2) {
			// A FileNotFoundException is only printed. The caller sees no error, and the response
			// stream is still closed in the finally block.
			e2.printStackTrace();
		} catch (Exception e) {
			doc = null;
			page=  null;
			export = null;
			svg = null;
			
			if ( config.getEngineBaseProperties().isLogWrite() ) {
	            log = config.getLogManager().getLog(reportKey);
	            if( log != null ) {
	                log.error("PDF download client forced termination",e);
	            }
	        }
		}finally {
			// The response stream is closed on every path, whether the export succeeded, failed or
			// ended early at the user check.
			pdfStream.close();
			doc = null;
			page=  null;
			
			svg = null;
			
		}	
	}

	/**
	 * Exports the range to report.pdf and writes report.html. Each page's SVG, from
	 * EngineForSVGString, sits in a div with a dotted bottom border, and each page is written and
	 * flushed as soon as it is drawn.
	 */
	@SuppressWarnings("deprecation")
	private void localSAVEReportCAB(HttpServletRequest request, HttpServletResponse response,ReportSession reportSession,ExportInfo exportInfo,String userID) throws IOException {
		checkReportKey(request.getParameter("uid"));

		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute( "clipreport_engineConfig" );
		
		String reportKey = request.getParameter("uid");
		String type = request.getParameter("print");
		String fileName = request.getParameter("fileName");
		
		
		String option_json = request.getParameter("optionValue");
		// As in the other workers, the mere presence of the text "drawDashedLineDirectly" in the
		// option string turns the dashed-line option on.
		boolean isDrawDashedLineDirectly = -1 != option_json.indexOf("drawDashedLineDirectly");
		int startNum = 0;
		int endNum = 0;
		
		exportInfo.setReportKey(reportKey);
	
		String folder = "";
		
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator; 
		}
		
		JSONObject jsonData = null;
		JSONParser parser = new JSONParser();
		try {
			
			option_json = option_json.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(option_json);
 
			startNum = (int) ((long) jsonData.get("startNum") - 1l);
			endNum = (int) ((long) jsonData.get("endNum") + 0l);

			
		} catch (ParseException | RuntimeException e) {
			// A parse failure is logged together with the raw option value, and then the whole
			// document is exported.
			startNum = 0;
			endNum = 0;
			Log log = config.getLogManager().getLog(reportKey);
			if( log != null ) {
			    log.error("PDF download param value :: " + option_json );
	            log.error("PDF download param error message ",e);
	        }
		}
		
		if ("print".equals(type)) {
			response.setContentType("application/pdf");
			response.setHeader("Content-Disposition", "filename=report_print.pdf"); 
		} else {
			response.setContentType("application/octet-stream; charset=utf-8");
			response.setHeader("Content-Disposition", "attachment; filename="+ attachmentFileName(fileName) + ";");
		}
		
				
		exportInfo.setFileExtension("pdf");
		
		// Both files are opened before the try block and use fixed names, so each call overwrites
		// the previous report.pdf and report.html.
		FileOutputStream pdffileOutputStream = new FileOutputStream(new File(folder + "report.pdf"));
		FileOutputStream datafileOutputStream = new FileOutputStream(new File(folder + "report.html"));
		
		Log log = config.getLogManager().getLog(reportKey);
		EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), pdffileOutputStream, true);
		export.setLog(log);
		// Text-to-image is always off here, and the isPDFPrintImage parameter is not read.
		export.getOption().setTextToImage(false);
		export.getOption().setDrawDashedLineDirectly(isDrawDashedLineDirectly);
		export.getOption().setPrintPop(true);
		export.setEngineConfig(config);
		
		// This buffer only ever holds the current chunk: the head at first, then one page, then
		// the closing tags. It is reset after every write, so its memory use stays near one page.
		StringBuffer printWriter = new StringBuffer();
		printWriter.append("<!DOCTYPE html>");
		printWriter.append("<html><head>");
		printWriter.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
		printWriter.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"></head><body>");
		EngineForSVGString svg = null;
		

		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(reportKey);
		try {
		    
		    log = config.getLogManager().getLog(reportKey);
			
			Document doc;
		    if (null != documentTemplete)
		    {
		        doc = documentTemplete.getDoc();
		        if(config.getEngineBaseProperties().isUseUserId())
				{
					if(!doc.getUserId().equals(userID))
					{
						if(log != null)
							log.warning("Not Found User ID Report Connection !!");
						pdffileOutputStream.close();
						datafileOutputStream.close();
						return;
					}
				}
		        export.startDocument(doc);
		        
		        if(endNum==0)
		        {
		        	endNum = doc.getCheckedTotalPageCount();
		        }
		        
		        for (int i = startNum; i < endNum; i++) {
		        	// Each page gets a new non-DRM SVG engine, so the div holds only that page's
		        	// drawing.
		        	svg = new EngineForSVGString(96);
			        svg.setEngineConfig(config);
			        
			        DocumentPage page = documentTemplete.getPageList(i);
			        
			        if(null==page)
					{
			        	// Here a reader is opened and closed for each missing page, and pages are
			        	// read with false as the second argument. The disk-only branch below opens
			        	// one reader for the whole loop and passes true.
			        	DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			        	try {
						page = docPageFileReader.readPage(i,false);
						} finally {
						docPageFileReader.close();
						}
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					}
			        
			        export.exportPage(page, i);
	
					svg.export(doc, page, i);
					
					// The first write also carries the HTML head, because the buffer still holds
					// it from before the loop.
					printWriter.append("<div style='border-bottom:1px dotted black'>");
					printWriter.append(svg.getSVG().toString());
					printWriter.append("</div>");
					
					// Writing and flushing after each page puts finished pages on disk even if a
					// later page fails.
					datafileOutputStream.write( printWriter.toString().getBytes("UTF-8"));
					datafileOutputStream.flush();
					
					printWriter.setLength(0);
					
				}
		        export.endDocument(doc);
		    }
		    else  // document is not in memory; read it from the report folder
		    {
		    	
		    	doc = DocumentReaderToJSON.read(folder);
		    	if(config.getEngineBaseProperties().isUseUserId())
				{
					if(!doc.getUserId().equals(userID))
					{
						if(log != null)
							log.warning("Not Found User ID Report Connection !!");
						pdffileOutputStream.close();
						datafileOutputStream.close();
						return;
					}
				}
				export.startDocument(doc);
		        
		        if(endNum==0)
		        {
		        	endNum = doc.getCheckedTotalPageCount();
		        }
				
		    	// In the disk-only branch a single reader covers the whole range and is closed in
		    	// the finally block.
		    	DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
		    	try {
				for(int i = startNum; i < endNum; i++)
				{
					svg = new EngineForSVGString(96);
			        svg.setEngineConfig(config);
			        
					DocumentPage page = docPageFileReader.readPage(i,true); 
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
			        export.exportPage(page, i);
			        
					svg.export(doc, page, i);
					
					printWriter.append("<div style='border-bottom:1px dotted black'>");
					printWriter.append(svg.getSVG().toString());
					printWriter.append("</div>");
					
					datafileOutputStream.write( printWriter.toString().getBytes("UTF-8"));
					datafileOutputStream.flush();
					
					printWriter.setLength(0);
				}
				export.endDocument(doc);
				
				} finally {
				docPageFileReader.close();
				}
				
		    }
		    
		    // The closing tags go out only after every page has been written.
		    printWriter.append("</body>");
		    printWriter.append("</html>");
		    
		    datafileOutputStream.write( printWriter.toString().getBytes("UTF-8"));
			datafileOutputStream.flush();
			
			printWriter.setLength(0);
			
		    log = null;
		    
		    if ( config.getEngineBaseProperties().isLogWrite() ) {
		        log = config.getLogManager().getLog(reportKey);
		        if(log != null) {
		            log.info("PDF Export");
		        }
		    }
		    doc = null;
		    DocumentPage page = null;
		    pdffileOutputStream.close();
		    datafileOutputStream.close();
		    
		    // The paths are recorded only after both files are closed. A failed export leaves them
		    // unset alongside the error code.
		    exportInfo.setExportfilePath(folder + "report.pdf");
		    exportInfo.setExportDataFilePath(folder + "report.html");
		    
		}catch(FileNotFoundException ex){
			exportInfo.setErrorCode(1);
			ex.printStackTrace();
		}
		catch (Exception e) {
		    Document doc = null;
		    DocumentPage page = null;
		    export = null;
		    pdffileOutputStream = null;
		    datafileOutputStream = null;
		    
		    
		    if ( config.getEngineBaseProperties().isLogWrite() ) {
	            log = config.getLogManager().getLog(reportKey);
	            if( log != null ) {
	                log.error("PDF download client forced termination",e);
	            }
	        }
		    exportInfo.setErrorCode(2);
		}
	}
	
	/**
	 * Renders the PDF to a temporary "printpdf" file in the report folder, then copies that file
	 * to the response and deletes it. Failures are logged, when logging is enabled, but not
	 * thrown.
	 */
	@SuppressWarnings("deprecation")
	private void responseLocalPDFReport(HttpServletRequest request, HttpServletResponse response,String staticFileName,String userID) {
		checkReportKey(request.getParameter("uid"));

		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute( "clipreport_engineConfig" );
		
		String reportKey = request.getParameter("uid");
		String type = request.getParameter("print");
		String fileName = request.getParameter("fileName");

		String option_json = request.getParameter("optionValue");
		String isPDFPrintImage = request.getParameter("isPDFPrintImage");

		// Chrome Fit To Page
		String strIsChromePrintFitToPage = request.getParameter("isChromePrintFitToPage");
		// A missing isChromePrintFitToPage parameter means false; any letter case of "true" means
		// true.
		boolean isChromePrintFitToPage = strIsChromePrintFitToPage!=null ? strIsChromePrintFitToPage.equalsIgnoreCase("true") : false;		

		boolean isDrawDashedLineDirectly = -1 != option_json.indexOf("drawDashedLineDirectly");
		
		String strIsPDFPrintBarcodeAWT = request.getParameter("isPDFPrintBarcodeAWT");
		// Barcode painting through AWT follows the same rule: only "true", in any letter case,
		// turns it on.
		boolean isPDFPrintBarcodeAWT = strIsPDFPrintBarcodeAWT != null ? strIsPDFPrintBarcodeAWT.equalsIgnoreCase("true") : false;
		
		boolean isPrintPop = false;
		int startNum = 0;
		int endNum = 0;
		
		JSONObject jsonData = null;
		JSONParser parser = new JSONParser();
		try {
			
			option_json = option_json.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(option_json);
			
			// isPopupPrint is optional. A value that is not a JSON boolean throws
			// ClassCastException, which sends control to the fallback and resets the page range to
			// the whole document.
			Object objPopupPrint = jsonData.get("isPopupPrint");
			if (objPopupPrint != null)
					isPrintPop = (boolean)objPopupPrint;

			// If isPopupPrint parsed but startNum is missing, isPrintPop keeps its parsed value
			// while both bounds fall back to 0.
			startNum = (int)((long)jsonData.get("startNum") - 1L);
			endNum = (int)((long)jsonData.get("endNum") + 0L);

			
		} catch (ParseException | RuntimeException e) {
			startNum = 0;
			endNum = 0;
			Log log = config.getLogManager().getLog(reportKey);
			if( log != null ) {
			    log.error("PDF download param value :: " + option_json );
	            log.error("PDF download param error message ",e);
	        }
		}
		
		if ("print".equals(type)) {
			response.setContentType("application/pdf");
			// Print requests are shown inline under the caller's static file name, for example
			// report_print.pdf.
			response.setHeader("Content-Disposition", "inline;filename=" + staticFileName + ".pdf");  
		} else {
			response.setContentType("application/octet-stream; charset=utf-8");
			response.setHeader("Content-Disposition", "attachment; filename="+ attachmentFileName(fileName) + ";");
		}
		
		String folder = "";

		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator; 
		}

		// The log is fetched only when log writing is enabled. Otherwise it stays null, and the
		// user-mismatch warning and the error log below do nothing.
		Log log = null;
		
		if ( config.getEngineBaseProperties().isLogWrite() ) {
	        log = config.getLogManager().getLog(reportKey);
	    }
		
		FileOutputStream outputStream = null;
		FileInputStream inStream = null;
		OutputStream servletOutStream = null;
		
		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(reportKey);
		try {
			// The temporary file name is fixed, so concurrent exports of the same report write to
			// the same "printpdf" file.
			outputStream = new FileOutputStream(new File(folder + "printpdf"));
			
			EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), outputStream, true);
			export.setLog(log);
			if (isPDFPrintImage != null)
				export.getOption().setTextToImage("true".equalsIgnoreCase(isPDFPrintImage));
			export.getOption().setDrawDashedLineDirectly(isDrawDashedLineDirectly);
			export.getOption().setChromeFitToPage(isChromePrintFitToPage);
			export.getOption().setPrintPop(isPrintPop);
			export.getOption().setBarcodePaintAWT(isPDFPrintBarcodeAWT);
			export.setEngineConfig(config);
			Document doc;

			if (null != documentTemplete)
			{
				doc = documentTemplete.getDoc();
				// On a user mismatch the method returns with the headers set and no body written.
				// The finally block closes nothing else, because the input and servlet streams
				// were never opened.
				if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
				{
					if(log != null) log.warning("Not Found User ID Report Connection !!");
					outputStream.close();
					return;
				}
				
				export.startDocument(doc);
			    
		        if(endNum==0)
		        {
		        	endNum = doc.getCheckedTotalPageCount();
		        }
		        
				// Pages still held by the in-memory template are exported as they are. Missing
				// pages are read from disk and their text is rebuilt.
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {
				for (int i = startNum; i < endNum; i++) {
					DocumentPage page = documentTemplete.getPageList(i);
				
					if(null==page)
					{
						page = docPageFileReader.readPage(i,true); 
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					}
			        export.exportPage(page, i);
				}	
				export.endDocument(doc);
				
				} finally {
				docPageFileReader.close();
				}
				
			}
			else  // document is not in memory; read it from the report folder
			{
				// When nothing is held in memory, the document and every page in the range are
				// read from the folder.
				doc = DocumentReaderToJSON.read(folder);
				if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
				{
					if(log != null)
						log.warning("Not Found User ID Report Connection !!");
					outputStream.close();
					return;
				}
				export.startDocument(doc);
		        
		        if(endNum==0)
		        {
		        	endNum = doc.getCheckedTotalPageCount();
		        }
		        
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {
				for(int i = startNum; i < endNum; i++)
				{
					DocumentPage page = docPageFileReader.readPage(i,true); 
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
			        export.exportPage(page, i);
				}
				export.endDocument(doc);
				
				} finally {
				docPageFileReader.close();
				}

			}
			
			if(log != null) {
				log.info("PDF Export");
			}
			doc = null;
		    DocumentPage page = null;
			// The file stream is closed before the file is read back, so the length and contents
			// seen below include everything endDocument wrote.
			outputStream.close();
			outputStream = null;
			
			File localPDF = new File(folder + "printpdf");
			
			// Content-Length is sent only when the configuration asks for it, using the temporary
			// file's size in bytes.
			if(config.getEngineBaseProperties().isUseFileDownLoadContentLength()){
				response.setHeader("Content-Length", String.valueOf(localPDF.length()));
			}
			inStream = new FileInputStream(localPDF);
			servletOutStream = response.getOutputStream();
			
			int bytesRead = -1;
			// The file is copied to the response in 4096-byte chunks until read returns -1. A
			// 10000-byte PDF goes out as 4096, 4096 and 1808 bytes.
			byte[] buffer = new byte[4096];
			
			while ((bytesRead = inStream.read(buffer)) != -1) {
				servletOutStream.write(buffer, 0, bytesRead);
			}
			
			inStream.close();
			servletOutStream.close();

			inStream = null;
			servletOutStream = null;
			// The temporary file is deleted only when its path is absolute. After a failure
			// earlier in the try block it stays on disk.
			if(localPDF.isAbsolute())
				localPDF.delete();
		} catch (Exception e) {
			Document doc = null;
		    DocumentPage page = null;
			if(log != null) {
                log.error("PDF download client forced termination",e);
            }
		} finally {
			// The finally block closes any stream left open by an early exception and ignores
			// errors from close, so one failing close does not stop the others.
			if (outputStream != null){
				try { outputStream.close(); } catch (Exception ignore) { }
				outputStream = null;
			}
			
			if (inStream != null){
				try { inStream.close(); } catch (Exception ignore) { }
				inStream = null;
			}
			
			if (servletOutStream != null){
				try { servletOutStream.close(); } catch (Exception ignore) { }
				servletOutStream = null;
			}
		}	
	}
}
