/*
 * Walks one page through a fixed order (page setup, background, content subsections, foreground)
 * and hands each visible control to an abstract handler for its type, which a subclass implements.
 * The shared TwoPassEngine supplies the current page, document, config and the first visibility
 * test, so the engine must set its current page before processObjectInPage is called. The fields
 * pageIndex, subsectionIndex, subsectionTop and currentMainSubSection record where the walk is,
 * and they are overwritten as each region starts so handlers can read the position of the control
 * they receive. In every region the subsection handler runs before the controls of that subsection
 * are handled. Barcodes that show page numbers have their text rewritten by buildPageCount just
 * before their handler runs.
 */
package com.welnonor.clipreport.export.engine.excel.towpass;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;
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

public abstract class OnePassProcessor {
	
	/**
	 * Engine shared with the other pass; every page, document and visibility lookup below goes
	 * through it.
	 */
	protected TwoPassEngine engine;
	
	protected OnePassProcessor(TwoPassEngine e) {
		engine = e;
	}
	
	/**
	 * 각 pass 애서 사용하는 페이지 인덱스
	 */
    protected int pageIndex;
    /**
     * 각 pass 애서 사용하는 subsection 인덱스(필요에 따라 background, foreground 에서 -1, content 영역에서 0 부터의 값을 가진다.)
     */
    protected int subsectionIndex;
    /**
     * 각 pass 애서 사용하는 subSection 상단 위치(background, foreground 에서 -1, content 영역에서 subSection 의 페이지 내 상단 위치를 가진다.)
     */
    protected int subsectionTop;
    /**
     * 각 pass 애서 사용하는 subSection
     */
    protected DocumentSubSection currentMainSubSection;
    
	/**
	 * 내부 변수를 설정하고 page 및 background, content, foreground 영역을 처리한다.
	 * 
	 * @param pageIndex
	 */
	public void processObjectInPage(int pageIndex) {
		// Must come first, because the page-count visibility rule and buildPageCount both read
		// pageIndex while controls are handled.
		setPageIndex(pageIndex);
		// Page-level work by the subclass runs before any region, so region handlers can rely on
		// it.
		processCurrentPage();
		processObjectInBackground();
		processObjectInContent();
		processObjectInForeground();
	}
	
	/**
	 * page 인덱스를 설정한다.
	 * @param pageIndex
	 */
	private void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	
	/**
	 * current page 를 처리한다.
	 */
	protected abstract void processCurrentPage();
	/**
	 * 배경 영역을 처리한다. 
	 */
	private void processObjectInBackground() {
        // Index and top of -1 mark the background, while content subsections use index 0 and up
        // and their real top.
        subsectionIndex = -1;
        currentMainSubSection = engine.getCurrentPage().getBackground();
        subsectionTop = -1;
        // A page without a background skips this region, and the fields keep their -1 values.
        if (currentMainSubSection != null) {
        	processSubSection(currentMainSubSection);
        	// Only the control list of horizontal page 0 is walked here.
        	processControlsInSubSection(currentMainSubSection, 0);
        }
	}
	/**
	 * 하위 특정 영역을 처리한다. ( DocumentSubSection 을 처리한다.)
	 * @param subSection
	 */
	protected abstract void processSubSection(DocumentSubSection subSection);
	/**
	 *  서브 레포트 내부 영역의 하위 subSection 을 처리한다.
	 * @param subSection
	 */
	protected abstract void processSubSectionInSubReport(DocumentReportControlSubSection subSection);                                                                           

