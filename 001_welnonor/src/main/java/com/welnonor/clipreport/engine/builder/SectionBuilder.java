/*
 * Turns a report's form sections into document subsections and hands them to the document manager.
 * The public and protected build methods visit every subsection of a section in turn. Each
 * subsection's visibility is decided from its static flag and its conditional styles, and the
 * subsection is then dispatched by type: Default, SubReport or FileImport. Hidden subsections can
 * still schedule a page break. Three pieces of state carry over from one section to the next: a
 * pending page break (afterPageChange), a count of built detail sections, and the last detail
 * section (sectionLoop). checkDefaultSectionLoop uses that count and section to pad the detail
 * area with empty rows. Subreports and imported PDFs are built by a nested ReportBuilder that
 * shares this builder's context and document manager.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.base.enums.SaveMethod;
import com.welnonor.clipreport.base.enums.SectionRepeatResetType;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.document.util.PDFtoImageData;
import com.welnonor.clipreport.engine.builder.manager.BackGroundRepeater;
import com.welnonor.clipreport.engine.builder.manager.DocumentManager;
import com.welnonor.clipreport.engine.builder.manager.PageBuilder;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.ConditionalStyleRun;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.creator.SubSectionCreator;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunction;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionDE;
import com.welnonor.clipreport.engine.form.section.FormSectionPF;
import com.welnonor.clipreport.engine.form.section.FormSectionPH;
import com.welnonor.clipreport.engine.form.section.FormSectionType;
import com.welnonor.clipreport.engine.form.section.FormSubSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;
import com.welnonor.clipreport.engine.form.section.FormSubSectionFileImport;
import com.welnonor.clipreport.engine.form.section.FormSubSectionSubReport;
import com.welnonor.clipreport.engine.form.section.FormSubSectionType;

import java.util.ArrayList;
import java.util.HashMap;

public class SectionBuilder {
	protected Context context;
	protected SubSectionBuilder subSectionBuilder;
	protected DocumentManager documentManager;
	/**
	 * Counts detail-section builds that had at least one visible subsection since the last padding
	 * or page reset. build(FormSectionDE) raises it, and checkDefaultSectionLoop and checkLoop
	 * bring it back down.
	 */
	private int sectionLoopCount;
	
	/**
	 * The last detail section built. Its repeat number, reset type and operation drive both the
	 * page or column shifts and the padding.
	 */
	protected FormSectionDE sectionLoop;
	
	/**
	 * A page break that has been requested but not yet made. Read it through isAfterPageChange so
	 * that a page created in the meantime cancels it.
	 */
	protected boolean afterPageChange;
	/**
	 * When true, hidden subsections with a new-page setting do not schedule a break. The
	 * constructor starts it as false.
	 */
	protected boolean firstPage;

	public SectionBuilder(Context context,
			DocumentManager documentManager
			) {
		this.context = context;
		// Registers this builder on the shared context, so that code holding only the context can
		// reach it.
		this.context.setSectionBuilder(this);
		this.documentManager = documentManager;
		this.sectionLoopCount = 0;
		// The subsection builder shares the document manager's style manager, so style keys it
		// creates land in the same document.
		subSectionBuilder = new SubSectionBuilder(context, documentManager.getStyleManager());
		this.afterPageChange = false;
		this.firstPage = false;
	}
	
	/**
	 * Releases the subsection builder. Callers do this once a nested ReportBuilder has finished a
	 * subreport.
	 */
	public void deleteMe(){
		subSectionBuilder.deleteMe();
	}
	
	public DocumentManager getDocumentManager() {
		return documentManager;
	}
	
	protected PageBuilder getPageBuilder(){
		return documentManager.getPageBuilder();
	}
	
	/**
	 * Returns whether a subsection should be built. When a conditional style under key 4800 yields
	 * a non-null result, that result overrides the static flag: "true" or "1" (any case) means
	 * visible, and anything else means hidden. A null result keeps the static flag. For example, a
	 * statically visible subsection whose condition yields "0" is hidden. A statically hidden
	 * subsection that a condition turns visible also sets the page builder's condition-visible
	 * flag. If it stays hidden, it is still treated as visible whenever a page-level style exists
	 * under the same key, whatever that style's value.
	 */
	protected boolean checkSubSectionVisible(FormSubSection subSection){
		boolean subSectionVisible = subSection.isVisible();
		if(subSectionVisible){
			if(subSection.getConditionalStyleList().getSize() > 0){
				ConditionCheckData threadData = new ConditionCheckData();
				threadData.setRecordSetViewManager(context.getRecordSetViewManager());
				// Conditions are evaluated against the current row of the current record set view.
				threadData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
				FormConditionalStyle conditionalStyle = subSection.getConditionalStyleList().find(4800);
				String value = ConditionStyleRun.run(conditionalStyle, threadData);
				if(value != null){
					if(value.compareToIgnoreCase("true") == 0 || value.compareToIgnoreCase("1") == 0){
						subSectionVisible = true;
					}
					else{
						subSectionVisible = false;
					}
				}
			}
		}
		else{			
			if(subSection.getConditionalStyleList().getSize() > 0){
				ConditionCheckData threadData = new ConditionCheckData();
				threadData.setRecordSetViewManager(context.getRecordSetViewManager());
				threadData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
				FormConditionalStyle conditionalStyle = subSection.getConditionalStyleList().find(4800);
				String value = ConditionStyleRun.run(conditionalStyle, threadData);
				if(value != null){
					if(value.compareToIgnoreCase("true") == 0 || value.compareToIgnoreCase("1") == 0){
						getPageBuilder().setConditionVisible(true);
						subSectionVisible = true;							
					}
					else{
						subSectionVisible = false;
					}
				}
			}
			
			// The page-level fallback is checked only after the row-level condition has failed to
			// make the subsection visible.
			if(!subSectionVisible){
				if(subSection.getConditionalStyleList().getPageSize() > 0){
					FormConditionalStyle formConditionalStyle = subSection.getConditionalStyleList().findPage(4800);
					if(formConditionalStyle != null){
						subSectionVisible = true;
					}
				}
			}			
		}		
		return subSectionVisible;
	}

	/**
	 * Builds one padding copy of a section. It swaps in an empty row sized for the running-total
	 * and formula fields, so the copy carries no record data, then restores the real row so the
	 * following sections still see it.
	 */
	private void buildDetail(FormSection section,int index,HashMap<String, TheReportFile> subReportFileList){
		RecordNodeRow currentRow = context.getCurrentRecordSetView().getCurrentRow();
		FormData formData = context.getCurrentRecordSetView().getFormData();
		RecordNodeRow detailRow = new RecordNodeRow(null, formData.getRunningTotalFieldList().size(), formData.getFormulaFieldList().size());
		context.getCurrentRecordSetView().setCurrentRow(detailRow);
		buildDefault(section,index,subReportFileList);		
		context.getCurrentRecordSetView().setCurrentRow(currentRow);
	}

	/**
	 * Page-reset loops start counting again from zero. Other reset types keep their count.
	 */
	public void checkLoop(){
		if(sectionLoop != null){
			if(sectionLoop.getRepeatReset() == SectionRepeatResetType.Page){
				sectionLoopCount = 0;
			}
		}
	}
	
	/**
	 * Pads the last detail section with empty copies so the detail area fills up to its repeat
	 * number. It runs only while at least one detail build is pending. In every case the count is
	 * cleared at the end, even when the repeat number is 0.
	 */
	public void checkDefaultSectionLoop(HashMap<String, TheReportFile> subReportFileList){
		if(sectionLoopCount > 0){
			if(sectionLoop != null){
				int loopCnt = sectionLoop.getRepeatNumber();
				if(loopCnt != 0){
					int mainTaskCount = 0;
					// The loop-page flag as it was on entry. Only a call that found it off turns
					// it off again afterwards, so nested or earlier padding keeps its own state.
					boolean beforeSectionLoopPage = documentManager.isSectionLoopPage();
					
					// Both values force Page reset mode and become 999. The mode is written back
					// into the section itself, so later calls see Page as well.
					if(loopCnt == 999 || loopCnt == -1){
						sectionLoop.setRepeatReset(SectionRepeatResetType.Page);
						loopCnt = 999;
					}
					
					switch (sectionLoop.getRepeatReset()) {
					case None:
						// None pads up to one block. With loopCnt 5 and count 3, two rows are
						// built. A count above loopCnt gives a negative value, and then no rows
						// are built.
						mainTaskCount = loopCnt - sectionLoopCount;
						break;
					case Continue:
						// Continue pads up to the next multiple. With loopCnt 5 and count 7, x
						// grows to 10 and three rows are built.
						int x = loopCnt;
						while(x < sectionLoopCount){
							x = x +  loopCnt;
						}
						mainTaskCount = x - sectionLoopCount;
						break;
					case Page:
						// Page mode turns on loop-page mode, so buildSubSection routes Default
						// subsections to buildBlankSubSection while the padding runs.
						documentManager.setSectionLoopPage(true);
						// The count is reduced to at most loopCnt. With loopCnt 5 and count 12, it
						// becomes 7 and then 2, so three rows are built. With count 10, it stops
						// at 5 and no rows are built.
						while(sectionLoopCount > loopCnt){
							this.sectionLoopCount -= loopCnt;
						}
						mainTaskCount = loopCnt - sectionLoopCount;
						if(mainTaskCount < 0){
							mainTaskCount = loopCnt + mainTaskCount;
						}
						break;}
						
						// The record set view manager is told that the rows built in this loop are
						// repeated padding, and the flag is cleared once they are done.
						context.getRecordSetViewManager().setRepeatedSection(true);
						for(int i = 0 ; i < mainTaskCount; i++){
							// Padding copies get 1-based order numbers, which become the
							// subsection order inside the subsection builder.
							buildDetail(sectionLoop,i+1,subReportFileList);
						}
						context.getRecordSetViewManager().setRepeatedSection(false);
						
						// This runs whichever reset mode was used, as long as the flag was off on
						// entry.
						if(beforeSectionLoopPage == false){
							documentManager.endKeepBlankSubSction();
							documentManager.setSectionLoopPage(false);
						}
						
				}
				sectionLoopCount = 0;
			}		
		}
		
	}
	
	/**
	 * Applies the section's repeat operation once a block of repeats is complete. sectionLoop must
	 * already be set. Operations other than ShiftPage and ShiftColumn do nothing.
	 */
	private void shiftPageAndColumn(){
		switch (sectionLoop.getRepeatOperation()) {
		case ShiftPage:
			documentManager.changePage();
			break;
		case ShiftColumn:
			documentManager.changeColumn();
			break;
		
		default:
			break;}
	}
		
	/**
	 * Builds every subsection of a section with the given order index and no keep-together
	 * bracket. Used for padding copies.
	 */
	protected void buildDefault(FormSection section, int index,HashMap<String, TheReportFile> subReportFileList){
		int count = section.getSubSectionCount();
		FormSubSection subSection;
		for (int i = 0; i < count; i++) {
			subSection = section.getSubSection(i);
			
			if(checkSubSectionVisible(subSection)){
				buildSubSection(subSection, section, index, subReportFileList);
			}
			else{
				buildHideSubSection(subSection, section);
			}
		}		
	}
	
	/**
	 * Builds an ordinary section. Before its own content, it pads any pending detail loop, but
	 * only if at least one subsection will be visible. Visibility is therefore evaluated twice per
	 * subsection, and the condition-visible side effect can fire twice.
	 */
	protected void build(FormSection section, HashMap<String, TheReportFile> subReportFileList){
		
		int count = section.getSubSectionCount();
		FormSubSection subSection;
			
		//Preview Check)GroupFooter Section는 SubSection중 하나라도 Visible 일경우 Repeat에따른 처리를 한다.
		boolean isVisibleCheck = false;
		for (int i = 0; i < count; i++) {
			subSection = section.getSubSection(i);
			if(checkSubSectionVisible(subSection)){
				isVisibleCheck = true;
				break;
			}
		}				
		if(isVisibleCheck){
			checkDefaultSectionLoop(subReportFileList);
		}
				
		// Keep-together brackets the whole section. startKeepTogether and endKeepTogether must
		// stay paired.
		if(section.isSectionKeepTogether()){
			documentManager.startKeepTogether(false);
		}
		this.context.getCrossControler().setCurrentFormSection(section);
		
		for (int i = 0; i < count; i++) {
			subSection = section.getSubSection(i);
			this.context.getCrossControler().setCurrentFormSubSection(subSection);
			if(checkSubSectionVisible(subSection)){
				buildSubSection(subSection, section, 0, subReportFileList);
			}
			else{
				buildHideSubSection(subSection, section);
			}
		}
		
		if(section.isSectionKeepTogether()){
			documentManager.endKeepTogether();
		}
	}
	
	/**
	 * Builds a group section. Each of its subsections is tagged with repeatSection's string form
	 * and also added to repeatSection as a default subsection, which changes repeatSection for
	 * later use. Padding is attempted before each visible subsection. Only the first attempt can
	 * build rows, because the count is cleared after it.
	 */
	protected void buildGroup(FormSection repeatSection,FormSection section, HashMap<String, TheReportFile> subReportFileList){
		int count = section.getSubSectionCount();
		FormSubSection subSection;
		FormSubSection groupFooterSubSection;
		
		if(section.isSectionKeepTogether()){
			documentManager.startKeepTogether(false);
		}
		
		this.context.getCrossControler().setCurrentFormSection(section);
		
		for (int i = 0; i < count; i++) {
			subSection = section.getSubSection(i);
			this.context.getCrossControler().setCurrentFormSubSection(subSection);
			
			groupFooterSubSection = subSection;
			groupFooterSubSection.setID(repeatSection.toString());
			repeatSection.addNewSubSectionDefault(groupFooterSubSection);
			
			if(checkSubSectionVisible(groupFooterSubSection)){
				checkDefaultSectionLoop(subReportFileList);
				buildSubSection(groupFooterSubSection, section, 0, subReportFileList);
			}
			else{
				buildHideSubSection(groupFooterSubSection, section);
			}
			// Called for every subsection, whether it was built or hidden.
			getPageBuilder().countGroupSubSectionBuild();
		}
		
		if(section.isSectionKeepTogether()){
			documentManager.endKeepTogether();
		}
	}

	/**
	 * Builds a detail section. If any subsection was visible, it counts the build and records the
	 * section for later padding. It then shifts page or column each time the count reaches a
	 * multiple of the repeat number: with a repeat of 3, that happens after builds 3, 6 and 9.
	 */
	protected void build(FormSectionDE section, HashMap<String, TheReportFile> subReportFileList){
		int count = section.getSubSectionCount();
		FormSubSection subSection;

		if(section.isSectionKeepTogether()){
			documentManager.startKeepTogether(false);
		}
		
		this.context.getCrossControler().setCurrentFormSection(section);
		boolean isVisibleCheck = false;
		for (int i = 0; i < count; i++) {
			subSection = section.getSubSection(i);
			this.context.getCrossControler().setCurrentFormSubSection(subSection);
			
			if(checkSubSectionVisible(subSection)){
				buildSubSection(subSection, section, 0, subReportFileList);
				isVisibleCheck = true;
			}
			else{
				buildHideSubSection(subSection, section);
			}
		}
		
		if(isVisibleCheck){
			this.sectionLoopCount++;
			this.sectionLoop = section;
			// -1 counts as 999, as in checkDefaultSectionLoop.
			int repeatNumber = sectionLoop.getRepeatNumber() == -1 ? 999 : sectionLoop.getRepeatNumber();
			// A repeat number of 0 never shifts. Checking for it also keeps the modulo from
			// dividing by zero.
			if(this.sectionLoopCount != 0 && repeatNumber != 0 && this.sectionLoopCount % repeatNumber == 0){
				shiftPageAndColumn();
			}
		}
				
		if(section.isSectionKeepTogether()){
			documentManager.endKeepTogether();
		}
	}
	
	/**
	 * Dispatches a visible subsection by type. While loop-page mode is on, Default subsections are
	 * built as blanks and subreport keep-together is switched off.
	 */
	protected void buildSubSection(FormSubSection subSection,FormSection section, int index, HashMap<String, TheReportFile> subReportFileList){
		switch (subSection.getFormSubSectionType()) {
		case Default:			
			if(documentManager.isSectionLoopPage()){
				//빈 페이지에서는 KeepTogether 처리를 하지 않는다.
				buildBlankSubSection(section,(FormSubSectionDefault)subSection,index,subReportFileList);
			}
			else{
				buildDefaultSubSection(section, (FormSubSectionDefault) subSection,index,subReportFileList);
			}				
			break;
		case SubReport:
			boolean isKeepTogether = ((FormSubSectionSubReport)subSection).isSubReportKeepTogether();
			if(isKeepTogether && documentManager.isSectionLoopPage()){
				//빈 페이지에서는 KeepTogether 처리를 하지 않는다.
				isKeepTogether = false;					
			}
			if(isKeepTogether){
				documentManager.startKeepTogether(false);
			}
			buildSubSectionSubReport((FormSubSectionSubReport)subSection,section,subReportFileList);
			if(isKeepTogether){
				documentManager.endKeepTogether();
			}
			break;
		case FileImport:
			buildSubSectionFileImport(subSection, section);
			break;
		}
	}
	
	
	/**
	 * Builds a subsection without drilling. It is added as a blank only when it has height, so
	 * empty results leave the page unchanged.
	 */
	protected void buildBlankSubSection(FormSection section, FormSubSectionDefault subSectionDefault, int subSectionOrder, HashMap<String, TheReportFile> subReportFileList){
		
		SubSectionKeepBuffer subSectionKeepBuffer = subSectionBuilder.build(section, subSectionDefault, subSectionOrder, false, "", subReportFileList);
		if(subSectionKeepBuffer.getHeight() > 0){
			documentManager.addBlankSubSection(subSectionKeepBuffer,  documentManager.isSectionLoopPage());
		}
	}
	
	/**
	 * Builds a normal subsection in a fixed order. First it settles drilling and the effective
	 * new-page type. Next comes any break before the subsection. Then it builds and adds the
	 * buffer, and builds repeat copies if the subsection builder asked for them. Finally it makes
	 * or defers the break after. Drilling subsections never trigger page breaks here.
	 */
	protected void buildDefaultSubSection(FormSection section, FormSubSectionDefault subSectionDefault, int subSectionOrder, HashMap<String, TheReportFile> subReportFileList){
		NewPageType newPageType = subSectionDefault.getNewPage();
		
		String drillingName = "";
		// An active drilling stack supplies the current name chain. A subsection that is itself
		// drilling also counts as drilling, but starts from an empty name.
		boolean isDrilling = documentManager.isDrillingStack();		
		if(isDrilling){
			drillingName = documentManager.getDrillingNameList();	
		}
		if(subSectionDefault.isDrilling()){
			isDrilling = true;												
		}		
		// The subsection flag is raised only while the new-page condition under key 5250 is
		// evaluated. A non-null result must be a number string that Short.parseShort accepts, and
		// it is mapped through NewPageType.valueOf.
		this.context.getRecordSetViewManager().setSubSection(true);
		String value = ConditionalStyleRun.run(subSectionDefault.getConditionalStyleList(), 5250, this.context.getRecordSetViewManager());
		if(value != null){
			newPageType = NewPageType.valueOf(Short.parseShort(value));
		}
		this.context.getRecordSetViewManager().setSubSection(false);
			
		if(isDrilling == false){
			// A pending break from an earlier subsection is honoured here as well. The flag is
			// cleared before changePage, so the break happens only once.
			if(newPageType == NewPageType.Before || newPageType == NewPageType.BeforeAfter || isAfterPageChange()){
				setAfterPageChange(false);
				documentManager.changePage();
			}
		}
		
		SubSectionKeepBuffer subSectionKeepBuffer = subSectionBuilder.build(section, subSectionDefault, subSectionOrder,isDrilling, drillingName, subReportFileList);
		subSectionKeepBuffer.setNewPage(newPageType);
		subSectionKeepBuffer.setCurrentRow(this.context.getCurrentRecordSetView().getCurrentRow());
				
		// The subsection's own name and drilling value are appended after it has been built, yet
		// before the name is stored. The stored name therefore includes this subsection.
		if(subSectionDefault.isDrilling()){					
			String value2 = this.context.getRecordSetViewManager().getSpecialFieldValue(4); //Drilling Special Field
			drillingName += subSectionDefault.getName() + value2;									
		}
		
		subSectionKeepBuffer.getDocSubSection().setIsDrilling(isDrilling);
		subSectionKeepBuffer.getDocSubSection().setDrillingName(drillingName);
		
		documentManager.addSubSection(subSectionKeepBuffer);
		
		// Repeat copies are built only when the first copy has height. The repeat info is cleared
		// afterwards, so the next subsection starts fresh.
		if(subSectionKeepBuffer.getHeight() > 0){
			if(subSectionBuilder.isRepeatSubSection()){
				int count = subSectionBuilder.getRepeatSubSectionCount();
	
				for (int i = 0; i < count; i++) {
					buildDefaultSubSectionRepeat(section,subSectionDefault,subReportFileList);					
				}
			
				subSectionBuilder.clearRepeatSubSectionInfo();
			}
		}
				
		if(isDrilling == false){
			if(newPageType == NewPageType.After || newPageType == NewPageType.BeforeAfter){
				// The last subsection of a report header breaks at once. Every other After break
				// is deferred, so it happens only if more content follows.
				if(section.getFormSectionType() == FormSectionType.ReportHeader && section.getSubSectionCount() == subSectionDefault.getSubsectionIndex()+1){
					documentManager.changePage();
				}
				else{
					setAfterPageChange(true);	
				}				
			}
		}
		
	}
		
	/**
	 * Builds one extra copy requested by the subsection builder. Unlike the first copy, it breaks
	 * before and after immediately, with no deferral and no drilling, and always uses order 0.
	 */
	protected void buildDefaultSubSectionRepeat(FormSection section, FormSubSectionDefault subSectionDefault,
			HashMap<String, TheReportFile> subReportFileList){
		NewPageType newPageType = subSectionDefault.getNewPage();
		String value = ConditionalStyleRun.run(subSectionDefault.getConditionalStyleList(), 5250, this.context.getRecordSetViewManager());
		if(value != null){
			newPageType = NewPageType.valueOf(Short.parseShort(value));
		}
		if(newPageType == NewPageType.Before || newPageType == NewPageType.BeforeAfter){
			documentManager.changePage();
		}
		
		SubSectionKeepBuffer subSectionKeepBuffer = subSectionBuilder.build(section, subSectionDefault, 0,false, "", subReportFileList);
		
		documentManager.addSubSection(subSectionKeepBuffer);
		
		if(newPageType == NewPageType.After || newPageType == NewPageType.BeforeAfter){
			documentManager.changePage();
		}
	}
	
	/**
	 * Builds an embedded subreport. The parent's global function list is saved first and restored
	 * at the end. Drilling names pushed here are popped here, so both stacks are back to their
	 * earlier state when the subreport returns.
	 */
	protected void buildSubSectionSubReport(FormSubSectionSubReport subSectionSubReport, FormSection section, 
			HashMap<String, TheReportFile> subReportFileList){
		boolean followMainReport = subSectionSubReport.getFollowMainReportFrame();
		
		// A non-null condition result under key 4700 overrides the frame setting. Only the exact
		// string "1" keeps the main report's frame.
		String value = ConditionalStyleRun.run(subSectionSubReport.getConditionalStyleList(), 4700, this.context.getRecordSetViewManager());
		if(value != null){
			followMainReport = value.equals("1");				
		}
		
		boolean isContinuePageNumber = subSectionSubReport.getContinuePageNumber();
		if(subSectionSubReport.isDrilling()){
			String value2 =	this.context.getRecordSetViewManager().getSpecialFieldValue(4); //Drilling Special Field
			documentManager.pushDrillingName(subSectionSubReport.getName() + value2);
			
		}
		
		ArrayList<FormGlobalFunction> parentReportGlobalFuntionList = this.context.getRecordSetViewManager().getDataInfo().getGlobalFunctionList();
		
		// When the subreport comes from a field value, it is recreated from that value before use.
		if(subSectionSubReport.getUrlFileField() != null){				
			SubSectionCreator.createSubSectionSubReport(context.getFieldValue(subSectionSubReport.getUrlFileField()), subSectionSubReport, documentManager.getStyleManager(), section, subReportFileList, context.getLog());
		}
		// Non-embedded subreports run with their own global functions, which replace the parent's
		// until the end of this method.
		if(subSectionSubReport.getSaveMethod() != SaveMethod.Embed){
			this.context.getRecordSetViewManager().getDataInfo().setGolbalFunctionList(subSectionSubReport.getGlobalFunctionList());
		}
		
		FormReport formReport = subSectionSubReport.getSubreport();		
		if(formReport != null){
			String setDefaultDynScript = "";
			setDefaultDynScript = subSectionSubReport.geteFormScript();	
			documentManager.getDocument().setDynamicScript(setDefaultDynScript);
			
			// startSubReport returns the view that must later be handed back to endSubReport.
			RecordSetView currentRecordSetView = context.startSubReport(documentManager, subSectionSubReport, followMainReport, isContinuePageNumber);
			if(followMainReport == false){
				getPageBuilder().setFollowMainReport(false);
			}
			
			getPageBuilder().setContinueNumber(isContinuePageNumber);
			getPageBuilder().startSubReport(followMainReport,formReport.getPageStyleKey(), formReport.getBackground(), formReport.getForeground());
			ReportBuilder reportBuilder = new ReportBuilder(context, documentManager);
			// The pending page break is passed into the nested builder and copied back out, so a
			// deferred break carries across the subreport boundary.
			reportBuilder.getSectionBuilder().setAfterPageChange(isAfterPageChange());
			reportBuilder.buildSubReport(formReport, followMainReport, subReportFileList);
			setAfterPageChange(reportBuilder.getSectionBuilder().isAfterPageChange());
			reportBuilder.deleteMe();
			getPageBuilder().endSubReport(followMainReport,documentManager);
			// A subreport with its own frame leaves one background and one foreground entry on the
			// stacks, and they are removed here.
			if(followMainReport == false){
				getPageBuilder().getBackGroundList().pop();
				getPageBuilder().getForeGroundList().pop();
			}
			context.endSubReport(currentRecordSetView, subSectionSubReport, followMainReport, isContinuePageNumber);
		}
		if(subSectionSubReport.isDrilling()){
			documentManager.popDrillingName();
		}
		
		
		this.context.getRecordSetViewManager().getDataInfo().setGolbalFunctionList(parentReportGlobalFuntionList);
	}
	
	/**
	 * Imports a PDF as page images. It closes the current page first, converts the PDF at 150 DPI
	 * into the document's save path, and then gives each image its own page. That page has the
	 * subreport's page header and footer, and a single label that fills the space between them.
	 * When the PDF yields no pages, only the current page is closed.
	 */
	protected void buildSubSectionFileImport(FormSubSection subSection, FormSection section) {
		
		getPageBuilder().endPage();
		
		context.getConfig().getDefaultPath();
		context.getEngineOption().getDefaultPath();
		FormSubSectionFileImport subSectionFileImport = (FormSubSectionFileImport) subSection;
		
		FormSectionPH pageHeader = subSectionFileImport.getSubreport().getPageHeader();
		FormSectionPF pageFooter = subSectionFileImport.getSubreport().getPageFooter();		
		
		String importFilePath = "";
		
		if(subSectionFileImport.getFileImportPathType() == ApplyValueType.Text){
			importFilePath = subSectionFileImport.getFileImportPath();
		}else{
			importFilePath = context.getFieldValue(subSectionFileImport.getFileImportPathField());
		}
		
		Log log = context.getLog();		
		if(log != null) log.info("import pdf file path : " + importFilePath);
				
		String tempFolderPath ="";
		
		
		tempFolderPath = documentManager.getSavePath();
		
		int imageDPI = 150;
		
		ArrayList<ImageData> pdfImageList = PDFtoImageData.createImageData(importFilePath, tempFolderPath, imageDPI, log);
		
		int importPageCount = pdfImageList.size();
		
		if(log != null) log.info("import pdf page count : " + importPageCount);
		
		RecordSetView parentRecordView;
		
		if(importPageCount > 0){
			parentRecordView = context.startSubReport(documentManager, subSectionFileImport, false, true);
			
			// A returned view is rewound to its first row before the imported pages are built.
			if(parentRecordView != null) {
				parentRecordView.setCurrentRow(parentRecordView.getFirstRow());
			}
			
			int pageStyleKey = subSectionFileImport.getSubreport().getPageStyleKey();
			StylePage stylePage = documentManager.getStyleManager().forPage().getStyle(pageStyleKey);				
			
			int pageHeight = stylePage.getHeight();
			int pageWidth = stylePage.getWidth();
			int pageLeftMargine = stylePage.getLeftMargin();
			int pageRightMargine = stylePage.getRightMargin();
			int pageTopMargine = stylePage.getTopMargin();
			int pageBottomMargine = stylePage.getBottomMargin();
			
			ReportBuilder reportBuilder = new ReportBuilder(context, documentManager);
			
			
			getPageBuilder().startSubReport(false,pageStyleKey, null, null);
			
			// The nested builder shares this context, so this rewinds the current record set view
			// used for the imported pages.
			reportBuilder.getSectionBuilder().context.getCurrentRecordSetView().firstRowAtTotal();
			
			PageBuilder pageBuilder = reportBuilder.getSectionBuilder().getPageBuilder();
			
			pageBuilder.setPageHeader(pageHeader);
			pageBuilder.setPageFooter(pageFooter);
			
			// These repeaters are pushed on top of the entries startSubReport pushed. That is why
			// the cleanup below pops twice from each stack.
			BackGroundRepeater backGround = new BackGroundRepeater(subSectionFileImport.getSubreport().getBackground(), context.getCurrentRecordSetView());			
			BackGroundRepeater foreGround = new BackGroundRepeater(subSectionFileImport.getSubreport().getForeground(), context.getCurrentRecordSetView());
			pageBuilder.getBackGroundList().push(backGround);
			pageBuilder.getForeGroundList().push(foreGround);					
			
			// The style keys are created once, before the loop, and shared by every imported page.
			int backgroundStyleKey = 0;
			backgroundStyleKey = documentManager.getStyleManager().forBackground().addNewStyleKey(BackStyleType.Transparent, 0, FillStyle.None, 0, GradientType.None, 0, 0);
			
			int shapeStyleKey = 0;
			shapeStyleKey = documentManager.getStyleManager().forShape().addNewStyle(ShapeType.Rectangle, 0);
			
			int outterlineStylekey = 0;
			outterlineStylekey = documentManager.getStyleManager().forLine().addNewStyleKey(LineStyle.None, LineWidth.None, 0);
			
			int backgroundImageStyleKey = 0;
			// Zoom drawing, centred both ways, fits each page image inside the label.
			backgroundImageStyleKey = documentManager.getStyleManager().forBackgroundImage().addNewStyleKey(ImageDrawMethod.Zoom, (short)0, HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Center, false, (short)100, (short)0);
			
			for (int i = 0; i < importPageCount; i++) {
				
				// newPage lays out the header and footer subsections first, so their heights can
				// be measured below.
				pageBuilder.newPage();
				pageBuilder.setforeGroundAndbackGround();
								
				int pageHeaderHeight = 0;
				int pageFooterHeight = 0;
				
				int sectionCount = pageBuilder.getCurrentPage().getSubSectionCount();
				DocumentSubSection docSub;
				for (int j = 0; j < sectionCount; j++) {
					docSub = pageBuilder.getCurrentPage().getSubSection(j);
					
					// Subsections of type 6 are summed into the header height, and those of type 7
					// into the footer height.
					if(docSub.getSectionType() == 6){
						pageHeaderHeight += docSub.getHeight();
					}
					if(docSub.getSectionType() == 7){
						pageFooterHeight += docSub.getHeight();
					}
					
				}
				
				// The detail area is the page minus its margins and the measured header and
				// footer. For example, a height of 1000 with 50 top and bottom margins, a 100
				// header and an 80 footer leaves 720.
				int detailHeight = pageHeight - (pageTopMargine + pageBottomMargine) - pageHeaderHeight - pageFooterHeight;
				int detailWidth = pageWidth - (pageLeftMargine + pageRightMargine);
							
				DocumentSubSection subSection2 = new DocumentSubSection();
				subSection2.setSectionType(8);
				subSection2.getArea().setLeft(0);
				subSection2.getArea().setRight(detailWidth);
				subSection2.getArea().setTop(0);
				subSection2.getArea().setBottom(detailHeight);

				// The area is moved down by the header height, so it begins just under the header.
				subSection2.getArea().offset(0, pageHeaderHeight);
				subSection2.setOrderTop(pageHeaderHeight);				
				subSection2.setBackgroundStyleKey(backgroundStyleKey);
												
				DocumentLabel label = new DocumentLabel();
				label.getRect().set(0, 0, detailWidth, detailHeight);
				label.setBackgroundStyleKey(backgroundStyleKey);
				label.setShapeStyleKey(shapeStyleKey);
				label.setOutterlineStyleKey(outterlineStylekey);
				
				DocumentImageInfo docImageInfo = new DocumentImageInfo(label);
				docImageInfo.setImageFilePath(pdfImageList.get(i).getFilePath());
				docImageInfo.setImageData(pdfImageList.get(i));
				docImageInfo.setBackgroundImageStyleKey(backgroundImageStyleKey);
				
				label.setImageInfo(docImageInfo);
				label.getImageInfo().setImageData(pdfImageList.get(i));
				docImageInfo.setImageFilePath(pdfImageList.get(i).getFilePath());
				label.getImageInfo().setBackgroundImageStyleKey(backgroundImageStyleKey);
				
				// The label goes into the first control list of a subsection created here, and the
				// subsection is then added to the current page.
				subSection2.addControlList();
				label.setParentSubSection(subSection2);
				subSection2.getControlList(0).addControl(label);
				
				
				
				pageBuilder.getCurrentPage().addSubSection(subSection2);
				pageBuilder.endPage();
			}
			
			getPageBuilder().endSubReport(false, documentManager);
			// Pops the repeaters pushed above and those startSubReport pushed.
			getPageBuilder().getBackGroundList().pop();
			getPageBuilder().getForeGroundList().pop();
			getPageBuilder().getBackGroundList().pop();
			getPageBuilder().getForeGroundList().pop();
			reportBuilder.deleteMe();
			context.endSubReport(parentRecordView, subSectionFileImport, false, true);
			
		}
		
		// The image list is emptied on both paths, including when no pages were imported.
		pdfImageList.clear();
		
	}
	
	/**
	 * A hidden Default subsection still passes its Before or After setting on as a pending break,
	 * unless firstPage is set. Both settings set the same flag, and other subsection types are
	 * ignored.
	 */
	private void buildHideSubSection(FormSubSection subSection,FormSection section){
		if(subSection.getFormSubSectionType() == FormSubSectionType.Default){
			FormSubSectionDefault subSectionDefault = (FormSubSectionDefault) subSection;
			NewPageType newPageType = subSectionDefault.getNewPage();
			String value = ConditionalStyleRun.run(subSection.getConditionalStyleList(), 5250, this.context.getRecordSetViewManager());
			if(value != null){
				newPageType = NewPageType.valueOf(Short.parseShort(value));
			}
			
			if(newPageType == NewPageType.Before || newPageType == NewPageType.BeforeAfter){
				if(firstPage == false){
					setAfterPageChange(true);
				}
			}
				
			if(newPageType == NewPageType.After || newPageType == NewPageType.BeforeAfter){				
				if(firstPage == false){
					setAfterPageChange(true);					
				}
			}			
			
		}
	}

	public void setSectionLoop(FormSectionDE sectionLoop) {
		this.sectionLoop = sectionLoop;
	}

	/**
	 * Setting the flag also resets the page builder's new-page count. isAfterPageChange then keeps
	 * the flag until a new page actually appears.
	 */
	public void setAfterPageChange(boolean afterPageChange) {

		
		this.afterPageChange = afterPageChange;
		if(this.afterPageChange){
			getPageBuilder().resetNewPageCount();
		}		
		
	}

	/**
	 * If any page has been created since the flag was set, the break has already happened. The
	 * flag is cleared and false is returned, so no second break is forced. For example, set the
	 * flag, let a detail overflow onto a new page, and the count is 1: this returns false.
	 */
	public boolean isAfterPageChange() {
		int newPageCount = getPageBuilder().getNewPageCount();
		
		if(newPageCount > 0){
			afterPageChange = false;
			return false;
		}
		
		return afterPageChange;
	}

	
}
