/*
 * Streams an export file that was already produced under the report folder back to the client,
 * then deletes it from disk. The save path first parses the JSON options to choose a file
 * extension and a Content-Disposition name. The print path uses either an inline PDF name or a
 * caller-supplied attachment name. Each path checks that the report key is a direct child of the
 * report folder. When that check or the option parsing fails, the method returns without writing a
 * body. Requests whose ClipType is "HTMLPrintDownload" go to HTMLPrintDownload instead. The file
 * read in each case is named "exportsave" under the report path.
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

/**
 * 
 * Save report 컨트롤러 서블릿(파일로 전송하는 경우)
 *
 */
public class SAVEReportToFileDownload {

	/**
	 * post 메소드 처리
	 * 
	 * @param request Request
	 * @param response Response
	 * @throws UnsupportedEncodingException 
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws UnsupportedEncodingException {
		doPost(request, response, request.getSession().getId());
	}
	public void doPost(HttpServletRequest request, HttpServletResponse response, String userID) throws UnsupportedEncodingException {
		
		final String ClipType = request.getParameter("ClipType");
		if (ClipType != null) {
			// HTMLPrintDownload produces the whole response, and its exceptions are only printed.
			if ("HTMLPrintDownload".equals(ClipType)) {
				HTMLPrintDownload					htmlPrintDownload		= new HTMLPrintDownload();
				try {
					htmlPrintDownload.doPost(request, response, null, userID);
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
			ReportSession session, String userID) throws UnsupportedEncodingException {
		
		// A present "print" parameter selects the print path. Its value then chooses between
		// inline PDF and attachment.
		if (request.getParameter("print") == null) {
			this.responseLocalSAVEReport(request, response, session, userID);
		} else {
			this.responseLocalPrintReport(request, response, session, userID);
		}
	}
	
	/** 프린트 처리 **/
	private void responseLocalPrintReport(HttpServletRequest request, HttpServletResponse response,
			ReportSession session, String userID) {
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		String reportKey = request.getParameter("uid");
		String oFileName = request.getParameter("fileName");
		String fileName = oFileName;
		String type = request.getParameter("print");
		
		// A key outside the folder gets an empty response with no headers set here.
		if(!isReportKeyInFolder(config, reportKey))
			return;
		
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
		
		// The value "print" serves the file inline under a fixed PDF name. Any other value sends
		// it as an attachment named from "fileName".
		if("print".equals(type)){
			response.setContentType("application/pdf");
			response.setHeader("Content-Disposition","filename=report_print.pdf");
		}else{
			response.setContentType("application/octet-stream; charset=utf-8");
			// Control characters, quotes, semicolons and commas are stripped so that the name
			// cannot break the header. A missing fileName yields the literal text
			// "filename=null;".
			response.setHeader("Content-Disposition","attachment; filename="+(fileName == null ? null : fileName.replaceAll("[\\p{Cntrl}\";,]", ""))+";");
		}

		FileInputStream inStream = null;
		OutputStream servletOutStream = null;
		try {
			File localSave = new File(reportPath + "exportsave");
			// The header is optional by configuration. It takes the file's length before
			// streaming, and a missing file gives 0.
			if(config.getEngineBaseProperties().isUseFileDownLoadContentLength())
				response.setHeader("Content-Length", String.valueOf(localSave.length()));
				
			inStream = new FileInputStream(localSave);
			servletOutStream = response.getOutputStream();
			byte[] buffer = new byte[4096];
			int bytesRead = -1;
			
			// The file is copied in 4096-byte chunks until read returns -1.
			while((bytesRead = inStream.read(buffer)) != -1) {
				servletOutStream.write(buffer, 0, bytesRead);
			}
			inStream.close();
			servletOutStream.close();
			// The streams are nulled after a normal close, so the finally block does not close
			// them again.
			inStream = null;
			servletOutStream = null;
			// The print file is deleted after every successful send. The save path keeps it for
			// mobile clients.
			if(localSave.isAbsolute())
				localSave.delete();
		} catch(Exception e) {
			// Errors, including a missing exportsave file, are logged only when log writing is
			// enabled and a log exists for the key. The client gets whatever part of the response
			// was already written.
			if(config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(reportKey);
				if(log != null)
					log.error("file download (print) error!!",e);
			}
			
		} finally {
			if (inStream != null) try { inStream.close(); } catch (IOException e) {}
			if (servletOutStream != null) try { servletOutStream.close(); } catch (IOException e) {}
		}
	}
	
