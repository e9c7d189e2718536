/*
 * Answers page-count requests for a report key. doPostToString first calls
 * ClipReportLoadBalancing.doPost, then applies the same alphanumeric key check, lazy
 * servlet-context EngineConfig and session-first lookup as Page. It then asks ReportFileUtil for
 * the count, preferring an in-memory document template. Replies are "({...})" strings with a count
 * field and no separator suffix, and doPost writes them as UTF-8 text.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageCount 
{
	public PageCount()
	{
		
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception 
	{
		String resultValue = doPostToString(request, response, propertyPath);
		setOutPutText(response, resultValue);
	}
	
	public String doPostToString(HttpServletRequest request, HttpServletResponse response,String propertyPath) throws Exception 
	{
		// This call comes before key validation, so it runs for every request, including rejected
		// ones.
		ClipReportLoadBalancing.doPost(request, response);
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String reportKey = request.getParameter("uid");
		
		boolean isCheckPass = true;
		if(reportKey != null)
		{
			String rex = "[^a-zA-Z0-9]";
			java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(rex);
			java.util.regex.Matcher match = pattern.matcher(reportKey);		
			if (match.find()) 
			{
				isCheckPass = false;
			}
		}
		
		if(isCheckPass == false)
		{
			reportKey = "XSS Auditor blocked access";
			return exceptionSession(reportKey, response, 13);
		}
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		if(config == null)
		{
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);
			if(config.isInstall())
			{
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}
		
		ReportSession reportSession = null;
		
		Boolean isSessionList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if(isSessionList == null || isSessionList == true)
		{
			reportSession = findReportSession(request, reportKey);			
		}
		if(reportSession == null)
		{
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}
		
		
		// Unlike Page, a missing session does not block the count: any non-empty key is counted,
		// and the boolean tells ReportFileUtil whether a session was found.
		if (reportSession != null) 
		{
			return responsePageCount(request, response, reportKey, true);
		} 
		else if (reportSession == null && !StringLib.isEmpty(reportKey)) 
		{
			return responsePageCount(request, response, reportKey, false);
		} 
		else 
		{
			return exceptionSession(reportKey, response, 60);
		}
	}	
	
	private ReportSession findReportSession(HttpServletRequest request, String reportKey)
	{
		Object objList = request.getSession().getAttribute("clip_sList");
		if(objList == null)
		{
			return null;
		}
		if (objList instanceof ReportSessionList)
		{
			ReportSessionList list = (ReportSessionList)objList;
			return list.findReportSession(reportKey);
		}
		return null;
	}
	
	/**
	 * An empty or "null" result becomes a zero-count reply with event 20 that echoes the session
	 * flag, e.g. ({'uid':'abc','is_s':false,'count':0, 'status':false,'event':20}).
	 */
	protected String responsePageCount(HttpServletRequest request, HttpServletResponse response,  String reportkey, boolean isReportSession) throws IOException 
	{
		String result = responseLocalPageCount(request, reportkey, isReportSession);

		if ("null".equals(result) || "".equals(result)) 
		{
			result = "({'uid':'" + reportkey + "','is_s':" + isReportSession + ",'count':0, 'status':false" + ",'event':" + 20 + "})";
		}
		return result;
	}
	/**
	 * A missing config skips the memory lookup, and ReportFileUtil then receives a null config.
	 */
	private String responseLocalPageCount(HttpServletRequest request, String reportkey, boolean isReportSession )
	{
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		
		DocumentTemplete documentTemplete = null;
		
		if(config != null)
		{
			documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(reportkey);
		}
		
		String result = "";
		if(documentTemplete != null)
		{
			result = ReportFileUtil.findReportFileCount(isReportSession, config, reportkey, documentTemplete);
		}
		else
		{
			result = ReportFileUtil.findReportFileCount(isReportSession, config, reportkey); 				
		}
		
		return result;
	}

	
	
	/**
	 * Used both for a rejected key (13) and for a null or empty key with no session (60).
	 */
	private String exceptionSession(String uid, HttpServletResponse response, int errorCode) throws IOException
	{
		return "({'uid':'" + uid + "','count':0, 'status':false,'event':" + errorCode + "})";
	}
	
	private void setOutPutText(HttpServletResponse response, String outPutText) throws IOException
	{
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		OutputStream outputStream = response.getOutputStream();
		outputStream.write(outPutText.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}	
	
	/**
	 * Returns null and is not called from this class.
	 */
	private String responseRemotePageCount(String reportKey)
	{
		return null;
	}	
}
