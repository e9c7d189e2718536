package com.welnonor.clipreport.chart.view.common.relative;

import com.welnonor.clipreport.chart.view.common.type.CLine;
import com.welnonor.clipreport.chart.view.common.type.Range;

/*
 * 관리 영역	: pt1(front, side), pt2(front, side)
 * 절대 영역	: x1, y1, x2, y2
 * 
 * side와 front는 방향 설정(vertFront, horzFront)에 따라 x, y 중 하나를 가리키는
 * 상대 인덱스이므로 값이 고정되지 않는다.
 */
public class RelativeLine {

	/**
	 * Every setter updates both endpoints in step, so both keep the same orientation.
	 */
	private RelativePoint start;
	private RelativePoint end;
	
	public RelativeLine() {
		start = new RelativePoint();
		end = new RelativePoint();
	}

	// 방향성 세팅할 때
	public void vertFront() {
		start.vertFront();
		end.vertFront();
	}

	public void horzFront() {
		start.horzFront();
		end.horzFront();
	}

	// Front 값 세팅할 때
	public void front(int front) {
		start.front(front);
		end.front(front);
	}

	/**
	 * Two-argument forms set start and end separately. One-argument forms give both the same
	 * value.
	 */
	public void front(int front1, int front2) {
		start.front(front1);
		end.front(front2);
	}

	// Side 값 세팅할 때
	public void side(int side) {
		start.side(side);
		end.side(side);
	}

	public void side(int start, int end) {
		this.start.side(start);
		this.end.side(end);
	}

	// 증감 값 세팅할 때
	public void incFront(int front) {
		this.start.incFront(front);
		this.end.incFront(front);
	}

	public void incFront(int start, int end) {
		this.start.incFront(start);
		this.end.incFront(end);
	}

	public void incSide(int side) {
		this.start.incSide(side);
		this.end.incSide(side);
	}

	public void incSide(int start, int end) {
		this.start.incSide(start);
		this.end.incSide(end);
	}

	public int startFront() {
		return start.front();
	}

	public int endFront() {
		return end.front();
	}

	public int startSide() {
		return start.side();
	}

	public int endSide() {
		return end.side();
	}

	/**
	 * Passes start side first and end side second, unsorted.
	 */
	public Range sideRange() {
		return new Range(start.side(), end.side());
	}

	/**
	 * Length along the side axis only, never negative. Front values are ignored.
	 */
	public int width() {
		return Math.abs(end.side() - start.side());
	}

	public CLine absolute() {
		return new CLine(start.absolute(), end.absolute());
	}
	
	
}
