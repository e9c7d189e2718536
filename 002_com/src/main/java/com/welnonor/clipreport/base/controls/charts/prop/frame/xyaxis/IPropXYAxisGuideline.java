/*
 * Declares one axis guideline's value, field-use flag, behind flag and line. Field value is
 * read-only here, though the implementation adds a setter.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;

public interface IPropXYAxisGuideline {
	
	public boolean getUseField();
	public void setUseField(boolean useField);
	
	public float getValue();
	public void setValue(float value);

	public float getFieldValue();

	
	public boolean getBehind();
	public void setBehind(boolean behind);
	
	public IPropLine getLine();
	
}
