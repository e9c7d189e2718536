/*
 * Line settings for one axis: four integer values (tick length, inner length, minor count, minor
 * tick length) plus six separate line styles for the axis, grid, tick, inner, minor tick and minor
 * grid lines. The styles are created in the constructor and reached only through getters that
 * return the live objects, so callers restyle them in place. All integers start at 0 and their
 * setters store any int, negative values included.
 */
package com.welnonor.clipreport.chart.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLines;
import com.welnonor.clipreport.chart.prop.element.PropLine;

public class PropXYAxisLines implements IPropXYAxisLines
{
	
	private int tickLineLength;
	private int innerLineLength;
	/**
	 * Count rather than a length; 0 by default, and setMinorLineCount accepts any int unchecked.
	 */
	private int minorLineCount;
	private int minorTickLineLength;
	private PropLine axisLineInfo;//차트 축에 점선 옵션
	private PropLine gridLineInfo;//눈금선 옵션
	private PropLine tickLineInfo;//축의 틱 선 옵션
	private PropLine innerLineInfo;//내부 선 표시 옵션
	private PropLine minorTickLineInfo;//보조 축 틱 선 옵션
	private PropLine minorGridLineInfo;//보조 눈금선 옵션
	
	/**
	 * Six distinct PropLine instances are built, so restyling the grid line leaves the tick line
	 * and the others unchanged.
	 */
	public PropXYAxisLines()
	{
		tickLineLength = 0;
		innerLineLength = 0;
		minorLineCount = 0;
		minorTickLineLength = 0;
		axisLineInfo = new PropLine();
		gridLineInfo = new PropLine();
		tickLineInfo = new PropLine();
		innerLineInfo = new PropLine();
		minorTickLineInfo = new PropLine();
		minorGridLineInfo = new PropLine();
	}
	@Override
	public int getTickLineLength() {
		return tickLineLength;
	}

	@Override
	public void setTickLineLength(int value) {
		this.tickLineLength = value;
	}

	@Override
	public int getInnerLineLength() {
		return innerLineLength;
	}

	@Override
	public void setInnerLineLength(int value) {
		this.innerLineLength = value;
	}

	@Override
	public int getMinorLineCount() {
		return minorLineCount;
	}

	@Override
	public void setMinorLineCount(int count) {
		this.minorLineCount = count;
	}

	@Override
	public int getMinorTickLineLength() {
		return minorTickLineLength;
	}

	@Override
	public void setMinorTickLineLength(int value) {
		this.minorTickLineLength = value;
	}

	/**
	 * Each line getter returns its own field typed as IPropLine; changes through it persist in
	 * this object.
	 */
	@Override
	public IPropLine getAxisLine() {
		return axisLineInfo;
	}

	@Override
	public IPropLine getGridLine() {
		return gridLineInfo;
	}

	@Override
	public IPropLine getTickLine() {
		return tickLineInfo;
	}

	@Override
	public IPropLine getInnerLine() {
		return innerLineInfo;
	}

	@Override
	public IPropLine getMinorTickLine() {
		return minorTickLineInfo;
	}

	@Override
	public IPropLine getMinorGridLine() {
		return minorGridLineInfo;
	}

}
