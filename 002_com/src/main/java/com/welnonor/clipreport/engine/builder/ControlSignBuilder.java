/*
 * Turns a form e-form sign control into a new document sign. It places the rectangle from the form
 * x1/y1, which conditional styles can override, and keeps the form width and height. It also
 * copies the form's text, font, colour, border and input settings one to one. The data field name
 * is mapped through the context's e-form name generator rather than stored directly.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.eform.DocumentEFormSign;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.eform.FormControlSign;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlSignBuilder 
{
	/**
	 * Used only to reach the e-form data field name generator in build.
	 */
	private Context context;
	public ControlSignBuilder(Context context,StyleManager styleManager)
	{
		this.context = context;
	}

	/**
	 * Builds a fresh sign on every call and only returns it. Unlike the shape builder, it adds the
	 * sign to no cross-control storage, so any registration is left to the caller.
	 */
	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlSign sign, int pageIndex, ConditionCheckData checkData) 
	{
		DocumentEFormSign documentSign = new DocumentEFormSign();
		documentSign.setParentSubSection(subSectionBuffer.getDocSubSection());
		documentSign.setName(sign.getName());

		setRect(documentSign, sign,checkData);
		documentSign.setValue(sign.getValue());
		// The document sign keeps the generated name, not the raw form data field, so the stored
		// field can differ from the form's.
		String dataField = context.getEFormControlDataFieldNameGenerator().getNameGenerate(sign.getDataField());
		documentSign.setDataField(dataField);

		documentSign.setFontName(sign.getFontName());
		documentSign.setFontSize(sign.getFontSize());
		documentSign.setFontBold(sign.isFontBold());
		documentSign.setFontItalic(sign.isFontItalic());
		documentSign.setFontUnderline(sign.isFontUnderline());
		documentSign.setFontStrike(sign.isFontStrike());
		documentSign.setForeColor(sign.getForeColor());
		documentSign.setText(sign.getText());
		documentSign.setTextVisible(sign.isTextVisible());
		
		documentSign.setBackgroundColor(sign.getBackgroundColor());
		documentSign.setBackgroundColorVisible(sign.isBackgroundColorVisible());
		documentSign.setBorderWidth(sign.getBorderWidth());
		documentSign.setBorderVisible(sign.isBorderVisible());
		documentSign.setBorderColor(sign.getBorderColor());
		documentSign.setBorderDashStyle(sign.getBorderDashStyle());	
		
		documentSign.setRequiredInput(sign.isRequiredInput());
		documentSign.setRequiredErrorMessage(sign.getRequiredErrorMessage());
		documentSign.setInputControlOrder(sign.getInputControlOrder());
 
		documentSign.setSignPenWidth(sign.getSignPenWidth());
		documentSign.setPopupExpandRate(sign.getPopupExpandRate());
		return documentSign;
	}


	public void deleteMe()
	{

	}
	
	/**
	 * Unlike the shape builder, which offsets an existing rectangle, this computes the rect from
	 * the final x1/y1 plus the form width and height. A conditional x1 of "80.9" with width 200
	 * therefore gives a left edge of 80 and a right edge of 280.
	 */
	private void setRect(DocumentEFormSign documentSign, FormControlSign sign,ConditionCheckData checkData)
	{
		int x1,y1, width,height;
		x1 = sign.getX1();
		y1 = sign.getY1();

		width = sign.getWidth();
		height = sign.getHeight();
		
		// conditional x1 (5850) / y1 (5900)
		FormConditionalStyle conditionalStyle=null;
		conditionalStyle = sign.getConditionalStyleList().find(5850);
		String value;	
		value = ConditionStyleRun.run(conditionalStyle,checkData);
		// An unparsable conditional value is ignored and the form x1 stays. The cast drops the
		// fraction toward zero, so "-3.7" becomes -3.
		if(value !=null)
		{
			try{
				x1 = (int)Double.parseDouble(value);;
			}catch(NumberFormatException e){}
		}
		
		conditionalStyle = sign.getConditionalStyleList().find(5900);
		value = ConditionStyleRun.run(conditionalStyle,checkData);
		// Same rule for y1. The height is added after the override, so the control's size never
		// changes, only its position.
		if(value !=null)
		{
			try{
				y1 = (int)Double.parseDouble(value);;
			}catch(NumberFormatException e){}
		}
		documentSign.getRect().set(x1, y1, x1+width, y1+height);
	}
}
