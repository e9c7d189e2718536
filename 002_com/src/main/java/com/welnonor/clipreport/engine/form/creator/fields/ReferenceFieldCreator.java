/*
 * Fills FormReferenceField targets with a form field type and an index that identify the source
 * field they point at. A direct Field takes priority. Without one, the three-argument set consults
 * a RefInfomationStorage keyed by property ID. changeFieldType translates source object IDs into
 * FormFieldType values.
 */
package com.welnonor.clipreport.engine.form.creator.fields;

import com.welnonor.clipreport.base.RefInfomation;
import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class ReferenceFieldCreator {
	/**
	 * If the field is null and the storage has no info for propertyID, or its info reports no
	 * reference, refField is left untouched and keeps its current type and index; unlike the
	 * two-argument form, it is not reset to NULL.
	 */
	public static void set(FormReferenceField refField, Field field,RefInfomationStorage refStorageList , int propertyID){
		if(field != null)
			set(refField,field);
		else
		{
			RefInfomation refInfo = refStorageList.getRefInfomation(propertyID) ;

			if(refInfo != null )
			{
				if(refInfo.isRefinformation() )
				{
					refField.setType(changeFieldType(refInfo.id));
					refField.setIndex(refInfo.index);
				}
			}
		}

	}
	/**
	 * A null refField is ignored; a null field marks the reference as empty, with type NULL and
	 * index -1.
	 */
	public static void set(FormReferenceField refField, Field field) {
		if(refField != null)
		{
			if(field != null)
			{
				refField.setType(changeFieldType(field.getObjectID()));
				refField.setIndex(field.getRefIndex());
			}
			else
			{
				refField.setType(FormFieldType.NULL);
				refField.setIndex(-1);
			}
		}
	}
	/**
	 * Points the reference at Data field 0; running totals use this for Count summaries that have
	 * no field of their own.
	 */
	public static void setSummaryNullFieldCount(FormReferenceField refField) {
		refField.setType(FormFieldType.Data);
		refField.setIndex(0);		
	}



	/**
	 * Any object ID without a case maps to FormFieldType.NULL instead of throwing.
	 */
	public static FormFieldType changeFieldType(int objectID)
	{
		switch (objectID) {
		case ObjectID.OID_FieldData:	return FormFieldType.Data ;
		case ObjectID.OID_FieldDataSetParameter:	return FormFieldType.DataSetParameter ;
		case ObjectID.OID_FieldGlobalParameter:	return FormFieldType.GlobalParameter ;
		case ObjectID.OID_FieldGlobalSpecial:	return FormFieldType.GlobalSpecial ;
		case ObjectID.OID_FieldCondition:	return FormFieldType.Condition ;
		case ObjectID.OID_FieldReportParameter:  return FormFieldType.ReportParameter;
		case ObjectID.OID_FieldFormula:	return FormFieldType.Formula ;
		case ObjectID.OID_FieldRunningTotal:	return FormFieldType.RunningTotal ;
		case ObjectID.OID_FieldReportGroupName:	return FormFieldType.GroupName ;
		case ObjectID.OID_FieldReportGroupIndex:	return FormFieldType.GroupIndex ;
		case ObjectID.OID_FieldCrosstabRowGroupName:	return FormFieldType.CrosstabRowGroupName ;
		case ObjectID.OID_FieldCrosstabRowGroupIndex:	return FormFieldType.CrosstabRowGroupIndex ;
		case ObjectID.OID_FieldCrosstabRowLabel:	return FormFieldType.CrosstabRowLabel ;
		case ObjectID.OID_FieldCrosstabColumnGroupName:	return FormFieldType.CrosstabColumnGroupName ;
		case ObjectID.OID_FieldCrosstabColumnGroupIndex:	return FormFieldType.CrosstabColumnGroupIndex ;
		case ObjectID.OID_FieldCrosstabColumnLabel:	return FormFieldType.CrosstabColumnLabel ;

		}

		return FormFieldType.NULL;
	}
}
