/*
 * Turns a form sign control into a document control, plus a DocumentInstance of key/value settings
 * for the input layer. build resolves the input ID and picks a plain DocumentSign when that ID is
 * the empty string, otherwise a DocumentInputSign. It then runs setRect and setStyle, in that
 * order, because setStyle reads the rectangle's width and height. Conditional styles, looked up by
 * numeric key in the control's conditional style list, can override position, guide line,
 * required, enabled and visible settings. The context's docInputTempName map is shared across
 * controls: each used primary name is recorded there, and the finished instance is queued in the
 * subsection buffer.
 */
package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlClipSign;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.control.text.FormTextType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.paint.util.ColorCreater;
import com.welnonor.org.json.simple.JSONObject;

import java.awt.Color;

public class ControlInputSignBuilder
{
	public ControlInputSignBuilder(Context context, StyleManager styleManager)
	{
		this.context = context;
		this.styleManager = styleManager;
	}
	
	/**
	 * Supplies field values, the shared docInputTempName map, the engine config and the document
	 * manager used while building the instance.
	 */
	private Context context;
	/**
	 * Resolves background and transparency style keys and looks up the output visible option
	 * style.
	 */
	private StyleManager styleManager;
	
	public void deleteMe()
	{}
	
	/**
	 * The input ID is the fixed text, or the bound field's value when the ID type is Field and a
	 * field is set. Both branches do the same steps on the chosen object, so only the returned
	 * class differs.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlClipSign formControlImage, int pageIndex, ConditionCheckData checkData)
	{
	    String id = formControlImage.getInputID();
	    if(formControlImage.getInputIDType() == FormTextType.Field && formControlImage.getInputIDField() != null)
	    {
	        id = context.getFieldValue(formControlImage.getInputIDField());
	    }
	    
	    // Only an exact empty string picks DocumentSign; a null id fails this equals test and
	    // takes the DocumentInputSign branch.
	    if("".equals(id))
	    {
	        DocumentSign documentClipSign = new DocumentSign();
	        documentClipSign.setParentSubSection(subSectionBuffer.getDocSubSection());
	        setRect(documentClipSign, formControlImage, checkData);
	        setStyle(subSectionBuffer, documentClipSign, formControlImage, checkData);
	        return documentClipSign;
	    }
	    else
	    {
	        DocumentInputSign documentClipSign = new DocumentInputSign();
	        documentClipSign.setParentSubSection(subSectionBuffer.getDocSubSection());
	        setRect(documentClipSign,  formControlImage, checkData);
	        setStyle(subSectionBuffer, documentClipSign, formControlImage, checkData);
	        return documentClipSign;
	    }
	}
	
	/**
	 * Starts from the form position and size and lets conditional styles found under keys 5850 and
	 * 5900 replace x1 and y1, keeping the width and height. For example, x1 10, width 50 and an
	 * override of 100 give left 100 and right 150. Override values go through Integer.parseInt, so
	 * a non-integer result throws NumberFormatException.
	 */
	private void setRect(DocumentSign documentClipSign, FormControlClipSign formControlImage, ConditionCheckData checkData)
	{
		int x1 = formControlImage.getX1();
		int y1 = formControlImage.getY1();
		int width = formControlImage.getWidth();
		int height = formControlImage.getHeight();
		
		FormConditionalStyle conditionalStyleX1 = formControlImage.getConditionalStyleList().find(5850);
		// A null result leaves the form's own x1 in place; the same holds for y1 below.
		String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData);
		if(valueX1 != null)
		{
			x1 = Integer.parseInt(valueX1);
		}
		
