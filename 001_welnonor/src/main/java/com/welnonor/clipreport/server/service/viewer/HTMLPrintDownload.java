/*
 * Streams the file written for an HTML print back to the client and then deletes it. ClipData is
 * parsed as in HTMLPrint, but here the reportkey must be present as well as alphanumeric. The
 * per-key folder is resolved with the same rules as HTMLPrint, and folder + "exportsave" is copied
 * to the response in 4096-byte chunks. A bad parameter or key returns with nothing written, and
 * copy errors are only logged under the report key.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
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

public class HTMLPrintDownload {

	/**
	 * The HTTP session id is used as the user id when none is supplied.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		doPost(request, response, propertyPath, request.getSession().getId());
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath, String UserID) throws Exception {
		doPostPDF(request, response, propertyPath, UserID);
	}
	
		
	private void doPostPDF(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception {
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String clipData = request.getParameter("ClipData");
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try {
			// This uses the same unescaping as HTMLPrint; a ParseException returns before any
			// response is written.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:"+clipData);
			e.printStackTrace();
			return;
		}
		
		String reportKey = (String) jsonData.get("reportkey");
		
		//리포트키 검증
		boolean isCheckPass = reportKey != null;
		if(reportKey != null){
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if(match.find())isCheckPass = false;
		}
		
		if(!isCheckPass)return;
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config==null && propertyPath != null){
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);
			if(config.isInstall()) request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		// This folder derivation must stay identical to HTMLPrint's, or the download will look in
		// a different place than the one written for the same key.
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		File fileEnd	 = new File(folder + "fileEnd");
		if( fileEnd.isAbsolute() ){
			fileEnd.delete();
		}
		response.setContentType("text/html; charset=utf-8");
		FileInputStream inStream = null;
		OutputStream servletOutStream = null;
		try {
			File localSave = new File(folder + "exportsave");
			
			// The Content-Length is taken from the file size before reading; File.length() gives 0
			// for a missing file.
			if(config.getEngineBaseProperties().isUseFileDownLoadContentLength()){
				response.setHeader("Content-Length", String.valueOf(localSave.length()));
			}
			
			// A missing exportsave file throws FileNotFoundException here, which the catch below
			// only logs.
			inStream = new FileInputStream(localSave);
			servletOutStream = response.getOutputStream();
			byte[] buffer = new byte[4096];
			int bytesRead = -1;
		
			// A 10000-byte file, for example, is sent as reads of 4096, 4096 and 1808 bytes before
			// read returns -1.
			while ((bytesRead = inStream.read(buffer)) != -1) {
				servletOutStream.write(buffer, 0, bytesRead);
			}
			inStream.close();
			servletOutStream.close();
			// The streams are nulled after closing so the finally block does not close them a
			// second time.
			inStream = null;
			servletOutStream = null;
			
			if( localSave.isAbsolute() ){
				localSave.delete();
			}
		}catch(Exception e){
			// Errors are logged only when logging is enabled and a Log exists for this key; the
			// client keeps whatever bytes were already sent.
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log = config.getLogManager().getLog(reportKey);
				if(log != null)log.error("file download (html print) error!!", e);
			}
		} finally {
			if(inStream!=null){
				try {
					inStream.close();
				} catch (IOException e) {
				}
			}
			if(servletOutStream!=null){
				try {
					servletOutStream.close();
				} catch (IOException e) {
				}
			}
		}
		
	}
}
