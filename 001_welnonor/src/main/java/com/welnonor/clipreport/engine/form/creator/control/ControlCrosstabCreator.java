/*
 * Turns a design-time crosstab control into a form crosstab and appends it to a form control list.
 * addNew copies plain properties and style keys. It then fills four matrices in a fixed order:
 * header, row group, column group and the summarized body. Each matrix gets row heights, column
 * widths and arrays of converted cells, and every cell goes through createFormCrosstabCellList or
 * ControlCrosstabCellCreator. In the label matrices, the leading group rows or columns are split
 * into label cells and runs of total cells. The crosstab's row and column groups become FormGroup
 * objects, and every style lookup goes through the shared StyleManager, which hands back integer
 * keys.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlCrosstab;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCell;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCellDummy;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCellNormal;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabColumn;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabRow;
import com.welnonor.clipreport.base.enums.CrosstabCellType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlCrosstab;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCell;
import com.welnonor.clipreport.engine.form.control.crosstab.FormCrosstabCellNormal;
import com.welnonor.clipreport.engine.form.creator.control.crosstab.ControlCrosstabCellCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.creator.group.FormGroupCreator;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

/**
 * Holds only static methods and keeps no fields, so each addNew call builds and fills its own
 * FormControlCrosstab.
 */
public class ControlCrosstabCreator {

	/**
	 * Builds the whole form crosstab from the source control and appends it to
	 * p_objFormControlList. The section and parent group index are passed down to every cell
	 * creator call, and the section also decides whether the crosstab takes a group index.
	 */
	public static void addNew(ControlCrosstab p_objControlCrosstab,
			FormControlList p_objFormControlList, StyleManager p_objStyleManger, Section p_objSection, int p_nParentGroupIndex) {
		FormControlCrosstab objControlCrosstab = new FormControlCrosstab();
		objControlCrosstab.setFixWidth(p_objControlCrosstab.getFixWidth());

		fillControlInfo(objControlCrosstab, p_objControlCrosstab);
		setOutterlineStyleKey(objControlCrosstab, p_objControlCrosstab, p_objStyleManger);
		setAttributeInfo(objControlCrosstab, p_objControlCrosstab);
		setVisibleOptionStyleKey(objControlCrosstab, p_objControlCrosstab.getVisibleOption(), p_objStyleManger);
		setCondtionalStyles(objControlCrosstab, p_objControlCrosstab);
		
		// Copies the accessibility settings into the object returned by the form crosstab's own
		// getter, instead of setting a new one.
		FormAccessibilityCreator.set(objControlCrosstab.getAccessibility(), p_objControlCrosstab.getAccessibility());

		// Each of these three calls fills a different matrix of the form crosstab, and all of them
		// finish before the summarized body below is filled.
		createFormCrosstabHeader(p_objControlCrosstab, objControlCrosstab, p_objStyleManger, p_objSection, p_nParentGroupIndex);
		createFormCrosstabRow(p_objControlCrosstab, objControlCrosstab, p_objStyleManger, p_objSection, p_nParentGroupIndex);
		createFormCrosstabColumn(p_objControlCrosstab, objControlCrosstab, p_objStyleManger, p_objSection, p_nParentGroupIndex);
		// The body is stored by columns: first one height per source row, then one width and one
		// cell array per column. A 2-row, 3-column body gives 2 heights, 3 widths and 3 cell
		// arrays.
		for (int row = 0; row < p_objControlCrosstab.getMatrixSummarized().getRowCount(); row++) {
			objControlCrosstab.getFromCrosstabMatrixSummarized().addRowHeight(p_objControlCrosstab.getMatrixSummarized().getRow(row).getHeight());
		}

		// createCrosstabCellList is called before any addCrosstabCellList on the same matrix;
		// every matrix builder in this class keeps that order.
		objControlCrosstab.getFromCrosstabMatrixSummarized().createCrosstabCellList();
		for (int col = 0; col < p_objControlCrosstab.getMatrixSummarized().getColumnCount(); col++) {
			CrosstabColumn objColumn = p_objControlCrosstab.getMatrixSummarized().getColumn(col);
			objControlCrosstab.getFromCrosstabMatrixSummarized().addColumnWidth(objColumn.getWidth());
			FormCrosstabCell[] arrCrosstabCell = createFormCrosstabCellList(objColumn.getCellList(), p_objStyleManger, p_objSection, p_nParentGroupIndex);
			objControlCrosstab.getFromCrosstabMatrixSummarized().addCrosstabCellList(arrCrosstabCell);
		}

		// Only a crosstab placed in a group header or group footer section gets
		// p_nParentGroupIndex. In any other section the group index is left as the form object
		// holds it.
		if (p_objSection.getObjectID() == ObjectID.OID_SectionGroupHeader || p_objSection.getObjectID() == ObjectID.OID_SectionGroupFooter) {
			objControlCrosstab.setGroupIndex(p_nParentGroupIndex);
		}

		// Each source row group becomes a new FormGroup filled by FormGroupCreator.set, and the
		// groups are added in source list order.
		for(int n=0; n < p_objControlCrosstab.getObjectManager().getGroupRowList().size(); n++){
			FormGroup objFormGroup = new FormGroup();
			FormGroupCreator.set(objFormGroup, p_objControlCrosstab.getObjectManager().getGroupRowList().get(n));
			objControlCrosstab.getFromCrosstabObjectManager().addRowGroup(objFormGroup);	
		}

		// Column groups are converted the same way as row groups and kept in source order.
		int nCount = p_objControlCrosstab.getObjectManager().getGroupColumnList().size();
		for(int n=0; n < nCount; n++){
			FormGroup objFormGroup = new FormGroup();
			FormGroupCreator.set(objFormGroup, p_objControlCrosstab.getObjectManager().getGroupColumnList().get(n));
			objControlCrosstab.getFromCrosstabObjectManager().addColumnGroup(objFormGroup);	
		}

		p_objFormControlList.add(objControlCrosstab);
		
		// Braille 정보 설정
		objControlCrosstab.setBrailleType(p_objControlCrosstab.getBrailleType());
		objControlCrosstab.setBrailleTableUpperCaption(p_objControlCrosstab.getBrailleTableUpperCaption());
		objControlCrosstab.setBrailleTableBottomCaption(p_objControlCrosstab.getBrailleTableBottomCaption());
		objControlCrosstab.setBrailleTableRepeatPartRowCount(p_objControlCrosstab.getBrailleTableRepeatPartRowCount());
		objControlCrosstab.setBrailleCommand(p_objControlCrosstab.getBrailleCommand());		
	}

