/*
 * Holds a 1.4 report form's text properties next to its globe. Each text field starts as an empty
 * string, so its getter gives "" until its setter is called; setters store whatever they are
 * given, null included.
 */
package com.welnonor.clipreport.base14.globe;

/**
 * A report form of the 1.4 format: its file information and its globe.
 */
public class TheReportFile {

	private String version = "";
	private String title = "";
	private String subject = "";
	private String author = "";
	private String date = "";
	private String keyword = "";
	private String etc = "";

	/**
	 * Created with the form and final, so callers fill this globe in place through getGlobe and
	 * cannot replace it.
	 */
	private final Globe globe = new Globe();

	public Globe getGlobe() { return globe; }

	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }
	public String getAuthor() { return author; }
	public void setAuthor(String author) { this.author = author; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public String getKeyword() { return keyword; }
	public void setKeyword(String keyword) { this.keyword = keyword; }
	public String getEtc() { return etc; }
	public void setEtc(String etc) { this.etc = etc; }
}
