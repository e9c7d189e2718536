/*
 * Declares font settings as getter and setter pairs: a name, an int size, four boolean style flags
 * and an int color. copy returns another IPropFont.
 */
package com.welnonor.clipreport.base.controls.charts.prop.element;

public interface IPropFont
{
	public String getName();

	public void setName(String value);

	public int getSize();

	public void setSize(int value);

	public boolean getBold();

	public void setBold(boolean value);

	public boolean getItalic();

	public void setItalic(boolean value);

	public boolean getUnderline();

	public void setUnderline(boolean value);

	public boolean getStrike();

	public void setStrike(boolean value);

	public int getColor();

	public void setColor(int value);

	public IPropFont copy();
}
