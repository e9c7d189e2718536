/*
 * Exports a laid-out report document to a PowerPoint package by handling the callbacks of a
 * one-pass engine. startDocument builds the in-memory presentation and a set of adders. startPage
 * opens one slide per report page and points the adders at it, and each export hook hands a
 * control to the matching adder. The shape-placing adders share one ShapeID and one ImageAdder,
 * and that ImageAdder writes into the presentation's media list. startDocument must run before any
 * other hook because they all use the objects it creates; endDocument then writes the package to
 * the stream or to the option's filename.
 */
package com.welnonor.clipreport.export.engine.pptx;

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
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.pptx.adder.CheckboxAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.ImageAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.LineAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.PageAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.ShapeAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.ShapeID;
import com.welnonor.clipreport.export.engine.pptx.adder.SignAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.TextAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.crosstab.CrosstabAdder;
import com.welnonor.clipreport.export.engine.pptx.adder.table.TableAdder;
import com.welnonor.clipreport.export.lib.officex.pptx.object.PowerPointXFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.FileWriter;
import com.welnonor.clipreport.export.option.PPTXOption;

import java.io.IOException;
import java.io.OutputStream;

public class EngineForPPTX extends OnePassEngine {
	/**
	 * In-memory presentation, created anew on each startDocument and serialized in endDocument.
	 */
	private PowerPointXFile pptxFile;
	/**
	 * The adders built in startDocument keep the instance current at that moment, while
	 * exportTable, shouldMergeTabels and endDocument read this field at call time, so replace it
	 * through setOption before startDocument.
	 */
	private PPTXOption option;
	/**
	 * Null when the no-argument constructor is used; endDocument then writes to the option's
	 * output filename instead.
	 */
	private OutputStream os;
	/**
	 * One instance handed to every shape-placing adder created in startDocument, so they all work
	 * from the same state.
	 */
	private ShapeID shapeID;

	private PageAdder pageAdder;
	private TextAdder textAdder;
	private ImageAdder imageAdder;
	private ShapeAdder shapeAdder;
	private LineAdder lineAdder;
	private LabelAdder labelAdder;
	private CheckboxAdder checkboxAdder;
	private TableAdder tableAdder;
	private CrosstabAdder crosstabAdder;
	private SignAdder signAdder;

	/**
	 * Starts with a default PPTXOption and no stream, so output goes to the option's filename
	 * unless a stream is supplied.
	 */
	public EngineForPPTX() {
		super();
		setVisibleOptionType(VisibleOptionType.PPT);
		option = new PPTXOption();
	}

	public EngineForPPTX(OutputStream os) {
		// Chaining to this() sets the visible option type and the default option before the stream
		// is stored.
		this();
		this.os = os;
	}
	
	@Override
	public void startDocument(Document document) {
		// Base setup runs first, because getStyleManager() and config are used right after it.
		super.startDocument(document);
		// Without a config, the presentation is built with a null report folder path.
		if (config != null) {
			pptxFile = new PowerPointXFile(config.getEngineBaseProperties().getReportFolderPath());
		} else {
			pptxFile = new PowerPointXFile(null);
		}
		
		// Runs before the adders are built, since ImageAdder receives the media file list of this
		// presentation's directory.
		pptxFile.setDefault();

		// A new ShapeID per document, so state from an earlier export does not carry over.
		shapeID = new ShapeID();

		// TextAdder and ImageAdder are created before the adders that take them, and CheckboxAdder
		// before TableAdder, which reuses it.
		pageAdder = new PageAdder(getStyleManager(), pptxFile);
		textAdder = new TextAdder(getStyleManager(), option);
		imageAdder = new ImageAdder(getStyleManager(), pptxFile.getPPTDirectory().getMediaFileList());
		shapeAdder = new ShapeAdder(getStyleManager(), shapeID);
		lineAdder = new LineAdder(getStyleManager(), shapeID);
		labelAdder = new LabelAdder(getStyleManager(), document, shapeID, textAdder, imageAdder, option);
		checkboxAdder = new CheckboxAdder(getStyleManager(), shapeID, imageAdder);
		tableAdder = new TableAdder(getStyleManager(), document, shapeID, textAdder, imageAdder, checkboxAdder, option);
		crosstabAdder = new CrosstabAdder(getStyleManager(), document, shapeID, textAdder, imageAdder, option);
		signAdder = new SignAdder(getStyleManager(), shapeID, imageAdder);
	}

