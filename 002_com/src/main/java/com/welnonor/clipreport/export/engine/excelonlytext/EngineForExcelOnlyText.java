/*
 * Converts a report document into a single-sheet Excel workbook that holds only text. Each
 * exported subsection becomes one worksheet row. Its label, table-cell and crosstab-cell texts are
 * placed in consecutive columns, ordered top to bottom and then left to right by their position in
 * the page. Every other control type adds nothing to the sheet. Page footers (section type 7) are
 * held back for each page, sorted by their vertical position and written after that page's other
 * subsections. startDocument creates the workbook, row counter and item list and must run before
 * any page is exported; endDocument writes the workbook out.
 */
package com.welnonor.clipreport.export.engine.excelonlytext;

import com.welnonor.clipreport.common.enums.ExcelOnlyTextOutputPageSectionMethod;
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
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.lib.xls.ExcelFile;
import com.welnonor.clipreport.export.lib.xls.SubstreamsWorksheet;
import com.welnonor.clipreport.export.option.ExcelOnlyTextOption;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;

public class EngineForExcelOnlyText extends OnePassEngine {
	private OutputStream os;
	private boolean firstPage;
	private RowColArranger rowColArranger;
	/**
	 * Buffer for the subsection currently being exported: exportLabel, exportTable and
	 * exportCrosstab fill it, and endSubSection drains it into one row and empties it.
	 */
	private ExportDataList exportDataListForSubSection;
	private ExcelFile excelFile;
	private SubstreamsWorksheet worksheet;
	private SheetTextSetter sheetTextSetter;

	private ExcelOnlyTextOption option;
	/**
	 * Page footer subsections of the current page, kept back so they follow the other subsections;
	 * endPage empties it.
	 */
	private ArrayList<DocumentSubSection> pagefooterList;

	/**
	 * With no stream given, endDocument writes to the file named by the option.
	 */
	public EngineForExcelOnlyText() {
		this.option = new ExcelOnlyTextOption();
		pagefooterList = new ArrayList<DocumentSubSection>();
	}

	public EngineForExcelOnlyText(OutputStream os) {
		this();
		this.os = os;
	}

	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		firstPage=true;
		// A new counter and a new buffer for each document, so row numbering starts again at 0.
		rowColArranger= new RowColArranger();
		exportDataListForSubSection= new ExportDataList(styleManager);
		
