/*
 * Turns a source ControlCalendar into a FormControlCalendar and appends it to the given
 * FormControlList. addNew resolves the year, month and day apply values and copies position, size
 * and visibility. It then computes style keys through the StyleManager for shape, background,
 * outline, font, text option, margin and output visibility. After that it converts conditional
 * styles, input settings and accessibility, and copies display type, format type and the repeat
 * flags. Unlike the button creator, the font, text option and margin keys are stored directly on
 * the calendar, and there is no text-tag key or label. The calendar enters the list only after
 * every step.
 */
package com.welnonor.clipreport.engine.form.creator.control.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.controls.input.ControlCalendar;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.input.FormControlCalendar;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlCalendarCreator {

	public static void addNew(ControlCalendar calendarControl, FormControlList formControlList, FormSubSectionDefault formSubSectionDefault, StyleManager styleManager, Section section, int sectionLevel, Log log){
		
		FormControlCalendar calendar = new FormControlCalendar();
		
		// Despite its name, setTextInfo sets only the year, month and day apply values. No text
		// info object is created for the calendar, so later steps do not depend on this call
		// having run.
		setTextInfo(calendar, calendarControl);			
		fillControlInfo(calendar, calendarControl, styleManager);
		fillInputBoxInfo(calendar, calendarControl, styleManager);
		setCondtionalStyles(calendar, calendarControl);
		setInputInfo(calendar, calendarControl);
		FormAccessibilityCreator.set(calendar.getAccessibility(), calendarControl.getAccessibility());	
		// Display type, format type and the two repeat flags are copied straight from the source
		// after the input settings.
		calendar.setDisplayType(calendarControl.getDisplayType());
		calendar.setFormatType(calendarControl.getFormatType());
		calendar.setRepeatKeyIncrease(calendarControl.isRepeatKeyIncrease());
		calendar.setRepeatSync(calendarControl.isRepeatSync());
		// Adding comes last, so the list only receives a fully built calendar.
		formControlList.add(calendar);
	}
	
	/**
	 * The year, month and day follow the same rule. ApplyValueType.Text copies the literal text.
	 * Any other type builds a FormReferenceField from that part's source field, using the shared
	 * reference storage. For example, year as Text and month as a field calls only
	 * setApplyValueYearText and setApplyValueMonthField for those two parts.
	 */
	static protected void setTextInfo(FormControlCalendar formControlCalendar, ControlCalendar control){
		RefInfomationStorage refStorage = control.getRefInfomationStorage();

		if ( control.getApplyValueYearType() == ApplyValueType.Text ) {
			formControlCalendar.setApplyValueYearText(control.getApplyValueYearText());
		} else {
			FormReferenceField field = new FormReferenceField();
			// The codes passed to ReferenceFieldCreator.set step up by 3 per part: 21203 for year,
			// 21206 for month and 21209 for day.
			ReferenceFieldCreator.set(field, control.getApplyValueYearField(), refStorage, 21203);
			formControlCalendar.setApplyValueYearField(field);
		}
		if ( control.getApplyValueMonthType() == ApplyValueType.Text ) {
			formControlCalendar.setApplyValueMonthText(control.getApplyValueMonthText());
		} else {
			FormReferenceField field = new FormReferenceField();
			ReferenceFieldCreator.set(field, control.getApplyValueMonthField(), refStorage, 21206);
			formControlCalendar.setApplyValueMonthField(field);
		}
		if ( control.getApplyValueDayType() == ApplyValueType.Text ) {
			formControlCalendar.setApplyValueDayText(control.getApplyValueDayText());
			
		} else {
			FormReferenceField field = new FormReferenceField();
			ReferenceFieldCreator.set(field, control.getApplyValueDayField(), refStorage, 21209);
			formControlCalendar.setApplyValueDayField(field);			
		}
		
	}
	
	/**
	 * Copies X1, Y1, width, height and the visible flag as given. The name comes from
	 * GeneratorUUIDUtils.getName applied to the source name, as in the button creator.
	 */
	static protected void fillControlInfo(FormControlCalendar resultControl, ControlCalendar controlCalendar, StyleManager styleManager){
		resultControl.setName(GeneratorUUIDUtils.getName(controlCalendar.getName()));
		resultControl.setX1(controlCalendar.getX1());
		resultControl.setY1(controlCalendar.getY1());
		resultControl.setWidth(controlCalendar.getWidth());
		resultControl.setHeight(controlCalendar.getHeight());
		resultControl.setVisible(controlCalendar.getVisible());
	}
	
	/**
	 * Computes seven keys and stores them on the calendar itself. Unlike fillInputBoxInfo in the
	 * button creator, there is no text-tag step.
	 */
	static protected void fillInputBoxInfo(FormControlCalendar calendar, ControlCalendar control, StyleManager styleManager) {
		setShapeStyleKey(calendar, control, styleManager);
		setBackgroundStyleKey(calendar, control, styleManager);
		setOutterlineStyleKey(calendar, control, styleManager);
		setFontStyleKey(calendar, control, styleManager);
		setTextOptionStyleKey(calendar, control, styleManager);
		setTextMarginStyleKey(calendar, control, styleManager);
		setVisibleOptionStyleKey(calendar, control, styleManager);	
	}
	
	static private void setShapeStyleKey(FormControlCalendar calendar, ControlCalendar control, StyleManager styleManager) {
		// The shape key combines the shape type with the round rate.
		int styleKey = styleManager.forShape().getStyleKey(control.getShapeType(), control.getRoundRate());
		calendar.setShapeStyleKey(styleKey);
	}
	
	static private void setBackgroundStyleKey(FormControlCalendar calendar, ControlCalendar control, StyleManager styleManager) {
		// The gradient is always GradientType.None with both trailing numbers 0, so only the back
		// and fill style and colour vary the key.
		int styleKey = styleManager.forBackground().getStyleKey( control.getBackStyle(),
																control.getBackColor(),
																control.getFillStyle(),
																control.getFillColor(),
																GradientType.None,
																0, 
																0);   
		calendar.setBackgroundStyleKey(styleKey);
	}
	
	static private void setOutterlineStyleKey(FormControlCalendar calendar, ControlCalendar control, StyleManager styleManager) {
		// The outline key comes from the style, width and colour in the source's line info.
		int styleKey = styleManager.forLine().getStyleKey( control.getLineInfo().getLineStyle(), 
														control.getLineInfo().getLineWidth(), 
														control.getLineInfo().getLineColor());
		calendar.setOutterlineStyleKey(styleKey);
	}
	
	static private void setFontStyleKey(FormControlCalendar calendar, ControlCalendar control, StyleManager styleManager) {
		TextInfoEx textInfoEx = control.getTextInfoEx();
		// Combines the font attributes from getTextInfo with the underline and strike-line details
		// from getTextInfoEx and the style manager's config. The key is set on the calendar, not
		// on a text info object.
		int styleKey = styleManager.forFont().getStyleKey( control.getTextInfo().getFontName(),
																control.getTextInfo().getFontSize(), 
																control.getTextInfo().getFontBold(), 
																control.getTextInfo().getFontItalic(), 
																control.getTextInfo().getFontUnderline(), 
																control.getTextInfo().getFontStrike(), 
																control.getTextInfo().getForeColor(),
																textInfoEx.getUnderlineStyle(),
																textInfoEx.getUnderlineColor(),
																textInfoEx.getUnderlineWidth(),
																textInfoEx.isAutoUnderlineWidth(),
																textInfoEx.getStrikelineStyle(),
																textInfoEx.getStrikelineColor(),
																textInfoEx.getStrikelineWidth(),
																textInfoEx.isAutoStrikelineWidth(),
																styleManager.getConfig()
																);
		calendar.setFontStyleKey(styleKey);
	}
	
	static private void setTextOptionStyleKey(FormControlCalendar calendar, ControlCalendar control, StyleManager styleManager) {
		// The eighth argument is a literal empty string rather than a value from the source
		// control.
		int styleKey = styleManager.forTextOption().getStyleKey(	control.getTextInfo().getHorizontalAlignment(), 
																    control.getTextInfo().getVerticalAlignment(), 
																    control.getTextInfo().getWordWrap(), 
																    control.getTextInfo().getWordBreaking(), 
																    control.getTextInfo().getWordSpace(), 
																    control.getTextInfo().getLineSpace(), 
																    control.getTextInfo().getCharSet(),
																    "",
																    control.getTextInfo().getAutoFontSize());

		calendar.setTextOptionStyleKey(styleKey);
	}
	
	static private void setTextMarginStyleKey(FormControlCalendar calendar, ControlCalendar control, StyleManager styleManager) {
		// The margins come from the source text info, with a fixed 0 as the fifth argument.
		int styleKey = styleManager.forTextMargin().getStyleKey(	control.getTextInfo().getLeftMargin(), 
																	control.getTextInfo().getTopMargin(), 
																	control.getTextInfo().getRightMargin(), 
																	control.getTextInfo().getBottomMargin(),
																	0); 

		calendar.setTextMarginStyleKey(styleKey);
	}	
	
	static private void setCondtionalStyles(FormControlCalendar calendar, ControlCalendar control){
		// The source's conditional styles and its visible flag are converted into the calendar's
		// own conditional style list.
		ConditionalStyleCreator.set(calendar.getConditionalStyleList(), control.getConditionalStyleList(), control.getVisible());
	}
	
	static private void setVisibleOptionStyleKey(FormControlCalendar calendar, ControlCalendar control, StyleManager styleManager) {
		
		VisibleOption visibleOption = control.getVisibleOption();
		// Each per-target visibility flag, from viewer and printer through each export format, is
		// folded into a single key stored on the calendar.
		int styleKey = styleManager.forOuputOption().getStyleKey( 	visibleOption.getVisibleViewer(), 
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
		calendar.setVisibleOptionStyleKey(styleKey);
	}
	
	static private void setInputInfo(FormControlCalendar calendar, ControlCalendar control){
		// The input ID uses the same Text-or-field rule and the same code 20032 as the button
		// creator. Unlike the button, no value or label is set here.
		if ( control.getInputIDType() == ApplyValueType.Text ) {
			calendar.setInputID(control.getInputID());
		} else {
			FormReferenceField field = new FormReferenceField();
			ReferenceFieldCreator.set(field, control.getInputIDField(), control.getRefInfomationStorage(), 20032);
			calendar.setInputIDField(field);
		}
		
		// The required flag, message, order, transparency rate, visibility and enable flags are
		// copied as is, with no checks.
		calendar.setInputRequired(control.getInputRequired());
		calendar.setInputRequiredMessage(control.getInputRequiredMessage());
		calendar.setInputOrder(control.getInputOrder());
		calendar.setTransparencyRate(control.getTransparencyRate());
		calendar.setInputVisible(control.getInputVisible());
		calendar.setInputEnable(control.getInputEnable());
	}	
}
