/*
 * Converts conditional styles into form property settings grouped by style property ID. Each
 * style's condition is converted once and copied into one setting per style property. Each setting
 * goes into either the page-dependent group or the ordinary group of the target list, and the
 * group for a property ID is created on first use. A setting counts as page-dependent when its
 * condition field is one of the listed special or condition indexes, or when it is a formula whose
 * script mentions the page number while the shared pageSection flag is false.
 */
package com.welnonor.clipreport.engine.form.creator.function;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.fields.FieldFormula;
import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.base.functions.ConditionalStyle;
import com.welnonor.clipreport.base.functions.StylePropertySetting;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormCondition;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormPropertySetting;

public class ConditionalStyleCreator {

	/**
	 * This static flag is shared by every conversion; while it is true, formula scripts are not
	 * scanned for the page number, so it must be set before set is called.
	 */
	static public boolean pageSection = false ;
	/**
	 * Styles are processed in source order; visiblePage is passed on to the page branch.
	 */
	public static void set(FormConditionalStyleList form , RexObjectList<ConditionalStyle> base, boolean visiblePage){
		
		int count = base.size() ;
		
		for(int index = 0 ; index < count ; index++)
		{
			ConditionalStyle baseCS = base.get(index);
			addConditionalStyle(form,baseCS, visiblePage);
			
			
		}
	}
	
	
	// true for special fields and conditions whose value depends on the page
	private static boolean isPageNumberField(FormReferenceField field) {
		boolean isPageField = false;
		if(field != null)
		{
			if(field.getType() == FormFieldType.GlobalSpecial)
			{
				int fieldIndex = field.getIndex();
				switch (fieldIndex) {
				case 0: isPageField = true; break;
				case 1: isPageField = true; break;
				case 2: isPageField = true; break;
				case 8: isPageField = true; break;
				case 9: isPageField = true; break;
				case 10: isPageField = true; break;
				default:
					break;
				}
			}
			else if(field.getType() == FormFieldType.Condition)
			{
				if(field.getIndex() == 2)
				{
					isPageField = true;	
				}
			}
		}

		return isPageField;
	}
	
	/**
	 * One FormCondition is built per style and copied into each of its settings, so all settings
	 * of one style carry the same condition values.
	 */
	private static void addConditionalStyle(FormConditionalStyleList form , ConditionalStyle baseCS, boolean visiblePage) {
		FormCondition fromCondtion = createCondition(baseCS.getCondition());
		int count = baseCS.getStylePropertySettingList().size() ;
		
		for(int index = 0 ; index < count; index++)
		{
			StylePropertySetting basePS = baseCS.getStylePropertySettingList().get(index);
			
			FormPropertySetting formPS = createPropertySetting(basePS ,fromCondtion);
			
			boolean isPageNumberField = isPageNumberField(formPS.getCondition().getConditionField());
			
			
			// The type is read from the copied form condition, but the script is then taken from
			// the source condition's field, so both must describe the same field.
			FormFieldType type1 = formPS.getCondition().getConditionField().getType() ;
			
			if(type1 == FormFieldType.Formula)
			{
				FieldFormula field = (FieldFormula) baseCS.getCondition().getConditionField() ;
				
				String script = field.getScript() ;
				// Lower-casing makes the search case-insensitive, so the page number name matches
				// in any casing.
				script = script.toLowerCase() ;
				
				if(!pageSection)
				{
					if(script.indexOf("system.pagenumber")!=-1){
						 isPageNumberField = true;
					}
				}
			}
			
			FormFieldType type2 = formPS.getCondition().getCompareValue1Field().getType() ;
			
			if(type2 == FormFieldType.Formula)
			{
				FieldFormula field = (FieldFormula) baseCS.getCondition().getCompareValue1Field() ;
				
				String script = field.getScript() ;
				
				
				// Only this exact script, ignoring case but not spacing, sets page-count condition
				// type 21; any other text leaves that type unset.
				if(script.equalsIgnoreCase("return (rexpert.field(\"system.PageCount\") / 2) + 1;"))
				{
					formPS.setPageCountConditionType(21);
				}
			}
			
			if(isPageNumberField)
			{
				addConditionalStylePage(form,basePS.getPropertyID(),formPS ,visiblePage) ;
			}				
			else
			{
				addConditionalStyle(form,basePS.getPropertyID(),formPS) ;
			}
		}
		
		
	}
	private static FormCondition createCondition(Condition baseCondition) {

		FormCondition formCondition = new FormCondition();
		
		FormConditionCreator.set(formCondition, baseCondition);
		
		return formCondition ;
	}
	/**
	 * The value field reference falls back to the setting's stored reference info when no field is
	 * given.
	 */
	private static FormPropertySetting createPropertySetting(StylePropertySetting basePS , FormCondition fromCondtion) {
		FormPropertySetting formPS = new FormPropertySetting();
		formPS.getCondition().set(fromCondtion);
		formPS.setValueType(basePS.getPropertyValueType());
		formPS.setValueText(basePS.getPropertyValueText());
		
		ReferenceFieldCreator.set(formPS.getValueField(),basePS.getPropertyValueField(),basePS.getRefStorage(),1720);
		
		return formPS;
	}
	/**
	 * Settings with the same property ID accumulate in one entry, in the order they are added.
	 */
	private static void addConditionalStyle(FormConditionalStyleList list , int propertyID , FormPropertySetting ps)
	{
		FormConditionalStyle formCS = list.find(propertyID) ;
		if(formCS == null)
		{
			formCS = list.addNew(propertyID) ;
		}
		formCS.addPropertySetting(ps);
	}

	/**
	 * Uses the same find-or-create pattern, but with the list's page-specific lookup and creation.
	 */
	private static void addConditionalStylePage(FormConditionalStyleList list , int propertyID , FormPropertySetting ps ,boolean visiblePage)
	{
		FormConditionalStyle formCS = list.findPage(propertyID) ;
		if(formCS == null)
		{
			formCS = list.addNewPage(propertyID) ;
		}
		formCS.addPropertySetting(ps);
	}
}
