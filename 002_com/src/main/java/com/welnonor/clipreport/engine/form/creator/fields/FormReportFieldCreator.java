/*
 * Turns the report object manager's formula, running total, group index and group name definitions
 * into form field objects held in FormData. create runs four passes in a fixed order, and each
 * pass appends to its own list in source order. Running totals need the most work: the summary
 * field reference is resolved with a fallback to stored reference info, the summary function is
 * normalised, and the evaluate and reset rules are copied with a group level of -1 unless a group
 * is given. References to other fields go through ReferenceFieldCreator, which maps source object
 * IDs to form field types.
 */
package com.welnonor.clipreport.engine.form.creator.fields;

import com.welnonor.clipreport.base.datas.fields.FieldFormula;
import com.welnonor.clipreport.base.datas.fields.FieldGroupIndex;
import com.welnonor.clipreport.base.datas.fields.FieldGroupName;
import com.welnonor.clipreport.base.datas.fields.FieldRunningTotal;
import com.welnonor.clipreport.base.enums.RunningTotalEvaluateType;
import com.welnonor.clipreport.base.enums.RunningTotalResetType;
import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.base.reports.ReportObjectManager;
import com.welnonor.clipreport.engine.form.creator.function.FormSummaryCreator;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldFormula;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGroupIndex;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGroupName;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldRunningTotal;
import com.welnonor.clipreport.engine.form.data.fields.runningtotal.FormRunningTotalEvaluateInfo;
import com.welnonor.clipreport.engine.form.data.fields.runningtotal.FormRunningTotalResetInfo;

public class FormReportFieldCreator {