		FormConditionalStyle conditionalStyleY1 = formControlImage.getConditionalStyleList().find(5900);
		String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData);
		if(valueY1 != null)
		{
			y1 = Integer.parseInt(valueY1);
		}
		
		documentClipSign.getRect().set(x1, y1, x1 + width, y1 + height);
	}
	
	/**
	 * Copies the form's pen, style keys and alignment onto the document control and fills the
	 * DocumentInstance that describes the sign input. It ends by queueing the instance and
	 * recording the primary name.
	 */
	private void setStyle(SubSectionKeepBuffer subSectionBuffer, DocumentSign documentClipSign, FormControlClipSign formControlImage, ConditionCheckData checkData)
	{
		
		JSONObject docInputTempName = context.getDocInputTempName();
		
		documentClipSign.setControlName(formControlImage.getControlName());
		
		documentClipSign.setPenWidth(formControlImage.getSignPenWidth());
		documentClipSign.setPenColor(formControlImage.getSignPenColor());
		documentClipSign.setShapeStyleKey(formControlImage.getShapeStyleKey());
		
		// The background key is resolved through StyleKeySetter against the conditional style list
		// and check data, not copied straight from the form.
		int backStyleKey = StyleKeySetter.setBackStyleKey(formControlImage.getBackgroundStyleKey(), formControlImage.getConditionalStyleList(), checkData, styleManager);
		documentClipSign.setBackgroundStyleKey(backStyleKey);
		documentClipSign.setOutterlineStyleKey(formControlImage.getOutterlineStyleKey());
		documentClipSign.setVisibleOptionStyleKey(formControlImage.getVisibleOptionStyleKey());
		documentClipSign.setNecessaryCheck(formControlImage.isNecessaryCheck());
		documentClipSign.setNecessaryName(formControlImage.getNecessaryName());
		
		LineStyle lineStyle = formControlImage.getGuideLineStyle();
		LineWidth lineWidth = formControlImage.getGuideLineWidth();
		int lineColor = formControlImage.getGuideLineColor();
		// The three guide line overrides are only looked up when the control has at least one
		// conditional style. Each non-null result replaces the form value, parsed as a short for
		// style and width and as an int for color.
		if (formControlImage.getConditionalStyleList().getSize() > 0)
        {
            FormConditionalStyle fcsLineStyle = formControlImage.getConditionalStyleList().find(6200); // 입력컨트롤 선 종류
            String valueLineStyle = ConditionStyleRun.run(fcsLineStyle, checkData);
            if(valueLineStyle != null)
            {
                lineStyle = LineStyle.valueOf(Short.parseShort(valueLineStyle));
            }

            FormConditionalStyle fcsLineWidth = formControlImage.getConditionalStyleList().find(6250); // 입력컨트롤 선 굵기
            String valueLineWidth = ConditionStyleRun.run(fcsLineWidth, checkData);
            if(valueLineWidth != null)
            {
            	lineWidth = LineWidth.valueOf(Short.parseShort(valueLineWidth));
            }
            
            FormConditionalStyle fcsLineColor = formControlImage.getConditionalStyleList().find(6300); // 입력컨트롤 선 색상
            String valueLineColor = ConditionStyleRun.run(fcsLineColor, checkData);
            if(valueLineColor != null)
            {
            	lineColor = Integer.parseInt(valueLineColor);
            }
            
        }
		
		documentClipSign.setGuideLineColor(lineColor);
		documentClipSign.setGuideLineStyle(lineStyle);
		documentClipSign.setGuideLineWidth(lineWidth);
		
		
		
		int transparencyRate = StyleKeySetter.setTransparencyRate(formControlImage.getTransparencyRate(), formControlImage.getConditionalStyleList(), checkData, styleManager);
		documentClipSign.setTransparencyRate(transparencyRate);

		documentClipSign.setHorizontalAlignmentMethod(formControlImage.getHorizontalAlignmentMethod());
		documentClipSign.setVerticalAlignmentMethod(formControlImage.getVerticalAlignmentMethod());
		
		// The primary name is the form name, an underscore and the create number; name sign1 and
		// number 3 give sign1_3. The loop rebuilds it from getCreateNumber while that name is
		// already recorded in docInputTempName, which is filled at the end of this method.
		int createNumber = formControlImage.getCreateNumber();
		String primaryName = formControlImage.getName()+ "_" + createNumber;
		while (docInputTempName.get(primaryName) != null)
		{
			createNumber = formControlImage.getCreateNumber();
			primaryName = formControlImage.getName()+ "_" + createNumber;
		}
		documentClipSign.setPrimaryName(primaryName);

		DocumentInstance instance = new DocumentInstance();
		String image = "";
		String fieldName = "";

		// Without a value field, image and fieldName stay empty strings.
		if(formControlImage.getValueField() != null)
		{
			image = context.getFieldValue(formControlImage.getValueField());
			fieldName = context.getRecordSetViewManager().getFieldName(formControlImage.getValueField());
		}
		
		instance.setValue("image", image);
		
		// ClipSign marks the instance as a single sign. ClipSignGroup also carries useStamp and a
		// margin object with the four sign margins. Any other type gets no type entry.
		if(formControlImage.getType() == FormControlType.ClipSign)
		{
			instance.setValue("type", "sign");
		}
		else if(formControlImage.getType() == FormControlType.ClipSignGroup)
		{
			instance.setValue("type", "signGroup");
			instance.put("useStamp", formControlImage.isUseStamp());
			
			JSONObject margin = new JSONObject();
			margin.put("left", formControlImage.getSignMarginLeft());
			margin.put("right", formControlImage.getSignMarginRight());
			margin.put("top", formControlImage.getSignMarginTop());
			margin.put("bottom", formControlImage.getSignMarginBottom());
			
			instance.put("margin", margin);
		}
		
		
		
		// fName is written only when the engine config enables eform field names; a null field
		// name becomes an empty string.
		if(context.getConfig().getEngineBaseProperties().isUseEformFieldName())
		{
			instance.setValue("fName", fieldName==null?"":fieldName);	
		}
		
		// rName is the report ID of the last report info entry in the current document, at index
		// count minus one.
		int ricount = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfoCount();
		String reportID = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfo(ricount - 1).getReportID();
		instance.setValue("rName", reportID);
		
		
		
		String detailTitle = formControlImage.getGuideText();
		if(formControlImage.getGuideTextType() == FormTextType.Field && formControlImage.getGuideTextField() != null)
		{
			detailTitle = context.getFieldValue(formControlImage.getGuideTextField());
		}
		instance.setValue("detailTitle", detailTitle);
		
		// The input ID is resolved again the same way build does. With repeat key increase on, the
		// create number from the primary-name loop is appended, so ID box and number 3 give box_3.
		String id = formControlImage.getInputID();
		if(formControlImage.getInputIDType() == FormTextType.Field && formControlImage.getInputIDField() != null)
		{
			id = context.getFieldValue(formControlImage.getInputIDField());
		}
		
		if(formControlImage.isRepeatKeyIncrease())
		{
			id += "_" + createNumber;
		}
		instance.setValue("id", id);
		
		instance.put("repeatSync", formControlImage.isRepeatSync());
		instance.setValue("repeatSyncName", formControlImage.getRepeatSyncName());
		
		String isNecessaryCheck = Boolean.toString(formControlImage.isNecessaryCheck());
		// Key 20003 overrides the required flag. A result equal to true or 1, ignoring case, gives
		// "true", any other non-null result gives "false", and null keeps the form setting; TRUE
		// gives true and yes gives false.
		FormConditionalStyle conditionalStyleInputRequired = formControlImage.getConditionalStyleList().find(20003);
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
		instance.setValue("necessaryMessage", formControlImage.getNecessaryName());
		
		boolean inputEnable = formControlImage.getInputEnable();
		// Key 20011 overrides enabling with the same true/1 rule, and the instance stores the
		// inverse under disable.
		FormConditionalStyle conditionalStyleInputEnable = formControlImage.getConditionalStyleList().find(20011);
		if (conditionalStyleInputEnable != null) {
			String value = ConditionStyleRun.run(conditionalStyleInputEnable, checkData);
			if (value != null) {
				if (value.compareToIgnoreCase("true") == 0 || value.compareToIgnoreCase("1") == 0) {
					inputEnable = true;
				} else {
					inputEnable = false;
				}
			}
		}
		instance.put("disable", !inputEnable);
		
		
		boolean inPutVisible = formControlImage.getInputVisible();
		// Key 20010 overrides visibility with the same true/1 rule.
		FormConditionalStyle conditionalStyleInputVisible = formControlImage.getConditionalStyleList().find(20010);

		if (conditionalStyleInputVisible != null) {

			String value = ConditionStyleRun.run(conditionalStyleInputVisible, checkData);
			if (value != null) {
				if (value.compareToIgnoreCase("true") == 0 || value.compareToIgnoreCase("1") == 0) {
					inPutVisible = true;
				} else {
					inPutVisible = false;
				}
			}

		}
		instance.put("visible", inPutVisible);
		
		// Width and height come from the rectangle filled by setRect, so build must run setRect
		// before this method.
		instance.put("width", documentClipSign.getRect().getWidth());
		instance.put("height", documentClipSign.getRect().getHeight());
		
		instance.put("penWidth", formControlImage.getSignPenWidth());
		instance.put("penColor", changeColor(formControlImage.getSignPenColor()));
		
		instance.setValue("title", formControlImage.getTitle());
		
		instance.put("isGuidFix", false);
		instance.put("isDirectSign", !formControlImage.getShowDialog());
		setFontStyle(instance, formControlImage);
		
		// Every instance goes to the subsection's instance list; one with a nonzero input order is
		// also added to the index list, carrying that order.
		subSectionBuffer.addInstanceList(instance);
		
		if(formControlImage.getInputOrder() != 0)
        {
		    instance.put("inputOrder", formControlImage.getInputOrder());
		    subSectionBuffer.addIndexInstanceList(instance);
        }
		
		
		documentClipSign.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formControlImage.getAccessibility(), "Sign Control"));
		
		// isToView is added only when an output visible option style exists for the control's key.
		StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(documentClipSign.getVisibleOptionStyleKey());
        if(visibleOption != null)
            instance.put("isToView", visibleOption.isToView());
        
		// Recording the primary name here makes the loop above skip it for later controls that
		// share this map.
		docInputTempName.put(primaryName, "1");
		documentClipSign.setInstance(instance);

		
	}
	
	
	/**
	 * Writes the guide message and font settings into the instance. The message is the fixed
	 * display text when the type is Text, otherwise the display text field's value. Font size gets
	 * a pt suffix, so 10 becomes 10pt, and the font color goes through changeColor.
	 */
	private void setFontStyle(DocumentInstance DocumentControlInstance, FormControlClipSign formControlButton)
	{
		String guideMessage;
		
		if(formControlButton.getDisplayTextType() == FormTextType.Text)
		{
			guideMessage = formControlButton.getDisplayText();
			
		}else{
			guideMessage = context.getFieldValue(formControlButton.getDisplayTextField());	
		}
		
		DocumentControlInstance.setValue("guideMessage", guideMessage);
		
		DocumentControlInstance.put("showDisplayTextInDialog", !formControlButton.isShowDisplayTextInDialog());
		
		
		DocumentControlInstance.setValue("fontName", formControlButton.getFontName());
		DocumentControlInstance.setValue("fontColor", changeColor(formControlButton.getFontColor()));
		
		DocumentControlInstance.setValue("fontSize", formControlButton.getFontSize()+"pt");
		DocumentControlInstance.put("fontBold", formControlButton.isFontBold());
		DocumentControlInstance.put("fontItalic", formControlButton.isFontItalic());
		DocumentControlInstance.put("fontUnderline", formControlButton.isFontUnderline());
		
		
		DocumentControlInstance.put("signStrokeWidth", formControlButton.getSignStrokeWidth());
	}
	
	/**
	 * Formats a packed color as a CSS string from the red, green and blue of the Color that
	 * ColorCreater.toRGB returns. Components 255, 0, 0 give rgb(255,0,0), and any alpha is left
	 * out.
	 */
	private String changeColor(int rgbColor){
		Color color = ColorCreater.toRGB(rgbColor);
    	StringBuffer strRet = new StringBuffer();
    	strRet.append("rgb(");
		strRet.append(color.getRed());
		strRet.append(",");
		strRet.append(color.getGreen());
		strRet.append(",");
		strRet.append(color.getBlue());
		strRet.append(")");
		return strRet.toString();
	}

}
