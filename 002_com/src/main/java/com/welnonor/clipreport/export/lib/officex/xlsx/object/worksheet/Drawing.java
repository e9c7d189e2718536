package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

/**
 * The worksheet's reference to its drawing part; an empty id means the sheet has no drawing.
 */
public class Drawing {

	private String id = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
