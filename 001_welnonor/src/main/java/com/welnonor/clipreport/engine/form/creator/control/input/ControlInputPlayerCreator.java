/*
 * Converts one ControlInputPlayer into a FormControlInputPlayer and appends it to the given
 * FormControlList once every field is set. No text info is built here. addNew copies geometry and
 * visibility and obtains shape, background, outline and output-option keys from the StyleManager.
 * It then copies conditional styles, input settings, repeat flags and accessibility. Both the
 * input ID and the value come either as literal text or as a reference field, depending on their
 * ApplyValueType.
 */
package com.welnonor.clipreport.engine.form.creator.control.input;

import com.welnonor.clipreport.base.controls.input.ControlInputPlayer;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputPlayer;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlInputPlayerCreator {
	/**
	 * Builds one player control. There is no text info and no font, text option, margin or tag key
	 * on this path. The control is added to oFormControlList last, so an exception in a helper
	 * leaves the list untouched.
	 */
	public static void addNew(ControlInputPlayer oControlInputPlayer, FormControlList oFormControlList, FormSubSectionDefault oSection, StyleManager oStyleManager, Section oDataBand, int iGroupLevel, Log log) {
		FormControlInputPlayer oFormControl = new FormControlInputPlayer();
		
        oControlInputPlayer.getRefInfomationStorage();
        
		fillControlInfo(oFormControl, oControlInputPlayer, oStyleManager);
		fillInputBoxInfo(oFormControl, oControlInputPlayer, oStyleManager);
		setCondtionalStyles(oFormControl, oControlInputPlayer);
		setInputInfo(oFormControl, oControlInputPlayer);	
		oFormControl.setRepeatKeyIncrease(oControlInputPlayer.isRepeatKeyIncrease());
		oFormControl.setRepeatSync(oControlInputPlayer.isRepeatSync());
		
		
		// Accessibility is written into the object returned by getAccessibility rather than
		// replacing it.
		FormAccessibilityCreator.set(oFormControl.getAccessibility(), oControlInputPlayer.getAccessibility());
		
		oFormControlList.add(oFormControl);
	}
	
	/**
	 * Copies position, size and base visibility. The name is passed through
	 * GeneratorUUIDUtils.getName rather than being copied as it is.
	 */
	private static void fillControlInfo(FormControlInputPlayer oFormControl, ControlInputPlayer oControlInputPlayer, StyleManager oStyleManager) {
		
		oFormControl.setName(GeneratorUUIDUtils.getName(oControlInputPlayer.getName()));
		oFormControl.setX1(oControlInputPlayer.getX1());
		oFormControl.setY1(oControlInputPlayer.getY1());
		oFormControl.setWidth(oControlInputPlayer.getWidth());
		oFormControl.setHeight(oControlInputPlayer.getHeight());
		oFormControl.setVisible(oControlInputPlayer.getVisible());
	}
	
	/**
	 * Requests four keys from the StyleManager and stores each integer on the control: shape,
	 * background, outline and output option.
	 */
	protected static void fillInputBoxInfo(FormControlInputPlayer oFormControl, ControlInputPlayer oControlInputPlayer, StyleManager oStyleManager) {
		setShapeStyleKey(oFormControl, oControlInputPlayer, oStyleManager);
		setBackgroundStyleKey(oFormControl, oControlInputPlayer, oStyleManager);
		setOutterlineStyleKey(oFormControl, oControlInputPlayer, oStyleManager);
		setVisibleOptionStyleKey(oFormControl, oControlInputPlayer, oStyleManager);
	}
	
	
	private static void setShapeStyleKey(FormControlInputPlayer oFormControl, ControlInputPlayer oControlInputPlayer, StyleManager oStyleManager) {
		// The shape key depends only on the shape type and the round rate.
		int iStyleKey =  oStyleManager.forShape().getStyleKey(oControlInputPlayer.getShapeType(), oControlInputPlayer.getRoundRate());
		oFormControl.setShapeStyleKey(iStyleKey);
	}
	private static void setBackgroundStyleKey(FormControlInputPlayer oFormControl, ControlInputPlayer oControlInputPlayer, StyleManager oStyleManager) {
		// The background always uses GradientType.None with both gradient arguments at 0.
		int iStyleKey =  oStyleManager.forBackground().getStyleKey(oControlInputPlayer.getBackStyle(), oControlInputPlayer.getBackColor(), oControlInputPlayer.getFillStyle(), oControlInputPlayer.getFillColor(), GradientType.None, 0, 0);
		oFormControl.setBackgroundStyleKey(iStyleKey);
	}
	private static void setOutterlineStyleKey(FormControlInputPlayer oFormControl, ControlInputPlayer oControlInputPlayer, StyleManager oStyleManager) {
		int iStyleKey =  oStyleManager.forLine().getStyleKey(oControlInputPlayer.getLineInfo().getLineStyle(), oControlInputPlayer.getLineInfo().getLineWidth(), oControlInputPlayer.getLineInfo().getLineColor());
		oFormControl.setOutterlineStyleKey(iStyleKey);
	}
	
	private static void setCondtionalStyles(FormControlInputPlayer oFormControl, ControlInputPlayer oControlInputPlayer){
		// The converted styles target the list the control already owns. The source's base
		// visibility is passed along with its conditional style list.
		ConditionalStyleCreator.set(oFormControl.getConditionalStyleList(), oControlInputPlayer.getConditionalStyleList(), oControlInputPlayer.getVisible());
	}
	private static void setVisibleOptionStyleKey(FormControlInputPlayer oFormControl, ControlInputPlayer oControlInputPlayer, StyleManager oStyleManager) {
		VisibleOption oVisibleOption = oControlInputPlayer.getVisibleOption();
		// One flag per output target, meaning the viewer, the printer and each export format, is
		// folded into a single key.
		int iStyleKey =  oStyleManager.forOuputOption().getStyleKey(
				  oVisibleOption.getVisibleViewer()
				, oVisibleOption.getVisiblePrinter()
				, oVisibleOption.getVisibleXLS()
				, oVisibleOption.getVisiblePDF()
				, oVisibleOption.getVisibleHWP()
				, oVisibleOption.getVisibleHTM()
				, oVisibleOption.getVisiblePPT()
				, oVisibleOption.getVisibleRTF()
				, oVisibleOption.getVisibleBMP()
				, oVisibleOption.getVisibleJPG()
				, oVisibleOption.getVisibleTIF()
				, oVisibleOption.getVisibleTXT());
		oFormControl.setVisibleOptionStyleKey(iStyleKey);
	}
	
	
	
	/**
	 * Copies the input settings. The input ID and the value are each literal text when their type
	 * is ApplyValueType.Text. For any other type, each becomes a new FormReferenceField filled by
	 * ReferenceFieldCreator from the source's reference storage.
	 */
	private static void setInputInfo(FormControlInputPlayer oFormControl, ControlInputPlayer oControlInputPlayer){
		if(oControlInputPlayer.getInputIDType() == ApplyValueType.Text) {
			oFormControl.setInputID(oControlInputPlayer.getInputID());
		}else {
			FormReferenceField oInputIDField = new FormReferenceField();
			// 20032 is the same fixed code the input box creator passes for its input ID.
			ReferenceFieldCreator.set(oInputIDField, oControlInputPlayer.getInputIDField(), oControlInputPlayer.getRefInfomationStorage(), 20032);
			oFormControl.setInputIDField(oInputIDField);
		}
		oFormControl.setInputRequired(oControlInputPlayer.getInputRequired());
		oFormControl.setInputRequiredMessage(oControlInputPlayer.getInputRequiredMessage());
		oFormControl.setInputOrder(oControlInputPlayer.getInputOrder());
		oFormControl.setTransparencyRate(oControlInputPlayer.getTransparencyRate());
		oFormControl.setInputVisible(oControlInputPlayer.getInputVisible());
		oFormControl.setInputEnable(oControlInputPlayer.getInputEnable());
		// This test reads getValueType, not getInputIDType, so the value and the input ID can take
		// different branches.
		if(oControlInputPlayer.getValueType() == ApplyValueType.Text) {
			oFormControl.setValueText(oControlInputPlayer.getValueText());
		}else {
			FormReferenceField oValueTextField = new FormReferenceField();
			// The value field passes the fixed code 7880, which differs from the input ID's 20032.
			ReferenceFieldCreator.set(oValueTextField, oControlInputPlayer.getValueField(), oControlInputPlayer.getRefInfomationStorage(), 7880);
			oFormControl.setValueField(oValueTextField);
		}
	}
}
