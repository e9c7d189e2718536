/*
 * Trims a table so that it stops before the first row whose text would not fit on the current
 * page. setPageStyle must run first, because it sets the usable page height that adjust measures
 * against. adjust stores the table and offsets in fields, walks the rows adding up their heights,
 * and tests each normal cell for room for one text line. It returns the table itself when every
 * row fits, null when the first row fails, and otherwise a copy cut at the failing row.
 */
package com.welnonor.clipreport.export.engine.hwp;

import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.text.OriginalTextInfo;

/**
 * 테이블 분리 로직 모듈 
 */
public class TableAdjuster {
	private DocumentTable table;
	private StyleManager styleManager;
	private int pageContentHeight;
	
	private int currentYOffestInPage;
	private int currentYOffestInTable;
	
	public TableAdjuster(StyleManager styleManager) {
		this.styleManager = styleManager;
	}
	
	public void setPageStyle(DocumentPage currentPage) {
		StylePage pageStyle = this.styleManager.forPage().getStyle(currentPage.getPageStyleKey());
		
		calculatePageContentHeight(pageStyle);
	}
	
	/**
	 * For standard paper the orientation decides whether height or width is vertical; user-defined
	 * paper reads the paper size's CY or CX instead.
	 */
	private void calculatePageContentHeight(StylePage pageStyle) {
		int pageHeight = 0;
		
		if(pageStyle.getPaperType() != PaperType.UserDefine) {
			if(pageStyle.getOrientation() == PaperOrientation.Potrait ) {
				pageHeight = pageStyle.getHeight(); 
			}
			else {
				pageHeight = pageStyle.getWidth();
			}
		}
		else {
			if(pageStyle.getOrientation() == PaperOrientation.Potrait ) {
				pageHeight = pageStyle.getPaperSize().getCY(); 
			}
			else {
				pageHeight = pageStyle.getPaperSize().getCX();
			}
		}
		
		this.pageContentHeight = pageHeight - pageStyle.getTopMargin() - pageStyle.getBottomMargin();
	}
	
	public DocumentTable adjust(DocumentTable table , int currentYOffestInPage) {
		this.table = table;
		this.currentYOffestInPage = currentYOffestInPage;
		// Reset on every call because the fields are reused between tables.
		this.currentYOffestInTable = 0;
		
		int limitRowIndex = getLimitRowIndex();
		if (limitRowIndex == -1) {
			return table;
		}
		else if(limitRowIndex == 0) {
			return null;
		}
		
		return splitTableFromRow(limitRowIndex);
	}
	
	/**
	 * Returns -1 when all rows pass; any other value is the first failing row.
	 */
	private int getLimitRowIndex() {
		final int count = table.getRowCount();
		for(int index = 0; index < count; index++) {
			DocumentTableRow row = this.table.getTableRow(index);
			
			if(insidePageArea(row) == false) return index;
			// The height is added only after a row passes, so row i is tested at the summed
			// heights of rows 0 to i-1.
			this.currentYOffestInTable += this.table.getRowColArranger().getRowHeight(index);
		}
		
		return -1;
	}
	
	private boolean insidePageArea(DocumentTableRow row) {
		
		if(canAllCells_DisplyOneTextLine(row)) return true;
		
		return false;
	}
	
	private boolean canAllCells_DisplyOneTextLine(DocumentTableRow row) {
		final int count = row.getColumnCount();
		
		for(int index = 0; index < count; index++) {
			final DocumentControlBase cell = row.getTableCell(index);
			
			// Cells of any other type are skipped and so never block a row.
			if(cell.getType() == DocumentControlType.TableCell) {
				DocumentTableCellNormal normalCell = (DocumentTableCellNormal)cell;
				
				if(this.canDisplyOneTextLineInPage(normalCell) == false) return false;
			}
		}
		
		return true;
	}
	
	private boolean canDisplyOneTextLineInPage(DocumentTableCellNormal normalCell) {
		int oneTextLineHeight = calculateOneTextLineHeight(normalCell.getTextInfo());
		
		// With content height 1000, page offset 600, table offset 300 and line height 120, the sum
		// is 1020, so the row fails.
		if(this.pageContentHeight < this.currentYOffestInPage + this.currentYOffestInTable + oneTextLineHeight) return false;
		return true;
	}
	
	private int calculateOneTextLineHeight(OriginalTextInfo textInfo) {
		StyleTextMargin styleTextMargin = this.styleManager.forTextMargin().getStyle(textInfo.getTextMarginStyleKey());
		StyleFont styleFont = this.styleManager.forFont().getStyle(textInfo.getFontStyleKey());
		
		return styleTextMargin.getTop() + styleTextMargin.getBottom()+ ptToRex(styleFont.getSize());
	}
	
	/**
	 * For 10 pt: 10 * 254 / 72 = 35.28, rounded to 35.
	 */
	private int ptToRex(float pt) { return Math.round((pt * 254/72)); }
	
	private DocumentTable splitTableFromRow(int limitRowIndex) {
		DocumentTable copyedTable =  this.table.getCopyTable();
		int count = copyedTable.getRowCount();
		
		// Every pass removes at limitRowIndex, count minus limitRowIndex times; with 5 rows and
		// limit 2 that is three removals, leaving rows 0 and 1.
		for(int index = limitRowIndex; index < count; index++) {
			copyedTable.removeRow(limitRowIndex);
		}
		
		return copyedTable;
	}
}
