/*
 * Returns a stored report image in one of two forms. doPost streams the file as PNG, while
 * doPostBase64 wraps it as Base64 in a JSON reply with a status and an event code, written by
 * setOutPutText. Both methods parse the ClipData JSON and accept only letters and digits in the
 * report and image keys. Both locate the file as the report folder name followed by the image key,
 * using the engine config cached in the servlet context.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExportViewImage {
	/**
	 * Bad JSON or a rejected key ends the request without any output.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String clipData = request.getParameter("ClipData");
		
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		
		try {
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
			return;
		}
		
		// the accessible pages' image links (export.engine.htmlAccessibility) name the report "uid"
		String reportKey = (String) (jsonData.containsKey("uid") ? jsonData.get("uid") : jsonData.get("reportkey"));
		String imageKey = (String) jsonData.get("image");
		
		boolean isCheckPass = true;
		if(reportKey != null) {
			String rex = "[^a-zA-Z0-9]";    
	        Pattern pattern = Pattern.compile(rex);    
	        Matcher match = pattern.matcher(reportKey);    
	        if(match.find()){    
	        	isCheckPass = false;
	        }
		}
		if(imageKey != null && isCheckPass) {
			String rex = "[^a-zA-Z0-9]";    
	        Pattern pattern = Pattern.compile(rex);    
	        Matcher match = pattern.matcher(imageKey);    
	        if(match.find()){    
	        	isCheckPass = false;
	        }
		}
		if(!isCheckPass) {
			return;
		}
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		if (config == null) {
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);

			if (config.isInstall()) {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}
		
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage, the report key's last four characters pick the base folder, so
			// the key needs at least four of them.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if (config.getEngineBaseProperties().isEachReport()) {
			folder = folder + File.separator;
		}
		
		response.setContentType("image/png");
		
		// As in the chart export, the image key is appended directly to the folder string, and the
		// eachReport separator decides whether it lands inside the report folder or beside it with
		// the report key as a prefix.
		File file = new File(folder + imageKey);
		
		int size = (int)file.length();
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		bos = new BufferedOutputStream(response.getOutputStream());
		byte[] b = new byte[4096];
		int read = 0;
		// A length of zero, which includes a missing file, skips the copy and leaves the PNG body
		// empty.
		if (size > 0 && file.isFile())
		{
			bis = new BufferedInputStream(new FileInputStream(file));
			try {
				while((read = bis.read(b)) != -1)
				{
					bos.write(b, 0, read);
				}
			} finally {
				bis.close();
			}
		}
		
		if (bos != null)
			bos.close();
		if (bis != null)
			bis.close();
	}
	
	/**
	 * Unlike doPost, every handled outcome ends in a JSON reply with id 30 and a resValue holding
	 * status, event and viewData. Event 13 marks a failed key check, 404 an empty or missing file,
	 * and 60 any exception; a parse failure keeps the starting event 200. Status turns true only
	 * when some bytes were read.
	 */
	public void doPostBase64(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws UnsupportedEncodingException, IOException {

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String clipData = request.getParameter("ClipData");
		
		JSONObject resData = new JSONObject();
		resData.put("id",  30);
		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);
		resValue.put("status", false);
		resValue.put("event", 200);
		// viewData stays null in the failure replies; only the read path below fills it.
		resValue.put("viewData", null);
		
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		
		try {
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
			setOutPutText(response, resData.toJSONString().getBytes("UTF-8"));
			return;
		}
		
		String reportKey = (String) jsonData.get("reportkey");
		String imageKey = (String) jsonData.get("image");
		
		boolean isCheckPass = true;
		if(reportKey != null) {
			String rex = "[^a-zA-Z0-9]";    
	        Pattern pattern = Pattern.compile(rex);    
	        Matcher match = pattern.matcher(reportKey);    
	        if(match.find()){    
	        	isCheckPass = false;
	        }
		}
		if(imageKey != null && isCheckPass) {
			String rex = "[^a-zA-Z0-9]";    
	        Pattern pattern = Pattern.compile(rex);    
	        Matcher match = pattern.matcher(imageKey);    
	        if(match.find()){    
	        	isCheckPass = false;
	        }
		}
		if(!isCheckPass) {
			resValue.put("event", 13);
			setOutPutText(response, resData.toJSONString().getBytes("UTF-8"));
			return;
		}
		
		
		// Everything from the config lookup to the reply is inside one try, so any exception, such
		// as a failing read, is answered with event 60 instead of propagating.
		try {
			
			EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
	
			if (config == null) {
				config = new EngineConfig();
				serviceConfigManager.initialize(config, request, propertyPath);
	
				if (config.isInstall()) {
					request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
				}
			}
			
			String folder = "";
			if (config.getEngineBaseProperties().isTempStorage()) {
				folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
			} else {
				folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
			}
	
			if (config.getEngineBaseProperties().isEachReport()) {
				folder = folder + File.separator;
			}
			
			File file = new File(folder + imageKey);
			
			int size = (int)file.length();
			BufferedInputStream bis = null;
			BufferedOutputStream bos = null;
			// The whole file is buffered in memory so it can be encoded as a single Base64 string.
			ByteArrayOutputStream imgFileOut = new ByteArrayOutputStream(4096);
			bos = new BufferedOutputStream(imgFileOut);
			byte[] b = new byte[4096];
			int read = 0;
			if (size > 0 && file.isFile())
			{
				bis = new BufferedInputStream(new FileInputStream(file));
				while((read = bis.read(b)) != -1)
				{
					bos.write(b, 0, read);
				}
			}
			
			if (bos != null)
				bos.close();
			if (bis != null)
				bis.close();

			byte[] imgFile = imgFileOut.toByteArray();
			// An empty array means the file was missing, empty or not a regular file.
			if(imgFile.length > 0) {
				resValue.put("status", true);
			} else {
				//이미지 파일을 찾을수 없는 경우
				resValue.put("event", 404);
			}
			// The reply carries the whole file as text about a third larger than the file, e.g.
			// 3000 bytes give roughly 4000 characters.
			resValue.put("viewData", Base64.encodeBase64String(imgFile));
			
			if (imgFileOut != null)
				imgFileOut.close();
			
			setOutPutText(response, resData.toJSONString().getBytes("UTF-8"));
			
		} catch (Exception e) {
			e.printStackTrace();
			resValue.put("status", false);
			resValue.put("event", 60);
			setOutPutText(response, resData.toJSONString().getBytes("UTF-8"));
		}
	}
	
	/**
	 * Writes the bytes as the whole response, declared as UTF-8 text/html, and then closes the
	 * stream. An IOException while writing is swallowed, but one thrown by close still propagates.
	 */
	public void setOutPutText(HttpServletResponse response, byte[] documentByte) throws IOException {
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		OutputStream fileOut = null;
		
		try {
			fileOut = response.getOutputStream();
			fileOut.write(documentByte);
			fileOut.flush();
		} catch(IOException e){
			return;
		} finally {
			if(fileOut != null)
				fileOut.close();
		}
	}
}
