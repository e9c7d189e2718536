/*
 * Renders a range of report pages to PNG and writes them to an output stream, either as one image
 * or, for several pages, as a zip with one image per page. Both entry points turn the JSON option
 * object into a PNGOption and load the Document. They check the document's user ID when the engine
 * requires it, then drive EngineForPNGString through startDocument, exportPage and endDocument. In
 * the zip path each page is rendered to a temporary file, copied into the archive by
 * createZipFile, and deleted before a fresh engine starts the next page. responseLocalPNGReport
 * sets the download header and records failures as ExportInfo error codes, while
 * responseNewPNGReport logs and rethrows them.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.export.engine.image.EngineForPNGString;
import com.welnonor.clipreport.export.option.PNGOption;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.utils.CommonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.UUID;
import java.util.zip.DataFormatException;

import javax.servlet.http.HttpServletResponse;

/**
 * Holds only static methods, so it keeps no state between calls.
 */
public class SaveExportToPNG {
	/**
	 * jsonData carries a 1-based startNum and an inclusive endNum, which become a 0-based
	 * half-open index range. Failures are not rethrown: a FileNotFoundException sets error code 1,
	 * and any other caught exception sets error code 2.
	 */
	protected static void responseLocalPNGReport(HttpServletResponse response,
			JSONObject jsonData, String folder, String reportKey,
			EngineConfig config, OutputStream outputStream,
			ExportInfo exportInfo, String userID) throws IOException {
		Log log;
		Document doc;
		DocumentPage page;
		boolean is_ie = (boolean) jsonData.get("is_ie");
		// A null here means the report is not held in memory, so the document and all its pages
		// are later read from the folder instead.
		DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);
		String reportPath = "";
		// With temporary storage the folder is chosen from the last four characters of reportKey,
		// so the key must be at least four characters long or substring throws.
		if (config.getEngineBaseProperties().isTempStorage()) {
			reportPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
		} else {
			reportPath = config.getEngineBaseProperties().getReportFolderPath();
		}
		String fileName = "";
		// For example startNum 3 and endNum 5 become 2 and 5, giving indexes 2, 3 and 4, which is
		// three pages and therefore the zip path.
		int startNum = (int) ((long) jsonData.get("startNum") - 1L);
		int endNum = (int) ((long) jsonData.get("endNum") + 0L);
		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		boolean rotate90 = (boolean) jsonOption.get("rotate90");
		long dpiX = (long) jsonOption.get("dpiX");
		long dpiY = (long) jsonOption.get("dpiY");
		long quality = (long) jsonOption.get("quality");
		PNGOption option = new PNGOption();
		option.setRotate90(rotate90);
		option.setDpiX((int) dpiX);
		option.setDpiY((int) dpiY);
		option.setQuality((int) quality);
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		// Exactly one page and a non-null stream give a single PNG; every other case falls to the
		// zip branch.
		if (endNum - startNum == 1 && outputStream != null) {
			fileName = (String) jsonData.get("name");
			// The name arrives Base64-encoded and is decoded as UTF-8 bytes below.
			byte[] fileByteName = Base64.decodeBase64(fileName);
			if (response != null) {
				// For IE the name goes through SaveExportUtil.getFileNameUTF8, and any '+' in the
				// result is turned into %20.
				if (is_ie) {
					fileName = new String(fileByteName, "UTF-8");
					fileName = fileName + ".png";
					fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
					// Removing CR and LF keeps the name from breaking the header line.
					fileName = fileName.replaceAll("[\\r\\n]", "");
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
				} else {
					fileName = new String(fileByteName, "UTF-8");
					fileName = fileName + ".png";
					// The UTF-8 bytes are reread in the configured download charset, so the header
					// value carries the name's raw bytes in that charset.
					fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
					fileName = fileName.replaceAll("[\\r\\n]", "");
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
				}
			}
			// In this branch the engine writes straight into the caller's stream, so no temporary
			// file is involved.
			EngineForPNGString export = new EngineForPNGString(outputStream);
            export.setEngineConfigAndReportKey(config, reportKey);
			export.setOption(option);
			try {
				log = config.getLogManager().getLog(reportKey);
				if(documentTemplete != null){
					doc = documentTemplete.getDoc();
					// When user IDs are enforced and they differ, the stream is closed and nothing
					// is written, and no error code is set.
					if ((config.getEngineBaseProperties().isUseUserId()) && (doc.getUserId().equals(userID) == false)) {
						 if (log != null) {
	                         log.warning("Not Found User ID Report Connection !!");
	                     }
	                     outputStream.close();
	                     return;
					}	
					export.startDocument(doc);
					DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
					try {
					for(int index = startNum; index < endNum; index++){
						// A page missing from the in-memory template is read from the folder's
						// page files.
						page = documentTemplete.getPageList(index);
						if(page == null){
							page = docPageFileReader.readPage(index, true);
						}
						export.exportPage(page, index);
					}
					export.endDocument(doc);
					} finally {
						docPageFileReader.closeFileReader();
					}
				}else{
					doc = DocumentReaderToJSON.read(folder);
					if ((config.getEngineBaseProperties().isUseUserId()) && (doc.getUserId().equals(userID) == false)) {
						 if (log != null) {
	                            log.warning("Not Found User ID Report Connection !!");
	                     }
	                    outputStream.close();
	                    return;
					}
					export.startDocument(doc);
					DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
					try {
					for(int index = startNum; index < endNum; index++){
						page = docPageFileReader.readPage(index, true);
						export.exportPage(page, index);
					}
					export.endDocument(doc);
					} finally {
						docPageFileReader.closeFileReader();
					}
				}
				
				if (config.getEngineBaseProperties().isLogWrite()) {
					log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.info("Png Export");
					}
				}
				doc = null;
				page = null;
				outputStream.close();
			}
			catch (FileNotFoundException e) {
				if (config.getEngineBaseProperties().isLogWrite()) {
					log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("png download client forced termination", e);
					}
				}
				if (exportInfo != null) {
					exportInfo.setErrorCode(1);
				}
			}
			catch (NullPointerException e) {
				doc = null;
				page = null;
				outputStream = null;
				if (config.getEngineBaseProperties().isLogWrite()) {
					log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("png download client forced termination", e);
					}
				}
				if (exportInfo != null) {
					exportInfo.setErrorCode(2);
				}
			} catch (DataFormatException e) {
				doc = null;
				page = null;
				outputStream = null;
				if (config.getEngineBaseProperties().isLogWrite()) {
					log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("png download client forced termination", e);
					}
				}
				if (exportInfo != null) {
					exportInfo.setErrorCode(2);
				}
				
			} catch (Exception e) {
				doc = null;
				page = null;
				outputStream = null;
				if (config.getEngineBaseProperties().isLogWrite()) {
					log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("png download client forced termination", e);
					}
				}
				if (exportInfo != null) {
					exportInfo.setErrorCode(2);
				}
				
			}
		}else{
			fileName = (String) jsonData.get("name");
			byte[] fileByteName = Base64.decodeBase64(fileName);
			// The name is decoded once here and serves both the header and, below, the zip entry
			// names.
			fileName = new String(fileByteName, "UTF-8");
			String zipFileName = fileName;
			if (response != null) {
				if (is_ie) {
					fileName = fileName + ".zip";
					fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
					fileName = fileName.replaceAll("[\\r\\n]", "");
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
				} else {
					fileName = fileName + ".zip";
					fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
					fileName = fileName.replaceAll("[\\r\\n]", "");
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
				}
			}
			// Only the entry-name base is URL-decoded; the header name above is not.
			zipFileName = URLDecoder.decode(zipFileName, "UTF-8");
			// The temp file prefix is joined without a separator, giving names like
			// "<reportPath>/<reportKey><random>report3.png".
			String saveDocPath = reportPath + File.separator + reportKey + UUID.randomUUID(); 
			ZipArchiveOutputStream zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));
			// Entry names inside the archive are written in EUC-KR.
			zipOutPut.setEncoding("EUC-KR");
			File tempFile = null;
			// The first temp file carries the 1-based number of the first page, for example
			// report1.png when the range starts at index 0.
			tempFile = CommonUtils.newFile(saveDocPath + "report" + (startNum + 1) + ".png");
			FileOutputStream pngOutput = new FileOutputStream(tempFile);
			EngineForPNGString export = new EngineForPNGString(pngOutput);
            export.setEngineConfigAndReportKey(config, reportKey);
			export.setOption(option);
			
			doc = null;
			page = null;
			try {
				log = config.getLogManager().getLog(reportKey);
				if (documentTemplete != null) {
					doc = documentTemplete.getDoc();
				} else {
					doc = DocumentReaderToJSON.read(folder);
				}
				// A missing document sets error code 2 and returns; the finally block still closes
				// both streams and deletes the temp file.
				if (doc == null) {
					if (exportInfo != null) {
						exportInfo.setErrorCode(2);
					}
					return;
				}
				// A user ID mismatch closes both streams and leaves no error code.
				if ((config.getEngineBaseProperties().isUseUserId()) && (doc.getUserId().equals(userID) == false)) {
					 if (log != null) {
						 log.warning("Not Found User ID Report Connection !!");
					 }
					zipOutPut.close();
					pngOutput.close();
					return;
				}
				export.startDocument(doc);
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {
				// After each export, page is reset to null so the next index is looked up again in
				// the template and, failing that, in the files.
				for (int index = startNum; index < endNum; index++) {
					if (documentTemplete != null) {
						page = documentTemplete.getPageList(index);
					}
					if (page == null) {
						page = docPageFileReader.readPage(index, true);
					}
					export.exportPage(page, index);
					page = null;
					// For every page but the last, the current image is finished and its file
					// closed before zipping. The file is then stored as name plus the 1-based page
					// number and deleted, and a new file and a new engine are opened for the next
					// page. Take the range 2 to 5: indexes 2 and 3 produce entries name3.png and
					// name4.png here, and index 4 is zipped after the loop.
					if (index != endNum - 1) {
						export.endDocument(doc);
						pngOutput.close();
						createZipFile(tempFile, zipOutPut, zipFileName + (index + 1));
						CommonUtils.deleteFile(tempFile);
						tempFile = new File(saveDocPath + "report" + (index + 2) + ".png");
						pngOutput = new FileOutputStream(tempFile);
						export = new EngineForPNGString(pngOutput);
			            export.setEngineConfigAndReportKey(config, reportKey);
						export.setOption(option);
						export.startDocument(doc);
					}
				}
				} finally {
					docPageFileReader.closeFileReader();
				}
				// The last image is finished outside the loop; its entry number endNum equals the
				// last index plus one.
				export.endDocument(doc);
				pngOutput.close();
				createZipFile(tempFile, zipOutPut, zipFileName + endNum);
				CommonUtils.deleteFile(tempFile);
				zipOutPut.close();
				if (config.getEngineBaseProperties().isLogWrite()) {
					log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.info("Png Export");
					}
				}
			}
			catch (FileNotFoundException e) {
				if (config.getEngineBaseProperties().isLogWrite()) {
					log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("png download client forced termination", e);
					}
				}
				if (exportInfo != null) {
					exportInfo.setErrorCode(1);
				}
			}
			catch (NullPointerException e) {
				doc = null;
				page = null;
				outputStream = null;
				ServiceLogger.getInstance().error(e);
				if (config.getEngineBaseProperties().isLogWrite()) {
					log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("png download client forced termination", e);
					}
				}
				if (exportInfo != null) {
					exportInfo.setErrorCode(2);
				}
			} catch (DataFormatException e) {
				doc = null;
				page = null;
				outputStream = null;
				ServiceLogger.getInstance().error(e);
				if (config.getEngineBaseProperties().isLogWrite()) {
					log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("png download client forced termination", e);
					}
				}
				if (exportInfo != null) {
					exportInfo.setErrorCode(2);
				}
				
			} catch (Exception e) {
				doc = null;
				page = null;
				outputStream = null;
				ServiceLogger.getInstance().error(e);
				if (config.getEngineBaseProperties().isLogWrite()) {
					log = config.getLogManager().getLog(reportKey);
					if (log != null) {
						log.error("png download client forced termination", e);
					}
				}
				if (exportInfo != null) {
					exportInfo.setErrorCode(2);
				}
				
			} finally {
				// These run on every exit, including early returns. They close the streams again
				// and delete whichever temp file is current, so none is left behind after a
				// failure.
				CommonUtils.closeObj(pngOutput);
				CommonUtils.closeObj(zipOutPut);
				CommonUtils.deleteFile(tempFile);
			}
		}
	}
	
	
	/**
	 * Copies the finished temp file into one new entry named zipFileName plus ".png", reading 2048
	 * bytes at a time. The caller must close the PNG stream first so the file is complete. The
	 * input is always closed, but the entry is closed only after a full copy.
	 */
	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String zipFileName) throws IOException{
		BufferedInputStream origin = null;
		int BUFFER = 2048;
		byte data[] = new byte[BUFFER];
		FileInputStream fi2 = new FileInputStream(tempFile);
		origin = new BufferedInputStream(fi2, BUFFER);
		try {
		ZipArchiveEntry entry = new ZipArchiveEntry(zipFileName + ".png");
		zipOutPut.putArchiveEntry(entry);
		int count;
		while ((count = origin.read(data, 0, BUFFER)) != -1) {
			zipOutPut.write(data, 0, count);
		}
		} finally {
		origin.close();			
		}
		zipOutPut.closeArchiveEntry();
		
	}
	
	/**
	 * Here startNum and endNum are used directly as a 0-based half-open range. The document always
	 * comes from the folder, with no in-memory template. FileNotFoundException and
	 * NullPointerException are rethrown as they are, and other caught exceptions are wrapped in
	 * RuntimeException. No response header is set, and fileName is only used for zip entry names.
	 */
	public static void responseNewPNGReport(FileOutputStream outputStream, EngineConfig config, JSONObject jsonOption,
			String folder, int startNum, int endNum, String fileName, String userID, Log log) throws FileNotFoundException {
		boolean rotate90 = (boolean) jsonOption.get("rotate90");
		long dpiX = (long) jsonOption.get("dpiX");
		long dpiY = (long) jsonOption.get("dpiY");
		long quality = (long) jsonOption.get("quality");
		PNGOption option = new PNGOption();
		option.setRotate90(rotate90);
		option.setDpiX((int) dpiX);
		option.setDpiY((int) dpiY);
		option.setQuality((int) quality);
		// One page and a non-null stream give a single PNG written directly to outputStream.
		if (endNum - startNum == 1 && outputStream != null) {
			EngineForPNGString export = new EngineForPNGString(outputStream);
			export.setEngineConfig(config);
			export.setOption(option);
			try {
				Document doc = DocumentReaderToJSON.read(folder);
				// On a user ID mismatch the stream is closed and the method returns without
				// throwing.
				if ((config.getEngineBaseProperties().isUseUserId()) && (doc.getUserId().equals(userID) == false)) {
					 if (log != null) {
						 log.warning("Not Found User ID Report Connection !!");
					 }
					outputStream.close();
					return;
				}
				export.startDocument(doc);
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {
				for(int index = startNum; index < endNum; index++){
					DocumentPage page = docPageFileReader.readPage(index, true);
					export.exportPage(page, index);
				}
				export.endDocument(doc);
				} finally {
					docPageFileReader.closeFileReader();
				}
				if (log != null) {
					log.info("PNG Export");
				}
				doc = null;
				DocumentPage page = null;
				outputStream.close();
			} catch (FileNotFoundException e) {
				if (log != null) {
					log.error("png download client forced termination", e);
				}
				throw e;
			} catch (NullPointerException e) {
				Document doc = null;
				DocumentPage page = null;
				if (log != null) {
					log.error("png download client forced termination", e);
				}
				throw e;
			} catch (IOException e) {
				//java.io.IOException 이하에러처리
				Document doc = null;
				DocumentPage page = null;
				if (log != null) {
					log.error("png download client forced termination", e);
				}
				throw new RuntimeException(e);
			} catch (DataFormatException e) {
				Document doc = null;
				DocumentPage page = null;
				if (log != null) {
					log.error("png download client forced termination", e);
				}
				throw new RuntimeException(e);
			} catch (Exception e) {
				Document doc = null;
				DocumentPage page = null;
				if (log != null) {
					log.error("png download client forced termination", e);
				}
				throw new RuntimeException(e);
			} finally {
				// The stream is closed on every exit, including after a failure.
				CommonUtils.closeObj(outputStream);
			}
		} else {
			// The zip path follows the same page-splitting order as in responseLocalPNGReport, but
			// it uses the folder as the temp file prefix.
			ZipArchiveOutputStream zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));
			zipOutPut.setEncoding("EUC-KR");
			File tempFile = null;

			// Temp file names are appended directly to the folder string, so any separator has to
			// come from folder itself.
			tempFile = CommonUtils.newFile(folder + "report" + (startNum + 1) + ".png");
			FileOutputStream pngOutput = new FileOutputStream(tempFile);
			EngineForPNGString export = new EngineForPNGString(pngOutput);
			export.setEngineConfig(config);
			export.setOption(option);

			Document doc = null;
			DocumentPage page = null;

			// The name is Base64-decoded as UTF-8 and then URL-decoded; if UTF-8 were unsupported,
			// the error is logged and the name is left as it was.
			byte[] byteFileName = Base64.decodeBase64(fileName);
			try {
				fileName = new String(byteFileName, "UTF-8");
				fileName = URLDecoder.decode(fileName, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				if (log != null) {
					log.error("PNG Zip FileName UnsupportedEncodingException", e);
				}
			}
			try {
				doc = DocumentReaderToJSON.read(folder);
				// A null document returns quietly; the finally block still closes both streams and
				// removes the temp file.
				if (doc == null)
					return;
				if ((config.getEngineBaseProperties().isUseUserId()) && (doc.getUserId().equals(userID) == false)) {
					 if (log != null) {
						 log.warning("Not Found User ID Report Connection !!");
					 }
					zipOutPut.close();
					pngOutput.close();
					return;
				}
				export.startDocument(doc);
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {
				for (int index = startNum; index < endNum; index++) {
					// page is null on every pass, so each page is read from the folder's files.
					if (page == null) {
						page = docPageFileReader.readPage(index, true);
					}
					export.exportPage(page, index);
					page = null;
					if (index != endNum - 1) {
						export.endDocument(doc);
						pngOutput.close();
						// Each page except the last is zipped as the decoded name plus index+1
						// before a new engine starts the next page.
						createZipFile(tempFile, zipOutPut, fileName + (index + 1));
						CommonUtils.deleteFile(tempFile);
						tempFile = new File(folder + "report" + (index + 2) + ".png");
						pngOutput = new FileOutputStream(tempFile);
						export = new EngineForPNGString(pngOutput);
						export.setEngineConfig(config);
						export.setOption(option);
						export.startDocument(doc);
					}
				}
				} finally {
					docPageFileReader.closeFileReader();
				}
				export.endDocument(doc);
				pngOutput.close();
				createZipFile(tempFile, zipOutPut, fileName + endNum);
				CommonUtils.deleteFile(tempFile);
				zipOutPut.close();
				if (log != null) {
					log.info("Png Export");
				}
			} catch (FileNotFoundException e) {
				if (log != null) {
					log.error("png download client forced termination", e);
				}
				throw e;
			} catch (NullPointerException e) {
				doc = null;
				page = null;
				outputStream = null;
				ServiceLogger.getInstance().error(e);
				if (log != null) {
					log.error("png download client forced termination", e);
				}
				throw e;
			} catch (IOException e) {
				// java.io.IOException 이하에러처리
				doc = null;
				page = null;
				outputStream = null;
				ServiceLogger.getInstance().error(e);
				if (log != null) {
					log.error("png download client forced termination", e);
				}
				throw new RuntimeException(e);

			} catch (DataFormatException e) {
				doc = null;
				page = null;
				outputStream = null;
				ServiceLogger.getInstance().error(e);
				if (log != null) {
					log.error("png download client forced termination", e);
				}
				throw new RuntimeException(e);
			} catch (Exception e) {
				doc = null;
				page = null;
				outputStream = null;
				ServiceLogger.getInstance().error(e);
				if (log != null) {
					log.error("png download client forced termination", e);
				}
				throw new RuntimeException(e);
			} finally {
				// Cleanup runs on success, on early return and before any exception leaves the
				// method.
				CommonUtils.closeObj(pngOutput);
				CommonUtils.closeObj(zipOutPut);
				CommonUtils.deleteFile(tempFile);
			}
		}
	}

}
