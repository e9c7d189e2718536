package com.welnonor.clipreport.engine.form.creator.fields;

import com.welnonor.clipreport.base.RefInfomation;
import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class ReferenceFieldCreator {
	/**
	 * Takes the reference from the field when there is one, otherwise from the reference stored
	 * under propertyID.
	 */
	public static void set(FormReferenceField refField, Field field,RefInfomationStorage refStorageList , int propertyID){
		if(field != null)
			set(refField,field);
		else
		{
			RefInfomation refInfo = refStorageList.getRefInfomation(propertyID) ;

			// If nothing is stored, or it is not marked as a reference, refField keeps its current
			// type and index.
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
	 * A null refField is ignored. A null field clears the reference to type NULL, index -1.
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
	 * Points at data field 0; this is used for Count summaries that have no field.
	 */
	public static void setSummaryNullFieldCount(FormReferenceField refField) {
		refField.setType(FormFieldType.Data);
		refField.setIndex(0);		
	}



	/**
	 * Maps an object ID to its reference type. IDs not listed give NULL.
	 */
	public static FormFieldType changeFieldType(int objectID)
	{
		switch (objectID) {
		case 1350:	return FormFieldType.Data ;
		case 1450:	return FormFieldType.DataSetParameter ;
		case 1550:	return FormFieldType.GlobalParameter ;
		case 1650:	return FormFieldType.GlobalSpecial ;
		case 1670:	return FormFieldType.Condition ;
		case 2300:  return FormFieldType.ReportParameter;
		case 2400:	return FormFieldType.Formula ;
		case 2500:	return FormFieldType.RunningTotal ;
		case 2600:	return FormFieldType.GroupName ;
		case 2700:	return FormFieldType.GroupIndex ;
		case 7150:	return FormFieldType.CrosstabRowGroupName ;
		case 7250:	return FormFieldType.CrosstabRowGroupIndex ;
		case 7350:	return FormFieldType.CrosstabRowLabel ;
		case 7550:	return FormFieldType.CrosstabColumnGroupName ;
		case 7650:	return FormFieldType.CrosstabColumnGroupIndex ;
		case 7750:	return FormFieldType.CrosstabColumnLabel ;

		}

		return FormFieldType.NULL;
	}
}
