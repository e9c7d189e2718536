/*
 * Applies one edited control value from a viewer request to a stored report page and returns a
 * JSON reply describing the outcome. doPost and doPostToString parse the ClipData parameter, check
 * the report key, load or create the engine configuration cached in the servlet context and check
 * the engine-version flag. They then locate a report session, or else the document file on disk,
 * before handing off to responsePage. responsePage picks svgPageMaker or html4PageMaker by
 * exportType. Each of these reads the stored document and page, applies the value through
 * UpdateControl, writes both back to the report folder and fills resValue, which the caller
 * returns inside resData.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.text.TextInfoWriterToJSON;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.document.util.DocumentFileWriter;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.engine.htmlAccessibility.EngineForAccessibility;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * EditableDoc 업데이트 및 페이지를 응답합니다.
 *
 */
public class EditableDocUpdate {
	
	/**
	 * 문서 업데이트 및 JSON 리턴
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public String doPost(HttpServletRequest request, String propertyPath, String userID) throws Exception{
		// Uses the caller-supplied user ID, which the page makers compare with the document's
		// stored user ID when user-ID checking is enabled.
		return doPostToString(request, propertyPath, userID);
	}

	/**
	 * 문서 업데이트 및 JSON 리턴
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public String doPost(HttpServletRequest request, String propertyPath) throws Exception{
		// The HTTP session ID stands in as the user ID here, so user-ID checking only passes for
		// the session that owns the document.
		return doPostToString(request, propertyPath, request.getSession().getId());
	}
	
	/**
	 * 문서 업데이트 및 JSON 리턴
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public String doPostToString( HttpServletRequest request, String propertyPath, String userID ) throws Exception
	{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String clipData = request.getParameter("ClipData");
		JSONObject resData = new JSONObject();
		// Every reply carries id 16; the resValue defaults below describe a failure, so any early
		// return sends status false with the event code set at that point.
		resData.put("id", 16);
		
		JSONObject resValue = new JSONObject();
		// resValue is placed in resData before it is filled, so later puts by responsePage and the
		// page makers appear in the string returned at the end.
		resData.put("resValue", resValue);		
		resValue.put("status", false);
		resValue.put("reportName", "");
		resValue.put("pageWidth", 0);
		resValue.put("pageHeight", 0);
		resValue.put("exportType", 0);
		resValue.put("event", 200);
		resValue.put("viewData", "");
		
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try {
			// Two unescape steps run: unescapeHtml turns "&amp;quot;" into "&quot;", and the
			// replaceAll then turns that into a real quote before parsing.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			if (clipData != null) {
				clipData = clipData.replaceAll("&quot;", "\"");
				jsonData = (JSONObject)parser.parse(clipData);
			}
		} catch (ParseException e) {
			// A parse failure is only printed; jsonData stays null and the default failure reply
			// is returned below.
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
		}
		
		if (jsonData == null) {
			return resData.toJSONString();
		}
		
		String reportKey = (String)jsonData.get("reportkey");
		
		boolean isCheckPass = true;
		
		//리포트 키 체크
		if(reportKey != null){
			// Any character outside ASCII letters and digits fails the key, e.g. "ab12" passes but
			// "ab/12" fails; the key is later joined into file paths. A null key skips this check.
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if(match.find()){
				isCheckPass = false;
			}
		}
		
		if(!isCheckPass){
			resValue.put("event", 13);
			return resData.toJSONString();
		}
		
		String resultValue = null;
		// The configuration is shared by all sessions through the servlet context under this
		// attribute name.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		if(config == null){
			config = new EngineConfig();
			
			serviceConfigManager.initialize(config, request, propertyPath);
			
			// The built config is cached only when its install flag is set; otherwise a fresh
			// config is built and initialized on every request.
			if(config.isInstall()){
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}
		
		if(ReportInfo.version.startsWith("1")){ //현제 엔진이 리포트 4.0 일 경우
			if(!config.isUseReport4()){
				resValue.put("event", 11);
				return resData.toJSONString();
			}
		}else{	//현제 엔진이 리포트 5.0 일 경우
			if(!config.isUseReport5()){
				resValue.put("event", 14);
				return resData.toJSONString();
			}
		}
		
		ReportSession reportSession = null;
		// A missing attribute counts as allowed, so only an explicit false skips the per-session
		// report list.
		Boolean isSessionList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");
		
		if(isSessionList == null || isSessionList){
			reportSession = this.findReportSession(request, reportKey);
		}
		
		if(reportSession == null){
			// Falls back to the service-wide session lookup when the HTTP session yields nothing.
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}
		
		// A found session goes straight to page handling with no check of the file on disk.
		if(reportSession != null){
			this.responsePage(config, jsonData, resValue, reportKey, userID);
		}else {
			
			// Without a session, an empty key is rejected with event 60; otherwise the report's
			// document file must exist and be readable.
			if( reportSession != null || StringLib.isEmpty(reportKey) ){
				resValue.put("status",false);	
				resValue.put("event",60);	
				
				return resData.toJSONString();
			}else {
				if(this.isReportFileCheck(config, reportKey)){
					this.responsePage(config, jsonData, resValue, reportKey, userID);	
				}else{
					resValue.put("status",false);	
					resValue.put("event",60);	
					
					return resData.toJSONString();
				}
			}
		}
		
		
		// Both success and page-level failures end here, since the page makers record their status
		// in resValue.
		return resData.toJSONString();
	}
	
	
	
	
	/**
	 * 해당 페이지 응답
	 * @param config 엔진 구성 정보
	 * @param jsonData 요청받은 정보
	 * @param resValue 리턴할 JSON 객체
	 * @param reportKey 리포트 키
	 * @param userID 유저아이디
	 * @throws IOException
	 */
	private void responsePage(EngineConfig config, JSONObject jsonData, JSONObject resValue, String reportKey, String userID) throws IOException{
		// json-simple parses integers as Long; if pageNum or exportType is missing, unboxing
		// throws, and nothing in this call chain catches it.
		long pageNumber = (Long) jsonData.get("pageNum");
		long exportType = (Long) jsonData.get("exportType");
		String RSname   = (String)jsonData.get("RSname");	
		
		// EDITABLE
		if( 2L == exportType ){
			// The server path is decoded only on the HTML branch; any exportType other than 2
			// takes the SVG branch, which ignores RSname.
			RSname = this.requestURLSettingValue(RSname);
			this.html4PageMaker(config, resValue, reportKey, pageNumber, RSname,jsonData, userID);
		}else{
			svgPageMaker(config, resValue, reportKey, pageNumber, jsonData, userID);
		}
	}
	
	
	
