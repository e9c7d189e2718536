/*
 * Renders a range of report pages as TIFF output. Both entry points build one TIFOption from the
 * JSON options and then branch on the page count. A range of exactly one page streams a single
 * TIFF straight to the caller's stream. Any other range writes each page to its own temporary TIF
 * file, copies it into a zip entry through createZipFile and deletes it. responseLocalTIFReport
 * also sets download headers, can use pages held in memory and reports failures through ExportInfo
 * codes, while responseNewTIFReport reads everything from the report folder and rethrows failures.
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

import javax.servlet.http.HttpServletResponse;

public class SaveExportToTIF {

	/**
	 * Reads the page range, Base64 file name, IE flag and TIF options from jsonData and writes the
	 * pages to outputStream. The document comes from the in-memory template stored under reportKey
	 * when there is one, and otherwise from the JSON files in folder. Handled failures do not
	 * propagate: FileNotFoundException leaves error code 1 in exportInfo and any other exception
	 * leaves code 2. A user id mismatch returns without setting an error code.
	 */
	protected static void responseLocalTIFReport(HttpServletResponse response, JSONObject jsonData, String folder, 
			String reportKey, EngineConfig config, OutputStream outputStream, ExportInfo exportInfo, String userID) throws IOException{
		boolean is_ie = ((Boolean) jsonData.get("is_ie")).booleanValue();
		// A null template means nothing is held in memory for this key, so the document and pages
		// are read from folder below.
		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(reportKey);
		
		String reportPath = "";
		// With temp storage on, the last four characters of reportKey are passed to select the
		// folder. reportPath is used only as the directory for the zip path's temporary TIF files.
		if(config.getEngineBaseProperties().isTempStorage()){
			reportPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
		}else{
			reportPath = config.getEngineBaseProperties().getReportFolderPath();
		}
		
		String fileName = "";

		// The request's startNum is 1-based, so subtracting 1 gives an inclusive 0-based start.
		// endNum stays as the exclusive end. For example, startNum 3 and endNum 5 give indexes 2,
		// 3 and 4, which are pages 3 to 5.
		int startNum = (int) (((Long)jsonData.get("startNum")).longValue() - 1);
		int endNum = (int) (((Long)jsonData.get("endNum")).longValue()+0);
		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		
		// These keys are required. A missing key fails on the Boolean or Long cast or on the
		// unboxing call.
		boolean rotate90 = ((Boolean)jsonOption.get("rotate90")).booleanValue();
		long dpiX = ((Long)jsonOption.get("dpiX")).longValue();
		long dpiY = ((Long)jsonOption.get("dpiY")).longValue();
		boolean blackWhite = ((Boolean)jsonOption.get("blackWhite")).booleanValue();
		boolean gray = false;
		
		// "gray" is optional and defaults to false when absent.
		Object objGray = jsonOption.get("gray");
		if(objGray != null){
			gray = ((Boolean)objGray).booleanValue();
		}
		
		TIFOption option = new TIFOption();
		option.setRotate90(rotate90);
		option.setDpiX((int)dpiX);
		option.setDpiY((int)dpiY);
		option.setBlackWhite(blackWhite);
		// Multi-page output stays off. The zip path below therefore gets one page per file by
		// opening a fresh engine and temporary file for each page.
		option.setMultiPage(false);
		option.setGray(gray);
		
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		
		// Exactly one page is requested, for example startNum 4 and endNum 4, which give the range
		// 3 to 4. Any other count, or a null stream, takes the zip path.
		if((endNum - startNum) == 1 && outputStream != null){
			fileName = (String)jsonData.get("name");
			// The name arrives as Base64 of UTF-8 bytes and is decoded back to text before ".tif"
			// is added.
			byte[] fileByteName = Base64.decodeBase64(fileName);
			if(response != null){
				if(is_ie){
					fileName = new String(fileByteName, "UTF-8");
					fileName = fileName + ".tif";
					// For IE, Hangul characters are percent-encoded by getFileNameUTF8, and any
					// '+' left in the result is replaced with %20.
					fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
				}else{
					fileName = new String(fileByteName, "UTF-8");
					fileName = fileName + ".tif";
					// For other browsers, the UTF-8 bytes are reinterpreted as characters of the
					// configured download encoding.
					fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
				}
			}
			
			EngineForTIFString export = new EngineForTIFString(outputStream);
			export.setEngineConfig(config);
			export.setOption(option);
			
			Document doc;
			try{
				Log log = config.getLogManager().getLog(reportKey);
				if(documentTemplete != null){
					doc = documentTemplete.getDoc();
					// When user ids are enforced, the document's owner must equal userID.
					// Otherwise the output is closed empty and the method returns.
					if(config.getEngineBaseProperties().isUseUserId()){
						if(!doc.getUserId().equals(userID)){
							if(log != null) log.warning("Not Found User ID Report Connection !!");
							outputStream.close();
							return;
						}
					}
					// The engine expects startDocument, then exportPage for each page, then
					// endDocument.
					export.startDocument(doc);
					DocumentPage page = null;
					DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
					try{
						for (int index = startNum; index < endNum; index++) {
							// A page held in memory is used as is. Only a page read from the
							// folder is passed through PageTextBuilder.update before export.
							page = documentTemplete.getPageList(index);
							if(page == null){
								page = docPageFileReader.readPage(index, true);
								PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
							}
						
							export.exportPage(page, index);
						
						}
						export.endDocument(doc);
					}finally{
						// The page reader is closed even when an export step throws.
						docPageFileReader.close();
					}
				}else{
					// With no template in memory, the document metadata is read from the JSON in
					// folder, and every page is read from disk and updated.
					doc = DocumentReaderToJSON.read(folder);
					
					if(config.getEngineBaseProperties().isUseUserId()){
						if(!doc.getUserId().equals(userID)){
							if(log != null) log.warning("Not Found User ID Report Connection !!");
							outputStream.close();
							return;
						}
					}
					
					export.startDocument(doc);
					DocumentPage page = null;
					DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
					try{
						for (int index = startNum; index < endNum; index++) {
							page = docPageFileReader.readPage(index, true);
						
							PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
							export.exportPage(page, index);
						}
						export.endDocument(doc);
					}finally{
						docPageFileReader.close();
					}
				}
				
				// 로그 기록하기.
				if(config.getEngineBaseProperties().isLogWrite()){
					log = config.getLogManager().getLog(reportKey);
					if(log != null){
						log.info("Tif Export");
					}
				}
				
				doc = null;
				DocumentPage page = null;
				// On success the caller's stream is closed here, after endDocument has written the
				// whole TIFF.
				outputStream.close();
			}catch (FileNotFoundException e) {
				// 로그 기록하기.
				if(config.getEngineBaseProperties().isLogWrite()){
					Log log = config.getLogManager().getLog(reportKey);
					if(log != null){
						log.error("tif download client forced termination", e);
					}
				}
				if(exportInfo != null){
					// Code 1 marks a FileNotFoundException, code 2 any other failure.
					exportInfo.setErrorCode(1);
				}
			} catch (Exception e) {
				doc = null;
				DocumentPage page = null;
				outputStream = null;
				
				// 로그 기록하기.
				if(config.getEngineBaseProperties().isLogWrite()){
					Log log = config.getLogManager().getLog(reportKey);
					if(log != null){
						log.error("tif download client forced termination", e);
					}
				}
				if(exportInfo != null){
					exportInfo.setErrorCode(2);
				}
			}
		}else{
			fileName = (String)jsonData.get("name");
			byte[] fileByteName = Base64.decodeBase64(fileName);
			
			fileName = new String(fileByteName, "UTF-8");
			// zipFileName keeps the decoded name without an extension. It is the base for every
			// entry name inside the zip.
			String zipFileName = fileName;
			if(response != null){
				if(is_ie){
					fileName = fileName + ".zip";
					fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
				}else{
					fileName = fileName + ".zip";
					fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
				}
			}
			
			ZipArchiveOutputStream zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));
			// Entry names inside the archive are written in EUC-KR.
			zipOutPut.setEncoding("EUC-KR");
			
			File tempFile = null;


			// For example, pages 3 to 5 start with a temporary file whose name begins with
			// reportKey + "report3_" in reportPath.
			tempFile = File.createTempFile(reportKey + "report" + (startNum + 1) + "_", ".tif", new File(reportPath));
			FileOutputStream tifOutput = new FileOutputStream(tempFile);
			DocumentFileReader docPageFileReader = null;
			
			EngineForTIFString export = new EngineForTIFString(tifOutput);
			export.setEngineConfig(config);
			export.setOption(option);
			
			DocumentPage page =  null;
			

			
			Document doc = null;
			
			try{
				Log log = config.getLogManager().getLog(reportKey);
				if(documentTemplete != null){
					doc = documentTemplete.getDoc();
				}else{
					doc = DocumentReaderToJSON.read(folder);
				}
				
				if(config.getEngineBaseProperties().isUseUserId()){
					// On a user id mismatch, both streams are closed and the method returns. The
					// finally block then deletes the temporary file.
					if(doc.getUserId().equals(userID)){
						export.startDocument(doc);
					}else{
						if(log != null) log.warning("Not Found User ID Report Connection !!");
						zipOutPut.close();
						tifOutput.close();
						return;
					}
				}else{
					export.startDocument(doc);
				}
				
				
				docPageFileReader = new DocumentFileReader(folder);
				
				for (int index = startNum; index < endNum; index++) {
						// page is null at the top of each iteration because it is reset after
						// export. The memory copy is tried first, then the folder.
						if(documentTemplete != null){
							page = documentTemplete.getPageList(index);
						}
						
						if(page == null){
							page = docPageFileReader.readPage(index, true);
						}
						
						// Unlike the single-page path, pages taken from memory are also passed
						// through PageTextBuilder.update here.
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
						export.exportPage(page, index);
						page = null;
						// Every page except the last closes its own TIF and opens the next one.
						// The order matters: endDocument completes the file, close flushes it, and
						// only then can createZipFile copy it whole. For example, name "rpt" with
						// 0-based indexes 1 to 3 gives the entries rpt2.tif, rpt3.tif and
						// rpt4.tif.
						if(index != (endNum - 1)){
							export.endDocument(doc);
							tifOutput.close();
							createZipFile(tempFile, zipOutPut, zipFileName + (index + 1));
							tempFile.delete();
							// index + 2 is the 1-based number of the next page, so the temporary
							// file's name matches the page it will hold.
							tempFile = File.createTempFile(reportKey + "report" + (index + 2) + "_", ".tif", new File(reportPath));
							tifOutput = new FileOutputStream(tempFile);
							export = new EngineForTIFString(tifOutput);
							export.setEngineConfig(config);
							export.setOption(option);
							export.startDocument(doc);
						}
				}
				docPageFileReader.close();
				// The last page is finished after the loop and named with endNum, which equals its
				// 1-based page number.
				export.endDocument(doc);
				tifOutput.close();
				createZipFile(tempFile, zipOutPut, zipFileName + endNum);
				tempFile.delete();
				
				// Closing the archive writes the zip's end records through to the caller's stream.
				zipOutPut.close();
				
				// 로그 기록하기.
				if(config.getEngineBaseProperties().isLogWrite()){
					log = config.getLogManager().getLog(reportKey);
					if(log != null){
						log.info("TIF Export");
					}
				}
			}catch (FileNotFoundException e) {
				// 로그 기록하기.
				if(config.getEngineBaseProperties().isLogWrite()){
					Log log = config.getLogManager().getLog(reportKey);
					if(log != null){
						log.error("tif download client forced termination", e);
					}
				}
				if(exportInfo != null){
					exportInfo.setErrorCode(1);
				}
			} catch (Exception e) {
				doc = null;
				outputStream = null;
				
				e.printStackTrace();
				
				// 로그 기록하기.
				if(config.getEngineBaseProperties().isLogWrite()){
					Log log = config.getLogManager().getLog(reportKey);
					if(log != null){
						log.error("jpg download client forced termination", e);
					}
				}
				if(exportInfo != null){
					exportInfo.setErrorCode(2);
				}
			} finally {
				// Cleanup runs on every exit. The last temporary file is deleted even when an
				// exception skipped the delete inside the loop.
				CommonUtils.closeObj(tifOutput);
				CommonUtils.closeObj(zipOutPut);
				if(docPageFileReader != null){
					try{
						docPageFileReader.close();
					}catch(Exception ce){
					}
				}
				tempFile.delete();
			}
		}
	}
	
	
	/**
	 * Appends the finished TIF file as one entry named zipFileName + ".tif". The caller must have
	 * closed the file's output stream first and deletes the file afterwards.
	 */
	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String zipFileName) throws IOException{
		BufferedInputStream origin = null;
		int BUFFER = 2048;
		byte data[] = new byte[BUFFER];
		int count;
		
		FileInputStream fi = new FileInputStream(tempFile);
		origin = new BufferedInputStream(fi, BUFFER);
		
		try{
			ZipArchiveEntry entry = new ZipArchiveEntry(zipFileName + ".tif");
		 
			zipOutPut.putArchiveEntry(entry);
		
			// Copies the file in chunks of up to 2048 bytes until read returns -1.
			while ((count = origin.read(data, 0, BUFFER)) != -1) {
				zipOutPut.write(data, 0, count);
			}
		}finally{
			// The input is closed even when copying throws. closeArchiveEntry runs only after a
			// complete copy.
			origin.close();
		}
		
		zipOutPut.closeArchiveEntry();
	
	}
	
	

	/**
	 * 새로운 방식 TIF 저장.
	 * @param outputStream
	 * @param config
	 * @param jsonOption
	 * @param folder
	 * @param startNum
	 * @param endNum
	 * @param fileName
	 * @param userID
	 * @param log 
	 * @throws FileNotFoundException
	 */
	public static void responseNewTIFReport(FileOutputStream outputStream, EngineConfig config, JSONObject jsonOption, String folder, int startNum, int endNum, 
			String fileName, String userID, Log log) throws FileNotFoundException{
		
		// Unlike responseLocalTIFReport, startNum and endNum are used as given: startNum is the
		// first 0-based page index and endNum the exclusive end. No headers are set, and the
		// document and pages always come from folder.
		boolean rotate90 = ((Boolean)jsonOption.get("rotate90")).booleanValue();
		long dpiX = ((Long)jsonOption.get("dpiX")).longValue();
		long dpiY = ((Long)jsonOption.get("dpiY")).longValue();
		boolean blackWhite = ((Boolean)jsonOption.get("blackWhite")).booleanValue();
		boolean gray = false;
		
		Object objGray = jsonOption.get("gray");
		if(objGray != null){
			gray = ((Boolean)objGray).booleanValue();
		}
		
		TIFOption option = new TIFOption();
		option.setRotate90(rotate90);
		option.setDpiX((int)dpiX);
		option.setDpiY((int)dpiY);
		option.setBlackWhite(blackWhite);
		option.setMultiPage(false);
		option.setGray(gray);
		
		// A one-page range streams directly to outputStream, for example startNum 2 and endNum 3.
		if((endNum - startNum) == 1 && outputStream != null){
			
			EngineForTIFString export = new EngineForTIFString(outputStream);
			export.setEngineConfig(config);
			export.setOption(option);
			
			Document doc;
			try{
				doc = DocumentReaderToJSON.read(folder);
				if(config.getEngineBaseProperties().isUseUserId()){
					if(!doc.getUserId().equals(userID)){
						if(log != null) log.warning("Not Found User ID Report Connection !!");
						outputStream.close();
						return;
					}
				}
				export.startDocument(doc);
				DocumentPage page = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try{
					for (int index = startNum; index < endNum; index++) {
						page = docPageFileReader.readPage(index, true);
					
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
						export.exportPage(page, index);
					}
					export.endDocument(doc);
				}finally{
					docPageFileReader.close();
				}
				
				// 로그 기록하기.
				if(log != null)log.info("TIF Export");
				
				doc = null;
				page = null;
				outputStream.close();
			}catch (FileNotFoundException e) {
				// 로그 기록하기.
				if(log != null) log.error("TIF download client forced termination", e);
				// Unlike the local variant, failures reach the caller. FileNotFoundException is
				// rethrown unchanged, and every other exception is wrapped in RuntimeException.
				throw e;
			} catch (Exception e) {
				doc = null;
				DocumentPage page = null;
				
				// 로그 기록하기.
				if(log != null) log.error("TIF download client forced termination", e);
				throw new RuntimeException(e);
			} finally {
				// The output stream is passed to closeObj on every exit, including after the
				// explicit close on success.
				CommonUtils.closeObj(outputStream);
			}
		}else{
			
			ZipArchiveOutputStream zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));
			zipOutPut.setEncoding("EUC-KR");
			
			File tempFile = null;


			// The path is formed by plain string concatenation. For example, folder "/r/" with
			// startNum 0 gives "/r/report1.tif", so the file lands inside folder only when folder
			// ends with a separator.
			tempFile = new File(folder + "report" + (startNum + 1) + ".tif");
			FileOutputStream tifOutput = new FileOutputStream(tempFile);
			DocumentFileReader docPageFileReader = null;
			
			EngineForTIFString export = new EngineForTIFString(tifOutput);
			export.setEngineConfig(config);
			export.setOption(option);
			
			DocumentPage page =  null;
			
			Document doc = null;
			
			try{
				doc = DocumentReaderToJSON.read(folder);
				
				if(config.getEngineBaseProperties().isUseUserId()){
					if(doc.getUserId().equals(userID)){
						export.startDocument(doc);
					}else{
						if(log != null) log.warning("Not Found User ID Report Connection !!");
						zipOutPut.close();
						tifOutput.close();
						return;
					}
				}else{
					export.startDocument(doc);
				}
				
				
				docPageFileReader = new DocumentFileReader(folder);
				
				for (int index = startNum; index < endNum; index++) {
					// page is reset to null after each export, so every page here is read from the
					// folder.
					if(page == null){
						page = docPageFileReader.readPage(index, true);
					}
					
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					export.exportPage(page, index);
					page = null;
					if(index != (endNum - 1)){
						export.endDocument(doc);
						
						tifOutput.close();
						// As in the local variant, each entry is named with the page's 1-based
						// number, and the file is deleted once it has been copied.
						createZipFile(tempFile, zipOutPut, fileName + (index + 1));
						tempFile.delete();
						
						tempFile = new File(folder + "report" + (index + 2) + ".tif");
						tifOutput = new FileOutputStream(tempFile);
						export = new EngineForTIFString(tifOutput);
						export.setEngineConfig(config);
						export.setOption(option);
						export.startDocument(doc);
					}
				}
				
				docPageFileReader.close();
				export.endDocument(doc);

				tifOutput.close();
				createZipFile(tempFile, zipOutPut, fileName + endNum);
				tempFile.delete();
				
				zipOutPut.close();
				
				// 로그 기록하기.
				if(log != null)log.info("TIF Export");
			}catch (FileNotFoundException e) {
				// 로그 기록하기.
				if(log != null) log.error("TIF download client forced termination", e);
				throw e;
			} catch (Exception e) {
				doc = null;
				outputStream = null;
				
				e.printStackTrace();
				
				// 로그 기록하기.
				if(log != null) log.error("TIF download client forced termination", e);
				throw new RuntimeException(e);
			} finally {
				CommonUtils.closeObj(tifOutput);
				CommonUtils.closeObj(zipOutPut);
				if(docPageFileReader != null){
					try{
						docPageFileReader.close();
					}catch(Exception ce){
					}
				}
				tempFile.delete();
			}
		}
	}

}
