/*
 * Copies a base Accessibility definition onto a FormAccessibility. Along the way it translates the
 * two base enums to their form counterparts by matching constant names. set does the copy in one
 * pass and calls the two transBaseTypeToForm overloads for the enum translation. The description
 * field is passed to ReferenceFieldCreator together with the base object's reference storage.
 */
package com.welnonor.clipreport.engine.form.creator.function;

import com.welnonor.clipreport.base.enums.AccessibilityOrderType;
import com.welnonor.clipreport.base.enums.AccessibilityType;
import com.welnonor.clipreport.base.functions.Accessibility;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibilityOrderType;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibilityType;

public class FormAccessibilityCreator
{

	public static void set(FormAccessibility formAccessibility, Accessibility baseAccessibility)
	{

		formAccessibility.setType(transBaseTypeToForm(baseAccessibility.getType()));
		formAccessibility.setDescriptText(baseAccessibility.getDescriptText());
		// The description field is handed to ReferenceFieldCreator with the base reference storage
		// rather than assigned directly.
		ReferenceFieldCreator.set(formAccessibility.getDescriptField(), baseAccessibility.getDescriptField(), baseAccessibility.getRefStorage(), 49603);
		formAccessibility.setOrderType(transBaseTypeToForm(baseAccessibility.getOrderType()));
		formAccessibility.setSkipEmpty(baseAccessibility.isSkipEmpty());
	}

	public static FormAccessibilityType transBaseTypeToForm(AccessibilityType baseType)
	{
		// A null baseType makes the switch throw NullPointerException, and any constant outside
		// the four named cases falls through to Content.
		switch (baseType)
		{
			case None:
				return FormAccessibilityType.None;
			case Text:
				return FormAccessibilityType.Text;
			case Field:
				return FormAccessibilityType.Field;
			case Content:
				return FormAccessibilityType.Content;
		}
		return FormAccessibilityType.Content;
	}
	
	public static FormAccessibilityOrderType transBaseTypeToForm(AccessibilityOrderType baseType)
	{
		switch (baseType)
		{
			case RowFirst:
				return FormAccessibilityOrderType.RowFirst;
			case ColumnFirst:
				return FormAccessibilityOrderType.ColumnFirst;
			case Custom:
				return FormAccessibilityOrderType.Custom;
		}
		// Any constant other than the three listed ends up as RowFirst.
		return FormAccessibilityOrderType.RowFirst;
	}

}
