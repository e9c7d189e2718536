/*
 * Holds one mutable CRect and edits or measures it in place. Edge setters, increments and
 * decrements move single sides, while inflation, offset, intersection and normalization change the
 * whole rectangle. Width and height are worked out from the edges on each call, never stored, so
 * every edit shows at once in later size and center queries. RectInEllipse reads the half width
 * and height from here as the radii of the ellipse drawn inside the rectangle.
 */
package com.welnonor.clipreport.chart.view.common;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;

public class PieRectangle {

	/**
	 * setRect(CRect) replaces this reference with the caller's object, so edits made through
	 * either reference affect both.
	 */
	private CRect rect = new CRect();

	public PieRectangle() {
		empty();
	}

	public PieRectangle(CRect rect) {
		setRect(rect);
	}

	public void setLeft(int left) {
		rect.left = left;
	}

	public void setTop(int top) {
		rect.top = top;
	}

	public void setRight(int right) {
		rect.right = right;
	}

	public void setBottom(int bottom) {
		rect.bottom = bottom;
	}

	public void incLeft(int left) {
		rect.left += left;
	}

	public void incTop(int top) {
		rect.top += top;
	}

	public void incRight(int right) {
		rect.right += right;
	}

	public void incBottom(int bottom) {
		rect.bottom += bottom;
	}

	public void decLeft(int left) {
		rect.left -= left;
	}

	public void decTop(int top) {
		rect.top -= top;
	}

	public void decRight(int right) {
		rect.right -= right;
	}

	public void decBottom(int bottom) {
		rect.bottom -= bottom;
	}

	public int getLeft() {
		return rect.left;
	}

	public int getTop() {
		return rect.top;
	}

	public int getRight() {
		return rect.right;
	}

	public int getBottom() {
		return rect.bottom;
	}

	public void setRect(int left, int top, int right, int bottom) {
		rect.left = left;
		rect.top = top;
		rect.right = right;
		rect.bottom = bottom;
	}

	public void empty() {
		setRect(0, 0, 0, 0);
	}

	public CSize getSize() {
		return new CSize(getWidth(), getHeight());
	}

	/**
	 * This can be negative when right lies left of left, because the edges are never reordered.
	 */
	public int getWidth() {
		return rect.right - rect.left;
	}

	public int getHeight() {
		return rect.bottom - rect.top;
	}

	/**
	 * Divides as a double, so an odd width of 5 gives 2.5 rather than 2.
	 */
	public double getHalfWidth() {
		return getWidth() / 2d;
	}

	public double getHalfHeight() {
		return getHeight() / 2d;
	}

	public void inflateRect(int x, int y) {
		rect.inflateRect(x, y);
	}

	public void inflateHeight(int y) {
		double width = getWidth();
		double height = getHeight();
		double inflateY = y;
		// Scales the horizontal growth by the aspect ratio to keep the shape: for a 200 by 100
		// rectangle and y of 10, x grows by 20, and both casts truncate toward zero.
		double inflateX = (width / height) * y;

		rect.inflateRect((int) inflateX, (int) inflateY);
	}

	public void inflateWidth(int x) {
		double width = getWidth();
		double height = getHeight();
		// Mirrors inflateHeight: for a 200 by 100 rectangle and x of 10, y grows by 5.
		double inflateY = (height / width) * x;
		double inflateX = x;

		rect.inflateRect((int) inflateX, (int) inflateY);
	}

	/**
	 * rect 两个矩形的 交集区域
	 * 
	 * @param rt
	 * @return
	 */
	public boolean intersectionRect(CRect rt) {
		CRect rtRest = new CRect(0, 0, 0, 0);
		rtRest = new CRect(rect.intersection(rt));

		boolean bRet = false;

		// Adopts the overlap only when it has positive width and height; otherwise rect stays as
		// it was and false is returned.
		if (rtRest.right > rtRest.left && rtRest.bottom > rtRest.top) {
			rect = new CRect(rtRest);

			bRet = true;
		}

		return bRet;
	}

	/**
	 * offset rect 矫正 rect 的位置信息
	 * 
	 * @param x
	 * @param y
	 */
	public void offsetRect(int x, int y) {
		rect.offset(x, y);
	}

	/**
	 * boolean rect 是否为空
	 * 
	 * @return
	 */
	public boolean isRectEmpty() {
		return rect.isEmpty();
	}

	/**
	 * boolean equalRect rect 与一个矩形是否相等
	 * 
	 * @param equalRect
	 * @return
	 */
	public boolean equalRect(CRect equalRect) {
		return rect.equal(equalRect);
	}

	/**
	 * 
	 * <p>
	 * boolean ptInRect(CPoint pt)
	 * 
	 * 点 pt 是否在 rect 的矩形内
	 * 
	 * @param pt
	 * @return
	 */
	public boolean ptInRect(CPoint pt) {
		return rect.contains(pt);
	}

	/**
	 * CPoint centerPoint rect 的中点
	 * 
	 * @return
	 */
	public CPoint centerPoint() {
		// ViewUtil uses integer division here, so left 0 and right 5 give a center x of 2.
		int x = ViewUtil.centerPointRect(rect).x;
		int y = ViewUtil.centerPointRect(rect).y;
		return new CPoint(x, y);
	}

	public void normalize() {
		int width = getWidth();
		int height = getHeight();

		int radius = 0;
		// The shorter side becomes the side of the square; integer halving then drops an odd unit,
		// so a 101 by 61 rectangle yields a square 60 wide.
		if (height < width) {
			radius = height;
		} else {
			radius = width;
		}

		int radiusHalf = radius / 2;

		CPoint origin = new CPoint(centerPoint());

		// Example: for 0,0,100,60 the center is (50,30) and the half side is 30, giving
		// 20,0,80,60.
		setRect(origin.x - radiusHalf, origin.y - radiusHalf, origin.x +
				radiusHalf, origin.y + radiusHalf);

	}

	public void setRect(CRect rect) {
		this.rect = rect;
	}

	public CRect getRect() {
		return rect;
	}

}
