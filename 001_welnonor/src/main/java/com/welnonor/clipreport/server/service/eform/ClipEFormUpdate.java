package com.welnonor.clipreport.server.service.eform;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentStorage;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.page.UpdateEFormUtil;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;

/**
 * Static entry points that overwrite an eform report's stored input data on disk. Each returns a
 * status code instead of throwing for expected failures: 0 success, 1 payload not decodable or
 * parseable, 2 report not found or key rejected, 3 engine not installed, 4 failure while reading
 * or writing the document.
 */
public class ClipEFormUpdate {
    /**
     * EForm Update
     * !!!!!!!!!!! 편의를 위해 Base64 Encoding 처리를 하였습니다.
     * @param request 서버에서 받은 request
     * @param new_reportKey 업데이트 하고자하는 정보가 있는 리포트파일의 UID값 (파일명)
     * @param eform_data 추출한 UID의 리포트에 업데이트할 JSON정보
     * @param isbase64Encoding Base 64 Encoding 여부
     * @return 0:성공, 1:BASE64 디코드 에러, 2:해당 키의 리포트가 없을때, 3:엔진환경설정 로드 안됨(정상설치가 아님), 4:알수없는 에러
     * */
	public static int updateToChangeEForm(HttpServletRequest request, String new_reportKey, String eform_data,boolean isbase64Encoding) throws Exception	{
		// Resolves the default properties path from the request and delegates.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return updateToChangeEForm(request,new_reportKey,eform_data,isbase64Encoding,propertyPath);
	}


