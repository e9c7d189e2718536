/*
 * Holds the attributes of one hyperlink as plain strings, each starting null and changed only
 * through its setter; TextCharacterProperties builds one instance for a click link and a separate
 * one for a mouse-over link.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character;

public class Hyperlink {
	/**
	 * Each field is stored exactly as passed in, with no parsing or checking, so a null from a
	 * getter means the setter was never called or was given null.
	 */
	private String rid= null;
	private String invalidUrl= null;
	private String action= null;
	private String tgtFrame= null;
	private String tooltip= null;
	private String history= null;
	private String highlightClick= null;
	private String endSnd= null;
	
	
	
	
	public String getRid() {
		return rid;
	}
	public void setRid(String rid) {
		this.rid = rid;
	}
	public String getInvalidUrl() {
		return invalidUrl;
	}
	public void setInvalidUrl(String invalidUrl) {
		this.invalidUrl = invalidUrl;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getTgtFrame() {
		return tgtFrame;
	}
	public void setTgtFrame(String tgtFrame) {
		this.tgtFrame = tgtFrame;
	}
	public String getTooltip() {
		return tooltip;
	}
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}
	public String getHistory() {
		return history;
	}
	public void setHistory(String history) {
		this.history = history;
	}
	public String getHighlightClick() {
		return highlightClick;
	}
	public void setHighlightClick(String highlightClick) {
		this.highlightClick = highlightClick;
	}
	public String getEndSnd() {
		return endSnd;
	}
	public void setEndSnd(String endSnd) {
		this.endSnd = endSnd;
	}
	
}
