/*
 * Merges neighbouring cells inside each table of a page or report when their text matches or the
 * next cell is blank, as allowed by each cell's merge info. run walks every subsection, page and
 * control, and for each table applies the row-wise and column-wise passes in an order chosen by
 * the table's cell-merge order. Each merge grows the kept cell's span and turns the absorbed
 * cell's slot into a dummy pointing at the kept cell. It also repoints the dummies the absorbed
 * cell covered and copies its outer line style onto the kept cell.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentCellMergeInfo;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;

/**
 * 늘어난 데이터를 셀 병합 옵션에 의해 병합 처리하는 매니저
 * */
public class TableCellMergeManager {
			
	DocumentPage currentPage;
	/**
	 * Null when built from a page; run then reads subsections from currentPage instead.
	 */
	DocumentReportControl documentReport = null;
	/**
	 * Rebuilds a cell's text after a horizontal merge changes its span.
	 */
	TextBuilder textBuilder;
	/**
	 * Passed to the cell to reset its vertical text alignment after a vertical merge.
	 */
	StyleManager styleManager;

    /**
     * TableCellMergeManager 생성자.
     *
     * @param currentPage 현재 페이지 문서 객체
     * @param textBuilder 텍스트 빌더
     * @param styleManager 스타일 매니저
     */
	public TableCellMergeManager(DocumentPage currentPage, TextBuilder textBuilder, StyleManager styleManager)
	{
		this.currentPage = currentPage;
		this.textBuilder = textBuilder;
		this.styleManager = styleManager;
	}

    /**
     * TableCellMergeManager 생성자.
     *
     * @param documentReport 현재 보고서 문서 객체
     * @param textBuilder 텍스트 빌더
     * @param styleManager 스타일 매니저
     */
	public TableCellMergeManager(DocumentReportControl documentReport, TextBuilder textBuilder, StyleManager styleManager)
	{
		this.documentReport = documentReport;
		this.textBuilder = textBuilder;
		this.styleManager = styleManager;
	}