	@Override
	protected void startPage() {
		// Every later step retargets the adders, so controls exported for this page land on the
		// new slide.
		Slide activeSlide = pageAdder.addNewSlideForPage(getCurrentPage());
		// the cached image IDs are relationship IDs of the previous slide
		document.clearLoopImageList();
		// PageAdder and TextAdder are not given the slide; text is produced through the other
		// adders.
		imageAdder.setActiveSlide(activeSlide);
		shapeAdder.setActiveSlide(activeSlide);
		lineAdder.setActiveSlide(activeSlide);
		labelAdder.setActiveSlide(activeSlide);
		checkboxAdder.setActiveSlide(activeSlide);
		tableAdder.setActiveSlide(activeSlide);
		crosstabAdder.setActiveSlide(activeSlide);
		signAdder.setActiveSlide(activeSlide);
		
		
		// The page style's left and top margins go to every positioning adder, so control
		// rectangles are offset by the page margins.
		StylePage sp = styleManager.forPage().getStyle(getCurrentPage().getPageStyleKey());
		int pageLeftMargin = sp.getLeftMargin();
		int pageTopMargin = sp.getTopMargin();
		
		shapeAdder.setPageLeftTopMargin(pageLeftMargin, pageTopMargin);
		lineAdder.setPageLeftTopMargin(pageLeftMargin, pageTopMargin);
		labelAdder.setPageLeftTopMargin(pageLeftMargin, pageTopMargin);
		checkboxAdder.setPageLeftTopMargin(pageLeftMargin, pageTopMargin);
		tableAdder.setPageLeftTopMargin(pageLeftMargin, pageTopMargin);
		crosstabAdder.setPageLeftTopMargin(pageLeftMargin, pageTopMargin);
		signAdder.setPageLeftTopMargin(pageLeftMargin, pageTopMargin);
		
		
		// Only the adders that can place images inside their content receive the page's image
		// list.
		labelAdder.setPageImageList(getCurrentPage().getImageList());
		tableAdder.setPageImageList(getCurrentPage().getImageList());
		crosstabAdder.setPageImageList(getCurrentPage().getImageList());
		
	}

	@Override
	protected void exportSubSection(DocumentSubSection subSection) {
		// Subsection backgrounds become shapes only when the checker allows that control.
		if (ExportChecker.canExport(subSection, getStyleManager())) {
			shapeAdder.add(subSection);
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
		
		// With merging on, only the merged table is exported, and a table without one produces
		// nothing; either way empty rows are cleared before the table is added.
		if(option.isMergeTable()) {
			if(table.getMergedTableForExport() != null) {
				table.getMergedTableForExport().rowEmptyClear();
				tableAdder.add(table.getMergedTableForExport());
			}
			
		}else {
			table.rowEmptyClear();
			tableAdder.add(table);
		}
		
	}

	@Override
	protected void exportCrosstab(DocumentCrosstab crosstab) {
		crosstabAdder.add(crosstab);
    }

	@Override
	protected void exportSubReport(DocumentReportControl reportControl) {
		// Two passes: every subsection background is added before any control inside the
		// subsections.
		int count = reportControl.getSubSectionCount();

		for (int index = 0; index < count; index++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
			exportSubReportSection(subSection);
		}
		
		for (int index = 0; index < count; index++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
			exportControlsInSubSection(subSection, 0);
		}
	}

	private void exportSubReportSection(DocumentReportControlSubSection subSection) {
		if (ExportChecker.canExport(subSection, getStyleManager())) {
			// Uses the subsection's rectangle in page coordinates rather than its own rectangle.
			shapeAdder.add(subSection, subSection.getControlRectInPage());
		}
	}

	@Override
	protected void exportBarcode(DocumentBarcode barcode) {
		// An empty rectangle skips rendering; otherwise the image is registered with ImageAdder,
		// and the returned relationship ID is placed as a picture at the barcode's page rectangle.
		if (!barcode.getRect().isEmpty()) {
			String rId = imageAdder.add(BarcodeImageMaker.createBarCodeImage(barcode, config));
			shapeAdder.addImageShape(rId, barcode.getRectInPage());
		}
	}

	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		// Checkboxes with an empty rectangle are skipped; there is no ExportChecker test here.
		if (!checkbox.getRect().isEmpty()) {
			checkboxAdder.add(checkbox);
		}
	}

	@Override
	protected void exportChart(DocumentChartControl chart) {
		if (!chart.getRect().isEmpty()) {
			// The chart is rendered to PNG and embedded like the barcode image.
			String rId = imageAdder.add(ChartImageMaker.createPNG(chart, getStyleManager(), config));
			shapeAdder.addImageShape(rId, chart.getRectInPage());
		}
	}

	@Override
	protected void exportSign(DocumentSign sign) {
		if (ExportChecker.canExport(sign, getStyleManager())) {
	        signAdder.add(sign);
		}
	}

	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
		if (!voiceEye.getRect().isEmpty()) {
			try {
				// pageIndex is zero-based, so the first page passes 1 together with the checked
				// total page count.
				String rId = imageAdder.add(VoiceEyeMaker.createVoiceEyeImage(voiceEye, this.pageIndex + 1, this.document.getCheckedTotalPageCount()));
				shapeAdder.addImageShape(rId,  voiceEye.getRectInPage());
			} catch (NoClassDefFoundError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
		if (!voiceEye.getRect().isEmpty()) {
			try {
				// Same flow as exportVoiceEye, but without page numbers.
				String rId = imageAdder.add(MarkAnyVoiceMaker.createVoiceImage(voiceEye));
				shapeAdder.addImageShape(rId, voiceEye.getRectInPage());
			} catch (NoClassDefFoundError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void endPage() {

	}

	@Override
	public void endDocument(Document document) {
		// Base teardown completes before the package is written.
		super.endDocument(document);

		// Write failures are rethrown as unchecked exceptions, so the caller receives them.
		if (os != null) {
			try {
				FileWriter.write(pptxFile, os);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		} else {
			try {
				// Used only when no stream was given, so the option's output filename must be set
				// by then.
				FileWriter.write(pptxFile, option.getOutputFilename());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	protected boolean shouldMergeTabels() {
		return option.isMergeTable();
	}
	
	public PPTXOption getOption() {
		return option;
	}


	public void setOption(PPTXOption option) {
		this.option = option;
	}
	
}
