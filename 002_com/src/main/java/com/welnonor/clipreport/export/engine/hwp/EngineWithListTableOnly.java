/*
 * Writes only tables into the HWP file, plus labels when the option allows; the other control
 * types, such as lines, shapes, signs, barcodes, checkboxes, charts, crosstabs and subsections,
 * are dropped by their empty export methods. Tables and labels are collected per page, including
 * those reached through subreport subsections. At endPage they are sorted by top and then left
 * position and written in one of two ways: each on its own with tables passed through TableLinker,
 * or, when mergeAllTablesOnListTableOnly is set, with each table attached to the previous one
 * where possible. Labels break attachment chains. startDocument replaces the caller's option with
 * fixed list-table settings before the base class builds its adders.
 */
package com.welnonor.clipreport.export.engine.hwp;

import com.welnonor.clipreport.common.enums.HWPPositionRelTo;
import com.welnonor.clipreport.common.enums.HWPTableSplitMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.export.engine.hwp.control.CheckboxAdder;
import com.welnonor.clipreport.export.engine.hwp.control.LabelAdder;
import com.welnonor.clipreport.export.engine.hwp.control.table.TableAdder;
import com.welnonor.clipreport.export.engine.hwp.tableattacher.TableAttacher;
import com.welnonor.clipreport.export.engine.hwp.tablelinker.TableBatch;
import com.welnonor.clipreport.export.engine.hwp.tablelinker.TableLinker;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlTbl;
import com.welnonor.clipreport.export.option.HWPOption;

import java.io.OutputStream;
import java.util.ArrayList;

public class EngineWithListTableOnly extends EngineCommon {
	
	private CheckboxAdder checkboxAdder; 
	private TableAdder tableAdder;
	
	/**
	 * Controls gathered for the current page. exportLabel and exportTable fill it, and endPage
	 * sorts, writes and empties it.
	 */
	private ArrayList<DocumentControl> controlListInPage;
	private TableAdjuster tableAdjuster;
	
	/**
	 * tableLinker serves the per-control path and tableAttacher the attaching path; endPage
	 * chooses between them.
	 */
	private TableLinker tableLinker; 
	private TableAttacher tableAttacher;
	
	private LabelAdder labelAdder;
	
	/**
	 * While true, the next table goes into the current paragraph instead of a new table paragraph.
	 * It becomes false after the first table is added.
	 */
	private boolean firstAdd;

	public EngineWithListTableOnly(OutputStream os){
		super(os);
	}
	
	@Override
	public void startDocument(Document document) {
		// Must run before super.startDocument, because the base class hands option to the adders
		// it builds there.
		setDefaultOption();
		super.startDocument(document);
		
		checkboxAdder 		= new CheckboxAdder(option, objectIDZOrder, this.getStyleManager(), commonObjectAdder);
		tableAdder 			= new TableAdder(option,objectIDZOrder, this.getStyleManager(), commonObjectAdder, paragraphAdder, checkboxAdder, this); 
		
		controlListInPage 	= new ArrayList<>();
		tableAdjuster 		= new TableAdjuster(this.getStyleManager());
		
		tableLinker 		= new TableLinker();
		tableAttacher 		= new TableAttacher(tableAdder);
		
		labelAdder 			= new LabelAdder(option, objectIDZOrder, this.getStyleManager(), commonObjectAdder, paragraphAdder, this);
		
		firstAdd 			= true;		
	}
	