	/**
	 * 콘텐츠 영역을 처리하며 각 객체마다 type 별 사용할 메서드를 호출한다.
	 */
	private void processObjectInContent() {
   		// The count is read once, and both loops below use it for the same page.
   		int subSectionCount = engine.getCurrentPage().getSubSectionCount();
        int i;
        // This first loop runs the subsection handler for every content subsection before any
        // control is handled, so control handlers can rely on all subsections being set up.
        for(i = 0; i < subSectionCount; ++i) {
            subsectionIndex = i;
            currentMainSubSection = engine.getCurrentPage().getSubSection(i);
            subsectionTop = currentMainSubSection.getTopInPage();

            // Drilling subsections are skipped in both loops, so neither they nor their controls
            // reach a handler.
            if(!currentMainSubSection.isDrilling()) {
                processSubSection(currentMainSubSection);
            }
        }
        // The position fields are set again here because the first loop left them pointing at the
        // last subsection.
        for(i = 0; i < subSectionCount; ++i){
            subsectionIndex = i;
            currentMainSubSection = engine.getCurrentPage().getSubSection(i);
            subsectionTop = currentMainSubSection.getTopInPage();

            if(!currentMainSubSection.isDrilling()) {
                processControlsInSubSection(currentMainSubSection, 0);
            }
        }
	}
	/**
	 * subSection 하위의 모든 객체들을 처리한다.
	 * @param subSection
	 * @param horizontalPageIndex
	 */
	private void processControlsInSubSection(DocumentSubSection subSection, int horizontalPageIndex) {
		// The count comes from the control list of the given horizontal page, and each control is
		// looked up in that same list inside the loop.
		int controlCount = subSection.getControlList(horizontalPageIndex).getControlCount();
        DocumentControl control = null;
        boolean isVisible;
        for(int j = 0; j < controlCount; ++j){
            control = subSection.getControlList(horizontalPageIndex).getControl(j); 
            // The engine's answer is a first gate: a control it hides is never shown by the
            // page-count rules below.
            isVisible = engine.isVisble(control);

            if( isVisible ) {
            	// With the default page-count condition, the "last page" is the page where
            	// pageIndex + 1 equals totalPageCount / 2 + 1 in integer division. For example, a
            	// total of 10 gives 6, so pageIndex 5 matches, and a total of 7 gives 4, so
            	// pageIndex 3 matches.
            	if( control.checkPageCountConditionTypeIsDefault() ) {
            		
	            	int totalPageCount = engine.getDocument().getCheckedTotalPageCount();
	                boolean isLastPage = (pageIndex + 1) == ((totalPageCount/2)+1);
	            	
	            	// A control marked visible is hidden on that page. A control marked hidden is
	            	// shown on that page, or on any page where its condition holds.
	            	if( control.isVisible() ) {
	                	if( isLastPage ) {
	                		isVisible = false;
	                	}
	                } else {
	                	isVisible = isLastPage || control.isConditionVisible();
	                }
            	}
            	else if( control.checkPageCountConditionTypeIsFormulaField() ) {
            		isVisible = control.isConditionVisible();
            	}
            	
            	
                if( isVisible ) {
                    // Each case casts to the class for that type, so the control's reported type
                    // has to match its real class.
                    switch(control.getType()){
                    	case Label:		processLabel((DocumentLabel) control); 				break;
                    	case Shape:		processShape((DocumentShape) control); 				break;
                        case Line:		processLine((DocumentLine) control); 				break;
                        case Table: 	processTable((DocumentTable) control); 				break;
                        case Barcode:
                        								// The page text is rewritten before processBarcode,
                        								// so the barcode handler sees the final text.
                        								buildPageCount((DocumentBarcode)control);
                        								processBarcode((DocumentBarcode)control);			break;
                        case Checkbox:	processCheckbox((DocumentCheckbox) control);	 		break;
                        // Charts are the only controls that also receive the engine config.
                        case Chart: 	processChart(engine.config, (DocumentChartControl) control); 		break;
                        // Subreports are handled here rather than by a subclass, and their inner
                        // controls come back through this method.
                        case SubReport: processSubReport((DocumentReportControl) control); 	break;
                        case Crosstab:	processCrosstab((DocumentCrosstab) control); 		break;
                        case Sign:		processSign((DocumentSign) control);  				break;
                        case VoiceEye:	processVoiceEye((DocumentVoiceEye) control);		break;
                        case MarkAnyVoiceEye:
                        								processMarkAnyVoice((DocumentMarkAnyVoiceEye) control);	break;
                        case Input:			processInput((DocumentInput) control);				break;
                        case InputCheckbox: 	processInputCheckbox((DocumentInputCheckbox) control);		break;
                        case InputSign: 	processInputSign((DocumentInputSign) control);		break;
                        case InputImage: 	processInputImage((DocumentInputImage) control);	break;
                        case Calendar:		processCalendar((DocumentCalendar) control);		break;
                        case InputSelectBox:
                            								processInputSelectBox((DocumentInputSelectBox) control);	break;
                        case Button:
                        								processButton((DocumentButton) control);			break;
                        default:
                        	// Unknown types are printed to standard output and skipped, and the
                        	// walk carries on.
                        	System.out.println("undefined!!" + control.getType().toString());
                            break;
                    }
                }
            }
        }
	}
	
