/*
 * A cross-type control that also carries line info. The line info is created with the object,
 * linked after the base control's references, and backs the line style, width and color accessors.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

public class ControlLine extends ControlCross
{
	protected LineInfo lineInfo = (LineInfo)createObject(ObjectID.OID_LineInfo);

	/**
	 * The base class links first, then lineInfo, which is assigned at construction and is used
	 * here without a null check.
	 */
	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		lineInfo.link(linker);
	}
	public int getObjectID()
	{
		return ObjectID.OID_ControlLine;
	}
	public LineInfo getLineInfo()
	{
		return lineInfo;
	}

	public LineStyle getLineStyle(){
		return lineInfo.getLineStyle();
	}	
	public void setLineStyle(LineStyle value){
		lineInfo.setLineStyle(value);
	}
	public LineWidth getLineWidth(){
		return lineInfo.getLineWidth();		
	}	
	public void setLineWidth(LineWidth value){
		lineInfo.setLineWidth(value);		
	}	
	public int getLineColor(){
		return lineInfo.getLineColor();	
	}	
	public void setLineColor(int value){
		lineInfo.setLineColor(value);	
	}	
}
