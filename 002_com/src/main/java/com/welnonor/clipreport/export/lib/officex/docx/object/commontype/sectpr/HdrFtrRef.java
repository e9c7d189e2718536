package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

/**
 * A header or footer reference of a section: relationship id and type (default, first, even).
 */
public class HdrFtrRef {

	private String id = "";
	private String type = "default";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
