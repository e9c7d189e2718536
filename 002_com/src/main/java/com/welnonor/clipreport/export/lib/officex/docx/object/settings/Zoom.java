/*
 * Holds a zoom percent that starts at -1 and a val that starts as "none". defaultSetting changes
 * only the percent.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings;

public class Zoom {
	private int percent = -1;
	private String val = "none";

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}
}
