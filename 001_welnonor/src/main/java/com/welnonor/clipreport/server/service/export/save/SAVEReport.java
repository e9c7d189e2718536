/*
 * Handles a report "save" request by finding the report session from the "uid" parameter and, when
 * the engine runs locally, exporting the report to a file whose format is chosen by the numeric
 * "exportType" in the JSON "optionValue" parameter. Both local paths build the same per-report
 * folder from the engine configuration, parse the HTML-escaped options, and send them with an
 * output stream to a format-specific SaveExportTo* class. The streaming path writes to a temporary
 * "exportsave" file, copies it to the servlet response and then deletes it. The local-save path
 * writes "report.<ext>" into the folder and records the key, path and extension in an ExportInfo
 * for the caller. In both paths, FileDownLoadCheck.reportFileChecked is called with false before
 * exporting and with true once the work has ended or failed.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.export.FileDownLoadCheck;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * <p>
 * Title: SAVEReport
 * </p>
 *
 */
public class SAVEReport {
	
	/**
	 * Passes the HTTP session ID as the userID, so exports made without an explicit user are tied
	 * to the current session.
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse resp) {
		 doPost(req, resp, req.getSession().getId());
	}
    
    /**
     * Looks up the session for the "uid" key and hands over to responseSAVEReport, which picks
     * local or remote handling; nothing is returned because the result goes straight into the
     * response.
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp, String userID) {
        
    	String reportKey = req.getParameter("uid");
    	
    	//로컬의 경우 실제 파일을 생성한다.(리모트의 경우 생략.)
        ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
        ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
        responseSAVEReport(req, resp, reportSession, userID);        
    }
    
    /**
     * Same as the three-argument form, with the HTTP session ID used as the userID.
     */
    public ExportInfo doPostToLocalSaveFile(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    	return doPostToLocalSaveFile(req,resp, req.getSession().getId());
    }
    
    /**
     * Returns the ExportInfo that localSAVEReport fills in, which holds the report key, export
     * file path and extension. An invalid key or unparsable option JSON makes this method throw
     * IOException instead of returning.
     */
    public ExportInfo doPostToLocalSaveFile(HttpServletRequest req, HttpServletResponse resp, String userID) throws IOException {

        String reportKey = req.getParameter("uid");
        ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
        ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
        ExportInfo exportInfo = new ExportInfo();
        
        localSAVEReport(req, resp, reportSession, exportInfo, userID);
        return exportInfo;
    }
    
    private void responseSAVEReport(HttpServletRequest req, HttpServletResponse resp, ReportSession reportSession, String userID) {


    	// Any value other than EngineMotionType.Local, including null, goes to the remote handler.
    	EngineMotionType engineConfigType = ServiceConfigManager.getInstance().getEngineMotionType();

        if (engineConfigType == EngineMotionType.Local) {
        	responseLocalSAVEReport(req, resp, reportSession, userID);
        } else {
        	responseRemoteSAVEReport(req, resp, reportSession);
        }
    }

