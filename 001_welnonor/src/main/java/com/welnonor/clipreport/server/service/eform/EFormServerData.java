/*
 * Handles an e-form request whose JSON payload arrives HTML-escaped in the ClipData parameter, and
 * answers with a JSON object that holds a numeric id and a Base64 viewData string. doPostToString
 * parses the payload, checks the uid against an alphanumeric pattern, and loads or builds the
 * engine configuration shared through the servlet context. It then looks up a report session,
 * first in the HTTP session and then in the service config manager, and branches on the type
 * field: pageCheck returns a page count, pageView renders the form, and update applies posted
 * data. Failures come back as short status strings carrying an event number, not as exceptions.
 */
package com.welnonor.clipreport.server.service.eform;

import com.welnonor.clipreport.EFormReportFileUtil;
import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.page.UpDateEFormData;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EFormServerData {
	/**
	 * Builds the JSON reply text for the caller to write with setOutPutText; the reply id is 1, 2
	 * or 3 for the pageCheck, pageView and update types.
	 */
	public String doPostToString(HttpServletRequest request, String propertyPath ) throws Exception {

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String clipData = request.getParameter("ClipData");
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try
		{
			// Turns the HTML-escaped parameter back into JSON text; the second step replaces any
			// literal &quot; sequence still left after unescaping.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			
			jsonData = (JSONObject) parser.parse(clipData);
		}
		catch(ParseException e)	
		{
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
			// An unparseable payload gets a reply with no id, whose status string has uid null and
			// event 20, Base64-encoded like a normal reply.
			JSONObject resData = new JSONObject();
			resData.put("viewData", Base64.encodeBase64String(exceptionSessionPageCheck(null, 20).getBytes("UTF-8")));
			return resData.toJSONString();
		}
		String reportKey = (String) jsonData.get("uid");
		String exportType = (String) jsonData.get("type");
		
		// the report key may only contain letters and digits
		boolean isCheckPass = true;	
		if(reportKey != null)
		{
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match= pattern.matcher(reportKey);
			// find() succeeds on the first character outside a-z, A-Z and 0-9, so for example
			// 'ab12' passes and 'ab-12' fails.
			if(match.find()){
				isCheckPass = false;		
			}
		}
		
		
		String viewData = null;
			
	
		// The configuration is cached in the servlet context, so all sessions share one instance;
		// a new one is stored only if it reports itself installed, otherwise it is rebuilt on the
		// next request.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig"); 

		if(config == null){
			config = new EngineConfig();		
			serviceConfigManager.initialize(config, request, propertyPath);
			if(config.isInstall()){
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig",config);				
			}
		}
		

		ReportSession reportSession=null;
		// The session-scoped lookup runs when ClipReport-SessionList-Allow is missing or true; an
		// explicit false skips straight to the global lookup below.
		Boolean isSessionList=(Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");				
		if(isSessionList == null){	
			reportSession = findReportSession( request , reportKey );
		}else{
			if(isSessionList){			
				reportSession = findReportSession( request , reportKey );	
			}
		}
		if(reportSession == null){
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}
		
		
		//타입에 따른 분기 처리	
		JSONObject resData = new JSONObject();
		
		if(exportType.equals("pageCheck")){
			resData.put("id", 1);
			
			// On a failed key check the reply carries a fixed message as its uid instead of the
			// submitted key.
			if(!isCheckPass){
				reportKey="XSS Auditor blocked access";
				viewData = exceptionSessionPageCheck(reportKey ,13);		
			}else{
				viewData = pageCheck(request,reportKey, reportSession);
			}
		}else if(exportType.equals("pageView")){
			resData.put("id", 2);
	
			if(!isCheckPass){
				reportKey="XSS Auditor blocked access";
				viewData = exceptionPermissionEForm(reportKey, 13);
			}else{
				// The engine version prefix decides which e-form flag must be on: '1' needs
				// useEForm4 (else event 12) and '5' needs useEForm5 (else event 15); any other
				// prefix goes straight to rendering.
				if(ReportInfo.version.startsWith("1") && !config.isUseEForm4()){
					ServiceLogger.getInstance().info("Not Allowd ReportEngine.");
					viewData = exceptionPermissionEForm(reportKey, 12);
				}else if(ReportInfo.version.startsWith("5") && !config.isUseEForm5()){
					ServiceLogger.getInstance().info("Not Allowd ReportEngine.");
					viewData = exceptionPermissionEForm(reportKey, 15);		
				}else{
					JSONObject option = (JSONObject)jsonData.get("options");
					viewData = magePage(config,request,reportKey, reportSession,option.toJSONString() );
				}			
			}	
		}else if(exportType.equals("update")){
			resData.put("id", 3);
			
			if(!isCheckPass){
				reportKey="XSS Auditor blocked access";
				viewData = exceptionSessionPageCheck(reportKey , 13);		
			}else{
				// Updates need a report session; unlike pageView, there is no fallback that looks
				// for the report file on disk.
				if(reportSession != null){
					String data = (String)jsonData.get("data");
					viewData = updateReport(request, reportKey, data);
				}else{		
					viewData = exceptionSessionPageCheck(reportKey ,60);		
				}
			}
		}
		
		// The status text is UTF-8 encoded and then Base64, so its quotes and braces sit inside
		// the JSON reply as a plain string.
		resData.put("viewData", Base64.encodeBase64String(viewData.getBytes("UTF-8")));
		return resData.toJSONString();
	}

	/**
	 * Renders when a session exists, or when the key is non-empty and its document file is found
	 * on disk; every other case returns an event 60 status with the separator suffix.
	 */
	private String magePage(EngineConfig config, HttpServletRequest request, String reportKey, ReportSession reportSession,String jsonOption)  throws IOException {
		if(reportSession != null ){					
			return responsePage( request, reportKey, jsonOption);	
		}else if(reportSession == null && !StringLib.isEmpty(reportKey) ){
			if(isReportFileCheck(config,reportKey)){
				return responsePage( request, reportKey,jsonOption);
			}else{
				return "({'uid':'"+reportKey+"','status':false,'event':60}){clipreport_separator}";
			}
		}else{		
			return "({'uid':'"+reportKey+"','status':false,'event':60}){clipreport_separator}";
		}	
	}

	/**
	 * Only the Local engine motion type produces output; with any other type the empty result is
	 * returned unchanged. A cached in-memory document template is passed on when one exists for
	 * the key.
	 */
	private String responsePage(HttpServletRequest request, String reportKey,String jsonOption) throws  IOException {
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig"); 	
		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();		
		String result = "";	
		
	    //------------------- 디바이스에 따른 분기 ---------------------		
		if ( engineMotionType == EngineMotionType.Local ){		
			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);
			if(documentTemplete!=null){
				result = EFormReportFileUtil.findEFormReportFile( config, reportKey ,jsonOption,documentTemplete, "");
			}else{
				result = EFormReportFileUtil.findEFormReportFile( config, reportKey ,jsonOption, "");
			}			
		}	
		// The report utilities report absence with the literal text "null", which is mapped to an
		// event 20 status.
		if("null".equals(result)){
			result = "({'uid':'"+reportKey+"','status':false,'event':20}){clipreport_separator}";
		}
		return result;
	}
	
	/**
	 * A literal "null" result from the update becomes event 301; this status has no separator
	 * suffix, unlike the render replies.
	 */
	private String updateReport(HttpServletRequest request, String reportKey, String jsonData) throws  IOException {
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig"); 	
		String result = "";	
		
		result = UpDateEFormData.update(config, reportKey ,jsonData);
		
		if("null".equals(result)){
			result = "({'uid':'"+reportKey+"','status':false,'event':301})";
		}
		return result;
	}


	/**
	 * The boolean passed on records whether a session was found; an empty key with no session
	 * gives event 60.
	 */
	private String pageCheck(HttpServletRequest request, String reportkey, ReportSession isReportSession) throws IOException{			
		if(isReportSession != null ){					
			return responsePageCount( request, reportkey , true);	
		}else if(isReportSession == null && !StringLib.isEmpty(reportkey)  ){
			return responsePageCount( request, reportkey , false);	
		}else{		
			return exceptionSessionPageCheck(reportkey,60);		
		}	
	}
	/**
	 * Builds <folder>/<key>[/]document; with temp storage the folder is chosen by the key's last
	 * four characters, so key 'abcd1234' selects the folder for '1234', and keys shorter than four
	 * are rejected at once.
	 */
	private boolean isReportFileCheck(EngineConfig config, String reportKey) {       

		String folder = "";
		
		if(config.getEngineBaseProperties().isTempStorage()){
			if(reportKey.length() < 4){
				return false;
			}
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4))+ File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey; 
		}

		// In each-report mode every key has its own directory, so a separator is added; otherwise
		// the key acts as a file name prefix, as in abcd1234document.
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		File tempFile = new File(folder + "document");

		// retry a few times in case the document file is still being written
		int index = 0;
		// Three checks 100 ms apart, with a sleep after each failure, so a missing file costs
		// about 300 ms before false is returned.
		while(index < 3){
			if (tempFile.exists() && tempFile.canRead()) {
				return true;
			}
			index ++;
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, ""); 

		if (tempFile.exists()) {
			if (!tempFile.canRead()) {
				log.error("File Searching (Not Reader Report File) >>> " + folder + "document");
			}
		} else {
			log.error("File Searching (Not Found Report File) >>> " + folder + "document");
		}
		log = null;
		return false;
	}
	private ReportSession findReportSession(HttpServletRequest request,	String reportKey) {
		// Any object other than a ReportSessionList stored under clip_sList is treated as no
		// session.
		Object objList=request.getSession().getAttribute("clip_sList");		
		if(objList==null){
			return null;
		}		
		if (objList instanceof ReportSessionList){
			ReportSessionList list=(ReportSessionList)objList;		
			return list.findReportSession(reportKey);		
		}
		return null;
	}
	
	/**
	 * An empty or "null" count becomes a zero-count event 20 status that still reports is_s,
	 * whether a session was found.
	 */
	protected String responsePageCount(HttpServletRequest request,String reportkey,boolean isReportSession) throws  IOException {		
		String result = responseLocalPageCount( request, reportkey, isReportSession);
		if("null".equals(result) || "".equals(result) ){	
			result = "({'uid':'"+reportkey+"','is_s':"+isReportSession+",'count':0, 'status':false,'event':20})";			
		}		
		return result;

	}
	
	private String responseLocalPageCount(HttpServletRequest request,String reportkey,boolean isReportSession){
		// Without a cached config no in-memory template is looked up, and a null config is passed
		// to the file utility.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig"); 	
		DocumentTemplete documentTemplete= null;
		if(config!=null){
			documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportkey);
		}		
		String result = "";
		if(documentTemplete!=null){
			result = ReportFileUtil.findReportFileCount(isReportSession, config, reportkey,documentTemplete);
		}else{
			result = ReportFileUtil.findReportFileCount(isReportSession, config, reportkey);
		}
		return result;
	}
	
	/**
	 * Status strings are parenthesised object literals with single quotes, not strict JSON;
	 * page-check replies also carry count 0.
	 */
	private String exceptionSessionPageCheck(String uid,int errorCode) throws IOException{
		return "({'uid':'"+uid+"','count':0, 'status':false,'event':"+(errorCode)+"})";	
	}


	private String exceptionPermissionEForm(String uid, int errorCode) throws IOException{
		return "({'uid':'"+uid+"','status':false,'event':"+(errorCode)+"}){clipreport_separator}";		
	}
	/**
	 * Writes the whole text as UTF-8 and closes the stream, so nothing more can be written to this
	 * response.
	 */
	public void setOutPutText(HttpServletResponse response, String outPutText ) throws IOException 
	{
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		OutputStream outputStream = response.getOutputStream();
		outputStream.write(outPutText.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
		
	}		
}
