package com.welnonor.clipreport.export.engine.excelx.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.excelx.core.cellarranger.CellArranger;
import com.welnonor.clipreport.export.engine.excelx.core.cellsetter.CellSetter;
import com.welnonor.clipreport.export.engine.excelx.util.ValueConverter;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.io.OutputStream;

/**
 * Export Method : PagePerSheet 
 * 
 * 페이지별로 Sheet를 생성해서 처리하는 방법 
 *
 *
 */
public class EngineWithEachPage extends EngineCommon {
	/**
	 * Raised before naming, so the first sheet is "Page 1".
	 */
	private int pageIndex;		///< 시트 번호
	/**
	 * Excel Engine 생성자.
	 * @param config 환경변수 설정정보
	 * @param os Excel 파일 출력 스트림 
	 * @param option Excel 생성 옵션
	 */
	public EngineWithEachPage(EngineConfig config, OutputStream os, ExcelXOption option) {
		super(config, os, option);
		setFirstPass(new CellArranger(this, option));			// 첫번째 Pass : 셀 배치
		setSecondPass(new CellSetter(this, option));	// 두번째 Pass : 셀 설정
	}
	
	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		pageIndex = 0;
	}
	
	@Override
	protected void startPage() {
		// Every page gets its own sheet.
		createSheet();  //Sheet생성은 startPage에서 한다.
		setPageInfo();
		setRightToLeft();
	}
	
	private void createSheet() {
		pageIndex++;
		currentSheet = excelFile.addSheet("Page " + pageIndex);
		getCellSetter().setCurrentSheet(currentSheet);
	}

	@Override
	protected void processAtIntermediate() {
		setRowHeightForSheet();
		// Here widths are set after the page is arranged, since each sheet has its own column
		// grid.
		setColumnWidthForSheet();
		mergeCells();

		setRowColArrangerToCellSetter();
	}

	private void setRowHeightForSheet() {
		getRowColArranger().adjustExcelHeight();
		int count = getRowColArranger().getRowCount();
		for (int index = 0 ; index < count ; index++) {
			int height = getRowColArranger().getRowHeight(index);
			// Each sheet's rows start at 0. Heights are scaled by heightRate as a percent, so 50
			// halves them.
			currentSheet.setRowHeight(index, ValueConverter.changeRowHeight(height) * option.getHeightRate() / 100.0);
		}
	}

	/**
	 * 시트에 Marge Cell 작업을 수행한다.
	 */
	private void mergeCells() {
		for (Rect area : getMergingAreas()) {
			Rect rowcol = getRowColArranger().toRowColWithAdjustError(area);
			if (getRowColArranger().isMergedCell(rowcol)) {
				currentSheet.setCellMerge(rowcol.left, rowcol.top, rowcol.right, rowcol.bottom);
			}
		}
	}
	
	/**
	 * 현재 Sheet 종료: Sheet별 처리에서는 stored rows 작업을 실행한다.
	 */
	@Override
	protected void endPage() {
		// Each sheet's rows are stored when its page ends.
		currentSheet.storeRowDataToTempfile();
	}
}
