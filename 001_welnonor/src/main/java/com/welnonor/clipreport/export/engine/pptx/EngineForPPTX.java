/*
 * Exports a report document to a PowerPoint presentation in one pass. startDocument builds the
 * in-memory presentation and a set of adders that share one ShapeID and one ImageAdder. startPage
 * adds a slide and points the placing adders at it, together with the page's left and top margins.
 * Each export method sends a control to the matching adder, and endDocument writes the
 * presentation. Barcodes, charts and voice images are first rendered to images and registered
 * through imageAdder to get a relationship ID, then placed as image shapes. Calls must run in the
 * order startDocument, startPage, export methods, endDocument, because the adders are null until
 * startDocument and have no slide until startPage.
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
	 * Defaults to a new PPTXOption. textAdder, labelAdder, tableAdder and crosstabAdder are handed
	 * this reference in startDocument, so setOption must come before startDocument. Otherwise
	 * those adders keep the old object while exportTable and shouldMergeTabels read the new one.
	 */
	private PPTXOption option;
	private PowerPointXFile pptxFile;
	/**
	 * When null, endDocument writes to option.getOutputFilename() instead of a stream.
	 */
	private OutputStream os;
	/**
	 * One instance is created per startDocument and passed to every adder that builds shapes, so
	 * they all draw from the same counter object.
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
	
	public EngineForPPTX() {
		super();
		setVisibleOptionType(VisibleOptionType.PPT);
		this.option = new PPTXOption();
	}
	
	/**
	 * Chaining to this() sets the PPT visible-option type and the default option before the stream
	 * is stored.
	 */
	public EngineForPPTX(OutputStream os) {
		this();
		this.os = os;
	}
	
	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		// With no config the presentation gets a null report folder path rather than failing.
		if(config != null) {
			pptxFile = new PowerPointXFile(config.getEngineBaseProperties().getReportFolderPath());
		}
		else
			pptxFile = new PowerPointXFile(null);
		pptxFile.setDefault();
		
		shapeID = new ShapeID();
		pageAdder = new PageAdder(getStyleManager(), pptxFile);
		textAdder = new TextAdder(getStyleManager(), option);
		// label, checkbox, table, crosstab and sign adders are all given this same imageAdder, so
		// images from any control go into the presentation's one media file list.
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
		
		// Each document page becomes its own slide; everything exported until the next startPage
		// lands on it.
		Slide activeSlide = pageAdder.addNewSlideForPage(getCurrentPage());
		// the cached image IDs are relationship IDs of the previous slide
		document.clearLoopImageList();
		imageAdder.setActiveSlide(activeSlide);
		shapeAdder.setActiveSlide(activeSlide);
		lineAdder.setActiveSlide(activeSlide);
		labelAdder.setActiveSlide(activeSlide);
		checkboxAdder.setActiveSlide(activeSlide);
		tableAdder.setActiveSlide(activeSlide);
		crosstabAdder.setActiveSlide(activeSlide);
		signAdder.setActiveSlide(activeSlide);
		
		// Margins come from the current page's style and go to every adder that positions shapes.
		// imageAdder and textAdder get none because they do not place shapes on the slide.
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
		
		// Only the label, table and crosstab adders receive the page's image list.
		labelAdder.setPageImageList(getCurrentPage().getImageList());
		tableAdder.setPageImageList(getCurrentPage().getImageList());
		crosstabAdder.setPageImageList(getCurrentPage().getImageList());
		
	}
	
	/**
	 * Nothing to finish per page: the slide already lives inside pptxFile, which is written as a
	 * whole in endDocument.
	 */
	@Override
	protected void endPage() {
		
	}
	
	@Override
	protected void exportSubSection(DocumentSubSection subSection) {
		if(ExportChecker.canExport(subSection, getStyleManager())) {
			shapeAdder.add(subSection);
		}
	}
	
	@Override
	protected void exportLine(DocumentLine line) {
		if(ExportChecker.canExport(line, getStyleManager())) {
			lineAdder.add(line);
		}
	}
	
	@Override
	protected void exportShape(DocumentShape shape) {
		if(ExportChecker.canExport(shape, getStyleManager())) {
			shapeAdder.add(shape);
		}
	}
	
	@Override
	protected void exportLabel(DocumentLabel label) {
		if(ExportChecker.canExport(label, getStyleManager())) {
			labelAdder.add(label);
		}
	}
	
	@Override
	protected void exportTable(DocumentTable table) {
		
		// In merge mode only the merged table is exported. A table whose getMergedTableForExport()
		// is null is skipped entirely. rowEmptyClear runs on whichever table is actually added.
		if(option.isMergeTable()) {
			if(table.getMergedTableForExport() != null) {
				((DocumentTable)table.getMergedTableForExport()).rowEmptyClear();
				
				tableAdder.add((DocumentTable)table.getMergedTableForExport());
			}
		} else {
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
		
		// Two passes: every subsection's shape is added first, then the controls inside them. With
		// three subsections the order is shape 0, 1, 2, then controls of 0, 1, 2, so later shapes
		// never land on top of earlier controls. Controls are exported at horizontal page index 0.
		int count = reportControl.getSubSectionCount();
		for(int index = 0; index < count; index++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
			
			exportSubReportSection(subSection);
		}
		
		for(int index = 0; index < count; index++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
			
			exportControlsInSubSection(subSection, 0);
		}
	}
	
	private void exportSubReportSection(DocumentReportControlSubSection subSection) {
		if(ExportChecker.canExport(subSection, getStyleManager())) {
			// Placed at the control's rectangle in page coordinates, not the subsection's own
			// rect.
			shapeAdder.add(subSection, subSection.getControlRectInPage());
		}
	}
	
	@Override
	protected void exportBarcode(DocumentBarcode barcode) {
		// Controls with an empty rectangle are skipped; no ExportChecker test applies here.
		if(!barcode.getRect().isEmpty()) {
			// imageAdder stores the picture and returns the relationship ID that the image shape
			// refers to.
			String imageRId = imageAdder.add(BarcodeImageMaker.createBarCodeImage(barcode, config));
			shapeAdder.addImageShape(imageRId, barcode.getRectInPage());
		}
	}
	
	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		if(!checkbox.getRect().isEmpty()) {
			checkboxAdder.add(checkbox);
		}
	}
	
	@Override
	protected void exportChart(DocumentChartControl chart) {
		if(!chart.getRect().isEmpty()) {
			String imageRId = imageAdder.add(ChartImageMaker.createPNG(chart, getStyleManager(), config));
			shapeAdder.addImageShape(imageRId, chart.getRectInPage());
		}
	}
	
	@Override
	protected void exportSign(DocumentSign sign) {
		if(ExportChecker.canExport(sign, getStyleManager())) {
			signAdder.add(sign);
		}
	}
	
	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
		if(!voiceEye.getRect().isEmpty()) {
			try{
				// The page number passed is pageIndex + 1 with the checked total page count.
				// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch.
				// Either way the control is left out and the export goes on.
				String imageRId = imageAdder.add(VoiceEyeMaker.createVoiceEyeImage(voiceEye, pageIndex+1, document.getCheckedTotalPageCount()));
				shapeAdder.addImageShape(imageRId, voiceEye.getRectInPage());
			}catch(NoClassDefFoundError e) {
				e.printStackTrace();
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
		if(!voiceEye.getRect().isEmpty()) {
			try{
				String imageRId = imageAdder.add(MarkAnyVoiceMaker.createVoiceImage(voiceEye));
				shapeAdder.addImageShape(imageRId, voiceEye.getRectInPage());
			}catch(NoClassDefFoundError e) {
				e.printStackTrace();
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void endDocument(Document document) {
		// IOException is printed and rethrown as a RuntimeException, so endDocument does not
		// return normally when writing fails.
		super.endDocument(document);
		
		// A stream given to the constructor takes priority over the output filename.
		if(os != null) {
			try {
				FileWriter.write(pptxFile, os);
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}else {
			try {
				FileWriter.write(pptxFile, option.getOutputFilename());
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}
	
	@Override
	protected boolean shouldMergeTabels() {
		// Uses the same flag that exportTable tests, so the merge behaviour of the base engine and
		// of this export stay in step.
		return option.isMergeTable();
	}
	

	public PPTXOption getOption() {
		return option;
	}

	/**
	 * Call before startDocument; see the option field.
	 */
	public void setOption(PPTXOption option) {
		this.option = option;
	}
}
