/*
 * Exports several stored report documents, each named by a key, as one PDF. createMarkAny reads
 * every document first to learn the total page count, then exports page by page. Alongside the PDF
 * it writes a binary data file: a page count followed by one record per page. It also collects
 * per-page voice XML on a ResultValue. createForPDF is the plain variant: it streams each
 * document's pages straight into a caller-supplied stream. Both take the engine configuration from
 * the ServletContext or create and cache it there, and both build file paths through
 * resolveReportPath.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.util.ByteLib;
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
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

import javax.servlet.http.HttpServletRequest;

/**
 * Drm 여부에 따라서 Report Part를 PDF로 Export하는 class 
 * 
 */
public class ClipReportMergeExport {
	/**
	 * 모든 페이지에 Drm 데이터를 붙여 여러 문서를 하나의 PDF로 변환한다.
	
	 * @param req
	 * @param keyInfoList
	 * @param option
	 * @param configPath
	 * @return
	 * @throws Exception
	 */
	public static ResultValue createMarkAnyAllPage(HttpServletRequest req,ReportKeyInfoList keyInfoList,PDFOption option,String configPath) throws Exception{
		// Passing true makes every page of a key flagged as barcode get a data record, not only
		// pages that carry a mark control.
		return createMarkAny(req, keyInfoList, option, configPath,true);
	}
	
	/**
	 * Drm 적용 여부에 따라 여러 문서를 하나의 PDF로 변환한다.
	 * @param req
	 * @param keyInfoList
	 * @param option
	 * @return
	 * @throws Exception
	 */
	public static ResultValue createMarkAny(HttpServletRequest req,ReportKeyInfoList keyInfoList,PDFOption option) throws Exception{
		// Resolves the default properties path from the request, then runs the non-all-page
		// variant.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(req);
		return createMarkAny(req, keyInfoList, option, propertyPath, false);
	}
	
	/**
	 * Drm 적용 여부에 따라 여러 문서를 하나의 PDF로 변환한다.
	 * @param req
	 * @param keyInfoList
	 * @param option
	 * @param propertyPath
	 * @return
	 * @throws Exception
	 */
	public static ResultValue createMarkAny(HttpServletRequest req,ReportKeyInfoList keyInfoList,PDFOption option,String propertyPath) throws Exception{
		return createMarkAny(req,keyInfoList,option,propertyPath,false);
	} 
	
	/**
	 * Drm 적용 여부에 따라 여러 문서를 하나의 PDF로 변환하고 페이지별 Drm 데이터를 파일로 저장한다.
	 * @param req
	 * @param keyInfoList
	 * @param option
	 * @param propertyPath
	 * @param isAllPageBarcode
	 * @return
	 * @throws Exception
	 */
	public static ResultValue createMarkAny(HttpServletRequest req,ReportKeyInfoList keyInfoList,PDFOption option,String propertyPath,boolean isAllPageBarcode) throws Exception{
		
		// Error codes set on the result: 1 when configuration setup fails, 4 when a document
		// cannot be read or found, 5 for any other export failure.
		ResultValue result = new ResultValue();
		//Config Manager재생성을 막아줌
		ServiceConfigManager manager = ServiceConfigManager.getInstance();
		InstallStatus installStatus;
		//ServletContext에 설정이 없으면 초기화한다.
		EngineConfig engineConfig = (EngineConfig) req.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		// The new configuration is cached in the ServletContext only after initialize returns OK;
		// after a failure nothing is stored, so the next call tries again.
		if (engineConfig == null) {
			engineConfig = new EngineConfig();
			installStatus = manager.initialize(engineConfig, req,propertyPath);
			if (installStatus !=  InstallStatus.OK) {
				System.out.println("Clip Export Part PDF Error: Not Found EngineConfig!!");
				result.setErrorCode(1);
				return result;
			}
			req.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);
		}
		
		int length = keyInfoList.getLength();
		String fileBasePath ="";
		
		//각각의 문서가 단독적으로 사용되는지 여부
		boolean useEachDocument = engineConfig.getEngineBaseProperties().isEachReport();
		
