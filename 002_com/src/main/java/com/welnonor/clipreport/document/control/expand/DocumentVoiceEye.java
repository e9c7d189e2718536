/*
 * Holds the text a voice code carries, along with the document name, license file path, image path
 * and language used when its image is produced. The constructor sets the control type, because
 * DocumentExpand otherwise leaves it null.
 */
package com.welnonor.clipreport.document.control.expand;

import com.welnonor.clipreport.document.control.DocumentControlType;

/**
 * Voice code (VoiceEye) control: the text it carries and the settings its image maker reads.
 */
public class DocumentVoiceEye extends DocumentExpand {
	/**
	 * Each field starts as an empty string. A reader therefore sees "" rather than null for
	 * anything left unset.
	 */
	private String documentName = "";
	private String licenseFile = "";
	private String data = "";
	private String imageFilePath = "";
	private String language = "";

	public DocumentVoiceEye() {
		setType(DocumentControlType.VoiceEye);
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getLicenseFile() {
		return licenseFile;
	}

	public void setLicenseFile(String licenseFile) {
		this.licenseFile = licenseFile;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getImageFilePath() {
		return imageFilePath;
	}

	public void setImageFilePath(String imageFilePath) {
		this.imageFilePath = imageFilePath;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
