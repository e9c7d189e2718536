/*
 * Turns a stored report into Excel output through EngineForExcelX and writes it to a caller's
 * stream, either as one workbook or as a ZIP holding one workbook per block of splitPage pages.
 * responseLocalEXCELReport reads the page range and split option from the request JSON and sets
 * the download header; it either hands the request to responseLocalZipEXCELReport or exports the
 * pages itself. Pages come from the in-memory template that the big data manager holds for the
 * uid, or else from the report folder on disk. Each export calls startDocument, then
 * setDocTotalPageCount, then exportPage once per index, then endDocument, in that order.
 * createExcelOption turns the JSON options into an ExcelXOption for all three entry points, and
 * createZipFile copies one finished temp workbook into a ZIP entry.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.enums.ExcelExportMethod;
import com.welnonor.clipreport.common.enums.ExcelProcessGeneralFormat;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.excelx.EngineForExcelX;
import com.welnonor.clipreport.export.option.ExcelXOption;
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

public class SaveExportToExcelX {
	/**
	 * <span class="en">Response EXCEL local report</span>
	 * <span class="ko">엑셀 Local 보고서 응답</span> 
	 * 
	 * @method SaveExportToExcelX.responseLocalEXCELReport 
	 * @param response HttpServletResponse 
	 * @param jsonData JSONObject 
	 * @param folder java.lang.String
	 * @param uid java.lang.String 
	 * @param config EngineConfig 
	 * @param outputStream OutputStream 
	 * @param exportInfo ExportInfo 
	 * @param userID java.lang.String
	 * @throws IOException 예외처리변수
	 */
	protected static void responseLocalEXCELReport(HttpServletResponse response, JSONObject jsonData, String folder, String uid, EngineConfig config, OutputStream outputStream, ExportInfo exportInfo, String userID) throws IOException {
		// A null template means no in-memory copy exists, so pages and document metadata must come
		// from the folder instead.
		DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);

		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		// The JSON startNum is 1-based and becomes a 0-based inclusive index, while endNum stays
		// as the exclusive loop bound; startNum 1 and endNum 10 give indices 0 to 9, ten pages.
		int startNum = (int) ((Long) jsonData.get("startNum") - 1);
		int endNum = (int) ((Long) jsonData.get("endNum") + 0);

		int splitPage = 0;
		Object objSplitPage = jsonOption.get("splitPage");
		if (objSplitPage != null) {
			int tempSplitPage = (int) ((Long) objSplitPage + 0);
			// A split is used only when the range holds more pages than splitPage: ten pages with
			// splitPage 4 gives 4, but with splitPage 10 it gives 0 and one workbook is written.
			splitPage = (endNum - startNum) > tempSplitPage ? tempSplitPage : 0;
		}
		
		// The ZIP path writes its own header and output, so returning here stops a second workbook
		// from going to the same stream.
		if (splitPage > 0) {
			// 페이지 분할 후 zip출력
			responseLocalZipEXCELReport(response, jsonData, folder, uid, config, outputStream, exportInfo, userID, splitPage);
			return;
		}
		
		
		
		boolean is_ie = (boolean) jsonData.get("is_ie");
		String fileType = (String) jsonOption.get("type");
		String fileName = (String) jsonData.get("name");
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		

		// The name arrives as Base64 of UTF-8 bytes; it is decoded and the type from the options
		// is added as the extension.
		byte[] fileByteName = Base64.decodeBase64(fileName);
		if (response != null) {
			if (is_ie) {
				fileName = new String(fileByteName, "UTF-8");
				fileName = fileName + "." + fileType;

				// For IE the name goes through SaveExportUtil.getFileNameUTF8, and every '+' in
				// that result is replaced with %20.
				String headFileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
				response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName + "\";");
			} else {
				fileName = new String(fileByteName, "UTF-8");
				fileName = fileName + "." + fileType;
				// The UTF-8 bytes of the name are read back in the configured fileDownLoadEnc
				// charset, so the header carries them in that encoding.
				String headFileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);

				response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName + "\"");
			}
		}
		EngineForExcelX export = null;
		DocumentFileReader docPageFileReader = null;
		
		// The engine writes straight to the caller's stream, and the options are built outside the
		// try, so an exception from createExcelOption goes up to the caller without setting an
		// error code.
		export = new EngineForExcelX(outputStream);
		export.setEngineConfig(config);
		
		ExcelXOption excelOption = createExcelOption(jsonOption);
		export.setOption(excelOption);
		
		
		

		try {
			Log log = config.getLogManager().getLog(uid);
			Document doc; 
			
			if (documentTemplete != null) {
				Document templateDoc = documentTemplete.getDoc();
				// When user IDs are enforced, a report owned by another user closes the stream
				// with nothing written and returns without an error code; the finally block still
				// runs.
				if (config.getEngineBaseProperties().isUseUserId())
				{
					if (!templateDoc.getUserId().equals(userID))
					{
						if(log != null)
							log.warning("Not Found User ID Report Connection !!");
						outputStream.close();
						return;
					}
				}				
				export.startDocument(templateDoc);
				export.setDocTotalPageCount(endNum - startNum);
				// This receives the exclusive end index, which equals the 1-based number of the
				// last exported page.
				templateDoc.setExportLastPage(endNum);
				
				docPageFileReader = new DocumentFileReader(folder);
				for (int index = startNum; index < endNum; index++) {
					// Pages already in memory are exported as they are; any missing page is read
					// from disk and has its text rebuilt with the template's style manager first.
					DocumentPage page = documentTemplete.getPageList(index);
					if (page == null) {
						page = docPageFileReader.readPage(index, true);
						PageTextBuilder.update(page, templateDoc.getStyleManager(), config, templateDoc.getUseMultiLanguage());
					}
					export.exportPage(page, index);
				}
				export.endDocument(templateDoc);
				// The reader is closed here and again in finally; nothing else is read after this
				// point.
				docPageFileReader.close();
			} else {
				doc = DocumentReaderToJSON.read(folder);
				
				if (config.getEngineBaseProperties().isUseUserId())
				{
					if (!doc.getUserId().equals(userID))
					{
						if(log != null)
							log.warning("Not Found User ID Report Connection !!");
						outputStream.close();
						return;
					}
				}	
				export.startDocument(doc);
				export.setDocTotalPageCount(endNum - startNum);
				doc.setExportLastPage(endNum);
				
				docPageFileReader = new DocumentFileReader(folder);
				// With no template, every page is read from disk and rebuilt, since no page is
				// cached.
				for (int index = startNum; index < endNum; index++) {
					DocumentPage page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					export.exportPage(page, index);
				}
				export.endDocument(doc);
				docPageFileReader.close();
			}
			if (config.getEngineBaseProperties().isLogWrite()) {
				log = config.getLogManager().getLog(uid);
				if (log != null) {
					log.info("ExcelX Export");
				}
			}
			
			doc = null;
			DocumentPage page = null;
			// Closing the caller's stream ends the response body.
			outputStream.close();

		}catch(FileNotFoundException e){
			// A FileNotFoundException is stored as error code 1; it is logged only when log
			// writing is switched on.
			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) {
					log.error("XLS download client forced termination",e);
				}
	
			}
			if (exportInfo != null) {
				exportInfo.setErrorCode(1);
			}
		}catch (Exception e) {
			// Any other exception is stored as error code 2. The locals are cleared, but the
			// caller's stream is not closed on this path.
			Document doc = null;
			DocumentPage page = null;
			export = null;
			outputStream = null;
			
			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) {
					log.error("XLS download client forced termination",e);
				}
	
			}
			
			if (exportInfo != null) {
				exportInfo.setErrorCode(2);
			}			
		} finally {
			if (docPageFileReader != null) docPageFileReader.close();
		}
	}

	/**
	 * <span class="en">Response to ZIP and save EXCEL local report</span>
	 * <span class="ko">엑셀 Local 보고서 ZIP 묶음하여 응답</span> 
	 * 
	 * @method SaveExportToExcelX.responseLocalZipEXCELReport 
	 * @param response HttpServletResponse 
	 * @param jsonData JSONObject 
	 * @param folder java.lang.String
	 * @param uid java.lang.String 
	 * @param config EngineConfig 
	 * @param outputStream OutputStream 
	 * @param exportInfo ExportInfo 
	 * @param userID java.lang.String 
	 * @param splitPage int
	 * @throws IOException 예외처리변수
	 */
	protected static void responseLocalZipEXCELReport(HttpServletResponse response, JSONObject jsonData, String folder, String uid, EngineConfig config, OutputStream outputStream, ExportInfo exportInfo, String userID, int splitPage) throws IOException {
		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		// Same 0-based start and exclusive end as in responseLocalEXCELReport.
		int startNum = (int) ((Long) jsonData.get("startNum") - 1);
		int endNum = (int) ((Long) jsonData.get("endNum") + 0);
		
		boolean is_ie = (boolean) jsonData.get("is_ie");
		String fileType = (String) jsonOption.get("type");
		String fileName = (String) jsonData.get("name");
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		
		byte[] fileByteName = Base64.decodeBase64(fileName);
		// The decoded name gets no extension here: the header uses name plus ".zip", and each
		// entry uses name plus its file number and type.
		fileName = new String(fileByteName, "UTF-8");
		if (response != null) {
			if (is_ie) {
				String headFileName = fileName + ".zip";

				headFileName = SaveExportUtil.getFileNameUTF8(headFileName).replaceAll("\\+", "%20");
				response.setHeader("Content-Disposition", "attachment; filename=" + headFileName + ";");
			} else {
				String headFileName = fileName + ".zip";
				headFileName = new String(headFileName.getBytes("UTF-8"), fileDownLoadEnc);

				response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName + "\"");
			}
		}
		
		ExcelXOption excelOption = createExcelOption(jsonOption);
		
		EngineForExcelX export = null;
		ZipArchiveOutputStream zipOutPut = null;
		FileOutputStream xlsOutput = null;
		File tempFile = null;
		DocumentFileReader docPageFileReader = null;

		try {
			Log log = config.getLogManager().getLog(uid);

			int zipFileNum = 1;
			// The ZIP wraps the caller's stream, and entry names are encoded as EUC-KR.
			zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));
			zipOutPut.setEncoding("EUC-KR");

			// Temp workbooks are named from the folder string, "report", a random UUID and a
			// running number, with no separator added after the folder, so parallel exports from
			// one folder get separate files.
			String tempName = folder + "report" + UUID.randomUUID() + "_";
			tempFile = new File(tempName + zipFileNum + ".xls");
			xlsOutput = new FileOutputStream(tempFile);
			
			export = new EngineForExcelX(xlsOutput);
			export.setEngineConfig(config);
			export.setOption(excelOption);
			
			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid);
			Document doc = documentTemplete != null ? documentTemplete.getDoc() : DocumentReaderToJSON.read(folder);
			if (config.getEngineBaseProperties().isUseUserId())
			{
				if (!doc.getUserId().equals(userID))
				{
					if(log != null)
						log.warning("Not Found User ID Report Connection !!");
					outputStream.close();
					// Returning here still reaches the finally block, which closes both streams
					// and deletes the temp file already created above.
					return;
				}
			}	
			export.startDocument(doc);
			// The first block declares splitPage pages and ends at startNum + splitPage.
			export.setDocTotalPageCount(splitPage);
			doc.setExportLastPage(startNum + splitPage);
			
			docPageFileReader = new DocumentFileReader(folder);
			
			// A 1-based count of pages exported so far; it decides when the current workbook is
			// full.
			int tempPageCnt = 1;
			
			for (int index = startNum; index < endNum; index++) {
				DocumentPage page = documentTemplete != null ? documentTemplete.getPageList(index) : null;
				if (page == null) {
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				}
				export.exportPage(page, index);
				
				// Page 가 splitPage 가 끝나는 시점이면
				// Sheet를 닫고 zip 파일로 만든후 응답한다.
				if ((tempPageCnt % splitPage) == 0 && (index + 1) != endNum) {
					// Reached after every splitPage-th page except the last in the range. Trace
					// with startNum 0, endNum 10, splitPage 4: rollovers happen after index 3 and
					// after index 7, and the entries hold 4, 4 and 2 pages.
					export.endDocument(doc);
					xlsOutput.close();
					
					// The workbook must be closed before its temp file is copied into the ZIP; the
					// entry is named like "<name>1.<type>", even though the temp file always ends
					// in .xls.
					createZipFile(tempFile, zipOutPut, new StringBuilder(fileName).append(zipFileNum).append(".").append(fileType).toString());
					tempFile.delete();
					zipFileNum++;
					
					tempFile = new File(tempName + zipFileNum + ".xls");
					xlsOutput = new FileOutputStream(tempFile);
					// Each block gets a new engine on a new temp file, but reuses the same
					// document and options.
					export = new EngineForExcelX(xlsOutput);
					export.setEngineConfig(config);
					export.setOption(excelOption);
					export.startDocument(doc);
					
					// The page count for the next block is the pages left after index, capped at
					// splitPage. At index 7 of 10 with splitPage 4, 10-7 is not above 4, so 10-7-1
					// = 2 pages.
					if ((endNum - index) > splitPage) {
						export.setDocTotalPageCount(splitPage);
					} else {
						export.setDocTotalPageCount(endNum - index - 1); 
					}
					
					// The last page is capped at endNum: at index 7 it is min(4+7+1, 10) = 10.
					doc.setExportLastPage(Math.min(splitPage + index + 1, endNum));
				}
				tempPageCnt++;
			}
			// The last page never triggers a rollover, so the open workbook is always finished and
			// zipped here; this method is only called when the range exceeds splitPage, so the
			// range is never empty.
			export.endDocument(doc);
			xlsOutput.close();
			
			createZipFile(tempFile, zipOutPut, new StringBuilder(fileName).append(zipFileNum).append(".").append(fileType).toString());
			tempFile.delete();
			zipOutPut.close();
			
			docPageFileReader.close();

			if (config.getEngineBaseProperties().isLogWrite()) {
				Log exportLog = config.getLogManager().getLog(uid);
				if (exportLog != null) {
					exportLog.info("ExcelX Export");
				}
			}
			
			doc = null;
			DocumentPage page = null;
			outputStream.close();

		} catch (FileNotFoundException e) {
			// Error code 1 for a missing file and 2 for anything else, as in
			// responseLocalEXCELReport.
			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) {
					log.error("XLSX download client forced termination",e);
				}
			}
			if (exportInfo != null) {
				exportInfo.setErrorCode(1);
			}
		} catch (Exception e) {
			Document doc = null;
			DocumentPage page = null;
			export = null;
			outputStream = null;
			
			if (config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(uid);
				if (log != null) {
					log.error("XLSX download client forced termination",e);
				}
	
			}
			if (exportInfo != null) {
				exportInfo.setErrorCode(2);
			}
		} finally {
			// Each close has its own try, so a null stream or a failed close is ignored and the
			// cleanup steps after it still run.
			try { xlsOutput.close(); } catch (Exception e) {}
			try { zipOutPut.close();} catch (Exception e) {}
			if (docPageFileReader != null) docPageFileReader.close();
			// This deletes whatever temp workbook is current, so a partial file from an aborted
			// export is removed; on success it was already deleted.
			if (tempFile != null) {
				tempFile.delete();
			}
			
			xlsOutput = null;
			zipOutPut = null;
		}
	}

	/**
	 * <span class="ko">엑셀 Local 보고서 응답(신)</span>
	 * 	 
	 * @method SaveExportToExcelX.responseNewEXCELReport 
	 * @param outputStream FileOutputStream 
	 * @param config EngineConfig 
	 * @param jsonOption JSONObject 
	 * @param folder java.lang.String 
	 * @param startNum int 
	 * @param endNum int 
	 * @param userID java.lang.String 
	 * @param log Log
	 */
	public static void responseNewEXCELReport(FileOutputStream outputStream, EngineConfig config, JSONObject jsonOption, String folder, int startNum, int endNum, String userID, Log log)
	{
		
		// Writes to a file stream given by the caller and always reads from the folder, with no
		// in-memory template. startNum and endNum are used directly as loop bounds, with no
		// 1-based shift.
		EngineForExcelX export = new EngineForExcelX(outputStream);
		DocumentFileReader docPageFileReader = null;
		export.setEngineConfig(config);
		ExcelXOption excelOption = createExcelOption(jsonOption);
		export.setOption(excelOption);

		try {
			
			Document doc = DocumentReaderToJSON.read(folder);
			if (config.getEngineBaseProperties().isUseUserId())
			{
				if (!doc.getUserId().equals(userID))
				{
					if(log != null)
						log.warning("Not Found User ID Report Connection !!");
					outputStream.close();
					// When the owner does not match, the stream is closed and the method returns
					// normally, with nothing written and no exception.
					return;
				}
			}	
			export.startDocument(doc);
			export.setDocTotalPageCount(endNum - startNum);
			doc.setExportLastPage(endNum);
			
			docPageFileReader = new DocumentFileReader(folder);
			
			for (int index = startNum; index < endNum; index++) {
				DocumentPage page = docPageFileReader.readPage(index, true);
				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				export.exportPage(page, index);
			}
			export.endDocument(doc);
			docPageFileReader.close();

			if (log != null) {
				log.info("ExcelX Export");
			}
			
			doc = null;
			DocumentPage page = null;
			outputStream.close();

		} catch (FileNotFoundException e) {
			if (log != null) {
				log.error("XLSX download client forced termination", e);
			}
			// Unlike the response methods, failures are rethrown wrapped in a RuntimeException, so
			// the caller must handle them; no error code is stored.
			throw new RuntimeException(e);
		} catch (Exception e) {
			Document doc = null;
			DocumentPage page = null;
			export = null;
			if (log != null) {
				log.error("XLSX download client forced termination", e);
			}
			throw new RuntimeException(e);
		} finally {
			if (docPageFileReader != null) docPageFileReader.close();
		}
	}
	
	/**
	 * <span class="en">Create ExcelXOption</span>
	 * <span class="ko">ExcelXOption 생성</span> 
	 * 
	 * @method SaveExportToExcelX.createExcelOption 
	 * @param jsonOption JSONObject 엑셀옵션
	 * @return ExcelXOption - ExcelXOption
	 */
	private static ExcelXOption createExcelOption(JSONObject jsonOption)
	{
		ExcelXOption excelxOption = new ExcelXOption();

		// exportMethod may arrive as a String or as a Long. The keys from mergeCell through
		// printingMagnification must be present with these types; a missing one fails unboxing
		// with NullPointerException, and a wrong type throws ClassCastException.
		int exportMethod = jsonOption.get("exportMethod") instanceof String ? Integer.parseInt((String) jsonOption.get("exportMethod")) : (int) ((Long) jsonOption.get("exportMethod") + 0);
		boolean mergeCell = ((Boolean)jsonOption.get("mergeCell")).booleanValue();

		boolean mergeEmptyCell =  ((Boolean)jsonOption.get("mergeEmptyCell")).booleanValue();
		boolean splitCellAtPageSize = ((Boolean)jsonOption.get("splitCellAtPageSize")).booleanValue();
		boolean rightToLeft = ((Boolean)jsonOption.get("rightToLeft")).booleanValue();
		long widthRate = ((Long)jsonOption.get("widthRate")).longValue();
		long heightRate = ((Long)jsonOption.get("heightRate")).longValue();
		long coordinateErrorLimit = ((Long)jsonOption.get("coordinateErrorLimit")).longValue();
		long processGerenalFormat = ((Long)jsonOption.get("processGerenalFormat")).longValue();
		long printingMagnification = ((Long)jsonOption.get("printingMagnification")).longValue();
		// The optional flags default to false when their key is absent.
		boolean removeHyperlink = false;
		Object objRemoveHyperlink = jsonOption.get("removeHyperlink");
		if (objRemoveHyperlink != null) {
			removeHyperlink = ((Boolean)objRemoveHyperlink).booleanValue();
		}
		boolean fitToPageWhenPrinting = false;
		Object objFitToPageWhenPrinting = jsonOption.get("fitToPageWhenPrinting");
		if (objFitToPageWhenPrinting != null) {
			fitToPageWhenPrinting = ((Boolean)objFitToPageWhenPrinting).booleanValue();
		}
		excelxOption.setFitToPageWhenPrinting(fitToPageWhenPrinting);
		boolean repeatPageSectionWhenAllSectionInOneSheet = false;
		Object objRepeatPageSectionWhenAllSectionInOneSheet = jsonOption.get("repeatPageSectionWhenAllSectionInOneSheet");
		if (objRepeatPageSectionWhenAllSectionInOneSheet != null) {
			repeatPageSectionWhenAllSectionInOneSheet = ((Boolean)objRepeatPageSectionWhenAllSectionInOneSheet).booleanValue();
		}
			
		// A value outside 1 to 5 sets no export method, so ExcelXOption keeps whatever default it
		// has.
		switch(exportMethod){
		case 1 : excelxOption.setExportMethod(ExcelExportMethod.PagePerSheet);break;
		case 2 : excelxOption.setExportMethod(ExcelExportMethod.AllPageInOneSheet);break;
		case 3 : excelxOption.setExportMethod(ExcelExportMethod.AllSectionInOneSheet);break;
		case 4 : excelxOption.setExportMethod(ExcelExportMethod.AllSectionInOneSheetForEachReport);break;
		case 5 : excelxOption.setExportMethod(ExcelExportMethod.AllPageInOneSheetForEachReport);break;
		}
		
		excelxOption.setMergeCell(mergeCell);
		excelxOption.setMergeEmptyCell(mergeEmptyCell);
		excelxOption.setSplitCellAtPageSize(splitCellAtPageSize);
		excelxOption.setRightToLeft(rightToLeft);
		// The long values are cast to int, so a value beyond the int range is silently truncated.
		excelxOption.setWidthRate((int)widthRate);
		excelxOption.setHeightRate((int)heightRate);
		excelxOption.setCoordinateErrorLimit((int)coordinateErrorLimit);
		// As with exportMethod, a value other than 1 or 2 leaves the general-format setting
		// unchanged.
		switch((int)processGerenalFormat){
		case 1 : excelxOption.setProcessGeneralFormat(ExcelProcessGeneralFormat.AsText);break;
		case 2 : excelxOption.setProcessGeneralFormat(ExcelProcessGeneralFormat.AsGeneral);break;
		}
		excelxOption.setPrintingMagnification((int)printingMagnification);
		excelxOption.setRemoveHyperlink(removeHyperlink);
		excelxOption.setRepeatPageSectionWhenAllSectionInOneSheet(repeatPageSectionWhenAllSectionInOneSheet);
		
		Object userPassword = jsonOption.get("userPassword");
		if(userPassword != null){
			excelxOption.setUserPassword((String)userPassword);
		}
		
		// Images default to 150 DPI when the options give no dpi.
		long DPI = 150;
		Object obDPI = jsonOption.get("dpi");
		if(obDPI != null){
			DPI = ((Long)obDPI).longValue();
		}
		excelxOption.setImageDPI((int)DPI);
		
		Object is2Dot5VersionConverted = jsonOption.get("is2Dot5VersionConverted");
		if (is2Dot5VersionConverted != null) {
			excelxOption.is2Dot5VersionConverted(((Boolean)is2Dot5VersionConverted).booleanValue());
		}
		
		return excelxOption;
	}
	
	/**
	 * <span class="en">Create Zip file</span>
	 * <span class="ko">Zip파일 생성</span> 
	 * 
	 * @method SaveExportToExcelX.createZipFile 
	 * @param tempFile File
	 * @param zipOutPut ZipArchiveOutputStream 
	 * @param zipFileName java.lang.String - zip파일명
	 * @throws IOException 예외처리변수
	 */
	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String zipFileName) throws IOException {
		// Copies the temp file into one new entry in 2048-byte reads; the input stream is closed
		// in finally even if the copy fails.
		BufferedInputStream origin = null;
		int BUFFER = 2048;
		byte data[] = new byte[BUFFER];
		
		FileInputStream fi = new FileInputStream(tempFile);
		origin = new BufferedInputStream(fi, BUFFER);
		ZipArchiveEntry entry = new ZipArchiveEntry(zipFileName);
		
		try {
			zipOutPut.putArchiveEntry(entry);
			
			int count;
			while ((count = origin.read(data, 0, BUFFER)) != -1) {
				zipOutPut.write(data, 0, count);
			}
		} finally {
			origin.close();
		}
		// Reached only after a complete copy; closing the entry lets the next putArchiveEntry
		// start a new one.
		zipOutPut.closeArchiveEntry();
	}
}
