/*
 * Renders a report into two temporary files, a PDF and an HTML file holding each page's SVG in its
 * own div, and returns a ResultValue with their paths, the page count and the first page's expand
 * rectangle. The create overloads first build a new report from OOF data through EngingeRun, which
 * registers a report session, runs Engine.buildReport and clears the engine's per-key properties.
 * createPartCAB instead reuses a report already on disk, found by its key. Both then read the
 * stored document page by page, feeding each page to one PDF engine and to a new SVG engine in the
 * same loop. The engine configuration is cached as a servlet-context attribute and created on
 * first use, and delete removes the report files matching the result's key from its report path.
 */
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
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.image.EngineForSVGString;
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

import javax.servlet.http.HttpServletRequest;

/**
 * All members are static, so the class keeps no state of its own; shared state lives in the
 * servlet context, the HTTP session and Engine.prop.
 */
public class ClipReportPDFForCAB {

	/**
	 * RedBC 레포트 요청
	 * @param propertyPath 환경설정 XML 위치
	 * @param oofData OOF 데이터
	 * @return 레포트 요청 후 리턴값(레포트를 삭제하기 위해 필요한 정보가 들어있음)
	 * @throws Exception
	 */
	public static ResultValue create(HttpServletRequest request, String propertyPath, String oofData) throws Exception {
		// The OOF text moves to the second argument and an empty user key is passed; the general
		// overload tells text from a parsed document with instanceof.
		return create(request, (Object)oofData,  propertyPath, "");
	}

	/**
	 * RedBC 레포트 요청
	 * @param propertyPath 환경설정 XML 위치
	 * @param oofData OOF 데이터
	 * @return 레포트 요청 후 리턴값(레포트를 삭제하기 위해 필요한 정보가 들어있음)
	 * @throws Exception
	 */
	public static ResultValue create(HttpServletRequest request, String propertyPath, OOFDocument oofData) throws Exception {
		return create(request, (Object)oofData,  propertyPath, "");
	}
	