	/**
	 * EForm Update
	 * !!!!!!!!!!! 편의를 위해 Base64 Encoding 처리를 하였습니다.
	 * @param request 서버에서 받은 request
	 * @param new_reportKey 업데이트 하고자하는 정보가 있는 리포트파일의 UID값 (파일명)
	 * @param eform_data 추출한 UID의 리포트에 업데이트할 JSON정보
	 * @param isbase64Encoding Base 64 Encoding 여부
     * @param propertyPath properties 파일의 path
	 * @return 0:성공, 1:BASE64 디코드 에러, 2:해당 키의 리포트가 없을때, 3:엔진환경설정 로드 안됨(정상설치가 아님), 4:알수없는 에러
	 * */
	public static int updateToChangeEForm(HttpServletRequest request, String new_reportKey, String eform_data,boolean isbase64Encoding, String propertyPath) throws Exception
	{
			// json parsing은 별도로
			JSONParser parse = new JSONParser();
			JSONObject jsonData;
			
			// Code 1 covers more than Base64 errors. Invalid UTF-8, a JSON syntax error, or JSON
			// that is not an object (the cast fails) all land here.
			try {
				String strJsonData = "";
				if(isbase64Encoding)
					strJsonData = new String(Base64.decodeBase64(eform_data),"UTF-8");
				else
					strJsonData = eform_data;
					
				jsonData = (JSONObject) parse.parse(strJsonData);
			} catch (Exception e1) {
				System.out.println("Clip EForm Update Error: Base64 Decode Error!!");
				e1.printStackTrace();
				return 1;
			}
			
			// reportKey가 JSON 형식이면 uid 값을 꺼낸다
            if(-1 != new_reportKey.indexOf("{")) {
                // Accepts a key written as a loose JSON object. For example, "({'uid':'abc'})"
                // becomes {"uid":"abc"} and then "abc". This parse sits outside any try, so a
                // malformed key throws to the caller instead of returning a code.
                new_reportKey = new_reportKey.replaceAll("'", "\"").replaceAll("\\(|\\)", "");
                JSONObject tempJson = (JSONObject) parse.parse(new_reportKey);
                new_reportKey = (String) tempJson.get("uid");
            }
			String reportKey = new_reportKey;
			
			// key에 해당하는 세션이 없을경우 보고서 파일이 있는지 직접 찾는다
			ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

			// 엔진설정 로드
			EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
			// The engine config is built once and cached in the servlet context for all sessions.
			// If installation is not OK, nothing is cached, so the next call tries initialization
			// again.
			if (config == null) {
				config = new EngineConfig();
				InstallStatus installStatus = serviceConfigManager.initialize(config,request, propertyPath);
				if (installStatus != InstallStatus.OK) {
					System.out.println("Clip Export Part Error: Not Found EngineConfig!! ReportServer Not Install!!");
					return 3;
				}
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
			
			// Runs before any path is built from the key.
			if(isInvalidReportKey(reportKey)){
				System.out.println("Clip Export Part Error: Not Found Report!!");
				return 2;
			}

			// The disk is checked only when no live report session holds the key. A session is
			// enough to proceed.
			ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
			if(reportSession == null){
				 if(isReportFileCheck(config,reportKey) == false){
				     //해당 키의 리포트가 없을때
				     System.out.println("Clip Export Part Error: Not Found Report!!");
					 return 2;
				 }
			}

			// 리포트파일 폴더 경로 가져옴
			String folder = "";
			// With temp storage, the subfolder is picked from the last four characters of the key.
			// For "report1234" that is "1234". The key therefore needs at least four characters.
			if(config.getEngineBaseProperties().isTempStorage())		
				folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey ;
			else
				folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey ;
			// Without the trailing separator, file names are appended straight onto the key.
			// ".../abc" + "documentLock" gives ".../abcdocumentLock", a sibling of the report
			// folder rather than a file inside it.
			if(config.getEngineBaseProperties().isEachReport()){
				folder += File.separator;
			}
			boolean locked = false;
			try{
				// 락 파일
				File docLock = new File(folder+"documentLock");
				
				//락 상태 체크 (10초가 지난 락은 삭제)
				while(!docLock.createNewFile()){
					// A lock touched within the last 10 000 ms is waited on in 100 ms polls. An
					// older lock is treated as abandoned, deleted, and taken over. For example, a
					// lock stamped at t blocks until t+10 000, then is removed.
					if(docLock.lastModified()+10000 >= System.currentTimeMillis()) {
						Thread.sleep(100);
					} else {
						docLock.delete();
						docLock = new File(folder+"documentLock");
						continue;
					}
				}
				
				locked = true;
			    
			    Document doc = DocumentReaderToJSON.read(folder);			    
				DocumentStorage docStorage = doc.getDocStorage();
				
				// The whole "data" object replaces the stored data. Controls absent from the
				// payload are not kept from the old document.
				docStorage.setJsonObject((JSONObject) jsonData.get("data"));
				
				//낙서 데이터 Update
				Object doodleInfo = jsonData.get("doodleInfo");
				if(doodleInfo != null)
					doc.setDoodleInfo((JSONArray)doodleInfo);
				
				// Encryption is only ever switched on here, never off.
				if (config.getEngineBaseProperties().isUseDocCrypto()) {
					doc.setUseDocCrypto(true);	
				}
				
				DocumentWriterToJSON.write(doc,folder, null);
				
				// The cache timestamp is taken from the "document" file just written, so it
				// matches what is on disk.
				File f = new File(folder+"document");
				UpdateEFormUtil.SetLastModified(config, reportKey, f.lastModified());
				// The lock is removed here on success, and in the catch below after an exception.
				docLock.delete();

			}catch(Exception e){
				System.out.println("Clip EForm Update Error:  Update Error!!");
				if(locked) new File(folder+"documentLock").delete();
				e.printStackTrace();

				return 4;
			}
			
		
		return  0;
	}
	
	/**
     * EForm Update
     * !!!!!!!!!!! 편의를 위해 Base64 Encoding 처리를 하였습니다.
     * @param request 서버에서 받은 request
     * @param eform_data 추출한 UID의 리포트에 업데이트할 JSON정보
     * @param isbase64Encoding Base 64 Encoding 여부
     * @return 0:성공, 1:BASE64 디코드 에러, 2:해당 키의 리포트가 없을때, 3:엔진환경설정 로드 안됨(정상설치가 아님), 4:알수없는 에러
     * */
    public static int update(HttpServletRequest request, String eform_data,boolean isbase64Encoding) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return update(request,eform_data,isbase64Encoding,propertyPath);
	}