		int totalPageCount = 0;
		Document[] docList = new Document[length];
		try {
			for (int i = 0; i < length; i++) {
				ReportKeyInfo docInfo = keyInfoList.getReportKeyInfo(i);
				String docKey = docInfo.getKey();

				if(engineConfig.getEngineBaseProperties().isTempStorage()){
					// With temporary storage the folder is chosen by the key's last four
					// characters: key "rpt_0042" uses the folder for "0042". A key shorter than
					// four characters makes substring throw, which the catch below turns into
					// error code 4.
					fileBasePath =resolveReportPath(engineConfig.getEngineBaseProperties().getReportFolderPath(docKey.substring(docKey.length()- 4)), docKey);
				}else{
					fileBasePath =resolveReportPath(engineConfig.getEngineBaseProperties().getReportFolderPath(), docKey);
				}
				// 단독문서
				if(useEachDocument){
					// Without the trailing separator the temp file names below are glued to the
					// key: "<folder>/KEYtemp.pdf" instead of "<folder>/KEY/temp.pdf".
					fileBasePath += File.separator;
				}
				
				//Document 객체 읽어오기
				Document document = DocumentReaderToJSON.read(fileBasePath);
				docList[i] =document;
				totalPageCount+=document.getCheckedTotalPageCount();
				 
			}
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
			result.setErrorCode(4);
			return result;
		}	catch (Exception e1) {
			e1.printStackTrace();
			result.setErrorCode(4);
			return result;
		}
		
		
		// 리포트 Document 파일 데이타 저장할 것
		String exportFilePath = fileBasePath + "temp.pdf";
		String docParamFilePath = fileBasePath + "temp.dat";
		String voiceFilePath = fileBasePath + "tempVoice.dat";

		result.setPdfFilePath(exportFilePath);
		result.setDataFilePath(docParamFilePath);
		result.setVoiceFilePath(voiceFilePath);

		OutputStream outputStream =null;
		FileOutputStream fos = null;
		FileChannel fc = null;
		try{
			outputStream = new FileOutputStream(new File(exportFilePath));
			fos = new FileOutputStream(docParamFilePath, false);
			fc = fos.getChannel();
			
			// The data file starts with the total page count as a 4-byte big-endian int; one
			// record per page follows in export order.
			ByteBuffer byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(totalPageCount,ByteOrder.BIG_ENDIAN));
			fc.write(byteBuffer);
			byteBuffer.clear();

			int[] pageSizeList = new int[totalPageCount];
			
			// Export엔진 생성 및 이니셜라이징
			EngineForPDFIText pdfExport = new EngineForPDFIText(engineConfig.getEngineBaseProperties().getFontFolderPath(),outputStream);
			pdfExport.setEngineConfig(engineConfig);
			
			
			// When no option is given, the engine's own option object is fetched so the MarkAny
			// view flag can still be set on it.
			if(option != null){
				pdfExport.setOption(option);
			}else{
				option = pdfExport.getOption();
			}
			option.setMarkAnyView(true);
			
