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

/**
 * 연속 테이블 컨트롤의 데이터를 자동으로 병합하는 매니저
 * */
public class TableAutoMergeManager {
	
	DocumentPage currentPage;
	/**
	 * When null, subsections and tables are read from currentPage; otherwise they are read from
	 * this report.
	 */
	DocumentReportControl documentReport = null;			
	ArrayList<DocumentTable> tableAutoMergeList;
	ArrayList<DocumentTable> tableAutoMergeSideList;

    /**
     * TableAutoMergeManager 생성자.
     *
     * @param currentPage 현재 페이지 문서 객체
     */
    public TableAutoMergeManager(DocumentPage currentPage) {
		this.currentPage = currentPage;
		tableAutoMergeList = new ArrayList<DocumentTable>();
		tableAutoMergeSideList = new ArrayList<DocumentTable>();
	}

    /**
     * TableAutoMergeManager 생성자.
     *
     * @param documentReport 현재 보고서 문서 객체
     */
	public TableAutoMergeManager(DocumentReportControl documentReport) {
		this.documentReport = documentReport;
		tableAutoMergeList = new ArrayList<DocumentTable>();
		tableAutoMergeSideList = new ArrayList<DocumentTable>();
	}

    /**
     * 연속 테이블 자동병합 작업을 수행한다.
     *
     * @return 마지막 위치의 테이블 객체
     */
    public DocumentTable run() {

		// Left-right merging runs first on its own list. Tables it absorbs are removed from their
		// subsection, so the up-down pass below does not collect them again. That pass then sees
		// the widened bounds of the surviving tables.
		addTableList(false);
		autoMergeSide();
		tableAutoMergeSideList.clear();
		addTableList(true);
		autoMerge();

        //마지막 위치의 테이블 객체 검출
        DocumentTable table = null;
        // Keeps the table whose bottom is largest. On a tie, the earlier table in top order stays.
        // Returns null when no table is marked for up-down merging.
        for(int i=0; i<tableAutoMergeList.size(); i++) {
			DocumentTable tempTable = tableAutoMergeList.get(i);
			if(table == null) {
				table = tempTable;
			}
			else if(table.getRect().bottom < tempTable.getRect().bottom) {
				table = tempTable;
			}
		}
		tableAutoMergeList.clear();
		return table;
	}

    /**
     * 테이블 데이터를 수집한다.
     *
     * @param bAutoMerge 연속 테이블 자동병합 데이터 여부
     */
    public void addTableList(boolean bAutoMerge) {
    	int nSubSectionCount = documentReport == null ? currentPage.getSubSectionCount() : documentReport.getSubSectionCount();
        for(int i=0; i<nSubSectionCount; i++) {
        	DocumentSubSection subSection = documentReport == null ? currentPage.getSubSection(i) : documentReport.getSubSection(i);
            int nPageCount = subSection.getPageCount();
            for(int j=0; j<nPageCount; j++) {
            	DocumentControlList controlList = subSection.getControlList(j);
            	int nControl = controlList.getControlCount();
            	for(int k=0; k<nControl; k++) {
            		DocumentControl mControl = controlList.getControl(k);
            		if(mControl.getType() == DocumentControlType.Table) {
            			DocumentTable table = (DocumentTable) mControl;
                        if(bAutoMerge && table.isTableAutoMerge()) {
                        	// Every collected table is registered as its subsection's merge table.
                        	// With several in one subsection, the last one visited stays
                        	// registered until autoMerge re-points it to the table that absorbs
                        	// it.
                        	table.getParentSubSection().setMergeTable(table);
                        	tableAutoMergeList.add(table);
                        }
                        // Side candidates are collected only on the first pass (bAutoMerge false).
                        // Up-down candidates are collected only on the second pass.
                        if(!bAutoMerge && table.isTableAutoMergeSide()) {
                        	tableAutoMergeSideList.add(table);
                        }
            		}
            	}
            }
        }
    }