    private void responseLocalSAVEReport(HttpServletRequest req, HttpServletResponse resp, ReportSession reportSession, String userID) {
        	
    	// The engine configuration comes from the servlet context attribute
    	// "clipreport_engineConfig" and supplies folder paths, feature flags and the log manager
    	// used below.
    	EngineConfig config = (EngineConfig)req.getSession().getServletContext().getAttribute("clipreport_engineConfig");
    	
        String reportKey = req.getParameter("uid");
        // The key is joined into a filesystem path below, so a key that is not a single path
        // segment ends the request here, before anything is written to the response.
        if (!isSinglePathSegment(reportKey)) {
        	return;
        }
        boolean is_ie = false;
        
        if(req.getParameter("is_ie") != null){
        	// Matching ignores case, so "TRUE" and "True" both give true; any other value, or no
        	// parameter, leaves it false.
        	is_ie = req.getParameter("is_ie").equalsIgnoreCase("true")? true : false;
        }
        
        String option_json = req.getParameter("optionValue");
        option_json = StringEscapeUtils.unescapeHtml(option_json);
        req.getParameter("path");
        
        // The content type is set before the export runs, because once body bytes are written the
        // headers can no longer change.
        resp.setContentType("application/octet-stream");
        String folder = "";
        if(config.getEngineBaseProperties().isTempStorage()){
        	// With temp storage, the last four characters of the key pick the base folder. For
        	// example, the key "abc12345" passes "2345" to getReportFolderPath, and the report
        	// folder becomes that path plus a separator plus "abc12345".
        	folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey ;
        }else{
        	folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey ;
        }
        
        // The trailing separator makes folder + "exportsave" a file inside the report folder.
        // Without it, the name is appended to the folder name itself, giving something like
        // ".../abc12345exportsave".
        if (config.getEngineBaseProperties().isEachReport()) {
        	folder += File.separator;
        }
        
        JSONParser parser = new JSONParser();
        JSONObject jsonData = null;

        try {
            // Runs after unescapeHtml so a doubly escaped quote still parses: "&amp;quot;" becomes
            // "&quot;" in the first pass and '"' here.
            option_json = option_json.replaceAll("&quot;", "\"");
            jsonData = (JSONObject) parser.parse(option_json);
            // Exporters read the browser flag from the same options object, so it is added to the
            // parsed JSON rather than passed separately.
            jsonData.put("is_ie", is_ie);
        } catch (ParseException e) {
            System.out.println("[CLIP report Save Export Param Error]:"+option_json);
            FileDownLoadCheck.reportFileChecked(config, reportKey, true);
            e.printStackTrace();
        }
        
        // Marks the report as not yet checked while the export runs; the final call at the end of
        // this method marks it checked again.
        FileDownLoadCheck.reportFileChecked(config, reportKey, false);

        // 99 matches no case in the switch below, so when the options could not be parsed no
        // exporter runs and an empty temporary file is streamed.
        long exportType = 99;
        
        if(jsonData != null){
        	// The JSON parser returns integer numbers as Long, so the value is cast to Long and
        	// then narrowed to int for the switch.
        	exportType = (Long)jsonData.get("exportType");
        }
         
        
        if(config.getEngineBaseProperties().isLogWrite()) {
	        Log log = config.getLogManager().getLog(reportKey);
	        if(log != null){
	        	log.info("Start outputting(Save)");
	        }
        }
        
        FileOutputStream outputStream = null;
        FileInputStream inStream = null;
        OutputStream servletOutStream = null;
        // Every format is first written to this one temporary file in the report folder, then
        // copied to the response.
        File localSave = new File(folder + "exportsave");
        
        try{
        	
        	outputStream = new FileOutputStream(localSave);
        	
        	// Types 1 and 7 both use the Excel exporter, 4 and 9 both use the RTF exporter, and 17
        	// and 19 both use PPTX. ExportInfo is null here because the result goes to the
        	// response, not to a saved-file record.
        	switch ((int) exportType) {
	           case 7:
	           case 1:
	        	   SaveExportToExcel.responseLocalEXCELReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
	           case 2:
	        	   SaveExportToPDF.responseLocalPDFReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
	           case 3:
	        	   SaveExportToHWP.responseLocalHWPReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
	           case 4:
	        	   SaveExportToRTF.responseLocalRTFReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
	           case 5:
	        	   SaveExportToPPT.responseLocalPPTReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
	           case 6:
	        	   SaveExportToHTML.responseLocalHTMLReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
	           case 8:
	        	   SaveExportToHTML5.responseLocalHTML5Report(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
	           case 9:
	        	   SaveExportToRTF.responseLocalRTFReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
	           case 10:
	        	   SaveExportToExcelX.responseLocalEXCELReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
	           case 11:
	        	   SaveExportToJPG.responseLocalJPGReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
	           case 12:
	        	   SaveExportToTXT.responseLocalTXTReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
		       break;
	           case 13:
	        	   SaveExportToTIF.responseLocalTIFReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
	           case 14:
	        	   SaveExportToMultiTIF.responseLocalTIFReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
				break;
	           case 15:
	        	   SaveExportToExcelData.responseLocalExcelDataReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
				break;
	           case 16:
	        	   SaveExportToDOCX.responseLocalDOCXReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
				break;
	           case 18:
	        	   SaveExportToBRF.responseLocalBRFReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
		       break;   
	           case 17:
	           case 19:
	        	   SaveExportToPPTX.responseLocalPPTXReport(resp, jsonData, folder, reportKey, config, outputStream, null, userID);
	        	break;
        	}
        	
        	// Closing before reading back makes sure every byte is on disk, so the file length and
        	// the copied content are complete. Setting the variable to null stops the finally
        	// block from closing it a second time.
        	outputStream.close();
        	outputStream = null;

            // The header uses the file size, which is correct only because the output stream was
            // already closed above.
            if(config.getEngineBaseProperties().isUseFileDownLoadContentLength()){
            	resp.setHeader("Content-Length", String.valueOf(localSave.length()));
            }
            inStream = new FileInputStream(localSave);
            
            servletOutStream = resp.getOutputStream();
            // Copies the file to the response in 4096-byte chunks until read returns -1 at end of
            // file.
            byte[] buffer = new byte[4096];
            
            int bytesRead = -1;
             
            while ((bytesRead = inStream.read(buffer)) != -1) {
                servletOutStream.write(buffer, 0, bytesRead);
            }
            
            inStream.close();
            servletOutStream.close();
            inStream = null;
            servletOutStream = null;
        	
        }catch(Exception e){
        	if(config.getEngineBaseProperties().isLogWrite()) {
		        Log log = config.getLogManager().getLog(reportKey);
		        if(log != null){
		        	log.error("file download error!!", e);
		        }
        	} else {
        		e.printStackTrace();
        	}
        	// A 500 error can be sent only while the response is uncommitted; once body bytes have
        	// reached the client, the status can no longer change.
        	if(!resp.isCommitted()){
        		try{resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);}catch(IOException ei){}
        	}
        } finally{
        	
        	// Streams still open here were left open by a failure partway through, and each is
        	// closed on its own so one close error does not skip the others.
        	if(outputStream != null){
        		try{outputStream.close();}catch(IOException ei){}
        	}
        	
        	if(inStream != null){
        		try{inStream.close();}catch(IOException ei){}
        	}
        	
        	if(servletOutStream != null){
        		try{servletOutStream.close();}catch(IOException ei){}
        	}
        	
        	// The temporary file is deleted only when the configured folder gives an absolute
        	// path; with a relative path the file stays on disk.
        	if(localSave.isAbsolute()){
        		localSave.delete();
        	}
        }
        
        // Reached after both success and a caught failure, so the report is always marked checked
        // once handling ends.
        FileDownLoadCheck.reportFileChecked(config, reportKey, true);
    }
    
    
    /**
     * Handles the non-local engine mode, which the dispatcher sends here with the report session.
     */
    private void responseRemoteSAVEReport(HttpServletRequest req, HttpServletResponse resp, ReportSession reportSession) {
    }

