/*
 * Turns a form calendar definition into a DocumentCalendar. The calendar's rectangle, styles and
 * text styles are resolved from the form, with conditional styles evaluated against checkData
 * overriding static settings wherever they yield a value. A DocumentInstance then carries year,
 * month and day values, the input id, display and format types, the report id and
 * visible/disabled/required flags. The instance goes into the subsection buffer, and into its
 * index list when an input order is set. The primary name is recorded in the context's shared name
 * map, which is also read when forming the name.
 */
package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.input.FormControlCalendar;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.org.json.simple.JSONObject;

/**
 * Keeps only the context and style manager as state, so each build call works on its own locals.
 */
public class ControlCalendarBuilder {

	private Context context;
	
	private StyleManager styleManager;
	
	public ControlCalendarBuilder(Context context , StyleManager styleManager) {
		this.context = context;
		this.styleManager = styleManager;
	}

	public void deleteMe() {
	}
	
	
	/**
	 * Unlike the button builder, no text is resolved here, so checkData gets no text of its own
	 * before conditional styles run.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlCalendar formControlCalendar, int pageIndex, ConditionCheckData checkData) {
		
		
		JSONObject  docInputTempName = context.getDocInputTempName();

		
		DocumentCalendar  documentCalendar = new DocumentCalendar();
		documentCalendar.setParentSubSection(subSectionBuffer.getDocSubSection());		
		
		// setStyle must run before the visible-option lookup near the end, which reads the key it
		// sets.
		setRect(documentCalendar, formControlCalendar, checkData);
	
		setStyle(documentCalendar, formControlCalendar, checkData);
		setTextStyle(documentCalendar, formControlCalendar, checkData);
		
		
		int createNumber = formControlCalendar.getCreateNumber();
		// For a name "cal" and createNumber 2 the primary name is "cal_2".
		String p_name =  formControlCalendar.getName() + "_"+createNumber;

		
		while(docInputTempName.get(p_name) != null) {//중복 제거
			createNumber = formControlCalendar.getCreateNumber();
			p_name =  formControlCalendar.getName() + "_"+createNumber;
		}

		documentCalendar.setPrimaryName(p_name);
		
		
		
		// Each field name stays empty unless the matching date part is bound to a field.
		String fieldNameY = "";
		String fieldNameM = "";
		String fieldNameD = "";

		// Each date part starts from its static text and is replaced by the bound field's value
		// when a field is set; the field name is captured alongside for the fNameY/M/D keys.
		String year = formControlCalendar.getApplyValueYearText();
		if(formControlCalendar.getApplyValueYearField() != null) {
			year = context.getFieldValue(formControlCalendar.getApplyValueYearField());
			fieldNameY =  context.getRecordSetViewManager().getFieldName(formControlCalendar.getApplyValueYearField());
		}
		
		
		String month = formControlCalendar.getApplyValueMonthText();
		if(formControlCalendar.getApplyValueMonthField() != null) {
			month = context.getFieldValue(formControlCalendar.getApplyValueMonthField());
			fieldNameM =  context.getRecordSetViewManager().getFieldName(formControlCalendar.getApplyValueMonthField());
		}

		String day = formControlCalendar.getApplyValueDayText();
		if(formControlCalendar.getApplyValueDayField() != null) {
			day = context.getFieldValue(formControlCalendar.getApplyValueDayField());
			fieldNameD =  context.getRecordSetViewManager().getFieldName(formControlCalendar.getApplyValueDayField());
		}

  		
		DocumentInstance instance = new DocumentInstance();
		
		
		// A bound id field replaces the static input id before any suffix is added.
		String inputID = formControlCalendar.getInputID();
		if(formControlCalendar.getInputIDField() != null) {
			inputID = context.getFieldValue(formControlCalendar.getInputIDField()); 
		}

		instance.setValue("yearValue", year);
		instance.setValue("monthValue", month);
		instance.setValue("dayValue", day);
		// With input id "date" and createNumber 2 the id becomes "date_2".
		if(formControlCalendar.isRepeatKeyIncrease()) {
			inputID = inputID+"_"+createNumber;
		}
		
		instance.setValue("id", inputID);
		instance.put("repeatSync", formControlCalendar.isRepeatSync());
		instance.setValue("repeatSyncName", formControlCalendar.getRepeatSyncName());

		instance.setValue("type", "calendar");

		// The three field names are written only when the engine config enables form field names.
		if(context.getConfig().getEngineBaseProperties().isUseEformFieldName()) {
			instance.setValue("fNameY", fieldNameY ==null? "" : fieldNameY);
			instance.setValue("fNameM", fieldNameM ==null? "" : fieldNameM);
			instance.setValue("fNameD", fieldNameD ==null? "" : fieldNameD);
		}
		
		// The report id is taken from the last report info in the document, at index count minus
		// one.
		int ricount = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfoCount();
		String reportID = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfo(ricount - 1).getReportID();
		instance.setValue("rName", reportID);

		// Both types are widened to long before being stored in the instance.
		instance.put("displayType", (long) formControlCalendar.getDisplayType());
		instance.put("formatType", (long) formControlCalendar.getFormatType());
		
		// A conditional value of "true" or "1" in any letter case sets the flag, any other
		// non-null value clears it, and null keeps the static setting; enabled and required below
		// use the same rule.
		boolean inPutVisible = formControlCalendar.isInputVisible();
		// conditional style: input visible
		FormConditionalStyle conditionalStyleInputVisible = formControlCalendar.getConditionalStyleList().find(20010);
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
		
		
		boolean inputEnable = formControlCalendar.isInputEnable();
		// conditional style: input enabled
		FormConditionalStyle conditionalStyleInputEnable = formControlCalendar.getConditionalStyleList().find(20011);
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
		
		
		// Required is stored as the string "true" or "false", not as a boolean.
		String inputRequired = Boolean.toString(formControlCalendar.isInputRequired());
		// conditional style: input required
		FormConditionalStyle conditionalStyleInputRequired = formControlCalendar.getConditionalStyleList().find(20003);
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
		instance.setValue("necessaryMessage", formControlCalendar.getInputRequiredMessage());
		
		subSectionBuffer.addInstanceList(instance);

		// An input order of 0 means unordered; only nonzero orders put the instance in the index
		// list.
		if (formControlCalendar.getInputOrder() != 0) {
			instance.put("inputOrder", formControlCalendar.getInputOrder());
			subSectionBuffer.addIndexInstanceList(instance);
		} 
		
		
		StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(documentCalendar.getVisibleOptionStyleKey());
		// isToView is written only when a style exists for the visible-option key.
		if(visibleOption != null) {
			instance.put("isToView", visibleOption.isToView());
		}
		
		
		// Registered once the instance is complete, so later builds in the same context see this
		// name as used.
		docInputTempName.put(p_name, "1");
		
		documentCalendar.setInstance(instance);
		
		return documentCalendar;
		
	}
	
	
	private void setRect(DocumentCalendar documentCalendar , FormControlCalendar formControlCalendar, ConditionCheckData checkData) {
		// For x1=5, y1=8, width=120, height=24 the rect is (5,8)-(125,32); a conditional y1 of
		// "50" gives (5,50)-(125,74).
		int x1 = formControlCalendar.getX1();
		int y1 = formControlCalendar.getY1();
		int width = formControlCalendar.getWidth();
		int height = formControlCalendar.getHeight();
		
		// conditional style: x1 position
		FormConditionalStyle conditionalStyleX1 = formControlCalendar.getConditionalStyleList().find(5850);
		String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData);
		if (valueX1 != null) {
			// A non-numeric conditional value makes Integer.parseInt throw NumberFormatException.
			x1 = Integer.parseInt(valueX1);
		}
		
		// conditional style: y1 position
		FormConditionalStyle conditionalStyleY1 = formControlCalendar.getConditionalStyleList().find(5900);
		String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData);
		if (valueY1 != null) {
			y1 = Integer.parseInt(valueY1);
		}
				
		documentCalendar.getRect().set(x1, y1,x1 + width, y1 + height);
	}
	
	private void setStyle(DocumentCalendar  documentCalendar , FormControlCalendar formControlCalendar, ConditionCheckData checkData) {
		
		// Shape and visible-option keys are copied as is, while background and outline keys go
		// through StyleKeySetter with the conditional styles.
		documentCalendar.setShapeStyleKey(formControlCalendar.getShapeStyleKey());

		int backStyleKey = StyleKeySetter.setBackStyleKey(formControlCalendar.getBackgroundStyleKey(), formControlCalendar.getConditionalStyleList() , checkData , styleManager);
		documentCalendar.setBackgroundStyleKey(backStyleKey);		
		
		int lineStyleKey = StyleKeySetter.setLineStyleKey(formControlCalendar.getOutterlineStyleKey(), formControlCalendar.getConditionalStyleList() , checkData ,styleManager);
		documentCalendar.setOutterlineStyleKey(lineStyleKey);		
		
		documentCalendar.setVisibleOptionStyleKey(formControlCalendar.getVisibleOptionStyleKey());

	}
	

	private void setTextStyle(DocumentCalendar  documentCalendar , FormControlCalendar formControlCalendar, ConditionCheckData checkData) {
		
		// Font, text option and margin keys are set on the calendar itself, not on a text info,
		// and transparency is resolved here rather than in build.
		int fontStyleKey = StyleKeySetter.setFontStyleKey(formControlCalendar.getFontStyleKey(), formControlCalendar.getConditionalStyleList() , checkData , styleManager);
		documentCalendar.setFontStyleKey(fontStyleKey);		
		
		int textOptionStyleKey = StyleKeySetter.setTextOptionStyleKey(formControlCalendar.getTextOptionStyleKey(), formControlCalendar.getConditionalStyleList() , checkData , styleManager);
		documentCalendar.setTextOptionStyleKey(textOptionStyleKey);		

		int textMarginStyleKey = StyleKeySetter.setTextMarginStyleKey(formControlCalendar.getTextMarginStyleKey(), formControlCalendar.getConditionalStyleList() , checkData , styleManager);
		documentCalendar.setTextMarginStyleKey(textMarginStyleKey);		
		
		int transparencyRate = StyleKeySetter.setTransparencyRate(formControlCalendar.getTransparencyRate() , formControlCalendar.getConditionalStyleList() , checkData , styleManager);
		documentCalendar.setTransparencyRate(transparencyRate);
		
	}
	
}