	/**
	 * Fills the header matrix: all row heights first, then for each column its width and the
	 * converted array of all its cells, dummies included. A 1-row, 2-column header gives 1 height,
	 * 2 widths and 2 arrays of one cell each.
	 */
	private static void createFormCrosstabHeader(ControlCrosstab p_objControlCrosstab, FormControlCrosstab p_objFormControlCrosstab, StyleManager p_objStyleManger, Section p_objSection,
			int p_nParentGroupIndex) {
		for (int row = 0; row < p_objControlCrosstab.getMatrixHeader().getRowCount(); row++) {
			p_objFormControlCrosstab.getFromCrosstabMatrixHeader().addRowHeight(p_objControlCrosstab.getMatrixHeader().getRow(row).getHeight());
		}

		p_objFormControlCrosstab.getFromCrosstabMatrixHeader().createCrosstabCellList();
		for (int col = 0; col < p_objControlCrosstab.getMatrixHeader().getColumnCount(); col++) {
			CrosstabColumn objColumn = p_objControlCrosstab.getMatrixHeader().getColumn(col);
			p_objFormControlCrosstab.getFromCrosstabMatrixHeader().addColumnWidth(objColumn.getWidth());
			FormCrosstabCell[] arrCrosstabCell = createFormCrosstabCellList(objColumn.getCellList(), p_objStyleManger, p_objSection, p_nParentGroupIndex);
			p_objFormControlCrosstab.getFromCrosstabMatrixHeader().addCrosstabCellList(arrCrosstabCell);
		}
	}

