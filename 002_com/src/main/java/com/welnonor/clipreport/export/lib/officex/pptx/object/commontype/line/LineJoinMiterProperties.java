/*
 * Holds one string attribute, lim, which starts null and is set through its setter.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line;

public class LineJoinMiterProperties {
	private String lim = null;

	public LineJoinMiterProperties() {
		setLim(null);
	}
	
	public String getLim() {
		return lim;
	}

	public void setLim(String lim) {
		this.lim = lim;
	}
}
