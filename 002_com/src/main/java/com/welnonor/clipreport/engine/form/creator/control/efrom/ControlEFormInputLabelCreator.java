/*
 * Turns an input label from the report definition into a new form input label and appends it to
 * the form's control list. addNew creates the form object and copies the definition's properties
 * onto it: layout, font, colors, border, input rules and text layout. It then sets an integer
 * visibility key obtained from the style manager for the twelve per-output flags, and finally adds
 * the object. Each call produces one fresh form object, so calls share only the list and the style
 * manager.
 */
package com.welnonor.clipreport.engine.form.creator.control.efrom;

import com.welnonor.clipreport.base.controls.eform.ControlEFormInputLabel;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormInputLabel;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlEFormInputLabelCreator {

	/**
	 * A successful call grows controls by exactly one. A failure while filling or computing the
	 * key happens before the add, so it leaves the list untouched.
	 */
	public static void addNew(ControlEFormInputLabel control, FormControlList controls, FormSubSectionDefault subSection, StyleManager styleManager, Section sectionInfo, int sectionGroupLevel, Log logger) 
	{		
		FormControlEFormInputLabel formEFormInputLabel = new FormControlEFormInputLabel();

		// All properties are copied before the visibility key is set and before the object is
		// stored.
		fillControlInfo(formEFormInputLabel, control, styleManager);
		
        setVisibleOptionStyleKey(formEFormInputLabel, control.getVisibleOption(), styleManager);
		controls.add(formEFormInputLabel);		
	}	
	
	/**
	 * Each value goes straight from getter to setter, with no conversion or range checks. For
	 * example, a max length of zero or a null error message reaches the form label unchanged.
	 */
	protected static void fillControlInfo(FormControlEFormInputLabel formEFormInputLabel, ControlEFormInputLabel eFormInputLabelInfo, StyleManager styleManager) 
	{
		formEFormInputLabel.setName(eFormInputLabelInfo.getName());
		formEFormInputLabel.setX1(eFormInputLabelInfo.getX1());
		formEFormInputLabel.setY1(eFormInputLabelInfo.getY1());
		formEFormInputLabel.setWidth(eFormInputLabelInfo.getWidth());
		formEFormInputLabel.setHeight(eFormInputLabelInfo.getHeight());
		formEFormInputLabel.setVisible(eFormInputLabelInfo.getVisible());
		formEFormInputLabel.setValue(eFormInputLabelInfo.getValue());
		formEFormInputLabel.setDataField(eFormInputLabelInfo.getDataField());
		formEFormInputLabel.setFontName(eFormInputLabelInfo.getFontName());
		formEFormInputLabel.setFontSize(eFormInputLabelInfo.getFontSize());
		formEFormInputLabel.setFontBold(eFormInputLabelInfo.isFontBold());
		formEFormInputLabel.setFontItalic(eFormInputLabelInfo.isFontItalic());	
		formEFormInputLabel.setFontUnderline(eFormInputLabelInfo.isFontUnderline());
		formEFormInputLabel.setFontStrike(eFormInputLabelInfo.isFontStrike());
		formEFormInputLabel.setForeColor(eFormInputLabelInfo.getForeColor());
		// The text-visible flag is copied, but no text value is set by this method; the label's
		// content comes only through the value and data field above.
		formEFormInputLabel.setTextVisible(eFormInputLabelInfo.isTextVisible());
		formEFormInputLabel.setBackgroundColor(eFormInputLabelInfo.getBackgroundColor());
		formEFormInputLabel.setBackgroundColorVisible(eFormInputLabelInfo.isBackgroundColorVisible());
		formEFormInputLabel.setBorderWidth(eFormInputLabelInfo.getBorderWidth());
		formEFormInputLabel.setBorderVisible(eFormInputLabelInfo.isBorderVisible());
		formEFormInputLabel.setBorderColor(eFormInputLabelInfo.getBorderColor());
		formEFormInputLabel.setBorderDashStyle(eFormInputLabelInfo.getBorderDashStyle());
		formEFormInputLabel.setRequiredInput(eFormInputLabelInfo.isRequiredInput());
		formEFormInputLabel.setRequiredErrorMessage(eFormInputLabelInfo.getRequiredErrorMessage());
		// The input control order is copied as given. This method keeps no uniqueness or range
		// rule between labels.
		formEFormInputLabel.setInputControlOrder(eFormInputLabelInfo.getInputControlOrder());
		// Text-layout settings follow: automatic font sizing, line spacing, word breaking, letter
		// spacing and the maximum input length.
		formEFormInputLabel.setAutoFont(eFormInputLabelInfo.isAutoFont());
		formEFormInputLabel.setLinesSpace(eFormInputLabelInfo.getLinesSpace());
		formEFormInputLabel.setWordBreak(eFormInputLabelInfo.isWordBreak());
		formEFormInputLabel.setLettersSpace(eFormInputLabelInfo.getLettersSpace());
		formEFormInputLabel.setMaxLength(eFormInputLabelInfo.getMaxLength());
    	// Alignment is copied last, in horizontal then vertical order; neither value is checked
    	// against the other.
    	formEFormInputLabel.setHorizontalAlign(eFormInputLabelInfo.getHorizontalAlign());
    	formEFormInputLabel.setVerticalAlign(eFormInputLabelInfo.getVerticalAlign());		
	}

	/**
	 * Collapses the twelve visibility flags into one integer key through the style manager and
	 * stores only that key on the label.
	 */
	private static void setVisibleOptionStyleKey(FormControlEFormInputLabel formEFormInputLabel , VisibleOption visibleOption, StyleManager styleManager) {

        // The arguments are positional, viewer and printer first, then XLS through TXT. A null
        // visibility option fails on the first getter with a NullPointerException.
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
        formEFormInputLabel.setVisibleOptionStyleKey(visibleOptionStyleKey);
    }
}
