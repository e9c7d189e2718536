/*
 * Tracks a low and a high pixel boundary of stacked bars for each X value, kept in a TreeMap so
 * entries iterate in ascending X order. The sign of the Y value picks the side: negative values
 * use low, while zero and positive values use high.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * seriesGroup 의 막대 시작(하한)/끝(상한) 점의 좌표 정보
 * */
public class StackBoundary {
	
	private SortedMap<Double, Boundary> boundaryMap;

	public StackBoundary() {
		boundaryMap = new TreeMap<Double, Boundary>();
	}

	/* ---------- 이하 SortedMap 래퍼 ----------- */
	public boolean containsKey(double valueX) {
		return boundaryMap.containsKey(valueX);
	}
	
	/**
	 * An X that was never put yields a null Boundary and a NullPointerException; containsKey tests
	 * for that case.
	 */
	public int get(double valueX, double valueY) {
		if (valueY < 0.) {
			return boundaryMap.get(valueX).low;			
		}
		else {
			return boundaryMap.get(valueX).high;
		}
	}
	
	/**
	 * The first put for an X sets both sides, the opposite side to barBottom; later puts move only
	 * the side matching the Y sign to barTop. Example: put(1, 5, 40, 100) gives low 100 and high
	 * 40, and put(1, -3, 120, 100) then sets low to 120.
	 */
	public void put(double valueX, double valueY, int barTop, int barBottom) {
		if (boundaryMap.containsKey(valueX)) {
			if (valueY < 0.)
				boundaryMap.get(valueX).low = barTop;
			else
				boundaryMap.get(valueX).high = barTop;
		} else {
			Boundary boundary = new Boundary();

			if (valueY < 0.) {
				boundary.low = barTop;
				boundary.high = barBottom;
			} else {
				boundary.low = barBottom;
				boundary.high = barTop;
			}

			boundaryMap.put(valueX, boundary);
		}
	}

	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		for (Boundary boundary : boundaryMap.values()) {
			ret.append(boundary.toString());
			ret.append("\r\n");
		}
		return ret.toString();
	}
}
