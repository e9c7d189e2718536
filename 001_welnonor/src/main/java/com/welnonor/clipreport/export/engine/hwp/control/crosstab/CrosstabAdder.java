/*
 * Writes a crosstab report control into the current page paragraph as an HWP table control. add
 * stores the crosstab's page area and outer line style in inherited fields and passes the crosstab
 * to the cell adder. It then builds the table's control header and table record, writes the cells,
 * and finally advances the shared z-order and object ID. The table record gets one cell count per
 * row, counting only TableCell positions, and every non-null normal cell is handed to the cell
 * adder in row-major order.
 */
package com.welnonor.clipreport.export.engine.hwp.control.crosstab;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.hwp.EngineCommon;
import com.welnonor.clipreport.export.engine.hwp.commonobject.BorderFillInfo;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.engine.hwp.control.ControlAdder;
import com.welnonor.clipreport.export.engine.hwp.control.ObjectIDZOrder;
import com.welnonor.clipreport.export.engine.hwp.text.ParagraphAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlTbl;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderTblGso;
import com.welnonor.clipreport.export.lib.hwp.records.RecordTable;
import com.welnonor.clipreport.export.option.HWPOption;

public class CrosstabAdder extends ControlAdder {

	/**
	 * Created once in the constructor and reused for every crosstab; it gets the page image list
	 * and the current crosstab before any cells are added.
	 */
	private CellAdder cellAdder;
	
	/**
	 * Set by setInformation and read by setTable, the row counting and addCell, so add must run
	 * setInformation before addTable.
	 */
	private DocumentCrosstab crosstab;
	
	public CrosstabAdder(HWPOption option, ObjectIDZOrder objectIDZOrder,
			StyleManager styleManager, ParagraphAdder paragraphAdder, CommonObjectAdder commonObjectAdder, EngineCommon coreEngine) {
		super(option, objectIDZOrder, styleManager, commonObjectAdder);
		cellAdder = new CellAdder(option, styleManager, commonObjectAdder, paragraphAdder, coreEngine);
	}
	
	public void setPageImageList(ImageList pageImageList) {
		cellAdder.setPageImageList(pageImageList);
	}

	public void add(DocumentCrosstab crosstab) {
		setInformation(crosstab);
		cellAdder.setCrosstabInfo(crosstab);
		addTable();
		// The z-order and ID are advanced only after the whole table, cells included, has been
		// written.
		objectIDZOrder.increaseZOrder();
		objectIDZOrder.increaseID();
	}
	
	private void setInformation(DocumentCrosstab crosstab) {
		this.area = crosstab.getRectInPage();
		this.controlType = DocumentControlType.Table;
		
		// A crosstab gets no shape, background or back image here: null and -1 mark them as
		// absent, and only the outer line style is looked up.
		this.styleShape = null;
		this.styleLine = styleManager.forLine().getStyle(crosstab.getOutterlineStyleKey());
		this.styleBackground = null;
		this.backImageID = -1;
		
		this.includedText = false;
		
		this.crosstab = crosstab;
	}
	
	private void addTable() {
		ControlTbl controlTbl = pageParagraph.addControlTbl();
		setCtrlHeadertblgso(controlTbl.getCtrlHeaderTblGso());
		setTable(controlTbl.getTable());
		addCell(controlTbl);
	}
	
	@Override
	protected void setCtrlHeadertblgso(RecordCtrlHeaderTblGso chtg) {
		super.setCtrlHeadertblgso(chtg);
		// Set after the superclass fills the header, so this value replaces whatever the
		// superclass wrote.
		chtg.setObjectNumberSort((short) 2);
	}
	
	private void setTable(RecordTable table) {
		table.setSplitAtPageBoundary(getSplitAtPageBoundary());
		table.setRepeatTitleRow(true);
		table.setRowCount(crosstab.getRowCount());
		table.setColCount(crosstab.getColCount());
		table.setCellSpacing(0);
		table.setTableLeftMargin(0);
		table.setTableRightMargin(0);
		table.setTableTopMargin(0);
		table.setTableBottomMargin(0);
		// The table-level border fill comes from the crosstab's outer line; cell borders are
		// handled by the cell adder.
		table.setBorderFillID(getIDForTable());
		setCellCountInRow(table);
	}
	
