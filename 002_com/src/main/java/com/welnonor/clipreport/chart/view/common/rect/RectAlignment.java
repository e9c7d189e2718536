/*
 * Moves a rectangle so one of its edges or its midline lines up with a target point; each method
 * shifts one axis only and returns the result of the rectangle's own x or y setter.
 */
package com.welnonor.clipreport.chart.view.common.rect;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RectAlignment {

	// 전후 정렬
	public static CRect center(CRect src, CPoint target) {
		// The half-width is rounded down, so a 30-wide rectangle aimed at x = 100 gets x = 85, and
		// a 31-wide one also gets 85.
		return src.x(target.x - src.width() / 2);
	}

	public static CRect mid(CRect src, CPoint target) {
		return src.y(target.y - src.height() / 2);
	}

	// 전면 정렬
	public static CRect left(CRect src, CPoint target) {
		return src.x(target.x);
	}

	public static CRect top(CRect src, CPoint target) {
		return src.y(target.y);
	}

	// 후면 정렬
	public static CRect right(CRect src, CPoint target) {
		// Subtracting the full width puts the right edge on the target: width 30 and target x 100
		// gives x 70.
		return src.x(target.x - src.width());
	}

	public static CRect bottom(CRect src, CPoint target) {
		return src.y(target.y - src.height());
	}
}
