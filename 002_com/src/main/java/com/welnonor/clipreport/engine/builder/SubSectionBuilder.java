/*
 * Turns one design-time subsection into a DocumentSubSection wrapped in a SubSectionKeepBuffer,
 * ready for paging. build creates the document subsection and evaluates the subsection's
 * conditional styles against the current row through ConditionCheckData to fix its area,
 * background and paging flags. buildChildControls then turns each visible form control into a
 * document control through the shared ControlBuilder, page by page. Tables that expand with the
 * section are stretched once all children exist. The repeat count, repeat flag and subreport
 * repeater map persist across build calls until clearRepeatSubSectionInfo resets them.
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

/**
 * One instance serves many subsections in turn; only the repeat fields carry state from one build
 * call to the next.
 */
public class SubSectionBuilder {
	protected Context context;
	protected ControlBuilder controlBuilder;

	/**
	 * Holds the largest value ever passed to setRepeatSubSectionCount, and build does not reset
	 * it, so it stays non-zero until clearRepeatSubSectionInfo.
	 */
	protected int repeatSubSectionCount;

	//subreport repeat
	protected boolean isRepeatSubSection;
	/**
	 * Keyed by subreport form control, so each subreport control has at most one repeat document.
	 */
	protected HashMap<FormControlSubReport, ReportControlRepeatDocumnet> subSectionRepeaterList;
	protected StyleManager styleManager;
	/**
	 * The ControlBuilder gets the same context and style manager, so control style keys come from
	 * the same StyleManager as the subsection background.
	 */
	public SubSectionBuilder(Context context, StyleManager styleManager) {
		this.context = context;
		this.styleManager = styleManager;
		this.repeatSubSectionCount = 0;
		this.isRepeatSubSection = false;
		this.controlBuilder = new ControlBuilder(context, styleManager);
		this.subSectionRepeaterList = new HashMap<>();
	}

	/**
	 * Only the owned ControlBuilder is released; context and style manager are left to their
	 * owners.
	 */
	public void deleteMe() {
		this.controlBuilder.deleteMe();
	}
	
	/**
	 * Convenience form for a plain build: repeated section number 0, no drilling and an empty
	 * drilling name.
	 */
	public SubSectionKeepBuffer build(FormSection section, FormSubSectionDefault subSection, HashMap<String, TheReportFile> subReportFileList)
	{
		return build(section, subSection, 0, false, "", subReportFileList);
	}
	
	/**
	 * Maps the section type to the numeric code the document uses: ReportHeader 0 through Detail
	 * 8, in declaration order; a null or unlisted type leaves the code unset.
	 */
	private void setSectionType(FormSection section, DocumentSubSection docSubSection){
		FormSectionType tp = section.getFormSectionType();
		if(tp != null) {
		    switch (tp) {
				case ReportHeader:
					docSubSection.setSectionType(0);
					break;
				case ReportFooter:
					docSubSection.setSectionType(1);
					break;
				case DataHeader:
					docSubSection.setSectionType(2);
					break;
				case DataFooter:
					docSubSection.setSectionType(3);
					break;
				case GroupHeader:
					docSubSection.setSectionType(4);
					break;
				case GroupFooter:
					docSubSection.setSectionType(5);
					break;
				case PageHeader:
					docSubSection.setSectionType(6);
					break;
				case PageFooter:
					docSubSection.setSectionType(7);
					break;
				case Detail:
					docSubSection.setSectionType(8);
					break;
				default:
					break;
			}
		}
		
	}

