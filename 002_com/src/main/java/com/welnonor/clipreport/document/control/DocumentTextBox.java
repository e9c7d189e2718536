/*
 * Abstract base for text-bearing shapes: it owns a TextInfo created with this control as owner and
 * an accessibility string that starts empty, and getText and getTextInfo both read through that
 * TextInfo's original text info.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;

public abstract class DocumentTextBox extends DocumentShape {
	private TextInfo textInfo;
	private String accessibilityString;
	
	public DocumentTextBox() {
		textInfo = new TextInfo(this);
		accessibilityString = "";
	}
	
	/**
	 * Reports Label unless a subclass overrides it, as each subclass shown here does.
	 */
	@Override
	public DocumentControlType getType() {
		return DocumentControlType.Label;
	}
	
	public OriginalTextInfo getTextInfo() {
		return textInfo.getOriginalTextInfo();
	}
	
	public TextInfo getDetailTextInfo() {
		return textInfo;
	}
	
	public void setDetailTextInfo(TextInfo textInfo) {
		this.textInfo = textInfo;
	}
	
	public String getText() {
		return textInfo.getOriginalTextInfo().getText();
	}
	
	public String getAccessibilityString() {
		return accessibilityString;
	}
	
	public void setAccessibilityString(String accessibilityString) {
		this.accessibilityString = accessibilityString;
	}
}
