/*
 * Holds the scale, size, grid, angle and styling settings of a radar chart's axis. Plain values
 * are stored and returned unchanged. The outer line, background, two labels and axis lines are
 * sub-objects created in the constructor and returned by getters that have no setters, so callers
 * configure them in place. Nothing here derives one value from another; the auto flags, radius
 * type and minimum and maximum values are kept side by side for whatever reads them.
 */
package com.welnonor.clipreport.chart.prop.frame.radar;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.RadiusSizeType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPieRotation;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxisLabel;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxisLines;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;

/**
 * 방사형 차트 좌표축 프로퍼티
 */
public class PropRadarAxis implements IPropRadarAxis
{
	/**
	 * The axis is shown by default; of the other flags, only the two auto flags also start true.
	 */
	private boolean visible = true;
	
	/**
	 * Increment, minimum and maximum all start at zero, and the getters return them as stored
	 * whatever the auto flags say.
	 */
	private double increment = 0;
	
	private double maxValue = 0;
	
	private double minValue = 0;
	
	private boolean maxValueAuto = true;
	
	private boolean minValueAuto = true;
	
	private int horizontalRadius = 0;
	
	private int verticalRadius = 0;
	
	private CoordinateUnit coordinateUnit = CoordinateUnit.Coordinate01mm;

	/**
	 * Radius sizing starts at Auto while both radii start at zero.
	 */
	private RadiusSizeType radiusSizeType = RadiusSizeType.Auto;
	
	private boolean squared = false;
	
	private boolean circleGrid = false;
	
	private PropLine outerLineInfo;
	
	private PropBackground backgroundInfo;
	
	/**
	 * The two labels are distinct instances, one returned by getLabelX and one by getLabelY, so
	 * each can be styled on its own.
	 */
	private PropRadarAxisLabel labelX;
	
	private PropRadarAxisLabel labelY;
	
	private PropRadarAxisLines lines;
	
	/**
	 * The start angle is a double starting at 90; the setter accepts any value, so 450 or -90 is
	 * stored as given rather than brought into a range.
	 */
	private double startAngle = 90;
	
	private SeriesPieRotation circularDirect = SeriesPieRotation.Clockwise;
	
	public PropRadarAxis()
	{
		this.outerLineInfo = new PropLine();
		this.backgroundInfo = new PropBackground();
		this.labelX = new PropRadarAxisLabel();
		this.labelY = new PropRadarAxisLabel();
		this.lines = new PropRadarAxisLines();
	}
	
	public boolean getVisible()
	{
		return this.visible;
	}
	public void setVisible(boolean value)
	{
		this.visible = value;
	}
	public double getIncrementValue()
	{
		return this.increment;
	}
	public void setIncrementValue(double value)
	{
		this.increment = value;
	}
	public double getMaxValue()
	{
		return this.maxValue;
	}
	public void setMaxValue(double value)
	{
		this.maxValue = value;
	}
	public double getMinValue()
	{
		return this.minValue;
	}
	public void setMinValue(double value)
	{
		this.minValue = value;
	}
	public boolean getMaxValueAuto()
	{
		return this.maxValueAuto;
	}
	public void setMaxValueAuto(boolean value)
	{
		this.maxValueAuto = value;
	}
	public boolean getMinValueAuto()
	{
		return this.minValueAuto;
	}
	public void setMinValueAuto(boolean value)
	{
		this.minValueAuto = value;
	}
	public int getHorizontalRadius()
	{
		return this.horizontalRadius;
	}
	public void setHorizontalRadius(int value)
	{
		this.horizontalRadius = value;
	}
	public int getVerticalRadius()
	{
		return this.verticalRadius;
	}
	public void setVerticalRadius(int value)
	{
		this.verticalRadius = value;
	}
	public CoordinateUnit getCoordinateUnit()
	{
		return this.coordinateUnit;
	}
	public void setCoordinateUnit(CoordinateUnit value)
	{
		this.coordinateUnit = value;
	}
	public RadiusSizeType getRadiusSizeType()
	{
		return this.radiusSizeType;
	}
	public void setRadiusSizeType(RadiusSizeType value)
	{
		this.radiusSizeType = value;
	}
	/**
	 * The getter and setter use the name RadiusSquared but read and write the squared field.
	 */
	public boolean getRadiusSquared()
	{
		return this.squared;
	}
	public void setRadiusSquared(boolean value)
	{
		this.squared = value;
	}
	public boolean getCircleGrid()
	{
		return this.circleGrid;
	}
	public void setCircleGrid(boolean value)
	{
		this.circleGrid = value;
	}
	public double getStartAngle()
	{
		return this.startAngle;
	}
	public void setStartAngle(double value)
	{
		this.startAngle = value;
	}
	public SeriesPieRotation getCircularDirect()
	{
		return this.circularDirect;
	}
	public void setCircularDirect(SeriesPieRotation value)
	{
		this.circularDirect = value;
	}

	/**
	 * The method name has a lowercase l, getOuterline; it returns the outerLineInfo field itself.
	 */
	public IPropLine getOuterline()
	{
		return this.outerLineInfo;
	}
	public IPropBackground getBackground()
	{
		return this.backgroundInfo;
	}
	public IPropRadarAxisLabel getLabelX()
	{
		return this.labelX;
	}
	public IPropRadarAxisLabel getLabelY()
	{ 
		return this.labelY;
	}
	public IPropRadarAxisLines getLines()
	{
		return this.lines;
	}
}