	/**
	 * Order matters: subreport data is cleared before any condition is evaluated, and area, style
	 * and properties are set before the children are built, because table expansion afterwards
	 * reads the finished subsection height.
	 */
	public SubSectionKeepBuffer build(FormSection section, FormSubSectionDefault subSection, int repeatedSectionNumber, boolean isDrilling, String drillingName, HashMap<String, TheReportFile> subReportFileList)
	{
		DocumentSubSection docSubSection = new DocumentSubSection();
		setSectionType(section, docSubSection);
		// A Detail section never marks its subsection as last, even when the design flags it so;
		// other section types copy the flag.
		boolean b = (subSection.isLastSubSection() 
				&& (section.getFormSectionType() != FormSectionType.Detail));
		
		docSubSection.setLastSubSection(b);
		docSubSection.setVisible(subSection.isVisible());
		SubSectionKeepBuffer subBuffer = new SubSectionKeepBuffer(section, docSubSection, subSection.isSubSectionKeepTogether());
		subBuffer.setDrilling(isDrilling);
		subBuffer.setDrillingName(drillingName);
		
		// Clears subreport data left from the previous subsection, so conditions and controls here
		// do not see stale subreport rows.
		this.context.getRecordSetViewManager().clearAllSubReportData();
		
		docSubSection.setRepeatedSectionNumber(repeatedSectionNumber);
		docSubSection.setID(subSection.getID());
		
		// Conditions that can only be decided at page time are handed to the page condition
		// manager together with this subsection, to be applied once pages exist.
		if(subSection.getConditionalStyleList().getPageSize() > 0) {
		    PageCondition condition = new PageCondition();
			condition.setMapPage(subSection.getConditionalStyleList().getMapPage());
			this.context.getPageConditionManager().addConditionalStylePage(docSubSection, condition);
		}
		
		// Snapshot of the current row and repeat number; every runtime conditional style on the
		// subsection is evaluated against it.
		ConditionCheckData checkData = new ConditionCheckData();
		checkData.setRecordSetViewManager(this.context.getRecordSetViewManager());
		checkData.setCurrentRow(this.context.getCurrentRecordSetView().getCurrentRow());
		checkData.setRepeatedSectionNumber(docSubSection.getRepeatedSectionNumber());
		checkData.setThisText(null);		
		
		setRect(docSubSection, subSection);
		setStyle(docSubSection, subSection, checkData);		
		setProperty(subBuffer, docSubSection, subSection, checkData);
		
		// Page header and footer content, and group headers that repeat on later pages, pass true
		// on to each control build.
		boolean followPageSettings = false;
		if((section.getFormSectionType()==FormSectionType.PageHeader) ||
				(section.getFormSectionType()==FormSectionType.PageFooter)) 
		{
			followPageSettings=true;
		}
		
		if( section.getFormSectionType() == FormSectionType.GroupHeader
				&& subSection.getRepeatGroup() != RepeatGroupType.None)
		{
			followPageSettings = true;
		}
		
		buildChildControls(subBuffer, subSection, followPageSettings, subReportFileList);
		
		// 테이블 확장이 있는 서브섹션을 조정한다.
		int b_height = docSubSection.getHeight();
        int page = docSubSection.getPageCount();
		for(int i=0; i<page; i++)
		{
			DocumentControlList clist = docSubSection.getControlList(i);
                        int ccount = clist.getControlCount();
                        for(int j=0;j<ccount;j++)
			{
				DocumentControl control = clist.getControl(j);
				if(control.getType() == DocumentControlType.Table)
				{
					DocumentTable docTable = (DocumentTable)control;
					if(docTable.isTableSectionExpand())
					{
                        SubSectionIncreaseTable.increaseTable(docTable, b_height);
					}
				}
			}			
		}
		
		// Switches the repeat flag on once any child reported repeat rows; it is never switched
		// off here, only by setRepeatSubSection or clearRepeatSubSectionInfo.
		if( repeatSubSectionCount != 0){
			isRepeatSubSection = true;
		}

		// Done last, so the cross controller always points at the subsection this call just
		// finished.
		context.getCrossControler().setCurrentDocSubSection(docSubSection);
		
		return subBuffer;
	}
	
	/**
	 * Starts with a zero-width area whose bottom equals the design height; setProperty may later
	 * widen it to the column width.
	 */
	protected void setRect(DocumentSubSection docSubSection, FormSubSectionDefault subSection)
	{//서브섹션 영역 지정
		docSubSection.getArea().setLeft(0);
		docSubSection.getArea().setRight(0);
		docSubSection.getArea().setTop(0);
		docSubSection.getArea().setBottom(subSection.getHeight());
	}
	
	protected void setStyle(DocumentSubSection docSubSection, FormSubSectionDefault subSection
			, ConditionCheckData checkData)
	{		
		// StyleKeySetter chooses the background key from the design key and the conditional
		// styles, evaluated for the current row.
		int styleKey = StyleKeySetter.setBackStyleKey(subSection.getBackgroundStyleKey(), subSection.getConditionalStyleList()
				, checkData, styleManager);		
		
		docSubSection.setBackgroundStyleKey(styleKey);
	}
	
