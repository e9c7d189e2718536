/*
 * Declares line settings as getter and setter pairs: style and width as enums, color and alpha as
 * ints. copy returns another IPropLine.
 */
package com.welnonor.clipreport.base.controls.charts.prop.element;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

public interface IPropLine
{
	public LineStyle getStyle();

	public void setStyle(LineStyle value);

	public LineWidth getWidth();

	public void setWidth(LineWidth value);

	public int getColor();

	public void setColor(int value);

	public int getAlpha();

	public void setAlpha(int value);

	public IPropLine copy();
}
