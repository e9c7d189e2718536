package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.export.engine.image.EngineForJPGString;
import com.welnonor.clipreport.export.engine.image.EngineForTIF;
import com.welnonor.clipreport.export.engine.ppt.EngineForPPT;
import com.welnonor.clipreport.export.engine.pptx.EngineForPPTX;
import com.welnonor.clipreport.export.option.BMPOption;
import com.welnonor.clipreport.export.option.JPGOption;
import com.welnonor.clipreport.export.option.PPTOption;
import com.welnonor.clipreport.export.option.PPTXOption;
import com.welnonor.clipreport.export.option.TIFOption;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.util.DefaultProp;
import java.io.File;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;

/**
 * Static entry points that export a stored report as PPT, PPTX, BMP, JPG or TIF. Every variant
 * returns an ExportInfo instead of throwing for known failures. Error code 2 means the engine
 * config could not be initialized, 1 means the report was not found, 6 means the report folder
 * failed isReportEngineErrorCheck, and 5 means the document has zero pages. Exceptions inside the
 * export block are passed to handleExportException.
 */
public class ClipReportExport {

	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 PPT 담은 Stream으로 돌려준다.
	 * 
	 * </pre>
	 * 
	 * @param request          클라이언트의 Request Object
	 * @param reportKey        클립리포트 문서의 UUID
	 * @param fileOutput       추출될 PPT 가 담김 OutputStream 객체
	 * @param option           PPT로 추출에 필요한 PPTOption
	 * @param propertyPath     클립리포트엔진 프로퍼티 파일 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartPPT(HttpServletRequest request, String reportKey, OutputStream fileOutput, PPTOption option, String propertyPath) throws Exception {
		// The early returns for codes 2, 1 and 6 happen before the try block, so fileOutput is not
		// closed on those paths and the caller still owns it.
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		// The engine config is cached in the servlet context, so all sessions share it. It is
		// built only when the attribute is absent.
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part PPT Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			// The config is stored only after initialize returns OK, so a failed install is
			// retried on the next call instead of being cached.
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		// The report counts as missing only when there is no live ReportSession and
		// isReportFileCheck also fails. Either one alone is enough to continue.
		if (reportSession == null && !isReportFileCheck(config, reportKey)) {
			System.out.println("Clip Export Part PPT Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			// With temp storage, the last four characters of the key choose the parent folder. For
			// example, a key ending in "a1b2" resolves to getReportFolderPath("a1b2") + separator
			// + key. A key shorter than four characters makes substring throw here, outside the
			// try, so the exception reaches the caller.
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		// With isEachReport the folder path gets a trailing separator. The same folder string is
		// passed both to the document reader and to DocumentFileReader.
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		
		try {
			EngineForPPT ppt = new EngineForPPT(fileOutput);
			ppt.setEngineConfig(config);
			ppt.setOption(option);

			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			// startDocument runs before the page count is checked. An empty document therefore
			// still gets a start and end written, with error code 5 set alongside a page count of
			// 0.
			ppt.startDocument(doc);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			}
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

			for (int i = 0; i < pageCount; i++) {
				page = docPageFileReader.readPage(i, true);
				// Page text is rebuilt with the document's style manager and multi-language flag
				// before each page is exported, so this call must stay ahead of exportPage.
				com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				ppt.exportPage(page, i);
			}
			ppt.endDocument(doc);
			
			docPageFileReader.close();
		}catch (Exception e) {
			handleExportException(exportInfo, e);
		}finally{
			// The output stream is closed here even when an exception was handled, so the caller
			// must not write to it after this method returns.
			fileOutput.close();			
		}
		return exportInfo;
	}
	

	/**
	 * <pre>
	 * 클립리포트의 모든 페이지들을 PPTX 담은 Stream으로 돌려준다.
	 * 
	 * </pre>
	 * 
	 * @param request    클라이언트의 Request Object
	 * @param reportKey  클립리포트 문서의 UUID
	 * @param fileOutput 추출될 PPTX 가 담김 OutputStream 객체
	 * @throws Exception
	 */
	public static void createExportForPartPPTX(HttpServletRequest request, String reportKey, OutputStream fileOutput) throws Exception {
		// This overload returns void, so the ExportInfo and its error code from the full method
		// are discarded. It uses a default PPTXOption and the default property path.
		createExportForPartPPTX(request, reportKey, fileOutput, new PPTXOption());
	}

	/**
	 * <pre>
	 * 클립리포트의 모든 페이지들를 PPTX 담은 Stream으로 돌려준다.
	 * 
	 * </pre>
	 * 
	 * @param request    클라이언트의 Request Object
	 * @param reportKey  클립리포트 문서의 UUID
	 * @param fileOutput PPTX 로 추출될 OutputStream 객체
	 * @param option     PPTX로 추출에 필요한 PPTXOption
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartPPTX(HttpServletRequest request, String reportKey, OutputStream fileOutput, PPTXOption option) throws Exception {
		// The property path is resolved from the request through DefaultProp. It is used only if
		// the engine config still has to be initialized.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartPPTX(request, reportKey, fileOutput, option, propertyPath);
	}

	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 PPTX 담은 Stream으로 돌려준다.
	 * 
	 * </pre>
	 * 
	 * @param request          클라이언트의 Request Object
	 * @param reportKey        클립리포트 문서의 UUID
	 * @param fileOutput       추출될 PPTX 가 담김 OutputStream 객체
	 * @param option           PPTX로 추출에 필요한 PPTXOption
	 * @param propertyPath     클립리포트엔진 프로퍼티 파일 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartPPTX(HttpServletRequest request, String reportKey, OutputStream fileOutput, PPTXOption option, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part PPTX Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if (reportSession == null && !isReportFileCheck(config, reportKey)) {
			System.out.println("Clip Export Part PPT Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		try {
			EngineForPPTX ppt = new EngineForPPTX(fileOutput);
			ppt.setEngineConfig(config);
			ppt.setOption(option);

			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			// As in the PPT export, the document is started before the zero-page check, and error
			// code 5 does not stop startDocument or endDocument.
			ppt.startDocument(doc);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			}
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

			for (int i = 0; i < pageCount; i++) {
				page = docPageFileReader.readPage(i, true);
				com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				ppt.exportPage(page, i);
			}
			ppt.endDocument(doc);
			
			docPageFileReader.close();

		}catch (Exception e) {
			handleExportException(exportInfo, e);
		}finally{
			fileOutput.close();			
		}
		return exportInfo;
	}
		
	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 BMP로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      BMP로 추출에 필요한 BMPOption
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartBMP(HttpServletRequest request, String reportKey, BMPOption option) throws Exception {
		// Uses the default property path for the request.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartBMP(request, reportKey, option, propertyPath);
	}

	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 BMP로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      BMP로 추출에 필요한 BMPOption
	 * @param propertyPath 클립리포트엔진 프로퍼티 파일 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartBMP(HttpServletRequest request, String reportKey, BMPOption option, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part BMP Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if (reportSession == null && !isReportFileCheck(config, reportKey)) {
			System.out.println("Clip Export Part BMP Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		try {
			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			// Unlike the other exports, a zero page count does not set error code 5 here.
			// ExporterBMP.export is still called with no pages added.
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);			
			for (int index = 0; index < pageCount; index++) {
				page = docPageFileReader.readPage(index, true);
				com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				// All pages are loaded into the Document first, and only then is
				// ExporterBMP.export called once for the whole document. No output stream is
				// involved.
				doc.addPage(page);
			}
			docPageFileReader.close();
			
			com.welnonor.clipreport.ExporterBMP.export(doc, option, config);

		} catch (Exception e) {
			handleExportException(exportInfo, e);
		} 

		return exportInfo;
	}


	
	
	/**
	 * <pre>
	 * 클립리포트의 문서에서 선택된 페이지를 JPG 담은 Stream으로 돌려준다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param output      추출될 JPG 가 담김 OutputStream 객체
	 * @param option      JPG로 추출에 필요한 JPGOption
	 * @param pageNumber  JPG로 추출될 페이지 번호
	 * @param propertyPath 클립리포트 엔진 Properties 파일의 디스크 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartJPGToPage(HttpServletRequest request, String reportKey, OutputStream output, JPGOption option, int pageNumber, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part JPG Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if (reportSession == null && !isReportFileCheck(config, reportKey)) {
			System.out.println("Clip Export Part JPG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		
		// pageNumber is taken as 1-based and converted to a 0-based index. For example, 1 reads
		// page index 0. This index is also passed on to jpg.export.
		pageNumber -= 1;
		try {
			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			} else {
				// The page count is set before and inside this branch. Both calls use the same
				// value.
				exportInfo.setPageCount(pageCount);

				DocumentPage page = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				
				// Only the one requested page is read, with false as the second argument, whereas
				// the full-document exports pass true. The reader is closed right after this
				// single read.
				page = docPageFileReader.readPage(pageNumber, false);
				docPageFileReader.close();
				
				com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

				EngineForJPGString jpg = new EngineForJPGString(output);
				jpg.setEngineConfig(config);
				jpg.setOption(option);
				jpg.export(doc, page, pageNumber);
			} 
		}  catch (Exception e) {
			handleExportException(exportInfo, e);
		} finally{
			// The output is closed in finally only on paths that reach the try block. This
			// includes the zero-page case.
			output.close();
		} 

		return exportInfo;
	}	
	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 JPG로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      JPG로 추출에 필요한 JPGOption
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartJPG(HttpServletRequest request, String reportKey, JPGOption option) throws Exception {
		// Uses the default property path for the request.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartJPG(request, reportKey, option, propertyPath);
	}
	
	/**
	 * <pre>
	 * 클립리포트의 문서 페이지들을 JPG로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      JPG로 추출에 필요한 JPGOption
	 * @param propertyPath 클립리포트엔진 프로퍼티 파일 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartJPG(HttpServletRequest request, String reportKey, JPGOption option, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part JPG Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if (reportSession == null && !isReportFileCheck(config, reportKey)) {
			System.out.println("Clip Export Part JPG Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		try {
			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			int pageCount = doc.getCheckedTotalPageCount();
			exportInfo.setPageCount(pageCount);
			// Error code 5 is set, but export still continues. ExporterJPG.export is called with
			// no pages added.
			if (pageCount == 0) {
				exportInfo.setErrorCode(5);
			}
			exportInfo.setPageCount(pageCount);
			
			DocumentPage page = null;
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			for (int index = 0; index < pageCount; index++) {
				page = docPageFileReader.readPage(index, true);
				com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				// Pages are accumulated into the Document, and the export runs once after the
				// loop. The reader is closed only after export returns.
				doc.addPage(page);
			}
						
			com.welnonor.clipreport.ExporterJPG.export(doc, option, config);
			docPageFileReader.close();
		}catch (Exception e) {
			handleExportException(exportInfo, e);
		} 

		return exportInfo;
	}	
	
	
	/**
	 * <pre>
	 * 클립리포트의 문서에서 선택된 페이지를 TIF로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      TIF로 추출에 필요한 TIFOption
	 * @param pageNumber  TIF로 추출될 페이지 번호
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartTIFToPage(HttpServletRequest request, String reportKey, TIFOption option, int pageNumber) throws Exception {
		// Uses the default property path for the request.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartTIFToPage(request, reportKey, option, pageNumber, propertyPath);
	}
	
	/**
	 * <pre>
	 * 클립리포트의 문서에서 선택된 페이지들을 TIF로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      TIF로 추출에 필요한 TIFOption
	 * @param pageNumList TIF로 추출될 페이지 번호들
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartTIFToPage(HttpServletRequest request, String reportKey, TIFOption option, int[] pageNumList) throws Exception {
		// Uses the default property path for the request.
		String propertyPath = DefaultProp.getDefaultPropertiesPath(request);
		return createExportForPartTIFToPage(request, reportKey, option, pageNumList, propertyPath);
	}
	
	/**
	 * <pre>
	 * 클립리포트의 문서에서 선택된 페이지들을 TIF로 추출한다.
	 * 
	 * </pre>
	 * 
	 * @param request     클라이언트의 Request Object
	 * @param reportKey   클립리포트 문서의 UUID
	 * @param option      TIF로 추출에 필요한 TIFOption
	 * @param pageNumList TIF로 추출될 페이지 번호들
	 * @param propertyPath 클립리포트엔진 프로퍼티 파일 경로
	 * @return 추출된 페이지수
	 * @throws Exception
	 */
	public static ExportInfo createExportForPartTIFToPage(HttpServletRequest request, String reportKey, TIFOption option, int[] pageNumList, String propertyPath) throws Exception {
		ExportInfo exportInfo = new ExportInfo();
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		if (config == null) {
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if (installStatus != com.welnonor.clipreport.common.server.enums.InstallStatus.OK) {
				System.out.println("Clip Export Part TIF Error: Not Found EngineConfig!! ReportServer Not Install!!");
				exportInfo.setErrorCode(2);
				return exportInfo;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		ReportSession reportSession = serviceConfigManager.findReportSession(reportKey);
		if (reportSession == null && !isReportFileCheck(config, reportKey)) {
			System.out.println("Clip Export Part TIF Error: Not Found Report!!");
			exportInfo.setErrorCode(1);
			return exportInfo;
		}
		
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport())  {
			folder += File.separator;
		}
		if (isReportEngineErrorCheck(folder)) {
			System.out.println("Clip Export Report Key To Document Check:  Error Report!!");
			exportInfo.setErrorCode(6);
			return exportInfo;
		}
		try {
			// Multi-page output is always forced on. A caller-supplied option is changed in place,
			// and a null option is replaced with a new TIFOption.
			if (option != null) {
				option.setMultiPage(true);
			} else {
				option = new TIFOption();
				option.setMultiPage(true);
			}
			
			Document doc = com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON.read(folder);
			
			int pageCount = doc.getCheckedTotalPageCount();
			
			// When the document has no pages, the requested list is ignored and only error code 5
			// is set.
			if (pageCount != 0) {
				int pageCountAppend = 0;
				DocumentPage page = null;
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				// Entries in pageNumList are 1-based. An entry outside 1 to pageCount is skipped
				// silently. A duplicate entry adds the same page again. A null list throws inside
				// the try and is passed to handleExportException.
				for (int i = 0; i < pageNumList.length; i++) {
					int pageNum = pageNumList[i];
					if (pageNum <= 0 || pageNum > pageCount) {
						continue; 
					}
					pageNum -= 1;
					
					page = docPageFileReader.readPage(pageNum, true);
					com.welnonor.clipreport.engine.builder.PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					doc.addPage(page);
					pageCountAppend++;
				}
				// The reported count is the number of pages appended, not the document total. For
				// example, with pageCount 10 and the list {0, 3, 3, 12}, index 2 is added twice
				// and the count is 2.
				exportInfo.setPageCount(pageCountAppend);

				EngineForTIF engineTIF = new EngineForTIF();
				engineTIF.setEngineConfig(config);
				engineTIF.setOption(option);
				// Export runs even if every requested number was skipped. In that case the page
				// count stays 0, but error code 5 is not set.
				engineTIF.export(doc);
								
				docPageFileReader.close();
			}else {
				exportInfo.setErrorCode(5);
			}	
		}  catch (Exception e) {
			handleExportException(exportInfo, e);
		} 
		return exportInfo;
	}
	
}
