/*
 * Holds the color scheme mapping of the document settings as twelve string slots: two background,
 * two text, six accent and two hyperlink colors. Each slot names the theme color it maps to. Every
 * slot is read and written through its own getter and setter, and nothing is checked or converted
 * on the way.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings;

/**
 * w:clrSchemeMapping: which theme color each color slot uses.
 */
public class ClrSchemeMapping {

	/**
	 * Every slot starts empty, so a mapping that is never filled in holds only empty strings.
	 */
	private String bg1 = "";
	private String t1 = "";
	private String bg2 = "";
	private String t2 = "";
	private String accent1 = "";
	private String accent2 = "";
	private String accent3 = "";
	private String accent4 = "";
	private String accent5 = "";
	private String accent6 = "";
	/**
	 * The two hyperlink slots are separate from the accents: one is for links, the other for links
	 * already followed.
	 */
	private String hyperlink = "";
	private String followedHyperlink = "";

	public String getBg1() {
		return bg1;
	}

	public void setBg1(String bg1) {
		this.bg1 = bg1;
	}

	public String getT1() {
		return t1;
	}

	public void setT1(String t1) {
		this.t1 = t1;
	}

	public String getBg2() {
		return bg2;
	}

	public void setBg2(String bg2) {
		this.bg2 = bg2;
	}

	public String getT2() {
		return t2;
	}

	public void setT2(String t2) {
		this.t2 = t2;
	}

	public String getAccent1() {
		return accent1;
	}

	public void setAccent1(String accent1) {
		this.accent1 = accent1;
	}

	public String getAccent2() {
		return accent2;
	}

	public void setAccent2(String accent2) {
		this.accent2 = accent2;
	}

	public String getAccent3() {
		return accent3;
	}

	public void setAccent3(String accent3) {
		this.accent3 = accent3;
	}

	public String getAccent4() {
		return accent4;
	}

	public void setAccent4(String accent4) {
		this.accent4 = accent4;
	}

	public String getAccent5() {
		return accent5;
	}

	public void setAccent5(String accent5) {
		this.accent5 = accent5;
	}

	public String getAccent6() {
		return accent6;
	}

	public void setAccent6(String accent6) {
		this.accent6 = accent6;
	}

	public String getHyperlink() {
		return hyperlink;
	}

	public void setHyperlink(String hyperlink) {
		this.hyperlink = hyperlink;
	}

	public String getFollowedHyperlink() {
		return followedHyperlink;
	}

	public void setFollowedHyperlink(String followedHyperlink) {
		this.followedHyperlink = followedHyperlink;
	}
}
