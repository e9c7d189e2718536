/*
 * Exports a stored report to HWP and writes it to the caller's output stream, either as one .hwp
 * file or, when a split size is given and the page range exceeds it, as a zip of numbered .hwp
 * parts. Pages come from the in-memory template that the big data manager holds for the thread id
 * when there is one, otherwise from document files under folder; pages read from files go through
 * PageTextBuilder.update before export. Every engine is driven in the same order: startDocument,
 * setDocTotalPageCount, exportPage for each page, then endDocument. createHWPOption turns the JSON
 * option object into an HWPOption for each path. The two servlet paths report failures through an
 * ExportInfo error code (1 for file not found, 2 for anything else), while responseNewHWPReport
 * rethrows them.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.enums.HWPExportMethod;
import com.welnonor.clipreport.common.enums.HWPPositionRelTo;
import com.welnonor.clipreport.common.enums.HWPTableSplitMethod;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.hwp.EngineForHWP;
import com.welnonor.clipreport.export.option.HWPOption;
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
 * Holds only static methods and keeps no state, so separate exports share nothing through this
 * class.
 */
@SuppressWarnings("unchecked")
public class SaveExportToHWP {
	
	/**
	 * 
	 * HWP 로컬 내보내기
	 * 
	 * @param response
	 *            응답 html
	 * @param jsonData
	 *            내보내기 옵션
	 * @param folder
	 *            문서 폴더 경로
	 * @param uid
	 *            스레드 ID
	 * @throws IOException
	 */
	@SuppressWarnings({ "resource" })
	protected static void responseLocalHWPReport(HttpServletResponse response, JSONObject jsonData, String folder, String uid, EngineConfig config, OutputStream outputStream, ExportInfo exportInfo, String userID)
			throws IOException {

		// Whether this template is null decides the branch below: with a template its cached pages
		// are reused, without one the whole document is read from folder.
		DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);// Big
																												// Data
																												// 서버인
																												// 경우에는
																												// 해당
																												// 객체가
																												// 없을
																												// 수
																												// 있음
		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		// These casts run before the try block, so a missing key or a non-Long number throws
		// straight to the caller and no error code is set.
		boolean is_ie = (boolean) jsonData.get("is_ie");
		// The request's page numbers are 1-based and inclusive. Subtracting one from the start
		// gives a 0-based inclusive index, and the 1-based end already works as an exclusive
		// 0-based bound. For example, startNum 3 and endNum 5 export indexes 2, 3 and 4.
		int startNum = (int) ((long) jsonData.get("startNum") - 1L);
		int endNum = (int) ((long) jsonData.get("endNum") + 0L);
		
		int splitPage = 0;
		Object objSplitPage = jsonOption.get("splitPage");
		if (objSplitPage != null) {
			int tempSplitPage = (int) ((long) objSplitPage + 0L);
			// A split happens only when the range is strictly larger than the split size. Pages 1
			// to 10 give a range of 10: splitPage 10 leaves 0, so one file is written, while
			// splitPage 4 keeps 4 and a zip is sent. A zero or negative value also falls through
			// to a single file.
			splitPage = ( (endNum - startNum) > tempSplitPage ) ? tempSplitPage : 0;
		}
		if(splitPage > 0) {
			responseLocalZipHWPReport(response, jsonData, folder, uid, config, outputStream, exportInfo, userID, splitPage);
			return;
		}

		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		String fileName = (String) jsonData.get("name");
		// The name arrives as Base64 of UTF-8 bytes and is decoded in each header branch.
		byte[] fileByteName = Base64.decodeBase64(fileName);

		if (response != null) {
			// 응답 헤더 설정
			if (is_ie) {
				fileName = new String(fileByteName, "UTF-8");
				fileName += ".hwp";
				fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");

				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
			} else {
				fileName = new String(fileByteName, "UTF-8");
				fileName += ".hwp";
				// The UTF-8 bytes are reread in the configured download charset, so the header
				// carries the raw UTF-8 bytes in that encoding rather than escaped text.
				fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
				fileName = toQuotedHeaderValue(fileName);
				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
			}

		}

