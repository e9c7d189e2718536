/*
 * Handles an e-form document update request. It checks that the "uid" parameter is alphanumeric
 * and gets the engine config from the servlet context. It then looks for the report first in the
 * HTTP session's list, then globally, and last by checking for the report's "page" file on disk.
 * When the report is found, it passes the "data" parameter to UpDateEFormData.update and writes
 * the result; otherwise it writes a status-false object with an event code. responsePage reads the
 * config from a request attribute that doPost sets, so it must run after that point.
 */
package com.welnonor.clipreport.server.service.eform;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.page.UpDateEFormData;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * e-documentUpdate
 * 
 *
 */
public class EFormUpdateDocument
{
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		// Resolves the default properties path from the request and delegates, so both entry
		// points share the same flow.
		doPost(request, response, propertyPath);
	}
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception
	{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		//get data===
		String reportKey = request.getParameter("uid");
		// A null uid skips the pattern test and passes; a non-null one fails if any character is
		// not an ASCII letter or digit, e.g. "ab12" passes and "ab-12" fails.
		boolean isCheckPass = true;
		if (reportKey != null)
		{
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if (match.find()) isCheckPass = false;
		}
		if (isCheckPass == false)
		{
			//XSS Attack
			reportKey = "XSS Auditor blocked access";
			// The reply carries this fixed text as its uid instead of the rejected value, with
			// event 0x0d.
			exceptionSession(reportKey, response, 0x0d);
			return;
		}
		//==load engine config===
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		// The context caches the config only once isInstall() is true, so until then a new config
		// is initialised from propertyPath on every request.
		if(config==null){
			config=new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);
			if(config.isInstall()) request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		// responsePage takes its config from this attribute, not from the servlet context.
		request.setAttribute("clipreport_engineConfig", config);
		ReportSession reportSession = null;
		
		Boolean isSessionList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");
		// Only an explicit false in this session attribute skips the per-session list; if it is
		// missing or true, that list is searched before the global lookup.
		if(isSessionList==null || isSessionList) reportSession = findReportSession(request, reportKey);
		
		if (reportSession == null)
		{
			//Getting reportSession by global
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}
		if (reportSession != null)
		{
			responsePage(request, response, reportKey);
		}
		else if (reportSession == null && StringLib.isEmpty(reportKey) == false)
		{
			// With no session anywhere, the update can still go ahead if the report's files are on
			// disk; otherwise event 60 is sent.
			if (isReportFileCheck(config, reportKey))
			{
				responsePage(request, response, reportKey);
			}
			else
			{
				exceptionSession(reportKey, response, 60);
			}
		} else {
			// Reached when no session exists and the key is null or empty, so the disk is never
			// checked.
			exceptionSession(reportKey, response, 60);
		}
	}
	/**
	 * Finds the report session in the HTTP session's report session list
	 * 
	 * @param request
	 * @param reportKey
	 * @return
	 */
	private ReportSession findReportSession(HttpServletRequest request, String reportKey)
	{
		// If the session holds no list, null is returned and doPost falls back to the global
		// lookup.
		Object objList = request.getSession().getAttribute("clip_sList");
		if (objList == null)
			return null;
		ReportSessionList list = (ReportSessionList) objList;
		return list.findReportSession(reportKey);
	}
	/**
	 * Pageresponse
	 * 
	 * @param request
	 * @param response
	 * @param reportKey
	 * @throws IOException
	 */
	private void responsePage(HttpServletRequest request, HttpServletResponse response, String reportKey) throws IOException
	{
		EngineConfig config = (EngineConfig) request.getAttribute("clipreport_engineConfig");
		String jsonData=request.getParameter("data");
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		String result = "";
		
		//##########update doc########## 
		
		result =UpDateEFormData.update(config, reportKey, jsonData);
		OutputStream outputStream = response.getOutputStream();
		// Only the literal string "null" from update counts as failure; it is answered with event
		// 301 and the uid.
		if(!"null".equals(result)) {
			outputStream.write(result.getBytes("UTF-8"));
		}
		else {
			outputStream.write(("({'uid':'"+reportKey+"','status':false,'event':"+301+"})").getBytes("UTF-8"));
		}
		outputStream.flush();
		// The stream is closed here, so nothing more can be written to this response.
		outputStream.close();
	}
	private boolean isReportFileCheck(EngineConfig config, String reportKey)
	{
		String reportFolder = "";
		if (config.getEngineBaseProperties().isTempStorage())
		{
			// With temporary storage, the last four characters of the key pick the base folder,
			// e.g. "abc12345" resolves to getReportFolderPath("2345") plus separator plus
			// "abc12345"; keys shorter than four fail at once.
			if (reportKey.length() < 4) return false;
			reportFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}
		else
		{
			reportFolder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		// Without isEachReport no separator is added, so "page" is joined straight onto the key,
		// e.g. ".../abc12345page".
		if (config.getEngineBaseProperties().isEachReport())
			reportFolder += File.separator;
		File tempFile = new File(reportFolder + "page");
		// Either form of the path existing counts as found; the empty branch falls through to
		// return true.
		if (tempFile.exists() || tempFile.getAbsoluteFile().exists())
		{
		}
		else
		{
			// The miss is logged under the report key before returning false.
			Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
			log.error("File Searching (Not Found Report File) >>> " + reportFolder + "document");
			log = null;
			return false;
		}
		return true;
	}
	
	/**
	 * Error message
	 * 
	 * @param uid
	 * @param response
	 * @param errorCode
	 * @throws IOException
	 */
	private void exceptionSession(String uid, HttpServletResponse response, int errorCode) throws IOException
	{
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		OutputStream outputStream = response.getOutputStream();
		// The body wraps the uid and code in parentheses, e.g. uid "k1" with code 60 gives
		// ({'uid':'k1','status':false,'event':60}).
		outputStream.write(("({'uid':'"+uid+"','status':false,'event':"+errorCode+"})").getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}
}