	/**
	 * Each property follows one pattern: a conditional style found by its id is run against the
	 * current row, and a non-null result overrides the design value, otherwise the design value is
	 * used.
	 */
	protected void setProperty(SubSectionKeepBuffer subBuffer, DocumentSubSection docSubSection, FormSubSectionDefault subSection
			, ConditionCheckData checkData)
	{
		// column width
		int columnWidth = subSection.getColumnWidth();
        FormConditionalStyle cStyle = subSection.getConditionalStyleList().find(4950);
		String str = ConditionStyleRun.run(cStyle, checkData);
		if(str != null){
			// A non-numeric result makes parseInt throw NumberFormatException, which aborts the
			// whole build.
			columnWidth = Integer.parseInt(str);
		}
		
		// follow multi-column layout
		boolean followMultiColumnLayout = subSection.isFollowMultiColumnLayout();
        cStyle = subSection.getConditionalStyleList().find(5675);
		str = ConditionStyleRun.run(cStyle, checkData);
		if(str != null){
			followMultiColumnLayout = str.equals("1");
			// The document flag is only touched when the condition gives a value; otherwise it
			// keeps whatever the DocumentSubSection holds by default.
			docSubSection.setMultiColumn(followMultiColumnLayout);
		}
		
		// Multi-column needs both the flag and a non-zero width: a width of 200 makes the area 200
		// wide and turns on column handling in the buffer, while a width of 0 leaves the area at
		// zero width.
		if(followMultiColumnLayout && columnWidth!=0){
			subBuffer.setMultiColumn( true );
			docSubSection.getArea().setRight(columnWidth);
		}

		// new column
	    cStyle = subSection.getConditionalStyleList().find(5300);
		str = ConditionStyleRun.run(cStyle, checkData);
		if (str != null)
		{			
			// The result must parse as a short code known to NewColumnType.
			subBuffer.setNewColumn( NewColumnType.valueOf( Short.parseShort(str) ) );
		}
		else {
			subBuffer.setNewColumn( subSection.getNewColumn() );
		}
		
		// overlay
	    cStyle = subSection.getConditionalStyleList().find(5350);
		str = ConditionStyleRun.run(cStyle, checkData);
		if (str != null)
		{			
			OverlayType val = OverlayType.valueOf( Short.parseShort(str) );	
			// Only the None type turns overlay off; every other overlay type counts as true.
			subBuffer.setOverlay(val != OverlayType.None);
		}
		else {
			subBuffer.setOverlay( subSection.getOverlay() != OverlayType.None );
		}
		
		// print at bottom
	    cStyle = subSection.getConditionalStyleList().find(5450);
		str = ConditionStyleRun.run(cStyle, checkData);
		if (str != null)
		{	
			// Only the exact string "1" means true here; "true" or any other text gives false.
			boolean b = str.equals("1");
			docSubSection.setPrintAtBottom(b);
		}
		else {
			docSubSection.setPrintAtBottom(subSection.isPrintAtBottom());
		}
		
		// fill blank
	    cStyle = subSection.getConditionalStyleList().find(5400);
		str = ConditionStyleRun.run(cStyle, checkData);
		if (str != null)
		{			
			boolean b = str.equals("1");
			docSubSection.setFillBlank(b);
		}
		else {
			docSubSection.setFillBlank(subSection.isFillBlank());
		}		
		
		// subsection keep together
		cStyle = subSection.getConditionalStyleList().find(5550);
		String subSectionKeepTogetherStr = ConditionStyleRun.run(cStyle, checkData);
		if(subSectionKeepTogetherStr != null) {
			boolean b = subSectionKeepTogetherStr.equals("1");
			subBuffer.setSubSectionKeepTogether(b);
		}
		else {
			subBuffer.setSubSectionKeepTogether(subSection.isSubSectionKeepTogether());
		}		
		
		// reset page number
		cStyle= subSection.getConditionalStyleList().find(5500);
		String resetPageNumber = ConditionStyleRun.run(cStyle, checkData);
		if(resetPageNumber != null) {
			boolean b = resetPageNumber.equals("1");
			subBuffer.setResetNumber(b);
		}
		else {
			subBuffer.setResetNumber(subSection.isResetPageNumber());
		}
	}
	
