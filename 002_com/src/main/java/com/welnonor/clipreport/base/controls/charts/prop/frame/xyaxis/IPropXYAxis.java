/*
 * Declares the settings of one chart axis: five accessors for the title, label, lines, wall and
 * guideline-list views, then getter and setter pairs for scalar options such as visibility, range,
 * bounds, offsets, spacing and band. ChartPropXYAxis implements it and returns itself for the
 * title and guideline-list views.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisValueType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.IncrementType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.OffsetCoordinateUnit;

public interface IPropXYAxis {
	public IPropXYAxisTitle getTitle();
	public IPropXYAxisLabel getLabel();
	public IPropXYAxisLines getLines();
	public IPropXYAxisWall getWall();
	public IPropXYAxisGuidelineList getGuidelineList();

	public boolean getVisible();
	public void setVisible(boolean visible);
	
	public boolean getBehind();
	public void setBehind(boolean behind);
	
	public boolean getInverted();
	public void setInverted(boolean inverted);
	
	public int getPosition() ;
	public void setPosition(int position);

	public int getStart();
	public void setStart(int start);
	
	public int getEnd(); 
	public void setEnd(int end);

	public double getIncrementValue();
	public void setIncrementValue(double increment);
	
	public double getMaxValue();
	public void setMaxValue(double maxValue);
	
	/**
	 * The int offsets here and the double offsets from getMaxOffsetValue and getMinOffsetValue are
	 * separate settings; the implementation keeps them in different fields.
	 */
	public int getMaxOffset() ;
	public void setMaxOffset(int maxOffset);
	
	public double getMinValue();
	public void setMinValue(double minValue);

	public int getMinOffset();
	public void setMinOffset(int minOffset);
	
	public boolean getMaxValueAuto();
	public void setMaxValueAuto(boolean maxValueAuto);
	
	public boolean getMinValueAuto();
	public void setMinValueAuto(boolean minValueAuto);
	
	/**
	 * Item trace is typed AxisValueType and item increment is typed IncrementType. The
	 * implementation stores them in axisValueType and incrementType, with defaults ItemData and
	 * Value.
	 */
	public AxisValueType getItemTrace();
	public void setItemTrace(AxisValueType itemTrace);
	
	public IncrementType getItemIncrement(); 
	public void setItemIncrement(IncrementType itemIncrement);
	
	
	public double getMaxOffsetValue();
	public void setMaxOffsetValue(double maxOffsetValue);
	
	public double getMinOffsetValue();
	public void setMinOffsetValue(double minOffsetValue);
	
	public OffsetCoordinateUnit getOffsetCoordinateUnit();
	public void setOffsetCoordinateUnit(OffsetCoordinateUnit offsetCoordinateUnit);
	
	public boolean getFixedAxisSpace();
	public void setFixedAxisSpace(boolean fixedAxisSpace);
	
	public int getAxisSpace(); 
	public void setAxisSpace(int axisSpace);
	
	public boolean getAxisSpacedEnds();
	public void setAxisSpacedEnds(boolean axisSpacedEnds); 
	
	public boolean getShowBand();
	public void setShowBand(boolean showBand);
	public int getBandColor();
	public void setBandColor(int bandColor);
	
}
