/*
 * Turns a stored report document into a braille (BRL) byte stream and writes it to an HTTP
 * response or a file stream. Both entry methods work in two phases: first they load the document
 * and the requested pages, either from memory or from the report folder, and check the owner's
 * user ID when the engine requires it. Then they convert each page to braille bytes, log and
 * verify them, and join them into one output. A failure in the load phase is logged (and flagged
 * on ExportInfo where one is given), but the conversion phase is still attempted.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.export.braille.BrailleUtils;
import com.welnonor.clipreport.export.braille.DocumentParser;
import com.welnonor.clipreport.export.braille.LibCheckFillter;
import com.welnonor.clipreport.export.braille.verify.VerifyUtils;
import com.welnonor.clipreport.export.option.BRLOption;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.localization.XLocalization;
import com.welnonor.server.common.localization.XLocalizationFactory;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.DataFormatException;

import javax.servlet.http.HttpServletResponse;

public class SaveExportToBRL {
	
	/**
	 * Serves a BRL download. jsonData supplies the 1-based page range, the Base64-encoded file
	 * name, the is_ie flag and the options. When response is null, no header is set and only
	 * outResponse receives the bytes. Load and conversion errors are logged and set error code 1
	 * on exportInfo rather than being thrown.
	 */
	protected static void responseLocalBRLReport(HttpServletResponse response, JSONObject jsonData, String folder, String uid,
			EngineConfig engineConfig, OutputStream outResponse, final ExportInfo exportInfo, String userID) throws IOException {
	
		Log log = engineConfig.getLogManager().getLog(uid);
		
		// When an in-memory copy exists, it may already hold some pages, and the branch below
		// reads only the missing ones from disk.
		DocumentTemplete mDocument = (DocumentTemplete) engineConfig.getBigDataManager().getMemoryDoc(uid);
		
		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		
		// Converts the 1-based inclusive range to a 0-based half-open one: startNum 3 and endNum 5
		// become 2 and 5, so the loops visit pages 2, 3 and 4.
		int startNum = (int) ((Long) jsonData.get("startNum") - 1);
		int endNum = (int) ((Long) jsonData.get("endNum") + 0);

		boolean is_ie = (Boolean) jsonData.get("is_ie");
		String fileName = (String) jsonData.get("name");
		
		String fileDownLoadEnc = engineConfig.getEngineBaseProperties().getFileDownLoadEnc();
		// The name arrives Base64-encoded; both branches below decode it as UTF-8 and append the
		// .brl extension.
		byte[] fileByteName = Base64.decodeBase64(fileName);
		
		if (response != null) {

			if (is_ie == true) {
	
				fileName = new String(fileByteName, "UTF-8");
				fileName = fileName + ".brl";

				fileName = SaveExportUtil.getFileNameUTF8(fileName);

				// Any '+' left by the previous step is rewritten as '%20'. CR and LF are stripped
				// so the header value stays on one line.
				fileName = fileName.replaceAll("\\+", "%20");
				fileName = fileName.replaceAll("[\\r\\n]", "");
				
				response.setHeader("Content-Disposition" , "attachment; filename=\"" + fileName + "\";");	
				
			} else {

				fileName = new String(fileByteName, "UTF-8");
				fileName = fileName + ".brl";
				
				// Re-decodes the UTF-8 bytes of the name using the configured fileDownLoadEnc
				// charset before the name is placed in the header.
				fileName = new String(fileName.getBytes("UTF-8") , fileDownLoadEnc);
				fileName = fileName.replaceAll("[\\r\\n]", "");
				
				response.setHeader( "Content-Disposition", "attachment; filename=\"" + fileName + "\"");
				
			}
			
		}
		
		BRLOption exportOption = createBRLOption(jsonOption);
		
		Document doc = null;
		
		DocumentFileReader docPageFileReader = null;
		try {
			
			docPageFileReader = new DocumentFileReader(folder);
			
			if(mDocument != null) {
				
				doc = mDocument.getDoc();
				
			    // When user-ID checking is on, a document owned by another user ends the request
			    // with nothing written; the finally block still closes the reader.
			    if((engineConfig.getEngineBaseProperties().isUseUserId() == true) && (!doc.getUserId().equals(userID)) ) {
			    	if (log != null) log.warning("Not Found User ID Report Connection !!");
			    	return;
			    }
				
				for(int i = startNum; i < endNum; ++i) {
					DocumentPage dp = mDocument.getPageList(i);
					// A null slot means the page is not in memory, so it is read from the folder
					// and appended to the document.
					if(dp == null) {
						dp = docPageFileReader.readPage(i ,true);
						doc.addPage(dp);
					}
				}
				
			} else {
				
				// Without a memory copy, the document header is read from the folder and every
				// page in the range is loaded from disk.
				doc = DocumentReaderToJSON.read(folder);

				if(doc != null) {
			    	if((engineConfig.getEngineBaseProperties().isUseUserId() == true) && (!doc.getUserId().equals(userID)) ) {
				    	if (log != null) log.warning("Not Found User ID Report Connection !!");
				    	return;
				    }
				}
				for(int i = startNum; i < endNum; ++i) {
					
					DocumentPage dp = docPageFileReader.readPage(i , true);
					doc.addPage(dp);
					
				}
				
				
			}

			docPageFileReader.closeFileReader();

			if(engineConfig.getEngineBaseProperties().isLogWrite()) {
				
				if (log != null) log.info("BRL Export");
				
			}
		} catch(FileNotFoundException e)	{
			
			printBrlDownloadError(engineConfig, log, e, exportInfo);
			
		} catch(NullPointerException e) {
			
			// Clearing outResponse makes the write after conversion skip, so nothing reaches the
			// client after this failure.
			doc = null;
			outResponse = null;
			printBrlDownloadError(engineConfig, log, e, exportInfo);
			
		} catch (IOException e) {
			
			printBrlDownloadError(engineConfig, log, e, exportInfo);
			
		} catch (DataFormatException e) {
			
			printBrlDownloadError(engineConfig, log, e, exportInfo);
			
		} catch (Exception e) {
			
			printBrlDownloadError(engineConfig, log, e, exportInfo);
			
		} finally {
			if (docPageFileReader != null) docPageFileReader.closeFileReader();
		}
		
		try {
			
			// Each list element holds one page's braille bytes. Every page is hex-dumped at debug
			// level and verified before all pages are joined into a single BRL stream.
			List<byte[]> pageBrailleBytesList = DocumentParser.convertDocumentToBrailleBytes(doc, engineConfig, exportOption);
			
			for(byte[] brl : pageBrailleBytesList) {
				
				String brlStr = BrailleUtils.bytesToHexString(brl);
				if (log != null) {
					log.debug("**************************************************");
					log.debug(brlStr);
					log.debug("**************************************************");
				}
				VerifyUtils.verifyBrailleBytes(brl);
			}
			
			byte[] brailleBytes = LibCheckFillter.buildBrl(pageBrailleBytesList, doc, 1);
			if(outResponse != null) outResponse.write(brailleBytes);
			
		} catch (ClipServerException e) {
			if (exportInfo != null) exportInfo.setErrorCode(1);
			 if (log != null) log.error(messageBuilder(e) , e);
		} catch (IOException e1) {
			if (exportInfo != null) exportInfo.setErrorCode(1);
			if (log != null) log.error("ClipServerException :" + e1);
		}
		
	}
	
	/**
	 * Logs only when log writing is enabled, but always sets error code 1 on exportInfo when one
	 * is given.
	 */
	private static void printBrlDownloadError(EngineConfig engineConfig, Log log, Exception e,
			final ExportInfo exportInfo) {
		if(engineConfig.getEngineBaseProperties().isLogWrite()) {
			if (log != null) log.error("BRL download client forced termination", e);
		}
		if(exportInfo != null) {
			exportInfo.setErrorCode(1);
			
		}
		
	}
	
	/**
	 * File-output variant of the BRL export. The document always comes from the report folder,
	 * startNum and endNum are used as given as a 0-based half-open range, and the bytes go to out.
	 * Errors are only logged, and nothing is reported back to the caller.
	 */
	public static void responseNewBRLReport(FileOutputStream out, EngineConfig engineConfig, JSONObject jsonOption, String folder, int startNum,
			int endNum, String userID, Log log) {

		BRLOption exportOption = createBRLOption(jsonOption);
		
		DocumentFileReader docPageFileReader = null;
		Document doc = null;
		
		try {
			
			docPageFileReader = new DocumentFileReader(folder);
			
			{
				
				doc = DocumentReaderToJSON.read(folder);

				// A null document skips the owner check and page loading, leaving doc null for the
				// conversion step.
				if(doc != null) {
					
			    	if((engineConfig.getEngineBaseProperties().isUseUserId() == true) && (!doc.getUserId().equals(userID)) ) {
				    	if (log != null) log.warning("Not Found User ID Report Connection !!");
				    	return;
				    }
			    	
					for(int i = startNum; i < endNum; ++i) {
						
						DocumentPage dp = docPageFileReader.readPage(i , true);
						doc.addPage(dp);
						
					}

					docPageFileReader.closeFileReader();

					if (log != null) log.info("BRL Export");
					
				}
				
				
			}
			
		} catch(FileNotFoundException e)	{
			if (log != null) log.error("BRL download client forced termination", e);
		} catch(NullPointerException e) {
			doc = null;
			if (log != null) log.error("BRL download client forced termination", e);
		} catch (IOException e) {
			doc = null;
			if (log != null) log.error("BRL download client forced termination", e);
		} catch (DataFormatException e) {
			doc = null;
			if (log != null) log.error("BRL download client forced termination", e);
		} catch (Exception e) {
			doc = null;
			if (log != null) log.error("BRL download client forced termination", e);
		} finally {
			if (docPageFileReader != null) docPageFileReader.closeFileReader();
		}
		
		try {
			
			List<byte[]> pageBrailleBytesList = DocumentParser.convertDocumentToBrailleBytes(doc, engineConfig, exportOption);
			
			for(byte[] brl : pageBrailleBytesList) {
				
				String brlStr = BrailleUtils.bytesToHexString(brl);
				if (log != null) {
					log.debug("**************************************************");
					log.debug(brlStr);
					log.debug("**************************************************");
				}
				VerifyUtils.verifyBrailleBytes(brl);
			}
			
			byte[] brailleBytes = LibCheckFillter.buildBrl(pageBrailleBytesList, doc, 1);
			out.write(brailleBytes);
			
		} catch (IOException e1) {
			if (log != null) log.error("ClipServerException :" + e1);
		} catch (ClipServerException e) {
			 if (log != null) log.error(messageBuilder(e) , e);
		} finally {
			doc = null;

		}

	}

	private static BRLOption createBRLOption(JSONObject jsonOption) {
		return new BRLOption();
	}
	
	/**
	 * Builds '(' plus the error's result id string plus ')', followed by the message for the
	 * exception from the ko_KR localization group, giving the form '(id)message'.
	 */
	private static String messageBuilder(ClipServerException cse){
    	XLocalization msgGroup = XLocalizationFactory.create("ko_KR");
		StringBuilder result = new StringBuilder();
		result.append("(").append(cse.getError().getResultIdString()).append(")")
			  .append(msgGroup.get(cse));
		return result.toString();
	}
	
}