	/**
	 * Outcomes: a visible control with no conditional styles is kept; a visible control is dropped
	 * only when its visibility condition returns something other than "true" or "1", ignoring
	 * case. A hidden control is kept when the condition returns "true" or "1", or when a page-time
	 * visibility condition exists and is left for later.
	 */
	private boolean checkControlVisible(FormControl control, ConditionCheckData checkData)
	{
		boolean controlVisible = control.isVisible();
		if (controlVisible)
		{
			// Skips condition evaluation entirely for controls without conditional styles, the
			// common case.
			if (control.getConditionalStyleList().getSize() <= 0)
				return true;
			// conditional visibility
			FormConditionalStyle cStyle = control.getConditionalStyleList().find(4800);
			String strVisible = ConditionStyleRun.run(cStyle, checkData);
			if (strVisible != null)
			{
				if ((strVisible.compareToIgnoreCase("true") == 0) || (strVisible.compareToIgnoreCase("1") == 0))
					controlVisible = true;
				else
					return false;
			}
			// A null result, meaning no condition applies, keeps the design visibility.
			return true;
		}

		if (control.getConditionalStyleList().getSize() > 0)
		{
			FormConditionalStyle cStyle = control.getConditionalStyleList().find(4800);
			String strVisible = ConditionStyleRun.run(cStyle, checkData);
			if (strVisible != null)
			{
				if ((strVisible.compareToIgnoreCase("true") == 0) || (strVisible.compareToIgnoreCase("1") == 0)) {
					controlVisible = true;
				}
			}
		}

		if (!controlVisible)
		{
			if (control.getConditionalStyleList().getPageSize() <= 0) {
				return false;
			}
			// Visibility that depends on the page cannot be known yet, so the control is built and
			// the page condition decides later.
			if (control.getConditionalStyleList().findPage(4800) != null) {
				return true;
			}
		}
		return controlVisible;
	}

	/**
	 * Called by build after area, style and properties are set; fills one control list per design
	 * control page.
	 */
	public void buildChildControls(SubSectionKeepBuffer subBuffer, FormSubSectionDefault subSection, boolean followPageSettings, HashMap<String, TheReportFile> subReportFileList)
	{		
		int pageCount = subSection.getControlPageCount();		
		DocumentSubSection docSubSection = subBuffer.getDocSubSection();		
		subBuffer.getCrossControlTemporaryStorage().setDocSubSection(docSubSection);
		subBuffer.getCrossControlTemporaryStorage().setFormSubSection(subSection);
		
		ConditionCheckData checkData = new ConditionCheckData();
		checkData.setRecordSetViewManager(this.context.getRecordSetViewManager());
		checkData.setCurrentRow(this.context.getCurrentRecordSetView().getCurrentRow());
		checkData.setRepeatedSectionNumber(subBuffer.getDocSubSection().getRepeatedSectionNumber());
		checkData.setThisText(null);
		
		// toc designer
		int tocDepth = subSection.getTOCDepth();
		// A depth of -1 means no table-of-contents entry; the title is then cleared to the empty
		// string.
		if(tocDepth != -1)
		{
			ApplyValueType type = subSection.getTOCTitleType();
			if(type == ApplyValueType.Text)
			{
				docSubSection.setTOCTitle(subSection.getTOCTitleText());
			}
			else
			{
				// A field title is read from the context for the row current at this moment.
				String value = context.getFieldValue(subSection.getTOCTitleField());
				docSubSection.setTOCTitle(value);
			}
			
			docSubSection.setTOCDepth(tocDepth);
		}
		else
		{
			docSubSection.setTOCTitle("");
			docSubSection.setTOCDepth(-1);
		}
		
		for (int i = 0; i < pageCount; i++)
		{
			// The document list and the cross-control storage list are added together, so both
			// keep the same page index i.
			DocumentControlList docControlList = docSubSection.addControlList();			
			subBuffer.getCrossControlTemporaryStorage().addControlList();

			for (FormControl fControl : subSection.getControlList(i))
			{
				if (!checkControlVisible(fControl, checkData))
					continue;
				if (fControl.getType() != FormControlType.HTML) {
					// The builder receives this SubSectionBuilder, through which it can raise the
					// repeat count or use the subreport repeater map.
					DocumentControl docControl = controlBuilder.build(subBuffer, fControl, i, this, checkData, context, styleManager, followPageSettings, subReportFileList);
					if( docControl == null ) {
						continue;
					}
					// The document control keeps the design visibility, not the conditional
					// result, so a control kept only because of a page-time condition stays hidden
					// until that condition is applied.
					docControl.setVisible(fControl.isVisible());
					
					docControl.setVisibleOptionStyleKey(fControl.getVisibleOptionStyleKey());
					
					if(fControl.getConditionalStyleList().getPageSize() > 0) {
					    PageCondition condition = new PageCondition();
						condition.setMapPage(fControl.getConditionalStyleList().getMapPage());
						this.context.getPageConditionManager().addConditionalStylePage(docControl, condition);
					}
					
					if(fControl.getType() == FormControlType.Table) {
						FormControlTable t_table = (FormControlTable)fControl;
						DocumentTable doc_table = (DocumentTable)docControl;
						// Assumes the document table has the same row and column grid as the form
						// table, since cells are addressed by the same indexes.
						processTableType(t_table, doc_table, followPageSettings);
					}

					docControlList.addControl(docControl);
				}
				else {
					// HTML controls add their own output to the list, so nothing is added here for
					// them.
					ControlHTMLBuilder htmlBuilder = new ControlHTMLBuilder(this.context, this.styleManager);
					htmlBuilder.buildHTML(subBuffer, docControlList, (FormControlHTML)fControl, i, checkData);
				}				
			}
		}
	}
	
