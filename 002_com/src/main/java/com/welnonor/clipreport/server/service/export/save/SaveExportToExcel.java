/*
 * Writes a range of report pages as Excel output to a caller-supplied stream. The result is either
 * one workbook or, when the range is longer than the requested split size, a zip of several
 * workbooks built through temporary files. Pages come from the in-memory template registered under
 * the report uid, or from the report folder on disk. Every path feeds the same EngineForExcel call
 * order: setEngineConfig and setOption, then startDocument, setDocTotalPageCount, exportPage for
 * each page and endDocument. Options are built by createExcelOption. Failures are logged and
 * reported through ExportInfo error codes, or rethrown by the folder-only variant.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.common.enums.ExcelProcessGeneralFormat;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.excel.EngineForExcel;
import com.welnonor.clipreport.export.option.ExcelOption;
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
 * Holds only static helpers with no shared state; each call owns its engine, streams and page
 * reader.
 */
public class SaveExportToExcel{
	
	/**
	 * Sends one workbook for the requested pages, or hands off to the zip variant when splitting
	 * applies. The JSON startNum is 1-based and becomes a 0-based inclusive start, while endNum
	 * stays as an exclusive bound. For example, startNum 1 and endNum 10 export indices 0 to 9,
	 * which is ten pages.
	 */
	protected static void responseLocalEXCELReport(HttpServletResponse response, @SuppressWarnings("rawtypes") JSONObject jsonData, String folder, String uid, EngineConfig config, OutputStream outputStream, ExportInfo exportInfo, String userID) throws IOException{
		DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);
		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		int startNum = (int)((Long)jsonData.get("startNum") - 1);
		int endNum = (int)((Long)jsonData.get("endNum") + 0);
		
		// Split
		int splitPage = 0;
		// Splitting applies only when the page count is strictly greater than splitPage. With 10
		// pages, a splitPage of 4 gives a zip, but a splitPage of 10 gives a single workbook.
		Object objSplitPage = jsonOption.get("splitPage");
		if(objSplitPage!=null){
			int tempSplitPage = (int)((Long)objSplitPage + 0);
			splitPage = (endNum-startNum) > tempSplitPage ? tempSplitPage : 0;
		}
		
		if(splitPage>0){
			responseLocalZipEXCELReport(response,jsonData,folder,uid,config,outputStream,exportInfo,userID,splitPage);
			return ;
		}
		
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		boolean is_ie = (Boolean)jsonData.get("is_ie");
		String fileType = (String)jsonOption.get("type");
		
		// The name arrives Base64-encoded and is decoded as UTF-8 before the file type is
		// appended, so "name" must be present. An empty name skips the header, as does a null
		// response.
		String fileName = (String)jsonData.get("name");
		// 문서 이름에 특수 문자가 들어가도 변환 되지 않게 한다.
		byte[] fileByteName = Base64.decodeBase64(fileName);
		
		if(!StringLib.isEmpty(fileName) && response != null){
			if(is_ie){
				fileName = new String(fileByteName, "UTF-8");
				fileName = fileName+"."+fileType;
				// The IE branch encodes the name through SaveExportUtil and turns every '+' in the
				// result into %20.
				String headFileName = SaveExportUtil.getFileNameUTF8(fileName);
				headFileName=headFileName.replaceAll("\\+","%20");
					
				response.setHeader("Content-Disposition", "attachment; filename=\""+headFileName+"\";");
			}else{
				fileName = new String(fileByteName, "UTF-8");
				fileName = fileName+"."+fileType;
				// The UTF-8 bytes of the name are reread under the configured download encoding
				// before being placed in the header.
				String headFileName = new String(fileName.getBytes("utf-8"), fileDownLoadEnc);
				response.setHeader("Content-Disposition", "attachment; filename=\""+headFileName+"\"");
			}
		}
		
