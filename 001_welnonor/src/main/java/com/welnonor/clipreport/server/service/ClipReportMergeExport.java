/*
 * Merges several already generated reports, each named by a key, into one PDF through a single
 * EngineForPDFIText instance. Both public paths resolve each key to a folder, read the document
 * and its pages from there, and rebuild the page text. They export pages in key order, calling
 * startDocument for the first report, changeDocument for each later one and endDocument with the
 * total page count. createMarkAny also writes a temporary PDF and a data file of per-page document
 * records beside the reports, and gathers voice XML and the first page's expanded area into a
 * ResultValue. The engine configuration is cached in the servlet context on first use, and most
 * failures come back as numeric error codes.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.oof.OOFField;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

import javax.servlet.http.HttpServletRequest;

/**
 * 레포트 merge기능 클래스입니다.
 * 레포트 키 목록의 문서들을 하나의 PDF 문서로 merge해서 출력하는 기능을 제공합니다.
 */
public class ClipReportMergeExport {
	/***
	 * mark any용 임시 pdf 파일을 생성한다. 모든 페이지에 바코드 데이터를 기록한다.
     * @return ResultValue MarkAny용 기본정보
	 */
	public static ResultValue createMarkAnyAllPage(HttpServletRequest request, ReportKeyInfoList keyInfoList, PDFOption option, String propPath) throws Exception {
		// Delegates with isAllPageBarcode set, so every page of a barcode-enabled report gets a
		// document record, not only pages that carry the mark control.
		return createMarkAny(request, keyInfoList, option, propPath, true);
	}
	
	public static ResultValue createMarkAny(HttpServletRequest request, ReportKeyInfoList keyInfoList, PDFOption option) throws Exception {
		// The properties path comes from the request; both shorter overloads pass false, so only
		// pages with the mark control get records.
		String propPath  = DefaultProp.getDefaultPropertiesPath(request);
		return createMarkAny(request, keyInfoList, option, propPath, false);
	}
	
	public static ResultValue createMarkAny(HttpServletRequest request, ReportKeyInfoList keyInfoList, PDFOption option, String propPath) throws Exception {
		return createMarkAny(request, keyInfoList, option, propPath, false);
	}
	
	/**
	 * mark any용 임시 pdf 파일을 생성한다.
     * @return ResultValue MarkAny용 기본정보
	 */
	public static ResultValue createMarkAny(HttpServletRequest request, ReportKeyInfoList keyInfoList, PDFOption option, String propPath, boolean isAllPageBarcode) throws Exception {
		// Error codes set here: 1 when the engine configuration cannot be initialised, 4 when
		// reading a report fails or a temporary file cannot be opened, 3 when a count file marks
		// an error, and 5 for any other failure while exporting.
		ResultValue resultValue = new ResultValue();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		// The configuration is kept in the servlet context, so it is built and initialised only
		// when no earlier request has stored one.
		EngineConfig engineConfig = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		if(engineConfig==null){
			engineConfig = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigManager.initialize(engineConfig, request, propPath);
			
			if(installStatus!=InstallStatus.OK){
				System.out.println("Clip Export Part PDF Error: Not Found EngineConfig!!");
				resultValue.setErrorCode(1);
				return resultValue;
			}
			
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);
		}
		
		int len = keyInfoList.getLength();
		
		boolean dir = engineConfig.getEngineBaseProperties().isEachReport();
		
		String folder = "";
		
		int totalCount = 0;
		
		Document[] docList = new Document[len];
		boolean isReportError = false;
		
		try{
			// The first pass reads every document before any output file is created, so a bad key
			// or an unreadable report ends the call with code 4 before anything is written.
			// totalCount sums the checked page counts; it sizes pageSizeList and becomes the data
			// file header.
			for(int i=0; i<len; i++){
				ReportKeyInfo keyInfo = keyInfoList.getReportKeyInfo(i);
				String key = keyInfo.getKey();
				
				folder = getReportFolder(engineConfig, key, dir);

				Document doc = DocumentReaderToJSON.read(folder);
				docList[i] = doc;
				
				totalCount += doc.getCheckedTotalPageCount();
				
				// The flag is only collected, so the loop still reads every document, and a later
				// read failure still returns code 4 instead of 3.
				if(isReportEngineErrorCheck(folder)){
					isReportError = true;
				}
				
			}
		}catch(FileNotFoundException e){
			e.printStackTrace();
			resultValue.setErrorCode(4);
			return resultValue;
		}catch(Exception e){
			e.printStackTrace();
			resultValue.setErrorCode(4);
			return resultValue;
		}
		