	/**
	 * Builds one border fill whose four sides all use the outer line style, with both diagonals
	 * turned off, a transparent back, no fill and no image. It then asks the shared border-fill
	 * registry for that description's ID. It reads styleLine, so setInformation must have run
	 * first.
	 */
	public int getIDForTable() {
		BorderFillInfo borderFillInfo = new BorderFillInfo();
		
		borderFillInfo.setLeftLineStyle(styleLine.getStyle());
		borderFillInfo.setLeftLineWidth(styleLine.getWidth());
		borderFillInfo.setLeftLineColor(styleLine.getColor());
		borderFillInfo.setTopLineStyle(styleLine.getStyle());
		borderFillInfo.setTopLineWidth(styleLine.getWidth());
		borderFillInfo.setTopLineColor(styleLine.getColor());
		borderFillInfo.setRightLineStyle(styleLine.getStyle());
		borderFillInfo.setRightLineWidth(styleLine.getWidth());
		borderFillInfo.setRightLineColor(styleLine.getColor());
		borderFillInfo.setBottomLineStyle(styleLine.getStyle());
		borderFillInfo.setBottomLineWidth(styleLine.getWidth());
		borderFillInfo.setBottomLineColor(styleLine.getColor());
		
		borderFillInfo.setFDiagonalLineStyle(LineStyle.None);
		borderFillInfo.setFDiagonalLineWidth(LineWidth.W050);
		borderFillInfo.setFDiagonalLineColor(0x000000);
		borderFillInfo.setBDiagonalLineStyle(LineStyle.None);
		borderFillInfo.setBDiagonalLineWidth(LineWidth.W050);
		borderFillInfo.setBDiagonalLineColor(0x000000);
		
		borderFillInfo.setBackStyle(BackStyleType.Transparent);
		borderFillInfo.setBackColor(0xffffff);
		
		borderFillInfo.setFillStyle(FillStyle.None);
		borderFillInfo.setFillColor(0x000000);
		borderFillInfo.setImageID(-1);
		
		return commonObjectAdder.forBorderFill().getID(borderFillInfo);
	}
	
	/**
	 * Maps the option to the record value: split gives 2, splitByCell gives 1, and notSplit or any
	 * other value gives 0.
	 */
	private short getSplitAtPageBoundary() {
		switch (option.getTableSplitMethod()) {
		case split:
			return 2;
		case splitByCell:
			return 1;
		case notSplit:
			return 0;
		default:
			return 0;
		}
	}
	
	private void setCellCountInRow(RecordTable table) {
		int rowCount = crosstab.getRowCount();
		// Adds one entry per row, in row order, to the table's row cell count list.
		for (int rowIndex=0; rowIndex<rowCount; rowIndex++) {
			table.getRowCellCountList().add(getNormalCellCountInRow(rowIndex));
		}
	}
	
	/**
	 * Only positions whose type is TableCell are counted. For example, a row of 4 columns where
	 * one position has another type yields 3.
	 */
	private int getNormalCellCountInRow(int rowIndex) {
		int normalCellCount = 0;
		int colCount = crosstab.getColCount();
		for (int colIndex=0; colIndex<colCount; colIndex++) {
			if (crosstab.getCrosstabCell(rowIndex, colIndex).getType() == DocumentControlType.TableCell) {
				normalCellCount++;
			}
		}
		return normalCellCount;
	}
	
	/**
	 * Visits every row and column position; positions where getCrosstabCellNormal returns null are
	 * skipped and produce no HWP cell.
	 */
	private void addCell(ControlTbl controlTbl) {
		int rowCount = crosstab.getRowCount();
		int colCount = crosstab.getColCount();
		for (int rowIndex=0; rowIndex<rowCount; rowIndex++) {
			for (int colIndex=0; colIndex<colCount; colIndex++) {
				DocumentCrosstabCellNormal cell = crosstab.getCrosstabCellNormal(rowIndex, colIndex);
				if (cell != null) {
					cellAdder.add(controlTbl, cell);
				}
			}
		}
	}
	
}
