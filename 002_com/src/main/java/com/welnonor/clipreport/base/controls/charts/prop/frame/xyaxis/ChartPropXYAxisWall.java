/*
 * Holds an axis wall: a visibility flag, on by default, plus an owned outer line and background,
 * both built in the constructor and linked in link after the base.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.common.enums.LineStyle;

public class ChartPropXYAxisWall extends ChartPropBase implements IPropXYAxisWall {
	
	protected boolean visible = true;
	/**
	 * 선정보
	 */
	protected ChartPropLine outterLineInfo;

	/**
	 * 백그라운드 정보
	 */
	protected ChartPropBackground backgroundInfo;
	
	public ChartPropXYAxisWall()
	{
		// Uses the LineInfo5 ID, the same as the minor tick line in the axis lines. It then forces
		// a solid style and color 0 right after creation, replacing whatever the line started
		// with.
		outterLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo5);
		backgroundInfo = (ChartPropBackground)createChartObject(ChartPropObjectID.BackgroundInfo);
		
		outterLineInfo.setStyle(LineStyle.Solid);
		outterLineInfo.setColor(0);
	}
	
	@Override
	public int getObjectID(){
		return ChartPropObjectID.AxisWall;
	}
	
	@Override
	public void link(RefObjectLinker linker){
		super.link(linker);
		outterLineInfo.link(linker);
		backgroundInfo.link(linker);
	}
	
	
	@Override 
	public boolean getVisible() {return visible; }
	@Override 
	public void setVisible(boolean visible) { this.visible = visible; }
	
	@Override 
	public IPropLine getLine() { return outterLineInfo; }
	/**
	 * Returns the owned background object itself, so edits through it apply to this wall.
	 */
	@Override 
	public IPropBackground getBackground() { return backgroundInfo; }
	
}
