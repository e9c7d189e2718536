/*
 * Shrinks a text rectangle in place by the four margins of a text-margin style. Left and top are
 * added to their edges, while right and bottom are subtracted, so positive margins move every edge
 * inward. adjust calls the four side methods, and each changes only its own edge, so their order
 * does not change the result. Each side's amount comes from getCalculateMargin, which yields the
 * margin as given. A null margin style or outline style throws NullPointerException, since neither
 * is checked.
 */
package com.welnonor.clipreport.engine.builder.text.proc;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;

/**
 * 문자열 여백 설정 클래스
 */
public class TextMargin {

	/**
	 * 상하좌우 여백을 영역에 반영함.
	 */
	public void adjust(
            Rect rect,
			StyleTextMargin styleTextMargin,
            StyleLine outterlineStyle){

		adjustLeft(rect, styleTextMargin, outterlineStyle);
		adjustTop(rect, styleTextMargin, outterlineStyle);
		adjustRight(rect, styleTextMargin, outterlineStyle);
		adjustBottom(rect, styleTextMargin, outterlineStyle);
	}

	public void adjustLeft(
            Rect rect,
            StyleTextMargin styleTextMargin,
            StyleLine outterlineStyle){

		int margin = getCalculateMargin(styleTextMargin.getLeft(), outterlineStyle);
		// Example: a left edge of 100 with a margin of 20 becomes 120, and a negative margin
		// widens the rectangle instead.
		rect.setLeft(rect.getLeft() + margin);
	}
	public void adjustTop(
            Rect rect,
            StyleTextMargin styleTextMargin,
            StyleLine outterlineStyle){

		int margin = getCalculateMargin(styleTextMargin.getTop(), outterlineStyle);
		rect.setTop(rect.getTop() + margin);
	}
	public void adjustRight(
            Rect rect,
            StyleTextMargin styleTextMargin,
            StyleLine outterlineStyle){

		int margin = getCalculateMargin(styleTextMargin.getRight(), outterlineStyle);
		// This subtracts rather than adds, so a right edge of 500 with a margin of 20 becomes 480,
		// moving toward the inside.
		rect.setRight(rect.getRight() - margin);
	}
	public void adjustBottom(
            Rect rect,
            StyleTextMargin styleTextMargin,
            StyleLine outterlineStyle){

		int margin = getCalculateMargin(styleTextMargin.getBottom(), outterlineStyle);
		rect.setBottom(rect.getBottom() - margin);
	}

	/**
	 * 마진 값 계산 (아웃 라인 스타일과 관계없이 마진 값을 그대로 사용)
	 * @param margin 마진 값
	 * @param outterlineStyle 아웃 라인 스타일
	 * @return 결과 값 반환
	 */
	private int getCalculateMargin(int margin, StyleLine outterlineStyle)
	{
		if(outterlineStyle.getStyle() != LineStyle.None)
			return margin;

		return margin;
	}
}
