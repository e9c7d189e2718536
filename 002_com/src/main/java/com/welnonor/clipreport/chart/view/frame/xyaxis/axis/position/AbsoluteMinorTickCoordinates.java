/*
 * Holds the endpoints of one minor tick mark and of its minor grid line, each starting as an empty
 * CPoint and passed in and out through new CPoint objects built from the given or stored point.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.position;

import com.welnonor.clipreport.chart.view.common.type.CPoint;

public class AbsoluteMinorTickCoordinates {

	/**
	 * 작은 틱 시작포인트
	 */
	private CPoint minorTickFrom;
	/**
	 * 작은 틱 종료포인트
	 */
	private CPoint minorTickTo;

	/**
	 * 작은 그리드 시작포인트
	 */
	private CPoint minorGridFrom;
	/**
	 * 작은 그리드 종료포인트
	 */
	private CPoint minorGridTo;
	
	/**
	 * Fills all four points up front so each getter has a point to build from even when its setter
	 * was never called.
	 */
	public AbsoluteMinorTickCoordinates() {
		this.minorTickFrom = new CPoint();
		this.minorTickTo = new CPoint();
		this.minorGridFrom = new CPoint();
		this.minorGridTo = new CPoint();
	}

	public CPoint getMinorTickFrom() {
		return new CPoint(this.minorTickFrom);
	}

	public void setMinorTickFrom(CPoint minorTickFrom) {
		this.minorTickFrom = new CPoint(minorTickFrom);
	}

	public CPoint getMinorTickTo() {
		return new CPoint(this.minorTickTo);
	}

	public void setMinorTickTo(CPoint minorTickTo) {
		this.minorTickTo = new CPoint(minorTickTo);
	}

	public CPoint getMinorGridFrom() {
		return new CPoint(this.minorGridFrom);
	}

	public void setMinorGridFrom(CPoint minorGridFrom) {
		this.minorGridFrom = new CPoint(minorGridFrom);
	}

	public CPoint getMinorGridTo() {
		return new CPoint(this.minorGridTo);
	}

	public void setMinorGridTo(CPoint minorGridTo) {
		this.minorGridTo = new CPoint(minorGridTo);
	}
	
	
}
