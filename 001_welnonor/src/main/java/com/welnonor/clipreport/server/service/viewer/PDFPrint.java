/*
 * Handles print requests whose ClipData parameter carries a JSON object. It checks the report key,
 * makes sure an engine configuration exists in the servlet context, then queues a background job
 * that writes the report to files for the chosen DRMType. Every public entry point funnels into
 * doPostPDF and differs only in the DRMType it passes and in whether a user ID is given. The JSON
 * reply goes out as soon as the job is queued, not when the files are finished. State is shared
 * through the servlet context attribute "clipreport_engineConfig" and the session attributes
 * "ClipReport-SessionList-Allow" and "clip_sList".
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.clipreport.server.service.export.common.DRMType;
import com.welnonor.clipreport.server.service.export.save.SAVEReportToFile;
import com.welnonor.clipreport.server.service.export.save.SaveReportFileRunnable;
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

/**
 * PDFPrint<br>
 * PDFPrint은 다양한 방식의 서비스를 제공한다.<br>
 */
public class PDFPrint {
	/**
	 * PDF Print 서비스를 수행한다.<br>
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param propertyPath clipreport.properties파일의 위치경로
	 * @throws Exception
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		// With no user ID given, the HTTP session id is passed on as the user ID; every overload
		// without a UserID argument does the same.
		doPost(request, response, propertyPath, request.getSession().getId());
	}
	
	/**
	 * PDF Print 서비스를 수행한다.<br>
	 * 사용자 ID를 명시한다.
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param propertyPath clipreport.properties파일의 위치경로
	 * @param UserID 사용자 아이디
	 * @throws Exception
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath,String UserID) throws Exception {
		// The plain PDF path passes DRMType.None. The other pairs below pass only a different
		// DRMType into the same doPostPDF.
		doPostPDF(request, response, propertyPath, UserID, DRMType.None);
	}
	
	/***
	 * Mark ANY Print 서비스를 수행한다.<br>
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param propertyPath clipreport.properties파일의 위치경로
	 * @throws Exception
	 */
	public void doPostMarkAny(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		doPostMarkAny(request, response, propertyPath, request.getSession().getId());
	}
	
	/***
	 * Mark ANY Print 서비스를 수행한다.<br>
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param propertyPath clipreport.properties파일의 위치경로
	 * @param UserID 사용자 아이디
	 * @throws Exception
	 */
	public void doPostMarkAny(HttpServletRequest request, HttpServletResponse response, String propertyPath,String UserID) throws Exception {
		doPostPDF(request, response, propertyPath, UserID, DRMType.MarkAny);
	}
	
	/***
	 * Mark ANY All Page Print 서비스를 수행한다.<br>
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param propertyPath clipreport.properties파일의 위치경로
	 * @throws Exception
	 */
	public void doPostMarkAnyAllPage(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		doPostMarkAnyAllPage(request, response, propertyPath, request.getSession().getId());
	}
	
	/***
	 * Mark ANY All Page Print 서비스를 수행한다.<br>
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param propertyPath clipreport.properties파일의 위치경로
	 * @param UserID 사용자 아이디
	 * @throws Exception
	 */
	public void doPostMarkAnyAllPage(HttpServletRequest request, HttpServletResponse response, String propertyPath,String UserID) throws Exception {
		doPostPDF(request, response, propertyPath, UserID, DRMType.MarkAnyAllPage);
	}
	
	/***
	 * RedBC Print 서비스를 수행한다.<br>
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param propertyPath clipreport.properties파일의 위치경로
	 * @throws Exception
	 */
	public void doPostRedBC(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		doPostRedBC(request, response, propertyPath, request.getSession().getId());
	}
	
	/***
	 * RedBC Print 서비스를 수행한다.<br>
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param propertyPath clipreport.properties파일의 위치경로
	 * @param UserID 사용자 아이디
	 * @throws Exception
	 */
	public void doPostRedBC(HttpServletRequest request, HttpServletResponse response, String propertyPath,String UserID) throws Exception {
		doPostPDF(request, response, propertyPath, UserID, DRMType.RedBC);
	}
	