	/**
	 * 라인을 처리한다.
	 * @param line
	 */
	protected abstract void processLine(DocumentLine line);	
	/**
	 * 도형을 처리한다.
	 * @param shape
	 */
	protected abstract void processShape(DocumentShape shape);
	/**
	 * 라벨을 처리한다.
	 * @param label
	 */
	protected abstract void processLabel(DocumentLabel label);
	/**
	 * 테이블을 처리한다.
	 * @param table
	 */
	protected abstract void processTable(DocumentTable table);
	/**
	 * 크로스탭을 처리한다.
	 * @param crosstab
	 */
	protected abstract void processCrosstab(DocumentCrosstab crosstab);
	
	/**
	 * 바코드를 처리한다.
	 * @param bcde
	 */
	protected abstract void processBarcode(DocumentBarcode bcde);
	
	/**
	 *  checkbox를 처리한다.
	 * @param checkbox
	 */
	protected abstract void processCheckbox(DocumentCheckbox checkbox);
	/**
	 * 차트를 처리한다.
	 * @param engConfig
	 * @param dcc
	 */
	protected abstract void processChart(EngineConfig engConfig, DocumentChartControl dcc);
	/**
	 * voiceEye 를 처리한다.
	 * @param voice
	 */
	protected abstract void processVoiceEye(DocumentVoiceEye voice);
	/**
	 * MarkAnyVoiceEye 를 처리한다.
	 * @param anyvoice
	 */
	protected abstract void processMarkAnyVoice(DocumentMarkAnyVoiceEye anyvoice);
	/**
	 *  사인을 처리한다.
	 * @param docusign
	 */
	protected abstract void processSign(DocumentSign docusign);
	/**
	 * 입력항목을 처리한다.
	 * @param input
	 */
	protected abstract void processInput(DocumentInput input);
	/**
	 * 입력 사인을 처리한다.
	 * @param instance
	 */
	protected abstract void processInputSign(DocumentInputSign instance);
	/**
	 * inputCheckBox 를 처리한다.
	 * @param control
	 */
	protected abstract void processInputCheckbox(DocumentInputCheckbox control);
	/**
	 *  button 을 처리한다.
	 * @param button
	 */
	protected abstract void processButton(DocumentButton button);
	/**
	 *  selectBox 를 처리한다.
	 * @param control
	 */
	protected abstract void processInputSelectBox(DocumentInputSelectBox control);
	/**
	 * 달력을 처리한다.
	 * @param calendar
	 */
	protected abstract void processCalendar(DocumentCalendar calendar);
	/**
	 *  입력 이미지를 처리한다.
	 * @param inputImage
	 */
	protected abstract void processInputImage(DocumentInputImage inputImage);
	/**
	 * 서브 레포트를 처리한다.
	 * @param control
	 */
	private void processSubReport(DocumentReportControl control) {
		// This mirrors the content region: subsection handlers first, then controls, with drilling
		// subsections skipped. The position fields are not changed, so handlers inside a subreport
		// still see the enclosing main subsection.
		int subSectionCount = control.getSubSectionCount();
        int i;

        DocumentReportControlSubSection subSection;
        
        for(i = 0; i < subSectionCount; ++i) {
            subSection = control.getSubSection(i);

            if(!subSection.isDrilling()) {
                processSubSectionInSubReport(subSection);
            }
        }
        for(i = 0; i < subSectionCount; ++i) {
        	subSection = control.getSubSection(i);

            if(!subSection.isDrilling()) {
                // Calling back into processControlsInSubSection lets subreports nested inside
                // subreports be walked to any depth.
                processControlsInSubSection(subSection, 0);
            }
        }

	}
	/**
	 * foreground 영역을 처리한다.
	 */
	private void processObjectInForeground() {
		// The foreground is handled last and marked with -1 like the background.
		subsectionIndex = -1;
        currentMainSubSection = engine.getCurrentPage().getForeground();
        subsectionTop = -1;
        if (currentMainSubSection != null) {
        	processSubSection(currentMainSubSection);
        	processControlsInSubSection(currentMainSubSection, 0);
        }
	}
	
