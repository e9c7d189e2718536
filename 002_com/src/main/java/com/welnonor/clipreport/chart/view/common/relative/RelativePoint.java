/*
 * Stores a point as a two-slot x/y array and reads or writes it along a chosen orientation. front
 * and side hold slot indices, not coordinates, so the same front() call touches x after horzFront
 * and y after vertFront, while absolute() always maps slot 0 to x and slot 1 to y.
 */
package com.welnonor.clipreport.chart.view.common.relative;

import com.welnonor.clipreport.chart.view.common.type.CPoint;

/*
 *  this.vertFront(); // front is vertical index
 *  this.horzFront(); // front is horizontal index
 */
public class RelativePoint {

	/**
	 * Fixed slot numbers in pt; these constants share their names with CPoint fields but only
	 * index the array.
	 */
	private static final int x = 0;
	private static final int y = 1;
	
	private int[] pt;
	/**
	 * Index into pt for the running axis; side always holds the other index.
	 */
	private int front;
	private int side;
	
	public RelativePoint() {
		pt = new int[2];
		
		pt[x] = 0;
		pt[y] = 0;
		
		// Orientation defaults to horizontal: front is x and side is y.
		this.horzFront();
	}
	
	// 방향성 세팅할 때
	public void vertFront() {
		this.front = y;
		this.side = x;
	}
	
	public void horzFront() {
		this.front = x;
		this.side = y;
	}
	
	// 값 증감할 때 
	public void incFront(int value) {
		// For example, after vertFront(), incFront(5) adds 5 to y.
		this.pt[this.front] += value;
	}

	public void incSide(int value) {
		this.pt[this.side] += value;
	}
	
	// 값 세팅할 때
	public int front() {
		return pt[this.front];
	}
	
	public void front(int value) {
		this.pt[this.front] = value;
	}
	
	public int side() {
		return pt[this.side];
	}
	
	public void side(int value) {
		this.pt[this.side] = value;
	}

	// 상대 좌표 절대 좌표 생성 및 변환
	public RelativePoint relative(int front, int side) {
		// front and side are written through the current orientation, so relative(3, 7) after
		// vertFront() sets y = 3 and x = 7.
		this.pt[this.front] = front;
		this.pt[this.side] = side;
		
		return this;
	}

	public CPoint absolute() {
		CPoint absolutePoint = new CPoint();
		absolutePoint.x = pt[x];
		absolutePoint.y = pt[y];
		
		return absolutePoint;
	}

	public RelativePoint absolute(CPoint absolute) {
		this.pt[x] = absolute.x;
		this.pt[y] = absolute.y;
		
		return this;
	}

}
