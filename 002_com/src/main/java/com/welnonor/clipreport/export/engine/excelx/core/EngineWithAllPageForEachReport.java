package com.welnonor.clipreport.export.engine.excelx.core;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentReportInfo;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.io.OutputStream;

/**
 * Export Method : AllPageInOneSheetForEachReport
 */
public class EngineWithAllPageForEachReport extends EngineWithAllPage {
	/**
	 * Raised at each page start, so it counts pages from 1 to match a report's start page.
	 */
	private int currentPageIndex = 0;
	private int nextReportIndex = 0;
	private DocumentReportInfo nextReportInfo;
	private int sheetIndexInReport = 0;
	
	/**
	 * 생성자
	 * @param config
	 * @param os
	 * @param option
	 */
	public EngineWithAllPageForEachReport(EngineConfig config, OutputStream os, ExcelXOption option) {
		super(config, os, option);
	}	
	
	/**
	 * 문서 시작
	 * @param document 문서 정보
	 */
	@Override
	public void startDocument(Document document) {
		nextReportIndex = 0;
		// The document must have at least one report info.
		nextReportInfo = document.getReportInfo(nextReportIndex);
		currentPageIndex = 0;
		sheetIndexInReport = 0;
		
		super.startDocument(document);
	}
	
	/**
	 * Page 시작
	 */
	@Override
	protected void startPage() {
		currentPageIndex++;

		// A new sheet starts only on the page where the next report begins. Other pages stay on
		// the current sheet.
		if (currentPageIndex == nextReportInfo.getStartPage()) {
			saveCellTableForLastSheet();
			createSheet();  //Sheet생성은 startPage에서 한다.
			getRowColArranger().setStartRowToZero();
			setPageInfo();
			setRightToLeft();
			// Columns are replaced with this report's X positions before the widths are set.
			setXPositionFromReportInfo();
			setColumnWidthForSheet();
			
			if (currentPageIndex == nextReportInfo.getStartPage()) {
				// Advances to the following report after the sheet is built, and resets the
				// per-report sheet count.
				setReportInfoToNext();
				sheetIndexInReport = 0;
			}
		}
	}

	/**
	 * Report의 Sheet번호에 대한 X좌표를 읽어, XCoordinate에 적용한다.
	 */
	private void setXPositionFromReportInfo() {
		getRowColArranger().deleteAllCol();
		for (int positionX : nextReportInfo.getXPositionList()) {
			getRowColArranger().addXCoordinateWithAdjustingError(positionX);
		}
	}
	
	/**
	 * 다음 Report 를 설정한다.
	 */
	private void setReportInfoToNext() {
		nextReportIndex++;
		// With no further report, nextReportInfo keeps the last one. Its start page has already
		// passed, so it never matches again.
		if (getDocument().getReportInfoCount() > nextReportIndex)
			nextReportInfo = document.getReportInfo(nextReportIndex);		
	}

	/**
	 * Sheet 생성 및 Sheet 설정 작업 - 같은 Report 내에 Sheet 번호가 증가해야 한다.
	 */
	@Override
	protected void createSheet() {
		sheetIndexInReport++;
		super.createSheet();
	}

	/**
	 * Report명을 Sheet 명으로 적용한다.
	 */
	@Override
	protected String getSheetName() {
		// This is called from createSheet before advancing, so nextReportInfo is the report
		// starting now. Without a title, report index 0 gives "report1".
		String name;
		if (nextReportInfo.getTitle() != null && nextReportInfo.getTitle().length() > 0)
			name = nextReportInfo.getTitle();
		else
			name = "report" + (nextReportIndex + 1);
		
		// createSheet raises the count to 1 just before naming, so the first sheet of a report has
		// no suffix. A count of 2 would give "Title-2".
		if (sheetIndexInReport > 1)
			name += "-" + sheetIndexInReport; 
		
		return name;
	}
}