	private static boolean isReportKeyInFolder(EngineConfig config, String reportKey) {
		String folder;
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath();
		}
		try {
			File base = new File(folder == null ? "" : folder).getCanonicalFile();
			File target = new File(base, reportKey).getCanonicalFile();
			return base.equals(target.getParentFile());
		} catch (IOException e) {
			return false;
		}
	}
	
	/** Save Export 처리 **/
	private void responseLocalSAVEReport(HttpServletRequest request, HttpServletResponse response,
			ReportSession session, String userID) throws UnsupportedEncodingException {
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		String reportKey = request.getParameter("uid");
		boolean is_ie = request.getParameter("is_ie") != null ? request.getParameter("is_ie").equalsIgnoreCase("true"):false;
		String option = request.getParameter("optionValue");
		
		option = StringEscapeUtils.unescapeHtml(option);
		
		// Only the exact string "true" counts as a smartphone.
		boolean isMobile = false;
		
		String isSmartPhone = request.getParameter("isSmartPhone");
		if(isSmartPhone != null)
			isMobile = isSmartPhone.equals("true");
		
		if(!isReportKeyInFolder(config, reportKey))
			return;
		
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
		
		// This content type is set before parsing, so even a failed parse leaves it on the empty
		// response.
		response.setContentType("application/octet-stream");

		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try {
			option = option.replaceAll("&quot;", "\"");
			jsonData = (JSONObject)parser.parse(option);
			jsonData.put("is_ie", is_ie);
		} catch (ParseException e) {
			System.out.println("[CLIP report Save Export Param Error]:"+option);
			e.printStackTrace();
			return;
		}
		
		// The value 99 matches no case below, so it would keep the default "zip".
		long l_exportType = 99l;
		if(jsonData != null)
			l_exportType = (Long)jsonData.get("exportType");
		
		String fileType = "zip";
		JSONObject jsonOption = (JSONObject)jsonData.get("option");
		// startNum becomes zero-based while endNum is kept, so endNum - startNum is the page
		// count. For example, pages 1 to 10 give 0 and 10, a count of 10.
		int startNum = (int)((long)(Long)jsonData.get("startNum") - 1);
		int endNum = (int)((long)(Long)jsonData.get("endNum") + 0);
		int splitPage = 0;
		Object objSplitPage = jsonOption.get("splitPage");
		if(objSplitPage != null) {
			int tempSplitPage = (int)((long)(Long)objSplitPage + 0); 
			// splitPage applies only when the page count exceeds it. With 10 pages, a splitPage of
			// 5 stays 5 and forces "zip", while a splitPage of 20 becomes 0.
			splitPage = (endNum - startNum) > tempSplitPage ? tempSplitPage : 0;
		}
		

		// Each export type chooses the extension. Types 11 and 13 give a single image only for one
		// page and otherwise stay "zip". Any unlisted type also stays "zip".
		if(splitPage == 0) {
			switch((int)l_exportType) {
			case 2:
			{
				// A split PDF export stays a "zip"; only an unsplit one is served as "pdf".
				boolean isSplite = (Boolean)jsonOption.get("isSplite"); 
				if(!isSplite)
					fileType = "pdf";
			}
				break;
			case 1:
				fileType = "xls";
				break;
			case 3:
				fileType = "hwp";
				break;
			case 4:
				fileType = "rtf";
				break;
			case 5:
				fileType = "ppt";
				break;
			case 6:
				fileType = "html";
				break;
			case 7:
				fileType = "cell";
				break;
			case 8:
				fileType = "html";
				break;
			case 11:
				if((endNum-startNum) == 1)
					fileType = "jpg";
				break;
			case 13:
				if((endNum-startNum) == 1)
					fileType = "tif";
				break;
			case 14:
				fileType = "tif";
				break;
			case 15:
				fileType = "xls";
				break;
			case 16:
				fileType = "docx";
				break;
			case 17:
				fileType = "pptx";
				break;
			case 10:
				fileType = "xlsx";
				break;
			case 9:
				fileType = "doc";
				break;
			case 18:
				fileType = "brl";
				break;
			case 12:
				fileType = "txt";
				// For text export, an "extension" option replaces "txt" as it stands, with no
				// check.
				Object objExtension = jsonOption.get("extension");
				if(objExtension != null) {
					fileType = (String)objExtension;
				}
				break;
			case 19:
				fileType = "show";
				break;
			default:
				break;
			}
		}
		
		String fileName;
		fileName = (String)jsonData.get("name");
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();

		// The "name" option carries the download name as Base64 of its UTF-8 bytes.
		byte[] fileByteName = Base64.decodeBase64(fileName);
		fileName = new String(fileByteName, "UTF-8");
		// An empty or blank decoded name falls back to "report." plus the chosen extension.
		if(StringLib.isEmpty(fileName) || response == null) {
			if (fileName.trim().equals("")) {
				response.setHeader("Content-Disposition", "attachment; filename=report." + fileType + ";");
			}
		} else {
			if(is_ie) {
				/**IE일 때**/
				fileName = fileName + "." + fileType;
				// The name passes through SaveExportUtil, and every "+" in its result is then
				// replaced with "%20".
				String headFileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
				response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName +"\";");
			} else {
				/**FF OR 크롬일 때**/
				//fileDownLoadEnc 가 공백스트링일때 response 헤더설정 안됨.
				fileName = fileName + "." + fileType;
				// The UTF-8 bytes are reread in the configured charset. With "ISO-8859-1", for
				// example, each byte becomes one character. Control characters and quotes are then
				// stripped.
				String headFileName = new String(fileName.getBytes("UTF-8"),fileDownLoadEnc).replaceAll("[\\p{Cntrl}\"]", "");
				response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName +"\"");
			}
		}
		
		FileInputStream inStream = null;
		OutputStream servletOutStream = null;
		try {
			File localSave = new File(reportPath + "exportsave");
			if(config.getEngineBaseProperties().isUseFileDownLoadContentLength())
				response.setHeader("Content-Length", String.valueOf(localSave.length()));
			
			inStream = new FileInputStream(localSave);
			servletOutStream = response.getOutputStream();
			byte[] buffer = new byte[4096];
			int bytesRead = -1;
			
			while((bytesRead = inStream.read(buffer)) != -1) {
				servletOutStream.write(buffer, 0, bytesRead);
			}
			inStream.close();
			servletOutStream.close();
			inStream = null;
			servletOutStream = null;
			// Mobile clients keep the export file after download; all others have it deleted if
			// the path is absolute.
			if(localSave.isAbsolute() && !isMobile)
				localSave.delete();
		} catch(Exception e) {
			if(config.getEngineBaseProperties().isLogWrite()) {
				Log log = config.getLogManager().getLog(reportKey);
				if(log != null)
					log.error("file download error!!",e);
			}
			
		} finally {
			if (inStream != null) try { inStream.close(); } catch (IOException e) {}
			if (servletOutStream != null) try { servletOutStream.close(); } catch (IOException e) {}
		}
	}
}
