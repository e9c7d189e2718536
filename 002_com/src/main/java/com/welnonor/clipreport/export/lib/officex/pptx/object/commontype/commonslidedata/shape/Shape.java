/*
 * Models a shape item within a group, and reports itself as the shape kind. Non-visual properties
 * and shape properties are built with the object, so their getters never return null. Style and
 * text body stay null until their create methods run, after which the same instance is reused. The
 * background fill flag is kept as text.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeItem;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeItemType;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextBody;

public class Shape  extends GroupShapeItem
{
	private ShapeNonVisual						nvSpPr=new ShapeNonVisual();
	private ShapeProperties						spPr=new ShapeProperties();
	private ShapeStyle							style=null;
	private TextBody                            txBody=null;
		
	private String								useBgFill=null;	
	
	

	public GroupShapeItemType getType()
	{
		return GroupShapeItemType.shape;
	}
	 
	public ShapeNonVisual getNvSpPr() {
		return nvSpPr;
	}

	public ShapeProperties getSpPr() {
		return spPr;
	}

	public ShapeStyle createStyle() {
		if (style==null) style=new ShapeStyle();
		return style;
	}
	public ShapeStyle getStyle() {
		return style;
	}
	public TextBody createTxBody() {
		if (txBody==null) txBody=new TextBody(); 
		return txBody;
	}
	public TextBody getTxBody() {
		return txBody;
	}
	public String getUseBgFill() {
		return useBgFill;
	}

	public void setUseBgFill(String useBgFill) {
		this.useBgFill = useBgFill;
	}

	 
}
