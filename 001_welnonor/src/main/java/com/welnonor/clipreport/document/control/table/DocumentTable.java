package com.welnonor.clipreport.document.control.table;

import com.welnonor.clipreport.common.enums.TableKeepTogetherType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.BrailleTableControl;
import com.welnonor.clipreport.document.control.BrailleTableControlIF;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.MergeTableIF;
import com.welnonor.clipreport.document.text.TextLine;

import java.util.ArrayList;

/**
 * Table
 */
public class DocumentTable extends DocumentControl implements BrailleTableControlIF, MergeTableIF {

    /**
     * Outside Line Style Key
     */
    private int outterlineStyleKey = -1;
    
    /**
     * Accessibility String
     */
    private String accessibilityString;
    
    /**
     * Accessibility Text Direction
     */
    private DocumentAccessibilityDirectionType accessibilityDirectionType;

    /**
     * Round for left top
     */
    private boolean roundLeftTop;
    
    /**
     * Round for right top
     */
    private boolean roundRightTop;
    
    /**
     * Round for left bottom
     */
    private boolean roundLeftBottom;
    
    /**
     * Round for right bottom
     */
    private boolean roundRightBottom;

    /**
     * Table Cell List
     */
    private ArrayList<DocumentTableRow> table = new ArrayList<DocumentTableRow>();

    /**
     * Row, Column Manager
     */
    private RowColArranger rowColArranger = new RowColArranger();

    /** The rows of the table, top to bottom. */
    public ArrayList<DocumentTableRow> getTableRowList() {
        return table;
    }

    /**
     * Auto merge FixText Cell
     */
    protected boolean tableAutoMerge;
    
    /**
     * Section Expand
     */
    protected boolean tableSectionExpand;
    
    /**
     * Keep Together
     */
    protected TableKeepTogetherType tableKeepTogether;

    /**
     * Merge the same cells in both sides
     */
    protected boolean tableAutoMergeSide;
    
    /**
     * Merged Table
     */
    protected MergeTableIF mergedTableForExport = null;
    
    /**
     * 셀병합적용순서
     */
    protected int cellMergeOrder;
    
    /**
     * 이전 테이블 ID
     */
    protected String prevTableID = "";
    
    /**
     * 다음 테이블 ID
     */
    protected String nextTableID = "";
    
    /**
     * Delete Table
     */
    public void deleteMe() {
    	super.deleteMe();
    	
    	rowColArranger.deleteMe();
    	
    	table.clear();
    	// After this call the row list is null, so any row or cell accessor on this table will
    	// throw.
    	table = null;
    	cellMergeOrder = 0;
    }

    /**
     * Constructor
     */
    public DocumentTable() {
        super();
    }

    /**
     * Get Type
     */
    public DocumentControlType getType() {
        return DocumentControlType.Table;
    }
    
    /**
     * Get Row Column Manager
     * @return Row Column Manager
     */
    public RowColArranger getRowColArranger() {
        return rowColArranger;
    }

    /**
     * Get Table Row
     * @param rowIndex Row Index
     * @return Table Row
     */
    public DocumentTableRow getTableRow(int rowIndex) {

        return table.get(rowIndex);
    }

    /**
     * Get Table Cell
     * @param rowIndex Row Index
     * @param colIndex col Index
     * @return Table Cell
     */
    public DocumentTableCellNormal getTableCell(int rowIndex, int colIndex) {

        if (rowIndex < 0 || colIndex < 0) {
            return null;
        }

        // The column limit comes from row 0 alone, so all rows are expected to share that column
        // count.
        if (rowIndex >= getRowCount() || colIndex >= getColumnCount()) {
            return null;
        }
        DocumentTableCellNormal tableCell = null;
        
        // Define Table cell Object
        DocumentControlBase control = table.get(rowIndex).getTableCell(colIndex);

        // Positions covered by a span hold a dummy, so any position inside a span returns the same
        // base cell. Every non-TableCell is cast as a DocumentTableCellDumy. Unlike
        // getTableCellNormal, there is no null check, so the position must be filled.
        if (control.getType() == DocumentControlType.TableCell) {

            tableCell = (DocumentTableCellNormal) control;
        }
        else {

            DocumentTableCellDumy dumyCell = (DocumentTableCellDumy) control;

            tableCell = dumyCell.getBaseCell();
        }

        return tableCell;
    }

    /**
     * Get Table Cell
     * @param rowIndex Row Index
     * @param colIndex col Index
     * @return Table Cell
     */
    public DocumentTableCellNormal getTableCellNormal(int rowIndex, int colIndex) {

        if (rowIndex < 0 || colIndex < 0) {
            return null;
        }

        if (rowIndex >= getRowCount() || colIndex >= getColumnCount()) {
            return null;
        }
        DocumentTableCellNormal tableCell = null;
        
        // Define Table cell Object
        DocumentControlBase control = table.get(rowIndex).getTableCell(colIndex);

        // Dummy positions return null here, which lets callers tell the position where a cell
        // starts from a position it merely covers.
        if (control!=null && control.getType() == DocumentControlType.TableCell) {

            tableCell = (DocumentTableCellNormal) control;
        } 

        return tableCell;
    }

