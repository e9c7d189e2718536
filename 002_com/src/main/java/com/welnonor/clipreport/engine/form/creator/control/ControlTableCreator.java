/*
 * Converts a designer table control into a FormControlTable and appends it to the given form
 * control list. addNew first strips zero-width columns from the source table in place, folding
 * their merged cells into the following column. It then copies position, outline and visibility
 * keys, table flags, row heights and per-column cell arrays, conditional styles, accessibility,
 * merge order, split and diagonal line keys and braille settings. Visual settings are kept on the
 * form control only as int keys obtained from the StyleManager.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlTable;
import com.welnonor.clipreport.base.controls.Tables.TableCell;
import com.welnonor.clipreport.base.controls.Tables.TableCellDumy;
import com.welnonor.clipreport.base.controls.Tables.TableCellNormal;
import com.welnonor.clipreport.base.controls.Tables.TableColumn;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.FormControlTable;
import com.welnonor.clipreport.engine.form.control.table.FormTableCell;
import com.welnonor.clipreport.engine.form.control.table.FormTableCellNormal;
import com.welnonor.clipreport.engine.form.creator.control.table.ControlTableCellCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;

public class ControlTableCreator {
	public static void addNew(ControlTable tbControl, FormControlList convControlList, StyleManager styleManager, Section currentSect, int GroupLevel, Log refLog){
		// Must run before any copying: it mutates tbControl, and fillTableCellInfo below reads the
		// column count, widths and cell lists that this step changes.
		deleteZeroColumn(tbControl);
		
		FormControlTable formControl = new FormControlTable();
		fillControlInfo(formControl, tbControl, styleManager);
		fillTableInfo(formControl, tbControl, styleManager);
		fillTableCellInfo(formControl, tbControl, styleManager, currentSect, GroupLevel, refLog);
		setCondtionalStyles(formControl, tbControl);
		
		//접근성 설정 관련..
		FormAccessibilityCreator.set(formControl.getAccessibility(), tbControl.getAccessibility());
		
		//셀병합시 순서
		formControl.setCellMergeOrder(tbControl.getCellMergeOrder());
		formControl.setTableUseSplitLine(tbControl.getTableUseSplitLine());
		
		// split line and diagonal lines
		int styleKey = styleManager.forLine().getStyleKey(tbControl.getLineInfoSplit().getLineStyle(), tbControl.getLineInfoSplit().getLineWidth(), tbControl.getLineInfoSplit().getLineColor());
		formControl.setLineSplitStyleKey(styleKey);
		styleKey = styleManager.forLine().getStyleKey(tbControl.getLineInfoBDiagona().getLineStyle(), tbControl.getLineInfoBDiagona().getLineWidth(), tbControl.getLineInfoBDiagona().getLineColor());
		formControl.setLineBDiagonaStyleKey(styleKey);
		styleKey = styleManager.forLine().getStyleKey(tbControl.getLineInfoFDiagona().getLineStyle(), tbControl.getLineInfoFDiagona().getLineWidth(), tbControl.getLineInfoFDiagona().getLineColor());
		formControl.setLineFDiagonaStyleKey(styleKey);
		
		// 점자 관련 ..
		formControl.setBrailleType(tbControl.getBrailleType());
		formControl.setBrailleTableUpperCaption(tbControl.getBrailleTableUpperCaption());
		formControl.setBrailleTableBottomCaption(tbControl.getBrailleTableBottomCaption());
		formControl.setBrailleTableRepeatPartRowCount(tbControl.getBrailleTableRepeatPartRowCount());
		formControl.setBrailleCommand(tbControl.getBrailleCommand());
		formControl.setBrailleTableTitle(tbControl.getBrailleTableTitle());
		
		// The control is added only after every field above has been filled.
		convControlList.add(formControl);
	}
	
	/**
	 * Removes every column of width 0 while keeping merged cells consistent. Example: a cell in
	 * column 2 with colSpan 3 whose column has width 0 gets colSpan 2 and is swapped into column
	 * 3; column 2 is then dropped, so the merge now starts at the old column 3. Cells with colSpan
	 * 1 in such a column are removed along with it.
	 */
	private static void deleteZeroColumn(ControlTable tbControl) {
		// 폭의 0인 컬럼 처리를 하는 부분입니다.
		for (int i=0; i<tbControl.getColumnCount(); i++) {
			TableColumn col = tbControl.getTableColumn(i);
			if (col.getWidth() == 0) {
				
				// Index j is also used on the next column's cell list, so each column is expected
				// to hold one cell per row.
				int row_count = col.getTableCellList().size();
				
				// 이부분은, 머징된 셀의 경우에 대한 처리입니다.
				for (int j=0; j<row_count; j++) {
					TableCell cell = col.getTableCellList().get(j);
					// 5800: normal table cell object id
					if (cell.getObjectID() == ObjectID.OID_TableCellNormal) {
						TableCellNormal cell_s = (TableCellNormal) cell;
						// Only a merge that extends to the right is moved; colSpan > 1 means
						// column i+1 is part of the span.
						if (cell_s.getColSpan() > 1) {
							cell_s.setColSpan(cell_s.getColSpan() - 1);
							TableColumn next = tbControl.getTableColumn(i+1);
							TableCell cell_t = next.getTableCellList().get(j);
							// Swap: the next column's cell at row j takes this slot in the column
							// being removed, and the base cell, re-pointed to next, takes its
							// place, so the merge keeps its owner cell.
							col.getTableCellList().set(j, cell_t);
							cell_s.setTableColumn(next);
							next.getTableCellList().set(j, cell_s);
						}
					} else {
						// Any cell that is not a normal cell is treated as a merge placeholder.
						TableCellDumy cell_s = (TableCellDumy) cell;
						// A multi-row span has one placeholder per row in this column; shrinking
						// only on the base cell's row reduces colSpan by exactly one. Example: a
						// 2-row, 3-column merge has two placeholders here, but only the base-row
						// one takes colSpan from 3 to 2.
						if (cell_s.getRowIndex() == cell_s.getBaseCellRowIndex()) {
							cell_s.getBaseCell().setColSpan(cell_s.getBaseCell().getColSpan() - 1);
						}
					}
				}
				// Removing shifts later columns left, so i is decremented to re-examine index i;
				// runs of zero-width columns are all handled, including a base cell just swapped
				// forward.
				tbControl.getTableColumnList().remove(i);
				i--;
			}
		}
	}
	
	private static void fillControlInfo(FormControlTable formControlTable, ControlTable tbcontrol, StyleManager styleManager) {
		formControlTable.setName(tbcontrol.getName());
		formControlTable.setX1(tbcontrol.getX1());
		formControlTable.setY1(tbcontrol.getY1());
		formControlTable.setWidth(tbcontrol.getWidth());
		formControlTable.setHeight(tbcontrol.getHeight());
		formControlTable.setVisible(tbcontrol.getVisible());
		formControlTable.setLockPosition(tbcontrol.getLockPosition());
	}
	
	private static void fillTableInfo(FormControlTable formTable, ControlTable tbControl, StyleManager styleManager) {	
		setOutterlineStyleKey(formTable, tbControl, styleManager);		
		setVisibleOptionStyleKey(formTable, tbControl.getVisibleOption(), styleManager);
		setAttributeInfo(formTable, tbControl);
	}
	
	private static void setOutterlineStyleKey(FormControlTable formTable, ControlTable tbControl, StyleManager styleManager) {
		int styleKey = styleManager.forLine().getStyleKey(tbControl.getLineInfo().getLineStyle(), tbControl.getLineInfo().getLineWidth(), tbControl.getLineInfo().getLineColor());
		formTable.setOutterlineStyleKey(styleKey);
	}
	
	private static void setVisibleOptionStyleKey(FormControlTable formTable,VisibleOption visibleOption,StyleManager styleManager) {
		// The twelve per-output visibility flags (viewer, printer and each export format) are
		// combined into a single output-option style key.
		int styleKey = styleManager.forOuputOption().getStyleKey(visibleOption.getVisibleViewer(), visibleOption.getVisiblePrinter()
				, visibleOption.getVisibleXLS(), visibleOption.getVisiblePDF(), visibleOption.getVisibleHWP()
				, visibleOption.getVisibleHTM(), visibleOption.getVisiblePPT(), visibleOption.getVisibleRTF()
				, visibleOption.getVisibleBMP(), visibleOption.getVisibleJPG(), visibleOption.getVisibleTIF()
				, visibleOption.getVisibleTXT()
				);
		formTable.setVisibleOptionStyleKey(styleKey);
	}
	
	private static void setAttributeInfo(FormControlTable formControlTable, ControlTable tbControl) {
		formControlTable.setRoundLeftBottom(tbControl.getRoundLeftBottom());		
		formControlTable.setRoundLeftTop(tbControl.getRoundLeftTop());
		formControlTable.setRoundRightBottom(tbControl.getRoundRightBottom());
		formControlTable.setRoundRightTop(tbControl.getRoundRightTop());		
		formControlTable.setTableAutoMerge(tbControl.getTableAutoMerge());
		formControlTable.setTableAutoMergeSide(tbControl.getTableAutoMergeSide());
		formControlTable.setTableDeleteEmptyAllRow(tbControl.getTableDeleteEmptyAllRow());
		formControlTable.setTableKeepTogether(tbControl.getTableKeepTogether());
		formControlTable.setTableSectionExpand(tbControl.getTableSectionExpand());		
	}
	
	/**
	 * Row heights are added in row order, then each column adds its width and its cell array, so
	 * cells reach the form table column by column, each array indexed by row.
	 */
	private static void fillTableCellInfo(FormControlTable formTable, ControlTable tbControl, StyleManager styleManager, Section currentSect, int GroupLevel, Log refLog) {
		
		// 로우의 높이 컬럼의 너비를 설정하는 부분입니다.
		for (int idx=0; idx<tbControl.getRowCount(); idx++) {
			formTable.addRowHeight(tbControl.getTableRow(idx).getHeight());
		}
		
		for (int idx=0; idx<tbControl.getColumnCount(); idx++) {
			TableColumn tbcol = tbControl.getTableColumn(idx);
			formTable.addColumnWidth(tbcol.getWidth());
			FormTableCell[] cells = createFormTableCellList(tbcol.getTableCellList(), styleManager, currentSect, GroupLevel, refLog);
			formTable.addTableCellList(cells);
		}
	}
	
	/**
	 * Array index i matches row i. Normal cells are converted in full by ControlTableCellCreator.
	 * Any other cell becomes a bare FormTableCell that holds only the base cell's column index and
	 * base row index, tying the placeholder to the cell that owns the merge.
	 */
	private static FormTableCell[] createFormTableCellList(RexObjectList<TableCell> objectList, StyleManager styleManager, Section currentSect, int GroupLevel, Log refLog) {
		
		FormTableCell[] cellList = new FormTableCell[objectList.size()];
		for (int i=0; i<cellList.length; i++) {
			TableCell cell = objectList.get(i);
			// 5800: normal table cell object id
			if (cell.getObjectID() == ObjectID.OID_TableCellNormal) {
				FormTableCellNormal fromCell = new FormTableCellNormal();
				ControlTableCellCreator.addNew(fromCell, (TableCellNormal)cell, styleManager, currentSect, GroupLevel, refLog);
				cellList[i] = fromCell;
			} else {
				FormTableCell fromCell = new FormTableCell();
				TableCellDumy dumy = (TableCellDumy)cell;
				fromCell.setBaseColIndex(dumy.getBaseCell().getColIndex());
				fromCell.setBaseRowIndex(dumy.getBaseCellRowIndex());
				cellList[i] = fromCell; 
			}
		}
		return cellList;
	}

	
	private static void setCondtionalStyles(FormControlTable formControlTable, ControlTable tbControl) {
		// The table's visible flag is passed as the third argument, while the crosstab cell
		// creator passes a constant true.
		ConditionalStyleCreator.set(formControlTable.getConditionalStyleList(), tbControl.getConditionalStyleList(), tbControl.getVisible());
	}
}
