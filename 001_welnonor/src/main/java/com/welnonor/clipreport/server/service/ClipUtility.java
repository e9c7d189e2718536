/*
 * Looks up a built report by key and returns its record count, read from the document stored in
 * the report's folder. It shares the servlet-context engine configuration with the export services
 * and initialises it from propertyPath on first use. It then validates the key, accepts either a
 * live report session or a readable page file, and derives the folder path from the key. Known
 * failures come back as negative values.
 */
package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

/**
 * @brief 레포트 조회 기능을 수행하는 클래스<br><br>
 */
public class ClipUtility {

	/**
	 * ReportSession의 key를 이용하여 리포트의 레코드 개수를 반환한다<br><br>
	 * 
	 * 
	 * @param request HttpServletRequest 객체
	 * @param reportKey ReportSession의 key값
	 * @param propertyPath ClipReport 설치 경로
	 * @return 레코드의 개수(-2:엔진 설정 초기화 실패|-3:리포트 파일이 없음|-4:문서 읽기 시 예외처리)
	 * @throws Exception 예외처리
	 */	
	public static int getRecordCount(HttpServletRequest request, String reportKey, String propertyPath) throws Exception{
		// -1 is only a starting value; every return replaces it with a record count or with -2, -3
		// or -4.
		int data = -1;
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig engineConfig = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(engineConfig == null){
			engineConfig = new EngineConfig();
			InstallStatus status = serviceConfigManager.initialize(engineConfig, request, propertyPath);
			if (status != InstallStatus.OK){
				System.out.println("Clip Export Part Error: Not Found EngineConfig!! ReportServer Not Install!!");
				data = -2;
				return data;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", engineConfig);				
		}
		// Under temp storage, the key-length rule is checked inside isReportFileCheck, so it
		// applies only when no report session exists for the key.
		if(!isReportKeyName(reportKey)){
			System.out.println("Clip Export Part Error: Not Found Report!!");
			data = -3;
			return data;
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if(reportSession == null){
			if(isReportFileCheck(engineConfig, reportKey) == false){
				System.out.println("Clip Export Part Error: Not Found Report!!");
				data = -3;
				return data;
			}
		}
		
		String currentLocalReportFolder = "";
		// With temp storage, the last four key characters choose the storage folder, e.g. key
		// abc12345 uses getReportFolderPath("2345").
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			currentLocalReportFolder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;						
		}else{
			currentLocalReportFolder = engineConfig.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;			
		}
		
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			currentLocalReportFolder += File.separator;
		}
						
		
		try{
			// Any read failure, including a missing or empty folder, is reported as -4.
			Document doc = DocumentReaderToJSON.read(currentLocalReportFolder);
			data = doc.getRecordCount();
		}catch(Exception e){
			System.out.println("Clip EForm Save Data Error:  Load Error!!");
			e.printStackTrace();
			data = -4;
		}
				
		return data;
	}
	
	private static boolean isReportKeyName(String reportKey){
		return reportKey != null && !reportKey.isEmpty()
				&& !".".equals(reportKey) && !"..".equals(reportKey)
				&& reportKey.indexOf('/') < 0 && reportKey.indexOf('\\') < 0
				&& reportKey.indexOf(File.separatorChar) < 0;
	}
	
	private static boolean isReportFileCheck(EngineConfig engineConfig, String reportKey){
		// Rejecting short keys here stops the substring below from throwing under temp storage.
		if(engineConfig.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4){
			return false;
		}
		
		String currentLocalReportFolder = "";
		if(engineConfig.getEngineBaseProperties().isTempStorage()){
			currentLocalReportFolder = engineConfig.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;						
		}else{
			currentLocalReportFolder = engineConfig.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;			
		}
		
		if(engineConfig.getEngineBaseProperties().isEachReport()){
			currentLocalReportFolder += File.separator;
		}
		
		// The report counts as present only when its page entry exists and is readable; otherwise
		// the reason is logged and false is returned.
		File checkFile = new File(currentLocalReportFolder + "page");		
		if(checkFile.exists() && checkFile.canRead()){
			return true;
		}else{
			Log log = new ServerLog(engineConfig.getLogManager().getLogger(), reportKey, "");
			if(checkFile.exists()){
				if(!checkFile.canRead()){
					log.error("File Searching (Not Reader Report File) >>> "+currentLocalReportFolder + "document");
				}
			}else{
				log.error("File Searching (Not Found Report File) >>> "+currentLocalReportFolder + "document");
			}
			log = null;
		}
		return false;
	}
}