		// The engine writes straight into the caller's stream, so the response headers have to be
		// set before any page is exported.
		EngineForHWP export = new EngineForHWP(outputStream);

		export.setEngineConfig(config);

		HWPOption hwpOption = createHWPOption(jsonOption);
		export.setOption(hwpOption);


		try {
			Log log = config.getLogManager().getLog(uid);

			Document doc = null;
			DocumentPage page = null;

			if (documentTemplete != null) {

				doc = documentTemplete.getDoc();

				// When user id checks are enabled and the owner differs, the stream is closed with
				// nothing exported, and exportInfo gets no error code. A null owner id makes
				// equals throw here, which ends in error code 2.
				if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {

					if (log != null) {
			            log.warning("Not Found User ID Report Connection !!");
					}

					outputStream.close();

					return;
				}

				export.startDocument(doc);
				// The total is the size of the requested range, not the page count of the whole
				// document.
				export.setDocTotalPageCount(endNum - startNum);

				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {

				for (int index = startNum; index < endNum; index++) {

					// The template can lack some pages. Those are read from folder and their text
					// is rebuilt, while pages the template holds are exported as they are.
					page = documentTemplete.getPageList(index);

					if (page == null) {

						page = docPageFileReader.readPage(index, true);

						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					}

					export.exportPage(page, index);

				}

				export.endDocument(doc);
				} finally {
				// The reader is closed even when a page fails to export.
				docPageFileReader.close();
				}
			} else {
				doc = DocumentReaderToJSON.read(folder);

				if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {

					if (log != null) {
			            log.warning("Not Found User ID Report Connection !!");
					}

					outputStream.close();

					return;
				}

				export.startDocument(doc);
				export.setDocTotalPageCount(endNum - startNum);

				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {

				for (int index = startNum; index < endNum; index++) {

					page = docPageFileReader.readPage(index, true);

					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

					export.exportPage(page, index);

				}

				export.endDocument(doc);
				} finally {
				docPageFileReader.close();
				}
			}

			if (config.getEngineBaseProperties().isLogWrite()) {
				log = config.getLogManager().getLog(uid);

	            if (log != null)
	            	log.info("HWP Export");

			}

			doc = null;
			page = null;

			// The caller's stream is closed only on success or a rejected user; the catch blocks
			// below leave it open.
			outputStream.close();

			return;
		} catch (FileNotFoundException fe) {

			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);

