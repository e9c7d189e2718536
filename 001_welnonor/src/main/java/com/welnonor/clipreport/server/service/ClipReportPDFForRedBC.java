package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.ReportFileFilter;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.reader.OOFReader;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.servlet.http.HttpServletRequest;

public class ClipReportPDFForRedBC {

	/**
	 * 
	 * MVC 모드로로 Engine을 실행하고 PDF 변환 (일반 PDF페이지 정보추가 + Red-BC용 데이터 데이터 생성)
	 * 
	 * @param propertyPath
	 *            properties 파일의 path (예: ClipReport5.properties)
	 * @param request
	 *            JSP로 부터 받은 HttpServletRequest object
	 * @param oofData
	 *            Engine 실행에 필요한 xml data (문자열)
	 * @return ResultValue 객체: PDF의 Report Name, PDF의 페이지 부터 Paper 상 마진,Orientation(가로/세로), PDF file의절대경로, Data File의 절대경로
	 * @throws Exception
	 */
	public static ResultValue create(HttpServletRequest request, String propertyPath, String oofData) throws Exception {
		// The short overloads default to a new PDFOption and an empty user key.
		return create(request, propertyPath, new PDFOption(), oofData, "");
	}
	
	/**
	 * 
	 * MVC 모드로로 Engine을 실행하고 PDF 변환 (일반 PDF페이지 정보추가 + Red-BC용 데이터 데이터 생성)
	 * 
	 * @param propertyPath
	 *            properties 파일의 path (예: ClipReport5.properties)
	 * @param request
	 *            JSP로 부터 받은 HttpServletRequest object
	 * @param oofData
	 *            Engine 실행에 필요한 OOFDocument
	 * @return ResultValue 객체: PDF의 Report Name, PDF의 페이지 부터 Paper 상 마진,Orientation(가로/세로), PDF file의절대경로, Data File의 절대경로
	 * @throws Exception
	 */
	public static ResultValue create(HttpServletRequest request, String propertyPath, OOFDocument oofData) throws Exception {
		return create(request, propertyPath, new PDFOption(), oofData, "");
	}
	
	/**
	 * 
	 * MVC 모드로로 Engine을 실행하고 PDF 변환 (일반 PDF페이지 정보추가 + Red-BC용 데이터 데이터 생성)
	 * 
	 * @param request
	 *            JSP로 부터 받은 HttpServletRequest object
	 * @param propertyPath
	 *            properties 파일의 path (예: ClipReport5.properties)
	 * @param oofData
	 *            Engine 실행에 필요한 xml data (문자열)
	 * @param option
	 *            PDF 생성 옵션 ex) 암호 패스워드, 저장 권한, 보안 수준
	 * @return ResultValue 객체: PDF의 Report Name, PDF의 페이지 부터 Paper 상 마진,Orientation(가로/세로), PDF file의절대경로, Data File의 절대경로
	 * @throws Exception
	 */
	public static ResultValue create(HttpServletRequest request, String propertyPath, String oofData, PDFOption option) throws Exception {
		return create(request, propertyPath, option, oofData, "");
	}
	
	/**
	 * 
	 * MVC 모드로로 Engine을 실행하고 PDF 변환 (일반 PDF페이지 정보추가 + Red-BC용 데이터 데이터 생성)
	 * 
	 * @param request
	 *            JSP로 부터 받은 HttpServletRequest object
	 * @param propertyPath
	 *            properties 파일의 path (예: ClipReport5.properties)
	 * @param oofData
	 *            Engine 실행에 필요한 OOFDocument
	 * @param option
	 *            PDF 생성 옵션 ex) 암호 패스워드, 저장 권한, 보안 수준
	 * @return ResultValue 객체: PDF의 Report Name, PDF의 페이지 부터 Paper 상 마진,Orientation(가로/세로), PDF file의절대경로, Data File의 절대경로
	 * @throws Exception
	 */
	public static ResultValue create(HttpServletRequest request, String propertyPath, OOFDocument oofData, PDFOption option) throws Exception {
		return create(request, propertyPath, option, oofData, "");
	}
	
