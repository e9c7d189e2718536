/*
 * Writes one document table into the RTF output in three passes. First come the images inside the
 * table's cells, then the rows, which may be enclosed in a wrapper shape, then checkboxes placed
 * over checkbox cells. All the sub-adders share the same tag buffer, style manager and z-order.
 * setPageLeftTopMargin and setPageImageList pass page state down to them, so both should be called
 * for the page before add.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.table;

import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.engine.rtf.adder.CheckboxAdder;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.option.RTFOption;

public class TableAdder {
	private TableWrapperAdder wapperShapeAdder;
	private TableRowAdder rowAdder;
	private RTFOption option;
	private CellImageAdder cellImageAdder;
	private CheckboxAdder checkboxAdder;

	public TableAdder(StringBuffer tags, StyleManager styleManager,
			ObjectZOrder zorder, 
			RTFOption option,
			EngineForRTF engine, RTFHeader header, CheckboxAdder checkboxAdder) {
		this.option = option;
		this.checkboxAdder = checkboxAdder;

		wapperShapeAdder = new TableWrapperAdder(tags, styleManager, zorder,
				option);
		rowAdder = new TableRowAdder(tags, styleManager, zorder,option, engine, header);
		cellImageAdder = new CellImageAdder(tags, styleManager, zorder);
	}

	/**
	 * The wrapper, the rows and the cell images all need the page margins to turn table
	 * coordinates into page positions.
	 */
	public void setPageLeftTopMargin(DocumentPage page) {
		this.wapperShapeAdder.setPageLeftTopMargin(page);
		this.rowAdder.setPageLeftTopMargin(page);
		this.cellImageAdder.setPageLeftTopMargin(page);
	}

	public void setPageImageList(ImageList pageImageList) {
		this.rowAdder.setPageImageList(pageImageList);
		this.cellImageAdder.setPageImageList(pageImageList);
	}

	/**
	 * Cell images are appended before the table in the shared buffer, and checkboxes after it.
	 */
	public void add(DocumentTable table) {
		this.cellImageAdder.add(table);
		
		if (option.isInsertTableWrapper())
			addTableWithWapper(table);
		else
			addTableWithoutWapper(table);
		
		addCheckboxInCell(table);
	}
	
	// table
	private void addTableWithWapper(DocumentTable table) {
		this.wapperShapeAdder.setInformation(table);
		this.wapperShapeAdder.startShapeForWappingTable();
		this.rowAdder.addRows(table);
		this.wapperShapeAdder.endShapeForWappingTable();
	}

	private void addTableWithoutWapper(DocumentTable table) {
		this.rowAdder.addRows(table);
	}

	/**
	 * Visits every row and column position and skips positions that have no normal cell or no
	 * checkbox.
	 */
	private void addCheckboxInCell(DocumentTable table) {
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		
		for(int rowIndex = 0 ; rowIndex<rowCount ;rowIndex++) {
			for(int colIndex = 0 ; colIndex<colCount ;colIndex++) {
				DocumentTableCellNormal cell =  table.getTableCellNormal(rowIndex, colIndex);
				if(cell != null && cell.isCheckbox()) {
					this.checkboxAdder.addForCell(cell.getDocumentCheckbox(),cell.getCheckboxArea());
				}
				
			}
		}
	}
}
