/*
 * Holds one HTTP parameter name and value and writes them either as OOF XML, escaped for XML, or
 * as JSON, URL-encoded.
 */
package com.welnonor.clipreport.oof.connection.param;

import com.welnonor.clipreport.oof.OOFField;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A name/value pair an HTTP connection sends with its request.
 */
public class OOFHTTPParam {
	private String name = "";
	private String value = "";

	public OOFHTTPParam() {
	}

	public OOFHTTPParam(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** Writes this as an http-param element of the OOF XML. */
	public void toStirng(StringBuffer sb) {
		// Both parts go through OOFField.escapeXml, so a value a&b is written as a&amp;b.
		sb.append("<http-param name='").append(OOFField.escapeXml(name)).append("'>").append(OOFField.escapeXml(value)).append("</http-param>");
	}

	/**
	 * Both parts are URL-encoded as UTF-8, so a value "a b" becomes "a+b"; a null name or value
	 * throws NullPointerException from URLEncoder.
	 */
	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject param = new JSONObject();
		param.put("name", URLEncoder.encode(name, "UTF-8"));
		param.put("value", URLEncoder.encode(value, "UTF-8"));
		return param;
	}
}
