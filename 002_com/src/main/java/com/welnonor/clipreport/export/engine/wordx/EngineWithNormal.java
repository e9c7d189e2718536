/*
 * Word export mode that reproduces the page layout. Backgrounds, shapes, lines, labels, checkboxes
 * and signs become drawings through adders that share one DrawingAdder. Barcodes, charts and voice
 * controls are rendered to images and placed at their rectangle in the page. How tables and
 * crosstabs are written depends on the insertTableWrapper option. When it is off, startPage
 * registers every visible table and crosstab of the page with their adders before the page is
 * opened, and the per-control callbacks then add only cell images and checkboxes. When it is on,
 * each table or crosstab is added inside a wrapper as it is visited.
 */
package com.welnonor.clipreport.export.engine.wordx;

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
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.wordx.adder.CheckboxAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.DrawingAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.LineAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.PageAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.ShapeAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.SignAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.crosstab.CrosstabAdder;
import com.welnonor.clipreport.export.engine.wordx.adder.table.TableAdder;
import com.welnonor.clipreport.export.engine.wordx.util.ObjectID;

import java.io.OutputStream;

public class EngineWithNormal extends EngineCommon {

	private ObjectID objectID;

	private PageAdder pageAdder;
	private DrawingAdder drawingAdder;
	private ShapeAdder shapeAdder;
	private LineAdder lineAdder;
	private LabelAdder labelAdder;
	private CheckboxAdder checkboxAdder;
	private TableAdder tableAdder;
	private CrosstabAdder crosstabAdder;
	private SignAdder signAdder;

	public EngineWithNormal(OutputStream os) {
		super(os);
	}

	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		objectID = new ObjectID();

