package com.welnonor.clipreport.export.util;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;

public class PageTextBuilder {
	
	public static void update(DocumentPage page, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {

		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);

		updateForBackground(page, tb);
		updateForContents(page, tb);
		updateForForeground(page, tb);
	}
	
	public static void update(DocumentInput input, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextInput(input);
	}
	
	public static void update(DocumentCalendar calendar, TextInfo textInfo, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextCalendar(calendar, textInfo);
	}

	private static TextBuilder initTextBuilder(StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = new TextBuilder(config, null);
		tb.setUseMultiLanguage(useMultiLanguage);
		tb.setStyleManager(styleManager);

		return tb;
	}

	private static void updateForBackground(DocumentPage page, TextBuilder tb) {

		DocumentSubSection background = page.getBackground();

		if (background != null) {
			update(background, tb);
		}
	}

	private static void updateForContents(DocumentPage page, TextBuilder tb) {
		
		int subSectionCount = page.getSubSectionCount();
		
		for(int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++){
			DocumentSubSection subSection = page.getSubSection(subSectionIndex);
			update(subSection, tb);
		}
	}
	
	private static void updateForForeground(DocumentPage page, TextBuilder tb) {

		DocumentSubSection foreground = page.getForeground();

		if (foreground != null) {
			update(foreground, tb);
		}
	}
	
	private static void update(DocumentSubSection subSection, TextBuilder tb) {
		int pageCount = subSection.getPageCount();
		
		for(int pageIndex = 0; pageIndex < pageCount; pageIndex++){
			update(subSection.getControlList(pageIndex), tb);
		}
	}
	
	private static void update(DocumentControlList controlList, TextBuilder tb) {
		
		int controlCount = controlList.getControlCount();
		
		for(int controlIndex = 0; controlIndex < controlCount; controlIndex++){
			DocumentControl control = controlList.getControl(controlIndex);
			
			switch(control.getType()){
			case Table:
				update((DocumentTable)control, tb);
				break;
			case SubReport:
				update((DocumentReportControl)control, tb);
				break;
			case Crosstab:
				update((DocumentCrosstab)control, tb);
				break;
			default:
			}
		}
	}
	
	private static void update(DocumentTable table, TextBuilder tb) {
		
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		
		for(int row = 0; row < rowCount; row++){
			for(int col = 0; col < colCount; col++){
				
				DocumentTableCellNormal cellNormal = table.getTableCellNormal(row, col);
				
				if(cellNormal != null && !cellNormal.isCheckbox()){
					if(cellNormal.getDetailTextInfo().getTextLineCount() == 0){
						tb.buildTextTableCell(cellNormal);
					}
				}
			}
		}
	}
	
	private static void update(DocumentCrosstab crosstab, TextBuilder tb) {
		
		update(crosstab.getMatrixHeader(), tb);
		update(crosstab.getMatrixColumn(), tb);
		update(crosstab.getMatrixRow(), tb);
		update(crosstab.getMatrixSummarized(), tb);
	}
	
	private static void update(DocumentCrosstabMatrix matrix, TextBuilder tb) {
		
		int rowCount = matrix.getRowCount();
		int colCount = matrix.getColumnCount();
		
		for(int row = 0; row < rowCount; row++){
			for(int col = 0; col < colCount; col++){
				
				DocumentControlBase cell = matrix.getCrosstabBaseCell(row, col);
				
				if(cell.getType() == DocumentControlType.TableCell){
					DocumentCrosstabCellNormal cellNormal = (DocumentCrosstabCellNormal)cell;
					
					if(cellNormal.getDetailTextInfo().getTextLineCount() == 0){
						tb.buildCrosstabText(cellNormal);
					}
				}
			}
		}
	}
	
	private static void update(DocumentReportControl reportControl, TextBuilder tb) {
		
		int subSectionCount = reportControl.getSubSectionCount();
		
		for(int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++){
			DocumentSubSection reportCtrlSubSection = reportControl.getSubSection(subSectionIndex);
			update(reportCtrlSubSection, tb);
		}
	}

	public static void update(DocumentInputSelectBox selectbox, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextSelectbox(selectbox);
	}

	public static void update(DocumentButton button, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextButton(button);
	}
}
