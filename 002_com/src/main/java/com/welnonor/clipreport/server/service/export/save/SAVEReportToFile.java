/*
 * Queues a report save or print export in the background and answers at once with a status text
 * such as ({'status':true}). A request is either passed whole to HTMLPrint or checked, mapped to a
 * per-report working folder, stripped of any old "fileEnd" marker and handed to a
 * SaveReportFileRunnable on the shared static executor. The status only says whether the job was
 * queued, not whether it finished; SAVEReportToFileCheck later tests the same folder for the
 * marker. initializeExecutor must run before any doPost, because execute is called on the static
 * field with no null check.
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
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SAVEReportToFile {
	
	/**
	 * Shared by every instance and request; stays null until initializeExecutor is called.
	 */
	public static Executor  executor = null;

	/**
	 * Each call builds a new fixed pool and replaces the field; the threads are daemons, so queued
	 * saves do not keep the JVM alive at shutdown.
	 */
	public static void initializeExecutor(int nThreads) {
		executor = Executors.newFixedThreadPool(nThreads, new ThreadFactory() {
	        @Override
	        public Thread newThread(Runnable r) {
	            Thread t = Executors.defaultThreadFactory().newThread(r);
	            t.setDaemon(true);
	            return t;
	        }
	    });
	}
	
	/**
	 * The HTTP session id serves as the user id for the background job.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
	{
		String userID = request.getSession().getId();
		doPost(request, response, userID);
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response, String userID)
	{
		// With ClipType HTMLPrint the whole request goes to HTMLPrint; its exceptions are printed
		// and swallowed, and this class writes nothing more.
		String ClipType = request.getParameter("ClipType"); 
		if(ClipType!=null && "HTMLPrint".equals(ClipType)){
			HTMLPrint htmlPrint = new HTMLPrint();
			try {
				htmlPrint.doPost(request,response,null, userID);
			} catch(Exception e) {
				e.printStackTrace();
			}
			return;
		}
		
		String reportKey = request.getParameter("uid");
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		responseSAVEReport(request,response,reportSession, userID);
	}
	
	private void responseSAVEReport(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession, String userID){
		// Any "print" parameter, even an empty one, selects the print path.
		String print = request.getParameter("print");
		if(print == null){
			responseLocalSAVEReport(request,response,reportSession,userID);
		}else{
			responseLocalPrintReport(request, response,reportSession, userID);
		}
	}
	
	private void responseLocalPrintReport(HttpServletRequest request,HttpServletResponse response,ReportSession reportSession, String userID){
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		String uid = request.getParameter("uid");
		String option_json = request.getParameter("optionValue");
		String isPDFPrintImage = request.getParameter("isPDFPrintImage");
		String strIsChromePrintFitToPage = request.getParameter("isChromePrintFitToPage");
		boolean isChromePrintFitToPage = strIsChromePrintFitToPage!=null?strIsChromePrintFitToPage.equalsIgnoreCase("true"):false;
		// This is true whenever the key name appears anywhere in the raw option text, whatever its
		// value; optionValue must be present because indexOf runs before any check.
		boolean isDrawDashedLineDirectly = (-1==option_json.indexOf("drawDashedLineDirectly"))?false:true;
		
		String strIsPDFPrintBarcodeAWT = request.getParameter("isPDFPrintBarcodeAWT");
		boolean isPDFPrintBarcodeAWT = strIsPDFPrintBarcodeAWT!=null?strIsPDFPrintBarcodeAWT.equalsIgnoreCase("true"):false;
		
		boolean isPrintStatus = true;
		JSONObject jsonData=null;
		JSONParser parser = new JSONParser();
		try {
			// Entity-encoded quotes are restored before parsing, e.g. {&quot;a&quot;:1} becomes
			// {"a":1}.
			option_json = option_json.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(option_json);
		} catch (ParseException e) {
			Log log = config.getLogManager().getLog(uid);
			if(null != log){
				log.error("PDF download param value :: " + option_json);
				log.error("PDF download param error message ",e);
			}
			// A parse failure does not return here; the key is still checked and the marker
			// deleted, and the reply is status false with nothing queued.
			isPrintStatus = false;
		}
		
		String reportKey = uid;
		
		// Only a bare name may form the folder, so a uid such as "../x" or "a/b" is refused.
		if(!isFolderName(reportKey)) {
			setOutPutText(response,"({'status':" + false + "})");
			return;
		}
		
		String folder = "";
		
		if(config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage the last four characters of the key pick the base folder, e.g. key
			// "ab12cd34" uses "cd34", so the key must be at least four characters long.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey; 
		}
		
		// Without this separator the marker name is joined straight onto the key, e.g.
		// ".../ab12cd34fileEnd", a sibling file rather than a file inside the folder.
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		
		// The old marker is removed before queuing so a check does not report the previous run as
		// done; the delete happens only when the path is absolute.
		File fileEnd = new File(folder + "fileEnd");
		if(fileEnd.isAbsolute()) {
			fileEnd.delete();
		}
		
		if(isPrintStatus) {
			// isPDFPrintImage is stored as the raw string, which may be null, while the other
			// three flags are booleans.
			jsonData.put("isPDFPrintImage", isPDFPrintImage);
			jsonData.put("isChromePrintFitToPage", isChromePrintFitToPage);
			jsonData.put("drawDashedLineDirectly", isDrawDashedLineDirectly);
			jsonData.put("isPDFPrintBarcodeAWT", isPDFPrintBarcodeAWT);
			
			// The last argument true marks print mode; the save path passes false.
			SaveReportFileRunnable fileSave = new SaveReportFileRunnable(config, jsonData, folder, uid, userID, true);
			executor.execute(fileSave);
		}
		setOutPutText(response,"({'status':" + isPrintStatus + "})");
	}
	
	private void responseLocalSAVEReport(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession, String userID) {
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		String reportKey = request.getParameter("uid");
		
		boolean is_ie  = request.getParameter("is_ie") != null ? request.getParameter("is_ie").equalsIgnoreCase("true") : false; 
		
		String option_json = request.getParameter("optionValue");
		
		option_json = StringEscapeUtils.unescapeHtml(option_json);
		String path = request.getParameter("path");
		
		// Unlike the print path, the key is checked and the marker deleted before the options are
		// parsed.
		if(!isFolderName(reportKey)) {
			setOutPutText(response,"({'status':" + false + "})");
			return;
		}
		
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey; 
		}
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}

        File fileEnd = new File(folder + "fileEnd");
        if(fileEnd.isAbsolute()) {
        	fileEnd.delete();
        }
		
		boolean isStatus = true;
		
			JSONParser parser = new JSONParser();
			JSONObject jsonData = null;
			try {
				option_json = option_json.replaceAll("&quot;", "\"");
				jsonData = (JSONObject) parser.parse(option_json);
				jsonData.put("is_ie", is_ie);
			} catch (ParseException e) {
				// Parse errors here go to standard output, not to the engine log.
				System.out.println("[CLIP report Save Export Param Error]:" + option_json);
				isStatus = false;
				e.printStackTrace();
			}
			
			if(isStatus) {
				SaveReportFileRunnable fileSave = new SaveReportFileRunnable(config, jsonData, folder, reportKey, userID, false);
				executor.execute(fileSave);
			}
		
		setOutPutText(response,"({'status':" + isStatus + "})");
	}
	
	/**
	 * A name passes only if File.getName returns it unchanged, e.g. "a/b" gives "b" and fails.
	 */
	private static boolean isFolderName(String name) {
		return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
				&& name.equals(new File(name).getName());
	}
	
	/**
	 * The stream is closed after writing; an IOException is ignored, so the client may get an
	 * empty or partial reply.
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
		} catch (IOException e) {}
	}

}
