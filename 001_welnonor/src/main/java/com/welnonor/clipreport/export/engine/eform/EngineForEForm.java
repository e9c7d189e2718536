/*
 * Exports a rendered report document as an EPP e-form file, driven by the page and control
 * callbacks of the one-pass engine base class. startDocument creates a fresh EPPFile, and each
 * startPage appends a new EPPPage to the form body and makes it currentPage. The export methods
 * then add controls to that page until endPage stores it, and endDocument writes the whole file.
 * currentPage is null until the first startPage, so controls can only be exported between
 * startPage and endPage.
 */
package com.welnonor.clipreport.export.engine.eform;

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
import com.welnonor.clipreport.document.control.eform.DocumentEFormCamera;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCheckGroup;
import com.welnonor.clipreport.document.control.eform.DocumentEFormInputLabel;
import com.welnonor.clipreport.document.control.eform.DocumentEFormRadioGroup;
import com.welnonor.clipreport.document.control.eform.DocumentEFormSign;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.eform.epp.EPPFile;
import com.welnonor.clipreport.export.engine.eform.epp.EPPPage;
import com.welnonor.clipreport.export.option.EFormOption;

import java.io.OutputStream;

public class EngineForEForm extends OnePassEngine {

	/**
	 * Supplies the output filename used by endDocument when no stream was given; getOption exposes
	 * it so callers can set that name before export ends.
	 */
	private EFormOption option;
	private EPPFile eppFile;
	private EPPPage currentPage;
	/**
	 * Reset to true by every startDocument, so the form's page info is taken once per document and
	 * not once per engine.
	 */
	private boolean firstPage;
	private OutputStream os;

	public EngineForEForm() {
        setVisibleOptionType(VisibleOptionType.EForm);
        option = new EFormOption();
        os = null;
    }
	
	/**
	 * A non-null stream here makes endDocument write to it instead of to the option's output
	 * filename.
	 */
	public EngineForEForm(OutputStream os) {
        this();
        this.os = os;
    }
	
	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		
		this.firstPage = true;
		this.eppFile = new EPPFile(getStyleManager(), this);
		
	}
	
	@Override
	protected void startPage() {
		// Only the first page's info is copied into the form; later pages never change it, even if
		// their size differs.
		if(firstPage){
			this.eppFile.getForm().setPageInfo(getCurrentPage());
			firstPage = false;
		}
		currentPage = this.eppFile.getForm().getBody().addNewPage();
		// Hands the EPP page the same image list that exportLabel checks labels against, so labels
		// registered with addImage can be matched to it.
		currentPage.setImageList(getCurrentPage().getImageList());
	}

	@Override
	protected void exportSubSection(DocumentSubSection subSection) {
		if(ExportChecker.canExport(subSection, getStyleManager()))
			currentPage.add(subSection);
	}

	@Override
	protected void exportControl(DocumentControl c) {
		final DocumentControlType controlType = c.getType();
		
		// The five e-form control types are handled here, and every other type goes to the base
		// class's exportControl.
		switch(controlType) {
		
			case EFormSign: exportEFormSign((DocumentEFormSign)c); break;
			case EFormCamera: exportEFormCamera((DocumentEFormCamera)c); break;
			case EFormInputLabel: exportEFormInputLabel((DocumentEFormInputLabel)c); break;
			case EFormCheckGroup: exportEFormCheckGroup((DocumentEFormCheckGroup)c); break;
			case EFormRadioGroup: exportEFormRadioGroup((DocumentEFormRadioGroup)c); break;
			
			default: super.exportControl(c); break;
		}
	}

	@Override
	protected void exportLine(DocumentLine line) {
		if(ExportChecker.canExport(line, getStyleManager()))
			currentPage.add(line);
	}

	@Override
	protected void exportShape(DocumentShape shape) {
		if(ExportChecker.canExport(shape, getStyleManager()))
			currentPage.add(shape);
	}

	
	@Override
	protected void exportLabel(DocumentLabel label) {
		// The label's image is registered whenever validImage passes, before and independent of
		// canExport, so a label that canExport rejects still has its image added.
		final boolean useImageList = ExportChecker.validImage(label, getCurrentPage().getImageList());

		if(useImageList)
			currentPage.addImage(label);

		if(ExportChecker.canExport(label, getStyleManager()))
			currentPage.add(label, useImageList);
	}

	@Override
	protected void exportTable(DocumentTable table) {
		// Tables, like crosstabs and the e-form controls, are added with no canExport or
		// empty-rect check.
		currentPage.add(table);
	}

	@Override
	protected void exportBarcode(DocumentBarcode barcode) {
		// Controls with an empty rectangle are skipped, and the same check guards checkboxes,
		// charts and the voice controls.
		if(!barcode.getRect().isEmpty())
			currentPage.add(barcode, this.config);
	}

	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		if(!checkbox.getRect().isEmpty())
			currentPage.add(checkbox);
	}

	@Override
	protected void exportChart(DocumentChartControl chart) {
		if(!chart.getRect().isEmpty())
			currentPage.add(chart, this.config);
	}

	@Override
	protected void exportSubReport(DocumentReportControl reportControl) {
		
		// Two passes keep every sub-section body ahead of any sub-section's controls in page
		// order; with count 2 the order is body 0, body 1, controls of 0, controls of 1.
		final int count = reportControl.getSubSectionCount();
		for(int i = 0 ; i < count ; i++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
			exportSubReportSection(subSection);
		}

		for(int i = 0 ; i < count ; i++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
			exportControlsInSubSection(subSection, 0);
		}

	}
	
	private void exportSubReportSection(DocumentReportControlSubSection subSection) {
		if(ExportChecker.canExport(subSection, getStyleManager())){
			// The sub-section is placed by its rectangle within the page, not by its own local
			// rectangle.
			currentPage.add(subSection, subSection.getControlRectInPage());
		}
	}
	
	@Override
	protected void exportCrosstab(DocumentCrosstab crosstab) {
		currentPage.add(crosstab);
	}
	
	private void exportEFormCamera(DocumentEFormCamera camera) {
		currentPage.add(camera);
	}
	
	private void exportEFormCheckGroup(DocumentEFormCheckGroup checkGroup) {
		currentPage.add(checkGroup);
	}
	
	private void exportEFormInputLabel(DocumentEFormInputLabel label) {
		currentPage.add(label);
	}
	
	private void exportEFormRadioGroup(DocumentEFormRadioGroup radioGroup) {
		currentPage.add(radioGroup);
	}
	
	private void exportEFormSign(DocumentEFormSign sign) {
		currentPage.add(sign);
	}
	
	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
		if(!voiceEye.getRect().isEmpty())
			currentPage.add(voiceEye);
	}

	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye markAnyVoice) {
		if(!markAnyVoice.getRect().isEmpty())
			currentPage.add(markAnyVoice);
	}
	
	@Override
	protected void exportSign(DocumentSign sign) {
		// 서명은 출력하지 않는다.
	}

	@Override
	protected void endPage() {
		 // Commits the page built since startPage to the form body; the next startPage creates a
		 // new currentPage.
		 this.eppFile.getForm().getBody().storePage();
	}
	
	@Override
	public void endDocument(Document document) {
		// The base class finishes its own document handling before the EPP file is written, so
		// every page has been stored by then.
		super.endDocument(document);
		
		// With a stream set, the file goes only to that stream and the option's filename is
		// ignored.
		if(os != null)
			this.eppFile.write(os);
		else
			this.eppFile.write(option.getOutputFilename());
	}

	@Override
	protected boolean shouldMergeTabels() {
		return false;
	}

	public EFormOption getOption() {
		return option;
	}
	
}
