/*
 * Turns a source ControlButton into a FormControlButton and appends it to the given
 * FormControlList. addNew first builds the button's text info from the label, then copies
 * position, size and visibility. Next it asks the StyleManager for one int style key per aspect:
 * shape, background, outline, font, text option, margin, text tag and output visibility. Those
 * keys are stored on the button or on its text info. Conditional styles, input settings, repeat
 * flags and accessibility are converted after that. The button is added to the list only after
 * every step has run.
 */
package com.welnonor.clipreport.engine.form.creator.control.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.controls.input.ControlButton;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.input.FormControlButton;
import com.welnonor.clipreport.engine.form.creator.control.text.ControlTextCreator;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlButtonCreator {

	/**
	 * The section and sectionLevel are passed only to ControlTextCreator.addNew, which turns the
	 * label into text info. The source's reference storage is shared by that call and by every
	 * reference field built in setInputInfo.
	 */
	public static void addNew(ControlButton buttonControl, FormControlList formControlList, FormSubSectionDefault formSubSectionDefault, StyleManager styleManager, Section section, int sectionLevel, Log log){
		
		FormControlButton button = new FormControlButton();
		
		RefInfomationStorage refStorage = buttonControl.getRefInfomationStorage();
		// The label becomes text info through ControlTextCreator, with null as the fourth
		// argument. This must be set before fillInputBoxInfo runs, because the font, text option,
		// margin and tag keys are written into button.getTextInfo() rather than onto the button.
		button.setTextInfo(ControlTextCreator.addNew(buttonControl.getLabelType(), buttonControl.getLabelText(), buttonControl.getLabelField(), null, refStorage, section, sectionLevel));
		// Only the font size is copied directly from the source's text info. Every other text
		// attribute reaches the button through the style keys computed next.
		button.getTextInfo().setFontSize(buttonControl.getTextInfo().getFontSize());
		fillControlInfo(button, buttonControl, styleManager);
		fillInputBoxInfo(button, buttonControl, styleManager);
		
		setCondtionalStyles(button, buttonControl);
		setInputInfo(button, buttonControl);
		button.setRepeatKeyIncrease(buttonControl.isRepeatKeyIncrease());
		button.setRepeatSync(buttonControl.isRepeatSync());
		FormAccessibilityCreator.set(button.getAccessibility(), buttonControl.getAccessibility());
		// Adding is the last step, so the list only receives a button whose keys, inputs and
		// accessibility are already filled.
		formControlList.add(button);
	}

	/**
	 * Copies X1, Y1, width, height and the visible flag exactly as given, with no scaling. The
	 * name is the result of GeneratorUUIDUtils.getName applied to the source name.
	 */
	static private void fillControlInfo(final FormControlButton resultControl, final ControlButton controlButton, final StyleManager styleManager){
		resultControl.setName(GeneratorUUIDUtils.getName(controlButton.getName()));
		resultControl.setX1(controlButton.getX1());
		resultControl.setY1(controlButton.getY1());
		resultControl.setWidth(controlButton.getWidth());
		resultControl.setHeight(controlButton.getHeight());
		resultControl.setVisible(controlButton.getVisible());
	}
	
	/**
	 * Computes eight style keys. The shape, background, outline and visible-option keys go on the
	 * button. The font, text option, margin and tag keys go on its text info, which addNew must
	 * have set beforehand.
	 */
	static protected void fillInputBoxInfo(FormControlButton button, ControlButton control, StyleManager styleManager) {
		setShapeStyleKey(button, control, styleManager);		
		setBackgroundStyleKey(button, control, styleManager);
		setOutterlineStyleKey(button, control, styleManager);
		setFontStyleKey(button, control, styleManager);
		setTextOptionStyleKey(button, control, styleManager);
		setTextMarginStyleKey(button, control, styleManager);		
		setTextTagStyleKey(button, control, styleManager);
		setVisibleOptionStyleKey(button, control, styleManager);	
	}

	static private void setShapeStyleKey(FormControlButton button, ControlButton control, StyleManager styleManager) {
		// The shape key combines the shape type with the round rate.
		int styleKey = styleManager.forShape().getStyleKey(control.getShapeType(), control.getRoundRate());
		button.setShapeStyleKey(styleKey);
	}
	
	static private void setBackgroundStyleKey(FormControlButton button, ControlButton control, StyleManager styleManager) {
		// The gradient is fixed to GradientType.None with both trailing numbers 0. The key
		// therefore reflects only the back and fill style and colour, whatever the source holds.
		int styleKey = styleManager.forBackground().getStyleKey(	control.getBackStyle(),
																	control.getBackColor(),
																	control.getFillStyle(),
																	control.getFillColor(),
																	GradientType.None,
																	0, 
																	0); 
		button.setBackgroundStyleKey(styleKey);
	}
	
	static private void setOutterlineStyleKey(FormControlButton button, ControlButton control, StyleManager styleManager) {
		// The outline key is built from the three values of the source's line info: style, width
		// and colour.
		int styleKey = styleManager.forLine().getStyleKey( 	control.getLineInfo().getLineStyle(),
																control.getLineInfo().getLineWidth(), 
																control.getLineInfo().getLineColor()); 
		button.setOutterlineStyleKey(styleKey);
	}

	static private void setFontStyleKey(FormControlButton button, ControlButton control, StyleManager styleManager) {
		// The font key merges the basic font attributes from getTextInfo with the underline and
		// strike-line details from getTextInfoEx, plus the style manager's own config.
		TextInfoEx textInfoEx = control.getTextInfoEx();
		int styleKey = styleManager.forFont().getStyleKey(	control.getTextInfo().getFontName(), 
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
		button.getTextInfo().setFontStyleKey(styleKey);
	}
	
	static private void setTextOptionStyleKey(FormControlButton button, ControlButton control, StyleManager styleManager) {
		// The eighth argument is always a literal empty string here, not a value read from the
		// source control.
		int styleKey = styleManager.forTextOption().getStyleKey(	control.getTextInfo().getHorizontalAlignment(), 
																    control.getTextInfo().getVerticalAlignment(), 
																    control.getTextInfo().getWordWrap(), 
																    control.getTextInfo().getWordBreaking(), 
																    control.getTextInfo().getWordSpace(), 
																    control.getTextInfo().getLineSpace(), 
																    control.getTextInfo().getCharSet(),
																    "",
																    control.getTextInfo().getAutoFontSize());
		button.getTextInfo().setTextOptionStyleKey(styleKey);
	}
	
	static private void setTextMarginStyleKey(FormControlButton button, ControlButton control, StyleManager styleManager) {
		// The four margins come from the source text info, and the fifth argument is always 0.
		int styleKey = styleManager.forTextMargin().getStyleKey(	control.getTextInfo().getLeftMargin(), 
																	control.getTextInfo().getTopMargin(), 
																	control.getTextInfo().getRightMargin(), 
																	control.getTextInfo().getBottomMargin(),
																	0); 
		button.getTextInfo().setTextMarginStyleKey(styleKey);
	}

	static private void setCondtionalStyles(FormControlButton button, ControlButton control){
		// Conditional styles are copied into the button's own list, and the source's visible flag
		// is passed along with them.
		ConditionalStyleCreator.set(button.getConditionalStyleList(), control.getConditionalStyleList(), control.getVisible());
	}
	
	static private void setTextTagStyleKey(FormControlButton button, ControlButton control, StyleManager styleManager) {
		TextInfoEx textInfoEx = control.getTextInfoEx();
		// Tag options come entirely from TextInfoEx. The calendar creator computes no such key, so
		// this step exists only for buttons.
		int styleKey = styleManager.forTextTag().getStyleKey( 	textInfoEx.getUseTag(), 
																textInfoEx.getTagBold(), 
																textInfoEx.getTagItalic(), 
																textInfoEx.getTagUnderline(), 
																textInfoEx.getTagStrike(), 
																textInfoEx.getTagFontColor(),
																textInfoEx.getTagCharRound(),
																textInfoEx.getTagCharRectangle(), 
																textInfoEx.getTagSupScript(), 
																textInfoEx.getTagSubScript(),  
																textInfoEx.getTagLineBreak(),
																textInfoEx.getTagFontName(),
																textInfoEx.getTagFontSize()
																);
		button.getTextInfo().setTextTagStyleKey(styleKey);
	}	
	
	static private void setVisibleOptionStyleKey(FormControlButton button, ControlButton control, StyleManager styleManager) {
		VisibleOption visibleOption = control.getVisibleOption();
		// One flag per output target (viewer, printer and each export format) is folded into a
		// single key stored on the button.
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
		button.setVisibleOptionStyleKey(styleKey);
	}
	
	static private void setInputInfo(FormControlButton resultButtonControl, ControlButton controlButton){
		// Input ID, value and label each follow the same rule. Type Text copies the plain string.
		// Any other ApplyValueType builds a new FormReferenceField from the source field and
		// reference storage. Only one setter of each pair is called; for example, a label of type
		// Text calls setLabelText and never setLabelField.
		if ( controlButton.getInputIDType() == ApplyValueType.Text ) {
			resultButtonControl.setInputID(controlButton.getInputID());
		} else {
			FormReferenceField field = new FormReferenceField();
			// The code passed to ReferenceFieldCreator.set differs per slot: 20032 for input ID,
			// 7880 for value and 7883 for label.
			ReferenceFieldCreator.set(field, controlButton.getInputIDField(), controlButton.getRefInfomationStorage(), 20032);
			resultButtonControl.setInputIDField(field);
		}
		
		// The required flag, message, order, transparency rate, visibility and enable flags are
		// copied with no checks or defaults.
		resultButtonControl.setInputRequired(controlButton.getInputRequired());
		resultButtonControl.setInputRequiredMessage(controlButton.getInputRequiredMessage());
		resultButtonControl.setInputOrder(controlButton.getInputOrder());
		resultButtonControl.setTransparencyRate(controlButton.getTransparencyRate());

		resultButtonControl.setInputVisible(controlButton.getInputVisible());
		resultButtonControl.setInputEnable(controlButton.getInputEnable());
		
		if ( controlButton.getValueType() == ApplyValueType.Text ) {
			resultButtonControl.setValueText(controlButton.getValueText());			
		} else {
			FormReferenceField field = new FormReferenceField();
			ReferenceFieldCreator.set(field, controlButton.getValueField(), controlButton.getRefInfomationStorage(), 7880);
			resultButtonControl.setValueField(field);			
		}	
		
		// The label was already turned into text info in addNew. Here it is also stored in raw
		// form, as text or as a reference field.
		if ( controlButton.getLabelType() == ApplyValueType.Text ) {
			resultButtonControl.setLabelText(controlButton.getLabelText());			
		} else {
			FormReferenceField field = new FormReferenceField();
			ReferenceFieldCreator.set(field, controlButton.getLabelField(), controlButton.getRefInfomationStorage(), 7883);
			resultButtonControl.setLabelField(field);			
		}		
	}		
	
}
