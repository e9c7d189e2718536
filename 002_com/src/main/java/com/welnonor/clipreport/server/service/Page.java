/*
 * Serves report page requests over HTTP. Each entry point reads the "uid" key and rejects it
 * unless it is alphanumeric, then loads or lazily creates the shared EngineConfig kept in the
 * servlet context and checks that the engine generation is enabled. It then resolves a report
 * session and renders the page. Request parameters choose one of three outputs: accessibility
 * markup, an HTML5/SVG string, or image bytes streamed straight to the response. The Sync variants
 * and every ClipData request are gated by one static semaphore sized by initializeExecutor, so
 * that call must run first; a caller with no permit within 100 ms gets a busy reply.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.ReportFileUtil;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.clipreport.server.service.viewer.MageDocumentPage;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Page  
{
	/**
	 * Shared by every Page instance and stays null until initializeExecutor runs, so the
	 * semaphore-gated methods depend on that call coming first.
	 */
	private static Semaphore pageSync = null;
	/**
	 * Sets how many gated page requests may run at once. Calling it again replaces the semaphore,
	 * and permits held on the old one are released back to the old instance.
	 */
	public static void initializeExecutor(int nThreads) 
	{
		pageSync = new Semaphore(nThreads);
	}

	/**
	 * A request carrying ClipData goes to the MAGE document path; otherwise the semaphore-gated
	 * string path runs. A null result means responseImgPage already wrote and closed the response,
	 * so nothing more is written.
	 */
	public void doPostSync(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception 
	{
		
		// MAGE 결과값 처리.
		String clipData = request.getParameter("ClipData");
		if(clipData != null)
		{
			doPostDocJSonSync(request, response, propertyPath, userID);
		}
		else
		{
			String result = doPostToStringSync(request,response,propertyPath, userID);			
			if(result != null)
			{
				setOutPutText(response, result);
			}
		}
		
	}

	/**
	 * Same as the four-argument form, using the HTTP session id as the user id.
	 */
	public void doPostSync(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception 
	{
		
		// MAGE 결과값 처리.
		String clipData = request.getParameter("ClipData");
		if(clipData != null)
		{
			doPostDocJSonSync(request, response, propertyPath, request.getSession().getId());
		}
		else
		{
			String result = doPostToStringSync(request,response,propertyPath, request.getSession().getId());			
			if(result != null)
			{
				setOutPutText(response, result);
			}
		}
		
	}
	
	

	/**
	 * Unlike doPostSync, the non-ClipData branch runs without the semaphore, but a ClipData
	 * request is still gated through doPostDocJSonSync.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception 
	{
		
		// MAGE 결과값 처리.
		String clipData = request.getParameter("ClipData");
		if(clipData != null)
		{
			doPostDocJSonSync(request, response, propertyPath, userID);
		}
		else
		{
			String result = doPostToString(request,response,propertyPath, userID);			
			if(result != null)
			{
				setOutPutText(response, result);
			}
		}
		
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception 
	{
		
		// MAGE 결과값 처리.
		String clipData = request.getParameter("ClipData");
		if(clipData != null)
		{
			doPostDocJSonSync(request, response, propertyPath, request.getSession().getId());
		}
		else
		{
			String result = doPostToString(request,response,propertyPath, request.getSession().getId());			
			if(result != null)
			{
				setOutPutText(response, result);
			}
		}
	}	

	/**
	 * Delegates with the session id as the user id.
	 */
	public String doPostToString(HttpServletRequest request, HttpServletResponse response, String propertyPath) throws Exception 
	{
		return doPostToString(request, response, propertyPath, request.getSession().getId());
	}
	/**
	 * Runs without the semaphore: validate the key, get the config, check the engine flag, find
	 * the session, then render. Returns the reply text, or null when image bytes were streamed.
	 */
	public String doPostToString(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception 
	{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String reportKey = request.getParameter("uid");
		
		boolean isCheckPass = true;
		if(reportKey != null)
		{
			// Any character outside ASCII letters and digits fails the check, e.g. "ab12" passes
			// and "ab-12" fails. A null key skips the check and later ends in exceptionSession.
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
			// The key is replaced so the reply echoes a fixed message instead of the rejected
			// input.
			reportKey = "XSS Auditor blocked access";
			return exceptionPermissionReport(reportKey, response, 13);
		}
		
		String resultValue = null;

		// The config is cached in the servlet context and shared by all sessions. It is stored
		// there only once initialize reports an install, so an uninstalled config is rebuilt on
		// every request.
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
		
		// A version starting with "1" is checked against the Report4 flag and any other against
		// Report5, each with its own event code.
		if(ReportInfo.version.startsWith("1"))
		{
			if (config.isUseReport4() == false) 
			{
				ServiceLogger.getInstance().console("Not Allowd ReportEngine4.");
				return exceptionPermissionReport(reportKey, response, 11);
			}
		}
		else
		{
			if (config.isUseReport5() == false) 
			{
				ServiceLogger.getInstance().console("Not Allowd ReportEngine5.");
				return exceptionPermissionReport(reportKey, response, 14);
			}
		}		
		
		ReportSession reportSession = null;
		
		// The session-scoped list is consulted first unless the session attribute is explicitly
		// false; the manager's global lookup is the fallback.
		Boolean isSessionList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if(isSessionList == null || isSessionList == true)
		{
			reportSession = findReportSession(request, reportKey);			
		}
		if(reportSession == null)
		{
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}
		
		if (reportSession != null) 
		{
			resultValue = responsePage(request, response, reportKey, userID);
		} 
		else if (reportSession == null && !StringLib.isEmpty(reportKey)) 
		{
			// Without a session the page is still served if its "page" file exists on disk and is
			// readable.
			if(isReportFileCheck(config, reportKey) == true)
			{
				resultValue = responsePage(request, response, reportKey, userID);
			}
			else
			{
				resultValue = exceptionSession(reportKey, response);
			}

		} 
		else 
		{
			// Reached only when no session matched and the key is null or empty.
			resultValue = exceptionSession(reportKey, response);
		}
		
		return resultValue;
	}
	
	
	
	/**
	 * Same pipeline as doPostToString, but session lookup and rendering run while holding a
	 * semaphore permit. Any exception inside is printed and turned into the session error reply
	 * instead of being rethrown.
	 */
	public String doPostToStringSync(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception 
	{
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
			return exceptionPermissionReport(reportKey, response, 13);
		}
		
		
		String resultValue = null;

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

		if(ReportInfo.version.startsWith("1"))
		{
			if (config.isUseReport4() == false) 
			{
				ServiceLogger.getInstance().console("Not Allowd ReportEngine4.");
				return exceptionPermissionReport(reportKey, response, 11);
			}
		}
		else
		{
			if (config.isUseReport5() == false) 
			{
				ServiceLogger.getInstance().console("Not Allowd ReportEngine5.");
				return exceptionPermissionReport(reportKey, response, 14);
			}
		}				
		
		// Sync 
		
		boolean isTimeout = pageSync.tryAcquire(100, TimeUnit.MILLISECONDS);
		// tryAcquire waits up to 100 ms; despite its name, isTimeout is true when a permit was
		// obtained.
		if (isTimeout) 
		{
			try
			{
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
				if (reportSession != null) 
				{
					resultValue = responsePage(request, response, reportKey, userID);
				} 
				else if (reportSession == null && !StringLib.isEmpty(reportKey)) 
				{
					if(isReportFileCheck(config, reportKey) == true)
					{
						resultValue = responsePage(request, response, reportKey, userID);
					}
					else
					{
						resultValue = exceptionSession(reportKey, response);
					}
	
				} 
				else 
				{
					resultValue = exceptionSession(reportKey, response);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				resultValue = exceptionSession(reportKey, response);
			}
			finally 
			{
				// Releasing in finally returns the permit even when rendering throws, which keeps
				// the permit count stable.
				pageSync.release();
			}
		} 
		else 
		{
			// With no permit it sends a busy reply with status true and event 18, while the other
			// error replies carry status false.
			resultValue = exceptionSyncReport(reportKey, response, 18);
		}
		return resultValue;
	}
	
	/**
	 * Builds the report folder path and tests for a readable file named "page". With temp storage,
	 * the last four characters of the key choose the base folder, e.g. key "abc1234" uses "1234".
	 * With per-report storage a separator is added so the file sits inside the key's folder;
	 * otherwise "page" is appended straight to the key, giving ".../abc1234page".
	 */
	private boolean isReportFileCheck(EngineConfig config, String reportKey)
	{
		String folder = "";

		if (config.getEngineBaseProperties().isTempStorage())
		{
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}
		else
		{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		if (config.getEngineBaseProperties().isEachReport())
		{
			folder = folder + File.separator;
		}
		
		File tempFile = new File(folder + "page");
		if (tempFile.exists() && tempFile.canRead())
		{
			return true;
		}
		else
		{
					// The failure is logged under the report key before returning false.
					Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
					if (!tempFile.exists())
					{
						log.error("File Searching (Not Found Report File) >>> " + folder + "document");
					}
					else if (!tempFile.canRead())
					{
						log.error("File Searching (Not Reader Report File) >>> " + folder + "document");
					}
				
				log = null;
				return  false;
		}
	}

	/**
	 * Returns null when the attribute is missing or is not a ReportSessionList.
	 */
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
	 * Accessibility "true" (exact and case-sensitive) wins, then html5 "true", and otherwise an
	 * image is sent. The three image flags accept "true" in any case; any other value, or a
	 * missing one, leaves them false.
	 */
	private String responsePage(HttpServletRequest request, HttpServletResponse response, String reportKey, String userID)
			throws IOException 
	{
		// HTTP REQUEST 파라미터 처리.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		String pageNumber = request.getParameter("pageNumber");
		String html5 = request.getParameter("html5");
		String DPI = request.getParameter("DPI");
		String accessibility = request.getParameter("Accessibility");
		String useOriginImage = request.getParameter("UseOriginImage");
		String chartToImage = request.getParameter("isChartToImage");
		String necessaryCheck = request.getParameter("necessaryCheck");
		
		boolean isUseOriginImage = false;
		boolean isChartToImage = false;
		boolean isNecessaryCheck = false;
		
		if(useOriginImage != null && "true".equalsIgnoreCase(useOriginImage))
		{
			isUseOriginImage = true;
		}
		if(chartToImage != null && "true".equalsIgnoreCase(chartToImage))
		{
			isChartToImage = true;
		}
		if(necessaryCheck != null && "true".equalsIgnoreCase(necessaryCheck))
		{
			isNecessaryCheck = true;
		}
		
		if (accessibility != null && "true".equals(accessibility)) 
		{
			String requestURL = requestURLSettingValue(request);
			return responseAccessibilityPage(request, response, config, reportKey, pageNumber, DPI, isUseOriginImage, requestURL, userID);
		}
		else if ("true".equals(html5)) 
		{
			return responseSVGPage(response, config, reportKey, pageNumber, DPI, isUseOriginImage, isChartToImage, isNecessaryCheck, userID);
		}
		else
		{
			// The image path writes to the response itself, so null tells callers not to write any
			// text.
			responseImgPage(response, config, reportKey, pageNumber, DPI, userID);
			return null;
		}
	}

	private String requestURLSettingValue(HttpServletRequest request) throws UnsupportedEncodingException 
	{
		String serverPath = request.getParameter("AHname");
		if(serverPath != null)
		{
			serverPath = StringEscapeUtils.unescapeHtml(serverPath);
			serverPath = new String(Base64.decodeBase64(serverPath), "UTF-8");
			
			if(-1 == serverPath.indexOf("http:") && -1 == serverPath.indexOf("https:")){
				serverPath = request.getRequestURL().toString();
			}
		}
		else
		{
			serverPath = request.getRequestURL().toString();
		}
		
		if(-1 != serverPath.indexOf('?') ){
			serverPath += "&";
		}else{
			serverPath += "?";
		}
		return serverPath;
	}

	private String responseAccessibilityPage(HttpServletRequest request, HttpServletResponse response, EngineConfig config,
			String reportKey, String pageNumber, String DPI, boolean useOriginImage, String requestURL, String userID) throws IOException 
	{
			
		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();
		
		String result = "";

		// Only Local mode renders. In any other mode the result stays empty and the event 20 reply
		// is returned.
		if(engineMotionType == EngineMotionType.Local)
		{
			// An in-memory document template is used when present; otherwise ReportFileUtil reads
			// from storage.
			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);

			if (documentTemplete != null) 
			{
				result = ReportFileUtil.findReportAccessibilityFile(requestURL, config, reportKey, pageNumber, documentTemplete, useOriginImage, userID);
			} 
			else 
			{
				result = ReportFileUtil.findReportAccessibilityFile(requestURL, config, reportKey, pageNumber, useOriginImage, userID);
			}
		}

		// Both the literal string "null" and an empty string count as no page.
		if ("null".equals(result) || "".equals(result)) 
		{
			result = "({'uid':'" + reportKey + "','status':false,'event':" + 20 + "})" + "{clipreport_separator}";
		}

		return result;
	}

	private String responseSVGPage(HttpServletResponse response, EngineConfig config, String reportKey, String pageNumber, String DPI, boolean useOriginImage,
			boolean isChartToImage,	boolean isNecessaryCheck, String userID) throws IOException 
	{
		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();

		String result = "";
		// Uses the same Local-only, memory-first lookup as the accessibility path, also passing
		// DPI and the chart and necessary-check flags.
		if(engineMotionType == EngineMotionType.Local)
		{
			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);
			if (documentTemplete != null) 
			{
				result = ReportFileUtil.findReportFile(config, reportKey, pageNumber, DPI, documentTemplete, useOriginImage, isChartToImage, isNecessaryCheck, userID);
			} 
			else
			{
				result = ReportFileUtil.findReportFile(config, reportKey, pageNumber, DPI, useOriginImage, isChartToImage, isNecessaryCheck, userID);
			}
		}
		
		if ("null".equals(result) || "".equals(result)) 
		{
			result = "({'uid':'" + reportKey + "','status':false,'event':" + 20 + "})" + "{clipreport_separator}";
		}
		return result;
	}

	/**
	 * Streams page image bytes. Outside Local mode nothing is written and the stream is just
	 * closed, so the client gets an empty body.
	 */
	private void responseImgPage(HttpServletResponse response, EngineConfig config, String reportKey, String pageNumber, String DPI, String userID) 
			throws IOException 
	{
		
		response.setContentType("application/jpeg"); // 이미지 컨텐츠 타입 설정.
		
		EngineMotionType engineMotionType = ServiceConfigManager.getInstance().getEngineMotionType();

		ServletOutputStream outputStream = response.getOutputStream();
		
		if(engineMotionType == EngineMotionType.Local)
		{
			DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(reportKey);

			if (documentTemplete != null)
			{
				ReportFileUtil.findReportFile(config, reportKey, pageNumber, DPI, outputStream, documentTemplete, userID);
			}
			else
			{
				ReportFileUtil.findReportFile(config, reportKey, pageNumber, DPI, outputStream, userID);
			}
			
		}
		
		// Closing here commits the response, so no text may be written after this method.
		outputStream.close();
		
	}

	/**
	 * Hands ClipData requests to MageDocumentPage while holding a semaphore permit; exceptions are
	 * printed and rethrown after the permit is released. With no permit within 100 ms it writes a
	 * JSON reply with id 10 and a resValue of status true, event 18.
	 */
	public void doPostDocJSonSync(HttpServletRequest request, HttpServletResponse response, String propertyPath, String userID) throws Exception 
	{
		boolean isTimeout = pageSync.tryAcquire(100, TimeUnit.MILLISECONDS);
		
		if (isTimeout) 
		{
			try 
			{
				MageDocumentPage documentPage = new MageDocumentPage();
				documentPage.doPost(request, response, propertyPath, userID);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				throw e;
			} 
			finally 
			{
				pageSync.release();
			}	
		}
		else 
		{
			JSONObject resData = new JSONObject();
			resData.put("id", 10);
			JSONObject resValue = new JSONObject();
			// resValue is filled after it is put into resData; both refer to the same object, so
			// the later puts still appear in the output.
			resData.put("resValue", resValue);
			resValue.put("status", true);
			resValue.put("event", 18);
			setOutPutText(response, resData.toJSONString());
		}
	}	
	
	/**
	 * Always reports event 60; the response argument is not used.
	 */
	private String exceptionSession(String uid, HttpServletResponse response) throws IOException
	{
		return "({'uid':'" + uid + "','status':false,'event':" + 60 + "})" + "{clipreport_separator}";
	}
	
	private String exceptionPermissionReport(String uid, HttpServletResponse response, int errorCode) throws IOException
	{
		return "({'uid':'" + uid + "','status':false,'event':" + errorCode + "})" + "{clipreport_separator}";
	}
	private String exceptionSyncReport(String uid, HttpServletResponse response, int errorCode) throws IOException
	{
		return "({'uid':'" + uid + "','status':true,'event':" + errorCode + "})" + "{clipreport_separator}";
	}	
	/**
	 * Closes the stream after writing, so it can run only once per response and never after
	 * responseImgPage.
	 */
	public void setOutPutText(HttpServletResponse response, String outPutText) throws IOException
	{
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		OutputStream outputStream = response.getOutputStream();
		outputStream.write(outPutText.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}
	
}
