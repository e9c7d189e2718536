/*
 * Writes an input label as a MultilineTextEdit control, a single self-closing control element.
 * Text layout settings (line and letter spacing, word break, auto font), font, color, data field,
 * value, alignment, required-input settings, maximum length, border, background and placement are
 * read from the label. Validation, margin and the remaining flags get fixed values.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.eform;

import com.welnonor.clipreport.document.control.eform.DocumentEFormInputLabel;
import com.welnonor.clipreport.export.engine.eform.epp.EPPGlobal;

public class MultilineTextEditAdder extends EFormAdder{

	public MultilineTextEditAdder(StringBuffer sbForBody, EPPGlobal global) {
		super(sbForBody, global);
	}
	
	public void add(DocumentEFormInputLabel label){
		startControl();
		property("lines-space", label.getLinesSpace());
		property("word-break", label.isWordBreak());
		property("auto-font", label.isAutoFont());
		
		// Value validation is always written as switched off, with no message and no conditions.
		property("validation-check-use-of-value", false);
		property("validation-error-message-of-value", "");
		property("validation-conditions-of-value", "");
		propertyFont(label.getFontName(), label.getFontSize(), label.isFontBold(), label.isFontItalic(), label.isFontUnderline(), label.isFontStrike());
		propertyForeColor(label.getForeColor());
		
		// The system field is fixed to None, and parameter, transform and script fields are empty,
		// so only the data field links this control to data.
		property("system-field", "None");
		property("parameter-field", "");
		property("transform-field", "");
		property("script-field", "");
		propertyDataField(label.getDataField());	
		property("is-save-data", true);

		property("value", label.getValue());
		
		property("vertical-align", label.getVerticalAlign());
		property("horizontal-align", label.getHorizontalAlign());
		
		property("required-input", label.isRequiredInput());
		property("required-error-message", label.getRequiredErrorMessage());
		
		propertyLocationSize(label.getRectInPage());
		
		property("letters-space", label.getLettersSpace());
		
		property("max-length", label.getMaxLength());
		
		property("is-protecting-user-entry-value", false);
		property("global-parameter-value-sync", false);
		property("input-control-order", label.getInputControlOrder());
		
		propertyBorder(label.isBorderVisible(), label.getBorderDashStyle(), label.getBorderWidth(), label.getBorderColor());
		propertyBackgound(label.isBackgroundColorVisible(), label.getBackgroundColor());
		
		// The inner margin is 5 on every side, where the camera, check and radio controls use 0.
		property("margin", "{left=5,top=5,right=5,bottom=5}");
		
		property("change-controls-value-by-condition", "");
		property("accessible-control-order", 0);
		property("accessible-name", "");
		property("control-type", "MultilineTextEdit");
		property("id", getId());
		property("tag", "");
		property("enable", true);
		property("visible", true);
		
		property("hide-control-on-print-or-save-image", false);
		property("value-hide-on-editing", false);
		property("use-fixed-text-space", true);
		
		endControl();
	}
	
	private String getId(){
		// Numbered per instance starting at 1: MultilineTextEdit1, MultilineTextEdit2, and so on.
		return new StringBuilder("MultilineTextEdit").append(nextID()).toString();
	}
}
