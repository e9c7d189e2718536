package com.welnonor.clipreport.chart.view.common.type;

public class CLine {

	public CPoint start;
	public CPoint end;

	/**
	 * 생성자
	 */
	public CLine() {
		this.start = new CPoint();
		this.end = new CPoint();
	}

	/**
	 * 생성자
	 * @param src
	 */
	public CLine(final CLine src) {
		// A null src throws NullPointerException inside set.
		this.set(src);
	}

	/**
	 * 생성자
	 * @param start
	 * @param end
	 */
	public CLine(final CPoint start , final  CPoint end) {
		this.set(start, end);
	}

	/**
	 * Set
	 * @param src
	 * @return
	 */
	public CLine set(final CLine src) {
		this.set(src.start , src.end);
		return this;
	}

	/**
	 * Set
	 * @param start
	 * @param end
	 * @return
	 */
	public CLine set(final CPoint start , final CPoint end) {
		// Both ends are stored through copy() rather than as the passed references.
		this.start = start.copy();
		this.end = end.copy();
		return this;
	}

	/**
	 * Copy
	 * @return
	 */
	public CLine copy() {
		return new CLine(this);
	}

	/**
	 * Move
	 * @param dx
	 * @param dy
	 * @return
	 */
	public CLine move(final int dx,final  int dy) {
		// Both ends take the same dx and dy, so the line keeps its length and direction.
		this.moveX(dx);
		this.moveY(dy);
		return this;
	}

	/**
	 * MoveX
	 * @param dx
	 * @return
	 */
	private CLine moveX(int dx) {
		this.start.moveX(dx);
		this.end.moveX(dx);
		return this;
	}

	/**
	 * MoveY
	 * @param dy
	 * @return
	 */
	private CLine moveY(int dy) {
		this.start.moveY(dy);
		this.end.moveY(dy);
		return this;
	}
}