	/**
	 * 
	 * MVC 모드로로 Engine을 실행하고 PDF 변환 (일반 PDF페이지 정보추가 + Red-BC용 데이터 데이터 생성)
	 * 
	 * @param propertyPath
	 *            properties 파일의 path (예: ClipReport5.properties)
	 * @param request
	 *            JSP로 부터 받은 HttpServletRequest object
	 * @param oofData
	 *            Engine 실행에 필요한 xml data (문자열)
	 * @param option
	 *            PDF 생성 옵션 ex) 암호 패스워드, 저장 권한, 보안 수준
	 * @param userKey
	 *            리포트 세션에 등록할 사용자 키
	 * @return ResultValue 객체: PDF의 Report Name, PDF의 페이지 부터 Paper 상 마진,Orientation(가로/세로), PDF file의절대경로, Data File의 절대경로
	 *            
	 * @throws Exception
	 */
	public static ResultValue create(HttpServletRequest request, String propertyPath, String oofData, PDFOption option, String userKey) throws Exception {
		// This overload passes PDFOption third, so it resolves to the Object-typed create rather
		// than calling itself.
		return create(request, propertyPath, option, oofData, userKey);
	}
	
	/**
	 * 
	 * MVC 모드로로 Engine을 실행하고 PDF 변환 (일반 PDF페이지 정보추가 + Red-BC용 데이터 데이터 생성)
	 * 
	 * @param propertyPath
	 *            properties 파일의 path (예: ClipReport5.properties)
	 * @param request
	 *            JSP로 부터 받은 HttpServletRequest object
	 * @param oofData
	 *            Engine 실행에 필요한 OOFDocument
	 * @param option
	 *            PDF 생성 옵션 ex) 암호 패스워드, 저장 권한, 보안 수준
	 * @param userKey
	 *            리포트 세션에 등록할 사용자 키
	 * @return ResultValue 객체: PDF의 Report Name, PDF의 페이지 부터 Paper 상 마진,Orientation(가로/세로), PDF file의절대경로, Data File의 절대경로
	 *            
	 * @throws Exception
	 */
	public static ResultValue create(HttpServletRequest request, String propertyPath, OOFDocument oofData, PDFOption option, String userKey) throws Exception {
		return create(request, propertyPath, option, oofData, userKey);
	}

