/*
 * Holds the settings for drawing one chart bar: its fill, outline and image styling, its bounds,
 * and its lightness, 3D, bar form and other numeric options. Every field is read and written
 * through a plain accessor pair, with no checks and no derived values. getType() always answers
 * Bar, whatever the fields hold.
 */
package com.welnonor.clipreport.document.control.chart.shape;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementBackground;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementImage;
import com.welnonor.clipreport.document.control.chart.element.DocumentElementLine;

public class DocumentShapeBar implements DocumentChartShape {

	private DocumentElementBackground background;
	private DocumentElementLine outterline;
	private DocumentElementImage backImage;
	/**
	 * Uses the imported Rect; getRect and setRect below spell out the same class by its full name.
	 */
	private Rect rect;
	
	private float sideLightness; //측면밝기
	private float edgeLightness; //모서리밝기
	/**
	 * The 3D values are stored on their own; nothing here requires enable3D to be true before they
	 * are set or read.
	 */
	private double diagonal3D;
	private int dimentionAngle3D;
	private boolean enable3D;
	private int direct;
	private int origin;
	/**
	 * Stays null until setBarType is called; the Rectangle fallback of
	 * DocumentShapeBarType.valueOf does not apply to this field.
	 */
	private DocumentShapeBarType barType;
	/**
	 * direct, origin and dur are stored and returned unchanged; like the other primitive fields
	 * they start at zero.
	 */
	private double dur;
	
	public DocumentElementBackground getBackground() {
		return background;
	}
	public void setBackground(DocumentElementBackground background) {
		this.background = background;
	}
	public DocumentElementLine getOutterline() {
		return outterline;
	}
	public void setOutterline(DocumentElementLine outterline) {
		this.outterline = outterline;
	}
	public DocumentElementImage getBackImage() {
		return backImage;
	}
	public void setBackImage(DocumentElementImage backImage) {
		this.backImage = backImage;
	}
	public com.welnonor.clipreport.common.util.Rect getRect() {
		return rect;
	}
	public void setRect(com.welnonor.clipreport.common.util.Rect rect) {
		this.rect = rect;
	}
	public float getSideLightness() {
		return sideLightness;
	}
	public void setSideLightness(float sideLightness) {
		this.sideLightness = sideLightness;
	}
	public float getEdgeLightness() {
		return edgeLightness;
	}
	public void setEdgeLightness(float edgeLightness) {
		this.edgeLightness = edgeLightness;
	}
	public double getDiagonal3D() {
		return diagonal3D;
	}
	public void setDiagonal3D(double diagonal3d) {
		diagonal3D = diagonal3d;
	}
	public int getDimentionAngle3D() {
		return dimentionAngle3D;
	}
	public void setDimentionAngle3D(int dimentionAngle3D) {
		this.dimentionAngle3D = dimentionAngle3D;
	}
	/**
	 * Read through a get-prefixed accessor; stays false until setEnable3D(true) is called.
	 */
	public boolean getEnable3D() {
		return enable3D;
	}
	public void setEnable3D(boolean enable3d) {
		enable3D = enable3d;
	}
	public void setBarType(DocumentShapeBarType barType) {
		this.barType = barType;
	}
	public DocumentShapeBarType getBarType() {
		return barType;
	}
	@Override
	public ChartShapeType getType() {
		return ChartShapeType.Bar;
	}
	public int getDirect() {
		return direct;
	}
	public void setDirect(int direct) {
		this.direct = direct;
	}
	public int getOrigin() {
		return origin;
	}
	public void setOrigin(int origin) {
		this.origin = origin;
	}
	public double getDur() {
		return dur;
	}
	public void setDur(double dur) {
		this.dur = dur;
	}
	
	
}
