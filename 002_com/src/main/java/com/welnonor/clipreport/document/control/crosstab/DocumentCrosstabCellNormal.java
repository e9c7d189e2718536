/*
 * Holds one normal crosstab cell: its span, name, style keys, text, image, web link, merge
 * settings and braille data. Position, size and rectangles are not stored here but asked of the
 * owning DocumentCrosstabRow. Neighbour lookups go through that row's matrix, so the cell must
 * have a row before any of them is called. Right and bottom neighbours step over this cell's span,
 * while left and top neighbours step by one.
 */
package com.welnonor.clipreport.document.control.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.BrailleTextControl;
import com.welnonor.clipreport.document.control.BrailleTextControlIF;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;

public class DocumentCrosstabCellNormal extends DocumentControlBase implements BrailleTextControlIF
{
    private DocumentCrosstabRow crosstabRow;

    private String name;
    /**
     * Both spans start at 0 until set. getRightCell and getBottomCell add them to the index, so a
     * span left at 0 makes those lookups return this cell's own position instead of moving past
     * it.
     */
    private int rowSpan;
    private int colSpan;
    private int backgroundStyleKey;
    private int leftLineStyleKey;
    private int topLineStyleKey;
    private int rightLineStyleKey;
    private int bottomLineStyleKey;
    private int frontDiagonalLineStyleKey;
    private int backDiagonalLineStyleKey;
    private String accessibilityString;

    private boolean canGrow;

    private DocumentImageInfo imageInfo;
    private TextInfo detailTextInfo;
    private DocumentWebLinkInfo webLinkInfo;

    private boolean cellMergeRowDataDuplication;
    private boolean cellMergeColumnDataDuplication;

    private String cellMergeRowReferenceText;
    private String cellMergeColumnReferenceText;

    private BrailleTextControl brailleTextControl;

    /**
     * The background and four edge style keys start at -1, while the two diagonal keys keep Java's
     * default 0. The text info is built with this cell as its owner.
     */
    public DocumentCrosstabCellNormal(DocumentCrosstabRow crosstabRow)
    {
        this.crosstabRow = crosstabRow;
        this.backgroundStyleKey = -1;
        this.leftLineStyleKey = -1;
        this.topLineStyleKey = -1;
        this.rightLineStyleKey = -1;
        this.bottomLineStyleKey = -1;

        this.cellMergeRowDataDuplication = false;
        this.cellMergeColumnDataDuplication = false;
        this.cellMergeRowReferenceText = "";
        this.cellMergeColumnReferenceText = "";

        this.imageInfo = null;

        this.detailTextInfo = new TextInfo(this);
        this.webLinkInfo = new DocumentWebLinkInfo();
        
        this.brailleTextControl = new BrailleTextControl();
    }

    /**
     * Releases the text info and drops the image. Afterwards getTextInfo, isTextEmpty and
     * getBrailleDescription would fail on the null text info, so none of them may be called.
     */
    public void deleteMe()
    {
        detailTextInfo.deleteMe();
        imageInfo = null;
        detailTextInfo = null;
    }

    public DocumentControlType getType()
    {
        return DocumentControlType.TableCell;
    }

