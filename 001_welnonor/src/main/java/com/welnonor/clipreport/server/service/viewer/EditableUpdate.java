/*
 * Applies one in-viewer edit to a stored report page and returns the page drawn again.
 * doPostToString parses the ClipData JSON parameter and checks the report key. It then loads the
 * EngineConfig or reuses the one cached in the servlet context, checks the license flag, and finds
 * the report through the session list, the service config manager or its document file.
 * responsePage then picks svgPageMaker or html4PageMaker. Each of these reads the document and
 * page, updates one control through UpdateControl, writes both back to the report folder, shifts
 * drilling subsections and exports the page. Every outcome is reported through the shared resValue
 * object as a status, an event code and, on success, Base64 view data.
 */
package com.welnonor.clipreport.server.service.viewer;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServerLog;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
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
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Has no fields; each call works only on the request, the config, the files in the report folder
 * and the shared Engine.prop properties.
 */
public class EditableUpdate {
	/**
	 * Passes the caller's user ID through; it is compared with the document's user ID only when
	 * the config enables user ID checks.
	 */
	@SuppressWarnings("unchecked")
	public String doPost(HttpServletRequest request, String propertyPath, String userID) throws Exception {
		return doPostToString(request, propertyPath, userID);
	}
	/**
	 * Uses the HTTP session ID as the user ID, so with user checks on, an edit passes only from
	 * the session whose ID was stored on the document.
	 */
	public String doPost(HttpServletRequest request, String propertyPath) throws Exception {
		return doPostToString(request, propertyPath,request.getSession().getId());
	}
	@SuppressWarnings("unchecked")
	public String doPostToString(HttpServletRequest request, String propertyPath, String userID) throws Exception {
		ServiceConfigManager serviceConfigManager = ServiceConfigManager.getInstance();
		String clipData = request.getParameter("ClipData");
		// resValue is nested by reference, so every later put into resValue shows up in the JSON
		// string built from resData. Its defaults (status false, event 200, empty viewData) are
		// what the caller gets when ClipData fails to parse.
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
			// Unescaping runs twice: unescapeHtml turns "&amp;quot;" into "&quot;", and the
			// replaceAll turns that leftover entity into a real quote, so doubly escaped JSON
			// still parses.
			clipData = StringEscapeUtils.unescapeHtml(clipData);
			clipData = clipData.replaceAll("&quot;", "\"");
			jsonData = (JSONObject) parser.parse(clipData);
		} catch (ParseException e1) {
			System.out.println("[CLIP new report Param Error]:" + clipData);
			e1.printStackTrace();
			return resData.toJSONString();
		}
		String reportKey = (String) jsonData.get("reportkey");
		boolean isCheckPass = true;
		// Only letters and digits are allowed: "ab12" passes, while "ab-12" finds a match and
		// returns event 13. A null key skips this check and is turned away later with event 60.
		if (reportKey != null) {
			String rex = "[^a-zA-Z0-9]";
			Pattern pattern = Pattern.compile(rex);
			Matcher match = pattern.matcher(reportKey);
			if (match.find())
				isCheckPass = false;
		}
		if (!isCheckPass) {
			resValue.put("event", 13);
			return resData.toJSONString();
		}

		String resultValue = null;

		// 1. 설정 파일 체크
		EngineConfig config = (EngineConfig) request.getSession().getServletContext().getAttribute("clipreport_engineConfig");

		// A new config is stored in the servlet context only when isInstall() is true; otherwise
		// it is built again from propertyPath on every request.
		if (config == null) {
			config = new EngineConfig();
			serviceConfigManager.initialize(config, request, propertyPath);

			if (config.isInstall()) {
				request.getSession().getServletContext().setAttribute("clipreport_engineConfig", config);
			}
		}

		// 2. LicenseKey Version 체크
		if (ReportInfo.version.startsWith("1")) {
			// A ReportInfo.version starting with "1" is checked against the UseReport4 flag, and
			// any other version against UseReport5; a disabled flag returns event 11 or 14.
			if (!config.isUseReport4()) {
				resValue.put("event", 11);
				return resData.toJSONString();
			}
		} else {
			if (!config.isUseReport5()) {
				resValue.put("event", 14);
				return resData.toJSONString();
			}
		}

