/*
 * Builds a braille (BRF) export of a range of report pages and writes it to an output stream. One
 * entry point serves an HTTP download and reuses pages already held in memory. The other writes to
 * a file stream and reads every page from the report folder. Both load the document, check the
 * user ID when that is configured, and add the requested pages. They then convert the document to
 * braille byte arrays, verify each one, build the BRF in a temporary file, copy it to the stream,
 * delete the temporary file and close the stream.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.braille.BrailleUtils;
import com.welnonor.clipreport.export.braille.DocumentParser;
import com.welnonor.clipreport.export.braille.LibCheckFillter;
import com.welnonor.clipreport.export.braille.verify.VerifyUtils;
import com.welnonor.clipreport.export.option.BRFOption;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.localization.XLocalization;
import com.welnonor.server.common.localization.XLocalizationFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

public class SaveExportToBRF {
	protected static void responseLocalBRFReport(HttpServletResponse response, JSONObject jsonData, String folder, String uid, EngineConfig config,
			OutputStream outputStream, ExportInfo exportInfo, String userID) throws IOException {
		
		Log log = config.getLogManager().getLog(uid);
		DocumentFileReader docPageFileReader = null;
		
		// This is null when no in-memory template exists for this uid; the else branch then reads
		// the whole document from the folder instead.
		DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);
		JSONObject jsonOption = (JSONObject) jsonData.get("option");

	    // The start number in the request is 1-based and the end number is inclusive, so they
	    // become a 0-based half-open range: startNum 1 and endNum 3 give indices 0, 1 and 2. Both
	    // values must be JSON integers (Long); a missing key fails on unboxing.
	    final int startNum = (int) ((long) (Long) jsonData.get("startNum") - 1);
		final int endNum = (int) ((long) (Long) jsonData.get("endNum") + 0);
		
		// Unboxing requires is_ie to be present as a JSON boolean.
		final boolean isIe = (boolean) jsonData.get("is_ie");
		String fileName = (String) jsonData.get("name");
		final String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		
		// base64 네임 디코딩
		byte[] fileByteName = Base64.decodeBase64(fileName);
		
		// Headers are set only when a servlet response is given, so the same code can write to a
		// bare stream.
		if (response != null) {
			if (isIe) {
				fileName  = new String(fileByteName, "UTF-8");
				fileName += ".brl";
				// This name is URL-style encoded, and any '+' in the result becomes %20.
				fileName  = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
			}
			else {
				fileName  = new String(fileByteName, "UTF-8");
				fileName += ".brl";
				// The UTF-8 bytes are reinterpreted in the configured download encoding, and CR/LF
				// are removed so the name stays on one header line.
				fileName = new String (fileName.getBytes("UTF-8"), fileDownLoadEnc).replaceAll("[\\r\\n]", "");
				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
			}
			
		}

		createBRFOption(jsonOption);
		
		Document doc = null;
		DocumentPage page ;
		
		try {
			
			docPageFileReader = new DocumentFileReader(folder);
			
			if(documentTemplete != null) {
				doc = documentTemplete.getDoc();
				
				// When user IDs are enforced, a mismatch closes the stream and returns without
				// writing anything; the finally block below still closes the page reader.
				if (config.getEngineBaseProperties().isUseUserId()) {
					if(!doc.getUserId().equals(userID)) {
						if(log != null) log.warning("Not Found User ID Report Connection !!");
						outputStream.close();
						return;
					}
				}
				
				for(int index = startNum; index < endNum; index++) {
					
					page = documentTemplete.getPageList(index);
					
					// Only pages missing from the in-memory template are read from disk, have
					// their text built and are added, so cached pages are not added twice.
					if(page == null) {
						page = docPageFileReader.readPage(index, true);
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
						doc.addPage(page);
					}
					
				}
			} else {
				doc = DocumentReaderToJSON.read(folder);
				
				if (config.getEngineBaseProperties().isUseUserId()) {
					if(!doc.getUserId().equals(userID)) {
						if(log != null) log.warning("Not Found User ID Report Connection !!");
						outputStream.close();
						return;
					}
				}
				
				// Without a template, every page in the range is read from disk and added in index
				// order.
				for(int index = startNum; index < endNum; index++) {
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());					
					doc.addPage(page);		
				}
			}
			
			if (config.getEngineBaseProperties().isLogWrite() && log != null)
				log.info("BRF Export"); 
		}
		catch(FileNotFoundException notFoundException) {
			// Code 1 marks a missing page or document file, and code 2 marks any other load
			// failure.
			if(config.getEngineBaseProperties().isLogWrite() && log != null)
				log.error("BRF download client forced termination", notFoundException);
			if (exportInfo != null)
				exportInfo.setErrorCode(1);
		}
		catch(Exception e) {
			doc = null;
			page = null;
			outputStream = null;
			if (config.getEngineBaseProperties().isLogWrite() && log != null)
				log.error("BRF download client forced termination", e);
			if (exportInfo != null)
				exportInfo.setErrorCode(2); // 에러 종료
		}
		finally {
			// The page reader is closed on every path, including the early user-ID return; a close
			// error is only logged.
			if (docPageFileReader != null) {
				try {
					docPageFileReader.close();
				} catch (Exception closeException) {
					if (log != null) log.error("BRF page reader close failed", closeException);
				}
			}
		}
		File tmpFile = null;
		FileInputStream fis = null;	
		try
		{
			try {
				
				// Each byte array in the list is logged as hex at debug level and then verified
				// before the BRF file is built.
				List<byte[]> bytesList = DocumentParser.convertDocumentToBrailleBytes(doc);
				
				for (byte[] pageBytes : bytesList)
				{
					String hexString = BrailleUtils.bytesToHexString(pageBytes);
					if(log != null) {
						log.debug("**************************************************");
						log.debug(hexString);
						log.debug("**************************************************");		
					}
					VerifyUtils.verifyBrailleBytes(pageBytes);
				}
				
				// buildBrf writes to a file path, so the result goes through a temporary file and
				// is then copied into memory for the stream.
				tmpFile = File.createTempFile("brf", ".brf");
				String tempFilePath = tmpFile.getPath();
				LibCheckFillter.buildBrf(bytesList, tempFilePath);
				
				// The buffer is sized from the file length after buildBrf has finished writing.
				byte[] bytesArray = new byte[(int) tmpFile.length()];
				 
				fis = new FileInputStream(tmpFile);
				fis.read(bytesArray); //read file into bytes[]
				outputStream.write(bytesArray);

			} catch(Exception e) {
				// Conversion and output failures are recorded as code 2, the same as a failed
				// load.
				if (exportInfo != null)
					exportInfo.setErrorCode(2);
				// ClipServerException gets its result ID and a localized message; other exceptions
				// are logged by their string form only.
				if(e instanceof ClipServerException) {
					log.error(messageBuilder((ClipServerException) e), e);
				} else {
					log.error("ClipServerException :" + e);
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			// The input stream is closed before the delete so the temporary file is no longer held
			// open.
			if(fis != null) {
				fis.close();
			}
			if(tmpFile != null) {
				tmpFile.delete();
			}
			// The caller's stream is closed here unless a failed load has already cleared it.
			if(outputStream != null) {
				outputStream.close();
			}
		}
		
		doc = null;
		page = null;
	}
	
	/**
	 * This variant always reads from the folder and takes a range that is already 0-based and
	 * end-exclusive.
	 */
	public static void responseNewBRFReport(FileOutputStream outputStream, EngineConfig config, JSONObject jsonOption, String folder, final int startNum, final int endNum, String userID, Log log) {
		DocumentFileReader docPageFileReader = null;

		createBRFOption(jsonOption);
		
		Document doc = null;
		DocumentPage page ;
		
		try {
			
			docPageFileReader = new DocumentFileReader(folder);
			doc = DocumentReaderToJSON.read(folder);
			
			// On a user-ID mismatch the file stream is closed and nothing is written; the finally
			// block closes the reader.
			if (config.getEngineBaseProperties().isUseUserId()) {
				if(!doc.getUserId().equals(userID)) {
					if(log != null) log.warning("Not Found User ID Report Connection !!");
					outputStream.close();
					return;
				}
			}
			
			for(int index = startNum; index < endNum; index++) {
				page = docPageFileReader.readPage(index, true);
				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());					
				doc.addPage(page);		
			}
			
			if (log != null)
				log.info("BRF Export"); 
		}
		catch(FileNotFoundException notFoundException) {
			if (log != null)
				log.error("BRF download client forced termination", notFoundException);
			// Load failures are rethrown unchecked, so the caller sees the failure instead of an
			// error code.
			throw new RuntimeException(notFoundException);
		}
		catch(Exception e) {
			doc = null;
			page = null;
			if (log != null)
				log.error("BRF download client forced termination", e);
			// Any other load failure is also rethrown unchecked after the document is cleared.
			throw new RuntimeException(e);
		}
		finally {
			if (docPageFileReader != null) {
				try {
					docPageFileReader.close();
				} catch (Exception closeException) {
					if (log != null) log.error("BRF page reader close failed", closeException);
				}
			}
		}
		File tmpFile = null;
		FileInputStream fis = null;	
		try
		{
			try {
				
				List<byte[]> bytesList = DocumentParser.convertDocumentToBrailleBytes(doc);

				
				for (byte[] pageBytes : bytesList)
				{
					String hexString = BrailleUtils.bytesToHexString(pageBytes);
					if(log != null) {
						log.debug("**************************************************");
						log.debug(hexString);
						log.debug("**************************************************");		
					}
					VerifyUtils.verifyBrailleBytes(pageBytes);
				}
				
				tmpFile = File.createTempFile("brf", ".brf");
				String tempFilePath = tmpFile.getPath();
				LibCheckFillter.buildBrf(bytesList, tempFilePath);
				
				byte[] bytesArray = new byte[(int) tmpFile.length()];
				 
				fis = new FileInputStream(tmpFile);
				fis.read(bytesArray); //read file into bytes[]
				outputStream.write(bytesArray);
			} catch(Exception e) {
				// With no log available, the stack trace goes to standard error.
				if(log == null) {
					e.printStackTrace();
				} else if(e instanceof ClipServerException) {
					log.error(messageBuilder((ClipServerException) e), e);
				} else {
					log.error("ClipServerException :" + e);
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			if(fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(tmpFile != null) {
				tmpFile.delete();
			}
			// The stream is closed on every path once the output attempt ends.
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		
		doc = null;
		page = null;
	}
	
	private static BRFOption createBRFOption(JSONObject jsonOption) {
		return new BRFOption();
	}
	
	/**
	 * The message is the error's result ID in parentheses, followed by its text localized for
	 * ko_KR.
	 */
	private static String messageBuilder(ClipServerException e) {
		XLocalization msgGroup = XLocalizationFactory.create("ko_KR");
		
		return "(" + e.getError().getResultIdString() + ")" + msgGroup.get(e);
	}
}
