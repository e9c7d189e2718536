/*
 * Holds one guideline of an axis: a fixed value, an optional field-based value with its resolved
 * field object, a behind flag (on by default) and the line style it owns. ChartPropXYAxis.addNew
 * creates these objects, and link resolves fieldObject from refStorage.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;

public class ChartPropXYAxisGuideline extends ChartPropBase implements IPropXYAxisGuideline{
	protected boolean useField = false;
	protected RexRefObject fieldObject = null;
	protected float value = 0;
	protected float fieldValue = 0;
	protected boolean behind = true;	
	protected ChartPropLine lineInfo;
	/**
	 * Each guideline has its own storage. Reference info must be placed in it through
	 * getRefStorage before link runs for fieldObject to be resolved from it.
	 */
	protected RefInfomationStorage refStorage = new RefInfomationStorage();
	
	public ChartPropXYAxisGuideline(){
		lineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo);
	}
	
	@Override
	public int getObjectID(){
		return ChartPropObjectID.AxisGuideline;
	}
	
	@Override
	public void link(RefObjectLinker linker){
		super.link(linker);
		// 50132: 가이드라인 필드 참조 정보
		fieldObject = linker.getRefObject(refStorage.getRefInfomation(50132));
		lineInfo.link(linker);
	}

	public boolean getUseField() { return useField; }
	public void setUseField(boolean useField) { this.useField = useField; }
	public RexRefObject getFieldObject() { return fieldObject; }
	public void setFieldObject(RexRefObject fieldObject) { this.fieldObject = fieldObject; }
	public float getValue() { return value; }
	public void setValue(float value) { this.value = value; }
	public boolean getBehind() { return behind; }
	public void setBehind(boolean behind) { this.behind = behind; }
	public IPropLine getLine() { return lineInfo; }
	public RefInfomationStorage getRefStorage(){
		return refStorage;
	}
	
	public float getFieldValue() { return fieldValue; }
	
	public void setFieldValue(float fieldValue) { this.fieldValue = fieldValue; }
	
	
}
