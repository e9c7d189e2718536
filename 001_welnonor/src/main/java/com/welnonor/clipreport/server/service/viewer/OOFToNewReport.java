package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.properties.EngineBasePropertiesChecker;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.awt.FontFormatException;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * OOF To New Report<br>
 * OOF 데이터를 기반으로 새로운 보고서를 신규 로딩 하는 기능
 * 
 */
public class OOFToNewReport {
	public String doPost(HttpServletRequest request, String propertyPath) throws Exception {
		return doPost(request, propertyPath, request.getSession().getId());
	}
	
	/**
	 * 서비스를 수행하기 위해 필요한 초기화 및, 서비스를 수행한다.<br>
	 * 보고서 생성결과 리턴받는 문자열 정보는 버전, 보고서 키 등의 정보를 가지고 있다.
	 * 
	 * @param request HttpServletRequest
	 * @param propertyPath clipreport.properties파일의 위치경로
	 * @param UserID 사용자ID
	 * @return 응답 JSON 문자열
	 * @throws Exception
	 */
	public String doPost(HttpServletRequest request, String propertyPath,String UserID) throws Exception {
		return doPost(request, propertyPath, UserID, "");
	}
	
	/**
	 * 서비스를 수행하기 위해 필요한 초기화 및, 서비스를 수행한다.<br>
	 * 멀티 서버 구성환경에서 서버를 구분할 수 있는 이름을 명시하여 Session을 생성한다.<br>
	 * 보고서 생성결과 리턴받는 문자열 정보는 버전, 보고서 키 등의 정보를 가지고 있다.
	 * 
	 * @param request HttpServletRequest
	 * @param propertyPath clipreport.properties파일의 위치경로
	 * @param UserID 사용자ID
	 * @param userKey 멀티 서버 구성환경에서 서버를 구분할 수 있는 이름
	 * @return 응답 JSON 문자열
	 * @throws Exception
	 */
	public String doPost(HttpServletRequest request, String propertyPath,String UserID, String userKey) throws Exception {
		
		
		ReportSession reportSession = null;
		try {
			reportSession = addReportSession(request, propertyPath, userKey, "");
		} catch (FontFormatException e) {
			e.printStackTrace();
			throw e;
		}

		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if (isSessionList == null || isSessionList) {
			addReportSessionList(request, reportSession);
		}
		
		return responseNewReport(request, reportSession,UserID);
	}
	
	/**
	 * 보고서를 새로 생성하기 위한 response 문자열을 생성한다.<br>
	 * 생성된 문자열은 JSON 표준 형식에 맞게 작성되어 있다.
	 * 
	 * @throws IOException
	 */
	@SuppressWarnings({ "unchecked" })
	protected String responseNewReport(HttpServletRequest request, ReportSession reportSession, String userID) throws IOException {
		EngineConfig config = null;
		config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		String clipData = request.getParameter("ClipData");

		JSONObject resData = new JSONObject();
		resData.put("id", 1);

		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);

		resValue.put("status", true);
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
			resValue.put("status", false);
			resValue.put("event", 70);
			return resData.toJSONString();
		}

		String oof = (String) jsonData.get("oof");
		if (oof != null) {
			oof = StringEscapeUtils.unescapeHtml(oof);
			oof = new String(Base64.decodeBase64(oof), "UTF-8");
		}

		String uidString = reportSession.getKey();
		String ip = request.getRemoteAddr();

		JSONObject versionInfo = new JSONObject();
		versionInfo.put("build", ReportInfo.version);
		versionInfo.put("day", ReportInfo.buildDay);
		resValue.put("version", versionInfo);

		InstallStatus installStatus = reportSession.getInstallStatus();
		short errorCheck = installStatus.getValue();
		if (installStatus == InstallStatus.OK) {

			if (ReportInfo.version.startsWith("1")) {
				if (!config.isUseReport4()) {
					resValue.put("status", false);
					resValue.put("event", 11);
					return resData.toJSONString();
				}
			} else {
				if (!config.isUseReport5()) {
					resValue.put("status", false);
					resValue.put("event", 14);
					return resData.toJSONString();
				}
			}

			ReportFileUtil.OOFToNewReportFile(config, oof, uidString, ip, userID, resValue);

		} else {
			resValue.put("status", false);
			resValue.put("event", errorCheck);
		}
		resValue.put("reportkey", uidString);
		return resData.toJSONString();
	}



	private void addReportSessionList(HttpServletRequest request, ReportSession reportSession) {
		try {
			Object objList = request.getSession().getAttribute("clip_sList");

			if (objList == null || !(objList instanceof ReportSessionList)) {
				ReportSessionList sessionList = new ReportSessionList();
				sessionList.addReportSession(reportSession);
				request.getSession().setAttribute("clip_sList", sessionList);
			} else if (objList instanceof ReportSessionList) {
				ReportSessionList sessionList = (ReportSessionList) objList;
				sessionList.addReportSession(reportSession);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ReportSession addReportSession(HttpServletRequest request, String propertyPath, String userKey, String storageName) throws Exception {
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		EngineConfig config = null;

			config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		ReportSession reportSession = serviceConfigManager.addReportSession(request.getRemoteAddr(), request.getRequestURL().toString(), request.getSession().getId(), EngineMotionType.Local, propertyPath,
				userKey, storageName);

		if (reportSession.getInstallStatus().getValue() >= (short) 1000) {
			return reportSession;
		}

		if (config == null) {
			config = new EngineConfig();
		}

		if (EngineBasePropertiesChecker.isEmptyPathProperties(config.getEngineBaseProperties())) {
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (config.isInstall()) {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
			reportSession.setInstallStatus(installStatus);

			if (config.getEngineBaseProperties().isTempStorage()) {
				reportSession.appendReportKey(config.getTempStroageManager().getCurrentName());
			}
		}

		return reportSession;
	}
	
	/**
	 * doPost()에서 생성된 문자열을 response의 출력 스트림으로 출력한다.<br>
	 * 
	 * @param response HttpServletResponse
	 * @param outPutText doPost()에서 생성된 리턴 문자열
	 * @throws IOException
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
