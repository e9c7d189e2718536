/*
 * Writes one signature input control as a single self-closing control element. Pen width, popup
 * expand rate, input order, data field, value, text, font, colors, border, background,
 * required-input settings and placement come from the sign. Popup use, popup size and location,
 * alignment and margin are fixed.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.eform;

import com.welnonor.clipreport.document.control.eform.DocumentEFormSign;
import com.welnonor.clipreport.export.engine.eform.epp.EPPGlobal;

public class SignAdder extends EFormAdder {
	public SignAdder(StringBuffer sbForBody, EPPGlobal global) {
		super(sbForBody, global);
	}
	
	public void add(DocumentEFormSign sign){
		
		startControl();
		property("input-control-order", sign.getInputControlOrder());
		property("sign-pen-width", sign.getSignPenWidth());
		// The signature is always entered in a popup, written with a fixed size of 1200 by 800 and
		// a manual location of -1,-1.
		property("use-popup", true);
		property("popup-expand-rate", sign.getPopupExpandRate());
		property("popup-sequence", 0);
		property("popup-size", "{width=1200,height=800}");
		property("popup-manual-location", "{x=-1,y=-1}");
		property("custom-popup-info", "");
		
		property("exclude-background-color", false);
		property("exclude-background-color-on-sign", false);
		
		property("parameter-field", "");
		property("transform-field", "");
		property("script-field", "");
		propertyDataField(sign.getDataField());
		
		property("is-save-data", true);
		property("change-controls-value-by-condition", "");
		property("value", sign.getValue());
		
		property("text", sign.getText());
		property("text-visible", sign.isTextVisible());
		
		// Text is always aligned bottom left rather than read from the sign.
		property("vertical-align", "Bottom");
		property("horizontal-align", "Left");
		propertyFont(sign.getFontName(), sign.getFontSize(), sign.isFontBold(), sign.isFontItalic(), sign.isFontUnderline(), sign.isFontStrike());
		propertyForeColor(sign.getForeColor());
		
		property("margin", "{left=5,top=5,right=5,bottom=5}");
		
		propertyBackgound(sign.isBackgroundColorVisible(), sign.getBackgroundColor());
		propertyBorder(sign.isBorderVisible(), sign.getBorderDashStyle(), sign.getBorderWidth(), sign.getBorderColor());

		property("required-input", sign.isRequiredInput());
		property("required-error-message", sign.getRequiredErrorMessage());
		
		property("is-protecting-user-entry-value", false);
		property("global-parameter-value-sync", false);
		property("accessible-control-order", 0);
		property("accessible-name", "");
		property("control-type", "SignatureInput");
		property("id", getID());
		property("tag", "");
		
		// Location and size both come from getRectInPage, with location written first.
		propertyLocationSize(sign.getRectInPage());
		property("enable", true);
		property("visible", true);
		
		property("hide-control-on-print-or-save-image", false);
		property("value-hide-on-editing", false);
		
		endControl();
	}
	
	private String getID(){
		// Numbered per SignAdder instance starting at 1: SignatureInput1, SignatureInput2, and so
		// on.
		return new StringBuilder("SignatureInput").append(nextID()).toString();
	}
}
