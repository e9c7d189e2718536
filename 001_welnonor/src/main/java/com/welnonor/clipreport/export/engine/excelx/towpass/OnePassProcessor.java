/*
 * Walks the controls of one document page in a fixed layer order (background, content sub
 * sections, then foreground) and hands each visible control to a type-specific abstract hook that
 * a subclass implements. A TwoPassEngine holds two of these processors and calls
 * processObjectInPage on each in turn, while each processor reads the current page, the document
 * and the visibility test back from that engine. Within each layer, and within each sub-report,
 * processSubSection-style hooks run for every sub section before any of their controls are handed
 * over. The fields pageIndex, subsectionIndex and currentMainSubSection are shared walk state that
 * the hooks can read while a page is being processed. Barcodes flagged as page numbers have their
 * text rewritten just before their hook runs.
 */
package com.welnonor.clipreport.export.engine.excelx.towpass;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentInputSign;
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
import com.welnonor.clipreport.document.instance.DocumentInstance;

public abstract class OnePassProcessor
{
	/**
	 * Zero-based index of the page being walked, set first in processObjectInPage; page-number
	 * text shows it plus 1.
	 */
	protected int pageIndex;
	/**
	 * -1 while the background or foreground is walked, otherwise the index of the page content sub
	 * section being walked; sub-report walks do not change it.
	 */
	protected int subsectionIndex;
	/**
	 * Page-level sub section being walked; sub-report walks do not replace it, so hooks called
	 * inside a sub-report still see the enclosing page sub section.
	 */
	protected DocumentSubSection currentMainSubSection;
	protected TwoPassEngine engine;
	protected OnePassProcessor(TwoPassEngine engine)
	{
		this.engine = engine;
	}
	
	/**
	 * processCurrentPage runs before any layer so a subclass can prepare per-page state, and the
	 * layer order decides which controls are handed over first.
	 */
	public void processObjectInPage(int pageIndex)
	{
		setPageIndex(pageIndex);
		processCurrentPage();
		
		processObjectInBackground();
		processObjectInContent();
		processObjectInForeground();
	}
	
