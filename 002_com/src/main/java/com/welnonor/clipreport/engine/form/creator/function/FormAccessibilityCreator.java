/*
 * Copies an accessibility setting into its form counterpart: the type, descriptive text,
 * description field reference and reading order. The two overloaded transBaseTypeToForm methods
 * map the base enums to the form enums value by value.
 */
package com.welnonor.clipreport.engine.form.creator.function;

import com.welnonor.clipreport.base.enums.AccessibilityOrderType;
import com.welnonor.clipreport.base.enums.AccessibilityType;
import com.welnonor.clipreport.base.functions.Accessibility;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibilityOrderType;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibilityType;

public class FormAccessibilityCreator {
	public static void set(FormAccessibility form, Accessibility base){

		form.setType(transBaseTypeToForm(base.getType()));
		form.setDescriptText(base.getDescriptText());
		
		// A missing description field falls back to the stored reference info for this property
		// ID.
		ReferenceFieldCreator.set(form.getDescriptField(),base.getDescriptField(),base.getRefStorage(),49603);

		form.setOrderType(transBaseTypeToForm(base.getOrderType()));
		
	}
	/**
	 * Any value without its own case becomes Content; a null type throws, because switching on a
	 * null enum raises a NullPointerException.
	 */
	public static FormAccessibilityType transBaseTypeToForm(AccessibilityType type) {
		
		switch (type) {
		case None: return FormAccessibilityType.None;
		case Text: return FormAccessibilityType.Text ;
		case Field: return FormAccessibilityType.Field ;
		case Content: return FormAccessibilityType.Content ;
		default: return FormAccessibilityType.Content ;
		}
		
	}
	/**
	 * Any order type without its own case defaults to RowFirst; a null type throws, as above.
	 */
	public static FormAccessibilityOrderType transBaseTypeToForm(AccessibilityOrderType type){
		switch (type) {
		case RowFirst: return FormAccessibilityOrderType.RowFirst ;
		case ColumnFirst: return FormAccessibilityOrderType.ColumnFirst ;
		case Custom: return FormAccessibilityOrderType.Custom ;
		default: return FormAccessibilityOrderType.RowFirst ;
		}
	}
}
