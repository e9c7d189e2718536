/*
 * Holds two string attributes of linear shading with plain accessors; both start null and no value
 * is checked or converted.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

public class LinearShadeProperties {
	private String ang = null;
	private String scaled = null;
	
	public LinearShadeProperties() {

	}
	
	public String getAng() {
		return ang;
	}

	public void setAng(String ang) {
		this.ang = ang;
	}

	public String getScaled() {
		return scaled;
	}

	public void setScaled(String scaled) {
		this.scaled = scaled;
	}
	

}