		// Every report's count file was checked in the first pass.
		if(isReportError){
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			resultValue.setErrorCode(3);
			return resultValue;
		}
		
		// The temporary names reuse folder, which after the loop holds the last report's folder.
		// With one directory per report the names fall inside it; otherwise they are joined onto
		// the key, e.g. base/KEY + uuid + temp.pdf.
		String tempName = GeneratorUUIDUtils.toStringUUID();
		
		String tempPdfPath = folder + tempName + "temp.pdf";
		String tempDataPath = folder + tempName + "temp.dat";
		String tempVoiceDataPath = folder + tempName + "tempVoice.dat";
		
		resultValue.setPdfFilePath(tempPdfPath);
		resultValue.setDataFilePath(tempDataPath);
		resultValue.setVoiceFilePath(tempVoiceDataPath);

		OutputStream os = null;
		FileOutputStream fos = null;
		FileChannel wc= null;
		
		try {
			os = new FileOutputStream(new File(tempPdfPath));
			
			fos = new FileOutputStream(tempDataPath, false);
			wc = fos.getChannel() ;
			
			// The data file starts with totalCount as a four-byte big-endian integer; for example,
			// 12 pages gives the bytes 00 00 00 0C.
			ByteBuffer bb = ByteBuffer.wrap(ByteLib.intTobyte(totalCount, ByteOrder.BIG_ENDIAN));
			wc.write(bb);
			bb.clear();
			
			int size = 0;//페이지별로 기록된 document데이터의 길이
			
			// There is one slot per page across all merged reports, indexed by totalPageCnt rather
			// than by the page index within a report.
			int[] pageSizeList = new int[totalCount];
			
			int totalPageCnt = 0;
			EngineForPDFIText export = new EngineForPDFIText(engineConfig.getEngineBaseProperties().getFontFolderPath(), os);
			export.setEngineConfig(engineConfig);
			
			// Without an option the engine's default is used; either way the option gets its view
			// flag set, so an option passed in by the caller is changed too.
			if (option != null) {
				export.setOption(option);
			}else {
				option = export.getOption();
			}
			option.setMarkAnyView(true);
			
			
			for(int idx = 0; idx < len; idx++){
				ReportKeyInfo keyInfo = keyInfoList.getReportKeyInfo(idx);
				String key = keyInfo.getKey();

				folder = getReportFolder(engineConfig, key, dir);

				Document doc = docList[idx];
				
				// The engine starts once with the first document, and later documents are switched
				// in, so all pages go into the same PDF stream.
				if(idx==0){
					export.startDocument(doc);
				}else{
					export.changeDocument(doc);
				}
				
				
				int pageCnt = doc.getCheckedTotalPageCount();
				
				
				doc.setDRM(true);
				DocumentPage page = null;
				
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try{
				for(int i = 0; i < pageCnt;i++){
					page  = docPageFileReader.readPage(i, true);
					
					PageTextBuilder.update(page, doc.getStyleManager(), engineConfig, doc.getUseMultiLanguage());
					
					export.exportPage(page, i);
					
					// The page is attached only while its record is written and is removed again
					// below, so added pages do not pile up in the document across the loop.
					doc.addPage(page);
					page.setDRM(true);
					
					// Only the first page of the first report supplies the expanded rectangle and
					// the paper orientation. The rectangle is shifted by the page margins, e.g.
					// left 10 with a left margin of 20 becomes 30.
					if(i==0 && idx==0){
						Rect rect = page.getExpandRect();
						StylePage stylePage = doc.getStyleManager().forPage().getStyle(doc.getPage(i).getPageStyleKey());
						
						// Without an expanded rectangle the bounds stay unset, but the orientation
						// is still recorded.
						if(rect!=null){
							rect.offset(stylePage.getLeftMargin(), stylePage.getTopMargin());
							
							resultValue.setLeft(rect.left);
							resultValue.setRight(rect.right);
							resultValue.setTop(rect.top);
							resultValue.setBottom(rect.bottom);
						}
						
						resultValue.setPaperOrientation(stylePage.getOrientation().getValue());
					}
						
					
					
					// A record is written only for barcode-enabled keys, and, unless all pages are
					// requested, only for pages with the mark control; the length that comes back
					// goes into pageSizeList.
					if(keyInfo.isBarcode() 
							&& (page.isMarkAnyControl() || isAllPageBarcode)){
						size = DocumentWriterToJSON.writeToAppendDocument(wc, doc);
						pageSizeList[totalPageCnt] = size;
					}else{
						// Other pages get a four-byte zero in the data file and 0 in the list, so
						// the file still holds one entry per page, in order.
						bb = ByteBuffer.wrap(ByteLib.intTobyte(0, ByteOrder.BIG_ENDIAN));
						wc.write(bb);
						bb.clear();
						
						pageSizeList[totalPageCnt] = 0;
					}
					
					doc.removeLastPage();
					
					// Voice page numbers are one-based and run across all merged reports: the
					// third page of the second report, after a five-page first report, is 8.
					if(page.isMarkAnyVoiceControl()) {
						createVoiceXml(totalPageCnt + 1, page.getDocumentMarkAnyVoiceEye(), resultValue);
					}
					
					totalPageCnt++;
				}
				
				}finally{
					// The page reader is closed for each report even when reading or exporting
					// throws.
					docPageFileReader.close();
				}
			}
			
			// The page count is the number of pages this loop processed, while endDocument below
			// receives the total from the first pass.
			resultValue.setPageCount(totalPageCnt);
			resultValue.setPageSizeList(pageSizeList);
			
			export.endDocument(totalCount);
			
		} catch (FileNotFoundException e) {
			resultValue.setErrorCode(4);
			e.printStackTrace();
		}catch(Exception e){
			resultValue.setErrorCode(5);
			e.printStackTrace();
		}finally{
			// The temporary paths were stored in the result before writing began, so they are
			// returned even when writing fails.
			if(wc != null){
				wc.close();
			}
			if(fos != null){
				fos.close();
			}
			if(os != null){
				os.close();
			}
		}
		return resultValue;
	}
	
	
	/**
	 * Builds the report folder from the configured base and the key. With temporary storage, the
	 * key's last four characters choose the base, so a key shorter than four characters makes
	 * substring throw.
	 */
	private static String getReportFolder(EngineConfig engineConfig, String key, boolean dir) throws IOException {
		String base;
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			base = engineConfig.getEngineBaseProperties().getReportFolderPath(key.substring(key.length() - 4));
		}else{
			base = engineConfig.getEngineBaseProperties().getReportFolderPath();
		}
		String folder = base + File.separator + key;
		// Both paths are made canonical, so dot segments are resolved before the comparison; a key
		// such as ../other resolves outside the base and is rejected, and so does "." because it
		// resolves to the base itself.
		String basePath = new File(base + File.separator).getCanonicalPath();
		// The trailing separator keeps a sibling such as base-old from passing the prefix test for
		// base.
		if(!basePath.endsWith(File.separator)){
			basePath += File.separator;
		}
		String targetPath = new File(folder).getCanonicalPath();
		if(!targetPath.startsWith(basePath) || targetPath.length() == basePath.length()){
			throw new IOException("Invalid report key: " + key);
		}
		// With one directory per report the folder ends in a separator, so suffixes such as count
		// name files inside it; otherwise they are joined onto the key itself.
		if(dir){
			folder += File.separator;
		}
		return folder;
	}
	
	@SuppressWarnings("resource")
	private static boolean isReportEngineErrorCheck(String folder){
		// The count file is JSON whose error field decides the result. A missing or unreadable
		// file, a parse failure or a missing field all count as an error, because isError starts
		// true and changes only after a successful read and unboxing.
		File metaFile = new File(folder + "count");
		boolean isError = true;
		
		if(metaFile.isFile() && metaFile.canRead()){
			try {
				
				FileReader reader = new FileReader(metaFile);
				JSONObject jsonObject;
				try{
					JSONParser jsonParser = new JSONParser();
					jsonObject = (JSONObject) jsonParser.parse(reader);
				}finally{
					reader.close();
				}
				
				isError = (Boolean)jsonObject.get("error");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			System.out.println("Clip Export Report Key To Document: file read fail !!");
		}
		
		return isError;
	}
	
	public static ExportInfo createForPDF(HttpServletRequest request, OutputStream os, ReportKeyInfoList keyInfoList, PDFOption option) throws Exception {
		String propPath  = DefaultProp.getDefaultPropertiesPath(request);
		return createForPDF(request, os, keyInfoList, option, propPath);
	}
	
	/**
	 * merge기능을 실행하여 merge된 pdf를 OutputStream에 쓰는 기능을 합니다.
	 * @param request HttpServletRequest입니다.
	 * @param os OutputStream입니다.
	 * @param keyInfoList merge할 레포트 키 목록입니다.
	 * @param option 생성하고자 하는 pdf의 옵션입니다.
	 * @param propPath 설정 파일 경로입니다.
	 * @return ExportInfo 에러 코드를 담은 결과 정보
	 */
	public static ExportInfo createForPDF(HttpServletRequest request, OutputStream os, ReportKeyInfoList keyInfoList, PDFOption option, String propPath) throws Exception {
		// Error codes here: 2 when the configuration cannot be initialised, 3 when a report file
		// is missing, 4 for other failures, and 5 when the merged reports have no pages.
		ExportInfo exportInfo = new ExportInfo();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig engineConfig = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		if(engineConfig==null){
			engineConfig = new EngineConfig();
			
			InstallStatus installStatus = serviceConfigManager.initialize(engineConfig, request, propPath);
			
			if(installStatus!=InstallStatus.OK){
				System.out.println("Clip Export Part PDF Error: Not Found EngineConfig!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);
		}
		
		
		boolean dir = engineConfig.getEngineBaseProperties().isEachReport();
		
		int len = keyInfoList.getLength();
		
		try{
			// Unlike createMarkAny, each document is read and exported in the same pass, so a
			// failing key can end the call after earlier reports were already written to os.
			EngineForPDFIText export = new EngineForPDFIText(engineConfig.getEngineBaseProperties().getFontFolderPath(), os);
			export.setEngineConfig(engineConfig);
			
			if (option != null) {
				export.setOption(option);
			}
			
			int totalCount = 0;
			
			
			for(int idx = 0; idx < len; idx++){
				ReportKeyInfo keyInfo = keyInfoList.getReportKeyInfo(idx);
				String key = keyInfo.getKey();
				
				String folder = getReportFolder(engineConfig, key, dir);

				Document doc = DocumentReaderToJSON.read(folder);
				
				if(idx==0){
					export.startDocument(doc);
				}else{
					export.changeDocument(doc);
				}
				
				
				int pageCnt = doc.getCheckedTotalPageCount();
				
				
				totalCount+=pageCnt;
				
				
				DocumentPage page = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try{
				for(int i = 0; i < pageCnt;i++){
					page  = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(page, doc.getStyleManager(), engineConfig, doc.getUseMultiLanguage());
					export.exportPage(page, i);
				}
				
				}finally{
					docPageFileReader.close();
				}
			}
			
			// A zero total is flagged, but endDocument is still called.
			if(totalCount==0){
				exportInfo.setErrorCode(5);
			}
			
			export.endDocument(totalCount);
		} catch (FileNotFoundException e) {
			exportInfo.setErrorCode(3);
			e.printStackTrace();
		}catch(Exception e){
			exportInfo.setErrorCode(4);
			e.printStackTrace();
		}finally{
			// The caller's stream is closed once the try is entered, whatever happens, but not
			// when the configuration check returns early.
			os.close();
		}
		return exportInfo;
	}
	
	/**
	 * 페이지의 음성 바코드 정보를 XML로 만들어 결과에 추가합니다.
	 * 
	 * @param pageNum 페이지 번호
	 * @param voice 음성 바코드 정보
	 * @param resultValue XML을 추가할 결과 정보
	 * */
	private static void createVoiceXml(final int pageNum, DocumentMarkAnyVoiceEye voice, ResultValue resultValue){
		// A null voice object adds nothing; the page name and URL are XML-escaped, while the voice
		// data is appended as it is.
		if(voice!=null) {
			StringBuffer resultXml = new StringBuffer();
			
			resultXml.append("<MaVC_PAGE>");
			resultXml.append("<MaVC_PAGENO>").append(pageNum).append("</MaVC_PAGENO>");
			resultXml.append("<MaVC_PAGENAME>").append(OOFField.escapeXml(voice.getPageName())).append("</MaVC_PAGENAME>");
			resultXml.append("<MaVC_URL>").append(OOFField.escapeXml(voice.getUrl())).append("</MaVC_URL>");
			resultXml.append("<MaVC_VOICEDATA>").append(voice.getVoiceData()).append("</MaVC_VOICEDATA>");
			resultXml.append("</MaVC_PAGE>");
			
			resultValue.appendVoiceXmlData(resultXml.toString());
		}
	}
}
