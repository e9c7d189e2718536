package com.welnonor.clipreport.chart.view.common.rect;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RectState {

	public static boolean isEqual(CRect src, CRect target) {
		if ( src.left == target.left && src.top == target.top && src.right == target.right && src.bottom == target.bottom )
			return true;
		return false;
	}

	// 평면 상태
	public static boolean isPlane(CRect src) {
		// 넓이 및 높이 체크
		if ( src.width() > 0 && src.height() > 0 )
			return true;

		return false;
	}

	/**
	 * All four edges are inclusive, so a point on the right or bottom edge counts as inside.
	 */
	public static boolean isInside(CRect src, CPoint target) {
		if ( src.left <= target.x && target.x <= src.right )
			if ( src.top <= target.y && target.y <= src.bottom )
				return true;

		return false;
	}

	// 중심 위치
	public static CPoint centerPoint(CRect src) {
		return new CPoint(center(src), mid(src));
	}

	// 좌 상단 위치
	public static CPoint leftTop(CRect src) {
		return new CPoint(src.left, src.top);
	}

	// 중 정렬 위치 (상)
	public static CPoint centerTop(CRect src) {
		return new CPoint(center(src), src.top);
	}

	// 우 상단 위치
	public static CPoint rightTop(CRect src) {
		return new CPoint(src.right, src.top);
	}

	// 중 우측 위치
	public static CPoint rightMid(CRect src) {
		return new CPoint(src.right, mid(src));
	}

	// 우 하단 위치
	public static CPoint rightBottom(CRect src) {
		return new CPoint(src.right, src.bottom);
	}

	// 중 정렬 위치 (하)
	public static CPoint centerBottom(CRect src) {
		return new CPoint(center(src), src.bottom);
	}

	// 좌 하단 위치
	public static CPoint leftBottom(CRect src) {
		return new CPoint(src.left, src.bottom);
	}

	// 중 좌측 위치
	public static CPoint leftMid(CRect src) {
		return new CPoint(src.left, mid(src));
	}

	// X 중심
	public static int center(CRect src) {
		// Integer division truncates toward zero: left 0 and right 5 give 2, while a sum of -5
		// gives -2. The same holds for mid.
		return (src.left + src.right) / 2;
	}

	// Y 중심
	public static int mid(CRect src) {
		return (src.top + src.bottom) / 2;
	}
}
