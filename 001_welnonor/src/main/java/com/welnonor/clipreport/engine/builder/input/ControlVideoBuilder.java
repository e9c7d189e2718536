/*
 * Turns a form input player control into a DocumentVideo, plus a DocumentInstance of type video
 * for the input layer. build resolves the field name, runs setRect for position and setStyle for
 * shape, background, outline and visible option keys. It then sets transparency and picks a
 * primary name not yet recorded in the context's shared docInputTempName map. Conditional styles
 * under keys 20010, 20011 and 20003 can override visibility, enabling and the required flag. The
 * instance goes to the subsection buffer, and the primary name is recorded only at the end, so
 * later controls avoid it.
 */
package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentVideo;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputPlayer;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.org.json.simple.JSONObject;

public class ControlVideoBuilder
{
	public ControlVideoBuilder(Context context, StyleManager styleManager)
	{
		this.context = context;
		this.styleManager = styleManager;
	}
	
	private Context context;
	private StyleManager styleManager;
	
	public void deleteMe()
	{}
	
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlInputPlayer button, int pageIndex, ConditionCheckData checkData)
	{
		JSONObject docInputTempName = context.getDocInputTempName();
		DocumentVideo documentVideo = new DocumentVideo();
		documentVideo.setParentSubSection(subSectionBuffer.getDocSubSection());
		
		// fieldName is looked up only when a value field exists and its type is not
		// FormFieldType.NULL; otherwise it stays empty.
		String fieldName = "";
		if(button.getValueField() != null && button.getValueField().getType() != FormFieldType.NULL){
			
			fieldName = context.getRecordSetViewManager().getFieldName(button.getValueField());	
		}
		setRect(documentVideo, button, checkData);
		setStyle(documentVideo, button, checkData);
		
		int transparencyRate = StyleKeySetter.setTransparencyRate(button.getTransparencyRate(), button.getConditionalStyleList(), checkData, styleManager);
		documentVideo.setTransparencyRate(transparencyRate);
		
		
		// The primary name is the form name, an underscore and the create number. The loop
		// rebuilds it from getCreateNumber while that name is already recorded in
		// docInputTempName.
		int createNumber = button.getCreateNumber();
		String primaryName = button.getName()+ "_" + createNumber;
		while (docInputTempName.get(primaryName) != null)
		{
			createNumber = button.getCreateNumber();
			primaryName = button.getName()+ "_" + createNumber;
		}
		documentVideo.setPrimaryName(primaryName);
		
		
		DocumentInstance instance = new DocumentInstance();
		
		// Whenever an input ID field is set, its value replaces the fixed ID, with no ID type
		// check. Likewise the value is the field value whenever a value field is set, otherwise
		// the value text.
		String inputID = button.getInputID();
		if(button.getInputIDField() != null){
			
			inputID = context.getFieldValue(button.getInputIDField());
		}
		
		String value = button.getValueText();
		if(button.getValueField() != null){
			
			value = context.getFieldValue(button.getValueField());
		}
		instance.setValue("value", value);
		
		// With repeat key increase on, the create number is appended; ID clip and number 2 give
		// clip_2.
		if(button.isRepeatKeyIncrease()){		
			inputID += "_" + createNumber;
		}
		
		instance.setValue("id", inputID);
		
		instance.put("repeatSync", button.isRepeatSync());
		instance.setValue("repeatSyncName", button.getRepeatSyncName());
		
		
		instance.setValue("type", "video");
		
		if(context.getConfig().getEngineBaseProperties().isUseEformFieldName())
		{
			instance.setValue("fName", fieldName==null?"":fieldName);
		}
		
		// rName is the report ID of the last report info entry in the current document.
		int ricount = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfoCount();
		String reportID = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfo(ricount - 1).getReportID();
		instance.setValue("rName", reportID);
		
		// Key 20010 overrides visibility: true or 1, ignoring case, gives true, any other non-null
		// result gives false, and null keeps the form setting.
		boolean inPutVisible = button.isInputVisible();
		FormConditionalStyle conditionalStyleInputVisible = button.getConditionalStyleList().find(20010);

		if (conditionalStyleInputVisible != null) {

			String conditionStyleInputVisibleValue = ConditionStyleRun.run(conditionalStyleInputVisible, checkData);
			if (conditionStyleInputVisibleValue != null) {
				if (conditionStyleInputVisibleValue.compareToIgnoreCase("true") == 0 || conditionStyleInputVisibleValue.compareToIgnoreCase("1") == 0) {
					inPutVisible = true;
				} else {
					inPutVisible = false;
				}
			}

		}
		instance.put("visible", inPutVisible);
		
		
		// Key 20011 overrides enabling with the same true/1 rule, and the instance stores the
		// inverse under disable.
		boolean inputEnable = button.isInputEnable();
		FormConditionalStyle conditionalStyleInputEnable = button.getConditionalStyleList().find(20011);
		if (conditionalStyleInputEnable != null) {
			String conditionStyleInputEnableValue = ConditionStyleRun.run(conditionalStyleInputEnable, checkData);
			if (conditionStyleInputEnableValue != null) {
				if (conditionStyleInputEnableValue.compareToIgnoreCase("true") == 0
						|| conditionStyleInputEnableValue.compareToIgnoreCase("1") == 0) {
					inputEnable = true;
				} else {
					inputEnable = false;
				}
			}
		}
		instance.put("disable", !inputEnable);
		
		// Key 20003 overrides the required flag with the same rule, stored as the string true or
		// false.
		String isNecessaryCheck = Boolean.toString(button.isInputRequired());
		FormConditionalStyle conditionalStyleInputRequired = button.getConditionalStyleList().find(20003);
		if (conditionalStyleInputRequired != null) {
			String condition_inputRequired = ConditionStyleRun.run(conditionalStyleInputRequired, checkData);
			if (condition_inputRequired != null) {
				if (condition_inputRequired.compareToIgnoreCase("true") == 0
						|| condition_inputRequired.compareToIgnoreCase("1") == 0) {
					isNecessaryCheck = "true";
				} else {
					isNecessaryCheck = "false";
				}
			}
		}
		instance.setValue("isNecessaryCheck", isNecessaryCheck);
		instance.setValue("necessaryMessage", button.getInputRequiredMessage());
		
		
		// The instance is only added to the main instance list; no input order is set for this
		// control.
		subSectionBuffer.addInstanceList(instance);

		
		documentVideo.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, button.getAccessibility(), "video control"));
		
		// isToView is added only when an output visible option style exists for the key set in
		// setStyle.
		StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(documentVideo.getVisibleOptionStyleKey());
        if(visibleOption != null)
            instance.put("isToView", visibleOption.isToView());
        
        // Recording the primary name makes the loop above skip it for later controls sharing this
        // map.
        docInputTempName.put(primaryName, "1");
		documentVideo.setInstance(instance);
		return documentVideo;
	}
	
	/**
	 * Keys 5850 and 5900 may replace x1 and y1, parsed with Integer.parseInt, while width and
	 * height stay. So y1 20, height 30 and an override of 40 give top 40 and bottom 70.
	 */
	private void setRect(DocumentVideo documentVidio, FormControlInputPlayer button, ConditionCheckData checkData)
	{
		int x1 = button.getX1();
		int y1 = button.getY1();
		int width = button.getWidth();
		int height = button.getHeight();

		FormConditionalStyle conditionalStyleX1 = button.getConditionalStyleList().find(5850);
		String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData);
		if (valueX1 != null)
		{
			x1 = Integer.parseInt(valueX1);
		}

		FormConditionalStyle conditionalStyleY1 = button.getConditionalStyleList().find(5900);
		String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData);
		if (valueY1 != null)
		{
			y1 = Integer.parseInt(valueY1);
		}

		documentVidio.getRect().set(x1, y1, x1 + width, y1 + height);
	}
	
	/**
	 * Background and outline keys are resolved through StyleKeySetter against the conditional
	 * style list, while shape and visible option keys are copied from the form. build later reads
	 * the visible option key set here for isToView.
	 */
	private void setStyle(DocumentVideo documentVidio, FormControlInputPlayer button, ConditionCheckData checkData)
	{
		documentVidio.setShapeStyleKey(button.getShapeStyleKey());

		int backStyleKey = StyleKeySetter.setBackStyleKey(button.getBackgroundStyleKey(), button.getConditionalStyleList(), checkData, styleManager);
		documentVidio.setBackgroundStyleKey(backStyleKey);
		
		int lineStyleKey = StyleKeySetter.setLineStyleKey(button.getOutterlineStyleKey(), button.getConditionalStyleList(), checkData, styleManager);
		documentVidio.setOutterlineStyleKey(lineStyleKey);
		
		
		
		documentVidio.setVisibleOptionStyleKey(button.getVisibleOptionStyleKey());
	}

}
