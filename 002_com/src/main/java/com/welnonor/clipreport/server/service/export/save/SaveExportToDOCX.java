/*
 * Streams a report to a client as Word output: one DOCX file, or a zip of several DOCX parts when
 * the requested page range is larger than the split size. Pages come from the in-memory document
 * stored under uid by the big-data manager, or else from page files in folder, which
 * DocumentFileReader reads and PageTextBuilder lays out again. Each path reads the JSON request,
 * sets Content-Disposition from a Base64 file name and builds a WordXOption through
 * createDOCXOption. It then drives EngineForWordX in a fixed order: startDocument,
 * setDocTotalPageCount, exportPage for each page, then endDocument. Failures are logged and become
 * an ExportInfo error code, or are rethrown in the FileOutputStream variant.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.enums.RTFProcessEqualAlign;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.wordx.EngineForWordX;
import com.welnonor.clipreport.export.option.WordXOption;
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
 * Export DOCX 
 */
public class SaveExportToDOCX {
	
	/**
	 * Writes the pages from startNum to endNum of the report as a single DOCX, or hands off to
	 * responseLocalZipDOCXReport when a split applies. Any I/O failure while exporting is caught
	 * here rather than thrown. FileNotFoundException sets error code 1 and any other exception
	 * sets 2.
	 */
	protected static void responseLocalDOCXReport(HttpServletResponse response, JSONObject jsonData, String folder, String uid,
			 	EngineConfig config, OutputStream outputStream, ExportInfo exportInfo, String userID) throws IOException {
		
		/* 메모리 doc 획득 */
		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(uid);
		
		boolean is_ie = (Boolean)jsonData.get("is_ie");
		
		JSONObject jsonOption =  (JSONObject) jsonData.get("option");
		
		// startNum is 1-based and inclusive in the request and becomes 0-based here, while endNum
		// is kept as the exclusive bound. For example, startNum 3 and endNum 5 give the loop
		// indices 2, 3 and 4, which is three pages.
		int startNum = (int)((long)(Long)jsonData.get("startNum") - 1);
		int endNum = (int)((long)(Long)jsonData.get("endNum") + 0);
		
		
		int splitPage = 0;
		Object objSplitPage = jsonOption.get("splitPage");
		if(objSplitPage != null) {
			int tempSplitPage = (int)((long)(Long)objSplitPage + 0);
			// A split applies only when the page count is strictly greater than splitPage. With
			// splitPage 10, a range of 10 pages gives 0 and one DOCX, while 11 pages give 10 and a
			// zip. A splitPage of 0 always yields 0.
			splitPage = (endNum - startNum > tempSplitPage) ? tempSplitPage : 0;
		}
		
		// The zip path fetches the memory document again by uid and reads the pages it does not
		// hold from folder.
		if(splitPage > 0) {
			responseLocalZipDOCXReport(response, jsonData, folder, uid, config, outputStream, exportInfo, userID, splitPage);
			return;
		}
		
		String fileType = "docx";
		Object objFileType = jsonOption.get("type");
		if(objFileType != null) {
			fileType = (String)objFileType;
		}
		
		
		
		/*파일 다운로드 charset */
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		
		/*브라우저에 따른 content-disposition부분에 filename을 처리 한다.*/
		String fileName = (String) jsonData.get("name");
		// The name arrives as Base64 of UTF-8 bytes and is decoded before the type extension is
		// appended.
		byte[] fileByteName = Base64.decodeBase64(fileName);
		
		/*송신 출력.*/
		if(response != null) {
			if(is_ie){
				// For IE the name is encoded by SaveExportUtil.getFileNameUTF8, and any '+' in the
				// result is rewritten as %20.
				fileName = new String(fileByteName, "UTF-8");
				fileName += "." + fileType;
				String headFileName = SaveExportUtil.getFileNameUTF8(fileName);
				headFileName = headFileName.replaceAll("\\+", "%20");
				response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName + "\";");
			}else{
				
				fileName = new String(fileByteName, "UTF-8");
				fileName += "." + fileType;
				// For other browsers the UTF-8 bytes are reread in the configured download
				// charset, so the header carries those raw bytes.
				String headFileName = new String(fileName.getBytes("UTF-8"),fileDownLoadEnc);
				response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName + "\"");
			}
		}
		
		/* DOCX Engine 생성 */
		EngineForWordX export = new EngineForWordX(outputStream);
		export.setEngineConfig(config);
		
		/* 옵션 추가 */
		WordXOption docxOption = createDOCXOption(jsonOption);
		export.setOption(docxOption);
		DocumentFileReader docPageFileReader = null;

		/* 하나의 report 다 출력하는 Case */
		try {
			/* 로그 */
			Log log = config.getLogManager().getLog(uid);
			
			
			
			/* 파일로 부터 읽기 */
			docPageFileReader = new DocumentFileReader(folder);
			
			
			Document doc = null;
			if(documentTemplete != null) { /* 메모리 보고서 */
				
				/* doc 정보 */
				Document doc1 = documentTemplete.getDoc();
				// When user IDs are enforced and the report's owner differs from userID, the
				// stream is closed with nothing written and the method returns. No error code is
				// set in that case.
				if(config.getEngineBaseProperties().isUseUserId()) {
					if(!doc1.getUserId().equals(userID)) {
						if(log != null) {
							log.warning("Not Found User ID Report Connection !!");
						}
						/* outputStream 받은 데이터를 최종 전송하고 수신 스트림을 정리한다. */
						outputStream.close();
						return;
					}
				}
				
				
				export.startDocument(doc1);
				export.setDocTotalPageCount(endNum - startNum);
				
				/* 페이지 단위로 끊어서 처리 */
				for(int i = startNum;i<endNum;i++) {
					// Pages not held in memory are read from folder and laid out with the
					// document's style manager before export. Pages held in memory are exported as
					// they are.
					DocumentPage page = documentTemplete.getPageList(i);
					if(page == null) {
						page = docPageFileReader.readPage(i,true);
						 
						PageTextBuilder.update(page, doc1.getStyleManager(), config, doc1.getUseMultiLanguage());
					}
					
					// This branch passes the absolute page index i to exportPage.
					export.exportPage(page,i);
				}
				
				export.endDocument(doc1);
			}else {	/* 파일 보고서 */
				doc = DocumentReaderToJSON.read(folder);
				if(config.getEngineBaseProperties().isUseUserId()) {
					if(!doc.getUserId().equals(userID)) {
						if(log != null) {
							log.warning("Not Found User ID Report Connection !!");
						}
						/* outputStream 받은 데이터를 최종 전송하고 수신 스트림을 정리한다. */
						outputStream.close();
						return;
					}
				}
				export.startDocument(doc);
				export.setDocTotalPageCount(endNum - startNum);
				
				/* 페이지 단위로 끊어서 처리 */
				for(int i = startNum;i<endNum;i++) {
					DocumentPage page = docPageFileReader.readPage(i,true);
					
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					
					// This branch passes the index relative to startNum, so the first exported
					// page is 0.
					export.exportPage(page,i - startNum);
				}
				
				export.endDocument(doc);
			}
			
			
			// The reader is closed again in finally, and any exception from that second close is
			// ignored.
			docPageFileReader.close();
			
			/* 로그 정보 */
			if(config.getEngineBaseProperties().isLogWrite()) {
				log = config.getLogManager().getLog(uid);
				if(log != null) {
					log.info("DOCX Export");
				}
			}
			
			doc = null;
			
			/* outputStream 받은 데이터를 최종 전송하고 수신 스트림을 정리한다. */
			outputStream.close();
		} catch (FileNotFoundException e1) {
			
			/* 로그 */
			if(config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if(log != null) {
					log.error("DOCX download client forced termination", e1);
				}
			}
			
			/* 익셉션 시 에러 코드 */
			if(exportInfo != null) {
				exportInfo.setErrorCode(1);
			}
		} catch (Exception e) {
			
			/* 메모리 해제 */
			if(export != null) {
				export = null;
			}
			
			if(outputStream != null) {
				outputStream = null;
			}
			
			
			/* 로그 */
			if(config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if(log != null) {
					log.error("DOCX download client forced termination", e);
				}
			}
			
			/* 익셉션 시 에러 코드 */
			if(exportInfo != null) {
				exportInfo.setErrorCode(2);
			}
		} finally {
			try {
				// If the DocumentFileReader constructor failed, docPageFileReader is still null,
				// and the resulting exception is swallowed here.
				docPageFileReader.close();
			}catch(Exception e) {}
		}
		
	}
	
	/**
	 * Splits the page range into DOCX parts of splitPage pages each. Every part is written to a
	 * temp file and then copied into a zip entry on outputStream. The caller passes a splitPage
	 * smaller than the range, so at least two parts result.
	 */
	protected static void responseLocalZipDOCXReport(HttpServletResponse response, JSONObject jsonData, String folder, String uid,
		 	EngineConfig config, OutputStream outputStream, ExportInfo exportInfo, String userID, int splitPage) throws IOException {
		
		
		
		boolean is_ie = (Boolean)jsonData.get("is_ie");
		
		JSONObject jsonOption =  (JSONObject) jsonData.get("option");
		
		String fileType = "docx";
		Object objFileType = jsonOption.get("type");
		if(objFileType != null) {
			fileType = (String)objFileType;
		}
		
		
		/*파일 다운로드 charset */
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		
		/*브라우저에 따른 content-disposition부분에 filename을 처리 한다.*/
		String fileName = (String) jsonData.get("name");
		byte[] fileByteName = Base64.decodeBase64(fileName);
		fileName = new String(fileByteName, "UTF-8");
		
		/*송신 출력.*/
		if(response != null) {
			if(is_ie){
				// The zip name is the decoded name plus ".zip", while the entries inside keep the
				// requested file type.
				String headFileName = fileName + ".zip";
				headFileName = SaveExportUtil.getFileNameUTF8(headFileName);
				headFileName = headFileName.replaceAll("\\+", "%20");
				response.setHeader("Content-Disposition", "attachment; filename="  + headFileName + ";");
			}else{
				String headFileName = fileName + ".zip";
				headFileName = new String(headFileName.getBytes("UTF-8"),fileDownLoadEnc);
				response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName + "\"");
			}
		}
		
		
		/* 페이지 구간 */
		int startNum = (int)((long)(Long)jsonData.get("startNum") - 1);
		int endNum = (int)((long)(Long)jsonData.get("endNum") + 0);
		
		/* 옵션 추가 */
		WordXOption docxOption = createDOCXOption(jsonOption);
		
		// These four resources are declared outside try so the finally block can close them and
		// remove the temp file on every exit.
		FileOutputStream docxOutput = null;
		ZipArchiveOutputStream zipOutPut = null;
		File tempFile = null;
		DocumentFileReader docPageFileReader = null;
		
		try {
			
			/* 로그 */
			Log log = config.getLogManager().getLog(uid);
			/* 파일 카운트 */
			int zipFileNum = 1;
			
			/* zip 파일 생성 */ 
			zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));
			
			/* 인코딩 추가 */
			zipOutPut.setEncoding("EUC-KR");
			
			// folder is joined without a separator. A random part keeps the temp files of
			// concurrent exports apart.
			String tempName = folder+"report"+UUID.randomUUID()+"_";
			// Parts are numbered from 1, for example reportX_1.docx, then reportX_2.docx, where X
			// is the random part.
			tempFile = new File(tempName+zipFileNum+".docx");
			docxOutput = new FileOutputStream(tempFile);
			
			/* DOCX Engine 생성 */
			EngineForWordX export = new EngineForWordX(docxOutput);
			export.setEngineConfig(config);
			
			
			export.setOption(docxOption);
			
			
			
			/* 파일로 부터 읽기 */
			docPageFileReader = new DocumentFileReader(folder);
			
			
			DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(uid);
			// The memory document is used when present, otherwise the document is read from
			// folder. Pages missing from memory are read from files in both cases.
			Document doc = documentTemplete != null ? documentTemplete.getDoc() : DocumentReaderToJSON.read(folder);
			
			if(config.getEngineBaseProperties().isUseUserId()) {
				if(!doc.getUserId().equals(userID)) {
					if(log != null) {
						log.warning("Not Found User ID Report Connection !!");
					}
					/* outputStream 받은 데이터를 최종 전송하고 수신 스트림을 정리한다. */
					outputStream.close();
					// Returning here still runs the finally block, which closes docxOutput, the zip
					// stream and the page reader and deletes the temp file.
					return;
				}
			}
			
			export.startDocument(doc);
			// The first part always holds a full splitPage pages, because the range is larger than
			// splitPage.
			export.setDocTotalPageCount(splitPage);
			// tempPageCnt counts pages written across all parts, starting at 1. When it reaches a
			// multiple of splitPage and pages remain, the current part is finished. For 25 pages
			// with splitPage 10, parts close after pages 10 and 20, and the third part holds 5.
			int tempPageCnt = 1;
			/* 페이지 단위로 끊어서 처리 */
			for(int i = startNum;i<endNum;i++) {
				DocumentPage page = documentTemplete != null ? documentTemplete.getPageList(i) : null;
				if(page == null) {
					page = docPageFileReader.readPage(i,true);
					
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				}
				// Like the memory branch of the single-file export, this passes the absolute page
				// index.
				export.exportPage(page,i);
				
				/* 설정한 페이지 까지 처리 했으면 닫고 다시 열기 */
				if(tempPageCnt%splitPage == 0 && (i+1) != endNum) {
					
					
					export.endDocument(doc);
					// The engine must finish the document and the file must be closed before its
					// bytes are copied into the zip.
					docxOutput.close();
					
					
					/* 파일이 완료 되면 일단 zip 저장 */
					createZipFile(tempFile, zipOutPut, fileName+zipFileNum+"."+fileType);
					
					/* 생성한 docx 파일 삭제 */
					tempFile.delete();
					
					zipFileNum++;
					tempFile = new File(tempName+zipFileNum+".docx");
					docxOutput = new FileOutputStream(tempFile);
					// Each part gets a new engine on a new temp file and reuses the same option
					// object and Document.
					export = new EngineForWordX(docxOutput);
					export.setEngineConfig(config);
					export.setOption(docxOption);
					export.startDocument(doc);
					
					
					// Remaining pages after index i are endNum-i-1. In the 25-page example, after
					// page 10 (i=9) 16 exceeds 10, so the count is 10. After page 20 (i=19) 6 does
					// not, so the count is 5.
					if(endNum-i > splitPage) {
						export.setDocTotalPageCount(splitPage);
					}else {
						export.setDocTotalPageCount(endNum-i-1);
					}
				}
				tempPageCnt++;
			}
			
			// The last part is finished here, since the loop never closes a part on its final
			// page.
			export.endDocument(doc);
			docxOutput.close();

			
			/* zip File 생성 */
			createZipFile(tempFile, zipOutPut, fileName+zipFileNum+"."+fileType);
			
			/* 생성한 docx 파일 삭제 */
			tempFile.delete();
			
			// The zip stream is closed before outputStream so that the archive is completed first.
			zipOutPut.close();
			
			docPageFileReader.close();
			
			/* 로그 정보 */
			if(config.getEngineBaseProperties().isLogWrite()) {
				log = config.getLogManager().getLog(uid);
				if(log != null) {
					log.info("DOCX Export");
				}
			}
			
			doc = null;
			
			/* outputStream 받은 데이터를 최종 전송하고 수신 스트림을 정리한다. */
			outputStream.close();
		} catch (FileNotFoundException e1) {
			
			/* 로그 */
			if(config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if(log != null) {
					log.error("DOCX download client forced termination", e1);
				}
			}
			
			/* 익셉션 시 에러 코드 */
			if(exportInfo != null) {
				exportInfo.setErrorCode(1);
			}
		} catch (Exception e) {
			
			/* 메모리 해제 */
			if(outputStream != null) {
				outputStream = null;
			}
			
			
			/* 로그 */
			if(config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if(log != null) {
					log.error("DOCX download client forced termination", e);
				}
			}
			
			
			/* 익셉션 시 에러 코드 */
			if(exportInfo != null) {
				exportInfo.setErrorCode(2);
			}
		} finally {
			try {
				// Cleanup runs on success, on a user mismatch and on failure. A stream that is
				// already closed or still null makes close throw or fail, and that exception is
				// ignored.
				docxOutput.close();
			}catch(Exception e) {}
			
			try {
				zipOutPut.close();
			}catch(Exception e) {}
			
			try {
				docPageFileReader.close();
			}catch(Exception e) {}
			
			if(tempFile != null) {
				// The temp file of the part in progress is deleted even if the export failed
				// midway.
				tempFile.delete();
			}
			
			docxOutput = null;
			zipOutPut = null;
		}
			
	}
	
	/**
	 * DOCX 데이터 FileOutputStream로 출력 처리
	 */
	public static void responseNewDOCXReport(FileOutputStream outputStream, EngineConfig config, JSONObject jsonOption, 
			String folder, int startNum, int endNum, String userID, Log log) {		
		/* DOCX Engine 생성 */
		EngineForWordX export = new EngineForWordX(outputStream);
		// This variant writes no headers and sets no error code. Failures go to log, which may be
		// null, and are rethrown.
		export.setEngineConfig(config);
		
		/* 옵션 추가 */
		WordXOption docxOption = createDOCXOption(jsonOption);
		export.setOption(docxOption);
		DocumentFileReader docPageFileReader = null;

		/* 하나의 report 다 출력하는 Case */
		try {
			
			/* 파일로 부터 읽기 */
			docPageFileReader = new DocumentFileReader(folder);
			
			
			// This variant always reads the document and every page from folder and does not
			// consult the memory document.
			Document doc = DocumentReaderToJSON.read(folder);
			if(config.getEngineBaseProperties().isUseUserId()) {
				if(!doc.getUserId().equals(userID)) {
					if(log != null) {
						log.warning("Not Found User ID Report Connection !!");
					}
					/* outputStream 받은 데이터를 최종 전송하고 수신 스트림을 정리한다. */
					outputStream.close();
					return;
				}
			}
			
			export.startDocument(doc);
			export.setDocTotalPageCount(endNum - startNum);
			
			/* 페이지 단위로 끊어서 처리 */
			for(int i = startNum;i<endNum;i++) {
				DocumentPage page = docPageFileReader.readPage(i,true);
				
				PageTextBuilder.update(page, doc.getStyleManager(), config,doc.getUseMultiLanguage());
				
				// Pages are passed by absolute index, as in the zip path.
				export.exportPage(page,i);
			}
			
			export.endDocument(doc);
			
			docPageFileReader.close();
			
			/* 로그 정보 */
			if(log != null) {
				log.info("DOCX Export");
			}
			
			doc = null;
			
			/* outputStream 받은 데이터를 최종 전송하고 수신 스트림을 정리한다. */
			outputStream.close();
		} catch (FileNotFoundException e1) {
			/* 로그 */
			if(log != null) {
				log.error("DOCX download client forced termination", e1);
			}
			// Checked failures are wrapped in RuntimeException, so the caller sees the failure
			// after it has been logged.
			throw new RuntimeException(e1);
		} catch (Exception e) {
			/* 메모리 해제 */
			if(export != null) {
				export = null;
			}
			/* 로그 */
			if(log != null) {
				log.error("DOCX download client forced termination", e);
			}
			throw new RuntimeException(e);
		} finally {
			try {
				docPageFileReader.close();
			}catch(Exception e) {}
		}
	}
	
	/**
	 * DOCX 옵션 추가
	 */
	private static WordXOption createDOCXOption(JSONObject jsonOption) {
		/* 옵션 추가 */
		WordXOption docxOption = new WordXOption();
		// The keys splitTextLine, processEqualAlign, defaultCharSpace, tableWrapperBottomGap and
		// lineSpaceRate are required. A missing key fails with NullPointerException during
		// unboxing or the toString call.
		boolean splitTextLine = (Boolean)jsonOption.get("splitTextLine");
		long processEqualAlign = (Long)jsonOption.get("processEqualAlign");
		Object defaultCharSpaceValue = jsonOption.get("defaultCharSpace");
		Object tableWrapperBottomGapValue = jsonOption.get("tableWrapperBottomGap");
		// Parsing the text form accepts a JSON integer or a decimal alike, for example 1 or 1.5.
		double defaultCharSpace = Double.parseDouble(defaultCharSpaceValue.toString());
		double tableWrapperBottomGap = Double.parseDouble(tableWrapperBottomGapValue.toString());
		Object objInsertTableWrapper = jsonOption.get("insertTableWrapper");
		Object objMergeTable = jsonOption.get("mergeTable");
		Object lineSpaceRateValue = jsonOption.get("lineSpaceRate");
		Object objEasyEditable = jsonOption.get("easyEditable");
		
		double lineSpaceRate = Double.parseDouble(lineSpaceRateValue.toString());
		
		docxOption.setSplitTextByLine(splitTextLine);
		
		// Only the values 1 to 4 select an alignment; any other value leaves the WordXOption
		// default unchanged.
		switch((int)processEqualAlign) {
		case 1: docxOption.setProcessEqualAlign(RTFProcessEqualAlign.AsLeft); 			break;
		case 2: docxOption.setProcessEqualAlign(RTFProcessEqualAlign.AsCenter); 		break;
		case 3: docxOption.setProcessEqualAlign(RTFProcessEqualAlign.AsRight); 			break;
		case 4: docxOption.setProcessEqualAlign(RTFProcessEqualAlign.AsJustify); 		break;
		default:																		break;
		}

		docxOption.setDefaultCharSpace((float) defaultCharSpace);
		// The gap is truncated toward zero when cast to int, so 2.7 becomes 2. The line space rate
		// below is truncated the same way.
		docxOption.setTableWrapperBottomGap((int) tableWrapperBottomGap);
		// insertTableWrapper, mergeTable, easyEditable and userPassword are optional, and their
		// defaults stay when they are absent.
		if(objInsertTableWrapper != null) {
			docxOption.setInsertTableWrapper((Boolean) objInsertTableWrapper);
		}
		
		if(objMergeTable != null) {
			docxOption.setMergeTable((Boolean) objMergeTable);
		}

		docxOption.setLineSpaceRate((int) lineSpaceRate);
		
		if(objEasyEditable != null) {
			boolean easyEditable = (Boolean)objEasyEditable;
			// Only a true easyEditable changes the export method, setting it to 1. False leaves
			// the default.
			if(easyEditable)
				docxOption.setExportMethod(1);
		}
		
		Object userPassword = jsonOption.get("userPassword");
		if(userPassword != null) {
			docxOption.setUserPassword((String)userPassword);
		}
		return docxOption;
	} 
	
	/**
	 * Copies the finished temp file into a new entry of the open zip stream in 2048-byte chunks.
	 * The entry is closed only after the input file is closed. If reading fails, the input is
	 * still closed but the entry is left open.
	 */
	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String zipFileName) throws IOException{
		BufferedInputStream origin = null;
		int BUFFER = 2048;
		byte[] data = new byte[BUFFER];
		
		//fi에 생성된 docx파일을 읽어냅니다.
		FileInputStream fi = new FileInputStream(tempFile);
		try {
			origin = new BufferedInputStream(fi, BUFFER);
        
			/* zip 엔트리 추가 */
			ZipArchiveEntry entry = new ZipArchiveEntry(zipFileName);
			zipOutPut.putArchiveEntry(entry);
        
			/* 읽은 데이터를 zip 엔트리에 write */
			int count;
			while ((count = origin.read(data, 0, BUFFER)) != -1) {
				zipOutPut.write(data, 0, count);
			}
        
			origin.close();
			origin = null; 
		} finally {
			fi.close();
		}
        zipOutPut.closeArchiveEntry();
	}
}
