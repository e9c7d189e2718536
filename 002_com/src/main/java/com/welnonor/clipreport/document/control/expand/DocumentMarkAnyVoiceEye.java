/*
 * Holds the values an external voice-code image needs for one placement: page number and name, a
 * URL, the voice data itself, an issuer and a document name, a DPI, and the path of the produced
 * image file. The constructor fixes the control type, so getType from DocumentExpand has a value
 * from the start.
 */
package com.welnonor.clipreport.document.control.expand;

import com.welnonor.clipreport.document.control.DocumentControlType;

/**
 * Voice code control of the MarkAny maker: the page and document it belongs to and its voice data.
 */
public class DocumentMarkAnyVoiceEye extends DocumentExpand {
	/**
	 * pageNo starts at zero and is not checked against any page count. Every string field starts
	 * empty rather than null.
	 */
	private int pageNo;
	private String pageName = "";
	private String url = "";
	private String voiceData = "";
	private String companyName = "";
	private String docName = "";
	/**
	 * The DPI is kept as a string, so whoever reads it must parse it before using it as a number.
	 */
	private String dpi = "";
	private String imageFilePath = "";

	public DocumentMarkAnyVoiceEye() {
		setType(DocumentControlType.MarkAnyVoiceEye);
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVoiceData() {
		return voiceData;
	}

	public void setVoiceData(String voiceData) {
		this.voiceData = voiceData;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getDpi() {
		return dpi;
	}

	public void setDpi(String dpi) {
		this.dpi = dpi;
	}

	public String getImageFilePath() {
		return imageFilePath;
	}

	public void setImageFilePath(String imageFilePath) {
		this.imageFilePath = imageFilePath;
	}
}
