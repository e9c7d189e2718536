package com.welnonor.clipreport.document.control.expand;

import com.welnonor.clipreport.document.control.DocumentControlType;

/**
 * Verification barcode: the URL a scanned page is checked against, and its text.
 */
public class DocumentVerifyBarcode extends DocumentExpand {
	private String url = "";
	private String text = "";

	public DocumentVerifyBarcode() {
		setType(DocumentControlType.VerifyBarcode);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