	/**
	 * URL 세팅 값들
	 * @param RSname 서버경로이름으로. 경로를 복호화해서 넘긴다.
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private String requestURLSettingValue(String RSname) throws UnsupportedEncodingException{
		// The value is HTML-unescaped, Base64-decoded as UTF-8, then given a query separator:
		// "/view.jsp" becomes "/view.jsp?", while "/view.jsp?a=1" becomes "/view.jsp?a=1&", so
		// parameters can be appended.
		String serverPath = RSname;		
		if (serverPath != null) 
		{
			serverPath = StringEscapeUtils.unescapeHtml(serverPath);
			serverPath = new String(Base64.decodeBase64(serverPath) , "UTF-8" );				
		}
		
		if (-1 != serverPath.indexOf('?')) {
			serverPath = serverPath+"&";
		} else {
			serverPath = serverPath+"?";
		}
		
		return serverPath;
	}
	
	/**
	 * ReportSession 객체 찾기
	 * @param request
	 * @param reportKey
	 * @return
	 */
	private ReportSession findReportSession(HttpServletRequest request, String reportKey){
		// Reads the per-session list; any object that is not a ReportSessionList yields null.
		Object objList = request.getSession().getAttribute("clip_sList");
			
		if( objList == null ) return null;
		if( objList instanceof ReportSessionList ){
			ReportSessionList list = (ReportSessionList)objList;
			return list.findReportSession(reportKey);
		}
		return null;
	}	
	
	
	/**
	 * 리포트 파일 체크
	 * @param config 엔진 설정 객체
	 * @param reportKey 리포트키
	 * @return 파일 존재 여부
	 */
	private boolean isReportFileCheck(EngineConfig config, String reportKey){
		String folder = "";
		// With temp storage the folder is chosen by the key's last four characters, e.g.
		// "abcd1234" uses getReportFolderPath("1234"), so shorter keys are rejected before
		// substring runs.
		if(config.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4) {
			return false;
		}
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		
		// With isEachReport the separator makes "document" a file inside the key's folder; without
		// it, the name is glued onto the key, e.g. ".../abcd1234document".
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator;
		}
		File tempFile = new File(folder + "document");
		// Up to three checks 100 ms apart, so a file that becomes readable within about 300 ms is
		// still accepted; an interrupt is printed and the loop continues.
		for(int index=0; index < 3; index++){
			if(tempFile.exists() && tempFile.canRead() ){
				return true;
			}
			
			try{
				Thread.sleep(100);
			}catch(InterruptedException e){
				e.printStackTrace();
			}
		}
		
