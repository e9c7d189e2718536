/*
 * Adds text layout settings to the shared input properties: automatic font, line and letter
 * spacing, word breaking, a maximum length and two alignments. It also returns the input label's
 * own object ID. Every setting is a plain field with a getter and setter, and no setter checks or
 * clamps its value.
 */
package com.welnonor.clipreport.base.controls.eform;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * A text input label of an e-form.
 */
public class ControlEFormInputLabel extends ControlEFormInput {

	private boolean autoFont = false;
	private int linesSpace = 0;
	private boolean wordBreak = false;
	private int lettersSpace = 0;
	/**
	 * Only stored here, 0 by default; nothing in this class trims or rejects text by this length.
	 */
	private int maxLength = 0;
	/**
	 * Both alignments are free strings, empty by default, and any value a caller sets is kept
	 * exactly as given.
	 */
	private String horizontalAlign = "";
	private String verticalAlign = "";

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlEFormInputLabel;
	}

	public boolean isAutoFont() { return autoFont; }
	public void setAutoFont(boolean autoFont) { this.autoFont = autoFont; }

	public int getLinesSpace() { return linesSpace; }
	public void setLinesSpace(int linesSpace) { this.linesSpace = linesSpace; }

	public boolean isWordBreak() { return wordBreak; }
	public void setWordBreak(boolean wordBreak) { this.wordBreak = wordBreak; }

	public int getLettersSpace() { return lettersSpace; }
	public void setLettersSpace(int lettersSpace) { this.lettersSpace = lettersSpace; }

	public int getMaxLength() { return maxLength; }
	public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

	public String getHorizontalAlign() { return horizontalAlign; }
	public void setHorizontalAlign(String horizontalAlign) { this.horizontalAlign = horizontalAlign; }

	public String getVerticalAlign() { return verticalAlign; }
	public void setVerticalAlign(String verticalAlign) { this.verticalAlign = verticalAlign; }
}