		// Must run before the SheetTextSetter is built, because the setter keeps the file and
		// sheet created here. If creation throws IOException, the trace is printed and the error is
		// rethrown as an UncheckedIOException.
		createExcelFile_Sheet();
		sheetTextSetter=new SheetTextSetter(excelFile,worksheet);
	}

	private void createExcelFile_Sheet() {
		try {
			// Without a config, the workbook is created with a null folder path.
			if (config!=null) {
				excelFile=new ExcelFile(config.getEngineBaseProperties().getReportFolderPath());				
			} else {
				excelFile=new ExcelFile(null);
			}
			worksheet = this.excelFile.addWorkSheet("sheet");
		} catch (IOException e) {
			
			e.printStackTrace();
			throw new UncheckedIOException(e);
		}   
	}

	@Override
	protected boolean shouldMergeTabels() {	return false;  }

	@Override
	protected void startPage() {
		if (firstPage){
			firstPage=false;
		}
	}

	@Override
	protected void exportSubSectionsInPage(int horizontalPageIndex) {
		exportSubSectionExceptPageFooter(horizontalPageIndex);
		sortPageFooterByYPosition();
		exportPageFooter(horizontalPageIndex);
	}
	
	/**
	 * Drilling subsections and those refused by exportableSubSection are skipped. Every other
	 * subsection that is not a footer is written as a row at once.
	 */
	private void exportSubSectionExceptPageFooter(int horizontalPageIndex) {
		int count = currentPage.getSubSectionCount();
		for (int i=0;i<count;i++ ) {
			DocumentSubSection subSection = currentPage.getSubSection(i);
			if ( subSection.isDrilling() == true ) continue;
			if ( false == exportableSubSection(subSection)) continue;
			// section type 7: page footer, exported after the other subsections
			if ( subSection.getSectionType() == 7) {
				pagefooterList.add(subSection);
			} else {
				exportControlsInSubSection(subSection, horizontalPageIndex);
				endSubSection();
			}
		}
	}
			
	/**
	 * Exchange sort by top position, ascending, with equal tops left in place. For tops 500, 300
	 * and 400: i=0 swaps 500 and 300, giving 300, 500, 400; i=1 swaps 500 and 400, giving 300,
	 * 400, 500.
	 */
	private void sortPageFooterByYPosition() {
		int count = pagefooterList.size();
		if ( count < 2) return;
		for (int i =0;i<count-1;i++) {
			for (int j = i;j<count;j++) {
				if ( pagefooterList.get(i).getTopInPage() > pagefooterList.get(j).getTopInPage()) 	{				
					DocumentSubSection tmp = pagefooterList.get(i);
					pagefooterList.set(i, pagefooterList.get(j));
					pagefooterList.set(j, tmp);	
				}
			}
		}
	}
	
	private void exportPageFooter(int horizontalPageIndex) {
		for (DocumentSubSection subSection : pagefooterList) {
			exportControlsInSubSection(subSection, horizontalPageIndex);
			endSubSection();
		}
		
	}

	/**
	 * None drops every page section. AtOnce keeps only those whose getType() is 0. Any other
	 * method keeps them all. All other section types always pass.
	 */
	private boolean exportableSubSection(DocumentSubSection subSection) {
		// page sections (types 6 and 7) follow the output page section option
		if ( subSection.getSectionType()==6 || subSection.getSectionType()==7) {
			if ( option.getOutputPageSectionMethod() == ExcelOnlyTextOutputPageSectionMethod.None ) {  return false;	}
			if ( option.getOutputPageSectionMethod() == ExcelOnlyTextOutputPageSectionMethod.AtOnce ) {
				if ( subSection.getType()!=0) return false;
			}
		}
		return true;
	}
	

	@Override
	protected void exportSubSection(DocumentSubSection subSection) {
	}
	
	/**
	 * This method and the other empty export methods below leave their control types out of the
	 * sheet.
	 */
	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye markAnyVoice) {
		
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

	/**
	 * One item per label, positioned by its rectangle in the page.
	 */
	@Override
	protected void exportLabel(DocumentLabel label) {
		exportDataListForSubSection.addExportData(label);
	}
	
	@Override
	protected void exportTable(DocumentTable table) {
		exportDataListForSubSection.addExportData(table);
	}

	@Override
	protected void exportBarcode(DocumentBarcode barcode) {
		
	}

	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		
	}
	
	@Override
	protected void exportSubReport(DocumentReportControl subreport) {
		
	}

	
	@Override
	protected void exportChart(DocumentChartControl chart) {
		
	}

	@Override
	protected void exportCrosstab(DocumentCrosstab crosstab) {
		exportDataListForSubSection.addExportData(crosstab);
	}

	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceeEye) {
		
	}
		

	/**
	 * nextRow moves down only if the previous subsection wrote a cell. For example, three items
	 * written at row 0 in columns 0 to 2 put the next subsection on row 1, but a subsection with
	 * no items leaves the row number unchanged.
	 */
	private void endSubSection() {
		int row=rowColArranger.nextRow();
		exportDataListForSubSection.sort();
		int count=exportDataListForSubSection.count();
		for(int i=0;i<count;i++) {
			int col=rowColArranger.nextCol();			
			ExportData ed=exportDataListForSubSection.get(i);
			sheetTextSetter.setCellText(row, col, ed.getText(),ed.getStyleTextOption());
			// Column 255 is the last column in an .xls sheet, so any further items in this
			// subsection are dropped.
			if (col==255) break;
		}
		// The fixed height is set even when no cell was written to this row.
		this.worksheet.setRowHeight(row, 330);
		exportDataListForSubSection.clear();
	}

	@Override
	protected void endPage ()  {
		// Without this, footers collected on one page would be written again for every later page.
		pagefooterList.clear();
	}


	@Override
	public void endDocument(Document document) {
		// A stream passed to the constructor takes precedence over the option's output file name.
		if (this.os != null) {
			excelFile.writeFile(os);
		} else {
			try {
				excelFile.writeFile(new FileOutputStream(option.getOutputFilename()));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				throw new UncheckedIOException(e);
			}
		}
	}

	public ExcelOnlyTextOption getOption() {
		return this.option;
	}

	/**
	 * exportableSubSection reads the option for every subsection, and endDocument reads it for the
	 * file name, so set it before exporting starts.
	 */
	public void setOption(ExcelOnlyTextOption option) {
		this.option = option;
	}

}
