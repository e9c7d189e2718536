/*
 * Turns one form calendar definition into a DocumentCalendar and a DocumentInstance holding its
 * input settings. build places and styles the control through setRect, setStyle and setTextStyle,
 * where conditional styles evaluated against checkData may override form values, then gives it a
 * name not yet used in the document storage. Year, month, day and ID come from fixed text or
 * context field values, and conditional styles may override visibility, enabling and required
 * input. The instance is registered with the subsection buffer, stored under the control's name
 * and attached to the calendar that is returned.
 */
package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.document.DocumentStorage;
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

public class ControlCalendarBuilder {
	private Context context;
	/**
	 * Passed to every StyleKeySetter call, and used at the end of build to look up the visible
	 * option style.
	 */
	private StyleManager styleManager;


	public ControlCalendarBuilder(Context context, StyleManager styleManager) {
		this.context = context;
		this.styleManager = styleManager;
	}

	public void deleteMe(){

	}
	
	/**
	 * Unlike the button builder, no text is set and checkData is not updated, so every condition
	 * here runs against checkData exactly as the caller passed it.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlCalendar formControlCalendar, int pageIndex, ConditionCheckData checkData) {
		DocumentStorage docStorage = context.getDocStorage();
		DocumentCalendar documentCalendar = new DocumentCalendar();
		documentCalendar.setParentSubSection(subSectionBuffer.getDocSubSection());

		setRect(documentCalendar, formControlCalendar, checkData);
		setStyle(documentCalendar, formControlCalendar, checkData);
		setTextStyle(documentCalendar, formControlCalendar, checkData);
		
		int createNumber = formControlCalendar.getCreateNumber();
		
		// The name is the form name, an underscore and the create number, so cal with create
		// number 2 gives cal_2. The loop rebuilds it from a fresh getCreateNumber() read on each
		// pass and exits only when docStorage returns nothing for that name; the instance is later
		// stored under the same name.
		String p_name = formControlCalendar.getName() + "_" + createNumber;
		while(docStorage.get(p_name) != null){
			createNumber = formControlCalendar.getCreateNumber();
			p_name = formControlCalendar.getName() + "_" + createNumber;
		}
		documentCalendar.setPrimaryName(p_name);


		//년월일
		String yearValue = formControlCalendar.getApplyValueYearText();
		if( formControlCalendar.getApplyValueYearField() != null ){
			yearValue = context.getFieldValue( formControlCalendar.getApplyValueYearField() );
		}

		String monthValue = formControlCalendar.getApplyValueMonthText();
		if( formControlCalendar.getApplyValueMonthField() != null ){
			monthValue = context.getFieldValue( formControlCalendar.getApplyValueMonthField() );
		}

		String dayValue = formControlCalendar.getApplyValueDayText();
		if( formControlCalendar.getApplyValueDayField() != null ){
			dayValue = context.getFieldValue( formControlCalendar.getApplyValueDayField() );
		}

        DocumentInstance instance = new DocumentInstance();

		//input id 설정
		String inputID = formControlCalendar.getInputID();
		// A non-null field reference wins over the fixed ID.
		if( formControlCalendar.getInputIDField() != null ){
			inputID = context.getFieldValue( formControlCalendar.getInputIDField() );
		}

		instance.setValue( "yearValue" , yearValue );
		instance.setValue( "monthValue" , monthValue );
		instance.setValue( "dayValue" , dayValue );

		// Uses the create number the name loop ended with, so ID date with create number 2 becomes
		// date_2, the same suffix as the primary name.
		if(formControlCalendar.isRepeatKeyIncrease()){
			inputID = inputID+"_"+createNumber;
		}
		instance.setValue("id", inputID);
		
		//달력에서도 repeatSync 사용
		instance.put("repeatSync", formControlCalendar.isRepeatSync());
		instance.setValue("repeatSyncName", formControlCalendar.getRepeatSyncName());
		

		//달력의 타입
		instance.setValue("type", "calendar");
		// Display and format types are widened to long before being put, while flags go in as
		// booleans and the rest as strings.
		instance.put("displayType", (long)formControlCalendar.getDisplayType());
		instance.put("formatType", (long)formControlCalendar.getFormatType());


        //갈린더에도 visible, disabled 설정
        boolean inPutVisible = formControlCalendar.isInputVisible();
        FormConditionalStyle fcs_inputVisible = formControlCalendar.getConditionalStyleList().find( 20010 );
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


        boolean inputEnable = formControlCalendar.isInputEnable();
        FormConditionalStyle fcs_enable = formControlCalendar.getConditionalStyleList().find( 20011 );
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
        // The instance stores the inverse of the resolved flag, so a calendar disabled by its
        // condition gets disable true.
        instance.put("disable", !inputEnable);


        // Unlike visible and disable, this flag is kept as the string true or false and stored
        // with setValue.
        String inputRequired = Boolean.toString( formControlCalendar.isInputRequired() );
        FormConditionalStyle fcs_inputRequired = formControlCalendar.getConditionalStyleList().find( 20003 );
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
        instance.setValue( "necessaryMessage" , formControlCalendar.getInputRequiredMessage() );


		// Every instance joins the subsection's list; only those with a nonzero input order also
		// join the index list, so an ordered calendar sits in both.
		subSectionBuffer.addInstanceList(instance);

		//인풋 태그 순서 offset 가 있으면
		if( formControlCalendar.getInputOrder() != 0){
			instance.put("inputOrder", formControlCalendar.getInputOrder());

			subSectionBuffer.addIndexInstanceList(instance);
		}

		// Uses the visible option key copied in setStyle; isToView is written only when a style is
		// found for that key, otherwise the entry is absent.
		StyleVisibleOption style_visible = styleManager.forOuputOption().getStyle( documentCalendar.getVisibleOptionStyleKey() );
		if( style_visible != null ){
			instance.put( "isToView" , style_visible.isToView() );
		}

        // The instance is both stored under the unique name and attached to the calendar, so both
        // refer to the same object.
        docStorage.setInstance(p_name, instance);
        documentCalendar.setInstance(instance);
        return documentCalendar;
	}
	
	/**
	 * The origin comes from the form unless condition 5850 or 5900 yields a value, which
	 * Integer.parseInt must accept, or a NumberFormatException ends the build. Width and height
	 * always come from the form. Example: x1 5, y1 8, width 120, height 24 gives 5,8,125,32; if
	 * 5900 yields 40 the rect becomes 5,40,125,64.
	 */
	private void setRect(DocumentCalendar documentCalendar, FormControlCalendar formControlCalendar, ConditionCheckData checkData){
		int x1  = formControlCalendar.getX1();
		int y1 = formControlCalendar.getY1();
		int width = formControlCalendar.getWidth();
		int height = formControlCalendar.getHeight();
		
		FormConditionalStyle fcs_x1 = formControlCalendar.getConditionalStyleList().find( 5850 );
		String valueX1 = ConditionStyleRun.run(fcs_x1, checkData);
		if(valueX1 != null){
			x1 = Integer.parseInt(valueX1);
		}
		FormConditionalStyle fcs_y1 = formControlCalendar.getConditionalStyleList().find( 5900 );
		String valueY1 = ConditionStyleRun.run(fcs_y1, checkData);
		if(valueY1 != null){
			y1 = Integer.parseInt(valueY1);
		}
		
		documentCalendar.getRect().set(x1, y1, x1+width, y1+height);
	
	}
	
