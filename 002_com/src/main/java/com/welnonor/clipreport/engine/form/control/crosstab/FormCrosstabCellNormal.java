/*
 * Holds the layout and styling data for one real (Normal) crosstab cell: its row and column span,
 * its background and border style keys, grow and shrink flags, total-cell and merge settings,
 * text, conditional styles, accessibility options and braille option. It extends FormCrosstabCell,
 * so it also keeps the base row and column index and overrides the type query to report Normal.
 * The conditional style list and the accessibility object are created with the cell. The text must
 * be supplied through setTextInfo. deleteMe releases these parts and leaves the cell unusable for
 * styling afterwards.
 */
package com.welnonor.clipreport.engine.form.control.crosstab;

import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;

public class FormCrosstabCellNormal extends FormCrosstabCell {


    /**
     * Both spans start at 1, so a new cell covers exactly its own row and column until a larger
     * span is set.
     */
    private int rowSpan = 1;
    private int colSpan = 1;

    /**
     * Every style key starts at -1; nothing here checks or interprets the values, so callers
     * decide what -1 means.
     */
    private int backgroundStyleKey = -1;
    private int outterlineLeftStyleKey = -1;
    private int outterlineRightStyleKey = -1;
    private int outterlineTopStyleKey = -1;
    private int outterlineBottomStyleKey = -1;

    /**
     * The F and B diagonal keys are kept apart from the four edge keys and also start at -1.
     */
    private int outterlineFDiagonaStyleKey = -1;
    private int outterlineBDiagonaStyleKey = -1;

    private boolean canGrow;
    private boolean canShrink;

    private boolean totalCell = false;

    private boolean cellMergeRowDataDuplication = false;
    private boolean cellMergeColumnDataDuplication = false;

    /**
     * The merge reference group indexes start at -1 and are stored as given, without range checks.
     */
    private int cellMergeRowReferenceGroupIndex = -1;
    private int cellMergeColumnReferenceGroupIndex = -1;

    /**
     * Raw integer option; starts at 0 and is never validated here.
     */
    private int mergeOption;

    /**
     * Stays null until setTextInfo is called.
     */
    private FormText textInfo;
    /**
     * Created eagerly, so the getter returns a list rather than null until deleteMe clears it.
     */
    private FormConditionalStyleList conditionalStyleList = new FormConditionalStyleList();
    
    /** 접근성 옵션 정보 */
    private FormAccessibility accessibility = new FormAccessibility();

    /**
     * Protected, so subclasses can read it directly; it starts at 0, as the accessor's doc says.
     */
    protected int brailleType = 0;

    /**
     * Calls the base cleanup first, then cleans the text. textInfo must have been set beforehand,
     * since it is dereferenced without a check. Afterwards getConditionalStyleList returns null.
     */
    @Override
    public void deleteMe() {
        super.deleteMe();
        textInfo.deleteMe();
        conditionalStyleList = null;
    }

    /**
     * Callers can use this to tell real cells from the Dumy placeholders returned by the base
     * class.
     */
    @Override
    public FormCrosstabCellType getCrosstabCellType() {
        return FormCrosstabCellType.Normal;
    }

