/*
 * Serves PDF output that a report engine has already written under a per-report folder, and
 * describes DRM exports from that folder. Each entry point reads the JSON in the ClipData
 * parameter, checks its reportkey, gets the shared EngineConfig from the servlet context, and
 * builds the folder path from the key. doPostPDF streams the saved export to the response and then
 * deletes it. doPostDRM reads the drmInfo file into an ExportInfo of page count, orientation,
 * rectangle and file paths without touching the export itself. deleteFile removes the files of a
 * report by the same path rules.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PDFPrintDownload {
	
	/**
	 * The HTTP session id stands in for the user id when the caller gives none.
	 */
	public void doPost(HttpServletRequest request,
			HttpServletResponse response, String propertyPath) throws Exception {
		doPost(request, response, propertyPath, request.getSession().getId());
	}

	@SuppressWarnings("unchecked")
	public void doPost(HttpServletRequest request,
			HttpServletResponse response, String propertyPath, String UserID) throws Exception{
		doPostPDF(request, response, propertyPath, UserID);
	}
	
	/**
	 * Rebuilds the folder path from exportInfo's report key in the same way as the request
	 * methods, then deletes the fileEnd, exportsave, reportData and drmInfo files found there.
	 */
	@SuppressWarnings("resource")
	public void deleteFile(HttpServletRequest request, ExportInfo exportInfo , String propertyPath) throws Exception{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String reportKey = exportInfo.getReportKey();
		
		// EngineConfig is cached in the servlet context under "clipreport_engineConfig"; when it
		// is absent one is built and initialized here, and it is stored only if isInstall() is
		// true, so otherwise every request initializes its own copy.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null){
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);
			if(config.isInstall()){
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		String folder = "";

		// With temp storage the last four characters pick the base folder, for example key
		// "ab12cd34" uses getReportFolderPath("cd34") and then appends "/ab12cd34".
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		// With one folder per report a separator is appended, giving ".../ab12cd34/fileEnd";
		// without it, file names are glued to the key, giving ".../ab12cd34fileEnd".
		if(config.getEngineBaseProperties().isEachReport()){
			folder = folder + File.separator;
		}
		
		File fileEnd = new File(folder+"fileEnd");
		File localSave = new File(folder+"exportsave");
		File localDrmData = new File(folder+"reportData");	
		File localDrmInfo = new File(folder+"drmInfo");
		
		// A file is deleted only when its built path is absolute, which depends on the configured
		// report folder.
		if(fileEnd.isAbsolute()){
			fileEnd.delete();
		}
		
		if(localSave.isAbsolute()){
			localSave.delete();
		}
		
		if(localDrmData.isAbsolute()){
			localDrmData.delete();
		}
		
		if(localDrmInfo.isAbsolute()){
			localDrmInfo.delete();
		}
	}	
	
	/**
	 * The CAB, RedBC and MarkAny entry points all run the same DRM routine and return the same
	 * ExportInfo.
	 */
	public ExportInfo doPostCAB(HttpServletRequest request,
			HttpServletResponse response, String propertyPath) throws Exception {
		return doPostDRM(request, response, propertyPath);
	}
	
	public ExportInfo doPostRedBC(HttpServletRequest request,
			HttpServletResponse response, String propertyPath) throws Exception {
		return doPostDRM(request, response, propertyPath);
	}
	
	public ExportInfo doPostMarkAny(HttpServletRequest request,
			HttpServletResponse response, String propertyPath) throws Exception {
		return doPostDRM(request, response, propertyPath);
	}
	
	/**
	 * Returns an ExportInfo whose error code is 1 when ClipData is not JSON, the key holds a
	 * non-alphanumeric character, drmInfo cannot be read, or its content fails to parse; otherwise
	 * it carries pdf as extension, the key, page data and absolute file paths.
	 */
	@SuppressWarnings("unchecked")
	private ExportInfo doPostDRM(HttpServletRequest request,
			HttpServletResponse response, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String reportKey = "";
		
		String clipData = request.getParameter("ClipData");
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;

		// Entities are unescaped once and then any remaining "&quot;" is replaced, so a doubly
		// escaped "&amp;quot;" first becomes "&quot;" and then a plain quote.
		try {
			//유입되는 파라미터의 HTML 엔티티를 복원
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			//남아 있는 &quot;를 따옴표로 변환
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} 
		catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:"+clipData);
			e.printStackTrace();
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		reportKey = (String) jsonData.get("reportkey");
		
		//XSS check
		boolean isCheckPass = true;
		// find() fails the key on any character outside a-z, A-Z and 0-9, so "ab/../x" is
		// rejected; a null key skips the check.
		if(reportKey != null){
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if(match.find()){
				isCheckPass = false;
			}
		}
		
		if(!isCheckPass){
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null){
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);
			if(config.isInstall()){
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if(config.getEngineBaseProperties().isEachReport()){
			folder = folder + File.separator;
		}

		File localDrmInfo = new File(folder+"drmInfo");
		
		exportInfo.setFileExtension("pdf");
		exportInfo.setReportKey(reportKey);
		
		Object obj = null;
		JSONParser drmInfoJsonParser = null;
		ByteBuffer buffer = null;
		FileInputStream fileInputStream = null;
		FileChannel fileChannel = null;
		
		// The whole drmInfo file is read in one buffer sized to the file length and decoded as
		// UTF-8 before JSON parsing; any failure while reading or parsing leaves obj null and
		// yields error code 1.
		if(localDrmInfo.canRead()){
			 try
			 {
				drmInfoJsonParser = new JSONParser();
				 
				fileInputStream = new FileInputStream(localDrmInfo);
				fileChannel = fileInputStream.getChannel();
				 
				buffer = ByteBuffer.allocate((int)localDrmInfo.length());
				fileChannel.read(buffer);
				
				obj = drmInfoJsonParser.parse( new String (buffer.array() , "UTF-8"));
			 }
			 catch(IOException ioEx) {
				 obj = null;
				 ioEx.printStackTrace();
			 }
			 catch(Throwable t) {
				 obj = null;
				 t.printStackTrace();
			 }
			 finally {
				 if(buffer!=null) {
					 buffer.clear();
				 }
				 if(fileChannel!=null) {
					 fileChannel.close();
				 }
				 if(fileInputStream!=null) {
					 fileInputStream.close();
				 }
			 }
			 
			parser = null;
			buffer = null;
			
			if(obj==null) {
				exportInfo.setErrorCode(1);
			}
			else {
				JSONObject drmInfoJson = (JSONObject) obj;
				// The JSON parser returns whole numbers as Long, so the values are taken as long
				// and narrowed to int for ExportInfo.
				long	totalPageNum = (long) drmInfoJson.get("totalPageNum");
				long	paperOrientation = (long) drmInfoJson.get("paperOrientation");
				
				JSONObject drmInfoJson_rect = (JSONObject) drmInfoJson.get("rect"); 
				long 	left = 	(long) drmInfoJson_rect.get("Left");
				long 	top = 	(long) drmInfoJson_rect.get("Top");
				long 	right = (long) drmInfoJson_rect.get("Right");
				long 	bottom =(long) drmInfoJson_rect.get("Bottom");
				
				exportInfo.setPageCount((int)totalPageNum);
				exportInfo.setPaperOrientation((int)paperOrientation);
				// setRect takes left, right, top, bottom, which differs from the Left, Top, Right,
				// Bottom order in the JSON.
				exportInfo.setRect((int)left,(int)right,(int)top,(int)bottom);

				String randomName = "";
				Object objRandomName = drmInfoJson.get("randomName");
				// An optional randomName is prefixed to the export and data file names, for
				// example "r1exportsave"; without it the plain names are used.
				if(objRandomName!=null) {
					randomName = (String)objRandomName;
				}
				
				File localSave = new File(folder+randomName + "exportsave");
				File localDrmData = new File(folder+randomName + "reportData");
				
				exportInfo.setExportfileName(localSave.getName());
				exportInfo.setExportfilePath(localSave.getAbsolutePath());
				exportInfo.setExportDataFilePath(localDrmData.getAbsolutePath());
			}
		}
		else {
			exportInfo.setErrorCode(1);
		}
		
		return exportInfo;
	}

	/**
	 * Returns without writing anything when ClipData is not JSON, or when the key is null or fails
	 * the character check.
	 */
	private void doPostPDF(HttpServletRequest request,
			HttpServletResponse response, String propertyPath, String userID) throws Exception {
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String reportKey = "";
		
		String clipData = request.getParameter("ClipData");
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;

		try {
			//유입되는 파라미터의 HTML 엔티티를 복원
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			//남아 있는 &quot;를 따옴표로 변환
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		}
		catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:"+clipData);
			e.printStackTrace();
			return;
		}
		
		reportKey = (String) jsonData.get("reportkey");
		
		//XSS check
		boolean isCheckPass = true;
		if(reportKey != null){
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if(match.find()){
				isCheckPass = false;
			}
		}
		
		if(!isCheckPass || reportKey == null){
			return;
		}

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null){
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);
			if(config.isInstall()){
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if(config.getEngineBaseProperties().isEachReport()){
			folder = folder + File.separator;
		}

		// The fileEnd marker is removed before the export is sent.
		File fileEnd = new File(folder+"fileEnd");
		if(fileEnd.isAbsolute()){
			fileEnd.delete();
		}


		// Set the response message's MIME type
		response.setContentType("application/pdf");
		// inline lets the browser show the PDF, named print.pdf, instead of saving it.
		response.setHeader("Content-Disposition", "inline;filename="+"print"+".pdf");

		FileInputStream inStream = null;
		OutputStream servletOutStream = null;
	
		try {
			File localSave = new File(folder+"exportsave");
			// Content-Length is sent only when the configuration asks for it, using the size of
			// the saved file.
			if(config.getEngineBaseProperties().isUseFileDownLoadContentLength()){
				response.setHeader("Content-Length", String.valueOf(localSave.length()));
			}
			inStream = new FileInputStream(localSave);
			servletOutStream = response.getOutputStream();
	
			byte[] buffer = new byte[4096];
			int bytesRead = -1;
			while ((bytesRead = inStream.read(buffer)) != -1) {
				servletOutStream.write(buffer, 0, bytesRead);
			}
			// Both streams are closed and set to null here so the finally block does not close
			// them again after a successful copy.
			inStream.close();
			servletOutStream.close();
			
			inStream = null;
			servletOutStream = null;
			
			// The saved export is deleted only after the whole file was copied; on an exception it
			// is left in place.
			if(localSave.isAbsolute()){
				localSave.delete();
			}
			
		} catch (Exception e) {
			// Copy errors are written to the per-report log only when log writing is enabled and a
			// log exists for the key.
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log = config.getLogManager().getLog(reportKey);
				if(log != null){
					log.error("file download (prit) error!!", e);
				}
			}
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
				}
			}
			if (servletOutStream != null) {
				try {
					servletOutStream.close();
				} catch (IOException e) {
				}
			}
		}

	}

}
