/*
 * Builds a single document subsection for the repeat-report path from a form subsection and wraps
 * it in a keep buffer carrying the section and the subsection's keep-together flag. Geometry,
 * style, properties and child controls are filled in by the inherited SubSectionBuilder steps,
 * using condition data built from the current row and the repeat number.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.engine.builder.SubSectionBuilder;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

import java.util.HashMap;

public class ReportControlRepeatSubSectionBuilder extends SubSectionBuilder{
	private ReportControlRepeatManager  manager = null;
	
	public ReportControlRepeatSubSectionBuilder( Context context, ReportControlRepeatManager manager ){
		super( context,  manager.getStyleManager() );
		this.manager = manager;
	}
	
	/**
	 * Order matters: the repeat number is set on the new subsection before the condition data
	 * reads it back, and rect, style and properties are set before the children are built. A
	 * non-zero inherited repeat counter afterwards raises the isRepeatSubSection flag, which the
	 * section builder checks to make extra copies.
	 */
	@Override
	public SubSectionKeepBuffer build( FormSection section, FormSubSectionDefault subSection, int repeatNumber , boolean isDrilling, String drillingName, HashMap<String, TheReportFile> subReportFileList ){
		DocumentReportControlSubSection newDocSubSection = new DocumentReportControlSubSection();
		SubSectionKeepBuffer subSectionKeepBuffer = new SubSectionKeepBuffer( section, newDocSubSection, subSection.isSubSectionKeepTogether() );
		
		newDocSubSection.setRepeatedSectionNumber( repeatNumber );  
		
		ConditionCheckData chkData = new ConditionCheckData();
		chkData.setRecordSetViewManager( context.getRecordSetViewManager() );
		chkData.setCurrentRow(context.getCurrentRecordSetView().getCurrentRow() );
		chkData.setRepeatedSectionNumber( newDocSubSection.getRepeatedSectionNumber() );
		chkData.setThisText(  null  );
		
		// 생성된 서브섹션에 위치를 설정 해준다.
		setRect( newDocSubSection, subSection );
		setStyle( newDocSubSection, subSection, chkData );
		setProperty( subSectionKeepBuffer, newDocSubSection, subSection, chkData ); 
		buildChildControls( subSectionKeepBuffer, subSection, false, subReportFileList );
		
		if( this.repeatSubSectionCount != 0 ){
			this.isRepeatSubSection = true;
		}
		
		return subSectionKeepBuffer;
	}
}
