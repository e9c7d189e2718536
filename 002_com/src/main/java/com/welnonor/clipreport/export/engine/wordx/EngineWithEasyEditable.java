/*
 * Word export mode that keeps only text and tabular content. Labels go into page paragraphs, and
 * tables and crosstabs are added through their adders' addWithoutPosition. Backgrounds, lines,
 * shapes, barcodes, checkboxes, sub-report section frames, charts, signs and voice controls
 * produce nothing, because their overrides are empty. startDocument builds the adders over the
 * WordXFile that the base class creates, all sharing one DrawingAdder and one ObjectID. startPage
 * gives each page's image list to the adders and opens the page, and endPage closes it.
 */
package com.welnonor.clipreport.export.engine.wordx;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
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
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.wordx.adder.DrawingAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.PageAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.crosstab.CrosstabAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.table.TableAdder;
import com.welnonor.clipreport.export.engine.wordx.util.ObjectID;

import java.io.OutputStream;

public class EngineWithEasyEditable extends EngineCommon {

	private ObjectID objectID;

	private PageAdder pageAdder;
	private DrawingAdder drawingAdder;
	private LabelAdder labelAdder;
	private TableAdder tableAdder;
	private CrosstabAdder crosstabAdder;

	public EngineWithEasyEditable(OutputStream os) {
		super(os);
	}

	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		// A new ObjectID is made for each document after super.startDocument has created wordFile,
		// because the adders below read wordFile.
		objectID = new ObjectID();

		pageAdder = new PageAdder(wordFile.getWordDirectory().getDocument().get_body(), getStyleManager());
		drawingAdder = new DrawingAdder(wordFile, objectID, getStyleManager(), option);
		// labelAdder is built on drawingAdder, so drawingAdder must exist first.
		labelAdder = new LabelAdder(drawingAdder, styleManager);
		// The table and crosstab adders get true as their last argument, where the normal engine
		// passes false.
		tableAdder = new TableAdder(wordFile, styleManager, option, drawingAdder, true);
		crosstabAdder = new CrosstabAdder(wordFile, styleManager, option, drawingAdder, true);
	}

	@Override
	protected void startPage() {
		// Table and crosstab adders receive the current page's image list before any control on
		// this page is exported.
		tableAdder.setPageImageList(currentPage.getImageList());
		crosstabAdder.setPageImageList(currentPage.getImageList());

		pageAdder.startPage(currentPage, option.getExportMethod());
		// Unlike the normal engine, the drawing adder is given the whole PageAdder rather than
		// only its current run.
		drawingAdder.setPageAdder(pageAdder);
		drawingAdder.setPageImageList(currentPage.getImageList());
	}

	@Override
	protected void exportSubSection(DocumentSubSection subSection) {
		// 이지에디터블에서 배경 객체들은 모두 삭제
	}

	@Override
	protected void exportLine(DocumentLine line) {
		// 이지에디터블에서 선 객체를 모두 삭제
	}

	@Override
	protected void exportShape(DocumentShape shape) {
		// 이지에디터블에서 도형 객체를 모두 삭제
	}

	@Override
	protected void exportLabel(DocumentLabel label) {
		// Labels that pass ExportChecker are written into the page's paragraphs through
		// addToPageParagraph.
		if (ExportChecker.canExport(label, getStyleManager())) {
			labelAdder.addToPageParagraph(label);
		}
	}

	@Override
	protected void exportTable(DocumentTable table) {
		// With merging on, output comes only from the merged export table; if that is null,
		// nothing is written for this table, not even the table itself.
		if (option.isMergeTable()) {
			if (table.getMergedTableForExport() != null) {
				tableAdder.addWithoutPosition(table.getMergedTableForExport());
			}
		} else {
			tableAdder.addWithoutPosition(table);
		}
	}

	@Override
	protected void exportBarcode(DocumentBarcode barcode) {
		// 이지에디터블에서 바코드 객체를 모두 삭제
	}

	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		// 이지에디터블에서 체크박스 객체를 모두 삭제
	}

	@Override
	protected void exportSubReport(DocumentReportControl reportControl) {
		// Because exportSubReportSection is empty in this mode, the first loop adds nothing. The
		// second loop exports each section's controls through the inherited
		// exportControlsInSubSection, always with horizontal page index 0.
		int sectionCount = reportControl.getSubSectionCount();

		// 1. 각 섹션을 먼저 처리
		for (int i = 0; i < sectionCount; i++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
			exportSubReportSection(subSection);
		}

		// 2. 그 다음 섹션 안의 컨트롤들을 모두 추가
		for (int i = 0; i < sectionCount; i++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
			exportControlsInSubSection(subSection, 0);
		}
	}

	private void exportSubReportSection(DocumentReportControlSubSection subSection) {
		// 이지에디터블에서 서브레포트 객체를 모두 삭제
	}

	@Override
	protected void exportChart(DocumentChartControl chart) {
		// 이지에디터블에서 차트 객체를 모두 삭제
	}

	@Override
	protected void exportCrosstab(DocumentCrosstab crosstab) {
		// 1) 이미지를 포함한다.
		crosstabAdder.getCellImageAdder().add(crosstab);

		// 2) 위치 없이 크로스탭을 추가한다.
		crosstabAdder.addWithoutPosition(crosstab);
	}


	@Override
	protected void exportSign(DocumentSign sign) {
		// 이지에디터블에서 싸인 객체를 모두 삭제
	}

	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
		// 이지에디터블에서 보이스아이 객체를 모두 삭제
	}

	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
		// 이지에디터블에서 음성판독 객체를 모두 삭제
	}



	@Override
	protected void endPage() {
		// Closes the page with the same export method that was passed to startPage, along with the
		// lastPage flag.
		pageAdder.endPage(currentPage, lastPage, option.getExportMethod());
	}

}
