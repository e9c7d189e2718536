/*
 * Writes one radio button as a self-closing control element; RadioGroupAdder uses it for each
 * button in a group. Like CheckAdder, it reads getRect, writes size first and location near the
 * end, and leaves the data field and required-input settings to the group.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.eform;

import com.welnonor.clipreport.document.control.eform.DocumentEFormRadio;
import com.welnonor.clipreport.export.engine.eform.epp.EPPGlobal;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ValueConverter;

public class RadioAdder extends EFormAdder{

	public RadioAdder(StringBuffer sbForBody, EPPGlobal global) {
		super(sbForBody, global);
	}
	
	public void add(DocumentEFormRadio radio){
		startControl();
		propertySize(radio.getRect());
		property("enable",true);
		property("check-shape-width", radio.getCheckShapeWidthType());
		property("vertical-align", radio.getVerticalAlign());
		property("horizontal-align", radio.getHorizontalAlign());
		property("font",ValueConverter.changeFont(radio.getFontName(), radio.getFontSize(), radio.isFontBold(), radio.isFontItalic(), radio.isFontUnderline(), radio.isFontStrike()));
		property("fore-color", ValueConverter.changeColor(radio.getForeColor()));
		// The icon size attribute is built from the radio's check-box icon width and height
		// getters.
		property("radiobutton-icon-size", ValueConverter.changeSize(radio.getCheckBoxIconSizeWidth(), radio.getCheckBoxIconSizeHeight()));
		property("selected", radio.isSelected());
		property("value", radio.getValue());
		property("text", radio.getText());
		property("text-visible", radio.isTextVisible());
		property("is-chk-event-receive-control-area", radio.isChkEventReceiveControlArea());
		// Unlike CheckAdder, this writes no exclude-background-color attributes for radio buttons.
		propertyBorder(radio.isBorderVisible(), radio.getBorderDashStyle(), radio.getBorderWidth(), radio.getBorderColor());
		propertyBackgound(radio.isBackgroundColorVisible(), radio.getBackgroundColor());
		
		property("margin", "{left=0,top=0,right=0,bottom=0}");
		
		property("is-protecting-user-entry-value", false);
		property("control-type", "RadioButton");
		property("id", getId());
		property("tag", "");
		propertyLocation(radio.getRect());
		property("visible", true);
		
		property("hide-control-on-print-or-save-image", false);
		property("use-fixed-text-space", true);
		
		endControl();
	}
	
	private String getId(){
		// Each RadioGroupAdder owns one RadioAdder, so buttons are numbered RadioButton1 onward
		// across every group that adder writes.
		return new StringBuilder("RadioButton").append(nextID()).toString();
	}
}
