/*
 * Picks the drawer for a bar's shape and hands it the 3D flag and drawing parameters; rectangle,
 * arrow and cylinder each get a fresh drawer object per call. The per-shape methods are protected,
 * so a subclass can override one shape without touching the dispatch.
 */
package com.welnonor.clipreport.chart.view.paint.awt.bar;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesBarShapeStyle;

public class ViewPaintAWTBar {

	public void drawBar(SeriesBarShapeStyle barShape, boolean enable3D, ViewPaintAWTBarParam param) {
		// Switching on a null barShape throws NullPointerException; a value with no case here
		// draws nothing.
		switch(barShape) {
		case Rectangle:drawRectangle(enable3D, param);break;
		case Pyramid:drawPyramid(enable3D, param);break;
		case InvertedPyramid:drawInvertedPyramid(enable3D, param);break;
		case ShapeArrow:drawArrow(enable3D, param);break;
		case Cylinder:drawCylinder(enable3D, param);break;
		}
	}
	
	protected void drawRectangle(boolean enable3d, ViewPaintAWTBarParam param) {
		new ViewPaintAWTBarRectangle(param).draw(enable3d);
	}
	
	protected void drawPyramid(boolean enable3d, ViewPaintAWTBarParam param) {
		
	}
	
	protected void drawInvertedPyramid(boolean enable3d, ViewPaintAWTBarParam param) {
		
	}
	
	protected void drawArrow(boolean enable3d, ViewPaintAWTBarParam param) {
		new ViewPaintAWTBarArrow(param).draw(enable3d);
	}
	
	protected void drawCylinder(boolean enable3d, ViewPaintAWTBarParam param) {
		new ViewPaintAWTBarCylinder(param).draw(enable3d);
	}
}
