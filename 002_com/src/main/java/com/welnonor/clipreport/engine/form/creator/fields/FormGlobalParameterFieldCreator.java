/*
 * Converts the global manager's global parameter fields into form global parameter fields. The
 * result goes either into a Form's list or into a list the caller supplies. Both entry points walk
 * the source list in order and share createGlobalParameter, so output order matches source order.
 */
package com.welnonor.clipreport.engine.form.creator.fields;

import com.welnonor.clipreport.base.datas.fields.FieldParameter;
import com.welnonor.clipreport.base.globe.GlobalObjectManager;
import com.welnonor.clipreport.engine.form.Form;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGlobalParameter;

import java.util.ArrayList;

public class FormGlobalParameterFieldCreator {
	public static void create(Form form ,GlobalObjectManager globalObjectManager){
		// The size is read once before the loop, so elements added to the source list during the
		// loop would not be visited.
		int count = globalObjectManager.getFieldGlobalParameterList().size() ;
		
		for(int index = 0 ; index < count ; index++)
		{
			FieldParameter field = globalObjectManager.getFieldGlobalParameterList().get(index) ;
			
			FormFieldGlobalParameter formField = createGlobalParameter(field) ;			
			form.getGlobalParameterFieldList().add(formField);
		}
	}
	/**
	 * Does the same conversion as the Form overload, for callers that hold only the target list;
	 * it appends to the list and does not clear it.
	 */
	public static void create(ArrayList<FormFieldGlobalParameter> globalParameterFieldList ,GlobalObjectManager globalObjectManager){
		int count = globalObjectManager.getFieldGlobalParameterList().size() ;
		
		for(int index = 0 ; index < count ; index++)
		{
			FieldParameter field = globalObjectManager.getFieldGlobalParameterList().get(index) ;
			
			FormFieldGlobalParameter formField = createGlobalParameter(field) ;			
			globalParameterFieldList.add(formField);
		}
	}
	private static FormFieldGlobalParameter createGlobalParameter(FieldParameter field) {
		FormFieldGlobalParameter formField = new FormFieldGlobalParameter();
		
		formField.setIndex(field.getRefIndex());
		// Names are upper-cased with the default locale, so lookups against these fields must use
		// the upper-case form of the name.
		formField.setName(field.getName().toUpperCase());
		formField.setDefaultValue(field.getDefaultValue());
		
		return formField;
	}
}
