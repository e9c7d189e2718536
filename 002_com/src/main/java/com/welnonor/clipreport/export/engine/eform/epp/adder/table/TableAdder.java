/*
 * Writes a table as a TableLayout control holding row elements with their heights. Each normal
 * cell is written through CellAdder under a fresh random id. Each dummy cell points to its base
 * cell's id through CellIDs. After the table closes, a second pass over the cells writes
 * checkboxes through ImageAdder. setImageList should be called before add so that cell images are
 * checked against the list.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.table;

import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.eform.epp.adder.Adder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;
import com.welnonor.clipreport.export.engine.eform.epp.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.image.ImageAdder;

import java.util.UUID;

public class TableAdder extends Adder {

	private CellAdder cellAdder;
	private ImageAdder imageAdder;

	private DocumentTable table;

	private CellIDs cellIDs;

	public TableAdder(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody, LabelAdder labelAdder, ImageAdder imageAdder) {
		super(controlID, styleManager, sbForBody);
		this.cellIDs = new CellIDs();
		this.imageAdder = imageAdder;
		cellAdder = new CellAdder(controlID, styleManager, sbForBody, labelAdder, imageAdder);
	}

	public void setImageList(ImageList imageList) {
		cellAdder.setImageList(imageList);
	}

	/**
	 * The checkboxes are written after the table's closing tag, so they end up outside it.
	 * Clearing the ids afterwards keeps one table's ids from resolving dummy cells in the next
	 * table.
	 */
	public void add(DocumentTable table) {
		setInformation(table);
		addTable();
		addCheckboxInCell();
		
		cellIDs.clear();
	}

	private void setInformation(DocumentTable table) {
		// The table uses its position on the page, while its cells are made relative to the table.
		area = table.getRectInPage();
		styleShape = null;
		// Only the outer line style is kept. The shape and background styles are cleared so that
		// nothing from a previous control carries over.
		styleLine = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
		styleBackground = null;
		this.table = table;

		// This must come before any cell is added, because CellAdder subtracts this table's origin
		// from each cell.
		cellAdder.setTableInfo(table);
	}

	private void addTable() {
		startTable();

		addRows();

		endTable();
	}

	private void startTable() {
		sbForBody.append("<control ");
		propertyBorder();
		propertyBackgound();
		sbForBody.append("accessible-control-order=\"0\" ").append("accessible-name=\"\" ").append("is-protecting-user-entry-value=\"False\" ").append("control-type=\"TableLayout\" ");
		propertyID();
		sbForBody.append("tag=\"\" ");
		propertyArea();
		sbForBody.append("enable=\"True\" ").append("visible=\"True\" ").append("hide-control-on-print-or-save-image=\"False\">");
	}
	
	private void addRows() {
		int rowCount = table.getRowCount();
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++){
			DocumentTableRow row = table.getTableRow(rowIndex);
			
			startRow(rowIndex);
			addCellsIn(row);
			endRow();
		}
	}

	private void startRow(int rowIndex) {
		sbForBody.append("<row height=\"").append(table.getRowColArranger().getRowHeight(rowIndex)).append("\">");
	}

	private void addCellsIn(DocumentTableRow row) {
		int colCount = row.getColumnCount();
		for (int colIndex = 0; colIndex < colCount; colIndex++) {
			DocumentControlBase cell = row.getTableCell(colIndex);
			// A cell of any other type is skipped and writes no element.
			if (cell.getType() == DocumentControlType.TableCell) {
				addNormalCell((DocumentTableCellNormal) cell);
			} else if (cell.getType() == DocumentControlType.TableCellDumy) {
				addDumyCell((DocumentTableCellDumy) cell);
			}
		}
	}

	private void addNormalCell(DocumentTableCellNormal cell) {
		// A random UUID per cell means the ids differ on every export.
		String cellID = UUID.randomUUID().toString();
		cellAdder.add(cell, cellID);
		// The id is stored under the cell's own row and column index, which are the indices that
		// dummy cells look up.
		cellIDs.add(cell.getRowIndex(), cell.getColIndex(), cellID);
	}

	private void addDumyCell(DocumentTableCellDumy cell) {
		// The base cell must already have been added. For example, a cell at row 0, column 0 with
		// a row span of 2 is recorded while row 0 is written, so the dummy cell at row 1, column 0
		// finds its id. A base cell that has not been recorded yet gives an empty master-cell-id.
		String baseCellID = cellIDs.getID(cell.getBaseCell().getRowIndex(), cell.getBaseCell().getColIndex());
		sbForBody.append("<cell ").append("master-cell-id=\"").append(baseCellID).append("\" ").append("cell-type=\"DummyCell\" />");
	}
	
	private void endRow() {
		sbForBody.append("</row>");
	}
	
	private void endTable() {
		sbForBody.append("</control>");
	}
	
	private void addCheckboxInCell() {

		int rowCount = table.getRowCount();
		// The column count is read from the table here, while addCellsIn reads it from each row.
		int colCount = table.getColumnCount();
		for(int rowIndex = 0; rowIndex < rowCount; rowIndex++){
			DocumentTableRow row = table.getTableRow(rowIndex);
			for(int colIndex = 0; colIndex < colCount; colIndex++){
				DocumentControlBase cell = row.getTableCell(colIndex);
				if (cell.getType() == DocumentControlType.TableCell) {
					addCheckboxIn((DocumentTableCellNormal) cell);
				}
			}
		}
	}

	private void addCheckboxIn(DocumentTableCellNormal cell) {
		// Only normal cells flagged as checkboxes produce output. Dummy cells were already
		// filtered out by the caller.
		if (cell.isCheckbox()) {
			imageAdder.addCheckboxIn(cell);
		}
	}
}