		pageAdder = new PageAdder(wordFile.getWordDirectory().getDocument().get_body(), getStyleManager());
		// Every shape, line, label, checkbox and sign adder below writes through this one
		// DrawingAdder, so it must be built before them.
		drawingAdder = new DrawingAdder(wordFile, objectID, getStyleManager(), option);
		shapeAdder = new ShapeAdder(drawingAdder, styleManager);
		lineAdder = new LineAdder(drawingAdder, styleManager);
		labelAdder = new LabelAdder(drawingAdder, styleManager);
		checkboxAdder = new CheckboxAdder(drawingAdder, styleManager);
		// The table and crosstab adders get false as their last argument, where the easy-editable
		// engine passes true.
		tableAdder = new TableAdder(wordFile, styleManager, option, drawingAdder, false);
		crosstabAdder = new CrosstabAdder(wordFile, styleManager, option, drawingAdder, false);
		signAdder = new SignAdder(drawingAdder, styleManager);
	}

	@Override
	protected void startPage() {
		// Image lists are set first, because the registration step below may add tables and
		// crosstabs that use them.
		tableAdder.setPageImageList(currentPage.getImageList());
		crosstabAdder.setPageImageList(currentPage.getImageList());

		// Registration happens before pageAdder.startPage opens the page, so the adders already
		// hold all of the page's tables and crosstabs when the controls are visited.
		if (option.isInsertTableWrapper() == false) {
			// 현재 페이지의 모든 테이블과 크로스탭의 내용을 먼저 Adder에 등록
			exportAllTableCrosstabInCurrentPage();
		}

		pageAdder.startPage(currentPage, option.getExportMethod());
		// Drawings go into the run that the PageAdder has open for this page, so this call must
		// follow pageAdder.startPage.
		drawingAdder.setCurrentRun(pageAdder.getCurrentRun());
		drawingAdder.setPageImageList(currentPage.getImageList());
	}

	private void exportAllTableCrosstabInCurrentPage() {
		// Each horizontal page has its own control list. For example, with 2 horizontal pages, the
		// background, every non-drilling subsection and the foreground are each scanned twice,
		// once with index 0 and once with index 1.
		int horizontalPageCount = getHorizontalPageCount(getCurrentPage());

		for (int hPageIdx = 0; hPageIdx < horizontalPageCount; ++hPageIdx) {
			// Background
			DocumentSubSection backGround = currentPage.getBackground();
			if (backGround != null) {
				exportTableCrosstabInSubSection(backGround, hPageIdx);
			}

			// SubSection
			int subSectionCount = currentPage.getSubSectionCount();
			for (int sIndex = 0; sIndex < subSectionCount; sIndex++) {
				DocumentSubSection subSection = currentPage.getSubSection(sIndex);
				// Drilling subsections are skipped, so their tables and crosstabs are not
				// registered here.
				if (subSection.isDrilling() == false) {
					exportTableCrosstabInSubSection(subSection, hPageIdx);
				}
			}

			// Foreground
			DocumentSubSection foreGround = currentPage.getForeground();
			if (foreGround != null) {
				exportTableCrosstabInSubSection(foreGround, hPageIdx);
			}
		}
	}

	private void exportTableCrosstabInSubSection(DocumentSubSection subSection, int hPageIdx) {
		int controlCount = subSection.getControlList(hPageIdx).getControlCount();
		for (int i = 0; i < controlCount; i++) {
			DocumentControl c = subSection.getControlList(hPageIdx).getControl(i);

			// A visible-option style key of -1 means the control has no visibility style and is
			// exported; any other key is looked up and getVisibleOption decides.
			boolean canExport = true;
			if(c.getVisibleOptionStyleKey() != -1) {
				StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(c.getVisibleOptionStyleKey());
				canExport = getVisibleOption(visibleOption);
			}

			if (canExport) {
				// Only tables and crosstabs are registered here; other control types are ignored
				// and handled later by their own export callbacks.
				if (c.getType() == DocumentControlType.Table) {
					DocumentTable table = (DocumentTable) c;
					// With merging on, only a non-null merged export table is registered;
					// otherwise the table itself is.
					if (option.isMergeTable()) {
						if (table.getMergedTableForExport() != null) {
							tableAdder.add(table.getMergedTableForExport());
						}
					} else {
						tableAdder.add(table);
					}
				} else if (c.getType() == DocumentControlType.Crosstab) {
					DocumentCrosstab crosstab = (DocumentCrosstab) c;
					crosstabAdder.add(crosstab);
				}
			}
		}
	}

	@Override
	protected void exportSubSection(DocumentSubSection subSection) {
		// Subsection backgrounds are drawn as shapes only when ExportChecker allows them for the
		// current style manager.
		if (ExportChecker.canExport(subSection, getStyleManager())) {
			shapeAdder.addForSubSection(subSection);
		}
	}

	@Override
	protected void exportLine(DocumentLine line) {
		if (ExportChecker.canExport(line, getStyleManager())) {
			lineAdder.add(line);
		}
	}

	@Override
	protected void exportShape(DocumentShape shape) {
		if (ExportChecker.canExport(shape, getStyleManager())) {
			shapeAdder.add(shape);
		}
	}

	@Override
	protected void exportLabel(DocumentLabel label) {
		if (ExportChecker.canExport(label, getStyleManager())) {
			labelAdder.add(label);
		}
	}

	@Override
	protected void exportTable(DocumentTable table) {
		// There are three cases. Without a wrapper, the table was already registered in startPage,
		// so only its cell images and checkboxes are added here. With a wrapper and merging on,
		// the merged table is wrapped if it exists. Otherwise the table itself is wrapped. In both
		// wrapper cases, cell images come before addWithWrapper and checkboxes after it.
		if (option.isInsertTableWrapper() == false) {
			tableAdder.getCellImageAdder().add(table);
			tableAdder.getCellCheckBoxAdder().add(table);
		} else if (option.isMergeTable()) {
			if (table.getMergedTableForExport() != null) {
				tableAdder.getCellImageAdder().add(table.getMergedTableForExport());
				tableAdder.addWithWrapper(table.getMergedTableForExport());
				tableAdder.getCellCheckBoxAdder().add(table.getMergedTableForExport());
			}
		} else {
			tableAdder.getCellImageAdder().add(table);
			tableAdder.addWithWrapper(table);
			tableAdder.getCellCheckBoxAdder().add(table);
		}
	}

	@Override
	protected void exportBarcode(DocumentBarcode barcode) {
		// Barcodes with an empty rectangle are skipped, so no image is rendered for them. Others
		// become an image placed at the barcode's rectangle in the page.
		if (barcode.getRect().isEmpty() == false) {
			drawingAdder.addImage(BarcodeImageMaker.createBarCodeImage(barcode, config), barcode.getRectInPage());
		}
	}

	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		// Checkboxes with an empty rectangle produce nothing.
		if (checkbox.getRect().isEmpty() == false) {
			checkboxAdder.add(checkbox);
		}
	}

	@Override
	protected void exportSubReport(DocumentReportControl reportControl) {
		// Two passes make every section frame come before all section controls in the output,
		// instead of interleaving frames and controls section by section.
		int sectionCount = reportControl.getSubSectionCount();

		// 1. 각 섹션의 배경을 먼저 추가
		for (int i = 0; i < sectionCount; i++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
			exportSubReportSection(subSection);
		}

		// 2. 그 다음 섹션 안의 컨트롤들을 모두 추가
		for (int i = 0; i < sectionCount; i++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
			// Sub-report section controls are always exported with horizontal page index 0.
			exportControlsInSubSection(subSection, 0);
		}
	}

	private void exportSubReportSection(DocumentReportControlSubSection subSection) {
		if (ExportChecker.canExport(subSection, getStyleManager())) {
			shapeAdder.addForReportControlSubSection(subSection);
		}
	}

	@Override
	protected void exportChart(DocumentChartControl chart) {
		if (chart.getRect().isEmpty() == false) {
			// The chart is rendered to PNG with the style manager and config, then placed at its
			// rectangle in the page.
			drawingAdder.addImage(ChartImageMaker.createPNG(chart, getStyleManager(), this.config), chart.getRectInPage());
		}
	}

	@Override
	protected void exportCrosstab(DocumentCrosstab crosstab) {
		// Without a wrapper, the crosstab itself was registered in startPage, so only its cell
		// images are added here. With a wrapper, cell images are added before the wrapped
		// crosstab.
		if(option.isInsertTableWrapper() == false) {
			// 1) 이미지를 포함한다.
			crosstabAdder.getCellImageAdder().add(crosstab);
		} else {
			// 1) 이미지를 포함한다.
			crosstabAdder.getCellImageAdder().add(crosstab);

			// 2) 랩퍼 테이블을 만들어 크로스탭을 추가한다.
			crosstabAdder.addWithWrapper(crosstab);
		}

	}

	@Override
	protected void exportSign(DocumentSign sign) {
		// Signs are added only when ExportChecker allows them.
		if (ExportChecker.canExport(sign, getStyleManager())) {
			signAdder.add(sign);
		}

	}

	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
		if (voiceEye.getRect().isEmpty() == false) {
			try {
				// The page number is 1-based, so the first page, with pageIndex 0, passes 1; the
				// checked total page count is passed alongside it.
				drawingAdder.addImage(VoiceEyeMaker.createVoiceEyeImage(voiceEye, (pageIndex + 1), document.getCheckedTotalPageCount()), voiceEye.getRectInPage());
			} catch (java.lang.NoClassDefFoundError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
		if (voiceEye.getRect().isEmpty() == false) {
			try {
				// Failures are handled as for VoiceEye: the trace is printed, the image is
				// skipped, and the export continues.
				drawingAdder.addImage(MarkAnyVoiceMaker.createVoiceImage(voiceEye), voiceEye.getRectInPage());
			} catch (java.lang.NoClassDefFoundError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void endPage() {
		// Closes the page with the same export method that was passed to startPage, along with the
		// lastPage flag.
		pageAdder.endPage(currentPage, lastPage, option.getExportMethod());
	}

}
