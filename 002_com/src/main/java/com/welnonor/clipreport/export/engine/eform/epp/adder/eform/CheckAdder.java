/*
 * Writes one check box as a self-closing control element; CheckGroupAdder uses it for each box in
 * a group. Unlike the group and the other controls, it reads its rectangle from getRect rather
 * than getRectInPage, and it writes size first and location near the end. It writes no data field
 * and no required-input settings, because those appear on the enclosing group.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.eform;

import com.welnonor.clipreport.document.control.eform.DocumentEFormCheck;
import com.welnonor.clipreport.export.engine.eform.epp.EPPGlobal;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ValueConverter;

public class CheckAdder  extends EFormAdder{

	public CheckAdder(StringBuffer sbForBody, EPPGlobal global) {
		super(sbForBody, global);
	}
	
	public void add(DocumentEFormCheck check){
		
		startControl();
		propertySize(check.getRect());
		property("enable", true);
		property("check-shape-width", check.getCheckShapeWidthType());
		property("vertical-align", check.getVerticalAlign());
		property("horizontal-align", check.getHorizontalAlign());
		// Builds the same font value that propertyFont would write.
		property("font", ValueConverter.changeFont(check.getFontName(), check.getFontSize(), check.isFontBold(), check.isFontItalic(), check.isFontUnderline(), check.isFontStrike()));
		
		property("fore-color", ValueConverter.changeColor(check.getForeColor()));
		// The check icon size is written from separate width and height values rather than from a
		// rectangle.
		property("checkbox-icon-size", ValueConverter.changeSize(check.getCheckBoxIconSizeWidth(), check.getCheckBoxIconSizeHeight()));
		property("selected", check.isSelected());
		property("value", check.getValue());
		property("text", check.getText());
		property("text-visible", check.isTextVisible());
		property("is-chk-event-receive-control-area", check.isChkEventReceiveControlArea());
		property("exclude-background-color", check.isExcludeBackgroundColor());
		property("exclude-background-color-on-checked", check.isExcludeBackgroundColorOnChecked());
		propertyBorder(check.isBorderVisible(), check.getBorderDashStyle(), check.getBorderWidth(), check.getBorderColor());
		propertyBackgound(check.isBackgroundColorVisible(), check.getBackgroundColor());
		
		property("margin", "{left=0,top=0,right=0,bottom=0}");
		property("is-protecting-user-entry-value", false);
		property("control-type", "CheckBox");
		property("id",getId());
		property("tag", "");
		propertyLocation(check.getRect());
		property("visible", true);
		
		property("hide-control-on-print-or-save-image", false);
		property("use-fixed-text-space", true);
		
		endControl();
	}
	
	private String getId(){
		// The counter belongs to this CheckAdder instance, so boxes written through one group
		// adder are numbered CheckBox1, CheckBox2 and onward across every group it writes.
		return new StringBuilder("CheckBox").append(nextID()).toString();
	}
}
