/*
 * A mutable float width and height in public cx and cy, with zero, value and copy constructors.
 */
package com.welnonor.clipreport.chart.view.common.type;

public class CFloatSize
{
	public float cx;
	public float cy;
	
	public CFloatSize()
	{
		cx = 0;
		cy = 0;
	}
	
	public  CFloatSize(float x, float y)
	{
		cx = x;
		cy = y;
	}
	
	public CFloatSize(CFloatSize size)
	{
		cx = size.cx;
		cy = size.cy;
	}
}
