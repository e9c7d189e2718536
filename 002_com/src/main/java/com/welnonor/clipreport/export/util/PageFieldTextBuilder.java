/*
 * Fills page-dependent field values into the text of a report page's controls, and also offers
 * standalone entry points that build text for single input, calendar, select box and button
 * controls. The page entry point stores the document, config and page number in fields, then walks
 * the background, the body subsections and the foreground. Each subsection is walked one control
 * list per page, and each control is dispatched by its type. Labels and table cells get their
 * values from a fresh PageFieldValueSetter built from the stored fields, so those fields must be
 * set before any walk starts. Sub-report controls lead back into the subsection walk, so nested
 * reports are covered as deep as they go.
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

	private Document document;
	private DocumentPage page;
	private EngineConfig config;
	private long pageNumber;

	/**
	 * The arguments are stored first because the label and table handlers read config, document
	 * and pageNumber from the fields, not from parameters. Layers are visited in the order
	 * background, body, foreground, and a null background or foreground is skipped.
	 */
	public void update(Document document, DocumentPage page, EngineConfig config, long pageNumber) {
		this.document = document;
		this.page = page;
		this.config = config;
		this.pageNumber = pageNumber;
		
		TextBuilder tb = initTextBuilder(document.getStyleManager(), config, document.getUseMultiLanguage());

		updateForBackground(document, page, tb);
		updateForContents(document, page, tb);
		updateForForeground(document, page, tb);
	}

	/**
	 * Leaves the stored fields untouched: a builder is made from the given style manager and
	 * language flag, and it builds the input's text.
	 */
	public void update(DocumentInput input, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextInput(input);
	}

	public void update(DocumentCalendar calendar, TextInfo textInfo, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextCalendar(calendar, textInfo);
	}

	/**
	 * Each call creates a new builder, so settings from one call never carry into another. The
	 * second constructor argument is always null here.
	 */
	private TextBuilder initTextBuilder(StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb;
		tb = new TextBuilder(config, null);
		tb.setUseMultiLanguage(useMultiLanguage);
		tb.setStyleManager(styleManager);
		return tb;
	}

	private void updateForBackground(Document document, DocumentPage page, TextBuilder tb) {
		DocumentSubSection background = page.getBackground();

		if(background != null)
		{
			update(document, background, tb);
		}
	}

	private void updateForContents(Document document, DocumentPage page, TextBuilder tb) {
		int subSectionCount = page.getSubSectionCount();

		for(int subSectionIndex=0; subSectionIndex < subSectionCount; subSectionIndex++)
		{
			DocumentSubSection subSection = page.getSubSection(subSectionIndex);
			update(document, subSection, tb);
		}
	}

	private void updateForForeground(Document document, DocumentPage page, TextBuilder tb) {
		DocumentSubSection foreground = page.getForeground();

		if(foreground != null)
		{
			update(document, foreground, tb);
		}
	}

	/**
	 * A subsection holds one control list per page, so getPageCount() decides how many lists are
	 * walked. With zero pages nothing is done.
	 */
	private void update(Document document, DocumentSubSection subSection, TextBuilder tb) {
		int pageCount = subSection.getPageCount();

		for(int pageIndex=0; pageIndex < pageCount; pageIndex++)
		{
			update(document, subSection.getControlList(pageIndex), tb);
		}
	}

	private void update(Document document, DocumentControlList controlList, TextBuilder tb) {
		int controlCount = controlList.getControlCount();

		for(int controlIndex=0; controlIndex < controlCount; controlIndex++)
		{
			DocumentControl control = controlList.getControl(controlIndex);

			// Only labels, tables, crosstabs and sub-reports are dispatched. Every other control
			// type falls to default and is left unchanged.
			switch (control.getType())
			{
			case Label:
				update(document, (DocumentLabel)control, tb);
				break;
			case Table:
				update(document, (DocumentTable)control, tb);
				break;
			case Crosstab:
				update(document, (DocumentCrosstab)control, tb);
				break;
			case SubReport:
				update(document, (DocumentReportControl)control, tb);
				break;
			default:
				break;
			}
		}
	}

	private void update(Document document, DocumentLabel label, TextBuilder tb) {
		try {
			// A new setter is created for each label. pageNumber is narrowed to int, so a value
			// above Integer.MAX_VALUE would wrap. Any exception is printed and swallowed, so one
			// failing label does not stop the remaining controls.
			PageFieldValueSetter pageFieldValueSetter = new PageFieldValueSetter(config);
			pageFieldValueSetter.setDocument(document);
			pageFieldValueSetter.setPageIndex((int) pageNumber);
			pageFieldValueSetter.setUseMultiLanguage(document.getUseMultiLanguage());
			pageFieldValueSetter.set(label);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void update(Document document, DocumentTable table, TextBuilder tb) {
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();

		for(int row=0; row < rowCount; row++)
		{
			for(int col=0; col < colCount; col++)
			{
				// Cells are read for every row and column pair, for example 3 rows by 4 columns
				// gives 12 lookups. Null entries are passed over, and checkbox cells are skipped
				// before any setter is created, so their content stays as it was.
				DocumentTableCellNormal cellNormal = table.getTableCellNormal(row, col);
				if(cellNormal != null)
				{
					if(cellNormal.isCheckbox() == true)
					{
						continue;
					}
					// As with labels, each cell gets its own setter, and failures are printed and
					// swallowed so the rest of the grid is still processed.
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
	}

	private void update(Document document, DocumentCrosstabMatrix matrix, TextBuilder tb) {
		int rowCount = matrix.getRowCount();
		int colCount = matrix.getColumnCount();

		for(int row=0; row < rowCount; row++)
		{
			for(int col=0; col < colCount; col++)
			{
				DocumentControlBase cell = matrix.getCrosstabBaseCell(row, col);
				if(cell.getType() == DocumentControlType.TableCell)
				{
					DocumentCrosstabCellNormal normal = (DocumentCrosstabCellNormal)cell;
				}
			}
		}
	}

	private void update(Document document, DocumentReportControl reportControl, TextBuilder tb) {
		int subSectionCount = reportControl.getSubSectionCount();

		for(int subSectionIndex=0; subSectionIndex < subSectionCount; subSectionIndex++)
		{
			// Each sub-report subsection goes through the same per-page control walk, which can
			// reach further sub-reports. The recursion depth therefore follows the nesting in the
			// document.
			DocumentSubSection reportCtrlSubSection = reportControl.getSubSection(subSectionIndex);
			update(document, reportCtrlSubSection, tb);
		}
	}

	/**
	 * Like the input and calendar overloads, this works only on its arguments and a fresh builder,
	 * so it can be called without a prior page update.
	 */
	public void update(DocumentInputSelectBox selectbox, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextSelectbox(selectbox);
	}
	
	public void update(DocumentButton button, StyleManager styleManager, EngineConfig config, boolean useMultiLanguage) {
		TextBuilder tb = initTextBuilder(styleManager, config, useMultiLanguage);
		tb.buildTextButton(button);
	}
}
