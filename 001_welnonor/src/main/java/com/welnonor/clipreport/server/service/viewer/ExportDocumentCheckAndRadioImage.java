/*
 * Sends a check box or radio button picture to the client as PNG. doPost parses the ClipData JSON
 * and requires a report key of letters and digits plus an image key. The image key is
 * Base64-decoded into a file path, and the file is served only when its canonical path lies under
 * the report's folder, which is built from the cached engine config. The file is copied to the
 * response in 4096-byte blocks, and a missing or empty file gives an empty body.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExportDocumentCheckAndRadioImage {

	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		String clipData = request.getParameter("ClipData");
		
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		
		try {
			// The same two-step unescaping as in the other viewer exports turns HTML-escaped JSON
			// back into text the parser accepts.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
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
		// the picture is served only from the report's own folder, so both keys are needed
		if(!isCheckPass || reportKey == null || reportKey.isEmpty() || imageKey == null) {
			return;
		}
		
		// Here the image key is a Base64 path decoded as UTF-8, so it is not limited to letters
		// and digits the way the report key is.
		imageKey = new String(Base64.decodeBase64(imageKey), "UTF-8");
		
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
			// Same folder rule as the chart export: with temp storage, the base folder is picked
			// by the report key's last four characters.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if (config.getEngineBaseProperties().isEachReport()) {
			folder = folder + File.separator;
		}
		
		// The decoded key is used as a full path on its own and is not appended to folder.
		File file = new File(imageKey);
		
		// the report's files all start with folder: a picture anywhere else is not served
		if (!file.getCanonicalPath().startsWith(new File(folder).getCanonicalPath() + (folder.endsWith(File.separator) ? File.separator : ""))) {
			return;
		}
		
		// The content type is set only after the path passes, so a rejected request gets nothing
		// from this method.
		response.setContentType("image/png");
		
		
		
		// A length of 0 also covers a missing file, which leaves the body empty.
		int size = (int)file.length();
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		bos = new BufferedOutputStream(response.getOutputStream());
		byte[] b = new byte[4096];
		int read = 0;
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
}
