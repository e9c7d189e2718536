/*
 * Builds a select-box document control and its input instance from a form combo definition for one
 * page. Text is resolved first and written into checkData, then the geometry, style keys and
 * transparency are resolved through the combo's conditional styles. Next a storage name not yet in
 * use is found, and a DocumentInstance is filled with the value, options, id, repeat-sync,
 * visibility, enable and required settings. That instance is registered in the subsection buffer
 * and in document storage under the same name, and attached to the returned control.
 */
package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.document.DocumentStorage;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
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
import com.welnonor.clipreport.engine.form.control.input.FormControlInputCombo;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.util.regex.Pattern;

public class ControlComboBuilder {


	/**
	 * Supplies the document storage and field values; styleManager resolves conditional style keys
	 * and the visible-option style.
	 */
	private Context context;
	private StyleManager styleManager;
	public void deleteMe() {
	}

	public ControlComboBuilder(Context context,StyleManager styleManager) {
		this.context = context;
		this.styleManager =styleManager;
	}
	
	/**
	 * checkData must belong to this combo, because every conditional style below is evaluated
	 * against it; the returned control already carries its instance, which is also registered in
	 * subSectionBuffer and in storage.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlInputCombo combo,int pageIndex,ConditionCheckData checkData){
		
		DocumentStorage p_storage = this.context.getDocStorage();
		
		DocumentInputSelectBox p_documentCombo = new DocumentInputSelectBox();
		
		p_documentCombo.setParentSubSection(subSectionBuffer.getDocSubSection());

		//Text에 변환문자 처리,fieldData를 반영
		TextInfoSetter.setText(context, subSectionBuffer, combo.getConditionalStyleList(), p_documentCombo, p_documentCombo.getDetailTextInfo(), combo.getTextInfo(),pageIndex);
		
		// Records the resolved text so that conditions evaluated later in this method can refer to
		// it; a text override applied in setTextStyle does not update this value.
		checkData.setThisText(p_documentCombo.getTextInfo().getText());

		setRect(p_documentCombo, combo, checkData);
		
		setStyle(p_documentCombo, combo, checkData);

		setTextStyle(p_documentCombo, combo, checkData);
		
		int p_transparencyRate =StyleKeySetter.setTransparencyRate(combo.getTransparencyRate(), combo.getConditionalStyleList(), checkData, styleManager);
		p_documentCombo.setTransparencyRate(p_transparencyRate);
		
		// For example, name "city" and number 3 give "city_3"; if storage already holds that name,
		// another number is drawn, so the loop ends only once getCreateNumber yields a name that
		// is free.
		int p_documentIndex = combo.getCreateNumber();
		String p_name =combo.getName() +"_"+String.valueOf(p_documentIndex);
 
		while(true){ 

			if(p_storage.get(p_name) == null){ 

				break; 
			} 
			p_documentIndex = combo.getCreateNumber(); 
			p_name =combo.getName()+"_"+String.valueOf(p_documentIndex); 
			
		} 

	    p_documentCombo.setPrimaryName(p_name);
	    
		DocumentInstance instance =new DocumentInstance();

		String p_inputID =combo.getInputID();
		
		// A bound field takes precedence over the fixed input id.
		if(combo.getInputIDField() != null){
			p_inputID = context.getFieldValue(combo.getInputIDField());
		}
	
		//기본값 설정 및 필드 연결
		String p_defaultText = combo.getDefaultValueText();
		// A bound default-value field replaces the fixed default text in the same way.
		if(combo.getDefaultValueField() != null){
			p_defaultText =context.getFieldValue(combo.getDefaultValueField());
		}	
		instance.setValue("value", p_defaultText);
	    
		
		// Fixed option text, when present, wins; the field is read only when there is none.
		JSONArray p_options = combo.getOptiosText();

		if(p_options == null){	
			if(combo.getOptiosField() != null){
				String p_optionsValue =context.getFieldValue(combo.getOptiosField());
				// Both separators are matched literally, and String.split drops trailing
				// empty items.
				String[] p_optionsArray =p_optionsValue.split(Pattern.quote(combo.getComboListItemSeparator()));
				p_options = new JSONArray();
				// Each item becomes {"L": label, "V": value}. For example, with item separator ","
				// and value separator ":", "Seoul:1,Busan:2" yields two options.
				for(int x=0;x<p_optionsArray.length;x++){
					
					@SuppressWarnings("unchecked")
					JSONObject p_option = new JSONObject();
					String p_option_string = p_optionsArray[x];
					
					String[] p_LV = p_option_string.split(Pattern.quote(combo.getComboListValueSeparator()));

					// Items that split into anything other than two parts are dropped, such as
					// "A", "A:B:C", or "A:" (its trailing empty part is removed by split).
					if(p_LV.length == 2){

						p_option.put("L", p_LV[0]);
						p_option.put("V", p_LV[1]);
						p_options.add(p_option);
					}
				}
			}else{
				// With neither option text nor an option field, the combo gets an empty list
				// rather than none.
				p_options = new JSONArray();
			}
		}
		instance.put("options",p_options);
		

		// Uses the index settled by the naming loop, so id "addr" with index 3 becomes "addr_3",
		// matching the control's storage suffix.
		if(combo.isRepeatKeyIncrease()){
			p_inputID =p_inputID+"_"+String.valueOf(p_documentIndex);

		}
		
		instance.setValue("id", p_inputID);
		
		instance.put("repeatSync",combo.isRepeatSync());
		instance.setValue("repeatSyncName",combo.getRepeatSyncName());
		
		instance.setValue("type", "selectbox");
		
		
		boolean p_visible = combo.isInputVisible();
		
		// A non-null result from the conditional style registered under 20010 overrides the static
		// visibility.
		FormConditionalStyle p_CS_inPutVisible =combo.getConditionalStyleList().find(20010);
		
		if(p_CS_inPutVisible != null){
			
			String p_value = ConditionStyleRun.run(p_CS_inPutVisible, checkData)	;
			
			if(p_value != null){

				// Only "true" or "1", in any case, mean true; any other non-null string, such as
				// "yes", means false.
				if(p_value.compareToIgnoreCase("true")==0 || p_value.compareToIgnoreCase("1")==0 )
					p_visible = true;
				else
					p_visible = false;
			}
		}
		instance.put("visible",p_visible);
		
		
		boolean p_enable = combo.isInputEnable();
		
		FormConditionalStyle p_CS_inPutEnable =combo.getConditionalStyleList().find(20011);
		
		if(p_CS_inPutEnable != null){
			String p_value = ConditionStyleRun.run(p_CS_inPutEnable, checkData)	;
			if(p_value != null){
				
				if(p_value.compareToIgnoreCase("true")==0|| p_value.compareToIgnoreCase("1")==0 )
					p_enable = true;
				else
					p_enable = false;
			}
		}
		// The instance stores the inverse of the resolved enable flag.
		instance.put("disable",p_enable == false ? true :false);
		
		
		// The required flag is kept as the string "true" or "false", and the conditional style
		// under 20003 can replace it.
		String p_isNecessaryCheck = Boolean.toString(combo.isInputRequired());
		
		FormConditionalStyle p_CS_inputRequired =combo.getConditionalStyleList().find(20003);
		
		if(p_CS_inputRequired != null){
			
			String p_value = ConditionStyleRun.run(p_CS_inputRequired, checkData);
			
			if(p_value != null){
				if(p_value.compareToIgnoreCase("true")==0|| p_value.compareToIgnoreCase("1")==0 )
					p_isNecessaryCheck = "true";
				else
					p_isNecessaryCheck = "false";
			}
		}
		
		instance.setValue("isNecessaryCheck", p_isNecessaryCheck);
		instance.setValue("necessaryMessage", combo.getInputRequiredMessage());

		subSectionBuffer.addInstanceList(instance);

		// An order of 0 means the instance is not added to the indexed list.
		if(combo.getInputOrder() != 0){
			instance.put("inputOrder", combo.getInputOrder());
			subSectionBuffer.addIndexInstanceList(instance);
		}
		
		// The accessibility text is built with the fixed label "SelectBox" rather than the
		// control's text.
		p_documentCombo.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, combo.getAccessibility(), "SelectBox"));
		
		StyleVisibleOption p_visibleOption =styleManager.forOuputOption().getStyle(p_documentCombo.getVisibleOptionStyleKey());
		// "isToView" is written only when a visible-option style exists for the key set in
		// setStyle.
		if(p_visibleOption  != null) {
			instance.put("isToView", p_visibleOption.isToView());
		}

		// Storage is keyed by the same unique name as the control, which keeps later builds from
		// reusing it.
		p_storage.setInstance(p_name, instance);
		
		p_documentCombo.setInstance(instance);
		

		return p_documentCombo;
	}

	/**
	 * Conditional styles 5850 and 5900 can replace the x and y position, while width and height
	 * always come from the form.
	 */
	private void setRect(DocumentInputSelectBox p_documentCombo, FormControlInputCombo inout, ConditionCheckData checkData) {
		int x = inout.getX1();
		int y = inout.getY1();
		int w = inout.getWidth();
		int h = inout.getHeight();
		
		FormConditionalStyle p_CS_moveX = inout.getConditionalStyleList().find(5850);
		
		String p_value_moveX = ConditionStyleRun.run(p_CS_moveX, checkData);		
		if(p_value_moveX != null) {
			// Integer.parseInt throws NumberFormatException if the conditional result is not an
			// integer string.
			x = Integer.parseInt(p_value_moveX);
		}
		
		FormConditionalStyle p_CS_moveY = inout.getConditionalStyleList().find(5900);
		
		String p_value_moveY = ConditionStyleRun.run(p_CS_moveY, checkData);		
		if(p_value_moveY != null) {
			y = Integer.parseInt(p_value_moveY);
		}
	
		// The rectangle is stored as corner coordinates; x=10, y=20, w=100, h=30 give (10, 20,
		// 110, 50).
		p_documentCombo.getRect().set(x,y,x+w,y+h);
	}

