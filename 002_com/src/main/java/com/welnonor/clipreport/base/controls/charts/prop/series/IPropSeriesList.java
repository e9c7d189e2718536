/*
 * Declares a positional list of series; moveUp and moveDown take no position argument.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

public interface IPropSeriesList {
	void add(IPropSeries series);
	void insert(int position, IPropSeries series);
	IPropSeries get(int position);
	void remove(int position);
	void moveUp();
	void moveDown();
	int count();
}
