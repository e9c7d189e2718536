/*
 * Accepts a request to save a report to a file and writes a small JSON status straight to the
 * response. doPostSaveExport decodes ClipData and rejects invalid JSON (event 500) and keys with
 * characters other than letters and digits (event 503). It then loads or builds the shared
 * EngineConfig and queues a SaveExportFileRunnable on SAVEReportToFile's executor. The reply goes
 * out as soon as the job is queued, so event 200 means the save was accepted, not that the file is
 * finished.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.clipreport.server.service.export.save.SAVEReportToFile;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SaveExport {
	/**
	 * @param request
	 *            , response
	 * @return 리턴값 없음
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		// The HTTP session id is passed on as the user id.
		doPost(request, response, propertyPath, request.getSession().getId());
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath, String UserID) throws Exception {
		doPostSaveExport(request, response, propertyPath, UserID);
	}
	
	/**
	 * post 방식으로 파일 저장 요청을 처리한다
	 */
	@SuppressWarnings("unchecked")
	private void doPostSaveExport(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception {
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		String clipData = request.getParameter("ClipData");
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		
		/** Json Data Parsing */
		
		try {
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
		}

		/** Response Control */
		JSONObject resData = new JSONObject();
		// The default reply is status false with event 500; it is sent unchanged when ClipData is
		// not valid JSON.
		resData.put("id", 7);
		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);
		resValue.put("status", false);
		resValue.put("event", 500);

		if (jsonData == null) {
			setOutPutText(response, resData.toJSONString());
			return;
		}

		String reportKey = (String) jsonData.get("reportkey");

		/** Illegal ReportKey Check */
		boolean isCheckPass = true;
		if (reportKey != null) {
			// Any character outside A-Z, a-z and 0-9 fails: "ab12" passes, "ab.12" gets event 503;
			// a null key passes here.
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if (match.find()) {
				isCheckPass = false;
			}
		}
		
		/** Response Publishing */
		if (!isCheckPass) {
			resValue.put("event", 503); // Illegal ReportKey
			setOutPutText(response, resData.toJSONString());
			return;
		} else {
			// Cached in the servlet context once isInstall() is true, otherwise rebuilt on each
			// request.
			EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
			if (config == null) {
				config = new EngineConfig();
				serviceConfigManager.initialize(config, request, propertyPath);
				if (config.isInstall()) {
					request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
				}
			}
			
			/**ReportSession*/
			ReportSession reportSession = null;
			Boolean isSessionList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");
			if(isSessionList == null || isSessionList.booleanValue())
				reportSession = this.findReportSession(request, reportKey);

			if (reportSession == null)
				reportSession = serviceConfigManager.findReportSession(reportKey);
			
			/** Response Save Report * */
			boolean status = this.responseSave(request, response, config, reportKey, jsonData, userID);
			if (status) {
				resValue.put("status", true);
				resValue.put("event", 200);
				setOutPutText(response, resData.toJSONString());
				return;
			} else {
				resValue.put("status", false);
				resValue.put("event", 500);
				setOutPutText(response, resData.toJSONString());
				return;
			}
		}
	}
	
	private ReportSession findReportSession(HttpServletRequest request, String reportKey) {
		Object objList = request.getSession().getAttribute("clip_sList");
		if (objList == null)
			return null;
		if (objList instanceof ReportSessionList) {
			ReportSessionList list = (ReportSessionList) objList;
			return list.findReportSession(reportKey);
		}
		return null;
	}

	/**
	 * Catches any exception from responseLocalSaveReport and returns false in its place, so
	 * doPostSaveExport always gets a status to report.
	 */
	private boolean responseSave(HttpServletRequest request, HttpServletResponse response, EngineConfig config, String reportKey, JSONObject jsonData, String userID) throws IOException {
		boolean status = false;
		
		try {
			status = responseLocalSaveReport(response, config, reportKey, jsonData, userID);		
		} catch(Exception e) {
			status = false;
		}
		return status;
	}

	private boolean responseLocalSaveReport(HttpServletResponse response, EngineConfig config, String reportKey, JSONObject jsonData, String userID) throws IOException {
		
		String folder = "";
		// The folder is chosen as in the page request: under temp storage the last four characters
		// of the key pick the base folder, and a shorter key throws, which responseSave turns into
		// false.
		if(config.getEngineBaseProperties().isTempStorage()) 
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4))+File.separator+reportKey;
		else {
			folder = config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport())
			folder += File.separator;
		
		// Any "fileEnd" left in the folder from earlier work is deleted before the new job is
		// queued.
		File fileEnd = new File(folder + "fileEnd");
		if (fileEnd.exists())
			fileEnd.delete();
		SaveExportFileRunnable fileSave = new SaveExportFileRunnable(config, jsonData, folder, reportKey, userID);
		SAVEReportToFile.executor.execute(fileSave);
		
		// Returns true once the job is handed to the executor; errors inside the runnable do not
		// reach this reply.
		return true;
	}
	
	/**
	 * Writes the text as UTF-8 and closes the stream; an IOException while writing is caught and
	 * ignored here.
	 */
	private void setOutPutText(HttpServletResponse response, String outPutText) {
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		OutputStream outputStream = null;
		try {
			outputStream = response.getOutputStream();
			outputStream.write(outPutText.getBytes("UTF-8"));
			outputStream.flush();
			outputStream.close();
		} catch (IOException e) {
			
		} 
	}
}
