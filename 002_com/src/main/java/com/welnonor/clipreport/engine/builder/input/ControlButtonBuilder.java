/*
 * Turns one form button definition into a DocumentButton for the page and a DocumentInstance of
 * key/value entries that describe it as an input. build creates the control and fills its text,
 * then runs setRect, setStyle and setTextStyle, where conditional styles evaluated against
 * checkData may override form values. It then resolves id, value and label from fixed text or
 * context field values and applies conditional overrides for visibility, enabling and required
 * input. Finally it registers the instance with the subsection buffer and with the document
 * storage under a name not yet used there.
 */
package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.document.DocumentStorage;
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
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlButtonBuilder {
	private Context context;
	/**
	 * Passed to every StyleKeySetter call, and used at the end of build to look up the visible
	 * option style.
	 */
	private StyleManager styleManager;
	public ControlButtonBuilder(Context context, StyleManager styleManager) {
		this.context = context;
		this.styleManager = styleManager;
	}

	public void deleteMe(){

	}
	/**
	 * checkData is changed here: its this-text becomes the button's text, and it is then handed to
	 * every conditional evaluation in this build.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlButton formButton, int pageIndex, ConditionCheckData checkData) {
		DocumentStorage docStorage = context.getDocStorage();
		DocumentButton documentButton = new DocumentButton();
		documentButton.setParentSubSection(subSectionBuffer.getDocSubSection());

		// Text is filled first because the next line reads it back, and setTextStyle and the
		// accessibility string both start from it.
		TextInfoSetter.setText(context, subSectionBuffer, formButton.getConditionalStyleList(), documentButton, documentButton.getDetailTextInfo(), formButton.getTextInfo(), pageIndex);
		
		// Set before setRect, setStyle and setTextStyle so the conditions they run get this
		// button's text. The later 7870 override in setTextStyle does not update it, so checkData
		// keeps the text as it was before that override.
		checkData.setThisText(documentButton.getTextInfo().getText());
		setRect(documentButton, formButton, checkData);
		setStyle(documentButton, formButton, checkData);
		setTextStyle(documentButton, formButton, checkData);
		int transparencyRate = StyleKeySetter.setTransparencyRate(formButton.getTransparencyRate(), formButton.getConditionalStyleList(), checkData, styleManager);
		documentButton.setTransparencyRate(transparencyRate);
		
		int createNumber = formButton.getCreateNumber();
		
		// The name is the form name, an underscore and the create number, so btnA with create
		// number 3 gives btnA_3. The loop rebuilds it from a fresh getCreateNumber() read on each
		// pass and exits only when docStorage returns nothing for that name. The instance is
		// stored under this same name at the end.
		String p_name = formButton.getName() + "_" + createNumber;
		while(docStorage.get(p_name) != null){
			createNumber = formButton.getCreateNumber();
			p_name = formButton.getName() + "_" + createNumber;
		}
		documentButton.setPrimaryName(p_name);

		DocumentInstance instance = new DocumentInstance();
		//input id 설정
		
		String inputID = formButton.getInputID();
		// A non-null field reference wins over the fixed ID; value and label below follow the same
		// field-over-text rule.
		if( formButton.getInputIDField() != null ){
			inputID = context.getFieldValue( formButton.getInputIDField() );
		}

		String defaultValue = formButton.getValueText();
		if( formButton.getValueField() != null ){
			defaultValue = context.getFieldValue( formButton.getValueField() );
		}		
		
		instance.setValue("value", defaultValue);
		String label = formButton.getLabelText();
		if( formButton.getLabelField() != null ){
			label = context.getFieldValue( formButton.getLabelField() );
		}

		instance.setValue("label", label);
		
		// Uses the create number the name loop ended with, so ID ok with create number 3 becomes
		// ok_3, the same suffix as the primary name.
		if(formButton.isRepeatKeyIncrease()){
			inputID = inputID+"_"+createNumber;
		}
		instance.setValue("id", inputID);
		
		//버튼에서도 repeatSync 사용
		instance.put("repeatSync", formButton.isRepeatSync());
		instance.setValue("repeatSyncName", formButton.getRepeatSyncName());
		

		instance.setValue("type", "button");
		
		//버튼에 visible, disabled 설정
		boolean inPutVisible = formButton.isInputVisible();
		FormConditionalStyle fcs_inputVisible = formButton.getConditionalStyleList().find( 20010 );
		if(fcs_inputVisible != null){
			String condition_inputVisible = ConditionStyleRun.run(fcs_inputVisible, checkData);
			if(condition_inputVisible != null){
				if(condition_inputVisible.compareToIgnoreCase("true") == 0
						|| condition_inputVisible.compareToIgnoreCase("1") == 0){
					inPutVisible = true;
				}else{
					inPutVisible = false;
				}
			}
		}
		instance.put("visible", inPutVisible);
		

		boolean inputEnable = formButton.isInputEnable();
		FormConditionalStyle fcs_enable = formButton.getConditionalStyleList().find( 20011 );
		if(fcs_enable != null){
			String condition_enable = ConditionStyleRun.run(fcs_enable, checkData);
			if(condition_enable != null){
				if(condition_enable.compareToIgnoreCase("true") == 0
						|| condition_enable.compareToIgnoreCase("1") == 0){
					inputEnable = true;
				}else{
					inputEnable = false;
				}
			}
		}
		
		// The instance stores the inverse of the resolved flag, so a button enabled by its
		// condition gets disable false.
		instance.put("disable", !inputEnable);
		
		

		//버튼도 입력 요청
        String inputRequired = Boolean.toString(formButton.isInputRequired());
        FormConditionalStyle fcs_inputRequired = formButton.getConditionalStyleList().find( 20003 );
        if(fcs_inputRequired != null){
            String condition_inputRequired = ConditionStyleRun.run(fcs_inputRequired, checkData);
            if(condition_inputRequired != null){
                if(condition_inputRequired.compareToIgnoreCase("true") == 0
                        || condition_inputRequired.compareToIgnoreCase("1") == 0){
                    inputRequired = "true";
                }else{
                    inputRequired = "false";
                }
            }
        }
		instance.setValue( "isNecessaryCheck" , inputRequired );
		instance.setValue( "necessaryMessage" , formButton.getInputRequiredMessage() );

		// Every instance joins the subsection's list; only those with a nonzero input order also
		// join the index list, so an ordered button sits in both.
		subSectionBuffer.addInstanceList(instance);

		//인풋 태그 순서 offset 가 있으면
		if( formButton.getInputOrder() != 0){
			instance.put("inputOrder", formButton.getInputOrder());

			subSectionBuffer.addIndexInstanceList(instance);
		}



		// Built from the text after setTextStyle, so a 7870 text override shows up here but not in
		// checkData.
		documentButton.setAccessibilityString( AccessibilityInfoSetter.getAccessibilityInfo( context, formButton.getAccessibility(), documentButton.getTextInfo().getText() ) );


		// Uses the visible option key copied in setStyle; isToView is written only when a style is
		// found for that key, otherwise the entry is absent.
		StyleVisibleOption style_visible = styleManager.forOuputOption().getStyle( documentButton.getVisibleOptionStyleKey() );
		if( style_visible != null ){
			instance.put( "isToView" , style_visible.isToView() );
		}

		docStorage.setInstance(p_name, instance);
		documentButton.setInstance(instance);
		return documentButton;
	}
	
	/**
	 * The origin comes from the form unless condition 5850 or 5900 yields a value, which
	 * Integer.parseInt must accept, or a NumberFormatException ends the build. Width and height
	 * always come from the form. Example: x1 10, y1 20, width 50, height 30 gives 10,20,60,50; if
	 * 5850 yields 100 the rect becomes 100,20,150,50.
	 */
	private void setRect(DocumentButton documentbutton, FormControlButton formButton , ConditionCheckData checkData){
		int x1  = formButton.getX1();
		int y1 = formButton.getY1();
		int width = formButton.getWidth();
		int height = formButton.getHeight();
		
		FormConditionalStyle fcs_x1 = formButton.getConditionalStyleList().find( 5850 );
		String valueX1 = ConditionStyleRun.run(fcs_x1, checkData);
		if(valueX1 != null){
			x1 = Integer.parseInt(valueX1);
		}
		FormConditionalStyle fcs_y1 = formButton.getConditionalStyleList().find( 5900 );
		String valueY1 = ConditionStyleRun.run(fcs_y1, checkData);
		if(valueY1 != null){
			y1 = Integer.parseInt(valueY1);
		}
		
		documentbutton.getRect().set(x1, y1, x1+width, y1+height);
	}
	
	/**
	 * Shape and visible option keys are copied unchanged; background and outer line keys are
	 * resolved by StyleKeySetter from the form key, the conditional list and checkData.
	 */
	private void setStyle(DocumentButton documentbutton, FormControlButton formButton , ConditionCheckData checkData){
		documentbutton.setShapeStyleKey(formButton.getShapeStyleKey());
		int backgroundStyleKey = StyleKeySetter.setBackStyleKey(formButton.getBackgroundStyleKey(), formButton.getConditionalStyleList(), checkData, styleManager);
		documentbutton.setBackgroundStyleKey(backgroundStyleKey);
		
		int outTerLineStyleKey = StyleKeySetter.setLineStyleKey(formButton.getOutterlineStyleKey(), formButton.getConditionalStyleList(), checkData, styleManager);
		documentbutton.setOutterlineStyleKey(outTerLineStyleKey);
	
		documentbutton.setVisibleOptionStyleKey(formButton.getVisibleOptionStyleKey());

	}
	/**
	 * A non-null result of condition 7870 replaces the text set in build. The font size is always
	 * copied from the form's text info, and each of the four text style keys is resolved through
	 * StyleKeySetter as in setStyle.
	 */
	private void setTextStyle(DocumentButton documentInputButton, FormControlButton formButton, ConditionCheckData checkData){
		OriginalTextInfo textInfo = documentInputButton.getTextInfo();
		FormConditionalStyle fcs_text = formButton.getConditionalStyleList().find( 7870 );
		String valueText = ConditionStyleRun.run(fcs_text, checkData);
		if(valueText != null){
			documentInputButton.getTextInfo().setText(valueText);
		}
		textInfo.setOriginalFontSize(formButton.getTextInfo().getFontSize());

		int fontStyleKey = StyleKeySetter.setFontStyleKey(formButton.getTextInfo().getFontStyleKey(), formButton.getConditionalStyleList(), checkData, styleManager);
		textInfo.setFontStyleKey(fontStyleKey);
		
		int textOptionStyleKey = StyleKeySetter.setTextOptionStyleKey(formButton.getTextInfo().getTextOptionStyleKey(), formButton.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextOptionStyleKey(textOptionStyleKey);
		
		int acPaddingStyleKey = StyleKeySetter.setTextMarginStyleKey(formButton.getTextInfo().getTextMarginStyleKey(), formButton.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextMarginStyleKey(acPaddingStyleKey);

		int tagStyleKey = StyleKeySetter.setTextTagStyleKey(formButton.getTextInfo().getTextTagStyleKey(), formButton.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextTagStyleKey(tagStyleKey);
	}

}
