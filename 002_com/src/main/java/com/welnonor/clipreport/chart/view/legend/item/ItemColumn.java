/*
 * Holds one legend text column: an alignment that defaults to Left, a maximum text size set by
 * callers, and a list of ItemText entries, one per added text, addressed by row index.
 */
package com.welnonor.clipreport.chart.view.legend.item;

import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;

import java.util.ArrayList;

public class ItemColumn {
	private ArrayList<ItemText> itemList;
	private CSize maximumTextSize;
	private TextHorizontalAlignment alignment;

	public ItemColumn() {
		itemList = new ArrayList<ItemText>();
		maximumTextSize = new CSize();
		setAlignment(TextHorizontalAlignment.Left);
	}
	
	public void maximumTextSize(CSize size) {
		maximumTextSize = size;
	}
	
	public CSize maximumTextSize() {
		return maximumTextSize;
	}

	public void addItemText(String text) {
		ItemText item = new ItemText(text);
		itemList.add(item);
	}
	
	/**
	 * An out-of-range row gives an empty string instead of throwing, so a column with fewer
	 * entries than the table has rows still returns a value.
	 */
	public String getItemText(int index) {
		if(isValidIndex(index)) {
			return itemList.get(index).getText();
		}
		return "";
	}
	
	private boolean isValidIndex(int index) {
		if(0 <= index && index < itemList.size()) { 
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * An out-of-range row gets a fresh default CRect, and setItemRect ignores such rows, so
	 * neither call throws.
	 */
	public CRect getItemRect(int index) {
		if(isValidIndex(index)) {
			return itemList.get(index).getRect();
		}
		return new CRect();
	}
	
	public void setItemRect(int index, CRect rect) {
		if(isValidIndex(index)) {
			itemList.get(index).setRect(rect);
		}
	}

	public TextHorizontalAlignment getAlignment() {
		return alignment;
	}

	public void setAlignment(TextHorizontalAlignment alignment) {
		this.alignment = alignment;
	}

	public ArrayList<ItemText> items() {
		return itemList;
	}
}