	private void setDefaultOption() {
		// Builds a new option instead of editing the caller's. File name, export method, char gap,
		// ratios, line settings and the list-table flags are copied. Other settings are forced: no
		// fixed size, overlay allowed, no table merge, table split method split, checkboxes put
		// into cells, positions relative to the paragraph.
		HWPOption newOption = new HWPOption();
		newOption.setOutputFilename(option.getOutputFilename());
		newOption.setExportMethod(option.getExportMethod());
		
		newOption.setFixSize(false);
		newOption.setAllowOverlay(true);
		newOption.setDefaultCharGap(option.getDefaultCharGap());
		newOption.setMergeTable(false);
		newOption.setSetPageBottomMarginToZero(false);
		newOption.setPageBottomMarginApplicationRate(option.getPageBottomMarginApplicationRate());
		
		newOption.setCharRatio(option.getCharRatio());
		newOption.setOutputLikeWord(false);
		newOption.setTableSplitMethod(HWPTableSplitMethod.split);
		newOption.setPutCheckboxIntoCell(true);
		newOption.setSplitTextByLine(option.isSplitTextByLine());
		newOption.setLineSpaceRate(option.getLineSpaceRate());
		newOption.setPositionRelTo(HWPPositionRelTo.paragraph);
		
		newOption.setSplitPageOnListTableOnly(option.isSplitPageOnListTableOnly());
		newOption.setInsertPageNumber(option.isInsertPageNumber());
		newOption.setMergeAllTablesOnListTableOnly(option.isMergeAllTablesOnListTableOnly());
		newOption.setInsertLabelWithTextOnListTableOnly(option.isInsertLabelWithTextOnListTableOnly());
		
		this.setOption(newOption); 
	}	

	@Override
	protected void startPage() {
		// Only the first page opens a section and resets the z-order; later pages just add a new
		// page paragraph.
		if (firstPage) {
			pageAdder.addSection(this.getCurrentPage(), firstPage);
			addPageParagraph();
			objectIDZOrder.resetZOrder();			
		} 
		else {
			addPageParagraph();
		}
		
		setPageStyle();
		setPageImageList();
	}
	
	/**
	 * Once the page adder opens a paragraph, the checkbox and table adders must be pointed at it,
	 * or they would keep writing into the previous one.
	 */
	private void addPageParagraph() {
		pageAdder.addPageParagraph();
		checkboxAdder.setPageParagraph(pageAdder.getPageParagraph());
		tableAdder.setPageParagraph(pageAdder.getPageParagraph());
	}	
	
	private void setPageStyle() {
		checkboxAdder.setPageStyle(this.getCurrentPage());
		tableAdder.setPageStyle(this.getCurrentPage());
		tableAdjuster.setPageStyle(this.getCurrentPage());
	}
	
	private void setPageImageList() {
		tableAdder.setPageImageList(this.getCurrentPage().getImageList());
	}

	@Override
	protected void exportSubSection(DocumentSubSection subSection) {
	
	}
	
	@Override
	protected void exportLine(DocumentLine line) {
		
	}

	@Override
	protected void exportShape(DocumentShape shape) {
		
	}

	@Override
	protected void exportSign(DocumentSign sign) {
		
	}

	@Override
	protected void exportLabel(DocumentLabel label) {
		// When the option is off, labels are dropped and never reach the page list.
		if (option.isInsertLabelWithTextOnListTableOnly()) {
			controlListInPage.add(label); 
		}
	}
	
	@Override
	protected void exportTable(DocumentTable table) {	
		table.rowEmptyClear();
		controlListInPage.add(table); 
	}
	
	private void addTableParagraph() {
		pageAdder.addTableParagraph(); 
		checkboxAdder.setPageParagraph(pageAdder.getPageParagraph());
		tableAdder.setPageParagraph(pageAdder.getPageParagraph());
	}		
	
