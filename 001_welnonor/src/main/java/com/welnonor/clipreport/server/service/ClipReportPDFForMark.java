package com.welnonor.clipreport.server.service;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.ReportFileFilter;
import com.welnonor.clipreport.common.server.enums.EngineMotionType;
import com.welnonor.clipreport.common.server.enums.InstallStatus;
import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.OOFField;
import com.welnonor.clipreport.oof.reader.OOFReader;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

import javax.servlet.http.HttpServletRequest;

/**
 * Creates PDF files for MarkAny (AnyVoice, AnyView) output.
 */
public class ClipReportPDFForMark
{
	
	

	/**
	* Creates only the PDF file, with default PDF options.
	* @param request HttpServletRequest
	* @param propertyPath ClipReport property path
	* @return ResultValue with the PDF file path and page information
	* @throws Exception 
	*/
	public static ResultValue createOnlyPDF (HttpServletRequest request, String propertyPath, String OOF) throws Exception
	{
		// Overloads without an option or user key fall back to a new PDFOption and an empty user
		// key.
		return createOnlyPDF(request, propertyPath, OOF, new PDFOption(),"");
	}
	
	/**
	* Creates only the PDF file, with default PDF options.
	* @param request HttpServletRequest
	* @param propertyPath ClipReport property path
	* @return ResultValue with the PDF file path and page information
	* @throws Exception 
	*/
	
	public static ResultValue createOnlyPDF (HttpServletRequest request, String propertyPath, OOFDocument OOF) throws Exception
	{
		return createOnlyPDF(request, propertyPath, OOF, new PDFOption(),"");
	}
	
	
	/**
	* Creates only the PDF file.
	* @param request HttpServletRequest
	* @param propertyPath ClipReport property path
	* @param option PDF export option
	* @return ResultValue with the PDF file path and page information
	* @throws Exception 
	*/
	public static ResultValue createOnlyPDF (HttpServletRequest request, String propertyPath, String OOF, PDFOption option) throws Exception
	{
		return createOnlyPDF(request, propertyPath, option, (Object)OOF,"");
	}
	

	/**
	* Creates only the PDF file.
	* @param request HttpServletRequest
	* @param propertyPath ClipReport property path
	* @param option PDF export option
	* @return ResultValue with the PDF file path and page information
	* @throws Exception 
	*/
	
	public static ResultValue createOnlyPDF (HttpServletRequest request, String propertyPath, OOFDocument OOF, PDFOption option) throws Exception
	{
		return createOnlyPDF(request, propertyPath, option, (Object)OOF,"");
	}
	

	/**
	* Creates only the PDF file.
	* @param request HttpServletRequest
	* @param propertyPath ClipReport property path
	* @param option PDF export option
	* @param userKey user key
	* @return ResultValue with the PDF file path and page information
	* @throws Exception 
	*/
	
	public static ResultValue createOnlyPDF (HttpServletRequest request, String propertyPath, String OOF, PDFOption option, String userKey) throws Exception
	{
		return createOnlyPDF(request, propertyPath, option, (Object)OOF,userKey);
	}
	
	/**
	* Creates only the PDF file.
	* @param request HttpServletRequest
	* @param propertyPath ClipReport property path
	* @param option PDF export option
	* @param userKey user key
	* @return ResultValue with the PDF file path and page information
	* @throws Exception 
	*/

	public static ResultValue createOnlyPDF (HttpServletRequest request, String propertyPath, OOFDocument OOF, PDFOption option, String userKey) throws Exception
	{
		return createOnlyPDF(request, propertyPath, option, (Object)OOF, userKey);
	}
	
	/**
	 * Creates the PDF and a data file for the pages with MarkAny controls, with default PDF options.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */
	public static ResultValue create (HttpServletRequest request, String propertyPath, String OOF) throws Exception
	{
		return create(request, propertyPath, OOF, new PDFOption(),"");
	}
	
	/**
	 * Creates the PDF and a data file for the pages with MarkAny controls, with default PDF options.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */
	
	public static ResultValue create (HttpServletRequest request, String propertyPath, OOFDocument OOF) throws Exception
	{
		return create(request, propertyPath, OOF, new PDFOption(),"");
	}
	
	

