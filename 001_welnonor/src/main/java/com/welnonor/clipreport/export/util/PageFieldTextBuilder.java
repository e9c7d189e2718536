/*
 * Fills in page-dependent field values in the labels and table cells of one rendered page, and
 * separately builds text for single input, calendar, select box and button controls. The page
 * overload stores the document, page, config and page number in fields. It then walks the page's
 * background, its content subsections and its foreground in that order. Each subsection's per-page
 * control lists are dispatched by control type. Labels and table cells go to a new
 * PageFieldValueSetter, while subreports recurse back into the subsection walk. The label and
 * table handlers read the stored fields, so they rely on the page overload having set them first.
 */
package com.welnonor.clipreport.export.util;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.engine.common.PageFieldValueSetter;

public class PageFieldTextBuilder {

	/**
	 * These four fields are set only by the page overload of update and are read by the label and
	 * table handlers; the single-control overloads leave them untouched.
	 */
	private Document document;
	private DocumentPage page;
	private EngineConfig config;
	private long pageNumber;
	
	/**
	 * Background, contents and foreground are processed in this order, and all three passes share
	 * the single TextBuilder created here.
	 */
	public void update(Document document, DocumentPage page, EngineConfig config, long pageNumber) {
		this.document = document;
		this.page = page;
		this.config = config;
		this.pageNumber = pageNumber;
		// The builder takes its style manager and multi-language flag from the document itself,
		// unlike the single-control overloads, which receive them as arguments.
		TextBuilder tb = initTextBuilder(document.getStyleManager(), config, document.getUseMultiLanguage());
		updateForBackground(document, page, tb);
		updateForContents(document, page, tb);
		updateForForeground(document, page, tb);
	}
	

	/**
	 * Stands alone: it builds the input's text with a fresh builder and needs no earlier page
	 * update.
	 */
	public void update(DocumentInput input, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextInput(input);
	}

	/**
	 * Like the input overload, but the calendar's text is built using the caller-supplied
	 * TextInfo.
	 */
	public void update(DocumentCalendar calendar,TextInfo textInfo, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextCalendar(calendar,textInfo);
	}

	/**
	 * A new TextBuilder is created on every call, with null as its second constructor argument;
	 * the multi-language flag and style manager are set before it is returned.
	 */
	private TextBuilder initTextBuilder(StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = new TextBuilder(config,null);
		tb.setUseMultiLanguage(useMultiLanguage);
		tb.setStyleManager(styleManager);
		return tb;
	}

	/**
	 * A page without a background is skipped.
	 */
	private void updateForBackground(Document document, DocumentPage page, TextBuilder tb) {
		DocumentSubSection background = page.getBackground();
		if (background != null) {
			update(document, background, tb);
		}
	}

	/**
	 * Subsections are visited from index 0 upward; a count of zero does nothing.
	 */
	private void updateForContents(Document document, DocumentPage page, TextBuilder tb) {
		int subSectionCount = page.getSubSectionCount();
		for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
			DocumentSubSection subSection = page.getSubSection(subSectionIndex);
			update(document, subSection, tb);
		}
	}

	private void updateForForeground(Document document, DocumentPage page, TextBuilder tb) {
		DocumentSubSection foreground = page.getForeground();
		if (foreground != null) {
			update(document, foreground, tb);
		}
	}

	/**
	 * A subsection can span several pages, each with its own control list; a page count of 3
	 * visits lists 0, 1 and 2.
	 */
	private void update(Document document, DocumentSubSection subSection, TextBuilder tb) {
		int pageCount = subSection.getPageCount();
		for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
			update(document, subSection.getControlList(pageIndex), tb);
		}
	}

	/**
	 * Controls whose type is not Label, Table, SubReport or Crosstab are passed over.
	 */
	private void update(Document document, DocumentControlList controlList, TextBuilder tb) {
		int controlCount = controlList.getControlCount();
		for (int controlIndex = 0; controlIndex < controlCount; controlIndex++) {
			DocumentControl control = controlList.getControl(controlIndex);
			switch (control.getType()) {
			case Label:
				update(document, (DocumentLabel) control, tb);
				break;
			case Table:
				update(document, (DocumentTable) control, tb);
				break;
			case SubReport:
				update(document, (DocumentReportControl) control, tb);
				break;
			case Crosstab:
				update(document, (DocumentCrosstab) control, tb);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Each label gets its own setter, configured with the stored config, the document, its
	 * multi-language flag and the stored page number. An exception is printed and the walk
	 * continues with the next control.
	 */
	private void update(Document document, DocumentLabel label, TextBuilder tb) {

		try {
			PageFieldValueSetter pageFieldValueSetter = new PageFieldValueSetter(config);
			pageFieldValueSetter.setDocument(document);
			// The stored long page number is narrowed to int here.
			pageFieldValueSetter.setPageIndex((int) pageNumber);
			pageFieldValueSetter.setUseMultiLanguage(document.getUseMultiLanguage());
			pageFieldValueSetter.set(label);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every row and column position is looked up, so a 2 by 3 table means six lookups. Positions
	 * that return null and checkbox cells are skipped.
	 */
	private void update(Document document, DocumentTable table, TextBuilder tb) {
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				DocumentTableCellNormal cellNormal = table.getTableCellNormal(row, col);
				if(	cellNormal != null ){
					if (cellNormal.isCheckbox())
						continue;
					// A failure in one cell is printed, and the loop moves on to the next cell.
					try {
						PageFieldValueSetter pageFieldValueSetter = new PageFieldValueSetter(config);
						pageFieldValueSetter.setDocument(document);
						pageFieldValueSetter.setPageIndex((int) pageNumber);
						pageFieldValueSetter.setUseMultiLanguage(document.getUseMultiLanguage());
						pageFieldValueSetter.set(cellNormal);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private void update(Document document, DocumentCrosstab crosstab, TextBuilder tb) {
		// Crosstab controls are left unchanged.
	}

	private void update(Document document, DocumentCrosstabMatrix matrix, TextBuilder tb) {
		int rowCount = matrix.getRowCount();
		int colCount = matrix.getColumnCount();
		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < colCount; col++) {
				DocumentControlBase cell = matrix.getCrosstabBaseCell(row,col);
				if( cell.getType() == DocumentControlType.TableCell ){
					DocumentCrosstabCellNormal normal = (DocumentCrosstabCellNormal)cell;		
				}
			}
		}
	}

	/**
	 * Each subreport subsection goes back through the subsection walk, so controls inside nested
	 * subreports are dispatched the same way as top-level ones.
	 */
	private void update(Document document, DocumentReportControl reportControl, TextBuilder tb) {
		int subSectionCount = reportControl.getSubSectionCount();
		for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
			DocumentSubSection reportCtrlSubSection = reportControl.getSubSection(subSectionIndex);
			update(document, reportCtrlSubSection, tb);
		}
	}


	/**
	 * Stands alone like the input overload; the select box text is built with a fresh builder.
	 */
	public void update(DocumentInputSelectBox selectbox, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextSelectbox(selectbox);
	}

	/**
	 * Stands alone; the button's text is built with a fresh builder configured from the arguments.
	 */
	public void update(DocumentButton button, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextButton(button);		
	}
}
