/*
 * Copies format-specific settings from one content entry onto its content-parameter object.
 * createConnection calls these methods after setting the content's namespace. Only the XML reader
 * URL-decodes its values, and only for root and xslPath. Every other value is a JSON string passed
 * through unchanged, so a missing key becomes null.
 */
package com.welnonor.clipreport.oof.reader.json;

import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamFullText;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class OOFParamJSONReader {
	
	/**
	 * root is required because it is URL-decoded. xslPath and preservedWhiteSpace are optional and
	 * are set only when present.
	 */
	public static void createParamXML(OOFContentParamXML content, JSONObject contentItem) throws UnsupportedEncodingException {
		String root = URLDecoder.decode((String) contentItem.get("root"),"UTF-8");
		content.setRoot(root);
		content.setEncoding( (String) contentItem.get("encoding") );
		
		if( contentItem.get("xslPath") != null ){
			content.setXslPath( URLDecoder.decode((String)contentItem.get("xslPath"),"UTF-8") );
		}
		
		if( contentItem.get("preservedWhiteSpace") != null ){
			content.setPreservedWhiteSpace( (String)contentItem.get("preservedWhiteSpace") );
		}
	}
	
	/**
	 * All five values are set without decoding. datasetIndex stays a string, so a JSON number
	 * there fails the cast.
	 */
	public static void createParamCSV(OOFContentParamCSV content, JSONObject contentItem) {
		content.setEncoding((String) contentItem.get("encoding"));
		content.setColDelim((String) contentItem.get("colDelim"));
		content.setRowDelim((String) contentItem.get("rowDelim"));
		content.setDatasetDelim((String) contentItem.get("datasetDelim"));
		content.setDataSetIndex((String) contentItem.get("datasetIndex"));
	}
	
	/**
	 * Unlike the XML reader, root is taken here without URL-decoding.
	 */
	public static void createParamJSON(OOFContentParamJSON content, JSONObject contentItem) {
		
		content.setRoot( (String) contentItem.get("root") );
		content.setEncoding( (String) contentItem.get("encoding") );
	}
	
	/**
	 * Full-text content carries only its encoding.
	 */
	public static void createParamFullText(OOFContentParamFullText content, JSONObject contentItem) {
		content.setEncoding( (String) contentItem.get("encoding") );
	}
}
