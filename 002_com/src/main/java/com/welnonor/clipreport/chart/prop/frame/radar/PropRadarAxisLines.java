package com.welnonor.clipreport.chart.prop.frame.radar;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.RadarGridType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxisLines;
import com.welnonor.clipreport.chart.prop.element.PropLine;

/**
 * 방사형 차트 좌표축 선(축, 격자)에 대한 프로퍼티
 */  
public class PropRadarAxisLines implements IPropRadarAxisLines
{
	/**
	 * 틱라인의 크기
	 */
	private int tickLineLength = 0;
	/**
	 * 방사형 차트 좌표축의 격자유형
	 */
	private RadarGridType radarGridType = RadarGridType.Line;
	/**
	 * 축라인 정보
	 */
	private PropLine axisLineInfo = null;
	/**
	 *  격자라인 정보
	 */
	private PropLine gridLineInfo = null;

	public PropRadarAxisLines()
	{
		// Both lines are created here, replacing the null field defaults. After construction
		// getAxisLine and getGridLine never return null and never share an object.
		this.axisLineInfo = new PropLine(); 
		this.gridLineInfo = new PropLine();
	}
	/**
	 * Defaults to 0. setTickLineLength stores any int, including negative values.
	 */
	public int getTickLineLength()
	{
		return this.tickLineLength;
	}
	/**
	 * 틱라인의 크기
	 */
	public void setTickLineLength(int value)
	{
		this.tickLineLength = value;
	}
	/**
	 * Defaults to Line.
	 */
	public RadarGridType getGridType()
	{
		return this.radarGridType;
	}
	/**
	 * 방사형 차트 좌표축의 격자유형
	 */
	public void setGridType(RadarGridType value)
	{
		this.radarGridType = value;
	}
	/**
	 * 축라인 정보
	 */
	public IPropLine getAxisLine()
	{
		return this.axisLineInfo;
	}
	/**
	 *  격자라인 정보
	 */
	public IPropLine getGridLine()
	{
		return this.gridLineInfo;
	}
}
