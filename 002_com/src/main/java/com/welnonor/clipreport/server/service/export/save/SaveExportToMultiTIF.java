/*
 * Writes a range of report pages as one multi-page TIF image to an output stream, either as a
 * servlet download or into a file. Both methods build a TIFOption from a JSON option object and
 * check the document's user ID when the engine requires it. They then drive EngineForTIFString
 * through startDocument, one exportPage per page index, and endDocument. The first method takes
 * pages from a document template held in memory when one exists and reads any others from the file
 * at pagePath; the second always reads from the file. The first reports failures through
 * ExportInfo error codes, while the second logs and rethrows.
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
import com.welnonor.clipreport.export.engine.image.EngineForTIFString;
import com.welnonor.clipreport.export.option.TIFOption;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONObject;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

public class SaveExportToMultiTIF {

	/**
	 * The is_ie, startNum, endNum, option and name keys must be present in jsonObject, since
	 * unboxing a missing value throws before any header is set.
	 */
	protected static void responseLocalTIFReport(HttpServletResponse response,  
			JSONObject jsonObject, 
			String pagePath,
			String docKey, 
			EngineConfig ec,
			OutputStream os, 
			ExportInfo exportInfo,
			String userID) throws IOException {
		boolean is_ie = (Boolean) jsonObject.get("is_ie");
		DocumentTemplete dt = (DocumentTemplete) ec.getBigDataManager()
				.getMemoryDoc(docKey);
		String temp_doc_path = "";
		// With temp storage on, the folder is chosen by the last four characters of docKey, so
		// "abc12345" gives "2345"; a key shorter than four characters throws
		// StringIndexOutOfBoundsException.
		if (ec.getEngineBaseProperties().isTempStorage()) {
			temp_doc_path = ec.getEngineBaseProperties().getReportFolderPath(
					docKey.substring(docKey.length() - 4));
		} else {
			temp_doc_path = ec.getEngineBaseProperties().getReportFolderPath();
		}
		String fileName = "";

		// startNum is 1-based; convert to a 0-based page index
		int startNum = (int) ((Long) jsonObject.get("startNum") - 1);
		// endNum stays as given and serves as the exclusive loop bound, so startNum 1 and endNum 3
		// give indexes 0, 1 and 2, which are pages 1 to 3.
		int endNum = (int) ((Long) jsonObject.get("endNum") + 0);

		JSONObject jsonOption = (JSONObject) jsonObject.get("option");
		boolean rotate90 = (Boolean) jsonOption.get("rotate90");
		long dpiX = (Long) jsonOption.get("dpiX");
		long dpiY = (Long) jsonOption.get("dpiY");
		boolean blackWhite = (Boolean) jsonOption.get("blackWhite");
		
		// gray is the only optional option key and defaults to false when absent.
		boolean gray = false;
		Object objGray = jsonOption.get("gray");
		if(objGray!=null){
			gray = (Boolean) objGray;
		}
		
		TIFOption option = new TIFOption();
		option.setRotate90(rotate90);
		option.setDpiX((int) dpiX);
		option.setDpiY((int) dpiY);
		option.setBlackWhite(blackWhite);
		// Multi-page is always on, so every exported page goes into a single TIF.
		option.setMultiPage(true);
		option.setGray(gray);

		fileName = (String) jsonObject.get("name");
		/**
		 * UTF-8로 되돌림 사용자가 지정한 인코딩값으로 encoding
		 */
		String fileDownLoadEnc = ec.getEngineBaseProperties()
				.getFileDownLoadEnc();
		// The name arrives Base64-encoded; both branches read the decoded bytes as UTF-8 and
		// append ".tif".
		byte[] fileByteName = Base64.decodeBase64(fileName);
		// With no response, no header is set and only the image is written to os.
		if (response != null) {
			if (is_ie) {
				fileName = new String(fileByteName, "UTF-8");
				fileName += ".tif";
				// Any '+' in the encoded name becomes %20.
				fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll(
						"\\+", "%20");

				response.setHeader("Content-Disposition",
						"attachment; filename=\"" + fileName + "\";");
			} else {
				fileName = new String(fileByteName, "UTF-8");
				fileName += ".tif";
				// The UTF-8 bytes are reinterpreted as characters of the configured download
				// encoding, so the header carries those bytes for the browser to decode.
				fileName = new String(fileName.getBytes("UTF-8"),
						fileDownLoadEnc);
				// keep the client-supplied name from breaking out of the header value
				fileName = fileName.replaceAll("[\\r\\n\"]", "");

				response.setHeader("Content-Disposition",
						"attachment; filename=\"" + fileName + "\"");
			}
		}

		EngineForTIFString export = new EngineForTIFString(os);
		export.setEngineConfig(ec);
		export.setOption(option);

		try {
			Log log = ec.getLogManager().getLog(docKey);
			// On a user ID mismatch, os is closed and the method returns without writing the image
			// or setting an error code, though headers may already be set. A null user ID on the
			// document throws here and ends in error code 2.
			if (dt != null) {
				Document doc = dt.getDoc();
				if (ec.getEngineBaseProperties().isUseUserId()) {
					if (!doc.getUserId().equals(userID)) {
						if (log != null) {
							log.warning("Not Found User ID Report Connection !!");
						}
						os.close();
						return;
					}

				}
				export.startDocument(doc);
				DocumentFileReader docPageFileReader = new DocumentFileReader(
						pagePath);
				try {
					for (int index = startNum; index < endNum; index++) {
						// A null page is not held in memory, so it is read from the file and its
						// text rebuilt with the document's style manager before export.
						DocumentPage page = dt.getPageList(index);
						if (page == null) {
							page = docPageFileReader.readPage(index, true);
							PageTextBuilder.update(page, doc.getStyleManager(), ec,
									doc.getUseMultiLanguage());
						}
						// The index passed to the engine is 0-based.
						export.exportPage(page, index);
					}
					// endDocument runs only after every page has been exported; the reader is
					// closed in finally even when a page fails.
					export.endDocument(doc);
				} finally {
					docPageFileReader.close();
				}
			} else {
				// Without an in-memory template, the document is read as JSON from pagePath and
				// every page comes from the file.
				Document doc = DocumentReaderToJSON.read(pagePath);
				if (ec.getEngineBaseProperties().isUseUserId()) {
					if (!doc.getUserId().equals(userID)) {
						if (log != null) {
							log.warning("Not Found User ID Report Connection !!");
						}
						os.close();
						return;
					}

				}

				export.startDocument(doc);
				DocumentFileReader docPageFileReader = new DocumentFileReader(
						pagePath);
				try {
					for (int index = startNum; index < endNum; index++) {
						DocumentPage page = docPageFileReader.readPage(index, true);
						PageTextBuilder.update(page, doc.getStyleManager(), ec,
								doc.getUseMultiLanguage());
						export.exportPage(page, index);
					}
					export.endDocument(doc);
				} finally {
					docPageFileReader.close();
				}

			}
			if (ec.getEngineBaseProperties().isLogWrite()) {
				log = ec.getLogManager().getLog(docKey);
				if (log != null) {
					log.info("Multi TIF Export");
				}
			}
			dt = null;
			export = null;
			os.close();
		} catch (FileNotFoundException e) {
			if (ec.getEngineBaseProperties().isLogWrite()) {
				Log log = ec.getLogManager().getLog(docKey);
				if (log != null) {
					log.error("Multi TIF download client forced termination", e);
				}
			}

			if (exportInfo != null) {
				exportInfo.setErrorCode(1);
			}
		} catch (Exception e) {
			dt = null;
			export = null;
			os = null;

			if (ec.getEngineBaseProperties().isLogWrite()) {
				Log log = ec.getLogManager().getLog(docKey);
				if (log != null) {
					log.error("Multi TIF download client forced termination", e);
				}
			}

			if (exportInfo != null) {
				exportInfo.setErrorCode(2);
			}
		}

	}

	/**
	 * startNum and endNum are taken as a 0-based start and an exclusive end with no conversion,
	 * and no response headers are involved.
	 */
	public static void responseNewTIFReport(FileOutputStream os, 
			EngineConfig ec,
			JSONObject jsonOption, 
			String pagePath, 
			int startNum,
			int endNum, 
			String fileName,
			String userID, Log log) throws FileNotFoundException {

		boolean rotate90 = (Boolean) jsonOption.get("rotate90");
		long dpiX = (Long) jsonOption.get("dpiX");
		long dpiY = (Long) jsonOption.get("dpiY");
		boolean blackWhite = (Boolean) jsonOption.get("blackWhite");
		
		boolean gray = false;
		Object objGray = jsonOption.get("gray");
		if(objGray!=null){
			gray = (Boolean) objGray;
		}
		
		TIFOption option = new TIFOption();
		option.setRotate90(rotate90);
		option.setDpiX((int) dpiX);
		option.setDpiY((int) dpiY);
		option.setBlackWhite(blackWhite);
		option.setMultiPage(true);
		option.setGray(gray);

		EngineForTIFString export = new EngineForTIFString(os);
		export.setEngineConfig(ec);
		export.setOption(option);
		try {
			Document doc = DocumentReaderToJSON.read(pagePath);
			if (ec.getEngineBaseProperties().isUseUserId()) {
				// A mismatch closes the file and returns normally, so the caller sees no error.
				if (!doc.getUserId().equals(userID)) {
					if (log != null) {
						log.warning("Not Found User ID Report Connection !!");
					}
					os.close();
					return;
				}
			}
			export.startDocument(doc);
			DocumentFileReader docPageFileReader = new DocumentFileReader(
					pagePath);
			try {
				for (int index = startNum; index < endNum; index++) {
					DocumentPage page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), ec,
							doc.getUseMultiLanguage());
					export.exportPage(page, index);
				}

				export.endDocument(doc);
			} finally {
				docPageFileReader.close();
			}
			// Logs whenever a log is given, without the isLogWrite check the first method uses.
			if (log != null) {
				log.info("Multi TIF Export");
			}
			doc = null;
			export = null;
			os.close();
		} catch (FileNotFoundException e) {

			if (log != null) {
				log.error("Multi TIF download client forced termination", e);
			}
			// FileNotFoundException is rethrown as is, while other exceptions are wrapped in
			// RuntimeException, so the declared throws clause covers only the former.
			throw e;
		} catch (Exception e) {
			Document doc = null;
			export = null;
			if (log != null) {
				log.error("Multi TIF download client forced termination", e);
			}
			throw new RuntimeException(e);
		}

	}
}