	/**
	 * The first nCount columns of the row label matrix, one per row group, are walked column by
	 * column and row by row. Heights are added only in the pass over column 0 and widths only at
	 * row 0, so each row and column is recorded once. When there are no row groups, this loop adds
	 * no heights, and the loop after it adds only widths.
	 */
	private static void createFormCrosstabRow(ControlCrosstab p_objControlCrosstab, FormControlCrosstab p_objFormControlCrosstab, StyleManager p_objStyleManger, Section p_objSection,
			int p_nParentGroupIndex) {
		p_objFormControlCrosstab.getFromCrosstabMatrixRowGroup().createCrosstabGroupCellList();
		p_objFormControlCrosstab.getFromCrosstabMatrixRowGroup().createCrosstabTotalCellList();
		
		// Holds the total cell that opened the most recent run of total cells. Row total cells
		// with equal colSpan that follow it share one list, so spans 3, 3, 2 in scan order give
		// the lists [first, second] and [third].
		FormCrosstabCellNormal tempToalCell = null; 
		int nCount = p_objControlCrosstab.getObjectManager().getGroupRowList().size();
		for (int col = 0; col < nCount; col++) {
			for (int row = 0; row < p_objControlCrosstab.getMatrixRowLabel().getRowCount(); row++) {
				if (col == 0) {
					p_objFormControlCrosstab.getFromCrosstabMatrixRowGroup().addRowHeight(p_objControlCrosstab.getMatrixRowLabel().getRow(row).getHeight());
				}
				if (row == 0) {
					p_objFormControlCrosstab.getFromCrosstabMatrixRowGroup().addColumnWidth(p_objControlCrosstab.getMatrixRowLabel().getColumn(col).getWidth());
				}

				CrosstabCell objCrosstabCell = p_objControlCrosstab.getMatrixRowLabel().getCell(row, col);
				// Dummy cells in the group columns are skipped here. A normal cell whose type is
				// neither RowLabel nor RowTotal is built by the cell creator but is added to
				// neither list.
				if (objCrosstabCell.getObjectID() == ObjectID.OID_CrosstabCellNormal){
					CrosstabCellNormal normalCellInfo = (CrosstabCellNormal) objCrosstabCell;
					
					FormCrosstabCellNormal objFormCrosstabCell = new FormCrosstabCellNormal();
					ControlCrosstabCellCreator.addNew(objFormCrosstabCell, normalCellInfo, p_objStyleManger, p_objSection, p_nParentGroupIndex);

					if(normalCellInfo.getCellType() == CrosstabCellType.RowLabel){
						p_objFormControlCrosstab.getFromCrosstabMatrixRowGroup().addCrosstabGroupCell(objFormCrosstabCell);
					}else if(normalCellInfo.getCellType() == CrosstabCellType.RowTotal){
						objFormCrosstabCell.setTotalCell(true);
						
						// A new run starts on the first total cell, or when the colSpan differs
						// from the cell that opened the current run.
						if(tempToalCell == null || tempToalCell.getColSpan() != objFormCrosstabCell.getColSpan()){
							ArrayList<FormCrosstabCellNormal> arrTotalCellList = new ArrayList<FormCrosstabCellNormal>();
							arrTotalCellList.add(objFormCrosstabCell);
							
							p_objFormControlCrosstab.getFromCrosstabMatrixRowGroup().addCrosstabTotalCellList(arrTotalCellList);
							
							tempToalCell = objFormCrosstabCell;
						}else{
							// Adds the cell to the last total list. Only the branch above creates
							// lists, so the last list is always the one tempToalCell opened.
							ArrayList<FormCrosstabCellNormal> arrTotalCellList = p_objFormControlCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabTotalCellList().get(p_objFormControlCrosstab.getFromCrosstabMatrixRowGroup().getCrosstabTotalCellList().size() - 1);
							arrTotalCellList.add(objFormCrosstabCell);
						}
					}
				}
			}
		}

		// The plain cell list is created only when the row label matrix has columns beyond the
		// group columns. A matrix made only of group columns never gets one.
		if (nCount < p_objControlCrosstab.getMatrixRowLabel().getColumnCount()) {
			p_objFormControlCrosstab.getFromCrosstabMatrixRowGroup().createCrosstabCellList();
		}

		// Columns after the group columns are handled like the header: one width and one full cell
		// array per column, dummies included. No heights are added here, because the group loop
		// already recorded them.
		for (int col = nCount; col < p_objControlCrosstab.getMatrixRowLabel().getColumnCount(); col++) {
			CrosstabColumn objColumn = p_objControlCrosstab.getMatrixRowLabel().getColumn(col);
			p_objFormControlCrosstab.getFromCrosstabMatrixRowGroup().addColumnWidth(objColumn.getWidth());
			FormCrosstabCell[] arrCrosstabCell = createFormCrosstabCellList(objColumn.getCellList(), p_objStyleManger, p_objSection, p_nParentGroupIndex);
			p_objFormControlCrosstab.getFromCrosstabMatrixRowGroup().addCrosstabCellList(arrCrosstabCell);
		}
	}