	/**
	 * EForm Update
	 * !!!!!!!!!!! 편의를 위해 Base64 Encoding 처리를 하였습니다.
	 * @param request 서버에서 받은 request
	 * @param eform_data 추출한 UID의 리포트에 업데이트할 JSON정보
	 * @param isbase64Encoding Base 64 Encoding 여부
     * @param propertyPath properties 파일의 path
	 * @return 0:성공, 1:BASE64 디코드 에러, 2:해당 키의 리포트가 없을때, 3:엔진환경설정 로드 안됨(정상설치가 아님), 4:알수없는 에러
	 * */
	public static int update(HttpServletRequest request, String eform_data,boolean isbase64Encoding, String propertyPath) throws Exception {
        // json parsing은 별도로
        JSONParser parse = new JSONParser();
        JSONObject jsonData;

        try {
            String strJsonData = "";
            if(isbase64Encoding)
                strJsonData = new String(Base64.decodeBase64(eform_data),"UTF-8");
            else
                strJsonData = eform_data;

            jsonData = (JSONObject) parse.parse(strJsonData);
        } catch (Exception e1) {
            System.out.println("Clip EForm Update Error: Base64 Decode Error!!");
            e1.printStackTrace();
            return 1;
        }

        // The report key comes from the payload's "uid" field, not from a separate argument.
        String reportKey = (String) jsonData.get("uid");
        // key에 해당하는 세션이 없을경우 보고서 파일이 있는지 직접 찾는다
        ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

        // 엔진설정 로드
        EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
        if (config == null) {
            config = new EngineConfig();
            InstallStatus installStatus = serviceConfigManager.initialize(config,request, propertyPath);
            if (installStatus != InstallStatus.OK) {
                System.out.println("Clip Export Part Error: Not Found EngineConfig!! ReportServer Not Install!!");
                return 3;
            }
            request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
        }

        if(isInvalidReportKey(reportKey)){
            System.out.println("Clip Export Part Error: Not Found Report!!");
            return 2;
        }

        ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
        if(reportSession == null){
             if(isReportFileCheck(config,reportKey) == false){
                 //해당 키의 리포트가 없을때
                 System.out.println("Clip Export Part Error: Not Found Report!!");
                 return 2;
             }
        }

        // 리포트파일 폴더 경로 가져옴
        String folder = "";
        if(config.getEngineBaseProperties().isTempStorage())
            folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey ;
        else
            folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey ;

        if(config.getEngineBaseProperties().isEachReport()){
            folder += File.separator;
        }

        boolean locked = false;
        try{
            // Same lock protocol as updateToChangeEForm: wait on a fresh lock, take over one older
            // than 10 seconds.
            File docLock = new File(folder + "documentLock");
            //락 상태 체크 (10초가 지난 락은 삭제)
            while(!docLock.createNewFile()){
                if(docLock.lastModified() + 10000 >= System.currentTimeMillis()) {
                    Thread.sleep(100);
                } else {
                    docLock.delete();
                    docLock = new File(folder + "documentLock");
                    continue;
                }
            }

            locked = true;

            Document doc = DocumentReaderToJSON.read(folder);
            DocumentStorage docStorage = doc.getDocStorage();
            docStorage.setJsonObject((JSONObject) jsonData.get("data"));

            //낙서 데이터 Update
            Object doodleInfo = jsonData.get("doodleInfo");

            if(doodleInfo != null)
                doc.setDoodleInfo((JSONArray)doodleInfo);

            if (config.getEngineBaseProperties().isUseDocCrypto()) {
                doc.setUseDocCrypto(true);
            }

            DocumentWriterToJSON.write(doc,folder, null);

            File f = new File(folder+"document");
            UpdateEFormUtil.SetLastModified(config, reportKey, f.lastModified());

            // As above, reached only when every step succeeded.
            docLock.delete();

        } catch(Exception e) {
            System.out.println("Clip EForm Update Error:  Update Error!!");
            if(locked) new File(folder + "documentLock").delete();
            e.printStackTrace();
            return 4;
        }

	    return  0;
	}
	
	// reportKey는 리포트 폴더 안의 파일명 하나여야 한다
	private static boolean isInvalidReportKey(String reportKey) {
		// A key must be one plain name inside the report folder: no '/' or '\\'. A null key, or one
		// shorter than four characters (so also "." and ".."), is also flagged by this check.
		return reportKey == null || reportKey.length() < 4 || (reportKey.indexOf('/') != -1 || reportKey.indexOf('\\') != -1);
	}

