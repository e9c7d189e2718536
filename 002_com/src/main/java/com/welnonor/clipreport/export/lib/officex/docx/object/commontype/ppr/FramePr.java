package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr;

/**
 * Frame settings with non-empty defaults: dropCap "none", both anchors "page", hRule "auto", wrap
 * "around" and lines 1. The align strings start empty, and every size, spacing and offset starts
 * at zero.
 */
public class FramePr {
	private String dropCap;
	private long h;
	private String hAnchor;
	private String hRule;
	private long hSpace;
	private long lines;
	private String vAnchor;
	private long vSpace;
	private long w;
	private String wrap;
	private long x;
	private String xAlign;
	private long y;
	private String yAlign;
	private boolean anchorLock;
	
	public FramePr()
	{
		dropCap = "none";
		h = 0;
		hAnchor = "page";
		hRule = "auto";
		hSpace = 0;
		// lines is the only numeric field that does not start at zero.
		lines = 1;
		vAnchor = "page";
		vSpace = 0;
		w = 0;
		wrap = "around";
		x = 0;
		// Nothing here ties the align strings to x and y, so an alignment and an offset can both
		// be set on the same frame.
		xAlign = "";
		y = 0;
		yAlign = "";
		anchorLock = false;
	}
	/**
	 * @return the anchorLock
	 */
	public boolean isAnchorLock() {
		return anchorLock;
	}
	/**
	 * @param anchorLock the anchorLock to set
	 */
	public void setAnchorLock(boolean anchorLock) {
		this.anchorLock = anchorLock;
	}
	/**
	 * @return the dropCap
	 */
	public String getDropCap() {
		return dropCap;
	}
	/**
	 * @param dropCap the dropCap to set
	 */
	public void setDropCap(String dropCap) {
		this.dropCap = dropCap;
	}
	/**
	 * @return the h
	 */
	public long getH() {
		return h;
	}
	/**
	 * @param h the h to set
	 */
	public void setH(long h) {
		this.h = h;
	}
	/**
	 * @return the hAnchor
	 */
	public String gethAnchor() {
		// The letter after get or set keeps the field's lowercase spelling, e.g. gethAnchor for
		// hAnchor and setvSpace for vSpace.
		return hAnchor;
	}
	/**
	 * @param hAnchor the hAnchor to set
	 */
	public void sethAnchor(String hAnchor) {
		this.hAnchor = hAnchor;
	}
	/**
	 * @return the hRule
	 */
	public String gethRule() {
		return hRule;
	}
	/**
	 * @param hRule the hRule to set
	 */
	public void sethRule(String hRule) {
		this.hRule = hRule;
	}
	/**
	 * @return the hSpace
	 */
	public long gethSpace() {
		return hSpace;
	}
	/**
	 * @param hSpace the hSpace to set
	 */
	public void sethSpace(long hSpace) {
		this.hSpace = hSpace;
	}
	/**
	 * @return the lines
	 */
	public long getLines() {
		return lines;
	}
	/**
	 * @param lines the lines to set
	 */
	public void setLines(long lines) {
		this.lines = lines;
	}
	/**
	 * @return the vAnchor
	 */
	public String getvAnchor() {
		return vAnchor;
	}
	/**
	 * @param vAnchor the vAnchor to set
	 */
	public void setvAnchor(String vAnchor) {
		this.vAnchor = vAnchor;
	}
	/**
	 * @return the vSpace
	 */
	public long getvSpace() {
		return vSpace;
	}
	/**
	 * @param vSpace the vSpace to set
	 */
	public void setvSpace(long vSpace) {
		this.vSpace = vSpace;
	}
	/**
	 * @return the w
	 */
	public long getW() {
		return w;
	}
	/**
	 * @param w the w to set
	 */
	public void setW(long w) {
		this.w = w;
	}
	/**
	 * @return the wrap
	 */
	public String getWrap() {
		return wrap;
	}
	/**
	 * @param wrap the wrap to set
	 */
	public void setWrap(String wrap) {
		this.wrap = wrap;
	}
	/**
	 * @return the x
	 */
	public long getX() {
		return x;
	}
	/**
	 * @param x the x to set
	 */
	public void setX(long x) {
		this.x = x;
	}
	/**
	 * @return the xAlign
	 */
	public String getxAlign() {
		return xAlign;
	}
	/**
	 * @param xAlign the xAlign to set
	 */
	public void setxAlign(String xAlign) {
		this.xAlign = xAlign;
	}
	/**
	 * @return the y
	 */
	public long getY() {
		return y;
	}
	/**
	 * @param y the y to set
	 */
	public void setY(long y) {
		this.y = y;
	}
	/**
	 * @return the yAlign
	 */
	public String getyAlign() {
		return yAlign;
	}
	/**
	 * @param yAlign the yAlign to set
	 */
	public void setyAlign(String yAlign) {
		this.yAlign = yAlign;
	}
	

}