	public void doPostRedBCSVG(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		doPostRedBCSVG(request, response, propertyPath, request.getSession().getId());
	}
	
	public void doPostRedBCSVG(HttpServletRequest request, HttpServletResponse response, String propertyPath,String UserID) throws Exception {
		doPostPDF(request, response, propertyPath, UserID, DRMType.RedBCSVG);
	}
	
	public void doPostCAB(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception {
		doPostCAB(request, response, propertyPath, request.getSession().getId());
	}
	
	public void doPostCAB(HttpServletRequest request, HttpServletResponse response, String propertyPath,String UserID) throws Exception {
		doPostPDF(request, response, propertyPath, UserID, DRMType.CAB);
	}
	
	/**
	 * 공통 PDF 생성 기능
	 * <br>
	 * 특수 처리를 위해 DRM타입을 설정하여 분기처리 되도록 구성
	 * 
	 * @throws Exception
	 */
	@SuppressWarnings({ "unchecked" })
	private void doPostPDF(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID, DRMType drmType)  throws Exception {
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		EngineConfig config = null;

		// ClipData is parsed only when present. Otherwise jsonData stays null and the request is
		// answered with the default failure below.
		String clipData = request.getParameter("ClipData");
		

		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try {
			if (clipData != null) {
				clipData = StringEscapeUtils.unescapeHtml(clipData);
				// This catches entities that were escaped twice. For example, "&amp;quot;" becomes
				// "&quot;" after unescapeHtml, and this replacement turns it into a real quote.
				clipData = clipData.replaceAll("&quot;", "\"");
				jsonData = (JSONObject) parser.parse(clipData);
			}
			
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e.printStackTrace();
		}

		// The reply has the shape {"id":5,"resValue":{"status":...,"event":...}}. It starts as
		// failure with event 500, so the early returns only need to send it as is.
		JSONObject resData = new JSONObject();
		resData.put("id", 5);

		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);

		resValue.put("status", false);
		resValue.put("event", 500);

		if (jsonData == null) {
			setOutPutText(response, resData.toJSONString());
			return;
		}
		
		// When "reportkey" is absent the key is null and the character check below is skipped.
		String reportKey = (String) jsonData.get("reportkey");
		
		boolean isCheckPass = true;

		// 보고서 키는 영문자와 숫자만 허용
		if(reportKey != null){
			// Any character outside ASCII letters and digits makes find() succeed and rejects the
			// key with event 503. For example, "ab12" passes, while "ab/12" fails. The key is
			// later joined into a file path.
			String   rex = "[^a-zA-Z0-9]" ; 
			Pattern pattern =Pattern.compile(rex); 
			Matcher  match =pattern.matcher(reportKey); 
			if(match.find()) isCheckPass = false;
		}
		
		
		if(!isCheckPass){
			resValue.put("event", 503);
			setOutPutText(response, resData.toJSONString());
			return;
		}
			// The engine config is read from the servlet context. If none is there, a new one is
			// initialized, and it is shared with later requests only when isInstall() reports
			// success.
			config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
			
			if (config == null) {
				config = new EngineConfig();
				serviceConfigManager.initialize(config, request, propertyPath);
				if (config.isInstall()) {
					request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
				}
			}
		
		ReportSession reportSession = null;
		// The session's own report list is searched first unless the session sets
		// ClipReport-SessionList-Allow to false. The service config manager is tried when that
		// search yields nothing.
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if (isSessionList == null || isSessionList) {
			reportSession = findReportSession(request, reportKey);
		}

		if (reportSession == null) {
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}
		
		// A true result means only that the save job was queued; the reply then carries status
		// true and event 200.
		boolean status = responsePDF(request, response, config, reportKey, jsonData,userID, drmType);

		if (status) {
			resValue.put("status", true);
			resValue.put("event", 200);
			setOutPutText(response, resData.toJSONString());
		}
		else {
			resValue.put("status", false);
			resValue.put("event", 500);
			setOutPutText(response, resData.toJSONString());
		}

	}
	
	
	/**
	 * ReportSession정보를 SessionList에서 찾는다.
	 * 
	 * @param request HttpServletRequest
	 * @param reportKey 보고서 키
	 * @return 찾은 ReportSession
	 */
	private ReportSession findReportSession(HttpServletRequest request, String reportKey) {
		// Returns null when the session has no "clip_sList" attribute or it holds some other type.
		Object objList = request.getSession().getAttribute("clip_sList");

		if (objList == null) {
			return null;
		}

		if (objList instanceof ReportSessionList) {

			ReportSessionList list = (ReportSessionList) objList;
			return list.findReportSession(reportKey);
		}

		return null;
	}

