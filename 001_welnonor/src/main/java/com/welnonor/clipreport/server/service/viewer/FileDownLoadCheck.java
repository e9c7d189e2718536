/*
 * Reports whether a report's folder holds a marker file named fileEnd. doPostToString parses the
 * ClipData JSON and locates the report folder from the engine config cached in the servlet
 * context. It returns a JSON string with id 4 whose resValue status is true only when that file
 * exists. setOutPutText sends such a string to the client, since doPostToString writes nothing to
 * the response itself.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FileDownLoadCheck {
	public String doPostToString(HttpServletRequest request, String propertyPath) throws Exception {

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String clipData = request.getParameter("ClipData");
		
		JSONObject resData = new JSONObject();
		resData.put("id", 4);
		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);
		resValue.put("status", false);
		resValue.put("event", 200);
		
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		
		try {
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
			// A parse failure returns the starting reply: status false, event 200.
			return resData.toJSONString();
		}
		
		String reportKey = (String) jsonData.get("reportkey");
		
		// The config is cached in the servlet context only when isInstall is true; otherwise each
		// call builds and initializes a new one.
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
			// With temp storage, the report key's last four characters pick the base folder.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		if (config.getEngineBaseProperties().isEachReport()) {
			folder = folder + File.separator;
		}
		
		// Without the eachReport separator, the marker is looked for beside the report folder
		// under the name of the report key followed by "fileEnd".
		File fileEnd = new File(folder + "fileEnd");
		if(fileEnd.exists()) {
			resValue.put("status", true);
		} else {
			resValue.put("status", false);
		}
		
		return resData.toJSONString();
	}
	
	/**
	 * The text is encoded as UTF-8 to match the declared charset. The stream is closed after
	 * writing, so this must be the last write to the response.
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
