/*
 * Turns report data into a PDF plus an HTML file of per-page SVG markup, both written into the
 * report's folder on disk. Every create overload ends in the Object-typed create, which first
 * calls EngingeRun to register a report session and build the report into a folder named after
 * that session's key. createPartRedBCSVG instead starts from an already built report identified by
 * its key. Both read the built document once, then in a single page loop feed each page to the PDF
 * engine and to a fresh SVG engine. The engine configuration is cached in the servlet context
 * under clipreport_engineConfig, so every request in the application shares it, and delete later
 * removes the files using the key and folder stored in the returned ResultValue.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.ReportFileFilter;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForDRMSVGString;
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
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.servlet.http.HttpServletRequest;

/**
 * Redact, Redaction 기술이 적용된 SVG를 문서 액션을 통해 추출하는 클래스입니다.<br><br>
 * 
 */
public class ClipReportPDFForRedBCSVG{
	
	/**
	 * ClipReport4 oofData message 형태를 redaction PDF로 변환후 PDF 저장 경로를 반환한다.<br><br>
	 * 
	 * 
	 * @param request HttpServletRequest 객체
	 * @param propertyPath ClipReport 설치 경로
	 * @param oofData UTF-8 인코딩 처리된 oofData message 데이터
	 * @return ResultValue 객체
	 * @throws Exception 예외처리
	 */		
	public static ResultValue create(HttpServletRequest request, String propertyPath, String oofData) throws Exception{
		// The shorter overloads delegate with an empty userKey and, when no option is given, a
		// default PDFOption; because option is passed before oofData, overload resolution picks
		// the (PDFOption, Object, String) form.
		return ClipReportPDFForRedBCSVG.create(request, propertyPath, new PDFOption(), oofData, "");	
	}
	
	/**
	 * ClipReport4 oofData message 형태를 redaction PDF로 변환후 PDF 저장 경로를 반환한다.<br><br>
	 * 
	 * 
	 * @param request HttpServletRequest 객체
	 * @param propertyPath ClipReport 설치 경로
	 * @param oofData OOFDocument 데이터
	 * @return ResultValue 객체
	 * @throws Exception 예외처리
	 */		
	public static ResultValue create(HttpServletRequest request, String propertyPath, OOFDocument oofData) throws Exception{
		return ClipReportPDFForRedBCSVG.create(request, propertyPath, new PDFOption(), oofData, "");	
	}
	
	/**
	 * ClipReport4 oofData message 형태를 redaction PDF로 변환후 PDF 저장 경로를 반환한다.<br><br>
	 * 
	 * 
	 * @param request HttpServletRequest 객체
	 * @param propertyPath ClipReport 설치 경로
	 * @param oofData UTF-8 인코딩 처리된 oofData message 데이터
	 * @param option ClipReport PDFOption 데이터
	 * @return ResultValue 객체
	 * @throws Exception 예외처리
	 */		
	public static ResultValue create(HttpServletRequest request, String propertyPath, String oofData, PDFOption option) throws Exception{
		return ClipReportPDFForRedBCSVG.create(request, propertyPath, option, oofData, "");	
	}
	
	/**
	 * ClipReport4 oofData message 형태를 redaction PDF로 변환후 PDF 저장 경로를 반환한다.<br><br>
	 * 
	 * 
	 * @param request HttpServletRequest 객체
	 * @param propertyPath ClipReport 설치 경로
	 * @param oofData OOFDocument 데이터
	 * @param option ClipReport PDFOption 데이터
	 * @return ResultValue 객체
	 * @throws Exception 예외처리
	 */		
	public static ResultValue create(HttpServletRequest request, String propertyPath, OOFDocument oofData, PDFOption option) throws Exception{
		return ClipReportPDFForRedBCSVG.create(request, propertyPath, option, oofData, "");	
	}
	
