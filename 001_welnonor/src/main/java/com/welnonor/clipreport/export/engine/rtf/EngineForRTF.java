/*
 * Exports a report document to an RTF file in one pass. startDocument creates an RTFFile with a
 * header and body and fills in the document info. Paper info comes only from the first page. Each
 * page opens a body page, receives controls through the export methods and is closed by endPage.
 * endDocument closes the page section and writes to the stream or the output filename. Tables
 * follow one of two paths chosen by isInsertTableWrapper. When it is true, exportTable adds each
 * table as the base engine visits it. When it is false, startPage adds every visible table up
 * front, including tables inside subreports, and exportTable adds nothing.
 */
package com.welnonor.clipreport.export.engine.rtf;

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
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFBody;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFFile;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.option.RTFOption;

import java.io.OutputStream;

public class EngineForRTF extends OnePassEngine {
	
	private RTFOption option;
	private RTFFile rtfFile;
	/**
	 * True from startDocument until the first endPage, so only the first page sets the header's
	 * paper info.
	 */
	private boolean firstPage;
	private OutputStream os;
	/**
	 * Counts startPage calls and is 1 while the first page is open. It is not reset in
	 * startDocument. It hides the inherited pageIndex, so code in this class reads this counter.
	 */
	private int pageIndex = 0;
	
	public EngineForRTF() {
		super();
		setVisibleOptionType(VisibleOptionType.RTF);
		option = new RTFOption();
		os = null;
	}
	