	private boolean responsePDF(HttpServletRequest request, HttpServletResponse response, EngineConfig config, String reportKey, JSONObject jsonData, String userID, DRMType drmType) {
		boolean status = false;
		try {
			// Any exception while reading flags, building the folder or queuing the job turns into
			// false, and the caller replies with event 500.
			status =  responseLocalPDFReport(response, config, reportKey, jsonData,userID, drmType);
		} catch (Exception e) {
			status = false;
		}
		return status;
	}

	private boolean responseLocalPDFReport(HttpServletResponse response, EngineConfig config, String reportKey, JSONObject jsonData, String userID, DRMType drmType ) throws IOException {
		// "isTextImage" is cast straight to Boolean, while "isPDFPrintBarcodeAWT" is optional and
		// defaults to false.
		boolean isPDFPrintImage = (Boolean) jsonData.get("isTextImage");
		Object objIsPDFPrintBarcodeAWT = jsonData.get("isPDFPrintBarcodeAWT");
		boolean isPDFPrintBarcodeAWT = false;
		if(objIsPDFPrintBarcodeAWT!=null){
			isPDFPrintBarcodeAWT = (boolean)objIsPDFPrintBarcodeAWT;
		}
		
		// These keys are added to the same jsonData object the save job receives. isPDFPrintImage
		// is stored as the string "true" or "false", while the other three keys hold Boolean
		// values.
		jsonData.put("isPDFPrintImage", Boolean.toString(isPDFPrintImage));
		jsonData.put("isChromePrintFitToPage", false);
		jsonData.put("isPopupPrint", true);
		jsonData.put("isPDFPrintBarcodeAWT", isPDFPrintBarcodeAWT);
		

		String folder = "";

		
			// With temp storage, the last four characters of the key choose the storage folder.
			// For example, key "abc0123" asks getReportFolderPath for "0123", and the key is then
			// appended as a subfolder.
			if (config.getEngineBaseProperties().isTempStorage()) {
				folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
			}
			else {
				folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
			}

			// With eachReport the marker below lands inside the report folder as
			// ".../abc0123/fileEnd". Without it the name is appended directly, giving
			// ".../abc0123fileEnd".
			if (config.getEngineBaseProperties().isEachReport()) {
				folder += File.separator;
			}

			// An existing fileEnd marker is deleted before the new job is queued, so none is
			// present when the job starts.
			File fileEnd = new File(folder + "fileEnd");
			if (fileEnd.exists()) {
				fileEnd.delete();
			}
			SaveReportFileRunnable fileSave = new SaveReportFileRunnable(config, jsonData, folder, reportKey, userID, true, drmType);
			// The job runs on the shared SAVEReportToFile executor, and this method returns at
			// once without waiting for it.
			SAVEReportToFile.executor.execute(fileSave);
			return true;
		
	}

	/**
	 * IOException while writing is swallowed, so the caller cannot tell whether the reply reached
	 * the client. The body is JSON although the content type says text/html.
	 */
	private void setOutPutText(HttpServletResponse response, String outPutText) {
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		
		OutputStream outputStream = null;
		try {
			outputStream = response.getOutputStream();
			outputStream.write(outPutText.getBytes("UTF-8"));
			outputStream.flush();
			// Closing the stream ends the response, so it can be written only once. Each path in
			// doPostPDF calls this method exactly once.
			outputStream.close();
		} catch (IOException e) {
		}
	}
}
