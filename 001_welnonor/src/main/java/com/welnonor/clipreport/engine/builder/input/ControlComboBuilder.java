/*
 * Turns a form combo control into a document select box for one page. TextInfoSetter fills the
 * text, which is copied into checkData before setRect, setStyle and setTextStyle run, so
 * conditional styles evaluated there can override several form values. build then assembles a
 * DocumentInstance with the select box's default value, options, id, visibility, enable and
 * required flags, adds it to the subsection buffer and attaches it to the returned control. The
 * context's input-name map holds state across builds: build reads it to pick a primary name and
 * writes that name back at the end.
 */
package com.welnonor.clipreport.engine.builder.input;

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
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.util.regex.Pattern;

/**
 * Holds only the context and style manager given at construction, so one builder can produce many
 * select boxes without per-call state.
 */
public class ControlComboBuilder
{
	private Context context;
	private StyleManager styleManager;
	public ControlComboBuilder(Context context, StyleManager styleManager) 
	{
		this.context = context;
		this.styleManager = styleManager;
	}
	
	public void deleteMe()
	{
		
	}
	
	/**
	 * Returns a DocumentInputSelectBox whose instance holds the select box settings;
	 * subSectionBuffer receives that instance, and checkData feeds every conditional style
	 * evaluated during the build.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlInputCombo combo,int pageIndex, ConditionCheckData checkData)
	{
		JSONObject docInputTempName = context.getDocInputTempName();
		DocumentInputSelectBox documentCombo = new DocumentInputSelectBox();
		documentCombo.setParentSubSection(subSectionBuffer.getDocSubSection());					
		// Stays empty unless the default value comes from a field whose type is not NULL; it is
		// written out as fName only when the engine is configured to use form field names.
		String fieldName = "";
		if(combo.getDefaultValueField() != null && combo.getDefaultValueField().getType() != FormFieldType.NULL) {
			fieldName = context.getRecordSetViewManager().getFieldName(combo.getDefaultValueField());
		}
		TextInfoSetter.setText(context, subSectionBuffer, combo.getConditionalStyleList(), documentCombo, documentCombo.getDetailTextInfo(), combo.getTextInfo(),pageIndex);
		// Must precede the helpers below, since conditional styles evaluated there read the text
		// through checkData; a later text replacement in setTextStyle is not copied back into
		// checkData.
		checkData.setThisText(documentCombo.getTextInfo().getText());
		setRect(documentCombo, combo, checkData);
		setStyle(documentCombo,combo, checkData);
		setTextStyle(documentCombo, combo, checkData);
		int transparencyRate =StyleKeySetter.setTransparencyRate(combo.getTransparencyRate(), combo.getConditionalStyleList(), checkData,  styleManager);
		documentCombo.setTransparencyRate(transparencyRate);
		
		//find a primary name not used yet
		int createNumber = combo.getCreateNumber();		
		String p_name = combo.getName() + "_" + createNumber;
		
		// Rereads the create number while name_number is already in the shared map; the number
		// left here also suffixes the id below, e.g. name cb and number 3 give primary name cb_3.
		while( docInputTempName.get( p_name) !=null) {
			createNumber = combo.getCreateNumber();
			p_name = combo.getName() + "_" + createNumber;
		}	
		documentCombo.setPrimaryName(p_name);
		
		//create input instance 
		DocumentInstance instance = new DocumentInstance();
		String inputID = combo.getInputID();
		if(combo.getInputIDField() != null)
		{
			inputID = context.getFieldValue(combo.getInputIDField());
		}
		String defaultValue = combo.getDefaultValueText();
		// A default value field, when present, wins over the literal default text even if its type
		// is NULL, unlike the fieldName check above.
		if(combo.getDefaultValueField() != null)
		{
			defaultValue = context.getFieldValue(combo.getDefaultValueField());
		}
		instance.setValue("value",defaultValue);
		// Literal options take precedence; the field is read only when there is no literal array,
		// and with neither the instance gets an empty options list rather than none.
		JSONArray optionArr = combo.getOptiosText();
		if(optionArr == null)
		{
			if(combo.getOptiosField() != null)
			{
				String optionsValue = context.getFieldValue(combo.getOptiosField());
				// Both separators are matched literally, and trailing empty items are dropped.
				String[] options = optionsValue.split(Pattern.quote(combo.getComboListItemSeparator()));
				
				optionArr = new JSONArray();
				for(int i = 0  ; i < options.length; ++i)
				{
					JSONObject json_option  = new JSONObject();
					String str_option = options[i];
					String[] LV = str_option.split(Pattern.quote(combo.getComboListValueSeparator()));
					// Only items that split into exactly a label and a value are kept: with
					// separators ',' and ':' the text 'A:1,B:2,C' yields A→1 and B→2, while 'C',
					// 'A:' (one part once the trailing empty is dropped) and 'A:1:x' (three parts)
					// are skipped without notice.
					if(LV.length == 2)
					{
						json_option.put("L", LV[0]);					
						json_option.put("V", LV[1]);
						optionArr.add(json_option);
					}					
				}
				
			}
			else 
			{
				optionArr = new JSONArray();
			}
		}
		
		instance.put("options",optionArr);
		
		// Reuses the create number picked for the primary name, so repeated copies get ids such as
		// id_1 and id_2.
		if(combo.isRepeatKeyIncrease())
		{
			inputID = inputID + "_" + createNumber;
		}		
		instance.setValue("id",inputID);
		
		instance.put("repeatSync",  combo.isRepeatSync());
		instance.setValue("repeatSyncName", combo.getRepeatSyncName());
		
		instance.setValue("type","selectbox");
		
		
		
		// A null field name from the lookup is written as an empty string.
		if(context.getConfig().getEngineBaseProperties().isUseEformFieldName())
		{
			instance.setValue("fName", fieldName == null ? "" : fieldName);		
		}
		
		// Tags the instance with the report ID of the last report info the document holds.
		int ricount = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfoCount();
		String reportID = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfo(ricount-1).getReportID();
		instance.setValue("rName",reportID);
		
		
		// The visible, enable and required flags each start from the form setting; a conditional
		// style that yields a value overrides it, with 'true' or '1' in any case meaning true and
		// any other text false, e.g. 'TRUE' gives true and 'yes' false, while a null result keeps
		// the form setting.
		boolean inPutVisible = combo.isInputVisible()	;
		FormConditionalStyle conditionalStyleInputVisible = combo.getConditionalStyleList().find(20010);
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
		
		boolean inputEnable = combo.isInputEnable();
		FormConditionalStyle conditionalStyleInputEnable = combo.getConditionalStyleList().find(20011);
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
		// Stored inverted: the instance holds disable, so an enabled combo writes false.
		instance.put("disable", !inputEnable);
		
		// Kept as the text 'true' or 'false' rather than a boolean, because it is stored with
		// setValue.
		String inputRequired = Boolean.toString(combo.isInputRequired()) ;
		FormConditionalStyle conditionalStyleInputRequired = combo.getConditionalStyleList().find(20003);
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
		instance.setValue("isNecessaryCheck", inputRequired);
		
		instance.setValue("necessaryMessage", combo.getInputRequiredMessage());
		
	
		// Every instance joins the subsection's list; only one with a nonzero input order also
		// stores that order and joins the indexed list.
		subSectionBuffer.addInstanceList(instance);
		if(combo.getInputOrder() != 0)
		{
			instance.put("inputOrder",combo.getInputOrder());
			subSectionBuffer.addIndexInstanceList(instance);
		}
		
		// Passes the fixed label SelectBox, where the input box builder passes the box's text.
		documentCombo.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, combo.getAccessibility(), "SelectBox"));		
	
		//set view flag
		StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(documentCombo.getVisibleOptionStyleKey());
		// isToView is written only when the visible option key resolves to a style; otherwise the
		// key is left out of the instance.
		if(visibleOption != null)
		{
			instance.put("isToView", visibleOption.isToView());
		}
		
		
		// Recording the name only now means a later build in the same context sees it as taken.
		docInputTempName.put(p_name,"1");
		
		documentCombo.setInstance(instance);
		
		
		
		return documentCombo;
	}
	
	/**
	 * Width and height come straight from the form; only the top-left corner can be moved by
	 * conditional styles, and the rectangle is set by corners, e.g. x1 10, y1 20, width 100,
	 * height 30 give (10, 20, 110, 50).
	 */
	private void setRect(DocumentInputSelectBox documentCombo, FormControlInputCombo combo,ConditionCheckData checkData)
	{
		int x1 = combo.getX1();
		int y1 = combo.getY1();
		int width = combo.getWidth();
		int height = combo.getHeight();
		
		FormConditionalStyle conditionalStyleX1 = combo.getConditionalStyleList().find(5850);
		String valueX1 =  ConditionStyleRun.run(conditionalStyleX1, checkData);
		if(valueX1 != null )
		{
			// A conditional value that is not a plain integer makes Integer.parseInt throw
			// NumberFormatException, which aborts the build.
			x1 = Integer.parseInt(valueX1);
		}
				
		FormConditionalStyle conditionalStyleY1 = combo.getConditionalStyleList().find(5900);
		String valueY1 =  ConditionStyleRun.run(conditionalStyleY1, checkData);
		if(valueY1 != null )
		{
			y1 = Integer.parseInt(valueY1);
		}
		documentCombo.getRect().set(x1,y1,x1+width,y1+height);
	}
	