	/**
	 * Shape and visible option keys are copied unchanged; background and outer line keys are
	 * resolved by StyleKeySetter from the form key, the conditional list and checkData.
	 */
	private void setStyle(DocumentCalendar documentCalendar, FormControlCalendar formControlCalendar, ConditionCheckData checkData){
		documentCalendar.setShapeStyleKey(formControlCalendar.getShapeStyleKey());

		int backgroundStyleKey = StyleKeySetter.setBackStyleKey(formControlCalendar.getBackgroundStyleKey(), formControlCalendar.getConditionalStyleList(), checkData, styleManager);
		documentCalendar.setBackgroundStyleKey(backgroundStyleKey);
		
		int outTerLineStyleKey = StyleKeySetter.setLineStyleKey(formControlCalendar.getOutterlineStyleKey(), formControlCalendar.getConditionalStyleList(), checkData, styleManager);
		documentCalendar.setOutterlineStyleKey(outTerLineStyleKey);

		documentCalendar.setVisibleOptionStyleKey(formControlCalendar.getVisibleOptionStyleKey());
	}

	/**
	 * The keys are set directly on the calendar, not on a text info object, and transparency is
	 * resolved here rather than in build. Each of the four values passes the form's value through
	 * StyleKeySetter with the conditional list and checkData.
	 */
	private void setTextStyle(DocumentCalendar documentCalendar, FormControlCalendar formControlCalendar, ConditionCheckData checkData){

		int fontStyleKey = StyleKeySetter.setFontStyleKey(formControlCalendar.getFontStyleKey(), formControlCalendar.getConditionalStyleList(), checkData, styleManager);
		documentCalendar.setFontStyleKey(fontStyleKey);

		int textOptionStyleKey = StyleKeySetter.setTextOptionStyleKey(formControlCalendar.getTextOptionStyleKey(), formControlCalendar.getConditionalStyleList(), checkData, styleManager);
		documentCalendar.setTextOptionStyleKey(textOptionStyleKey);

		int acPaddingStyleKey = StyleKeySetter.setTextMarginStyleKey(formControlCalendar.getTextMarginStyleKey(), formControlCalendar.getConditionalStyleList(), checkData, styleManager);
		documentCalendar.setTextMarginStyleKey(acPaddingStyleKey);

		int transparencyRate = StyleKeySetter.setTransparencyRate(formControlCalendar.getTransparencyRate(), formControlCalendar.getConditionalStyleList(), checkData, styleManager);
		documentCalendar.setTransparencyRate(transparencyRate);
	}
}
