/*
 * Exports a range of report pages to RTF and writes it to an HTTP download or a caller's file
 * stream. responseLocalRTFReport reads the JSON request, sets a Content-Disposition header and
 * drives EngineForRTF in a fixed order: startDocument, setDocTotalPageCount, exportPage for each
 * page, then endDocument. When the splitPage option is smaller than the page count, it hands off
 * to responseLocalZipRTFReport instead. That method writes each chunk to a temporary RTF file
 * under folder and copies it into a zip entry with createZipFile. All three export methods build
 * their engine settings with createRTFOption, and every page read from folder gets its fonts
 * refreshed by PageTextBuilder before export.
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
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.option.RTFOption;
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

public class SaveExportToRTF {
	
	/**
	 * Streams one RTF document for the requested pages into outputStream and closes it on success
	 * or on a user-ID mismatch. Failures inside the try block are logged, and exportInfo records
	 * error code 1 for FileNotFoundException or 2 for any other exception; they are not rethrown.
	 */
	protected static void responseLocalRTFReport(HttpServletResponse response, 
			JSONObject jsonData, String folder, String uid, EngineConfig config, OutputStream outputStream, 
			ExportInfo exportInfo, String userID) throws IOException {
		//보고서 템플릿 캐시 데이터 가져오기
		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(uid);
		
		//JSON 데이터 추출
		boolean is_ie = (Boolean)jsonData.get("is_ie");
		JSONObject jsonOption = (JSONObject)jsonData.get("option");
		// startNum arrives 1-based and becomes a 0-based index, while endNum stays as the
		// exclusive bound. For example, startNum 1 and endNum 10 give indices 0 to 9, which is ten
		// pages.
		int startNum = (int)((long)(Long)jsonData.get("startNum")-1);
		int endNum = (int)((long)(Long)jsonData.get("endNum")+0);
		
		int splitPage = 0;
		Object objSplitPage = jsonOption.get("splitPage");
		if(objSplitPage!=null)
		{
			int tempSplitPage = (int)((long)(Long)objSplitPage+0);
			// Splitting is chosen only when the page count exceeds splitPage. For 10 pages,
			// splitPage 10 gives 0 and so a single file, while splitPage 4 gives a zip of 4, 4 and
			// 2 pages.
			splitPage = (endNum-startNum)>tempSplitPage?tempSplitPage:0;
		}
		if(splitPage>0)
		{
			responseLocalZipRTFReport(response, jsonData, folder, uid, config,
					outputStream, exportInfo, userID, splitPage);
			return;
		}
		String fileType= "rtf";
		Object objFileType = jsonOption.get("type");
		if(objFileType!=null)
		{
			fileType = (String)objFileType;
		}
		String fileName = (String)jsonData.get("name");
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		// The download name arrives Base64-encoded, and the decoded bytes are read as UTF-8 below.
		byte[] fileByteName = Base64.decodeBase64(fileName);
		//response 정보 설정
		if(response!=null)
		{
			if(is_ie)
			{
				fileName = new String(fileByteName,"UTF-8");//인코딩 방식
				fileName = fileName + "."+fileType;
				// Any '+' left in the name returned by getFileNameUTF8 is replaced with %20.
				fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
			}
			else 
			{
				fileName = new String(fileByteName,"UTF-8");//인코딩 방식
				fileName = fileName + "."+fileType;
				// The UTF-8 bytes are reinterpreted in the configured download charset. With
				// ISO-8859-1, for example, each UTF-8 byte becomes one char, so the raw UTF-8
				// bytes reach the header.
				fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
			}
		}
		DocumentFileReader docPageFileReader = null;
		// The engine writes directly into outputStream, which is why the header above is set
		// before any page is exported.
		EngineForRTF export = new EngineForRTF(outputStream); //RTF 출력 엔진
		export.setEngineConfig(config);
		RTFOption rtfOption = createRTFOption(jsonOption);
		export.setOption(rtfOption);
		try
		{
			Log log = config.getLogManager().getLog(uid);
			
			Document doc;
			docPageFileReader = new DocumentFileReader(folder);
			// With a cached template, pages already in memory are exported as they are. Only pages
			// missing from the cache (null) are read from folder and font-updated.
			if(documentTemplete != null) {
				doc = documentTemplete.getDoc();
				
				//사용자 아이디 체크
				if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID)) {			
					if(log!= null) {
						log.warning("Not Found User ID Report Connection !!");
					}
					outputStream.close();
					return;
				}
				
				export.startDocument(doc);
				// The engine is told the range size, for example 10 for indices 0 to 9.
				export.setDocTotalPageCount(endNum-startNum);
				for(int index=startNum;index<endNum;index++) {
					DocumentPage page = documentTemplete.getPageList(index);
					if(page==null){
						page = docPageFileReader.readPage(index, true);
						//정해진 폰트정보로  Font 업데이트
						PageTextBuilder.update(page,doc.getStyleManager(),config, doc.getUseMultiLanguage());
					}
					export.exportPage(page,index);
				}
				export.endDocument(doc);
				
			} else {
				// doc 정보와 style 정보만 알아낸다(페이지 정보없이 보고서에 대한 기본정보를 알아낸다.)
				doc = DocumentReaderToJSON.read(folder);
				
				//사용자 아이디 체크
				if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
				{			
					if(log!= null)
					{
						log.warning("Not Found User ID Report Connection !!");
					}
					outputStream.close();
					return;
				}
				
				export.startDocument(doc);		
				export.setDocTotalPageCount(endNum-startNum);		
				for(int index=startNum;index<endNum;index++)
				{
					DocumentPage page = docPageFileReader.readPage(index, true);
					//정해진 폰트정보로  Font 업데이트
					PageTextBuilder.update(page,doc.getStyleManager(),config, doc.getUseMultiLanguage());
					export.exportPage(page,index);
				}
				export.endDocument(doc);
			}			
			
			// The reader is closed again in finally, and exceptions from that second close are
			// swallowed.
			docPageFileReader.close();
			if(config.getEngineBaseProperties().isLogWrite()) //설정 파일 로그정보 유무
			{
				//로그 매니저를 통한 특정 UID 로그 출력		
				log = config.getLogManager().getLog(uid);
				if(log != null)
					log.info("RTF Export");
			}		
			
			doc = null;
			DocumentPage page = null;
			outputStream.close();
		}
		catch(FileNotFoundException e1)
		{
			if(config.getEngineBaseProperties().isLogWrite()) //설정 파일 로그정보 유무
			{
				Log log = config.getLogManager().getLog(uid);
				if(log != null)
					log.error("RTF download client forced termination", e1);
			}
			// Code 1 is set only for FileNotFoundException; every other exception falls to code 2
			// below.
			if(exportInfo != null)
				exportInfo.setErrorCode(1);
		} 
		catch (Exception e)
		{
			Document doc = null;
			DocumentPage page = null;
			export = null; 
			outputStream = null;
			
			if(config.getEngineBaseProperties().isLogWrite()) //설정 파일 로그정보 유무
			{
				Log log = config.getLogManager().getLog(uid);
				if(log != null)
					log.error("RTF download client forced termination", e);
			}
			if(exportInfo != null)
				exportInfo.setErrorCode(2);
		}
		finally
		{
			try
			{
				// docPageFileReader is still null if the failure came before its construction. The
				// resulting exception is swallowed here.
				docPageFileReader.close();
			}catch(Exception ex){}
		}

	}
	
	/**
	 * Writes the page range as a zip of RTF entries with splitPage pages each, named fileName plus
	 * a chunk number from 1 plus the file type. Pages always come from folder; the template cache
	 * is not consulted. Error handling and error codes match the single-file method.
	 */
	protected static void responseLocalZipRTFReport(HttpServletResponse response, 
			JSONObject jsonData, String folder, String uid, EngineConfig config, OutputStream outputStream, 
			ExportInfo exportInfo, String userID, int splitPage) throws IOException {		

		//JSON 데이터 추출
		boolean is_ie = (Boolean)jsonData.get("is_ie");
		JSONObject jsonOption = (JSONObject)jsonData.get("option");
		String fileType= "rtf";
		Object objFileType = jsonOption.get("type");
		if(objFileType!=null)
		{
			fileType = (String)objFileType;
		}
		String fileName = (String)jsonData.get("name");
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		byte[] fileByteName = Base64.decodeBase64(fileName);
		fileName = new String(fileByteName, "UTF-8");
		
		//response 정보 설정
		if(response!=null)
		{
			if(is_ie)
			{
				String headFileName = fileName + ".zip";
				headFileName = SaveExportUtil.getFileNameUTF8(headFileName).replaceAll("\\+", "%20");
				response.setHeader("Content-Disposition", "attachment; filename="+headFileName+";");
			}
			else 
			{
				String headFileName = fileName + ".zip";
				headFileName = new String(headFileName.getBytes("UTF-8"), fileDownLoadEnc);
				response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName + "\"");
			}
		}
				
		int startNum = (int)((long)(Long)jsonData.get("startNum")-1);
		int endNum = (int)((long)(Long)jsonData.get("endNum")+0);
		
		RTFOption rtfOption = createRTFOption(jsonOption);

		ZipArchiveOutputStream zipOutPut = null;	
		FileOutputStream rtfOutput = null;
		File tempFile = null;
		DocumentFileReader docPageFileReader = null;
		
		try
		{
			Log log = config.getLogManager().getLog(uid);
			int zipFileNum=1;
			zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));
			// Entry names inside the zip are encoded as EUC-KR.
			zipOutPut.setEncoding("EUC-KR");
			
			// The name is appended straight to folder; the random part keeps concurrent exports apart.
			String tempName = folder+"report"+UUID.randomUUID()+"_";
			// The first chunk's temporary file gets suffix 1, matching zipFileNum.
			tempFile = new File(tempName+zipFileNum+".rtf");
			rtfOutput = new FileOutputStream(tempFile);
			EngineForRTF export = new EngineForRTF(rtfOutput); // RTF 출력 엔진
			export.setEngineConfig(config);
			export.setOption(rtfOption);
			
			docPageFileReader = new DocumentFileReader(folder);
			// doc 정보와 style 정보만 알아낸다(페이지 정보없이 보고서에 대한 기본정보를 알아낸다.)
			Document doc = DocumentReaderToJSON.read(folder);
			
			//사용자 아이디 체크
			if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
			{			
				if(log!= null)
				{
					log.warning("Not Found User ID Report Connection !!");
				}
				outputStream.close();
				return;
			}
			
			export.startDocument(doc);
			
			// The first chunk is always full, because this method is reached only when the range
			// exceeds splitPage.
			export.setDocTotalPageCount(splitPage);
			
			int tempPageCnt = 1;
			for(int index=startNum;index<endNum;index++)
			{
				DocumentPage page = docPageFileReader.readPage(index, true);
				//정해진 폰트정보로  Font 업데이트
				PageTextBuilder.update(page,doc.getStyleManager(),config, doc.getUseMultiLanguage());
				export.exportPage(page,index);

				//splitPage 단위로 현재 RTF 파일을 zip에 추가하고 새 파일로 시작
				if(tempPageCnt%splitPage==0 && index+1!=endNum)
				{					
					// tempPageCnt counts exported pages from 1, so a chunk closes after pages 4, 8
					// and so on when splitPage is 4. The index+1 != endNum test leaves the final
					// chunk to the code after the loop, so an exact multiple such as 8 pages does
					// not open an empty ninth file.
					export.endDocument(doc);
					// endDocument and close run before createZipFile reads the file, so the
					// complete RTF is on disk when it is copied.
					rtfOutput.close();
					createZipFile(tempFile, zipOutPut, fileName+zipFileNum+"."+fileType);
					tempFile.delete();
					zipFileNum++;
					
					tempFile = new File(tempName+zipFileNum+".rtf");
					rtfOutput = new FileOutputStream(tempFile);
					
					export = new EngineForRTF(rtfOutput); // RTF 출력 엔진
					export.setEngineConfig(config);
					export.setOption(rtfOption);
					export.startDocument(doc);
					// The next chunk's count is the remaining pages, capped at splitPage. For 10
					// pages and splitPage 4: after index 3, 6 remain, so the count is 4; after
					// index 7, 2 remain, so the count is 2.
					if((endNum-(index+1))>splitPage)
						export.setDocTotalPageCount(splitPage);
					else
						export.setDocTotalPageCount((endNum-(index+1)));
				}
				tempPageCnt++;
			}
			// This finishes the last chunk, which may be shorter than splitPage.
			export.endDocument(doc);
			
			rtfOutput.close();
			createZipFile(tempFile, zipOutPut, fileName+zipFileNum+"."+fileType);
			tempFile.delete();
			// Closing the zip writes its trailing directory. outputStream is closed afterwards.
			zipOutPut.close();

			docPageFileReader.close();
			if(config.getEngineBaseProperties().isLogWrite()) //설정 파일 로그정보 유무
			{
				//로그 매니저를 통한 특정 UID 로그 출력		
				log = config.getLogManager().getLog(uid);
				if(log != null)
					log.info("RTF Export");
			}		
			
			doc = null;
			DocumentPage page = null;
			outputStream.close();
		}
		catch(FileNotFoundException e1)
		{
			if(config.getEngineBaseProperties().isLogWrite()) //설정 파일 로그정보 유무
			{
				Log log = config.getLogManager().getLog(uid);
				if(log != null)
					log.error("RTF download client forced termination", e1);
			}
			if(exportInfo != null)
				exportInfo.setErrorCode(1);
		} 
		catch (Exception e)
		{
			Document doc = null;
			
			DocumentPage page = null;	
			
			outputStream = null;
			
			if(config.getEngineBaseProperties().isLogWrite()) //설정 파일 로그정보 유무
			{
				Log log = config.getLogManager().getLog(uid);
				if(log != null)
					log.error("RTF download client forced termination", e);
			}
			if(exportInfo != null)
				exportInfo.setErrorCode(2);
		}
		finally
		{
			try
			{
				// Each cleanup step is attempted on its own and its errors are ignored. Deleting
				// tempFile here means a failed export leaves no temporary RTF behind; deleting a
				// file already removed simply returns false.
				rtfOutput.close();
			}catch(Exception ex){}
			try
			{
				zipOutPut.close();
			}catch(Exception ex){}
			try
			{
				docPageFileReader.close();
			}catch(Exception ex){}
			if(tempFile!=null)
				tempFile.delete();
			rtfOutput=null;
			zipOutPut=null;
		}

	}
	
	/**
	 * Writes the page range to a caller-supplied file stream. No headers are set; errors are
	 * logged and rethrown.
	 */
	public static void responseNewRTFReport(FileOutputStream outputStream, EngineConfig config, JSONObject jsonOption, String folder,
			int startNum,int endNum, String userID, Log log) {
		DocumentFileReader docPageFileReader = null;
		
		// startNum and endNum are used as given, as a 0-based start and an exclusive end, with no
		// conversion as in the request methods.
		EngineForRTF export = new EngineForRTF(outputStream); //RTF 출력 엔진
		export.setEngineConfig(config);
		RTFOption rtfOption = createRTFOption(jsonOption);
		export.setOption(rtfOption);
		try
		{	
			docPageFileReader = new DocumentFileReader(folder);
			// doc 정보와 style 정보만 알아낸다(페이지 정보없이 보고서에 대한 기본정보를 알아낸다.)
			Document doc = DocumentReaderToJSON.read(folder);

			//사용자 아이디 체크
			if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
			{			
				if(log!= null)
				{
					log.warning("Not Found User ID Report Connection !!");
				}
				// A user-ID mismatch returns normally with the stream closed, so the caller sees
				// no exception.
				outputStream.close();
				return;
			}

			export.startDocument(doc);		
			export.setDocTotalPageCount(endNum-startNum);		
			for(int index=startNum;index<endNum;index++)
			{
				DocumentPage page = docPageFileReader.readPage(index, true);
				//정해진 폰트정보로  Font 업데이트
				PageTextBuilder.update(page,doc.getStyleManager(),config, doc.getUseMultiLanguage());
				export.exportPage(page,index);
			}
			export.endDocument(doc);
			docPageFileReader.close();
			if(log != null)
				log.info("RTF Export");
			
			doc = null;
			DocumentPage page = null;	
			outputStream.close();
		}
		catch(FileNotFoundException e1)
		{
			if(log != null)
				log.error("RTF download client forced termination", e1);
			// Checked failures are wrapped in RuntimeException, so callers receive them unchecked.
			throw new RuntimeException(e1);
		} 
		catch (Exception e)
		{
			Document doc = null;
			
			DocumentPage page = null;
			export = null; 
			
			if(log != null)
				log.error("RTF download client forced termination", e);
			throw new RuntimeException(e);
		}
		finally
		{
			try
			{
				docPageFileReader.close();
			}catch(Exception ex){}
		}
	}
	
	/**
	 * splitTextLine, processAsUnicode, processEqualAlign, defaultCharSpace and
	 * tableWrapperBottomGap must be present with the expected types, or a cast or parse fails. The
	 * remaining keys are optional and leave RTFOption defaults when absent.
	 */
	private static RTFOption createRTFOption(JSONObject jsonOption)
	{
		RTFOption rtfOption =new RTFOption();
		
		//RTF Export Option 설정
		boolean splitTextLine = (Boolean)jsonOption.get("splitTextLine");
		boolean processAsUnicode = (Boolean)jsonOption.get("processAsUnicode");
		long processEqualAlign = (Long)jsonOption.get("processEqualAlign");
		Object defaultCharSpaceValue = jsonOption.get("defaultCharSpace");
		Object tableWrapperBottomGapValue = jsonOption.get("tableWrapperBottomGap");

		//문자열로 넘어올 수 있는 값을 double 타입으로 변환
		double defaultCharSpace = Double.parseDouble(defaultCharSpaceValue.toString());
		double tableWrapperBottomGap = Double.parseDouble(tableWrapperBottomGapValue.toString());
		
		Object objInsertTableWrapper = jsonOption.get("insertTableWrapper");
		Object objMergeTable = jsonOption.get("mergeTable");
		Object fitShapeToText = jsonOption.get("fitShapeToText");
		Object TableRowHeightSort = jsonOption.get("TableRowHeightSort");
		
		//받은 옵션을 RTF 내보내기 옵션으로 설정
		rtfOption.setSplitTextByLine(splitTextLine);
		rtfOption.setProcessAsUnicode(true);
		// Codes 1 to 4 map to left, center, right and justify. Any other value keeps the RTFOption
		// default.
		switch((int)processEqualAlign)
		{
		case 1:
			rtfOption.setProcessEqualAlign(RTFProcessEqualAlign.AsLeft);
			break;
		case 2:
			rtfOption.setProcessEqualAlign(RTFProcessEqualAlign.AsCenter);
			break;
		case 3:
			rtfOption.setProcessEqualAlign(RTFProcessEqualAlign.AsRight);
			break;
		case 4:
			rtfOption.setProcessEqualAlign(RTFProcessEqualAlign.AsJustify);
			break;
		default:
		}
		rtfOption.setDefaultCharSpace((float)defaultCharSpace);
		// The fractional part is truncated, so 2.9 becomes 2.
		rtfOption.setTableWrapperBottomGap((int)tableWrapperBottomGap);
		if(objInsertTableWrapper!=null)
			rtfOption.setInsertTableWrapper((boolean)objInsertTableWrapper);
		if(objMergeTable!=null)
			rtfOption.setMergeTable((boolean)objMergeTable);
		if(fitShapeToText!=null)
			rtfOption.setFitShapeToText((boolean)fitShapeToText);
		if(TableRowHeightSort!=null)
		{
			long tableRowHeightSort = (Long)TableRowHeightSort;
			// Request values 1 and 2 map to engine values 0 and 1. Other values keep the default.
			switch((int)tableRowHeightSort)
			{
			case 1:
				rtfOption.setTableRowHeightSort(0);
				break;
			case 2:
				rtfOption.setTableRowHeightSort(1);
				break;
			default:
			}
		}
		return rtfOption;
	}
	
	/**
	 * Copies tempFile into a new zip entry named zipFileName in reads of up to 2048 bytes. The
	 * input stream is closed in finally. The entry is closed only after a successful copy; on
	 * failure the caller's finally block closes the zip.
	 */
	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String zipFileName) throws IOException {
		FileInputStream fileInputStream;
		BufferedInputStream origin  = null;
		int BUFFER = 2048;
		byte data[] = new byte[BUFFER];
		
		fileInputStream = new FileInputStream(tempFile);
		origin = new BufferedInputStream(fileInputStream, BUFFER);
		
		try {
			ZipArchiveEntry entry = new ZipArchiveEntry(zipFileName);
			zipOutPut.putArchiveEntry(entry);
		
			int count;
			while((count = origin.read(data, 0, BUFFER)) != -1) {
				zipOutPut.write(data, 0, count);
			}
		} finally {
			origin.close();
		}

		zipOutPut.closeArchiveEntry();
	}
}
