/*
 * Converts a report sign control into a form sign control and appends it to the given form control
 * list. addNew creates the form object first, then runs the shared setup in ControlCommonCreator
 * and then initStyle. After that it copies the sign-specific settings, reference fields, display
 * and guide text, accessibility and repeat flags. Because initStyle runs after the shared setup,
 * its values for name, position, visibility and lock replace the ones written there. Style
 * settings are turned into integer keys through the StyleManager instead of being stored on the
 * control.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.controls.ControlClipSign;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlClipSign;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.control.text.FormTextType;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlClipSignCreator {

	/**
	 * The new control is already in addControlList before any setting is copied, so every later
	 * step writes into a listed object.
	 */
	static void addNew(ControlClipSign controlItem,
			FormControlList addControlList,
			FormSubSectionDefault addSectionDefault, StyleManager styleManager,
			Section srcSection, int forDeep) {
		FormControlClipSign addControl = addNewForm(addControlList,controlItem);
		initCommon(addControl,controlItem, styleManager);
		// initStyle must follow initCommon: it sets the name to a value from GeneratorUUIDUtils
		// and keeps the source name as the control name, replacing the plain name the shared setup
		// wrote.
		initStyle(addControl,controlItem, styleManager);

		addControl.setShowDialog(controlItem.getShowDialog());
		
		addControl.setTitle(controlItem.getTitle());
		addControl.setSignMarginLeft(controlItem.getSignMarginLeft());
		addControl.setSignMarginRight(controlItem.getSignMarginRight());
		addControl.setSignMarginTop(controlItem.getSignMarginTop());
		addControl.setSignMarginBottom(controlItem.getSignMarginBottom());
		addControl.setUseStamp(controlItem.isUseStamp());
		addControl.setSignStrokeWidth(controlItem.getSignStrokeWidth());
		
		FormReferenceField addField =  new FormReferenceField();
		// Builds the value field from the source value field and the reference storage. Each
		// reference field in this class passes its own fixed number to ReferenceFieldCreator.set:
		// 49050 here, and 8910, 20017 and 20032 for the others.
		ReferenceFieldCreator.set(addField, controlItem.getValueField(), controlItem.getRefInfomationStorage(), 49050);
		addControl.setValueField(addField);
		
		addControl.setUseText(controlItem.getUseText());
		// Reads back the flag just copied. When text is off, the display text, its field and all
		// font and alignment settings stay unset on the form control.
		if (addControl.getUseText()) {
			// Only ApplyValueType.Text keeps literal text. Any other type, including null, is
			// treated as a field reference and resolved into a new FormReferenceField.
			if (controlItem.getDisplayTextType() == ApplyValueType.Text) {
				addControl.setDisplayTextType(FormTextType.Text);
				addControl.setDisplayText(controlItem.getDisplayText());
			}else {
				addControl.setDisplayTextType(FormTextType.Field);
				FormReferenceField addDisplayTextField = new FormReferenceField();
				ReferenceFieldCreator.set(addDisplayTextField, controlItem.getDisplayTextField(), controlItem.getRefInfomationStorage(), 8910);
				addControl.setDisplayTextField(addDisplayTextField);
			}
			addControl.setShowDisplayTextInDialog(controlItem.getShowDisplayTextInDialog());
			// Font and alignment come from the source text info, so getTextInfo must return
			// non-null whenever text is enabled.
			addControl.setFontName(controlItem.getTextInfo().getFontName());
			addControl.setFontSize(controlItem.getTextInfo().getFontSize());
			addControl.setFontColor(controlItem.getTextInfo().getForeColor());
			addControl.setFontBold(controlItem.getTextInfo().getFontBold());

			addControl.setFontItalic(controlItem.getTextInfo().getFontItalic());
			addControl.setFontUnderline(controlItem.getTextInfo().getFontUnderline());
			addControl.setHorizontalAlignmentMethod(controlItem.getTextInfo().getHorizontalAlignment());
			addControl.setVerticalAlignmentMethod(controlItem.getTextInfo().getVerticalAlignment());
		}
		
		
		// Guide text is set whatever the text flag says. It uses the same text-or-field choice as
		// the display text, and anything other than Text becomes a field.
		if (controlItem.getGuideTextType() == ApplyValueType.Text) {
			addControl.setGuideTextType(FormTextType.Text);
			addControl.setGuideText(controlItem.getGuideText());
		}else {
			addControl.setGuideTextType(FormTextType.Field);
			FormReferenceField addDisplayTextField = new FormReferenceField();
			ReferenceFieldCreator.set(addDisplayTextField, controlItem.getGuideTextField(), controlItem.getRefInfomationStorage(), 20017);
			addControl.setGuideTextField(addDisplayTextField);
		}
		
		// Accessibility is copied into the object the form control already holds rather than into
		// a new one.
		FormAccessibilityCreator.set(addControl.getAccessibility(), controlItem.getAccessibility());
		addControl.setRepeatKeyIncrease(controlItem.isRepeatKeyIncrease());
		addControl.setRepeatSync(controlItem.isRepeatSync());
	}
	
	/**
	 * Maps the source object ID to the form control type: OID_ControlClipSign gives a single
	 * ClipSign and OID_ControlClipSign2 gives a ClipSignGroup. Any other ID creates nothing, adds
	 * nothing and returns null.
	 */
	private static FormControlClipSign addNewForm(FormControlList addControlList, ControlClipSign controlItem) {
		FormControlClipSign addControl = null;
		if (controlItem.getObjectID() == ObjectID.OID_ControlClipSign) {
			addControl = new FormControlClipSign(FormControlType.ClipSign);
		}else if (controlItem.getObjectID() == ObjectID.OID_ControlClipSign2) {
			addControl = new FormControlClipSign(FormControlType.ClipSignGroup);
		}
		if (addControl != null) {
			addControlList.add(addControl);
		}
		return addControl;
	}
	
	private static void initCommon(FormControlClipSign addControl, ControlClipSign controlItem, StyleManager styleManager) {
		ControlCommonCreator.init(addControl, controlItem, styleManager);
	}

	/**
	 * Width and height are set only here, not in the shared setup. Geometry, visibility and lock
	 * are written again after ControlCommonCreator has set them.
	 */
	private static void initStyle(FormControlClipSign addControl, ControlClipSign controlItem, StyleManager styleManager) {
		
		addControl.setSignPenColor(controlItem.getSignPenColor());
		addControl.setSignPenWidth(controlItem.getSignPenWidth());
		
		addControl.setName(GeneratorUUIDUtils.getName(controlItem.getName()));
		addControl.setControlName(controlItem.getName());
		

		addControl.setX1(controlItem.getX1());
		addControl.setY1(controlItem.getY1());
		addControl.setWidth(controlItem.getWidth());
		addControl.setHeight(controlItem.getHeight());

		addControl.setVisible(controlItem.getVisible());
		addControl.setLockPosition(controlItem.getLockPosition());

		// The input ID follows the same rule as the other texts: literal only for
		// ApplyValueType.Text, otherwise a reference field built from the input ID field.
		if (controlItem.getInputIDType() == ApplyValueType.Text) {
			addControl.setInputIDType(FormTextType.Text);
			addControl.setInputID(controlItem.getInputID());
		}else {
			addControl.setInputIDType(FormTextType.Field);
			FormReferenceField addInputIDField = new FormReferenceField();
			ReferenceFieldCreator.set(addInputIDField, controlItem.getInputIDField(), controlItem.getRefInfomationStorage(), 20032);
			addControl.setInputIDField(addInputIDField);
		}
		
		// The source's required-input flag and its error message become the form's necessary check
		// and necessary name.
		addControl.setNecessaryCheck(controlItem.getRequiredInput());
		addControl.setNecessaryName(controlItem.getRequiredErrorMessage());

		addControl.setInputOrder(controlItem.getInputOrder());

		addControl.setTransparencyRate(controlItem.getTransparencyRate());

		addControl.setInputVisible(controlItem.getInputVisible());
		addControl.setInputEnable(controlItem.getInputEnable());
		
		// The four style keys are resolved last, after all plain values are copied; the guide line
		// is copied as raw values.
		setShapeStyleKey(addControl, controlItem, styleManager);
		setBackgroundStyleKey(addControl, controlItem, styleManager);
		setOutterlineStyleKey(addControl, controlItem, styleManager);
		setVisibleOptionStyleKey(addControl, controlItem.getVisibleOption(), styleManager);
		setGuideLineStyle(addControl, controlItem);
	}

	private static void setShapeStyleKey(FormControlClipSign addControlItem, ControlClipSign controlItem, StyleManager styleManager) {
		// Every sign control gets the same shape key, a rectangle with 0 as the second argument,
		// whatever the source control holds.
		int key = styleManager.forShape().getStyleKey(ShapeType.Rectangle, 0);
		addControlItem.setShapeStyleKey(key);
	}
	
	private static void setBackgroundStyleKey(FormControlClipSign addControlItem, ControlClipSign controlItem, StyleManager styleManager) {
	    // The gradient is fixed to none with 0 for both gradient arguments, so only the back and
	    // fill style and color change the key.
	    int key = styleManager.forBackground().getStyleKey(controlItem.getBackStyle(), controlItem.getBackColor(), controlItem.getFillStyle(), controlItem.getFillColor(),GradientType.None, 0, 0);
	    addControlItem.setBackgroundStyleKey(key);
	}
	
	private static void setOutterlineStyleKey(FormControlClipSign addControlItem, ControlClipSign controlItem, StyleManager styleManager) {
	    // The outline key comes from style, width and color of getLineInfo, which must return
	    // non-null.
	    int key = styleManager.forLine().getStyleKey(controlItem.getLineInfo().getLineStyle(), controlItem.getLineInfo().getLineWidth(), controlItem.getLineInfo().getLineColor());
	    addControlItem.setOutterlineStyleKey(key);
	}
	
	private static void setVisibleOptionStyleKey(FormControlClipSign addControlItem, VisibleOption info, StyleManager styleManager) {
		// The flag order must match the one the shared setup passes: viewer, printer, then the ten
		// format flags from XLS to TXT.
		int key = styleManager.forOuputOption().getStyleKey(info.getVisibleViewer(), info.getVisiblePrinter(), info.getVisibleXLS(),info.getVisiblePDF(),info.getVisibleHWP(),info.getVisibleHTM(),info.getVisiblePPT(),info.getVisibleRTF(),info.getVisibleBMP(),info.getVisibleJPG(),info.getVisibleTIF(),info.getVisibleTXT());
		addControlItem.setVisibleOptionStyleKey(key);
	}
	private static void setGuideLineStyle(FormControlClipSign addControlItem,
			ControlClipSign controlItem) {
		// Unlike the outline, guide line values are copied straight onto the control instead of
		// being turned into a style key; getLineInfoGuide must return non-null.
		LineInfo lineInfo = controlItem.getLineInfoGuide();
		addControlItem.setGuideLineColor(lineInfo.getLineColor());
		addControlItem.setGuideLineStyle(lineInfo.getLineStyle());
		addControlItem.setGuideLineWidth(lineInfo.getLineWidth());
	}
	
}
