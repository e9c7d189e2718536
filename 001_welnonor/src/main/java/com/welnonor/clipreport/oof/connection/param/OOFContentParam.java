package com.welnonor.clipreport.oof.connection.param;

import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Content parameters of a connection for one data set namespace ("" or "*" for any).
 */
public abstract class OOFContentParam {
	private String nameSpace = "";
	private String encoding = "";

	public abstract OOFContentParamType getType();

	public String getNameSpace() {
		return nameSpace;
	}

	public void setNameSpace(String nameSpace) {
		this.nameSpace = nameSpace;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public abstract JSONObject toJSON() throws UnsupportedEncodingException;

	/** Writes this as a content element of the OOF XML. */
	public abstract void toString(StringBuffer sb);
}