    /**
     * 테이블을 가로 기준 병합 검색을 위해 정렬한다.
     *
     * @param tableAutoMergeList 테이블 리스트
     * @return 정렬된 테이블 리스트
     */
    protected ArrayList<DocumentTable> sortSide(ArrayList<DocumentTable> tableAutoMergeList) {
    	// Exchange sort in place on left position. Not stable, so tables with the same left may
    	// change their relative order.
    	for(int i=0; i<tableAutoMergeList.size()-1; i++) {
    		for(int k=i+1; k<tableAutoMergeList.size(); k++) {
    			DocumentTable temp = null;
    			if(tableAutoMergeList.get(i).getRectInPage().left > tableAutoMergeList.get(k).getRectInPage().left) {
    				temp = tableAutoMergeList.get(i);
    				tableAutoMergeList.set(i, tableAutoMergeList.get(k));
    				tableAutoMergeList.set(k, temp);
    			}
    		}
    	}
    	
    	return tableAutoMergeList;
    }

    /**
     * 테이블을 세로 기준 병합 검색을 위해 정렬한다.
     *
     * @param tableAutoMergeList 테이블 리스트
     * @return 정렬된 테이블 리스트
     */
    protected ArrayList<DocumentTable> sort(ArrayList<DocumentTable> tableAutoMergeList) {
		// Same exchange sort as sortSide, keyed on top position instead of left.
		for(int i=0; i<tableAutoMergeList.size()-1; i++) {
			for(int k=i+1; k<tableAutoMergeList.size(); k++) {
				DocumentTable temp = null;
				if(tableAutoMergeList.get(i).getRectInPage().top > tableAutoMergeList.get(k).getRectInPage().top) {
					temp = tableAutoMergeList.get(i);
					tableAutoMergeList.set(i, tableAutoMergeList.get(k));
					tableAutoMergeList.set(k, temp);
				}
			}
		}

		return tableAutoMergeList;
	}

    /**
     * 좌우 테이블에 대해 병합 작업을 수행한다.
     */
    protected void autoMergeSide() {
    	tableAutoMergeSideList = sortSide(tableAutoMergeSideList);
    	for(int i=0; i<tableAutoMergeSideList.size()-1; i++) {
    		DocumentTable table1 = tableAutoMergeSideList.get(i);
    		int align = table1.getRectInPage().getRight();
    		for(int j=i+1; j<tableAutoMergeSideList.size(); j++) {
    			DocumentTable table2 = tableAutoMergeSideList.get(j);
    			if(table1 != table2) {
    				// table2 must have exactly the same top and bottom as table1, and must start
    				// where table1 ends on the x axis.
    				if(table1.getRectInPage().getTop() == table2.getRectInPage().getTop() &&
    				   table1.getRectInPage().getBottom() == table2.getRectInPage().getBottom() &&
    				   align == table2.getRectInPage().getLeft())
    				{
    					//테이블의 열수가 동일해야 하는 것이 아니라,
    					//각각의 위두 아래두 좌표를 체크하여 각각 좌표마다 셀을 split해주면서 개수를 동일하게 맞춰줘야 함
    					sameRowCount(table1, table2);
    					
    					align += table2.getRectInPage().getWidth();
    					// table2 becomes the right edge of the merged table, so its right corner
    					// rounding is kept.
    					table1.setRoundRightTop(table2.isRoundRightTop());
    					table1.setRoundRightBottom(table2.isRoundRightBottom());
    					
    					//row별 셀 가져와서 추가
    					for(int k=0; k<table2.getRowCount(); k++) {
    						DocumentTableRow tableRow1 = table1.getTableRow(k);
    						for(int l=0; l<table2.getColumnCount(); l++) {
    							DocumentControlBase base = table2.getTableBaseCell(k, l);
    							tableRow1.addTableCell(base);
    							if(base.getType() == DocumentControlType.TableCell) {
    								DocumentTableCellNormal mCell = (DocumentTableCellNormal)base;
    								mCell.setTableRow(tableRow1);
    							}
    						}
    					}
    					
    					for(int k=0; k<table2.getColumnCount(); k++) {
    						table1.getRowColArranger().addColumnWidth(table2.getRowColArranger().getColumnWidth(k));
    					}
    					
    					// table2's cells and widths now belong to table1, so the emptied table is
    					// dropped from the page and from the candidate list.
    					table2.getParentSubSection().removeControl(table2);
    					tableAutoMergeSideList.remove(table2);
    					// The list has shrunk and table1's bounds have grown, so the scan restarts
    					// from the first table. The loop increment turns -1 into 0.
    					i = -1;
    					break;
    				}
    			}
    		}
    	}
    }

