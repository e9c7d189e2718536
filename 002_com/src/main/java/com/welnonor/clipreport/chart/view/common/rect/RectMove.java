/*
 * Moves a rectangle in place by adding the same offset to both opposite edges, so its width and
 * height stay the same.
 */
package com.welnonor.clipreport.chart.view.common.rect;

import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RectMove {

	public static CRect xy(CRect src, int x, int y) {
		x(src, x);
		y(src, y);

		return src;
	}

	public static CRect x(CRect src, int x) {
		src.left += x;
		src.right += x;

		return src;
	}

	public static CRect y(CRect src, int y) {
		src.top += y;
		src.bottom += y;

		return src;
	}
}
