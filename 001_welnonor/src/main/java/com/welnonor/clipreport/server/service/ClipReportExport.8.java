package com.welnonor.clipreport.server.service;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.LicenseStatus;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.server.properties.LicenseAnalyzer;
import com.welnonor.clipreport.common.server.properties.LicenseAnalyzerType;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.option.RTFOption;
import com.welnonor.clipreport.export.option.TextOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.reader.OOFReader;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.clipreport.server.service.export.FileDownLoadCheck;
import com.welnonor.clipreport.server.service.export.PDFReport;
import com.welnonor.clipreport.server.service.export.save.SAVEReport;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ClipReportExport {

	/**
	 * RTF 파일로 내보낸다.
	 * @param request HttpServletRequest
	 * @param fileOutput 결과파일이 저장될 OutputStream
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스 정보 문자열
	 * @param option RTF 옵션 (null 이면 기본값)
	 * @return 에러발생시 코드
	 * @throws Exception
	 */
	public static int createExportForRTF(HttpServletRequest request, OutputStream fileOutput, String propertyPath, String oofData, RTFOption option) throws Exception {
		// The report files are deleted even when the engine or export failed, and the error code
		// is returned after that cleanup.
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		exportForRTF(exportStatus, fileOutput, option);
		deleteReportFile(exportStatus);
		return exportStatus.getErrorType();
	}
	/**
	 * RTF 파일로 내보낸다.
	 * @param request HttpServletRequest
	 * @param fileOutput 결과파일이 저장될 OutputStream
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스를 설정한 OOFDocument 인스턴스
	 * @param option RTF 옵션 (null 이면 기본값)
	 * @return 에러발생시 코드
	 * @throws Exception
	 */
	public static int createExportForRTF(HttpServletRequest request, OutputStream fileOutput, String propertyPath, OOFDocument oofData, RTFOption option) throws Exception {
		// The OOFDocument form follows the same order: run the engine, export, delete, then return
		// the error code.
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);
		exportForRTF(exportStatus, fileOutput, option);
		deleteReportFile(exportStatus);
		return exportStatus.getErrorType();
	}
	
	public static void exportForRTF(ExportStatusInfo exportStatus, OutputStream fileOutput, RTFOption option) throws IOException {
		// A prior engine error closes the caller's stream without writing to it, so on every path
		// this method closes fileOutput.
		if(exportStatus.getErrorType() !=0) {
			fileOutput.close();
			return;
		}
		
		EngineForRTF export = new EngineForRTF(fileOutput);
		export.setEngineConfig(exportStatus.getConfig());
		
		if(option != null) {
			export.setOption(option);
		}
		
		try {
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);//문서의 시작
	        
	        int pageCount = doc.getCheckedTotalPageCount();
			
			exportStatus.setPageCount(pageCount);
			// A document with zero pages sets error 5, and endDocument is never called.
			if (pageCount != 0) {
				DocumentPage page = null;

				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
				for (int count = 0; count < pageCount; count++) {

					// Page indexes are zero-based, from 0 to pageCount - 1.
					page = docPageFileReader.readPage(count, true);
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
					export.exportPage(page, (count));
				}
				// endDocument runs only after every page has been exported.
				export.endDocument(doc);
				docPageFileReader.close();

			} else {
				exportStatus.setErrorType(5);
			}
		}catch(Exception e) {
			// Export failures are passed on to handleExportException; the finally block still
			// closes the stream.
			handleExportException(exportStatus, e);
		}finally {
			fileOutput.close();
		}
	}
	
	/**
	 * 생성된 TXT 파일을 출력 스트림으로 복사하는 함수
	 * 삭제는 레포트 파일삭제를 사용해야한다
	 * 
	 * @param exportStatus
	 * @param fileOutput
	 */
	public static void exportForTxt(ExportStatusInfo exportStatus, OutputStream fileOutput, TextOption option) throws IOException {
		if(exportStatus.getErrorType() !=0) {
			fileOutput.close();
			return;
		}
		BufferedInputStream in = null;
		FileInputStream fis = null;
		try {
			// The name is the key followed directly by "txt" with no dot. For example, key "k1"
			// gives "<reportFolder>/k1txt".
			File file =new File(new StringBuilder(String.valueOf(exportStatus.getReportFolder())).append(File.separator).append(exportStatus.getKey()).append("txt").toString());
			
			if(file.exists()){// 파일이 존재하는 경우
				fis =new FileInputStream(file);
				in = new BufferedInputStream(fis);
				byte[] data = new byte[8192];
				int count;
				// Copies the file in 8192-byte chunks. fileOutput stays open here, unlike in
				// exportForRTF.
				while((count = in.read(data, 0, 8192)) != -1){
					fileOutput.write(data, 0, count);
				}
			}else {
				System.out.println(new StringBuilder("Clip Export Part Txt Error: Not Found ").append(exportStatus.getKey()).append("txt file").toString());
				// A missing text file sets error 10 and writes nothing.
				exportStatus.setErrorType(10);
			}
		}catch(Exception e){
			// An I/O failure is only printed; the error type is left as it was.
			e.printStackTrace();
		}finally {
			try {
				if(fis != null) fis.close();
			} catch (Exception e2) {}
			try {
				if(in != null) in.close();
			} catch (Exception e2) {}
		}
	}
	
	/**
	 * SAVE 형식 다운로드<br>
	 * @param request
	 * @param response
	 * @return
	 * @throws IOException
	 */
	public static ExportInfo reportToFile(HttpServletRequest request, HttpServletResponse response) throws IOException{
		SAVEReport saveReport=new SAVEReport();
		ExportInfo exportInfo= saveReport.doPostToLocalSaveFile(request, response);
		return exportInfo;
	}

	
	/**
	 * HTML5 CAB 형식으로 사용할 파일을 저장하는 함수
	 * 세션 ID 를 사용자 식별값으로 사용한다
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToCAB(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// getSession() creates a session if there is none, so a session ID is always available as
		// the user ID.
		return reportToCAB(request,response, request.getSession().getId());
	}

	/**
	 * HTML5 CAB 형식으로 사용할 파일을 저장하는 함수
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param userID 사용자 식별값
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToCAB(HttpServletRequest request, HttpServletResponse response, String userID) throws IOException {
		PDFReport saveReport=new PDFReport();
		ExportInfo exportInfo= saveReport.doPostToLocalSaveFileCAB(request, response, userID);
		return exportInfo;
	}

	/**
	 * HTML5 Red 고관문서 형식으로 사용할 파일을 저장하는 함수
	 * 세션 ID 를 사용자 식별값으로 사용한다
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToRedBC(HttpServletRequest request, HttpServletResponse response) throws IOException {
		return reportToRedBC(request,response, request.getSession().getId());
	}

	/**
	 * HTML5 Red 고관문서 형식으로 사용할 파일을 저장하는 함수
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param userID 사용자 식별값
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToRedBC(HttpServletRequest request, HttpServletResponse response, String userID) throws IOException {
		PDFReport saveReport=new PDFReport();
		ExportInfo exportInfo= saveReport.doPostToLocalSaveFileRedBC(request, response, userID);
		return exportInfo;
	}

	/**
	 * HTML5 Red 고관문서 SVG 형식으로 사용할 파일을 저장하는 함수
	 * 세션 ID 를 사용자 식별값으로 사용한다
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToRedBCSVG(HttpServletRequest request, HttpServletResponse response) throws IOException {
		return reportToRedBCSVG(request,response, request.getSession().getId());
	}

	/**
	 * HTML5 Red 고관문서SVG 형식으로 사용할 파일을 저장하는 함수
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param userID 사용자 식별값
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToRedBCSVG(HttpServletRequest request, HttpServletResponse response, String userID) throws IOException {
		PDFReport saveReport=new PDFReport();
		ExportInfo exportInfo= saveReport.doPostToLocalSaveFileRedBCSVG(request, response, userID);
		return exportInfo;
	}
	/**
	 * MarkAny 형식으로 사용할 파일을 저장하는 함수
	 * 세션 ID 를 사용자 식별값으로 사용한다
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToMarkAny(HttpServletRequest request, HttpServletResponse response) throws IOException {
		return reportToMarkAny(request,response, request.getSession().getId());
	}

	/**
	 * MarkAny 형식으로 사용할 파일을 저장하는 함수
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param userID 사용자 식별값
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToMarkAny(HttpServletRequest request, HttpServletResponse response, String userID) throws IOException {
		PDFReport saveReport=new PDFReport();
		// true selects the full MarkAny output; the part-barcode variant passes false.
		ExportInfo exportInfo= saveReport.doPostToLocalSaveFileMarkAny(request, response, userID, true);
		return exportInfo;
	}
	/**
	 * MarkAny 형식(부분 바코드)으로 사용할 파일을 저장하는 함수
	 * 세션 ID 를 사용자 식별값으로 사용한다
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToMarkAnyPartBarCode(HttpServletRequest request, HttpServletResponse response) throws IOException {
		return reportToMarkAnyPartBarCode(request,response, request.getSession().getId());
	}

	/**
	 * MarkAny 형식(부분 바코드)으로 사용할 파일을 저장하는 함수
	 *
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param userID 사용자 식별값
	 * @return {@link ExportInfo} 클래스
	 * @throws IOException
	 */
	public static ExportInfo reportToMarkAnyPartBarCode(HttpServletRequest request, HttpServletResponse response, String userID) throws IOException {
		PDFReport saveReport=new PDFReport();
		// false selects the part-barcode MarkAny output.
		ExportInfo exportInfo= saveReport.doPostToLocalSaveFileMarkAny(request, response, userID, false);
		return exportInfo;
	}
	/**
	 * 다운로드 확인 처리 후, 절대경로인 경우 결과 파일과 데이터 파일을 지우는 함수<br>
	 * 
	 * @param request HttpServletRequest
	 * @param exportInfo ExportInfo
	 */
	public static void deleteToFile(HttpServletRequest request, ExportInfo exportInfo){
		// The download is marked as checked before the files are deleted. Only absolute paths are
		// deleted; a relative path leaves its file in place.
		FileDownLoadCheck.reportFileChecked(request, exportInfo.getReportKey(), true);
		File file=new File(exportInfo.getExportfilePath());
		if(file.isAbsolute()){
			file.delete();
		}
		// The data file is optional; a null path skips it.
		if( exportInfo.getExportDataFilePath()!=null){
			file=new File(exportInfo.getExportDataFilePath());
			if(file.isAbsolute()){
				file.delete();
			}
			
		}
	}
	/**
	 * {@link ExportInfo#getReportKey()}에 대한 다운로드 확인 처리만 한다 (파일은 지우지 않는다)
	 * 
	 * @param request HttpServletRequest
	 * @param exportInfo ExportInfo
	 */
	public static void deleteToProgress(HttpServletRequest request, ExportInfo exportInfo){
		// Marks the download as checked and leaves the files on disk.
		FileDownLoadCheck.reportFileChecked(request, exportInfo.getReportKey(), true);
	}
	
	/**
	 * Builds the temporary PDF part path. For example, with no make-folder, report folder "/r" and
	 * fileLastName 3, the result is "/r/exportpdf_temp3".
	 */
	private static String MakeFileName(int fileLastName, ExportStatusInfo exportStatus){
		String pdfFirstFileName="";
		String pdftempFileName="";
		if(exportStatus.isMakeFolder()){
			pdfFirstFileName=new StringBuilder(String.valueOf(exportStatus.getSaveDocPath())).append(File.separator).toString();
		}else{
			pdfFirstFileName=new StringBuilder(String.valueOf(exportStatus.getReportFolder())).append(File.separator).toString();
		}
		
		pdftempFileName=new StringBuilder(String.valueOf(pdfFirstFileName)).append("exportpdf_temp").append(fileLastName).toString();
		
		return pdftempFileName;
	}
	
	/**
	 * Adds tempFile to the zip as one entry named fileName, copied in 2048-byte chunks. The entry
	 * is closed so that the next entry can be started, and the zip stream itself stays open for
	 * the caller.
	 */
	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String fileName)throws IOException{

		BufferedInputStream origin = null;
        int BUFFER = 2048;

        byte data[] = new byte[BUFFER];
        int count;

        FileInputStream fi=new FileInputStream(tempFile);
        origin = new BufferedInputStream(fi, BUFFER);
        ZipArchiveEntry entry = new ZipArchiveEntry(fileName);
        zipOutPut.putArchiveEntry(entry);
        
        while ((count = origin.read(data, 0, BUFFER)) != -1) {
        	zipOutPut.write(data, 0, count);
        }
        origin.close();
        zipOutPut.closeArchiveEntry();
		
	}

	
	/**
	 * 
	 * 저장소를 지정하여 엔진을 실행한다
	 * 
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofDoc oof 리소스를 설정한 OOFDocument 인스턴스
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	public static ExportStatusInfo EngingeRunByStorage(HttpServletRequest request, String propertyPath, OOFDocument oofDoc, String storageName) throws Exception {
		// Same behavior as runEngingeByStorage; both delegate to the same overload.
		return runEnginge(request, propertyPath,oofDoc,storageName);
	} 
	
	/**
	 * 
	 * 저장소를 지정하여 엔진을 실행한다
	 * 
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofDoc oof 리소스를 설정한 OOFDocument 인스턴스
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	public static ExportStatusInfo runEngingeByStorage(HttpServletRequest request, String propertyPath, OOFDocument oofDoc, String storageName) throws Exception {
		return runEnginge(request, propertyPath,oofDoc,storageName);
	}
	
	/**
	 * 엔진 실행 함수
	 * 엔진 실행 유무(에러코드 여부) 상태와 문서의 객체를 담은 ExportStatusInfo 클라스 생성후 반환
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스 정보 문자열
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	public static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, String oofData, String storageName) throws Exception {
		// The cast to Object picks the private overload; without it this call would resolve to
		// this same method and recurse forever.
		return (runEnginge(request, propertyPath, (Object)oofData, storageName));
	}
	
	/**
	 * 엔진 실행 함수
	 * 엔진 실행 유무(에러코드 여부) 상태와 문서의 객체를 담은 ExportStatusInfo 클라스 생성후 반환
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스를 설정한 OOFDocument 인스턴스
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	public static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, OOFDocument oofData, String storageName) throws Exception {
		// The cast to Object routes to the private overload rather than back into this method.
		return (runEnginge(request, propertyPath, (Object)oofData,storageName));
	}
	
	/**
	 * 엔진 실행 유무(에러코드 여부) 상태와 문서의 객체를 담은 ExportStatusInfo 클라스 생성후 반환
	 * 
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스 정보 (문자열 또는 OOFDocument)
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	private static ExportStatusInfo runEnginge(HttpServletRequest request, String propertyPath, Object oofData, String storageName) throws Exception {
		// Error codes set here are 1 for install or license failure, 2 for an OOF read failure and
		// 3 for a build failure. 0 means success.
		ExportStatusInfo exportStatus=new ExportStatusInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		// The engine config is cached on the servlet context, so every session shares one
		// instance. Setup and the license check run only while it is absent, and a failed run
		// leaves it unset so the next request tries again.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if(installStatus != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			//라이센스 확인
			
			LicenseStatus status = LicenseAnalyzer.run(request.getRemoteAddr(), request.getRequestURL().toString(), serviceConfigManager.getLicenseProperties(), LicenseAnalyzerType.Report);
			if(status.getInstallStatus() != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			// The config is stored only after both the install and license checks return OK.
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		String saveDocPath="";
		String tempFolderPath="";
		String key="";
		
		OOFDocument oofDoc = null;
		
		// An OOFDocument gets its key from a new report session, while a String gets a generated
		// UUID further down. Any other type leaves the key empty and oofDoc null.
		if(oofData instanceof OOFDocument) {
			oofDoc = (OOFDocument)oofData;
			ReportSession reportSession = addReportSession(request, serviceConfigManager, propertyPath, "", storageName);
			key = reportSession.getKey();
			exportStatus.setKey(key);
			
			// With an empty storageName, the temp-storage setting decides the folder. Any other
			// value, including null, always takes the key-suffix folder.
			if("".equals(storageName)) {
				if(config.getEngineBaseProperties().isTempStorage()) {
					// The last four characters of the session key pick the storage folder, so the
					// key must be at least four characters long or substring throws.
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4))+File.separator+key;
				}else {
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath()+File.separator+key;
				}
				
			} else {
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4))+File.separator+key;
			}
		} else if(oofData instanceof String){ //oofData 가 리소스 데이터 문자열인 경우
			// String input gets only the report root here; the per-run key folder is appended
			// later, once the UUID key exists.
			tempFolderPath=config.getEngineBaseProperties().getReportFolderPath();
		}
		String fontFolder=config.getEngineBaseProperties().getFontFolderPath();
		
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);
		exportStatus.setConfig(config);
		
		if(oofData instanceof String){
			try {
				// A parse failure returns error 2 at once, before any key or folder exists.
				oofDoc = OOFReader.open((String)oofData, null, config.getEngineBaseProperties().isUseCustomXML());
			} catch (Exception e) {
				exportStatus.setErrorType(2);
				return exportStatus;
			}
			
			// A fresh UUID is the key for String input, so each run gets its own folder and its
			// own engine property entries.
			key=GeneratorUUIDUtils.toStringUUID();
			exportStatus.setKey(key);
			
		}
		try {
			saveDocPath=tempFolderPath;
			// For String input the key is appended here, which gives the path
			// <reportFolder>/<uuid>.
			if(oofData instanceof String) saveDocPath+=File.separator+key;//새로 생성된 key를 가지고 폴더를 만들고
			if( config.getEngineBaseProperties().isEachReport() ){
				// The trailing separator is added, and the folder created, only when each report
				// has its own folder. Otherwise saveDocPath has no trailing separator and no
				// folder is made here.
				saveDocPath+=File.separator;
				if(oofData instanceof String){
					// Only the String-input folder is cleared first. The folder of an OOFDocument
					// session is created without deleting what is already there.
					deleteReportFolder(saveDocPath);//기존 폴더가 있으면 삭제한다
				}
				createReportFolder(saveDocPath);
			}
			exportStatus.setSaveDocPath(saveDocPath);
			Document document = com.welnonor.clipreport.engine.Engine.buildReport(oofDoc, key, saveDocPath, config, "");
			
			exportStatus.setDocument(document);
		} catch (Exception e) {
			// A build failure sets error 3 but does not return, so the per-key engine properties
			// below are still removed.
			exportStatus.setErrorType(3);
		}
		
		// Entries in the shared engine properties are keyed "<key>_suffix". They are removed after
		// every run so that entries from finished reports do not pile up.
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_count").toString());
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_doc").toString());
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_endReport").toString());

		//엔진 오류 여부 확인
		String engineStatusType="";
		// "_error" must be read before it is removed below. Only the exact string "true" marks a
		// failure.
		engineStatusType=com.welnonor.clipreport.engine.Engine.prop.getProperty(new StringBuilder(String.valueOf(key)).append("_error").toString());
		
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_error").toString());
		
		return exportStatus;
	}

	
	/**
	 * 목차(TOC) 데이터를 만드는 엔진 실행 함수
	 * 엔진 실행 유무(에러코드 여부) 상태와 문서의 객체를 담은 ExportStatusInfo 클라스 생성후 반환
	 * 
	 * @param request HttpServletRequest
	 * @param propertyPath CRConfig.json 설정 파일이 존재하는 폴더 경로명. 예를 들어, webapps/clipreport5/config/CRConfig.json 설정 파일을 사용할 경우 'webapps/clipreport5/config'
	 * @param oofData oof 리소스 정보 (문자열 또는 OOFDocument)
	 * @param storageName 파일이 저장될 root 폴더에 대한 식별 키값
	 * @return 엔진의 오류 상태 정보와 생성된 문서 브라우 정보를 가지고 있는 {@link ExportStatusInfo} 반환
	 * @throws Exception
	 */
	private static ExportStatusInfo runEngingeByTOC(HttpServletRequest request, String propertyPath, Object oofData, String storageName) throws Exception {
		// Identical to runEnginge, except that the build call also produces table-of-contents
		// data.
		ExportStatusInfo exportStatus=new ExportStatusInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if(installStatus != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			//라이센스 확인
			
			LicenseStatus status = LicenseAnalyzer.run(request.getRemoteAddr(), request.getRequestURL().toString(), serviceConfigManager.getLicenseProperties(), LicenseAnalyzerType.Report);
			if(status.getInstallStatus() != InstallStatus.OK) {
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		String saveDocPath="";
		String tempFolderPath="";
		String key="";
		
		OOFDocument oofDoc = null;
		
		if(oofData instanceof OOFDocument) {
			oofDoc = (OOFDocument)oofData;
			ReportSession reportSession = addReportSession(request, serviceConfigManager, propertyPath, "", storageName);
			key = reportSession.getKey();
			exportStatus.setKey(key);
			
			if("".equals(storageName)) {
				if(config.getEngineBaseProperties().isTempStorage()) {
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4))+File.separator+key;
				}else {
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath()+File.separator+key;
				}
				
			} else {
					tempFolderPath=config.getEngineBaseProperties().getReportFolderPath(key.substring(key.length()-4))+File.separator+key;
			}
		} else if(oofData instanceof String){ //oofData 가 리소스 데이터 문자열인 경우
			tempFolderPath=config.getEngineBaseProperties().getReportFolderPath();
		}
		String fontFolder=config.getEngineBaseProperties().getFontFolderPath();
		
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);
		exportStatus.setConfig(config);
		
		if(oofData instanceof String){
			try {
				oofDoc = OOFReader.open((String)oofData, null, config.getEngineBaseProperties().isUseCustomXML());
			} catch (Exception e) {
				exportStatus.setErrorType(2);
				return exportStatus;
			}
			
			key=GeneratorUUIDUtils.toStringUUID();
			exportStatus.setKey(key);
			
		}
		try {
			saveDocPath=tempFolderPath;
			if(oofData instanceof String) saveDocPath+=File.separator+key;//새로 생성된 key를 가지고 폴더를 만들고
			if( config.getEngineBaseProperties().isEachReport() ){
				saveDocPath+=File.separator;
				if(oofData instanceof String){
					deleteReportFolder(saveDocPath);//기존 폴더가 있으면 삭제한다
				}
				createReportFolder(saveDocPath);
			}
			exportStatus.setSaveDocPath(saveDocPath);
			// Only this build call differs from runEnginge. The per-key property cleanup that
			// follows must stay the same.
			Document document = com.welnonor.clipreport.engine.Engine.buildReportMakeTOCData(oofDoc, key, saveDocPath, config, "");
			
			exportStatus.setDocument(document);
		} catch (Exception e) {
			exportStatus.setErrorType(3);
		}
		
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_count").toString());
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_doc").toString());
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_endReport").toString());
		
		//엔진 오류 여부 확인
		String engineStatusType="";
		// "_error" is read before it is removed below.
		engineStatusType=com.welnonor.clipreport.engine.Engine.prop.getProperty(new StringBuilder(String.valueOf(key)).append("_error").toString());
		
		if ("true".equals(engineStatusType)) {
			exportStatus.setErrorType(3);
		}
		com.welnonor.clipreport.engine.Engine.prop.remove(new StringBuilder(String.valueOf(key)).append("_error").toString());
		
		return exportStatus;
	}

}
