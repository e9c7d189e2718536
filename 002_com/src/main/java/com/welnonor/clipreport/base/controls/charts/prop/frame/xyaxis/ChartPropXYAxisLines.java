/*
 * Holds the line settings of one axis: four integer lengths and counts, all 0 by default, and six
 * owned line-style objects for the axis, grid, tick, inner, minor tick and minor grid lines. The
 * constructor builds each line through createChartObject with its own ID, and link passes the
 * linker to the base and then to all six.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;

public class ChartPropXYAxisLines extends ChartPropBase implements IPropXYAxisLines {
	protected int tickLineLength = 0; 
	protected int innerLineLength = 0; 
	protected int minorLineCount = 0;
	protected int minorTickLineLength = 0;
	
	/**
	 * AxisLine 정보
	 */
	protected ChartPropLine axisLineInfo;
	
	/**
	 * GridLine 정보
	 */
	protected ChartPropLine gridLineInfo;
	
	/**
	 * TickLine 정보
	 */
	protected ChartPropLine tickLineInfo;
	
	/**
	 * InnerLine 정보
	 */
	protected ChartPropLine innerLineInfo;
	
	/**
	 * MinorTickLine 정보
	 */
	protected ChartPropLine minorTickLineInfo;
	
	/**
	 * MinorGridLine 정보
	 */
	protected ChartPropLine minorGridLineInfo;
	
	
	/**
	 * Each line gets a different ID, LineInfo through LineInfo6. The plain LineInfo ID is the same
	 * one a guideline uses for its line, and LineInfo5 is also used for the wall's outer line.
	 * Each cast fails at construction if its ID yields something other than ChartPropLine.
	 */
	public ChartPropXYAxisLines(){
		axisLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo);
		gridLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo2);
		tickLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo3);
		innerLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo4);
		minorTickLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo5);
		minorGridLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo6);
	}
	
	@Override
	public int getObjectID(){
		return ChartPropObjectID.AxisLines;
	}
	
	@Override
	public void link(RefObjectLinker linker){
		super.link(linker);
		axisLineInfo.link(linker);
		gridLineInfo.link(linker);
		tickLineInfo.link(linker);
		innerLineInfo.link(linker);
		minorTickLineInfo.link(linker);
		minorGridLineInfo.link(linker);
	}
	
	@Override 
	public int getTickLineLength() { return tickLineLength; }
	@Override 
	public void setTickLineLength(int tickLineLength) { this.tickLineLength = tickLineLength; }
	
	@Override 
	public int getInnerLineLength() { return innerLineLength; }
	@Override 
	public void setInnerLineLength(int innerLineLength) { this.innerLineLength = innerLineLength; }
	
	@Override 
	public int getMinorLineCount() { return minorLineCount; }
	@Override 
	public void setMinorLineCount(int minorLineCount) { this.minorLineCount = minorLineCount; }
	
	@Override 
	public int getMinorTickLineLength() { return minorTickLineLength; }
	@Override 
	public void setMinorTickLineLength(int minorTickLineLength) { this.minorTickLineLength = minorTickLineLength; }
	
	/**
	 * The line getters hand back the owned objects themselves as IPropLine, so callers edit this
	 * axis's lines in place.
	 */
	@Override 
	public IPropLine getAxisLine() { return axisLineInfo; }
	@Override 
	public IPropLine getGridLine() { return gridLineInfo; }
	
	@Override 
	public IPropLine getTickLine() { return tickLineInfo; }
	@Override 
	public IPropLine getInnerLine() { return innerLineInfo; }
	
	@Override 
	public IPropLine getMinorTickLine() { return minorTickLineInfo; }
	@Override 
	public IPropLine getMinorGridLine() { return minorGridLineInfo; }
	

	
}
