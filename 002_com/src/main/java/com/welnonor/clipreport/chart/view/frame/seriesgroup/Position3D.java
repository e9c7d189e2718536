/*
 * Immutable record of an index among a count, a length and a size. All four are set in the
 * constructor and exposed only through read accessors.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;

public class Position3D {
	
	private int index;
	private int count;
	private double length;
	private CDoubleSize size;
	
	public Position3D(
			int index,
			int count,
			double length,
			CDoubleSize size){
		this.index = index;
		this.count = count;
		this.length = length;
		this.size = size;
	}
	
	public int index(){ return index; }
	public int count(){ return count; }
	public double length(){ return length; }
	public CDoubleSize size(){ return size; }
	
}
