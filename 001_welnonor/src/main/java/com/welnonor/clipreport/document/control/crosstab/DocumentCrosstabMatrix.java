package com.welnonor.clipreport.document.control.crosstab;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;

import java.util.ArrayList;

/**
 * 보고서 페이지의 크로스탭 매트릭스(행/열 그룹, 매트릭스) 한 개에 대한 정보를 담는 클래스입니다.
 * <p>
 * 말 그대로 크로스탭 매트릭스 정보 클래스로, 행/열 그룹 매트릭스와, 매트릭스 매트릭스 모두 해당 클래스의 객체만으로 정보를 담습니다.
 */
public class DocumentCrosstabMatrix extends DocumentControlBase {

    //========================================================================
    //
    //  Instance variable
    //
    //========================================================================

    /**
     * 행 리스트입니다.
     */
    private ArrayList<DocumentCrosstabRow> rowList;

    /**
     * 행 높이 리스트입니다.
     */
    private ArrayList<Integer> rowHeightList;

    /**
     * 열 넓이 리스트입니다.
     */
    private ArrayList<Integer> columnWidthList;

    /**
     * 컨트롤 타입입니다.
     */
    private DocumentControlType controlType;

    /**
     * 해당 매트릭스가 포함된 상위 크로스탭 컨트롤 객체입니다.
     */
    private DocumentCrosstab crosstab;


    //========================================================================
    //
    //  Constructor
    //
    //========================================================================

    public DocumentCrosstabMatrix(DocumentCrosstab crosstab, DocumentControlType controlType, ArrayList<Integer> rowHeightList, ArrayList<Integer> columnWidthList) {
        // The height and width lists are kept as passed, without copying. deleteMe clears them,
        // which also empties them for any other holder.
        this.rowList = new ArrayList<DocumentCrosstabRow>();
        this.rowHeightList = rowHeightList;
        this.columnWidthList = columnWidthList;
        this.crosstab = crosstab;
        this.controlType = controlType;
    }

