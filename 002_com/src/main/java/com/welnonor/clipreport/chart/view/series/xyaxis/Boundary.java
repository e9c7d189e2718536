/*
 * Holds a high and low integer pair; toString prints them as "high : 5 / low : 2".
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

public class Boundary {
	public int high;
	public int low;
	
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("high : ");
		stringBuilder.append(high);
		stringBuilder.append(" / low : ");
		stringBuilder.append(low);
		return stringBuilder.toString();
	}
	
}