	/**
	 * ClipReport4 oofData message 형태를 redaction PDF로 변환후 PDF 저장 경로를 반환한다.<br><br>
	 * 
	 * 
	 * @param request HttpServletRequest 객체
	 * @param propertyPath ClipReport 설치 경로
	 * @param oofData UTF-8 인코딩 처리된 oofData message 데이터
	 * @param option ClipReport PDFOption 데이터
	 * @param userKey userKey 값
	 * @return ResultValue 객체
	 * @throws Exception 예외처리
	 */		
	public static ResultValue create(HttpServletRequest request, String propertyPath, String oofData, PDFOption option, String userKey) throws Exception{
		// Passing option before oofData makes the compiler choose the Object-typed create rather
		// than this same method, so the call does not recurse.
		return create(request, propertyPath, option, oofData, userKey);
	}
		
	/**
	 * ClipReport4 oofData message 형태를 redaction PDF로 변환후 PDF 저장 경로를 반환한다.<br><br>
	 * 
	 * 
	 * @param request HttpServletRequest 객체
	 * @param propertyPath ClipReport 설치 경로
	 * @param oofData OOFDocument 데이터
	 * @param option ClipReport PDFOption 데이터
	 * @param userKey userKey 값
	 * @return ResultValue 객체
	 * @throws Exception 예외처리
	 */		
	public static ResultValue create(HttpServletRequest request, String propertyPath, OOFDocument oofData, PDFOption option, String userKey) throws Exception{
		// Same reordering as the String form, so an OOFDocument also reaches the Object-typed
		// create.
		return create(request, propertyPath, option, oofData, userKey);
	}
	