	/**
	 * Creates the PDF and a data file for the pages with MarkAny controls.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @param option PDF export option
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */
	public static ResultValue create (HttpServletRequest request, String propertyPath, String OOF, PDFOption option) throws Exception
	{
		// These create overloads default userKey to "" and write data only for pages with MarkAny
		// controls.
		return create(request, propertyPath, option, (Object)OOF,"",false); 
	}
	
	/**
	 * Creates the PDF and a data file for the pages with MarkAny controls.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @param option PDF export option
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */

	public static ResultValue create (HttpServletRequest request, String propertyPath, OOFDocument OOF, PDFOption option) throws Exception
	{
		return create(request, propertyPath, option, (Object)OOF,"",false); 
	}
	
	/**
	 * Creates the PDF and a data file for the pages with MarkAny controls.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @param option PDF export option
	 * @param userKey user key
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */
	public static ResultValue create (HttpServletRequest request, String propertyPath, String OOF, PDFOption option, String userKey) throws Exception
	{
		return create(request, propertyPath, option, (Object)OOF,userKey,false); 
	}
	
	/**
	 * Creates the PDF and a data file for the pages with MarkAny controls.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @param option PDF export option
	 * @param userKey user key
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */
	
	public static ResultValue create (HttpServletRequest request, String propertyPath, OOFDocument OOF, PDFOption option, String userKey) throws Exception
	{
		return create(request, propertyPath, option, (Object)OOF, userKey, false);
	}
	
	/**
	 * Creates the PDF and a data file for all pages, with default PDF options.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */
	public static ResultValue createAllPage (HttpServletRequest request, String propertyPath, String OOF) throws Exception
	{
		return createAllPage(request, propertyPath, OOF, new PDFOption(),"");
	}
	

	
	/**
	 * Creates the PDF and a data file for all pages, with default PDF options.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */
	public static ResultValue createAllPage (HttpServletRequest request, String propertyPath, OOFDocument OOF) throws Exception
	{
		return createAllPage(request, propertyPath, OOF, new PDFOption(),"");
	}
	
	/**
	 * Creates the PDF and a data file for all pages.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @param option PDF export option
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */
	public static ResultValue createAllPage (HttpServletRequest request, String propertyPath, String OOF, PDFOption option) throws Exception
	{
		// The all-page variants pass true, so data for every page is written to the data file, not
		// only for pages with MarkAny controls.
		return create(request, propertyPath, option, (Object)OOF,"",true); 
	}
	

	/**
	 * Creates the PDF and a data file for all pages.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @param option PDF export option
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */
	public static ResultValue createAllPage (HttpServletRequest request, String propertyPath, OOFDocument OOF, PDFOption option) throws Exception
	{
		return create(request, propertyPath, option, (Object)OOF,"",true); 
	}
	
	/**
	 * Creates the PDF and a data file for all pages.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @param option PDF export option
	 * @param userKey user key
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */
	public static ResultValue createAllPage (HttpServletRequest request, String propertyPath, String OOF, PDFOption option, String userKey) throws Exception
	{
		return create(request, propertyPath, option, (Object)OOF,userKey,true); 
	}
	

	/**
	 * Creates the PDF and a data file for all pages.
	 * @param request HttpServletRequest
	 * @param propertyPath ClipReport property path
	 * @param option PDF export option
	 * @param userKey user key
	 * @return ResultValue with the PDF, data and AnyVoice file paths
	 * @throws Exception
	 */
	public static ResultValue createAllPage (HttpServletRequest request, String propertyPath, OOFDocument OOF, PDFOption option, String userKey) throws Exception
	{
		return create(request, propertyPath, option, (Object)OOF, userKey, true);
	}
	


