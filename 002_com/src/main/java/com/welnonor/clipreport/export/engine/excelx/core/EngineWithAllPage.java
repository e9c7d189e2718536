package com.welnonor.clipreport.export.engine.excelx.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.excelx.core.cellarranger.CellArrangerForAllPage;
import com.welnonor.clipreport.export.engine.excelx.core.cellsetter.CellSetter;
import com.welnonor.clipreport.export.engine.excelx.util.ValueConverter;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.io.OutputStream;

/**
 * AllPageInOneSheet
 * 전체 페이지를 하나의 엑셀 시트에 출력하는 클래스
 */
public class EngineWithAllPage extends EngineCommon {
	/**
	 * Starts at 0 and is raised before naming, so the first sheet is "sheet 1".
	 */
	protected int sheetIndex;		///< 시트 번호
	private boolean firstPage;
	
	/**
	 * AllPageInOneSheet 생성자
	 * @param config
	 * @param os
	 * @param option
	 */
	public EngineWithAllPage(EngineConfig config, OutputStream os, ExcelXOption option) {
		super(config, os, option);
		setFirstPass(new CellArrangerForAllPage(this, option));			// 첫번째 Pass : 셀 배치
		setSecondPass(new CellSetter(this, option));	// 두번째 Pass : 셀 설정
	}	
	
	/**
	 * AllPageInOneSheet 생성자
	 * @param config
	 * @param os
	 * @param option
	 * @param creating
	 */
	protected EngineWithAllPage(EngineConfig config, OutputStream os, ExcelXOption option, boolean creating) {
		super(config, os, option);
		if (creating) {
			setFirstPass(new CellArrangerForAllPage(this, option));			// 첫번째 Pass : 셀 배치
			setSecondPass(new CellSetter(this, option));	// 두번째 Pass : 셀 설정
		}
	}	
		
	/**
	 * Control의 X좌표들을 가져와서 시트의 colums에 적용하도록 한다.
	 */
	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		
		// The whole document's X positions are loaded once, so every page shares one column grid.
		setXPositionFromDocument(document);
		
		sheetIndex = 0;
		firstPage = true;
	}

	protected void setXPositionFromDocument(Document document) {
		//X좌표를 설정한다.
		for (int positionX : document.getXPositionList()) {
			getRowColArranger().addXCoordinateWithAdjustingError(positionX);
		}
	}
	
	/**
	 * 처음 실행된 경우에만 [Sheet]를 생성한다.
	 */
	@Override
	protected void startPage() {
		// Only the first page creates a sheet; later pages are appended to it.
		if (firstPage) {
			// sheetIndex is still 0 on the first sheet, so nothing is stored then.
			saveCellTableForLastSheet();
			createSheet();  //Sheet생성은 startPage에서 한다.
			getRowColArranger().deleteAllRow();
			getRowColArranger().setStartRowToZero();
			setPageInfo();
			setRightToLeft();
			setColumnWidthForSheet();
		}
	}

	/**
	 * 이전 페이지가 있다면, 이전페이지의 정보를 저장한다.
	 */
	protected void saveCellTableForLastSheet() {
		if (sheetIndex > 0)
			currentSheet.storeRowDataToTempfile();
	}
	
	/**
	 * SheetName을 생성하여 새로운 Sheet를 생성한다.
	 */
	protected void createSheet() {
		sheetIndex ++;
		currentSheet = excelFile.addSheet(getSheetName());
		getCellSetter().setCurrentSheet(currentSheet);
	}

	protected String getSheetName() {
		return "sheet " + sheetIndex;
	}
	
	/**
	 * 모든 페이지를 처리한 후, Grid(Row, Col)를 적재한다.
	 */
	@Override
	protected void processAtIntermediate() {
		setRowHeightForSheet();
		mergeCells();

		setRowColArrangerToCellSetter();
	}
	
	private void setRowHeightForSheet() {
		getRowColArranger().adjustExcelHeight();
		// Rows are placed from startRow, so each height goes to start + index. heightRate is a
		// percent.
		int start = getRowColArranger().getStartRow();
		int count = getRowColArranger().getRowCount();
		for (int index = 0 ; index < count ; index++) {
			int height = getRowColArranger().getRowHeight(index);
			currentSheet.setRowHeight( start + index, ValueConverter.changeRowHeight(height) * option.getHeightRate() / 100.0);
		}
	}

	/**
	 * 시트에 Marge Cell 작업을 수행한다.
	 */
	private void mergeCells() {
		for (Rect area : getMergingAreas()) {
			Rect rowcol = getRowColArranger().toRowColWithAdjustError(area);
			// Only areas the arranger reports as merged cells are merged in the sheet.
			if (getRowColArranger().isMergedCell(rowcol)) {
				currentSheet.setCellMerge(rowcol.left, rowcol.top, rowcol.right, rowcol.bottom);
			}
		}
	}

	/**
	 * 현재 시트 Flush!
	 */
	@Override
	protected void endPage() {
		// Rows are stored after every page. Clearing firstPage makes later pages skip sheet
		// creation.
		currentSheet.storeRowDataToTempfile();

		firstPage = false;
	}
	
	/**
	 * 종료시 후처리 - 마지막 Page를 저장한다.
	 */
	@Override
	public void endDocument(Document document) {
		// The last rows are stored before the file is written. A sheet must exist, so at least one
		// page must have started.
		currentSheet.storeRowDataToTempfile();
		super.endDocument(document);
	}
}
