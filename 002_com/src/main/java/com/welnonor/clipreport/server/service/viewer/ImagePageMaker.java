/*
 * Answers a POST request with one report page as an image. The ClipData parameter is decoded into
 * JSON that carries reportkey and pageNumber, and the key must hold only letters and digits. The
 * engine configuration comes from the servlet context, or is built and cached there once
 * installed. The request stops with no output if the report product for this version is disabled.
 * responseImgPage then streams what ReportFileUtil.findReportFile writes to the response.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ImagePageMaker {
	
	
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception{
		// Without an explicit user id, the HTTP session id is used as the user id.
		doPost(request, response, propertyPath, request.getSession().getId());
	}
	/**
	 * <pre>
	 * 		Image file 
	 * </pre>
	 * @param request
	 * @param response
	 * @param propertyPath
	 * @param UserID
	 * @throws Exception
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath, String UserID) throws Exception{
		
		doPostImage(request, response, propertyPath, UserID);
	}
	
	private void doPostImage(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception{
		
		ServiceConfigManager serviceConfigManager = null;
		ReportSession reportSession = null;
		EngineConfig config = null;
		JSONParser parser = null;
		JSONObject jsonData = null;
		String clipData = null;
		String reportKey = "";
		String pageNumber = "";
		
		serviceConfigManager = ServiceConfigManager.getInstance();
		
		clipData = request.getParameter("ClipData");//taget param value
		if(clipData == null){
			return;
		}
		// The decoding order matters: URL decoding first, then Base64, then reading the bytes as
		// UTF-8 text.
		clipData = new String(Base64.decodeBase64(URLDecoder.decode(clipData, "UTF-8")), "UTF-8");
				
		parser = new JSONParser();
		try{
			//taget param value
			clipData = clipData.replaceAll("&quot;","\"");
			jsonData = (JSONObject)parser.parse(clipData);
		}catch(ParseException e){
			// A malformed payload is printed to standard output, and the request ends without a
			// response body.
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
			return;
		}	
		
		reportKey = (String)jsonData.get("reportkey");
		pageNumber = (String)jsonData.get("pageNumber");
				
		// only letters and digits are allowed in the report key before any file access
		boolean isCheckPass = true;
		// A missing key skips the check and goes on as null. Any character outside a-z, A-Z and
		// 0-9 ends the request, so abc123 passes and ../abc is rejected.
		if(reportKey != null){
			String rex = "[^a-zA-Z0-9]";
		       Pattern pattern = Pattern.compile(rex);
		       Matcher match = pattern.matcher(reportKey);
		       
		       if(match.find()){
		    	   isCheckPass = false;
		       
		       }
		}
		
		if(isCheckPass == false){
			return;
		}
		
		
		// The configuration is shared across the application through the servlet context. It is
		// cached only when isInstall reports true; otherwise a new one is initialized on every
		// request.
		config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		if(config == null) {
			config = new EngineConfig();

			serviceConfigManager.initialize(config, request, propertyPath);
			
			if(config.isInstall()){
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}
		
		// A ReportInfo.version starting with 1 is gated by the report4 switch, and any other
		// version by the report5 switch.
		if(ReportInfo.version.startsWith("1")){
			if(config.isUseReport4() == false){ return; }
		}else{
			if(config.isUseReport5() == false){ return; }
		}
			
		Boolean isSessionList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");
		// The session's own list is searched unless the ClipReport-SessionList-Allow attribute is
		// explicitly false.
		if(isSessionList == null || isSessionList){
			reportSession = findReportSession(request, reportKey);
		}
		
		// fall back to the report session kept by the service config manager
		if(reportSession == null){
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}
		
		responseImgPage(response, config, reportKey, pageNumber, userID);
	}
	
	/**
	 * Returns null when the session has no clip_sList attribute or holds something other than a
	 * ReportSessionList there.
	 */
	private ReportSession findReportSession(HttpServletRequest request, String reportKey){
		Object objList = request.getSession().getAttribute("clip_sList");
		
		if(objList == null) return null;
		
		if(objList instanceof ReportSessionList){
			ReportSessionList list = (ReportSessionList)objList;
			
			return list.findReportSession(reportKey);
		}
		
		return null;
	}
	
	private void responseImgPage(HttpServletResponse response, EngineConfig config, String reportKey, String pageNumber, String userID) throws IOException{
		ServletOutputStream outputStream = null;
		
		// The content type is set before getOutputStream is called. pageNumber is passed to
		// findReportFile as the raw string, and the stream is closed after findReportFile returns.
		response.setContentType("application/jpeg");
	    
		outputStream = response.getOutputStream();
		ReportFileUtil.findReportFile(config, reportKey, pageNumber, "150", outputStream, userID);
	   
	    outputStream.close();
	}
}
