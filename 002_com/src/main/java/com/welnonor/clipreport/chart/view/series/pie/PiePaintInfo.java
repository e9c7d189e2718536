/*
 * Holds the drawing data for one pie slice. This covers the origin and radius points, mark arrow
 * points, ellipse bounds, start, end and sweep angles, color, mark rectangles and texts, and the
 * data row it came from.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRowDefault;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.ArrayList;

public class PiePaintInfo 
{
    public CPoint ptOrigin ;
	public CPoint ptRadiusStart;
	public CPoint ptRadiusMid;
	public CPoint ptRadiusEnd;	
	public CPoint ptMarkArrowStart;
	public CPoint ptMarkArrowMid;
	public CPoint ptMarkArrowEnd;
	public int rgbColor;	
	public CRect rtEllipse;
	public float dStartAngle;
	public float dEndAngle;	
	public float dSweepAngle;
	public int nDirection;	
	public CRect rtOutterMark;	
    public CRect rtInnerMark;
    public String sOutterMark;
    public String sInnerMark;
    public PropSeriesDataRow propDataRow = new PropSeriesDataRowDefault(new ArrayList<>());
    public int nIndex;
    public int nArrowLength;
	
    /**
     * Gives every object field a non-null starting value, so readers need no null checks before
     * the fields are filled. nDirection starts at -1, and all coordinates, angles and counts start
     * at zero.
     */
    public PiePaintInfo() 
    {
    	ptOrigin = new CPoint(0,0);
    	ptRadiusStart = new CPoint(0,0);
    	ptRadiusMid = new CPoint(0,0);
    	ptRadiusEnd = new CPoint(0,0);	
    	ptMarkArrowStart = new CPoint(0,0);
    	ptMarkArrowMid = new CPoint(0,0);
    	ptMarkArrowEnd = new CPoint(0,0);
    	rtEllipse = new CRect(0,0,0,0);
    	dStartAngle = 0;
    	dEndAngle = 0;	
    	dSweepAngle = 0;
    	nDirection = -1;	
    	rtOutterMark = new CRect(0,0,0,0);	
        rtInnerMark = new CRect(0,0,0,0);
        nIndex = 0;
        nArrowLength = 0;
        sOutterMark = "";
        sInnerMark = "";
    }
}