    /**
     * After this call, every list accessor throws NullPointerException. The row objects themselves
     * are not deleted.
     */
    public void deleteMe() {
        rowHeightList.clear();
        rowHeightList = null;
        columnWidthList.clear();
        columnWidthList = null;
        rowList.clear();
        rowList = null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welnonor.clipreport.document.control.DocumentControlBase#getType()
     */
    @Override
    public DocumentControlType getType() {
        return controlType;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welnonor.clipreport.document.control.DocumentControlBase#getParentSubSection()
     */
    @Override
    public DocumentSubSection getParentSubSection() {
        return getCrosstab().getParentSubSection();
    }

    /**
     * 해당 매트릭스가 속한 크로스탭 컨트롤 객체를 반환합니다.
     */
    public DocumentCrosstab getCrosstab() {
        return crosstab;
    }

    //========================================================================
    //
    //  Row & column index
    //
    //========================================================================

    /**
     * 해당 매트릭스 행 객체를 반환합니다.
     *
     * @param rowIndex 매트릭스내 행 인덱스값입니다. (0부터 시작)
     * @return DocumentCrosstabRow 객체를 반환합니다.
     */
    public DocumentCrosstabRow getCrosstabRow(int rowIndex) {
        return rowList.get(rowIndex);
    }

    /**
     * 매트릭스내의 상대적 위치값을 참조로 셀 객체를 리턴합니다.
     *
     * @param rowIndex 셀의 매트릭스내 행 위치값입니다.(0부터 시작)
     * @param colIndex 셀의 매트릭스내 열 위치값입니다.(0부터 시작)
     * @return DocumentCrosstabCellNormal 객체를 반환합니다.
     */
    public DocumentCrosstabCellNormal getCrosstabCellNormal(int rowIndex, int colIndex) {
        DocumentCrosstabCellNormal crosstabCell = null;

        // Out-of-range positions return null instead of throwing. The column bound comes from the
        // first row only.
        if (rowIndex >= 0 && colIndex >= 0 && rowIndex < getRowCount() && colIndex < getColumnCount()) {
            DocumentControlBase control = rowList.get(rowIndex).getCrosstabCell(colIndex);

            //	DocumentControlType.TableCell 타입이면 그대로, 병합으로 생긴 더미 셀이면 그 기준 셀을 리턴시킨다.
            if (control.getType() == DocumentControlType.TableCell) {
                crosstabCell = (DocumentCrosstabCellNormal) control;
            } else {
                // Anything that is not TableCell is cast to the dummy type. A third control type
                // in a row would throw ClassCastException here.
                DocumentCrosstabCellDumy dumyCell = (DocumentCrosstabCellDumy) control;
                crosstabCell = dumyCell.getBaseCell();
            }
        }

        return crosstabCell;
    }

    /**
     * 매트릭스내의 상대적 위치값을 참조로 셀 객체를 리턴합니다.
     *
     * @param rowIndex 행 상대적 인덱스 값입니다. (getRowCount 를 초과할 수 없습니다.)
     * @param colIndex 열 상대적 인덱스 값입니다. (getColumnCount 를 초과할 수 없습니다.)
     * @return DocumentControlBase 객체를 반환합니다.
     */
    public DocumentControlBase getCrosstabBaseCell(int rowIndex, int colIndex) {
        // Unlike getCrosstabCellNormal, this returns the raw control, so a merge dummy is returned
        // as is.
        if (rowIndex >= 0 && colIndex >= 0 && rowIndex < getRowCount() && colIndex < getColumnCount())
            return rowList.get(rowIndex).getCrosstabCell(colIndex);

        return null;
    }

    //========================================================================
    //
    //  Add & Remove
    //
    //========================================================================

    /**
     * 크로스탭 컨트롤내의 행 객체를 추가합니다.
     *
     * @param crosstabRow (추가될 행 객체입니다.)
     */
    public void addCrosstabRow(DocumentCrosstabRow crosstabRow) {
        // The matrix is set before adding so that cells in the row can reach it through
        // getMatrix().
        crosstabRow.setMatrix(this);
        rowList.add(crosstabRow);
    }

    /**
     * 크로스탭 컨트롤내의 행 객체를 삭제합니다.
     *
     * @param index (삭제될 행 인덱스값입니다.)
     */
    public void removeTableRow(int index) {
        // The matching row height is not removed here. Callers must also call removeRowHeight so
        // that height indices stay aligned with rows.
        rowList.remove(index);
    }

    /**
     * 크로스탭 컨트롤내의 행 개수를 반환합니다.
     *
     * @return 반환값은 행 개수입니다.
     */
    public int getRowCount() {
        return rowList.size();
    }

    /**
     * 크로스탭 컨트롤내의 열 개수를 반환합니다.
     *
     * @return 반환값은 열 개수입니다.
     */
    public int getColumnCount() {
        // All rows are taken to have the first row's column count. An empty matrix gives 0.
        if (rowList.size() == 0)
            return 0;
        if (rowList.get(0) != null)
            return rowList.get(0).getColumnCount();

        return 0;
    }

    /**
     * 매트릭스 크로스탭 행 객체의 matrix의 인덱스 값을 구합니다.
     *
     * @return 행 인덱스값이며, 없으면 -1 입니다.
     */
    public int getRowIndex(DocumentCrosstabRow crosstabRow) {
        return rowList.indexOf(crosstabRow);
    }

    /**
     * 매트릭스내의 행 객체의 크로스탭 정보 상의 행 인덱스값을 구합니다.
     *
     * @param crosstabRow
     * @return 크로스탭 전체 기준 행 인덱스값입니다.
     */
    public int getCrosstabRowIndex(DocumentCrosstabRow crosstabRow) {
        // For example, if the column label matrix has 2 rows, row 0 of a row label or summarized
        // matrix is crosstab row 2.
        int index = getRowIndex(crosstabRow);

        // 행 그룹(row group), 매트릭스 매트릭스는 열 그룹 매트릭스의 row 개수를 포함
        if (getType() == DocumentControlType.CrosstabMatrixRowLabel || getType() == DocumentControlType.CrosstabMatrixSummarized)
            index += crosstab.getMatrixColumn().getRowCount();

        return index;
    }

    /**
     * 매트릭스내의 셀 객체의 크로스탭 정보 상의 열 인덱스값을 구합니다.
     *
     * @param crosstabRow
     * @return 크로스탭 전체 기준 열 인덱스값입니다.
     */
    public int getCrosstabColIndex(DocumentCrosstabCellNormal crosstabCell, DocumentCrosstabRow crosstabRow) {
        // 열 그룹(column group), 매트릭스 매트릭스는 행 그룹 매트릭스의 column 개수를 포함

        int index = crosstabRow.getColIndex(crosstabCell);

        // For example, if the row label matrix has 3 columns, column 1 of a column label or
        // summarized matrix is crosstab column 4.
        if (getType() == DocumentControlType.CrosstabMatrixColumnLabel || getType() == DocumentControlType.CrosstabMatrixSummarized)
            index += crosstab.getMatrixRow().getColumnCount();

        return index;
    }

    //========================================================================
    //
    //  Position
    //
    //========================================================================

    /**
     * 매트릭스 시작 x위치값을 계산합니다.
     *
     * @return 매트릭스 시작 x위치값입니다.
     */
    protected int getX() {
        // Row labels start at x 0. Column labels and the summarized matrix start at the crosstab's
        // matrix x, which puts them to the right of the row labels.
        int x = 0;
        switch (controlType) {
            case CrosstabMatrixRowLabel:
                break;
            case CrosstabMatrixColumnLabel:
            case CrosstabMatrixSummarized:    // 매트릭스 매트릭스는 column label group 쪽에서 찾는다.
                x = crosstab.getMatrixX();
                break;
            default:
                break;
        }
        return x;
    }

    /**
     * 매트릭스 시작 y위치값을 계산합니다.
     *
     * @return 매트릭스 시작 y위치값입니다.
     */
    protected int getY() {
        // Column labels start at y 0. Row labels and the summarized matrix start at the crosstab's
        // matrix y, which puts them below the column labels.
        int y = 0;
        switch (controlType) {
            case CrosstabMatrixRowLabel:
            case CrosstabMatrixSummarized:
                y = crosstab.getMatrixY();
                break;
            case CrosstabMatrixColumnLabel:
                break;
            default:
                break;
        }
        return y;
    }

    /**
     * 셀의 크로스탭 기준 영역을 계산합니다.
     */
    public Rect getCellRect(DocumentCrosstabCellNormal cell) {
        // For example, with column widths [30, 40, 50], colIndex 1 and colSpan 2 give left = x +
        // 30 and width 90, so right = x + 120.
        int left = getX();
        int top = getY();
        int width = 0;
        int height = 0;

        int rowIndex = cell.getRowIndex();
        int colIndex = cell.getColIndex();
        int colSpan = cell.getColSpan();
        int rowSpan = cell.getRowSpan();


        for (int index = 0; index < colIndex; ++index) {
            left += getColumnWidth(index);
        }

        for (int index = 0; index < rowIndex; ++index) {
            top += getRowHeight(index);
        }

        // The span must stay within the width and height lists, or get throws
        // IndexOutOfBoundsException. A span of 0 gives zero width or height.
        for (int index = colIndex; index < colIndex + colSpan; ++index) {
            width += getColumnWidth(index);
        }

        for (int index = rowIndex; index < rowIndex + rowSpan; ++index) {
            height += getRowHeight(index);
        }

        return new Rect(left, top, left + width, top + height);
    }

    /**
     * 셀의 페이지 기준 영역을 계산합니다.
     */
    public Rect getCellRectInPage(DocumentCrosstabCellNormal cell, int rowIndex, int colIndex) {
        // The crosstab-relative rectangle is shifted by the crosstab's position and then by its
        // subsection's position on the page.
        Rect inPageRect = getCellRect(cell);

        if (crosstab != null) {
            inPageRect.offset(crosstab.getRect().left, crosstab.getRect().top);

            if (crosstab.getParentSubSection() != null)
                inPageRect.offset(crosstab.getParentSubSection().getLeftInPage(), crosstab.getParentSubSection().getTopInPage());
        }

        return inPageRect;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welnonor.clipreport.document.control.DocumentControlBase#getRect()
     */
    @Override
    @Deprecated
    public Rect getRect() {
        // The matrix has no rectangle of its own. Positions are computed per cell with
        // getCellRect.
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.welnonor.clipreport.document.control.DocumentControlBase#getRectInPage()
     */
    @Override
    @Deprecated
    public Rect getRectInPage() {
        return null;
    }


    //========================================================================
    //
    //  Row, Col width & height
    //
    //========================================================================

    public ArrayList<Integer> getRowHeightList() {
        return rowHeightList;
    }

    /**
     * 행 높이를 반환합니다.
     *
     * @param index - 매트릭스내의 행 인덱스값입니다.
     * @return 행 높이값입니다.
     */
    public int getRowHeight(int index) {
        return rowHeightList.get(index);
    }

    /**
     * 높이 정보를 추가합니다.
     *
     * @param height (추가될 행 높이값입니다.)
     */
    public void addRowHeight(int height) {
        rowHeightList.add(height);
    }

    /**
     * 높이값을 변경합니다.
     *
     * @param width (변경될 행 높이값입니다.)
     */
    public void setRowHeight(int index, int width) {
        rowHeightList.set(index, width);
    }

    /**
     * 높이값을 삭제합니다.
     */
    public void removeRowHeight(int index) {
        rowHeightList.remove(index);
    }

    public ArrayList<Integer> getColumnWidthList() {
        return columnWidthList;
    }

    /**
     * 열 넓이를 반환합니다.
     *
     * @param index - 매트릭스내의 열 인덱스값입니다.
     * @return 열 넓이값입니다.
     */
    public int getColumnWidth(int index) {
        return columnWidthList.get(index);
    }

    /**
     * 넓이 정보를 추가합니다.
     *
     * @param width (추가될 넓이입니다.)
     */
    public void addColumnWidth(int width) {
        columnWidthList.add(width);
    }

    /**
     * 넓이값을 변경합니다.
     *
     * @param width (변경될 열 넓이값입니다.)
     */
    public void setColumnWidth(int index, int width) {
        columnWidthList.set(index, width);
    }

    /**
     * 넓이값을 삭제합니다.
     */
    public void removeColumnWidth(int index) {
        columnWidthList.remove(index);
    }
}
