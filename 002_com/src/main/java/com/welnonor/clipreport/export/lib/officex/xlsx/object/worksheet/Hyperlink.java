package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

/**
 * A hyperlink of a cell range (ref, e.g. "B2:C3") pointing at a relationship id of the sheet.
 */
public class Hyperlink {

	private String ref;
	private String id;

	public Hyperlink(String ref, String id) {
		this.ref = ref;
		this.id = id;
	}

	public String getRef() {
		return ref;
	}

	public String getId() {
		return id;
	}
}
