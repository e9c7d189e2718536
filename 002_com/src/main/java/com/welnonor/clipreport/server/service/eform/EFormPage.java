/*
 * Answers an electronic-form page request for the report named by the "uid" parameter and returns
 * a text envelope ending in {clipreport_separator}. doPostToString validates the key, gets or
 * initializes the shared EngineConfig, and checks that the e-form engine for this build is
 * enabled. It then looks for the report in the session's own list, the global session manager, or
 * the document file on disk. A found report is rendered through responsePage; a failure gives a
 * status-false envelope carrying an event code. doPost writes the same string to the response as
 * UTF-8.
 */
package com.welnonor.clipreport.server.service.eform;

import com.welnonor.clipreport.EFormReportFileUtil;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EFormPage {
	public void doPost(HttpServletRequest request,HttpServletResponse response,String propertyPath) throws Exception{
		// The session id stands in as the user identity when no userID is given.
		doPost(request, response, propertyPath, request.getSession().getId());
	}
	
	public void doPost(HttpServletRequest request,HttpServletResponse response,String propertyPath,String userID) throws Exception{
		String returnString = doPostToString(request, response, propertyPath, userID);
		setOutPutText(response, returnString);
	}
	
	private String responsePage(HttpServletRequest request,HttpServletResponse response, String reportKey, String userID) throws IOException{
		// Reads the config that doPostToString stored as a request attribute, so it must be called
		// after that step.
		EngineConfig config = (EngineConfig) request.getAttribute("clipreport_engineConfig");
		String jsonValue = request.getParameter("option");
		
		response.setContentType("text/html; charset=utf-8");
        response.setCharacterEncoding("UTF-8");
        
        EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();	    
	    
	    String result = "";
	    // Only Local engine mode produces content; in any other mode result stays empty, which is
	    // not "null" and is returned unchanged.
	    if(engineMotionType == EngineMotionType.Local) {	    	
	        // A template cached in memory is passed on when one exists; otherwise the lookup goes
	        // through the report file.
	        DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);
	        if(documentTemplete != null) {
	        	result = EFormReportFileUtil.findEFormReportFile(config, reportKey, jsonValue, documentTemplete, userID);        	
	        } else {
	        	result = EFormReportFileUtil.findEFormReportFile(config, reportKey, jsonValue, userID);        	
	        }	        
	    }
	    
	    // The file lookup reports absence as the literal string "null", which is turned into an
	    // event 20 envelope.
	    if(!"null".equals(result)) {
	    	return result;
	    } else {
	    	return ("({'uid':'"+reportKey+"','status':false,'event':20}){clipreport_separator}");
	    }
	}
	
	/**
	 * 용도 : 레포트 파일 서명 웹페이지 출력 텍스트 반환
	 * param request : HttpServletRequest 
	 * param response : HttpServletResponse 
	 * param propertyPath : defaultProperties 위치
	 * return : 페이지의 response 텍스트 반환
	 */
	public String doPostToString(HttpServletRequest request,HttpServletResponse response,String propertyPath) throws Exception{
		return doPostToString(request, response, propertyPath, request.getSession().getId());
	}	
	
	public String doPostToString(HttpServletRequest request,HttpServletResponse response,String propertyPath,String userID) throws Exception{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
	    
	    String reportKey = request.getParameter("uid");
	    boolean isCheckPass = true;
	    String returnString = "";
	    		
	    // A null uid skips the character check and goes on to the session and file lookups below.
	    if(reportKey != null) {
	    	String rex = "[^a-zA-Z0-9]";
	    	Pattern pattern = Pattern.compile(rex);
	    	Matcher match = pattern.matcher(reportKey);
	    	if(match.find()) {
	    		isCheckPass = false;	    		
        	}
	    }
	    
	    if(isCheckPass == false) {	    	
	    	// The rejected key is replaced by a fixed text, so the raw input is not echoed back in
	    	// the event 13 envelope.
	    	reportKey = "XSS Auditor blocked access";
    		returnString = exceptionPermissionEForm(reportKey, response, 13);
    		return returnString;
	    }	    
	
	    EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
	    if(config == null) {
	    	config = new EngineConfig();
	      
	    	// The config is cached only when isInstall is true; otherwise it is still used for
	    	// this request, and initialization runs again on the next one.
	    	serviceConfigManager.initialize(config, request, propertyPath);
	    	if(config.isInstall()) {	      	
	    		request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
	    	}
	    }
	    request.setAttribute("clipreport_engineConfig", config);
	    
		// Versions starting with "1" need EForm4 enabled (event 12); any other version needs
		// EForm5 (event 15).
		if (ReportInfo.version.startsWith("1")) {
			if(config.isUseEForm4() == false) {
				ServiceLogger.getInstance().info("Not Allowd EFormEngine4.");
				returnString = exceptionPermissionEForm(reportKey, response, 12);				
				return returnString;
				
			}
		} else {
			if(config.isUseEForm5() == false) {
				ServiceLogger.getInstance().info("Not Allowd EFormEngine5.");
				returnString = exceptionPermissionEForm(reportKey, response, 15);				
				return returnString;
				
			}
		}
	    
	    ReportSession reportSession = null;
	    // The per-session list is searched unless this attribute is explicitly false; the global
	    // manager is the fallback.
	    Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
	    
	    if(isSessionList == null || isSessionList){
	    	reportSession = findReportSession(request, reportKey);
	    }
	    
	    if(reportSession == null){
	    	reportSession = serviceConfigManager.findReportSession(reportKey);
	    }
	    
	    if(reportSession != null) {
	    	returnString = responsePage(request, response, reportKey, userID);	    	
	    } else if(reportSession == null &&  !StringLib.isEmpty(reportKey)) {
	    	if(isReportFileCheck(config, reportKey)) {
		    	returnString = responsePage(request, response, reportKey, userID);		    	
	    	} else {
		    	returnString = exceptionSession(reportKey, response);		    	
	    	}
	    } else {	    	
	    	returnString = exceptionSession(reportKey, response);	    	
	    }
	    
	    return returnString;
	}
	
	private boolean isReportFileCheck(EngineConfig config, String reportKey) {
		String folder = "";		
		if(config.getEngineBaseProperties().isTempStorage()) {				
			// Temp storage uses the last four characters of the key, so shorter keys fail at once.
			if(reportKey.length() < 4) {
				return false;
			}
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;	
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		
		File tempFile = new File(folder + "document");
		
		// retry a few times in case the document is still being written
		int index = 0;
		// Up to three checks 100 ms apart, so a missing file costs about 300 ms before the error
		// is logged.
		while(index < 3) {
			if(tempFile.exists() && tempFile.canRead()) {
				return true;
			}
			
			index++;
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
		if(tempFile.exists()) {
			if(!tempFile.canRead()) {
				log.error("File Searching (Not Reader Report File) >>> " + folder + "document");
			}
		} else {
			log.error("File Searching (Not Found Report File) >>> " + folder + "document");
		}
		log = null;
		
		return false;
	}
	
	private ReportSession findReportSession(HttpServletRequest request, String reportKey){	  
		  // The clip_sList session attribute holds a ReportSessionList; when it is absent, no
		  // session-scoped report is found.
		  Object objList = request.getSession().getAttribute("clip_sList");
		  if(objList == null){
			  return null;
		  }
		  ReportSessionList list = (ReportSessionList)objList;
		  return list.findReportSession(reportKey);
	}
	
	private String exceptionSession(String uid, HttpServletResponse response) throws IOException{		
		// Event 60 signals that neither a report session nor a readable report file was found.
		return ("({'uid':'"+uid+"','status':false,'event':60}){clipreport_separator}");
	}
	
	private String exceptionPermissionEForm(String uid, HttpServletResponse response, int errorCode) throws IOException{
		return ("({'uid':'"+uid+"','status':false,'event':"+errorCode+"}){clipreport_separator}");
	}
	
	/**
	 * The stream is closed after writing, so nothing more can be written to this response.
	 */
	public void setOutPutText(HttpServletResponse response, String outPutText) throws IOException {
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		OutputStream outputStream = response.getOutputStream();
		outputStream.write(outPutText.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}
}