    /**
     * 상하 테이블에 대해 병합 작업을 수행한다.
     */
    protected void autoMerge() {
    	tableAutoMergeList = sort(tableAutoMergeList);

    	for(int i=0; i<tableAutoMergeList.size()-1; i++) {
    		DocumentTable table1 = tableAutoMergeList.get(i);
    		int align = table1.getRectInPage().getBottom();
    		for(int j=i+1; j<tableAutoMergeList.size(); j++) {
    			DocumentTable table2 = tableAutoMergeList.get(j);
    			if(table1 != table2) {
    				// table2 must share both left and right edges with table1 and begin exactly at
    				// table1's bottom.
    				if(table1.getRectInPage().getLeft() == table2.getRectInPage().getLeft() &&
    				   table1.getRectInPage().getRight() == table2.getRectInPage().getRight() &&
    				   align == table2.getRectInPage().getTop())
    				{
    					// Re-points table2's subsection to the table that survives the merge.
    					table2.getParentSubSection().setMergeTable(table1);
    					sameColumnCount(table1, table2);
    					
    					align += table2.getRectInPage().getHeight();
    					table1.setRoundLeftBottom(table2.isRoundLeftBottom());
    					table1.setRoundRightBottom(table2.isRoundRightBottom());
    					
    					// Rows are moved, not copied. Each row is re-parented to table1 and its
    					// height appended, so row heights stay index-aligned with the rows.
    					for(int k=0; k<table2.getRowCount(); k++) {
    						DocumentTableRow tableRow = table2.getTableRow(k);
    						tableRow.setTable(table1);
    						table1.addTableRow(tableRow);
    						table1.getRowColArranger().addRowHeight(table2.getRowColArranger().getRowHeight(k));
    					}
    					
    					table2.getParentSubSection().removeControl(table2);
    					tableAutoMergeList.remove(table2);
    					i = -1;
    					break;
    				}
    			}
    		}
    	}
    }

    /**
     * 좌우 병합을 위해 두 테이블의 행을 맞춘다.
     *
     * @param table1 테이블 객체1
     * @param table2 테이블 객체2
     */
    protected void sameRowCount(DocumentTable table1, DocumentTable table2) {
    	// Equal row counts with equal row heights are already aligned, and no boundaries are
    	// compared. sameColumnCount has no such check.
    	if(table1.getRowCount() == table2.getRowCount() && sameRowHeights(table1, table2)) return;
    	
    	int offset1 = 0;
    	int offset2 = 0;
    	
    	//각 테이블의 행 경계 위치에서 상대 테이블의 행을 분할하여 행 수를 동일하게 맞춘다.
    	for(int i=0; i<table2.getRowCount(); i++) {
    		offset2 += table2.getRowColArranger().getRowHeight(i);
    		splitRow(table1, offset2);
    	}
    	for(int i=0; i<table1.getRowCount(); i++) {
    		offset1 += table1.getRowColArranger().getRowHeight(i);
    		splitRow(table2, offset1);
    	}
    }

    private boolean sameRowHeights(DocumentTable table1, DocumentTable table2) {
    	for(int i=0; i<table2.getRowCount(); i++) {
    		if(table1.getRowColArranger().getRowHeight(i) != table2.getRowColArranger().getRowHeight(i)) {
    			return false;
    		}
    	}
    	return true;
    }

    /**
     * 좌우 병합을 위해 테이블의 행을 분할한다.
     *
     * @param table 테이블 객체
     * @param offset 분할 위치값
     * @return 분할 위치의 행 인덱스
     */
	int splitRow(DocumentTable table, int offset) {
		int beginIndex = -1;
		int valueHeight = 0;
		int rowCount = table.getRowCount();
		// Walks cumulative heights. An offset on an existing boundary returns the index of the row
		// starting there without splitting. An offset inside row i splits it. An offset equal to
		// or beyond the total height returns -1 and changes nothing.
		for(int i=0; i<rowCount; i++) {
			if(offset == valueHeight) {
				beginIndex = i;
				break;
			}
			int height = table.getRowColArranger().getRowHeight(i);
			valueHeight += height;
			if(offset < valueHeight) {
				// Part of row i above the offset. Example: heights 10,20, offset 15: 20-(30-15)=5,
				// so row 1 becomes 5 and 15 and 2 is returned.
				height = height - (valueHeight - offset);
				divideRow(table, i, height);
				beginIndex = i + 1;
				break;
			}
		}
		return beginIndex;
	}

