/*
 * Mutable min/max pair whose ends callers widen directly. It reports null until setup seeds both
 * ends with one value. RangeDoubleStack instead starts non-null at 0..0.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

public class RangeDouble {

	public double max = 0;
	public double min = 0;
	protected boolean nullState = true;
	
	public void setup(double range){
		min = range;
		max = range;
		nullState = false;
	}
	
	public boolean isNull(){
		return nullState;
	}

	@Override
	public String toString() {
		return "min(" + min + ") " + " max(" + max + ")" + " " + nullState + " ";
	}
	
	
}
