/*
 * Holds the attribute values of one embedded control as plain strings, with a getter and a setter
 * for each and no checks or conversions.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata;

/**
 * An embedded control (p:control). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class Control {
	/**
	 * All six fields start null. The setters store exactly what is passed, so calling one with
	 * null clears that value again. Nothing checks that sizes are numeric or that showAsIcon holds
	 * a boolean.
	 */
	private String rid = null;
	private String imgH = null;
	private String imgW = null;
	private String name = null;
	private String showAsIcon = null;
	private String spid = null;

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getImgH() {
		return imgH;
	}

	public void setImgH(String imgH) {
		this.imgH = imgH;
	}

	public String getImgW() {
		return imgW;
	}

	public void setImgW(String imgW) {
		this.imgW = imgW;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShowAsIcon() {
		return showAsIcon;
	}

	public void setShowAsIcon(String showAsIcon) {
		this.showAsIcon = showAsIcon;
	}

	public String getSpid() {
		return spid;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}
}
