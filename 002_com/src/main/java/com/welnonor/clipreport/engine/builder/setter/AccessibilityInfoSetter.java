/*
 * Picks the accessibility description for a form element from one of three sources chosen by its
 * accessibility type: fixed text, a field value read through the context, or the caller's own
 * content description.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibilityType;

public class AccessibilityInfoSetter {
	public static String getAccessibilityInfo(Context context ,FormAccessibility formAccessibilityInfo , String descript){
		FormAccessibilityType accessibilityType = formAccessibilityInfo.getType();
		String accDescriptString = "";
		// Any other type, including a null type, matches no branch and returns the empty string
		// rather than null.
		if(accessibilityType==FormAccessibilityType.Text){
			accDescriptString = formAccessibilityInfo.getDescriptText();
		}else if(accessibilityType==FormAccessibilityType.Field){
			accDescriptString = context.getFieldValue(formAccessibilityInfo.getDescriptField());
		}else if(accessibilityType==FormAccessibilityType.Content){
			accDescriptString = descript;
		}
		
		return accDescriptString;
	}
}