	/**
	 * 
	 * MVC 모드로로 Engine을 실행하고 PDF 변환 (일반 PDF페이지 정보추가 + Red-BC용 데이터 데이터 생성)
	 * 
	 * @param propertyPath
	 *            properties 파일의 path (예: ClipReport5.properties)
	 * @param request
	 *            JSP로 부터 받은 HttpServletRequest object
	 * @param oofData
	 *            Engine 실행에 필요한 xml data (문자열 혹은 OOFDocument)
	 * @param option
	 *            PDF 생성 옵션 ex) 암호 패스워드, 저장 권한, 보안 수준
	 * @param userKey
	 *            리포트 세션에 등록할 사용자 키
	 * @return ResultValue 객체: PDF의 Report Name, PDF의 페이지 부터 Paper 상 마진,Orientation(가로/세로), PDF file의절대경로, Data File의 절대경로
	 *            
	 * @throws Exception
	 */
	public static ResultValue create(HttpServletRequest request, String propertyPath, PDFOption option, Object oofData, String userKey) throws Exception{
		ResultValue result = new ResultValue();

		ExportStatusInfo status = EngingeRun(request, propertyPath, oofData, userKey);
		
		//오류코드가 0이 아니면 작업 종료
		if(status.getErrorType() != 0){
			result.setErrorCode(status.getErrorType());
		}else{
			result.setKey(status.getKey());
			result.setReportPath(status.getReportFolder());
			
			String pdfFilePath = "";
			String dataFilePath = "";
			if(status.isMakeFolder()){
				pdfFilePath = status.getSaveDocPath() + File.separator + "DRMPDF.pdf";
				dataFilePath = status.getSaveDocPath() + File.separator + "DRMData.dat";
			}else{
				pdfFilePath = status.getSaveDocPath() + "DRMPDF.pdf";
				dataFilePath = status.getSaveDocPath() + "DRMData.dat";
			}
			result.setPdfFilePath(pdfFilePath);
			result.setDataFilePath(dataFilePath);
			
			OutputStream out = new FileOutputStream(new File(pdfFilePath));
			EngineForPDFIText export = new EngineForPDFIText(status.getFontFolder(), out);
			export.setEngineConfig(status.getConfig());
			export.setOption(option);			
			// Print pop is always turned on, whatever the caller's option says.
			export.getOption().setPrintPop(true);
			try {
				Document doc =  DocumentReaderToJSON.read(status.getSaveDocPath());
				export.startDocument(doc);	
				int pageCnt = doc.getCheckedTotalPageCount();
				result.setPageCount(pageCnt);
				
				FileOutputStream dataout		= new FileOutputStream(dataFilePath,false);
				FileChannel fc			= dataout.getChannel();
				
				// The data file always starts with the three bytes "REX". The JSON written by
				// writeDRM after the page loop follows them.
				byte[] bb = new String("REX").getBytes();
				ByteBuffer buffer = ByteBuffer.wrap(bb);
				fc.write(buffer);
				buffer.clear();
				
				doc.setDRM(true);
				DocumentPage page	= null;
				DocumentFileReader pageReader	= new DocumentFileReader(status.getSaveDocPath());

				// Each page is read, has its text built, is exported to the PDF, and is then added
				// to the document, so writeDRM sees every exported page.
				for(int idx=0;idx<pageCnt;idx++){
					page	= pageReader.readPage(idx, true);
					PageTextBuilder.update(page, doc.getStyleManager(),status.getConfig(), doc.getUseMultiLanguage());
					export.exportPage(page, idx);
					doc.addPage(page);	
					page.setDRM(true);	
					if(idx==0){
						Rect rect = page.getExpandRect();
						// The page style is looked up even when the rect is null, because the
						// orientation below needs it.
						StylePage pageStyle = doc.getStyleManager().forPage().getStyle(doc.getPage(idx).getPageStyleKey());
						if(rect != null){
							// Shifting by the left and top margins gives coordinates measured from
							// the paper edge, e.g. a left of 10 with a 20 margin gives 30.
							rect.offset(pageStyle.getLeftMargin(), pageStyle.getTopMargin());
							result.setLeft(rect.left);
							result.setRight(rect.right);
							result.setTop(rect.top);
							result.setBottom(rect.bottom);
						}
						result.setPaperOrientation(pageStyle.getOrientation().getValue());
					}
				}
				
				// writeDRM runs only after the loop, once every page has been added to the
				// document.
				DocumentWriterToJSON.writeDRM(fc, doc);
				
				fc.close();
				dataout.close();
				pageReader.close();
				export.endDocument(doc);
				
				out.close();
			} catch (FileNotFoundException e) {
				// Error code 4 means a missing file while exporting and 5 means any other export
				// failure. Both are reported through the result, never thrown.
				result.setErrorCode(4);
				e.printStackTrace();
			} catch (Exception e) {
				result.setErrorCode(5);
				e.printStackTrace();
			}
		}

		return result;
	}	
	
