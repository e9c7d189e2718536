/*
 * Declares a chart element's background settings as getter and setter pairs. It covers back style,
 * fill style, gradient type, int colors, float lightness for both gradient ends and an int alpha.
 * copy returns another IPropBackground, so callers can edit a duplicate instead of the shared
 * object.
 */
package com.welnonor.clipreport.base.controls.charts.prop.element;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;

public interface IPropBackground
{
	public BackStyleType getBackStyle();

	public void setBackStyle(BackStyleType value);

	public int getBackColor();

	public void setBackColor(int value);

	public FillStyle getFillStyle();

	public void setFillStyle(FillStyle value);

	public int getFillColor();

	public void setFillColor(int value);

	public GradientType getGradientType();

	public void setGradientType(GradientType value);

	public int getGradientStartColor();

	public void setGradientStartColor(int value);

	public int getGradientEndColor();

	public void setGradientEndColor(int value);

	public float getGradientStartLightness();

	public void setGradientStartLightness(float value);

	public float getGradientEndLightness();

	public void setGradientEndLightness(float value);

	public int getAlpha();

	public void setAlpha(int value);

	public IPropBackground copy();

	/**
	 * The back image can only be read here; this interface declares no setter for it.
	 */
	public IPropBackImage getBackImage();
}
