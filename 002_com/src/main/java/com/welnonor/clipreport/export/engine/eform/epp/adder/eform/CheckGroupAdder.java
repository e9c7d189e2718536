/*
 * Writes a check-box group as a control element that contains its check boxes. The group's own
 * attributes go in an opening tag. Each check box from getCheckList is then written inside it by a
 * CheckAdder that shares the same buffer and EPPGlobal, and a closing tag ends the group.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.eform;

import com.welnonor.clipreport.document.control.eform.DocumentEFormCheck;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCheckGroup;
import com.welnonor.clipreport.export.engine.eform.epp.EPPGlobal;

public class CheckGroupAdder extends EFormAdder{
	private CheckAdder checkAdder;
	public CheckGroupAdder(StringBuffer sbForBody, EPPGlobal global) {
		super(sbForBody, global);
		checkAdder = new CheckAdder(sbForBody, global);
	}
	
	public void add(DocumentEFormCheckGroup checkGroup){
		// The tag is opened directly because endControl would close it with "/>", leaving no room
		// for the child boxes.
		sbForBody.append("<control ");
		
		property("required-input", checkGroup.isRequiredInput());
		property("required-error-message", checkGroup.getRequiredErrorMessage());
		
		property("parameter-field", "");
		property("transform-field", "");
		property("script-field", "");
		propertyDataField(checkGroup.getDataField());
		property("is-save-data", true);

		property("value", checkGroup.getValue());
		property("is-protecting-user-entry-value", false);
		property("global-parameter-value-sync", false);
		property("input-control-order", 0);
		// The group's border and background are fixed values: a hidden solid black border of width
		// 0.75 and a hidden white background.
		property("border-dash-style", "Solid");
		property("border-color", "{a=255,r=0,g=0,b=0}");
		property("border-width", "0.75");
		property("border-visible", false);
		property("background-color", "{a=255,r=255,g=255,b=255}");
		property("background-color-visible", false);
		property("change-controls-value-by-condition", "");
		property("accessible-control-order", 0);
		property("accessible-name", "");
		property("control-type", "CheckSelect");
		property("id", getID());
		property("tag", "");
		propertyLocationSize(checkGroup.getRectInPage());
		property("enable", true);
		property("visible", true);
		// The group is not hidden on print or image save, matching its check boxes, which are
		// written with false.
		property("hide-control-on-print-or-save-image", false);
		sbForBody.append(">");
		
		// With an empty check list the group is still written, as an opening tag followed at once
		// by its closing tag.
		for(DocumentEFormCheck check : checkGroup.getCheckList()){
			checkAdder.add(check);
		}
		
		sbForBody.append("</control>");
	}
	
	private String getID(){
		return new StringBuilder("CheckSelect").append(nextID()).toString();
	}
}
