/*
 * Streams a stored report's pages as text-only Excel output, either as one .xls written straight
 * to the given stream or, when a split size applies, as a zip of several .xls parts built through
 * temporary files. The request JSON supplies a 1-based start page, an end page, a Base64 UTF-8
 * file name, a browser flag and an option object, and the download header is set before any bytes
 * are written. Pages come from an in-memory template registered under the uid when one exists,
 * otherwise from the report folder. Every page read from disk is rebuilt by PageTextBuilder before
 * export. Each export engine is driven as startDocument, page total, exportPage per page,
 * endDocument, in that order.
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
import com.welnonor.clipreport.export.engine.excelonlytext.EngineForExcelOnlyText;
import com.welnonor.clipreport.export.option.ExcelOnlyTextOption;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import com.welnonor.org.json.simple.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

/**
 * 
 * 엑셀 텍스트 다운로드를 위한 클래스 <br/><br/>
 * 
 */

public class SaveExportToExcelData {

	/**
	 * Servlet path for a single .xls download; it hands off to the zip path when splitting
	 * applies, and records failures as error code 1 (file not found) or 2 (anything else) on
	 * exportInfo instead of throwing.
	 */
	protected static void responseLocalExcelDataReport(
			HttpServletResponse response, JSONObject jsonData, String folder, String uid,
			EngineConfig config, OutputStream os, ExportInfo exportInfo,
			String userID) throws IOException {
		
		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(uid);
		
		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		
		// The 1-based start becomes a 0-based index while endNum stays as an exclusive bound, so
		// startNum 3 and endNum 5 export indices 2, 3 and 4, three pages.
		int startNum = (int)((long)(Long) jsonData.get("startNum") - 1); // -1 해서 0부터시작
		int endNum = (int)(0 + (long)(Long) jsonData.get("endNum"));
		
		int splitPage = 0;
		Object objSplitPage = jsonOption.get("splitPage");
		if(objSplitPage != null){
			int tempSplitPage = (int) (0 + (long)(Long)objSplitPage ); 
			// Splitting is used only when the range is larger than the split size: 10 pages with
			// splitPage 4 gives 4, while 4 pages with splitPage 4 gives 0 and a single file.
			splitPage =  ((endNum - startNum) > tempSplitPage ) ?tempSplitPage : 0;
		}
		
		if(splitPage > 0 ){
			responseLocalZipExcelDataReport( response,  jsonData,  folder,  uid, config,  os,exportInfo, userID,splitPage);
			return;
		}
		
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		boolean is_ie = (Boolean)jsonData.get("is_ie");
		String fileName = (String) jsonData.get("name");
		// The client sends the name as Base64 of its UTF-8 bytes.
		byte[] fileByteName = Base64.decodeBase64(fileName);
		
		if(response != null){
			if (is_ie) {
				fileName = new String(fileByteName, "UTF-8");
				fileName = fileName + ".xls";
				// Any '+' produced when the name is encoded becomes %20, so spaces are not shown
				// as plus signs.
				fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
				
				response.setHeader("Content-Disposition", 
						new StringBuilder("attachment; filename=\"").append(fileName).append("\";").toString());
			} else {
				fileName = new String(fileByteName, "UTF-8");
				fileName = toHeaderFileName(fileName) + ".xls";
				// The UTF-8 bytes are reinterpreted in the configured download charset, so the
				// header carries the raw UTF-8 byte sequence.
				fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
			
				response.setHeader("Content-Disposition", 
						new StringBuilder("attachment; filename=\"").append(fileName).append("\"").toString());
			}
		}

		ExcelOnlyTextOption exportOption = createExcelDataOption(jsonOption);

		EngineForExcelOnlyText export = new EngineForExcelOnlyText(os);
		export.setEngineConfig(config);
		export.setOption(exportOption);
		DocumentFileReader docPageFileReader = null;

		try {
			
			Log log =config.getLogManager().getLog(uid); 
			
			Document doc = null;
			DocumentPage page = null;
			
			docPageFileReader = new DocumentFileReader(folder);
			
			// With a memory template, pages still held in memory are used as they are, and only
			// pages missing from it are read from the folder and rebuilt.
			if(documentTemplete != null){
				doc  = documentTemplete.getDoc();

				if(config.getEngineBaseProperties().isUseUserId()){
					// When user IDs are enforced, a report owned by someone else closes the stream
					// without writing any content.
					if(!doc.getUserId().equals(userID)){
						 if(log !=null)
							 log.warning("Not Found User ID Report Connection !!");
						 os.close();
						return;
					}
				}
				
				export.startDocument(doc);
				// The engine is told the page total up front, which equals the size of the
				// requested range.
				export.setDocTotalPageCount(endNum - startNum);
				for(int index = startNum; index < endNum;index++){
					page = documentTemplete.getPageList(index);
					if(page == null){
						page = docPageFileReader.readPage(index, true);
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					}
					export.exportPage(page, index);
				}
				export.endDocument(doc);
				
			}else{
				doc = DocumentReaderToJSON.read(folder);
				if(config.getEngineBaseProperties().isUseUserId()){
					if(!doc.getUserId().equals(userID)){
						 if(log !=null)
							 log.warning("Not Found User ID Report Connection !!");
						 os.close();
						return;
					}
				}
				export.startDocument(doc);
				export.setDocTotalPageCount(endNum - startNum);
				
				for(int index = startNum; index < endNum;index++){
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					export.exportPage(page, index);
				}
				export.endDocument(doc);
			}
			
			// The reader is closed here and again in finally, where a second close is harmless
			// because its exceptions are swallowed.
			docPageFileReader.close();

			if(config.getEngineBaseProperties().isLogWrite()){
				log =config.getLogManager().getLog(uid); 
				if(log != null)
					log.info("ExcelData Export");
			}

			doc = null;
			page = null;
			os.close();
		} catch (FileNotFoundException fne) {
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log =config.getLogManager().getLog(uid); 
				if(log != null)
					log.error("ExcelData download client forced termination", fne);
			}
			if(exportInfo != null)
			exportInfo.setErrorCode(1);
		} catch (Exception e) {
			Document doc = null;
			DocumentPage page = null;
			export = null;
			os = null;

			if(config.getEngineBaseProperties().isLogWrite()){
				Log log =config.getLogManager().getLog(uid); 
				if(log != null)
					log.error("ExcelData download client forced termination", e);
			}
			if(exportInfo != null)
			exportInfo.setErrorCode(2);
		} finally{
			try{ if(docPageFileReader != null) docPageFileReader.close(); }catch(Exception e){}
		}
	}
	

	/**
	 * Writes the same page range as a zip of .xls parts of at most splitPage pages each, staging
	 * each part in a temporary file before copying it into the zip.
	 */
	protected static void responseLocalZipExcelDataReport(
			HttpServletResponse response, JSONObject jsonData, String folder, String uid,
			EngineConfig config, OutputStream os, ExportInfo exportInfo,
			String userID,int splitPage) throws IOException {
		
		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		boolean is_ie = (Boolean)jsonData.get("is_ie");
		String fileName = (String) jsonData.get("name");
		
		
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		byte[] fileByteName = Base64.decodeBase64(fileName);
		// The decoded name serves both the header and the per-part entry names inside the zip.
		fileName = new String(fileByteName, "UTF-8");
		
		if(response != null){
			if (is_ie) {
				String headFileName = fileName + ".zip";
				headFileName = SaveExportUtil.getFileNameUTF8(headFileName).replaceAll("\\+", "%20");
				
				response.setHeader("Content-Disposition", 
						new StringBuilder("attachment; filename=").append(headFileName).append(";").toString());
			} else {
				String headFileName = toHeaderFileName(fileName) + ".zip";
				headFileName = new String(headFileName.getBytes("UTF-8"), fileDownLoadEnc);
				response.setHeader("Content-Disposition", 
						new StringBuilder("attachment; filename=\"").append(headFileName).append("\"").toString());
			}
		}

		int startNum = (int)((long)(Long) jsonData.get("startNum") - 1); // -1 해서 0부터시작
		int endNum = (int)(0 + (long)(Long) jsonData.get("endNum"));
		
		ExcelOnlyTextOption excelDataOption = createExcelDataOption(jsonOption);

		EngineForExcelOnlyText export = new EngineForExcelOnlyText(os);
		export.setEngineConfig(config);
		
		ZipArchiveOutputStream zipOutPut =null;
		FileOutputStream excelDataOutput = null;
		DocumentFileReader docPageFileReader = null;
		File tempFile = null;
		
		try {
			Log log =config.getLogManager().getLog(uid); 
			
	
			int zipFileNum =1;
			// The zip wraps the response stream directly, and entry names are encoded as EUC-KR.
			zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(os));
			
			zipOutPut.setEncoding("EUC-KR");
		   
			// Temporary parts are named folder + "report" + random UUID + "_" + part number +
			// ".xls"; folder is concatenated directly, so it needs a trailing separator for the
			// files to land inside it.
			String tempName = folder+"report"+UUID.randomUUID()+"_";
			tempFile = new File(tempName+zipFileNum+".xls");
			excelDataOutput = new FileOutputStream(tempFile);
			export = new EngineForExcelOnlyText(excelDataOutput);
			export.setEngineConfig(config);
			export.setOption(excelDataOption);
		    
			DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(uid);
	    	Document doc = documentTemplete != null ? documentTemplete.getDoc() : DocumentReaderToJSON.read(folder);
			if(config.getEngineBaseProperties().isUseUserId()){
				if(!doc.getUserId().equals(userID)){
					 if(log !=null)
						 log.warning("Not Found User ID Report Connection !!");
					 os.close();
					return;
				}
			}
			export.startDocument(doc);
			// The first part always holds a full splitPage pages, because this method is only
			// reached when the range exceeds splitPage.
			export.setDocTotalPageCount(splitPage);
			docPageFileReader = new DocumentFileReader(folder);
			
			int tempPageCnt=1;
			for(int index = startNum; index < endNum;index++){
				// Without a memory template every page is read from disk.
				DocumentPage  page = documentTemplete != null ? documentTemplete.getPageList(index) : null;
				if(page == null){
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				}
				export.exportPage(page, index);
				
				// tempPageCnt counts exported pages from 1. For indices 0 to 9 with splitPage 4,
				// parts close after indices 3 and 7, giving parts of 4, 4 and 2 pages. The check
				// on endNum keeps an empty trailing part from being opened after the last page.
				if( (tempPageCnt % splitPage) == 0 && (index +1) != endNum ){
					export.endDocument(doc);
					excelDataOutput.close();
					// Entries are named with the decoded name, then the part number, then .xls,
					// for example "sales1.xls".
					createZipFile(tempFile, zipOutPut, new StringBuilder(String.valueOf(fileName)).append(zipFileNum).append(".xls").toString());
					tempFile.delete();
					
					zipFileNum++;
					tempFile = new File(tempName+zipFileNum+".xls");
					excelDataOutput = new FileOutputStream(tempFile);
					export = new EngineForExcelOnlyText(excelDataOutput);
					export.setEngineConfig(config);
					export.setOption(excelDataOption);
				    
					export.startDocument(doc);
					// Sets the next part's total: from index 7 with endNum 10 there are 10 - 7 - 1
					// = 2 pages left, while from index 3 there are more than 4 left, so the total
					// is capped at 4.
					if((endNum - index) > splitPage){
						export.setDocTotalPageCount(splitPage);
					}else{
						export.setDocTotalPageCount(endNum - index - 1);
					}
				}
				tempPageCnt++;
			}
			
			// The last part is still open after the loop and is closed and zipped here.
			export.endDocument(doc);
			excelDataOutput.close();
		    
			createZipFile(tempFile, zipOutPut, new StringBuilder(String.valueOf(fileName)).append(zipFileNum).append(".xls").toString());
			tempFile.delete();
			
			zipOutPut.close();
			
			docPageFileReader.close();

			if(config.getEngineBaseProperties().isLogWrite()){
				log =config.getLogManager().getLog(uid); 
				if(log != null)
					log.info("ExcelData Export");
			}

			doc = null;
			DocumentPage page = null;
			os.close();
		} catch (FileNotFoundException fne) {
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log =config.getLogManager().getLog(uid); 
				if(log != null)
					log.error("ExcelData download client forced termination", fne);
			}
			if(exportInfo != null)
			exportInfo.setErrorCode(1);
		} catch (Exception e) {
			Document doc = null;
			DocumentPage page = null;
			export = null;
			os = null;

			if(config.getEngineBaseProperties().isLogWrite()){
				Log log =config.getLogManager().getLog(uid); 
				if(log != null)
					log.error("ExcelData download client forced termination", e);
			}
			if(exportInfo != null)
			exportInfo.setErrorCode(2);
		} finally{
			// After a failure, this releases whatever part and zip are still open and deletes a
			// leftover temporary file. A null stream only raises an exception that the surrounding
			// try swallows.
			try{ excelDataOutput.close(); }catch(Exception e){}
			try{ zipOutPut.close(); }catch(Exception e){}
			try{ if(docPageFileReader != null) docPageFileReader.close(); }catch(Exception e){}
			if(tempFile != null) tempFile.delete();
			excelDataOutput = null;
			zipOutPut = null;
		}
	}

	/**
	 * Writes the whole range to a file stream from disk data only, with no header. startNum and
	 * endNum are used as given, with end exclusive and no 1-based conversion. Failures are logged
	 * and rethrown as RuntimeException, and os is closed in every case.
	 */
	public static void responseNewExcelDataReport(FileOutputStream os, EngineConfig config,
			JSONObject jsonOption, String folder, int startNum, int endNum, String userID,Log log) {
		ExcelOnlyTextOption excelDataOption = createExcelDataOption(jsonOption);

		EngineForExcelOnlyText export = new EngineForExcelOnlyText(os);
		export.setEngineConfig(config);
		export.setOption(excelDataOption);
		DocumentFileReader docPageFileReader = null;

		try {
			
			docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page = null;
			
	    	Document doc = DocumentReaderToJSON.read(folder);
			if(config.getEngineBaseProperties().isUseUserId()){
				if(!doc.getUserId().equals(userID)){
					 if(log !=null)
						 log.warning("Not Found User ID Report Connection !!");
					 os.close();
					return;
				}
			}
			export.startDocument(doc);
			export.setDocTotalPageCount(endNum - startNum);
			for(int index = startNum; index < endNum;index++){
				page = docPageFileReader.readPage(index, true);
				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				export.exportPage(page, index);
			}
			export.endDocument(doc);
			
			docPageFileReader.close();

			if(log != null)
				log.info("ExcelData Export");
			
			doc = null;
			page = null;
			os.close();
		} catch (FileNotFoundException fne) {
			if(log != null)
				log.error("ExcelData download client forced termination", fne);
			throw new RuntimeException(fne);
		} catch (Exception e) {
			Document doc = null;
			DocumentPage page = null;
			export = null;

			if(log != null)
				log.error("ExcelData download client forced termination", e);
			throw new RuntimeException(e);
		} finally{
			try{ if(docPageFileReader != null) docPageFileReader.close(); }catch(Exception e){}
			try{ os.close(); }catch(Exception e){}
		}
	}
	
	private static String toHeaderFileName(String name){
		if(name == null)
			return null;
		// Control characters, double quotes and backslashes become underscores so the name cannot
		// break the quoted header value; a"b becomes a_b.
		return name.replaceAll("[\\p{Cntrl}\"\\\\]", "_");
	}
	
	private static ExcelOnlyTextOption createExcelDataOption(JSONObject jsonOption){
		ExcelOnlyTextOption excelDataOption = new ExcelOnlyTextOption();
		
		// outputPageSectionMethod must be present as a Long, because a missing key fails when it
		// is unboxed.
		int outputPageSectionMethod = (int)((long)(Long) jsonOption.get("outputPageSectionMethod") + 0);
		excelDataOption.setOutputPageSectionMethod(outputPageSectionMethod);
		
		return excelDataOption;
	}
	
	
	/**
	 * Copies the whole temporary file into one new zip entry in 2048-byte chunks. The entry is
	 * closed only after the file streams are closed, so the caller must not have another entry
	 * open.
	 */
	private static void  createZipFile(File tempFile,ZipArchiveOutputStream zipOutPut,String zipFileName ) throws IOException{
		BufferedInputStream origin = null;
		int BUFFER = 2048;
		byte[] data = new byte[BUFFER];
		
		FileInputStream	fileInputStream = new FileInputStream(tempFile);
		try {
			origin = new BufferedInputStream(fileInputStream, BUFFER);

			ZipArchiveEntry entry = new ZipArchiveEntry( zipFileName);
			zipOutPut.putArchiveEntry(entry);
			int count;
			while ((count = origin.read(data, 0, BUFFER)) != -1) {
				zipOutPut.write(data, 0, count);
			}
			origin.close();
		} finally {
			fileInputStream.close();
		}
		
		zipOutPut.closeArchiveEntry();
	}
}
