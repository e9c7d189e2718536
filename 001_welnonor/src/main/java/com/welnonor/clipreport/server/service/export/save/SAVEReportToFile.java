/*
 * Takes a save-export or print request, checks that the report key names a direct child of the
 * configured report folder, parses the JSON export options and queues a SaveReportFileRunnable on
 * the shared static executor to write the output in the background. The HTTP reply is only a short
 * status text sent as soon as the job is queued, so it reports whether the options parsed, not
 * whether the file was written. Requests whose ClipType is "HTMLPrint" go to HTMLPrint instead.
 * initializeExecutor must have run before any export request, because both export paths call
 * executor.execute.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.viewer.HTMLPrint;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * Save report 컨트롤러 서블릿(파일로 전송하는 경우)
 *
 */
public class SAVEReportToFile {
	
	
	
	/**
	 * Shared by every instance and request; it stays null until initializeExecutor runs.
	 */
	public static Executor executor = null;
	
	/**
	 * Synchronized so that concurrent callers create at most one pool. A call while a live pool
	 * exists does nothing, so the pool size is fixed by the first call that succeeds. After the
	 * pool has been shut down, the next call replaces it.
	 */
	public static synchronized void initializeExecutor(int nThreads){
		
		if(executor != null && (!((ExecutorService)executor).isShutdown())){
			return;
		}
		
		// Threads are daemons, so queued or running export jobs do not keep the JVM alive at
		// shutdown.
		executor =  Executors.newFixedThreadPool(nThreads, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
			     Thread t = Executors.defaultThreadFactory().newThread(r);
			     t.setDaemon(true);
			     return t;
			}
		});
	}
	
	/**
	 * post 메소드 처리
	 * 
	 * @param request Request
	 * @param response Response
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) {
		
		// The HTTP session id is used as the userID.
		doPost(request, response, request.getSession().getId());
	}
	public void doPost(HttpServletRequest request, HttpServletResponse response, String userID) {
		
		final String ClipType = request.getParameter("ClipType");
		if (ClipType != null) {
			// HTMLPrint handles the whole response, and any exception it throws is only printed.
			if ("HTMLPrint".equals(ClipType)) {
				HTMLPrint					htmlPrint		= new HTMLPrint();
				try {
					htmlPrint.doPost(request, response, null, userID);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		}
		
		String reportKey = request.getParameter("uid");
		
		ServiceConfigManager	serviceConfigManager	= ServiceConfigManager.getInstance();
		ReportSession session = serviceConfigManager.findReportSession(reportKey);
		responseSAVEReport(request, response, session, userID);
	}
	
	
	private void responseSAVEReport(HttpServletRequest request, HttpServletResponse response,
			ReportSession session ,String userID) {
		
		// Any value of "print", even an empty one, selects the print path. Only a missing
		// parameter selects a plain save.
		if (request.getParameter("print") == null) {
			this.responseLocalSAVEReport(request, response, session, userID);
		} else {
			this.responseLocalPrintReport(request, response, session, userID);
		}
	}
	
	
	/*********** pdf 출력(출력명령) **************/
	private void responseLocalPrintReport(HttpServletRequest request, HttpServletResponse response,
			ReportSession session,String userID) {
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		String uid = request.getParameter("uid");
		String option = request.getParameter("optionValue");
		String isPDFPrintImage = request.getParameter("isPDFPrintImage");
		
		String strIsChromePrintFitToPage = request.getParameter("isChromePrintFitToPage");
		boolean isChromePrintFitToPage = strIsChromePrintFitToPage != null? strIsChromePrintFitToPage.equalsIgnoreCase("true"):false;
		
		// This is tested on the raw option text before it is unescaped, so the flag comes from a
		// substring match and not from a parsed JSON field.
		boolean isDrawDashedLineDirectly = -1 != option.indexOf("drawDashedLineDirectly");
		
		String strIsPDFPrintBarcodeAWT = request.getParameter("isPDFPrintBarcodeAWT");
		boolean isPDFPrintBarcodeAWT = strIsPDFPrintBarcodeAWT != null? strIsPDFPrintBarcodeAWT.equalsIgnoreCase("true"):false;
		
		option = StringEscapeUtils.unescapeHtml(option);
		
		boolean printStatus = true;
		
		JSONObject jsonData = null;
		JSONParser parser = new JSONParser();
		
		try {
			// This catches quotes that were escaped twice. For example, "&amp;quot;" becomes
			// "&quot;" after unescapeHtml, and then becomes a real quote here.
			option = option.replaceAll("&quot;", "\"");
			jsonData = (JSONObject)parser.parse(option);
		} catch (ParseException e) {
			Log log = config.getLogManager().getLog(uid);
			if(log != null) {
				log.error("PDF download param value :: "+option);
				log.error("PDF download param error message ", e);
			}
			printStatus = false;
		}
		
		String reportKey = uid;

		// The key is checked before any path is built from it.
		if(!isReportKeyInFolder(config, reportKey)) {
			setOutPutText(response,"({'status':false})");
			return;
		}

		String reportPath = "";

		if(config.getEngineBaseProperties().isTempStorage()){
			// With temp storage, the last four characters of the key choose the storage folder;
			// for example, key "rep1234" passes "1234". The key must therefore be at least four
			// characters long.
			reportPath += config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}else{
			reportPath += config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey ;
		}
		
		// Without the separator, files are named by prefix, as in ".../rep1234fileEnd". With it,
		// they sit inside a folder, as in ".../rep1234/fileEnd".
		if(config.getEngineBaseProperties().isEachReport())
			reportPath += File.separator;
		
		File fileEnd = new File(reportPath + "fileEnd");
		// The file is deleted only when the built path is absolute. A relative report folder
		// leaves any existing fileEnd in place.
		if(fileEnd.isAbsolute())
			fileEnd.delete();
		if(printStatus){
			// isPDFPrintImage is stored as the raw parameter string and may be null. The other
			// three are stored as booleans.
			jsonData.put("isPDFPrintImage", isPDFPrintImage);
			jsonData.put("isChromePrintFitToPage", isChromePrintFitToPage);
			jsonData.put("drawDashedLineDirectly", isDrawDashedLineDirectly);
			jsonData.put("isPDFPrintBarcodeAWT", isPDFPrintBarcodeAWT);
			
			// The last argument, true, marks this job as a print job. The save path passes false.
			SaveReportFileRunnable fileSave = new SaveReportFileRunnable(config, jsonData, reportPath, uid, userID, true);
			executor.execute(fileSave);
		}
		// The reply goes out while the job may still be running.
		setOutPutText(response,"({'status':"+ printStatus +"})");
		return;
		
	}
	
	/***** 로컬 저장 *****/
	private void responseLocalSAVEReport(HttpServletRequest request, HttpServletResponse response,
			ReportSession session,String userID) {
		
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		String reportKey = request.getParameter("uid");
		boolean is_ie = request.getParameter("is_ie") != null ? request.getParameter("is_ie").equalsIgnoreCase("true"):false;
		String option = request.getParameter("optionValue");
		
		option = StringEscapeUtils.unescapeHtml(option);
		
		String path = request.getParameter("path");
		
		if(!isReportKeyInFolder(config, reportKey)) {
			setOutPutText(response,"({'status':false})");
			return;
		}
		
		String reportPath = "";
		
		if(config.getEngineBaseProperties().isTempStorage()){
			reportPath += config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}else{
			reportPath += config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey ;
		}

		if(config.getEngineBaseProperties().isEachReport())
			reportPath += File.separator;

		File fileEnd = new File(reportPath + "fileEnd");
		if(fileEnd.isAbsolute())
			fileEnd.delete();
		
		boolean isStatus = true;
		
		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try {
			option = option.replaceAll("&quot;", "\"");
			jsonData = (JSONObject)parser.parse(option);
			// The parsed is_ie flag travels to the runnable inside the option object.
			jsonData.put("is_ie", is_ie);
		} catch (ParseException e) {
			// On a parse error the output goes to stdout and not to the report log. The reply is
			// status false.
			System.out.println("[CLIP report Save Export Param Error]:"+option);
			isStatus = false;
			e.printStackTrace();
		}
		if(isStatus) {
			SaveReportFileRunnable fileSave = new SaveReportFileRunnable(config, jsonData, reportPath, reportKey, userID, false);
			executor.execute(fileSave);
		}
		
		setOutPutText(response,"({'status':"+ isStatus +"})");
		return;
	}
	
	/**
	 * The check resolves the key against the report folder and accepts it only when the canonical
	 * result is a direct child. With base "/data/r", key "abc" gives "/data/r/abc", which is
	 * accepted. Key "../x" gives "/data/x" and key "a/b" gives "/data/r/a/b", and both are
	 * rejected. An IOException also counts as rejection.
	 */
	private static boolean isReportKeyInFolder(EngineConfig config, String reportKey) {
		String folder;
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath();
		}
		try {
			// A null folder becomes "", which resolves to the canonical working directory.
			File base = new File(folder == null ? "" : folder).getCanonicalFile();
			File target = new File(base, reportKey).getCanonicalFile();
			return base.equals(target.getParentFile());
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * The text is written as UTF-8 and the stream is closed. IOExceptions are silently ignored, so
	 * the caller cannot learn that the write failed.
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
