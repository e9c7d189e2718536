/*
 * Applies a drilling action, by name, to one page of a report that has already been rendered, and
 * returns the re-rendered page as a JSON string. doPostToString parses the escaped ClipData
 * parameter and validates the report key. It then loads or creates the engine config shared
 * through the servlet context, applies a version gate, and finds a report session or the report's
 * document file before calling responsePage. responsePage chooses the SVG path or the accessible
 * HTML path. Both paths read the document and page from the report folder, pop the drilling entry,
 * write the page back, shift sub-sections and export the page. Every outcome is written into
 * resValue, which is nested under resData and starts with status false.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.document.util.DocumentFileWriter;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.engine.htmlAccessibility.EngineForAccessibility;
import com.welnonor.clipreport.export.engine.image.EngineForHTML5View;
import com.welnonor.clipreport.reportinfo.ReportInfo;
import com.welnonor.clipreport.server.service.admin.serviceconfig.ServiceConfigManager;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSession;
import com.welnonor.clipreport.server.service.admin.serviceconfig.reportsession.ReportSessionList;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Has no fields, so each request works only on objects it creates or reads from the session, the
 * servlet context and Engine.prop.
 */
public class DrilingUpdate {

	/**
	 * The caller supplies the user id, which is compared with the document's user id when user-id
	 * checking is on.
	 */
	public String doPost(HttpServletRequest request,String propertyPath, String userID ) throws Exception {
		return doPostToString(request,propertyPath, userID);

	}

	/**
	 * Passes the HTTP session id as the user id, so the user-id check compares the document's user
	 * id against this session's id.
	 */
	public String doPost(HttpServletRequest request,String propertyPath) throws Exception {
		return doPostToString(request,propertyPath, request.getSession().getId());

	}

	/**
	 * Every early exit returns resData with status false and an event code in resValue. Setting
	 * the defaults first means the client always receives every key.
	 */
	public String doPostToString(HttpServletRequest request, String propertyPath, String userID )
		throws Exception
	{
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();

		String clipData = request.getParameter("ClipData");

		JSONObject resData = new JSONObject();
		resData.put("id", 3);

		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);

		resValue.put("status", false);
		resValue.put("reportName", "");
		resValue.put("pageWidth", 0);
		resValue.put("pageHeight", 0);
		resValue.put("exportType", 0);
		resValue.put("event", 200);
		resValue.put("viewData", "");

		JSONParser parser = new JSONParser();
		JSONObject jsonData = null;
		try {
			// The parameter arrives HTML-escaped. The extra replace handles a double-escaped
			// quote: &amp;quot; unescapes to &quot; and only then becomes ".
			clipData = StringEscapeUtils.unescapeHtml( clipData );
			clipData = clipData.replaceAll( "&quot;", "\"" );
			// If parsing fails, the defaults are returned unchanged, with status false and event
			// 200.
			jsonData = (JSONObject)parser.parse( clipData );
		} catch (ParseException e) {
			System.out.println("[CLIP new report Param Error]:" + clipData );
			e.printStackTrace();
			return resData.toJSONString();
		}

		// A null key skips the character check below. It is then rejected with event 60 unless a
		// session is found for it.
		String reportKey = (String)jsonData.get( "reportkey" );

		boolean isCheckPass = true;
		if( reportKey != null ){

			// Any character outside ASCII letters and digits, as in "ab/../x", makes find()
			// succeed and ends the request with event 13. This matters because the key is later
			// joined into a file path.
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile( rex );
			Matcher match = pattern.matcher( reportKey );
			if( match.find() ){
				isCheckPass = false;
			}
		}

		if( isCheckPass == false ){
			resValue.put("event", 13);
			return resData.toJSONString();
		}

		String resultValue = null;

		// The config is cached in the servlet context for all sessions, but only once isInstall()
		// is true. Until then a new config is built and initialized on every request.
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute( "clipreport_engineConfig" );
		if( config == null ){
			config = new EngineConfig();

			serviceConfigManager.initialize( config, request, propertyPath );

			if( config.isInstall() ){
				request.getSession().getServletContext().setAttribute( "clipreport_engineConfig", config );
			}
		}

		// A ReportInfo.version starting with "1" requires the Report4 flag and fails with event
		// 11. Any other version requires the Report5 flag and fails with event 14.
		if( ReportInfo.version.startsWith( "1" ) ){
			if( !config.isUseReport4() ){
				resValue.put("event", 11);
				return resData.toJSONString();
			}
		}

		else{
			if( !config.isUseReport5() ){
				resValue.put("event", 14);
				return resData.toJSONString();
			}
		}

		ReportSession reportSession = null;
		// Only an explicit false disables the per-session lookup. A missing attribute counts as
		// allowed.
		Boolean isSessionList = (Boolean)request.getSession().getAttribute("ClipReport-SessionList-Allow");

