/*
 * Stores text layout settings: horizontal and vertical alignment, four margins, word wrapping, and
 * word and line spacing. A new instance starts at left and top alignment, with zero margins and
 * spacing and wrapping off. The copy constructor builds an instance from any IPropTextAlignment by
 * reading its getters.
 */
package com.welnonor.clipreport.chart.prop.element;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextVerticalAlignment;

public class PropTextAlignment implements IPropTextAlignment {
	
	private TextHorizontalAlignment	horizontal;
	private TextVerticalAlignment	vertical;
	/**
	 * Margins are ints, while the two spacing values are floats.
	 */
	private int		leftMargin;
	private int		topMargin;
	private int		rightMargin;
	private int		bottomMargin;
	private boolean	wordWrap;
	private float	wordSpace;
	private float	lineSpace;
	
	public PropTextAlignment(){
		horizontal  = TextHorizontalAlignment.Left;
		vertical = TextVerticalAlignment.Top;
		leftMargin = 0;
		topMargin = 0;
		rightMargin = 0;
		bottomMargin = 0;
		wordWrap = false;
		wordSpace = 0.0f;
		lineSpace = 0.0f;
	}

	/**
	 * A separate copy of src, so changing it leaves src as it was.
	 */
	public PropTextAlignment(IPropTextAlignment src){
		horizontal = src.getHorizontal();
		vertical = src.getVertical();
		leftMargin = src.getLeftMargin();
		topMargin = src.getTopMargin();
		rightMargin = src.getRightMargin();
		bottomMargin = src.getBottomMargin();
		wordWrap = src.getWordWrap();
		wordSpace = src.getWordSpace();
		lineSpace = src.getLineSpace();
	}
	
	@Override
	public IPropTextAlignment copy(){ return null;};
	
	/**
	 * The getters and setters read and write the fields directly with no range checks; for
	 * example, setLeftMargin(-5) leaves getLeftMargin() returning -5.
	 */
	@Override
	public TextHorizontalAlignment getHorizontal() {
		return horizontal;
	}
	@Override
	public void setHorizontal(TextHorizontalAlignment newHorizontal) {
		horizontal = newHorizontal;
	}
	@Override
	public TextVerticalAlignment getVertical() {
		return vertical;
	}
	@Override
	public void setVertical(TextVerticalAlignment newVertical) {
		vertical = newVertical;
	}
	@Override
	public int getLeftMargin() {
		return leftMargin;
	}
	@Override
	public void setLeftMargin(int newLeftMargin) {
		leftMargin = newLeftMargin;
	}
	@Override
	public int getTopMargin() {
		return topMargin;
	}
	@Override
	public void setTopMargin(int newTopMargin) {
		topMargin = newTopMargin;
	}
	@Override
	public int getRightMargin() {
		return rightMargin;
	}
	@Override
	public void setRightMargin(int newRightMargin) {
		rightMargin = newRightMargin;
	}
	@Override
	public int getBottomMargin() {
		return bottomMargin;
	}
	@Override
	public void setBottomMargin(int newBottomMargin) {
		bottomMargin = newBottomMargin;
	}
	@Override
	public boolean getWordWrap() {
		return wordWrap;
	}
	@Override
	public void setWordWrap(boolean newWordWrap) {
		wordWrap = newWordWrap;
	}
	@Override
	public float getWordSpace() {
		return wordSpace;
	}
	@Override
	public void setWordSpace(float newWordSpace) {
		wordSpace = newWordSpace;
	}
	@Override
	public float getLineSpace() {
		return lineSpace;
	}
	@Override
	public void setLineSpace(float newLineSpace) {
		lineSpace = newLineSpace;
	}

}
