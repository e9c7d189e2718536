/*
 * Grows or shrinks a rectangle in place by moving each edge outward (inflate) or inward (deflate).
 * The one- and two-argument overloads expand to the four-edge form in left, top, right, bottom
 * order. Every method returns the same rectangle, so calls can be chained.
 */
package com.welnonor.clipreport.chart.view.common.rect;

import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RectMargin {

	/**
	 * The single margin is used for all four edges: inflating (10, 10, 50, 30) by 5 gives (5, 5,
	 * 55, 35), so the width grows by twice the margin.
	 */
	public static CRect inflate(CRect src, int widthMargin) {
		inflate(src, widthMargin, widthMargin);

		return src;
	}

	/**
	 * The first margin goes to the left and right edges and the second to the top and bottom
	 * edges.
	 */
	public static CRect inflate(CRect src, int widthMargin, int heightMargin) {
		return inflate(src, widthMargin, heightMargin, widthMargin, heightMargin);
	}

	public static CRect inflate(CRect src, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
		inflateLeft(src, leftMargin);
		inflateTop(src, topMargin);
		inflateRight(src, rightMargin);
		inflateBottom(src, bottomMargin);

		return src;
	}

	/**
	 * Outward means lower left and top values and higher right and bottom values; a negative
	 * margin moves the edge inward instead.
	 */
	public static CRect inflateLeft(CRect src, int leftMargin) {
		src.left -= leftMargin;
		return src;
	}

	public static CRect inflateTop(CRect src, int topMargin) {
		src.top -= topMargin;
		return src;
	}

	public static CRect inflateRight(CRect src, int rightMargin) {
		src.right += rightMargin;
		return src;
	}

	public static CRect inflateBottom(CRect src, int verticalMargin) {
		src.bottom += verticalMargin;
		return src;
	}

	/**
	 * Deflating by more than half the width or height leaves right below left or bottom above top;
	 * nothing here checks for that.
	 */
	public static CRect deflate(CRect src, int widthMargin) {
		deflate(src, widthMargin, widthMargin);

		return src;
	}

	public static CRect deflate(CRect src, int widthMargin, int heightMargin) {
		deflate(src, widthMargin, heightMargin, widthMargin, heightMargin);

		return src;
	}

	public static CRect deflate(CRect src, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
		deflateLeft(src, leftMargin);
		deflateTop(src, topMargin);
		deflateRight(src, rightMargin);
		deflateBottom(src, bottomMargin);

		return src;
	}

	/**
	 * Each deflate method is the exact inverse of its inflate counterpart, so inflating and then
	 * deflating by the same margin restores the original edges.
	 */
	public static CRect deflateLeft(CRect src, int leftMargin) {
		src.left += leftMargin;
		return src;
	}

	public static CRect deflateTop(CRect src, int topMargin) {
		src.top += topMargin;
		return src;
	}

	public static CRect deflateRight(CRect src, int rightMargin) {
		src.right -= rightMargin;
		return src;
	}

	public static CRect deflateBottom(CRect src, int verticalMargin) {
		src.bottom -= verticalMargin;
		return src;
	}

}
