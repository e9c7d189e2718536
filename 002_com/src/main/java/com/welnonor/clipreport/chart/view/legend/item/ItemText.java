/*
 * Pairs one piece of legend text with the rectangle it is drawn in; the rectangle starts as a
 * default CRect until position code sets it.
 */
package com.welnonor.clipreport.chart.view.legend.item;

import com.welnonor.clipreport.chart.view.common.type.CRect;

public class ItemText {
	private String text;
	private CRect rect;

	public ItemText() {
		text = "";
		rect = new CRect();
	}

	public ItemText(String text) {
		this.text = text;
		rect = new CRect();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public CRect getRect() {
		return rect;
	}

	public void setRect(CRect rect) {
		this.rect = rect;
	}

}
