/*
 * Holds the settings of one span of worksheet columns, from min to max, as plain flags and numbers
 * that the setters store without checks. ColList.get creates each one with min and max both set to
 * the requested index.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

public class Col
{	
	private boolean bestFit = false;
	private boolean collapsed = false;
	private boolean customWidth = false;
	private boolean hidden = false;
	/**
	 * min and max start at 0 and are stored separately, so nothing keeps min at or below max.
	 */
	private int max = 0;
	private int min = 0;
	/**
	 * outlineLevel, style and width start at -1, while every boolean flag starts false.
	 */
	private int outlineLevel = -1;
	private boolean phonetic = false;
	private int style = -1;
	private double width = -1; 
	
	public boolean isBestFit() {
		return bestFit;
	}
	
	public void setBestFit(boolean bestFit) {
		this.bestFit = bestFit;
	}
	
	public boolean isCollapsed() {
		return collapsed;
	}
	
	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}
	
	public boolean isCustomWidth() {
		return customWidth;
	}
	
	public void setCustomWidth(boolean customWidth) {
		this.customWidth = customWidth;
	}
	
	public boolean isHidden() {
		return hidden;
	}
	
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	public int getMax() {
		return max;
	}
	
	public void setMax(int max) {
		this.max = max;
	}
	
	public int getMin() {
		return min;
	}
	
	public void setMin(int min) {
		this.min = min;
	}
	
	public int getOutlineLevel() {
		return outlineLevel;
	}
	
	public void setOutlineLevel(int outlineLevel) {
		this.outlineLevel = outlineLevel;
	}
	
	public boolean isPhonetic() {
		return phonetic;
	}
	
	public void setPhonetic(boolean phonetic) {
		this.phonetic = phonetic;
	}
	
	public int getStyle() {
		return style;
	}
	
	public void setStyle(int style) {
		this.style = style;
	}
	
	public double getWidth() {
		return width;
	}
	
	public void setWidth(double width) {
		this.width = width;
	}	
}
