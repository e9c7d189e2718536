/*
 * Describes a crosstab control in a form: its size, outer-line style key, group index, switches
 * for repeated labels and total placement, accessibility data, braille output settings, and five
 * helper objects that hold its structure. The object manager and the four matrices for header, row
 * groups, column groups and summarized cells are created with the control and have no setters.
 * Code that reads a crosstab definition therefore fills the instances the getters return. getType
 * reports FormControlType.Crosstab so callers holding a FormControl can tell this kind apart.
 */
package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.engine.form.control.crosstab.FromCrosstabMatrix;
import com.welnonor.clipreport.engine.form.control.crosstab.FromCrosstabObjectManager;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;

public class FormControlCrosstab extends FormControl {	
	private int width = 0;
	private int height = 0;
	private int fixWidth;
	private int outterlineStyleKey;
	private boolean columnKeepTogether = false;
	private boolean repeatRowLabel = false;
	/**
	 * Column labels repeat by default, while the other three layout switches start false.
	 */
	private boolean repeatColLabel = true;
	private boolean rowTotalOnTop = false;
	private boolean columnTotalOnLeft = false;
	/**
	 * Starts at -1, so a value of 0 or more only appears after setGroupIndex.
	 */
	private int groupIndex = -1;
	
	private FormAccessibility accessibility = new FormAccessibility();
	
	/**
	 * One manager and four matrices are built per control and never reassigned, so each getter
	 * always hands back the same instance.
	 */
	private FromCrosstabObjectManager fromCrosstabObjectManager = new FromCrosstabObjectManager();
	private FromCrosstabMatrix fromCrosstabMatrixHeader = new FromCrosstabMatrix();
	private FromCrosstabMatrix fromCrosstabMatrixRowGroup = new FromCrosstabMatrix();
	private FromCrosstabMatrix fromCrosstabMatrixColumnGroup = new FromCrosstabMatrix();
	private FromCrosstabMatrix fromCrosstabMatrixSummarized = new FromCrosstabMatrix();
	
	protected int brailleType = 0;
	
	protected String brailleTableUpperCaption = "";
	protected String brailleTableBottomCaption = "";
	/**
	 * Braille table settings default to type 0, empty captions, a repeat count of 1 and no command
	 * bytes.
	 */
	protected int brailleTableRepeatPartRowCount = 1;
	protected byte[] brailleCommand = null;

	/**
	 * Empty body: nothing the crosstab holds, including its matrices and object manager, is
	 * released here.
	 */
	@Override
	public void deleteMe() {

	}

	@Override
	public FormControlType getType() {
		return FormControlType.Crosstab;	
	}
	
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getFixWidth() {
		return fixWidth;
	}
	public void setFixWidth(int fixWidth) {
		this.fixWidth = fixWidth;
	}
	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}
	public void setOutterlineStyleKey(int outterlineStyleKey) {
		this.outterlineStyleKey = outterlineStyleKey;
	}
	public int getGroupIndex() {
		return groupIndex;
	}
	public void setGroupIndex(int groupIndex) {
		this.groupIndex = groupIndex;
	}
	public FromCrosstabObjectManager getFromCrosstabObjectManager() {
		return this.fromCrosstabObjectManager;
	}
	public boolean isRepeatRowLabel() {
		return repeatRowLabel;
	}
	public void setRepeatRowLabel(boolean repeatRowLabel) {
		this.repeatRowLabel = repeatRowLabel;
	}
	public boolean isRepeatColLabel() {
		return repeatColLabel;
	}
	public void setRepeatColLabel(boolean repeatColLabel) {
		this.repeatColLabel = repeatColLabel;
	}
	public boolean isRowTotalOnTop() {
		return rowTotalOnTop;
	}
	public void setRowTotalOnTop(boolean rowTotalOnTop) {
		this.rowTotalOnTop = rowTotalOnTop;
	}
	public boolean isColumnTotalOnLeft() {
		return columnTotalOnLeft;
	}
	public void setColumnTotalOnLeft(boolean columnTotalOnLeft) {
		this.columnTotalOnLeft = columnTotalOnLeft;
	}
	public FormAccessibility getAccessibility() {
		return accessibility;
	}
	public FromCrosstabMatrix getFromCrosstabMatrixHeader() {
		return this.fromCrosstabMatrixHeader;
	}
	public FromCrosstabMatrix getFromCrosstabMatrixRowGroup() {
		return this.fromCrosstabMatrixRowGroup;
	}
	public FromCrosstabMatrix getFromCrosstabMatrixColumnGroup() {
		return this.fromCrosstabMatrixColumnGroup;
	}
	public FromCrosstabMatrix getFromCrosstabMatrixSummarized() {
		return this.fromCrosstabMatrixSummarized;
	}
	public int getBrailleType() {
		return brailleType;
	}
	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}
	public String getBrailleTableUpperCaption() {
		return brailleTableUpperCaption;
	}
	public void setBrailleTableUpperCaption(String brailleTableUpperCaption) {
		this.brailleTableUpperCaption = brailleTableUpperCaption;
	}
	public String getBrailleTableBottomCaption() {
		return brailleTableBottomCaption;
	}
	public void setBrailleTableBottomCaption(String brailleTableBottomCaption) {
		this.brailleTableBottomCaption = brailleTableBottomCaption;
	}
	public int getBrailleTableRepeatPartRowCount() {
		return brailleTableRepeatPartRowCount;
	}
	public void setBrailleTableRepeatPartRowCount(
			int brailleTableRepeatPartRowCount) {
		this.brailleTableRepeatPartRowCount = brailleTableRepeatPartRowCount;
	}
	/**
	 * Returns the stored array itself, so a caller changing its bytes changes this control's
	 * command; it is null unless set.
	 */
	public byte[] getBrailleCommand() {
		return brailleCommand;
	}
	public void setBrailleCommand(byte[] brailleCommand) {
		this.brailleCommand = brailleCommand;
	}

}
