/*
 * Serves report exports that were generated earlier into a per-report folder as a file named
 * exportsave. Each entry point parses the HTML-escaped JSON in the ClipData request parameter and
 * checks the report key. It gets the engine configuration cached in the servlet context and builds
 * the folder path the same way SaveExportFileRunnable does. doPost removes the fileEnd marker,
 * streams exportsave to the client and usually deletes it afterwards. doPostEncryption only sets
 * the download headers and returns an ExportInfo pointing at exportsave, and deleteFile later
 * removes both files.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.export.save.SaveExportUtil;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SaveExportDownload {
	
	/**
	 * Uses the HTTP session ID as the user ID.
	 */
	public ExportInfo doPostEncryption(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		return doPostEncryption(request, response, propertyPath, request.getSession().getId());
	}
	
   	public ExportInfo doPostEncryption(HttpServletRequest request, HttpServletResponse response, String propertyPath, String UserID) throws Exception {
		return doPostSaveEncryption(request, response, propertyPath, UserID);
	}

	/**
	 * Uses the HTTP session ID as the user ID.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		doPost(request, response, propertyPath, request.getSession().getId());		
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath, String UserID) throws Exception {
		doPostSaveFile(request, response, propertyPath, UserID);		
	}
	
   	
	/**
	 * Sets the content type and Content-Disposition headers but writes no body, then returns the
	 * report key, the absolute exportsave path and the extension. Bad JSON or a bad report key
	 * throws IllegalArgumentException here. doPostSaveFile returns silently in those cases
	 * instead. The files stay on disk until deleteFile runs.
	 */
	private ExportInfo doPostSaveEncryption(HttpServletRequest request, HttpServletResponse response, String propertyPath, String UserID) throws Exception{

		ExportInfo exportInfo = new ExportInfo();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String paramName = "ClipData";
		String param = request.getParameter(paramName);
		JSONParser parser = new JSONParser();
		Object tmpObj = null; 
		JSONObject jsonData = null;
		try {
			// The parameter arrives HTML-escaped, so entities are unescaped first and any
			// remaining &quot; is turned into a quote before parsing. A missing parameter gives
			// null here, and that is not caught as a ParseException.
			param = StringEscapeUtils.unescapeHtml(param);
			param = param.replaceAll("&quot;", "\"");
			// The result is cast to JSONObject, so a top-level JSON array or scalar raises
			// ClassCastException, which this handler does not catch.
			tmpObj = (JSONObject)parser.parse(param);
			jsonData = (JSONObject)tmpObj;
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:"+param);
			e.printStackTrace();			
			throw new IllegalArgumentException("invalid ClipData");
		}
		
		String reportKey = (String)jsonData.get("reportkey");
		boolean isCheckPass = true;
		// The key becomes a path component below, so any character outside ASCII letters and
		// digits rejects it. For example, "ab12" passes, while "../x" fails at '.'. A null key
		// skips the check.
		if( reportKey != null) {
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if(match.find()) {
				isCheckPass = false;
			}
		}
		if(!isCheckPass) {
			throw new IllegalArgumentException("invalid reportkey");
		}
		
		// On first use the configuration is built by ServiceConfigManager and cached under
		// "clipreport_engineConfig". It is cached only when isInstall() is true, so otherwise it
		// is rebuilt on each request.
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null) {
			config = new EngineConfig();

			serviceConfigManager.initialize(config, request, propertyPath);
			
			if(config.isInstall()) {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}	
		}				
		
		
		String folder = "";
		// With temp storage, the base folder is chosen from the key's last four characters. For
		// example, key "abc12345" selects by "2345", and a key shorter than four characters makes
		// substring throw. Either way the key itself is appended after a separator.
		if(config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		} else {
		
			folder = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		
		// Without this separator, file names are appended straight onto the key, giving for
		// example "<base>/abc12345exportsave" beside the key rather than inside a folder.
		if(config.getEngineBaseProperties().isEachReport()){		
			folder = folder+File.separator;
		}	

		
		int startNum=0;
		int endNum=0;
		boolean isIE = false;
		boolean isEdge = false;
		String fileName = "report";
		
		// The JSON parser yields Boolean and Long values, so a missing field unboxes null and
		// throws NullPointerException. startNum is made zero-based, so endNum - startNum is the
		// page count: pages 1 to 3 give 0 and 3, a count of 3.
		isIE = (Boolean)jsonData.get("isIE");
		isEdge = (Boolean)jsonData.get("isEdge");
		startNum = (int)((long)jsonData.get("startNum")-1);
		endNum = (int)((long)jsonData.get("endNum")+0);
		fileName = (String)jsonData.get("fileName");
		int exportType = (int)((long)jsonData.get("exportType")+0);

		response.setContentType("application/octet-stream");
		fileName = setResponseFileHeader(response, exportType, fileName, isIE||isEdge, endNum-startNum, config);
		
		// The stored file has no extension; the extension appears only in the header and in the
		// ExportInfo.
		File localSave = new File(folder+"exportsave");

		exportInfo.setReportKey(reportKey);
		exportInfo.setExportfilePath(localSave.getAbsolutePath());
		exportInfo.setFileExtension(getSaveFileType(exportType, endNum-startNum));
		
		return exportInfo;
	}

   	
	/**
	 * Streams exportsave to the response. On bad JSON or a bad report key it returns without
	 * writing any body.
	 */
	private void doPostSaveFile(HttpServletRequest request, HttpServletResponse response, String propertyPath, String UserID) throws Exception{

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String paramName = "ClipData";
		String param = request.getParameter(paramName);
		JSONParser parser = new JSONParser();
		Object tmpObj = null; 
		JSONObject jsonData = null;
		try {
			param = StringEscapeUtils.unescapeHtml(param);
			param = param.replaceAll("&quot;", "\"");
			tmpObj = (JSONObject)parser.parse(param);
			jsonData = (JSONObject)tmpObj;
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:"+param);
			e.printStackTrace();			
			return;
		}
		String reportKey = (String)jsonData.get("reportkey");
		boolean isCheckPass = true;
		if( reportKey != null) {
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if(match.find()) {
				isCheckPass = false;
			}
		}
		if(!isCheckPass) {
			return;
		}
		
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null) {
			config = new EngineConfig();

			serviceConfigManager.initialize(config, request, propertyPath);
			
			if(config.isInstall()) {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}	
		}				
		
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		} else {
		
			folder = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport()){		
			folder = folder+File.separator;
		}
		
		//file end 삭제
		File fileEnd = new File(folder+"fileEnd");
		// isAbsolute tests the form of the path, not whether the file exists, so the marker is
		// removed only when the configured folder path is absolute.
		if(fileEnd.isAbsolute()) {
			fileEnd.delete();
		}
		
		int startNum=0;
		int endNum=0;
		boolean isIE = false;
		boolean isEdge = false;
		String fileName = "report";
		
		isIE = (Boolean)jsonData.get("isIE");
		isEdge = (Boolean)jsonData.get("isEdge");
		startNum = (int)((long)jsonData.get("startNum")-1);
		endNum = (int)((long)jsonData.get("endNum")+0);
		fileName = (String)jsonData.get("fileName");
		int exportType = (int)((long)jsonData.get("exportType")+0);
		boolean isSmartphone = false;
		// isSmartphone is optional and defaults to false.
		Object objIsSmartphone = jsonData.get("isSmartphone");
		if (objIsSmartphone != null) {
			isSmartphone = (Boolean)objIsSmartphone;
		}

		response.setContentType("application/octet-stream");
		fileName = setResponseFileHeader(response, exportType, fileName, isIE || isEdge, endNum - startNum, config);
	
			
		FileInputStream inStream = null;
		OutputStream servletOutStream = null;
		try{
			File localSave = new File(folder+"exportsave");
		    if(config.getEngineBaseProperties().isUseFileDownLoadContentLength()){
		    	// The header takes the file's size on disk; length() is 0 if the file is missing.
		    	response.setHeader("Content-Length", String.valueOf(localSave.length()));		    	
		    }
		    inStream = new FileInputStream(localSave);
		    servletOutStream = response.getOutputStream();

		    // 4K씩 끊어서 전송한다.
		    byte[] buffer = new byte[4096];
		    int bytesRead = -1;
		    // Copies in 4096-byte chunks until read returns -1.
		    while ((bytesRead = inStream.read(buffer)) != -1){
		        servletOutStream.write(buffer, 0, bytesRead);
		    }		
		    inStream.close();
		    servletOutStream.close();
		    
		    // Clearing the references after the explicit close keeps the finally block from
		    // closing the streams twice.
		    inStream=null;
		    servletOutStream = null;
		    //로컬에 저장해 놓은 파일을 전송이 완료되면 지워준다.
		    if(localSave.isAbsolute() && !isSmartphone){
		    	localSave.delete();		    	
		    }
		}catch (Exception e) {
			if(config.getEngineBaseProperties().isLogWrite()){
				Log log = config.getLogManager().getLog(reportKey);
				if(log != null){
					log.error("file download (save) error!!", e);
				}
			}
		}
		finally {
			if(inStream != null){
				try {inStream.close();} catch (IOException e) {}	
			}
			if(servletOutStream != null){
				try {servletOutStream.close();} catch (IOException e) {}	
			}
		}
	}
    	
	/**
	 * fileName arrives as Base64 of UTF-8 bytes. It is decoded and given the extension from
	 * getSaveFileType, so a decoded "report" with exportType 3 becomes "report.pdf". For IE or
	 * Edge the name goes through SaveExportUtil.getFileNameUTF8 with '+' changed to %20 and is
	 * left unquoted. Returns the decoded name without its extension.
	 */
	private String setResponseFileHeader(HttpServletResponse response, int exportType, String fileName, boolean isIE, int pageCount, EngineConfig config) throws UnsupportedEncodingException {
		String fileType = ".";

		byte[] fileByteName = Base64.decodeBase64(fileName);
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		
		fileType += getSaveFileType(exportType, pageCount);
		if(isIE){
			fileName = new String (fileByteName, "UTF-8");			
			String fileNameDot=fileName+fileType;
			fileNameDot = SaveExportUtil.getFileNameUTF8(fileNameDot).replaceAll("\\+", "%20");
			response.setHeader("Content-Disposition", "attachment; filename="+fileNameDot+";");			

			
		}else{
			fileName = new String (fileByteName, "UTF-8");			
			String fileNameDot=fileName+fileType;
			// The UTF-8 bytes are reread in the configured download encoding and the result is
			// quoted. An unknown encoding name throws UnsupportedEncodingException.
			fileNameDot = new String(fileNameDot.getBytes("UTF-8"), fileDownLoadEnc);
			response.setHeader("Content-Disposition", "attachment; filename=\""+fileNameDot+"\"");			
		}
		
		return fileName;
	}
	
	/**
	 * Maps an exportType code to an extension. Codes 10 and 12 give "zip" when more than one page
	 * is exported, and an unknown code gives "", which leaves the header name ending in a bare
	 * dot.
	 */
	private String getSaveFileType(int exportType, int pageCount){
		String fileType = "";
		switch (exportType) {
			case 1:
				fileType = "xls";
				break;
				
			case 2:
				fileType = "xlsx";
				break;
			case 3:
				fileType = "pdf";
				break;
			case 4:
				fileType = "hwp";
				break;
			case 5:
				fileType = "doc";
				break;
			case 6:
				fileType = "docx";
				break;
			case 7:
				fileType = "ppt";
				break;
			case 8:
				fileType = "html";
				break;
			case 9:
				fileType = "cell";
				break;
			case 10:
				fileType = pageCount>1?"zip":"jpg";
				break;
			case 11:
				fileType = "txt";
				break;
			case 12:
				fileType = pageCount>1?"zip":"tif";
				break;
			case 13:
				fileType = "tif";
				break;
			case 14:
				fileType = "xls";
				break;
				
			case 15:
				fileType = "pptx";
				break;

			case 16:
				fileType = "brl";
				break;

			case 17:
				fileType = "show";
				break;
				
			default:
				break;
		}
		
		return fileType;
	}
	
	/**
	 * Rebuilds the folder from the ExportInfo's report key using the same rules as the download
	 * methods. It then deletes the fileEnd marker and the exportsave file that doPostEncryption
	 * leaves in place.
	 */
	public void deleteFile(HttpServletRequest request, ExportInfo exportInfo, String propertyPath) throws Exception{
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String reportKey = exportInfo.getReportKey();
		
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null) {
			config = new EngineConfig();

			serviceConfigManager.initialize(config, request, propertyPath);
			
			if(config.isInstall()) {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}	
		}				
		
		
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4))+File.separator+reportKey;
		} else {
		
			folder = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport()){		
			folder = folder+File.separator;
		}		
		

		File fileEnd = new File(folder+"fileEnd");
		
		File localSave = new File(folder+"exportsave");

	    //export 완료 처리를 위한 파일 삭제
	    if(fileEnd.isAbsolute()){    	
	    	fileEnd.delete();
	    }
		//저장해 놓은 export 파일을 지워준다.
		if(localSave.isAbsolute()){
			localSave.delete();	
		}


	}
}
