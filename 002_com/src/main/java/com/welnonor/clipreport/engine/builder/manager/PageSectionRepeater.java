/*
 * Rebuilds the page-level content of each new page under one page style: the page header
 * subsections, the group headers that repeat at the top of every page, and the page footer
 * subsections. It captures the record set view that is current at construction and, for each
 * pushed group header, the view current at push time. It switches to those views while building,
 * so formulas read the matching rows. A subsection's visibility comes from its visible flag
 * combined with its conditional styles. Callers push and pop group headers in nesting order and
 * count the built subsections of the innermost one through countGroupSubSectionBuild.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.base.enums.RepeatGroupType;
import com.welnonor.clipreport.engine.builder.SubSectionBuilder;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionPF;
import com.welnonor.clipreport.engine.form.section.FormSectionPH;
import com.welnonor.clipreport.engine.form.section.FormSubSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;
import com.welnonor.clipreport.engine.form.section.FormSubSectionType;

import java.util.ArrayList;
import java.util.Stack;

public class PageSectionRepeater {
	protected int pageStyleKey;
	protected FormSectionPH pageHeader;
	protected FormSectionPF pageFooter; 
	/**
	 * Active group headers, outermost first. repeatedGroupHeaderRecordSetViewStack holds the view
	 * for each header at the same index, and the two stacks are always pushed and popped together.
	 */
	protected Stack<FormSection> repeatedGroupHeaderStack;
	/**
	 * How many subsections of the innermost group header have been built since it was pushed; this
	 * caps how many of its subsections repeat on a new page.
	 */
	protected int lastGroupSubSectionBuildCount;
	
	protected FormSection formSectionGH;
	protected Stack<RecordSetView> repeatedGroupHeaderRecordSetViewStack;
	protected RecordSetView recordSetView;
	
	protected Context context;
	protected PageBuilder pageBuilder;
	protected SubSectionBuilder subSectionBuilder;
	protected boolean isCreatingGroup;
	/**
	 * True until the first page header is built; header subsections built after that get doc
	 * subsection type 1.
	 */
	protected boolean isFirstPageHeader;
	/**
	 * Footer buffers from the most recent buildPageFooter call, which clears this list when it
	 * starts.
	 */
	protected ArrayList<SubSectionKeepBuffer> lastPageFooterSubSection; 
    
	public PageSectionRepeater(Context context, PageBuilder pageBuilder, int pageStyleKey)
	{
		this.context = context;
		this.pageBuilder = pageBuilder;
		this.pageStyleKey = pageStyleKey; 
		isCreatingGroup = false;
		pageHeader = null;
		pageFooter = null;
		// Captured only once, here; repeatSection makes it current again before each build.
		recordSetView = context.getCurrentRecordSetView();
		repeatedGroupHeaderStack = new Stack<FormSection>();
		repeatedGroupHeaderRecordSetViewStack = new Stack<RecordSetView>();
		formSectionGH = null;
		subSectionBuilder = new SubSectionBuilder(context, pageBuilder.getStyleManager()); 
		isFirstPageHeader = true;
		lastPageFooterSubSection = new ArrayList<SubSectionKeepBuffer>();
		lastGroupSubSectionBuildCount = 0;
	}
	
	public void deleteMe(){
		repeatedGroupHeaderStack.clear();
		repeatedGroupHeaderStack = null;
		
		repeatedGroupHeaderRecordSetViewStack.clear();
		repeatedGroupHeaderRecordSetViewStack = null;
	}

	public int getPageStyleKey() {
		return pageStyleKey;
	} 

	public void repeatSection(ArrayList<String> IDList){ 
		// Makes the captured view current for header, group and footer formulas, and afterwards
		// sets the current view to null instead of restoring the previous one.
		context.getRecordSetViewManager().setCurrentRecordSetView(recordSetView);
		
		buildPageHeader();
		// Group headers are built between the header and the footer with type "page", so OnColumn
		// subsections are skipped on this path.
		buildRepeatedGroupHeader("page",IDList);
		buildPageFooter(); 
		
		context.getRecordSetViewManager().setCurrentRecordSetView(null);
	}
	
	public void buildPageHeader(){
		if(pageHeader!=null)
			 buildPageHeader(pageHeader);
	}
	
	
	/**
	 * 조건부 스타일을 체크하여 visible 값을 변경한다.
	 * @param subSection
	 * @param isPageSection
	 * @return 출력해야할 경우는 true, 아닌 경우는 false를 반환
	 */
	protected boolean checkSubSectionVisible(FormSubSection subSection, boolean isPageSection){
		
		// Outcomes for a visible subsection: a style result of true or "1" (case-insensitive)
		// keeps it visible; any other non-null result returns false at once; a null result, or no
		// conditional styles at all, keeps it visible.
		boolean subSectionVisibleOriginal = subSection.isVisible();
		context.getRecordSetViewManager().setSubSection(isPageSection); 
		boolean subSectionVisible = subSectionVisibleOriginal;
	 
		if(subSectionVisible){
			if(subSection.getConditionalStyleList().getSize()>0) 
			{    
				// 조건부스타일 
				 
				ConditionCheckData conditionCheckData = new ConditionCheckData();
				conditionCheckData.setRecordSetViewManager(context.getRecordSetViewManager());
				conditionCheckData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
				 
				// Both branches evaluate the style found under the same fixed key against the
				// current row of the current record set view.
				FormConditionalStyle conditionalStyle = subSection.getConditionalStyleList().find(4800);
				String runResult = ConditionStyleRun.run(conditionalStyle, conditionCheckData);
				
				if(runResult!=null)
				{
					if(runResult.compareToIgnoreCase(Boolean.toString(true))==0 || runResult.compareToIgnoreCase("1")==0)
					{ 
						subSectionVisible = true; 
					}else
					{
						return false;
					}
				} 
			}
		}
		else
		{
			// A hidden subsection is shown when its style result is true or "1", and the page is
			// also marked condition-visible on the builder. Any other result, including null,
			// keeps it hidden.
			if(subSection.getConditionalStyleList().getSize()>0)
			{ 
				// 조건부스타일 
				 
				ConditionCheckData conditionCheckData = new ConditionCheckData();
				conditionCheckData.setRecordSetViewManager(context.getRecordSetViewManager());
				conditionCheckData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
				 
				FormConditionalStyle conditionalStyle = subSection.getConditionalStyleList().find(4800);
				String runResult = ConditionStyleRun.run(conditionalStyle, conditionCheckData);
				
				if(runResult!=null)
				{
					if(runResult.compareToIgnoreCase(Boolean.toString(true))==0 || runResult.compareToIgnoreCase("1")==0)
					{
						// 보이지 않게 되어 있었는데 조건부 스타일에 의해서 보이게 되므로 여기서 true 리턴
						pageBuilder.setConditionPageVisible(true);  
						return true; 
					}else
					{
						subSectionVisible = false;
					}
				}else{ 
					subSectionVisible = false;
				}
			}
			// A subsection that is still hidden is shown anyway if a page-only conditional style
			// exists for the same key; that style is not evaluated here.
			if(!subSectionVisible && subSection.getConditionalStyleList().getPageSize()>0)
			{ 
				FormConditionalStyle conditionalStyled = subSection.getConditionalStyleList().findPage(4800);
				if(conditionalStyled!= null) // 페이지 그룹에서만 사용하는 조건부 스타일이 존재한다면 
				{ 
					subSectionVisible = true;
				}   
			}
		}
		
		context.getRecordSetViewManager().setSubSection(false);
		return subSectionVisible;
	}
	
	public void buildPageHeader(FormSectionPH formSection){
		
		// The page-section flag stays on, on the manager reached through the formula calculator,
		// for the whole loop and is cleared afterwards.
		context.getRecordSetViewManager().getFormulaCalculater().getRecordSetViewManager().setPageSection(true);
		int loopCount=formSection.getSubSectionCount();
		for(int i=0; i<loopCount; i++){
			FormSubSection firmSubSection = formSection.getSubSection(i);
			if(checkSubSectionVisible(firmSubSection, true)){
				// Every visible page header subsection is cast to FormSubSectionDefault, so any
				// other subsection type fails the cast.
				buildDefaultPageHeaderSubSection((FormSubSectionDefault)firmSubSection, formSection);
			}
		}
		context.getRecordSetViewManager().getFormulaCalculater().getRecordSetViewManager().setPageSection(false); 
		
		// Cleared after the first build even when no subsection was visible, so header subsections
		// on every later page get type 1.
		if(isFirstPageHeader)
			isFirstPageHeader = false;
	}
	
	public void buildPageFooter(){ 
		if(pageFooter!=null)
			buildPageFooter(pageFooter);
	}
	
	
	public void buildRepeatedGroupHeader(String type, ArrayList<String> IDList){
		// Guards against re-entry: a nested call made while group headers are being built returns
		// at once, so group headers are never repeated inside their own repeat.
		if(isCreatingGroup) return; 
		
		isCreatingGroup = true;
		
		int count = repeatedGroupHeaderStack.size();
		for(int i = 0; i<count; i++){
			
			//필터링. 필요없는 Group Header인 경우 무시한다.
			boolean isOk = true;
			// A header is skipped when its toString equals any ID in IDList; with a null IDList,
			// none is skipped.
			if(IDList!=null){
				int loopCount = IDList.size();
				for(int j=0; j<loopCount; j++){
					if(repeatedGroupHeaderStack.get(i).toString().equals(IDList.get(j))){
						isOk = false;
						break;
					}
				}
			}
			
			if(isOk){
				RecordSetView backup = context.getRecordSetViewManager().getCurrentRecordSetView();
				// Each header is built under the view captured when it was pushed, and the
				// previous view is restored afterwards.
				context.getRecordSetViewManager().setCurrentRecordSetView(repeatedGroupHeaderRecordSetViewStack.get(i));
				// Only the innermost, most recently pushed header is limited by the build count.
				// For example, with lastGroupSubSectionBuildCount 2 and four subsections, only
				// subsections 0 and 1 repeat.
				repeatGroupBuild(repeatedGroupHeaderStack.get(i), type, (i==(count-1)? true:false));
				context.getRecordSetViewManager().setCurrentRecordSetView(backup);
			}
		}
		
		isCreatingGroup = false;
	}
	
	private void repeatGroupBuild(FormSection formSection, String type, boolean isRepeatingLast){ 
		int subSectionCount = formSection.getSubSectionCount();
		for(int j=0; j<subSectionCount; j++){

			// When the build count is 0, nothing of the innermost header repeats.
			if(isRepeatingLast && j>=lastGroupSubSectionBuildCount){
				break;
			}
			
			FormSubSection firmSubSection = formSection.getSubSection(j); 
			if(firmSubSection.getFormSubSectionType()==FormSubSectionType.Default){
				FormSubSectionDefault ghSubSection = (FormSubSectionDefault)formSection.getSubSection(j);
				
				// 그룹섹션의 조건부 스타일 적용
				if(this.checkSubSectionVisible(firmSubSection, false)) 
				{
					RepeatGroupType repeatGroup = ghSubSection.getRepeatGroup();
					// OnPageAndColumn repeats for both types, OnPage only for "page", and OnColumn
					// only for "column".
					if( repeatGroup == RepeatGroupType.OnPageAndColumn
						|| (repeatGroup == RepeatGroupType.OnPage && "page".equals(type))
						|| (repeatGroup == RepeatGroupType.OnColumn && "column".equals(type)) ){
							// The print-at-bottom flag is cleared on the form subsection itself
							// before the repeated copy is built.
							ghSubSection.setPrintAtBottom(false);
							buildRepeatGroupSubSection(ghSubSection, formSection);
					}
				}
			}
		}
	}
	
	public void setPageHeader(FormSectionPH pageHeader){
		this.pageHeader = pageHeader;
	}
	
	public void setPageFooter(FormSectionPF pageFooter){
		this.pageFooter = pageFooter;
	}
	
	public void pushRepeatedGroupHeader(FormSection formSectionGH){
		if(formSectionGH != null){
			// A header that is already on the stack is not pushed again, so neither stack holds it
			// twice.
			if(!repeatedGroupHeaderStack.contains(formSectionGH)){
				repeatedGroupHeaderStack.push(formSectionGH); 
				repeatedGroupHeaderRecordSetViewStack.push(context.getCurrentRecordSetView());
			}
			formSectionGH = null;
		} 
		// The build count is reset even when the header is null or already on the stack.
		lastGroupSubSectionBuildCount = 0;
	}
	
	public void countGroupSubSectionBuild(){
		lastGroupSubSectionBuildCount++;
	}
	
	public void popRepeatedGroupHeader(){
		// Pops both stacks together, and does nothing when they are empty.
		if(repeatedGroupHeaderStack.size()>0){
			repeatedGroupHeaderStack.pop();
			repeatedGroupHeaderRecordSetViewStack.pop();
		} 
	}

	public RecordSetView getRecordSetView() {
		return recordSetView;
	}
	
	public void buildPageFooter(FormSectionPF formSection){ 
		
		lastPageFooterSubSection.clear();
		
		context.getRecordSetViewManager().getFormulaCalculater().getRecordSetViewManager().setPageSection(true);
		
		SubSectionKeepList pageFooterSubSectionKeepList = new SubSectionKeepList(null);
		
		int loopCount=formSection.getSubSectionCount();
		// Subsections are visited last to first, so the keep list holds the footer subsections in
		// reverse form order when it is handed to addDefaultPageSubSectionReverse.
		for(int i=loopCount-1; i>=0; i--){
			FormSubSection firmSubSection=formSection.getSubSection(i); 
			if(checkSubSectionVisible(firmSubSection, true)){
				buildDefaultFooterSubSection((FormSubSectionDefault)firmSubSection, pageFooterSubSectionKeepList, formSection);
			}
		}
		pageBuilder.addDefaultPageSubSectionReverse(pageFooterSubSectionKeepList);
		context.getRecordSetViewManager().getFormulaCalculater().getRecordSetViewManager().setPageSection(false);
		
	}
	
	
	private void buildDefaultPageHeaderSubSection(FormSubSectionDefault formSubSection, FormSectionPH formSectionPH){
		SubSectionKeepBuffer subSectionKeepBuffer =  subSectionBuilder.build(formSectionPH, formSubSection, 0, false, "",null);
		// A buffer with zero height is dropped and never reaches the page.
		if(subSectionKeepBuffer.getHeight() > 0){
			if(!isFirstPageHeader){
				subSectionKeepBuffer.getDocSubSection().setType(1);
			}
			pageBuilder.addDefaultPageSubSection(subSectionKeepBuffer);
		}
	}
	
	private void buildRepeatGroupSubSection(FormSubSectionDefault formSubSection, FormSection formSection ){
		SubSectionKeepBuffer subSectionKeepBuffer = subSectionBuilder.build(formSection, formSubSection, 0, false, "",null); 
		
		if(subSectionKeepBuffer.getHeight() > 0){
			// Only single-column repeated group subsections get type 1; multi-column ones keep the
			// type the builder gave them.
			if(!subSectionKeepBuffer.getDocSubSection().isMultiColumn()){
				subSectionKeepBuffer.getDocSubSection().setType(1);
			}
			// Repeated group subsections go through addSubsectionKeepBuffer, while header and
			// footer subsections use the builder's default-page methods.
			pageBuilder.addSubsectionKeepBuffer(subSectionKeepBuffer); 
		} 
	}
	
	private void buildDefaultFooterSubSection(FormSubSectionDefault formSubSection, SubSectionKeepList pageFooterSubSectionKeepList, FormSectionPF formSectionPF){
		SubSectionKeepBuffer subSectionKeepBuffer = subSectionBuilder.build(formSectionPF, formSubSection, 0, false, "",null); 
		
		if(subSectionKeepBuffer.getHeight() > 0){
			// Footer subsections are typed 2 and also recorded, so
			// setLastPageFooterTypeForExcelExport can retype them later.
			subSectionKeepBuffer.getDocSubSection().setType(2);
			pageFooterSubSectionKeepList.addSubSection(subSectionKeepBuffer); 
		
			lastPageFooterSubSection.add(subSectionKeepBuffer);
		} 
	}
	
	public void setLastPageFooterTypeForExcelExport(){
		int loopCount = lastPageFooterSubSection.size();
		for(int i=0; i<loopCount; i++){
			// Resets to type 0 only the footers from the latest buildPageFooter call.
			lastPageFooterSubSection.get(i).getDocSubSection().setType(0);
		}
	} 
}
