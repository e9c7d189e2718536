/*
 * Holds brush settings for chart drawing with getters and setters: on/off flags for back, fill and
 * gradient styles, the colors and types for each, an alpha, a gradient rectangle and a
 * background-image property. It does no drawing or checking of its own, and any combination of
 * values can be stored.
 */
package com.welnonor.clipreport.chart.view.paint.awt.tool;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;

import java.awt.Color;
import java.awt.Rectangle;

public class ChartBrush {
	
	/**
	 * All three style flags start false until a setter turns them on.
	 */
	private boolean	isBackStyle = false; 
	private boolean	isFillStyle = false; 
	private boolean	isGradientStyle = false;
	
	/**
	 * The colors, types, rectangle and image property start null, and alpha starts at zero, until
	 * they are set.
	 */
	protected Color backColor; 
	protected FillStyle fillStyle; 
	protected Color fillColor;
	protected GradientType gradientType; 
	protected Color gradientStartColor; 
	protected Color gradientEndColor; 
	/**
	 * Stored as given, with no range check.
	 */
	protected int alpha;
	
	/**
	 * Kept as the same Rectangle object passed in, so later changes made by the caller show
	 * through here.
	 */
	private Rectangle gradientRectangle;
	private IPropBackImage propBackImage;
	
	public boolean isBackStyle() {
		return isBackStyle;
	}
	public void setBackStyle(boolean isBackStyle) {
		this.isBackStyle = isBackStyle;
	}
	public boolean isFillStyle() {
		return isFillStyle;
	}
	public void setFillStyle(boolean isFillStyle) {
		this.isFillStyle = isFillStyle;
	}
	public boolean isGradientStyle() {
		return isGradientStyle;
	}
	public void setGradientStyle(boolean isGradientStyle) {
		this.isGradientStyle = isGradientStyle;
	}
	public Color getBackColor() {
		return backColor;
	}
	public void setBackColor(Color backColor) {
		this.backColor = backColor;
	}
	public FillStyle getFillStyle() {
		return fillStyle;
	}
	public void setFillStyle(FillStyle fillStyle) {
		this.fillStyle = fillStyle;
	}
	public Color getFillColor() {
		return fillColor;
	}
	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}
	public GradientType getGradientType() {
		return gradientType;
	}
	public void setGradientType(GradientType gradientType) {
		this.gradientType = gradientType;
	}
	public Color getGradientStartColor() {
		return gradientStartColor;
	}
	public void setGradientStartColor(Color gradientStartColor) {
		this.gradientStartColor = gradientStartColor;
	}
	public Color getGradientEndColor() {
		return gradientEndColor;
	}
	public void setGradientEndColor(Color gradientEndColor) {
		this.gradientEndColor = gradientEndColor;
	}
	public int getAlpha() {
		return alpha;
	}
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}
	public IPropBackImage getPropBackImage() {
		return propBackImage;
	}
	public void setPropBackImage(IPropBackImage propBackImage) {
		this.propBackImage = propBackImage;
	}
	public Rectangle getGradientRectangle() {
		return gradientRectangle;
	}
	public void setGradientRectangle(Rectangle gradientRectangle) {
		this.gradientRectangle = gradientRectangle;
	}
	
}