    /**
     * Get Table Base Cell
     * @param rowIndex Row Index
     * @param colIndex col Index
     * @return Table Base Cell
     */
    public DocumentControlBase getTableBaseCell(int rowIndex, int colIndex) {

        if (rowIndex < 0 || colIndex < 0) {
            return null;
        }

        if (rowIndex >= getRowCount() || colIndex >= getColumnCount()) {
            return null;
        }

        return table.get(rowIndex).getTableCell(colIndex);
    }

    /**
     * Add Table Row
     * @param tableRow Row
     */
    public void addTableRow(DocumentTableRow tableRow) {

        // The back-reference to this table is set before the row is added.
        tableRow.setTable(this);

        // Insert Tablerow
        table.add(tableRow);
    }

    /**
     * Get Row Count
     * @return Row Count
     */
    public int getRowCount() {

        return table.size();
    }

    /**
     * Get Column Count
     * @return Column Count
     */
    public int getColumnCount() {

        // An empty table, or a first row that is null, reports 0 columns.
        if (table.size() == 0) {
            return 0;
        }

        if (table.get(0) != null) {

            return table.get(0).getColumnCount();
        }

        return 0;
    }

    /**
     * @return Returns the outterlineStyleKey.
     */
    public int getOutterlineStyleKey() {
        return outterlineStyleKey;
    }

    /**
     * @param outterlineStyleKey The outterlineStyleKey to set.
     */
    public void setOutterlineStyleKey(int outterlineStyleKey) {
        this.outterlineStyleKey = outterlineStyleKey;
    }

    /**
     * @return Returns the roundLeftTop.
     */
    public boolean isRoundLeftTop() {
        return roundLeftTop;
    }

    /**
     * @param roundLeftTop The roundLeftTop to set.
     */
    public void setRoundLeftTop(boolean roundLeftTop) {
        this.roundLeftTop = roundLeftTop;
    }

    /**
     * @return Returns the roundRightTop.
     */
    public boolean isRoundRightTop() {
        return roundRightTop;
    }

    /**
     * @param roundRightTop The roundRightTop to set.
     */
    public void setRoundRightTop(boolean roundRightTop) {
        this.roundRightTop = roundRightTop;
    }

    /**
     * @return Returns the roundLeftBottom.
     */
    public boolean isRoundLeftBottom() {
        return roundLeftBottom;
    }

    /**
     * @param roundLeftBottom The roundLeftBottom to set.
     */
    public void setRoundLeftBottom(boolean roundLeftBottom) {
        this.roundLeftBottom = roundLeftBottom;
    }

    /**
     * @return Returns the roundRightBottom.
     */
    public boolean isRoundRightBottom() {
        return roundRightBottom;
    }

    /**
     * @param roundRightBottom The roundRightBottom to set.
     */
    public void setRoundRightBottom(boolean roundRightBottom) {
        this.roundRightBottom = roundRightBottom;
    }

    /**
     * Is it Table cell?
     * @param rowIndex Row Index
     * @param colIndex col Index
     * @return boolean
     */
    public boolean isTableCell(int rowIndex, int colIndex) {
        // This is also true for positions covered by a span, because getTableCell resolves a dummy
        // to its base cell.
        if (getTableCell(rowIndex, colIndex) == null) {
            return false;
        }

        return true;
    }

    /**
     * Get Table Size
     */
    public Rect getRectInPage() {
        
        // The stored rect keeps its top-left corner, and its right and bottom are recomputed from
        // the arranger. For example, widths of 30 and 40 give right = left + 70. This overwrites
        // the stored rect on every call.
        int top = super.getRect().top;
        int left = super.getRect().left;
        int width = 0; 
        int height = 0;

        int count = rowColArranger.getColumnWidthList().size();
        for ( int i = 0; i < count; i++ ) {
            width += rowColArranger.getColumnWidth(i);  
        }
        
        count = rowColArranger.getRowHeightList().size();
        for ( int i = 0; i < count; i++ ) {
            height += rowColArranger.getRowHeight(i);
        }
        
        super.getRect().set(left, top, left + width, top + height );
        
        return super.getRectInPage();
    }

    /**
     * Get Cell Width
     * @param cell Cell
     * @return Cell Width
     */
    public int getCellWidth(DocumentTableCellNormal cell) {
        int width = 0;
        
        int actualColIndex = cell.getColIndex();
        int actualColSpan = cell.getColSpan();

        // The widths of every spanned column are summed. A colIndex of 1 with a colSpan of 2 gives
        // the widths of columns 1 and 2.
        for (int i = actualColIndex; i < actualColIndex + actualColSpan; i++ ) {
            width += rowColArranger.getColumnWidth(i);
        }
        
        return width;
    }

