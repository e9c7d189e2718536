/*
 * Turns a form shape into a document shape for one sub-section. The rectangle starts from the
 * form's corners and is then shifted when the conditional x1/y1 styles yield a value. Background
 * and outline keys are resolved through the style manager. The finished shape is registered with
 * the context's cross-control handler and with the sub-section's temporary cross-control storage
 * for its page.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlShape;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlShapeBuilder 
{

	public ControlShapeBuilder(Context context, StyleManager styleManager)
	{
		this.styleManager = styleManager;
	}
	/**
	 * Passed to StyleKeySetter so that conditional background and outline styles can be turned
	 * into style keys.
	 */
	private StyleManager styleManager;


	/**
	 * Creates a new shape each call, then places and styles it. The same object is registered with
	 * the context cross controller and the buffer's storage (with the page index) before it is
	 * returned.
	 */
	public DocumentControl buildShape(SubSectionKeepBuffer subSectionBuffer, FormControlShape shape,int pageIndex, ConditionCheckData checkData, Context context)
	{//shape 를 만들고 set rect 하면서 , Ccontrol 까지 만들어서 보내준다.
		DocumentShape documentShape=null;
		documentShape = new DocumentShape();
		documentShape.setParentSubSection(subSectionBuffer.getDocSubSection());
		setRect(documentShape,shape,checkData);
		setStyle(documentShape,shape,checkData);
		context.getCrossControler().addCrossControl(documentShape,shape);
		subSectionBuffer.getCrossControlTemporaryStorage().addControl(documentShape,shape,pageIndex);
		return documentShape;
	}

	private void setRect(DocumentShape documentShape, FormControlShape shape,ConditionCheckData checkData)
	{
		int x1,y1, x2,y2;
		x1 = shape.getX1();
		y1 = shape.getY1();
		
		x2 = shape.getX2();
		y2 = shape.getY2();

		// The rectangle first takes the form's own corners. The conditional values below only
		// offset it, so width and height always stay those of the form.
		documentShape.getRect().set(x1, y1, x2, y2);
		
		//x1,y1 설정 conditional (5850 = x1, 5900 = y1)
		FormConditionalStyle conditionalStyle=null;
		conditionalStyle = shape.getConditionalStyleList().find(5850);
		String value;	
		value = ConditionStyleRun.run(conditionalStyle,checkData);
		// A non-null result moves the rectangle by its difference from the form x1. For example,
		// form x1 100 and value "120.7" parse to 120 and shift both corners right by 20. An
		// unparsable value leaves x1 at the form value, so the shift is 0.
		if(value !=null)
		{
			try{
				x1 = (int)Double.parseDouble(value);;
			}catch(NumberFormatException e){}
			documentShape.getRect().offset(x1 - shape.getX1(), 0);
		}
		conditionalStyle = shape.getConditionalStyleList().find(5900);
		value = ConditionStyleRun.run(conditionalStyle,checkData);
		// The y1 rule is the same: the whole rectangle moves vertically by the new y1 minus the
		// form y1.
		if(value !=null)
		{
			try{
				y1 = (int)Double.parseDouble(value);;
			}catch(NumberFormatException e){}
			
			documentShape.getRect().offset(0, y1 - shape.getY1());
		}
	}

	private void setStyle(DocumentShape documentShape,FormControlShape shape, ConditionCheckData checkData)
	{
		documentShape.setShapeStyleKey(shape.getShapeStyleKey());
		int styleKey=0;
		
		// Background and outline keys go through StyleKeySetter with the conditional list, so the
		// check data can replace the form key. The shape and visible-option keys are copied
		// unchanged.
		styleKey = StyleKeySetter.setBackStyleKey( shape.getBackgroundStyleKey(), shape.getConditionalStyleList(),checkData, styleManager);
		documentShape.setBackgroundStyleKey(styleKey);

		styleKey = StyleKeySetter.setLineStyleKey( shape.getOutterlineStyleKey(), shape.getConditionalStyleList(),checkData, styleManager);
		documentShape.setOutterlineStyleKey(styleKey);
		
		documentShape.setVisibleOptionStyleKey(shape.getVisibleOptionStyleKey());
	}

	public void deleteMe()
	{
	}
}