		// The engine writes straight to the response stream, so the header must be set before any
		// page is exported.
		EngineForExcel export = new EngineForExcel(outputStream);
		
		
		export.setEngineConfig(config);
		ExcelOption excelOption = createExcelOption(jsonOption);
		export.setOption(excelOption);
		DocumentFileReader docPageFileReader = null;
		try{
			
			Log log = config.getLogManager().getLog(uid);
			Document doc;
			if(documentTemplete != null){
				doc = documentTemplete.getDoc();
				// When user-id checking is on, a document owned by another user closes the stream
				// and returns without writing anything or setting an error code.
				if(config.getEngineBaseProperties().isUseUserId() == true && !doc.getUserId().equals(userID)){
					if(log!=null) log.warning("Not Found User ID Report Connection !!");
					outputStream.close();
					return ;
				}
				
				export.startDocument(doc);
				
				// The total is the number of pages in the range, and the last page equals endNum,
				// which is the 1-based number of the final exported page.
				export.setDocTotalPageCount(endNum-startNum);
				doc.setExportLastPage(endNum);
				
				docPageFileReader = new DocumentFileReader(folder);
				for(int index=startNum;index<endNum;index++){
					DocumentPage page = documentTemplete.getPageList(index);
					
					// pages not held in memory are read from the folder
					if(page == null) {
						page = docPageFileReader.readPage(index, true);
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					}
					
					// Pages are exported in index order, and the absolute index is passed so the
					// engine sees the position in the whole report.
					export.exportPage(page, index);
				}
				
				export.endDocument(doc);
				docPageFileReader.close();
			}else{
				
				// Without an in-memory template, the document and every page come from the folder,
				// so each page needs its text rebuilt.
				doc = DocumentReaderToJSON.read(folder);
				
				if(config.getEngineBaseProperties().isUseUserId() == true && !doc.getUserId().equals(userID)){
					if(log!=null) log.warning("Not Found User ID Report Connection !!");
					outputStream.close();
					return ;
				}
				
				export.startDocument(doc);
				
				export.setDocTotalPageCount(endNum-startNum);
				doc.setExportLastPage(endNum);
				
				docPageFileReader = new DocumentFileReader(folder);
				for(int index=startNum;index<endNum;index++){
					DocumentPage page = docPageFileReader.readPage(index, true);
					
					PageTextBuilder.update(page, doc.getStyleManager(),config, doc.getUseMultiLanguage());
					
					export.exportPage(page, index);
				}
				
				export.endDocument(doc);
				docPageFileReader.close();
			}
			
			
			if(config.getEngineBaseProperties().isLogWrite()){
				log = config.getLogManager().getLog(uid);
				if(log!=null) log.info("Excel Export");
			}
			
			
			
			doc = null;
			DocumentPage page = null;
			// On success the caller's stream is closed here, so the caller must not write to it
			// afterwards.
			outputStream.close();
			
			
		}catch(FileNotFoundException e2){
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log = config.getLogManager().getLog(uid);
				if(log!=null) log.error("XLS download client forced termination",e2);
			}
			// Code 1 marks a FileNotFoundException, and any other exception gives code 2. Neither
			// is rethrown.
			if(exportInfo!=null) exportInfo.setErrorCode(1);
		}catch(Exception e){
			
			Document doc = null;
			DocumentPage page = null;
			export = null;
			outputStream = null;
			
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log = config.getLogManager().getLog(uid);
				if(log!=null) log.error("XLS download client forced termination",e);
			}
			if(exportInfo!=null) exportInfo.setErrorCode(2);
		}finally{
			// Closes the reader again on every path, and any exception is swallowed, including the
			// one raised when the reader was never created.
			try{docPageFileReader.close();}catch(Exception ee){}
		}
	}
	
	/**
	 * Builds a zip whose entries each hold up to splitPage pages. Each workbook is first written
	 * to a temporary file in the folder, then copied into the zip. The temporary file is deleted
	 * once copied.
	 */
	protected static void responseLocalZipEXCELReport(HttpServletResponse response, JSONObject jsonData, String folder, String uid, EngineConfig config, OutputStream outputStream, ExportInfo exportInfo, String userID, int splitPage) throws IOException{
		
		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		int startNum = (int)((Long)jsonData.get("startNum") - 1);
		int endNum = (int)((Long)jsonData.get("endNum") + 0);
		
		boolean is_ie = (Boolean)jsonData.get("is_ie");
		String fileType = (String)jsonOption.get("type");

		String fileName = (String)jsonData.get("name");
		byte[] fileByteName = Base64.decodeBase64(fileName);
		fileName = new String(fileByteName, "UTF-8");
		
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		
		// The header name gets ".zip" rather than the file type, and the same per-browser encoding
		// as the single-file path is applied.
		if(response!=null) {
			if(is_ie){
				String headFileName = fileName+".zip";
				headFileName = SaveExportUtil.getFileNameUTF8(headFileName);
				headFileName=headFileName.replaceAll("\\+","%20");
				response.setHeader("Content-Disposition", "attachment; filename="+headFileName+";");
			}else{
				String headFileName = fileName+".zip";
				headFileName = new String(headFileName.getBytes("UTF-8"), fileDownLoadEnc);
				response.setHeader("Content-Disposition", "attachment; filename=\""+headFileName+"\"");
			}
		}
		
		ExcelOption excelOption = createExcelOption(jsonOption);
		
		EngineForExcel export =null;
		ZipArchiveOutputStream zipOutPut = null;
		FileOutputStream xlsOutput = null;
		File tempFile = null;
		DocumentFileReader docPageFileReader = null;
		try{
			Log log = config.getLogManager().getLog(uid);
			
			int zipFileNum = 1;
			
			// The zip wraps the response stream, so closing it later writes the zip directory and
			// closes the response too.
			zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));
			
			// Entry names inside the zip are encoded as EUC-KR.
			zipOutPut.setEncoding("EUC-KR");
			
			// The folder is joined without a separator, so temporary files land inside it only
			// when folder ends with one. The random UUID keeps concurrent exports from sharing a
			// file name.
			String tempName = folder+"report"+UUID.randomUUID()+"_";
			tempFile = new File(tempName+zipFileNum+".xls");
			xlsOutput = new FileOutputStream(tempFile);
			
			export = new EngineForExcel(xlsOutput);
			export.setEngineConfig(config);
			export.setOption(excelOption);
		
			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);
			// The document metadata comes from the in-memory template when one exists, otherwise
			// it is read from the folder.
			Document doc = documentTemplete != null ? documentTemplete.getDoc() : DocumentReaderToJSON.read(folder);
			
			if(config.getEngineBaseProperties().isUseUserId() == true && !doc.getUserId().equals(userID)){
				if(log!=null) log.warning("Not Found User ID Report Connection !!");
				outputStream.close();
				return ;
			}
			
			export.startDocument(doc);
			
			// The first workbook always holds splitPage pages, because splitting was chosen only
			// when the range exceeds splitPage.
			export.setDocTotalPageCount(splitPage);
			doc.setExportLastPage(startNum+splitPage);
			
			docPageFileReader = new DocumentFileReader(folder);
			// tempPageCnt counts pages written so far, starting at 1, independent of startNum.
			int tempPageCnt = 1;
			for(int index=startNum;index<endNum;index++){
				DocumentPage page = documentTemplete != null ? documentTemplete.getPageList(index) : null;
				
				// pages not held in memory are read from the folder
				if(page == null) {
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(),config, doc.getUseMultiLanguage());
				}
				export.exportPage(page, index);
				
				// every splitPage pages the current file is zipped and a new one is started
				if(tempPageCnt%splitPage == 0
						&& index+1 != endNum){
					
					// This block is skipped after the final page, so no empty workbook is opened.
					// For example, with endNum 8 and splitPage 4, index 7 ends the loop without a
					// new part.
					export.endDocument(doc);
					// The temporary stream is closed before zipping so the workbook is fully on
					// disk when createZipFile reads it.
					xlsOutput.close();
					// Entries are named from the decoded name, part number and type, for example
					// "Sales1.xls" then "Sales2.xls".
					createZipFile(tempFile, zipOutPut, fileName+zipFileNum+"."+fileType);
					
					tempFile.delete();
					zipFileNum++;
					
					tempFile = new File(tempName+zipFileNum+".xls");
					xlsOutput = new FileOutputStream(tempFile);
					
					export = new EngineForExcel(xlsOutput);
					export.setEngineConfig(config);
					export.setOption(excelOption);
					export.startDocument(doc);
					
					// For startNum 0, endNum 10 and splitPage 4, the split after index 3 gives 4
					// pages and last page 8. The split after index 7 gives 10-7-1, which is 2
					// pages, and last page min(12, 10), which is 10.
					if((endNum-index) > splitPage) export.setDocTotalPageCount(splitPage);
					else export.setDocTotalPageCount((endNum-index-1));
					
					doc.setExportLastPage(Math.min(splitPage+index+1, endNum));
				}
				tempPageCnt++;
			}
			
			export.endDocument(doc);
			
			xlsOutput.close();
			
			// The last part is zipped after the loop, whatever its size.
			createZipFile(tempFile, zipOutPut, fileName+zipFileNum+"."+fileType);
	 
			tempFile.delete();
			
			// Closing the zip completes the archive before the log entry and the final close of
			// the response stream.
			zipOutPut.close();
			docPageFileReader.close();
			
			if(config.getEngineBaseProperties().isLogWrite()){
				log = config.getLogManager().getLog(uid);
				if(log!=null) log.info("Excel Export");
			}
			
			doc = null;
			DocumentPage page = null;
			
			outputStream.close();
			
			
		}catch(FileNotFoundException e2){
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log = config.getLogManager().getLog(uid);
				if(log!=null) log.error("XLS download client forced termination",e2);
			}
			// Error codes match the single-file path: 1 for FileNotFoundException and 2 for
			// anything else.
			if(exportInfo!=null) exportInfo.setErrorCode(1);
		}catch(Exception e){
			
			Document doc = null;
			DocumentPage page = null;
			export = null;
			outputStream = null;
			
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log = config.getLogManager().getLog(uid);
				if(log!=null) log.error("XLS download client forced termination",e);
			}
			if(exportInfo!=null) exportInfo.setErrorCode(2);
		}finally{
			// Runs even after the user-id early return or a failure mid-loop, so the current
			// temporary file is removed. Each close or delete swallows its own exception.
			try{xlsOutput.close();}catch(Exception ee){}
			try{tempFile.delete();}catch(Exception ee){}
			try{zipOutPut.close();}catch(Exception ee){}
			try{docPageFileReader.close();}catch(Exception ee){}
			
			xlsOutput = null;
			zipOutPut = null;
		}
	}
	
	/**
	 * Writes the given page range from the folder to a file stream, reading every page from disk.
	 * Here startNum and endNum are already 0-based start and exclusive end. Failures are logged
	 * and rethrown as RuntimeException rather than reported through an error code.
	 */
	public static void responseNewEXCELReport(FileOutputStream outputStream, EngineConfig config, JSONObject jsonOption, String folder, int startNum, int endNum, String userID, Log log) {
		
		EngineForExcel export =null;
		export = new EngineForExcel(outputStream);
		export.setEngineConfig(config);
		ExcelOption excelOption = createExcelOption(jsonOption);
		export.setOption(excelOption);
		DocumentFileReader docPageFileReader = null;
		try{
			Document doc = DocumentReaderToJSON.read(folder);
			
			if(config.getEngineBaseProperties().isUseUserId() == true && !doc.getUserId().equals(userID)){
				if(log!=null) log.warning("Not Found User ID Report Connection !!");
				outputStream.close();
				return ;
			}
				
				
			export.startDocument(doc);
			export.setDocTotalPageCount(endNum-startNum);
			doc.setExportLastPage(endNum);
			
			docPageFileReader = new DocumentFileReader(folder);
			for(int index=startNum;index<endNum;index++){
				DocumentPage page = docPageFileReader.readPage(index, true);
				PageTextBuilder.update(page, doc.getStyleManager(),config, doc.getUseMultiLanguage());
				export.exportPage(page, index);
			}
			
			export.endDocument(doc);
			docPageFileReader.close();
			
			if(log!=null) log.info("Excel Export");
			
			doc = null;
			DocumentPage page = null;
			outputStream.close();
			
		}catch(FileNotFoundException e2){
			if(log!=null) log.error("XLS download client forced termination",e2);
			throw new RuntimeException(e2);
		}catch(Exception e){
			
			Document doc = null;
			DocumentPage page = null;
			export = null;
			
			if(log!=null) log.error("XLS download client forced termination",e);
			throw new RuntimeException(e);
		}finally{
			// The reader is closed only when it was created. The user-id early return also passes
			// through here, before the reader exists.
			if(docPageFileReader != null) docPageFileReader.close();
		}
		
	}
	
	/**
	 * Maps the JSON option object onto an ExcelOption. The keys mergeCell, mergeEmptyCell,
	 * splitCellAtPageSize, rightToLeft, widthRate, heightRate, coordinateErrorLimit,
	 * processGerenalFormat and printingMagnification are cast and unboxed directly, so each must
	 * be present with the right type. The keys fitToPageWhenPrinting, removeHyperlink and
	 * repeatPageSectionWhenAllSectionInOneSheet are optional and default to false.
	 */
	private static ExcelOption createExcelOption(JSONObject jsonOption) {
		ExcelOption excelOption = new ExcelOption();
		int exportMethod;
		
		// exportMethod is accepted either as a numeric string such as "2" or as a JSON integer.
		if(jsonOption.get("exportMethod") instanceof String) {
			exportMethod = Integer.parseInt((String) jsonOption.get("exportMethod"));
		} else {
			exportMethod = (int)((Long)jsonOption.get("exportMethod") + 0);
		}
		
		
		boolean mergeCell = (Boolean)jsonOption.get("mergeCell");
		boolean mergeEmptyCell = (Boolean)jsonOption.get("mergeEmptyCell");
		boolean splitCellAtPageSize = (Boolean)jsonOption.get("splitCellAtPageSize");
		boolean rightToLeft = (Boolean)jsonOption.get("rightToLeft");
		long widthRate = (Long)jsonOption.get("widthRate");
		long heightRate = (Long)jsonOption.get("heightRate");
		
		long coordinateErrorLimit = (Long)jsonOption.get("coordinateErrorLimit");
		long processGerenalFormat = (Long)jsonOption.get("processGerenalFormat");
		long printingMagnification = (Long)jsonOption.get("printingMagnification");
		boolean fitToPageWhenPrinting = false;
		Object objFitToPageWhenPrinting = jsonOption.get("fitToPageWhenPrinting");
		if(objFitToPageWhenPrinting!=null) fitToPageWhenPrinting = (Boolean)objFitToPageWhenPrinting;
		
		boolean removeHyperlink = false;
		Object objRemoveHyperlink = jsonOption.get("removeHyperlink");
		if(objRemoveHyperlink!=null) removeHyperlink = (Boolean)objRemoveHyperlink;

		boolean repeatPageSectionWhenAllSectionInOneSheet = false;
		Object objRepeatPageSectionWhenAllSectionInOneSheet = jsonOption.get("repeatPageSectionWhenAllSectionInOneSheet");
		if(objRepeatPageSectionWhenAllSectionInOneSheet!=null) repeatPageSectionWhenAllSectionInOneSheet = (Boolean)objRepeatPageSectionWhenAllSectionInOneSheet;
		
		// Values outside 1 to 5 leave the export method as ExcelOption's own default.
		switch(exportMethod){
			case 1: excelOption.setExportMethod(ExcelExportMethod.PagePerSheet); break;// 보고서 1장당 시트 1장
			case 2: excelOption.setExportMethod(ExcelExportMethod.AllPageInOneSheet); break;// 모든 보고서 한 시트에
			case 3: excelOption.setExportMethod(ExcelExportMethod.AllSectionInOneSheet); break;// 각 페이지 상세 섹션 모두 한 시트에
			case 4: excelOption.setExportMethod(ExcelExportMethod.AllSectionInOneSheetForEachReport); break;// 문서 하나당 모든 섹션영역 시트 하나에
			case 5: excelOption.setExportMethod(ExcelExportMethod.AllPageInOneSheetForEachReport); break;// 모든 문서 내용이 하나의 시트에
		}
		excelOption.setMergeCell(mergeCell);
		excelOption.setMergeEmptyCell(mergeEmptyCell);
		excelOption.setSplitCellAtPageSize(splitCellAtPageSize);
		excelOption.setRightToLeft(rightToLeft);
		excelOption.setWidthRate((int) widthRate);
		excelOption.setHeightRate((int) heightRate);
		excelOption.setCoordinateErrorLimit((int) coordinateErrorLimit);
		
		// Only 1 and 2 set a general-format mode; any other value leaves the default.
		switch((int)(processGerenalFormat)){
			case 1 : excelOption.setProcessGeneralFormat(ExcelProcessGeneralFormat.AsText); break;
			case 2 : excelOption.setProcessGeneralFormat(ExcelProcessGeneralFormat.AsGeneral); break;
		}
		
		
		excelOption.setPrintingMagnification((int) printingMagnification);
		excelOption.setFitToPageWhenPrinting(fitToPageWhenPrinting);
		excelOption.setRemoveHyperlink(removeHyperlink);
		
		
		excelOption.setRepeatPageSectionWhenAllSectionInOneSheet(repeatPageSectionWhenAllSectionInOneSheet);
		
		
		// DPI
		long DPI = (long)150;
		// Image DPI defaults to 150 when "dpi" is absent, and the long is narrowed to int.
		Object obDPI = jsonOption.get("dpi");
		if(obDPI!=null) DPI = (Long)obDPI;
		excelOption.setImageDPI((int)DPI);
		
		return excelOption;
	}
	
	/**
	 * Copies a finished temporary workbook into a new zip entry named zipFileName, in 2048-byte
	 * chunks. The zip stream stays open for further entries.
	 */
	private static void createZipFile(File tempFile,ZipArchiveOutputStream zipOutPut,String zipFileName) throws IOException
	{
		BufferedInputStream origin = null;
		int BUFFER = 2048;
		byte data[] = new byte[BUFFER];
		
		FileInputStream fi = new FileInputStream(tempFile);
		origin = new BufferedInputStream(fi, BUFFER);
		try{
			ZipArchiveEntry entry = new ZipArchiveEntry(zipFileName);
		
			zipOutPut.putArchiveEntry(entry);

			int count; 
		
			while ((count = origin.read(data, 0, BUFFER)) != -1) {
			  zipOutPut.write(data, 0, count); 
			}


		}finally{
			// The file input is closed even when copying fails, and the entry is then left open.
			origin.close();
		}
		
		// Closing the entry is required before the next putArchiveEntry or before the zip is
		// closed.
		zipOutPut.closeArchiveEntry();
		
		
	}
	
}
