package com.welnonor.clipreport.export.lib.officex.docx.object.commontype;

/**
 * A table measurement (w:tblW, w:tcW, cell margins, indent): width w in the unit named by type
 * ("dxa", "pct", "auto", "nil").
 */
public class TblWidth {

	private long w = 0;
	private String type = "dxa";

	public void set(long w, String type) {
		this.w = w;
		this.type = type;
	}

	public long getW() {
		return w;
	}

	public void setW(long w) {
		this.w = w;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
