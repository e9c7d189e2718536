/*
 * Reports whether a queued save for a report key has finished by testing for the "fileEnd" marker
 * in that report's folder. The folder is derived exactly as in SAVEReportToFile and
 * SAVEReportToFileDownload, so the three must stay in step or the marker will never be found.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.server.EngineConfig;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SAVEReportToFileCheck {
	
	public void doPost(HttpServletRequest request, HttpServletResponse response)
	{
		String userID = request.getSession().getId();
		doPost(request, response, userID);
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response, String userID)
	{
		responseLocalSAVEReport(request,response, userID);
	}
	
	private void responseLocalSAVEReport(HttpServletRequest request, HttpServletResponse response, String userID){
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		String reportKey = request.getParameter("uid");
		
		// An invalid key is answered with status false, the same reply as a save still running.
		if(!isFolderName(reportKey)) {
			setOutPutText(response,"({'status':" + false + "})");
			return;
		}
		
		String folder = "";
		
		// Temp storage picks the base folder from the key's last four characters, so keys must be
		// at least four characters long.
		if(config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey ;
		}else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey ; 
		}
		
		if(config.getEngineBaseProperties().isEachReport()) {
			folder +=  File.separator;
		}
		
		// the "fileEnd" marker signals that the background save has finished
		File fileEnd = new File(folder + "fileEnd");
		
		// A missing marker gives false whether the job is still running, failed, or the folder
		// does not exist.
		if(fileEnd.exists()){
			setOutPutText(response,"({'status':" + true + "})");
		} else {
			setOutPutText(response,"({'status':" + false + "})");
		}
		
	}
	
	private static boolean isFolderName(String name) {
		return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
				&& name.equals(new File(name).getName());
	}
	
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
