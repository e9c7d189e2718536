package com.welnonor.clipreport.server.service;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.engine.ppt.EngineForPPT;
import com.welnonor.clipreport.export.engine.pptx.EngineForPPTX;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.export.option.PPTOption;
import com.welnonor.clipreport.export.option.PPTXOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

/**
 * Static entry points that turn a generated report into PDF, PPT or PPTX. Error codes used here: 1
 * report not found, 2 engine not installed, 5 no pages, 6 engine reported an error.
 */
public class ClipReportExport {


	//pdf 내보내기 함수
	public static void exportForPDF(ExportStatusInfo exportStatus, OutputStream fileOutput, PDFOption option) throws IOException{

		//리포트 데이터 처리 오류 발생시
		if(exportStatus.getErrorType() != 0)
		{
			// fileOutput is closed even when nothing is written, so the caller never gets the
			// stream back open.
			fileOutput.close();
			return;
		}

		//pdf 파일 생성을 위한 클래스
		ByteArrayOutputStream tempPDFByte = null;
		// In save-once mode the PDF is built in memory and written only after every page succeeds,
		// so a failure sends no partial file. Otherwise pages stream straight to fileOutput as
		// they are made.
		EngineForPDFIText export = null;

		//리포트 json을 한번에 저장한 경우
		if(exportStatus.isDataSaveOnce())
		{
			//pdf 결과를 메모리에 먼저 만든 뒤 한번에 전달
			tempPDFByte = new ByteArrayOutputStream(4096);
			export = new EngineForPDFIText(exportStatus.getFontFolder(), tempPDFByte);
		}else{
			//PDF로 변환하기 위한 엔진. 결과를 요청처 스트림에 바로 기록
			export = new EngineForPDFIText(exportStatus.getFontFolder(), fileOutput);
		}


		//pdf 클래스에 리포트 엔진 설정 관련 전달
		export.setEngineConfig(exportStatus.getConfig());

		//리포트 pdf 파일 변환 옵션
		if(option != null) export.setOption(option);

		try {

			Document doc = exportStatus.getDocument();
			// A Document kept in memory by the engine run is reused. Otherwise it is read back
			// from the saved folder.
			if(doc == null)
			{
				//리포트 파일 저장된 경로를 전달하여 리포트 클래스 생성
				doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			}
			export.startDocument(doc);

			//총 페이지 수를 구한다
			int pageCount = doc.getCheckedTotalPageCount();
			// The page count is recorded even when it is zero.
			exportStatus.setPageCount(pageCount);
			if(pageCount == 0)
			{
				// A document with no pages ends with error type 5. endDocument is not called, so
				// the output is closed empty.
				exportStatus.setErrorType(5);
			}else{

				DocumentPage page = null;
				ArrayList<DocumentPage> pageList = doc.getDocumentPageList();
				//리포트 페이지가 메모리에 보관된 경우
				if(pageList.size() > 0)
				{
					//리포트 전체 장수만큼 pdf 파일 만들기 요청
					for (int index = 0; index < pageCount; index++)
					{

						page = doc.getPage(index);
						// Page text must be rebuilt with the document's styles and config before
						// each page is exported.
						PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());

						//개별 페이지로 pdf 만들기
						export.exportPage(page, index);
					}
					//pdf 만들기 최종 요청
					export.endDocument(doc);
				}
				else
				{
					//리포트 페이지 파일 읽기 클래스
					DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());

					//리포트 전체 장수만큼 pdf 파일 만들기 요청
					for (int index = 0; index < pageCount; index++)
					{
						//해당 페이지의 리포트 데이터 파일 읽기
						page = docPageFileReader.readPage(index, true);
						PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());

						//개별 페이지로 pdf 만들기
						export.exportPage(page, index);
					}

					//pdf 만들기 최종 요청
					export.endDocument(doc);
					docPageFileReader.close();
				}
			}

			// tempPDFByte is non-null only in save-once mode, and this check matches the one that
			// created it.
			if(exportStatus.isDataSaveOnce())
			{
				//변환이 끝난 pdf 파일을 요청처에 전달
				fileOutput.write(tempPDFByte.toByteArray());
			}

		} catch (Exception e) {
			//추출 오류시 에러 설정
			handleExportException(exportStatus, e);
		}finally{
			// Closing in finally means fileOutput is closed after success and after a handled
			// export exception alike.
			fileOutput.close();
		}
	}



	/**
	 * 리포트를 pdf 형식으로 전체 페이지 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option) throws Exception {
		// The properties path comes from the request whenever the caller does not give one.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartPDF(request, reportKey, fileOutput,  option, -1 , -1, propertyPath);
	}

	/**
	 * 리포트를 pdf 형식으로 전체 페이지 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 * propertyPath : 리포트 엔진 설정 프로퍼티 경로
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option, String propertyPath) throws Exception {
		return createExportForPartPDF(request, reportKey, fileOutput, option, -1 , -1, propertyPath);
	}

	/**
	 * 리포트를 pdf 형식으로 페이지 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 * startNum : 리포트 문서 추출 시작 페이지 정수값 (-1인경우 처음부터 끝까지 문서 추출함)
	 * endNum : 리포트 문서 추출 끝 페이지 정수값 (-1인경우 처음부터 끝까지 문서 추출함)
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option, int startNum, int endNum) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartPDF(request, reportKey, fileOutput,  option, startNum , endNum, propertyPath);
	}

	/**
	 * 리포트를 pdf 형식으로 페이지 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 * startNum : 리포트 문서 추출 시작 페이지 정수값 (-1인경우 처음부터 끝까지 문서 추출함)
	 * endNum : 리포트 문서 추출 끝 페이지 정수값 (-1인경우 처음부터 끝까지 문서 추출함)
	 * propertyPath : 리포트 엔진 설정 프로퍼티 경로
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option, int startNum, int endNum, String propertyPath) throws Exception{

		ExportInfo exportInfo  = new ExportInfo();

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		// The engine config is cached in the servlet context, so it is shared by every session of
		// the application. Only the first call, or the first after a failed setup, runs
		// initialize.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null)
		{
			config = new EngineConfig();
			InstallStatus isStatus = serviceConfigManager.initialize(config, request, propertyPath);

			if(isStatus != InstallStatus.OK)
			{
				System.out.println("Clip Export Part PDF Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				// Error returns 2, 1 and 6 happen before the try, so fileOutput is not closed on
				// those paths.
				return exportInfo;
			}

			// The config is cached only after a successful install, so a failed initialize is
			// tried again on the next call.
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		ReportSession session = serviceConfigManager.findReportSession(reportKey);
		// With no live report session, the export can still go ahead as long as the report files
		// exist. The empty branch means "continue".
		if(session == null)
		{
			//설정된 리포트 정보 파일이 존재하는지 체크
			if(isReportFileCheck(config, reportKey))
			{
			}
			else
			{
				System.out.println("Clip Export Part PDF Error: Not Found Report!!");

				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}

		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			// With temp storage, the last four characters of the report key select the storage
			// folder. A key shorter than four characters throws StringIndexOutOfBoundsException
			// here, outside the try, so it reaches the caller.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		// The trailing separator makes the "count" file resolve inside the report folder. Without
		// it, "count" is appended to the key itself and names a sibling file.
		if(config.getEngineBaseProperties().isEachReport()) folder += File.separator;

		//리포트 처리 오류 여부 체크
		if(isReportEngineErrorCheck(folder))
		{
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");

			exportInfo.setErrorCode(6);
			return exportInfo;
		}

		try {

			//PDF로 변환하기 위한 엔진
			EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), fileOutput);

			//pdf 클래스에 리포트 엔진 설정 관련 전달
			export.setEngineConfig(config);

			//리포트 pdf 파일 변환 옵션
			if(option != null) export.setOption(option);

			//리포트 파일 저장된 경로를 전달하여 리포트 클래스 생성
			Document doc = DocumentReaderToJSON.read(folder);
			export.startDocument(doc);

			//총 페이지 수를 구한다
			int pageCount = doc.getCheckedTotalPageCount();

			if(pageCount == 0)
			{
				// No pages gives error code 5. endDocument is not called and fileOutput is closed
				// empty by the finally block.
				exportInfo.setErrorCode(5);
			}else{

				//추출할 페이지 수를 결정
				if(startNum == -1 || endNum == -1)
				{
					//페이지 수 정보가 없는 경우
					startNum = 0;
					endNum = pageCount;

					// A -1 in either bound selects every page.
					exportInfo.setPageCount(pageCount);
				}
				else
				{
					//시작 페이지, 종료 페이지 정보를 입력한 상황
					startNum--;

					// startNum was made zero-based just above, but endNum stays as given, so the
					// range is 1-based and inclusive. For example, startNum 3 and endNum 5 export
					// indexes 2 to 4 (pages 3 to 5) and report 5 - 2 = 3 pages. If endNum is past
					// the end (pageCount 4, endNum 10), the count is 4 - 2 = 2.
					if(endNum > pageCount){
						exportInfo.setPageCount(pageCount - startNum);
					}else{
						exportInfo.setPageCount(endNum - startNum);
					}
				}

				DocumentPage page = null;

				//리포트 페이지 파일 읽기 클래스
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

				for (int index = startNum; index < endNum; index++)
				{
					// Indexes at or past pageCount are skipped rather than read, so an endNum
					// larger than the document only exports the pages that exist.
					if(index >= pageCount) continue;


					//해당 페이지의 리포트 데이터 파일 읽기
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

					//개별 페이지로 pdf 만들기
					export.exportPage(page, index);
				}
				//pdf 만들기 최종 요청
				export.endDocument(doc);
				docPageFileReader.close();
			}

		} catch (Exception e) {
			//추출 오류시 에러 설정
			handleExportException(exportInfo, e);
		}finally{
			fileOutput.close();
		}

		return exportInfo;
	}
	/**
	 * 리포트 폴더의 count 파일에서 error 값을 읽어 리포트 처리 오류 여부를 확인하는 함수
	 * 파일을 읽지 못하면 오류로 판단
	 */
	private static boolean isReportEngineErrorCheck(String folder) {

		// folder already ends with a separator only when isEachReport is set; see where folder is
		// built.
		File countFile = new File(folder + "count");

		// A missing or unreadable count file counts as an engine error, so the caller gets code 6.
		if(countFile.isFile() && countFile.canRead())
		{

			JSONObject dataObject;
			FileReader fileReader;
			try {
				fileReader = new FileReader(countFile);
				JSONParser parser = new JSONParser();

				dataObject = (JSONObject) parser.parse(fileReader);

				fileReader.close();
				// A missing "error" entry unboxes null, and a non-Boolean value fails the cast.
				// Both exceptions are caught below and reported as an error.
				boolean errorCheck = (Boolean)dataObject.get("error");
				return errorCheck;

			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}

		}else{
			System.out.println("Clip Export Report Key To Document: file read fail !!");
			return true;
		}

	}




	/**
	 * 리포트를 pdf 형식으로 지정한 페이지만 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 * pageNumList : 추출할 페이지 번호 목록 (1부터 시작, 범위를 벗어난 번호는 제외)
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option, int[] pageNumList) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartPDF(request, reportKey, fileOutput,  option, pageNumList, propertyPath);
	}

	/**
	 * 리포트를 pdf 형식으로 지정한 페이지만 추출하는 함수
	 * option : pdf 파일 형식 옵션값
	 * pageNumList : 추출할 페이지 번호 목록 (1부터 시작, 범위를 벗어난 번호는 제외)
	 * propertyPath : 리포트 엔진 설정 프로퍼티 경로
	 */
	public static ExportInfo createExportForPartPDF(HttpServletRequest request, String reportKey, OutputStream fileOutput, PDFOption option, int[] pageNumList, String propertyPath) throws Exception{

		ExportInfo exportInfo  = new ExportInfo();

		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if(config == null)
		{
			config = new EngineConfig();
			InstallStatus isStatus = serviceConfigManager.initialize(config, request, propertyPath);

			if(isStatus != InstallStatus.OK)
			{
				System.out.println("Clip Export Part PDF Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}

			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}

		ReportSession session = serviceConfigManager.findReportSession(reportKey);
		if(session == null)
		{
			//설정된 리포트 정보 파일이 존재하는지 체크
			if(isReportFileCheck(config, reportKey))
			{
			}
			else
			{
				System.out.println("Clip Export Part PDF Error: Not Found Report!!");

				exportInfo.setErrorCode(1);
				return exportInfo;
			}
		}

		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		}else{
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if(config.getEngineBaseProperties().isEachReport()) folder += File.separator;

		//리포트 처리 오류 여부 체크
		if(isReportEngineErrorCheck(folder))
		{
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");

			exportInfo.setErrorCode(6);
			return exportInfo;
		}

		try {

			//PDF로 변환하기 위한 엔진
			EngineForPDFIText export = new EngineForPDFIText(config.getEngineBaseProperties().getFontFolderPath(), fileOutput);

			//pdf 클래스에 리포트 엔진 설정 관련 전달
			export.setEngineConfig(config);

			//리포트 pdf 파일 변환 옵션
			if(option != null) export.setOption(option);

			//리포트 파일 저장된 경로를 전달하여 리포트 클래스 생성
			Document doc = DocumentReaderToJSON.read(folder);
			export.startDocument(doc);

			//총 페이지 수를 구한다
			int pageCount = doc.getCheckedTotalPageCount();

			if(pageCount == 0)
			{
				exportInfo.setErrorCode(5);
			}else{

				int pageCountAppend = 0;

				DocumentPage page = null;

				//리포트 페이지 파일 읽기 클래스
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

				for (int index = 0; index < pageNumList.length; index++) {
					int pageNum = pageNumList[index];
					// Page numbers are 1-based. Zero, negative and too-large numbers are skipped.
					// Duplicates are exported again and counted each time: with pageCount 3, {0,
					// 2, 2, 5} exports index 1 twice and reports 2 pages.
					if(pageNum <= 0 || pageNum > pageCount) continue;

					pageNum = pageNum - 1;
					//해당 페이지의 리포트 데이터 파일 읽기
					page = docPageFileReader.readPage(pageNum, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

					//개별 페이지로 pdf 만들기
					export.exportPage(page, pageNum);

					pageCountAppend++;
				}
				//pdf 만들기 최종 요청
				export.endDocument(doc);
				// The count is the number of pages actually written, not the length of
				// pageNumList.
				exportInfo.setPageCount(pageCountAppend);
				docPageFileReader.close();

			}

		} catch (Exception e) {
			//추출 오류시 에러 설정
			handleExportException(exportInfo, e);
		}finally{
			fileOutput.close();
		}

		return exportInfo;
	}

	//ppt 추출 함수
	public static int createExportForPPT(HttpServletRequest request, OutputStream fileOutput, String propertyPath, String oofData, PPTOption option) throws Exception{

		// The report file is deleted whatever the export result. The return value is the status
		// error type, where 0 means success.
		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);

		exportForPPT(exportStatus, fileOutput, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	public static int createExportForPPT(HttpServletRequest request, OutputStream fileOutput, String propertyPath, OOFDocument oofData, PPTOption option) throws Exception{

		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);

		exportForPPT(exportStatus, fileOutput, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	//ppt 추출 함수 (기본 옵션 사용)
	public static int createExportForPPT(HttpServletRequest request, OutputStream fileOutput, String propertyPath, String oofData) throws Exception{
		return createExportForPPT(request, fileOutput, propertyPath, oofData, new PPTOption());
	}

	public static int createExportForPPT(HttpServletRequest request, OutputStream fileOutput, String propertyPath, OOFDocument oofData) throws Exception{
		return createExportForPPT(request, fileOutput, propertyPath, oofData, new PPTOption());
	}

	//ppt 내보내기 함수
	public static void exportForPPT(ExportStatusInfo exportStatus, OutputStream fileOutput, PPTOption option) throws IOException{


		//리포트 데이터 처리 오류 발생시
		if(exportStatus.getErrorType() != 0)
		{
			fileOutput.close();
			return;
		}


		//PPT로 변환하기 위한 엔진
		EngineForPPT export = new EngineForPPT(fileOutput);

		//ppt 클래스에 리포트 엔진 설정 관련 전달
		export.setEngineConfig(exportStatus.getConfig());

		//리포트 ppt 파일 변환 옵션
		export.setOption(option);

		try {

			//리포트 파일 저장된 경로를 전달하여 리포트 클래스 생성
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);

			//총 페이지 수를 구한다
			int pageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(pageCount);
			if(pageCount == 0)
			{
				exportStatus.setErrorType(5);
			}else{

				DocumentPage page = null;

				//리포트 페이지 파일 읽기 클래스
				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());

				//리포트 전체 장수만큼 ppt 파일 만들기 요청
				for (int index = 0; index < pageCount; index++)
				{
					//해당 페이지의 리포트 데이터 파일 읽기
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());

					//개별 페이지로 ppt 만들기
					export.exportPage(page, index);
				}

				//ppt 만들기 최종 요청
				export.endDocument(doc);
				docPageFileReader.close();
			}
		} catch (Exception e) {
			//추출 오류시 에러 설정
			handleExportException(exportStatus, e);
		}finally{
			fileOutput.close();
		}
	}


	//pptx 추출 함수
	public static int createExportForPPTX(HttpServletRequest request, OutputStream fileOutput, String propertyPath, String oofData, PPTXOption option) throws Exception{

		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);

		exportForPPTX(exportStatus, fileOutput, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	//pptx 추출 함수
	public static int createExportForPPTX(HttpServletRequest request, OutputStream fileOutput, String propertyPath, OOFDocument oofData, PPTXOption option) throws Exception{

		ExportStatusInfo exportStatus = runEnginge(request, propertyPath, oofData);

		exportForPPTX(exportStatus, fileOutput, option);

		deleteReportFile(exportStatus);

		return exportStatus.getErrorType();
	}

	//pptx 추출 함수 (기본 옵션 사용)
	public static int createExportForPPTX(HttpServletRequest request, OutputStream fileOutput, String propertyPath, String oofData) throws Exception{
		return createExportForPPTX(request, fileOutput, propertyPath, oofData, new PPTXOption());
	}

	//pptx 추출 함수 (기본 옵션 사용)
	public static int createExportForPPTX(HttpServletRequest request, OutputStream fileOutput, String propertyPath, OOFDocument oofData) throws Exception{
		return createExportForPPTX(request, fileOutput, propertyPath, oofData, new PPTXOption());
	}

	//pptx 내보내기 함수
	public static void exportForPPTX(ExportStatusInfo exportStatus, OutputStream fileOutput, PPTXOption option) throws IOException{

		//리포트 데이터 처리 오류 발생시
		if(exportStatus.getErrorType() != 0)
		{
			fileOutput.close();
			return;
		}

		//PPTX로 변환하기 위한 엔진
		EngineForPPTX export = new EngineForPPTX(fileOutput);

		//pptx 클래스에 리포트 엔진 설정 관련 전달
		export.setEngineConfig(exportStatus.getConfig());

		//리포트 pptx 파일 변환 옵션
		export.setOption(option);

		try {

			//리포트 파일 저장된 경로를 전달하여 리포트 클래스 생성
			Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
			export.startDocument(doc);

			//총 페이지 수를 구한다
			int pageCount = doc.getCheckedTotalPageCount();
			exportStatus.setPageCount(pageCount);
			if(pageCount == 0)
			{
				exportStatus.setErrorType(5);
			}else{
				DocumentPage page = null;

				//리포트 페이지 파일 읽기 클래스
				DocumentFileReader docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());

				//리포트 전체 장수만큼 pptx 파일 만들기 요청
				for (int index = 0; index < pageCount; index++)
				{
					//해당 페이지의 리포트 데이터 파일 읽기
					page = docPageFileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());

					//개별 페이지로 pptx 만들기
					export.exportPage(page, index);
				}

				//pptx 만들기 최종 요청
				export.endDocument(doc);
				docPageFileReader.close();
			}
		} catch (Exception e) {
			//추출 오류시 에러 설정
			handleExportException(exportStatus, e);
		}finally{
			fileOutput.close();
		}
	}





	/**
	 * 리포트를 ppt 형식으로 추출하는 함수 (기본 옵션 사용)
	 * reportKey : 리포트 등록 고유키 문자값
	 */
	public static void createExportForPartPPT(HttpServletRequest request, String reportKey, OutputStream fileOutput) throws Exception {
		// The ExportInfo from the overload is discarded, so callers of this form cannot see error
		// codes.
		createExportForPartPPT(request, reportKey, fileOutput, new PPTOption());

	}

	/**
	 * 리포트를 ppt 형식으로 추출하는 함수
	 */
	public static ExportInfo createExportForPartPPT(HttpServletRequest request, String reportKey, OutputStream fileOutput, PPTOption option) throws Exception {
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartPPT(request, reportKey, fileOutput, option, propertyPath);
	}

}