	/**
	 * 좌우 병합을 위해 테이블의 행을 분할한다.
	 *
	 * @param table 테이블 객체
	 * @param index 행 인덱스값
	 * @param height 행사이즈
	 * @return 분할 여부 결과값
	 */
	boolean divideRow(DocumentTable table, int index, int height) {
		int nRowHeight = table.getRowColArranger().getRowHeight(index);
		table.getRowColArranger().setRowHeight(index, height);
		// The remainder goes into a new height entry right after index, so the sum of heights is
		// unchanged.
		table.getRowColArranger().addRowHeight(index + 1, nRowHeight - height);
		
		DocumentTableRow tableRow = new DocumentTableRow(table);
		table.insertTableRow(index + 1, tableRow);
		
		int nColumnCount = table.getColumnCount();
		for(int i=0; i<nColumnCount; i++) {
			DocumentTableCellDumy newDummy = new DocumentTableCellDumy();
			
			//속성받아오기.
			DocumentTableCellNormal oldNormal = table.getTableCell(index, i);
			newDummy.setBaseCell(oldNormal);
			
			// A cell spanning several columns is seen once per column. Its row span grows only at
			// its own first column, so it is not counted twice.
			if(oldNormal.getColIndex() == i) {
				int nRow = oldNormal.getRowSpan();
				oldNormal.setRowSpan(nRow + 1);
			}
			
			// The inserted row holds only dummies pointing at the cells of the split row, so the
			// split stays invisible.
			tableRow.addTableCell(newDummy);
		}

		return true;
	}
	
	/**
     * 상하 병합을 위해 두 테이블의 열을 맞춘다.
     *
     * @param table1 테이블 객체1
     * @param table2 테이블 객체2
     */
	protected void sameColumnCount(DocumentTable table1, DocumentTable table2) {
		int offset1 = 0;
    	int offset2 = 0;
    	
    	for(int i=0; i<table2.getColumnCount(); i++) {
    		offset2 += table2.getRowColArranger().getColumnWidth(i);
    		// Same two-way boundary split as sameRowCount, applied to column widths.
    		splitColumn(table1, offset2);
    	}
    	for(int i=0; i<table1.getColumnCount(); i++) {
    		offset1 += table1.getRowColArranger().getColumnWidth(i);
    		splitColumn(table2, offset1);
    	}
	}

	/**
     * 상하 병합을 위해 테이블의 열을 분할한다.
     *
     * @param table 테이블 객체
     * @param offset 분할 위치값
     * @return 분할 위치의 열 인덱스
     */
	int splitColumn(DocumentTable table, int offset) {
		int beginIndex = -1;
		int valuewidth = 0;
		int colCount = table.getColumnCount();
		// Mirrors splitRow on column widths, with the same return rule: boundary index, i + 1
		// after a split, or -1 past the total width.
		for(int i=0; i<colCount; i++) {
			if(offset == valuewidth) {
				beginIndex = i;
				break;
			}
			int width = table.getRowColArranger().getColumnWidth(i);
			valuewidth += width;
			if(offset < valuewidth) {
				width = width - (valuewidth - offset);
				divideColumn(table, i, width);
				beginIndex = i + 1;
				break;
			}
		}
		return beginIndex;
	}

	/**
     * 상하 병합을 위해 테이블의 열을 분할한다.
     *
     * @param table 테이블 객체
     * @param index 열 인덱스값
     * @param width 열 너비
     * @return 분할 여부 결과값
     */
	boolean divideColumn(DocumentTable table, int index, int width) {
		int nColWidth = table.getRowColArranger().getColumnWidth(index);
		table.getRowColArranger().setColumnWidth(index, width);
		table.getRowColArranger().addColumnWidth(index + 1, nColWidth - width);
		
		int nRowCount = table.getRowCount();
		for(int i=0; i<nRowCount; i++) {
			DocumentTableCellDumy newDummy = new DocumentTableCellDumy();
			
			DocumentTableCellNormal oldNormal = table.getTableCell(i, index);
			newDummy.setBaseCell(oldNormal);
			
			// Column span grows only at the cell's own first row, so a cell spanning several rows
			// is widened once.
			if(oldNormal.getRowIndex() == i) {
				int nRow = oldNormal.getColSpan();
				oldNormal.setColSpan(nRow + 1);
			}
			
			// The dummy is inserted at index + 1 in every row, keeping each row's cell count equal
			// to the column count.
			table.getTableRow(i).addTableCell(index + 1, newDummy);
		}

		return true;
	}

}
