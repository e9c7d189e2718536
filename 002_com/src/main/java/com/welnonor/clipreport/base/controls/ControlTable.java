/*
 * Models a table control as a list of rows and a list of columns, each holding its own list of
 * cells. It also carries the outline, split and diagonal line settings, per-corner rounding flags,
 * layout options and braille printing settings. The geometry methods add up row heights and column
 * widths, and cell lookup goes through the row's cell list. addCellRowToColumn and
 * addCellColumnToRow rebuild one side's cell lists from the other and reset each cell's row and
 * column back-references. linkBaseCell, setBaseCellRowColIndex and the corner getters walk the
 * grid, handing dummy cells on to or resolving them to their base cells.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.Tables.TableCell;
import com.welnonor.clipreport.base.controls.Tables.TableCellDumy;
import com.welnonor.clipreport.base.controls.Tables.TableCellNormal;
import com.welnonor.clipreport.base.controls.Tables.TableColumn;
import com.welnonor.clipreport.base.controls.Tables.TableRow;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.TableKeepTogetherType;

import java.awt.Rectangle;

public class ControlTable extends Control
{
	protected int width = 0;
	protected int height = 0;
	
	protected boolean roundLeftTop = false;
	protected boolean roundRightTop = false;
	protected boolean roundLeftBottom = false;
	protected boolean roundRightBottom = false;
	
	protected int linkIndex = -1;
	
	protected boolean tableAutoMerge = false;
	protected boolean tableSectionExpand = false;
	protected TableKeepTogetherType tableKeepTogether = TableKeepTogetherType.None;
	protected boolean tableAutoMergeSide = false;
	protected boolean tableDeleteEmptyAllRow = false;
	protected boolean tableUseSplitLine = false;
	protected boolean useVerifyBarcode = false;
	
	protected LineInfo lineInfo = null;
	protected LineInfo lineInfoSplit = null;
	/**
	 * Both diagonal lines are set to LineStyle.None in the constructor, while lineInfo and
	 * lineInfoSplit keep whatever createObject gives them.
	 */
	protected LineInfo lineInfoFDiagona = null;
	protected LineInfo lineInfoBDiagona = null;
	protected RexObjectList<TableRow> tableRowList = null;
	protected RexObjectList<TableColumn> tableColumnList = null;
	
	protected int cellMergeOrder = 0;

	protected int   brailleType;
    protected String brailleTableUpperCaption;
    protected String brailleTableBottomCaption;
    protected int   brailleTableRepeatPartRowCount;
    protected byte[] brailleCommand;
    
	protected String brailleTableTitle;
	    
	/**
	 * Creates every owned object, so the line and list getters never return null after
	 * construction. The repeat-part row count starts at 1, the captions and title at empty
	 * strings, and brailleCommand at null.
	 */
	public ControlTable()
	{
		this.lineInfo = (LineInfo)this.createObject(ObjectID.OID_LineInfo);
		this.tableRowList = (RexObjectList<TableRow>)this.createObject(ObjectID.OID_TableRowList);
		this.tableColumnList = (RexObjectList<TableColumn>)this.createObject(ObjectID.OID_TableColumnList);

		this.tableUseSplitLine = false;
		this.useVerifyBarcode = false;
		this.lineInfoSplit = (LineInfo)this.createObject(ObjectID.OID_LineInfoSplit);
		this.lineInfoFDiagona = (LineInfo)this.createObject(ObjectID.OID_LineInfoFDiagona);
		this.lineInfoFDiagona.setLineStyle(LineStyle.None);
		this.lineInfoBDiagona = (LineInfo)this.createObject(ObjectID.OID_LineInfoBDiagona);
		this.lineInfoBDiagona.setLineStyle(LineStyle.None);

		this.brailleType = 0;
		this.brailleTableUpperCaption = "";
		this.brailleTableBottomCaption = "";
		this.brailleTableRepeatPartRowCount = 1;
		this.brailleCommand = null;
		this.brailleTableTitle = "";
	}
	
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_ControlTable;
	}

	@Override
	public void link(RefObjectLinker linker)
	{
		// Only the outline LineInfo and the two lists are linked here; lineInfoSplit and the two
		// diagonal LineInfo objects are not passed the linker.
		super.link(linker);
		lineInfo.link(linker);
		tableRowList.link(linker);
		tableColumnList.link(linker);
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public LineStyle getLineStyle() {
		return lineInfo.getLineStyle();
	}

	public void setLineStyle(LineStyle lineStyle) {
		this.lineInfo.setLineStyle(lineStyle);
	}
	
	public LineWidth getLineWidth() {
		return lineInfo.getLineWidth();
	}

	public void setLineWidth(LineWidth lineWidth) {
		this.lineInfo.setLineWidth(lineWidth);
	}

	public int getLineColor()
	{
		return lineInfo.getLineColor();
	}

	public void setLineColor(int lineColor)
	{
		this.lineInfo.setLineColor(lineColor);
	}

	public boolean getTableUseSplitLine()
	{
		return tableUseSplitLine;
	}

	public void setTableUseSplitLine(boolean tableUseSplitLine)
	{
		this.tableUseSplitLine = tableUseSplitLine;
	}
	
	public LineInfo getLineInfoSplit()
	{
		return lineInfoSplit;
	}
	
	public LineInfo getLineInfoFDiagona()
	{
		return lineInfoFDiagona;
	}
	
	public LineInfo getLineInfoBDiagona()
	{
		return lineInfoBDiagona;
	}
	
	public boolean getRoundLeftTop()
	{
		return roundLeftTop;
	}

	public void setRoundLeftTop(boolean roundLeftTop)
	{
		this.roundLeftTop = roundLeftTop;
	}

	public boolean getRoundRightTop()
	{
		return roundRightTop;
	}

	public void setRoundRightTop(boolean roundRightTop)
	{
		this.roundRightTop = roundRightTop;
	}

	public boolean getRoundLeftBottom()
	{
		return roundLeftBottom;
	}

	public void setRoundLeftBottom(boolean roundLeftBottom)
	{
		this.roundLeftBottom = roundLeftBottom;
	}

	public boolean getRoundRightBottom()
	{
		return roundRightBottom;
	}

	public void setRoundRightBottom(boolean roundRightBottom)
	{
		this.roundRightBottom = roundRightBottom;
	}

	public int getLinkIndex()
	{
		return linkIndex;
	}

	public void setLinkIndex(int linkIndex)
	{
		this.linkIndex = linkIndex;
	}

	public boolean getTableAutoMerge()
	{
		return tableAutoMerge;
	}

	public void setTableAutoMerge(boolean tableAutoMerge)
	{
		this.tableAutoMerge = tableAutoMerge;
	}

	public boolean getTableSectionExpand()
	{
		return tableSectionExpand;
	}

	public void setTableSectionExpand(boolean tableSectionExpand)
	{
		this.tableSectionExpand = tableSectionExpand;
	}
	
	public TableKeepTogetherType getTableKeepTogether()
	{
		return tableKeepTogether;
	}

	public void setTableKeepTogether(TableKeepTogetherType tableKeepTogether)
	{
		this.tableKeepTogether = tableKeepTogether;
	}

	public boolean getTableAutoMergeSide()
	{
		return tableAutoMergeSide;
	}

	public void setTableAutoMergeSide(boolean tableAutoMergeSide)
	{
		this.tableAutoMergeSide = tableAutoMergeSide;
	}

	public boolean getTableDeleteEmptyAllRow()
	{
		return tableDeleteEmptyAllRow;
	}

	public void setTableDeleteEmptyAllRow(boolean tableDeleteEmptyAllRow)
	{
		this.tableDeleteEmptyAllRow = tableDeleteEmptyAllRow;
	}

	public LineInfo getLineInfo()
	{
		return lineInfo;
	}
	
	public RexObjectList<TableRow> getTableRowList()
	{
		return tableRowList;
	}
	
	public RexObjectList<TableColumn> getTableColumnList()
	{
		return tableColumnList;
	}

	/**
	 * Unlike getTableCell, neither this nor getTableColumn checks the index; it is handed straight
	 * to the list's get.
	 */
	public TableRow getTableRow(int rowIndex) 
	{
	    return tableRowList.get(rowIndex);
	}
	        
	public TableColumn getTableColumn(int colIndex) 
	{
	    return tableColumnList.get(colIndex);

	}

	/**
	 * Returns null when either index is negative or past the row or column count. Otherwise it
	 * reads the row's own cell list, so those lists must already be filled, for example by
	 * addCellColumnToRow.
	 */
	public TableCell getTableCell(int rowIndex, int colIndex) 
	{
	    TableCell tableCell = null;
	    
	    if ((rowIndex >= 0) && (colIndex >= 0) && (rowIndex < this.getRowCount()) && (colIndex < this.getColumnCount()))
        {
	    	tableCell = this.getTableRow(rowIndex).getTableCellList().get(colIndex);
        }
	    	    
	    return tableCell;
	}
	        
	public int getRowCount()
	{
	    return tableRowList.size();
	}
	        
	public int getColumnCount()
	{
	    return tableColumnList.size();
	}
	
	/**
	 * Adds the heights of rows before row into rect.y and of rows row to row+rowSpan-1 into
	 * rect.height, and does the same with column widths for x and width. Example: heights 10, 20,
	 * 30 with row=1, rowSpan=2 give y=10 and height=50; widths 40, 50 with col=0, colSpan=1 give
	 * x=0 and width=40. A span of 0 gives a size of 0, and a row or column returned as null adds
	 * nothing.
	 */
	public Rectangle getCellRect(int row, int col, int rowSpan, int colSpan) 
	{
	    Rectangle rect = new Rectangle(0, 0, 0, 0);

	    for(int y = 0;y < row + rowSpan;y++)
	    {
	    	TableRow tableRow = this.getTableRow(y);
	        if (tableRow != null)
            {
	        	int value = tableRow.getHeight();

                if (y < row)
                {
                    rect.y = rect.y+value;
                }
                else
                {
                    rect.height = rect.height+value;
                }
            }
	    }
	    for(int x=0;x<col + colSpan;x++)
	    {
	    	TableColumn tableColumn = this.getTableColumn(x);
            if (tableColumn != null)
            {
            	int value = tableColumn.getWidth();

                if (x < col)
                {
                    rect.x = rect.x+value;
                }
                else
                {
                    rect.width = rect.width+value;
                }
            }
	    }

	    return rect;
	}
	        
	/// <summary>
	/// 테이블의 높이
	/// </summary>
	public int getTableHeight() 
	{
	    // Unlike getCellRect, there is no null check here, so every row in the list must be
	    // non-null; an empty table gives 0.
	    int height = 0;

	    int rowCount = this.getRowCount();
	    for(int rowIndex = 0;rowIndex < rowCount;rowIndex++)
	    {
	    	TableRow tableRow = this.getTableRow(rowIndex);
	        height = height+tableRow.getHeight();
	    }
	    return height;
	}
	        
	public int getTableWidth()
	{
	    // Sum of all column widths; an empty column list gives 0, and a null column entry would
	    // throw.
	    int width = 0;
	    int columnCount = this.getColumnCount();
	    
	    for(int colIndex=0;colIndex<columnCount;colIndex++)
	    {
	    	TableColumn tableColumn = this.getTableColumn(colIndex);
	    	width = width+tableColumn.getWidth();
	    }

	    return width;
	}
	
	/**
	 * For each column, empties its cell list and then refills it with the cell at that column
	 * index from every row, in row order, and points each cell back at both its row and its
	 * column. Every row's cell list must hold at least columnCount cells. Example: 2 rows of 3
	 * cells leave each of the 3 columns with 2 cells.
	 */
	public void addCellRowToColumn()
	{
	    int rowCount = this.getRowCount();
	    int columnCount = this.getColumnCount();
	    
	    for(int colIndex=0;colIndex<columnCount;colIndex++)
	    {
	    	TableColumn tableColumn = this.getTableColumn(colIndex);
	    	
	        int cellCount = tableColumn.getTableCellList().size();
	        
	        // Removes from the last index down, so each remove leaves the indices still to be
	        // removed unchanged.
	        for(int rowIndex=cellCount-1;rowIndex>=0;rowIndex--)
	        {
	        	tableColumn.getTableCellList().remove(rowIndex);
	        }

	        for(int rowIndex=0;rowIndex<rowCount;rowIndex++)
	        {
	        	TableRow tableRow = this.getTableRow(rowIndex);
	        	TableCell tableCell = tableRow.getTableCellList().get(colIndex);

	            tableColumn.getTableCellList().add(tableCell);
	            tableCell.setTableRow(tableRow);
	            tableCell.setTableColumn(tableColumn);
	        }
	    }
	}
	        
	/**
	 * The mirror of addCellRowToColumn: each row's cell list is emptied and refilled from the
	 * columns' lists at this row index. Every column must hold at least rowCount cells.
	 */
	public void addCellColumnToRow() 
	{
	    int rowCount = this.getRowCount();
	    int columnCount = this.getColumnCount();

	    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
	    {
	        TableRow tableRow = this.getTableRow(rowIndex);
	        int cellCount = tableRow.getTableCellList().size();
	        for (int colIndex = cellCount - 1; colIndex >= 0; colIndex--)
            {
	            tableRow.getTableCellList().remove(colIndex);
            }

	        for (int colIndex = 0; colIndex < columnCount; colIndex++)
	        {
	        	TableColumn tableColumn = this.getTableColumn(colIndex);
	            TableCell tableCell = tableColumn.getTableCellList().get(rowIndex);

	            tableRow.getTableCellList().add(tableCell);
	            tableCell.setTableRow(tableRow);
	            tableCell.setTableColumn(tableColumn);
	        }
	    }
	}
	
	/**
	 * Visits every grid position row by row through getTableCell. Only cells whose object ID is
	 * OID_TableCellDumy get linkBaseCell; normal cells and null positions are left alone.
	 */
	public void linkBaseCell()
	{
	    int rowCount = this.getRowCount();
	    int columnCount = this.getColumnCount();

	    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
	    {
	        for (int colIndex = 0; colIndex < columnCount; colIndex++)
	        {
	        	TableCell tableCell = this.getTableCell(rowIndex, colIndex);
		        if (tableCell != null)
                {
                    if (tableCell.getObjectID() == ObjectID.OID_TableCellDumy)
                    {
                    	TableCellDumy tableCellDumy = (TableCellDumy)tableCell;
                        tableCellDumy.linkBaseCell();
                    }
                }
	        }
	    }
	}
	
	/**
	 * Same walk as linkBaseCell, calling setBaseCellRowColIndex on each dummy cell only.
	 */
	public void setBaseCellRowColIndex()
	{
	    int rowCount = this.getRowCount();
	    int columnCount = this.getColumnCount();

	    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
	    {
	        for (int colIndex = 0; colIndex < columnCount; colIndex++)
	        {
	        	TableCell tableCell = this.getTableCell(rowIndex, colIndex);
		        if (tableCell != null)
                {
                    if (tableCell.getObjectID() == ObjectID.OID_TableCellDumy)
                    {
                    	TableCellDumy tableCellDumy = (TableCellDumy)tableCell;
                        tableCellDumy.setBaseCellRowColIndex();
                    }
                }
	        }
	    }
	}
	
	/**
	 * Returns null for an empty table. Otherwise the cell at (0,0) is cast straight to
	 * TableCellNormal with no dummy check, so a dummy cell there would throw ClassCastException.
	 */
	public TableCellNormal getTableCellLeftTop()
	{
		TableCellNormal cellLT = null;
		int rowCount = this.getRowCount();
  	    int columnCount = this.getColumnCount();
  	    
  	    if ((rowCount >= 1) && (columnCount >= 1))
  	    {
  	    	TableCell cell = this.getTableCell(0,0);
  	    	cellLT = (TableCellNormal)cell;
  	    }
  	    
  	    return cellLT;
	}
	
	/**
	 * Needs at least 2 columns, so a single-column table returns null here even though a top-right
	 * cell exists. A dummy cell is resolved to its base cell, and a cell with any other object ID
	 * leaves the result null.
	 */
	public TableCellNormal getTableCellRightTop()
	{
		TableCellNormal cellRT = null;
		int rowCount = this.getRowCount();
  	    int columnCount = this.getColumnCount();
  	    
  	    if ((rowCount >= 1) && (columnCount >= 2))
  	    {
  	    	TableCell cell = this.getTableCell(0,columnCount-1);
  	    	if (cell.getObjectID() == ObjectID.OID_TableCellDumy)
            {
  	    		TableCellDumy tableCellDumy = (TableCellDumy)cell;
  	    		cellRT = tableCellDumy.getBaseCell();
            }
            else if (cell.getObjectID() == ObjectID.OID_TableCellNormal)
            {
            	cellRT = (TableCellNormal)cell;
            }
  	    }
  	    
  	    return cellRT;
	}
	
	/**
	 * Needs at least 2 rows; otherwise works like getTableCellRightTop, on cell (rowCount-1, 0).
	 */
	public TableCellNormal getTableCellLeftBottom()
	{
		TableCellNormal cellLB = null;
		int rowCount = this.getRowCount();
  	    int columnCount = this.getColumnCount();
  	    
  	    if ((rowCount >= 2) && (columnCount >= 1))
  	    {
  	    	TableCell cell = this.getTableCell(rowCount-1,0);
  	    	if (cell.getObjectID() == ObjectID.OID_TableCellDumy)
            {
  	    		TableCellDumy tableCellDumy = (TableCellDumy)cell;
  	    		cellLB = tableCellDumy.getBaseCell();
            }
            else if (cell.getObjectID() == ObjectID.OID_TableCellNormal)
            {
            	cellLB = (TableCellNormal)cell;
            }
  	    }
  	    
  	    return cellLB;
	}
	
	/**
	 * Needs at least 2 rows and 2 columns, so a 1×N or N×1 table returns null.
	 */
	public TableCellNormal getTableCellRightBottom()
	{
		TableCellNormal cellRB = null;
		int rowCount = this.getRowCount();
  	    int columnCount = this.getColumnCount();
  	    
  	    if ((rowCount >= 2) && (columnCount >= 2))
  	    {
  	    	TableCell cell = this.getTableCell(rowCount - 1, columnCount - 1);
  	    	if (cell.getObjectID() == ObjectID.OID_TableCellDumy)
            {
  	    		TableCellDumy tableCellDumy = (TableCellDumy)cell;
  	    		cellRB = tableCellDumy.getBaseCell();
            }
            else if (cell.getObjectID() == ObjectID.OID_TableCellNormal)
            {
            	cellRB = (TableCellNormal)cell;
            }
  	    }
  	    
  	    return cellRB;
	}
	
	public int getCellMergeOrder()
	{
	    return cellMergeOrder;
	}

	public void setCellMergeOrder(int cellMergeOrder)
	{
	    this.cellMergeOrder = cellMergeOrder;
	}

	public boolean isUseVerifyBarcode()
    {
        return useVerifyBarcode;
    }

    public void setUseVerifyBarcode(boolean useVerifyBarcode)
    {
        this.useVerifyBarcode = useVerifyBarcode;
    }
	//접자식 인쇄 타입
	public int getBrailleType() {
		return this.brailleType;
	}
	
	/**
	 * Stored as given; no range of valid types is checked here.
	 */
	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}

	//접자식 인쇄 상단 캡션
	public String getBrailleTableUpperCaption() {
		return this.brailleTableUpperCaption;
	}
	public void setBrailleTableUpperCaption(String brailleTableUpperCaption) {
		this.brailleTableUpperCaption = brailleTableUpperCaption;
	}

	//접자식 인쇄 하단 캡션
	public String getBrailleTableBottomCaption() {
		return this.brailleTableBottomCaption; 
	}
	public void setBrailleTableBottomCaption(String brailleTableBottomCaption) { 
		this.brailleTableBottomCaption = brailleTableBottomCaption; 
	}

	//접자식 인쇄 반복 부분 라인수
	public int getBrailleTableRepeatPartRowCount() { 
		return this.brailleTableRepeatPartRowCount; 
	}
	/**
	 * The constructor sets this to 1; the setter accepts any int, including zero or negatives.
	 */
	public void setBrailleTableRepeatPartRowCount(int brailleTableRepeatPartRowCount) { 
		this.brailleTableRepeatPartRowCount = brailleTableRepeatPartRowCount; 
	}

	//접자식 인쇄 명령문
	public byte[] getBrailleCommand() { 
		return this.brailleCommand; 
	}
	/**
	 * The array reference is stored and returned as is, not copied, so later changes to the
	 * caller's array show through this control.
	 */
	public void setBrailleCommand(byte[] brailleCommand) { 
		this.brailleCommand = brailleCommand; 
	}
	
	/**
	* 육학점자 표 제목
	*/
	public String getBrailleTableTitle()
    {
        return this.brailleTableTitle;
    }
    public void setBrailleTableTitle(String brailleTableTitle)
    {
        this.brailleTableTitle = brailleTableTitle;
    }
}
