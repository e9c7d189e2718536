/*
 * Settings of a typed-in text input: line and letter spacing, automatic font sizing, word
 * wrapping, a maximum length and its own alignment pair. These sit on top of the data field and
 * required-input rules it inherits. Values are stored as given with no range check, and getType
 * reports EFormInputLabel.
 */
package com.welnonor.clipreport.engine.form.control.eform;

import com.welnonor.clipreport.engine.form.control.FormControlType;

/**
 * eForm input label: a text the user types into.
 */
public class FormControlEFormInputLabel extends FormControlEFormInput {

	private int linesSpace = 0;
	private int lettersSpace = 0;
	private boolean autoFont = false;
	private boolean wordBreak = false;
	/**
	 * 0 by default. Nothing here enforces the limit; it is only kept for whoever reads it.
	 */
	private int maxLength = 0;
	/**
	 * These shadow nothing in the input base, so this control carries its own alignment apart from
	 * the choice items.
	 */
	private String horizontalAlign = "";
	private String verticalAlign = "";

	@Override
	public FormControlType getType() {
		return FormControlType.EFormInputLabel;
	}

	public int getLinesSpace() {
		return linesSpace;
	}

	public void setLinesSpace(int value) {
		linesSpace = value;
	}

	public int getLettersSpace() {
		return lettersSpace;
	}

	public void setLettersSpace(int value) {
		lettersSpace = value;
	}

	public boolean isAutoFont() {
		return autoFont;
	}

	public void setAutoFont(boolean value) {
		autoFont = value;
	}

	public boolean isWordBreak() {
		return wordBreak;
	}

	public void setWordBreak(boolean value) {
		wordBreak = value;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int value) {
		maxLength = value;
	}

	public String getHorizontalAlign() {
		return horizontalAlign;
	}

	public void setHorizontalAlign(String value) {
		horizontalAlign = value;
	}

	public String getVerticalAlign() {
		return verticalAlign;
	}

	public void setVerticalAlign(String value) {
		verticalAlign = value;
	}
}
