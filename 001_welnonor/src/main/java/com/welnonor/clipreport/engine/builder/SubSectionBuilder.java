/*
 * Turns one form subsection into a DocumentSubSection wrapped in a SubSectionKeepBuffer. build
 * sets the section type code, flags, area and background style. setProperty then resolves the
 * layout options: a conditional style value, when present, overrides the form's default.
 * buildChildControls converts each visible form control through ControlBuilder or
 * ControlHTMLBuilder and registers page-level conditions with the context's PageConditionManager.
 * After the children exist, expandable tables are stretched to the section height, and repeat
 * state (a running maximum count, a flag and a map of subreport repeaters) persists across calls
 * until clearRepeatSubSectionInfo resets it.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.NewColumnType;
import com.welnonor.clipreport.base.enums.OverlayType;
import com.welnonor.clipreport.base.enums.RepeatGroupType;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.html.ControlHTMLBuilder;
import com.welnonor.clipreport.engine.builder.manager.SubSectionIncreaseTable;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.manager.pagecondition.PageCondition;
import com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection.ReportControlRepeatDocumnet;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlHTML;
import com.welnonor.clipreport.engine.form.control.FormControlSubReport;
import com.welnonor.clipreport.engine.form.control.FormControlTable;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.control.table.FormTableCell;
import com.welnonor.clipreport.engine.form.control.table.FormTableCellNormal;
import com.welnonor.clipreport.engine.form.control.table.FormTableCellType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSectionType;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

import java.util.HashMap;

public class SubSectionBuilder {

	/***************************** SubSectionBuilder : 생성자 *******************************/

	/**
	 * 생성자
	 * @param context
	 * @param styleManager 스타일매니져
	 */
	public SubSectionBuilder(Context context,StyleManager styleManager)
	{		
		this.context=context;
		this.styleManager=styleManager;
		
		// Repeat state starts empty, and clearRepeatSubSectionInfo returns it to these same
		// values.
		repeatSubSectionCount=0;
		isRepeatSubSection=false;
		
		// One ControlBuilder is created here and reused for every non-HTML control this builder
		// converts; deleteMe releases it.
		controlBuilder= new ControlBuilder(context,styleManager);
		
		subSectionRepeaterList=new HashMap<FormControlSubReport, ReportControlRepeatDocumnet>();
	}
	
	
	// 소멸자 대신에 사용하는 메소드
	public void deleteMe()
	{
		// Only forwards to the shared ControlBuilder, so it must be called once the builder is no
		// longer used.
		controlBuilder.deleteMe();	
	}
	
	
	
	/**************************** SubSectionBuilder : 컨텍스트 *****************************/
	
	protected Context context;		
	/**
	 * Both are also passed to the ControlBuilder made in the constructor and to each
	 * ControlHTMLBuilder created per HTML control.
	 */
	protected StyleManager styleManager;
	
	
	/**************************** SubSectionBuilder  : 문서용 서브섹션 만들기
	  
	 *****************************/
	//문서용 서브섹션 만들기    ControlBuilder를 이용해서 세부개체를 구성한다.
	
	
	public com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer build(FormSection section,FormSubSectionDefault subSection
			,HashMap<String, TheReportFile> subReportFileList)
	{		
		// Convenience overload that builds with repeat number 0, no drilling and an empty drilling
		// name.
		return build(section,subSection,0, false,"",subReportFileList);
		
	}
	
	private void setSectionType(FormSection section, DocumentSubSection documentSubSection) {
		
		// Maps the form section type to a numeric code: for example GroupHeader gives 4 and Detail
		// gives 8. A null type or any unlisted type leaves the document subsection's type unset.
		FormSectionType type = section.getFormSectionType();
		
		if(type!=null){
			switch(type){
				case ReportHeader:
					documentSubSection.setSectionType(0);
				break;
				case ReportFooter:
					documentSubSection.setSectionType(1);
				break;
				case DataHeader:
					documentSubSection.setSectionType(2);
				break;
				case DataFooter:
					documentSubSection.setSectionType(3);
				break;
				case GroupHeader:
					
					documentSubSection.setSectionType(4);
				break;
				case GroupFooter:
					documentSubSection.setSectionType(5);
				break;
				
				case PageHeader:
					documentSubSection.setSectionType(6);
				break;
				case PageFooter:
					documentSubSection.setSectionType(7);
				break;
				case Detail:
					documentSubSection.setSectionType(8);
				break;
				default:
				break;
			}
		}
		
	}
	
	/**************************** SubSectionBuilder  : 문서용 서브섹션 만들기
	  
	 *****************************/
	//문서용 서브섹션 만들기    ControlBuilder를 이용해서 세부개체를 구성한다.
	public SubSectionKeepBuffer build(FormSection section
			,FormSubSectionDefault subSection
			,int repeatNumber
			,boolean isDrilling,String drillingName,HashMap<String, TheReportFile> subReportFileList)
	{		
		
		
		DocumentSubSection documentSubSection=new DocumentSubSection();		
		setSectionType(section,documentSubSection);
		
	
		
		// Only non-Detail sections carry the last-subsection flag, so a Detail subsection marked
		// last in the form still gets false here.
		boolean isLastSubSection=false;
		if(subSection.isLastSubSection()){
			if(section.getFormSectionType()==FormSectionType.Detail){
				
			}else{
				isLastSubSection=true;
			}			
		}
	
		documentSubSection.setLastSubSection(isLastSubSection);
		documentSubSection.setVisible(subSection.isVisible());
		// The keep-together flag passed here is the form default, and setProperty may replace it
		// later from a conditional style.
		SubSectionKeepBuffer subSectionBuffer=new SubSectionKeepBuffer(section,documentSubSection,subSection.isSubSectionKeepTogether());
		subSectionBuffer.setDrilling(isDrilling);
		subSectionBuffer.setDrillingName(drillingName);
		
	
		// Subreport data held by the record set view manager is cleared before any child control
		// is built.
		context.getRecordSetViewManager().clearAllSubReportData();
		
		documentSubSection.setRepeatedSectionNumber(repeatNumber);
		documentSubSection.setID(subSection.getID());
		
		documentSubSection.setUseLastFieldValue(subSection.isUseLastFieldValue());
		
		
		// Page-level conditional styles are not resolved now; the whole page map is registered
		// with the PageConditionManager against this document subsection.
		if(subSection.getConditionalStyleList().getPageSize()>0){
			PageCondition pageCondition=new PageCondition();
			pageCondition.setMapPage(subSection.getConditionalStyleList().getMapPage());
			context.getPageConditionManager().addConditionalStylePage(documentSubSection,pageCondition);
		}
		// Conditions are evaluated against the current row of the current record set view and the
		// repeat number set just above, so setRepeatedSectionNumber must run before this.
		ConditionCheckData checkData=new ConditionCheckData();
		checkData.setRecordSetViewManager(context.getRecordSetViewManager());
		checkData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
		checkData.setRepeatedSectionNumber(documentSubSection.getRepeatedSectionNumber());
		checkData.setThisText(null);
		
		// setRect must run before setProperty, because setProperty may overwrite the right edge
		// with the column width.
		setRect(documentSubSection, subSection); // Document에 자신의 높이를 설정한다.
		
		setStyle(documentSubSection, subSection,checkData);
		setProperty(subSectionBuffer,documentSubSection, subSection,checkData);
		
		
		
		boolean isEditEasyMode=subSection.isEditEasyMode(checkData);
		documentSubSection.setEditEasyMode(isEditEasyMode);
		documentSubSection.setEditEasyModeID(subSection.getEditEasyModeID());
		
		
		documentSubSection.setSectionName(subSection.getName());
		
		
		// Page header and footer subsections, and group headers whose repeat-group setting is not
		// None, mark every table row built below as a page subsection row.
		boolean pageSubSection=false;
		
		if(section.getFormSectionType()==FormSectionType.PageHeader || section.getFormSectionType()==FormSectionType.PageFooter){
			pageSubSection=true;
		}
			
		
		//그룹헤더인데 Row 반복설정이 되었다면 페이지 서브섹션을 켜주도록 한다. 
		if(section.getFormSectionType()==FormSectionType.GroupHeader && subSection.getRepeatGroup()!=RepeatGroupType.None){
			pageSubSection=true;	
		}
		
		buildChildControls(subSectionBuffer,subSection,pageSubSection,subReportFileList);
		
		
		
		// This runs after buildChildControls, so each table flagged for section expansion is
		// stretched against the subsection's height once all controls exist.
		int sectionHeight=documentSubSection.getHeight();
		int controlPageCount=documentSubSection.getPageCount();
		int docControlCount=0;
		DocumentControlList controlList=null;
		DocumentControl docControl=null;
		
		for(int k=0;k<controlPageCount;k++){				
			controlList=documentSubSection.getControlList(k);
			docControlCount=controlList.getControlCount();
			for(int j=0;j<docControlCount;j++){
				docControl=controlList.getControl(j);
				if(docControl.getType()==DocumentControlType.Table){
					DocumentTable documentTable=(DocumentTable)docControl;
					if(((DocumentTable)docControl).isTableSectionExpand()){
						SubSectionIncreaseTable.increaseTable(documentTable
								, sectionHeight);
					}
				}
			}	
			
		}	
		
		
		// The flag is only ever raised here, never lowered, so once a repeat count is recorded it
		// stays true until clearRepeatSubSectionInfo.
		if(repeatSubSectionCount!=0){
			isRepeatSubSection=true;
		}	
		
		// The cross controller is pointed at the newest document subsection on every build.
		context.getCrossControler().setCurrentDocSubSection(documentSubSection);
					
		return subSectionBuffer;												
	}

	
	protected void setRect(DocumentSubSection documentSubSection,
			FormSubSectionDefault subSection) {
		
		
		// The area spans from 0 to the form height vertically. The right edge stays 0 unless
		// setProperty applies a multi-column width.
		documentSubSection.getArea().setLeft(0);
		documentSubSection.getArea().setRight(0);
		documentSubSection.getArea().setTop(0);
		documentSubSection.getArea().setBottom(subSection.getHeight());
	}

	protected void setStyle(DocumentSubSection documentSubSection,
			FormSubSectionDefault subSection,ConditionCheckData checkData) {
		int backgroundStyleKey=0;
		
		// StyleKeySetter picks the background key from the form key, the conditional style list
		// and the current check data.
		backgroundStyleKey=StyleKeySetter.setBackStyleKey(subSection.getBackgroundStyleKey(), subSection.getConditionalStyleList(), checkData, styleManager);
		
		documentSubSection.setBackgroundStyleKey(backgroundStyleKey);
		
	}
	

	protected void setProperty(SubSectionKeepBuffer subSectionBuffer,DocumentSubSection documentSubSection,FormSubSectionDefault subSection,ConditionCheckData checkData) {
			
		// Each block below runs the conditional style found under a numeric key; a non-null result
		// overrides the form default, and otherwise the default stays. Here a value such as "120"
		// becomes a column width of 120, and a non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		int columnWidth=subSection.getColumnWidth();
		
		FormConditionalStyle conditionalStyle=subSection.getConditionalStyleList().find(4950);
		String value=ConditionStyleRun.run(conditionalStyle, checkData);
		if(value!=null){
			columnWidth=Integer.parseInt(value);
		}
		
		
		boolean isMultiColumnLayout=subSection.isFollowMultiColumnLayout();
		
		// Only "1" turns multi-column on, and any other non-null value turns it off. The document
		// subsection's multi-column flag is written only when the condition yields a value.
		conditionalStyle=subSection.getConditionalStyleList().find(5675);
		value=ConditionStyleRun.run(conditionalStyle, checkData);
		if(value!=null){
			
			if(value.equals("1")){
				isMultiColumnLayout=true;				
			}
			else{
				isMultiColumnLayout=false;
			}
			documentSubSection.setMultiColumn(isMultiColumnLayout);
		}
		
		
		
		
		// Multi-column takes effect only with a non-zero width. With width 0 the buffer stays
		// single-column and the area's right edge stays 0.
		if(isMultiColumnLayout){
			if(columnWidth!=0){        					
				subSectionBuffer.setMultiColumn(true);
				documentSubSection.getArea().setRight(columnWidth);
			}
    	}
		
		
		conditionalStyle=subSection.getConditionalStyleList().find(5300);
		value=ConditionStyleRun.run(conditionalStyle, checkData);
		if(value!=null){
			// The value is parsed as a base-10 short and mapped through NewColumnType.valueOf, so
			// "2" selects the constant for code 2.
			subSectionBuffer.setNewColumn(NewColumnType.valueOf(Short.parseShort(value, 10)));
		}
		else {
			subSectionBuffer.setNewColumn(subSection.getNewColumn());
		}
		
		
		conditionalStyle=subSection.getConditionalStyleList().find(5350);
		value=ConditionStyleRun.run(conditionalStyle, checkData);
		if(value!=null){
			 // Any overlay type other than None counts as overlay on.
			 OverlayType overlay=OverlayType.valueOf(Short.parseShort(value, 10));
			 subSectionBuffer.setOverlay(overlay!=OverlayType.None);
		}
		else {
			subSectionBuffer.setOverlay(subSection.getOverlay()!=OverlayType.None); 
			
		}
		
		
		conditionalStyle=subSection.getConditionalStyleList().find(5450);
		value=ConditionStyleRun.run(conditionalStyle, checkData);
		if(value!=null){
			// For this and the following boolean options only the exact string "1" means true, so
			// a value such as "true" yields false.
			boolean printAtBottom=value.equals("1");
			documentSubSection.setPrintAtBottom(printAtBottom);
		}
		else {
			documentSubSection.setPrintAtBottom(subSection.isPrintAtBottom());
			
		}
		
		
		// FillBlank
		conditionalStyle=subSection.getConditionalStyleList().find(5400);
		value=ConditionStyleRun.run(conditionalStyle, checkData);
		if(value!=null){
			boolean fillBlank=value.equals("1");
			documentSubSection.setFillBlank(fillBlank);
		}
		else {
			documentSubSection.setFillBlank(subSection.isFillBlank());			
		}
		
		
		conditionalStyle=subSection.getConditionalStyleList().find(5550);
		value=ConditionStyleRun.run(conditionalStyle, checkData);
		if(value!=null){
			// Overrides the keep-together default that was passed to the SubSectionKeepBuffer
			// constructor.
			boolean isSubSectionKeepTogether=value.equals("1");			
			subSectionBuffer.setSubSectionKeepTogether(isSubSectionKeepTogether);
		}
		else {
			subSectionBuffer.setSubSectionKeepTogether(subSection.isSubSectionKeepTogether());
		}
		
		
		
		conditionalStyle=subSection.getConditionalStyleList().find(5500);
		value=ConditionStyleRun.run(conditionalStyle, checkData);
		if(value!=null){
			boolean isResetNumber=value.equals("1");			
			subSectionBuffer.setResetNumber(isResetNumber);
		}
		else {
			subSectionBuffer.setResetNumber(subSection.isResetPageNumber());
		}
		
	}
	
	
	
	
	/**
	 * Decides whether a form control is built at all. A visible control with no conditional styles
	 * is kept at once. Otherwise the style under key 4800 decides: "true" or "1" in any case means
	 * visible, any other non-null value hides the control, and a null result keeps the form's
	 * flag.
	 */
	private boolean checkControlVisible(FormControl control,ConditionCheckData checkData){
		FormConditionalStyle conditionalStyle;
		String value;
		boolean isVisible=control.isVisible();	
		
		if (isVisible) {
			int conditionalStyleCount = control.getConditionalStyleList()
					.getSize();
			if (conditionalStyleCount <= 0)
				return true;

			conditionalStyle = control.getConditionalStyleList().find(
					4800);

			value = ConditionStyleRun.run(conditionalStyle, checkData);
			if (value != null) {
				if (value.compareToIgnoreCase("true") == 0
						|| value.compareToIgnoreCase("1") == 0) {
					isVisible = true;
				} else {
					isVisible = false;
				}
			} 
			return isVisible;	
		}

		 // For a control hidden in the form, the same key can switch it back on.
		 if (control.getConditionalStyleList().getSize() > 0) {
			 conditionalStyle = control.getConditionalStyleList().find(
					4800);
			 
				value = ConditionStyleRun.run(conditionalStyle, checkData);			
				if (value != null) {
					if (value.compareToIgnoreCase("true") == 0
							|| value.compareToIgnoreCase("1") == 0) {
						isVisible = true;
					} else {
						isVisible = false;
					}
				} 
		 }	
	// A control that is still hidden is built anyway when its page-level conditions contain key
	// 4800, and that page map is registered later in buildChildControls. With no page conditions
	// it is skipped.
	if (!isVisible) {
			
			if(control.getConditionalStyleList().getPageSize()<=0) return false;
			
			Object obj=control.getConditionalStyleList().findPage(4800);
					
			if(obj!=null){
				isVisible=true;
			}
						
		}

		
		return isVisible;
	}
	
	
	//컨트롤을 추가한다
	public void buildChildControls(SubSectionKeepBuffer subSectionBuffer,FormSubSectionDefault subSection,boolean pageSubSection,HashMap<String, TheReportFile> subReportFileList)
	{
		
		DocumentControlList documentControlList;
		
		int controlPageCount=subSection.getControlPageCount();
		DocumentSubSection docSubSection=subSectionBuffer.getDocSubSection();
		subSectionBuffer.getCrossControlTemporaryStorage().setDocSubSection(docSubSection);
		subSectionBuffer.getCrossControlTemporaryStorage().setFormSubSection(subSection);
		
	
		
		
		// A separate ConditionCheckData is rebuilt from the same sources as in build, taking the
		// repeat number already stored on the document subsection.
		ConditionCheckData checkData=new ConditionCheckData();
		checkData.setRecordSetViewManager(context.getRecordSetViewManager());
		checkData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow());
		checkData.setRepeatedSectionNumber(subSectionBuffer.getDocSubSection().getRepeatedSectionNumber());
		checkData.setThisText(null);
		
		int tocDepth=subSection.getTOCDepth();
		// A TOC depth of -1 means no table-of-contents entry, so the title is cleared and the
		// depth stored as -1. Otherwise the title is either fixed text or the current value of the
		// named field.
		if(tocDepth!=-1){
		
			
			ApplyValueType applyValueType=subSection.getTOCTitleType();
			if(applyValueType==ApplyValueType.Text){
				docSubSection.setTOCTitle(subSection.getTOCTitleText());
			}
			else{
				String fieldValue=context.getFieldValue(subSection.getTOCTitleField());
				docSubSection.setTOCTitle(fieldValue);
			}
			docSubSection.setTOCDepth(tocDepth);		
		}
		else{
			docSubSection.setTOCTitle("");
			docSubSection.setTOCDepth(-1);
		}
		
		
		for(int k=0;k<controlPageCount;k++){
			
			// A document control list and a cross-control storage list are added together for each
			// control page, so index k addresses the same page in both.
			documentControlList=docSubSection.addControlList();
			subSectionBuffer.getCrossControlTemporaryStorage().addControlList();
			
			
			for(FormControl control:subSection.getControlList(k)){
				boolean isVisible=checkControlVisible(control,checkData);
				if(!isVisible) continue;
				
				if( control.getType()==FormControlType.HTML){
						
					// HTML controls get a fresh ControlHTMLBuilder that adds its own output to
					// documentControlList, so they skip the visibility, page-condition and table
					// steps below.
					ControlHTMLBuilder controlHTMLBuilder=new ControlHTMLBuilder(context,styleManager);
					
					controlHTMLBuilder.buildHTML(subSectionBuffer,documentControlList,(FormControlHTML)control,k, checkData);
						
				}
				else{
					// ControlBuilder receives this builder as well as the page-subsection flag and
					// subreport files. A null result means the control produced nothing and is
					// skipped.
					DocumentControl documentControl=controlBuilder.build(subSectionBuffer,control,k, this,checkData,context,styleManager,pageSubSection,subReportFileList);
					if(documentControl==null) continue;
					
					
					// The stored flag is the form's static visibility, not the result of
					// checkControlVisible, so a control built only because of a page condition
					// keeps false here.
					documentControl.setVisible(control.isVisible());
					documentControl.setVisibleOptionStyleKey(control.getVisibleOptionStyleKey());
				
					
					
					if(control.getConditionalStyleList().getPageSize()>0){
						
						PageCondition pageCondition=new PageCondition();
						pageCondition.setMapPage(control.getConditionalStyleList().getMapPage());
						context.getPageConditionManager().addConditionalStylePage(documentControl,pageCondition);	
					}
					
					
					//Table 조건부 스타일 설정
					
					
					if(control.getType()==FormControlType.Table){
						
						// Table rows and normal cells need their own page flag and page-condition
						// registration, which processTableType adds before the table joins the
						// list.
						FormControlTable formTable=(FormControlTable)control;
						DocumentTable documentTable=(DocumentTable)documentControl;
						 
						processTableType(formTable, documentTable,pageSubSection);
						
					}
					
					
					documentControlList.addControl(documentControl);
					
				}
		
			}
		}
	
	}

	/**
	 * Walks the form table row by row and column by column, fetching document cells at the same
	 * (row, column) indexes, so the document table must have the same shape. Each row gets the
	 * page-subsection flag. Each normal cell with page-level conditional styles has them
	 * registered against the matching document cell, and other cell types are left alone.
	 */
	private void processTableType(FormControlTable formTable, DocumentTable documentTable,boolean pageSubSection ) {
		
		int rowCount=formTable.getRowCount();
		for(int j=0;j<rowCount;j++){
			
			documentTable.getTableRow(j).setPageSubSection(pageSubSection);
			
		
			int columnCount=formTable.getColumnCount();
			
			FormTableCell tempCell=null;
			
			for(int i=0;i<columnCount;i++){
				
				tempCell=formTable.getTableCell(j, i);
				if(tempCell.getTableCellType()==FormTableCellType.Normal){
					
					
					
					FormTableCellNormal tableCell=(FormTableCellNormal)tempCell;
					
					
					if(tableCell.getConditionalStyleList().getPageSize()>0){
						PageCondition pageCondition=new PageCondition();
						pageCondition.setMapPage(tableCell.getConditionalStyleList().getMapPage());
						context.getPageConditionManager().addConditionalStylePage(documentTable.getTableCellNormal(j, i),pageCondition);	
					}
				}
											
									
				}		
		}
		
	
	}
	
	
	
