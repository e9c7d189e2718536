/*
 * Builds DocumentMarkAnyVoiceEye controls from two JSON layouts. read takes an object keyed by
 * single letters and returns a standalone instance. controlRead takes a positional array, attaches
 * the control to a subsection and appends it to the given control list. Both decode every string
 * field as URL-encoded UTF-8 before storing it.
 */
package com.welnonor.clipreport.document.io.json.read.control.expand;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 음성 눈 읽기 클래스
 */
public class MarkAnyVoiceReaderToJSON {
	/**
	 * Keys a to g map in order to page number, page name, url, voice data, company name, document
	 * name and dpi. A missing string key yields null, and URLDecoder.decode then throws
	 * NullPointerException.
	 */
	public static DocumentMarkAnyVoiceEye read(JSONObject json) throws UnsupportedEncodingException {
		DocumentMarkAnyVoiceEye markAnyVoiceEye = new DocumentMarkAnyVoiceEye();
		
		// JSON numbers arrive as Long, so the value is unboxed here and narrowed to int at
		// setPageNo, which wraps any value above Integer.MAX_VALUE.
		long pageNo = (long)json.get("a");
		String pageName = (String)json.get("b");
		String url = (String)json.get("c");
		String voiceData = (String)json.get("d");
		String companyName = (String)json.get("e");
		String docName = (String)json.get("f");
		String dpi = (String)json.get("g");		
		
		// Decoding turns plus signs into spaces and %XX sequences into UTF-8 characters, so
		// 'a%20b+c' becomes 'a b c'.
		pageName = URLDecoder.decode(pageName,"UTF-8");
		url = URLDecoder.decode(url,"UTF-8");
		voiceData = URLDecoder.decode(voiceData,"UTF-8");
		companyName = URLDecoder.decode(companyName,"UTF-8");
		docName = URLDecoder.decode(docName,"UTF-8");
		dpi = URLDecoder.decode(dpi,"UTF-8");		
		
		markAnyVoiceEye.setPageNo((int)pageNo);
		markAnyVoiceEye.setPageName(pageName);
		markAnyVoiceEye.setUrl(url);
		markAnyVoiceEye.setVoiceData(voiceData);
		markAnyVoiceEye.setCompanyName(companyName);
		markAnyVoiceEye.setDocName(docName);
		markAnyVoiceEye.setDpi(dpi);		
		
		return markAnyVoiceEye;
	}
	
	/**
	 * 컨트롤 읽기 호출
	 * @param json
	 * @param controlList
	 * @param subSection
	 */
	public static void controlRead(JSONArray json ,DocumentControlList controlList, DocumentSubSection subSection) throws UnsupportedEncodingException {
		DocumentMarkAnyVoiceEye control = new DocumentMarkAnyVoiceEye();
		
		control.setParentSubSection(subSection);
		
		// Slot 0 is not read. Slot 1 holds comma-separated numbers, and slots 2 to 7 hold the
		// encoded strings in the object form's order, without a page number.
		String propertyInfoStr = (String)json.get(1);
		String[] propertyInfo = propertyInfoStr.split(",");
		
		// The first four numbers set the rectangle and the fifth sets the visible option style
		// key. Fewer than five entries throw ArrayIndexOutOfBoundsException, and non-numeric text
		// throws NumberFormatException.
		control.getRect().set(Integer.parseInt(propertyInfo[0]), Integer.parseInt(propertyInfo[1]), Integer.parseInt(propertyInfo[2]), Integer.parseInt(propertyInfo[3]));
		control.setVisibleOptionStyleKey(Integer.parseInt(propertyInfo[4]));
		control.setPageName(URLDecoder.decode((String)json.get(2),"UTF-8"));
		control.setUrl(URLDecoder.decode((String)json.get(3),"UTF-8"));
		control.setVoiceData(URLDecoder.decode((String)json.get(4),"UTF-8"));
		control.setCompanyName(URLDecoder.decode((String)json.get(5),"UTF-8"));
		control.setDocName(URLDecoder.decode((String)json.get(6),"UTF-8"));
		control.setDpi(URLDecoder.decode((String)json.get(7),"UTF-8"));
		
		controlList.addControl(control);	
		
	}
	
}
