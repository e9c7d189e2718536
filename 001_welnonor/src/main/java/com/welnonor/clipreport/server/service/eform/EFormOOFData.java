/*
 * Loads the OOF data stored for one report key and returns it parsed as an OOFDocument, or null
 * when the config, key, report or file read fails. getFindKey reuses the engine config cached in
 * the servlet context under "clipreport_engineConfig", or initializes and caches one. It then
 * rejects path-like keys and requires either a live report session or a readable "page" file.
 * Finally it reads the folder's "OOFFile" whole as UTF-8 text for OOFJSONReader. isReportFileCheck
 * builds the report folder path the same way getFindKey does.
 */
package com.welnonor.clipreport.server.service.eform;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.reader.json.OOFJSONReader;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.servlet.http.HttpServletRequest;

public class EFormOOFData {

	// reportKey는 리포트 폴더 안의 파일명 하나여야 한다
	private static boolean isInvalidReportKey(String reportKey) {
		// True only for a non-null key that holds '/' or '\\' or equals "." or "..". A null key
		// passes this check.
		return reportKey != null && (reportKey.indexOf('/') != -1 || reportKey.indexOf('\\') != -1
				|| ".".equals(reportKey) || "..".equals(reportKey));
	}


	/**
	 * EForm OOF DATA 조회
	 * @param request 서버에서 받은 request
	 * @param eformKey 조회할 리포트의 UID값
	 * @param propertyPath properties 파일의 path
	 * @return OOFDocument 문서에 유지된 OOF 데이터 인스턴스 반환 (실패시 null)
	 * 
	 * */
	public static OOFDocument getFindKey(HttpServletRequest request, String eformKey, String propertyPath) throws Exception{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();


		// 엔진설정 로드
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		// Only a config whose install status is OK is stored in the context, so a failed
		// initialize is tried again on the next call.
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config,request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part Error: Not Found EngineConfig!! ReportServer Not Install!!");
				return null;
			}
			
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		if(isInvalidReportKey(eformKey)){
			System.out.println("Clip Export Part Error: Not Found Report!!");
			return null;
		}

		// A live session is enough; only without one is the report looked for on disk.
		ReportSession reportSession = serviceConfigManager.findReportSession(eformKey);
		if(reportSession == null){
			 if(isReportFileCheck(config,eformKey) == false){
			     //해당 키의 리포트가 없을때
			     System.out.println("Clip Export Part Error: Not Found Report!!");
				 return null;
			 }
		}

		// 리포트파일 폴더 경로 가져옴
		String folder = "";
		// Under temp storage the folder is picked by the key's last four characters, e.g.
		// "abc12345" passes "2345". A key under four characters throws here, outside the try
		// below.
		if(config.getEngineBaseProperties().isTempStorage())		
			folder = config.getEngineBaseProperties().getReportFolderPath(eformKey.substring(eformKey.length()-4)) + File.separator + eformKey ;
		else
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + eformKey ;
			
		// Without each-report layout no separator is added, so "OOFFile" is appended straight to
		// the key, e.g. ".../abc12345OOFFile".
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator;
		}
			
		try{
				
			//OOF 파일을 바로 읽어서 메모리에 올린다
			File oofFile = new File(folder + "OOFFile");
			FileInputStream fi = new FileInputStream(oofFile);
			FileChannel fileChannel = fi.getChannel();
			// The whole file goes into one heap buffer sized by its length cast to int.
			ByteBuffer buffer = ByteBuffer.allocate((int)oofFile.length());
			fileChannel.read(buffer);
			fi.close();
			
			return OOFJSONReader.open(new String(buffer.array(), "UTF-8"));
		}catch(Exception e){
			System.out.println("Clip EForm OOF Data Error:  Load Error!!");
			e.printStackTrace();
			return null;
		}
		
	}
	
	private static boolean isReportFileCheck(EngineConfig config, String reportKey) { 
        String folder = ""; 
        //  tempStroage  
        if (config.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4)
            return false;
        if (config.getEngineBaseProperties().isTempStorage())  
            folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4))  
                    + File.separator + reportKey; 
        else 
            folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey; 
        
        // isEachReport  
        if (config.getEngineBaseProperties().isEachReport()) {
            folder += File.separator; 
        }   
        
        // page파일 경로  
        File tempFile = new File(folder + "page"); 
        // Only the "page" file is tested, for existence and readability.
        if( tempFile.exists() && tempFile.canRead()){
           return true; 
        }else{
            // A logger tagged with the key is made only on this failure path.
            Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
            if( tempFile.exists() == false ){
                log.error("File Searching (Not Found Report File) >>> " +  folder + "document");
            }else{
                if( tempFile.canRead() == false ){
                    log.error("File Searching (Not Reader Report File) >>> " +  folder + "document");
                }
            }
            log = null;
            return false;
        } 
    }

}
