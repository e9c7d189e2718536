/*
 * Extends the 2D barcode control with an issue number, a document name and two site values. The
 * constructor sets its own control type, so the getType inherited from DocumentExpand does not
 * return null for it.
 */
package com.welnonor.clipreport.document.control.expand;

import com.welnonor.clipreport.document.control.DocumentControlType;

/**
 * 2D barcode (ExtBarcode "voiceye" parameter) that carries a VoiceEye document issue number.
 */
public class DocumentExtVoicEye2DBarcode extends DocumentExt2DBarcode {
	/**
	 * All four strings start empty rather than null, so readers can compare or append them without
	 * a null check. That holds until a setter is passed null, since none of the setters checks its
	 * input.
	 */
	private String docIssueNo = "";
	private String docName = "";
	private String siteId = "";
	private String siteKey = "";

	public DocumentExtVoicEye2DBarcode() {
		setType(DocumentControlType.VoiceEye2DBarcode);
	}

	public String getDocIssueNo() {
		return docIssueNo;
	}

	public void setDocIssueNo(String docIssueNo) {
		this.docIssueNo = docIssueNo;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getSiteKey() {
		return siteKey;
	}

	public void setSiteKey(String siteKey) {
		this.siteKey = siteKey;
	}
}
