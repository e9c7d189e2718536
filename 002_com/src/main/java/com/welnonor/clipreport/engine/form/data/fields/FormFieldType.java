/*
 * Field kinds used as FormField type tags and as link targets; NULL marks an empty
 * FormReferenceField.
 */
package com.welnonor.clipreport.engine.form.data.fields;

public enum FormFieldType
{
	NULL, Data, GlobalParameter, ReportParameter, RunningTotal

	, Formula, GroupName, GroupIndex, GlobalSpecial, DataSetParameter, Condition

	, CrosstabColumnLabel, CrosstabRowLabel, CrosstabColumnGroupName, CrosstabColumnGroupIndex, CrosstabRowGroupName, CrosstabRowGroupIndex;
}
