/*
 * Stores five placeholder attributes, type, orient, sz, idx and hasCustomPrompt, all as plain
 * strings that stay null until set. The setters keep whatever text they receive, so idx and sz are
 * not parsed as numbers here. There is no hasChild, because the class has no object parts.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

public class Placeholder {

	private String type = null;
	private String orient = null;
	private String sz = null;
	private String idx = null;
	private String hasCustomPrompt = null;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getOrient() {
		return orient;
	}
	public void setOrient(String orient) {
		this.orient = orient;
	}
	public String getSz() {
		return sz;
	}
	public void setSz(String sz) {
		this.sz = sz;
	}
	public String getIdx() {
		return idx;
	}
	public void setIdx(String idx) {
		this.idx = idx;
	}
	public String getHasCustomPrompt() {
		return hasCustomPrompt;
	}
	public void setHasCustomPrompt(String hasCustomPrompt) {
		this.hasCustomPrompt = hasCustomPrompt;
	}
	
	
}
