/*
 * Declares the settings contract for the lines of an XY axis: integer tick, inner and minor-tick
 * lengths and a minor-line count that callers read and write.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;

public interface IPropXYAxisLines {

	int getTickLineLength();
	void setTickLineLength(int value);

	int getInnerLineLength();
	void setInnerLineLength(int value);

	int getMinorLineCount();
	void setMinorLineCount(int value);

	int getMinorTickLineLength();
	void setMinorTickLineLength(int value);

	
	/**
	 * The six line-style objects have getters only, so callers change their settings in place
	 * rather than replacing them.
	 */
	IPropLine getAxisLine();
	IPropLine getGridLine();
	IPropLine getTickLine();
	IPropLine getInnerLine();
	
	IPropLine getMinorTickLine();
	IPropLine getMinorGridLine();	
	
}