    /**
     * Get Cell Height
     * @param cell Cell
     * @return Cell Height
     */
    public int getCellHeight(DocumentTableCellNormal cell) {
        int height = 0;
        
        int actualRowIndex = cell.getRowIndex();
        int actualRowSpan = cell.getRowSpan();
        
        // The heights of every spanned row are summed, the same way as for width.
        for (int i = actualRowIndex; i < actualRowIndex + actualRowSpan; i++ ) {
            height += rowColArranger.getRowHeight(i);
        }
        
        return height;
    }

    /**
     * Get Cell Position Coordinate( Include Table Border )
     * @param cell Cell
     * @param rowIndex Row Index
     * @param colIndex col Index
     * @return Rect Object
     */
    public Rect getCellRect(DocumentTableCellNormal cell, int rowIndex, int colIndex) {

        // The rect is built from the passed indices, not from the cell's own indices. For example,
        // with column widths 10 and 20, a colIndex of 2 puts left at the table's left + 30.
        int top = 0, left = 0, bottom = 0, right = 0;

        top = getRect().top;
        left = getRect().left;

        int height = 0;
        int width = 0;

        int cellColSpan = cell.getColSpan();
        int cellRowSpan = cell.getRowSpan();

        // Left
        for (int i = 0; i < colIndex; i++) {
            left += rowColArranger.getColumnWidth(i);
        }
        // Top
        for (int i = 0; i < rowIndex; i++) {
            top += rowColArranger.getRowHeight(i);
        }
        // Width
        for (int i = colIndex; i < colIndex + cellColSpan; i++) {
            width += rowColArranger.getColumnWidth(i);
        }
        // Height
        for (int i = rowIndex; i < rowIndex + cellRowSpan; i++) {
            height += rowColArranger.getRowHeight(i);
        }

        bottom = top + height;
        right = left + width;

        return new Rect(left, top, right, bottom);
    }
    
    /**
     * Get Cell Position in Page
     * @param cell Cell
     * @param rowIndex Row Index
     * @param colIndex col Index
     * @return Rect Object
     */
    public Rect getCellRectInPage(DocumentTableCellNormal cell, int rowIndex, int colIndex) {
        Rect rect = getCellRect(cell, rowIndex, colIndex);

        // With no parent subsection, the rect stays relative to the table's own position rather
        // than to the page.
        if (getParentSubSection() == null) {
            // If there is no owner, Return the reference value instead of the Coordinate in page

        } else {
            rect.offset(getParentSubSection().getLeftInPage() , getParentSubSection().getTopInPage());
        }

        return rect;
    }
    
    /**
     * Get RowIndex
     * @param tableRow Row
     * @return Row Index
     */
    public int getRowIndex(DocumentTableRow tableRow) {
        // This returns -1 when the row does not belong to this table.
        return table.indexOf(tableRow);
    }
    
    /**
     * @return the accessibilityString
     */
    public String getAccessibilityString() {
        return accessibilityString;
    }

    /**
     * @param accessibilityString the accessibilityString to set
     */
    public void setAccessibilityString(String accessibilityString) {
        this.accessibilityString = accessibilityString;
    }

    /**
     * @return the accessibilityDirectionType
     */
    public DocumentAccessibilityDirectionType getAccessibilityDirectionType() {
        return accessibilityDirectionType;
    }

    /**
     * @param accessibilityDirectionType the accessibilityDirectionType to set
     */
    public void setAccessibilityDirectionType(DocumentAccessibilityDirectionType accessibilityDirectionType) {
        this.accessibilityDirectionType = accessibilityDirectionType;
    }
    
    /**
     * Delete Table Emtpy Row
     */
    public void rowEmptyClear() {
        
        int count = getRowCount();

        // Rows are walked from the bottom up so that removing a row does not shift the indices of
        // rows still to be visited. A row counts as empty when none of its positions holds a
        // TableCell, that is, it holds only span dummies.
        for ( int i = count - 1; i >= 0 ; i-- ) {
            
            boolean isNull = true;
            DocumentTableRow tableRow = getTableRow(i);
            int len = tableRow.getColumnCount();
            for ( int j = 0; j < len; j++) {    
                DocumentControlBase control = tableRow.getTableCell(j);
                if ( control.getType() == DocumentControlType.TableCell) {
                    isNull = false;
                    break;
                }
            }
            
            if ( isNull ) {
                // The empty row's height is added to the row above, so the table's total height is
                // unchanged. For example, 20 + 15 gives the upper row a height of 35.
                int topRowHeight = rowColArranger.getRowHeight(i - 1);
                int bottomRowHeight = rowColArranger.getRowHeight(i);
                
                topRowHeight += bottomRowHeight; 
                
                // 윗 행의 row Height  재설정
                rowColArranger.setRowHeight(i - 1, topRowHeight);
                rowColArranger.removeRowHeight(i);
                
                // Dumy Cell 의 RowSpan  값을 줄여줌
                int j = 0;
                // Each step advances by the base cell's colSpan, so a cell spanning several
                // columns loses one row of span only once. With a colSpan of 3 at j=0, the next
                // position checked is j=3.
                while ( j < len ) {
                    DocumentTableCellDumy dumyCell = (DocumentTableCellDumy)tableRow.getTableCell(j);
                    dumyCell.getBaseCell().setRowSpan(dumyCell.getBaseCell().getRowSpan() - 1);
                    j = j + dumyCell.getBaseCell().getColSpan() - 1;
                    j ++;
                }
                
                // 행 삭제                      
                removeTableRow(i);
            }
        }

    }
    
