/*
 * Walks one page in a fixed order: page hook, background, content subsections, then foreground.
 * For each layer, the subsection hook runs first. Then each control that passes the engine's
 * visibility test and the page-count condition is sent to a per-type abstract hook. Sub-report
 * controls are walked through their own subsections the same way. pageIndex, subsectionIndex and
 * currentMainSubSection are shared state the hooks can read to know where they are.
 */
package com.welnonor.clipreport.export.engine.excelx.towpass;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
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

public abstract class OnePassProcessor {

	/**
	 * Supplies the current page, document, config and visibility test. Every layer method reads
	 * the page through it.
	 */
	protected TwoPassEngine engine;
	protected int pageIndex;
	/**
	 * Set to -1 while the background or foreground is processed. Otherwise it holds the content
	 * subsection index.
	 */
	protected int subsectionIndex;
	/**
	 * Not changed while walking a sub-report. Hooks inside a sub-report still see the enclosing
	 * main subsection.
	 */
	protected DocumentSubSection currentMainSubSection;
	
	protected OnePassProcessor(TwoPassEngine engine){
		this.engine = engine;
	}
	
	/**
	 * Called by TwoPassEngine.exportPage once the engine's current page is set. processCurrentPage
	 * runs before any subsection, so subclasses can set up page-level state first.
	 */
	public void processObjectInPage(int pageIndex){
		setPageIndex(pageIndex);
		processCurrentPage();
		processObjectInBackground();
		processObjectInContent();
		processObjectInForeground();
	}
	
	private void setPageIndex(int pageIndex){
		this.pageIndex = pageIndex;
	}
	
	protected abstract void processCurrentPage();
	
	/**
	 * A page with no background skips both the subsection hook and the control walk.
	 */
	private void processObjectInBackground(){
		subsectionIndex = -1;
		currentMainSubSection = engine.getCurrentPage().getBackground();
		if(currentMainSubSection != null){
			processSubSection(currentMainSubSection);
			processControlsInSubSection(currentMainSubSection,0);
		}
	}
	
	protected abstract void processSubSection(DocumentSubSection subsection);
	protected abstract void processSubSectionInSubReport(DocumentReportControlSubSection subsection);
	
	/**
	 * Two loops: every subsection hook runs before any control on the page is handled. The second
	 * loop resets subsectionIndex and currentMainSubSection, because the first loop left them at
	 * the last subsection.
	 */
	private void processObjectInContent(){
		int subSectionCount = engine.getCurrentPage().getSubSectionCount();
		
		for(int i = 0; i < subSectionCount; i++){
			subsectionIndex = i;
			currentMainSubSection = engine.getCurrentPage().getSubSection(i);
			processSubSection(currentMainSubSection);
		}

		for(int i = 0; i < subSectionCount; i++){
			subsectionIndex = i;
			currentMainSubSection = engine.getCurrentPage().getSubSection(i);
			processControlsInSubSection(currentMainSubSection,0);
		}
	}
	
	/**
	 * Every caller passes horizontal page 0. The count is read once, and the list is fetched again
	 * for each control.
	 */
	private void processControlsInSubSection(DocumentSubSection subSection,int horizontalPageIndex){
		int controlCount = subSection.getControlList(horizontalPageIndex).getControlCount();
		for(int i = 0; i < controlCount; i++){
			DocumentControl control = subSection.getControlList(horizontalPageIndex).getControl(i);
			if(engine.isVisble(control)){
				boolean conditionVisible = true;
				if(control.checkPageCountConditionTypeIsDefault()){
					int pageCount = engine.getDocument().getCheckedTotalPageCount();
					// true when the current page is the middle page of the document
					boolean twoPageSpacing = 
							pageIndex +1 == (pageCount / 2) + 1;
					// On the matching page a visible control is hidden and a hidden one is shown.
					// On other pages a visible control stays shown, and a hidden one follows
					// isConditionVisible.
					if(control.isVisible()){
						conditionVisible = twoPageSpacing ? false : true;
					}else{
						conditionVisible = twoPageSpacing ? true : control.isConditionVisible();
					}
				}else if(control.checkPageCountConditionTypeIsFormulaField()){
					conditionVisible = control.isConditionVisible();
				}
				
				if(conditionVisible){
					// Types not listed reach the default branch and are skipped without output.
					switch (control.getType()) {
					case Label:
						processLabel((DocumentLabel)control);
						break;
					case Shape:
						processShape((DocumentShape)control);
						break;
					case Line:
						processLine((DocumentLine)control);
						break;
					case Table:
						processTable((DocumentTable)control);
						break;
					case Barcode:
						processBarcode((DocumentBarcode)control);
						break;
					case Checkbox:
						processCheckbox((DocumentCheckbox)control);
						break;
					case Chart:
						processChart(engine.config,(DocumentChartControl)control);
						break;
					case SubReport:
						processSubReport((DocumentReportControl)control);
						break;
					case Crosstab:
						processCrosstab((DocumentCrosstab)control);
						break;
					case Sign:
						processSign((DocumentSign) control);
						break;
					case VoiceEye:
						processVoiceEye((DocumentVoiceEye)control);
						break;
					case MarkAnyVoiceEye:
						processMarkAnyVoice((DocumentMarkAnyVoiceEye)control);
						break;
					default:
						break;
					}
				}
			}
		}
	}

	protected abstract void processLine(DocumentLine control);
	protected abstract void processShape(DocumentShape control);
	protected abstract void processLabel(DocumentLabel control);
	protected abstract void processTable(DocumentTable control);
	protected abstract void processCrosstab(DocumentCrosstab control);
	protected abstract void processBarcode(DocumentBarcode control);
	protected abstract void processCheckbox(DocumentCheckbox control);
	protected abstract void processChart(EngineConfig clientType,DocumentChartControl control);
	protected abstract void processVoiceEye(DocumentVoiceEye control);
	protected abstract void processMarkAnyVoice(DocumentMarkAnyVoiceEye control);
	protected abstract void processSign(DocumentSign control);
	
	/**
	 * Follows the same order as content: all sub-report subsection hooks first, then their
	 * controls. A nested sub-report recurses back into this method through
	 * processControlsInSubSection.
	 */
	private void processSubReport(DocumentReportControl control){
		int subSectionCount = control.getSubSectionCount();
		
		for(int i = 0; i < subSectionCount; i++){
			DocumentReportControlSubSection subSection = control.getSubSection(i);
			processSubSectionInSubReport(subSection);
		}
		
		for(int i = 0; i < subSectionCount; i++){
			DocumentReportControlSubSection subSection = control.getSubSection(i);
			processControlsInSubSection(subSection,0);
		}
	}
	
	/**
	 * Runs last, so foreground controls are handled after all content.
	 */
	private void processObjectInForeground(){
		subsectionIndex = -1;
		currentMainSubSection = engine.getCurrentPage().getForeground();
		if(currentMainSubSection != null){
			processSubSection(currentMainSubSection);
			processControlsInSubSection(currentMainSubSection,0);
		}
	}
	
	public Document getDocument(){return engine.getDocument();}
	/**
	 * Called by the engine after both passes finish each page.
	 */
	public abstract void clear();
}
