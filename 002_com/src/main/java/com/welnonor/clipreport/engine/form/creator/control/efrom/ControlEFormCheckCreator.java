/*
 * Fills a form check control supplied by the caller from a check definition and gives it a
 * visibility style key, without adding it to any list. addNew first copies the layout, font,
 * color, border, alignment, selection and icon-shape properties, then computes the key from the
 * twelve per-output visibility flags. The check group creator is the caller shown here. It passes
 * a fresh form check for each list entry and attaches that check to the group itself.
 */
package com.welnonor.clipreport.engine.form.creator.control.efrom;

import com.welnonor.clipreport.base.controls.eform.ControlEFormCheck;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormCheck;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlEFormCheckCreator {
	/**
	 * Mutates formControl in place and returns nothing. The controls list is received but never
	 * added to, so the caller decides where the filled check ends up.
	 */
	public static void addNew(FormControlEFormCheck formControl, ControlEFormCheck control, FormControlList controls, FormSubSectionDefault subSection, StyleManager styleManager, Section sectionInfo, int sectionGroupLevel, Log logger)
	{
		// A null formControl or control throws a NullPointerException on the first copy, before
		// any property is written.
		fillControlInfo(formControl, control, styleManager);
		setVisibleOptionStyleKey(formControl, control.getVisibleOption(), styleManager);
	}
	/**
	 * Straight getter-to-setter copies with no conversion or checks; values reach the form check
	 * exactly as the definition holds them.
	 */
	protected static void fillControlInfo(FormControlEFormCheck formEFormCheck, ControlEFormCheck control, StyleManager styleManager) 
	{
		formEFormCheck.setX1(control.getX1());
		formEFormCheck.setY1(control.getY1());
		formEFormCheck.setWidth(control.getWidth());
		formEFormCheck.setHeight(control.getHeight());
		formEFormCheck.setValue(control.getValue());
		formEFormCheck.setFontName(control.getFontName());
		formEFormCheck.setFontBold(control.isFontBold());
		formEFormCheck.setFontSize(control.getFontSize());
		formEFormCheck.setFontItalic(control.isFontItalic());
		formEFormCheck.setFontUnderline(control.isFontUnderline());
		formEFormCheck.setFontStrike(control.isFontStrike());
		formEFormCheck.setForeColor(control.getForeColor());
		formEFormCheck.setText(control.getText());
		formEFormCheck.setTextVisible(control.isTextVisible());
		formEFormCheck.setBackgroundColor(control.getBackgroundColor());
		formEFormCheck.setBackgroundColorVisible(control.isBackgroundColorVisible());
		formEFormCheck.setBorderWidth(control.getBorderWidth());
		formEFormCheck.setBorderVisible(control.isBorderVisible());
		formEFormCheck.setBorderColor(control.getBorderColor());
		formEFormCheck.setBorderDashStyle(control.getBorderDashStyle());
		formEFormCheck.setHorizontalAlign(control.getHorizontalAlign());
    	formEFormCheck.setVerticalAlign(control.getVerticalAlign());
    	// The selected flag gives the form check the definition's initial checked state. The
    	// event-area flag, whether the whole control area takes the click, is copied as a plain
    	// boolean.
    	formEFormCheck.setSelected(control.isSelected());
    	formEFormCheck.setChkEventReceiveControlArea(control.isChkEventReceiveControlArea());
    	
    	// Icon size is copied as separate height and width values. The shape width type and the
    	// two background-exclusion flags, one general and one for the checked state, follow
    	// unchanged.
    	formEFormCheck.setCheckBoxIconSizeHeight(control.getCheckBoxIconSizeHeight());
    	formEFormCheck.setCheckBoxIconSizeWidth(control.getCheckBoxIconSizeWidth());
    	formEFormCheck.setExcludeBackgroundColor(control.isExcludeBackgroundColor());
    	formEFormCheck.setCheckShapeWidthType(control.getCheckShapeWidthType());
    	formEFormCheck.setExcludeBackgroundColorOnChecked(control.isExcludeBackgroundColorOnChecked());
	}

	/**
	 * Uses the same twelve-flag mapping as the other creators and keeps only the resulting integer
	 * key. A null visibility option throws before the key is set.
	 */
	private static void setVisibleOptionStyleKey(FormControlEFormCheck formEFormCheck , VisibleOption visibleOption, StyleManager styleManager) {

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
        formEFormCheck.setVisibleOptionStyleKey(visibleOptionStyleKey);
    }
}
