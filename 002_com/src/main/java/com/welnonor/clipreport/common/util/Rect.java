package com.welnonor.clipreport.common.util;

import java.awt.Rectangle;

/**
 * A rectangle given by its four edges (left, top, right, bottom), in the report's integer units.
 */
public class Rect {

	public int left;
	public int top;
	public int right;
	public int bottom;

	public Rect() {
	}

	public Rect(int left, int top, int right, int bottom) {
		set(left, top, right, bottom);
	}

	public Rect(Rect src) {
		set(src.left, src.top, src.right, src.bottom);
	}

	public Rect(Rectangle r) {
		set(r.x, r.y, r.x + r.width, r.y + r.height);
	}

	public void setRect(Rect src) {
		set(src.left, src.top, src.right, src.bottom);
	}

	public void set(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public void setBounds(int x, int y, int width, int height) {
		set(x, y, x + width, y + height);
	}

	public int getLeft() { return left; }
	public int getTop() { return top; }
	public int getRight() { return right; }
	public int getBottom() { return bottom; }

	public void setLeft(int left) { this.left = left; }
	public void setTop(int top) { this.top = top; }
	public void setRight(int right) { this.right = right; }
	public void setBottom(int bottom) { this.bottom = bottom; }

	public int getWidth() { return right - left; }
	public int getHeight() { return bottom - top; }

	/** Keeps the left edge and moves the right one. */
	public void setWidth(int width) { this.right = left + width; }
	/** Keeps the top edge and moves the bottom one. */
	public void setHeight(int height) { this.bottom = top + height; }

	public void offset(int dx, int dy) {
		left += dx;
		right += dx;
		top += dy;
		bottom += dy;
	}

	/** Moves each edge inward by dx (left and right) and dy (top and bottom). */
	public void deflateRect(int dx, int dy) {
		left += dx;
		right -= dx;
		top += dy;
		bottom -= dy;
	}

	/** Swaps width and height, keeping the top-left corner (for text turned by 90 or 270 degrees). */
	public void reverse() {
		int width = getWidth();
		right = left + getHeight();
		bottom = top + width;
	}

	/** Becomes the smallest rectangle that holds both a and b. */
	public void unionRectangle(Rect a, Rect b) {
		set(Math.min(a.left, b.left), Math.min(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
	}

	public boolean isEmpty() {
		return right <= left || bottom <= top;
	}

	public Rectangle rectangle() {
		return new Rectangle(left, top, getWidth(), getHeight());
	}

	@Override
	public String toString() {
		return "Rect[" + left + "," + top + "," + right + "," + bottom + "]";
	}
}
