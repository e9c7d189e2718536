/*
 * Abstract base for the items of check and radio groups, holding text, alignment, selection state
 * and the size and width type of the check icon. Every field starts empty, false or 0 and is
 * stored as given, so the alignments and the width type are free strings whose meaning is left to
 * the code that renders them.
 */
package com.welnonor.clipreport.engine.form.control.eform;

/**
 * One item of a check or radio group: its text, alignment, selection and check icon.
 */
public abstract class FormControlEFormChoice extends FormControlEFormBase {

	private String text = "";
	private String horizontalAlign = "";
	private String verticalAlign = "";
	/**
	 * Each item keeps its own flag, and nothing here clears the other items of a group when one is
	 * selected, so keeping a single choice in a radio group is up to the caller.
	 */
	private boolean selected = false;
	private boolean chkEventReceiveControlArea = false;
	/**
	 * Both sizes are 0 by default and are set separately, so a square icon needs both setters.
	 */
	private int checkBoxIconSizeHeight = 0;
	private int checkBoxIconSizeWidth = 0;
	private String checkShapeWidthType = "";

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value;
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

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean value) {
		selected = value;
	}

	public boolean isChkEventReceiveControlArea() {
		return chkEventReceiveControlArea;
	}

	public void setChkEventReceiveControlArea(boolean value) {
		chkEventReceiveControlArea = value;
	}

	public int getCheckBoxIconSizeHeight() {
		return checkBoxIconSizeHeight;
	}

	public void setCheckBoxIconSizeHeight(int value) {
		checkBoxIconSizeHeight = value;
	}

	public int getCheckBoxIconSizeWidth() {
		return checkBoxIconSizeWidth;
	}

	public void setCheckBoxIconSizeWidth(int value) {
		checkBoxIconSizeWidth = value;
	}

	public String getCheckShapeWidthType() {
		return checkShapeWidthType;
	}

	public void setCheckShapeWidthType(String value) {
		checkShapeWidthType = value;
	}
}
