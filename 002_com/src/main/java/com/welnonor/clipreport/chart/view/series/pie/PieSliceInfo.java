/*
 * Holds the computed angles, rotation direction, inner and outer mark texts, sizes and arrow
 * distances for one pie slice, plus its data row.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRowDefault;
import com.welnonor.clipreport.chart.view.common.type.CSize;

import java.util.ArrayList;

public class PieSliceInfo
{
	public float startAngle = (float)0.0;
	public float middleAngle = (float)0.0;
	public float endAngle = (float)0.0;
	public float sweepAngle = (float)0.0;
	public int direct = -1;
	public String outterMarkText;
	public String innerMarkText;
	public CSize outterMarkSize = new CSize(0,0);
	public CSize innerMarkSize = new CSize(0,0);
	public long outterMarkFirstDistance = 0;
	public long outterMarkSecondDistance = 0;
	public long innerMarkDistance = 0;
	public PropSeriesDataRow propDataRow = new PropSeriesDataRowDefault(new ArrayList<>());
	
	/**
	 * Mark texts start empty rather than null, and direct starts at -1 until a slice is filled in.
	 */
	public PieSliceInfo() 
	{
		outterMarkText = "";
		innerMarkText = "";
	}
}
