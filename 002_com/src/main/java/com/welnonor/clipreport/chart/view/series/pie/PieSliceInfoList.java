/*
 * Splits a pie series into slices by turning each data row's share of the Y total into an angle
 * range. init clears earlier slices and sets the series direction, sweep, and start and end
 * angles. make must follow init, since it reads propSeries, which stays null until init runs. make
 * walks the rows, chains each slice's start to the previous slice's end, and measures each slice's
 * mark texts.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeriesPie;

import java.util.ArrayList;
import java.util.Vector;

public class PieSliceInfoList
{
	private Vector<PieSliceInfo> sliceInfoList = new Vector<PieSliceInfo>();
	private int seriesDirect = 1;			
	private double seriesSweepAngle = 0;
	private double seriesStartAngle = 0;
	private double seriesEndAngle = 0;
	
	private ViewSeriesPie viewSeriesPie = new ViewSeriesPie();
	private IPropSeries propSeries = null;
		
	public void init(ViewSeriesPie viewSeriesPie)
	{	
		sliceInfoList.clear();		
		this.viewSeriesPie = viewSeriesPie;
		this.propSeries = viewSeriesPie.getPropSeries();
		seriesDirect = propSeries.getDirectionOfRotation().getValue()*1;
		seriesSweepAngle = propSeries.getTotalAngle();
		int nRotation = propSeries.getRotation();
			
		int nSize = viewSeriesPie.getDataRows().size();			
		if(nSize != 0)
		{
			// With data rows the start equals nRotation. For example, rotation 90, sweep 360 and
			// direction 1 give start 90 and end 90, since calcEndAngle wraps 450 to 90.
			seriesStartAngle = (360-(360-nRotation));
			seriesEndAngle = calcEndAngle((float)seriesStartAngle, (float)seriesSweepAngle, seriesDirect);
		}
		else
		{
	        // With no rows the start is 360 minus the rotation. When direction is 1 or -1, the end
	        // is found by turning the -1 way, and the two angles are then swapped.
	        seriesStartAngle = (360-nRotation);			
			if(seriesDirect == 1) 
				seriesEndAngle = calcEndAngle((float)seriesStartAngle, (float)seriesSweepAngle, -seriesDirect);
			else 
				seriesEndAngle = calcEndAngle((float)seriesStartAngle, (float)seriesSweepAngle, seriesDirect);
						
			startAngleSwap();
		}
		
	}
	
	public void make()
	{
		ViewPaint painter = viewSeriesPie.getParam().getPainter();
		IPropMark pOutterMark = propSeries.getMark();
		IPropMark pInnerMark = propSeries.getInnerMark();
				
		double dTotalY = viewSeriesPie.getTotalY();			
		float dPrevAngle = (float)seriesStartAngle;
		
		// make never clears the list, so calling it again without init appends a second set of
		// slices.
		sliceInfoList.ensureCapacity(viewSeriesPie.getDataRows().size());
		
		ArrayList<PropSeriesDataRow> arPropDataRow = viewSeriesPie.getDataRows();
		
		for(int x=0;x<arPropDataRow.size();x++)
		{
			PropSeriesDataRow pDataRow = arPropDataRow.get(x);
			
			DataValue valueY = pDataRow.getY();
			
			// Rows with a null Y add no slice, so slice positions can differ from row positions.
			if (valueY.isNull()) 
			{
				continue;
			}
			
			float dSweepAngle = (float)0.0;
			// Each slice gets sweep over total times the absolute Y; for example, sweep 360, total
			// 200 and Y -50 give 90. A total of zero or less leaves every slice at zero degrees.
			if(0 < dTotalY )
				dSweepAngle = (float)(seriesSweepAngle/dTotalY*java.lang.Math.abs(valueY.number()));
								
			float dStartAngle = dPrevAngle;
			float dMiddleAngle = calcEndAngle(dStartAngle, dSweepAngle/2, seriesDirect);
			float dEndAngle = calcEndAngle(dStartAngle, dSweepAngle, seriesDirect);		
			
			// Counterclockwise, previous angle 90 with sweep 30 gives end 60 and middle 75. The
			// swap then makes start 60 and end 90, and the next slice starts at 60.
			if(isCounterClock())
			{
				float temp = dStartAngle;
				dStartAngle = dEndAngle;
				dEndAngle = temp;
			}
			
			PieSliceInfo slice = new PieSliceInfo();
			slice.startAngle = dStartAngle;
			// The middle angle is stored mirrored, so 75 becomes 285.
			slice.middleAngle = 360-dMiddleAngle;
			slice.endAngle = dEndAngle;
			slice.sweepAngle = dSweepAngle;
			slice.direct = seriesDirect;
			slice.propDataRow = pDataRow;			
			slice.innerMarkText = new String(viewSeriesPie.generateMarkText(pInnerMark.getMarkValueFormat(),pDataRow,dTotalY));
			slice.outterMarkText =  new String(viewSeriesPie.generateMarkText(pOutterMark.getMarkValueFormat(),pDataRow,dTotalY));
			slice.innerMarkSize = new CSize(painter.measureTextNormal(pInnerMark.getFont(), pInnerMark.getAlignment(), slice.innerMarkText));
			slice.outterMarkSize = new CSize(painter.measureTextNormal(pOutterMark.getFont(), pOutterMark.getAlignment(), slice.outterMarkText));
			slice.outterMarkFirstDistance = pOutterMark.getArrowLineLength();
			slice.innerMarkDistance = pInnerMark.getArrowLineLength();
			
			sliceInfoList.add(slice);
			
			if(isCounterClock())
				dPrevAngle = dStartAngle;
			else
				dPrevAngle = dEndAngle;		
		}		
	}
	
	public boolean isCounterClock() 
	{ 
		return -1 == seriesDirect;
	}	

	/**
	 * Moves the previous angle by range times direction and wraps the result into 0 to 360. For
	 * example, 350 plus 20 gives 370, and 730 minus 2 times 360 leaves 10.
	 */
	private float calcEndAngle(float dRotationPrev, float dRangePerTotalAngle,  int nDirection)
	{		
    	float dRotationFromPrev = dRotationPrev + (float)(dRangePerTotalAngle * nDirection);  
        float dRotation = (float)(360.0 + dRotationFromPrev - java.lang.Math.floor((360.0 + dRotationFromPrev)/360)*360);
        
        return dRotation;

	}
	
	private void startAngleSwap()
	{
		double temp = seriesStartAngle;
		seriesStartAngle =  seriesEndAngle;
		seriesEndAngle = temp;
	}
	
	public int getSeriesDirect() {
		return seriesDirect;
	}

	public double getSeriesSweepAngle() {
		return seriesSweepAngle;
	}

	public double getSeriesStartAngle() {
		return seriesStartAngle;
	}

	public double getSeriesEndAngle() {
		return seriesEndAngle;
	}

	public Vector<PieSliceInfo> getSliceInfoList() {
		return sliceInfoList;
	}	
	
}
