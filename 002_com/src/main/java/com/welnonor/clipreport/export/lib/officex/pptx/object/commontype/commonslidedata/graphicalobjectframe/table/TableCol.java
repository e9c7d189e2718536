/*
 * Holds one grid column's width as an unparsed string, null until set.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table;

public class TableCol {
	
	private String w = null;

	public String getW() {
		return w;
	}

	public void setW(String w) {
		this.w = w;
	}
}
