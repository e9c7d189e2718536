/*
 * Chooses how to draw one bar from its shape style, handing the parameter bundle and the 3D flag
 * to a per-shape painter made for that single call. Rectangle, arrow and cylinder bars each have
 * their own painter class, and styles that reach the default branch draw nothing.
 */
package com.welnonor.clipreport.chart.view.paint.awt.bar;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesBarShapeStyle;

public class PaintBar
{
	public void drawBar(SeriesBarShapeStyle barShape, boolean b3D, PaintBarParam param) 
	{
		switch (barShape) 
		{
		case Rectangle:
			drawRectangle(b3D, param);
			break;
		case Pyramid:
			drawPyramid(b3D, param);
			break;
		case InvertedPyramid:
			drawInvertedPyramid(b3D, param);
			break;
		case ShapeArrow:
			drawArrow(b3D, param);
			break;
		case Cylinder: 
			drawCylinder(b3D, param);
			break;
		default:
			break;
		}
	}

	/**
	 * A fresh painter per bar, so the param is the only input it sees.
	 */
	protected void drawRectangle(boolean b3D, PaintBarParam param) 
	{
		PaintBarRectangle bar = new PaintBarRectangle(param);
		bar.draw(b3D);
	}

	protected void drawPyramid(boolean b3D, PaintBarParam param) 
	{
		// FIXME - Need to implement
	}

	protected void drawInvertedPyramid(boolean b3D, PaintBarParam param) 
	{
		// FIXME - Need to implement
	}

	protected void drawArrow(boolean b3D, PaintBarParam param) 
	{
		PaintBarArrow bar = new PaintBarArrow(param);
		bar.draw(b3D);
	}

	protected void drawCylinder(boolean b3D, PaintBarParam param) 
	{
		PaintBarCylinder bar = new PaintBarCylinder(param);
		bar.draw(b3D);
	}
}
