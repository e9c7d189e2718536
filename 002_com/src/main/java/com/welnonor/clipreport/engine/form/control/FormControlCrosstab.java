/*
 * Describes a crosstab control on a report form as a plain data holder: size and outline style,
 * label-repeat and total-position flags, a group index, four matrix objects for the header, row
 * groups, column groups and summarized cells, an object manager, accessibility settings and
 * braille table settings. The matrices, the manager and the accessibility object are created with
 * the control and exposed only through getters, so callers fill them in place rather than swapping
 * them out. getType reports FormControlType.Crosstab, which lets code holding a plain FormControl
 * tell this kind apart.
 */
package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.engine.form.control.crosstab.FromCrosstabMatrix;
import com.welnonor.clipreport.engine.form.control.crosstab.FromCrosstabObjectManager;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;

public class FormControlCrosstab extends FormControl {
	private int width = 0;
	private int height = 0;
	/**
	 * fixWidth and outterlineStyleKey have no initializer, so both start at 0, unlike the style
	 * keys in the label and shape controls, which start at -1.
	 */
	private int fixWidth;
	private int outterlineStyleKey;
	private boolean columnKeepTogether = false;
	private boolean repeatRowLabel = false;
	/**
	 * By default column labels repeat and row labels do not; a new crosstab keeps these two
	 * defaults until their setters change them.
	 */
	private boolean repeatColLabel = true;
	/**
	 * Both total-position flags start false, so totals keep their default placement until a setter
	 * turns a flag on.
	 */
	private boolean rowTotalOnTop = false;
	private boolean columnTotalOnLeft = false;
	/**
	 * Starts at -1, not 0, so a value set to 0 by setGroupIndex can be told apart from a control
	 * whose index was never assigned.
	 */
	private int groupIndex = -1;
	private FormAccessibility accessibility = new FormAccessibility();
	/**
	 * Created once per control and never replaced, because there is no setter; every caller of
	 * getFromCrosstabObjectManager gets this same instance.
	 */
	private FromCrosstabObjectManager fromCrosstabObjectManager = new FromCrosstabObjectManager();
	/**
	 * Each of the four matrices is a separate instance, so edits made through one getter never
	 * appear in the others.
	 */
	private FromCrosstabMatrix fromCrosstabMatrixHeader = new FromCrosstabMatrix();
	private FromCrosstabMatrix fromCrosstabMatrixRowGroup = new FromCrosstabMatrix();
	private FromCrosstabMatrix fromCrosstabMatrixColumnGroup = new FromCrosstabMatrix();
	private FromCrosstabMatrix fromCrosstabMatrixSummarized = new FromCrosstabMatrix();

	/* 시각장애인용 점자 표시 설정 */
	protected int brailleType = 0;
	protected String brailleTableUpperCaption = "";
	protected String brailleTableBottomCaption = "";
	/**
	 * Defaults to 1 rather than 0. The braille fields are protected, so subclasses and classes in
	 * this package can read and write them without going through the setters.
	 */
	protected int brailleTableRepeatPartRowCount = 1;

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
		return fromCrosstabObjectManager;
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

	/**
	 * The matrix getters return the live objects, not copies, so any change a caller makes to a
	 * returned matrix changes this control's state.
	 */
	public FromCrosstabMatrix getFromCrosstabMatrixHeader() {
		return fromCrosstabMatrixHeader;
	}

	public FromCrosstabMatrix getFromCrosstabMatrixRowGroup() {
		return fromCrosstabMatrixRowGroup;
	}

	public FromCrosstabMatrix getFromCrosstabMatrixColumnGroup() {
		return fromCrosstabMatrixColumnGroup;
	}

	public FromCrosstabMatrix getFromCrosstabMatrixSummarized() {
		return fromCrosstabMatrixSummarized;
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

	public void setBrailleTableRepeatPartRowCount(int brailleTableRepeatPartRowCount) {
		this.brailleTableRepeatPartRowCount = brailleTableRepeatPartRowCount;
	}
}