	public static ResultValue createOnlyPDF (HttpServletRequest request,
			String propertyPath, PDFOption option, Object OOF, String userKey) throws Exception
	{
		ResultValue value = new ResultValue();

		ExportStatusInfo exportStatus = EngingeRun(request, propertyPath, OOF, userKey);
		
		// On an engine error no files are opened and only the error code is set.
		if (exportStatus.getErrorType() != 0) 
		{  // EngineRun Error Return
			
			value.setErrorCode(exportStatus.getErrorType());
		}
		else
		{  // EngineRun Success
			value.setKey(exportStatus.getKey());
			value.setReportPath(exportStatus.getReportFolder());

			String pdfPath = "";
			if(exportStatus.isMakeFolder()){
				// The names are fixed, so a second call with the same save path overwrites
				// temp.pdf and tempVoice.dat. Without a folder, the names are appended straight
				// onto saveDocPath.
				pdfPath = exportStatus.getSaveDocPath() + File.separator +"temp.pdf";
				value.setVoiceFilePath(exportStatus.getSaveDocPath() + File.separator +"tempVoice.dat");
				// createTextData writes temp.dat into this path, so it needs a result from
				// createOnlyPDF.
				value.setSaveFilePath(exportStatus.getSaveDocPath() + File.separator);
			}else{
				pdfPath = exportStatus.getSaveDocPath() + "temp.pdf";
				value.setVoiceFilePath(exportStatus.getSaveDocPath() + "tempVoice.dat");
				value.setSaveFilePath(exportStatus.getSaveDocPath());
			}
			value.setPdfFilePath(pdfPath);
			
			OutputStream output = new FileOutputStream(new File(pdfPath));
			EngineForPDFIText export = new EngineForPDFIText(exportStatus.getFontFolder(), output);
			export.setEngineConfig(exportStatus.getConfig());
			export.setOption(option);
					
			// This changes the caller's option object, so the flag stays set if the caller reuses
			// it.
			option.setMarkAnyView(true);
			DocumentFileReader docPageFileReader = null;
			
			try
			{	
				Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
				export.startDocument(doc);

				int pageCount = doc.getCheckedTotalPageCount();
				value.setPageCount(pageCount);
				value.setVoiceDocName(doc.getTitle());
				doc.setDRM(true);
				DocumentPage page = null;
				docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
				for (int i = 0; i < pageCount; i++) {
					page = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
					export.exportPage(page, i);
					doc.addPage(page);
					
					page.setDRM(true);
					if(i == 0){
						Rect rect = page.getExpandRect();
						// Reads the page style through doc.getPage(i), so this has to stay after
						// addPage.
						StylePage s = doc.getStyleManager().forPage().getStyle(doc.getPage(i).getPageStyleKey());
						if(rect != null){
							// The expand rect is shifted by the page margins. For example, left 10
							// with a left margin of 20 gives 30. Only the first page's bounds and
							// orientation are reported, and with zero pages they stay unset.
							rect.offset( s.getLeftMargin(), s.getTopMargin());
							value.setLeft(rect.left);
							value.setRight(rect.right);
							value.setTop(rect.top);
							value.setBottom(rect.bottom);
						}
						value.setPaperOrientation(s.getOrientation().getValue());
					}
					doc.removeLastPage();
					if(page.isMarkAnyVoiceControl()){
						createVoiceXml(i+1, page.getDocumentMarkAnyVoiceEye(), value);
					}
				}
				docPageFileReader.close();
				docPageFileReader = null;
				
				export.endDocument(doc);
				output.close();
				
			} catch (FileNotFoundException e) {
				value.setErrorCode(4);
				e.printStackTrace();
			} catch (Exception e) {
				value.setErrorCode(5);
				e.printStackTrace();
			} finally {
				if (docPageFileReader != null)
					docPageFileReader.close();
				output.close();
			}
		}
		return value;
	}
	