		// Once all attempts fail, the log tells an unreadable file apart from a missing one.
		Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
		if(tempFile.exists()){
			if(tempFile.canRead() == false ){
				log.error("File Searching (Not Reader Report File) >>> " + folder + "document");
			}
		}else{
			log.error("File Searching (Not Found Report File) >>> " + folder + "document");
		}
		log = null;
		return false;
	}
	
	/**
	 * Builds the folder the same way as isReportFileCheck, but without the four-character length
	 * check.
	 */
	public static void svgPageMaker(EngineConfig config, JSONObject resValue, String reportKey, long pageNumber, JSONObject jsonData, String userID){
		
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator;
		}
		
		try{
			Document document = null;
			String strDoc;
			int count =0; 
			String isEndReport;
			// Up to 20 load attempts 100 ms apart; the loop stops at the first non-null document.
			while( document == null && count < 20) {
				isEndReport =  Engine.prop.getProperty(reportKey + "_endReport");
				// The document is read from the folder when the end marker is unset, load
				// balancing is on, or the marker is "true"; otherwise it is parsed from the
				// serialized string kept in Engine.prop under key + "_doc".
				if(isEndReport == null || config.getEngineBaseProperties().isLoadBalancing()|| "true".equals(isEndReport)){
					document = DocumentReaderToJSON.read(folder);
				}else{
					strDoc = Engine.prop.getProperty(reportKey + "_doc");
					document = DocumentReaderToJSON.readString(strDoc);
				}
				
				if( document == null ) {
					System.out.println("[CLIP report Server | INFO] Page(Document) Reader failure!! ...Retry("+(count+1)+")..");
					Thread.sleep(100);
				}
				
				count++;
			}
			// A user-ID mismatch sets event 35 and returns before anything is written back.
			if( config.getEngineBaseProperties().isUseUserId() ) {
				if(!document.getUserId().equals(userID)) {
					resValue.put("status",false);
					resValue.put("event",35);
					return;
				}
			}
			
			DocumentFileReader docPageFileReader = null;
			// The reader is closed in the finally block even when readPage throws.
			docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page;
			try {
				page = docPageFileReader.readPage((int)pageNumber, false);
			} finally {
				docPageFileReader.close();
			}
			
			// If all 20 loads failed, document is null and this branch reports event 29 instead of
			// editing.
			if(page != null && document != null){
				
				// The buffer builds JSON text of the form {"data":<control output>,"pageNumber" :
				// N,"controlIndex" : I}.
				StringBuffer controlEditList = new StringBuffer();

				// Full text layout runs only while the page is not yet marked editable;
				// UpdateControl sets that flag, so later edits of the same page skip it.
				if( page.isEditabled() == false ) {
					//Update Text
					PageTextBuilder.update(page , document.getStyleManager() , config ,document.getUseMultiLanguage() );
				}
				controlEditList.append("{\"data\":");
				//Update Control
				UpdateControl(config, reportKey, page , jsonData, document.getStyleManager() , document.getUseMultiLanguage() , controlEditList );
				
				//Save Document
				DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
				// The page slot is passed to setEmptyPage and the writer closed before the
				// document and the edited page are written back as JSON, so the next request reads
				// the edited state.
				fileWrite.setEmptyPage((int) pageNumber);
				fileWrite.close();
				
				DocumentWriterToJSON.write(document, folder, null);
				DocumentPageWriterToJSON.write(page, folder, (int)pageNumber, null, null);
				
				// controlIndex is inserted as raw text, so "3" becomes "controlIndex" : 3 in the
				// output.
				String controlIndex = (String)jsonData.get("controlIndex");
				controlEditList.append(",");
				controlEditList.append("\"pageNumber\" : " + pageNumber);
				controlEditList.append(",");
				controlEditList.append("\"controlIndex\" : " + controlIndex);
				controlEditList.append("}");
				
				resValue.put("status", true);
				resValue.put("event" , 200);		
				// The reply carries the control JSON as Base64 of its UTF-8 bytes.
				resValue.put("viewData", Base64.encodeBase64String(controlEditList.toString().getBytes("UTF-8")) );
			} else{
				System.out.println("[CLIP report Server | INFO] readDoc,readPage Null point!!");
				resValue.put("status", false);
				resValue.put("event", 29);
			}
			
		}catch(Exception e){
			// Any exception during load, edit or save ends as event 30 with status false.
			resValue.put("status", false);
			resValue.put("event", 30);
			e.printStackTrace();
		}		
	}
	
	/**
	 * 해당 페이지 HTML로 변환하여 응답
	 * @param config 엔진 설정 객체
	 * @param resValue 리턴 JSON 객체
	 * @param reportKey 리포트키
	 * @param pageNumber 해당 페이지 번호
	 * @param rSname 서버경로이름으로. 경로를 복호화해서 넘긴다.
	 * @param jsonData 클라이언트 요청 정보
	 * @param userID 사용자 아이디
	 */
	private void html4PageMaker(EngineConfig config, JSONObject resValue, String reportKey, long pageNumber, String rSname, JSONObject jsonData, String userID){
		
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator;
		}
		
		try{
			Document document = null; 
			// Unlike svgPageMaker, the document is loaded once with no retry, and load balancing
			// does not force a folder read.
			String isEndReport =  Engine.prop.getProperty(reportKey + "_endReport");
			if(isEndReport == null || "true".equals(isEndReport)){
				document = DocumentReaderToJSON.read(folder);
			}else{
				document = DocumentReaderToJSON.readString(Engine.prop.getProperty(reportKey + "_doc"));
			}
			
			if( config.getEngineBaseProperties().isUseUserId() ) {
				if(!document.getUserId().equals(userID)) {
					resValue.put("status",false);
					resValue.put("event",35);
					return;
				}
			}
			
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page;
			try {
				page = docPageFileReader.readPage((int)pageNumber, false);
			} finally {
				docPageFileReader.close();
			}
			
			if(page != null){
				if( page.isEditabled() == false ){
					PageTextBuilder.update(page , document.getStyleManager() , config , document.getUseMultiLanguage() );
				}
				
				//Update Control
				UpdateControl(config, reportKey, page , jsonData, document.getStyleManager() , document.getUseMultiLanguage() , null );
				
				//Save Document
				DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
				fileWrite.setEmptyPage((int) pageNumber);
				fileWrite.close();
				
				DocumentWriterToJSON.write(document, folder, null);
				DocumentPageWriterToJSON.write(page, folder, (int)pageNumber, null, null);
				
				//하이퍼링크에 드리링 기능을 사용할 수 있는 서브섹션 이동처리 
				UpdataDrilingSubSection(document, page);
				// Drilling subsections are moved after the page was saved, so the stored page
				// keeps its earlier layout while the HTML built here reflects the moved one, using
				// the decoded server path rSname.
				EngineForAccessibility object = new EngineForAccessibility(reportKey, rSname, false);
				object.setEngineConfig(config);
				object.export(document,page,(int)pageNumber);
				
				// The page style is read after the drilling move, so pageHeight includes any
				// height it added.
				StylePage pageStyle = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());
				
				resValue.put("status", true);
				resValue.put("reportName", document.getTitle());
				resValue.put("pageWidth", pageStyle.getWidth());
				resValue.put("pageHeight", pageStyle.getHeight());
				resValue.put("event",200);		
				// The three page fields and the title are filled only on this HTML branch; the SVG
				// branch leaves their defaults.
				resValue.put("exportType", 2); //editable이 수행된 것은 Export Type 이 2이다.
				resValue.put("viewData", Base64.encodeBase64String(object.getHTML().getBytes("UTF-8")) );
			} else{
				System.out.println("readPage Null point!!");
				resValue.put("status", false);
				resValue.put("event", 29);
			}
		
		}catch(Exception t){
			resValue.put("status",false);
			resValue.put("event", 30);
			t.printStackTrace();
		}		
	}
	
	
	
	/**
	 * JSON 에 담긴 동적 콘트롤 정보 업데이트
	 * @param config
	 * @param reportKey
	 * @param page
	 * @param jsonData
	 * @param styleManager
	 * @param useMultiLanguage
	 * @param controlEditList
	 * @throws IOException
	 */
	private static void UpdateControl(EngineConfig config , String reportKey, DocumentPage page , JSONObject jsonData, StyleManager styleManager , boolean useMultiLanguage , StringBuffer controlEditList) throws IOException {
		

		// The TextBuilder gets the document's style manager and language flag so the edited text
		// is laid out like the rest of the page.
		TextBuilder textBuilder = new TextBuilder(config, null);
		textBuilder.setUseMultiLanguage( useMultiLanguage );
		textBuilder.setStyleManager( styleManager );
		
		// The page is flagged editable before the value is applied, so later requests skip
		// PageTextBuilder.update for this page.
		page.setEditabled(true);
		String controlIndex = (String)jsonData.get("controlIndex");
		// controlIndex is parsed as an int and indexes the page's editable controls; a non-numeric
		// value throws NumberFormatException to the caller's catch.
		DocumentControlBase control = page.getEditableControl( Integer.parseInt( controlIndex ) );
		
		String value = (String)jsonData.get("controlValue");
		
		try {
			 // Labels and table cells decode their value inside their helpers, while the checkbox
			 // value is Base64-decoded here; other control types leave only the editable flag
			 // changed.
			 switch (control.getType()) {
			     case Label:
			    	 
			    	 UpdateControlLabel(textBuilder, styleManager, (DocumentLabel) control, value, controlEditList);
			         break;
			     case TableCell:		    	 
			    	 UpdateControlTableCell(textBuilder, styleManager, (DocumentTableCellNormal) control, (String)jsonData.get("controlType"), value, controlEditList);
			         break;
			     case Checkbox:
			    	 UpdateControlCheckbox((DocumentCheckbox)control, Base64.decodeBase64(value), controlEditList);	
			     default:
			         break;
			 }
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 텍스트레이블 정보 업데이트(엔진에서 처리하기 쉽게 업데이트함)
	 * @param textBuilder
	 * @param styleManager
	 * @param control
	 * @param value
	 * @param editControl
	 * @throws IOException
	 */
	private static void UpdateControlLabel(TextBuilder textBuilder, StyleManager styleManager , DocumentLabel control , String value , StringBuffer editControl) throws IOException{
		
		// The value arrives as URL-encoded Base64: "aGk%3D" URL-decodes to "aGk=", which
		// Base64-decodes to the UTF-8 text "hi".
		value = URLDecoder.decode(value,"utf-8");
				
		byte[] byteValue = Base64.decodeBase64(value);
		value = new String(byteValue,"UTF-8");
		
		// The unformatted text is kept as the original, while the displayed text goes through the
		// style's text option when one exists.
		control.getTextInfo().setOriginalText(value);
		
		if( control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()) != null ){
			value = control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()).getFormattedText(value);
		}
	
		control.getTextInfo().setText(value);
		
		// Rebuilds the label's text layout; the resulting detail text info is serialized only when
		// a buffer was supplied.
		textBuilder.buildTextLabel(control);
		
		if( editControl != null ){
			TextInfoWriterToJSON.write(editControl , control.getDetailTextInfo());
		}
	}
	
	
	/**
	 * 체크박스 값 업데이트 후 응답
	 * @param control
	 * @param byteValue
	 * @param editControl
	 * @throws UnsupportedEncodingException
	 */
	private static void UpdateControlCheckbox(DocumentCheckbox control ,byte[] byteValue ,  StringBuffer editControl) throws UnsupportedEncodingException{
		String value = new String(byteValue,"UTF-8");
		// Only the exact string "true" checks the box; any other value unchecks it, and the raw
		// value is echoed, e.g. "[true]".
		control.setCheckValue("true".equals(value));
		if( editControl != null ){
			editControl.append("[" + value + "]");
		}
	}
	
	
	/**
	 * 테이버셀에 대한 업데이트 처리 후 응답
	 * @param textBuilder
	 * @param styleManager
	 * @param control
	 * @param type
	 * @param value
	 * @param editControl
	 * @throws IOException
	 */
	private static void UpdateControlTableCell(TextBuilder textBuilder, StyleManager styleManager , DocumentTableCellNormal control , String type, String value , StringBuffer editControl) throws IOException{
		
		value = URLDecoder.decode(value,"utf-8");
		
		byte[] byteValue = Base64.decodeBase64(value);
		value = new String(byteValue,"UTF-8");
		
		// A cell marked "checkbox" toggles its embedded checkbox; any other type takes the text
		// path, which matches the label path but lays out the cell.
		if( "checkbox".equals(type)){
			control.getDocumentCheckbox().setCheckValue("true".equals(value));
			
			if( editControl != null ){
				editControl.append("[" + value + "]");
			}
			
		}else{
			
			control.getTextInfo().setOriginalText(value);
			
			if( control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()) != null ){
				value = control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()).getFormattedText(value);
			}
	
			control.getTextInfo().setText(value);
			
			textBuilder.buildTextTableCell(control);
			
			if( editControl != null ){
				TextInfoWriterToJSON.write(editControl , control.getDetailTextInfo());
			}
		}
		
	}
	
	/**
	 * 하이퍼링크에 드리링 기능을 사용할 수 있는 서브섹션 이동처리
	 * @param document
	 * @param page
	 */
	private static void UpdataDrilingSubSection(Document document , DocumentPage page ){
		
		// For each drilling name, subsections are walked in order while the height added so far
		// (sizeHeight) accumulates.
		ArrayList<String> drilingList = page.getDrilingList();
		StylePage pageStyle = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());
		
		int length = drilingList.size();
		
		for( int i=0; i < length; i++ ){
			String subSectionName = drilingList.get(i);
			
			DocumentSubSection subSection;
			
			int count = page.getSubSectionCount();
			int sizeHeight  = 0;
			for( int j=0; j < count; j++ ){
				
				subSection = page.getSubSection(j);
				
				// A matching drilling subsection moves down by sizeHeight, adds its own height,
				// clears its drilling flag and pushes earlier subsections below it down. E.g. A
				// (plain), B (drilling "x", height 50), C: B moves 0, C moves 50 and the page
				// grows 50.
				if(subSection.isDrilling()){
					if( subSection.getDrillingName().equalsIgnoreCase(subSectionName)){					// 드릴링이면서 드릴링하는 객체의 이름과 페이지의 서브그룹의 키값이 같다면  
						subSection.getArea().offset(0,sizeHeight);									
						sizeHeight = sizeHeight + subSection.getHeight();				// offset
						subSection.setIsDrilling(false);			
						for( int k=0; k < j; k++ ){
							DocumentSubSection upSubSection = page.getSubSection(k);
							if(subSection.getArea().top < upSubSection.getArea().top){
								upSubSection.getArea().offset(0,subSection.getHeight());
							}
					}
						
					}else{
						subSection.getArea().offset(0,sizeHeight);
					}
				}else {
					subSection.getArea().offset(0,sizeHeight);	
				}
			}
			
			// The page height grows by this name's total; a repeated name matches nothing the
			// second time because the flag was cleared, so it adds 0.
			pageStyle.setHeight(pageStyle.getHeight() + sizeHeight);
			
		}
	}
	
	
	/**
	 * Html (UTF-8) 형태로 OutputStream에 Text를 응답할 때
	 * @param response 응답 객체
	 * @param outPutText 응답할 문자열
	 * @throws IOException
	 */
	public void setOutPutText(HttpServletResponse response, String outPutText) throws IOException{
		// Sends the text as UTF-8 HTML and closes the stream, so nothing more can be written to
		// this response afterwards.
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		
		OutputStream outputStream = response.getOutputStream();
		outputStream.write(outPutText.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}
}