		//Session Object
		ReportSession reportSession = null;
		// The session's own list is searched when this attribute is missing or true; only an
		// explicit false skips it. The service config manager is the fallback either way.
		Boolean isSessionList = (Boolean) request.getSession().getAttribute("ClipReport-SessionList-Allow");
		if (isSessionList == null || isSessionList == true) {
			reportSession = findReportSession(request, reportKey);
		}
		if (reportSession == null) {
			reportSession = serviceConfigManager.findReportSession(reportKey);
		}
		if (reportSession != null) {
			responsePage(config, jsonData, resValue, reportKey, userID);
		} else {
			if ((reportSession != null) || StringLib.isEmpty(reportKey)) {
				resValue.put("status", false);
				resValue.put("event", 60);
				return resData.toJSONString();
			} else {
				// 보고서가 임시 저장소에 있는지 체크하고 있을 경우 약간의 지연동안 기다림
				// 기본값은 300ms(100*3)
				if(!isReportFileCheck(config, reportKey))
				{
					resValue.put("status", false);
					resValue.put("event", 60);
					return resData.toJSONString();
				}
				// Reached only when the document file showed up within the retry window, so a
				// report with no registered session can still be edited from its files.
				responsePage(config, jsonData, resValue, reportKey, userID);
			}
		}

