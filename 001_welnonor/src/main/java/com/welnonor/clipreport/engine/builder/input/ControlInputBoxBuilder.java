/*
 * Turns a form input box control into a document input control for one page, in the same sequence
 * as the combo builder: fill the text with TextInfoSetter, record it in checkData, then apply
 * rectangle, style and text style, with conditional styles able to override form values. build
 * then fills a DocumentInstance with the box's value, guide text, input type, id, visibility,
 * enable and required flags, max length, view flag and spacing. It adds the instance to the
 * subsection buffer and attaches it to the returned control. The context's input-name map is read
 * to pick a primary name and updated with that name at the end, so it carries state between
 * builds.
 */
package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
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
import com.welnonor.clipreport.engine.form.control.text.FormTextField;
import com.welnonor.clipreport.engine.form.control.text.FormTextType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.org.json.simple.JSONObject;

/**
 * Holds nothing beyond the context and style manager given at construction, so one instance can
 * build many input boxes.
 */
public class ControlInputBoxBuilder
{
	private Context context;
	private StyleManager styleManager;
	public ControlInputBoxBuilder(Context context, StyleManager styleManager) 
	{
		this.context = context;
		this.styleManager = styleManager;
	}
	
	public void deleteMe()
	{
		
	}
	
	/**
	 * The returned control is a DocumentInput; its instance value is the text after any
	 * conditional replacement in setTextStyle, not the text checkData saw.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlInputBox inputbox,int pageIndex, ConditionCheckData checkData)
	{
		JSONObject docInputTempName = context.getDocInputTempName();
		DocumentInput documentInputBox = new DocumentInput();
		documentInputBox.setParentSubSection(subSectionBuffer.getDocSubSection());					
		// Filled only when the form text is a field reference, in which case the text info is cast
		// to FormTextField to reach the field.
		String fieldName = "";
		if(inputbox.getTextInfo().getFormTextType() == FormTextType.Field) {
			FormTextField textField =(FormTextField) inputbox.getTextInfo();
			fieldName = context.getRecordSetViewManager().getFieldName(textField.getField());
		}
		TextInfoSetter.setText(context, subSectionBuffer, inputbox.getConditionalStyleList(), documentInputBox, documentInputBox.getDetailTextInfo(), inputbox.getTextInfo(),pageIndex);
		checkData.setThisText(documentInputBox.getTextInfo().getText());
		setRect(documentInputBox, inputbox, checkData);
		setStyle(documentInputBox,inputbox, checkData);
		setTextStyle(documentInputBox, inputbox, checkData);
		int transparencyRate =StyleKeySetter.setTransparencyRate(inputbox.getTransparencyRate(), inputbox.getConditionalStyleList(), checkData,  styleManager);
		documentInputBox.setTransparencyRate(transparencyRate);
		
		//find a primary name not used yet
		int createNumber = inputbox.getCreateNumber();		
		String p_name = inputbox.getName() + "_" + createNumber;
		
		// Rereads the create number while name_number is already taken in the shared map; the
		// number left here also suffixes the id when repeat keys increase.
		while( docInputTempName.get( p_name) !=null) {
			createNumber = inputbox.getCreateNumber();
			p_name = inputbox.getName() + "_" + createNumber;
		}	
		documentInputBox.setPrimaryName(p_name);
		
		//create input instance 
		DocumentInstance instance = new DocumentInstance();
		// Uses the displayed text, which setTextStyle may already have replaced with a conditional
		// value.
		instance.setValue("value",documentInputBox.getTextInfo().getText());
		String inputID = inputbox.getInputID();
		if(inputbox.getInputIDField() != null)
		{
			inputID = context.getFieldValue(inputbox.getInputIDField());
		}
		
		// A guide text field, when set, overrides the literal guide text.
		String guideText = inputbox.getGuideText();
		if(inputbox.getGuideTextField() != null)
		{
			guideText = context.getFieldValue(inputbox.getGuideTextField());
		}
		// Only the exact empty string turns guide text off; a null guide text takes the else
		// branch and sets isGuideText to true along with its color and visibility type.
		if("".equals(guideText)){
			instance.put("isGuideText",false);
			instance.put("isGuideTextType", 0);
		}else{
			instance.put("isGuideText",true);
			instance.setValue("guideText", guideText);
			instance.put("guideTextColor", inputbox.getGuideTextColor());
			instance.put("isGuideTextType", inputbox.getGuideTextVisibleAlways());
		}
		instance.put("isFollowText",inputbox.isGuideCopyLetter());
		// Runs after the guide text branch, so copying letters together with a visibility type
		// above 1 forces the type back to 0, e.g. type 2 with copy letter on ends as 0.
		if(inputbox.isGuideCopyLetter() && inputbox.getGuideTextVisibleAlways() > 1) {
			instance.put("isGuideTextType", 0);
		}
		
		// Input type 0 gives plain entry, 1 sets isNumber, and any other value, negatives
		// included, sets isKeyType to 1 with isNumber false.
		if(inputbox.getInputType() == 0)	{
			instance.put("isNumber",false	);
			instance.put("isKeyType", 0	);	
		}else if(1 == inputbox.getInputType())	{
			instance.put("isNumber",true	);
			instance.put("isKeyType", 0	);	
		}else	{
			instance.put("isNumber",false	);
			instance.put("isKeyType", 1	);  
		}
		
		
		instance.put("autoSizeFont", inputbox.isAutoFontSizeOnlyLess());
		
		instance.setValue("title",inputbox.getTitle());
		instance.setValue("format",inputbox.getFormat());
		
		// With increasing repeat keys, id abc and create number 4 become abc_4.
		if(inputbox.isRepeatKeyIncrease())
		{
			inputID = inputID + "_" + createNumber;
		}
		instance.setValue("id",inputID);
		
		instance.put("repeatSync",  inputbox.isRepeatSync());
		instance.setValue("repeatSyncName", inputbox.getRepeatSyncName());
						
		
		instance.setValue("type","input");
		
		// Writes fName only under the engine's use-field-name setting, with a null lookup result
		// written as empty.
		if(context.getConfig().getEngineBaseProperties().isUseEformFieldName())
		{
			instance.setValue("fName", fieldName == null ? "" : fieldName) ;		
		}
		
		// The report ID comes from the last report info the document holds.
		int ricount = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfoCount();
		String reportID = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfo(ricount-1).getReportID();
		instance.setValue("rName",reportID);
		
		

		
		// The visible, enable and required flags each keep the form setting unless their
		// conditional style yields a value; 'true' or '1' in any case means true and any other
		// text false, e.g. 'Yes' gives false.
		boolean inPutVisible = inputbox.getInputVisible()	;
		FormConditionalStyle conditionalStyleInputVisible = inputbox.getConditionalStyleList().find(20010);
		if(conditionalStyleInputVisible != null)
		{
			String value = ConditionStyleRun.run(conditionalStyleInputVisible, checkData);
			if(value != null )
			{
				if(value.compareToIgnoreCase("true") == 0 || value.compareToIgnoreCase("1") == 0)
				{
					inPutVisible = true;
				}
				else 
				{
					inPutVisible = false;
				}
			} 
		}
		instance.put("visible",  inPutVisible);
		
		boolean inputEnable = inputbox.getInputEnable();
		FormConditionalStyle conditionalStyleInputEnable = inputbox.getConditionalStyleList().find(20011);
		if(conditionalStyleInputEnable != null)
		{
			String value = ConditionStyleRun.run(conditionalStyleInputEnable, checkData);
			if(value != null )
			{
				if(value.compareToIgnoreCase("true") == 0 || value.compareToIgnoreCase("1") == 0)
				{
					inputEnable = true;
				}
				else 
				{
					inputEnable = false;
				}
			} 
		}
		// The instance stores the inverse of enable as disable.
		instance.put("disable", !inputEnable );
		
		
		String inputRequired = Boolean.toString(inputbox.getInputRequired()) ;
		FormConditionalStyle conditionalStyleInputRequired = inputbox.getConditionalStyleList().find(20003);
		if(conditionalStyleInputRequired != null)
		{
			String condition_inputRequired = ConditionStyleRun.run(conditionalStyleInputRequired, checkData);
			if(condition_inputRequired != null )
			{
				if(condition_inputRequired.compareToIgnoreCase("true") == 0 || condition_inputRequired.compareToIgnoreCase("1") == 0)
				{
					inputRequired = "true";
				}
				else 
				{
					inputRequired = "false";
				}
			} 
		}
		// maxLength is copied from the form without checks; required is stored as the text 'true'
		// or 'false'.
		int inputMaxLength =  inputbox.getMaxLength() ;
		instance.put("maxLength", inputMaxLength);
		instance.setValue("isNecessaryCheck", inputRequired);
		instance.setValue("necessaryMessage", inputbox.getInputRequiredMessage());
		
		
		// Added to the instance list in every case; a nonzero input order also stores inputOrder
		// and adds the instance to the indexed list.
		subSectionBuffer.addInstanceList(instance);
		if(inputbox.getInputOrder() != 0)
		{
			instance.put("inputOrder",inputbox.getInputOrder());
			subSectionBuffer.addIndexInstanceList(instance);
		}
		
		// The accessibility string is built from the box's current text.
		documentInputBox.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, inputbox.getAccessibility(), documentInputBox.getTextInfo().getText()));
		
		//set view flag
		StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(documentInputBox.getVisibleOptionStyleKey());
		// isToView is set only when the visible option key resolves to a style.
		if(visibleOption != null)
		{
			instance.put("isToView", visibleOption.isToView());
		}
		
		//set text option
		StyleTextOption textOpiton = styleManager.forTextOption().getStyle(documentInputBox.getTextInfo().getTextOptionStyleKey());
		// Line and word spacing come from the text option style chosen in setTextStyle; when the
		// key resolves to no style, both are left out.
		if(textOpiton != null) {
			instance.put("lineSpace",textOpiton.getLineSpace());
			instance.put("wordSpace",textOpiton.getWordSpace());
		}
		
		
		// Marking the name taken only at the end lets later builds in the same context skip it.
		docInputTempName.put(p_name,"1");
		
		documentInputBox.setInstance(instance);
		
		return documentInputBox;
	}
	
	/**
	 * Only x1 and y1 may be replaced by conditional values, and width and height are added to
	 * them, e.g. x1 5 and width 50 give a right edge of 55; a conditional value that is not an
	 * integer makes Integer.parseInt throw NumberFormatException.
	 */
	private void setRect(DocumentInput documentInputBox, FormControlInputBox inputbox,ConditionCheckData checkData)
	{
		int x1 = inputbox.getX1();
		int y1 = inputbox.getY1();
		int width = inputbox.getWidth();
		int height = inputbox.getHeight();
		
		FormConditionalStyle conditionalStyleX1 = inputbox.getConditionalStyleList().find(5850);
		String valueX1 =  ConditionStyleRun.run(conditionalStyleX1, checkData);
		if(valueX1 != null )
		{
			x1 = Integer.parseInt(valueX1);
		}
				
		FormConditionalStyle conditionalStyleY1 = inputbox.getConditionalStyleList().find(5900);
		String valueY1 =  ConditionStyleRun.run(conditionalStyleY1, checkData);
		if(valueY1 != null )
		{
			y1 = Integer.parseInt(valueY1);
		}
		documentInputBox.getRect().set(x1,y1,x1+width,y1+height);
	}
	
