/*
 * Exports a report as braille bytes. createExportForBRL runs the report engine, passes the result
 * to exportForBRL, deletes the temporary report file and returns the status's error type.
 * exportForBRL gives up at once if the engine failed. Otherwise it makes sure a log exists for the
 * status key and loads the document, from memory or from the saved path. It reads pages from the
 * saved file when the document holds none, then converts, hex-logs, verifies, packs and writes the
 * bytes. The outcome goes back only through the ExportStatusInfo error type: 5 when there are no
 * pages, 4 when reading or conversion fails.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.export.braille.BrailleUtils;
import com.welnonor.clipreport.export.braille.DocumentParser;
import com.welnonor.clipreport.export.braille.LibCheckFillter;
import com.welnonor.clipreport.export.braille.verify.VerifyUtils;
import com.welnonor.clipreport.export.option.BRLOption;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.org.json.simple.parser.ParseException;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.common.localization.XLocalization;
import com.welnonor.server.common.localization.XLocalizationFactory;
import com.welnonor.server.common.utils.CommonUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;

import javax.servlet.http.HttpServletRequest;

public class ClipReportExportBRL {

	/**
	 * The temporary report file is deleted once exportForBRL returns, whatever the error type, and
	 * that error type is returned, with 0 meaning no error.
	 */
	public static int createExportForBRL(HttpServletRequest request, OutputStream fileOutput, String propertyPath, Object oofData, BRLOption option) throws Exception {
		ExportStatusInfo exportStatus = ClipReportExport.runEnginge(request, propertyPath, oofData);
		
		exportForBRL(exportStatus, fileOutput, option);
		
		//임시로 생성된 리포트 파일 삭제
		ClipReportExport.deleteReportFile(exportStatus);
		
		return exportStatus.getErrorType();
	}
	
	/**
	 * This is the normal, non-debug export.
	 */
	public static void exportForBRL(ExportStatusInfo exportStatus, OutputStream fileOutput, BRLOption option) throws IOException {
		exportForBRL(exportStatus, fileOutput, option, false);
	}
	
	public static void exportForBRL(ExportStatusInfo exportStatus, OutputStream fileOutput, BRLOption option, boolean isDebug) throws IOException {
		// A nonzero error type from the engine means there is nothing to export: the stream is
		// closed and no bytes are written.
		if(exportStatus.getErrorType() != 0) {
			CommonUtils.closeObj(fileOutput);
			return;
		}
		
		@SuppressWarnings("resource")
		FileInputStream fis = null;
		Log log = exportStatus.getConfig().getLogManager().getLog(exportStatus.getKey());

		try {
			// When no log exists for this key, one is created and registered, so later lookups
			// with the same key find it.
			if(log == null && exportStatus.getConfig().getLogManager() != null) {
				log = new ServerLog(exportStatus.getConfig().getLogManager().getLogger(), exportStatus.getKey(), "localhost");
				exportStatus.getConfig().getLogManager().addLog(exportStatus.getKey(), log);
			}
			Document doc = exportStatus.getDocument();
			
	
			// The in-memory document is preferred; the saved document path is the fallback.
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
						// Pages not held in memory are read one by one from the saved file and
						// appended in order, and the reader is closed even if a read fails.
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
					// Error type 5 marks a document without pages, but the conversion below still
					// runs.
					exportStatus.setErrorType(5);
				}
				
				try {
					// Each byte array in the result is hex-logged and verified before the whole
					// list is packed.
					List<byte[]> bytesList = DocumentParser.convertDocumentToBrailleBytes(doc, exportStatus.getConfig(), option);  
					
					for(byte[] pageBytes : bytesList) {
						// The hex string is used only for the debug log.
						String str = BrailleUtils.bytesToHexString(pageBytes);
						
						if(log != null) {
							
							log.debug("**************************************************");
							log.debug(str);
							log.debug("**************************************************");
						}else {
							ServiceLogger.getInstance().debug("**************************************************");
							ServiceLogger.getInstance().debug(str);
							ServiceLogger.getInstance().debug("**************************************************");
						}
						// Verification runs for every array before buildBrl, so a failure here
						// means nothing is written to the stream.
						VerifyUtils.verifyBrailleBytes(pageBytes);
					}
				
					// The debug flag only chooses between 11 and 1 as buildBrl's third argument.
					byte[] bytesArray = LibCheckFillter.buildBrl(bytesList, doc, ((isDebug)? 11:1));
					
					// The stream is written once, after all steps succeed, and this method does
					// not close it on this path.
					fileOutput.write(bytesArray);
					
				}catch(ClipServerException e) {

					// Conversion failures are logged, not rethrown. The output receives no bytes
					// and the error type becomes 4, unless no pages already set 5.
					if(log != null)
						log.error(messageBuilder(e));
					else
						ServiceLogger.getInstance().error(messageBuilder(e));
					if(exportStatus.getErrorType() == 0)
						exportStatus.setErrorType(4);
					
				}catch(NullPointerException e) {

					// A NullPointerException during conversion is logged as an unknown-result
					// error and follows the same error-type rule as above.
					if(log != null)
						log.error(messageBuilder(new ClipServerException(ClipServerResult.UNKOWN)));
					else
						ServiceLogger.getInstance().error(new ClipServerException(ClipServerResult.UNKOWN));
					if(exportStatus.getErrorType() == 0)
						exportStatus.setErrorType(4);
					
				}
			}
			
		}catch (DataFormatException e) {
			// Read and I/O failures are logged here and reported to the caller as error type 4.
			log.error("BRL Exception", e);
			exportStatus.setErrorType(4);
		}catch (IOException e) {
			log.error("BRL Exception", e);
			exportStatus.setErrorType(4);
		}catch (ParseException e) {
			log.error("BRL Exception", e);
			exportStatus.setErrorType(4);
		}catch(Exception e) {
			log.error("BRL Exception", e);
			exportStatus.setErrorType(4);
		}
		
	}
	
	/**
	 * The message has the form "(id)text", with the text looked up in the fixed ko_KR locale.
	 */
	private static String messageBuilder(ClipServerException e) {
		XLocalization msgGroup = XLocalizationFactory.create("ko_KR");
		return new StringBuilder("(").append(e.getError().getResultIdString()).append(")").append(msgGroup.get(e)).toString();
	}
}