	public static ResultValue create (HttpServletRequest request,
			String propertyPath, PDFOption option, Object OOF ,String userKey, boolean allPageBarcode) throws Exception
	{

		ResultValue value = new ResultValue();

		ExportStatusInfo exportStatus = EngingeRun(request, propertyPath, OOF, userKey);
		
		if (exportStatus.getErrorType() != 0) 
		{  // EngineRun Error Return
			
			value.setErrorCode(exportStatus.getErrorType());
		}
		else
		{  // EngineRun Success
			value.setKey(exportStatus.getKey());
			value.setReportPath(exportStatus.getReportFolder());

			String reportKey = GeneratorUUIDUtils.toStringUUID();
			String pdfPath = "";
			String dataPath = "";
			if(exportStatus.isMakeFolder()){
				// The random UUID prefix keeps files from repeated calls on the same folder from
				// overwriting one another. When isMakeFolder is false, the names are appended
				// straight onto saveDocPath, so ".../abc" gives ".../abc<uuid>temp.pdf".
				pdfPath = exportStatus.getSaveDocPath() + File.separator +reportKey+"temp.pdf";
				dataPath = exportStatus.getSaveDocPath() + File.separator +reportKey+"temp.dat";
				value.setVoiceFilePath(exportStatus.getSaveDocPath() + File.separator +reportKey+"tempVoice.dat");
			}else{
				pdfPath = exportStatus.getSaveDocPath() + reportKey+"temp.pdf";
				dataPath = exportStatus.getSaveDocPath() + reportKey+"temp.dat";
				value.setVoiceFilePath(exportStatus.getSaveDocPath() + reportKey+"tempVoice.dat");
			}
			value.setPdfFilePath(pdfPath);
			value.setDataFilePath(dataPath);
			FileOutputStream fileOutputStream = null;
			DocumentFileReader docPageFileReader = null;
			
			OutputStream output = new FileOutputStream(new File(pdfPath));
			EngineForPDFIText export = new EngineForPDFIText(exportStatus.getFontFolder(), output);
			export.setEngineConfig(exportStatus.getConfig());
			export.setOption(option);
					
			option.setMarkAnyView(true);
			
			try
			{	
				Document doc = DocumentReaderToJSON.read(exportStatus.getSaveDocPath());
				export.startDocument(doc);

				int pageCount = doc.getCheckedTotalPageCount();
				int [] pageSizeList = new int[pageCount];
				value.setPageCount(pageCount);
				value.setVoiceDocName(doc.getTitle());

				fileOutputStream = new FileOutputStream(dataPath, false);
				FileChannel fc = fileOutputStream.getChannel();

				// Data file layout: a 4-byte big-endian page count, then for each page either the
				// appended document data or a 4-byte zero. With 3 pages and only page 2 marked, it
				// holds count 3, zero, page 2 data, zero.
				ByteBuffer bb = ByteBuffer.wrap(ByteLib.intTobyte(pageCount,ByteOrder.BIG_ENDIAN));
				fc.write(bb);
				bb.clear();

				doc.setDRM(true);
				DocumentPage page = null;
				docPageFileReader = new DocumentFileReader(exportStatus.getSaveDocPath());
				for (int i = 0; i < pageCount; i++) {
					page = docPageFileReader.readPage(i, true);
					PageTextBuilder.update(page, doc.getStyleManager(), exportStatus.getConfig(), doc.getUseMultiLanguage());
					export.exportPage(page, i);
					// Each iteration adds one page here and removes it again after the data is
					// written, so the document does not grow with the page count.
					doc.addPage(page);
					
					page.setDRM(true);
					if(i == 0){
						Rect rect = page.getExpandRect();
						StylePage s = doc.getStyleManager().forPage().getStyle(doc.getPage(i).getPageStyleKey());
						if(rect != null){
							rect.offset( s.getLeftMargin(), s.getTopMargin());
							value.setLeft(rect.left);
							value.setRight(rect.right);
							value.setTop(rect.top);
							value.setBottom(rect.bottom);
						}
						value.setPaperOrientation(s.getOrientation().getValue());
					}
					
					// pages without MarkAny controls get only a zero size entry unless all pages are written
					int pageDocSize = 0;
					if(page.isMarkAnyControl() || allPageBarcode){
						// Writes doc while the current page is still attached, so removeLastPage
						// has to stay after this call.
						pageDocSize = DocumentWriterToJSON.writeToAppendDocument(fc, doc);
					}else{
						bb = ByteBuffer.wrap(ByteLib.intTobyte(0,ByteOrder.BIG_ENDIAN));
						fc.write(bb);
						bb.clear();
					}
					
					// Holds the size returned for the page, and 0 for skipped pages, so the sizes
					// line up with the page index.
					pageSizeList[i] = pageDocSize;
					doc.removeLastPage();
					if(page.isMarkAnyVoiceControl()){
						createVoiceXml(i+1, page.getDocumentMarkAnyVoiceEye(), value);
					}
				}
				value.setPageSizeList(pageSizeList);
				
				fc.close();
				fileOutputStream.close();
				docPageFileReader.close();
				docPageFileReader = null;
				
				export.endDocument(doc);
				output.close();
				
			} catch (FileNotFoundException e) {
				value.setErrorCode(4);
				e.printStackTrace();
			} catch (Exception e) {
				value.setErrorCode(5);
				e.printStackTrace();
			} finally {
				if (fileOutputStream != null)
					fileOutputStream.close();
				if (docPageFileReader != null)
					docPageFileReader.close();
				output.close();
			}
		}
		return value;
	}
	
	
	/**
	 * Builds the MarkAny AnyVoice page info XML and appends it to the result.
	 * <MaVC_PAGE>
	 * <MaVC_PAGENO></MaVC_PAGENO>
	 * 		page number
	 * <MaVC_PAGENAME></MaVC_PAGENAME>
	 * 		page name
	 * <MaVC_URL></MaVC_URL>
	 * 		URL
	 * <MaVC_VOICEDATA></MaVC_VOICEDATA>
	 * 		voice data of the page
	 * </MaVC_PAGE>
	 * @param pageNum page number
	 * @param anyVoiceEye AnyVoice info of the page
	 * @param rValue result receiving the AnyVoice info
	 */
	private static void createVoiceXml(int pageNum, DocumentMarkAnyVoiceEye anyVoiceEye, ResultValue rValue) {
		// Pages flagged for voice but without voice info add nothing.
		if(anyVoiceEye == null)
			return;
		
		StringBuffer strXml = new StringBuffer();
		strXml.append("<MaVC_PAGE>");
			// Page numbers are 1-based; the callers pass i+1.
			strXml.append("<MaVC_PAGENO>").append(pageNum).append("</MaVC_PAGENO>");
			strXml.append("<MaVC_PAGENAME>").append(OOFField.escapeXml(anyVoiceEye.getPageName())).append("</MaVC_PAGENAME>");
			strXml.append("<MaVC_URL>").append(OOFField.escapeXml(anyVoiceEye.getUrl())).append("</MaVC_URL>");
			strXml.append("<MaVC_VOICEDATA>").append(anyVoiceEye.getVoiceData()).append("</MaVC_VOICEDATA>");
		strXml.append("</MaVC_PAGE>");
		
		// Document name, company and DPI are overwritten on each voice page, so the last such page
		// wins. DPI must be numeric or parseInt throws, which the callers turn into error code 5.
		rValue.setVoiceDocName(anyVoiceEye.getDocName());
		rValue.setVoiceComName(anyVoiceEye.getCompanyName());
		rValue.setVoiceDPI(Integer.parseInt(anyVoiceEye.getDpi()));
		rValue.appendVoiceXmlData(strXml.toString());
	}
	
