/*
 * Exports a report as HWPX. It runs the report engine, loads the resulting document from memory or
 * from the saved path, and reads pages from the saved file when the document holds none. BuildHwpx
 * then writes the whole document, or a page range, straight to the output stream. The outcome is
 * reported through the ExportStatusInfo error type: 5 when there are no pages, 4 when any
 * exception is caught, 0 otherwise.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.export.hwpx.utils.BuildHwpx;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.org.json.simple.parser.ParseException;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.localization.XLocalization;
import com.welnonor.server.common.localization.XLocalizationFactory;
import com.welnonor.server.common.utils.CommonUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.DataFormatException;

import javax.servlet.http.HttpServletRequest;

public class ClipReportExportHWPX {

	/**
	 * Passing -1 for both bounds selects the whole document.
	 */
	public static int createExportForHWPX(HttpServletRequest request, OutputStream fileOutput, String propertyPath, Object oofData) throws Exception {
		return createExportForHWPX(request, fileOutput, propertyPath, oofData, -1, -1);
	}
	
	/**
	 * The temporary report file is deleted once exportForHWPX returns, and the status's error type
	 * is returned.
	 */
	public static int createExportForHWPX(HttpServletRequest request, OutputStream fileOutput, String propertyPath, Object oofData, int start, int end) throws Exception {
		ExportStatusInfo exportStatus = ClipReportExport.runEnginge(request, propertyPath, oofData);
		
		exportForHWPX(exportStatus, fileOutput, start, end);
		
		//임시로 생성된 리포트 파일 삭제
		ClipReportExport.deleteReportFile(exportStatus);
		
		return exportStatus.getErrorType();
	}
	
	public static void exportForHWPX(ExportStatusInfo exportStatus, OutputStream fileOutput, int start, int end) throws IOException {
		// If the engine already reported an error, the stream is closed and nothing is built.
		if(exportStatus.getErrorType() != 0) {
			CommonUtils.closeObj(fileOutput);
			return;
		}
		
		@SuppressWarnings("resource")
		FileInputStream fis = null;
		Log log = exportStatus.getConfig().getLogManager().getLog(exportStatus.getKey());

		try {
			// When no log exists for this key, one is created and registered under it, so later
			// lookups find it.
			if(log == null && exportStatus.getConfig().getLogManager() != null) {
				log = new ServerLog(exportStatus.getConfig().getLogManager().getLogger(), exportStatus.getKey(), "localhost");
				exportStatus.getConfig().getLogManager().addLog(exportStatus.getKey(), log);
			}
			Document doc = exportStatus.getDocument();
			
	
			// The saved document path is read only when the status holds no document.
			if(doc == null)
				doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			
			if(doc != null) {
				
				int pageCount = doc.getCheckedTotalPageCount();
				exportStatus.setPageCount(pageCount);
				if(pageCount != 0) {
					DocumentPage page = null;
	
					ArrayList<DocumentPage> pageList = doc.getDocumentPageList();
					if(pageList.size() > 0) {
						for(int index = 0 ; index < pageCount ; index++) {
							page = doc.getPage(index);
						}
					}else {
						// Missing pages are read in order from the saved file and appended; the
						// reader is closed even if a read fails.
						DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
						try {
							for(int index = 0 ; index < pageCount ; index++) {
								page = docPageFileReader.readPage(index, true);
								doc.addPage(page);
							}
						} finally {
							docPageFileReader.closeFileReader();
						}
					}
	
				} else {
					// Error type 5 marks a document without pages, yet BuildHwpx below is still
					// called.
					exportStatus.setErrorType(5);
				}
				
				// Only -1 for both bounds takes the whole-document build; any other pair, such as
				// start 2 and end -1, goes to the range overload.
				if(start == -1 && end == -1)
					BuildHwpx.buildDocumentToHwpx(doc, exportStatus.getConfig(), fileOutput);
				else
					BuildHwpx.buildDocumentToHwpx(doc, exportStatus.getConfig(), fileOutput, start, end);
				
			}
			
		}catch (DataFormatException e) {
			// Failures are logged here and reported as error type 4; the output stream is left open.
			log.error("HWPX Exception", e);
			exportStatus.setErrorType(4);
		}catch (IOException e) {
			log.error("HWPX Exception", e);
			exportStatus.setErrorType(4);
		}catch (ParseException e) {
			log.error("HWPX Exception", e);
			exportStatus.setErrorType(4);
		}catch(Exception e) {
			log.error("HWPX Exception", e);
			// Only this general catch also prints the stack trace to standard error.
			e.printStackTrace();
			exportStatus.setErrorType(4);
		}
		
	}
	
	/**
	 * This builds "(id)text", with the text taken from the fixed ko_KR locale.
	 */
	private static String messageBuilder(ClipServerException e) {
		XLocalization msgGroup = XLocalizationFactory.create("ko_KR");
		return new StringBuilder("(").append(e.getError().getResultIdString()).append(")").append(msgGroup.get(e)).toString();
	}
}
