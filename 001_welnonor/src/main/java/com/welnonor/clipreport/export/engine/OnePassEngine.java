/*
 * Base for export engines that draw a document in a single pass. The caller runs startDocument,
 * then exportPage for each page, then endDocument. startDocument must come first, because it sets
 * the document, style manager, text builder and page field setter that every later step reads. Per
 * horizontal page, exportPage optionally merges tables, brackets the sub section and control hooks
 * with startPage and endPage, and then drops the merged tables. isVisible filters each control by
 * the engine's VisibleOptionType and by the control's page count condition before exportControl
 * passes it to the subclass hook for its type.
 */
package com.welnonor.clipreport.export.engine;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentVideo;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentExtVoicEye2DBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVerifyBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.engine.common.PageFieldValueSetter;
import com.welnonor.clipreport.export.engine.common.TableMerger;
import com.welnonor.clipreport.export.util.PageControlImageBuilder;

import java.io.File;

/**
 * Exports a document in one pass: for each page and each horizontal page, startPage, the
 * sub sections (background, content, foreground) with their controls, then endPage. Each visible
 * control is handed to the export hook of its type.
 */
public abstract class OnePassEngine extends Engine {
	/**
	 * Shared state for subclasses, readable through the fields or the getters. It is null until
	 * startDocument, and currentPage and pageIndex are set again by each exportPage call.
	 */
	protected Document document = null;
	protected StyleManager styleManager = null;
	protected DocumentPage currentPage = null;
	protected int pageIndex = 0;
	/** which of the page's control lists is being exported (0 unless the page spans several) */
	protected int horizontalPageIndex = 0;
	/** true while the last horizontal page of the document's last page is exported */
	protected boolean lastPage = false;

	/**
	 * Set by the subclass. Null lets every control through getVisibleOption.
	 */
	private VisibleOptionType visibleOptionType = null;
	private TextBuilder textBuilder = null;
	private PageFieldValueSetter pageFieldValueSetter = null;
	private TableMerger tableMerger = null;

	public void startDocument(Document document) {
		// image IDs cached by an earlier export of this document belong to that export's file
		document.clearLoopImageList();
		this.document = document;
		this.styleManager = document.getStyleManager();
		// config comes from Engine. The page field setter builds its text with this same builder.
		this.textBuilder = new TextBuilder(config, null);
		this.pageFieldValueSetter = new PageFieldValueSetter(textBuilder, config);
		this.pageFieldValueSetter.setDocument(document);
	}

	public void endDocument(Document document) {
	}

	/**
	 * Drops every reference after an export. The engine needs startDocument again before any page
	 * can be exported.
	 */
	public void deleteMe() {
		document = null;
		styleManager = null;
		currentPage = null;
		textBuilder = null;
		pageFieldValueSetter = null;
		tableMerger = null;
	}

	public void exportPage(DocumentPage page, int pageIndex) {
		this.currentPage = page;
		this.pageIndex = pageIndex;
		// The page index must reach the setter before the hooks call buildPageCount for this
		// page's labels and cells.
		pageFieldValueSetter.setPageIndex(pageIndex);

		int horizontalPageCount = getHorizontalPageCount(page);
		for (int i = 0; i < horizontalPageCount; ++i) {
			horizontalPageIndex = i;
			// With 3 pages, each 2 horizontal pages wide, lastPage is true only for pageIndex 2
			// with i 1.
			lastPage = pageIndex == document.getPageCount() - 1 && i == horizontalPageCount - 1;
			// Tables are merged before startPage and removed after endPage, so the merged tables
			// exist only while this horizontal page is exported.
			mergeTablesInPage(i);
			startPage();
			exportSubSectionsInPage(i);
			endPage();
			deleteMergedTables();
		}
	}

	/**
	 * Number of control lists (horizontal pages) of the page's sub sections; 1 for an empty page.
	 */
	protected int getHorizontalPageCount(DocumentPage page) {
		// Only the first sub section's count is read. Math.max makes a count of 0 still export the
		// page once.
		if (page.getSubSectionCount() > 0)
			return Math.max(1, page.getSubSection(0).getPageCount());
		return 1;
	}

	protected void mergeTablesInPage(int horizontalPageIndex) {
		if (!shouldMergeTabels())
			return;
		// A new merger is made for each horizontal page, filtered by this engine's output type.
		tableMerger = new TableMerger(styleManager, visibleOptionType);
		tableMerger.mergeInEachHorizontalPage(currentPage, horizontalPageIndex);
	}

	protected void deleteMergedTables() {
		if (tableMerger != null) {
			tableMerger.deleteMergeTables();
			tableMerger = null;
		}
	}

