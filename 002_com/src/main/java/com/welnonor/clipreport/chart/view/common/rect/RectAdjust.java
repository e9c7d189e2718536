/*
 * Fixes rectangles in place: reverse swaps inverted edges so left <= right and top <= bottom, and
 * normalize turns a rectangle into a square about its own centre, sized by its shorter side.
 */
package com.welnonor.clipreport.chart.view.common.rect;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RectAdjust {

	/**
	 * Each axis is checked on its own, so a rectangle inverted only horizontally keeps its
	 * vertical edges; edges that are equal are left unchanged.
	 */
	public static void reverse(CRect src) {
		if ( isInvertedHorz(src) ) {
			int left = src.left;
			src.left = src.right;
			src.right = left;
		}

		if ( isInvertedVert(src) ) {
			int top = src.top;
			src.top = src.bottom;
			src.bottom = top;
		}
	}

	private static boolean isInvertedHorz(CRect src) {
		if ( src.right < src.left )
			return true;
		return false;
	}

	private static boolean isInvertedVert(CRect src) {
		if ( src.bottom < src.top )
			return true;
		return false;
	}

	public static void normalize(CRect src) {
		CPoint center = src.centerPoint();
		// For a 100 by 40 rectangle the margin is 40 and inflate receives 20; an odd side such as
		// 41 also gives 20, because of integer division.
		int margin = shorterSide(src);

		// 최단 변을 가진 사각형 중심에 오도록 리사이징
		src.size(0).point(center).inflate(margin / 2);
	}

	private static int shorterSide(CRect src) {
		return (src.width() < src.height()) ? src.width() : src.height();
	}
}
