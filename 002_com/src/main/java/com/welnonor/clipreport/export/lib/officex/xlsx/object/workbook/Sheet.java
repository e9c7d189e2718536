package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook;

/**
 * One sheet entry of the workbook: relationship id, name, sheet number and visibility state
 * (empty for visible).
 */
public class Sheet {

	private String id;
	private String name;
	private int sheetId;
	private String state;

	public Sheet(String id, String name, int sheetId, String state) {
		this.id = id;
		this.name = name;
		this.sheetId = sheetId;
		this.state = state;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getSheetId() {
		return sheetId;
	}

	public String getState() {
		return state;
	}
}