    public DocumentSubSection getParentSubSection()
    {
        return getCrosstabRow().getMatrix().getParentSubSection();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public DocumentCrosstabRow getCrosstabRow() {
        return crosstabRow;
    }
    /**
     * Replaces the owning row, which changes every index, size and neighbour result that follows.
     */
    public void setTableRow(DocumentCrosstabRow crosstabRow) {
        this.crosstabRow = crosstabRow;
    }

    /**
     * Index, rectangle and size getters hold no state of their own; each passes this cell to its
     * row and returns what the row computes.
     */
    public int getRowIndex() {
        return crosstabRow.getRowIndex();
    }

    public int getCrosstabRowIndex() {
        return crosstabRow.getCrosstabRowIndex();
    }

    public int getColIndex() {
        return crosstabRow.getColIndex(this);
    }

    public int getCrosstabColIndex() {
        return crosstabRow.getCrosstabColIndex(this);
    }

    public int getBackgroundStyleKey() {
        return backgroundStyleKey;
    }

    public void setBackgroundStyleKey(int backgroundStyleKey) { this.backgroundStyleKey = backgroundStyleKey; }

    public int getLeftLineStyleKey() {
        return leftLineStyleKey;
    }

    public void setLeftLineStyleKey(int leftLineStyleKey) {
        this.leftLineStyleKey = leftLineStyleKey;
    }

    public int getTopLineStyleKey() {
        return topLineStyleKey;
    }

    public void setTopLineStyleKey(int topLineStyleKey) {
        this.topLineStyleKey = topLineStyleKey;
    }

    public int getRightLineStyleKey() {
        return rightLineStyleKey;
    }

    public void setRightLineStyleKey(int rightLineStyleKey) {
        this.rightLineStyleKey = rightLineStyleKey;
    }

    public int getBottomLineStyleKey() {
        return bottomLineStyleKey;
    }

    public void setBottomLineStyleKey(int bottomLineStyleKey) {
        this.bottomLineStyleKey = bottomLineStyleKey;
    }

    public int getFrontDiagonalLineStyleKey() {
        return frontDiagonalLineStyleKey;
    }
    public void setFrontDiagonalLineStyleKey(int value)
    {
        this.frontDiagonalLineStyleKey = value;
    }

    public int getBackDiagonalLineStyleKey() {
        return backDiagonalLineStyleKey;
    }
    public void setBackDiagonalLineStyleKey(int value)
    {
        this.backDiagonalLineStyleKey = value;
    }

    public OriginalTextInfo getTextInfo() {
        return detailTextInfo.getOriginalTextInfo();
    }

    public DocumentImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(DocumentImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public TextInfo getDetailTextInfo() {
        return this.detailTextInfo;
    }

    public DocumentWebLinkInfo getWebLinkInfo() {
        return webLinkInfo;
    }

    /**
     * True only at this cell's own start position (row index, column index). Any other position,
     * including ones inside its span, returns false.
     */
    public boolean isNormalCell(int row, int col) {
        if (getRowIndex() == row) {
            if (getColIndex() == col) return true;
        }
        return false;
    }

    /**
     * Compares with "" as the receiver, so a null text counts as not empty rather than throwing.
     */
    public boolean isTextEmpty() {
        return "".equals(detailTextInfo.getOriginalTextInfo().getText());
    }

    public String getAccessibilityString() {
        return accessibilityString;
    }
    public void setAccessibilityString(String accessibilityString) {
        this.accessibilityString = accessibilityString;
    }

    public Rect getRect()
    {
        return crosstabRow.getCellRect(this);
    }

    public Rect getRectInPage()
    {
        return crosstabRow.getCellRectInPage(this);
    }

    public int getWidth()
    {
        return crosstabRow.getCellWidth(this);
    }

    public int getHeight()
    {
        return crosstabRow.getCellHeight(this);
    }

    public boolean isCanGrow() {
        return canGrow;
    }

    public void setCanGrow(boolean canGrow) {
        this.canGrow = canGrow;
    }

    /**
     * Returns null in column 0; otherwise it asks the matrix for the cell one column to the left
     * in the same row.
     */
    public DocumentCrosstabCellNormal getLeftCell()
    {
        DocumentCrosstabCellNormal result = null;

        int row = getRowIndex();
        int col = getColIndex();

        if(col!=0)
        {
            result = this.getCrosstabRow().getMatrix().getCrosstabCellNormal(row, col-1);
        }

        return result;
    }

    /**
     * Returns null in row 0; otherwise it asks the matrix for the cell in the row above at the
     * same column, without regard to that cell's own span.
     */
    public DocumentCrosstabCellNormal getTopCell()
    {
        DocumentCrosstabCellNormal result = null;

        int row = this.getRowIndex();
        int col = this.getColIndex();

        if(row!=0)
        {
            result = this.getCrosstabRow().getMatrix().getCrosstabCellNormal(row-1, col);
        }
        return result;
    }

    /**
     * Skips the span. For example, at column 2 with colSpan 3 it looks at column 5, and only if
     * the row has more than 5 columns; otherwise it returns null.
     */
    public DocumentCrosstabCellNormal getRightCell()
    {
        DocumentCrosstabCellNormal result = null;

        int row 	= this.getRowIndex();
        int col 	= this.getColIndex();
        int colSpan = this.getColSpan();

        if(this.getCrosstabRow().getColumnCount() > (col+colSpan))
        {
            result = this.getCrosstabRow().getMatrix().getCrosstabCellNormal(row, col+colSpan);
        }

        return result;
    }

    /**
     * Same idea downward, bounded by the matrix row count. For example, at row 1 with rowSpan 2 it
     * looks at row 3 only if the matrix has more than 3 rows.
     */
    public DocumentCrosstabCellNormal getBottomCell()
    {
        DocumentCrosstabCellNormal result = null;

        int row 	 = this.getRowIndex();
        int col 	 = this.getColIndex();
        int rowSpan = this.getRowSpan();

        if(this.getCrosstabRow().getMatrix().getRowCount() > (row+rowSpan))
        {
            result = this.getCrosstabRow().getMatrix().getCrosstabCellNormal(row+rowSpan, col);
        }

        return result;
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
    public String getCellMergeRowReferenceText() {
        return cellMergeRowReferenceText;
    }
    public void setCellMergeRowReferenceText(String cellMergeRowReferenceText) {
        this.cellMergeRowReferenceText = cellMergeRowReferenceText;
    }
    public String getCellMergeColumnReferenceText() {
        return cellMergeColumnReferenceText;
    }
    public void setCellMergeColumnReferenceText(String cellMergeColumnReferenceText) {
        this.cellMergeColumnReferenceText = cellMergeColumnReferenceText;
    }

    @Override
    public BrailleTextControl getBrailleControl() {
        return brailleTextControl;
    }

    /**
     * Prefers the braille alternative text when it is non-null and non-empty, and otherwise falls
     * back to the cell's original text.
     */
    @Override
    public String getBrailleDescription() {
        String alterTxt = brailleTextControl.getBrailleAlternativeText();
        if(alterTxt!=null && alterTxt.length()>0)
            return alterTxt;
        
        return detailTextInfo.getOriginalTextInfo().getText();

    }

}