    /**
     * Delete row
     * @param index row Index
     */
    public void removeTableRow(int index) {
        table.remove(index);
    }
    


    /*
     * Delete Row
     * @param index Row Index
     */
    public void removeRow(int index) {

        // 열 개수 구하기
        int colCount = getColumnCount();

        int j = 0;
        // Only dummies reduce their base cell's rowSpan, and the step skips the rest of that span.
        // A position holding a real cell advances by one and is left unchanged.
        while (j < colCount) {

            DocumentControlBase baseCell = table.get(index).getTableCell(j);

            if (baseCell.getType() == DocumentControlType.TableCellDumy) {

                DocumentTableCellDumy dumyCell = (DocumentTableCellDumy) baseCell;

                DocumentTableCellNormal baseCell2 = dumyCell.getBaseCell();
                baseCell2.setRowSpan(baseCell2.getRowSpan() - 1);

                j = j + baseCell2.getColSpan() - 1;
            }

            j++;
        }

        // 해당 로우의 높이 ,rect에서 빼기
        getRect().setHeight(getRect().getHeight() - getRowColArranger().getRowHeight(index));

        // 로우 삭제
        table.remove(index);
        getRowColArranger().removeRowHeight(index);
    }

    /**
     * 상하셀머리글반복
     * @return the tableAutoMerge
     */
    public boolean isTableAutoMerge() {
        return tableAutoMerge;
    }

    /**
     * 상하셀머리글반복
     * @param tableAutoMerge the tableAutoMerge to set
     */
    public void setTableAutoMerge(boolean tableAutoMerge) {
        this.tableAutoMerge = tableAutoMerge;
    }

    /**
     * 좌우셀머리글반복
     * @return the tableAutoMergeSide
     */
    public boolean isTableAutoMergeSide() {
        return tableAutoMergeSide;
    }

    /**
     * 좌우셀머리글반복
     * @param tableAutoMergeSide the tableAutoMergeSide to set
     */
    public void setTableAutoMergeSide(boolean tableAutoMergeSide) {
        this.tableAutoMergeSide = tableAutoMergeSide;
    }

    /**
     * 페이지분산(셀별)
     * @return the tableKeepTogether
     */
    public TableKeepTogetherType getTableKeepTogether() {
        return tableKeepTogether;
    }

    /**
     * 페이지분산(셀별)
     * @param tableKeepTogether the tableKeepTogether to set
     */
    public void setTableKeepTogether(TableKeepTogetherType tableKeepTogether) {
        this.tableKeepTogether = tableKeepTogether;
    }

    /**
     * @return the tableSectionExpand
     */
    public boolean isTableSectionExpand() {
        return tableSectionExpand;
    }

    /**
     * @param tableSectionExpand the tableSectionExpand to set
     */
    public void setTableSectionExpand(boolean tableSectionExpand) {
        this.tableSectionExpand = tableSectionExpand;
    }
    /**
     * Insert Table Row
     * @param index Row Index
     * @param newRow Row
     */
    public void insertTableRow(int index, DocumentTableRow newRow) {
        
        // Set Parent Table
        newRow.setTable(this);
        // Insert the row
        table.add(index, newRow);
    }
    
   
    /**
     * Get Cell Position(First Table)
     * @param rowSpan RowSpan
     * @param colSpan ColSpan
     * @return CellPosition 값
     */
    public DocumentCellPosition getCellPosition(int rowIndex, int colIndex,
            int rowSpan, int colSpan) {

        // Single-row or single-column tables always return Center. Row 0 is checked first, so a
        // cell in row 0 that spans every row is treated as Top rather than Bottom. In a 3x3 table,
        // cell (1,1) returns Center and cell (2,2) returns RightBottom.
        if (getRowCount() > 1 && getColumnCount() > 1) {
            // 다행 다열 표여야 함
            if (rowIndex == 0) { // 첫행
                if (colIndex == 0) { // 첫열 = > Paint Left Top
                    return DocumentCellPosition.LeftTop;
                } else if (colIndex + colSpan == getColumnCount()) { // 마지막 열
                    return DocumentCellPosition.RightTop;
                }

                return DocumentCellPosition.Top;

            } else if ((rowIndex + rowSpan) == getRowCount()) { // 마지막 행
                if (colIndex == 0) { // 첫열 = > Paint Left bottom
                    return DocumentCellPosition.LeftBottom;
                } else if (colIndex + colSpan == getColumnCount()) { // 마지막 열
                    return DocumentCellPosition.RightBottom;
                }
                // Painr bottom
                return DocumentCellPosition.Bottom;
            } else {

                // A middle-row cell touching neither side falls through to Center.
                if (colIndex == 0) {
                    return DocumentCellPosition.Left;
                } else if (colIndex + colSpan == getColumnCount()) { // 마지막 열
                    return DocumentCellPosition.Right;
                }

            }

        }

        return DocumentCellPosition.Center;

    }
    
