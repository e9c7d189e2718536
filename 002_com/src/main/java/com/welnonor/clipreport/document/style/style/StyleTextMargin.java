/*
 * Holds text margins plus a split value, all set only by the constructors, with no setters. The
 * two isEqual overloads compare all five fields, split included.
 */
package com.welnonor.clipreport.document.style.style;

import com.welnonor.clipreport.common.util.Rect;

/**
 * Text margins (left, top, right, bottom) of a text box, with the split type.
 */
public class StyleTextMargin extends Style {
	private int left;
	private int top;
	private int right;
	private int bottom;
	private int split;

	/** No margins, split type 0. */
	public StyleTextMargin() {
	}

	public StyleTextMargin(int left, int top, int right, int bottom, int split) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.split = split;
	}

	@Override
	public StyleType getType() {
		return StyleType.TextMargin;
	}

	@Override
	public void deleteMe() {
	}

	/**
	 * Matches only when all five values are equal. Two margins that differ only in split count as
	 * different.
	 */
	public boolean isEqual(int left, int top, int right, int bottom, int split) {
		return this.left == left && this.top == top && this.right == right && this.bottom == bottom
				&& this.split == split;
	}

	/**
	 * Reads the other margin's fields directly, so a null argument throws NullPointerException.
	 */
	public boolean isEqual(StyleTextMargin margin) {
		return isEqual(margin.left, margin.top, margin.right, margin.bottom, margin.split);
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getRight() {
		return right;
	}

	public int getBottom() {
		return bottom;
	}

	public int getSplit() {
		return split;
	}

	/**
	 * Passes left, top, right and bottom to Rect in that order and drops split. Each call makes a
	 * new Rect, so changing the result does not alter this style.
	 */
	public Rect getTextMargin() {
		return new Rect(left, top, right, bottom);
	}
}