	/**
	 * Creates the MarkAny output for all pages of an existing report.
	 * 
	 * @param request HttpServletRequest
	 * @param reportKey ClipReport report key
	 * @param propertyPath ClipReport property path
	 * @param option PDF export option
	 * @return ResultValue
	 * @throws Exception
	 */
	public static ResultValue createMarkAnyAllPage(HttpServletRequest request, String reportKey, String propertyPath , PDFOption option) throws Exception
	{
		ReportKeyInfoList reportKeyInfoList = new ReportKeyInfoList();
		// Wraps the single key in a list for the merge exporter. The all-page and part variants
		// differ only in the ClipReportMergeExport method they call.
		reportKeyInfoList.setReportKeyInfo(reportKey,true);
		return ClipReportMergeExport.createMarkAnyAllPage(request, reportKeyInfoList, option, propertyPath);
		
	}
	/**
	 * Creates the MarkAny output for an existing report.
	 * @param request HttpServletRequest
	 * @param reportKey ClipReport report key
	 * @param propertyPath ClipReport property path
	 * @param option PDF export option
	 * @return ResultValue
	 * @throws Exception
	 */
	public static ResultValue createPartMarkAny(HttpServletRequest request, String reportKey, String propertyPath , PDFOption option) throws Exception
	{
		ReportKeyInfoList reportKeyInfoList = new ReportKeyInfoList();
		reportKeyInfoList.setReportKeyInfo(reportKey,true);
		return ClipReportMergeExport.createMarkAny(request, reportKeyInfoList, option, propertyPath);
	}
	
	
	