    /**
     * @return the mergedTableForExport
     */
    public MergeTableIF getMergedTableForExport() {
        return mergedTableForExport;
    }
    
    /**
     * @param mergedTableForExport the mergedTableForExport to set
     */
    public void setMergedTableForExport(MergeTableIF mergedTableForExport) {
        this.mergedTableForExport = mergedTableForExport;
    }
        
    /**
     * Copy Table Property
     * @param table Table Property
     */
    private void copyTableProperty(DocumentTable table) {
        // The copy gets its own Rect object, so resizing one table's rect does not move the other.
        Rect rect = new Rect(getRect().getLeft(),getRect().getTop(),getRect().getRight(),getRect().getBottom());
        table.setRect(rect);
        table.getRectInPage().set(getRectInPage().getLeft(),getRectInPage().getTop(),getRectInPage().getRight(),getRectInPage().getBottom());    
        table.setRect(new Rect(getRect().getLeft(),getRect().getTop(),getRect().getRight(),getRect().getBottom()));
        // The copy shares the parent subsection, so its page coordinates resolve against the same
        // owner.
        table.setParentSubSection(getParentSubSection());
        table.setRoundLeftTop(isRoundLeftTop());
        table.setRoundLeftBottom(isRoundLeftBottom());
        table.setRoundRightTop(isRoundRightTop());
        table.setRoundRightBottom(isRoundRightBottom());
        table.setAccessibilityDirectionType(getAccessibilityDirectionType());
        table.setAccessibilityString(getAccessibilityString());
        table.setOutterlineStyleKey(getOutterlineStyleKey());
        table.setTableAutoMerge(isTableAutoMerge()); 
        table.setTableAutoMergeSide(isTableAutoMergeSide());
        table.setTableKeepTogether(getTableKeepTogether());
        table.setTableSectionExpand(isTableSectionExpand());
        table.setVisibleOptionStyleKey(getVisibleOptionStyleKey());
        
    }
    /**
     * Copy Cell Property
     * @param oldCell 이전 Cell Property
     * @param newCell 새로운 Cell Property
     */
    private void copyCellProperty(DocumentTableCellNormal oldCell, DocumentTableCellNormal newCell) {
      newCell.setLeftLineStyleKey(oldCell.getLeftLineStyleKey());//좌,우,상,하,대각선
      newCell.setRightLineStyleKey(oldCell.getRightLineStyleKey());
      newCell.setTopLineStyleKey(oldCell.getTopLineStyleKey());
      newCell.setBottomLineStyleKey(oldCell.getBottomLineStyleKey());
      newCell.setFrontDiagonalLineStyleKey(oldCell.getFrontDiagonalLineStyleKey());
      newCell.setBackDiagonalLineStyleKey(oldCell.getBackDiagonalLineStyleKey());
      newCell.setBackgroundStyleKey(oldCell.getBackgroundStyleKey());
      newCell.setRowSpan(oldCell.getRowSpan());//행span
      newCell.setColSpan(oldCell.getColSpan());//열span
      
      newCell.setAccessibilityString(oldCell.getAccessibilityString()); //접근성 문자열
      newCell.setBackDiagonalLineStyleKey(oldCell.getBackDiagonalLineStyleKey()); //우하향대각선
      newCell.setFrontDiagonalLineStyleKey(oldCell.getFrontDiagonalLineStyleKey()); // 우상향대각선
      
      //면본설정
      newCell.setName(oldCell.getName());
      newCell.getDetailTextInfo();
      newCell.getWebLinkInfo().setFrameName(oldCell.getWebLinkInfo().getFrameName());
      newCell.getWebLinkInfo().setLinkUrl(oldCell.getWebLinkInfo().getLinkUrl());
      newCell.getWebLinkInfo().setType(oldCell.getWebLinkInfo().getType());
      newCell.getWebLinkInfo().setWebLinkType(oldCell.getWebLinkInfo().getWebLinkType());
      newCell.getWebLinkInfo().setWindowHeight(oldCell.getWebLinkInfo().getWindowHeight());
      newCell.getWebLinkInfo().setWindowWidth(oldCell.getWebLinkInfo().getWindowWidth());
      newCell.setEditable(oldCell.isEditable());
      newCell.setCheckbox(oldCell.isCheckbox());
      newCell.setDocumentCheckbox(oldCell.getDocumentCheckbox());
      newCell.setCellMergeInfo(oldCell.getCellMergeInfo());
      
      newCell.setSplitCellID1(oldCell.getSplitCellID1());
      newCell.setSplitCellID2(oldCell.getSplitCellID2());
      
      if(oldCell.getImageInfo() != null) {
    	  // A new image info owned by the new cell is created only when the old cell has one. Its
    	  // fields are then filled from the old one.
    	  newCell.setImageInfo(new DocumentImageInfo(newCell));
          
          // Page Image Fill
          //면본설정(Image)      
         setImageInfo(newCell.getImageInfo(),oldCell.getImageInfo());
      }
     setCellTextProperty(oldCell,newCell);
    }
    
