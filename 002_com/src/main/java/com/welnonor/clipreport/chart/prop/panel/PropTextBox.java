/*
 * Holds the settings of one panel text box behind IPropTextBox. Visibility, a position box in a
 * coordinate unit and the text are plain fields with setters. The background, outline, font and
 * text alignment are style objects made with the box and exposed only through getters.
 */
package com.welnonor.clipreport.chart.prop.panel;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropTextBox;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropFont;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.prop.element.PropTextAlignment;

/**
 * One text box of the panel (a chart title). Style objects are made once and edited in place.
 */
public class PropTextBox implements IPropTextBox {

	/**
	 * Visible by default, unlike the legend, which starts hidden.
	 */
	private boolean visible = true;
	/**
	 * x, y, width and height start at 0 and take any int; no setter checks them or keeps width and
	 * height positive.
	 */
	private int x = 0;
	private int y = 0;
	private int width = 0;
	private int height = 0;
	/**
	 * Coordinate01mm by default, matching PropPanel and PropLegend.
	 */
	private CoordinateUnit coordinateUnit = CoordinateUnit.Coordinate01mm;
	/**
	 * Each box owns fresh style objects, so changing one box's background or outline never affects
	 * another box.
	 */
	private PropBackground background = new PropBackground();
	private PropLine outerline = new PropLine();
	/**
	 * The font starts with the defaults from PropFont's no-argument constructor.
	 */
	private PropFont font = new PropFont();
	private PropTextAlignment textAlignment = new PropTextAlignment();
	private String text = "";

	public PropTextBox() {
	}

	@Override
	public boolean getVisible() { return visible; }
	@Override
	public void setVisible(boolean visible) { this.visible = visible; }
	@Override
	public int getX() { return x; }
	@Override
	public void setX(int x) { this.x = x; }
	@Override
	public int getY() { return y; }
	@Override
	public void setY(int y) { this.y = y; }
	@Override
	public int getWidth() { return width; }
	@Override
	public void setWidth(int width) { this.width = width; }
	@Override
	public int getHeight() { return height; }
	@Override
	public void setHeight(int height) { this.height = height; }
	@Override
	public CoordinateUnit getCoordinateUnit() { return coordinateUnit; }
	@Override
	public void setCoordinateUnit(CoordinateUnit coordinateUnit) { this.coordinateUnit = coordinateUnit; }
	@Override
	public IPropBackground getBackground() { return background; }
	@Override
	public IPropLine getOuterline() { return outerline; }
	/**
	 * Returns the live PropFont; to work on a font without changing this box, take a copy first
	 * with copy().
	 */
	@Override
	public IPropFont getFont() { return font; }
	@Override
	public IPropTextAlignment getTextAlignment() { return textAlignment; }
	@Override
	public String getText() { return text; }
	/**
	 * Stores the reference as given, so a null is kept and later returned by getText.
	 */
	@Override
	public void setText(String text) { this.text = text; }
}
