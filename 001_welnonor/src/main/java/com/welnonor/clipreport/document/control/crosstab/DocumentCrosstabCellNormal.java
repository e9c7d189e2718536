/*
 * Models one real cell of a crosstab matrix, the kind that merged areas point back to. The cell
 * stores its own style keys, spans, text, image, link, braille data and merge flags, but it does
 * not store its position or size. For index, rectangle and size it asks its owning
 * DocumentCrosstabRow. For neighbours it asks that row's matrix through getCrosstabCellNormal,
 * which returns the base cell when a grid slot is a merged dummy. A row must be attached before
 * any of these are used, and the text methods need detailTextInfo, which deleteMe sets to null.
 */
package com.welnonor.clipreport.document.control.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.BackgroundAbleBoxIF;
import com.welnonor.clipreport.document.control.BrailleTextControl;
import com.welnonor.clipreport.document.control.BrailleTextControlIF;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;

/**
 * 보고서 페이지의 크로스탭 셀 컨트롤 한 개에 대한 정보를 담는 클래스입니다.
 */
public class DocumentCrosstabCellNormal extends DocumentControlBase implements BrailleTextControlIF, BackgroundAbleBoxIF {

    /**
     * 배경 스타일 키입니다.
     */
    private int backgroundStyleKey;

    /**
     * 컨트롤 이름입니다.
     */
    private String name;

    /**
     * 셀 행 병합 개수입니다.
     */
    private int rowSpan;

    /**
     * 셀 열 병합 개수입니다.
     */
    private int colSpan;

    /**
     * 왼쪽 라인 스타일 키입니다.
     */
    private int leftLineStyleKey;

    /**
     * 위쪽 라인 스타일 키입니다.
     */
    private int topLineStyleKey;

    /**
     * 오른쪽 라인 스타일 키입니다.
     */
    private int rightLineStyleKey;

    /**
     * 아래쪽 라인 스타일 키입니다.
     */
    private int bottomLineStyleKey;

    /**
     * 전 사선 라인 스타일 키입니다.
     */
    private int frontDiagonalLineStyleKey;

    /**
     * 후 사선 라인 스타일 키입니다.
     */
    private int backDiagonalLineStyleKey;

    /**
     * 본문 텍스트(디테일 텍스트) 엑세스 가능한 메세지입니다.
     */
    private String accessibilityString;

    /**
     * 셀 컨트롤이 크기가 변하는 옵션 여부입니다.
     */
    private boolean canGrow;

    /**
     * 이미지 정보 객체입니다.
     */
    private DocumentImageInfo imageInfo;

    /**
     * 글자 정보 객체입니다.
     */
    private TextInfo detailTextInfo;

    /**
     * 해당 컨트롤이 포함된 크로스탭 행 객체입니다.
     */
    private DocumentCrosstabRow crosstabRow;

    /**
     * 해당 컨트롤 링크 관련 정보 객체입니다.
     */
    private DocumentWebLinkInfo webLinkInfo;

    /**
     * 해당 셀 컨트롤이 그룹 행에 의한 병합된 셀인지 여부입니다.
     */
    private boolean cellMergeRowDataDuplication;

    /**
     * 해당 셀 컨트롤이 그룹 열에 의한 병합된 셀인지 여부입니다.
     */
    private boolean cellMergeColumnDataDuplication;

    /**
     * 해당 셀 컨트롤의 그룹 행 참조값입니다.
     */
    private String cellMergeRowReferenceText;

    /**
     * 해당 셀 컨트롤의 그룹 열 참조값입니다.
     */
    private String cellMergeColumnReferenceText;

    // 점자 정보
    private BrailleTextControl brailleTextControl;


    /**
     * The four edge line keys and the background key start at -1, but the two diagonal keys and
     * both spans keep the int default 0 until set. Spans of 0 would give a zero-sized rectangle in
     * the matrix's getCellRect. The reference texts start as empty strings rather than null.
     */
    public DocumentCrosstabCellNormal(DocumentCrosstabRow crosstabRow) {
        this.crosstabRow = crosstabRow;
        backgroundStyleKey = -1;
        leftLineStyleKey = -1;
        topLineStyleKey = -1;
        rightLineStyleKey = -1;
        bottomLineStyleKey = -1;
        cellMergeRowDataDuplication = false;
        cellMergeColumnDataDuplication = false;
        cellMergeRowReferenceText = "";
        cellMergeColumnReferenceText = "";
        imageInfo = null;
        detailTextInfo = new TextInfo(this);
        webLinkInfo = new DocumentWebLinkInfo();
        brailleTextControl = new BrailleTextControl();
    }

