/*
 * Returns one stored page thumbnail of a report as Base64 inside a JSON reply with id 8 and a
 * nested resValue object. doPostToString parses the HTML-escaped ClipData payload, checks that the
 * uid is alphanumeric, loads or builds the engine configuration shared in the servlet context, and
 * checks the report flag for the engine version. It then looks up a report session in the HTTP
 * session or the service config manager, or else looks for the document file on disk, before
 * responsePage reads the thumbnail file. resValue starts as a failed reply with event 200, and
 * each step overwrites its status and event in place.
 */
package com.welnonor.clipreport.server.service.eform;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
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
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EFormThumbnailPage {

	/**
	 * Takes the caller's user id directly; the overload below uses the HTTP session id instead.
	 */
	public String doPost(HttpServletRequest request, String propertyPath, String userID) throws Exception {
		return doPostToString( request, propertyPath, userID);
	}

	public String doPost(HttpServletRequest request, String propertyPath) throws Exception {
		return doPostToString( request, propertyPath, request.getSession().getId());
	}
	public String doPostToString(HttpServletRequest request, String propertyPath, String userID ) throws Exception {

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String clipData = request.getParameter("ClipData");
		JSONObject resData = new JSONObject();	
		// The reply is built up front with status false, event 200 and an empty viewData, so every
		// early return sends a complete structure.
		resData.put("id", 8);
		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);
		resValue.put("status", false);
		resValue.put("event", 200);
		resValue.put("viewData", "");
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try
		{
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			
			jsonData = (JSONObject) parser.parse(clipData);
		}
		catch(ParseException e)	
		{
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
			return resData.toJSONString();
		}
		String reportKey = (String) jsonData.get("uid");
		// the report key may only contain letters and digits
		boolean isCheckPass = true;	
		if(reportKey != null)
		{
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match= pattern.matcher(reportKey);
			if(match.find()){
				isCheckPass = false;		
			}
		}
		// Unlike the e-form handler, a key that fails the check ends the request here with event
		// 13.
		if(!isCheckPass){
			resValue.put("event", 13);
			return resData.toJSONString();
		}
		String resultValue = null;
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig"); 
		if(config == null){
			config = new EngineConfig();		
			serviceConfigManager.initialize(config, request, propertyPath);
			if(config.isInstall()){
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig",config);				
			}
		}
	
		// Version prefix '1' needs useReport4 (else event 11); every other prefix needs useReport5
		// (else event 14).
		if(ReportInfo.version.startsWith("1")){
			if(!config.isUseReport4()){
				resValue.put("event", 11);
				return resData.toJSONString();
			}
		}else{
			if(!config.isUseReport5()){
				resValue.put("event", 14);
				return resData.toJSONString();
			}
		}		
		ReportSession reportSession=null;
		// Lookup order matches the e-form handler: the HTTP session list unless the attribute is
		// explicitly false, then the service config manager.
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
		// responsePage fills resValue in place, so on both success paths the same shared reply
		// object is returned at the end.
		if(reportSession!= null){		
			responsePage( config, jsonData, resValue, reportKey ,  userID);	
		}else if(reportSession == null && !StringLib.isEmpty(reportKey) ){
			if(isReportFileCheck(config,reportKey)){
				responsePage( config, jsonData, resValue, reportKey ,  userID);	
			}else{
				resValue.put("status", false);
				resValue.put("event", 60);
				return resData.toJSONString();
			}
		}else{		
			resValue.put("status", false);
			resValue.put("event", 60);
			return resData.toJSONString();
		}	
		
		return resData.toJSONString();
	}
	
	private void responsePage(EngineConfig config, JSONObject jsonData, JSONObject resValue, String reportKey , String userID) throws IOException {
    	// pageNum must arrive as a JSON integer, which the parser gives as a Long; it becomes the
    	// file name suffix, so page 3 reads thumbnail3.
    	long pageNumber = (Long) jsonData.get("pageNum");
		String folder = "";

		
		// The folder is built as in isReportFileCheck: by the key's last four characters under
		// temp storage, else under the single report folder.
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4))+ File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey; 
		}
		
        if(config.getEngineBaseProperties().isEachReport()){
        	folder += File.separator;
        }

        
        File thumbnailImg = new File(  folder + "thumbnail" + pageNumber);

        
        // A missing thumbnail file gives event 404 with status still false.
        if(thumbnailImg.isFile() == true){

            FileInputStream fin = null;
            byte[] bytes = null;
            try {         
                fin = new FileInputStream(thumbnailImg);
                // The buffer is sized from the file length and filled by a single read call.
                bytes = new byte[(int) thumbnailImg.length()];
                fin.read(bytes);

            } catch (IOException e) {
            	resValue.put("event", 500);
        		resValue.put("status", false);
                e.printStackTrace();
            } finally {
                try {
                    if (fin != null) { fin.close(); }
                    
                } catch (IOException e) {
                	e.printStackTrace();
            		resValue.put("event", 500);
            		resValue.put("status", false);
                }
            }
            // A non-null buffer is sent Base64-encoded with status true; event is not reset, so it
            // keeps 200. A null buffer means the file could not be opened and gives event 500.
            if(bytes != null){
            	resValue.put("status", true);
            	resValue.put("viewData", Base64.encodeBase64String(bytes));
            }else{
            	resValue.put("event", 500);
        		resValue.put("status", false);
            }
        }else{
        	resValue.put("event", 404);
        }
        // pageNum is echoed back on every path through this method.
        resValue.put("pageNum", pageNumber);
	}



	private ReportSession findReportSession(HttpServletRequest request,	String reportKey) {
		// Anything other than a ReportSessionList under clip_sList counts as no session.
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
	 * Returns true once <folder>/<key>[/]document exists and is readable, and false after three
	 * tries 100 ms apart, logging whether the file is unreadable or absent.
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

		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		File tempFile = new File(folder + "document");

		// retry a few times in case the document file is still being written
		int index = 0;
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


	/**
	 * Sends the text as UTF-8 and closes the stream, which ends the response body.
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