		if( isSessionList == null || isSessionList == true ){
			reportSession = findReportSession(request, reportKey);
		}

		// Falls back to the server-wide session registry when the session list has no match.
		if( reportSession == null ){
			reportSession = serviceConfigManager.findReportSession( reportKey );
		}

		// When a session is found, the page is built directly. With no session, an empty key
		// yields event 60. Otherwise the report's document file must be found on disk first.
		if( reportSession != null ){
			responsePage( config, jsonData, resValue, reportKey, userID );
		}else if(reportSession != null || StringLib.isEmpty(reportKey) ) {
				resValue.put("status", false);
				resValue.put("event", 60);
				return resData.toJSONString();
		}else {
			if(!isReportFileCheck(config,reportKey)){
				resValue.put("status", false);
				resValue.put("event", 60);
				return resData.toJSONString();
			}
			responsePage( config, jsonData, resValue, reportKey , userID);
		}

		return resData.toJSONString();
	}

	/**
	 * json-simple parses JSON integers as Long. A missing pageNum or exportType makes the unboxing
	 * throw, and that exception propagates out of doPostToString.
	 */
	private void responsePage( EngineConfig config, JSONObject jsonData, JSONObject resValue, String reportKey , String userID) throws IOException {
		long pageNumber = (Long)jsonData.get("pageNum");
		long exportType = (Long)jsonData.get("exportType");
		String RSname = (String)jsonData.get("RSname");
		String drilingName = (String)jsonData.get("drilingName");
		// export type 2 is the accessible HTML view
		if( 2L == exportType ){
			// RSname is decoded only for the HTML path. The SVG path never uses it.
			RSname = requestURLSettingValue( RSname );

			html4PageMaker( config, resValue, reportKey, pageNumber, RSname, drilingName, userID );
		}else{
			svgPageMaker( config, resValue, reportKey,pageNumber,drilingName, userID );
		}
	}

	/**
	 * Decodes the Base64 server path into a prefix ready for appended parameters: "/view" becomes
	 * "/view?" and "/view?a=1" becomes "/view?a=1&". Null is returned unchanged.
	 */
	private String requestURLSettingValue( String RSname ) throws UnsupportedEncodingException {
		String serverPath = RSname;

		if( serverPath != null ){
			serverPath = StringEscapeUtils.unescapeHtml( serverPath );
			serverPath = new String( Base64.decodeBase64( serverPath ), "UTF-8" );

			if( -1 != serverPath.indexOf( '?' ) ){
				serverPath += "&";
			}
			else{
				serverPath += "?";
			}
		}
		return serverPath;
	}

	/**
	 * Returns null when the clip_sList session attribute is absent or is not a ReportSessionList.
	 */
	private ReportSession findReportSession(HttpServletRequest request, String reportKey) {
		Object objList = request.getSession().getAttribute("clip_sList");
		if( objList == null ){
			return null;
		}

		if( objList instanceof ReportSessionList ){
			ReportSessionList list = (ReportSessionList)objList;
			return list.findReportSession( reportKey );
		}

		return null;
	}

	/**
	 * Looks for the report's document file up to three times, sleeping 100 ms after each miss, so
	 * a file that appears within about 300 ms is accepted. On failure it logs whether the file was
	 * unreadable or missing.
	 */
	private boolean isReportFileCheck(  EngineConfig config , String reportKey ){
		String folder = "";
		// This guard is needed because the substring below takes the last four characters. With
		// temp storage on, a three-character key would otherwise throw.
		if(config.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4) {
			return false;
		}
		if( config.getEngineBaseProperties().isTempStorage()){
			// In temp storage the last four characters of the key pick the base folder.
			folder =  config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		// Without isEachReport no separator is added, so the file name is glued to the key, e.g.
		// "ABCD" + "document" gives "ABCDdocument".
		if( config.getEngineBaseProperties().isEachReport() ){
			folder += File.separator;
		}

        File tempFile = new File(folder+"document");
        int index = 0;
        while(index<3){
            if(tempFile.exists()&&tempFile.canRead()){
                return true;
            }
            index++;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // After the retries, the log message distinguishes a file that exists but is unreadable
        // from one that is missing.
        Log log = new ServerLog(config.getLogManager().getLogger() , reportKey , "");
        if(tempFile.exists()){
            if(!tempFile.canRead()){
                log.error("File Searching (Not Reader Report File) >>> " + folder + "document" );
            }
        }else{
            log.error("File Searching (Not Found Report File) >>> " + folder + "document");
        }
        log = null;
        return false;
	}

	/**
	 * Builds the SVG view of one page into resValue. A user mismatch sets event 35. A null
	 * document or page sets event 29. Any exception inside the try sets event 30.
	 */
	public static void svgPageMaker( EngineConfig config, JSONObject resValue, String reportKey , long pageNumber,String drilingName, String userID) {
		String folder = "";
		// Uses the same folder rule as isReportFileCheck. Here, though, the four-character length
		// check is not applied.
		if( config.getEngineBaseProperties().isTempStorage()){
			folder =  config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if( config.getEngineBaseProperties().isEachReport() ){
			folder += File.separator;
		}

		try{
			Document document = null;

			int count = 0;
			// Makes up to 20 attempts, 100 ms apart. The in-memory copy from Engine.prop is used
			// when _endReport is present and not "true" and load balancing is off. Otherwise the
			// document is read from the folder.
			while( document == null && count < 20){
				String isEndReport = Engine.prop.getProperty(reportKey + "_endReport");
				if( isEndReport != null && false == config.getEngineBaseProperties().isLoadBalancing() && "true".equals(isEndReport) == false){
					String strDoc = Engine.prop.getProperty(reportKey + "_doc");
					document = DocumentReaderToJSON.readString(strDoc);
				}else {
					document = DocumentReaderToJSON.read(folder);
				}

				if( document == null ){
					System.out.println("[CLIP report Server | INFO] Page(Document) Reader failure!! ...Retry(" + (count+1) + ").." );
					Thread.sleep( 100 );
				}

				count++;
			}

			// A null document skips the user check and ends in the event 29 branch after the page
			// is read.
			if( document != null && true == config.getEngineBaseProperties().isUseUserId() ){
				if( !document.getUserId().equals( userID ) ){
					resValue.put("status", false);
					resValue.put("event", 35);
					return;
				}
			}
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);

			DocumentPage page;
			try {
				page = docPageFileReader.readPage((int)pageNumber, false);
			} finally {
				// The page reader is closed even if readPage throws.
				docPageFileReader.close();
			}

			if( page != null && document != null ){

				// Text is rebuilt only on a page not yet marked editable. UpdateControl then marks
				// it editable, so later drilling requests on the same page skip the rebuild.
				if( page.isEditabled() == false ){
					PageTextBuilder.update( page, document.getStyleManager(), config, document.getUseMultiLanguage());
				}

				UpdateControl( config, reportKey, page , drilingName, document.getStyleManager(),document.getUseMultiLanguage());

				// setEmptyPage is called on the page slot before the document and the changed page
				// are written back, so the next request reads the drilling state saved here.
				DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
				fileWrite.setEmptyPage((int)pageNumber);
				fileWrite.close();

				DocumentWriterToJSON.write(document, folder, null);
				DocumentPageWriterToJSON.write(page, folder, (int)pageNumber, null, null);

				// update drillingsub type
				UpdataDrilingSubSection( document , page );

				EngineForHTML5View svg = new EngineForHTML5View(96, reportKey, false);
				svg.getOption().setImportOriginImage(false);
				svg.getOption().setChartToImage(false);

				svg.setEngineConfig( config );
				svg.export(document, page, (int)pageNumber);

				// The width and height come from the page style, whose height
				// UpdataDrilingSubSection has just increased.
				StylePage styleKey = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());

				resValue.put("status", true);
				resValue.put("reportName", document.getTitle());
				resValue.put("pageWidth", styleKey.getWidth());
				resValue.put("pageHeight", styleKey.getHeight());
				resValue.put("event", 200);
				resValue.put("exportType", 0);
				// The SVG text is encoded as UTF-8 bytes, then Base64, so it travels as a plain
				// JSON string.
				resValue.put("viewData", Base64.encodeBase64String( svg.getSVG().toString().getBytes("UTF-8") ));

			}
			else{
				System.out.println("[CLIP report Server | INFO] readDoc,readPage Null point!!");
				resValue.put("status", false);
				resValue.put("event", 29);
			}
		}catch(Exception e){
			resValue.put("status", false);
			resValue.put("event", 30);
			e.printStackTrace();
		}
	}

	/**
	 * Builds the accessible HTML view, using the same steps as svgPageMaker with three
	 * differences. The document is read once, with no retry. The in-memory copy is used whenever
	 * _endReport exists and is not "true", whatever the load-balancing setting. A null document
	 * ends in the catch with event 30.
	 */
	private void html4PageMaker( EngineConfig config, JSONObject resValue, String reportKey , long pageNumber, String rSname, String drilingName, String userID) {
		String folder = "";
		if( config.getEngineBaseProperties().isTempStorage()){
			folder =  config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}

		if( config.getEngineBaseProperties().isEachReport() ){
			folder += File.separator;
		}

		try{
			Document document = null;

			String isEndReport = Engine.prop.getProperty(reportKey + "_endReport");
			if( isEndReport == null || "true".equals(isEndReport) == true ){
				document = DocumentReaderToJSON.read(folder);
			}else {
				String strDoc = Engine.prop.getProperty(reportKey + "_doc");
				document = DocumentReaderToJSON.readString(strDoc);
			}

			if( true == config.getEngineBaseProperties().isUseUserId() ){
				if( !document.getUserId().equals( userID ) ){
					resValue.put("status", false);
					resValue.put("event", 35);
					return;
				}
			}

			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page;
			try {
				page = docPageFileReader.readPage((int)pageNumber, false);
			} finally {
				docPageFileReader.close();
			}

			if(page != null)
			{
				if( page.isEditabled() == false ){
					PageTextBuilder.update( page, document.getStyleManager(), config, document.getUseMultiLanguage());
				}

				UpdateControl( config, reportKey, page , drilingName, document.getStyleManager(),document.getUseMultiLanguage());

				DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
				fileWrite.setEmptyPage((int)pageNumber);
				fileWrite.close();

				DocumentWriterToJSON.write(document, folder, null);
				DocumentPageWriterToJSON.write(page, folder, (int)pageNumber, null, null);

				// update drillingsub type
				UpdataDrilingSubSection( document , page );

				// rSname is the URL prefix produced by requestURLSettingValue.
				EngineForAccessibility object = new EngineForAccessibility(reportKey, rSname, false);
				object.setEngineConfig( config );
				object.export(document, page, (int)pageNumber);

				StylePage styleKey = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());

				resValue.put("status", true);
				resValue.put("reportName", document.getTitle());
				resValue.put("pageWidth", styleKey.getWidth());
				resValue.put("pageHeight", styleKey.getHeight());
				resValue.put("event", 200);
				resValue.put("exportType", 2);
				resValue.put("viewData", Base64.encodeBase64String( object.getHTML().getBytes("UTF-8") ));
			}
			else{

				System.out.println("readPage Null point!!");
				resValue.put("status", false);
				resValue.put("event", 29);
			}
		}catch(Exception e){
			resValue.put("status", false);
			resValue.put("event", 30);
			e.printStackTrace();
		}
	}

	/**
	 * Sets the page's editable flag, which stops PageTextBuilder.update from running on it again.
	 * It then pops the drilling stack entry named by drilingName.
	 */
	private static void UpdateControl( EngineConfig config, String reportKey, DocumentPage page, String drilingName, StyleManager styleManager , boolean useMultiLanguage ) {

		TextBuilder textBuilder = new TextBuilder( config, null );
		textBuilder.setUseMultiLanguage( useMultiLanguage );
		textBuilder.setStyleManager( styleManager);
		page.setEditabled( true );

		page.popDrilingStackValue(drilingName);
	}

	/**
	 * For each name in the page's drilling list, walks the sub-sections in index order with a
	 * running height that restarts at zero for each name. A drilling sub-section whose name
	 * matches case-insensitively moves down by the running height, adds its height to it, and
	 * loses its drilling flag. Every earlier sub-section whose top is below the matched one's top
	 * is also pushed down by the matched section's height. All other sub-sections move down by the
	 * running height so far, and the page height grows by the final total. Example: a matching
	 * section of height 50 at index 1 moves by 0, the running height becomes 50, the section at
	 * index 2 moves by 50, and the page grows by 50.
	 */
	private static void UpdataDrilingSubSection(Document document, DocumentPage page) {

		ArrayList<String> drilingList = page.getDrilingList();
		StylePage pageStyle = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());

		int length = drilingList.size();

		for(int i = 0 ; i < length ; i++)
		{
			String subSectionName =  drilingList.get(i);
			int count = page.getSubSectionCount();
			int sizeHeight = 0;

			for(int j = 0 ; j < count ; j++)
			{
				DocumentSubSection subSection = page.getSubSection(j);

				if( subSection.isDrilling())
				{
					if( subSection.getDrillingName().equalsIgnoreCase(subSectionName))
					{
						subSection.getArea().offset(0, sizeHeight);
						sizeHeight += subSection.getHeight();
						subSection.setIsDrilling(false);

						for( int k = 0 ; k < j ; k++ )
						{
							DocumentSubSection upSubSection = page.getSubSection(k);

							if( subSection.getArea().top < upSubSection.getArea().top )
							{
								upSubSection.getArea().offset(0, subSection.getHeight());
							}
						}
					}else {

						subSection.getArea().offset(0, sizeHeight);
					}
				}else {

					subSection.getArea().offset(0, sizeHeight);
				}
			}

			pageStyle.setHeight(pageStyle.getHeight() + sizeHeight);
		}

	}

	/**
	 * Writes the text as UTF-8 with a text/html content type, then closes the stream, so nothing
	 * more can be written to this response.
	 */
	public void setOutPutText(HttpServletResponse response, String outPutText ) throws IOException {

		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");

		OutputStream outputStream = response.getOutputStream();
		outputStream.write(outPutText.getBytes("UTF-8"));

		outputStream.flush();
		outputStream.close();

	}

}
