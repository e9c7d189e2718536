/*
 * Stores one series data item in mutable fields. They are set together by the constructor and
 * changed one at a time through the IPropSeriesDataRow setters. No value is checked, so a null
 * name, NaN or infinite numbers, or any int colour pass through unchanged.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

/**
 * One data item of a series: a name, the values x, y, w and a color.
 */
public class ChartPropSeriesDataRow implements IPropSeriesDataRow {

	private String name;
	private double x;
	private double y;
	private double w;
	/**
	 * The colour is one int, taken and returned exactly as given.
	 */
	private int color;

	public ChartPropSeriesDataRow(String name, double x, double y, double w, int color) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.w = w;
		this.color = color;
	}

	@Override
	public double getW() { return w; }
	@Override
	public void setW(double w) { this.w = w; }
	@Override
	public double getX() { return x; }
	@Override
	public void setX(double x) { this.x = x; }
	@Override
	public double getY() { return y; }
	@Override
	public void setY(double y) { this.y = y; }
	@Override
	public int getColor() { return color; }
	@Override
	public void setColor(int color) { this.color = color; }
	@Override
	public String getName() { return name; }
	@Override
	public void setName(String name) { this.name = name; }
}
