/*
 * Builds a text-input document control and its input instance from a form input-box definition,
 * following the same order as the combo builder. That order is: text, then checkData, geometry,
 * styles, transparency, a unique storage name, then instance settings. The instance differs in its
 * fields. Its value is the control's resolved text, and it carries guide-text settings,
 * numeric/key-type flags derived from the input type, a title, a format and a maximum length. It
 * is registered in the subsection buffer and in document storage, and attached to the control.
 */
package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.document.DocumentStorage;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentInput;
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
import com.welnonor.clipreport.engine.form.control.input.FormControlInputBox;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlInputBoxBuilder {


	/**
	 * Supplies storage and field values; styleManager resolves style keys and the visible-option
	 * style.
	 */
	private Context context;
	private StyleManager styleManager;
	public void deleteMe() {
	}

	public ControlInputBoxBuilder(Context context,StyleManager styleManager) {
		this.context = context;
		this.styleManager =styleManager;
	}
	
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlInputBox inputbox,int pageIndex,ConditionCheckData checkData){
		
		DocumentStorage p_storage = this.context.getDocStorage();
		
		DocumentInput p_documentInputBox = new DocumentInput();
		
		p_documentInputBox.setParentSubSection(subSectionBuffer.getDocSubSection());
				
		//Text에 변환문자 처리,fieldData를 반영
		TextInfoSetter.setText(context, subSectionBuffer,inputbox.getConditionalStyleList(),p_documentInputBox,p_documentInputBox.getDetailTextInfo(),inputbox.getTextInfo(),pageIndex);
				
		// Records the text before setTextStyle may override it, so conditions evaluated later here
		// still see the pre-override text.
		checkData.setThisText(p_documentInputBox.getTextInfo().getText());
		

		setRect(p_documentInputBox,inputbox,checkData);
		
		setStyle(p_documentInputBox,inputbox,checkData);
		
		setTextStyle(p_documentInputBox,inputbox,checkData);
		
		int p_transparencyRate =StyleKeySetter.setTransparencyRate(inputbox.getTransparencyRate(), inputbox.getConditionalStyleList(), checkData, styleManager);
		p_documentInputBox.setTransparencyRate(p_transparencyRate);
			
		// The lookup retries getCreateNumber until name_number is absent from storage, for example
		// "amount_2" when "amount_1" is taken.
		int p_documentIndex = inputbox.getCreateNumber();

		String p_name =inputbox.getName()+"_"+String.valueOf(p_documentIndex);
		
		while(true)
		{
			if(p_storage.get(p_name) == null)break;
			p_documentIndex = inputbox.getCreateNumber();
			p_name =inputbox.getName()+"_"+String.valueOf(p_documentIndex);
			
		}
		
		p_documentInputBox.setPrimaryName(p_name);
		

		DocumentInstance instance =new DocumentInstance();
		
		// This reads the text after setTextStyle, so a conditional text override becomes the
		// initial value.
		instance.setValue("value",p_documentInputBox.getTextInfo().getText());
		
		String p_inputID =inputbox.getInputID();
		
		if(inputbox.getInputIDField() != null){
			p_inputID = context.getFieldValue(inputbox.getInputIDField());
		}

	
		String p_guideText =inputbox.getGuideText();
		
		// A bound guide-text field replaces the fixed guide text.
		if(inputbox.getGuideTextField() != null){
			p_guideText = context.getFieldValue(inputbox.getGuideTextField())	;			
		}

		//가이드 텍스트가 빈 문자열이면 표시하지 않음
		if("".equals(p_guideText)){
			// Only the empty string hides the guide; any other value, null included, marks it
			// shown and stores its text and colour.
			instance.put("isGuideText", false);

		}else{
			instance.put("isGuideText", true);

			instance.setValue("guideText", p_guideText);
			
			instance.put("guideTextColor", inputbox.getGuideTextColor());
		}
		
		instance.put("isFollowText", inputbox.isGuideCopyLetter());

		// Type 0 sets isNumber false and key type 0, type 1 sets isNumber true and key type 0, and
		// any other type sets isNumber false and key type 1.
		if(inputbox.getInputType() == 0){
			instance.put("isNumber", false);
			instance.put("isKeyType", 0);
		
		}else if(1 == inputbox.getInputType()){
			instance.put("isNumber", true);
			instance.put("isKeyType", 0);
		
		}else{
			instance.put("isNumber", false);
			instance.put("isKeyType", 1);
		
		}
		instance.put("autoSizeFont", inputbox.isAutoFontSizeOnlyLess());
	
		instance.setValue("title", inputbox.getTitle());
		instance.setValue("format", inputbox.getFormat());
		
		// The suffix uses the index settled by the naming loop, for example id "qty" with index 5
		// becomes "qty_5".
		if(inputbox.isRepeatKeyIncrease()){
			p_inputID =p_inputID+"_"+String.valueOf(p_documentIndex);
			
		}
		instance.setValue("id", p_inputID);
		
		instance.put("repeatSync",inputbox.isRepeatSync());
		instance.setValue("repeatSyncName",inputbox.getRepeatSyncName());
		
		
		
		instance.setValue("type", "input");
	
		boolean p_visible = inputbox.getInputVisible();
		
		// A non-null result from the conditional style under 20010 overrides the static
		// visibility; only "true" or "1", in any case, count as true.
		FormConditionalStyle p_CS_inPutVisible =inputbox.getConditionalStyleList().find(20010);
		
		if(p_CS_inPutVisible != null){
			String p_value = ConditionStyleRun.run(p_CS_inPutVisible, checkData)	;
			if(p_value != null){
				
				if(p_value.compareToIgnoreCase("true") ==0 || p_value.compareToIgnoreCase("1")==0 )
					p_visible = true;
				else
					p_visible = false;
			}
		}
		instance.put("visible",p_visible);
	
		boolean p_enable = inputbox.getInputEnable();
		
		// The conditional style under 20011 overrides enable with the same rule, and the instance
		// then stores its inverse as "disable".
		FormConditionalStyle p_CS_inPutEnable =inputbox.getConditionalStyleList().find(20011);
		
		if(p_CS_inPutEnable != null){
			String p_value = ConditionStyleRun.run(p_CS_inPutEnable, checkData)	;
			if(p_value != null){
				
				if(p_value.compareToIgnoreCase("true") ==0 || p_value.compareToIgnoreCase("1")==0 )
					p_enable = true;
				else
					p_enable = false;
			}
		}

		instance.put("disable",p_enable == false ? true :false);
		
		
		// Stored as the string "true" or "false"; the conditional style under 20003 can replace
		// it.
		String p_isNecessaryCheck = Boolean.toString(inputbox.getInputRequired());
		
		FormConditionalStyle p_CS_inputRequired =inputbox.getConditionalStyleList().find(20003);
		
		if(p_CS_inputRequired != null){
			
			String p_value = ConditionStyleRun.run(p_CS_inputRequired, checkData);
			
			if(p_value != null){
				if(p_value.compareToIgnoreCase("true") ==0 || p_value.compareToIgnoreCase("1")==0 )
					p_isNecessaryCheck = "true";
				else
					p_isNecessaryCheck = "false";
			}
		}
		// Passed through unchanged, with no range check here.
		int p_maxlangth = inputbox.getMaxLength();
		
		instance.put("maxLength",p_maxlangth);

		instance.setValue("isNecessaryCheck", p_isNecessaryCheck);
		instance.setValue("necessaryMessage", inputbox.getInputRequiredMessage());
		
		subSectionBuffer.addInstanceList(instance);
		
		// Order 0 keeps the instance out of the indexed list.
		if(inputbox.getInputOrder() != 0){
			instance.put("inputOrder", inputbox.getInputOrder());
			subSectionBuffer.addIndexInstanceList(instance);
		}

		// Unlike the combo builder, the accessibility text is built from the control's resolved
		// text.
		p_documentInputBox.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, inputbox.getAccessibility(), p_documentInputBox.getTextInfo().getText()));

		StyleVisibleOption p_visibleOption =styleManager.forOuputOption().getStyle(p_documentInputBox.getVisibleOptionStyleKey());
		// Set only when a visible-option style exists for the key copied in setStyle.
		if(p_visibleOption  != null) {
			instance.put("isToView", p_visibleOption.isToView());
		}				
		
		p_storage.setInstance(p_name, instance);
		p_documentInputBox.setInstance(instance);
		return p_documentInputBox;

	}

	/**
	 * Conditional styles 5850 and 5900 can replace x and y, while the form's width and height are
	 * kept; x=5, y=8, w=40, h=12 give (5, 8, 45, 20).
	 */
	private void setRect(DocumentInput p_documentInputBox,FormControlInputBox p_inout, ConditionCheckData checkData) {
		int x = p_inout.getX1();
		int y = p_inout.getY1();
		int w = p_inout.getWidth();
		int h = p_inout.getHeight();
		
		//조건부서식 X좌표 설정
		FormConditionalStyle p_CS_moveX = p_inout.getConditionalStyleList().find(5850);
		
		String p_value_moveX = ConditionStyleRun.run(p_CS_moveX, checkData);		
		
		if(p_value_moveX != null) {
			// A non-integer conditional result makes Integer.parseInt throw NumberFormatException.
			x = Integer.parseInt(p_value_moveX);
		}

		//조건부서식 Y좌표 설정
		FormConditionalStyle p_CS_moveY = p_inout.getConditionalStyleList().find(5900);
		
		String p_value_moveY = ConditionStyleRun.run(p_CS_moveY, checkData);		
		
		if(p_value_moveY != null) {
			y = Integer.parseInt(p_value_moveY);
		}
		
		p_documentInputBox.getRect().set(x,y,x+w,y+h);

	}

	/**
	 * The shape and visible-option keys are copied as is, while background and outline keys go
	 * through conditional resolution.
	 */
	private void setStyle(DocumentInput p_inputBox,FormControlInputBox p_inout, ConditionCheckData checkData) {
		
		p_inputBox.setShapeStyleKey(p_inout.getShapeStyleKey());

		int styleKey =StyleKeySetter.setBackStyleKey(p_inout.getBackgroundStyleKey(), p_inout.getConditionalStyleList(), checkData, styleManager);
		p_inputBox.setBackgroundStyleKey(styleKey);
		
		styleKey =StyleKeySetter.setLineStyleKey(p_inout.getOutterlineStyleKey(), p_inout.getConditionalStyleList(), checkData, styleManager);
		p_inputBox.setOutterlineStyleKey(styleKey);

		//VisisbleOptionStyleKey		
		p_inputBox.setVisibleOptionStyleKey(p_inout.getVisibleOptionStyleKey());
		
	}
	
	/**
	 * Applies a conditional text override, copies the original font size, and resolves the font,
	 * option, margin and tag keys against the conditional styles.
	 */
	private void setTextStyle(DocumentInput p_textbox,FormControlInputBox p_inout,ConditionCheckData checkData) {
		OriginalTextInfo textInfo =p_textbox.getTextInfo();	
		
		//조건부서식으로 text변경 
		FormConditionalStyle p_CS_Text = p_inout.getConditionalStyleList().find(7870);
		
		String p_value_Text = ConditionStyleRun.run(p_CS_Text, checkData);
		
		if(p_value_Text != null){

			p_textbox.getTextInfo().setText(p_value_Text);
		}
		
		
		textInfo.setOriginalFontSize(p_inout.getTextInfo().getFontSize());
		int styleKey =StyleKeySetter.setFontStyleKey( p_inout.getTextInfo().getFontStyleKey(), p_inout.getConditionalStyleList(), checkData, styleManager);
		textInfo.setFontStyleKey(styleKey);
	
		styleKey =StyleKeySetter.setTextOptionStyleKey( p_inout.getTextInfo().getTextOptionStyleKey(), p_inout.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextOptionStyleKey(styleKey);

		styleKey =StyleKeySetter.setTextMarginStyleKey( p_inout.getTextInfo().getTextMarginStyleKey(), p_inout.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextMarginStyleKey(styleKey);
		
		styleKey =StyleKeySetter.setTextTagStyleKey( p_inout.getTextInfo().getTextTagStyleKey(), p_inout.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextTagStyleKey(styleKey);
	}
}
