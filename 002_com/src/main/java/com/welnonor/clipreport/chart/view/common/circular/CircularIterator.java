/*
 * Steps an angle in degrees around a circle. The result stays in 0 to 360 when the current angle
 * lies in that range and each step is at most 360.
 */
package com.welnonor.clipreport.chart.view.common.circular;

public class CircularIterator {

	public CircularIterator(double start, double sweep) {
		this(start, sweep, Clockwise);
	}

	public CircularIterator(double start, double sweep, short direct) {
		this.current = start;
		this.sweep = sweep;
		this.direct = direct;
	}

	public double current() {
		return current;
	}

	public double rotateNext() {
		this.current = rotate(sweep);
		return current();
	}

	public double rotateNext(double sweep) {
		this.current = rotate(sweep);
		return current();
	}

	/**
	 * This does not change current; clockwise negates the sweep, so current 10 and sweep 30 give
	 * (10 - 30 + 360) % 360 = 340.
	 */
	public double rotate(double sweep) {
		return ((current + sweep * direct) + 360) % 360;
	}

	/**
	 * @return 시계 진행방향 여부
	 */
	public boolean isClockwise() {

		if( direct == Clockwise)
			return true;

		return false;
	}

	/**
	 * 시계회전
	 */
	private static short Clockwise = -1;
	
	/**
	 * 반시계 회전
	 */
	private static short CounterClockwise = 1;
	
	protected short direct;
	
	protected double current;
	protected double sweep;
}