	/**
	 * Marks every row with the page-section flag, then registers page-time conditions for normal
	 * cells only; cells of any other type are skipped.
	 */
	private void processTableType(FormControlTable formControlTable, DocumentTable documentTable, boolean followPageSettings) {
		for(int y=0; y < formControlTable.getRowCount(); y++) {
			documentTable.getTableRow(y).setPageSubSection(followPageSettings);

			for(int x=0; x < formControlTable.getColumnCount(); x++) {
				FormTableCell fCell = formControlTable.getTableCell(y, x);
				if(fCell.getTableCellType() == FormTableCellType.Normal)
				{
					FormTableCellNormal fCellNormal = (FormTableCellNormal)fCell;
					if(fCellNormal.getConditionalStyleList().getPageSize() > 0)
					{
						PageCondition condition = new PageCondition();
						condition.setMapPage(fCellNormal.getConditionalStyleList().getMapPage());
						this.context.getPageConditionManager().addConditionalStylePage(documentTable.getTableCellNormal(y, x), condition);
					}
				}
			}
		}
	}

	public int getRepeatSubSectionCount() {
		return repeatSubSectionCount;
	}

	/**
	 * Only raises the count: calls with 3 then 2 leave 3, and lowering it requires
	 * clearRepeatSubSectionInfo.
	 */
	public void setRepeatSubSectionCount(int repeatSubSectionCount) {
		if( this.repeatSubSectionCount < repeatSubSectionCount){
			this.repeatSubSectionCount = repeatSubSectionCount;
		}
	}

	public HashMap<FormControlSubReport, ReportControlRepeatDocumnet> getSubSectionRepeaterList() {
		return subSectionRepeaterList;
	}

	public void setSubSectionRepeaterList(
			HashMap<FormControlSubReport, ReportControlRepeatDocumnet> subSectionRepeaterList) {
		this.subSectionRepeaterList = subSectionRepeaterList;
	}

	public boolean isRepeatSubSection() {
		return isRepeatSubSection;
	}

	public void setRepeatSubSection(boolean isRepeatSubSection) {
		this.isRepeatSubSection = isRepeatSubSection;
	}

	/**
	 * Replaces the repeater map with a new one rather than clearing it, so a map obtained earlier
	 * from the getter keeps its entries.
	 */
	public void clearRepeatSubSectionInfo(){
		this.repeatSubSectionCount = 0;
		this.isRepeatSubSection = false;
		this.subSectionRepeaterList = new HashMap<FormControlSubReport, ReportControlRepeatDocumnet>();
	}
}