	/**
	 * Shape and visible option keys are copied unchanged; background and outline keys go through
	 * StyleKeySetter together with the conditional styles and checkData.
	 */
	private void setStyle(DocumentInputSelectBox documentCombo, FormControlInputCombo combo, ConditionCheckData checkData) 
	{
		documentCombo.setShapeStyleKey(combo.getShapeStyleKey());
		
		int backStyle = StyleKeySetter.setBackStyleKey(combo.getBackgroundStyleKey(), combo.getConditionalStyleList(), checkData,  styleManager);
		documentCombo.setBackgroundStyleKey( backStyle);
		
		int lineStyleKey = StyleKeySetter.setLineStyleKey(combo.getOutterlineStyleKey(), combo.getConditionalStyleList(), checkData, styleManager);
		documentCombo.setOutterlineStyleKey(lineStyleKey);
				
		documentCombo.setVisibleOptionStyleKey(combo.getVisibleOptionStyleKey());
		
	}

	/**
	 * The text may be replaced by a conditional value here, after checkData took the earlier text;
	 * the font size stays the form's value, while font, option, margin and tag keys go through
	 * StyleKeySetter.
	 */
	private void setTextStyle(DocumentInputSelectBox documentInputBox, FormControlInputCombo combo, ConditionCheckData checkData)
	{
		OriginalTextInfo textInfo = documentInputBox.getTextInfo();
		
		
		FormConditionalStyle fcsText = combo.getConditionalStyleList().find(7870);
		String valueText =  ConditionStyleRun.run(fcsText, checkData);
		if(valueText != null )
		{
			documentInputBox.getTextInfo().setText(valueText);
		}
		textInfo.setOriginalFontSize(combo.getTextInfo().getFontSize());
		
		int fontStyleKey = StyleKeySetter.setFontStyleKey(combo.getTextInfo().getFontStyleKey(), combo.getConditionalStyleList(),checkData, styleManager);
		textInfo.setFontStyleKey(fontStyleKey);
		
		int textOptionStyleKey = StyleKeySetter.setTextOptionStyleKey(combo.getTextInfo().getTextOptionStyleKey(), combo.getConditionalStyleList(), checkData, styleManager);
		textInfo.setTextOptionStyleKey(textOptionStyleKey);
		
		int textMarginStyleKey = StyleKeySetter.setTextMarginStyleKey(combo.getTextInfo().getTextMarginStyleKey(), combo.getConditionalStyleList(),checkData, styleManager);
		textInfo.setTextMarginStyleKey(textMarginStyleKey);
		
		
		int textTagStyleKey = StyleKeySetter.setTextTagStyleKey(combo.getTextInfo().getTextTagStyleKey(), combo.getConditionalStyleList(),checkData, styleManager);
		textInfo.setTextTagStyleKey(textTagStyleKey);
	}

}
