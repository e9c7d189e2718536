/*
 * Writes a radio group as a control element that contains its radio buttons. Group attributes go
 * in an opening tag, each button from getRadioList is written inside by the group's RadioAdder on
 * the same buffer, and a closing tag ends the group. It has the same shape as CheckGroupAdder and
 * adds the checkbox-display and release-when-again-select settings.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.eform;

import com.welnonor.clipreport.document.control.eform.DocumentEFormRadio;
import com.welnonor.clipreport.document.control.eform.DocumentEFormRadioGroup;
import com.welnonor.clipreport.export.engine.eform.epp.EPPGlobal;

public class RadioGroupAdder extends EFormAdder{
	private RadioAdder radioAdder;
	
	public RadioGroupAdder(StringBuffer sbForBody, EPPGlobal global) {
		super(sbForBody, global);
		radioAdder = new RadioAdder(sbForBody, global);
	}
	
	public void add(DocumentEFormRadioGroup radioGroup){
		// Opened directly rather than through startControl and endControl, since the element must
		// stay open for its child buttons.
		sbForBody.append("<control ");
		
		property("checkbox-display", radioGroup.isCheckboxDisplay());
		property("release-when-again-select", radioGroup.isReleaseWhenAgainSelect());
		property("required-input", radioGroup.isRequiredInput());
		property("required-error-message", radioGroup.getRequiredErrorMessage());
		
		property("parameter-field", "");
		property("transform-field", "");
		property("script-field", "");
		propertyDataField(radioGroup.getDataField());
		property("is-save-data", true);

		property("value", radioGroup.getValue());
		property("is-protecting-user-entry-value", false);
		property("global-parameter-value-sync", false);
		property("input-control-order", 0);
		// The group's border and background are fixed: a hidden solid black border of width 0.75
		// and a hidden white background.
		property("border-dash-style", "Solid");
		property("border-color", "{a=255,r=0,g=0,b=0}");
		property("border-width", "0.75");
		property("border-visible", false);
		property("background-color", "{a=255,r=255,g=255,b=255}");
		property("background-color-visible", false);
		property("change-controls-value-by-condition", "");
		// Written as the string "0", which produces the same attribute text as the int overload
		// would.
		property("accessible-control-order", "0");
		property("accessible-name", "");
		property("control-type", "RadioSelect");
		property("id", getId());
		property("tag", "");
		propertyLocationSize(radioGroup.getRectInPage());
		property("enable", true);
		property("visible", true);
		property("hide-control-on-print-or-save-image", false);
		sbForBody.append(">");
		
		for(DocumentEFormRadio radio : radioGroup.getRadioList()){
			radioAdder.add(radio);
		}
		
		sbForBody.append("</control>");
	}
	
	private String getId(){
		return new StringBuilder("RadioSelect").append(nextID()).toString();
	}
}