	/**
	 * ClipReport4 oofData message 형태를 redaction PDF로 변환후 PDF 저장 경로를 반환한다.<br><br>
	 * 
	 * 
	 * @param request HttpServletRequest 객체
	 * @param propertyPath ClipReport 설치 경로
	 * @param option ClipReport PDFOption 데이터
	 * @param oofData oofData message 데이터
	 * @param userKey userKey 값
	 * @return ResultValue 객체
	 * @throws Exception 예외처리
	 */		
	public static ResultValue create(HttpServletRequest request, String propertyPath, PDFOption option, Object oofData, String userKey) throws Exception{
		ResultValue result = new ResultValue();		
		// EngingeRun builds the report first; a non-zero error type is copied into the result and
		// nothing is exported. That type is 1 when the engine configuration could not be
		// initialised and 3 when the build failed or recorded an error.
		ExportStatusInfo engineInfo = EngingeRun(request, propertyPath, oofData, userKey);
		if(engineInfo.getErrorType() != 0){
			result.setErrorCode(engineInfo.getErrorType());
		}else{
			result.setKey(engineInfo.getKey());
			result.setReportPath(engineInfo.getReportFolder());
			
			//PDF
			String pdfFilePath = null;
			String drmDataFile = null;
			
			// With the folder flag set, the file names are joined under the save path with a
			// separator; otherwise they are appended directly, e.g. save path /reports/K1 gives
			// /reports/K1DRMPDF.pdf.
			if(engineInfo.isMakeFolder()){
				pdfFilePath = engineInfo.getSaveDocPath() + File.separator + "DRMPDF.pdf";
				drmDataFile = engineInfo.getSaveDocPath() + File.separator + "DRMData.dat";
			}else{
				pdfFilePath = engineInfo.getSaveDocPath() + "DRMPDF.pdf";
				drmDataFile = engineInfo.getSaveDocPath() + "DRMData.dat";
			}
			// The paths are stored on the result before any writing, so they are returned even
			// when the export fails later and leaves partial files behind.
			result.setPdfFilePath(pdfFilePath);
			result.setDataFilePath(drmDataFile);
			// The PDF stream is opened outside the try, so a FileNotFoundException from this line
			// propagates to the caller instead of becoming error code 4.
			OutputStream outputStream = new FileOutputStream(new File(pdfFilePath));
			EngineForPDFIText pdfengine = new EngineForPDFIText(engineInfo.getFontFolder(), outputStream);
			FileOutputStream out = null;
			DocumentFileReader docReader = null;
			
			pdfengine.setEngineConfig(engineInfo.getConfig());
			pdfengine.setOption(option);
			// Only this path turns on print-pop in the engine's option; createPartRedBCSVG leaves
			// the option as the caller gave it.
			pdfengine.getOption().setPrintPop(true);			
			try{
				// The document must be read and handed to startDocument before any exportPage
				// call, and endDocument is called only after the page loop.
				Document doc = DocumentReaderToJSON.read(engineInfo.getSaveDocPath());
				
				pdfengine.startDocument(doc);
				
				// The checked total page count drives the loop below; with zero pages the HTML
				// file still gets its header and footer, but exportPage is never called.
				int pageCount = doc.getCheckedTotalPageCount();
				result.setPageCount(pageCount);
				
				FileChannel ch = null;
				ByteBuffer buf = null;
				StringBuffer sb = new StringBuffer();
				
				// Passing false truncates any earlier DRMData.dat. The file becomes one HTML page:
				// this header, then each page's SVG markup, then the closing tags, all encoded as
				// UTF-8.
				out = new FileOutputStream(drmDataFile,false);
				ch = out.getChannel();
				
				sb.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
				sb.append("<html>");
				sb.append("<head>");
				sb.append("<title>view</title>");
				sb.append("<meta name=\"viewport\" content=\"width=793, user-scalable=yes\">");
				sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
				sb.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
				sb.append("</head>");
				sb.append("<body>");

				byte[] buffer = null;
				// The header goes through the same encode, wrap and write sequence that is used
				// for each page and for the footer.
				buffer = sb.toString().getBytes("UTF-8");
				buf = ByteBuffer.wrap(buffer);
				ch.write(buf);
				buf.clear();
				
				EngineForDRMSVGString svgEngine = null;
				String svgString = null;
				DocumentPage page = null;
				
				docReader = new DocumentFileReader(engineInfo.getSaveDocPath());
				// Each page is read from the built files by its zero-based index, and both
				// exporters consume it before the next page is read.
				for(int pageIndex=0;pageIndex<pageCount;pageIndex++){
					page = docReader.readPage(pageIndex, true);
					
					// Text layout is updated from the document's style manager before either
					// export, so the PDF and the SVG are built from the same updated page.
					PageTextBuilder.update(page, doc.getStyleManager(), engineInfo.getConfig(), doc.getUseMultiLanguage());
					
					pdfengine.exportPage(page, pageIndex);
					
					// A new SVG engine is created for every page, so the markup appended here
					// comes from that page's export alone.
					svgEngine= new EngineForDRMSVGString(96);
					svgEngine.setEngineConfig(engineInfo.getConfig());
					
					svgEngine.export(doc, page, pageIndex);
					
					svgString = svgEngine.getSVG().toString();
					
					buffer = svgString.getBytes("UTF-8");
					buf = ByteBuffer.wrap(buffer);
					ch.write(buf);
					buf.clear();
				}
				
				sb.setLength(0);
				sb.append("</body>");
				sb.append("</html>");

				buffer = sb.toString().getBytes("UTF-8");
				buf = ByteBuffer.wrap(buffer);
				ch.write(buf);
				buf.clear();
				// On success the data channel, stream and page reader are closed before
				// endDocument. docReader is then set to null so the finally block does not close
				// it a second time.
				ch.close();
				out.close();
				docReader.close();
				docReader = null;
				
				pdfengine.endDocument(doc);
				outputStream.close();
				
			}catch(FileNotFoundException f){
				result.setErrorCode(4); //파일엑세스권한등의 파일 오픈오류
				f.printStackTrace();
			}catch(Exception e){
				result.setErrorCode(5); // 엔진 시작 및 종료 및 페이지 생성 오류
				e.printStackTrace();
			}finally{
				// This runs on every path. It closes the PDF stream again and closes out and
				// docReader only if they were opened; after a normal finish docReader is null.
				outputStream.close();
				if(out != null){
					out.close();
				}
				if(docReader != null){
					docReader.close();
				}
			}
		}
		return result;
	}
	
