/*
 * A Point2D.Float with zero, coordinate and copy constructors, where point() returns a new
 * instance holding the same coordinates.
 */
package com.welnonor.clipreport.chart.view.common.type;

import java.awt.geom.Point2D;

public class CFloatPoint extends Point2D.Float
{
	private static final long serialVersionUID = 1L;
	
	public CFloatPoint()
	{
		x = 0;
		y = 0;
	}
	
	public CFloatPoint(float nx, float ny)
	{
		x = nx;
		y = ny;
	}

	public CFloatPoint(CFloatPoint pt)
	{
		x = pt.x;
		y = pt.y;
	}
	
	
	public CFloatPoint point(){
		return new CFloatPoint(x, y);
	}
}
