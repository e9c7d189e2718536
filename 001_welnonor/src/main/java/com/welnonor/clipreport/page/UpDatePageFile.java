/*
 * Applies a client's edits to one page of a stored report and returns that page rendered again.
 * Each public entry point resolves the report folder and checks that it stays under the base
 * folder. It then takes the document and page from a cached template or from disk, applies the
 * posted control values through UpdateControl and writes both back. Finally it opens drilled
 * subsections and renders the page as SVG, accessible HTML or a Base64 JSON view. Failures inside
 * the try come back in the returned string as status false with an event code, not as exceptions.
 */
package com.welnonor.clipreport.page;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.io.json.read.DocumentPageReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.document.util.DocumentFileWriter;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.engine.htmlAccessibility.EngineForAccessibility;
import com.welnonor.clipreport.export.engine.image.EngineForHTML5View;
import com.welnonor.clipreport.export.util.PageControlImageBuilder;
import com.welnonor.clipreport.export.util.PageFieldTextBuilder;
import com.welnonor.clipreport.export.util.PageInputControlTextBuilder;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Declares no fields; what calls share lives in the report folder on disk, in Engine.prop and in
 * the template objects passed in.
 */
public class UpDatePageFile {

	/**
	 * 바뀐문서와 SVG 데이터를 생성한다.
	 */
	public static  String findPageFile(EngineConfig config, String reportKey, String pageIndex, String DPI, String jsonData, DocumentTemplete documentTemplete, String userID) {
		// With temp storage on, the last four characters of reportKey pick the base path, so a key
		// shorter than four characters throws here, before the try, and the exception reaches the
		// caller instead of becoming an error reply. With eachReport on, the folder path gets a
		// trailing separator.
		String baseFolder = "";
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
		}else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}
		folder = baseFolder + File.separator+reportKey;
		if(config.getEngineBaseProperties().isEachReport()){
			folder +=File.separator; 
		}
		StringBuffer data = new StringBuffer();
		// The reply starts with a success header and the separator marker, and the rendered output
		// is appended after it. Every failure branch clears the buffer and leaves only a header
		// with status false and an event code.
		data.append("({'uid':'"+reportKey+"','status':true})"+"{clipreport_separator}");
		try {
			// Runs inside the try, so a reportKey that climbs out of the base folder ends as the
			// event 30 reply.
			checkReportFolder(baseFolder, reportKey);
			// This document is the template's cached object, so the edits and file writes below
			// change what later calls on the same template see.
			Document document = documentTemplete.getDoc();
			// With user IDs enabled, the document's owner must equal userID exactly
			// (case-sensitive). Otherwise the event 35 header is returned before anything is
			// parsed or written.
			if(config.getEngineBaseProperties().isUseUserId()){
				if(!document.getUserId().equals(userID)){
					data.delete(0, data.length());
					data.append("({'uid':'"+reportKey+"','status':false,'event':35})"+"{clipreport_separator}");
					return data.toString();
				}
			}
			// The template's page list is tried first. Only when it yields null is the page read
			// from the folder, and the reader is closed in finally even if reading throws.
			DocumentPage page = documentTemplete.getPageList(Integer.parseInt(pageIndex));
			if(page == null){
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {
					page = docPageFileReader.readPage(Integer.parseInt(pageIndex), false);
				} finally {
					docPageFileReader.close();
				}
			}

			// Text layout is built only before the first edit. UpdateControl then sets the page
			// editable, so a later call on the same page object skips this rebuild and keeps the
			// edited text.
			if(!page.isEditabled()){
				PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
			}

			JSONParser parser = new JSONParser();
			JSONObject json = (JSONObject)parser.parse(jsonData);
			// The request JSON must carry necessaryPage as a boolean. A missing key unboxes null
			// and throws, which gives the event 30 reply. The value is handed to the SVG engine.
			final boolean necessaryPage = (boolean)json.get("necessaryPage");
			UpdateControl(config, reportKey, page, json, document.getStyleManager(),document.getUseMultiLanguage());

			// The slot for this page index is marked through DocumentFileWriter and the writer is
			// closed before the document and page JSON are written into the same folder.
			DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
			fileWrite.setEmptyPage(Integer.parseInt(pageIndex));
			fileWrite.close();

			DocumentWriterToJSON.write(document, folder,null);
			DocumentPageWriterToJSON.write(page, folder, Integer.parseInt(pageIndex), null, null);

			// The drilled sections open on copies read back from the files just written, so the
			// shifted areas and the taller page style reach only the render below, not the stored
			// files nor the cached document and page.
			document = DocumentReaderToJSON.read(folder);
			page = DocumentPageReaderToJSON.read(folder, Integer.parseInt(pageIndex));
			UpdataDrilingSubSection(document, page);
			// pageIndex and DPI are parsed as decimal ints at each use, so a non-numeric value
			// throws NumberFormatException and becomes the event 30 reply.
			EngineForHTML5View svg = new EngineForHTML5View(Integer.parseInt(DPI), reportKey,necessaryPage);
			svg.setEngineConfig(config);
			svg.export(document, page, Integer.parseInt(pageIndex));

			data.append(svg.getSVG().toString());
		} catch (Exception e) {
			data.delete(0, data.length());
			data.append("({'uid':'"+reportKey+"','status':false,'event':30})"+"{clipreport_separator}");
			e.printStackTrace();
		}
		return data.toString();
	}

	/**
	 * 바뀐문서와 SVG 데이터를 생성한다.
	 */
	public static  String findPageFile(EngineConfig config, String reportKey, String pageIndex, String DPI, String jsonData, String userID) {
		String baseFolder = "";
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
		}else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}
		folder = baseFolder + File.separator+reportKey;
		if(config.getEngineBaseProperties().isEachReport()){
			folder +=File.separator; 
		}
		StringBuffer data = new StringBuffer();
		data.append("({'uid':'"+reportKey+"','status':true})"+"{clipreport_separator}");
		try {
			// Identical to the template overload except where the document and page come from.
			checkReportFolder(baseFolder, reportKey);
			Document document = null;
			// The Engine.prop entry reportKey+"_endReport" chooses the source. When it is absent
			// or "true", the document JSON is read from the folder. Any other value takes the
			// document from the JSON string stored under reportKey+"_doc".
			String isEndReport = Engine.prop.getProperty(reportKey+"_endReport");
			if(isEndReport==null || "true".equals(isEndReport)){
				document = DocumentReaderToJSON.read(folder);
			}else{
				document = DocumentReaderToJSON.readString(Engine.prop.getProperty(reportKey+"_doc"));
			}
			if(config.getEngineBaseProperties().isUseUserId()){
				if(!document.getUserId().equals(userID)){
					data.delete(0, data.length());
					data.append("({'uid':'"+reportKey+"','status':false,'event':35})"+"{clipreport_separator}");
					return data.toString();
				}
			}
			// With no template, the page is always read from disk.
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page;
			try {
				page = docPageFileReader.readPage(Integer.parseInt(pageIndex), false);
			} finally {
				docPageFileReader.close();
			}

			if(!page.isEditabled()){
				PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
			}

			JSONParser parser = new JSONParser();
			JSONObject json = (JSONObject)parser.parse(jsonData);
			final boolean necessaryPage = (boolean)json.get("necessaryPage");
			UpdateControl(config, reportKey, page, json, document.getStyleManager(),document.getUseMultiLanguage());

			DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
			fileWrite.setEmptyPage(Integer.parseInt(pageIndex));
			fileWrite.close();

			DocumentWriterToJSON.write(document, folder,null);
			DocumentPageWriterToJSON.write(page, folder, Integer.parseInt(pageIndex), null, null);

			// No read-back happens here. The document and page were loaded for this call alone and
			// their files were already written, so the opened sections and the taller page style
			// reach only the render.
			UpdataDrilingSubSection(document, page);
			EngineForHTML5View svg = new EngineForHTML5View(Integer.parseInt(DPI), reportKey,necessaryPage);
			svg.setEngineConfig(config);
			svg.export(document, page, Integer.parseInt(pageIndex));

			data.append(svg.getSVG().toString());
		} catch (Exception e) {
			data.delete(0, data.length());
			data.append("({'uid':'"+reportKey+"','status':false,'event':30})"+"{clipreport_separator}");
			e.printStackTrace();
		}
		return data.toString();
	}

	/**
	 * Both paths are made canonical, which resolves "..", and then the parents of the report
	 * folder are climbed until one equals base. "r1" has base as its parent and returns at once.
	 * "a/b" passes one level up. "../r1" starts above base and never meets it, so it throws. An
	 * empty key resolves to base itself, whose parent is already above base, so it throws too.
	 */
	private static void checkReportFolder(String baseFolder, String reportKey) throws IOException {
		File base = new File(baseFolder + File.separator).getCanonicalFile();
		File parent = new File(baseFolder + File.separator + reportKey).getCanonicalFile().getParentFile();
		while(parent != null){
			if(parent.equals(base)){
				return;
			}
			parent = parent.getParentFile();
		}
		throw new IOException("Report folder out of range: " + reportKey);
	}

	/**
	 * For each name in the page's drill list, subsections still marked drilling under that name,
	 * matched ignoring case, are opened. Each one is pushed down by the heights opened before it,
	 * and every other subsection is shifted by the running total. Example: heights 30 at index 1
	 * and 20 at index 3, both named "A". Index 0 moves 0, index 1 moves 0 (total becomes 30),
	 * index 2 moves 30, index 3 moves 30 (total 50), index 4 moves 50, and the page style grows by
	 * 50.
	 */
	private static void UpdataDrilingSubSection(Document document, DocumentPage page) {
		ArrayList<String> drilingList = page.getDrilingList();
		StylePage pageStyle = document.getStyleManager().forPage().getStyle(page.getPageStyleKey());
		final int length = drilingList.size();
		for(int i=0; i<length;i++){
			String subSectionName = drilingList.get(i);
			int count = page.getSubSectionCount();
			int sizeHeight = 0;
			for(int j=0; j<count; j++){
				DocumentSubSection subSection = page.getSubSection(j);
				// Opened sections lose their drilling mark, so a name repeated in the list finds
				// no match on its second pass and adds nothing. An empty list leaves the page
				// unchanged.
				if(subSection.isDrilling()){
					if(subSection.getDrillingName().equalsIgnoreCase(subSectionName)){
						subSection.getArea().offset(0, sizeHeight);
						sizeHeight += subSection.getHeight();
						subSection.setIsDrilling(false);
						// Earlier subsections whose top lies below the opened one's top are pushed
						// down by its height. This covers layouts where list order differs from
						// vertical order.
						for(int k=0; k<j; k++){
							DocumentSubSection upSubSection = page.getSubSection(k);
							if(subSection.getArea().top < upSubSection.getArea().top){
								upSubSection.getArea().offset(0, subSection.getHeight());
							}
						}
					}else{
						subSection.getArea().offset(0, sizeHeight);
					}
				}else{
					subSection.getArea().offset(0, sizeHeight);
				}
				
			}
			// The page style height grows once per drill name by the total opened under that name.
			pageStyle.setHeight(pageStyle.getHeight()+sizeHeight);
		}
	}

	private static void UpdateControl(EngineConfig config, String key,DocumentPage page, JSONObject json,StyleManager styleManager, boolean useMultiLanguage) throws UnsupportedEncodingException {
		// A single TextBuilder, given this document's style manager and language flag, is shared
		// by the label and table cell handlers to lay out new text.
		TextBuilder textBuilder = new TextBuilder(config, null);
		textBuilder.setUseMultiLanguage(useMultiLanguage);
		textBuilder.setStyleManager(styleManager);
		// The page is marked editable before any entry is read, so it is marked even when "data"
		// is missing or empty.
		page.setEditabled(true);
		JSONArray jsonArray = null;
		jsonArray = (JSONArray)json.get("data");
		if(jsonArray!=null){
			JSONObject json_option = null;
			for (int index = 0; index < jsonArray.size(); index++) {
				json_option = (JSONObject)jsonArray.get(index);
				if(json_option != null){
					// An entry without a "driling" key is a control edit. Its controlIndex is a
					// decimal string indexing the page's editable controls, and its value is
					// Base64 of UTF-8 bytes. Entries apply in array order, so two edits to one
					// control leave the last. Null entries are skipped.
					if(json_option.get("driling") == null){
						String controlIndex = (String)json_option.get("controlIndex");
						DocumentControlBase control = page.getEditableControl(Integer.parseInt(controlIndex));
						switch (control.getType()) {
						case Label:
							UpdateControlLabel(textBuilder,styleManager,(DocumentLabel)control,Base64.decodeBase64((String)json_option.get("value")));
							break;
						case TableCell:
							UpdateControlTableCell(textBuilder,styleManager,(DocumentTableCellNormal)control,(String)json_option.get("type"),Base64.decodeBase64((String)json_option.get("value")));
							break;
						case Checkbox:
							UpdateControlCheckbox((DocumentCheckbox)control,Base64.decodeBase64((String)json_option.get("value")));
							break;
						case Sign:
							UpdateControlSign((DocumentSign)control,config,key,Base64.decodeBase64((String)json_option.get("value")));
							break;
						// Control types other than these four are left unchanged.
						default:
							break;
						}
					}else{
						// Drill entries hand their raw value string, not Base64-decoded, to the
						// page's drill stack.
						page.popDrilingStackValue((String)json_option.get("value"));
					}
				}
			}
		}
	}

	/**
	 * When the image already has a non-empty real path, the decoded bytes replace it in place.
	 * When the path is "", a new ImageData is built from the bytes with the config and report key
	 * and set on the control. A null path is not equal to "" and takes the in-place branch.
	 */
	private static void UpdateControlSign(DocumentSign control,	EngineConfig config, String key, byte[] decodeBase64) {
		ImageData imageData = control.getImage();
		if(!"".equals(imageData.getRealImagePath())){
			imageData.upDateImage(decodeBase64);
		}else{
			control.setImage(new ImageData(decodeBase64, config, key, null));
		}
	}

	private static void UpdateControlLabel(TextBuilder textBuilder, StyleManager styleManager, DocumentLabel control, byte[] byteValue) throws UnsupportedEncodingException{
		// The value arrives as UTF-8 text with HTML entities, so "&lt;b&gt;" is stored as "<b>".
		// originalText keeps the raw value and text gets the style-formatted one.
		String value = new String(byteValue,"UTF-8");
		value = StringEscapeUtils.unescapeHtml(value);
		control.getTextInfo().setOriginalText(value);
		if(control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()) != null){
			value = control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()).getFormattedText(value);
		}
		control.getTextInfo().setText(value);
		textBuilder.buildTextLabel(control);
	}

	private static void UpdateControlCheckbox(DocumentCheckbox control, byte[] byteValue) throws UnsupportedEncodingException{
		// Only the exact text "true" checks the box; "TRUE", "1" or an empty value unchecks it.
		String value = new String(byteValue,"UTF-8");
		control.setCheckValue(("true".equals(value) ? true : false));
	}

	private static void UpdateControlTableCell(TextBuilder textBuilder, StyleManager styleManager, DocumentTableCellNormal control, String type, byte[] byteValue) throws UnsupportedEncodingException{
		// The type "checkbox" sets the cell's embedded checkbox, and that value is not
		// HTML-unescaped. Any other type, including null, follows the label's text path and lays
		// out the cell with buildTextTableCell.
		String value = new String(byteValue,"UTF-8");
		if("checkbox".equals(type)){
			control.getDocumentCheckbox().setCheckValue(("true".equals(value) ? true : false));
		}else{
			value = StringEscapeUtils.unescapeHtml(value);
			control.getTextInfo().setOriginalText(value);
			if(control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()) != null){
				value = control.getTextInfo().getStyleTextOption(textBuilder.getStyleManager()).getFormattedText(value);
			}
			control.getTextInfo().setText(value);
			textBuilder.buildTextTableCell(control);
		}
	}

	/**
	 * 바뀐문서와 HTML 데이터를 생성한다.
	 */
	public static  String findPageFileHTML(String serverURL,EngineConfig config, String reportKey, String pageIndex, String DPI, String jsonData, DocumentTemplete documentTemplete, String userID) {
		// Same steps as the template overload of findPageFile, except that necessaryPage is not
		// read. The page is rendered by EngineForAccessibility, which is built with serverURL, and
		// its HTML follows the header.
		String baseFolder = "";
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
		}else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}
		folder = baseFolder + File.separator+reportKey;
		if(config.getEngineBaseProperties().isEachReport()){
			folder +=File.separator; 
		}
		StringBuffer data = new StringBuffer();
		data.append("({'uid':'"+reportKey+"','status':true})"+"{clipreport_separator}");
		try {
			checkReportFolder(baseFolder, reportKey);
			Document document = documentTemplete.getDoc();
			if(config.getEngineBaseProperties().isUseUserId()){
				if(!document.getUserId().equals(userID)){
					data.delete(0, data.length());
					data.append("({'uid':'"+reportKey+"','status':false,'event':35})"+"{clipreport_separator}");
					return data.toString();
				}
			}
			DocumentPage page = documentTemplete.getPageList(Integer.parseInt(pageIndex));
			if(page == null){
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {
					page = docPageFileReader.readPage(Integer.parseInt(pageIndex), false);
				} finally {
					docPageFileReader.close();
				}
			}

			if(!page.isEditabled()){
				PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
			}

			JSONParser parser = new JSONParser();
			JSONObject json = (JSONObject)parser.parse(jsonData);
			UpdateControl(config, reportKey, page, json, document.getStyleManager(),document.getUseMultiLanguage());

			DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
			fileWrite.setEmptyPage(Integer.parseInt(pageIndex));
			fileWrite.close();

			DocumentWriterToJSON.write(document, folder,null);
			DocumentPageWriterToJSON.write(page, folder, Integer.parseInt(pageIndex), null, null);

			// As in findPageFile: the drilled sections open on copies read back from the files.
			document = DocumentReaderToJSON.read(folder);
			page = DocumentPageReaderToJSON.read(folder, Integer.parseInt(pageIndex));
			UpdataDrilingSubSection(document, page);
			EngineForAccessibility object = new EngineForAccessibility(reportKey,serverURL);
			object.setEngineConfig(config);
			object.export(document, page, Integer.parseInt(pageIndex));

			data.append(object.getHTML());
		} catch (Exception e) {
			data.delete(0, data.length());
			data.append("({'uid':'"+reportKey+"','status':false,'event':30})"+"{clipreport_separator}");
			e.printStackTrace();
		}
		return data.toString();
	}

	/**
	 * 바뀐문서와 HTML 데이터를 생성한다.
	 */
	public static  String findPageFileHTML(String serverURL, EngineConfig config, String reportKey, String pageIndex, String DPI, String jsonData, String userID) {
		// Same steps as the template-free findPageFile, with the render done by
		// EngineForAccessibility. The document and page here are loaded for this call alone.
		String baseFolder = "";
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
		}else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}
		folder = baseFolder + File.separator+reportKey;
		if(config.getEngineBaseProperties().isEachReport()){
			folder +=File.separator; 
		}
		StringBuffer data = new StringBuffer();
		data.append("({'uid':'"+reportKey+"','status':true})"+"{clipreport_separator}");
		try {
			checkReportFolder(baseFolder, reportKey);
			Document document = null;
			String isEndReport = Engine.prop.getProperty(reportKey+"_endReport");
			if(isEndReport==null || "true".equals(isEndReport)){
				document = DocumentReaderToJSON.read(folder);
			}else{
				document = DocumentReaderToJSON.readString(Engine.prop.getProperty(reportKey+"_doc"));
			}
			if(config.getEngineBaseProperties().isUseUserId()){
				if(!document.getUserId().equals(userID)){
					data.delete(0, data.length());
					data.append("({'uid':'"+reportKey+"','status':false,'event':35})"+"{clipreport_separator}");
					return data.toString();
				}
			}
			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page;
			try {
				page = docPageFileReader.readPage(Integer.parseInt(pageIndex), false);
			} finally {
				docPageFileReader.close();
			}

			if(!page.isEditabled()){
				PageTextBuilder.update(page, document.getStyleManager(), config, document.getUseMultiLanguage());
			}

			JSONParser parser = new JSONParser();
			JSONObject json = (JSONObject)parser.parse(jsonData);
			UpdateControl(config, reportKey, page, json, document.getStyleManager(),document.getUseMultiLanguage());

			DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
			fileWrite.setEmptyPage(Integer.parseInt(pageIndex));
			fileWrite.close();

			DocumentWriterToJSON.write(document, folder,null);
			DocumentPageWriterToJSON.write(page, folder, Integer.parseInt(pageIndex), null, null);

			UpdataDrilingSubSection(document, page);
			EngineForAccessibility object = new EngineForAccessibility(reportKey,serverURL);
			object.setEngineConfig(config);
			object.export(document, page, Integer.parseInt(pageIndex));

			data.append(object.getHTML());
		} catch (Exception e) {
			data.delete(0, data.length());
			data.append("({'uid':'"+reportKey+"','status':false,'event':30})"+"{clipreport_separator}");
			e.printStackTrace();
		}
		return data.toString();
	}

	/**
	 * 바뀐문서와 JSON 데이터를 생성한다.
	 */
	@SuppressWarnings({ "unchecked", "resource" })
	public static  String findPageJSONFile(EngineConfig config, String reportKey, String pageIndex, String jsonData, DocumentTemplete documentTemplete, String userID) {
		String baseFolder = "";
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
		}else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}
		folder = baseFolder + File.separator+reportKey;
		if(config.getEngineBaseProperties().isEachReport()){
			folder +=File.separator; 
		}

		// The reply is {"id":11,"resValue":{...}}. resValue starts as status false with event 200.
		// makeJsonData sets status true but leaves the event alone, so a success carries event
		// 200. An owner mismatch gives 35, a render failure 60 and any earlier failure 30.
		JSONObject resData = new JSONObject();
		resData.put("id", 11);

		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);
		resValue.put("status", false);
		resValue.put("event", 200);

		try {
			checkReportFolder(baseFolder, reportKey);
			Document document = documentTemplete.getDoc();
			if(config.getEngineBaseProperties().isUseUserId()){
				if(!document.getUserId().equals(userID)){
					resValue.put("status", false);
					resValue.put("event", 35);
					return resData.toJSONString();
				}
			}

			DocumentPage page = documentTemplete.getPageList(Integer.parseInt(pageIndex));
			if(page == null){
				DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
				try {
					page = docPageFileReader.readPage(Integer.parseInt(pageIndex), false);
				} finally {
					docPageFileReader.close();
				}
			}

			if(!page.isEditabled()){
				PageTextBuilder.update(page, document.getStyleManager(), config,document.getUseMultiLanguage());
			}

			JSONParser parser = new JSONParser();
			JSONObject json = (JSONObject)parser.parse(jsonData);
			// necessaryPage must still be a boolean here, or the cast throws and the reply gets
			// event 30.
			final boolean necessaryPage = (boolean)json.get("necessaryPage");
			UpdateControl(config, reportKey, page, json, document.getStyleManager(),document.getUseMultiLanguage());

			DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
			fileWrite.setEmptyPage(Integer.parseInt(pageIndex));
			fileWrite.close();

			DocumentWriterToJSON.write(document, folder,null);
			DocumentPageWriterToJSON.write(page, folder, Integer.parseInt(pageIndex), null, null);

			// As in findPageFile: the drilled sections open on copies read back from the files.
			document = DocumentReaderToJSON.read(folder);
			page = DocumentPageReaderToJSON.read(folder, Integer.parseInt(pageIndex));
			UpdataDrilingSubSection(document, page);

			// The inner try keeps render failures (event 60) apart from load and save failures
			// (event 30). By the time event 60 is reported, the edited files have already been
			// written.
			try {				
				makeJsonData(config,document,page,pageIndex,reportKey,resValue);

			} catch (Exception e) {
				e.printStackTrace();
				resValue.put("status", false);
				resValue.put("event", 60);
			} 

		} catch (Exception e) {
			resValue.put("status", false);
			resValue.put("event", 30);
			return resData.toJSONString();
		}
		return resData.toJSONString();
	}

	/**
	 * 바뀐문서와 JSON 데이터를 생성한다.
	 */
	@SuppressWarnings({ "resource", "unchecked" })
	public static  String findPageJSONFile(EngineConfig config, String reportKey, String pageIndex, String jsonData, String userID) {
		String baseFolder = "";
		String folder = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			baseFolder = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4));
		}else {
			baseFolder = config.getEngineBaseProperties().getReportFolderPath();
		}
		folder = baseFolder + File.separator+reportKey;
		if(config.getEngineBaseProperties().isEachReport()){
			folder +=File.separator; 
		}

		JSONObject resData = new JSONObject();
		resData.put("id", 11);

		JSONObject resValue = new JSONObject();
		resData.put("resValue", resValue);
		resValue.put("status", false);
		resValue.put("event", 200);

		try {
			checkReportFolder(baseFolder, reportKey);
			// The document source follows the same Engine.prop rule as in the template-free
			// findPageFile.
			Document document = null;
			String isEndReport = Engine.prop.getProperty(reportKey+"_endReport");
			if(isEndReport==null || "true".equals(isEndReport)){
				document = DocumentReaderToJSON.read(folder);
			}else{
				document = DocumentReaderToJSON.readString(Engine.prop.getProperty(reportKey+"_doc"));
			}
			if(config.getEngineBaseProperties().isUseUserId()){
				if(!document.getUserId().equals(userID)){
					resValue.put("status", false);
					resValue.put("event", 35);
					return resData.toJSONString();
				}
			}

			DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
			DocumentPage page;
			try {
				page = docPageFileReader.readPage(Integer.parseInt(pageIndex), false);
			} finally {
				docPageFileReader.close();
			}

			if(!page.isEditabled()){
				PageTextBuilder.update(page, document.getStyleManager(), config,document.getUseMultiLanguage());
			}

			JSONParser parser = new JSONParser();
			JSONObject json = (JSONObject)parser.parse(jsonData);
			final boolean necessaryPage = (boolean)json.get("necessaryPage");
			UpdateControl(config, reportKey, page, json, document.getStyleManager(),document.getUseMultiLanguage());

			DocumentFileWriter fileWrite = new DocumentFileWriter(folder);
			fileWrite.setEmptyPage(Integer.parseInt(pageIndex));
			fileWrite.close();

			DocumentWriterToJSON.write(document, folder,null);
			DocumentPageWriterToJSON.write(page, folder, Integer.parseInt(pageIndex), null, null);

			// The drilled sections open directly on objects loaded for this call, after their
			// files were written.
			UpdataDrilingSubSection(document, page);

			try {				
				makeJsonData(config,document,page,pageIndex,reportKey,resValue);

			} catch (Exception e) {
				e.printStackTrace();
				resValue.put("status", false);
				resValue.put("event", 60);
			} 

		} catch (Exception e) {
			resValue.put("status", false);
			resValue.put("event", 30);
			return resData.toJSONString();
		}
		return resData.toJSONString();
	}

	/**
	 * findPageJSONFile에서 전달 받은 데이터를 사용하여 Json Document 생성. 
	 */
	private static void makeJsonData(EngineConfig config, Document document, DocumentPage page, String pageIndex, String reportKey, JSONObject resValue) throws IOException {
		// pageIndex is parsed as a long; for "3" the result starts as pageNumList "[3]" and
		// pageList "[<page JSON>]".
		long pageNum = Long.parseLong(pageIndex);
		StringBuffer mainJSON = new StringBuffer();
		StringBuffer pageNumList = null;
		StringBuffer pageJSONList = null;

		pageNumList = new StringBuffer();
		pageNumList.append("[");
		pageNumList.append(pageNum);

		pageJSONList = new StringBuffer();
		pageJSONList.append("[");

		// The page's text, field text, input control text and control images are rebuilt each
		// time, before serializing, whether or not the page was edited before. The image builder
		// takes the page number cast to int.
		PageTextBuilder.update(page, document.getStyleManager(), config,document.getUseMultiLanguage());
		new PageFieldTextBuilder().update(document, page, config, pageNum);
		new PageInputControlTextBuilder().update(document, page, config, pageNum);
		new PageControlImageBuilder().update(document, page, config, (int)pageNum, reportKey);

		// The page is serialized into pageJSONList with 0 passed as its index.
		DocumentPageWriterToJSON.writeDocumentPage(page, 0, pageJSONList, null, null);

		pageNumList.append("]");
		pageJSONList.append("]");

		// The view is built as
		// {"pageNumList":[3],"pageList":[...],"document":{...},"dynamicScript":"<Base64>"}.
		mainJSON.append("{");
		mainJSON.append("\"pageNumList\":").append(pageNumList).append(",");
		mainJSON.append("\"pageList\":").append(pageJSONList).append(",");

		StringBuffer docBuffer = new StringBuffer();
		// The paths are saved before they are blanked, so the serialized document carries no image
		// paths or crypto flag while the images themselves go out as Base64. The document object
		// is restored afterwards.
		String checkPath = document.getCheckImagePath();
		String radioPath = document.getRadioImagePath();
		boolean useDocCrypto = document.isUseDocCrypto();

		document.setCheckImagePath("");
		document.setRadioImagePath("");
		document.setUseDocCrypto(false);
		try {
			DocumentWriterToJSON.writeDocument(document, docBuffer);
		} finally {
			document.setCheckImagePath(checkPath);
			document.setRadioImagePath(radioPath);
			document.setUseDocCrypto(useDocCrypto);
		}
		mainJSON.append("\"document\":").append(docBuffer).append(",");
		mainJSON.append("\"dynamicScript\":\"");
		// The script goes in as Base64, so its quotes and newlines cannot break the JSON string. A
		// null script throws, and the reply gets event 60.
		mainJSON.append(getBase64Script(document.getDynamicScript()));
		mainJSON.append("\"");

		// The form storage and the two images go straight into resValue, not into viewData. The
		// images are read from the paths saved before they were blanked.
		resValue.put("eformData", document.getDocStorage());
		resValue.put("checkImage", getBase64Image(checkPath));
		resValue.put("radioImage", getBase64Image(radioPath));

		mainJSON.append("}");

		resValue.put("status", true);
		// viewData is the Base64 of the UTF-8 bytes of mainJSON.
		resValue.put("viewData", Base64.encodeBase64String(mainJSON.toString().getBytes("UTF-8")));
	}

	private static String getBase64Script(String strdata) throws UnsupportedEncodingException{
		return Base64.encodeBase64String(strdata.getBytes("UTF-8"));
	}

	private static String getBase64Image(String filePath){
		// An empty path yields "". Otherwise the whole file is read into an array sized by its
		// length, cast to int, and Base64-encoded. An IOException is printed and null is returned,
		// and that null is what lands in resValue.
		if("".equals(filePath)){
			return "";
		}

		String base64String = null;
		RandomAccessFile imgIS = null;
		try  {
			imgIS = new RandomAccessFile(filePath,"r");
			byte[] bImg = new byte[(int) imgIS.length()];
			imgIS.readFully(bImg);
			base64String = Base64.encodeBase64String(bImg);
			if(base64String==null){
				base64String = "";
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(imgIS != null){
				try {
					imgIS.close();
				} catch (IOException e) {
				}
			}
		}
		return base64String;
	}
}