    /**
     * Set Image Property
     * @param newImageInfo 새로운 image
     * @param oldImageInfo 이전 image
     */
    private void setImageInfo(DocumentImageInfo newImageInfo,DocumentImageInfo oldImageInfo) {
      newImageInfo.setBackgroundImageStyleKey(oldImageInfo.getBackgroundImageStyleKey());
      newImageInfo.setImageDataKey((oldImageInfo.getImageDataKey()));
      newImageInfo.setImageData(oldImageInfo.getImageData());
      newImageInfo.setImageFilePath(oldImageInfo.getImageFilePath());
      newImageInfo.setImageFormatType(oldImageInfo.getImageFormatType());
    }
    /**
     * Set Cell Text Property
     * @param cell Cell Information
     * @param newCell New Cell Information
     */
    private void setCellTextProperty(DocumentTableCellNormal cell,DocumentTableCellNormal newCell) {
      //text info
      newCell.getTextInfo().setFontStyleKey(cell.getTextInfo().getFontStyleKey());
      newCell.getTextInfo().setOriginalText(cell.getTextInfo().getOriginalText());
      newCell.getTextInfo().setText(cell.getTextInfo().getText());
      newCell.getTextInfo().setOriginalFontSize(cell.getTextInfo().getOriginalFontSize());
      newCell.getTextInfo().setTextMarginStyleKey(cell.getTextInfo().getTextMarginStyleKey());
      newCell.getTextInfo().setTextOptionStyleKey(cell.getTextInfo().getTextOptionStyleKey());
      newCell.getTextInfo().setTextTagStyleKey(cell.getTextInfo().getTextTagStyleKey());
      newCell.getTextInfo().setTextRotation(cell.getTextInfo().getTextRotation());
      newCell.getTextInfo().setCharDirection(cell.getTextInfo().getCharDirection());
      
      //detailTextInfo
      newCell.getDetailTextInfo().setTextLineList(cell.getDetailTextInfo().getTextLineList());
      newCell.getDetailTextInfo().setUseMultiLanguage(cell.getDetailTextInfo().getUseMultiLanguage());
      newCell.getDetailTextInfo().setPageFormula(cell.getDetailTextInfo().isPageFormula());
      newCell.getDetailTextInfo().setPageCount(cell.getDetailTextInfo().isPageCount());
      newCell.getDetailTextInfo().setTotalPageCount(cell.getDetailTextInfo().isTotalPageCount());
      newCell.getDetailTextInfo().setScriptString(cell.getDetailTextInfo().getScriptString());
      
    }
    
    /**
     * Get Copy Table
     * @return DocumentTable Information
     */
    public DocumentTable getCopyTable() {
    	DocumentTable copyTable = new DocumentTable();
    	copyTableProperty(copyTable);
      
    	// Row and column counts are taken from the arranger's height and width lists, not from the
    	// row objects.
    	int rowCount = getRowColArranger().getRowHeightList().size();
    	int colCount = getRowColArranger().getColumnWidthList().size();
    	
    	
    	for(int i=0 ; i<rowCount ;i++) {
    		copyTable.getRowColArranger().addRowHeight(getRowColArranger().getRowHeight(i));
    		DocumentTableRow tableRow = new DocumentTableRow(copyTable);
    		copyTable.addTableRow(tableRow);
        
    		for(int j = 0 ; j < colCount ; j++) {
    			// Column widths are copied only while filling the first row, so the copy gets
    			// colCount widths rather than one set per row.
    			if(i==0) {
    				copyTable.getRowColArranger().addColumnWidth(getRowColArranger().getColumnWidth(j));
    			}
    			DocumentControlBase baseCell = getTableBaseCell(i, j);
    			if(baseCell.getType() == DocumentControlType.TableCell) {
    				DocumentTableCellNormal cell = (DocumentTableCellNormal)baseCell;
    				DocumentTableCellNormal newCell = new DocumentTableCellNormal(tableRow);
    				copyCellProperty(cell,newCell);
    				tableRow.addTableCell(newCell);
    			} else {
    				DocumentTableCellDumy dumyCell = (DocumentTableCellDumy)baseCell;
    				DocumentTableCellDumy newDumyCell = new DocumentTableCellDumy();
    				// Row and column indices in the copy match the source one to one, so the dummy
    				// is pointed at the copy's cell at the base cell's own position. That cell
    				// must already have been added earlier in row-major order.
    				newDumyCell.setBaseCell(copyTable.getTableCell(dumyCell.getBaseCell().getRowIndex(), dumyCell.getBaseCell().getColIndex()));
    				tableRow.addTableCell(newDumyCell);
    			}        
    		}
    	}
    	return copyTable;
    }
    /**
     * @return the cellMergeOrder
     */
    public int getCellMergeOrder() {
        return cellMergeOrder;
    }
    /**
     * @param cellMergeOrder the cellMergeOrder to set
     */
    public void setCellMergeOrder(int cellMergeOrder) {
        this.cellMergeOrder = cellMergeOrder;
    }
    /**
     * @return the prevTableID
     */
    public String getPrevTableID() {
        return prevTableID;
    }
    /**
     * @param prevTableID the prevTableID to set
     */
    public void setPrevTableID(String prevTableID) {
        this.prevTableID = prevTableID;
    }
    /**
     * @return the nextTableID
     */
    public String getNextTableID() {
        return nextTableID;
    }
    /**
     * @param nextTableID the nextTableID to set
     */
    public void setNextTableID(String nextTableID) {
        this.nextTableID = nextTableID;
    }
    