	/**
	 * pass 가 완전히 완료 될때 내부적으로 할당된 역역을 클리어 한다.
	 */
	public abstract void clear();
	
	/**
	 * document 를 리턴한다.
	 * @return
	 */
	public Document getDocument() {
		// Hands back whatever document the engine holds right now.
		return engine.getDocument();
	}
	/**
	 * 입력 인스턴스가 존재하고 보이는지 여부를 판단한다.
	 * @param instance
	 * @return
	 */
	public boolean checkInputInstance(DocumentInstance instance) {
		// A missing instance counts as not visible. Otherwise the instance decides for itself.
		if( instance == null ) {
			return false;
		}
		
		return instance.checkVisible();
	}
	
	/**
	 * 각 페이지별 배치된 페이지 카운트를 계산한다.
	 *  
	 * @param barcode
	 */
	public void buildPageCount(DocumentBarcode barcode) {
    	// The three modes are checked in order and at most one applies: page count, total page
    	// count, then formula.
    	if( barcode.isPageCount() ) {
            // When the page-count array is null or empty, the text is left unchanged.
            if(engine.getDocument().getCheckedPageCount() != null && engine.getDocument().getCheckedPageCount().length > 0) {
            	int pageCountForPageNum = engine.getDocument().getCheckedPageCount(pageIndex); // pageIndex는 현재 페이지 인덱스
            	// A count of zero is shown as 1.
            	if( pageCountForPageNum == 0 ) {
            		pageCountForPageNum = 1;
                }
            	// The number is appended to the existing text. For example, text "P" with a count
            	// of 3 becomes "P3".
            	String cnt = barcode.getText() + pageCountForPageNum;
            	
            	barcode.setText(cnt);
            }
    	} else if( barcode.isTotalPageCount() ) {
    		int cnt = engine.getDocument().getCheckedTotalPageCount();
    		// Unlike formula mode, a total of zero leaves the text untouched instead of using 1.
    		if( cnt != 0 ) {
    			String cntStr = barcode.getText() + cnt;
	        	
    			barcode.setText(cntStr);
    		}
    	} else if( barcode.isPageFormula() ) {
    		String formulaText = barcode.getText();
    		
        	// replaceAll treats its first argument as a regular expression. @tn@ becomes the
        	// 1-based page number, so pageIndex 4 gives "5".
        	formulaText = formulaText.replaceAll("@tn@", Integer.toString(pageIndex+1));
        	
            if( engine.getDocument().getCheckedPageCount() != null && engine.getDocument().getCheckedPageCount().length > 0 ) {
            	int pageCountForPageNum = engine.getDocument().getCheckedPageCount(pageIndex); // pageIndex는 현재 페이지 인덱스
            	if( pageCountForPageNum == 0 ) {
            		pageCountForPageNum = 1;
                }
            	
            	// @pc@ is replaced only when page counts exist. Otherwise it stays in the text as
            	// written.
            	formulaText = formulaText.replaceAll("@pc@", Integer.toString(pageCountForPageNum));
            }
            
            int cnt = engine.getDocument().getCheckedTotalPageCount();
    		// A zero total becomes 1 here. For example, "@tn@/@tc@" on pageIndex 0 with a total of
    		// 0 becomes "1/1".
    		if( cnt == 0 ) {
    			cnt = 1;
    		}
    		formulaText = formulaText.replaceAll("@tc@", Integer.toString(cnt));
    		
    		// The barcode's stored text is overwritten, so later reads of getText return the
    		// substituted form.
    		barcode.setText(formulaText);
    	}
    }
}
