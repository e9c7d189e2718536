/*
 * Holds one option name and value and writes them either as an OOF XML option element or as a JSON
 * object.
 */
package com.welnonor.clipreport.oof;

import com.welnonor.org.json.simple.JSONObject;

/**
 * An option of an OOF option-list (see OOFOptionType for the known names).
 */
public class OOFOption {
	private String name = "";
	private String value = "";

	public OOFOption() {
	}

	public OOFOption(String name, String value) {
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

	/**
	 * Appends the name as the attribute and the value as the element text, both exactly as stored.
	 */
	public void toString(StringBuffer sb) {
		sb.append("<option name='").append(name).append("'>").append(value).append("</option>");
	}

	public JSONObject toJSON() {
		JSONObject option = new JSONObject();
		option.put("name", name);
		option.put("value", value);
		return option;
	}
}