	/**
	 * ReportKey값을 이용하여 redaction PDF로 변환후 PDF 저장 경로를 반환한다.<br><br>
	 * 
	 * 
	 * @param request HttpServletRequest 객체
	 * @param reportKey ClipReport reportKey 값
	 * @param propertyPath ClipReport 설치 경로
	 * @param option ClipReport PDFOption 데이터
	 * @return ResultValue 객체
	 * @throws Exception 예외처리 
	 */
	public static ResultValue createPartRedBCSVG(HttpServletRequest request, String reportKey, String propertyPath, PDFOption option) throws Exception{
		// Error codes: 2 when the engine configuration cannot be initialised, 1 for a key that is
		// not a plain name or whose report is not found, 3 when the report's count file marks an
		// error or cannot be read, and 4 or 5 from the export, as in create.
		ResultValue result = new ResultValue();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		// The configuration is looked up in the servlet context. On first use it is initialised
		// from propertyPath and stored there for later requests.
		EngineConfig engineConfig = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(engineConfig == null){
			engineConfig = new EngineConfig();
			InstallStatus status = serviceConfigManager.initialize(engineConfig, request, propertyPath);
			if (status != InstallStatus.OK){
				System.out.println("Clip Export Part RedBC Error: Not Found EngineConfig!! ReportServer Not Install!!");
				result.setErrorCode(2);
				return result;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);				
		}
		// isReportKeyName rejects keys that are not a single path segment. With temp storage, a
		// key shorter than 4 characters is also rejected, because its last four characters select
		// the storage folder and the substring calls below would throw.
		if(!isReportKeyName(reportKey) || (engineConfig.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4)){
			System.out.println("Clip Export Part RedBC Error: Not Found Report!!");
			result.setErrorCode(1);
			return result;
		}
		// A live report session is enough to proceed; only when none exists must the built page
		// file be present on disk.
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if(reportSession == null){
			if(isReportFileCheck(engineConfig, reportKey) == false){
				System.out.println("Clip Export Part RedBC Error: Not Found Report!!");
				result.setErrorCode(1);
				return result;
			}
		}
		
		String currentLocalReportFolder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			// Example with temp storage: key abc12345 gives getReportFolderPath("2345") +
			// separator + abc12345, followed by a trailing separator when each report has its own
			// folder.
			currentLocalReportFolder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;						
		}else{
			currentLocalReportFolder = engineConfig.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;			
		}
		