	/**
	 * Mirrors createFormCrosstabRow with rows and columns swapped. The first nCount rows, one per
	 * column group, add a height on each row and add widths only on row 0. Column total cells are
	 * grouped by equal rowSpan instead of colSpan.
	 */
	private static void createFormCrosstabColumn(ControlCrosstab p_objControlCrosstab, FormControlCrosstab p_objFormControlCrosstab, StyleManager p_objStyleManger, Section p_objSection,
			int p_nParentGroupIndex) {
		p_objFormControlCrosstab.getFromCrosstabMatrixColumnGroup().createCrosstabGroupCellList();
		p_objFormControlCrosstab.getFromCrosstabMatrixColumnGroup().createCrosstabTotalCellList();
		
		FormCrosstabCellNormal tempToalCell = null;   
		int nCount = p_objControlCrosstab.getObjectManager().getGroupColumnList().size();
		for (int row = 0; row < nCount; row++) {
			p_objFormControlCrosstab.getFromCrosstabMatrixColumnGroup().addRowHeight(p_objControlCrosstab.getMatrixColumnLabel().getRow(row).getHeight());
			for (int col = 0; col < p_objControlCrosstab.getMatrixColumnLabel().getColumnCount(); col++) {
				if (row == 0) {
					p_objFormControlCrosstab.getFromCrosstabMatrixColumnGroup().addColumnWidth(p_objControlCrosstab.getMatrixColumnLabel().getColumn(col).getWidth());
				}
				CrosstabCell objCrosstabCell = p_objControlCrosstab.getMatrixColumnLabel().getCell(row, col);
				
				if (objCrosstabCell.getObjectID() == ObjectID.OID_CrosstabCellNormal){
					CrosstabCellNormal normalCellInfo = (CrosstabCellNormal) objCrosstabCell;
					
					FormCrosstabCellNormal objFormCrosstabCell = new FormCrosstabCellNormal();
					ControlCrosstabCellCreator.addNew(objFormCrosstabCell, normalCellInfo, p_objStyleManger, p_objSection, p_nParentGroupIndex);

					if(normalCellInfo.getCellType() == CrosstabCellType.ColumnLabel){
						p_objFormControlCrosstab.getFromCrosstabMatrixColumnGroup().addCrosstabGroupCell(objFormCrosstabCell);
					}else if(normalCellInfo.getCellType() == CrosstabCellType.ColumnTotal){
						objFormCrosstabCell.setTotalCell(true);
						
						// A new run starts on the first column total cell, or when the rowSpan
						// differs from the cell that opened the current run.
						if(tempToalCell == null || tempToalCell.getRowSpan() != objFormCrosstabCell.getRowSpan()){
							ArrayList<FormCrosstabCellNormal> arrTotalCellList = new ArrayList<FormCrosstabCellNormal>();
							arrTotalCellList.add(objFormCrosstabCell);
							
							p_objFormControlCrosstab.getFromCrosstabMatrixColumnGroup().addCrosstabTotalCellList(arrTotalCellList);
							tempToalCell = objFormCrosstabCell;
						}else{
							// Adds the cell to the last total list, which is the list opened by
							// tempToalCell, since only the branch above creates lists.
							ArrayList<FormCrosstabCellNormal> arrTotalCellList = p_objFormControlCrosstab.getFromCrosstabMatrixColumnGroup().getCrosstabTotalCellList().get(p_objFormControlCrosstab.getFromCrosstabMatrixColumnGroup().getCrosstabTotalCellList().size() - 1);
							arrTotalCellList.add(objFormCrosstabCell);
						}
					}
				}
			}
		}

		// The plain cell list is created only when there are label rows below the group rows.
		if (nCount < p_objControlCrosstab.getMatrixColumnLabel().getRowCount()) {
			p_objFormControlCrosstab.getFromCrosstabMatrixColumnGroup().createCrosstabCellList();
		}

		// The rows after the group rows are stored by rows, not by columns: one height and one
		// cell array for each row. No widths are added here, since the row 0 pass already recorded
		// every column width.
		for (int row = nCount; row < p_objControlCrosstab.getMatrixColumnLabel().getRowCount(); row++) {
			CrosstabRow objRow = p_objControlCrosstab.getMatrixColumnLabel().getRow(row);
			p_objFormControlCrosstab.getFromCrosstabMatrixColumnGroup().addRowHeight(p_objControlCrosstab.getMatrixColumnLabel().getRow(row).getHeight());
			FormCrosstabCell[] arrCrosstabCell = createFormCrosstabCellList(objRow.getCellList(), p_objStyleManger, p_objSection, p_nParentGroupIndex);
			p_objFormControlCrosstab.getFromCrosstabMatrixColumnGroup().addCrosstabCellList(arrCrosstabCell);
		}
	}

