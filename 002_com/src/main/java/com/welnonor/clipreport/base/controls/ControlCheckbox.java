/*
 * Stores the settings of a checkbox control: size, outline, shape, background and fill, check mark
 * type and color, default and editable state, and a braille type number. Most state is plain
 * fields whose setters assign without checks. It also owns three nested objects that the inherited
 * createObject factory makes at construction: two Conditions and a LineInfo. These have getters
 * but no setters. link runs the parent's linking, then passes the same linker to each nested
 * object so their own references resolve in the same pass.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;

public class ControlCheckbox extends Control{

	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlCheckbox;
	}

	// 저장 사용
	protected int width = 0;
	protected int height = 0;

	protected LineStyle lineStyle = LineStyle.Solid;
	protected LineWidth lineWidth = LineWidth.W075;
	protected int lineColor = 0x00;						// 윤곽선색
	
	protected ShapeType shapeType = ShapeType.Rectangle;	// 도형형태
	protected int roundRate = 0;					// 원형 비율
	
	protected BackStyleType backStyle = BackStyleType.Transparent;
	/**
	 * Unlike ControlCheck, the background color here starts at 0xFFFFFF, while backStyle still
	 * starts as Transparent.
	 */
	protected int backColor = 0xFFFFFF;
	protected FillStyle fillStyle = FillStyle.None;		// 채우기 사용
	protected int fillColor = 0x00;
	
	protected CheckType checkType = CheckType.V;			// V표시 사용
	protected int checkColor = 0x00;
	protected boolean checkValueDefault = false;
	
	protected boolean editable = false;
	/**
	 * A plain int code that defaults to 0; this class neither checks nor interprets its values.
	 */
	protected int brailleType = 0;
	
	/**
	 * The two conditions are requested under different IDs, OID_Condition and OID_Condition2, yet
	 * both are cast to Condition.
	 */
	protected Condition checkValueTrueCondition = (Condition)createObject( ObjectID.OID_Condition );
	protected Condition checkValueFalseCondition = (Condition)createObject( ObjectID.OID_Condition2 );
	
	protected LineInfo lineInfo = (LineInfo)createObject( ObjectID.OID_LineInfo );
	
	/**
	 * Runs the parent link, then forwards the linker to lineInfo and to both conditions. This
	 * class never reassigns these three fields after construction. The instances linked here are
	 * therefore the same ones the getters return, and changes made through those getters before
	 * linking stay on the linked objects.
	 */
	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		lineInfo.link(linker);
		checkValueTrueCondition.link(linker);
		checkValueFalseCondition.link(linker);
	}

	public Condition getCheckValueTrueCondition(){
		return checkValueTrueCondition;
	}
	
	public Condition getCheckValueFalseCondition(){
		return checkValueFalseCondition;
	}
	
	public LineInfo getLineInfo(){
		return lineInfo;
	}
	
	public int getWidth() {
		return width;
	}

	public void setWidth(int value) {
		this.width = value;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int value) {
		this.height = value;
	}	

	public LineStyle getLineStyle() {
		return lineStyle;
	}

	public void setLineStyle(LineStyle lineStyle) {		
		this.lineStyle = lineStyle;
	}

	public LineWidth getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(LineWidth lineWidth) {
		this.lineWidth = lineWidth;
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

	public ShapeType getShapeType() {
		return shapeType;
	}	

	public void setShapeType(ShapeType shapeType) {
		this.shapeType = shapeType;
	}
		
	public int getRoundRate() {
		return roundRate;
	}

	public void setRoundRate(int roundRate) {
		this.roundRate = roundRate;
	}
	
	public BackStyleType getBackStyle() {
		return backStyle;
	}

	public void setBackStyle(BackStyleType backStyle) {
		this.backStyle = backStyle;
	}

	public int getBackColor() {
		return backColor;
	}

	public void setBackColor(int backColor) {
		this.backColor = backColor;
	}

	public FillStyle getFillStyle() {
		return fillStyle;
	}

	public void setFillStyle(FillStyle fillStyle) {
		this.fillStyle = fillStyle;
	}

	public int getFillColor() {
		return fillColor;
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}
	
	public CheckType getCheckType() {
		return checkType;
	}

	public void setCheckType(CheckType checkType) {
		this.checkType = checkType;
	}
	
	public int getCheckColor() {
		return checkColor;
	}

	public void setCheckColor(int checkColor) {
		this.checkColor = checkColor;
	}			
	
	public boolean getCheckValueDefault() {
		return checkValueDefault;
	}		
	
	public void setCheckValueDefault(boolean checkValueDefault) {
		this.checkValueDefault = checkValueDefault;
	}	

	public boolean getEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}	
	
	public int getBrailleType() {
		return brailleType;
	}

	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}	
	
}
