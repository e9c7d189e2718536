/*
 * Turns a form button definition into a DocumentButton for one page. First the button's text,
 * rectangle, styles and transparency are resolved, with conditional styles evaluated against
 * checkData overriding static settings wherever they yield a value. Then a DocumentInstance is
 * filled with the input's id, value, label, type, report id and visible/disabled/required flags.
 * The instance goes into the subsection buffer, and also into its index list when an input order
 * is set. The primary name is then recorded in the context's shared name map.
 */
package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.TextInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.input.FormControlButton;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.org.json.simple.JSONObject;

/**
 * Holds only the context and style manager; every per-button value lives in locals of build, so
 * one builder can serve many buttons.
 */
public class ControlButtonBuilder {

	private Context context;

	private StyleManager styleManager;
	
	public ControlButtonBuilder(Context context , StyleManager styleManager) {
		this.context = context;
		this.styleManager = styleManager;
	}

	public void deleteMe() {
	}
	
	/**
	 * Returns the finished button with its instance attached; the subsection buffer and the
	 * context name map are changed as side effects.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlButton button , int pageIndex , ConditionCheckData checkData) {

		
		JSONObject  docInputTempName = context.getDocInputTempName();
		DocumentButton  documentbutton = new DocumentButton();
		documentbutton.setParentSubSection(subSectionBuffer.getDocSubSection());		
		
		
		// Stays empty unless a value field exists and its type is not NULL.
		String fieldName = "";
		if(button.getValueField() != null && button.getValueField().getType() != FormFieldType.NULL) {
			fieldName = context.getRecordSetViewManager().getFieldName(button.getValueField());
		}
		
		// Text is resolved first and copied into checkData so that conditional styles evaluated
		// afterwards can see this button's text.
		TextInfoSetter.setText(context, subSectionBuffer, button.getConditionalStyleList(), documentbutton, documentbutton.getDetailTextInfo(), button.getTextInfo(), pageIndex);
		checkData.setThisText(documentbutton.getTextInfo().getText());
	
		// setStyle must run before the visible-option lookup near the end, which reads the key it
		// sets.
		setRect(documentbutton, button, checkData);
		setStyle(documentbutton, button, checkData);
		setTextStyle(documentbutton, button, checkData);
		
		
		
		
		int transparencyRate = StyleKeySetter.setTransparencyRate(button.getTransparencyRate() , button.getConditionalStyleList() , checkData , styleManager);
		documentbutton.setTransparencyRate(transparencyRate);

		
		
		 
		// For a name "btn" and createNumber 3 the primary name is "btn_3".
		int createNumber = button.getCreateNumber();
		String p_name =  button.getName() + "_"+createNumber;

		while(docInputTempName.get(p_name) != null) {//중복 제거
			createNumber = button.getCreateNumber();
			p_name =  button.getName() + "_"+createNumber;
		}

		documentbutton.setPrimaryName(p_name);

		
		DocumentInstance instance = new DocumentInstance();
		

		String inputID = button.getInputID();
		if(button.getInputIDField() !=null) {
			inputID = context.getFieldValue(button.getInputIDField());
		}

		// Unlike fieldName above, this only checks the field for null, so a field of type NULL
		// still replaces the static text.
		String defaultValue = button.getValueText();
		if(button.getValueField() != null) {
			defaultValue = context.getFieldValue(button.getValueField());
		}

		
		instance.setValue("value", defaultValue);

		String label = button.getLabelText();
		if(button.getLabelField() != null) {
			label = context.getFieldValue(button.getLabelField());
		}
		instance.setValue("label", label);

		// With input id "send" and createNumber 3 the id becomes "send_3", matching the primary
		// name's suffix.
		if(button.isRepeatKeyIncrease()) {
			inputID = inputID+"_"+createNumber;
		}

		instance.setValue("id", inputID);
		instance.put("repeatSync", button.isRepeatSync());
		instance.setValue("repeatSyncName", button.getRepeatSyncName());

		instance.setValue("type", "button");

		
		if(context.getConfig().getEngineBaseProperties().isUseEformFieldName()) {
			instance.setValue("fName", fieldName ==null? "" : fieldName);
		}
		
		// The report id is taken from the last report info in the document, at index count minus
		// one.
		int ricount = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfoCount();
		String reportID = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfo(ricount - 1).getReportID();
		instance.setValue("rName", reportID);

		
		// A conditional value of "true" or "1" in any letter case makes the input visible, any
		// other non-null value such as "yes" hides it, and null keeps the static setting; the two
		// blocks below follow the same rule.
		boolean inPutVisible = button.isInputVisible();
		// conditional style: input visible
		FormConditionalStyle conditionalStyleInputVisible = button.getConditionalStyleList().find(20010);
		if(conditionalStyleInputVisible != null) {
			String value = ConditionStyleRun.run(conditionalStyleInputVisible, checkData);
			if(value !=null) {
				if(value.compareToIgnoreCase("true")==0 || value.compareToIgnoreCase("1")== 0) {
					inPutVisible = true;
				}else {
					inPutVisible = false;
				}				 
			}
		}

		instance.put("visible", inPutVisible);
		
		
		boolean inputEnable = button.isInputEnable();
		// conditional style: input enabled
		FormConditionalStyle conditionalStyleInputEnable = button.getConditionalStyleList().find(20011);
		if(conditionalStyleInputEnable != null) {
			String value = ConditionStyleRun.run(conditionalStyleInputEnable, checkData);
			if(value !=null) {
				if(value.compareToIgnoreCase("true")==0 || value.compareToIgnoreCase("1")== 0) {
					inputEnable = true;
				}else {
					inputEnable = false;
				}				 
			}
		}

		// Stored inverted: an enabled input is written as disable=false.
		instance.put("disable", !inputEnable);
		
		// Unlike the two flags above, required is stored as the string "true" or "false".
		String inputRequired = Boolean.toString(button.isInputRequired());
		// conditional style: input required
		FormConditionalStyle conditionalStyleInputRequired = button.getConditionalStyleList().find(20003);
		if(conditionalStyleInputRequired != null) {
			String condition_inputRequired = ConditionStyleRun.run(conditionalStyleInputRequired, checkData);
			if(condition_inputRequired !=null) {
				if(condition_inputRequired.compareToIgnoreCase("true")==0 || condition_inputRequired.compareToIgnoreCase("1")== 0) {
					inputRequired = "true";
				}else {
					inputRequired = "false";
				}				 
			}
		}
		
		instance.setValue("isNecessaryCheck", inputRequired);
		instance.setValue("necessaryMessage", button.getInputRequiredMessage());
		
		subSectionBuffer.addInstanceList(instance);

		// An input order of 0 means unordered, so only nonzero orders put the instance in the
		// buffer's index list.
		if (button.getInputOrder() != 0) {
			instance.put("inputOrder", button.getInputOrder());
			subSectionBuffer.addIndexInstanceList(instance);
 		} 
		// Uses the text after setTextStyle, so a conditional text override shows up here.
		documentbutton.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, button.getAccessibility() , documentbutton.getTextInfo().getText()));
		
		StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(documentbutton.getVisibleOptionStyleKey());
		// isToView is written only when the style manager has a style for the key, otherwise the
		// key is absent from the instance.
		if(visibleOption != null) {
			instance.put("isToView", visibleOption.isToView());
		}
		
		// Registered last, after the instance is complete, so later builds in the same context
		// find this name taken.
		docInputTempName.put(p_name, "1");
		
		documentbutton.setInstance(instance);
		
		return documentbutton;

	}
	
	private void setRect(DocumentButton documentbutton, FormControlButton button, ConditionCheckData checkData) {
		
		// For x1=10, y1=20, width=100, height=30 the rect is (10,20)-(110,50); a conditional x1 of
		// "40" moves it to (40,20)-(140,50) with its size kept.
		int x1 = button.getX1();
		int y1 = button.getY1();
		int width = button.getWidth();
		int height = button.getHeight();
		
		// conditional style: x1 position
		FormConditionalStyle conditionalStyleX1 = button.getConditionalStyleList().find(5850);
		String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData);
		if (valueX1 != null) {
			// A non-numeric conditional value makes Integer.parseInt throw NumberFormatException.
			x1 = Integer.parseInt(valueX1);
		}
		
		// conditional style: y1 position
		FormConditionalStyle conditionalStyleY1 = button.getConditionalStyleList().find(5900);
		String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData);
		if (valueY1 != null) {
			y1 = Integer.parseInt(valueY1);
		}
				
		documentbutton.getRect().set(x1, y1,x1 + width, y1 + height);
	
	}

	private void setStyle(DocumentButton  documentbutton , FormControlButton button, ConditionCheckData checkData) {
		
		// Shape and visible-option keys are copied unchanged, while background and outline keys
		// pass through StyleKeySetter with the conditional styles.
		documentbutton.setShapeStyleKey(button.getShapeStyleKey());

		int backStyleKey = StyleKeySetter.setBackStyleKey(button.getBackgroundStyleKey(), button.getConditionalStyleList() , checkData , styleManager);
		documentbutton.setBackgroundStyleKey(backStyleKey);		
		
		int lineStyleKey = StyleKeySetter.setLineStyleKey(button.getOutterlineStyleKey(), button.getConditionalStyleList() , checkData ,styleManager);
		documentbutton.setOutterlineStyleKey(lineStyleKey);		
		
		documentbutton.setVisibleOptionStyleKey(button.getVisibleOptionStyleKey());
		

	}

	
	private void setTextStyle(DocumentButton documentInputButton, FormControlButton button, ConditionCheckData checkData) {
		OriginalTextInfo textInfo = documentInputButton.getTextInfo();
		
		// conditional style: text
		FormConditionalStyle fcsText = button.getConditionalStyleList().find(7870);
		// This override comes after checkData received the original text, so conditions evaluated
		// earlier saw the unreplaced text.
		String valueText = ConditionStyleRun.run(fcsText, checkData);
		if(valueText != null) {
			documentInputButton.getTextInfo().setText(valueText);
		}

		// Keeps the form's font size as the original size, whatever font style key is chosen
		// below.
		textInfo.setOriginalFontSize(button.getTextInfo().getFontSize() );

		int fontStyleKey = StyleKeySetter.setFontStyleKey(button.getTextInfo().getFontStyleKey(), button.getConditionalStyleList() , checkData , styleManager );
		textInfo.setFontStyleKey(fontStyleKey );
	
		int textOptionStyleKey = StyleKeySetter.setTextOptionStyleKey(button.getTextInfo().getTextOptionStyleKey(), button.getConditionalStyleList() , checkData , styleManager );
		textInfo.setTextOptionStyleKey(textOptionStyleKey);

		int textMarginStyleKey = StyleKeySetter.setTextMarginStyleKey(button.getTextInfo().getTextMarginStyleKey(), button.getConditionalStyleList() , checkData , styleManager );
		textInfo.setTextMarginStyleKey(textMarginStyleKey);
		
		int textTagStyleKey = StyleKeySetter.setTextTagStyleKey(button.getTextInfo().getTextTagStyleKey(), button.getConditionalStyleList() , checkData , styleManager );
		textInfo.setTextTagStyleKey(textTagStyleKey);
		
	}
	
}