	private static void addReportSessionList(HttpServletRequest request,
			ReportSession rs) {
		Object obj = request.getSession().getAttribute("clip_sList");
		// A missing or foreign object under "clip_sList" is replaced by a new list holding only
		// this session.
		if (obj == null || !(obj instanceof ReportSessionList)) {
			ReportSessionList aList = new ReportSessionList();
			aList.addReportSession(rs);
			request.getSession().setAttribute("clip_sList", aList);
		} else {
			if (obj instanceof ReportSessionList) {
				ReportSessionList aList = (ReportSessionList) obj;
				aList.addReportSession(rs);
			}
		}
	}

	

	private static ExportStatusInfo EngingeRun(HttpServletRequest request, String propertyPath, Object OOF, String userKey) throws Exception
	{
		ExportStatusInfo exportStatus = new ExportStatusInfo();
		
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
	
		EngineConfig config = (EngineConfig)request.getSession().getServletContext().getAttribute("clipreport_engineConfig");
		// The config is built once and shared through the servlet context. After a failed install
		// it is not stored, so the next request tries to initialize again.
		if(config == null){
			config = new EngineConfig();
			InstallStatus installStatus = serviceConfigManager.initialize(config, request, propertyPath);
			if(installStatus != InstallStatus.OK)
			{
				// Error type 1 means the install failed and 3 means the report build failed. The
				// callers add 4 for a missing file and 5 for any other failure.
				exportStatus.setErrorType(1);
				return exportStatus;
			}
			request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
		}
		
		exportStatus.setConfig(config);	
		String tempFolderPath = config.getEngineBaseProperties().getReportFolderPath();
		String fontFolder = config.getEngineBaseProperties().getFontFolderPath();
		exportStatus.setReportFolder(tempFolderPath);
		exportStatus.setFontFolder(fontFolder);
		
		String saveDocPath = "";
		
		
		
		// A session is registered on every call before the OOF is parsed, so failed builds also
		// leave a session.
		ReportSession reportSession = serviceConfigManager.addReportSession(request.getRemoteAddr(),
				request.getRequestURL().toString(), request.getSession().getId(), EngineMotionType.Local, propertyPath, userKey,"");
		String key = reportSession.getKey();
		Boolean auth = (Boolean) request.getSession().getAttribute(
				"ClipReport-SessionList-Allow");
		
		// A missing attribute counts as allowed. Only an explicit false keeps the session out of
		// the list.
		if(auth == null || auth.booleanValue())
			addReportSessionList(request, reportSession);

		try
		{
			OOFDocument OOFDoc = null;
			// Anything that is neither a String nor an OOFDocument fails the cast and is reported
			// as error type 3. The report session has already been registered by then.
			if(OOF instanceof String){
				OOFDoc = OOFReader.open((String)OOF,null, config.getEngineBaseProperties().isUseCustomXML());
			}else{
				OOFDoc = (OOFDocument)OOF;
			}

			exportStatus.setKey(key);
			// With isEachReport the path ends in a separator, and the key folder is emptied and
			// recreated before the build.
			saveDocPath = tempFolderPath + File.separator + key; 

			if(config.getEngineBaseProperties().isEachReport()){
				saveDocPath += File.separator;
				deleteReportFolder(saveDocPath);
				createReportFolder(saveDocPath);
			}
			
			exportStatus.setSaveDocPath(saveDocPath);
			
			Engine.buildReport(OOFDoc, key, saveDocPath, config, "");
			
		} catch (Exception e) {
			exportStatus.setErrorType(3);
			e.printStackTrace();
		}
		// These per-key entries are removed whether or not the build succeeded, so the error flag
		// has to be read before its own removal below.
		Engine.prop.remove(key+"_count");
		Engine.prop.remove(key+"_doc");
		Engine.prop.remove(key+"_endReport");
		String error = Engine.prop.getProperty(key+"_error");
		
		// A build can fail without throwing. The engine then leaves "true" under key+"_error",
		// which also maps to error type 3.
		if("true".equals(error))
			exportStatus.setErrorType(3);
		Engine.prop.remove(key+"_error");
		
		return exportStatus;
	}