	/**
	 * 
	 * SERVICE 모드로 생성된 Report를 가지고 PDF 변환 (일반 PDF페이지 정보추가 + Red-BC용 데이터 데이터 생성)
	 * 
	 * @param propertyPath: properties 파일의 path (예: ClipReport5.properties)
	 * @param request: JSP로 부터 받은 HttpServletRequest object
	 * @param reportKey: SERVICE 모드로 Engine을 실행하고 생성된 key
	 * @param option: PDF 생성 옵션 ex) 암호 패스워드, 저장 권한, 보안 수준
	 * @return ResultValue 객체: PDF의 Report Name, PDF의 페이지 부터 Paper 상 마진,Orientation(가로/세로), PDF file의절대경로, Data File의 절대경로
	 * @throws Exception
	 */
	public static ResultValue createPartRedBC(HttpServletRequest request, String reportKey, String propertyPath,  PDFOption option) throws Exception {
		ResultValue result = new ResultValue();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();		
		// The engine config is cached in the servlet context. If initialization fails nothing is
		// cached, so the next call tries again.
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		if(config==null){
			config = new EngineConfig();
			//기본 위치에서 읽어야 한다는 것은 설치가 되어있어야 함으로 오류 정보 보내고 종료
			InstallStatus status = serviceConfigManager.initialize(config, request, propertyPath);
			if(status != InstallStatus.OK){
				System.out.println("Clip Export Part RedBC Error: Not Found EngineConfig!! ReportServer Not Install!!");
				// Codes for this path: 2 means not installed, 1 means report not found, 3 means
				// the report was built with an error.
				result.setErrorCode(2);
				return result;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		//레포트의 존재 여부 체크 1 - 레포트 세션 조회
		//레포트의 존재 여부 체크 2 - confing을 통해 레포트 폴더위치 확인하여 ID 폴더 체크
		//거부시 종료
		if(reportKey == null || (config.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4) || !isReportKeyInFolder(config, reportKey)){
			System.out.println("Clip Export Part RedBC Error: Not Found Report!!");
			result.setErrorCode(1);
			return result;
		}
		ReportSession session = serviceConfigManager.findReportSession(reportKey);
		// The report is accepted if either a live report session exists for the key or its "page"
		// file is readable on disk.
		if(session==null && !isReportFileCheck(config, reportKey)){
			System.out.println("Clip Export Part RedBC Error: Not Found Report!!");
			result.setErrorCode(1);
			return result;
		}
		
		//레포트를 폴더에서 읽고 error 가 발생하였는지 체크하여 오류보고서는 별도로 체크한다.
		String tempStorageFolder = "";
		
		if (config.getEngineBaseProperties().isTempStorage()) {
			tempStorageFolder = config.getEngineBaseProperties()
					.getReportFolderPath(reportKey.substring(reportKey.length()- 4));
			tempStorageFolder += File.separator + reportKey;
		} else {
			tempStorageFolder = config.getEngineBaseProperties()
					.getReportFolderPath();
			tempStorageFolder += File.separator + reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport()){
			// With isEachReport the path gets a trailing separator, so "count", "page" and the DRM
			// files land inside the key folder. Without it they are appended to the key itself,
			// e.g. key "abc" gives ".../abcDRMPDF.pdf" beside the other report files.
			tempStorageFolder = tempStorageFolder + File.separator;
		}
		
		boolean boolErrorRetrun = isReportEngineErrorCheck(tempStorageFolder);
		if(boolErrorRetrun){
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			result.setErrorCode(3);
			return result;
		}
		
		String fontFolderPath = config.getEngineBaseProperties().getFontFolderPath();
		
		if(result.getErrorCode() == 0){
			result.setKey(reportKey);
			result.setReportPath(tempStorageFolder);
			
			String pdfFilePath = tempStorageFolder + "DRMPDF.pdf";
			String dataFilePath = tempStorageFolder + "DRMData.dat";
	
			result.setPdfFilePath(pdfFilePath);
			result.setDataFilePath(dataFilePath);
			OutputStream out = new FileOutputStream(new File(pdfFilePath));
			EngineForPDFIText export = new EngineForPDFIText(fontFolderPath, out);
			export.setEngineConfig(config);
			export.setOption(option);
			export.getOption().setPrintPop(true);
			try {
				// Export Document		
				Document doc =  DocumentReaderToJSON.read(tempStorageFolder);
				export.startDocument(doc);	
				int pageCnt = doc.getCheckedTotalPageCount();
				result.setPageCount(pageCnt);
				
				FileOutputStream dataout		= new FileOutputStream(dataFilePath,false);
				FileChannel fc			= dataout.getChannel();
				
				byte[] bb = new String("REX").getBytes();
				ByteBuffer buffer = ByteBuffer.wrap(bb);
				fc.write(buffer);
				buffer.clear();
				
				doc.setDRM(true);
				DocumentPage page	= null;
				DocumentFileReader pageReader	= new DocumentFileReader(tempStorageFolder);
				
				for(int idx=0;idx<pageCnt;idx++){
					page	= pageReader.readPage(idx, true);
					PageTextBuilder.update(page, doc.getStyleManager(),config, doc.getUseMultiLanguage());
					export.exportPage(page, idx);
					doc.addPage(page);	
					page.setDRM(true);	
					// Only the first page sets the bounds. Unlike create, this path never sets the
					// paper orientation.
					if(idx==0){
						Rect rect = page.getExpandRect();
						if(rect != null){
							StylePage pageStyle = doc.getStyleManager().forPage().getStyle(doc.getPage(idx).getPageStyleKey());
							rect.offset(pageStyle.getLeftMargin(), pageStyle.getTopMargin());
							result.setLeft(rect.left);
							result.setRight(rect.right);
							result.setTop(rect.top);
							result.setBottom(rect.bottom);
						}
					}
				}

				DocumentWriterToJSON.writeDRM(fc, doc);
				
				fc.close();
				dataout.close();
				pageReader.close();

				export.endDocument(doc);				
				out.close();			
			}catch (FileNotFoundException e) {
				result.setErrorCode(4);
				e.printStackTrace();
			} catch (Exception e) {
				result.setErrorCode(5);
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	private static boolean isReportKeyInFolder(EngineConfig config, String reportKey) {
		String baseFolder;
		if (config.getEngineBaseProperties().isTempStorage()) {
			baseFolder = config.getEngineBaseProperties()
					.getReportFolderPath(reportKey.substring(reportKey.length()- 4));
		} else {
			baseFolder = config.getEngineBaseProperties()
					.getReportFolderPath();
		}
		try {
			File base = new File(baseFolder + File.separator).getCanonicalFile();
			File target = new File(baseFolder + File.separator + reportKey).getCanonicalFile();
			// Both paths are made canonical, so a key passes only if it resolves to a direct child
			// of the report folder whose name equals the key. A key holding a separator or ".."
			// therefore fails, and an IOException also counts as not found.
			return base.equals(target.getParentFile()) && target.getName().equals(reportKey);
		} catch (IOException e) {
			return false;
		}
	}
	
	private static boolean isReportEngineErrorCheck(String tempStorageFolder) {
	// The "count" file must be JSON with a boolean "error". If it is missing, unreadable or
	// malformed, or the key is absent (the null unboxing throws and is caught), the report is
	// treated as an error report.
	File file = new File(tempStorageFolder+"count");
		
		if(	file.isFile() && file.canRead()){
			try {
				FileReader reader = new FileReader(file);
				JSONObject countObject;
				try {
					countObject = (JSONObject)new JSONParser().parse(reader);
				} finally {
					reader.close();
				}
				boolean error = (Boolean)(countObject.get("error"));
			
				return error;				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("Clip Export Report Key To Document: file read fail !!");
		}
		return true;
	}
	
		
	//리포트 세션리스트(sList)에 session추가
		private static void addReportSessionList(HttpServletRequest request, ReportSession reportSession){
			// The list is replaced if the attribute is absent or holds some other type.
			Object isList = request.getSession().getAttribute("clip_sList");
			if(isList==null || !(isList instanceof ReportSessionList)){
				@SuppressWarnings("rawtypes")
				ReportSessionList sList = new ReportSessionList();
				sList.addReportSession(reportSession);
				request.getSession().setAttribute("clip_sList", sList);
			}else{
				if (isList instanceof ReportSessionList) {
					@SuppressWarnings("rawtypes")
					ReportSessionList sList = (ReportSessionList) isList;
					sList.addReportSession(reportSession);
				}
			}
		}
	/**
	 * 
	 * @param propertyPath
	 *            properties 파일의 path (예: ‘ClipReport5.properties’)
	 * @param request
	 *            JSP로 부터 받은 HttpServletRequest object
	 * @param oofObj
	 *            Engine 실행에 필요한 xml data (문자열 혹은 OOFDocument)
	 * @param userKey
	 *            리포트 세션에 등록할 사용자 키
	 * @return key,export시 필요한 데이터 저장
	 * @throws Exception
	 */
	private static ExportStatusInfo EngingeRun(HttpServletRequest request, String propertyPath, Object oofObj, String userKey) throws Exception{
		ExportStatusInfo status = new ExportStatusInfo();
				ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();		
				EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
				if(config == null){
					config = new EngineConfig();
					//기본 위치에서 읽어야 한다는 것은 설치가 되어있어야 함으로 오류 정보 보내고 종료
					InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
					if(installStatus != InstallStatus.OK){
						// Here 1 means the engine is not installed and 3 means the report build
						// failed.
						status.setErrorType(1);
						return status;
					}
					request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
				}
				
				status.setConfig(config);
				
				String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
				String fontFolderPath = config.getEngineBaseProperties().getFontFolderPath();
				status.setReportFolder(tempFolderPath);
				status.setFontFolder(fontFolderPath);
				
				String saveDocPath = "";
				String key = "";
				// The session is registered before the build, so it stays registered even if the
				// build fails.
				ReportSession session = serviceConfigManager.addReportSession(request.getRemoteAddr(), request.getRequestURL().toString(), request.getSession().getId(), EngineMotionType.Local, propertyPath, userKey,"");
				key = session.getKey();
				//리포트 세션리스트(sList)에 session추가 - 세션 속성으로 리스트 사용여부를 결정한다.
				Boolean isClip_sList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");
				//정의문이 비어있거나 요건이 참인경우 
				if ((isClip_sList==null) || isClip_sList){
					addReportSessionList(request, session);
				}				

				try {
					//문자열이면 OOFReader로 읽고, 아니면 OOFDocument로 사용
					OOFDocument doc = null;
					// A String is parsed as OOF XML and anything else is cast to OOFDocument.
					// Another type throws ClassCastException, which is caught as error 3.
					if(oofObj instanceof String){
						doc = OOFReader.open((String)oofObj, null, config.getEngineBaseProperties().isUseCustomXML());
					}else{
						doc=(OOFDocument) oofObj;
					}
					
					// The key is recorded only once the OOF input has been read. After a failure,
					// callers should rely on errorType rather than the key.
					status.setKey(key);
					saveDocPath =  tempFolderPath + File.separator + key;
					
					if(config.getEngineBaseProperties().isEachReport()){
						saveDocPath += File.separator;
						createReportFolder(saveDocPath);
					}
					
					status.setSaveDocPath(saveDocPath);
					
					Engine.buildReport(doc, key,saveDocPath, config, "");			
				} catch(Exception e){
					status.setErrorType(3);
				}
						
				// These engine properties are cleared whether or not the build succeeded. "_error"
				// is read before it is removed, because a "true" value marks failure even when
				// buildReport returned normally.
				Engine.prop.remove(key+"_count");
				Engine.prop.remove(key+"_doc");
				Engine.prop.remove(key+"_endReport");
				Object obj = Engine.prop.getProperty(key+"_error");
				String errorCheck = "";
				if(obj!=null){
					errorCheck = (String)obj;
					if("true".equals(errorCheck))status.setErrorType(3);
				}

				Engine.prop.remove(key+"_error");
		return status;
	}

	/**
	 * 
	 * 변환된 PDF 및 생성된 DRM Data를 삭제
	 * 
	 * @param resultValue create() 함수로부터 반환된 객체
	 */
	public static void delete(ResultValue resultValue) {
		String key = resultValue.getKey();
		String tempFolderPath = resultValue.getReportPath();
		File pathFile = null;
		
		try {
			pathFile = new File(tempFolderPath);
			ReportFileFilter filter = new ReportFileFilter(key);
			
			// Files are matched by the key through ReportFileFilter. listFiles returns null when
			// the path is not a directory, and the resulting exception is only printed.
			File[] fileList = pathFile.listFiles(filter);
			for(File file:fileList){
				if(file.isDirectory()){
					// A directory is emptied one level deep first, since File.delete does not
					// remove a non-empty directory.
					File[] innerFileList = file.listFiles();
					for(File in:innerFileList){
						in.delete();
					}
				}
				file.delete();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private static void deleteReportFolder(String folderAddress){			
		File folder = new File(folderAddress);
		if(folder.isDirectory()){
			File[] inner = folder.listFiles();
			for(File in:inner){
				in.delete();
			}
			if (!folder.delete()) {
				folder.deleteOnExit();
			}
		}
		
		folder.delete();
	}

	private static void createReportFolder(String saveDocPath) {
		File folder = new File(saveDocPath);
		if(!folder.exists()){
			// mkdirs also creates any missing parent folders.
			folder.mkdirs();
		}
	}
	
	private static boolean isReportFileCheck(EngineConfig config, String reportKey){
		String tempStorageFolder = "";
		
		if (config.getEngineBaseProperties().isTempStorage()) {
			tempStorageFolder = config.getEngineBaseProperties()
					.getReportFolderPath(reportKey.substring(reportKey.length()- 4));
			tempStorageFolder += File.separator + reportKey;
		} else {
			tempStorageFolder = config.getEngineBaseProperties()
					.getReportFolderPath();
			tempStorageFolder += File.separator + reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport()){
			tempStorageFolder = tempStorageFolder + File.separator;
		}
		
		// The "page" file marks a report as present on disk.
		File checkFile = new File(tempStorageFolder+"page");
		if(checkFile.exists() && checkFile.canRead()){
			return true;
		}else{
			Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
			if(!checkFile.exists()){
				log.error("File Searching (Not Found Report File) >>> "+tempStorageFolder+"document");
			}else if(!checkFile.canRead()){
				log.error("File Searching (Not Reader Report File) >>> "+tempStorageFolder+"document");
			}
			log = null;
		}
		
		return false;
	}
}
