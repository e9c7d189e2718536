/*
 * Holds a background style plus the settings of two sub-brushes, and sets a Graphics' paint from
 * one of them. Back color, fill style and fill color go to the FillBrush; gradient type and start
 * and end colors go to the GradientBrush. Integer colors pass through ColorCreater.toRGB before
 * they are stored. backStyle is only stored and returned here, and painting in this class never
 * reads it.
 */
package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Brush {
	private BackStyleType backStyle;

	private FillBrush fb;
	private GradientBrush gb;

	/**
	 * Defaults are transparent background, 0xFFFFFF back and start colors, 0x000000 fill and end
	 * colors, no fill pattern and no gradient.
	 */
	public Brush() {
		fb = new FillBrush();
		gb = new GradientBrush();
		setBackStyle(BackStyleType.Transparent);
		setBackColor(0xFFFFFF);
		setFillStyle(FillStyle.None);
		setFillColor(0x000000);
		setGradientType(GradientType.None);
		setStartColor(0xFFFFFF);
		setEndColor(0x000000);
	}

	public void init(Graphics g, Rectangle r, Size offset) {

		// Any gradient type other than None takes priority, so a fill style set together with a
		// gradient is not applied.
		if (getGradientType() == GradientType.None) {
			fb.init(g);
		} else {
			gb.init(g, r, offset);
		}
	}

	/**
	 * Passes a zero offset, so the gradient brush gets only the rectangle.
	 */
	public void init(Graphics g, int x, int y, int width, int height) {
		init(g, new Rectangle(x, y, width, height), new Size(0, 0));
	}

	/**
	 * Routes each value through its setter, so colors get the same toRGB conversion as separate
	 * calls.
	 */
	public void set(BackStyleType backStyle, int backColor, FillStyle fillStyle, int fillColor, GradientType gradientType, int startColor, int endColor) {
		setBackStyle(backStyle);
		setBackColor(backColor);
		setFillStyle(fillStyle);
		setFillColor(fillColor);
		setGradientType(gradientType);
		setStartColor(startColor);
		setEndColor(endColor);
	}

	public BackStyleType getBackStyle() {
		return backStyle;
	}

	public void setBackStyle(BackStyleType backStyle) {
		this.backStyle = backStyle;
	}

	public Color getBackColor() {
		return fb.getBackColor();
	}

	public void setBackColor(int backColor) {
		fb.setBackColor(ColorCreater.toRGB(backColor));
	}

	public FillStyle getFillStyle() {
		return fb.getFillStyle();
	}

	public void setFillStyle(FillStyle fillStyle) {
		fb.setFillStyle(fillStyle);
	}

	public Color getFillColor() {
		return fb.getFillColor();
	}

	public void setFillColor(int fillColor) {
		fb.setFillColor(ColorCreater.toRGB(fillColor));
	}

	public GradientType getGradientType() {
		return gb.getGradientType();
	}

	public void setGradientType(GradientType gradientType) {
		gb.setGradientType(gradientType);
	}

	public Color getStartColor() {
		return gb.getStartColor();
	}

	public void setStartColor(int startColor) {
		gb.setStartColor(ColorCreater.toRGB(startColor));
	}

	public Color getEndColor() {
		return gb.getEndColor();
	}

	public void setEndColor(int endColor) {
		gb.setEndColor(ColorCreater.toRGB(endColor));
	}

}