	/**
	 * Each group's sub section boxes come before its controls, so no later box covers a control.
	 */
	protected void exportSubSectionsInPage(int horizontalPageIndex) {
		// The background goes first and the foreground last, so foreground controls are painted
		// above everything else.
		DocumentSubSection background = currentPage.getBackground();
		if (background != null) {
			exportSubSection(background);
			exportControlsInSubSection(background, horizontalPageIndex);
		}

		int count = currentPage.getSubSectionCount();
		for (int i = 0; i < count; i++) {
			DocumentSubSection subSection = currentPage.getSubSection(i);
			// Drilling sub sections are skipped in both loops, so neither their boxes nor their
			// controls are exported.
			if (!subSection.isDrilling())
				exportSubSection(subSection);
		}
		for (int i = 0; i < count; i++) {
			DocumentSubSection subSection = currentPage.getSubSection(i);
			if (!subSection.isDrilling())
				exportControlsInSubSection(subSection, horizontalPageIndex);
		}

		DocumentSubSection foreground = currentPage.getForeground();
		if (foreground != null) {
			exportSubSection(foreground);
			exportControlsInSubSection(foreground, horizontalPageIndex);
		}
	}

	/**
	 * Background and foreground sections are built without a width; their box is spread over the
	 * page inside its margins (section areas are relative to the margins).
	 */
	protected void adjustBackgroundAndForegroundPageArea(StylePage stylePage, Rect area) {
		// A page 210 wide with left and right margins of 10 gives an area 190 wide at x 0.
		area.set(0, 0, stylePage.getWidth() - stylePage.getLeftMargin() - stylePage.getRightMargin(),
				stylePage.getHeight() - stylePage.getTopMargin() - stylePage.getBottomMargin());
	}

	protected void exportControlsInSubSection(DocumentSubSection subSection, int horizontalPageIndex) {
		// Every sub section must have a control list at this index.
		DocumentControlList controlList = subSection.getControlList(horizontalPageIndex);
		int count = controlList.getControlCount();
		for (int i = 0; i < count; i++) {
			DocumentControl c = controlList.getControl(i);
			if (isVisible(c))
				exportControl(c);
		}
	}

	/**
	 * The output's visible option first, then the page count condition (as the two-pass
	 * processor reads it): under the default rule a control marked visible is hidden on the middle
	 * page, and one not marked visible shows there or where its condition holds.
	 */
	private boolean isVisible(DocumentControl c) {
		// -1 means the control has no output option style, so only the page count rules apply.
		int key = c.getVisibleOptionStyleKey();
		if (key != -1 && !getVisibleOption(styleManager.forOuputOption().getStyle(key)))
			return false;

		if (c.checkPageCountConditionTypeIsDefault()) {
			int totalPageCount = document.getCheckedTotalPageCount();
			// A total of 5 gives 5/2+1 = 3, so index 2 is the middle page. A total of 4 also gives
			// 3, and a total of 1 gives index 0.
			boolean isPageCountField = pageIndex + 1 == (totalPageCount / 2) + 1;
			if (c.isVisible())
				return !isPageCountField;
			return isPageCountField || c.isConditionVisible();
		} else if (c.checkPageCountConditionTypeIsFormulaField()) {
			return c.isConditionVisible();
		}
		// Other page count condition types always show the control.
		return true;
	}

	protected void exportControl(DocumentControl c) {
		// Types without a case are dropped without any output.
		switch (c.getType()) {
		case Label: exportLabel((DocumentLabel) c); break;
		case Shape: exportShape((DocumentShape) c); break;
		case Line: exportLine((DocumentLine) c); break;
		case Table: exportTable((DocumentTable) c); break;
		case Barcode: exportBarcode((DocumentBarcode) c); break;
		case Checkbox: exportCheckbox((DocumentCheckbox) c); break;
		case Chart: exportChart((DocumentChartControl) c); break;
		case SubReport: exportSubReport((DocumentReportControl) c); break;
		case Crosstab: exportCrosstab((DocumentCrosstab) c); break;
		case Sign: exportSign((DocumentSign) c); break;
		case VoiceEye: exportVoiceEye((DocumentVoiceEye) c); break;
		case VoiceEye2DBarcode: exportExtVoicEye2DBarcode((DocumentExtVoicEye2DBarcode) c); break;
		case MarkAnyVoiceEye: exportMarkAnyVoice((DocumentMarkAnyVoiceEye) c); break;
		case VerifyBarcode: exportVerifyBarcode((DocumentVerifyBarcode) c); break;
		case Input: exportInput((DocumentInput) c); break;
		// Checkboxes and radio boxes share one hook and one control class.
		case InputCheckbox:
		case InputRadiobox: exportInputCheckbox((DocumentInputCheckbox) c); break;
		case InputSign: exportInputSign((DocumentInputSign) c); break;
		case InputImage: exportInputImage((DocumentInputImage) c); break;
		case Calendar: exportInputCalendar((DocumentCalendar) c); break;
		case InputSelectBox: exportInputSelectBox((DocumentInputSelectBox) c); break;
		case Button: exportInputButton((DocumentButton) c); break;
		case Video: exportInputVideo((DocumentVideo) c); break;
		default: break;
		}
	}