	private void setStyle(DocumentInputSelectBox p_documentCombo, FormControlInputCombo inout, ConditionCheckData checkData) {
		
		// The shape key is copied as is, while the background and outline keys may be replaced by
		// conditional styles.
		p_documentCombo.setShapeStyleKey(inout.getShapeStyleKey());

		int styleKey =StyleKeySetter.setBackStyleKey(inout.getBackgroundStyleKey(), inout.getConditionalStyleList(), checkData, styleManager);
		p_documentCombo.setBackgroundStyleKey(styleKey);
		
		styleKey =StyleKeySetter.setLineStyleKey(inout.getOutterlineStyleKey(), inout.getConditionalStyleList(), checkData, styleManager);
		p_documentCombo.setOutterlineStyleKey(styleKey);

		//VisisbleOptionStyleKey		
		p_documentCombo.setVisibleOptionStyleKey(inout.getVisibleOptionStyleKey());
		
	}
	
	/**
	 * Applies a conditional text override and resolves the font, option, margin and tag style keys
	 * through the combo's conditional styles.
	 */
	private void setTextStyle(DocumentInputSelectBox p_textbox,FormControlInputCombo p_inout,ConditionCheckData checkData) {
		OriginalTextInfo textInfo =p_textbox.getTextInfo();	
		
		//조건부서식으로 text변경 
		FormConditionalStyle p_CS_Text = p_inout.getConditionalStyleList().find(7870);
		
		String p_value_Text = ConditionStyleRun.run(p_CS_Text, checkData);
		
		if(p_value_Text != null){

			p_textbox.getTextInfo().setText(p_value_Text);
		}
		
		
		// The original font size is copied from the form without any conditional change.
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
