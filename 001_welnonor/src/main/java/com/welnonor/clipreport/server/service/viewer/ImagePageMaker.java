/*
 * Serves one page of a report as image bytes. ClipData arrives URL-encoded and Base64-encoded JSON
 * carrying reportkey and pageNumber. After the key check and configuration load, the request is
 * refused unless the configuration enables the report generation that matches ReportInfo.version.
 * ReportFileUtil.findReportFile then writes the page straight to the response stream, with the
 * fixed argument "150". Every refusal returns silently, leaving the response body empty.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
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

	/**
	 * The HTTP session id is used as the user id when none is supplied.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		doPost(request, response, propertyPath, request.getSession().getId());
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath, String UserID) throws Exception {
		doPostImage(request, response, propertyPath, UserID);
	}
		
	private void doPostImage(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception {
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String clipData = request.getParameter("ClipData");
		// A missing parameter ends the request with no output.
		if(clipData == null)return;
		// The parameter is URL-decoded, Base64-decoded and read as UTF-8, in that order, before
		// the HTML unescaping below.
		clipData = new String((Base64.decodeBase64(URLDecoder.decode(clipData, "UTF-8"))), "UTF-8");
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try {
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:"+clipData);
			e.printStackTrace();
			return;
		}
		
		String reportKey = (String) jsonData.get("reportkey");
		// The pageNumber must be a JSON string or this cast throws; it is passed on unchecked.
		String pageNumber = (String) jsonData.get("pageNumber");
		
		//리포트키 검증
		boolean isCheckPass = true;
		// Only letters and digits are accepted, and a null key is let through, as in HTMLPrint.
		if(reportKey != null){
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if(match.find())isCheckPass = false;
		}
		
		if(!isCheckPass)return;
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		// Unlike the other two handlers, the configuration is built here even when propertyPath is
		// null.
		if(config==null){
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);
			if(config.isInstall()) request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		// A version starting with "1" requires isUseReport4, and any other version requires
		// isUseReport5; if the matching flag is off, nothing is sent.
		if(ReportInfo.version.startsWith("1")){
			if(!config.isUseReport4()){
				return;
			}
		}else{
			if(!config.isUseReport5()){
				return;
			}
		}
		
		ReportSession reportSession=null;
		
		// The session-level list is tried first unless the session attribute is Boolean false,
		// then the service-wide lookup.
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if(isSessionList == null || isSessionList){
			reportSession = findReportSession(request, reportKey);
		}
		if(reportSession == null) reportSession = serviceConfigManager.findReportSession(reportKey);
		
		responseImgPage(response, config, reportKey, pageNumber, userID);
	}
	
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
		// The content type must be set before getOutputStream is called; findReportFile writes
		// into the stream, which is closed once it returns.
		response.setContentType("application/jpeg");
		ServletOutputStream outputStream = response.getOutputStream();
		ReportFileUtil.findReportFile(config, reportKey, pageNumber, "150", outputStream, userID);
		outputStream.close();
	}
}