	/**
	 * Returns an array aligned index for index with the source list, so an empty list gives an
	 * empty array. Normal cells become FormCrosstabCellNormal through ControlCrosstabCellCreator.
	 * Any other cell is cast to CrosstabCellDummy, so the list may hold only those two kinds;
	 * another kind would throw ClassCastException.
	 */
	private static FormCrosstabCell[] createFormCrosstabCellList(RexObjectList<CrosstabCell> p_arrCrosstabCellList, StyleManager p_objStyleManger, Section p_objSection,
			int p_nParentGroupIndex) {
		FormCrosstabCell[] arrFormCrosstabCellList = new FormCrosstabCell[p_arrCrosstabCellList.size()];
		for (int nIndex = 0; nIndex < arrFormCrosstabCellList.length; nIndex++) {
			CrosstabCell objCrosstabCell = p_arrCrosstabCellList.get(nIndex);
			if (objCrosstabCell.getObjectID() == ObjectID.OID_CrosstabCellNormal) {
				FormCrosstabCellNormal objFormCrosstabCell = new FormCrosstabCellNormal();
				ControlCrosstabCellCreator.addNew(objFormCrosstabCell, (CrosstabCellNormal) objCrosstabCell, p_objStyleManger, p_objSection, p_nParentGroupIndex);
				arrFormCrosstabCellList[nIndex] = objFormCrosstabCell;
			} else {
				FormCrosstabCell objCrosstabCellDummy = new FormCrosstabCell();
				CrosstabCellDummy objDummy = (CrosstabCellDummy) objCrosstabCell;
				// A dummy keeps only its base cell's column and row indexes and holds no content
				// or style of its own.
				objCrosstabCellDummy.setBaseColIndex(objDummy.getBaseCellColIndex());
				objCrosstabCellDummy.setBaseRowIndex(objDummy.getBaseCellRowIndex());
				arrFormCrosstabCellList[nIndex] = objCrosstabCellDummy;
			}
		}
		return arrFormCrosstabCellList;
	}

