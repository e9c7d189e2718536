/*
 * Copies a vector of points into parallel x and y integer arrays, in the form that polygon drawing
 * calls take.
 */
package com.welnonor.clipreport.chart.view.paint.awt.shape;

import java.util.Vector;

public class ShapePolygon {
	private int[] x;
	private int[] y;	
	private int count;
	public ShapePolygon(Vector<java.awt.Point> vtPoint) {
		count = vtPoint.size();
		this.x = new int[count];
		this.y = new int[count];
		for(int i=0;i<count;i++){
			this.x[i] = vtPoint.get(i).x;
			this.y[i] = vtPoint.get(i).y;
		}
	}
	public int getCount(){
		return count;
	}
	public int[] getX(){
		return x;
	}
	public int[] getY(){
		return y;
	}	
	/**
	 * More than two points are needed for an area, so a triangle is the smallest valid polygon.
	 */
	public boolean isValid(){
		if(x.length>2) return true;
		return false;
	}
}
