/*
 * One axis guideline: a flag choosing between a field-bound and a constant position, the constant
 * value, a draw-behind flag, and a line style owned by the guideline.
 */
package com.welnonor.clipreport.chart.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuideline;
import com.welnonor.clipreport.chart.prop.element.PropLine;

public class PropXYAxisGuideline implements IPropXYAxisGuideline
{
	private boolean useField;				// 'true'의 경우 가이드 라인의 위치와 가이드 라인 값을 지정하기위한 필드를 설정하는 것이 필요, 'false'의 경우 상수 값은 값 속성을 사용한다.
	private float value;
	private boolean behind;
	private PropLine lineInfo;
	
	public PropXYAxisGuideline()
	{
		useField = false;
		value = 0;
		// Defaults to true, unlike the axis's own behind flag, which starts false.
		behind = true;
		lineInfo = new PropLine();
	}
	
	@Override
	public boolean getUseField() {
		return useField;
	}

	@Override
	public void setUseField(boolean value) {
		this.useField = value;
	}

	@Override
	public float getValue() {
		return value;
	}

	@Override
	public void setValue(float value) {
		this.value = value;
	}

	@Override
	public float getFieldValue() {
		return 0;
	}

	@Override
	public boolean getBehind() {
		return behind;
	}

	@Override
	public void setBehind(boolean value) {
		this.behind = value;
	}

	/**
	 * Returns the owned PropLine, created in the constructor, so styling is changed in place.
	 */
	@Override
	public IPropLine getLine() {
		return lineInfo;
	}

}