    public int getRowSpan() {
        return rowSpan;
    }
    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }
    public int getColSpan() {
        return colSpan;
    }
    public void setColSpan(int colSpan) {
        this.colSpan = colSpan;
    }
    public int getBackgroundStyleKey() {
        return backgroundStyleKey;
    }
    public void setBackgroundStyleKey(int backgroundStyleKey) {
        this.backgroundStyleKey = backgroundStyleKey;
    }
    public int getOutterlineLeftStyleKey() {
        return outterlineLeftStyleKey;
    }
    public void setOutterlineLeftStyleKey(int outterlineLeftStyleKey) {
        this.outterlineLeftStyleKey = outterlineLeftStyleKey;
    }
    public int getOutterlineRightStyleKey() {
        return outterlineRightStyleKey;
    }
    public void setOutterlineRightStyleKey(int outterlineRightStyleKey) {
        this.outterlineRightStyleKey = outterlineRightStyleKey;
    }
    public int getOutterlineTopStyleKey() {
        return outterlineTopStyleKey;
    }
    public void setOutterlineTopStyleKey(int outterlineTopStyleKey) {
        this.outterlineTopStyleKey = outterlineTopStyleKey;
    }
    public int getOutterlineBottomStyleKey() {
        return outterlineBottomStyleKey;
    }
    public void setOutterlineBottomStyleKey(int outterlineBottomStyleKey) {
        this.outterlineBottomStyleKey = outterlineBottomStyleKey;
    }
    /**
     * Returns the field itself, so additions made by callers change this cell's conditional
     * styles.
     */
    public FormConditionalStyleList getConditionalStyleList() {
        return conditionalStyleList;
    }

    public int getOutterlineFDiagonaStyleKey() {
        return outterlineFDiagonaStyleKey;
    }

    public void setOutterlineFDiagonaStyleKey(int outterlineFDiagonaStyleKey) {
        this.outterlineFDiagonaStyleKey = outterlineFDiagonaStyleKey;
    }

    public int getOutterlineBDiagonaStyleKey() {
        return outterlineBDiagonaStyleKey;
    }

    public void setOutterlineBDiagonaStyleKey(int outterlineBDiagonaStyleKey) {
        this.outterlineBDiagonaStyleKey = outterlineBDiagonaStyleKey;
    }

    /**
     * Returns null if setTextInfo was never called.
     */
    public FormText getTextInfo() {
        return textInfo;
    }

    public void setTextInfo(FormText textInfo) {
        this.textInfo = textInfo;
    }

    public boolean isCanGrow() {
        return canGrow;
    }

    public void setCanGrow(boolean canGrow) {
        this.canGrow = canGrow;
    }

    public boolean isCanShrink() {
        return canShrink;
    }

    public void setCanShrink(boolean canShrink) {
        this.canShrink = canShrink;
    }
    
    /**
     * There is no setter; callers change options on the object created with this cell.
     */
    public FormAccessibility getAccessibility() {
		return accessibility;
	}

    public boolean isTotalCell() {
        return totalCell;
    }

    public void setTotalCell(boolean totalCell) {
        this.totalCell = totalCell;
    }

    public boolean isCellMergeRowDataDuplication() {
        return cellMergeRowDataDuplication;
    }

    public void setCellMergeRowDataDuplication(boolean cellMergeRowDataDuplication) {
        this.cellMergeRowDataDuplication = cellMergeRowDataDuplication;
    }

    public boolean isCellMergeColumnDataDuplication() {
        return cellMergeColumnDataDuplication;
    }

    public void setCellMergeColumnDataDuplication(boolean cellMergeColumnDataDuplication) {
        this.cellMergeColumnDataDuplication = cellMergeColumnDataDuplication;
    }

    public int getCellMergeRowReferenceGroupIndex() {
        return cellMergeRowReferenceGroupIndex;
    }

    public void setCellMergeRowReferenceGroupIndex(int cellMergeRowReferenceGroupIndex) {
        this.cellMergeRowReferenceGroupIndex = cellMergeRowReferenceGroupIndex;
    }

    public int getCellMergeColumnReferenceGroupIndex() {
        return cellMergeColumnReferenceGroupIndex;
    }

    public void setCellMergeColumnReferenceGroupIndex(int cellMergeColumnReferenceGroupIndex) {
        this.cellMergeColumnReferenceGroupIndex = cellMergeColumnReferenceGroupIndex;
    }

	public int getMergeOption() {
		return mergeOption;
	}

	public void setMergeOption(int mergeOption) {
		this.mergeOption = mergeOption;
	}

    /**
     * 셀에 구성된 컨트롤들의 내용을 점자로 표기하는 방식의 기준 옵션
     * 기본 값: 0
     *
     * @return the brailleType
     */
    public int getBrailleType()
    {
        return brailleType;
    }

    /**
     * 셀에 구성된 컨트롤들의 내용을 점자로 표기하는 방식의 기준 옵션
     *
     * @param brailleType the brailleType to set
     */
    public void setBrailleType(int brailleType)
    {
        this.brailleType = brailleType;
    }
}