	            if (log != null)
	            	log.error("HWP download client forced termination", fe);
			}

			if (exportInfo != null) {
				// Exceptions are swallowed here, so callers learn of a failure only through this
				// code.
				exportInfo.setErrorCode(1);
			}
		} catch (Exception e) {
			Document doc = null;
			DocumentPage page = null;
			export = null;
			// This only clears the local parameter; the stream itself is not closed.
			outputStream = null;

			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);

	            if (log != null)
	            	log.error("HWP download client forced termination", e);

			}

			if (exportInfo != null) {
				exportInfo.setErrorCode(2);
			}
		}
	}
	
	/**
	 * Writes the same range as several HWP files of at most splitPage pages each, all packed into
	 * one zip. Each part is first written to a temp file, then copied into the zip and deleted.
	 */
	protected static void responseLocalZipHWPReport(HttpServletResponse response, JSONObject jsonData, String folder, String uid, EngineConfig config, OutputStream outputStream, ExportInfo exportInfo, String userID, int splitPage)
			throws IOException {
		
		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		boolean is_ie = (boolean) jsonData.get("is_ie");
		int startNum = (int) ((long) jsonData.get("startNum") - 1L);
		int endNum = (int) ((long) jsonData.get("endNum") + 0L);
		
		String fileName = (String) jsonData.get("name");
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		byte[] fileByteName = Base64.decodeBase64(fileName);
		// The decoded name is used twice: with ".zip" for the header, and with a part number and
		// ".hwp" for the entries. A name "sales" gives entries sales1.hwp, sales2.hwp and so on.
		fileName = new String(fileByteName, "UTF-8");

		if (response != null) {
			// 응답 헤더 설정
			if (is_ie) {
				
				String headFileName = fileName;
				
				headFileName += ".zip";
				headFileName = SaveExportUtil.getFileNameUTF8(headFileName).replaceAll("\\+", "%20");

				response.setHeader("Content-Disposition", "attachment; filename=" + headFileName+ ";");
			} else {
				
				String headFileName = fileName;
				
				headFileName += ".zip";
				headFileName = new String(headFileName.getBytes("UTF-8"), fileDownLoadEnc);
				headFileName = toQuotedHeaderValue(headFileName);
				response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName + "\"");
			}

		}
		
		HWPOption hwpOption = createHWPOption(jsonOption);
		ZipArchiveOutputStream zipOutPut = null;
		FileOutputStream hwpOutput = null;
		File tempFile = null;
		
		try {
			
			Log log = config.getLogManager().getLog(uid);
	
			int zipFileNum = 1;
			
			zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));
			// Entry names in the zip are encoded as EUC-KR.
			zipOutPut.setEncoding("EUC-KR");
			
			// folder is joined to the file name without a separator. A random part keeps the temp
			// files of concurrent exports apart.
			String tempName = folder + "report" + UUID.randomUUID() + "_";
			// The first part becomes <tempName>1.hwp, and later parts raise only the trailing
			// number.
			tempFile = new File(tempName + zipFileNum + ".hwp");
			
			hwpOutput = new FileOutputStream(tempFile);
			
			EngineForHWP export = new EngineForHWP(hwpOutput);
			export.setEngineConfig(config);
			export.setOption(hwpOption);
			
			Document doc = null;
			DocumentPage page = null;
			// Pages the in-memory template does not hold are read from folder.
			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);
			doc = documentTemplete != null ? documentTemplete.getDoc() : DocumentReaderToJSON.read(folder);

			if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {

				if (log != null) {
		            log.warning("Not Found User ID Report Connection !!");
				}

				// The finally block below still runs after this return and deletes the temp file.
				outputStream.close();

				return;
			}

			export.startDocument(doc);
			// The first part is always full, because this method is reached only when the range
			// exceeds splitPage.
			export.setDocTotalPageCount(splitPage);

			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			try {
			// Counts pages from 1 across the whole range, so every splitPage-th page ends a part.
			int tempPageCnt = 1;
			for (int index = startNum; index < endNum; index++) {

				page = documentTemplete != null ? documentTemplete.getPageList(index) : null;
				if (page == null) {
					page = docPageFileReader.readPage(index, true);

					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				}

				export.exportPage(page, index);
					
				// 분할 단위마다 현재 HWP 파일을 닫아 zip에 넣고 다음 파일을 시작
				if (tempPageCnt % splitPage == 0 && (index + 1) != endNum) {
					export.endDocument(doc);
					// The temp file must be closed before it is copied, so that every byte it
					// holds is on disk.
					hwpOutput.close();
					
					createZipFile(tempFile, zipOutPut, fileName + zipFileNum + ".hwp");
					tempFile.delete();
					
					zipFileNum++;
					
					tempFile = new File(tempName + zipFileNum + ".hwp");
					hwpOutput = new FileOutputStream(tempFile);
					// Each part gets a fresh engine that is started again with the same document.
					export = new EngineForHWP(hwpOutput);
					export.setEngineConfig(config);
					export.setOption(hwpOption);
					export.startDocument(doc);
					
					// endNum - index - 1 is the number of pages still left after this one, and the
					// next part's total is the smaller of that and splitPage. Ten pages from index
					// 0 with splitPage 4: after index 7, two are left, so the count is 2.
					if((endNum - index - 1) > splitPage) {
						export.setDocTotalPageCount(splitPage);
					}
					else {
						export.setDocTotalPageCount(endNum - index - 1);
					}

				}
				
				tempPageCnt++;
			}

			// The last part is always ended here, whether it is full or not.
			export.endDocument(doc);
			hwpOutput.close();
			
			createZipFile(tempFile, zipOutPut, fileName + zipFileNum + ".hwp");
			tempFile.delete();
			
			// Closing the zip writes its central directory and also closes the wrapped stream,
			// before the explicit close below.
			zipOutPut.close();
			
			} finally {
			docPageFileReader.close();
			}

			if (config.getEngineBaseProperties().isLogWrite()) {
				log = config.getLogManager().getLog(uid);

	            if (log != null)
	            	log.info("HWP Export");

			}

			doc = null;
			page = null;

			outputStream.close();

			return;
		} catch (FileNotFoundException fe) {

			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);

	            if (log != null)
	            	log.error("HWP download client forced termination", fe);
			}

			if (exportInfo != null) {
				exportInfo.setErrorCode(1);
			}
		} catch (Exception e) {
			Document doc = null;
			DocumentPage page = null;
			outputStream = null;

			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);

	            if (log != null)
	            	log.error("HWP download client forced termination", e);

			}

			if (exportInfo != null) {
				exportInfo.setErrorCode(2);
			}
		}finally {
			// This runs on every exit. Exceptions from closing streams that are already closed, or
			// still null after an early failure, are ignored on purpose.
			try {
				hwpOutput.close();
			} catch (Exception e) {
				
			};
			
			try {
				zipOutPut.close();
			} catch (Exception e) {
				
			};
			// This removes the current temp part on failure. On success it has already been
			// deleted, so the call does nothing.
			if (tempFile != null) {
				tempFile.delete();
			}
			
			hwpOutput = null;
			zipOutPut = null;
		}
	}
	
	
	/**
	 * Exports pages from startNum up to but not including endNum as given, with no 1-based
	 * adjustment. Failures are logged and rethrown, never reported through an error code.
	 */
	public static void responseNewHWPReport(FileOutputStream outputStream, EngineConfig config, JSONObject jsonOption, String folder, int startNum, int endNum,String userID, Log log) {

		EngineForHWP export = new EngineForHWP(outputStream);

		export.setEngineConfig(config);

		HWPOption hwpOption = createHWPOption(jsonOption);

		export.setOption(hwpOption);

		try {
			// This path never uses an in-memory template; the document and all its pages come from
			// folder.
			Document doc = DocumentReaderToJSON.read(folder);

			if (config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {

				if (log != null) {
		            log.warning("Not Found User ID Report Connection !!");
				}

				// A rejected user returns quietly, without an exception, so callers cannot tell it
				// apart from success.
				outputStream.close();

				return;
			}

			export.startDocument(doc);
			export.setDocTotalPageCount(endNum - startNum);

			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

			DocumentPage page = null;
			try {
			for (int index = startNum; index < endNum; index++) {

				page = docPageFileReader.readPage(index, true);

				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

				export.exportPage(page, index);
							
			}

			export.endDocument(doc);
			} finally {
			docPageFileReader.close();
			}

			if (log != null)
            	log.info("HWP Export");

			doc = null;
			page = null;

			outputStream.close();

			return;
		} catch (FileNotFoundException fe) {

			if (log != null)
            	log.error("HWP download client forced termination", fe);
			// Both failures are logged and rethrown as unchecked exceptions, and the stream is
			// left open.
			throw new RuntimeException(fe);

		} catch (Exception e) {
			Document doc = null;
			DocumentPage page = null;
			export = null;

			if (log != null)
            	log.error("HWP download client forced termination", e);
			throw new RuntimeException(e);

		}
	}

	/**
	 * 
	 * HWP 내보내기 옵션 설정
	 * 
	 * @param jsonOption
	 *            내보내기 옵션
	 * @return 내보내기 옵션
	 * @description 내보내기 옵션을 설정합니다.
	 */
	private static HWPOption createHWPOption(JSONObject jsonOption) {

		HWPOption hwpOption = new HWPOption();

		// These seven keys are required. A missing key unboxes null and throws
		// NullPointerException, and a wrong JSON type throws ClassCastException.
		boolean fixSize = (boolean) jsonOption.get("fixSize");
		boolean allowOverlay = (boolean) jsonOption.get("allowOverlay");
		boolean setPageBottomMarginToZero = (boolean) jsonOption.get("setPageBottomMarginToZero");
		boolean outputLikeWord = (boolean) jsonOption.get("outputLikeWord");
		long tableSplitMethod = (long) jsonOption.get("tableSplitMethod");
		long defaultCharGap = (long) jsonOption.get("defaultCharGap");
		long charRatio = (long) jsonOption.get("charRatio");
		
		// Defaults for the optional keys below; a key that is absent keeps its default.
		boolean putCheckboxIntoCell = false;
		boolean splitTextByLine = true;
		boolean mergeTable = false;
		long lineSpaceRate = 100;
		long positionRelTo = 1;
		long hwpExportMethod = 1;
		long pageBottomMarginApplicationRate = 100;
		boolean splitPageOnListTableOnly = true;
		boolean insertPageNumber = false; 
		boolean mergeAllTablesOnListTableOnly = false;
		boolean insertLabelWithTextOnListTableOnly = false;
		boolean isTransparentMode = false;

		
		
		Object objCheckboxIntoCell = jsonOption.get("putCheckboxIntoCell");
		if (objCheckboxIntoCell != null) {
			putCheckboxIntoCell = (boolean) objCheckboxIntoCell;
		}

		Object objSplitTextByLine = jsonOption.get("splitTextByLine");
		if (objSplitTextByLine != null) {
			splitTextByLine = (boolean) objSplitTextByLine;
		}

		Object objMergeTable = jsonOption.get("mergeTable");
		if (objMergeTable != null) {
			mergeTable = (boolean) objMergeTable;
		}
		
		Object objLineSpaceRate = jsonOption.get("lineSpaceRate");
		if (objLineSpaceRate != null) {
			lineSpaceRate = (long) objLineSpaceRate;
		}
		
		Object objPositionRelTo = jsonOption.get("positionRelTo");
		if (objPositionRelTo != null) {
			positionRelTo = (long) objPositionRelTo;
		}

		Object objHwpExportMethod = jsonOption.get("hwpExportMethod");
		if (objHwpExportMethod != null) {
			hwpExportMethod = (long) objHwpExportMethod;
		}

		Object objSplitPageOnListTableOnly = jsonOption.get("splitPageOnListTableOnly");
		if (objSplitPageOnListTableOnly != null) {
			splitPageOnListTableOnly = (boolean) objSplitPageOnListTableOnly;
		}

		Object objPageBottomMarginApplicationRate = jsonOption.get("pageBottomMarginApplicationRate");
		if (objPageBottomMarginApplicationRate != null) {
			pageBottomMarginApplicationRate = (long) objPageBottomMarginApplicationRate;
		}
		
		Object obInsertPageNumber = jsonOption.get("insertPageNumber");
		if(obInsertPageNumber != null) {
			insertPageNumber = (boolean) obInsertPageNumber;
		}

		Object objMergeAllTablesOnListTableOnly = jsonOption.get("mergeAllTablesOnListTableOnly");
		if (objMergeAllTablesOnListTableOnly != null) {
			mergeAllTablesOnListTableOnly = (boolean) objMergeAllTablesOnListTableOnly;
		}
		
		Object objInsertLabelWithTextOnListTableOnly = jsonOption.get("insertLabelWithTextOnListTableOnly");
		if (objInsertLabelWithTextOnListTableOnly != null) {
			insertLabelWithTextOnListTableOnly = (boolean) objInsertLabelWithTextOnListTableOnly;
		}
		

		Object objisTransparentMode = jsonOption.get("isTransparentMode");
		if (objisTransparentMode != null) {
			isTransparentMode = (boolean) objisTransparentMode;
		}
		
		
		hwpOption.setFixSize(fixSize);
		hwpOption.setAllowOverlay(allowOverlay);
		hwpOption.setSetPageBottomMarginToZero(setPageBottomMarginToZero);
		hwpOption.setOutputLikeWord(outputLikeWord);

		// Codes other than 1 to 3 set nothing, so HWPOption keeps its own table split setting.
		switch ((int) tableSplitMethod) {
		case 1:
			hwpOption.setTableSplitMethod(HWPTableSplitMethod.split);
			break;
		case 2:
			hwpOption.setTableSplitMethod(HWPTableSplitMethod.splitByCell);
			break;
		case 3:
			hwpOption.setTableSplitMethod(HWPTableSplitMethod.notSplit);
			break;
		}
		// Narrowing to int keeps only the low 32 bits of values out of int range.
		hwpOption.setDefaultCharGap((int) defaultCharGap);
		hwpOption.setCharRatio((int) charRatio);
		hwpOption.setPutCheckboxIntoCell(putCheckboxIntoCell);
		hwpOption.setSplitTextByLine(splitTextByLine);
		hwpOption.setMergeTable(mergeTable);
		hwpOption.setLineSpaceRate((int) lineSpaceRate);
		
		// With the default code 1, positions are relative to the paper; an unknown code leaves
		// HWPOption's own setting.
		switch((int) positionRelTo) {
			case 1:
				hwpOption.setPositionRelTo(HWPPositionRelTo.PAPER);
				break;
			case 2:
				hwpOption.setPositionRelTo(HWPPositionRelTo.PARAGRAPH);
				break;
		}

		// The default code 1 selects Normal and 2 selects ListTableOnly; any other value sets
		// nothing.
		switch ((int) hwpExportMethod) {
		case 1:
			hwpOption.setExportMethod(HWPExportMethod.Normal);
			break;
		case 2:
			hwpOption.setExportMethod(HWPExportMethod.ListTableOnly);
			break;
		}

		hwpOption.setSplitPageOnListTableOnly(splitPageOnListTableOnly);

		hwpOption.setPageBottomMarginApplicationRate((int) pageBottomMarginApplicationRate);
		
		hwpOption.setInsertPageNumber(insertPageNumber);
		
		hwpOption.setMergeAllTablesOnListTableOnly(mergeAllTablesOnListTableOnly);
		
		hwpOption.setInsertLabelWithTextOnListTableOnly(insertLabelWithTextOnListTableOnly);
		
		hwpOption.isTransparentMode(isTransparentMode);
		return hwpOption;

	}
	
	/**
	 * Replaces control characters, double quotes and backslashes with underscores, so the value
	 * cannot end the quoted filename early or add header lines. For example, a"b\c becomes a_b_c.
	 */
	private static String toQuotedHeaderValue(String value) {
		return value.replaceAll("[\\p{Cntrl}\"\\\\]", "_");
	}
	
	/**
	 * Copies tempFile into a new zip entry named zipFileName, 2048 bytes at a time. The entry is
	 * closed only after the input file is closed, and the zip stream stays open for later entries.
	 */
	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String zipFileName) throws IOException
	{
		BufferedInputStream origin = null;
		final int BUFFER = 2048;
		byte[] data = new byte[BUFFER];
		
		FileInputStream fi = new FileInputStream(tempFile);
		try {
		
		origin = new BufferedInputStream(fi, BUFFER);
		
		ZipArchiveEntry entry = new ZipArchiveEntry(zipFileName);
		zipOutPut.putArchiveEntry(entry);
		int count;
		while((count = origin.read(data, 0, BUFFER)) != -1) {
			zipOutPut.write(data, 0, count);
		}
	
		
		origin.close();
		} finally {
			// This also runs when the copy fails, so the temp file can still be deleted by the
			// caller.
			fi.close();
		}
		
		zipOutPut.closeArchiveEntry();
	}
	
}
