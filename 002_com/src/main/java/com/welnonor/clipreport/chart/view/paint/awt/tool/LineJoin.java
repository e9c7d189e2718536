/*
 * Line join kinds, each carrying an int code.
 */
package com.welnonor.clipreport.chart.view.paint.awt.tool;

public enum LineJoin {

	Miter(0),
	Bevel(2),
	Round(1),
	MiterClipped(0);
	
	private int value;

	LineJoin(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}
	
	/**
	 * Returns the first declared match, so 0 gives Miter rather than MiterClipped; unknown codes
	 * also give Miter.
	 */
	public static LineJoin valueOf(short value){
		for( LineJoin lj : LineJoin.values()){
			if( lj.value == value){
				return lj;
			}
		}
		
		return LineJoin.Miter;
	}
}