	/**
	 * Each pass writes only its own list in formData; the lists are appended to and never cleared,
	 * so calling this twice on the same formData duplicates every entry.
	 */
	public static void create(FormData formData , ReportObjectManager objectManager){
		createFormulaField(formData ,objectManager);
		createRunningTotalField(formData ,objectManager) ;
		createGroupIndexField(formData ,objectManager) ;
		createGroupNameField(formData ,objectManager) ;
	}
	/**
	 * The index of a group index field is its loop position, not a reference index from the
	 * source, so the first entry gets 0, the second 1, and so on.
	 */
	private static void createGroupIndexField(FormData formData, ReportObjectManager objectManager) {
		int count = objectManager.getFieldGroupIndexList().size() ;
		
		for(int index = 0 ; index < count;index++)
		{
			FormFieldGroupIndex form = new FormFieldGroupIndex();
			form.setIndex(index);
			form.setName(objectManager.getFieldGroupIndexList().get(index).getName());
			
			formData.getGroupIndexFieldList().add(form);
		}
	}
	/**
	 * Uses the same position-based indexing as group index fields; only the name is copied from
	 * the source.
	 */
	private static void createGroupNameField(FormData formData, ReportObjectManager objectManager) {
		int count = objectManager.getFieldGroupNameList().size() ;
		
		for(int index = 0 ; index < count;index++)
		{
			FormFieldGroupName form = new FormFieldGroupName();
			form.setIndex(index);
			form.setName(objectManager.getFieldGroupNameList().get(index).getName());
			
			formData.getGroupNameFieldList().add(form);
		}
		
	}
	private static void createRunningTotalField(FormData formData, ReportObjectManager objectManager) {
		
		
		int count = objectManager.getFieldRunningTotalList().size();
		
		for(int index = 0 ; index < count; index++)
		{
			FieldRunningTotal base= objectManager.getFieldRunningTotalList().get(index);
			
			
			FormFieldRunningTotal form = createFieldRunningTotal(base);
			formData.getRunningTotalFieldList().add(form);
		}
	}
	/**
	 * Builds one running total: name and reference index first, then the summary, then the
	 * evaluate and reset rules.
	 */
	private static FormFieldRunningTotal createFieldRunningTotal(FieldRunningTotal base) {
		FormFieldRunningTotal form = new FormFieldRunningTotal();
		
		form.setName(base.getName());
		form.setIndex(base.getRefIndex());
		
		// When the source summary field is null, the reference comes from the stored reference
		// info for this property ID, and only if that info reports that it holds a reference.
		ReferenceFieldCreator.set(form.getSummary().getSummaryField(),base.getSummaryField(),base.getRefStorage(),3280);
		// A None function is rewritten to Sum on the source summary itself, before
		// FormSummaryCreator copies it, so None reaches the form as Sum and the source keeps Sum
		// afterwards.
		if(SummaryFunctionType.None == base.getSummary().getFunction())
			base.getSummary().setFunction(SummaryFunctionType.Sum);
		// A Count with no summary field is pointed at Data field 0; this overwrites whatever the
		// stored-info fallback above may have set.
		if (SummaryFunctionType.Count == base.getSummary().getFunction()) {
			if(base.getSummaryField()==null)
				ReferenceFieldCreator.setSummaryNullFieldCount(form.getSummary().getSummaryField());
		}
			
		
		FormSummaryCreator.set(form.getSummary(), base.getSummary());
		
		setRunningTotalEvaluateInfo(form.getEvaluateInfo(),base);
		setRunningTotalResetInfo(form.getResetInfo(),base);
		
		return form ;
	}
	/**
	 * The evaluate type OnChangeOfGroup needs a group: with one, the group's reference index
	 * becomes the level; without one, the type falls back to ForEachRecord and the level stays -1.
	 * All other types keep -1.
	 */
	private static void setRunningTotalEvaluateInfo(FormRunningTotalEvaluateInfo form,  FieldRunningTotal base) {
		form.setType(base.getRunningTotalEvaluateType());
		form.setOnChangeGroupLevel(-1);
		
		if(base.getRunningTotalEvaluateType() == RunningTotalEvaluateType.OnChangeOfGroup)
		{
			if(base.getRunningTotalEvaluateOnChangeGroup() != null)
			{
				form.setOnChangeGroupLevel(base.getRunningTotalEvaluateOnChangeGroup().getRefIndex());
			}
			else
			{
				form.setType(RunningTotalEvaluateType.ForEachRecord);
			}
		}
		
		// The on-change field reference is filled for every evaluate type; a null field falls back
		// to the stored reference info for this property ID.
		ReferenceFieldCreator.set(form.getOnChangeField(),base.getRunningTotalEvaluateOnChangeField(),base.getRefStorage(),2800);
	}
	/**
	 * The reset type ResetOnChangeOfGroup with no group falls back to ResetNever and keeps level
	 * -1; with a group, the group's reference index becomes the level.
	 */
	private static void setRunningTotalResetInfo(FormRunningTotalResetInfo form, FieldRunningTotal base) {
		form.setType(base.getRunningTotalResetType());
		form.setOnChangeGroupLevel(-1);
		if(base.getRunningTotalResetType() == RunningTotalResetType.ResetOnChangeOfGroup)
		{
			if(base.getRunningTotalResetOnChangeGroup() != null)
			{
				form.setOnChangeGroupLevel(base.getRunningTotalResetOnChangeGroup().getRefIndex());
			}
			else
			{
				form.setType(RunningTotalResetType.ResetNever);
			}
		}
		
		ReferenceFieldCreator.set(form.getOnChangeField(),base.getRunningTotalResetOnChangeField(),base.getRefStorage(),2950);
	}
	
	private static void createFormulaField(FormData formData ,ReportObjectManager objectManager) {
	
		int count = objectManager.getFieldFormulaList().size();
		
		for(int index = 0 ; index < count ; index++)
		{
			FieldFormula base = objectManager.getFieldFormulaList().get(index) ;
			FormFieldFormula form = createFieldFormula(base);
			formData.getFormulaFieldList().add(form);
		}
	}
	/**
	 * Copies the name, reference index, script type and script text as they are; the script is not
	 * parsed or checked here.
	 */
	private static FormFieldFormula createFieldFormula(FieldFormula base) {
		FormFieldFormula form = new FormFieldFormula();
		
		form.setName(base.getName());
		form.setIndex(base.getRefIndex());
		form.setScriptType(base.getScriptType());

		String script = base.getScript();
		form.setScript(script);
		return form ;
	}
}
