package com.welnonor.clipreport.oof.connection.param;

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
		sb.append("<http-param name='").append(escapeXml(name)).append("'>").append(escapeXml(value)).append("</http-param>");
	}

	private static String escapeXml(String s) {
		if (s == null) {
			return s;
		}
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '\'': out.append("&apos;"); break;
			case '"': out.append("&quot;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject param = new JSONObject();
		param.put("name", URLEncoder.encode(name, "UTF-8"));
		param.put("value", URLEncoder.encode(value, "UTF-8"));
		return param;
	}
}
