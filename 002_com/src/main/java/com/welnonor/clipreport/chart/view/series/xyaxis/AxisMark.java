/*
 * Builds value-label (mark) shapes for XY-axis series items. The mark text is formatted from the
 * data row and measured with the painter's font. It is then placed either past the bar end with an
 * arrow gap, or centred inside the item rectangle. Positions are worked out in the relative space
 * of the RelativePosition, using the axis line directions, and converted back to absolute
 * rectangles and points at the end.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkPosition;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.relative.RelativeSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.common.MarkTextFormat;
import com.welnonor.clipreport.chart.view.series.shape.ShapeMark;

public class AxisMark {
	
	private RelativePosition relative;
	private MarkTextFormat markTextFormat;
	private ViewPaint painter;
	
	public AxisMark(RelativePosition relative, MarkTextFormat markTextFormat, ViewPaint painter) {
		this.relative = relative;
		this.markTextFormat = markTextFormat;
		this.painter = painter;
	}

	/**
	 * The text is formatted first because its measured size drives the placement; it is attached
	 * to the shape only after the shape exists.
	 */
	public ShapeMark markWithArrow(IPropMark propMark, ProcessAxisParam axisParam, PropSeriesDataRow dataRow,
			double totalY, int barCenter, int barTop) {
		String markText = markText(propMark, dataRow, totalY);
		CSize markSize = markSize(propMark, markText);
		ShapeMark markShape = shapeByPosition(propMark, markSize, axisParam, barCenter, barTop);
		markShape.text = markText;

		return markShape;
	}
	
	private CSize markSize(IPropMark propMark, String markText) {
		return painter.measureTextNormal(propMark.getFont(), propMark.getAlignment(), markText);
	}

	private String markText(IPropMark propMark, PropSeriesDataRow dataRow, double totalY) {
		return markTextFormat.parse(propMark.getMarkValueFormat(), dataRow, totalY);
	}

	private ShapeMark shapeByPosition(IPropMark propMark, CSize markSize, ProcessAxisParam axisParam, int barCenter,
			int barTop) {
		// Any mark position other than Vertical falls through to the horizontal layout.
		if (propMark.getMarkPosition() == SeriesMarkPosition.Vertical) { // x축(가로)에 상대적인 세로 모양
			return verticalShape(propMark, markSize, axisParam, barCenter, barTop);
		}

		// y축(세로)에 상대적인 가로 모양
		return horizontalShape(propMark, markSize, axisParam, barCenter, barTop);
	}

	/**
	 * Places the mark past barTop along the Y direction, leaving a gap of getArrowLineLength for
	 * the arrow. Example with barTop 100, arrow length 10, height 20 and lineDirectY 1: Forward
	 * gives markBottom 110 and markTop 130, the arrow starts at 110, and the outer rectangle spans
	 * 130 to 100. Any other direction gives markTop 90 and markBottom 70, the arrow starts at 90,
	 * and the outer rectangle spans 100 to 70.
	 */
	private ShapeMark verticalShape(IPropMark propMark, CSize markSize,
			ProcessAxisParam axisParam, int barCenter, int barTop) {
		RelativeSize relativeSize = relativeSize(markSize);

		int markTop;
		int markBottom;
		int markWithArrowTop;
		int markWithArrowBottom;
		int arrowLineStartY;

		// 마크의 위치 계산
		if (propMark.getMarkDirection() == SeriesMarkDirect.Forward) {
			markBottom = barTop + propMark.getArrowLineLength() * axisParam.lineDirectY;
			markTop = markBottom + relativeSize.relativeHeight() * axisParam.lineDirectY;
			
			arrowLineStartY = markBottom;
			markWithArrowTop = markTop;
			markWithArrowBottom = barTop;
		} else {
			markTop = barTop - propMark.getArrowLineLength() * axisParam.lineDirectY;
			markBottom = markTop - relativeSize.relativeHeight() * axisParam.lineDirectY;
			
			arrowLineStartY = markTop;
			markWithArrowTop = barTop;
			markWithArrowBottom = markBottom;
		}

		// Centres the mark on barCenter. width/2 is integer division, so for centre 50 and width
		// 41, left is 30 and right is 71.
		int markLeft = barCenter - (relativeSize.relativeWidth() / 2) * axisParam.lineDirectX;
		int markRight = markLeft + relativeSize.relativeWidth() * axisParam.lineDirectX;
		
		int arrowLineX = barCenter;

		ShapeMark itemMark = new ShapeMark();
		itemMark.markRect = relative.rect().relative(markLeft, markTop, markRight, markBottom).absolute(); // 마크 텍스트 출력 영역
		itemMark.markBottom = relative.point().relative(arrowLineX, arrowLineStartY).absolute(); // 아래 화살표 시작 좌표
		itemMark.markWithArrow = relative.rect().relative(markLeft, markWithArrowTop, markRight, markWithArrowBottom).absolute(); // 마크를 포함하는 사각형 범위
		
		return itemMark;
	}

	/**
	 * Mirrors verticalShape along the X direction. Example with barPos 50, arrow length 10, width
	 * 40 and lineDirectX 1: Forward gives a mark from 60 to 100, the arrow ends at 60, and the
	 * outer rectangle spans 50 to 100. Any other direction gives a mark from 40 down to 0, the
	 * arrow at 40, and an outer rectangle from 0 to 50.
	 */
	private ShapeMark horizontalShape(IPropMark propMark, CSize markSize, ProcessAxisParam axisParam,
			int barPos, int barTop) {
		RelativeSize relativeMarkSize = relativeSize(markSize);
		
		int markLeft;
		int markRight;
		int markWithArrowLeft;
		int markWithArrowRight;
		int arrowLineEndX;
		if (propMark.getMarkDirection() == SeriesMarkDirect.Forward) {
			markLeft = barPos + propMark.getArrowLineLength() * axisParam.lineDirectX;
			markRight = markLeft + relativeMarkSize.relativeWidth() * axisParam.lineDirectX;
			
			arrowLineEndX = markLeft;
			markWithArrowLeft = barPos;
			markWithArrowRight = markRight;
		} else {
			markRight = barPos - propMark.getArrowLineLength() * axisParam.lineDirectX;
			markLeft = markRight - relativeMarkSize.relativeWidth() * axisParam.lineDirectX;
			
			arrowLineEndX = markRight;
			markWithArrowLeft = markLeft;
			markWithArrowRight = barPos;
		}

		// The mark is centred on barTop, with half its height on each side, and the arrow line
		// runs at barTop.
		int markTop = barTop + (relativeMarkSize.relativeHeight() / 2) * axisParam.lineDirectY;
		int markBottom = markTop - relativeMarkSize.relativeHeight() * axisParam.lineDirectY;
		
		int arrowLineY = barTop;

		ShapeMark itemMark = new ShapeMark();
		itemMark.markRect = relative.rect().relative(markLeft, markTop, markRight, markBottom).absolute(); // 마크 텍스트 출력 영역
		itemMark.markBottom = relative.point().relative(arrowLineEndX, arrowLineY).absolute(); // 아래 화살표 시작 좌표
		itemMark.markWithArrow = relative.rect().relative(markWithArrowLeft, markTop, markWithArrowRight, markBottom).absolute(); // 마크를 포함하는 사각형 범위
		
		return itemMark;
	}

	/**
	 * Converts the measured absolute text size into the relative coordinate space so it can be
	 * combined with bar positions.
	 */
	private RelativeSize relativeSize(CSize markSize) {
		return relative.size().absolute(markSize);
	}

	/**
	 * Unlike markWithArrow, only markRect is filled in; markBottom and markWithArrow keep
	 * ShapeMark's empty defaults.
	 */
	public ShapeMark innerMark(IPropMark propMark, PropSeriesDataRow dataRow, double totalY, CRect itemRect) {
		String markText = markText(propMark, dataRow, totalY);
		CSize markSize = markSize(propMark, markText);
		
		ShapeMark markShape = innerMarkShape(markSize, itemRect);
		markShape.text = markText;
		
		return markShape;
	}
	
	public ShapeMark innerMarkShape(CSize markSize, CRect itemRect) {
		
		ShapeMark shapeMark = new ShapeMark();
		shapeMark.markRect = innerMarkRect(markSize, itemRect);
		
		return shapeMark;
	}
	
	private CRect innerMarkRect(CSize markSize, CRect itemRect) { // 막대 차트의 내부에 Mark 위치
		CPoint centerPoint = itemRect.centerPoint();
		return new CRect(markSize).alignCenter(centerPoint).alignMid(centerPoint);
	}

}