		return resData.toJSONString();
	}

	private void responsePage(EngineConfig config, JSONObject jsonData, JSONObject resValue, String reportKey, String userID) throws IOException {
		// json-simple parses whole numbers as Long, so pageNum and exportType must arrive as
		// integer values for these casts. exportType 2 takes the accessible HTML path with a
		// decoded RSname, and any other value renders SVG.
		long pageNumber = (long) jsonData.get("pageNum");
		long exportType = (long) jsonData.get("exportType");
		String RSname = (String) jsonData.get("RSname");
		if (2 == exportType) {
			RSname = requestURLSettingValue(RSname);
			html4PageMaker(config, resValue, reportKey, pageNumber, RSname, jsonData, userID);
		} else {
			svgPageMaker(config, resValue, reportKey, pageNumber, jsonData, userID);
		}
	}

	/**
	 * Decodes the Base64 server path and appends a separator so query parameters can be added
	 * straight after it. "/viewer" becomes "/viewer?", and "/viewer?lang=ko" becomes
	 * "/viewer?lang=ko&". A null name comes back as null.
	 */
	private String requestURLSettingValue(String RSname) throws UnsupportedEncodingException {
		String serverPath = RSname;
		if (serverPath != null) {
			serverPath = StringEscapeUtils.unescapeHtml(serverPath);
			serverPath = new String(Base64.decodeBase64(serverPath), "UTF-8");
			if (-1 != serverPath.indexOf('?')) {
				serverPath = serverPath + "&";
			} else {
				serverPath = serverPath + "?";
			}
		}
		return serverPath;
	}

	@SuppressWarnings("unchecked")
	private ReportSession findReportSession(HttpServletRequest request, String reportKey) {
		// 4. ReportSessionList 가 있는지 체크
		Object objList = request.getSession().getAttribute("clip_sList");
		// Returns null when the session has no clip_sList or holds another type there, so the
		// caller falls back to the service config manager.
		if (objList == null) {
			return null;
		} else {
			if (objList instanceof ReportSessionList) {
				ReportSessionList list = (ReportSessionList) objList;
				return list.findReportSession(reportKey);
			}
		}
		return null;
	}
	private boolean isReportFileCheck(EngineConfig config, String reportKey)
	{
		String folder = "";
		// With temp storage the last four characters of the key pick the storage folder, so a key
		// shorter than four characters cannot be located and fails at once.
		if(config.getEngineBaseProperties().isTempStorage() && reportKey.length() < 4) {
			return false;
		}
		if (config.getEngineBaseProperties().isTempStorage()) {
			// For the key "RPT00123456" this is getReportFolderPath("3456"), then the separator,
			// then "RPT00123456". A trailing separator is added only for each-report layouts, so
			// the file checked is either ".../RPT00123456/document" or ".../RPT00123456document".
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		File tempFile = new File(folder + "document");
		// Makes at most three checks with a 100 ms sleep after each failure, about 300 ms in all;
		// an interrupt is printed and the loop goes on.
		int index = 0;
		while(index < 3) {
			if (tempFile.exists() && tempFile.canRead()) {
				return true;
			} else {
				index++;
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// Logs only after all three checks fail, with one message for a file that exists but
		// cannot be read and another for one that does not exist.
		Log log = new ServerLog(config.getLogManager().getLogger(),reportKey,"");
		if (tempFile.exists())
		{
			if (!tempFile.canRead())
				log.error("File Searching (Not Reader Report File) >>> " + folder + "document");
		}else {
			log.error("File Searching (Not Found Report File) >>> " + folder + "document");
		}
		log = null;
		return false;
	}
	/**
	 * Public and static so the SVG path can run without an instance. It fills resValue instead of
	 * returning a value and throws nothing, since any exception becomes event 30.
	 */
	public static void svgPageMaker(EngineConfig config, JSONObject resValue, String reportKey, long pageNumber, JSONObject jsonData, String userID) {
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		try {
			//get Document
			Document document = null;
			// Makes up to 20 attempts with a 100 ms pause after each null result, about 2 seconds
			// at most. While the _endReport property exists and is not "true", and load balancing
			// is off, the document comes from the JSON string kept in Engine.prop; otherwise it is
			// read from the folder.
			for (int count = 0; document == null && count < 20; count++) {
				String isEndReport = Engine.prop.getProperty(reportKey + "_endReport");
				if (isEndReport != null && !config.getEngineBaseProperties().isLoadBalancing() && !"true".equals(isEndReport)) {
					// Read Document
					String strDoc = Engine.prop.getProperty(reportKey + "_doc");
					document = DocumentReaderToJSON.readString(strDoc);
				} else {
					document = DocumentReaderToJSON.read(folder);
				}
				if (document == null) {
					System.out.println("[CLIP report Server | INFO] Page(Document) Reader failure!! ...Retry(" + (count + 1) + ")..");
					Thread.sleep(100);
				}
			}
			//편집 서비스이므로 사용자 ID 일치 여부 확인
			if (document != null && config.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)) {
				// Editing is refused with event 35 when user IDs are enabled and the document
				// holds a different user ID.
				resValue.put("status", false);
				resValue.put("event", 35);
				return ;
			}
			
			// 3. Get DocumentPage
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page = null;
			// The reader is closed in finally so the page file is released even when readPage
			// throws.
			try {
				page = docPageFileReader.readPage((int) pageNumber, false);
			} finally {
				docPageFileReader.close();
			}
			if (page != null && document != null) {
				// 4. update Content
				if (page.isEditabled() == false) {
					// The flag is tested before UpdateControl sets it, so the full text rebuild
					// runs only on the first edit of a page; later edits rebuild just the changed
					// control.
					PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
				}
				UpdateControl(config, reportKey, page, jsonData, document.getStyleManager(), document.getUseMultiLanguage());
				// 5. write document, page
				DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
				// setEmptyPage is called for this page number and the writer closed before the
				// document and the edited page JSON are written back to the folder.
				fileWrite.setEmptyPage((int) pageNumber);
				fileWrite.close();
				DocumentWriterToJSON.write(document, folder, null);
				DocumentPageWriterToJSON.write(page, folder, (int) pageNumber, null, null);
				// The drilling shift runs after the files are written, so it changes the
				// subsection areas and page style that the export below uses.
				UpdataDrilingSubSection(document, page);
				// 6. page make EngineExport
				EngineForHTML5View svg = new EngineForHTML5View(96, reportKey, false);
				svg.getOption().setImportOriginImage(false);
				svg.getOption().setChartToImage(false);
				svg.setEngineConfig(config);
				svg.export(document, page, (int) pageNumber);
				// Page width and height come from the page style, which UpdataDrilingSubSection
				// may just have made taller.
				StylePage styleKey = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());
				resValue.put("status", true);
				resValue.put("reportName", document.getTitle());
				resValue.put("pageWidth", styleKey.getWidth());
				resValue.put("pageHeight", styleKey.getHeight());
				resValue.put("event", 200);
				resValue.put("exportType", 0);
				resValue.put("viewData", Base64.encodeBase64String(svg.getSVG().toString().getBytes("UTF-8")));
			} else {
				// Event 29 covers both a page and a document that could not be read.
				System.out.println("[CLIP report Server | INFO] readDoc,readPage Null point!!");
				resValue.put("status", false);
				resValue.put("event", 29);
			}
		}  catch (Exception e) {
			resValue.put("status", false);
			resValue.put("event", 30);
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private void html4PageMaker(EngineConfig config, JSONObject resValue, String reportKey, long pageNumber, String rSname, JSONObject jsonData, String userID) {
		String folder = "";
		if (config.getEngineBaseProperties().isTempStorage()) {
			folder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
		} else {
			folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		if (config.getEngineBaseProperties().isEachReport()) {
			folder += File.separator;
		}
		try {
			//get Document
			Document document = null;
			// Unlike the SVG path, the document is read once with no retry. The in-memory string
			// is used whenever the _endReport property exists and is not "true", whatever the load
			// balancing setting.
			String isEndReport = Engine.prop.getProperty(reportKey + "_endReport");
			if (isEndReport != null && !"true".equals(isEndReport)) {
				// Read Document
				String strDoc = Engine.prop.getProperty(reportKey + "_doc");
				document = DocumentReaderToJSON.readString(strDoc);
			} else {
				document = DocumentReaderToJSON.read(folder);
			}
			//편집 서비스이므로 사용자 ID 일치 여부 확인
			if (config.getEngineBaseProperties().isUseUserId() && !document.getUserId().equals(userID)) {
				resValue.put("status", false);
				resValue.put("event", 35);
				return ;
			}
			// 3. Get DocumentPage
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page = null;
			try {
				page = docPageFileReader.readPage((int) pageNumber, false);
			} finally {
				docPageFileReader.close();
			}
			if (page != null) {
				// 4. update Content
				if (page.isEditabled() == false) {
					PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
				}
				UpdateControl(config, reportKey, page, jsonData, document.getStyleManager(), document.getUseMultiLanguage());
				// 5. write document, page
				DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
				fileWrite.setEmptyPage((int) pageNumber);
				fileWrite.close();
				DocumentWriterToJSON.write(document, folder, null);
				DocumentPageWriterToJSON.write(page, folder, (int) pageNumber, null, null);
				UpdataDrilingSubSection(document, page);
				// 6. page make EngineExport
				EngineForAccessibility object = new EngineForAccessibility(reportKey, rSname, false);
				object.setEngineConfig(config);
				object.export(document, page, (int) pageNumber);
				StylePage styleKey = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());
				resValue.put("status", true);
				resValue.put("reportName", document.getTitle());
				resValue.put("pageWidth", styleKey.getWidth());
				resValue.put("pageHeight", styleKey.getHeight());
				resValue.put("event", 200);
				resValue.put("exportType", 2);
				resValue.put("viewData", Base64.encodeBase64String(object.getHTML().getBytes("UTF-8")));

			} else {
				System.out.println("readPage Null point!!");
				resValue.put("status", false);
				resValue.put("event", 29);
			}
		} catch (Exception e) {
			resValue.put("status", false);
			resValue.put("event", 30);

			e.printStackTrace();
		}
	}

	/**
	 * Marks the page editable, finds the control by the editable index sent as a string in
	 * controlIndex, and dispatches on its type. Types other than label, table cell and checkbox
	 * are left as they are, but the page is still flagged and written back.
	 */
	private static void UpdateControl(EngineConfig config, String reportKey, DocumentPage page, JSONObject jsonData, StyleManager styleManager, boolean useMultiLanguage) {
		TextBuilder textBuilder = new TextBuilder(config, null);
		textBuilder.setUseMultiLanguage(useMultiLanguage);
		textBuilder.setStyleManager(styleManager);
		page.setEditabled(true);
		String controlIndex = (String) jsonData.get("controlIndex");
		DocumentControlBase control = page.getEditableControl(Integer.parseInt(controlIndex));
		String value = (String) jsonData.get("controlValue");
		try {
			// controlValue is URL-decoded here and then Base64-decoded for each type; labels and
			// text cells URL-decode the resulting UTF-8 text a second time.
			value = URLDecoder.decode(value, "UTF-8");
			switch (control.getType()) {
			case Label:
				UpdateControlLabel(textBuilder, styleManager, (DocumentLabel) control, Base64.decodeBase64(value));
				break;
			case TableCell:
				UpdateControlTableCell(textBuilder, styleManager, (DocumentTableCellNormal) control, (String) jsonData.get("controlType"), Base64.decodeBase64(value));
				break;
			case Checkbox:
				UpdateControlCheckbox((DocumentCheckbox) control, Base64.decodeBase64(value));
				break;
			default:
				break;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The decoded text becomes the original text. The display text is that value formatted by the
	 * style's text option when one exists, and buildTextLabel then lays the label out again.
	 */
	private static void UpdateControlLabel(TextBuilder textBuilder, StyleManager styleManager, DocumentLabel control, byte[] byteValue) throws UnsupportedEncodingException {
		String value = new String(byteValue, "UTF-8");
		value = URLDecoder.decode(value, "UTF-8");
		control.getTextInfo().setOriginalText(value);
		if (control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()) != null) {
			value = control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()).getFormattedText(value);
		}
		control.getTextInfo().setText(value);
		textBuilder.buildTextLabel(control);
	}

	/**
	 * Only the exact string "true" checks the box; "TRUE", "1" or an empty value all uncheck it.
	 */
	private static void UpdateControlCheckbox(DocumentCheckbox control, byte[] byteValue) throws UnsupportedEncodingException {
		String value = new String(byteValue, "UTF-8");
		control.setCheckValue("true".equals(value) ? true : false); 
	}

	private static void UpdateControlTableCell(TextBuilder textBuilder, StyleManager styleManager, DocumentTableCellNormal control, String type, byte[] byteValue) throws UnsupportedEncodingException {
		String value = new String(byteValue, "UTF-8");
		// The client's controlType decides, not the cell. "checkbox" sets the cell's embedded
		// checkbox without URL decoding; anything else is treated as text and rebuilt like a
		// label.
		if ("checkbox".equals(type)) { 
            control.getDocumentCheckbox().setCheckValue("true".equals(value) ? true : false); 
		} else {
			value = URLDecoder.decode(value, "UTF-8");
			control.getTextInfo().setOriginalText(value);
			if (control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()) != null) {
				value = control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()).getFormattedText(value);
			}
			control.getTextInfo().setText(value);
			textBuilder.buildTextTableCell(control);
		}
	}

	/**
	 * For each name in the page's drilling list, walks the subsections top to bottom with a
	 * running height. A drilling subsection with that name is shifted by the height gathered so
	 * far, adds its own height and stops being a drilling subsection. Earlier subsections whose
	 * top lies below it are pushed down by its height. Every other subsection is shifted by the
	 * running height, and the page style grows by the total.
	 */
	private static void UpdataDrilingSubSection(Document document, DocumentPage page) {
		ArrayList<String> drilingList = page.getDrilingList();
		StylePage pageStyle = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());
		int length = drilingList.size();
		for (int i = 0; i < length; i++) {
			String subSectionName = drilingList.get(i);
			int count = page.getSubSectionCount();
			int sizeHeight = 0;
			for (int j = 0; j < count; j++) {
				DocumentSubSection subSection = page.getSubSection(j);
				if (subSection.isDrilling()) {
					if (subSection.getDrillingName().equalsIgnoreCase(subSectionName)) {
						// For example, take A plain, B drilling "d1" with height 50, and C plain.
						// For "d1", A moves 0, B moves 0 and the running height becomes 50, C
						// moves 50, and the page height grows by 50.
						subSection.getArea().offset(0, sizeHeight);
						sizeHeight += subSection.getHeight();
						subSection.setIsDrilling(false);
						for (int k = 0; k < j; k++) {
							DocumentSubSection upSubSection = page.getSubSection(k);
							if (subSection.getArea().top < upSubSection.getArea().top) {
								upSubSection.getArea().offset(0, subSection.getHeight());
							}
						}
					} else {
						subSection.getArea().offset(0, sizeHeight);
					}
				} else {
					subSection.getArea().offset(0, sizeHeight);
				}
			}
			pageStyle.setHeight(pageStyle.getHeight() + sizeHeight);
		}
	}
	/**
	 * Writes the text as UTF-8 and closes the response stream, so nothing more can be written to
	 * the response after this call.
	 */
	public void setOutPutText(HttpServletResponse response, String outPutText) throws IOException {
		response.setContentType("text/html; charset=utf-8");
		response.setCharacterEncoding("UTF-8");
		OutputStream outputStream = response.getOutputStream();
		outputStream.write(outPutText.getBytes("UTF-8"));
		outputStream.flush();
		outputStream.close();
	}
}