	/**
	 * Copies the name, position, size, visibility and position lock unchanged.
	 */
	private static void fillControlInfo(FormControlCrosstab p_objFormControlCrosstab, ControlCrosstab p_objControlCrosstab) {
		p_objFormControlCrosstab.setName(p_objControlCrosstab.getName());
		p_objFormControlCrosstab.setX1(p_objControlCrosstab.getX1());
		p_objFormControlCrosstab.setY1(p_objControlCrosstab.getY1());
		p_objFormControlCrosstab.setWidth(p_objControlCrosstab.getWidth());
		p_objFormControlCrosstab.setHeight(p_objControlCrosstab.getHeight());
		p_objFormControlCrosstab.setVisible(p_objControlCrosstab.getVisible());
		p_objFormControlCrosstab.setLockPosition(p_objControlCrosstab.getLockPosition());
	}

	/**
	 * Asks the line style table for an integer key made from the control's line style, width and
	 * colour, and stores that key as the outer line style.
	 */
	private static void setOutterlineStyleKey(FormControlCrosstab p_objFormControlCrosstab, ControlCrosstab p_objControlCrosstab, StyleManager p_objStyleManager) {
		int nStyleKey = p_objStyleManager.forLine().getStyleKey(p_objControlCrosstab.getLineInfo().getLineStyle(), p_objControlCrosstab.getLineInfo().getLineWidth(),
				p_objControlCrosstab.getLineInfo().getLineColor());
		p_objFormControlCrosstab.setOutterlineStyleKey(nStyleKey);
	}

	/**
	 * Turns the twelve per-output visibility flags into one output-option style key from the
	 * StyleManager. The argument order must match what forOuputOption().getStyleKey expects,
	 * because the flags are passed by position.
	 */
	private static void setVisibleOptionStyleKey(FormControlCrosstab p_objFormControlCrosstab, VisibleOption p_objVisibleOption, StyleManager p_objStyleManager) {
		int nStyleKey = p_objStyleManager.forOuputOption().getStyleKey(p_objVisibleOption.getVisibleViewer(), p_objVisibleOption.getVisiblePrinter(), p_objVisibleOption.getVisibleXLS(),
				p_objVisibleOption.getVisiblePDF(), p_objVisibleOption.getVisibleHWP(), p_objVisibleOption.getVisibleHTM(), p_objVisibleOption.getVisiblePPT(), p_objVisibleOption.getVisibleRTF(),
				p_objVisibleOption.getVisibleBMP(), p_objVisibleOption.getVisibleJPG(), p_objVisibleOption.getVisibleTIF(), p_objVisibleOption.getVisibleTXT());
		p_objFormControlCrosstab.setVisibleOptionStyleKey(nStyleKey);
	}

	/**
	 * Copies the flags for repeating row and column labels and for placing row totals on top and
	 * column totals on the left.
	 */
	private static void setAttributeInfo(FormControlCrosstab p_objFormControlCrosstab, ControlCrosstab p_objControlCrosstab) {
		p_objFormControlCrosstab.setRepeatRowLabel(p_objControlCrosstab.getRepeatRowLabel());
		p_objFormControlCrosstab.setRepeatColLabel(p_objControlCrosstab.getRepeatColumnLabel());
		p_objFormControlCrosstab.setRowTotalOnTop(p_objControlCrosstab.getRowTotalOnTop());
		p_objFormControlCrosstab.setColumnTotalOnLeft(p_objControlCrosstab.getColumnTotalOnLeft());
	}

	/**
	 * Passes the control's visibility along with its conditional styles, so
	 * ConditionalStyleCreator.set can take it into account when it fills the form list.
	 */
	private static void setCondtionalStyles(FormControlCrosstab p_objFormControlCrosstab, ControlCrosstab p_objControlCrosstab) {
		ConditionalStyleCreator.set(p_objFormControlCrosstab.getConditionalStyleList(), p_objControlCrosstab.getConditionalStyleList(), p_objControlCrosstab.getVisible());
	}
}