    /**
     * Merge Table
     * @param tableList Table List
     */
    public static DocumentTable mergeTable(ArrayList<DocumentTable> tableList) {
    	// An empty list yields null. A span mismatch at a seam also yields null.
    	if(tableList.size() == 0) {
    		return null;
    	}
        
        // Merged Table
    	DocumentTable mergeTable = new DocumentTable();
        // All table-level properties, including the rect, come from the first table. The height is
        // replaced once all rows are in.
        tableList.get(0).copyTableProperty(mergeTable);
        
        // Set the column widths from the first table
        int colCount = tableList.get(0).getColumnCount();
        for(int i = 0 ; i <colCount ; i++) {
        	mergeTable.getRowColArranger().addColumnWidth(tableList.get(0).getRowColArranger().getColumnWidth(i));
        }
        
        int rowTotal = 0;
        // Loop for tables to merge
        for ( DocumentTable table : tableList ) {
        
            int rowCount = table.getRowCount();

            for(int i=0 ; i<rowCount ;i++) {
                mergeTable.getRowColArranger().addRowHeight(table.getRowColArranger().getRowHeight(i));
                DocumentTableRow tableRow = new DocumentTableRow(mergeTable);
                mergeTable.addTableRow(tableRow);

                for(int j = 0 ; j < colCount ; j++) {

                    DocumentControlBase baseCell = table.getTableBaseCell(i, j);
                    if(baseCell.getType() == DocumentControlType.TableCell) {
                        DocumentTableCellNormal cell = (DocumentTableCellNormal)baseCell;
                        DocumentTableCellNormal newCell = new DocumentTableCellNormal(tableRow);
                        table.copyCellProperty(cell,newCell);
                        tableRow.addTableCell(newCell);
                    } else {
                        DocumentTableCellDumy dumyCell = (DocumentTableCellDumy)baseCell;
                        DocumentTableCellNormal dumyBaseCell = dumyCell.getBaseCell();
                        DocumentTableCellDumy newDumyCell = new DocumentTableCellDumy();
                        // The base cell's row index is local to the source table, so adding
                        // rowTotal, the number of rows already copied from earlier tables, maps it
                        // into merged coordinates. For example, if the first table had 3 rows, a
                        // base cell at local row 1 of the second table is found at merged row 4.
                        // The lookup only finds a cell if that base cell has already been added,
                        // above or to the left of this dummy.
                        newDumyCell.setBaseCell(mergeTable.getTableCell(dumyBaseCell.getRowIndex()+rowTotal, dumyBaseCell.getColIndex()));
                        tableRow.addTableCell(newDumyCell);
                    }        
                }
            }
            
            // From the second table on, join split cells with the row above
            if ( rowTotal > 0 ) {
                // Loop colcount
                for ( int j = 0; j < colCount ; j++ ) {
                    // getTableCellNormal returns null at dummy positions, so only real cells that
                    // start on the first row of the current table are examined.
                    DocumentTableCellNormal tableCellNormal = mergeTable.getTableCellNormal(rowTotal, j);
                    
                    if ( tableCellNormal == null ) {
                        continue;
                    }
                    
                    // Cell continued from the previous table
                    if ( tableCellNormal.getSplitCellID2().length() > 0 ) {
                        
                        // If there is a "SplitCellID2", first find the cell with "SplitCellID2" up there.
                        // Searched cell and 현재cell 병합

                        DocumentTableCellNormal topTableCellNormal = mergeTable.getTableCell(rowTotal - 1, j);
                        
                        //cell span
                        int rowSpan = tableCellNormal.getRowSpan();
                        int colSpan = topTableCellNormal.getColSpan();

                        
                        // A merge happens only when both cells cover the same number of columns.
                        // Any mismatch makes the whole mergeTable call return null, and the rows
                        // built so far are dropped.
                        if ( colSpan == tableCellNormal.getColSpan() ) {
                            int actualRowIndex = tableCellNormal.getRowIndex();
                            int actualColIndex = tableCellNormal.getColIndex();
                            
                            int topTableCellNormalHeight = topTableCellNormal.getHeight();
                            
                            // textline의 Ypostion 이동시켜주기
                            int cnt = tableCellNormal.getDetailTextInfo().getTextLineCount();
                            TextLine textLine;
                            for ( int k = 0; k < cnt; k++ ) {
                                textLine = tableCellNormal.getDetailTextInfo().getTextLine(k);
                                // Each lower line is shifted by the upper cell's height so it lays
                                // out below the upper text. For example, with an upper height of
                                // 40, a line at y=5 moves to y=45. The same TextLine objects are
                                // moved into the upper cell's list.
                                textLine.setYPosition( textLine.getYPosition() + topTableCellNormalHeight );
                                topTableCellNormal.getDetailTextInfo().getTextLineList().add(textLine);
                            }
                            
                            // Merge Cell text
                            String topText = topTableCellNormal.getDetailTextInfo().getOriginalTextInfo().getText();
                            String tableCellText = tableCellNormal.getDetailTextInfo().getOriginalTextInfo().getText();
                            topTableCellNormal.getDetailTextInfo().getOriginalTextInfo().setText(topText+"\r\n"+tableCellText);
                            
                            // Point the dummy cells to the merged cell
                            for ( int rr = 0; rr < rowSpan; rr++ ) {
                                for ( int cc = 0; cc < colSpan; cc++ ) {
                                    DocumentControlBase control = mergeTable.getTableBaseCell(actualRowIndex + rr, actualColIndex + cc);
                                    if ( control.getType() == DocumentControlType.TableCellDumy ) {
                                        DocumentTableCellDumy cellDumy = (DocumentTableCellDumy)control;
                                        cellDumy.setBaseCell(topTableCellNormal);
                                    }
                                }
                            }
                            
                            // Set RowSpan
                            topTableCellNormal.setRowSpan( topTableCellNormal.getRowSpan() + rowSpan );
                            
                            DocumentTableCellDumy newDumyCell = new DocumentTableCellDumy();
                            newDumyCell.setBaseCell(topTableCellNormal);
                            // The lower cell's own position is replaced by a dummy pointing
                            // upward. After this, any lookup at that position resolves to the
                            // upper cell, and the seam cell no longer exists as a real cell.
                            mergeTable.getTableRow(actualRowIndex).setTableCell(actualColIndex, newDumyCell);
                            
                        } else {
                            // end merge, return
                            return null;
                        }
                    }
                }
            }
            // rowTotal advances only after the seam handling, so during that handling it still
            // indexes the current table's first row.
            rowTotal += rowCount;           
        }
        
        
        // Get Table Height
        int tableHeight = 0;
        int rowCount = mergeTable.getRowCount();
        for ( int r = 0; r < rowCount; r++ ) {
          
            tableHeight += mergeTable.getRowColArranger().getRowHeight(r);
        }
        // Only the height is replaced. The left, top and width stay as copied from the first
        // table.
        mergeTable.getRect().setHeight(tableHeight);        
        
        // Remove empty rows
        if ( mergeTable != null ){
            mergeTable.rowEmptyClear();
        }
        
        return mergeTable;
    }
    /**
     * tableUseSplitLine
     * @return boolean
     */
    public boolean isTableUseSplitLine() {
        return tableUseSplitLine;
    }
    /**
     * tableUseSplitLine
     * @param tableUseSplitLine
     */
    public void setTableUseSplitLine(boolean tableUseSplitLine) {
        this.tableUseSplitLine = tableUseSplitLine;
    }
    /**
     * tableUseSplitLine 
     */
    private boolean tableUseSplitLine;
    
    public int getLineSplitStyleKey() {
    	return lineSplitStyleKey;
    }
    public void setLineSplitStyleKey(int lineSplitStyleKey) {
    	this.lineSplitStyleKey = lineSplitStyleKey;
    }
    public int getLineFDiagonaStyleKey() {
        return lineFDiagonaStyleKey;
    }
    public void setLineFDiagonaStyleKey(int lineDiagonaStyleKey) {
        this.lineFDiagonaStyleKey = lineDiagonaStyleKey;
    }
    public int getLineBDiagonaStyleKey() {
        return lineBDiagonaStyleKey;
    }
    public void setLineBDiagonaStyleKey(int lineBDiagonaStyleKey) {
        this.lineBDiagonaStyleKey = lineBDiagonaStyleKey;
    }
    private int lineSplitStyleKey ;
    private int lineFDiagonaStyleKey ;
    private int lineBDiagonaStyleKey ;
    
    
    /**
     * Table control for braille
     */
    private BrailleTableControl brailleTableControl = new BrailleTableControl();
    
	public BrailleTableControl getBrailleTableControl() {
		return brailleTableControl;
	}
}