	public EngineForRTF(OutputStream os) {
		this();
		this.os = os;
	}
	
	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		firstPage = true;
		// The RTFFile is built with the current option, so setOption must come before
		// startDocument to take effect.
		rtfFile =new RTFFile(option, document.getStyleManager(), this);
		getHeader().setDocumentInfo(document);
	}
	
	@Override
	protected void startPage() {
		pageIndex++;
		if(firstPage) {
			// Later pages with a different page style do not change the header's paper settings.
			getHeader().setPaperInfo(getCurrentPage());
		}
		getBody().startPage(getCurrentPage());
		// Without the table wrapper, tables are added at the start of the page, before the base
		// engine exports the page's other controls.
		if(!option.isInsertTableWrapper()) {
			exportAllTableInCurrentPage();
		}
	}
	
	
	private void exportAllTableInCurrentPage() {
		// For each horizontal page the order is background, non-drilling subsections, then
		// foreground. With a count of 2 that whole sequence runs for index 0 and then again for
		// index 1.
		int hPageCount = getHorizontalPageCount(getCurrentPage()); 
		for(int horizontalPageIndex = 0; horizontalPageIndex < hPageCount; horizontalPageIndex++) {
			DocumentSubSection background = currentPage.getBackground();
			if(background != null) {
				exportTableAndSubReportInSubSection(background, horizontalPageIndex);
			}
			int count = currentPage.getSubSectionCount();
			for(int index = 0; index < count; index++) {
				DocumentSubSection subSection = currentPage.getSubSection(index);
				if(!subSection.isDrilling()) {
					exportTableAndSubReportInSubSection(subSection, horizontalPageIndex);
				}
			}
			
			DocumentSubSection foreground = currentPage.getForeground();
			if(foreground != null) {
				exportTableAndSubReportInSubSection(foreground, horizontalPageIndex);
			}
		}
	}
	
	private void exportTableAndSubReportInSubSection(DocumentSubSection subSection, int horizontalPageIndex) {
		// Only Table and SubReport controls are handled here; every other type is left to the
		// regular export methods.
		int count = subSection.getControlList(horizontalPageIndex).getControlCount();
		DocumentControl c;
		for(int index = 0; index < count; index++) {
			c = subSection.getControlList(horizontalPageIndex).getControl(index);
			
			if(c.getType() == DocumentControlType.Table || c.getType() == DocumentControlType.SubReport) {
				
				boolean visible = true;
				// A key of -1 means no visible-option style, and the control counts as visible.
				// Unlike the other export methods, ExportChecker is not used.
				int key = c.getVisibleOptionStyleKey();
				if(key != -1) {
					StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(c.getVisibleOptionStyleKey());
					
					visible = getVisibleOption(visibleOption);
				}
				
				if(visible && c.getType() == DocumentControlType.Table) {
					DocumentTable table = (DocumentTable) c;
					// In merge mode a table whose merged table is null is skipped.
					if(option.isMergeTable()) {
						if(table.getMergedTableForExport() != null) {
							getBody().addTable((DocumentTable)table.getMergedTableForExport());
						}
					} else {
						getBody().addTable(table);
					}
				} else if(visible && c.getType() == DocumentControlType.SubReport) {
					
					DocumentReportControl reportControl = (DocumentReportControl) c;
					
					int count2 = reportControl.getSubSectionCount();
					// Recursion always uses horizontal index 0 inside subreports, and nested
					// subreports are walked the same way.
					for(int index2 = 0; index2 < count2; index2++) {
						DocumentReportControlSubSection subSectionInSubReport = reportControl.getSubSection(index2);
						exportTableAndSubReportInSubSection(subSectionInSubReport, 0);
					}
				}
			}
		}
	}
	
	private RTFHeader getHeader() {
		return rtfFile.getHeader();
	}
	
	private RTFBody getBody() {
		return rtfFile.getBody();
	}
	
	@Override
	protected void exportSubSection(DocumentSubSection subSection) {
		if(ExportChecker.canExport(subSection, getStyleManager())) 
			getBody().addShape(subSection);
	}
	
	@Override
	protected void exportLine(DocumentLine line) {
		if(ExportChecker.canExport(line, getStyleManager())) 
			getBody().addLine(line);
	}
	
	@Override
	protected void exportShape(DocumentShape shape) {
		if(ExportChecker.canExport(shape, getStyleManager())) 
			getBody().addShape(shape);
	}
	
	@Override
	protected void exportLabel(DocumentLabel label) {
		if(ExportChecker.canExport(label, getStyleManager())) 
			getBody().addLabel(label);
	}
	
	@Override
	protected void exportTable(DocumentTable table) {
		// With the wrapper off, startPage has already added the tables, so adding nothing here
		// keeps each table from appearing twice.
		if(option.isInsertTableWrapper()) {
			if(option.isMergeTable()) {
				if(table.getMergedTableForExport() != null) {
					getBody().addTable((DocumentTable)table.getMergedTableForExport());
				}
			} else {
				getBody().addTable(table);
			}
		}
	}
	
	@Override
	protected void exportCrosstab(DocumentCrosstab crosstab) {
		getBody().addCrosstab(crosstab);
	}
	
	@Override
	protected void exportBarcode(DocumentBarcode barcode) {
		if(!barcode.getRect().isEmpty()) {
			getBody().addImage(BarcodeImageMaker.createBarCodeImage(barcode, config), barcode.getRectInPage());
		}
	}
	
	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		if(!checkbox.getRect().isEmpty()) {
			getBody().addCheckbox(checkbox);
		}
	}
	
	@Override
	protected void exportChart(DocumentChartControl chart) {
		if(!chart.getRect().isEmpty()) {
			getBody().addImage(ChartImageMaker.createPNG(chart, getStyleManager(), config), chart.getRectInPage());
		}
	}
	
	@Override
	protected void exportSubReport(DocumentReportControl reportControl) {
		// Two passes, as in the PPTX engine: all subsection shapes first, then the controls inside
		// each subsection at horizontal index 0.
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
			getBody().addShapeForSubReportControl(subSection);
		}
	}
	
	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
		if(!voiceEye.getRect().isEmpty()) {
			try{
				// NoClassDefFoundError is caught separately because it is an Error. In both cases
				// the image is left out and the export continues.
				getBody().addImage(VoiceEyeMaker.createVoiceEyeImage(voiceEye, pageIndex+1, document.getCheckedTotalPageCount()), voiceEye.getRectInPage());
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
				getBody().addImage(MarkAnyVoiceMaker.createVoiceImage(voiceEye), voiceEye.getRectInPage());
			}catch(NoClassDefFoundError e) {
				e.printStackTrace();
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void exportSign(DocumentSign sign) {
		if(ExportChecker.canExport(sign, getStyleManager())) {
			getBody().addSign(sign);
		}
	}
	
	@Override
	protected void endPage() {
		getBody().endPage();
		firstPage = false;
	}
	
	@Override
	public void endDocument(Document document) {
		// The page section is closed before the base class finishes and before the file is
		// written.
		getBody().endPageSection();
		super.endDocument(document);
		// A stream given to the constructor takes priority over the output filename.
		if(os != null)
			rtfFile.write(os);
		else
			rtfFile.write(option.getOutputFilename());
	}
	
	@Override
	protected boolean shouldMergeTabels() {
		// Same merge flag that both table paths test.
		return option.isMergeTable();
	}

	public RTFOption getOption() {
		return option;
	}

	public void setOption(RTFOption option) {
		this.option = option;
	}
}
