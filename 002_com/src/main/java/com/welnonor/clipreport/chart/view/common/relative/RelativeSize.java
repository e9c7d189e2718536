/*
 * Stores a width/height pair and exposes it through an orientation that can swap the two. width
 * and height hold array indices chosen by horizontal() or vertical(); relative() and the
 * relativeWidth/relativeHeight getters go through them, while absolute() always uses the fixed
 * slots.
 */
package com.welnonor.clipreport.chart.view.common.relative;

import com.welnonor.clipreport.chart.view.common.type.CSize;

/*
 * 이 클래스에서 앵커 설정은 배제한다.(모든 사이즈는 고정값이다 가정)
 */
public class RelativeSize {

	/**
	 * Slot numbers for the stored size, used as constants even though they are not declared final.
	 */
	private static int absoluteWidth = 0;
	private static int absoluteHeight = 1;

	// 동적 인덱싱
	private int width;
	/**
	 * Holds the array slot that relativeHeight reads; width holds the other slot.
	 */
	private int height;

	// 데이터 관리용
	private int[] size;

	public RelativeSize() {
		size = new int[2];
		
		size[absoluteWidth] = 0;
		size[absoluteHeight] = 0;
		
		// Orientation defaults to horizontal, where relative and absolute sizes match.
		this.horizontal();
	}

	// 방향성 세팅할 때
	public RelativeSize vertical() {
		this.width = absoluteHeight;
		this.height = absoluteWidth;
		
		return this;
	}
	public RelativeSize horizontal() {
		this.width = absoluteWidth;
		this.height = absoluteHeight;
		
		return this;
	}
	
	// 상대 좌표 절대 좌표 생성 및 변환
	public RelativeSize relative(int width, int height) {
		// After vertical(), relative(10, 30) stores absolute width 30 and height 10, so
		// relativeWidth() returns 10 and absolute().width returns 30.
		size[this.width] = width;
		size[this.height] = height;
		
		return this;
	}


	public int relativeWidth() {
		return size[width];
	}
	
	public int relativeHeight() {
		return size[height];
	}


	/**
	 * Returns a new CSize built from the fixed slots, whatever the current orientation.
	 */
	public CSize absolute() {
		CSize absoluteSize = new CSize();
		absoluteSize.width = size[absoluteWidth];
		absoluteSize.height = size[absoluteHeight];

		return absoluteSize;
	}
	
	public RelativeSize absolute(CSize absolute) {
		size[absoluteWidth] = absolute.width;
		size[absoluteHeight] = absolute.height;
		
		return this;
	}
}