	/**
	 * Whether tables that touch each other are joined before a page is exported; off unless the
	 * output asks for it.
	 */
	protected boolean shouldMergeTabels() {
		// A subclass overrides this to return true, which makes exportPage build a TableMerger for
		// each horizontal page.
		return false;
	}

	/**
	 * startPage and endPage bracket each horizontal page, not each document page.
	 */
	protected abstract void startPage();

	protected abstract void endPage();

	/**
	 * For the background and foreground, this runs just before their own controls. For the other
	 * sub sections, it runs for all of them before any of their controls.
	 */
	protected abstract void exportSubSection(DocumentSubSection subSection);

	protected abstract void exportLine(DocumentLine line);

	protected abstract void exportShape(DocumentShape shape);

	protected abstract void exportLabel(DocumentLabel label);

	protected abstract void exportTable(DocumentTable table);

	protected abstract void exportBarcode(DocumentBarcode barcode);

	protected abstract void exportCheckbox(DocumentCheckbox checkbox);

	protected abstract void exportChart(DocumentChartControl chart);

	protected abstract void exportSubReport(DocumentReportControl reportControl);

	protected abstract void exportCrosstab(DocumentCrosstab crosstab);

	protected abstract void exportSign(DocumentSign sign);

	protected abstract void exportVoiceEye(DocumentVoiceEye voiceEye);

	protected abstract void exportMarkAnyVoice(DocumentMarkAnyVoiceEye markAnyVoice);

	// Controls that only some outputs draw; the others leave them out.
	protected void exportExtVoicEye2DBarcode(DocumentExtVoicEye2DBarcode ext2dBarcode) {
	}

	protected void exportVerifyBarcode(DocumentVerifyBarcode verifyBarcode) {
	}

	protected void exportInput(DocumentInput input) {
	}

	protected void exportInputCheckbox(DocumentInputCheckbox checkbox) {
	}

	protected void exportInputSign(DocumentInputSign inputSign) {
	}

	protected void exportInputImage(DocumentInputImage inputImage) {
	}

	protected void exportInputCalendar(DocumentCalendar calendar) {
	}

	protected void exportInputSelectBox(DocumentInputSelectBox selectbox) {
	}

	protected void exportInputButton(DocumentButton button) {
	}

	protected void exportInputVideo(DocumentVideo inputVideo) {
	}

	/**
	 * Fills page number, total page count, page formula and post fields of the label's text.
	 */
	public void buildPageCount(DocumentLabel label) {
		// Uses the page index set by the latest exportPage call.
		pageFieldValueSetter.set(label);
	}

	public void buildPageCount(DocumentTableCellNormal cell) {
		pageFieldValueSetter.set(cell);
	}

	public void setVisibleOptionType(VisibleOptionType visibleOptionType) {
		this.visibleOptionType = visibleOptionType;
	}

	public VisibleOptionType getVisibleOptionType() {
		return visibleOptionType;
	}

	/**
	 * Whether the visible option lets a control into this engine's output. Word follows the RTF
	 * flag and eForm the view flag; with no type set everything is shown.
	 */
	public boolean getVisibleOption(StyleVisibleOption visibleOption) {
		if (visibleOptionType == null)
			return true;
		switch (visibleOptionType) {
		case View: return visibleOption.isToView();
		case Print: return visibleOption.isToPrint();
		case Excel: return visibleOption.isToXLS();
		case RTF: return visibleOption.isToRTF();
		case PDF: return visibleOption.isToPDF();
		case BMP: return visibleOption.isToBMP();
		case HWP: return visibleOption.isToHWP();
		case JPG: return visibleOption.isToJPG();
		case HTML: return visibleOption.isToHTM();
		case PPT: return visibleOption.isToPPT();
		case TXT: return visibleOption.isToTXT();
		case TIF: return visibleOption.isToTIF();
		case EForm: return visibleOption.isToView();
		case Word: return visibleOption.isToRTF();
		default: return true;
		}
	}

	public Document getDocument() {
		return document;
	}

	public StyleManager getStyleManager() {
		return styleManager;
	}

	public DocumentPage getCurrentPage() {
		return currentPage;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public TextBuilder getTextBuilder() {
		return textBuilder;
	}

	/**
	 * Style lookups go through the style manager set in startDocument, so they fail before it is
	 * called.
	 */
	public StylePage getPageStyle(int key) {
		return styleManager.forPage().getStyle(key);
	}

	public StyleLine getLineStyle(int key) {
		return styleManager.forLine().getStyle(key);
	}

	public StyleBackground getBackgroundStyle(int key) {
		return styleManager.forBackground().getStyle(key);
	}

	public StyleShape getShapeStyle(int key) {
		return styleManager.forShape().getStyle(key);
	}

	public StyleBackgroundImage forBackgroundImage(int key) {
		return styleManager.forBackgroundImage().getStyle(key);
	}

	/**
	 * Static pass-through that needs no engine state.
	 */
	public static void FolderCopy(File sourceF, File targetF) {
		PageControlImageBuilder.FolderCopy(sourceF, targetF);
	}
}
