/*
 * Operations for editing an indexed list of int palette colors.
 */
package com.welnonor.clipreport.base.controls.charts.prop.panel;

public interface IPropPalette {
	void addNew(int color);
	int insert(int index);
	int get(int index);
	void delete(int index);
	void clear();
	void moveUp();
	void moveDown();
	int count();
	

}
