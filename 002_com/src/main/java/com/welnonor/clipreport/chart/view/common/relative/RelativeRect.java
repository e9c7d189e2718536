/*
 * Holds a rectangle's four absolute edges in an array and lets callers edit them through
 * orientation-relative names. The horzTo* methods pick which edges are front and rear, and the
 * vertTo* methods pick top and bottom, each also setting a sign (+1 or -1). The inc and dec
 * methods multiply by that sign, so inc always moves an edge outward and dec inward, whatever the
 * orientation. relative() and the size setters write through the current mapping, while absolute()
 * reads and writes the fixed left, top, right, bottom slots.
 */
package com.welnonor.clipreport.chart.view.common.relative;

import com.welnonor.clipreport.chart.view.common.type.CRect;

/*
 * rect 배열은 절대 좌표(left, top, right, bottom)를 보관하고,
 * front, rear, top, bottom은 방향 설정(vertTo*, horzTo*)에 따라 그 인덱스를 가리킨다.
 */
public class RelativeRect {

	private static final int staticLeft = 0;
	private static final int staticTop = 1;
	private static final int staticRight = 2;
	private static final int staticBottom = 3;
	
	/**
	 * Sign factors for the orientation: +1 where the front or top edge lies at the larger
	 * coordinate, -1 where it lies at the smaller one.
	 */
	private static final int metricPlus = 1;
	private static final int metricMinus = -1;
	
	private int[] rect;
	private int front;
	private int rear;
	private int top;
	private int bottom;
	
	/**
	 * Sign applied to top and bottom changes; horzDirect does the same for front and rear.
	 */
	private int vertDirect;
	private int horzDirect;
	
	public RelativeRect() {
		init();
	}
	
	public RelativeRect(CRect src) {
		init();
		absolute(src);
	}
	
	public void init()	{
		rect = new int[4];
		
		rect[staticLeft] = 0;
		rect[staticTop] = 0;
		rect[staticRight] = 0;
		rect[staticBottom] = 0;
		
		// These assignments are then overwritten by vertToTop and horzToRight, which also set the
		// two signs; init resets orientation as well as edges, so calling it after absolute(src)
		// discards the loaded edges.
		front = staticRight;
		rear = staticLeft;
		top = staticTop;
		bottom = staticBottom;
		
		vertToTop();
		horzToRight();
	}
	
	public int vertDirect() {
		return this.vertDirect;
	}
	
	/**
	 * Used when bars run sideways: the vertical pair moves to the left and right edges, with top
	 * at the smaller coordinate, so the sign is -1.
	 */
	public void vertToLeft() {
		top = staticLeft;
		bottom = staticRight;
		
		vertDirect = metricMinus;
	}
	
	public void vertToTop() {
		top = staticTop;
		bottom = staticBottom;
		
		vertDirect = metricMinus;
	}
	
	public void vertToRight() {
		top = staticRight;
		bottom = staticLeft;
		
		vertDirect = metricPlus;
	}
	
	public void vertToBottom() {
		top = staticBottom;
		bottom = staticTop;
		
		vertDirect = metricPlus;
	}
	
	public void horzToLeft() {
		front = staticLeft;
		rear = staticRight;
		
		horzDirect = metricMinus;
	}

	/**
	 * front and rear name the top and bottom edges here, with front at the smaller coordinate and
	 * a sign of -1; pair this with vertToLeft or vertToRight so that all four slots stay distinct.
	 */
	public void horzToTop() {
		front = staticTop;
		rear = staticBottom;
		
		horzDirect = metricMinus;
	}

	public void horzToRight() {
		front = staticRight;
		rear = staticLeft;
		
		horzDirect = metricPlus;
	}

	public void horzToBottom() {
		front = staticBottom;
		rear = staticTop;
		
		horzDirect = metricPlus;
	}
	
	public int front() {
		return rect[front];
	}
	
	public void front(int value) {
		rect[front] = value;
	}

	public int rear() {
		return rect[rear];
	}

	public void rear(int value) {
		rect[rear] = value;
	}

	public int top() {
		return rect[top];
	}

	public void top(int value) {
		rect[top] = value;
	}

	public int bottom() {
		return rect[bottom];
	}

	public void bottom(int value) {
		rect[bottom] = value;
	}
	
	// 위치 증가
	public void incFront(int increase) {
		// With horzToRight, incFront(5) adds 5 to the right edge; with horzToLeft, front is the
		// left edge and the sign is -1, so the left edge drops by 5. Either way the rectangle
		// grows.
		rect[front] += increase * horzDirect;
	}

	public void incRear(int increase) {
		// The minus sign pushes rear away from front: with horzToRight, incRear(5) lowers the left
		// edge by 5.
		rect[rear] -= increase * horzDirect;
	}

	public void incTop(int increase) {
		// With vertToTop the sign is -1, so incTop(5) lowers the top value by 5, moving the edge
		// up on screen and outward.
		rect[top] += increase * vertDirect;
	}

	public void incBottom(int increase) {
		rect[bottom] -= increase * vertDirect;
	}

	// 위치 감소
	public void decFront(int decrease) {
		rect[front] -= decrease * horzDirect;
	}

	public void decRear(int decrease) {
		rect[rear] += decrease * horzDirect;
	}

	public void decTop(int decrease) {
		rect[top] -= decrease * vertDirect;
	}

	public void decBottom(int decrease) {
		rect[bottom] += decrease * vertDirect;
	}

	// 상대 좌표 절대 좌표 생성 및 변환
	public RelativeRect relative(int rear, int top, int front, int bottom) {
		// The arguments are taken in rear, top, front, bottom order. relative() writes all four
		// edges only when the horizontal and vertical settings name different axes; otherwise two
		// writes land in the same slot and the later one wins.
		rect[this.rear] = rear;
		rect[this.top] = top;
		rect[this.front] = front;
		rect[this.bottom] = bottom;
		
		return this;
	}
	
	// 상대 좌표 사이즈 취득
	public int relativeWidth() {
		// Absolute differences, so the result is never negative, even if the edges are inverted.
		return Math.abs(rect[front] - rect[rear]);
	}
	
	public int relativeHeight() {
		return Math.abs(rect[bottom] - rect[top]);
	}
	
	// 상대 좌표 사이즈 설정
	public void relativeWidth(int w) {
		// Keeps front fixed and moves rear: with horzToRight, w = 40 sets left = right - 40; with
		// horzToLeft, it sets right = left + 40.
		rect[rear] = rect[front] - (w * horzDirect);
	}
	
	public void relativeHeight(int h) {
		// Keeps top fixed: with vertToTop, h = 20 sets bottom = top + 20.
		rect[bottom] = rect[top] - (h * vertDirect);
	}
	
	/**
	 * Returns a new CRect copied from the array, so later edits to either object do not affect the
	 * other; orientation plays no part here.
	 */
	public CRect absolute() {
		CRect absoluteRect = new CRect();
		absoluteRect.left = rect[staticLeft];
		absoluteRect.top = rect[staticTop];
		absoluteRect.right = rect[staticRight];
		absoluteRect.bottom = rect[staticBottom];
		
		return absoluteRect;
	}
	
	/** 절대 영역 값으로 설정 */
	public RelativeRect absolute(CRect src) {
		rect[staticLeft] = src.left;
		rect[staticTop] = src.top;
		rect[staticRight] = src.right;
		rect[staticBottom] = src.bottom;
		
		return this;
	}
}
