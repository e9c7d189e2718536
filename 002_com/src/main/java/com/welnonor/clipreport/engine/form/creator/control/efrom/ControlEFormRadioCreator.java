/*
 * Fills a form radio control supplied by the caller from a radio definition and stamps it with a
 * visibility style key. addNew neither creates the form object nor adds it to the control list.
 * The caller must supply a non-null radio and then place it wherever it belongs. Properties are
 * copied one to one first, then the key is computed from the twelve per-output visibility flags
 * through the style manager.
 */
package com.welnonor.clipreport.engine.form.creator.control.efrom;

import com.welnonor.clipreport.base.controls.eform.ControlEFormRadio;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormRadio;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlEFormRadioCreator {
	
	/**
	 * Mutates formControl in place. The controls list, subsection, section, group level and logger
	 * are accepted, but only the style manager is passed on to the helpers.
	 */
	public static void addNew(FormControlEFormRadio formControl, ControlEFormRadio control, FormControlList controls, FormSubSectionDefault subSection, StyleManager styleManager, Section sectionInfo, int sectionGroupLevel, Log logger) 
	{		
		// A null formControl or control throws a NullPointerException here, before any property is
		// written.
		fillControlInfo(formControl, control, styleManager);
		setVisibleOptionStyleKey(formControl, control.getVisibleOption(), styleManager);
	}	
	
	/**
	 * Plain getter-to-setter copies with no conversion or validation, so zero sizes or null colors
	 * reach the form radio as they are.
	 */
	protected static void fillControlInfo(FormControlEFormRadio formEFormRadio, ControlEFormRadio eFormRadioInfo, StyleManager styleManager) 
	{
		formEFormRadio.setX1(eFormRadioInfo.getX1());
		formEFormRadio.setY1(eFormRadioInfo.getY1());
		formEFormRadio.setWidth(eFormRadioInfo.getWidth());
		formEFormRadio.setHeight(eFormRadioInfo.getHeight());
		formEFormRadio.setValue(eFormRadioInfo.getValue());
		formEFormRadio.setFontName(eFormRadioInfo.getFontName());
		formEFormRadio.setFontBold(eFormRadioInfo.isFontBold());
		formEFormRadio.setFontItalic(eFormRadioInfo.isFontItalic());
		formEFormRadio.setFontUnderline(eFormRadioInfo.isFontUnderline());
		formEFormRadio.setFontStrike(eFormRadioInfo.isFontStrike());
		formEFormRadio.setForeColor(eFormRadioInfo.getForeColor());
		formEFormRadio.setFontSize(eFormRadioInfo.getFontSize());
		formEFormRadio.setText(eFormRadioInfo.getText());
		formEFormRadio.setTextVisible(eFormRadioInfo.isTextVisible());
		formEFormRadio.setBackgroundColor(eFormRadioInfo.getBackgroundColor());
		formEFormRadio.setBackgroundColorVisible(eFormRadioInfo.isBackgroundColorVisible());
		formEFormRadio.setBorderWidth(eFormRadioInfo.getBorderWidth());
		formEFormRadio.setBorderVisible(eFormRadioInfo.isBorderVisible());
		formEFormRadio.setBorderColor(eFormRadioInfo.getBorderColor());
		formEFormRadio.setBorderDashStyle(eFormRadioInfo.getBorderDashStyle());
		formEFormRadio.setHorizontalAlign(eFormRadioInfo.getHorizontalAlign());
		formEFormRadio.setVerticalAlign(eFormRadioInfo.getVerticalAlign());
		// The selected flag sets the radio's initial state exactly as defined. This method does
		// not compare it with other radios.
		formEFormRadio.setSelected(eFormRadioInfo.isSelected());
		formEFormRadio.setChkEventReceiveControlArea(eFormRadioInfo.isChkEventReceiveControlArea());
		
		// Icon size is copied as separate height and width, then the check-shape width type. These
		// are the same icon fields the check creator copies.
		formEFormRadio.setCheckBoxIconSizeHeight(eFormRadioInfo.getCheckBoxIconSizeHeight());
		formEFormRadio.setCheckBoxIconSizeWidth(eFormRadioInfo.getCheckBoxIconSizeWidth());
		formEFormRadio.setCheckShapeWidthType(eFormRadioInfo.getCheckShapeWidthType());
		
	}
	
	/**
	 * Uses the same mapping from twelve visibility flags to one integer key as the other creators.
	 * Only the key is kept on the radio.
	 */
	private static void setVisibleOptionStyleKey(FormControlEFormRadio formControlEFormRadio , VisibleOption visibleOption, StyleManager styleManager) {

        // The arguments are positional, viewer and printer first, then XLS through TXT. A null
        // visibility option throws before the key is set.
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
        formControlEFormRadio.setVisibleOptionStyleKey(visibleOptionStyleKey);
    }
	
}
