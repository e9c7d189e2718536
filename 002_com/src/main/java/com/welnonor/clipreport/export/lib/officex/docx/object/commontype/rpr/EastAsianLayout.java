/*
 * Holds two strings and three boolean flags that RPr.create_eastAsianLayout attaches to run
 * properties. The strings start empty and the flags start false, so a fresh instance reads as
 * every option off until the setters change it.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr;

public class EastAsianLayout {
	/**
	 * combine
	 */
	private boolean combine = false;
	/**
	 * combineBrackets
	 */
	private String combineBrackets = "";
	/**
	 * id
	 */
	private String id = "";
	/**
	 * vert
	 */
	private boolean vert = false;
	/**
	 * vertCompress
	 */
	private boolean vertCompress = false;
	
	public boolean isCombine() {
		return combine;
	}
	
	public void setCombine(boolean combine) {
		this.combine = combine;
	}
	
	public String getCombineBrackets() {
		return combineBrackets;
	}
	
	/**
	 * No check is made here; any string, including null, is stored as given.
	 */
	public void setCombineBrackets(String combineBrackets) {
		this.combineBrackets = combineBrackets;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public boolean isVert() {
		return vert;
	}
	
	public void setVert(boolean vert) {
		this.vert = vert;
	}
	
	public boolean isVertCompress() {
		return vertCompress;
	}
	
	public void setVertCompress(boolean vertCompress) {
		this.vertCompress = vertCompress;
	}
}
