/*
 * Declares text layout settings as getter and setter pairs. It covers horizontal and vertical
 * alignment enums, four int margins, a word-wrap flag, and float word and line spacing. copy
 * returns another IPropTextAlignment.
 */
package com.welnonor.clipreport.base.controls.charts.prop.element;

import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextVerticalAlignment;

public interface IPropTextAlignment
{
	/**
	 * This method has no public modifier, but interface methods are implicitly public, so its
	 * access matches the others.
	 */
	TextHorizontalAlignment getHorizontal();

	public void setHorizontal(TextHorizontalAlignment value);

	public TextVerticalAlignment getVertical();

	public void setVertical(TextVerticalAlignment value);

	public int getLeftMargin();

	public void setLeftMargin(int value);

	public int getTopMargin();

	public void setTopMargin(int value);

	public int getRightMargin();

	public void setRightMargin(int value);

	public int getBottomMargin();

	public void setBottomMargin(int value);

	public boolean getWordWrap();

	public void setWordWrap(boolean value);

	public float getWordSpace();

	public void setWordSpace(float value);

	public float getLineSpace();

	public void setLineSpace(float value);

	public IPropTextAlignment copy();
}
