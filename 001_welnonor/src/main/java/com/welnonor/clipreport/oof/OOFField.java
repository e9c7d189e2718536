package com.welnonor.clipreport.oof;

import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A field of an OOF field-list: a report parameter given by name (or index) and value.
 */
public class OOFField {
	private String name = "";
	private String value = "";
	/** Readers trim the value when this is absent or "true". */
	private String trim = "true";

	public OOFField() {
	}

	public OOFField(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public OOFField(String name, String value, String trim) {
		this(name, value);
		this.trim = trim;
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

	public String getTrim() {
		return trim;
	}

	public void setTrim(String trim) {
		this.trim = trim;
	}

	public void toString(StringBuffer sb) {
		sb.append("<field name='").append(escapeXml(name)).append("'");
		if (trim != null)
			sb.append(" trim='").append(escapeXml(trim)).append("'");
		sb.append(">").append(value == null ? "NULL" : escapeXml(value)).append("</field>");
	}

	/** The text with the five XML special characters as entities, for an OOF attribute or element. */
	public static String escapeXml(String s) {
		if (s == null)
			return null;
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
		JSONObject field = new JSONObject();
		field.put("name", URLEncoder.encode(name, "UTF-8"));
		field.put("value", URLEncoder.encode(value == null ? "NULL" : value, "UTF-8"));
		field.put("trim", trim == null ? "true" : trim);
		return field;
	}
}