/**
 * Highest repeat count reported so far; it only grows through the setter.
 */
protected int repeatSubSectionCount;  //SubSectionBuilder
	
	public int getRepeatSubSectionCount() {
		return repeatSubSectionCount;
	}
	
	public void setRepeatSubSectionCount(int repeatSubSectionCount) {
		// Keeps the maximum: with 3 stored, passing 2 leaves 3 and passing 5 stores 5.
		if(this.repeatSubSectionCount<repeatSubSectionCount){
			this.repeatSubSectionCount = repeatSubSectionCount;
		}
	}
	
	protected ControlBuilder controlBuilder;  //SubSection Builder
	
	/**
	 * Keyed by subreport form control. clearRepeatSubSectionInfo replaces it with a new empty map,
	 * so anyone still holding the old map no longer sees later entries.
	 */
	protected HashMap<FormControlSubReport, ReportControlRepeatDocumnet> subSectionRepeaterList;  //SubSection Builder
	
	
	public HashMap<FormControlSubReport, ReportControlRepeatDocumnet> getSubSectionRepeaterList() {
		return subSectionRepeaterList;
	}
	public void setSubSectionRepeaterList(
			HashMap<FormControlSubReport, ReportControlRepeatDocumnet> subSectionRepeaterList) {
		
		
		this.subSectionRepeaterList = subSectionRepeaterList;
	}
	protected boolean isRepeatSubSection;  //SubSection Builder
	
	public boolean isRepeatSubSection() {
		return isRepeatSubSection;
	}
	public void setRepeatSubSection(boolean isRepeatSubSection) {
		this.isRepeatSubSection = isRepeatSubSection;
	}

	/**
	 * Resets all three repeat fields together. Without this call, the count and isRepeatSubSection
	 * carry over into later build calls.
	 */
	public void clearRepeatSubSectionInfo() {
		
		repeatSubSectionCount=0;
		isRepeatSubSection=false;
		subSectionRepeaterList=new HashMap<FormControlSubReport, ReportControlRepeatDocumnet>();
		
	}

}
