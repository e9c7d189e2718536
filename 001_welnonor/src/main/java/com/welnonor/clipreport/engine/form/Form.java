/*
 * Holds the in-memory model of one report form: metadata strings, a multilanguage flag, the report
 * UUID and ID, images for check and radio marks, the global parameter and function lists, a map of
 * sub-report files, and the main FormReport. Builders fill it through setters or by adding to the
 * collections the getters return, which are the live objects and not copies. deleteMe releases the
 * parameter fields and the main report and leaves the parameter list null, so it must be the last
 * call.
 */
package com.welnonor.clipreport.engine.form;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGlobalParameter;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunction;

import java.util.ArrayList;
import java.util.HashMap;

public class Form {
	/**
	 * Returned as is by getGlobalParameterFieldList, so callers add parameters to it directly;
	 * deleteMe sets it to null.
	 */
	private ArrayList<FormFieldGlobalParameter> globalParameterFieldList = new ArrayList<FormFieldGlobalParameter>();
	private ArrayList<FormGlobalFunction> globalFunctionlist = new ArrayList<FormGlobalFunction>();
	private FormReport mainReport = new FormReport();
	
	private boolean useMultilanguage;
	private String reportFileName = "";
	/**
	 * Sub-report files keyed by a String; it is package-private, so classes in this package can
	 * reach it without the getter.
	 */
	HashMap<String, TheReportFile> subReportFileList = new HashMap<String, TheReportFile>();
	private String version = "";
	private String title = "";
	private String subject = "";
	private String author = "";
	private String date = "";
	private String keyword = "";
	private String etc = "";
	private String eFormScript = "";
	private String brailleCompany = "";
	private String reportUUID = "";
	private String reportID = "";
	
	/**
	 * Both stay null until setCheckImage or setRadioImage is called, so readers must handle a
	 * missing image.
	 */
	ImageData checkImage = null;
	ImageData radioImage = null;
	
	/**
	 * Calls deleteMe on each global parameter field before dropping the list, then on the main
	 * report; a second call throws NullPointerException because the list is already null.
	 */
	public void deleteMe() {
		for(FormFieldGlobalParameter pf : this.globalParameterFieldList) {
			pf.deleteMe();
		}
		globalParameterFieldList = null;
		mainReport.deleteMe();
	}
	
	public ArrayList<FormFieldGlobalParameter> getGlobalParameterFieldList() {
		return globalParameterFieldList;
	}

	public ArrayList<FormGlobalFunction> getGlobalFunctionList() {
		return globalFunctionlist;
	}
	public HashMap<String, TheReportFile> getSubReportFileList() {
		return subReportFileList;
	}
	public FormReport getMainReport() {
		return mainReport;
	}
	public boolean getUseMultilanguage() {
		return useMultilanguage;
	}
	public void setUseMultilanguage(boolean use) {
		useMultilanguage = use;
	}
	public String getReportFileName() {
		return reportFileName;
	}
	public void setReportFileName(String reportFileName) {
		this.reportFileName = reportFileName;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getEtc() {
		return etc;
	}
	public void setEtc(String etc) {
		this.etc = etc;
	}
	public String getBrailleCompany() {
		return brailleCompany;
	}
	public void setBrailleCompany(String brailleCompany) {
		this.brailleCompany = brailleCompany;
	}
	public ImageData getCheckImage() {
		return checkImage;
	}
	public void setCheckImage(ImageData image) {
		checkImage = image;
	}
	public ImageData getRadioImage() {
		return radioImage;
	}
	public void setRadioImage(ImageData image) {
		radioImage = image;
	}
	public String geteFormScript() {
		return eFormScript;
	}
	public void seteFormScript(String eFormScript) {
		this.eFormScript = eFormScript;
	}
	public String getReportUUID() {
		return reportUUID;
	}
	/**
	 * Strips every brace and hyphen before storing, so "{12AB-34CD}" is kept as "12AB34CD"; a null
	 * argument throws NullPointerException from replaceAll.
	 */
	public void setReportUUID(String reportUUID) {
		//중괄호와 하이픈을 제거
		reportUUID = reportUUID.replaceAll("\\{|\\-|\\}", "");
		this.reportUUID = reportUUID;
	}
	public String getReportID() {
		return reportID;
	}
	public void setReportID(String reportID) {
		this.reportID = reportID;
	}
	
	
}
