/*
 * Serves a viewer request for rendered report pages as JSON. It parses the "ClipData" parameter
 * into JSON, validates the report key, loads the shared EngineConfig and builds the report folder
 * path from it. While holding a PageMaker.pageSync permit, it loads the Document and reads each
 * requested page from that folder. Each page passes through the text, field, input-control and
 * image builders before being serialized, along with either the whole document or only its styles.
 * The JSON is Base64-encoded into resValue.viewData and sent inside an {"id", "resValue"} envelope
 * by setOutPutText.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.style.StyleWriterToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.util.PageControlImageBuilder;
import com.welnonor.clipreport.export.util.PageFieldTextBuilder;
import com.welnonor.clipreport.export.util.PageInputControlTextBuilder;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MakeDocumentJSON {
	/**
	 * Sent as "id" in every response envelope; 11 unless the int constructor supplies another
	 * value.
	 */
	private int responseCode = 11;
	
	public MakeDocumentJSON(){
		
	}
	
	public MakeDocumentJSON(int code){
		this.responseCode = code;
	}
	
	/**
	 * Passes the HTTP session id as the user id, so when user-id checking is on, only the session
	 * that owns the document matches.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		doPost(request, response, propertyPath, request.getSession().getId());
	}
	
	@SuppressWarnings("unchecked")
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception {
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String clipData = request.getParameter("ClipData");
				
		// The envelope starts as a failure (status false, event 200). Each early return writes it
		// after changing only the event, so the client always receives the same shape.
		JSONObject resData = new JSONObject();
		resData.put("id", this.responseCode);
		
		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);
		resValue.put("status", false);
		resValue.put("event", 200);
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		
		try {
			// HTML entities are unescaped and any remaining &quot; is turned into a quote before
			// parsing. A ParseException sends the default failure envelope.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
			setOutPutText(response, resData.toJSONString().getBytes("UTF-8"));
			return;
		}
		final String reportKey = (String) jsonData.get("reportkey");
		// isMakeDocument must be present as a JSON boolean, since the cast unboxes it.
		boolean isMakeDocument = (Boolean) jsonData.get("isMakeDocument"); // document정보로 할건지 page정보로 보낼건지 결정
		long pageNum = 0L;	
		
		boolean isTotalPage = false; //toatlPage넘어오면 true;
		boolean isPartOfPage = false; //partOfPage넘어오면 true;
		String partOfPage = ""; // partOfPage일경우 넘어오는 페이지 리스트
		
		// A numeric pageMethod, which json-simple parses as Long, selects one zero-based page. A
		// string makes the cast throw, and that case is handled below: text containing "TotalPage"
		// selects every page, while "PartOfPage" takes what follows the first ';' as a comma list,
		// e.g. "PartOfPage;1,3-5". A missing pageMethod fails the unboxing and leaves pageNum at
		// 0.
		try{
		pageNum = (Long)jsonData.get("pageMethod");
		}catch(Exception e){
			String method = (String)jsonData.get("pageMethod");
			
			if(null != method){
				if(method.indexOf("TotalPage") != -1)
					isTotalPage = true;
				else if(method.indexOf("PartOfPage") != -1){
					isPartOfPage = true;
					partOfPage = method.split("\\;")[1];
				}
			}
		}
				
		// reportKey check
		boolean isCheckPass = true;
		// The key is joined into a file path, so it may hold only ASCII letters and digits. Any
		// other character returns event 13, while a null key passes this check.
		if(reportKey != null) {
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if (match.find()) {
				isCheckPass = false;
			}			
		}
		if(!isCheckPass) {
			resValue.put("event", 13);
			setOutPutText(response, resData.toJSONString().getBytes("UTF-8"));
			return;
		}
		
		// The EngineConfig is cached in the servlet context. It is built and initialized on first
		// use, but stored only when isInstall() is true; otherwise it is rebuilt on every request.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if( config == null ) {
			config = new EngineConfig();			
			serviceConfigManager.initialize(config, request, propertyPath);
			if( config.isInstall() ) {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}
		
		String folder = "";
		// With temp storage, the folder is chosen by the key's last four characters, so the key
		// needs at least four characters or substring throws. With isEachReport, the path also
		// gets a trailing separator.
		if(config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}
		else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if( config.getEngineBaseProperties().isEachReport() ) folder += File.separator;
		
		// Waits up to 100 ms for a pageSync permit; despite its name, isTimeout is true when the
		// permit was obtained. If no permit comes, the reply is status true with event 18 and no
		// page data. The permit is released in the finally block only on the acquired path.
		boolean isTimeout = PageMaker.pageSync.tryAcquire(100, TimeUnit.MILLISECONDS);
		if( isTimeout ) {
			try {
				int count = 0;
								
				Document document = null;
				// Collects the hand-built response object; pageNumList and pageJSONList become its
				// two arrays.
				StringBuffer mainJSON = new StringBuffer();
				StringBuffer pageNumList = null;
				StringBuffer pageJSONList = null;
				
				// Tries to load the document up to 20 times, 100 ms apart, about 2 s in total. If
				// Engine.prop has a "<key>_endReport" entry and load balancing is off, the value
				// "true" reads from the folder and any other value parses the JSON stored under
				// "<key>_doc". Otherwise the document is read from the folder.
				while( document == null && count < 20 ) {
					String isEndReport = Engine.prop.getProperty(reportKey + "_endReport");
					if( isEndReport != null && !config.getEngineBaseProperties().isLoadBalancing()){
						if("true".equals(isEndReport)){
							document = DocumentReaderToJSON.read(folder);
						}else{
							String strDoc = Engine.prop.getProperty(reportKey+"_doc");
							document = DocumentReaderToJSON.readString(strDoc);
						}
					}
					else document = DocumentReaderToJSON.read(folder);
					
					if( document == null ) {
						System.out.println("[CLIP report Server | INFO] Page(Document) Reader failure!! ...Retry("+(count+1)+")..");
						Thread.sleep(100);
					}
					
					count++;
				}
				
				// When user-id checking is enabled, a document owned by a different user gives
				// event 35.
				if(config.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)) {
					resValue.put("status", false);
					resValue.put("event", 35);
					setOutPutText(response, resData.toJSONString().getBytes("UTF-8"));
					return;
				}
				
				
				// The first page produced creates both lists with an opening "["; each later page
				// is preceded by a comma. Every page goes through the same steps: read from the
				// folder, update through the text, field, input-control and image builders, then
				// append as JSON.
				if(isTotalPage){ //토탈일경우
					
					// Emits pages 0 through getCheckedTotalPageCount()-1, opening a new
					// DocumentFileReader for each page.
					for(int pageNo=0;pageNo<document.getCheckedTotalPageCount();pageNo++){
						
						if(pageNumList != null){
							pageNumList.append(",");
							pageNumList.append(pageNo);
							
							pageJSONList.append(",");
						}else{
							pageNumList = new StringBuffer();
							pageNumList.append("[");
							pageNumList.append(pageNo);
							
							pageJSONList = new StringBuffer();
							pageJSONList.append("[");
						}
						DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
						
						DocumentPage page = docPageFileReader.readPage(pageNo, false);
						PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
						new PageFieldTextBuilder().update(document, page, config, pageNo);
						new PageInputControlTextBuilder().update(document, page, config, pageNo);
						new PageControlImageBuilder().update(document, page, config, pageNo, reportKey);
						DocumentPageWriterToJSON.writeDocumentPage(page, 0, pageJSONList, null, null);
						
						docPageFileReader.close();
					}
					
				}else if(isPartOfPage){ //부분일경우
					// Each entry turns one-based page numbers into a zero-based half-open loop:
					// "3" gives start 2 and end 3, so only page 2, while "3-5" gives pages 2, 3
					// and 4. A non-numeric entry throws NumberFormatException, which the outer
					// catch handles.
					String[] pageList = partOfPage.split(",");
					for(int index=0;index<pageList.length; index++){
						
						String range = pageList[index]; 
						
						if(-1 == range.indexOf("-")){
							int startNum = Integer.parseInt(range)-1; //페이지는 0번부터라 -1해주는부분
							int endNum = Integer.parseInt(range);
							
							for(int startPageNum = startNum;startPageNum<endNum;startPageNum++){
								if(pageNumList != null){
									pageNumList.append(",");
									pageNumList.append(startPageNum);
									
									pageJSONList.append(",");
								}else{
									pageNumList = new StringBuffer();
									pageNumList.append("[");
									pageNumList.append(startPageNum);
									
									pageJSONList = new StringBuffer();
									pageJSONList.append("[");
								}
								DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
								
								DocumentPage page = docPageFileReader.readPage(startPageNum, false);
								docPageFileReader.close();
								
								PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
								new PageFieldTextBuilder().update(document, page, config, startPageNum);
								new PageInputControlTextBuilder().update(document, page, config, startPageNum);
								new PageControlImageBuilder().update(document, page, config, startPageNum, reportKey);
								DocumentPageWriterToJSON.writeDocumentPage(page, 0, pageJSONList, null, null);
							}
						}else{
							String[] ranges = range.split("-");
							int startNum = Integer.parseInt(ranges[0])-1; //페이지는 0번부터라 -1해주는부분
							int endNum = Integer.parseInt(ranges[1]);
							
							for(int startPageNum = startNum;startPageNum<endNum;startPageNum++){
								if(pageNumList != null){
									pageNumList.append(",");
									pageNumList.append(startPageNum);
									
									pageJSONList.append(",");
								}else{
									pageNumList = new StringBuffer();
									pageNumList.append("[");
									pageNumList.append(startPageNum);
									
									pageJSONList = new StringBuffer();
									pageJSONList.append("[");
								}
								DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
								
								DocumentPage page = docPageFileReader.readPage(startPageNum, false);
								docPageFileReader.close();
								
								
								PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
								new PageFieldTextBuilder().update(document, page, config, startPageNum);
								new PageInputControlTextBuilder().update(document, page, config, startPageNum);
								new PageControlImageBuilder().update(document, page, config, startPageNum, reportKey);
								DocumentPageWriterToJSON.writeDocumentPage(page, 0, pageJSONList, null, null);
							}
						}
						
						
					}
				}else{
					// In single-page mode, pageNum is used directly as the zero-based page index.
					pageNumList = new StringBuffer();
					pageNumList.append("[");
					pageNumList.append(pageNum);
					
					pageJSONList = new StringBuffer();
					pageJSONList.append("[");
					
					DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
					
					DocumentPage page = docPageFileReader.readPage((int)pageNum, false);
					docPageFileReader.close();
					
					PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
					new PageFieldTextBuilder().update(document, page, config, pageNum);
					new PageInputControlTextBuilder().update(document, page, config, pageNum);
					new PageControlImageBuilder().update(document, page, config, (int)pageNum, reportKey);
					DocumentPageWriterToJSON.writeDocumentPage(page, 0, pageJSONList, null, null);
				}
				
				pageNumList.append("]");
				pageJSONList.append("]");
				
				// The result is
				// {"pageNumList":[...],"pageList":[...],"document":{...},"dynamicScript":"..."} in
				// document mode, or
				// {"pageNumList":[...],"pageList":[...],"style":{...},"document":null} otherwise.
				mainJSON.append("{");				
				mainJSON.append("\"pageNumList\":").append(pageNumList).append(",");
				mainJSON.append("\"pageList\":").append(pageJSONList).append(",");
				
				// The check and radio image paths are saved, then the paths and the crypto flag
				// are cleared before writing, so the serialized document holds empty paths. The
				// images travel separately as Base64 in checkImage and radioImage. The script is
				// Base64-encoded so its quotes and line breaks cannot break the hand-built JSON
				// string.
				if( isMakeDocument ) {
					StringBuffer docBuffer = new StringBuffer();
					
					String checkPath = document.getCheckImagePath();
					String radioPath = document.getRadioImagePath();
					
					document.setCheckImagePath("");
					document.setRadioImagePath("");
					document.setUseDocCrypto(false);
					
					DocumentWriterToJSON.writeDocument(document, docBuffer);
					mainJSON.append("\"document\":").append(docBuffer).append(",");
					mainJSON.append("\"dynamicScript\":\"");
					mainJSON.append(getBase64Script(document.getDynamicScript()));
					mainJSON.append("\"");
					
					resValue.put("eformData", document.getDocStorage());
					
					resValue.put("checkImage", getBase64Image(checkPath));
					resValue.put("radioImage", getBase64Image(radioPath));
				}
				else {
					// Without the document, only the style manager's JSON is sent.
					mainJSON.append("\"style\":");
					StyleWriterToJSON.write(mainJSON, document.getStyleManager());
					mainJSON.append(",");
					mainJSON.append("\"document\":null");
				}
				mainJSON.append("}");
				
				resValue.put("status", true);
				// The whole page JSON is UTF-8 encoded and then Base64-encoded, so it travels as a
				// plain string inside the envelope.
				resValue.put("viewData", Base64.encodeBase64String(mainJSON.toString().getBytes("UTF-8")));
				
				setOutPutText(response, resData.toJSONString().getBytes("UTF-8"));
				
			} catch (Exception e) {
				// Any failure while loading or building pages sets status false with event 60.
				e.printStackTrace();				
				resValue.put("status", false);
				resValue.put("event", 60);
			}
			finally {
				PageMaker.pageSync.release();						
			}
		}
		else {
			resValue.put("status", true);
			resValue.put("event", 18);
			setOutPutText(response, resData.toJSONString().getBytes("UTF-8"));
			return;
		}
	}
	
	/**
	 * Sends the bytes as UTF-8 text/html and closes the response stream. IOExceptions during the
	 * write are swallowed, but close can still throw.
	 */
	public void setOutPutText(HttpServletResponse response, byte[] documentByte) throws IOException {
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		
		OutputStream fileOut = null;
		try {
			fileOut = response.getOutputStream();
			fileOut.write(documentByte);
			fileOut.flush();
		}
		catch(IOException e) {
			// Write failures are ignored.
		}
		finally { 
			if( fileOut != null ) fileOut.close();
		}				
	}
	
	/**
	 * The script must not be null; its UTF-8 bytes are returned as a Base64 string.
	 */
	private static String getBase64Script(String strdata) throws UnsupportedEncodingException {		
		return Base64.encodeBase64String(strdata.getBytes("UTF-8"));
	}
	
	// Returns the file contents as Base64, "" for an empty path, null if reading fails.
	private static String getBase64Image(String filePath) {
		if("".equals(filePath))
		{
			return "";			
		}
		
		String base64String = null;
		
	    RandomAccessFile imgIS = null;
	    

	    try {
	    	imgIS = new RandomAccessFile(filePath, "r");
	    	
			// Reads the whole file in one readFully call into an array of its exact length; a null
			// Base64 result becomes "".
			byte[] bImg = new byte[(int)imgIS.length()];
			imgIS.readFully(bImg);		
			base64String = Base64.encodeBase64String(bImg);
			if( base64String == null ) base64String = "";
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			if( imgIS != null ) {
			    try {
					imgIS.close();
				} catch (IOException e) { }
			}
		}
	    
	    return base64String;
	}
	
}