	/**
	 * Background and outline keys are resolved through StyleKeySetter with the conditional styles;
	 * shape and visible option keys are copied as is, so the visible option key read in build is
	 * the form's own.
	 */
	private void setStyle(DocumentInput documentInputBox, FormControlInputBox inputbox, ConditionCheckData checkData) 
	{
		documentInputBox.setShapeStyleKey(inputbox.getShapeStyleKey());
		
		int backStyle = StyleKeySetter.setBackStyleKey(inputbox.getBackgroundStyleKey(), inputbox.getConditionalStyleList(), checkData,  styleManager);
		documentInputBox.setBackgroundStyleKey( backStyle);
		
		int lineStyleKey = StyleKeySetter.setLineStyleKey(inputbox.getOutterlineStyleKey(), inputbox.getConditionalStyleList(), checkData, styleManager);
		documentInputBox.setOutterlineStyleKey(lineStyleKey);
				
		documentInputBox.setVisibleOptionStyleKey(inputbox.getVisibleOptionStyleKey());
		
	}

	/**
	 * A conditional text value replaces the text before the style keys are set; the font size is
	 * taken from the form, while font, option, margin and tag keys are resolved through
	 * StyleKeySetter.
	 */
	private void setTextStyle(DocumentInput documentInputBox, FormControlInputBox inputbox, ConditionCheckData checkData)
	{
		OriginalTextInfo textInfo = documentInputBox.getTextInfo();

		
		FormConditionalStyle fcsText = inputbox.getConditionalStyleList().find(7870);
		String valueText =  ConditionStyleRun.run(fcsText, checkData);
		if(valueText != null )
		{
			documentInputBox.getTextInfo().setText(valueText);
		}
		
		textInfo.setOriginalFontSize(inputbox.getTextInfo().getFontSize());
		
		int fontStyleKey = StyleKeySetter.setFontStyleKey(inputbox.getTextInfo().getFontStyleKey(), inputbox.getConditionalStyleList(),checkData, styleManager);
		textInfo.setFontStyleKey(fontStyleKey);
		
		int textOptionStyleKey = StyleKeySetter.setTextOptionStyleKey(inputbox.getTextInfo().getTextOptionStyleKey(), inputbox.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextOptionStyleKey(textOptionStyleKey);
		
		int textMarginStyleKey = StyleKeySetter.setTextMarginStyleKey(inputbox.getTextInfo().getTextMarginStyleKey(), inputbox.getConditionalStyleList(),checkData, styleManager);
		textInfo.setTextMarginStyleKey(textMarginStyleKey);
		
		
		int textTagStyleKey = StyleKeySetter.setTextTagStyleKey(inputbox.getTextInfo().getTextTagStyleKey(), inputbox.getConditionalStyleList(),checkData, styleManager);
		textInfo.setTextTagStyleKey(textTagStyleKey);
	}

}
