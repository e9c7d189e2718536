/*
 * Streams the finished "exportsave" file from a report's working folder to the client as a
 * download, then deletes it. A request is either passed whole to HTMLPrintDownload or sent down a
 * print path, which serves a PDF, or a save path, which rebuilds the download name from the option
 * JSON. On the save path the exportType code and page range pick the file extension; split or
 * multi-page output falls back to zip. The folder is derived the same way as in SAVEReportToFile,
 * and the "fileEnd" marker is deleted here too, so a later check reports false until a new save
 * finishes.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.viewer.HTMLPrintDownload;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SAVEReportToFileDownload {
	
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws UnsupportedEncodingException {
		String userID = request.getSession().getId();
		doPost(request, response, userID);
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response, String userID)
			throws UnsupportedEncodingException {
		// With ClipType HTMLPrintDownload the whole request is delegated; its exceptions are
		// printed and swallowed.
		String ClipType = request.getParameter("ClipType"); 
		if(ClipType!=null && "HTMLPrintDownload".equals(ClipType)){
			HTMLPrintDownload htmlPrintDownload = new HTMLPrintDownload();
			try {
				htmlPrintDownload.doPost(request,response,null, userID);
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
	
	private void responseSAVEReport(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession, String userID) throws UnsupportedEncodingException{
		String print = request.getParameter("print");
		
		// A missing "print" parameter selects the save path; on the print path its value also
		// chooses the content type.
		if(print == null){
			responseLocalSAVEReport(request,response, reportSession, userID);	
		}else{
			responseLocalPrintReport(request, response,reportSession, userID);
		}	
	}
	
	private void responseLocalPrintReport(HttpServletRequest request,HttpServletResponse response,ReportSession reportSession, String userID){
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");  
		
		String reportKey = request.getParameter("uid");
		String fileName = request.getParameter("fileName");	
		String type = request.getParameter("print");
		
		// An invalid key returns with no body and no headers set.
		if(!isFolderName(reportKey)) {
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
		
        // "print" sends a PDF with no attachment directive; other values send an attachment whose
        // name has control characters, quotes, semicolons and commas removed, e.g. a;b".pdf
        // becomes ab.pdf, and a missing fileName writes the text null.
        if("print".equals(type)){
        	response.setContentType("application/pdf");
        	response.setHeader("Content-Disposition", "filename=report_print.pdf");
        }else{
        	response.setContentType("application/octet-stream; charset=utf-8");
			response.setHeader( "Content-Disposition", "attachment; filename=" + (fileName == null ? null : fileName.replaceAll("[\\p{Cntrl}\";,]", ""))+";");
        }
        
        FileInputStream inStream = null;
		OutputStream servletOutStream = null;
		
		try {
			File localSave = new File(folder + "exportsave");
			
			// Content-Length is taken before the file is opened; a missing file gives length 0,
			// then FileInputStream throws and the error is only logged.
			response.setHeader( "Content-Length",String.valueOf(localSave.length()));
			inStream = new FileInputStream(localSave);
			servletOutStream = response.getOutputStream();
			
			byte[] buffer = new byte[4 * 1024];
			int bytesRead = -1;
			while( (bytesRead = inStream.read(buffer)) != -1){
			    servletOutStream.write(buffer,0,bytesRead);
			}
			
			// The streams are nulled after closing so the finally block does not close them again.
			inStream.close();
			servletOutStream.close();
			
			inStream = null;
			servletOutStream = null;
			
			// The file is deleted only after a full copy and only when its path is absolute; a
			// failed transfer leaves it in place.
			if(localSave.isAbsolute()) {
				localSave.delete();
			}
			
		} catch (Exception e) {
			
			// Errors are logged only when log writing is enabled, and otherwise dropped.
			if(config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(reportKey);
				if(null != log){
					log.error("file download (print) error!!",e);
				}
			}
		}finally{
			if(inStream != null)
				try{inStream.close();}catch (IOException ioe) {}
			if(servletOutStream != null)
				try {servletOutStream.close();} catch (IOException ioe) {}
		}
	}
	
	private static boolean isFolderName(String name) {
		return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
				&& name.equals(new File(name).getName());
	}
	
	private void responseLocalSAVEReport(HttpServletRequest request, HttpServletResponse response, ReportSession reportSession, String userID) throws UnsupportedEncodingException{
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		String reportKey = request.getParameter("uid");
		
		boolean is_ie  = request.getParameter("is_ie") != null ? request.getParameter("is_ie").equalsIgnoreCase("true") : false;
		
		String option_json = request.getParameter("optionValue");
		
		option_json = StringEscapeUtils.unescapeHtml(option_json);
		
		// An invalid key returns without a body, after the content of optionValue has been
		// unescaped.
		if(!isFolderName(reportKey)) {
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
		
		// zip is kept for split output, multi-page image or tif, an unmatched exportType, and
		// split PDF.
		String fileType = "zip";
		
		//zip = 99 ,xlsx = 10,xls=1,pdf =2,hwp=3,rtf=4,ppt=5,html=6, html = 8,doc =9,cell=7,image=11,txt=12,tif=13,tiff =14,docx = 16,pptx = 17,brl=18
			
		response.setContentType("application/octet-stream");
			
			JSONParser parser = new JSONParser();
			JSONObject jsonData = null;
			// On a parse error jsonData stays null, yet the lines below read it without a check,
			// so parsing must succeed.
			try {
				option_json = option_json.replaceAll("&quot;", "\"");
				jsonData = (JSONObject) parser.parse(option_json);
				jsonData.put("is_ie", is_ie);
			} catch (ParseException e) {
				System.out.println("[CLIP report Save Export Param Error]:" + option_json);
				e.printStackTrace();
			}
			
			long exportType = 99;
			// json-simple parses whole numbers as Long, hence the casts here and for startNum,
			// endNum and splitPage.
			if(jsonData != null) exportType = (Long) jsonData.get("exportType");
			
			JSONObject jsonOption = (JSONObject) jsonData.get("option");
			
			// After this, endNum - startNum is the page count, e.g. pages 1 to 5 give startNum 0,
			// endNum 5 and a count of 5.
			int startNum = (int) ((long) jsonData.get("startNum") - 1L);
			int endNum = (int) ((long) jsonData.get("endNum") + 0L);
			
			int splitPage = 0;
			
			// Splitting applies only when the page count exceeds splitPage, e.g. 10 pages with
			// splitPage 3 split into a zip, while splitPage 20 leaves splitPage at 0.
			Object objSplitPage = jsonOption.get("splitPage");
			if(objSplitPage != null) {
				int tempSplitPage = (int)((long)objSplitPage + 0);
					if(endNum - startNum > tempSplitPage) {
						splitPage = tempSplitPage;
					}
			}
			// split output is always delivered as a zip archive
			if(splitPage == 0) {
				
				boolean isSplite = false;
				
				switch((int)exportType) {
				case 1://xls
					fileType = "xls";
					break;
				case 2://pdf
					// For PDF the option must carry a boolean isSplite; true keeps the zip
					// extension.
					isSplite  = (Boolean) jsonOption.get("isSplite");
					if(!isSplite) {
						fileType = "pdf";
					}
					break;
				case 3://hwp
					fileType = "hwp";
					break;
				case 4://rtf
					fileType = "rtf";
					break;
				case 5://ppt
					fileType = "ppt";
					break;
				case 6://html
					fileType = "html";
					break;
				case 7://cell
					fileType = "cell";
					break;
				case 8://html
					fileType = "html";
					break;
				case 9://doc
					fileType = "doc";
					break;
				case 10://xlsx
					fileType = "xlsx";
					break;
				case 11://image
					// A single page is served as jpg; more pages stay zip.
					if(endNum - startNum == 1) {
						fileType = "jpg";
					}
					break;
				case 12://txt
					fileType = "txt";
					
					// A txt export may set its own extension through the "extension" option.
					Object objExtension = jsonOption.get("extension");
					if(objExtension != null) {
						fileType = (String)objExtension;
					}
					break;
				case 13://tif
					if(endNum - startNum == 1) {
						fileType = "tif";
					}
					break;
				case 14://tiff
					// Unlike type 13, type 14 is tif whatever the page count.
					fileType = "tif";
					break;
				case 15:
					fileType = "xls";
					break;
				case 16://docx
					fileType = "docx";
					break;
				case 17://pptx
					fileType = "pptx";
					break;
				case 18://brl
					fileType = "brl";
					break;
				}
			}
			
			// The name arrives Base64-encoded and is decoded as UTF-8 text.
			String fileName = (String)jsonData.get("name");
			
			String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
			
			byte[] fileByteName = Base64.decodeBase64(fileName);
			
			fileName = new String(fileByteName, "UTF-8");
			
			// An empty decoded name gets a generic header, e.g. exportType 2 without splitting
			// gives report.pdf.
			if (StringLib.isEmpty(fileName) || response == null)
	        {
	            if (fileName.trim().equals(""))
	            {
	                response.setHeader("Content-Disposition", "attachment; filename=report." + fileType + ";");
	            }
	        }
			else {
				// For IE the name is passed through SaveExportUtil.getFileNameUTF8 and every "+"
				// becomes %20 before quoting.
				if (is_ie)
	            {
	                fileName += "." + fileType;

	                String headFileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");

	                response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName + "\";");
	            }
	            else
	            {
	                fileName += "." + fileType;

	                // Otherwise the UTF-8 bytes are reread in the configured fileDownLoadEnc
	                // charset, and control characters and quotes are removed.
	                String headFileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc).replaceAll("[\\p{Cntrl}\"]", "");
	                
					response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName + "\"");
	            }
			}
			FileInputStream inStream = null;
			OutputStream servletOutStream = null;
			
			try {
				// The copy, Content-Length and delete steps match the print path.
				File localSave = new File(folder + "exportsave");
				
				response.setHeader( "Content-Length",String.valueOf(localSave.length()));
				inStream = new FileInputStream(localSave);
				servletOutStream = response.getOutputStream();
				
				byte[] buffer = new byte[4 * 1024];
				int bytesRead = -1;
				while( (bytesRead = inStream.read(buffer)) != -1){
				    servletOutStream.write(buffer,0,bytesRead);
				}
				
				inStream.close();
				servletOutStream.close();
				
				inStream = null;
				servletOutStream = null;
				
				if(localSave.isAbsolute()) {
					localSave.delete();
				}
				
			} catch (Exception e) {
				
				if(config.getEngineBaseProperties().isLogWrite()) {
					Log log = config.getLogManager().getLog(reportKey);
					if(null != log){
						log.error("file download error!!",e);
					}
				}
			}finally{
				
				if(inStream != null)
					try{inStream.close();}catch (IOException ioe) {}
				if(servletOutStream != null)
					try {servletOutStream.close();} catch (IOException ioe) {}
			}
	}
}