    /**
     * Accepts a name only if it is non-null and non-empty, is not "." or "..", and has no '/',
     * '\\' or NUL character. For example, "abc12345" passes, while "../x" and "a\\b" fail.
     */
    private static boolean isSinglePathSegment(String name) {
        return name != null && name.length() > 0
                && !".".equals(name) && !"..".equals(name)
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
    }

    
    /**
     * Follows the same folder and option steps as the streaming path but keeps the result as
     * "report.<ext>" in the report folder and reports failures by throwing IOException. It does
     * not write to the response itself.
     */
    private void localSAVEReport(HttpServletRequest req, HttpServletResponse resp, ReportSession reportSession, ExportInfo exportInfo, String userID) throws IOException {
        	
    	EngineConfig config = (EngineConfig)req.getSession().getServletContext().getAttribute("clipreport_engineConfig");
    	
        String reportKey = req.getParameter("uid");
        boolean is_ie = false;
        
        if(req.getParameter("is_ie") != null){
        	is_ie = req.getParameter("is_ie").equalsIgnoreCase("true")? true : false;
        }
        
        String option_json = req.getParameter("optionValue");
        option_json = StringEscapeUtils.unescapeHtml(option_json);
        req.getParameter("path");
        
        // Validation happens after the parameters are read but before the key is used in any path
        // or stored in exportInfo.
        if (!isSinglePathSegment(reportKey)) {
        	throw new IOException("Invalid report key");
        }
        
        // The key is recorded first, so the caller's ExportInfo holds it even if a later step
        // throws.
        exportInfo.setReportKey(reportKey);
        
        resp.setContentType("application/octet-stream");
        String folder = "";
        if(config.getEngineBaseProperties().isTempStorage()){
        	folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey ;
        }else{
        	folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey ;
        }
        
        if (config.getEngineBaseProperties().isEachReport()) {
        	folder += File.separator;
        }
        
        JSONParser parser = new JSONParser();
        JSONObject jsonData = null;

        try {
            option_json = option_json.replaceAll("&quot;", "\"");
            jsonData = (JSONObject) parser.parse(option_json);
            jsonData.put("is_ie", is_ie);
        } catch (ParseException e) {
            // Marks the key checked before throwing, because the false/true pair around the export
            // is never reached on this path.
            FileDownLoadCheck.reportFileChecked(config, reportKey, true);
            throw new IOException("Invalid option value", e);
        }
        
        FileDownLoadCheck.reportFileChecked(config, reportKey, false);
        FileOutputStream fileOutputStream = null;
        
        // The parse succeeded at this point, so jsonData is non-null and carries the "is_ie" flag.
        long exportType = (Long) jsonData.get("exportType");

        try {
        // Each case sets the path and extension before opening the file, so exportInfo describes
        // the target even if the exporter fails. Type 9 uses the RTF exporter but names its file
        // report.doc, 6 and 8 both write report.html, and 1, 7 and 15 all write report.xls.
        switch ((int) exportType) {
           case 7:
        	   exportInfo.setExportfilePath(folder+"report.xls"); exportInfo.setFileExtension("xls");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.xls"));
        	   SaveExportToExcel.responseLocalEXCELReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 1:
        	   exportInfo.setExportfilePath(folder+"report.xls"); exportInfo.setFileExtension("xls");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.xls"));
        	   SaveExportToExcel.responseLocalEXCELReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 2:
        	   exportInfo.setExportfilePath(folder+"report.pdf"); exportInfo.setFileExtension("pdf");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.pdf"));
        	   SaveExportToPDF.responseLocalPDFReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 3:
        	   exportInfo.setExportfilePath(folder+"report.hwp"); exportInfo.setFileExtension("hwp");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.hwp"));
        	   SaveExportToHWP.responseLocalHWPReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 4:
        	   exportInfo.setExportfilePath(folder+"report.rtf"); exportInfo.setFileExtension("rtf");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.rtf"));
        	   SaveExportToRTF.responseLocalRTFReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 5:
        	   exportInfo.setExportfilePath(folder+"report.ppt"); exportInfo.setFileExtension("ppt");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.ppt"));
        	   SaveExportToPPT.responseLocalPPTReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 6:
        	   exportInfo.setExportfilePath(folder+"report.html"); exportInfo.setFileExtension("html");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.html"));
        	   SaveExportToHTML.responseLocalHTMLReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 8:
        	   exportInfo.setExportfilePath(folder+"report.html"); exportInfo.setFileExtension("html");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.html"));
        	   SaveExportToHTML5.responseLocalHTML5Report(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 9:
        	   exportInfo.setExportfilePath(folder+"report.doc"); exportInfo.setFileExtension("doc");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.doc"));
        	   SaveExportToRTF.responseLocalRTFReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 10:
        	   exportInfo.setExportfilePath(folder+"report.xlsx"); exportInfo.setFileExtension("xlsx");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.xlsx"));
        	   SaveExportToExcelX.responseLocalEXCELReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 11:
        	   exportInfo.setExportfilePath(folder+"report.zip"); exportInfo.setFileExtension("zip");
        	   // No file stream is opened for this type: the exporter receives a null stream, and
        	   // exportInfo is set to a report.zip path in the folder.
        	   SaveExportToJPG.responseLocalJPGReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 12:
        	   exportInfo.setExportfilePath(folder+"report.txt"); exportInfo.setFileExtension("txt");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.txt"));
        	   SaveExportToTXT.responseLocalTXTReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
	       break;
           case 13:
        	   exportInfo.setExportfilePath(folder+"report.zip"); exportInfo.setFileExtension("zip");
        	   // Like type 11, this type opens no stream, passes null, and records a report.zip
        	   // path.
        	   SaveExportToTIF.responseLocalTIFReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
        	break;
           case 14:
        	   exportInfo.setExportfilePath(folder+"report.tif"); exportInfo.setFileExtension("tif");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.tif"));
        	   SaveExportToMultiTIF.responseLocalTIFReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
			break;
           case 15:
        	   exportInfo.setExportfilePath(folder+"report.xls"); exportInfo.setFileExtension("xls");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.xls"));
        	   SaveExportToExcelData.responseLocalExcelDataReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
			break;
           case 16:
        	   exportInfo.setExportfilePath(folder+"report.docx"); exportInfo.setFileExtension("docx");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.docx"));
        	   SaveExportToDOCX.responseLocalDOCXReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
			break;
           case 18:
        	   exportInfo.setExportfilePath(folder+"report.brl"); exportInfo.setFileExtension("brl");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.brl"));
        	   SaveExportToBRF.responseLocalBRFReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
			break;
           case 17:
           case 19:
        	   exportInfo.setExportfilePath(folder+"report.pptx"); exportInfo.setFileExtension("pptx");
			   fileOutputStream = new FileOutputStream(new File(folder+"report.pptx"));
        	   SaveExportToPPTX.responseLocalPPTXReport(resp, jsonData, folder, reportKey, config, fileOutputStream, exportInfo, userID);
			break;
        }
        } finally {
        	// The stream is closed even when an exporter throws; it stays null for types 11 and 13
        	// and for any exportType that matches no case.
        	if (fileOutputStream != null) {
        		fileOutputStream.close();
        	}
        }
    }
}
