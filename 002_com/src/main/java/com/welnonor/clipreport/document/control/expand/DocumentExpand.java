package com.welnonor.clipreport.document.control.expand;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;

/**
 * Base of the expand controls (copy protection, outside barcodes, voice codes); each subclass
 * sets its type when built.
 */
public abstract class DocumentExpand extends DocumentControl {
	private DocumentControlType type;
	private String svgString = "";

	@Override
	public DocumentControlType getType() {
		return type;
	}

	public void setType(DocumentControlType type) {
		this.type = type;
	}

	public String getSvgString() {
		return svgString;
	}

	public void setSvgString(String svgString) {
		this.svgString = svgString;
	}
}
