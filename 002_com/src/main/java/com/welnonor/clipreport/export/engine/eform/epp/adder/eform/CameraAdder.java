/*
 * Writes one camera input control as a single self-closing control element in the shared body
 * buffer. Value, image and display settings, font, colors, border, required-input settings and
 * placement come from the camera, and fixed values are written for the rest. The data field goes
 * through propertyDataField, which also registers a non-empty field with the shared EPPGlobal.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.eform;

import com.welnonor.clipreport.document.control.eform.DocumentEFormCamera;
import com.welnonor.clipreport.export.engine.eform.epp.EPPGlobal;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ValueConverter;

public class CameraAdder extends EFormAdder{

	public CameraAdder(StringBuffer sbForBody, EPPGlobal global) {
		super(sbForBody, global);
	}
	
	public void add(DocumentEFormCamera camera){
		
		startControl();
		
		property("value", camera.getValue());
		property("input-control-order", camera.getInputControlOrder());
		property("show-control-icon-on-print-or-save-image", camera.isShowControlIconOnPrintSaveImage());
		property("display-mode", camera.getDisplayMode());
		property("change-controls-value-by-condition", "");
		property("save-original-camera-image", camera.isSaveOriginalCameraImage());
		property("image-source", camera.getImageSource());
		property("image-file-name-when-saving", camera.getImageFileNameWhenSaving());
		property("image-file-format-when-saving", ValueConverter.changeImageFormat(camera.getImageFileFormatWhenSaving()));
		property("gallery-enable", camera.isGalleryEnable());

		property("parameter-field", "");
		property("transform-field", "");
		property("script-field", "");
		propertyDataField(camera.getDataField());
		property("is-save-data", true);

		property("text", camera.getText());
		property("text-visible", camera.isTextVisible());
		// Text alignment is fixed at middle and center rather than read from the camera.
		property("vertical-align", "Middle");
		property("horizontal-align", "Center");
		propertyFont(camera.getFontName(), camera.getFontSize(), camera.isFontBold(), camera.isFontItalic(), camera.isFontUnderline(), camera.isFontStrike());
		propertyForeColor(camera.getForeColor());
		property("margin", "{left=0,top=0,right=0,bottom=0}");
		propertyBackgound(camera.isBackgroundColorVisible(), camera.getBackgroundColor());
		propertyBorder(camera.isBorderVisible(), camera.getBorderDashStyle(), camera.getBorderWidth(), camera.getBorderColor());

		property("required-input", camera.isRequiredInput());
		property("required-error-message",camera.getRequiredErrorMessage());
		
		property("is-protecting-user-entry-value", false);
		property("global-parameter-value-sync", false);
		property("accessible-control-order", 0);
		property("accessible-name", "");
		property("control-type", "Camera");
		
		property("id", getID());
		
		property("tag", "");
		
		// Position and size both come from getRectInPage, with location written before size.
		propertyLocationSize(camera.getRectInPage());
		
		property("enable", true);
		property("visible", true);
		
		property("hide-control-on-print-or-save-image", false);
		property("value-hide-on-editing", false);
		
		endControl();
	}
	
	private String getID(){
		// IDs are numbered per CameraAdder instance starting at 1, so the first camera it writes
		// gets Camera1 and the second gets Camera2.
		return new StringBuilder("Camera").append(nextID()).toString();
	}
}
