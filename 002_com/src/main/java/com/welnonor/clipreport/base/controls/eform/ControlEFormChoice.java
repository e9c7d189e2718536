/*
 * Adds to ControlEFormBase the settings that one entry of a choice group needs, such as
 * ControlEFormCheck. These are a text, the icon height and width, a check shape width type,
 * horizontal and vertical alignment, an event area flag and the selected state. Every default is
 * empty, zero or false.
 */
package com.welnonor.clipreport.base.controls.eform;

/**
 * Properties that one check box and one radio button of an e-form group share.
 */
public abstract class ControlEFormChoice extends ControlEFormBase {

	private String text = "";
	/**
	 * The icon size is kept apart from the control's own width and height, and nothing checks that
	 * the icon fits inside it.
	 */
	private int checkBoxIconSizeHeight = 0;
	private int checkBoxIconSizeWidth = 0;
	private String checkShapeWidthType = "";
	/**
	 * The alignments are free strings, stored without checking them against any set of names.
	 */
	private String horizontalAlign = "";
	private String verticalAlign = "";
	private boolean chkEventReceiveControlArea = false;
	/**
	 * Each entry keeps its own selected flag. Nothing here clears the flag of other entries when
	 * one is selected.
	 */
	private boolean selected = false;

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }

	public int getCheckBoxIconSizeHeight() { return checkBoxIconSizeHeight; }
	public void setCheckBoxIconSizeHeight(int checkBoxIconSizeHeight) { this.checkBoxIconSizeHeight = checkBoxIconSizeHeight; }

	public int getCheckBoxIconSizeWidth() { return checkBoxIconSizeWidth; }
	public void setCheckBoxIconSizeWidth(int checkBoxIconSizeWidth) { this.checkBoxIconSizeWidth = checkBoxIconSizeWidth; }

	public String getCheckShapeWidthType() { return checkShapeWidthType; }
	public void setCheckShapeWidthType(String checkShapeWidthType) { this.checkShapeWidthType = checkShapeWidthType; }

	public String getHorizontalAlign() { return horizontalAlign; }
	public void setHorizontalAlign(String horizontalAlign) { this.horizontalAlign = horizontalAlign; }

	public String getVerticalAlign() { return verticalAlign; }
	public void setVerticalAlign(String verticalAlign) { this.verticalAlign = verticalAlign; }

	public boolean isChkEventReceiveControlArea() { return chkEventReceiveControlArea; }
	public void setChkEventReceiveControlArea(boolean chkEventReceiveControlArea) { this.chkEventReceiveControlArea = chkEventReceiveControlArea; }

	public boolean isSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected = selected; }
}
