/*
 * Writes electronic-form input sent by a client back into a stored report document on disk. Both
 * public update paths run the same sequence: decode (optionally Base64) and parse the JSON
 * payload, get or build the EngineConfig shared through the servlet context, validate the "uid"
 * report key, and confirm the report exists as a live session or a readable file. They then hold a
 * lock file in the report folder while the document is read, changed and rewritten. update
 * replaces the whole data object, while updateByName copies only controls whose id contains one of
 * the given names, and results come back as integer codes.
 */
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
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

public class ClipEFormUpdate {
	/**
	 * <pre>
	 * 용도 : 받은 전자서명 데이터를 문서에 저장
	 * param request : HttpServletRequest
	 * param eform_data : 전자서명 데이터
	 * return : 0(ok), 1(Decode/Parse Error), 2(Not Found Report), 3(Not Install Engine), 4(Update Error)
	 * </pre>
	 */
	public static int update(HttpServletRequest request, String eform_data, boolean isbase64Encoding) throws Exception {		
		// The default properties location is derived from the request so callers need not pass it;
		// the other overload uses it only if the engine config has to be initialized.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return ClipEFormUpdate.update(request, eform_data, isbase64Encoding, propertyPath);	
	}
	
	/**
	 * <pre>
	 * 용도 : 받은 전자서명 데이터를 문서에 저장
	 * param request : HttpServletRequest
	 * param eform_data : 전자서명 데이터
	 * return : 0(ok), 1(Decode/Parse Error), 2(Not Found Report), 3(Not Install Engine), 4(Update Error)
	 * </pre>
	 */
	public static int update(HttpServletRequest request, String eform_data, boolean isbase64Encoding, String propertyPath) throws Exception {
		JSONParser parse = new JSONParser();
		JSONObject jsonData;
		try {
			String strJsonData = "";
			if(isbase64Encoding) {
				// Decoded bytes are read as UTF-8; a malformed payload, or valid JSON that is not
				// an object (the cast throws ClassCastException), is caught below and yields code
				// 1.
				strJsonData = new String(Base64.decodeBase64(eform_data), "UTF-8");
			} else {
				strJsonData = eform_data;
			}			
			jsonData = (JSONObject) parse.parse(strJsonData);
		} catch (Exception e) {
			System.out.println("Clip EForm Update Error: Base64 Decode Error!!");
			e.printStackTrace();
			return 1;
		}		
			
		// A missing uid gives null, which isReportKeyFormat rejects with code 2; a uid that is not
		// a string throws here, outside any try, and propagates to the caller.
		String reportKey = (String) jsonData.get("uid");
			 
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		// The config is cached in the servlet context; the first call initializes it and stores it
		// only when installation reports OK, otherwise code 3 is returned and the next call tries
		// again.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part Error: Not Found EngineConfig!! ReportServer Not Install!!");					
				return 3;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		// This check runs before any path is built, because the key's last four characters select
		// the temp-storage folder and the key itself is joined into file paths.
		if(!isReportKeyFormat(reportKey)) {
			System.out.println("Clip Export Part Error: Not Found Report!!");
			return 2;
		}
		
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		
		// The report counts as present if a live report session exists or its page file is
		// readable; code 2 is returned only when both checks fail.
		if(reportSession == null && !isReportFileCheck(config, reportKey)) {
			System.out.println("Clip Export Part Error: Not Found Report!!");			
			return 2;
		}
		
		String folder = "";
		// With temp storage the parent folder is chosen by the key's last four characters, e.g.
		// key "abc12345" gives getReportFolderPath("2345") + separator + "abc12345".
		if(config.getEngineBaseProperties().isTempStorage()) {				
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;	
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		// In each-report mode the trailing separator puts documentLock and document inside the
		// key's folder; otherwise those names are appended to the key as a prefix, e.g.
		// ".../abc12345documentLock".
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		
		File docLock = new File(folder + "documentLock");
		
		try {
			// wait for another writer's lock; a lock older than 10 seconds is treated as stale
			while(!docLock.createNewFile()) {
				// Example: a lock last modified 12 s ago is deleted and creation is retried at
				// once with no sleep; one modified 3 s ago causes repeated 100 ms waits until it
				// is removed or ages past 10 s.
				if(docLock.lastModified() + 10000 < System.currentTimeMillis()) {
					docLock.delete();
					docLock = new File(folder + "documentLock");
					continue;
				}
				
				Thread.sleep(100);
				
			}
			
			// The document is read, changed and written back only while this call holds the lock
			// file, so two updates to the same report cannot interleave through this code.
			Document doc = DocumentReaderToJSON.read(folder);
			DocumentStorage docStorage = doc.getDocStorage();			
			// The stored widget data is replaced wholesale by the payload's data object;
			// doodleInfo is optional and is left as it was when absent.
			docStorage.setJsonObject((JSONObject)jsonData.get("data"));
			
			Object doodleInfo = jsonData.get("doodleInfo");
			if(doodleInfo != null)
				doc.setDoodleInfo((JSONArray)doodleInfo);			
			
			DocumentWriterToJSON.write(doc, folder, null);	
			
			File f = new File(folder + "document");
			// Records the rewritten document file's modification time against this report key.
			UpdateEFormUtil.SetLastModified(config, reportKey, f.lastModified());
		} catch (Exception e) {
			System.out.println("Clip EForm Update Error:  Update Error!!");
			e.printStackTrace();	
			return 4;
		} finally {
			// Runs after both success and the code-4 path, so the lock file is removed in either
			// case.
			docLock.delete();
		}
		
		return 0;
	}	
	
	/**
	 * <pre>
	 * 용도 : 파일의 손상 유무 결정 문서가 없는 빈폴더, 권한이 없는 문서 리딩 불가하여 false가 반환됨
	 * </pre>
	 */
	private static boolean isReportKeyFormat(String reportKey) {
		// Requires at least four characters, all ASCII letters or digits; e.g. "ab12" passes,
		// while "ab1" and "ab-12" fail.
		return reportKey != null && reportKey.length() >= 4 && !Pattern.compile("[^a-zA-Z0-9]").matcher(reportKey).find();
	}
	
	/**
	 * Resolves the folder the same way as update and returns true only if the page file there
	 * exists and is readable; otherwise it logs under the report key whether the file is missing
	 * or unreadable.
	 */
	private static boolean isReportFileCheck(EngineConfig config, String reportKey) {
		String folder = "";
		
		if(config.getEngineBaseProperties().isTempStorage()) {				
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {			
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;			
		}
		
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		
		File tempFile = new File(folder + "page");

		if(tempFile.exists() && tempFile.canRead()) {
			return true;
		} else {
			Log log = new ServerLog(config.getLogManager().getLogger(), reportKey, "");
			if(tempFile.exists()) {
				if(!tempFile.canRead()) {
					log.error("File Searching (Not Reader Report File) >>> " + folder + "document");
				}
			} else {
				log.error("File Searching (Not Found Report File) >>> " + folder + "document");
			}
			log = null;
		}
		
		return false;
	}
	
	/**
	 * <pre>
	 * 용도 : json data에서 id 값을 이용해 특정 위젯만 제어하기 위한 함수
	 * param request : HttpServletRequest
	 * param eform_data : 전자서명 데이터
	 * param findName : 찾을 위젯 id들
	 * return : 0(ok), 1(Decode/Parse Error), 2(Not Found Report), 3(Not Install Engine), 4(Update Error)
	 * </pre>
	 */
	public static int updateByName(HttpServletRequest request, String eform_data, boolean isbase64Encoding, String[] findName, String propertyPath) throws Exception {
		JSONParser parse = new JSONParser();
		JSONObject jsonData;
		try {
			String strJsonData = "";
			if(isbase64Encoding) {
				strJsonData = new String(Base64.decodeBase64(eform_data), "UTF-8");
			} else {
				strJsonData = eform_data;
			}			
			
			jsonData = (JSONObject) parse.parse(strJsonData);
		} catch (Exception e) {
			System.out.println("Clip EForm Update Error: Base64 Decode Error!!");
			e.printStackTrace();
			return 1;
		}		
			
		// The uid rules are the same as in update: null is rejected with code 2 by the format
		// check, and a non-string value throws.
		String reportKey = (String) jsonData.get("uid");
			
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != InstallStatus.OK) {
				System.out.println("Clip Export Part Error: Not Found EngineConfig!! ReportServer Not Install!!");					
				return 3;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		if(!isReportKeyFormat(reportKey)) {
			System.out.println("Clip Export Part Error: Not Found Report!!");
			return 2;
		}
		
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		
		// As in update, the report must either have a live session or a readable page file on
		// disk.
		if(reportSession == null && isReportFileCheck(config, reportKey) == false) {
			System.out.println("Clip Export Part Error: " + reportKey + " Not Found Report!!");			
			return 2;
		}
		
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()) {				
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;	
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		
		File docLock = new File(folder + "documentLock");
		
		try {
			// wait for another writer's lock; a lock older than 10 seconds is treated as stale
			while(!docLock.createNewFile()) {
				if(docLock.lastModified() + 10000 < System.currentTimeMillis()) {
					docLock.delete();
					docLock = new File(folder + "documentLock");
					continue;
				}
				
				Thread.sleep(100);
				
			}
			
			Document doc = DocumentReaderToJSON.read(folder);
			DocumentStorage docStorage = doc.getDocStorage();
			// Unlike update, the existing storage is kept and only controls whose id matches a
			// requested name are overwritten; a null data object throws here and becomes code 4.
			findNameToPutData(docStorage, (JSONObject) jsonData.get("data"), findName);
			
			Object doodleInfo = jsonData.get("doodleInfo");
			if(doodleInfo != null)
				doc.setDoodleInfo((JSONArray)doodleInfo);
			
			DocumentWriterToJSON.write(doc, folder, null);	
			File f = new File(folder + "document");
			UpdateEFormUtil.SetLastModified(config, reportKey, f.lastModified());
		} catch (Exception e) {
			System.out.println("Clip EForm Update Error: " + reportKey + " Update Error!!");
			e.printStackTrace();	
			return 4;
		} finally {
			docLock.delete();
		}
		return 0;
	}
	
	/**
	 * <pre>
	 * 용도 : id를 이용해 해당 위젯 찾아서 데이터 삽입 하는 함수
	 * param DocumentStorage : 내부 위젯 정보 데이터
	 * param jsonData : 전자서명 데이터
	 * param findName : 해당 위젯 id들(String타입 배열)
	 * </pre>
	 */
	private static void findNameToPutData(DocumentStorage docStorage, JSONObject jsonData, String[] findName) {
		// Each value in data must be a JSON object with a string id; a wrong type or a missing id
		// throws, and updateByName's catch turns that into code 4.
		for(Object key : jsonData.keySet()){							
			JSONObject control = (JSONObject)jsonData.get(key);
			String controlId = (String)control.get("id");
			
			boolean isFindControl = false;
			for(int index = 0; index < findName.length; index++) {
				// Matching is by substring, e.g. findName {"sign"} matches ids "sign1" and
				// "mysign"; an empty findName array matches nothing.
				if(-1 != controlId.indexOf(findName[index])) {
					isFindControl = true;
					break;
				}
			}
			
			if(isFindControl) {
				DocumentInstance instance = new DocumentInstance();
				try {
					// An encoding failure is only printed, and the instance is still stored under
					// the key.
					instance.setJsonObject(control);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				docStorage.setInstance((String)key, instance);
			}
		}	
	}
}
