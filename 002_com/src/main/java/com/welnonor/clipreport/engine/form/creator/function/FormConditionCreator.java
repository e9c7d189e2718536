/*
 * Copies a condition's operator, compare values and three field references into a FormCondition.
 * Each reference falls back to the condition's stored reference info under its own property ID
 * when the field itself is null.
 */
package com.welnonor.clipreport.engine.form.creator.function;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.enums.CompareOperator;
import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.functions.FormCondition;

public class FormConditionCreator {

	/**
	 * Returns a new FormCondition filled by set.
	 */
	public static FormCondition create(Condition condition) {
		FormCondition formCondition = new FormCondition();
		set(formCondition,condition);
		return formCondition ;
	}

	public static void set(FormCondition formCondition, Condition condition) {
		// For the Always operator nothing is copied, so the FormCondition keeps the values it was
		// constructed with, including its operator.
		if(condition.getCompareOperator() != CompareOperator.Always)
		{
			RefInfomationStorage refInfoStorage = condition.getRefStorage() ;
			
			ReferenceFieldCreator.set(formCondition.getConditionField(),condition.getConditionField(),refInfoStorage,3720);
			formCondition.setCompareOperator(condition.getCompareOperator());
			formCondition.setCompareValue1Type(condition.getCompareValue1Type());
			formCondition.setCompareValue1Text(condition.getCompareValue1Text());
			
			ReferenceFieldCreator.set(formCondition.getCompareValue1Field(),condition.getCompareValue1Field(),refInfoStorage,3760);

			formCondition.setCompareValue2Type(condition.getCompareValue2Type());
			formCondition.setCompareValue2Text(condition.getCompareValue2Text());
			
			ReferenceFieldCreator.set(formCondition.getCompareValue2Field(),condition.getCompareValue2Field(),refInfoStorage,3790);
		}
	}
}
