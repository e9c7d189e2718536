/*
 * Builds and edits a report table grid held in one ControlTable, where rows, columns and cells are
 * linked objects. The constructor and the add methods create each cell and put it in both its
 * row's and its column's cell list, so a list position is the grid index. Merging keeps a normal
 * base cell with its spans at the top-left and puts placeholder cells, pointing back to it, in
 * every other covered position. getCell and deleteTableColumn follow those placeholders back to
 * the base cell. The remaining methods turn integer codes into line, keep-together and visibility
 * settings, or pass values straight to the table.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlTable;
import com.welnonor.clipreport.base.controls.Tables.TableCell;
import com.welnonor.clipreport.base.controls.Tables.TableCellDumy;
import com.welnonor.clipreport.base.controls.Tables.TableCellNormal;
import com.welnonor.clipreport.base.controls.Tables.TableColumn;
import com.welnonor.clipreport.base.controls.Tables.TableRow;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.TableKeepTogetherType;

public class TableControl {
	
	
	/**
	 * The table that every method reads and changes; getTable returns this same instance.
	 */
	private ControlTable table;
	
	/** 
	 * 기본 컨트롤 표를 만든다.
	 * @param name 새로 만들어귀는 테이블의 이름
	 * @param row 새로 만드는 테이블의 행 갯수
	 * @param col 새로 만드는 테이블의 열 갯수
	 */
	public TableControl( String name , int row , int col ) {
		table = new ControlTable();
		table.setName(name);
        createTableCell( row, col  );
		
	}
	
	protected TableControl( ControlTable _table ) {
		this.table = _table;
	}
	
	/**
	 * Every new row starts 50 high and every new column 200 wide; afterwards the table's stored
	 * width and height are reset from getTableWidth and getTableHeight.
	 */
	private void createTableCell( int row , int col ) {
		RexObjectList<TableRow> tableRowList = table.getTableRowList();
		RexObjectList<TableColumn> tableColList = table.getTableColumnList();
		
		for( int i = 0 ; i < row ; i++) {
			TableRow tr1 = new TableRow();
			tr1.setHeight(50);
			tableRowList.add(tr1);
		}
		for( int i = 0 ; i < col ; i++) {
			TableColumn tr1 = new TableColumn();
			tr1.setWidth(200);
			tableColList.add(tr1);
		}
    
		// Cells are made only after both lists are full, because each cell is attached to an
		// existing row and column. Cell (i, j) is appended to row i's list at position j and to
		// column j's list at position i.
		for( int i = 0 ; i < row ; i++) {
			TableRow tr1 = tableRowList.get(i);
			for( int j = 0 ; j < col ; j++) {
				TableColumn tc = tableColList.get(j);
				TableCellNormal tc1 = createTableCell();
				tc1.setTableRow(tr1);
				tc1.setTableColumn(tc);
				tr1.getTableCellList().add(tc1);
				tc.getTableCellList().add(tc1);
			}
		}
		table.setWidth(table.getTableWidth());
		table.setHeight(table.getTableHeight());
	}
	
	/***************************************
	 * TableEditor Function
	 ***************************************/
	public void addTableColumn() {
		RexObjectList<TableRow> tableRowList = table.getTableRowList();
		RexObjectList<TableColumn> tableColList = table.getTableColumnList();
		
		// The new column goes at the end, and each existing row gets one fresh cell appended, so
		// that cell sits at the last column index.
		TableColumn tc = new TableColumn();
		tc.setWidth(200);
		tableColList.add(tc);
		for( int i = 0 ; i < tableRowList.size() ; i++ ) {
			
			TableRow tr1 = tableRowList.get(i);
			TableCellNormal tc1 = createTableCell();
			tc1.setTableRow(tr1);
			tc1.setTableColumn(tc);
			tr1.getTableCellList().add(tc1);
			tc.getTableCellList().add(tc1);
		}
		
		table.setWidth(table.getTableWidth());
		table.setHeight(table.getTableHeight());
	}
	
	public void addTableRow() {
		RexObjectList<TableRow> tableRowList = table.getTableRowList();
		RexObjectList<TableColumn> tableColList = table.getTableColumnList();
		
		// Mirrors addTableColumn: one fresh cell per existing column, appended so it lands at the
		// new last row index in each column list.
		TableRow tr = new TableRow();
		tr.setHeight(50);
		tableRowList.add(tr);
		for( int i = 0 ; i < tableColList.size() ; i++ ) {
			
			TableColumn tc = tableColList.get(i);
			TableCellNormal tc1 = createTableCell();
			tc1.setTableRow(tr);
			tc1.setTableColumn(tc);
			tr.getTableCellList().add(tc1);
			tc.getTableCellList().add(tc1);
		}
		
		table.setWidth(table.getTableWidth());
		table.setHeight(table.getTableHeight());
	}
	
	public void deleteTableColumn( int colIndex ) {
		
		// An out-of-range index returns without any change.
		if( colIndex < 0 || colIndex >= table.getColumnCount() ) return;
		
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		
		for( int i = 0  ; i < rowCount ; i++ ){
			TableRow tableRow = table.getTableRow(i);
			TableCell tableCell = tableRow.getTableCellList().get(colIndex);
			// 5850: placeholder cell covered by a merged cell
			if( tableCell.getObjectID() == ObjectID.OID_TableCellDumy ) {
				// A placeholder's base cell loses one column of span only in the base cell's own
				// row. Example: base at (0,0) with colSpan 3 and rowSpan 2, deleting column 1,
				// gives colSpan 2 in row 0 and no second decrement in row 1.
				TableCellDumy tcd = (TableCellDumy)tableCell;
				TableCellNormal tcn = tcd.getBaseCell();
				if( tcn.getRowIndex() == i) {
					tcn.setColSpan( tcn.getColSpan() -1);
				}
			}else {
				TableCellNormal tcn = (TableCellNormal)tableCell;
				// A base cell spanning this column and more moves one slot right, replacing the
				// placeholder there, so it survives the removal below. Example: base at column 2
				// with colSpan 3, covering 2..4, becomes colSpan 2 at slot 3, then shifts back to
				// index 2 and covers 2..3.
				if( tcn.getColSpan() >= 2 ) {
					tcn.setColSpan( tcn.getColSpan() - 1 );
					tcn.setTableColumn( table.getTableColumn( colIndex +1 ));
					
					tableRow.getTableCellList().set(colIndex +1 , tcn);
					table.getTableColumn( colIndex +1 ).getTableCellList().set(i , tcn);
				}
			}
			
			// Only the row's list is trimmed here; the column's own list leaves with the column
			// itself below.
			tableRow.getTableCellList().remove(colIndex);
		}
		
		// The width is read before the column is removed. The table width is then reduced by that
		// amount instead of being read again from getTableWidth.
		int colWidth = table.getTableColumn( colIndex ).getWidth();
		table.getTableColumnList().remove( colIndex );
		
		table.setWidth( table.getWidth() - colWidth );
	}
	
	public int getColumnCount() {
		return table.getColumnCount();
	}
	
	public int getRowCount() {
		return table.getRowCount();
	}
	/***************************************
	 * TableControl Function
	 ***************************************/
	public ControlTable getTable() {
		return table;
	}
	
	public void setPosition( int x , int y ) {
		table.setX1(x);
		table.setY1(y);
	}
	
	public int getX() {
		return table.getX1();
	}
	
	public int getY() {
		return table.getY1();
	}
	
	public int getWidth() {
		return table.getTableWidth();
	}
	
	public int getheight() {
		return table.getTableHeight();
	}
	
	public void setLineProperty( int lineStyle , int lineWidth , int RGB ) {
		LineInfo li = table.getLineInfo();
		// Codes 0 to 5 select None, Solid, Dash, Dot, DashDot and DashDotDot; any other code
		// leaves the style unchanged.
		switch( lineStyle ) {
		case 0: li.setLineStyle(LineStyle.None); break;
		case 1: li.setLineStyle(LineStyle.Solid); break;
		case 2: li.setLineStyle(LineStyle.Dash); break;
		case 3: li.setLineStyle(LineStyle.Dot); break;
		case 4: li.setLineStyle(LineStyle.DashDot); break;
		case 5: li.setLineStyle(LineStyle.DashDotDot); break;
		}
		
		// Only the listed widths map to an enum step, e.g. 150 gives W150; any other value leaves
		// the width unchanged, while the colour is set in every case.
		switch( lineWidth ) {
		case 50 : li.setLineWidth(LineWidth.W050); break;
		case 75 : li.setLineWidth(LineWidth.W075); break;
		case 100 : li.setLineWidth(LineWidth.W100); break;
		case 150 : li.setLineWidth(LineWidth.W150); break;
		case 225 : li.setLineWidth(LineWidth.W225); break;
		case 300 : li.setLineWidth(LineWidth.W300); break;
		case 450 : li.setLineWidth(LineWidth.W450); break;
		case 600 : li.setLineWidth(LineWidth.W600); break;
		}
		
		li.setLineColor(RGB);
	}
	
	public void setRoundTable( boolean leftTop , boolean rightTop , boolean leftBoottom , boolean rightBottom ) {
		table.setRoundLeftTop(leftTop);
		table.setRoundRightTop(rightTop);
		table.setRoundLeftBottom(leftBoottom);
		table.setRoundRightBottom(rightBottom);
	}
	
	public void setColumnWidth( int colIndex , int newWidth ) {
		// After one column changes, the table's stored width is reset from getTableWidth.
		TableColumn tableCol = table.getTableColumn(colIndex);
		tableCol.setWidth(newWidth);
		table.setWidth(table.getTableWidth());
	}
	
	public int getColumnWidth( int colIndex ) {
		TableColumn tableCol = table.getTableColumn(colIndex);
		return tableCol.getWidth();
	}
	
	public void setRowHeight( int rowIndex , int newHeight ) {
		TableRow tableRow = table.getTableRow(rowIndex);
		tableRow.setHeight(newHeight);
		table.setHeight(table.getTableHeight());
	}
	
	public int getRowHeight( int rowIndex ) {
		TableRow tableRow = table.getTableRow(rowIndex);
		return tableRow.getHeight();
	}
	
	public TableCellControl getCell( int rowIndex , int colIndex ) {
		TableCell tc = table.getTableCell(rowIndex, colIndex);
		// 5800: ordinary cell; otherwise resolve the merged cell it belongs to
		if( tc.getObjectID() == ObjectID.OID_TableCellNormal ) {
			// A placeholder resolves to its base cell, so any position covered by a merge edits
			// the same merged cell.
			return new TableCellControl( (TableCellNormal)tc );
		}else {
			return new TableCellControl( ((TableCellDumy)tc).getBaseCell() );
		}
	}
	
	public void setTableCellLineProperty( int lineStyle , int lineWidth , int RGB ) {
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		for( int row = 0 ; row < rowCount;row++ ) {
			for( int col = 0 ; col < colCount; col++) {
				// Goes through getCell, so a merged base cell gets this call once for each
				// position it covers, with the same values each time.
				TableCellControl cell = this.getCell(row, col);
				cell.setLineProperty(lineStyle, lineWidth, RGB);
			}
		}
	}
	
	public void mergeCell( int rowStartIndex , int colStartIndex , int rowEndIndex , int colEndIndex ) {
		// Only a negative start or an end beyond the last row or column is rejected; in that case
		// a message is printed and nothing changes.
		if( rowStartIndex < 0 || colStartIndex < 0 || table.getRowCount() <= rowEndIndex || table.getColumnCount() <= colEndIndex ) {
			System.out.println("table merge error!!");
			return;
		}
		
		RexObjectList<TableRow> tableRowList = table.getTableRowList();
		RexObjectList<TableColumn> tableColList = table.getTableColumnList();
		
		// The start position becomes the base cell, and both spans count the two ends. Example:
		// rows 1..2 and columns 0..3 give rowSpan 2 and colSpan 4.
		TableCellNormal baseCell = (TableCellNormal) table.getTableCell( rowStartIndex, colStartIndex );
		baseCell.setColSpan( (colEndIndex - colStartIndex) +1 );
		baseCell.setRowSpan( (rowEndIndex - rowStartIndex) +1 );
		
		for( int row = rowStartIndex ; row<=rowEndIndex ; row++ ) {
			
			TableRow tr = tableRowList.get(row);
			for( int col = colStartIndex ; col<=colEndIndex ; col++ ) {
				TableColumn tc = tableColList.get(col);
				
				// Every other position in the block gets a placeholder that stores the base cell's
				// indices and reference. It is written to both the row list and the column list at
				// the same index, so lookups from either side agree.
				if( row != rowStartIndex || col != colStartIndex ) {
					TableCellDumy cellDumy = new TableCellDumy();
					cellDumy.setBaseCellRowIndex( rowStartIndex );
					cellDumy.setBaseCellColIndex( colStartIndex );
					cellDumy.setBaseCell( baseCell );
					
					tr.getTableCellList().set(col, cellDumy);
					tc.getTableCellList().set(row, cellDumy);
				}
			}
		}
	}
	
	public void setWidth( int width ) {
		int beforeWidth = table.getWidth();
		// Each column is scaled by the ratio of the requested width to the current stored width,
		// then truncated to int.
		double radio = (double)width / beforeWidth;
		
		RexObjectList<TableColumn> tableColList = table.getTableColumnList();
		int sum = 0 ;
		int count = tableColList.size();
		for( int i = 0 ; i < count ; i++ ) {
			TableColumn column = tableColList.get(i);
			int w = (int)(column.getWidth() * radio);
			column.setWidth(w);
			sum +=w;
		}
		
		// The truncation remainder goes to the last column so the column widths add up exactly.
		// Example: three columns of 200 scaled to 500 each become 166, which sum to 498, and the
		// last column becomes 168.
		if( width != sum ) {
			TableColumn column = tableColList.get(count-1);
			int w = column.getWidth() + (width - sum );
			column.setWidth(w);
		}
		
		table.setWidth(width);
		
	}
	
	/***************************************
	 * Privat Function
	 ***************************************/
	
	private TableCellNormal createTableCell() {
		// Default cell: all four borders visible and both diagonal lines set to None.
		TableCellNormal tc = new TableCellNormal();
		tc.setVisibleLeftLine(true);
		tc.setVisibleRightLine(true);
		tc.setVisibleTopLine(true);
		tc.setVisibleBottomLine(true);
		tc.getLineInfoBDiagona().setLineStyle(LineStyle.None);
		tc.getLineInfoFDiagona().setLineStyle(LineStyle.None);
		return tc;
	}
	
	/***************************************
	 * TableAttribute Function
	 ***************************************/
	public void setTableKeepTogether( int keepTogether ) {
		// 0, 1 and 2 map to None, Row and Table; any other value leaves the setting unchanged.
		switch( keepTogether ) {
		case 0 : table.setTableKeepTogether(TableKeepTogetherType.None); break;
		case 1 : table.setTableKeepTogether(TableKeepTogetherType.Row); break;
		case 2 : table.setTableKeepTogether(TableKeepTogetherType.Table); break;
		}
	}
	
	public void setVisibleOption(boolean visibleViewer , boolean visiblePrinter , boolean visibleXLS,
			boolean visiblePDF , boolean visibleHWP , boolean visibleHML,
			boolean visibleRTF , boolean visibleBMP , boolean visibleJPG,
			boolean visiblePPT , boolean visibleTIF , boolean visibleTXT ) {
		
		// Sets the viewer and printer flags plus ten export-format flags on the table's
		// VisibleOption in one call.
		VisibleOption visibleOp = table.getVisibleOption();
		visibleOp.setVisibleViewer(visibleViewer);
		visibleOp.setVisiblePrinter(visiblePrinter);
		
		visibleOp.setVisibleXLS(visibleXLS);
		visibleOp.setVisiblePDF(visiblePDF);
		visibleOp.setVisibleHWP(visibleHWP);
		visibleOp.setVisibleHML(visibleHML);
		visibleOp.setVisibleRTF(visibleRTF);
		visibleOp.setVisibleBMP(visibleBMP);
		visibleOp.setVisibleJPG(visibleJPG);
		visibleOp.setVisiblePPT(visiblePPT);
		visibleOp.setVisibleTIF(visibleTIF);
		visibleOp.setVisibleTXT(visibleTXT);
	}
	
	public void setCellMergeOrder( int cellMergeOrder ) {
		// These setters pass the value straight to ControlTable without checking it.
		table.setCellMergeOrder(cellMergeOrder);
	}
	
	public void setTableAutoMerge(boolean isTableAutoMerge) {
		table.setTableAutoMerge(isTableAutoMerge);
	}
	
	public void setTableSectionExpand(boolean isTableSectionExpand) {
		table.setTableSectionExpand(isTableSectionExpand);
	}
	
	public void setTableAutoMergeSide(boolean isTableAutoMergeSide) {
		table.setTableAutoMergeSide(isTableAutoMergeSide);
	}
	
	public void setTableDeleteEmptyAllRow(boolean isTableDeleteEmptyAllRow) {
		table.setTableDeleteEmptyAllRow(isTableDeleteEmptyAllRow);
	}
	
	public boolean getVisible() {
		return table.getVisible();
	}
	
	public void setVisible(boolean visible) {
		table.setVisible(visible);
	}
}