    /**
     * detailTextInfo.deleteMe must run before the field is nulled. webLinkInfo and
     * brailleTextControl are left in place.
     */
    public void deleteMe() {
        detailTextInfo.deleteMe();
        imageInfo = null;
        detailTextInfo = null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welnonor.clipreport.document.control.DocumentControlBase#getType()
     */
    @Override
    public DocumentControlType getType() {
        // The matrix's getCrosstabCellNormal checks for TableCell to decide whether to cast a grid
        // entry directly. Any other type is cast to DocumentCrosstabCellDumy, so this value must
        // stay TableCell.
        return DocumentControlType.TableCell;
    }

    @Override
    public DocumentSubSection getParentSubSection() {
        // Walks row, then matrix, then crosstab, so the row must already have its matrix set, as
        // addCrosstabRow does.
        return getCrosstabRow().getMatrix().getParentSubSection();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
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
     * Replacing the row changes every index, rectangle, size and neighbour result, because all of
     * them are computed through this reference.
     */
    public void setTableRow(DocumentCrosstabRow crosstabRow) {
        this.crosstabRow = crosstabRow;
    }

    /**
     * The matrix's getCellRect and the neighbour lookups treat this value as a 0-based index
     * within the cell's own matrix, not across the whole crosstab.
     */
    public int getRowIndex() {
        return crosstabRow.getRowIndex();
    }

    /**
     * For row-label and summarized matrices, the matrix's getCrosstabRowIndex adds the
     * column-label matrix's row count. For example, row 1 under a two-row column label becomes 3.
     */
    public int getCrosstabRowIndex() {
        return crosstabRow.getCrosstabRowIndex();
    }

    public int getColIndex() {
        return crosstabRow.getColIndex(this);
    }

    /**
     * The matrix's getCrosstabColIndex shifts column-label and summarized matrix columns by the
     * row-label matrix's column count.
     */
    public int getCrosstabColIndex() {
        return crosstabRow.getCrosstabColIndex(this);
    }

    public int getBackgroundStyleKey() {
        return backgroundStyleKey;
    }

    public void setBackgroundStyleKey(int backgroundStyleKey) {
        this.backgroundStyleKey = backgroundStyleKey;
    }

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

    public void setFrontDiagonalLineStyleKey(int frontDiagonalLineStyleKey) {
        this.frontDiagonalLineStyleKey = frontDiagonalLineStyleKey;
    }

    public int getBackDiagonalLineStyleKey() {
        return backDiagonalLineStyleKey;
    }

    public void setBackDiagonalLineStyleKey(int backDiagonalLineStyleKey) {
        this.backDiagonalLineStyleKey = backDiagonalLineStyleKey;
    }

    /**
     * Returns the original text held inside detailTextInfo, not the TextInfo wrapper itself.
     */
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
        return detailTextInfo;
    }

    public DocumentWebLinkInfo getWebLinkInfo() {
        return webLinkInfo;
    }

    /**
     * Compares only the cell's own top-left slot. A slot covered by this cell's span but not at
     * its origin gives false.
     */
    public boolean isNormalCell(int rowIndex, int colIndex) {
        if (getRowIndex() == rowIndex && getColIndex() == colIndex)
            return true;
        return false;
    }

    public boolean isTextEmpty() {
        // Calling equals on the literal means a null text gives false rather than an exception.
        return "".equals(detailTextInfo.getOriginalTextInfo().getText());
    }

    public String getAccessibilityString() {
        return accessibilityString;
    }

    public void setAccessibilityString(String accessibilityString) {
        this.accessibilityString = accessibilityString;
    }
    /*
     * (non-Javadoc)
     *
     * @see com.welnonor.clipreport.document.control.DocumentControlBase#getRect()
     */
    @Override
    public Rect getRect() {
        // The matrix's getCellRect sums widths and heights in front of the cell, starting from the
        // matrix origin. With column widths 30, 40 and 50, colIndex 2, colSpan 1 and origin x 0,
        // this gives left 70 and right 120.
        return crosstabRow.getCellRect(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welnonor.clipreport.document.control.DocumentControlBase#getRectInPage()
     */
    @Override
    public Rect getRectInPage() {
        // Adds the crosstab's own offset and then the parent subsection's page offset to the
        // crosstab-relative rectangle.
        return crosstabRow.getCellRectInPage(this);
    }

    public int getWidth() {
        return crosstabRow.getCellWidth(this);
    }

    public int getHeight() {
        return crosstabRow.getCellHeight(this);
    }

    public boolean isCanGrow() {
        return canGrow;
    }

    public void setCanGrow(boolean canGrow) {
        this.canGrow = canGrow;
    }

    /**
     * 같은 행 참조로 같은 행의 왼쪽 열 셀 컨트롤을 리턴합니다.
     *
     * @return DocumentCrosstabCellNormal 객체를 반환합니다.
     */
    public DocumentCrosstabCellNormal getLeftCell() {
        // Because the matrix maps dummy slots to their base cell, a cell to the right of a merged
        // area gets that area's base cell back. Column 0 yields null.
        DocumentCrosstabCellNormal leftCell = null;

        int rowIndex = getRowIndex();
        int colIndex = getColIndex();

        if (colIndex != 0)
            leftCell = getCrosstabRow().getMatrix().getCrosstabCellNormal(rowIndex, colIndex - 1);

        return leftCell;
    }

    /**
     * 같은 열 참조로 같은 열의 위쪽 행 셀 컨트롤을 리턴합니다.
     *
     * @return DocumentCrosstabCellNormal 객체를 반환합니다.
     */
    public DocumentCrosstabCellNormal getTopCell() {
        // Looks only above the cell's first column, so a cell spanning several columns reports
        // only one upper neighbour.
        DocumentCrosstabCellNormal topCell = null;

        int rowIndex = getRowIndex();
        int colIndex = getColIndex();

        if (rowIndex != 0)
            topCell = getCrosstabRow().getMatrix().getCrosstabCellNormal(rowIndex - 1, colIndex);

        return topCell;
    }

    /**
     * 같은 행 참조로 같은 행의 오른쪽 열 셀 컨트롤을 리턴합니다.
     *
     * @return DocumentCrosstabCellNormal 객체를 반환합니다.
     */
    public DocumentCrosstabCellNormal getRightCell() {
        DocumentCrosstabCellNormal rightCell = null;

        int rowIndex = getRowIndex();
        int colIndex = getColIndex();
        // Jumps past the whole span to reach the next column. For example, colIndex 1 with colSpan
        // 2 looks at column 3.
        int colSpan = getColSpan();

        // Bounded by this row's column count, so a span reaching the last column returns null.
        if (getCrosstabRow().getColumnCount() > colIndex + colSpan)
            rightCell = getCrosstabRow().getMatrix().getCrosstabCellNormal(rowIndex, colIndex + colSpan);

        return rightCell;
    }

    /**
     * 같은 열 참조로 같은 열의 아래쪽 행 셀 컨트롤을 리턴합니다.
     *
     * @return DocumentCrosstabCellNormal 객체를 반환합니다.
     */
    public DocumentCrosstabCellNormal getBottomCell() {
        DocumentCrosstabCellNormal bottomCell = null;

        int rowIndex = getRowIndex();
        int colIndex = getColIndex();
        // The lookup starts below the full row span.
        int rowSpan = getRowSpan();

        // For example, a cell at row 0 with rowSpan 3 in a three-row matrix gets null.
        if (getCrosstabRow().getMatrix().getRowCount() > rowIndex + rowSpan)
            bottomCell = getCrosstabRow().getMatrix().getCrosstabCellNormal(rowIndex + rowSpan, colIndex);

        return bottomCell;
    }

    public boolean isCellMergeRowDataDuplication() {
        return cellMergeRowDataDuplication;
    }

    /**
     * Both duplication flags start false in the constructor and change only through these setters.
     */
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


    /**
     * Always -1; a crosstab cell carries no shape style key.
     */
    public int getShapeStyleKey() {
        return -1;
    }

    public BrailleTextControl getBrailleControl() {
        return brailleTextControl;
    }

    public String getBrailleDescription() {
        String alterTxt = brailleTextControl.getBrailleAlternativeText();
        // A null or empty alternative text falls through to the cell's original text, so braille
        // output prefers the alternative only when it has content.
        if (alterTxt != null && alterTxt.length() > 0) {
            return alterTxt;
        }
        return detailTextInfo.getOriginalTextInfo().getText();
    }
}
