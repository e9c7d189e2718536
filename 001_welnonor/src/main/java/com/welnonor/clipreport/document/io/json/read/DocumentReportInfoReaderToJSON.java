/*
 * Converts one report-info JSON object into a DocumentReportInfo: a URL-decoded title under "a", a
 * start page under "b", x positions under "c" and an optional report ID under "d".
 */
package com.welnonor.clipreport.document.io.json.read;

import com.welnonor.clipreport.document.DocumentReportInfo;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class DocumentReportInfoReaderToJSON {

	@SuppressWarnings("unchecked")
	public static DocumentReportInfo readDocumentReportInfo(JSONObject json) throws UnsupportedEncodingException {
		DocumentReportInfo reportInfo = new DocumentReportInfo();
		// "a", "b" and "c" are required; a missing one throws when it is decoded, unboxed or
		// sized.
		reportInfo.setTitle(URLDecoder.decode((String) json.get("a"), "UTF-8"));

		long startPage = ((Long) json.get("b")).longValue();

		reportInfo.setStartPage((int) startPage);
		JSONArray positionList = (JSONArray) json.get("c");
		long position;
		for (int index = 0; index < positionList.size(); index++) {
			position = ((Long) positionList.get(index)).longValue();
			// Positions are narrowed from Long to int and added in array order.
			reportInfo.addXPosition((int) position);
		}

		Object obj_reportId = json.get("d");
		if (obj_reportId != null) {
			reportInfo.setReportID((String) obj_reportId);
		}

		return reportInfo;
	}
}
