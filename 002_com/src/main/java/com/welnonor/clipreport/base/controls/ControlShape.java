/*
 * Holds the appearance settings a shape control adds on top of ControlCross: the shape kind, a
 * corner round rate, back style and colour, fill style and colour, and two owned helper objects
 * for the outline and the gradient. The constructor builds both helpers with createObject, so they
 * are never null afterwards. link passes the linker on to them after the inherited linking.
 * Outline style, width and colour have no fields of their own here; their accessors read and write
 * the LineInfo directly.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.GradientInfo;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;

public class ControlShape extends ControlCross
{
	protected ShapeType shapeType = ShapeType.Rectangle;
	protected int roundRate = 0;
	protected BackStyleType backStyle = BackStyleType.Transparent;
	/**
	 * 16777215 equals 0xFFFFFF, with every bit of the low 24 set; the setter stores any int
	 * unchanged.
	 */
	protected int backColor = 16777215;
	
	protected FillStyle fillStyle = FillStyle.None;
	protected int fillColor = 0;
	
	protected LineInfo lineInfo = null;
	protected GradientInfo gradientInfo = null;
	
	public ControlShape() {
		// Both casts rely on createObject returning objects of these types for the given IDs; a
		// mismatch fails with ClassCastException during construction.
		lineInfo = (LineInfo)this.createObject(ObjectID.OID_LineInfo);
		gradientInfo = (GradientInfo)this.createObject(ObjectID.OID_GradientInfo);
	}
	
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_ControlShape;
	}
	
	@Override
	public void link(RefObjectLinker linker)
	{
		super.link(linker);
		lineInfo.link(linker);
		gradientInfo.link(linker);
	}
	
	public LineInfo getLineInfo() {
		return lineInfo;
	}
	
	public GradientInfo getGradientInfo() {
		return gradientInfo;
	}
	
	/**
	 * These delegates and getLineInfo() act on the same held LineInfo, so a change made through
	 * either is seen by the other.
	 */
	public LineStyle getLineStyle() {
		return lineInfo.getLineStyle();
	}

	public void setLineStyle(LineStyle lineStyle) {
		this.lineInfo.setLineStyle(lineStyle);
	}

	public LineWidth getLineWidth() {
		return lineInfo.getLineWidth();
	}

	public void setLineWidth(LineWidth lineWidth) {
		this.lineInfo.setLineWidth(lineWidth);
	}

	public int getLineColor() {
		return lineInfo.getLineColor();
	}

	public void setLineColor(int lineColor) {
		this.lineInfo.setLineColor(lineColor);
	}
	
	public ShapeType getShapeType()
	{
		return shapeType;
	}

	public void setShapeType(ShapeType shapeType)
	{
		this.shapeType = shapeType;
	}

	public int getRoundRate()
	{
		return roundRate;
	}

	/**
	 * Stored with no range check; negative or large values pass through unchanged.
	 */
	public void setRoundRate(int roundRate)
	{
		this.roundRate = roundRate;
	}
	
	public BackStyleType getBackStyle()
	{
		return backStyle;
	}

	public void setBackStyle(BackStyleType backStyle)
	{
		this.backStyle = backStyle;
	}

	public int getBackColor()
	{
		return backColor;
	}

	public void setBackColor(int backColor)
	{
		this.backColor = backColor;
	}

	public FillStyle getFillStyle()
	{
		return fillStyle;
	}

	public void setFillStyle(FillStyle fillStyle)
	{
		this.fillStyle = fillStyle;
	}

	public int getFillColor()
	{
		return fillColor;
	}

	public void setFillColor(int fillColor)
	{
		this.fillColor = fillColor;
	}
}
