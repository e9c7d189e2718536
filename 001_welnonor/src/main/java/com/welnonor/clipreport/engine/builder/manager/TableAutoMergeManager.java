/*
 * Joins report tables that touch edge to edge into single tables, first side by side and then top
 * to bottom, across every page of every subsection of either a page or a report control. run fills
 * two lists with flagged tables and sorts each by position. It then repeatedly merges a table with
 * a later neighbour whose edge meets its own, moves the neighbour's cells or rows into it, and
 * removes the neighbour from its subsection. Before anything moves, both tables are split at each
 * other's row or column boundaries, adding dummy cells and widening spans, so the two grids line
 * up. The two lists carry state from collection to merging, and run clears them after use.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;

import java.util.ArrayList;

public class TableAutoMergeManager {
	DocumentPage currentPage;
	/**
	 * When null, tables are gathered from currentPage; the report constructor sets it, and
	 * currentPage is then left null.
	 */
	DocumentReportControl documentReport = null;
	/**
	 * Tables flagged for vertical merging, filled by addTableList(true) and consumed by autoMerge.
	 */
	ArrayList<DocumentTable> tableAutoMergeList;
	/**
	 * Tables flagged for side-by-side merging, filled by addTableList(false) and consumed by
	 * autoMergeSide.
	 */
	ArrayList<DocumentTable> tableAutoMergeSideList;
	public TableAutoMergeManager(DocumentPage currentPage) {
		this.currentPage = currentPage;
		this.tableAutoMergeList = new ArrayList<>();
		this.tableAutoMergeSideList = new ArrayList<>();
	}
	
	public TableAutoMergeManager(DocumentReportControl documentReport) {
		this.documentReport = documentReport;
		this.tableAutoMergeList = new ArrayList<>();
		this.tableAutoMergeSideList = new ArrayList<>();
	}
	
	/**
	 * Side merging finishes before the vertical candidates are collected. The result is the
	 * remaining vertical candidate whose rect bottom is greatest, or null when none was flagged;
	 * on a tie the earlier table in sorted order wins because the comparison is strict.
	 */
	public DocumentTable run() {
		addTableList(false);
		autoMergeSide();
		tableAutoMergeSideList.clear();
		addTableList(true);
		autoMerge();
		
		DocumentTable table = null;
		for(int i = 0; i< tableAutoMergeList.size(); i++) {
			DocumentTable tempTable = tableAutoMergeList.get(i);
			if(table == null) {
				table = tempTable;
			} else {
				if(table.getRect().bottom < tempTable.getRect().bottom) {
					table = tempTable;
				}
			}
		}
		
		tableAutoMergeList.clear();
		
		return table;
	}
	
	/**
	 * Visits every control on every page of every subsection and appends to the existing list
	 * contents. With true it keeps isTableAutoMerge tables, calling setMergeTable on each one's
	 * subsection; with false it keeps isTableAutoMergeSide tables. Either way it records the page
	 * index.
	 */
	public void addTableList(boolean type) {
		int subSectionCount = documentReport == null ? currentPage.getSubSectionCount() : documentReport.getSubSectionCount();
		
		for (int i = 0; i < subSectionCount; i++) {
			DocumentSubSection subSection = documentReport == null ? currentPage.getSubSection(i) : documentReport.getSubSection(i);
			int pageCount = subSection.getPageCount();
			for (int iPage = 0; iPage < pageCount; iPage++) {

				DocumentControlList controlList = subSection.getControlList(iPage);
				int controlCount = controlList.getControlCount();
				for (int j = 0; j < controlCount; j++) {
					DocumentControl control = controlList.getControl(j);
					if (control.getType() == DocumentControlType.Table) {
						DocumentTable table = (DocumentTable) control;
						if (type && table.isTableAutoMerge()) {
							table.getParentSubSection().setMergeTable(table);
							table.setPageIndex(iPage);
							tableAutoMergeList.add(table);
						}
						
						if (type == false && table.isTableAutoMergeSide()) {
							table.setPageIndex(iPage);
							tableAutoMergeSideList.add(table);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Exchange sort in place by ascending left edge in page coordinates, returning the same list;
	 * it is not stable, e.g. [2a,2b,1] ends as [1,2b,2a].
	 */
	protected ArrayList<DocumentTable> sortSide(ArrayList<DocumentTable> tableAutoMergeList){
		for(int i = 0 ; i < tableAutoMergeList.size() -1; i++ ){
		  for(int j = i+1; j < tableAutoMergeList.size() ; j++ ) {
		    
			  DocumentTable numberSwap = null ;
		    if( tableAutoMergeList.get(i).getRectInPage().left > tableAutoMergeList.get(j).getRectInPage().left) {
		    	numberSwap = tableAutoMergeList.get(i) ;
		    	tableAutoMergeList.set(i, tableAutoMergeList.get(j)) ;
		    	tableAutoMergeList.set(j, numberSwap);
		    }
		  }
		}		
		return tableAutoMergeList;
	}
	
	/**
	 * Same exchange sort keyed on the top edge, so vertical candidates are visited from top to
	 * bottom.
	 */
	protected ArrayList<DocumentTable> sort(ArrayList<DocumentTable> tableAutoMergeList){
		for(int i = 0 ; i < tableAutoMergeList.size() -1; i++ ){
		  for(int j = i+1; j < tableAutoMergeList.size() ; j++ ) {
		    
			  DocumentTable numberSwap = null ;
		    if( tableAutoMergeList.get(i).getRectInPage().top > tableAutoMergeList.get(j).getRectInPage().top) {
		    	numberSwap = tableAutoMergeList.get(i) ;
		    	tableAutoMergeList.set(i, tableAutoMergeList.get(j)) ;
		    	tableAutoMergeList.set(j, numberSwap);
		    }
		  }
		}		
		return tableAutoMergeList;
	}
	
	/**
	 * For each table in left-to-right order, finds a later table with the same top and bottom
	 * whose left edge equals this table's right edge. After a merge, i is set to -1, so the scan
	 * restarts at index 0 once i++ runs; each merge removes one entry, so the restarts end.
	 */
	protected void autoMergeSide() {
		tableAutoMergeSideList = sortSide(tableAutoMergeSideList);
		
		for (int i = 0; i < tableAutoMergeSideList.size() - 1; i++) {
			DocumentTable tableSide = tableAutoMergeSideList.get(i);
			int sideRight = tableSide.getRectInPage().getRight();
			for (int j = i + 1; j < tableAutoMergeSideList.size(); j++) {
				DocumentTable tableSide2 = tableAutoMergeSideList.get(j);
				if (tableSide == tableSide2) continue;
				
				if (tableSide.getRectInPage().getTop() == tableSide2.getRectInPage().getTop()
						&& tableSide.getRectInPage().getBottom() == tableSide2.getRectInPage().getBottom()
						&& sideRight == tableSide2.getRectInPage().getLeft()) {
				
					// A positive repeat-part row count on the right table replaces the left
					// table's value; zero or less leaves it as it was.
					int brailleRepeatPartRowCount2 = tableSide2.getBrailleTableControl().getBrailleTableRepeatPartRowCount();
					if (brailleRepeatPartRowCount2 > 0) {
						tableSide.getBrailleTableControl().setBrailleTableRepeatPartRowCount(brailleRepeatPartRowCount2);
					}
					
					// Must run before cells move: it gives both tables the same row boundaries, so
					// row r of tableSide lines up with row r of tableSide2.
					sameRowCount(tableSide, tableSide2);
					sideRight += tableSide2.getRectInPage().getWidth();
					
					// The merged table takes its right corners from the right-hand table and keeps
					// its own left corners.
					tableSide.setRoundRightTop(tableSide2.isRoundRightTop());
					tableSide.setRoundRightBottom(tableSide2.isRoundRightBottom());
					
					for (int r = 0; r < tableSide2.getRowCount(); r++) {
						// 테이블의 로우를 가져와서
						DocumentTableRow row = tableSide.getTableRow(r);
						for (int c = 0; c < tableSide2.getColumnCount(); c++) {
							// 타겟 테이블의 셀을 가져와서
							DocumentControlBase tableCell = tableSide2.getTableBaseCell(r, c);
							
							row.addTableCell(tableCell);
							
							// Only normal cells are re-pointed at their new row; dummy cells are
							// appended unchanged.
							if(tableCell.getType() == DocumentControlType.TableCell) {
								DocumentTableCellNormal tmpone = ((DocumentTableCellNormal)tableCell);
								tmpone.setTableRow(row);
							}
						}
					}

					// 테이블 사이즈를 지정하도록
					for (int r = 0; r < tableSide2.getColumnCount(); r++) {
						// Here r counts columns; widths are appended in the same order as the
						// cells added to each row.
						tableSide.getRowColArranger().addColumnWidth(tableSide2.getRowColArranger().getColumnWidth(r));
					}
					
					// Removing tableSide2 from the list as well keeps it from being matched again
					// after the restart.
					tableSide2.getParentSubSection().removeControl(tableSide2);
					
					tableAutoMergeSideList.remove(tableSide2);
					i=-1;
					
					break;
				}
			}
		}
	}
	
	/**
	 * Vertical counterpart of autoMergeSide: a later table with the same left and right edges
	 * whose top equals this table's bottom has its column boundaries aligned, its rows and row
	 * heights appended, and is then removed, after which the scan restarts.
	 */
	protected void autoMerge() {
		tableAutoMergeList = sort(tableAutoMergeList);
		
		for (int i = 0; i < tableAutoMergeList.size() - 1; i++) {
			DocumentTable table = tableAutoMergeList.get(i);
			int bottom = table.getRectInPage().getBottom();
			for (int j = i + 1; j < tableAutoMergeList.size(); j++) {
				DocumentTable targetTable = tableAutoMergeList.get(j);
				
				if(table == targetTable) continue;
				
				if (table.getRectInPage().getLeft() == targetTable.getRectInPage().getLeft()
						&& table.getRectInPage().getRight() == targetTable.getRectInPage().getRight()
						&& bottom == targetTable.getRectInPage().getTop()) {
				
					// The target's subsection now names the absorbing table as its merge table,
					// even when that table sits in another subsection.
					targetTable.getParentSubSection().setMergeTable(table);
					
					int brailleRepeatPartRowCount2 = targetTable.getBrailleTableControl().getBrailleTableRepeatPartRowCount();
					if (brailleRepeatPartRowCount2 > 0) {
						table.getBrailleTableControl().setBrailleTableRepeatPartRowCount(brailleRepeatPartRowCount2);
					}
					
					sameColumnCount(table, targetTable);
					
					bottom += targetTable.getRectInPage().getHeight();
					
					// The lower table forms the merged bottom, so its bottom corners and
					// next-table link are taken.
					table.setRoundLeftBottom(targetTable.isRoundLeftBottom());
					table.setRoundRightBottom(targetTable.isRoundRightBottom());
					
					table.setNextTableID(targetTable.getNextTableID());
					
					// Rows are moved, not copied: each row is re-parented with setTable before it
					// is appended, and its height is appended in the same order.
					for (int r = 0; r < targetTable.getRowCount(); r++) {
						// 테이블의 로우를 가져와서
						DocumentTableRow row = targetTable.getTableRow(r);
						row.setTable(table);
						// 기준 테이블에 추가한다.
						table.addTableRow(row);
						// 테이블 사이즈를 지정하도록
						table.getRowColArranger().addRowHeight(targetTable.getRowColArranger().getRowHeight(r));
						
					}

					targetTable.getParentSubSection().removeControl(targetTable);
					
					tableAutoMergeList.remove(targetTable);
					i=-1;
					
					break;
				}
			}
		}
	}
	
	/**
	 * Only when the counts or row heights differ, each table is split at every cumulative row
	 * boundary of the other, so both end with the same boundaries. Example: [30,30] and [20,40] both become
	 * [20,10,30]. This relies on both tables having the same total height, which the equal top and
	 * bottom check ensures.
	 */
	protected void sameRowCount(DocumentTable table1, DocumentTable table2){
		if (table1.getRowCount() != table2.getRowCount() || !sameRowHeights(table1, table2)) {
			// Pass one splits table1 at each cumulative boundary of table2. Pass two then splits
			// table2 at table1's refined boundaries, which adds table1's original boundaries to
			// it.
			int raw = 0;
			for (int y = 0; y < table2.getRowCount(); y++) {
				raw += table2.getRowColArranger().getRowHeight(y);
				splitRow(table1, raw);
			}							
			
			int raw2 = 0;
			for (int y = 0; y < table1.getRowCount(); y++) {
				raw2 += table1.getRowColArranger().getRowHeight(y);
				splitRow(table2, raw2);
			}
		}
	}
	
	/**
	 * Reached only when the row counts are equal, because the || in sameRowCount short-circuits,
	 * so indexing by table2's count is within range for both.
	 */
	private boolean sameRowHeights(DocumentTable table1, DocumentTable table2){
		for (int y = 0; y < table2.getRowCount(); y++) {
			if (table1.getRowColArranger().getRowHeight(y) != table2.getRowColArranger().getRowHeight(y)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Makes sure a row boundary lies raw units from the top and returns the index of the row that
	 * starts there. Example: heights [30,30] with raw 20: row 0 ends at 30 > 20, so it is divided
	 * into 20 and 10, and 1 is returned. A raw equal to the total height or beyond it matches
	 * nothing and returns -1 with no change; callers ignore the result.
	 */
	int splitRow(DocumentTable table, int raw) {
		int result = -1;
		int rowTotal = 0;
		int rowCount = table.getRowCount();
		for (int y = 0; y < rowCount; y++) {
			if (raw == rowTotal) {
				result = y;
				break;
			}
			
			int rawSize = table.getRowColArranger().getRowHeight(y);
			rowTotal += rawSize;
			if (raw < rowTotal) {
				int oldSize = rawSize - (rowTotal - raw);
				divideRow(table, y, oldSize);
				result = y + 1;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * targetColl is a row index here. The row keeps oldSize, and a new row of height collHeight -
	 * oldSize is inserted after it, holding one dummy per column that points to the normal cell
	 * getTableCell returns above it. A spanning cell's row span grows once, at its own column
	 * index, not once for each column it covers.
	 */
	boolean divideRow(DocumentTable table, int targetColl, int oldSize) {
		int collHeight = table.getRowColArranger().getRowHeight(targetColl);
		table.getRowColArranger().setRowHeight(targetColl, oldSize);
		table.getRowColArranger().addRowHeight(targetColl + 1, collHeight - oldSize);
		
		DocumentTableRow newRow = new DocumentTableRow(table);
		table.insertTableRow(targetColl + 1, newRow);
		
		int colCount = table.getColumnCount();
		for (int i = 0; i < colCount; i++) {
			DocumentTableCellDumy tableCellDumy = new DocumentTableCellDumy();
			DocumentTableCellNormal baseCell = table.getTableCell(targetColl, i);
			tableCellDumy.setBaseCell(baseCell);
			if(baseCell.getColIndex() == i) {
				baseCell.setRowSpan(baseCell.getRowSpan() + 1);
			}
			newRow.addTableCell(tableCellDumy);
		}
		
		return true;
	}
	
	/**
	 * Unlike sameRowCount, this always splits both ways; at a boundary that already exists, or at
	 * the right edge, splitColumn changes nothing. The total widths match because autoMerge pairs
	 * only tables with equal left and right edges.
	 */
	protected void sameColumnCount(DocumentTable table1, DocumentTable table2){											
		int col2 = 0;
		for (int x = 0; x < table2.getColumnCount(); x++) {
			col2 += table2.getRowColArranger().getColumnWidth(x);
			splitColumn(table1, col2);
		}							
		
		int col = 0;
		for (int x = 0; x < table1.getColumnCount(); x++) {
			col += table1.getRowColArranger().getColumnWidth(x);
			splitColumn(table2, col);
		}
	}
	
	
	/**
	 * Column counterpart of splitRow: makes sure a boundary lies col units from the left and
	 * returns the index of the column that starts there, or -1 when col reaches the total width.
	 */
	int splitColumn(DocumentTable table, int col) {
		int result = -1;
		int columnTotal = 0;
		int colCount = table.getColumnCount();
		for (int x = 0; x < colCount; x++) {
			if (col == columnTotal) {
				result = x;
				break;
			}
			
			int colSize = table.getRowColArranger().getColumnWidth(x);
			columnTotal += colSize;
			if (col < columnTotal) {
				int oldSize = colSize - (columnTotal - col);
				divideColumn(table, x, oldSize);
				result = x + 1;
				break;
			}
		}
		
		return result;
	}
	
	
	/**
	 * The column keeps oldSize, and the remainder becomes a new column after it. Each row gets a
	 * dummy there that points to the cell covering the split column, and that cell's column span
	 * grows once, at its top row.
	 */
	boolean divideColumn(DocumentTable table, int targetColl, int oldSize) {
		int collWidth = table.getRowColArranger().getColumnWidth(targetColl);
		table.getRowColArranger().setColumnWidth(targetColl, oldSize);
		table.getRowColArranger().addColumnWidth(targetColl + 1, collWidth - oldSize);

		int rowCount = table.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			DocumentTableCellDumy tableCellDumy = new DocumentTableCellDumy();
			DocumentTableCellNormal baseCell = table.getTableCell(i, targetColl);
			tableCellDumy.setBaseCell(baseCell);
			if(baseCell.getRowIndex() == i) {
				baseCell.setColSpan(baseCell.getColSpan() + 1);
			}
			table.getTableRow(i).addTableCell(targetColl + 1, tableCellDumy);
		}

		return true;
	}
	
	
}
