package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * One entry of an OOF output-list: the export type and where its result goes, with the
 * settings of that type in the subclass.
 */
public abstract class OOFOutput {
	private String path = "";

	public abstract ExportType getType();

	/** Output file path or stream URL. */
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/** Writes this output as an output element of the OOF XML. */
	public abstract void toString(StringBuffer sb);

	public abstract JSONObject toJSON() throws UnsupportedEncodingException;
}
