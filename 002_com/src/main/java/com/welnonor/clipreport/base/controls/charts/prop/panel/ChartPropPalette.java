/*
 * Keeps a chart's color palette as an ordered list of int colors and reports the Palette object
 * ID. Colors are appended, read, removed and counted by position.
 */
package com.welnonor.clipreport.base.controls.charts.prop.panel;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;

import java.util.ArrayList;

public class ChartPropPalette extends ChartPropBase implements IPropPalette {
	protected ArrayList<Integer> colorList = new ArrayList<Integer>();
	
	@Override
	public int getObjectID() {
		return ChartPropObjectID.Palette;
	}
	
	public void addNew(int color) {
		colorList.add(new Integer(color));
	}
	
	public int insert(int index) {
		return 0;
	}
	
	public int get(int index) {
		return colorList.get(index).intValue();
	}
	
	public void delete(int index) {
		// With an int argument this call resolves to remove(int index), so it removes by position
		// rather than by color value.
		colorList.remove(index);
	}
	
	public void clear() {
		colorList.clear();
	}
	
	public void moveUp() {
		
	}
	
	public void moveDown() {
		
	}
	
	public int count() {
		return colorList.size();
	}

	/**
	 * Returns the backing list itself, so any change made through it changes the palette.
	 */
	public ArrayList<Integer> getColorList() {
		return colorList;
	}
}