	/**
	 * Error codes in the result: EngingeRun's error type is copied unchanged (1 when the config
	 * can't be initialized, 3 when the build fails), 4 means a file was not found while rendering,
	 * and 5 means any other rendering failure. Pages are rendered only when the build reported no
	 * error.
	 */
	public static ResultValue create(HttpServletRequest request, Object oofData, String propertyPath, String userKey) throws Exception {
		
		ResultValue ret = new ResultValue();
		ExportStatusInfo info = EngingeRun(request, propertyPath,oofData, userKey);
		if(info.getErrorType()!=0) {
			ret.setErrorCode(info.getErrorType());
		}else {

			ret.setKey(info.getKey());
			ret.setReportPath(info.getReportFolder());

			String tempPDFPath,tempDataPath;
			// When each report has its own folder the temp files go inside it; otherwise the names
			// are joined straight onto the key path, for example folder/KEYtempPDF, so all reports
			// share the report folder.
			if(info.isMakeFolder()) {
				tempPDFPath = info.getSaveDocPath() + File.separator + "tempPDF";
				tempDataPath = info.getSaveDocPath() + File.separator + "tempData";
			}else {
				tempPDFPath = info.getSaveDocPath() + "tempPDF";
				tempDataPath = info.getSaveDocPath() + "tempData";
			}
			ret.setPdfFilePath(tempPDFPath);
			ret.setDataFilePath(tempDataPath);

			// Both streams are opened before the try block, so a failure to open them reaches the
			// caller as an exception rather than becoming error code 4.
			OutputStream pdfFileOutputStream = new FileOutputStream(new File(tempPDFPath));
			OutputStream datafileOutputStream = new FileOutputStream(new File(tempDataPath));

			// The HTML header stays in the buffer and is written together with the first page's
			// div; the buffer is cleared after each write so only new text goes out.
			StringBuffer sb = new StringBuffer();
			sb.append("<!DOCTYPE html>");
			sb.append("<html><head>");
			sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
			sb.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"></head><body>");

			EngineForSVGString engineForSVGString = null;
			EngineForPDFIText pdfEngine = new EngineForPDFIText(info.getFontFolder(),pdfFileOutputStream);
			pdfEngine.setEngineConfig(info.getConfig());
			DocumentFileReader jsonFileReader = null;
			try {

				// The document is read back from saveDocPath, so the build must already have
				// written it there.
				Document document = DocumentReaderToJSON.read(info.getSaveDocPath());
			   pdfEngine.startDocument(document);
   
			   // With zero pages the loop never runs, and the data file gets only the header and
			   // closing tags.
			   int totalPage = document.getCheckedTotalPageCount();
			   ret.setPageCount(totalPage);

				DocumentPage pageInfo = null;
				   jsonFileReader = new DocumentFileReader(info.getSaveDocPath());
			   for(int index = 0; index < totalPage;index++){
				   // A new SVG engine is made for each page, so nothing from an earlier page's SVG
				   // is carried over, while the single PDF engine gathers every page.
				   engineForSVGString = new EngineForSVGString(96);
				   engineForSVGString.setEngineConfig(info.getConfig());
				   pageInfo = jsonFileReader.readPage(index, true);
				   // Page text is updated before either engine exports the page, so the PDF and
				   // the SVG see the same text.
				   PageTextBuilder.update(pageInfo, document.getStyleManager(), info.getConfig(), document.getUseMultiLanguage());
				   pdfEngine.exportPage(pageInfo,index);

				   engineForSVGString.export(document, pageInfo, index);

				   sb.append("<div style='border-bottom:1px dotted black'>");
				   sb.append(engineForSVGString.getSVG().toString());
				   sb.append("</div>");

				   datafileOutputStream.write(sb.toString().getBytes("UTF-8"));
				   datafileOutputStream.flush();
				   sb.setLength(0);

				   // Only the first page's expand rectangle goes into the result; it is offset in
				   // place by that page's left and top margins before its four sides are copied.
				   if(index==0) {
					   Rect r = pageInfo.getExpandRect();
					   if(r!=null) {
						   StylePage page = document.getStyleManager().forPage().getStyle(pageInfo.getPageStyleKey());
						   r.offset(page.getLeftMargin(), page.getTopMargin());
						   ret.setLeft(r.left);
						   ret.setRight(r.right);
						   ret.setTop(r.top);
						   ret.setBottom(r.bottom);
					   }
				   }
				   
			   }
			   // endDocument runs after the last page and before the PDF stream is closed.
			   pdfEngine.endDocument(document);
			   sb.append("</body>");
			   sb.append("</html>");
			   datafileOutputStream.write(sb.toString().getBytes("UTF-8"));
			   datafileOutputStream.flush();
			   sb.setLength(0);
  		        
			   // On success the reader and streams are closed here; nulling the reader makes
			   // finally skip it, while the streams are closed again there.
			   jsonFileReader.close();
			   jsonFileReader = null;
				pdfFileOutputStream.close();
				datafileOutputStream.close();
			}catch(FileNotFoundException e) {
	    		ret.setErrorCode(4);
				e.printStackTrace();
	    	}catch(Exception e) {
	    		ret.setErrorCode(5);
				e.printStackTrace();
	    	}finally {
				if(jsonFileReader != null) {
					try { jsonFileReader.close(); } catch(Exception e) { e.printStackTrace(); }
				}
				try { pdfFileOutputStream.close(); } catch(Exception e) { e.printStackTrace(); }
				try { datafileOutputStream.close(); } catch(Exception e) { e.printStackTrace(); }
	    	}
 			
		}
		return ret;
	}
	
	/**
	 * Renders an existing report by key instead of building one, and passes the option to the PDF
	 * engine. Error codes: 2 when the config can't be initialized, 1 when the key is rejected or
	 * neither a session nor a page file exists, 3 when the count file is missing, unreadable or
	 * flags an error, and 4 or 5 as in create.
	 */
	public static ResultValue createPartCAB(HttpServletRequest request, String reportKey, String propertyPath, PDFOption option) throws Exception{

		ResultValue ret = new ResultValue();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		// The config is shared through the servlet context under clipreport_engineConfig; the
		// first caller initializes it from propertyPath and stores it only when installation
		// reports OK.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null) {
			config = new EngineConfig();
			InstallStatus status = serviceConfigManager.initialize(config, request, propertyPath);
			if(status != InstallStatus.OK) {
				System.out.println("Clip Export Part RedBC Error: Not Found EngineConfig!! ReportServer Not Install!!");
				ret.setErrorCode(2);
				return ret;
			}
			
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		// isReportKeyName refuses keys that are not a single file name, and in temp-storage mode
		// keys shorter than four characters are refused because the folder choice uses the last
		// four.
		if(!isReportKeyName(reportKey) || (config.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4)) {
			System.out.println("Clip Export Part RedBC Error: Not Found Report!!");
			ret.setErrorCode(1);
			return ret;
		}

		// A key with no live session is still accepted when its page file is on disk, so reports
		// built earlier can be exported.
		ReportSession session = serviceConfigManager.findReportSession(reportKey);
		if(session == null) {
			if(!ClipReportPDFForCAB.isReportFileCheck(config, reportKey)) {
				System.out.println("Clip Export Part RedBC Error: Not Found Report!!");
				ret.setErrorCode(1);
				return ret;
			}
		}
		
		String reportFolder = "";
		if(config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage, the key's last four characters pick the storage folder. For
			// example, "abc12345" uses "2345". A shorter key was turned away above.
			reportFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else {
			reportFolder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;	
		}
		// In each-report mode the path ends with a separator, so names such as count and tempPDF
		// land inside the key's folder; otherwise they are joined onto the key, for example
		// KEYcount.
		if(config.getEngineBaseProperties().isEachReport()) {
			reportFolder += File.separator;
		}

		if(isReportEngineErrorCheck(reportFolder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			ret.setErrorCode(3);
			return ret;
		}
		
		String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
		
		if(ret.getErrorCode() == 0) {
			ret.setKey(reportKey);
			ret.setReportPath(reportFolder);

			// No separator is added here, unlike create, because reportFolder already ends with
			// one in each-report mode.
			String tempPDFPath = reportFolder + "tempPDF";
			String tempDataPath = reportFolder + "tempData";
			
			ret.setPdfFilePath(tempPDFPath);
			ret.setDataFilePath(tempDataPath);
			
			OutputStream pdfFileOutputStream = new FileOutputStream(new File(tempPDFPath));
			OutputStream datafileOutputStream = new FileOutputStream(new File(tempDataPath));

			StringBuffer sb = new StringBuffer();
			sb.append("<!DOCTYPE html>");
			sb.append("<html><head>");
			sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
			sb.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"></head><body>");

			EngineForSVGString engineForSVGString = null;
			EngineForPDFIText pdfEngine = new EngineForPDFIText(fontFolder,pdfFileOutputStream);
			pdfEngine.setEngineConfig(config);
			pdfEngine.setOption(option);
			DocumentFileReader jsonFileReader = null;
			try {

				Document document = DocumentReaderToJSON.read(reportFolder);
			   pdfEngine.startDocument(document);
   
			   int totalPage = document.getCheckedTotalPageCount();
			   ret.setPageCount(totalPage);

				DocumentPage pageInfo = null;
				   jsonFileReader = new DocumentFileReader(reportFolder);
			   for(int index = 0; index < totalPage;index++){
				   engineForSVGString = new EngineForSVGString(96);
				   engineForSVGString.setEngineConfig(config);
				   pageInfo = jsonFileReader.readPage(index, true);
				   PageTextBuilder.update(pageInfo, document.getStyleManager(), config, document.getUseMultiLanguage());
				   pdfEngine.exportPage(pageInfo,index);

				   engineForSVGString.export(document, pageInfo, index);

				   sb.append("<div style='border-bottom:1px dotted black'>");
				   sb.append(engineForSVGString.getSVG().toString());
				   sb.append("</div>");

				   datafileOutputStream.write(sb.toString().getBytes("UTF-8"));
				   datafileOutputStream.flush();
				   sb.setLength(0);

				   if(index==0) {
					   Rect r = pageInfo.getExpandRect();
					   if(r!=null) {
						   StylePage page = document.getStyleManager().forPage().getStyle(pageInfo.getPageStyleKey());
						   r.offset(page.getLeftMargin(), page.getTopMargin());
						   ret.setLeft(r.left);
						   ret.setRight(r.right);
						   ret.setTop(r.top);
						   ret.setBottom(r.bottom);
					   }
				   }
				   
			   }
			   pdfEngine.endDocument(document);
			   sb.append("</body>");
			   sb.append("</html>");
			   datafileOutputStream.write(sb.toString().getBytes("UTF-8"));
			   datafileOutputStream.flush();
			   sb.setLength(0);
  		        
			   jsonFileReader.close();
			   jsonFileReader = null;
				pdfFileOutputStream.close();
				datafileOutputStream.close();
			}catch(FileNotFoundException e) {
	    		ret.setErrorCode(4);
				e.printStackTrace();
	    	}catch(Exception e) {
	    		ret.setErrorCode(5);
				e.printStackTrace();
	    	}finally {
				if(jsonFileReader != null) {
					try { jsonFileReader.close(); } catch(Exception e) { e.printStackTrace(); }
				}
				try { pdfFileOutputStream.close(); } catch(Exception e) { e.printStackTrace(); }
				try { datafileOutputStream.close(); } catch(Exception e) { e.printStackTrace(); }
	    	}
 			
		}
		return ret;
	}

	/**
	 * A key passes only as a single path name: null, empty, "." and ".." fail, and so does any key
	 * with a separator, because File.getName keeps only the last part, for example "a/b" gives
	 * "b".
	 */
	private static boolean isReportKeyName(String reportKey) {
		if(reportKey == null || reportKey.isEmpty()) {
			return false;
		}
		if(".".equals(reportKey) || "..".equals(reportKey)) {
			return false;
		}
		return new File(reportKey).getName().equals(reportKey);
	}

	/**
	 * Reads the JSON count file under the report path and returns its error flag. A missing or
	 * unreadable file, bad JSON, or an absent or non-Boolean error value all give true, the last
	 * through the exception from the cast or unboxing.
	 */
	private static boolean isReportEngineErrorCheck(String tempFolderPath) {
		File f = new File(tempFolderPath + "count");
		if(f.isFile() && f.canRead()) {
			
			try {

				FileReader fileReader = new FileReader(f);

				JSONObject jObj;
				// The inner finally closes the reader even when parsing throws; the outer catch
				// then reports an error.
				try {
					jObj   = (JSONObject)new JSONParser().parse(fileReader);
				} finally {
					fileReader.close();
				}

				boolean error = (Boolean)jObj.get("error");
				return error;
				
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
			
		}
		
		System.out.println("Clip Export Report Key To Document: file read fail !!");
		return true;
	}

	/**
	 * Keeps the session in the HTTP session's clip_sList attribute, replacing the attribute with a
	 * new list when it is absent or of another type.
	 */
	private static void addReportSessionList(HttpServletRequest request, ReportSession session) {
		Object o = request.getSession().getAttribute("clip_sList");
		if(o == null || !(o instanceof ReportSessionList)) {
			ReportSessionList sessionList = new ReportSessionList();
			sessionList.addReportSession(session);
			request.getSession().setAttribute("clip_sList", sessionList);
		}else if(o instanceof ReportSessionList) {
			ReportSessionList sessionList = (ReportSessionList) o;
			sessionList.addReportSession(session);
		}
	}
	
	/**
	 * Builds a new report and returns its status. Error type 1 means the config could not be
	 * initialized; 3 means OOF parsing or the build threw, or the engine set the key's _error
	 * property to true.
	 */
	private static ExportStatusInfo EngingeRun(HttpServletRequest request, String propertyPath, Object oofData, String userKey) throws Exception{
		ExportStatusInfo info = new ExportStatusInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null){
			config = new EngineConfig();
			InstallStatus status = serviceConfigManager.initialize(config, request, propertyPath);
			if(status != InstallStatus.OK){
				info.setErrorType(1);
				return info;
			}
			
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		info.setConfig(config);

		String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
		String fontFolderPath = config.getEngineBaseProperties().getFontFolderPath();
		info.setReportFolder(tempFolderPath);
		info.setFontFolder(fontFolderPath);
		
		String docKey;
		String saveDocPath = "";

		// 레포트 생성 요청
		ReportSession session = null;
		
		// The session is registered before the build, so it exists even when the build fails; its
		// key names the report's files and folder.
		session = serviceConfigManager.addReportSession(request.getRemoteAddr(), request.getRequestURL().toString(), request.getSession().getId(), EngineMotionType.Local, propertyPath, userKey, "");

		docKey	= session.getKey();

		// The session joins the per-user list unless ClipReport-SessionList-Allow is set to false;
		// an unset attribute counts as allowed.
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if(isSessionList == null ||  isSessionList) {
			addReportSessionList(request, session);
		}
		
		try {
			OOFDocument oofDocument = null;

			// Text is parsed as OOF; any other object is cast, so a value that isn't an
			// OOFDocument throws and ends as error type 3.
			if(oofData instanceof String){
				oofDocument = OOFReader.open((String)oofData, null, config.getEngineBaseProperties().isUseCustomXML());
			}else {
				oofDocument = (OOFDocument)oofData;
			}

			info.setKey(docKey);
			// In each-report mode the path gets a trailing separator and its folder is created
			// before the build writes into it.
			saveDocPath = tempFolderPath + File.separator + docKey;
			if(config.getEngineBaseProperties().isEachReport()){

				saveDocPath += File.separator;
				createReportFolder(saveDocPath);
				
			}
			info.setSaveDocPath(saveDocPath);
			
			Engine.buildReport(oofDocument, docKey, saveDocPath, config, "");
		}catch(Exception e) {
			info.setErrorType(3);
		}

		// 엔진 상태 속성을 정리하고 오류 여부를 확인한다.
		String status;
		// The key's engine properties are cleared whether or not the build succeeded; _error is
		// read before it is removed, since reading it afterwards would always miss it.
		Engine.prop.remove(docKey + "_count");
		Engine.prop.remove(docKey + "_doc");
		Engine.prop.remove(docKey + "_endReport");

		status = Engine.prop.getProperty(docKey+"_error");
		if("true".equals(status)){info.setErrorType(3);}
		Engine.prop.remove(docKey+"_error");

		return info;
		
	}

	/**
	 * RedBC 레포트 삭제
	 * @param resultValue 레포트 요청 때 받은 결과값
	 */
	public static void delete(ResultValue resultValue) {

		// Removes files under the result's report path that ReportFileFilter accepts for the key;
		// a matched folder has its direct children deleted first, because File.delete does not
		// remove a non-empty folder. A missing path makes listFiles return null, and the resulting
		// exception is only logged.
		String docKey = resultValue.getKey();
		String tempFolderPath = resultValue.getReportPath();
		File reportFolder = null;

		try{
			reportFolder = new File(tempFolderPath);
			
			// 레포트 파일들을 삭제한다.
			ReportFileFilter reportFileFilter = new ReportFileFilter(docKey);
			for (File f : reportFolder.listFiles(reportFileFilter)){
				if(f.isDirectory()) {
					for (File is : f.listFiles()) {
						is.delete();
					}
				}
				f.delete();
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private static void deleteReportFolder(String folder) {
		File reportFolder = new File(folder);
		if(reportFolder.isDirectory()) {
			for (File f : reportFolder.listFiles()) {
				f.delete();
			}
			if (!reportFolder.delete()) {
				reportFolder.deleteOnExit();
			}
		}
		reportFolder.delete();
		
	}
	
	/**
	 * mkdirs also creates any missing parent folders.
	 */
	private static void createReportFolder(final String folder) {
		File reportFolder = new File(folder);
		if(!reportFolder.exists()) {
			reportFolder.mkdirs();
		}
	}
	
	/**
	 * Builds the same folder path as createPartCAB and treats the report as present when its page
	 * file exists and is readable; otherwise it logs whether the file is missing or unreadable and
	 * returns false. In temp-storage mode the key needs at least four characters, which the caller
	 * checks first.
	 */
	private static boolean isReportFileCheck(EngineConfig config, String reportKey) {
		String reportFolder = "";
		if(config.getEngineBaseProperties().isTempStorage()) {
			reportFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else {
			reportFolder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;	
		}
		if(config.getEngineBaseProperties().isEachReport()) {
			reportFolder += File.separator;
		}
		
		File f = new File(reportFolder+"page");
		
		if(f.exists() && f.canRead()) {
			return true;
		}else {

			Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
			if(f.exists()) {
				if(!f.canRead()) {
					log.error(  "File Searching (Not Reader Report File) >>> " + reportFolder + "" + "document");
				}
			}else {
				log.error(  "File Searching (Not Found Report File) >>> " + reportFolder + "" + "document");
			}
			log = null;
			return false;
		}
	}
}
