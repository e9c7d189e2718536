/*
 * Turns a camera control from the report definition into a new form camera control and appends it
 * to the form's control list. addNew creates the form object and copies the definition's fields
 * onto it one by one. It then asks the style manager for an integer key that stands for the
 * control's per-output visibility flags, stores that key on the object, and adds the object to the
 * list. Each call builds its own form object, so successive calls share nothing but the list and
 * the style manager.
 */
package com.welnonor.clipreport.engine.form.creator.control.efrom;

import com.welnonor.clipreport.base.controls.eform.ControlEFormCamera;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormCamera;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlEFormCameraCreator {
	
	/**
	 * Each successful call grows controls by exactly one element. No field is checked before the
	 * add, so a definition with a null name or zero size is still added as it is.
	 */
	public static void addNew(ControlEFormCamera control, FormControlList controls, FormSubSectionDefault subSection, StyleManager styleManager, Section sectionInfo, int sectionGroupLevel, Log logger) 
	{	
		FormControlEFormCamera eFormCamera = new FormControlEFormCamera();
		
		// Filling runs before the add, so the object placed in the list already carries every
		// copied property.
		fillControlInfo(eFormCamera, control, styleManager);
		
        // If the definition has no visibility option, this step throws a NullPointerException
        // before the add is reached, so a failed call leaves controls unchanged.
        setVisibleOptionStyleKey(eFormCamera, control.getVisibleOption(), styleManager);
		controls.add(eFormCamera);
	}	
	
	/**
	 * Each getter result goes straight to the matching setter, with no conversion, defaulting or
	 * validation. Nulls, zeros and negative sizes pass through unchanged.
	 */
	protected static void fillControlInfo(FormControlEFormCamera formEFormCamera, ControlEFormCamera eFormCameraInfo, StyleManager styleManager) 
	{
		formEFormCamera.setName(eFormCameraInfo.getName());
		formEFormCamera.setX1(eFormCameraInfo.getX1());
		formEFormCamera.setY1(eFormCameraInfo.getY1());
		formEFormCamera.setWidth(eFormCameraInfo.getWidth());
		formEFormCamera.setHeight(eFormCameraInfo.getHeight());
		formEFormCamera.setVisible(eFormCameraInfo.getVisible());
		formEFormCamera.setValue(eFormCameraInfo.getValue());
		formEFormCamera.setDataField(eFormCameraInfo.getDataField());
		formEFormCamera.setFontName(eFormCameraInfo.getFontName());
		formEFormCamera.setFontSize(eFormCameraInfo.getFontSize());
		formEFormCamera.setFontBold(eFormCameraInfo.isFontBold());
		formEFormCamera.setFontItalic(eFormCameraInfo.isFontItalic());	
		formEFormCamera.setFontUnderline(eFormCameraInfo.isFontUnderline());
		formEFormCamera.setFontStrike(eFormCameraInfo.isFontStrike());
		formEFormCamera.setForeColor(eFormCameraInfo.getForeColor());
		formEFormCamera.setText(eFormCameraInfo.getText());
		formEFormCamera.setTextVisible(eFormCameraInfo.isTextVisible());
		formEFormCamera.setBackgroundColor(eFormCameraInfo.getBackgroundColor());
		formEFormCamera.setBackgroundColorVisible(eFormCameraInfo.isBackgroundColorVisible());
		formEFormCamera.setBorderWidth(eFormCameraInfo.getBorderWidth());	
		formEFormCamera.setBorderVisible(eFormCameraInfo.isBorderVisible());
		formEFormCamera.setBorderColor(eFormCameraInfo.getBorderColor());
		formEFormCamera.setBorderDashStyle(eFormCameraInfo.getBorderDashStyle());
		formEFormCamera.setRequiredInput(eFormCameraInfo.isRequiredInput());
		formEFormCamera.setRequiredErrorMessage(eFormCameraInfo.getRequiredErrorMessage());
		formEFormCamera.setInputControlOrder(eFormCameraInfo.getInputControlOrder());		
		// These are the camera-specific options: gallery use, keeping the original camera image,
		// display mode, the file name and format used when saving, the image source, and whether
		// the control icon shows on printed or saved images.
		formEFormCamera.setGalleryEnable(eFormCameraInfo.isGalleryEnable());
		formEFormCamera.setSaveOriginalCameraImage(eFormCameraInfo.isSaveOriginalCameraImage());
		formEFormCamera.setDisplayMode(eFormCameraInfo.getDisplayMode());
		formEFormCamera.setImageFileNameWhenSaving(eFormCameraInfo.getImageFileNameWhenSaving());
		formEFormCamera.setImageFileFormatWhenSaving(eFormCameraInfo.getImageFileFormatWhenSaving());
		formEFormCamera.setImageSource(eFormCameraInfo.getImageSource());
		formEFormCamera.setShowControlIconOnPrintSaveImage(eFormCameraInfo.isShowControlIconOnPrintSaveImage());
	}

	/**
	 * Collapses the twelve visibility flags into one integer key through the style manager's
	 * forOuputOption helper. Only the key is stored on the form control, not the flags.
	 */
	private static void setVisibleOptionStyleKey(FormControlEFormCamera formEFormCamera , VisibleOption visibleOption, StyleManager styleManager) {

        // The arguments are positional: viewer and printer first, then the formats XLS through
        // TXT. Swapping two getters would attach a visibility flag to the wrong output without any
        // error.
        int visibleOptionStyleKey = styleManager.forOuputOption().getStyleKey(
                visibleOption.getVisibleViewer(),
                visibleOption.getVisiblePrinter(),
                visibleOption.getVisibleXLS(),
                visibleOption.getVisiblePDF(),
                visibleOption.getVisibleHWP(),
                visibleOption.getVisibleHTM(),
                visibleOption.getVisiblePPT(),
                visibleOption.getVisibleRTF(),
                visibleOption.getVisibleBMP(),
                visibleOption.getVisibleJPG(),
                visibleOption.getVisibleTIF(),
                visibleOption.getVisibleTXT());
        formEFormCamera.setVisibleOptionStyleKey(visibleOptionStyleKey);
    }
}
