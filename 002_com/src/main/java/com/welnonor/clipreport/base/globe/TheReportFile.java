/*
 * Holds a report form's file metadata as plain string properties, the path and ID it was loaded
 * under, and a single Globe. Unlike the RexObject classes, it has no object ID. The Globe is built
 * through ObjectFactory when the instance is made and is never replaced, so callers fill in the
 * form's objects through getGlobe.
 */
package com.welnonor.clipreport.base.globe;

import com.welnonor.clipreport.base.ObjectFactory;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * A report form: its file information, where it was read from, and its globe (the root of the
 * form's objects).
 */
public class TheReportFile {

	/**
	 * All metadata, the date included, is kept as text and is never parsed or checked here.
	 */
	private String version = "";
	private String title = "";
	private String subject = "";
	private String author = "";
	private String date = "";
	private String keyword = "";
	private String etc = "";

	/**
	 * Both start empty, and setting them does not touch the Globe.
	 */
	private String rebFilePath = "";
	private String reportID = "";

	/**
	 * Final and set at construction, so every TheReportFile owns exactly one Globe; the cast
	 * expects the factory to return a Globe for this ID.
	 */
	private final Globe globe = (Globe) ObjectFactory.create(ObjectID.OID_Globe);

	public Globe getGlobe() { return globe; }

	public String getRebFilePath() { return rebFilePath; }
	public void setRebFilePath(String rebFilePath) { this.rebFilePath = rebFilePath; }
	public String getReportID() { return reportID; }
	public void setReportID(String reportID) { this.reportID = reportID; }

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