    /**
     * 셀 데이터 병합 작업을 수행한다.
     */
    public void run()
	{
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
            			// Order 0 widens cells first, so the vertical pass, which needs equal
            			// widths, compares cells that are already widened; any other value merges
            			// vertically first.
            			if(table.getCellMergeOrder() == 0) { //가로 병합 후 세로 병합
            				tableCellMergeSide(table);
                			tableCellMerge(table);
            			}else { //세로 병합 후 가로 병합
            				tableCellMerge(table);
                			tableCellMergeSide(table);
            			}
            		}
            	}
            }
        }
	}

    /**
     * 열 기준 데이터를 병합한다.
     *
     * @param table 테이블 객체
     */
	protected void tableCellMergeSide(DocumentTable table) {
		int nRowCount = table.getRowCount();
    	int nColumnCount = table.getColumnCount();
    	
    	for(int i=0; i<nRowCount; i++) {
    		// Stops one column short because each step pairs a cell with its right neighbour.
    		for(int j=0; j<nColumnCount-1; j++) {
    			DocumentTableCellNormal cell = table.getTableCell(i, j);
    			DocumentCellMergeInfo info = cell.getCellMergeInfo();
    			if(info == null) continue;
    			DocumentControlBase base = table.getTableBaseCell(i, j+1);
    			// A dummy at j+1 means that slot already belongs to a spanning cell, so it is
    			// never absorbed here.
    			if(base.getType() == DocumentControlType.TableCell) {
    				DocumentTableCellNormal nextCell = (DocumentTableCellNormal) base;
    				DocumentCellMergeInfo nextInfo = nextCell.getCellMergeInfo();
    				if(nextInfo == null) continue;
    				// Both cells must opt into the same rule: equal text for duplicate merging, or
    				// an empty right-hand text for blank merging, where the left cell's own text
    				// is not checked.
    				if((info.isCellMergeColumnDataDuplication() && nextInfo.isCellMergeColumnDataDuplication() && cell.getTextInfo().getText().equals(nextCell.getTextInfo().getText())) ||
    					(info.isCellMergeColumnNextDataIfSpace() && nextInfo.isCellMergeColumnNextDataIfSpace() && StringLib.isEmpty(nextCell.getTextInfo().getText()))
    				)
    				{
    					// Cells of different heights, or with a gap between them, are left apart.
    					if(cell.getRect().getHeight() != nextCell.getRect().getHeight()) continue; //셀높이 동일여부 확인
    					
    					if(cell.getRectInPage().getRight() != nextCell.getRectInPage().getLeft()) continue; //셀 x좌표 연속 여부 확인
    					
    					// Example: a cell with colSpan 1 absorbing a neighbour with colSpan 2
    					// becomes colSpan 3.
    					cell.setColSpan(cell.getColSpan() + nextCell.getColSpan());
    					
    					DocumentTableCellDumy newDummy = new DocumentTableCellDumy();
    					newDummy.setBaseCell(cell);
    					table.getTableRow(i).setTableCell(j + 1, newDummy);
    					
    					cell.setRightLineStyleKey(nextCell.getRightLineStyleKey()); //병합된 마지막(오른쪽) 셀의 우측선 스타일 적용
    					
    					// Walks the neighbour's whole span, including the slot just replaced at
    					// (i, j+1), so every dummy that pointed at the neighbour now points at the
    					// kept cell.
    					for(int k=j+1; k<j+1+nextCell.getColSpan(); k++) {
    						for(int l=i; l<i+nextCell.getRowSpan(); l++) {
    							newDummy = (DocumentTableCellDumy) table.getTableRow(l).getTableCell(k);
    							newDummy.setBaseCell(cell);
    						}
    					}
    					
    					// Rebuilds the kept cell's text after its span changed.
    					textBuilder.buildTextTableCell(cell);
    				}
    			}
    		}
    	}
	}

	//테이블 안의 셀 병합 (단일 컬럼 기준. 단일 컬럼 값이 일치하거나 단일 컬럼이 공백인 경우 셀 병합이 필요함)
    /**
     * 행 기준 데이터를 병합한다.
     *
     * @param table 테이블 객체
     */
	protected void tableCellMerge(DocumentTable table) {
		int nRowCount = table.getRowCount();
    	int nColumnCount = table.getColumnCount();
    	
    	// Columns are the outer loop, so each column is scanned top to bottom before moving right.
    	for(int i=0; i<nColumnCount; i++) {
    		for(int j=0; j<nRowCount-1; j++) {
    			DocumentTableCellNormal cell = table.getTableCell(j, i);
    			DocumentCellMergeInfo info = cell.getCellMergeInfo();
    			if(info == null) continue;
    			DocumentControlBase base = table.getTableBaseCell(j+1, i);
    			if(base.getType() == DocumentControlType.TableCell) {
    				DocumentTableCellNormal nextCell = (DocumentTableCellNormal) base;
    				DocumentCellMergeInfo nextInfo = nextCell.getCellMergeInfo();
    				if(nextInfo == null) continue;
    				boolean bMerge = false;
    					// Unlike the horizontal pass, both cells' merge field values must also be
    					// equal, so equal text under different field values is never joined.
    					if((info.isCellMergeRowDataDuplication() && nextInfo.isCellMergeRowDataDuplication() && cell.getTextInfo().getText().equals(nextCell.getTextInfo().getText()) && info.getMergeFieldValue().equals(nextInfo.getMergeFieldValue())) ||
    					   (info.isCellMergeNextDataIfSpace() && nextInfo.isCellMergeNextDataIfSpace() && info.getMergeFieldValue().equals(nextInfo.getMergeFieldValue()) && StringLib.isEmpty(nextCell.getTextInfo().getText()))) {

                            bMerge = true;
                    		// When blank data is excluded, an empty upper cell never starts a
                    		// merge, even if the lower cell is empty too.
                    		if(info.isCellMergeExceptSpaceData() && StringLib.isEmpty(cell.getTextInfo().getText())) {
                    			bMerge = false;
                    		}
                        }

    					if(bMerge) {

	    					// A width mismatch, or a bottom edge that does not meet the next
	    					// cell's top, leaves both spans unchanged.
	    					if(cell.getRect().getWidth() != nextCell.getRect().getWidth()) {
                            }
	    					else if(cell.getRectInPage().getBottom() != nextCell.getRectInPage().getTop()) {
                            }
	    					else {
	    						// Example: rowSpan 2 absorbing a cell with rowSpan 1 gives rowSpan
	    						// 3.
	    						cell.setRowSpan(cell.getRowSpan() + nextCell.getRowSpan());
	    						DocumentTableCellDumy newDummy = new DocumentTableCellDumy();
	    						newDummy.setBaseCell(cell);
	    						table.getTableRow(j + 1).setTableCell(i, newDummy);
	    						
	    						cell.setBottomLineStyleKey(nextCell.getBottomLineStyleKey()); //병합된 마지막(아래쪽) 셀의 하단선 스타일 적용
	    						for(int k=j+1; k<j+1+nextCell.getRowSpan(); k++) {
	    							for(int l=i; l<i+nextCell.getColSpan(); l++) {
	    								newDummy = (DocumentTableCellDumy) table.getTableRow(k).getTableCell(l);
	    								newDummy.setBaseCell(cell);
	    							}
	    						}
	    						
	    					}
	    					// Runs whenever the text rules matched, even if a geometry check left
	    					// the span unchanged.
	    					cell.resetTextVerticalAlignment(styleManager);
    					}
    			}
    		}
    	}
	}

}