	// config정보와 reportid로 report폴더의 page파일이 있는지 확인
    private static boolean isReportFileCheck(EngineConfig config, String reportKey) { 
           
        String folder = ""; 
        //  tempStroage  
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
        // Existence is judged by the "page" file. The "document" file is not checked here.
        if( tempFile.exists() && tempFile.canRead()){
           return true; 
        }else{
            // The logger is created only on the failure path.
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
	
	/**
	 * EForm Update 신규 추가 메소드
	 * 
	 * @param request 서버에서 받은 request
	 * @param eform_data 추출한 UID의 리포트에 업데이트할 JSON정보
	 * @param isbase64Encoding Base 64 Encoding 여부
	 * @param findName 찾고자 하는 컨트롤의 이름
	 * @param propertyPath properties 파일의 path
	 * @return 0:성공, 1:BASE64 디코드 에러, 2:해당 키의 리포트가 없을때, 3:엔진환경설정 로드 안됨(정상설치가 아님), 4:알수없는 에러
	 * */
	public static int updateByName(HttpServletRequest request, String eform_data, boolean isbase64Encoding, String[] findName, String propertyPath) throws Exception {
		// json parsing은 별도로
		JSONParser parse = new JSONParser();
		JSONObject jsonData;
		
		try {
			String strJsonData = "";
			if(isbase64Encoding)
				strJsonData = new String(Base64.decodeBase64(eform_data),"UTF-8");
			else
				strJsonData = eform_data;
				
			jsonData = (JSONObject) parse.parse(strJsonData);
		} catch (Exception e1) {
			System.out.println("Clip EForm Update Error: Base64 Decode Error!!");
			e1.printStackTrace();
			return 1;
		}
		String reportKey = (String) jsonData.get("uid");
		// key에 해당하는 세션이 없을경우 보고서 파일이 있는지 직접 찾는다
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		// 엔진설정 로드
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config,request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part Error: Not Found EngineConfig!! ReportServer Not Install!!");
				return 3;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		if(isInvalidReportKey(reportKey)){
			System.out.println("Clip Export Part Error: " + reportKey +" Not Found Report!!");
			return 2;
		}

		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if(reportSession == null){
			 if(isReportFileCheck(config,reportKey) == false){
			     //해당 키의 리포트가 없을때
			     System.out.println("Clip Export Part Error: " + reportKey +" Not Found Report!!");
				 return 2;
			 }
		}

		// 리포트파일 폴더 경로 가져옴
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage())		
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey ;
		else
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey ;
		
		if(config.getEngineBaseProperties().isEachReport()){
			folder += File.separator;
		}
		
		// 락 파일
		File docLock = new File(folder+"documentLock");
		boolean locked = false;
		// Like the other two update methods, the lock is deleted on every exit from this try,
		// failures included, once this call has taken it.
		try{
			//락 상태 체크 (10초가 지난 락은 삭제)
			while(!docLock.createNewFile()){
				if(docLock.lastModified()+10000 >= System.currentTimeMillis()) {
					Thread.sleep(100);
				} else {
					docLock.delete();
					docLock = new File(folder+"documentLock");
					continue;
				}
			}
			
			locked = true;
		    
		    Document doc = DocumentReaderToJSON.read(folder);			    
			// Only controls matched by findName are replaced. Every other instance in the stored
			// document is left as it was.
			DocumentStorage docStorage = doc.getDocStorage();
			
			// 이름이 일치하는 컨트롤만 업데이트한다
			findNameToPutData(docStorage, (JSONObject) jsonData.get("data"), findName);
			
			//낙서 데이터 Update
			Object doodleInfo = jsonData.get("doodleInfo");
			if(doodleInfo != null)
				doc.setDoodleInfo((JSONArray)doodleInfo);
			
			if (config.getEngineBaseProperties().isUseDocCrypto()) {
				doc.setUseDocCrypto(true);	
			}

			DocumentWriterToJSON.write(doc,folder, null);
			
			File f = new File(folder+"document");
			 UpdateEFormUtil.SetLastModified(config, reportKey, f.lastModified());
			
		}catch(Exception e){
			System.out.println("Clip EForm Update Error: " + reportKey + " Update Error!!");
			e.printStackTrace();
			return 4;
		}finally{
			if(locked) docLock.delete();
		}
		
		
		return  0;
	}
	
	/**
	 * Replaces stored instances whose control id contains any of the given names. An empty
	 * findName array updates nothing. Each value in jsonData must be an object with a string "id".
	 */
	private static void findNameToPutData(DocumentStorage docStorage, JSONObject jsonData, String[] findName){
		// Keys are snapshotted into an array before iterating.
		Object[] jsonKeyArr = jsonData.keySet().toArray();
		for (int idx = 0; idx < jsonKeyArr.length; idx++) {
			JSONObject control = (JSONObject)jsonData.get(jsonKeyArr[idx]);
			String controlId = (String)control.get("id");
			
			boolean isFindControl = false;
			for(int index = 0; index < findName.length; index++){
				// Substring match, so "name" also matches "name2". An empty string in findName
				// matches every control, because indexOf("") is 0.
				if(-1 != controlId.indexOf(findName[index])){
					isFindControl = true;
					break;
				}
			}
			
			if(isFindControl){
				// key에 해당하는 인스턴스를 새로 생성해 입혀 넣는다.
				DocumentInstance instance = new DocumentInstance();
				try {
					// If this throws, the error is printed and the partly filled instance is still
					// stored below.
					instance.setJsonObject(control);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The payload key is used as the storage key, so an existing instance under that
				// key is replaced.
				docStorage.setInstance((String)jsonKeyArr[idx], instance);
			}
		}
	}
}
