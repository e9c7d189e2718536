/*
 * Turns one JSON report-info entry into a DocumentReportInfo. The title comes URL-decoded from
 * "a", the start page from the number in "b", and x positions from the numbers in "c", appended in
 * order. All three keys are required: a missing one throws while decoding, unboxing or taking the
 * size.
 */
package com.welnonor.clipreport.document.io.json.read;

import com.welnonor.clipreport.document.DocumentReportInfo;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class DocumentReportInfoReaderToJSON {
	
	@SuppressWarnings("unchecked")
	public static DocumentReportInfo readDocumentReportInfo(JSONObject jsonReportInfo) throws UnsupportedEncodingException{
		
		DocumentReportInfo documentReportInfo = new DocumentReportInfo();
		
		documentReportInfo.setTitle(URLDecoder.decode((String)jsonReportInfo.get("a"),"UTF-8"));
		long startPage = (Long)(jsonReportInfo.get("b"));
		documentReportInfo.setStartPage((int)startPage);
		
		
		//c
		JSONArray jsonPositionList = (JSONArray)(jsonReportInfo.get("c"));
		long itemPostion;
		for(int i=0; i<jsonPositionList.size(); i++ ){
			itemPostion = (Long)jsonPositionList.get(i);
			documentReportInfo.addXPosition((int)itemPostion);
		}
		 
		return documentReportInfo;
		
		
	}

}