		// Without the trailing separator, later file names are appended to the key itself, e.g.
		// key K gives <root>/KDRMPDF.pdf and a count file named <root>/Kcount.
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			currentLocalReportFolder += File.separator;
		}
		
		
		// This check runs before any output file is created, so a report whose build recorded an
		// error produces no files here.
		if(isReportEngineErrorCheck(currentLocalReportFolder)){
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			result.setErrorCode(3);
			return result;
		}
		
		String currentReportFontFolder = engineConfig.getEngineBaseProperties().getFontFolderPath();
		
		// This always holds here because every earlier failure has already returned. The export
		// below matches create, except that file names are always appended directly to the folder
		// and print-pop is not forced.
		if(result.getErrorCode() == 0){
			result.setKey(reportKey);
			result.setReportPath(currentLocalReportFolder);
			
			//PDF
			String pdfFilePath = currentLocalReportFolder + "DRMPDF.pdf";
			String drmDataFile = currentLocalReportFolder + "DRMData.dat";
			result.setPdfFilePath(pdfFilePath);
			result.setDataFilePath(drmDataFile);
			OutputStream outputStream = new FileOutputStream(new File(pdfFilePath));
			// The font folder and engineConfig come from the shared configuration, not from a
			// fresh build as in create.
			EngineForPDFIText pdfengine = new EngineForPDFIText(currentReportFontFolder, outputStream);
			FileOutputStream out = null;
			DocumentFileReader docReader = null;
			
			pdfengine.setEngineConfig(engineConfig);
			pdfengine.setOption(option);
			try{
				
				Document doc = DocumentReaderToJSON.read(currentLocalReportFolder);
				
				pdfengine.startDocument(doc);
				
				int pageCount = doc.getCheckedTotalPageCount();
				result.setPageCount(pageCount);
				
				FileChannel ch = null;
				ByteBuffer buf = null;
				StringBuffer sb = new StringBuffer();
				
				out = new FileOutputStream(drmDataFile,false);
				ch = out.getChannel();
				
				sb.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">");
				sb.append("<html>");
				sb.append("<head>");
				sb.append("<title>view</title>");
				sb.append("<meta name=\"viewport\" content=\"width=793, user-scalable=yes\">");
				sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
				sb.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
				sb.append("</head>");
				sb.append("<body>");

				byte[] buffer = null;
				buffer = sb.toString().getBytes("UTF-8");
				buf = ByteBuffer.wrap(buffer);
				ch.write(buf);
				buf.clear();
				
				EngineForDRMSVGString svgEngine = null;
				String svgString = null;
				DocumentPage page = null;
				
				docReader = new DocumentFileReader(currentLocalReportFolder);
				for(int pageIndex=0;pageIndex<pageCount;pageIndex++){
					page = docReader.readPage(pageIndex, true);
					
					PageTextBuilder.update(page, doc.getStyleManager(), engineConfig, doc.getUseMultiLanguage());
					
					pdfengine.exportPage(page, pageIndex);
					
					svgEngine= new EngineForDRMSVGString(96);
					svgEngine.setEngineConfig(engineConfig);
					
					svgEngine.export(doc, page, pageIndex);
					
					svgString = svgEngine.getSVG().toString();
					
					buffer = svgString.getBytes("UTF-8");
					buf = ByteBuffer.wrap(buffer);
					ch.write(buf);
					buf.clear();
				}
				
				sb.setLength(0);
				sb.append("</body>");
				sb.append("</html>");
				
				buffer = sb.toString().getBytes("UTF-8");
				buf = ByteBuffer.wrap(buffer);
				ch.write(buf);
				buf.clear();
				
				ch.close();
				out.close();
				docReader.close();
				docReader = null;
				
				pdfengine.endDocument(doc);
				outputStream.close();

			}catch(FileNotFoundException f){
				result.setErrorCode(4); //파일엑세스권한등의 파일 오픈오류
				f.printStackTrace();
			}catch(Exception e){
				result.setErrorCode(5); // 엔진 시작 및 종료 및 페이지 생성 오류
				e.printStackTrace();
			}finally{
				outputStream.close();
				if(out != null){
					out.close();
				}
				if(docReader != null){
					docReader.close();
				}
			}
		}
		return result;
	}
	
	/**
	 * A key is accepted only if it is non-null, non-empty, not "." or "..", and contains no slash,
	 * backslash or platform separator; for example ../x and a/b are refused.
	 */
	private static boolean isReportKeyName(String reportKey){
		return reportKey != null && !reportKey.isEmpty()
				&& !".".equals(reportKey) && !"..".equals(reportKey)
				&& reportKey.indexOf('/') < 0 && reportKey.indexOf('\\') < 0
				&& reportKey.indexOf(File.separatorChar) < 0;
	}
	
	/**
	 * Reads the JSON in the report's count file and returns its error flag. A missing or
	 * unreadable file, a parse failure, or a missing error entry (unboxing null throws) all return
	 * true, so they count as an error.
	 */
	private static boolean isReportEngineErrorCheck(String fileFolder){
		File f = new File(fileFolder + "count");

		if (f.isFile() && f.canRead()){
			try{				
				FileReader fr = new FileReader(f);
				JSONParser parser = new JSONParser();
				Object obj;
				try {
					obj = parser.parse(fr);
				} finally {
					fr.close();
				}
				JSONObject jsonObj = (JSONObject) obj;				
				boolean errorCheck = (Boolean)jsonObj.get("error");
				return errorCheck;
			}catch(Exception e){
				e.printStackTrace();
				return true;
			}
		}else{
			System.out.println("Clip Export Report Key To Document: file read fail !!");
			return true;
		}
	}
	
	/**
	 * Keeps ReportSessions in the HTTP session attribute clip_sList. If the attribute is absent or
	 * holds another type, it is replaced by a new list containing only rs.
	 */
	private static void addReportSessionList(HttpServletRequest request, ReportSession rs){
		Object objList = request.getSession().getAttribute("clip_sList");
		if(objList == null || !(objList instanceof ReportSessionList)){
			ReportSessionList reportSessionList = new ReportSessionList();
			reportSessionList.addReportSession(rs);
			request.getSession().setAttribute("clip_sList", reportSessionList);	
		}else{
			if(objList instanceof ReportSessionList){
		    	ReportSessionList sList = (ReportSessionList)objList;
		    	sList.addReportSession(rs);
			}
		}
	}
	
	/**
	 * Creates a report session for this request and builds the report into a folder named after
	 * the session's key. It returns the key, folders, config and an error type: 1 when the
	 * configuration is not initialised, 3 on a build failure or a recorded error.
	 */
	private static ExportStatusInfo EngingeRun(HttpServletRequest request, String propertyPath, Object oofData, String userKey) throws Exception{
		ExportStatusInfo result = new ExportStatusInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig engineConfig = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(engineConfig == null){
			engineConfig = new EngineConfig();
			InstallStatus status = serviceConfigManager.initialize(engineConfig, request, propertyPath);
			if (status != InstallStatus.OK) {
				result.setErrorType(1);
				return result;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);
		}
		result.setConfig(engineConfig);
		String currentReportFolder = engineConfig.getEngineBaseProperties().getReportFolderPath();
		String currentReportFontFolder = engineConfig.getEngineBaseProperties().getFontFolderPath();
		result.setReportFolder(currentReportFolder);
		result.setFontFolder(currentReportFontFolder);
		String currentLocalReportFolder = "";
		// The new session's key becomes both the result key and the report folder name, which ties
		// the output files to later delete calls.
		ReportSession rs = serviceConfigManager.addReportSession(request.getRemoteAddr(), request.getRequestURL().toString(), request.getSession().getId(), EngineMotionType.Local,
				propertyPath, userKey, "");
		String reportSessionID = rs.getKey();		
		// Session listing is on by default; only an explicit Boolean false stored in the HTTP
		// session skips addReportSessionList.
		Boolean isSessionList = ((Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow"));
    	if(isSessionList == null || isSessionList == true){ //기본 설정이 true : SessionList
    		addReportSessionList(request, rs);
    	}
		try{	
			OOFDocument oofDoc = null;
			// A String is parsed as OOF message text and any other object is cast to OOFDocument;
			// a wrong type throws inside the try and becomes error type 3.
			if (oofData instanceof String){
				oofDoc = OOFReader.open((String)oofData, null, engineConfig.getEngineBaseProperties().isUseCustomXML());
			} else{
				oofDoc = (OOFDocument)oofData;
			}		
		
			result.setKey(reportSessionID);
			
			currentLocalReportFolder = currentReportFolder + File.separator + reportSessionID;			
			// The path gets a trailing separator and is created only when each report has its own
			// folder; otherwise the key serves as a file-name prefix inside the report folder.
			if(engineConfig.getEngineBaseProperties().isEachReport()){
				currentLocalReportFolder += File.separator;
				createReportFolder(currentLocalReportFolder);
			}
			
			result.setSaveDocPath(currentLocalReportFolder);
			Engine.buildReport(oofDoc, reportSessionID, currentLocalReportFolder, engineConfig, "");
		}catch(Exception e){
			result.setErrorType(3);
		}
		// These Engine.prop entries, keyed by the session key, are removed after every build
		// attempt, including a failed one. The _error entry is read before its removal, so a build
		// that recorded an error is reported as type 3 even without an exception.
		Engine.prop.remove(reportSessionID+"_count");
		Engine.prop.remove(reportSessionID+"_doc");
		Engine.prop.remove(reportSessionID+"_endReport");
		
		String value = Engine.prop.getProperty(reportSessionID+"_error");
		if("true".equals(value)){
			result.setErrorType(3);
		}
		Engine.prop.remove(reportSessionID+"_error");
		
		return result;		
	}
	
	
	/**
	 * ResultValue를 이용하여 분할 파일 삭제 및 해제<br><br>
	 * 
	 * 
	 * @param value ResultValue 객체
	 */
	public static void delete(ResultValue value){
		// Removes every entry in the report folder that ReportFileFilter accepts for the key.
		// Directories are emptied only one level deep before deletion, so a directory with nested
		// subfolders is not removed. If the folder cannot be listed, the null array throws and the
		// exception is only printed.
		String key = value.getKey();
		String filePath = value.getReportPath();
		File f = null;
        try{
        	f = new File(filePath);
	        ReportFileFilter fi = new ReportFileFilter(key);
	        File[] files = f.listFiles(fi);
	        
			for(File ff : files){
				if(ff.isDirectory()){
					File[] ffiles = ff.listFiles();
					for(File fff : ffiles){
						fff.delete();
					}
				}						
				ff.delete();
			}
        }catch(Exception e){
        	e.printStackTrace();
        }
	}
	
	/**
	 * Deletes the folder's direct children and then the folder itself; if that fails, the folder
	 * is scheduled for removal when the JVM exits. A path to a plain file skips the branch and is
	 * deleted directly.
	 */
	private static void deleteReportFolder(String filePath){
		File f = new File(filePath);
		if(f.isDirectory()){
			File[] ffiles = f.listFiles();
			for(File fff : ffiles){
				fff.delete();
			}
			if(!f.delete()){
				f.deleteOnExit();
			}
		}
		f.delete();
	}
	
	/**
	 * mkdirs also creates any missing parent folders; an existing path is left as it is.
	 */
	private static void createReportFolder(String filePath){
		File f = new File(filePath);
		if(!f.exists()){
			f.mkdirs();						
		}
	}
	
	/**
	 * Builds the same folder path as createPartRedBCSVG and reports the report present only when
	 * its page entry exists and is readable; otherwise it logs whether that file was unreadable or
	 * absent. Under temp storage, callers must already have rejected keys shorter than 4
	 * characters, since the substring needs four.
	 */
	private static boolean isReportFileCheck(EngineConfig engineConfig, String reportKey){
		
		String currentLocalReportFolder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			currentLocalReportFolder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;						
		}else{
			currentLocalReportFolder = engineConfig.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;			
		}
		
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			currentLocalReportFolder += File.separator;
		}
		
		File checkFile = new File(currentLocalReportFolder + "page");		
		if(checkFile.exists() && checkFile.canRead()){
			return true;
		}else{
			Log log = new ServerLog(engineConfig.getLogManager().getLogger(), reportKey, "");
			if(checkFile.exists()){
				if(!checkFile.canRead()){
					log.error("File Searching (Not Reader Report File) >>> "+currentLocalReportFolder + "document");
				}
			}else{
				log.error("File Searching (Not Found Report File) >>> "+currentLocalReportFolder + "document");
			}
			log = null;
		}
		return false;
	}
	
}