			int tempPageCount=0;
			//리포트 Part문서 갯수만큼 반복
			for(int i=0;i<length;i++){
				ReportKeyInfo docInfo = keyInfoList.getReportKeyInfo(i);
				String docKey = docInfo.getKey();
				if(engineConfig.getEngineBaseProperties().isTempStorage()){
					// The path is rebuilt because each document's pages are read from its own
					// folder; the same key already passed resolveReportPath in the first pass.
					fileBasePath =resolveReportPath(engineConfig.getEngineBaseProperties().getReportFolderPath(docKey.substring(docKey.length()- 4)), docKey);
				}else{
					fileBasePath =resolveReportPath(engineConfig.getEngineBaseProperties().getReportFolderPath(), docKey);
				}
				if(useEachDocument){
					fileBasePath += File.separator;
				}
				 
				Document document = docList[i];
				
				// startDocument 실행 및 폰트 임베드 처리
				if(i==0){
					pdfExport.startDocument(document);					
				}else{
					pdfExport.changeDocument(document);
				}

				int pageCount = document.getCheckedTotalPageCount();
				document.setDRM(true);
				DocumentPage docPage = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(fileBasePath);
				try {
					//Part문서내에 페이지 export
					for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
						docPage = docPageFileReader.readPage(pageIndex, true);
						PageTextBuilder.update(docPage, document.getStyleManager(), engineConfig, document.getUseMultiLanguage());
						pdfExport.exportPage(docPage, pageIndex);
						// The page is attached to the document only while its data record is
						// written below; removeLastPage takes it off again, so records do not pile
						// up earlier pages.
						document.addPage(docPage);
						docPage.setDRM(true);
						//Document Orientation 설정 
						if(pageIndex ==0&&i==0){
							//Expand Rect 설정 
							Rect expandRect = docPage.getExpandRect();
							StylePage pageStyle = document.getStyleManager().forPage().getStyle(document.getPage(pageIndex).getPageStyleKey());
			                if(expandRect!= null){
			                    // The expand rectangle is shifted by the page's left and top
			                    // margins, so the bounds stored on the result include the margins.
			                    expandRect.offset(pageStyle.getLeftMargin(), pageStyle.getTopMargin());
			                    result.setLeft(expandRect.left);
			                    result.setRight(expandRect.right);
			                    result.setTop(expandRect.top);
			                    result.setBottom(expandRect.bottom);
			                }
			                result.setPaperOrientation(pageStyle.getOrientation().getValue());
						}
					
						//Drm 추가
						if(docInfo.isBarcode() && (docPage.isMarkAnyControl()||isAllPageBarcode)){
			                int size = DocumentWriterToJSON.writeToAppendDocument(fc, document);
			                pageSizeList[tempPageCount] = size;	
						}else{
							byteBuffer = ByteBuffer.wrap(ByteLib.intTobyte(0,ByteOrder.BIG_ENDIAN));
							fc.write(byteBuffer);
							byteBuffer.clear();
							pageSizeList[tempPageCount] =0;
						}

						document.removeLastPage();
						if(docPage.isMarkAnyVoiceControl()){
							// Voice page numbers are 1-based and count across documents: after a
							// 3-page first document, the second document's first page is number 4.
							createVoiceXml(tempPageCount+1, docPage.getDocumentMarkAnyVoiceEye(),result);
						}
						tempPageCount++;

					}
				} finally {
					// Each document's page reader is closed, even when exporting one of its pages
					// throws.
					docPageFileReader.close();
				}
				
			}
			
			// pageSizeList is already sized from the first pass's total, so tempPageCount should
			// equal totalPageCount here.
			result.setPageCount(tempPageCount);
			result.setPageSizeList(pageSizeList);
			pdfExport.endDocument(totalPageCount);
		} catch (FileNotFoundException e) {
			result.setErrorCode(4);
			e.printStackTrace();
		} catch (Exception e) {
			result.setErrorCode(5);
			e.printStackTrace();
		}finally{
			// The files are closed in both cases; an IOException from close leaves the method
			// instead of being caught.
			if(fc != null){
				fc.close();
			}
			if(fos != null){
				fos.close();
			}
			if(outputStream != null){
				outputStream.close();
			}
		}
		return result;
	}
	
	/**
	 * 여러 리포트 문서를 하나의 PDF로 Export한다.
	 * @param request
	 * @param os
	 * @param docKeys
	 * @param option
	 * @return
	 * @throws Exception 
	 */
	public static ExportInfo createForPDF(HttpServletRequest request, OutputStream os,ReportKeyInfoList docKeys,PDFOption option) throws Exception{
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createForPDF(request, os, docKeys, option, propertyPath);
	}
	
	
	/**
	 * 여러 리포트 문서를 하나의 PDF로 Export하는 통합 Method.
	 * @param req
	 * @param os
	 * @param docKeys
	 * @param option
	 * @param propertyPath
	 * @return
	 * @throws Exception
	 */
	public static ExportInfo createForPDF(HttpServletRequest req, OutputStream os,ReportKeyInfoList docKeys,PDFOption option,String propertyPath) throws Exception {
		// Error codes: 2 when configuration setup fails, 3 when a file is not found (this includes
		// a key rejected by resolveReportPath), 4 for other failures, and 5 when no pages were
		// exported.
		ExportInfo exportInfo = new ExportInfo();
		String fileBasePath = "";
		ServiceConfigManager manager = ServiceConfigManager.getInstance();
		InstallStatus installStatus;
		//ServletContext에 설정이 없으면 초기화한다.
		EngineConfig engineConfig = (EngineConfig) req.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (engineConfig == null) {
			engineConfig = new EngineConfig();
			installStatus = manager.initialize(engineConfig, req,propertyPath);
			if (installStatus !=  InstallStatus.OK) {
				System.out.println("Clip Export Part PDF Error: Not Found EngineConfig!!");
				exportInfo.setErrorCode(2);
				return exportInfo;				
			}
			req.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);
		} 
		
		//각각의 리포트 키가 단독으로 사용되는지 여부
		boolean useEachDocument = engineConfig.getEngineBaseProperties().isEachReport();
		
		
		int length = docKeys.getLength();
		try {
			// Export엔진 생성 및 이니셜라이징
			EngineForPDFIText pdfExport = new EngineForPDFIText(engineConfig.getEngineBaseProperties().getFontFolderPath(),os);
			pdfExport.setEngineConfig(engineConfig);
			// When option is null the engine keeps its default options, unlike createMarkAny,
			// which also turns on the MarkAny view.
			if(option != null){
				pdfExport.setOption(option);
			}
			
			DocumentFileReader docPageFileReader;
			int totalPageCount =0;	
			// A single pass: each document is read and exported in turn, and no data file or voice
			// XML is produced.
			for(int i=0;i<length;i++){
				
				ReportKeyInfo docInfo = docKeys.getReportKeyInfo(i);
				String docKey = docInfo.getKey();
				

				if(engineConfig.getEngineBaseProperties().isTempStorage()){
					fileBasePath =resolveReportPath(engineConfig.getEngineBaseProperties().getReportFolderPath(docKey.substring(docKey.length()- 4)), docKey);
				}else{
					fileBasePath =resolveReportPath(engineConfig.getEngineBaseProperties().getReportFolderPath(), docKey);
				}
				// 단독문서
				if(useEachDocument){
					fileBasePath += File.separator;
				}

				//Document 객체 읽어오기
				Document document = DocumentReaderToJSON.read(fileBasePath);
				// startDocument 실행 및 폰트 임베드 처리
				if(i==0){
					pdfExport.startDocument(document);
					
				}else{
					pdfExport.changeDocument(document);
				}

				int pageCount = document.getCheckedTotalPageCount();

				totalPageCount +=pageCount;
				DocumentPage docPage = null;
				docPageFileReader = new DocumentFileReader(fileBasePath);
				try {

					for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
						docPage = docPageFileReader.readPage(pageIndex, true);

						PageTextBuilder.update(docPage, document.getStyleManager(), engineConfig, document.getUseMultiLanguage());
						pdfExport.exportPage(docPage, pageIndex);
					
			
					}
				} finally {
					docPageFileReader.close();
				}
			}
			
			
			// Zero pages is recorded as error 5, but endDocument still runs.
			if(totalPageCount ==0){
				exportInfo.setErrorCode(5);
			}
			
			pdfExport.endDocument(totalPageCount);
			
			
			
		} catch (FileNotFoundException e) {
			exportInfo.setErrorCode(3);
			e.printStackTrace();
		} catch (Exception e) {
			exportInfo.setErrorCode(4);
			e.printStackTrace();

		}finally{
			// The caller's stream is closed here on every path through the try, so the caller must
			// not write to it afterwards; the early return on configuration failure happens before
			// the try and leaves it open.
			os.close();
		}
		
		return exportInfo;
	}
	
	/**
	 * Joins the folder and the key, and throws FileNotFoundException when the canonical result
	 * lies outside the canonical folder; for example, key "../other" is rejected. It returns the
	 * joined path, not the canonical one.
	 */
	private static String resolveReportPath(String reportFolderPath, String docKey) throws IOException {
		String path = reportFolderPath + File.separator + docKey;
		File base = new File(reportFolderPath + File.separator).getCanonicalFile();
		File target = new File(path).getCanonicalFile();
		if (!target.toPath().startsWith(base.toPath())) {
			throw new FileNotFoundException(docKey);
		}
		return path;
	}
	
	/**
	 * Builds one MaVC_PAGE element from the page's voice control and appends it to the result.
	 * makeToXmlString later wraps these elements. A null voice control adds nothing.
	 */
	private static void createVoiceXml(int pageNo, DocumentMarkAnyVoiceEye markAnyVoiceEye, ResultValue resultValue) {
		
		if (markAnyVoiceEye != null) {
			StringBuffer resultBuff = new StringBuffer();
			resultBuff.append("<MaVC_PAGE>");
			resultBuff.append("<MaVC_PAGENO>").append(pageNo).append("</MaVC_PAGENO>");
			resultBuff.append("<MaVC_PAGENAME>").append(markAnyVoiceEye.getPageName()).append("</MaVC_PAGENAME>");
			resultBuff.append("<MaVC_URL>").append(markAnyVoiceEye.getUrl()).append("</MaVC_URL>");
			resultBuff.append("<MaVC_VOICEDATA>").append(markAnyVoiceEye.getVoiceData()).append("</MaVC_VOICEDATA>");
			resultBuff.append("</MaVC_PAGE>");
			resultValue.appendVoiceXmlData(resultBuff.toString());
		}
		
	}
	
	
}