	public static void delete(ResultValue rValue) 
	{
		String key = rValue.getKey();
		String tempFolderPath = rValue.getReportPath();
		File dir = null;
		try
		{
			dir = new File(tempFolderPath);
			ReportFileFilter filter = new ReportFileFilter(key);
			// listFiles returns null when the folder is missing. The resulting
			// NullPointerException is caught and only printed.
			File[] files = dir.listFiles(filter);
			
			for (File file : files) 
			{
				if (file.isDirectory()) 
				{
					// Only one level is cleared. A matched folder that contains subfolders keeps
					// them, and its own delete then fails.
					File[] subFiles = file.listFiles();
					
					for (File subFile : subFiles) 
					{
						subFile.delete();
					}
				}
				file.delete();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Writes the page text data to the binary data file (temp.dat).
	 * @param rValue result holding the save path and page count
	 * @param pageText Page Text Data
	 */
	public static void createTextData(ResultValue rValue, String[] pageText) {
		
		String filePath = rValue.getSaveFilePath();
		// The file name is fixed inside the save path, so a second call overwrites the earlier
		// file.
		filePath += "temp.dat";
		FileOutputStream fileOutputStream = null;
		
		try {
			fileOutputStream = new FileOutputStream(filePath, false);
			FileChannel fc = fileOutputStream.getChannel();
			
			ByteBuffer bb = ByteBuffer.wrap(ByteLib.intTobyte(rValue.getPageCount(),ByteOrder.BIG_ENDIAN));
			fc.write(bb);
			bb.clear();
			
			// pageText needs at least getPageCount() entries. A shorter array throws
			// ArrayIndexOutOfBoundsException, which is not caught here.
			for (int i = 0; i < rValue.getPageCount(); i++) {
				// Layout: a 4-byte big-endian count, then for each page a 4-byte length and the
				// UTF-8 bytes, or a zero length for null or empty text. For example, "AB" becomes
				// 00 00 00 02 41 42.
				if(pageText[i] != null && !pageText[i].equals("")){
					byte [] textData = pageText[i].getBytes("UTF-8");
					bb = ByteBuffer.wrap(ByteLib.intTobyte(textData.length,ByteOrder.BIG_ENDIAN));
					fc.write(bb);
					bb.clear();
					
					bb = ByteBuffer.wrap(textData);
					fc.write(bb);
					bb.clear();
				}else{
					bb = ByteBuffer.wrap(ByteLib.intTobyte(0,ByteOrder.BIG_ENDIAN));
					fc.write(bb);
					bb.clear();
				}
			}
			
			fc.close();
			fileOutputStream.close();
			rValue.setDataFilePath(filePath);
		}catch (FileNotFoundException e) {
			rValue.setErrorCode(4);
			e.printStackTrace();
		} catch (IOException e) {
			rValue.setErrorCode(5);
			e.printStackTrace();
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * @param targetFolder path of the folder to delete
	 */
	private static void deleteReportFolder(String targetFolder)
	{
		File target = new File(targetFolder);
		if (target.isDirectory())
		{
			File[] files = target.listFiles();
			for (File item : files)
			{
				item.delete();
			}
			// Only direct children are deleted. If the folder is still not empty, deleteOnExit
			// asks for deletion at JVM exit.
			if (!target.delete())
			{
				target.deleteOnExit();
			}
		}
		target.delete();
	}
	/**
	 * @param targetFolder path of the folder to create
	 */
	private static void createReportFolder(String targetFolder)
	{
		File target = new File(targetFolder);
		// mkdirs also creates missing parents. An existing folder is left as it is.
		if (!target.exists())
		{
			target.mkdirs();
		}
	}

}