	private void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}
	
	protected abstract void processCurrentPage();
	
	
	private void processObjectInBackground()
	{
		// -1 marks the background as not being one of the page's indexed content sub sections.
		subsectionIndex = -1;
		currentMainSubSection = this.engine.getCurrentPage().getBackground();
		if(currentMainSubSection != null)
		{
			processSubSection(currentMainSubSection);
			processControlsInSubSection(currentMainSubSection, 0);
		}
	}
	
	protected abstract void processSubSection(DocumentSubSection subsection);
	protected abstract void processSubSectionInSubReport(DocumentReportControlSubSection subSection);

	
	private void processObjectInContent()
	{
		int count = engine.getCurrentPage().getSubSectionCount();
		// Two loops instead of one: the first lets the subclass handle every sub section before
		// the second hands over any control, so no control is seen before all sub sections are set
		// up.
		for(int i=0; i<count; i++)
		{
			subsectionIndex = i;
			currentMainSubSection = this.engine.getCurrentPage().getSubSection(i);
			processSubSection(currentMainSubSection);
		}
		for(int i=0; i<count; i++)
		{
			subsectionIndex = i;
			currentMainSubSection = this.engine.getCurrentPage().getSubSection(i);
			processControlsInSubSection(currentMainSubSection, 0);
		}
	}
	
	private void processControlsInSubSection(DocumentSubSection subSection, int colNumber)
	{
		
		// Every caller passes column 0, so only the first control list of a sub section is ever
		// walked.
		int count = subSection.getControlList(colNumber).getControlCount();
		for(int i=0; i<count; i++)
		{
			DocumentControl controlObj = subSection.getControlList(colNumber).getControl(i);

			// Controls the engine rejects skip both the page-count rules below and their hook.
			if (!engine.isVisble(controlObj))
			{
				continue;
			}
			boolean visible = true;
			// Default page-count rule: a control marked visible is hidden on the middle page,
			// while one not marked visible is shown there and elsewhere only when its condition
			// holds. Example with 5 pages: (5/2)+1 = 3, so pageIndex 2 matches; with 4 pages,
			// (4/2)+1 = 3 also gives pageIndex 2.
			if (controlObj.checkPageCountConditionTypeIsDefault())
			{
				int totalPageCount = engine.getDocument().getCheckedTotalPageCount();
				// true on the middle page of the document
				boolean isPageCountField = this.pageIndex + 1 == ((totalPageCount / 2) + 1);
				if (controlObj.isVisible())
				{
					if (isPageCountField)
					{
						visible = false;
					}
				}
				else
				{
					visible = isPageCountField || controlObj.isConditionVisible();
				}
				
				
			}
			else if (controlObj.checkPageCountConditionTypeIsFormulaField())
			{
				// Formula-field rule: visibility comes only from the control's condition result,
				// and isVisible is not consulted.
				visible = controlObj.isConditionVisible();
			}
			
			if (!visible)
			{
				continue;
			}
			
			// Control types without a case fall to default and get no hook; the chart hook also
			// receives the engine's config.
			switch(controlObj.getType())
			{
			case Label:
				processLabel((DocumentLabel)controlObj); break;
			case Shape:
				processShape((DocumentShape)controlObj); break;
			case Line:
				processLine((DocumentLine)controlObj); break;
			case Table:
				processTable((DocumentTable)controlObj); break;
			case Barcode:
				// Page-number text is built before processBarcode so the hook sees the final text.
				buildPageCount((DocumentBarcode)controlObj); 
				processBarcode((DocumentBarcode)controlObj); 
				break;
			case Checkbox:
				processCheckbox((DocumentCheckbox)controlObj); break;
			case Chart:
				processChart(this.engine.config, (DocumentChartControl)controlObj); break;
			case SubReport:
				processSubReport((DocumentReportControl)controlObj); break;
			case Crosstab:
				processCrosstab((DocumentCrosstab)controlObj); break;
			case Sign:
				processSign((DocumentSign)controlObj); break;
			case VoiceEye:
				processVoiceEye((DocumentVoiceEye)controlObj); break;
			case MarkAnyVoiceEye:
				processMarkAnyVoice((DocumentMarkAnyVoiceEye)controlObj); break;
			case Input:
				processInput((DocumentInput)controlObj); break;
			case InputCheckbox:
				processInputCheckbox((DocumentInputCheckbox)controlObj); break;	
			case InputSign:
				processInputSign((DocumentInputSign)controlObj); break;	
			case InputImage:
				processInputImage((DocumentInputImage)controlObj); break;	
			case Calendar:
				processCalendar((DocumentCalendar)controlObj); break;
			case InputSelectBox:
				processInputSelectBox((DocumentInputSelectBox)controlObj); break;
			case Button:
				processButton((DocumentButton)controlObj); break;	

			default:
				break;
			}
		}
	}
	
	protected abstract void processLine(DocumentLine line);	
	protected abstract void processShape(DocumentShape shape);
	protected abstract void processLabel(DocumentLabel label);
	protected abstract void processTable(DocumentTable table);
	protected abstract void processCrosstab(DocumentCrosstab crosstab);
	protected abstract void processBarcode(DocumentBarcode barcode);
	protected abstract void processCheckbox(DocumentCheckbox checkbox);
	protected abstract void processChart(EngineConfig config, DocumentChartControl chartControl);
	protected abstract void processVoiceEye(DocumentVoiceEye voiceEye);
	protected abstract void processMarkAnyVoice(DocumentMarkAnyVoiceEye markAnyVoiceEye);
	protected abstract void processSign(DocumentSign sign);
	protected abstract void processInput(DocumentInput input);
	protected abstract void processInputSign(DocumentInputSign inputSign);
	protected abstract void processInputCheckbox(DocumentInputCheckbox inputCheckbox);
	protected abstract void processButton(DocumentButton button);
	protected abstract void processInputSelectBox(DocumentInputSelectBox inputSelectBox);
	protected abstract void processCalendar(DocumentCalendar calendar);
	protected abstract void processInputImage(DocumentInputImage inputImage);
	
	/**
	 * Same two-phase order as page content: all sub-report sub sections first, then their
	 * controls, and a nested sub-report is walked again through processControlsInSubSection.
	 */
	private void processSubReport(DocumentReportControl reportControl)
	{
		int count = reportControl.getSubSectionCount();
		for(int i=0; i<count; i++)
		{
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
			processSubSectionInSubReport(subSection);
		}
		for(int i=0; i<count; i++)
		{
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
			processControlsInSubSection(subSection, 0);
		}
	}
	
	private void processObjectInForeground()
	{
		// The foreground is walked last, so its controls are handed over after all content
		// controls.
		this.subsectionIndex = -1;
		this.currentMainSubSection = this.engine.getCurrentPage().getForeground();
		if(currentMainSubSection != null)
		{		
			processSubSection(this.currentMainSubSection);
			processControlsInSubSection(this.currentMainSubSection, 0);
		}
	}

	
	
	/**
	 * Called by the engine after both passes have finished a page.
	 */
	public abstract void clear();
	
	public Document getDocument()
	{
		return this.engine.getDocument();
	}
	
	/**
	 * False for null, otherwise the instance's own visibility check decides.
	 */
	public boolean checkInputInstance(DocumentInstance inputInstance)
	{
		if (inputInstance == null)
		{
			return false;
		}
		return inputInstance.checkVisible();
	}
	
	
	/**
	 * Rewrites the barcode's text in place. A page count appends the current page's entry from the
	 * checked page-count array (0 becomes 1) only when that array is non-empty. A total page count
	 * appends the total and leaves the text unchanged when the total is 0.
	 */
	public void buildPageCount(DocumentBarcode barcode) 
	{
		if(barcode.isPageCount()){
			if(this.engine.getDocument().getCheckedPageCount() != null && this.engine.getDocument().getCheckedPageCount().length > 0) {
				int pageCount = this.engine.getDocument().getCheckedPageCount(pageIndex);
				if(pageCount == 0) {
					pageCount = 1;
				}
				String text = barcode.getText()+pageCount;
				barcode.setText(text);
			}
		} else if(barcode.isTotalPageCount()){
			int pageCount = 0;
			pageCount = this.engine.getDocument().getCheckedTotalPageCount();
			if (pageCount == 0)
			{
				return;
			}
			String text = barcode.getText()+pageCount;
			barcode.setText(text);
		} else if(barcode.isPageFormula()){
		
			// @tn@ becomes pageIndex+1, @pc@ the current page's count (0 becomes 1, left as is
			// when the array is empty) and @tc@ the total (0 becomes 1). Example: "P@tn@/@tc@" on
			// pageIndex 1 of 4 gives "P2/4".
			int pageCount = 0;
			String text = barcode.getText();
			text = text.replaceAll("@tn@", Integer.toString(pageIndex+1));
			
			if(this.engine.getDocument().getCheckedPageCount() != null && this.engine.getDocument().getCheckedPageCount().length > 0) {
				pageCount = this.engine.getDocument().getCheckedPageCount(pageIndex);
				if(pageCount == 0) {
					pageCount = 1;
				}
				text = text.replaceAll("@pc@", Integer.toString(pageCount));
			}
			
			pageCount = this.engine.getDocument().getCheckedTotalPageCount();
			if(pageCount == 0){
				pageCount = 1;
			}
			text = text.replaceAll("@tc@", Integer.toString(pageCount));
			barcode.setText(text);
		}
	}
}