	@Override
	protected void exportBarcode(DocumentBarcode barcode) {
		
	}

	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		
	}

	@Override
	protected void exportSubReport(DocumentReportControl reportControl) {
		// Each subsection of the subreport goes in turn to exportControlsInSubSection. The
		// subreport control itself is not added to the page list.
		int count = reportControl.getSubSectionCount();
		for (int index = 0; index < count; index++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
			
			exportControlsInSubSection(subSection, 0);
		}
	}

	@Override
	protected void exportChart(DocumentChartControl chart) {
	}

	@Override
	protected void exportCrosstab(DocumentCrosstab crosstab) {
	}

	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceeEye) {
	}

	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye markAnyVoice) {
	}

	@Override
	protected void endPage() {
		// Sorting first means the written order runs top to bottom and then left to right,
		// whatever order the controls arrived in.
		sortTableWithPosition();
		
		if (option.isMergeAllTablesOnListTableOnly()) {
			addControlWithAttachingNextTable();
		}			
		else {
			// On this path firstAdd is reset for each page, so each page's first table reuses the
			// page paragraph. The attaching path does not reset it.
			firstAdd = true;
			addAllControlInPage();
		}
		
		// Clearing after writing keeps one page's controls out of the next page.
		clearControlListInPage();
		
		super.endPage();
	}
	
	/**
	 * For each position i, any later control j that lies higher, or at the same top but further
	 * left, is swapped into i, so i ends with the smallest position. Example: tops 30, 10, 20
	 * become 10, 30, 20 after i=0 and then 10, 20, 30 after i=1. With zero or one control, nothing
	 * happens.
	 */
	private void sortTableWithPosition() {
		int count = controlListInPage.size();
		
		for (int i = 0; i < count - 1; i++) {
			for (int j = i; j < count; j++) {
				if (isSwapPosition(i, j)) {
					swapControl(i, j);
				}
			}
		}
	}
	
	/**
	 * Returns true when control i belongs after control j: the smaller top comes first, and on
	 * equal tops the smaller left comes first. Controls at the same position are never swapped.
	 */
	private boolean isSwapPosition(int i, int j) {
		Rect control_i_position = controlListInPage.get(i).getRectInPage();
		Rect control_j_position = controlListInPage.get(j).getRectInPage();
		
		if (control_i_position.top > control_j_position.top) {
			return true;
		}
		else if (control_i_position.top == control_j_position.top) {
			if (control_i_position.left > control_j_position.left) {
				return true;
			}
		}
		
		return false;
	}
	
	private void swapControl(int i, int j) {
		DocumentControl control_i = 	controlListInPage.get(i);
		DocumentControl control_j = 	controlListInPage.get(j);
		
		controlListInPage.set(i, control_j);
		controlListInPage.set(j, control_i);
	}	
	
	private void addAllControlInPage() { 
		for (DocumentControl control : controlListInPage) {
			// Null entries are skipped. Only Table and Label types are written, and other types
			// are ignored.
			if (control != null) {
				if (control.getType() == DocumentControlType.Table) {
					addTable((DocumentTable)control);
				}
				else if (control.getType() == DocumentControlType.Label) {
					addLabelWithParagraph((DocumentLabel)control);
				}				
			}
		}			
	}
	
	private void addTable(DocumentTable table)  { 
		// When the linker returns null, nothing is written for this table and firstAdd stays as it
		// was.
		TableBatch tb = tableLinker.process(table);
		
		if (tb != null) {
			if (!firstAdd) 	{
				addTableParagraph();
			}
			
			// A batch with one table is added as it is; a batch with several tables is merged into
			// one table by DocumentTable.mergeTable first.
			if (tb.getTableCount() == 1) {
				tableAdder.add(tb.getTable(0));
			}
			else {
				tableAdder.add(DocumentTable.mergeTable(tb.getList()));
			}

			firstAdd = false;
		}
	}
	
	private void addLabelWithParagraph(DocumentLabel label) { 
		labelAdder.addWithParagraph(label, pageAdder.getPageParagraphList());
		
		// After a label, the next table cannot attach to the table before it, so it starts a new
		// HWP table.
		tableAttacher.setNoPreviousTable();
	}	
	
	private void addControlWithAttachingNextTable() { 
		for (DocumentControl control : controlListInPage) {
			if (control.getType() == DocumentControlType.Table) {
				addTableWithAttachingNextTable((DocumentTable)control);
			}
			else if (control.getType() == DocumentControlType.Label) {
				addLabelWithParagraph((DocumentLabel)control);
			}
		}			
	}	
	
	/**
	 * Only the first table since startDocument uses the current page paragraph. Every later table
	 * gets a new table paragraph, even when it is then attached to the previous HWP table.
	 */
	private void addTableWithAttachingNextTable(DocumentTable table) {
		if (!firstAdd) {
			addTableParagraph();
		}
		
		if (tableAttacher.canAttach(table)) {
			tableAttacher.attach(table);
		}
		else {
			// The new HWP table and its source table are stored, so that canAttach can test the
			// next table and attach can append it.
			ControlTbl hwpTable = tableAdder.add(table);
			
			tableAttacher.setPreviousTable(hwpTable, table);
		}
		
		firstAdd = false;
	}	
	
	private void clearControlListInPage() {
		controlListInPage.clear();
	}
}
