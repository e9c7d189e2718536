/*
 * Writes a crosstab into the shared body buffer as a TableLayout control element, with one row
 * element per crosstab row and one cell element per grid position. add first records the
 * crosstab's area, outline line style, row count and column count, and hands the crosstab to the
 * CellAdder. It then writes the opening tag, the rows and the closing tag. Normal cells are
 * written by the CellAdder under a fresh UUID that is remembered by grid position, and dummy cells
 * left by vertical merges point back to that UUID through master-cell-id.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.crosstab;

import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.eform.epp.adder.Adder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ControlID;
import com.welnonor.clipreport.export.engine.eform.epp.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.image.ImageAdder;
import com.welnonor.clipreport.export.engine.eform.epp.adder.table.CellIDs;

import java.util.UUID;

public class CrosstabAdder extends Adder {

	private DocumentCrosstab crosstab;
	private int rowCount;
	private int columnCount;

	/**
	 * Maps crosstab row and column indexes to the IDs given to normal cells; it is filled while
	 * rows are written and read by addDumyCell.
	 */
	private CellIDs cellIDs = new CellIDs();

	private CellAdder cellAdder;

	public CrosstabAdder(ControlID controlID, StyleManager styleManager, StringBuffer sbForBody,
			LabelAdder labelAdder, ImageAdder imageAdder) {
		super(controlID, styleManager, sbForBody);
		cellAdder = new CellAdder(controlID, styleManager, sbForBody, labelAdder, imageAdder);
	}

	public void setImageList(ImageList imageList) {
		cellAdder.setImageList(imageList);
	}

	public void add(DocumentCrosstab crosstab) {
		setInformation(crosstab);
		addTable();
		// Cleared here so that IDs recorded for this crosstab cannot be found while the next one
		// is written.
		cellIDs.clear();
	}

	private void setInformation(DocumentCrosstab crosstab) {
		this.area = crosstab.getRectInPage();
		// Shape and background styles are reset to null on every call, so only the outline line
		// style comes from the crosstab.
		styleShape = null;
		styleLine = styleManager.forLine().getStyle(crosstab.getOutterlineStyleKey());
		styleBackground = null;

		this.crosstab = crosstab;

		this.rowCount = crosstab.getRowCount();
		this.columnCount = crosstab.getColCount();

		this.cellAdder.setCrosstabInfo(crosstab);
	}

	private void addTable() {
		startTable();
		addRows();
		endTable();
	}

	private void startTable() {
		// 1) 시작태그 작성
		sbForBody.append("<control ");

		// 2) 테이블에 배경색, 선(테두리)스타일 적용
		propertyBorder();
		propertyBackgound();

		// 3) 속성값 기록
		sbForBody.append("accessible-control-order=\"0\" ")
		.append("accessible-name=\"\" ")
		.append("is-protecting-user-entry-value=\"False\" ")
		.append("control-type=\"TableLayout\" ");

		propertyID();

		sbForBody.append("tag=\"\" ");

		// 4) 테이블 위치, 크기 설정값 기록
		propertyArea();

		sbForBody.append("enable=\"True\" ")
		.append("visible=\"True\" ")
		.append("hide-control-on-print-or-save-image=\"False\">");
	}

	private void addRows() {
		// Rows are written top to bottom, so a base cell in an upper row has its ID recorded
		// before the dummy cells below it look that ID up.
		for (int i = 0; i < rowCount; i++) {
			startRow(i);
			addCellsIn(i);
			endRow();
		}
	}

	private void startRow(int rowIndex) {
		sbForBody.append("<row height=\"")
		.append(crosstab.getRowHeight(rowIndex))
		.append("\">");
	}
	
	private void addCellsIn(int rowIndex) {
		for (int i = 0; i < columnCount; i++) {
			DocumentControlBase control = crosstab.getCrosstabCell(rowIndex, i);
			// A position holding any other control type produces no cell element.
			if (control.getType() == DocumentControlType.TableCell) {
				addNormalCell((DocumentCrosstabCellNormal)control);
			}
			else if (control.getType() == DocumentControlType.TableCellDumy) {
				addDumyCell((DocumentCrosstabCellDumy)control);
			}
		}
	}

	private void addNormalCell(DocumentCrosstabCellNormal cell) {
		// CrosstabCell에서는 세로 병합시 위의 셀을 우선으로 처리함. 그래서 아래의 셀에 더미 셀을 생성할 수 있도록 id를 따로 받아서 알려 줌. 
		String cellID = UUID.randomUUID().toString();
		cellAdder.add(cell, cellID);
		cellIDs.add(cell.getCrosstabRowIndex(), cell.getCrosstabColIndex(), cellID);
	}

	private void addDumyCell(DocumentCrosstabCellDumy cell) {
		// 세로 병합시, 아래 로우의 셀은 CrosstabDumCell을 가지고, DocumentCrosstabCellDumy가 됨. 
		// 그래서 더미 셀이면 기반이 되는 셀의 id로 생성해야 함.
		String baseCellID = cellIDs.getID(cell.getBaseCell().getCrosstabRowIndex(), cell.getBaseCell().getCrosstabColIndex());
		// Example: in a 2 by 2 crosstab where the cell at row 0, column 0 spans two rows, row 0
		// stores its UUID under (0,0). Row 1, column 0 is a dummy whose base cell is (0,0), so it
		// is written with that same UUID as master-cell-id.
		sbForBody.append("<cell ").append("master-cell-id=\"").append(baseCellID).append("\" ").append("cell-type=\"DummyCell\" />");
	}

	private void endRow() {
		sbForBody.append("</row>");
	}

	private void endTable() {
		sbForBody.append("</control>");
	}

}
