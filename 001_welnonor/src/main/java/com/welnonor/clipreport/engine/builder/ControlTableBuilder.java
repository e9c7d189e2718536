/*
 * Turns a form table definition into a document table for one page. buildTable first sets the
 * table's position, outline style, row heights, column widths and merge and keep flags. It then
 * builds the cells one row at a time through ControlTableCellBuilder. A delete flag is passed from
 * cell to cell, and if it is still true at the end the table is dropped and null is returned.
 * Otherwise the built table gets can-grow height adjustment, accessibility direction, split and
 * diagonal line styles, and braille settings, in that order.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.table.DocumentAccessibilityDirectionType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.control.table.RowColArranger;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlTable;
import com.welnonor.clipreport.engine.form.control.table.FormTableCell;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibilityOrderType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlTableBuilder {

	private Context context;
	/**
	 * Made once with the same context and style manager as this builder and reused for every table
	 * this builder builds.
	 */
	ControlTableCellBuilder tableCellBuilder;

	public ControlTableBuilder(Context context, StyleManager styleManager) {
		this.styleManager = styleManager;
		this.context = context;
		tableCellBuilder = new ControlTableCellBuilder(context, styleManager);
	}
	public void deleteMe() {

	}

	private StyleManager styleManager;

	/**
	 * Returns null when the cell pass reports the table should be deleted, so callers must handle
	 * a null result.
	 */
	public DocumentControl buildTable(SubSectionKeepBuffer subSectionBuffer, FormControlTable table, int pageIndex, ConditionCheckData checkData) {

		DocumentTable documentTable = new DocumentTable();
		documentTable.setParentSubSection(subSectionBuffer.getDocSubSection());

		setTableRect(documentTable, table, checkData);
		setTableStyle(documentTable, table, checkData);
		setTableRowColArranger(documentTable, table);
		setTableInfo(documentTable, table);

		// table cell 
		boolean tableDeleteEmptyAllRow = setTableCell(subSectionBuffer, documentTable, table, pageIndex, context.getLog(), checkData);

		// When true, the table is released with deleteMe and null is returned at once, so can-grow
		// adjustment, accessibility and braille settings are never applied.
		if (tableDeleteEmptyAllRow) {
			
			documentTable.deleteMe();
			documentTable = null;
			return documentTable;
		}
		
		int adjustStyle = context.getEngineOption().getTextHeightAdjustStyle();
		// Runs only after all rows and cells exist because the adjustment works on the filled
		// table; the text height adjust style comes from the engine options.
		context.getCanGrowTable().adjust(styleManager, subSectionBuffer.getDocSubSection(), documentTable, pageIndex, adjustStyle);

		// Accessibility
		documentTable.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, table.getAccessibility(), ""));
		// Any order type other than ColumnFirst maps to row direction.
		if (table.getAccessibility().getOrderType() == FormAccessibilityOrderType.ColumnFirst) {
			documentTable.setAccessibilityDirectionType(DocumentAccessibilityDirectionType.Column);
		} else {
			documentTable.setAccessibilityDirectionType(DocumentAccessibilityDirectionType.Row);
		}
		documentTable.setCellMergeOrder(table.getCellMergeOrder());
		
		documentTable.setTableUseSplitLine(table.isTableUseSplitLine());
		documentTable.setLineSplitStyleKey(table.getLineSplitStyleKey());
		
		// Diagonal line keys are resolved like the outline key: the form's key, possibly replaced
		// by a conditional style evaluated against the same check data.
		int fDiagonalLineStyleKey = StyleKeySetter.setFDiagonalLineStyleKey(table.getLineFDiagonaStyleKey(), table.getConditionalStyleList(), checkData, styleManager);
		documentTable.setLineFDiagonaStyleKey(fDiagonalLineStyleKey);
		int bDiagonalLineStyleKey = StyleKeySetter.setBDiagonalLineStyleKey(table.getLineBDiagonaStyleKey(), table.getConditionalStyleList(), checkData, styleManager);
		documentTable.setLineBDiagonaStyleKey(bDiagonalLineStyleKey);
		
		documentTable.getBrailleTableControl().setBrailleType(table.getBrailleType());
		documentTable.getBrailleTableControl().setBrailleTableUpperCaption(table.getBrailleTableUpperCaption());
		documentTable.getBrailleTableControl().setBrailleTableBottomCaption(table.getBrailleTableBottomCaption());
		documentTable.getBrailleTableControl().setBrailleTableRepeatPartRowCount(table.getBrailleTableRepeatPartRowCount());
		documentTable.getBrailleTableControl().setBrailleCommand(table.getBrailleCommand());
		documentTable.getBrailleTableControl().setBrailleTableTitle(table.getBrailleTableTitle());
		
		
		return documentTable;
	}

	private void setTableInfo(DocumentTable documentTable, FormControlTable table) {
		documentTable.setTableAutoMerge(table.getTableAutoMerge());
		documentTable.setTableAutoMergeSide(table.getTableAutoMergeSide());
		documentTable.setTableKeepTogether(table.getTableKeepTogether());
		documentTable.setTableSectionExpand(table.getTableSectionExpand());
	}

	private void setTableRowColArranger(DocumentTable documentTable, FormControlTable table) {

		// Row heights and column widths are appended in index order, so arranger position i
		// matches form row or column i.
		int heightCount = table.getRowCount();
		RowColArranger rowColArranger = documentTable.getRowColArranger();
		for (int rowIndex = 0; rowIndex < heightCount; rowIndex++) {
			rowColArranger.addRowHeight(table.getRowHeight(rowIndex));
		}

		int widthCount = table.getColumnCount();
		for (int colIndex = 0; colIndex < widthCount; colIndex++) {
			rowColArranger.addColumnWidth(table.getColumnWidth(colIndex));
		}

		rowColArranger = null;
	}

	private void setTableRect(DocumentTable documentTable, FormControlTable table, ConditionCheckData checkData) {

		int x1 = table.getX1();
		int y1 = table.getY1();

		int width = table.getWidth();
		int height = table.getHeight();

		// conditional style type for X1
		FormConditionalStyle conditionalStyleX1 = table.getConditionalStyleList().find(5850);
		// A non-null result overrides the form's X1; for example "12.7" parses to 12.7 and the int
		// cast truncates it to 12. Text that does not parse leaves the form's X1 in place.
		String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData); 
		
		if(valueX1 != null) {
			try {
				x1 =  (int) Double.parseDouble(valueX1);
			} catch (NumberFormatException e) {
				
			}
		}

		// conditional style type for Y1
		FormConditionalStyle conditionalStyleY1 = table.getConditionalStyleList().find(5900);
		String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData); 
		
		if(valueY1 != null) {
			try {
				// Same rule as X1: for example "-3.9" becomes -3, since the cast truncates toward
				// zero.
				y1 =  (int) Double.parseDouble(valueY1);
			} catch (NumberFormatException e) {
				
			}
		}
		
		// Width and height are never conditional, so only the origin moves; for example x1=10 with
		// width=50 gives a right edge of 60.
		documentTable.getRect().set(x1, y1, x1 + width, y1 + height);
	}

	private void setTableStyle(DocumentTable documentTable, FormControlTable table, ConditionCheckData checkData) {

		// The outline key may be replaced by a conditional style before it is stored.
		int lineStyleKey = StyleKeySetter.setLineStyleKey(table.getOutterlineStyleKey(), table.getConditionalStyleList(), checkData, styleManager);
		
		documentTable.setOutterlineStyleKey(lineStyleKey);
		documentTable.setVisibleOptionStyleKey(table.getVisibleOptionStyleKey());
		
		documentTable.setRoundLeftBottom(table.getRoundLeftBottom());
		documentTable.setRoundLeftTop(table.getRoundLeftTop());
		documentTable.setRoundRightBottom(table.getRoundRightBottom());
		documentTable.setRoundRightTop(table.getRoundRightTop());
	}

	private boolean setTableCell(SubSectionKeepBuffer subSectionBuffer, DocumentTable documentTable, FormControlTable table, int pageIndex, Log log, ConditionCheckData checkData) {

		int columnCount = table.getColumnCount();
		int rowCount = table.getRowCount();
		
		DocumentTableRow tableRow = null;
		
		// Starts from the form's delete-empty-all-rows setting. Each cell build receives the
		// current value and returns the next one, so the value returned after the last cell
		// decides.
		boolean tableDeleteEmptyAllRow = table.getTableDeleteEmptyAllRow();
		
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {

			tableRow  = new DocumentTableRow(documentTable);
			tableRow.setParentSubSection(subSectionBuffer.getDocSubSection());
			
			// The row is attached to the table before its cells are built, so each grid row gets a
			// document row whatever its cells contain.
			documentTable.addTableRow(tableRow);

			for (int colIndex = 0; colIndex < columnCount; colIndex++) {
				// Clears the current text before each cell so conditional checks for this cell
				// cannot see the previous cell's text.
				checkData.setThisText(null);
				FormTableCell formTableCell = table.getTableCell(rowIndex, colIndex);
				// Every row and column position in the grid is passed to the cell builder,
				// rowCount times columnCount calls in all.
				tableDeleteEmptyAllRow = tableCellBuilder.build(formTableCell, tableRow, subSectionBuffer, pageIndex,tableDeleteEmptyAllRow, checkData);

			}

		}
		
		return tableDeleteEmptyAllRow;
	}

}
