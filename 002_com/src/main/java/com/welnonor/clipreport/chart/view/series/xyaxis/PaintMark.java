/*
 * Draws a callout mark for one XY-axis series item: an arrow line from the item's top point to the
 * bottom of its mark box, then the box fill, its text and its outline. Every part is styled by the
 * single mark property set held next to the painter.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;

public class PaintMark {
	private final ViewPaint painter;
	private final IPropMark propMark;

	public PaintMark(ViewPaint painter, IPropMark propMark) {
		this.painter = painter;
		this.propMark = propMark;
	}

	public void execute(ShapeXYAxisDefault shape) {
		// A hidden mark draws nothing, not even the arrow.
		if (propMark.getVisible() == false)
			return;

		String markText = shape.itemMark.text;
		CRect markRect = shape.itemMark.markRect;
		CPoint arrowStart = shape.itemTop;
		CPoint arrowEnd = shape.itemMark.markBottom;

		// Drawing order sets the layering: arrow, then fill, then text, then outline, so the
		// outline sits above both the fill and the text.
		painter.drawLine(propMark.getArrowLine(), arrowStart.point(), arrowEnd.point());
		painter.drawFillRect(propMark.getBackground(), markRect);

		drawMarkText(propMark.getTextPivotType(), propMark.getFont(), propMark.getAlignment(), markText, markRect);

		painter.drawFrameRect(propMark.getOuterline(), markRect);
	}

	private void drawMarkText(TextPivotType textPivotType, IPropFont font, IPropTextAlignment alignment, String markText, CRect rtMark) {
		// Only these three pivot cases draw, and any other value leaves the box without text. Both
		// rotated cases pass the left axis index, so 90 and 270 differ only in angle.
		switch (textPivotType) {
		case PivotNone:
			painter.drawTextShapeNormal(null, null, font, alignment, markText, rtMark);
			break;
		case Pivot90:
			painter.drawAxisTextShapeRotate(null, null, font, alignment, markText, rtMark, 90, AxisIndex.Left);
			break;
		case Pivot270:
			painter.drawAxisTextShapeRotate(null, null, font, alignment, markText, rtMark, 270, AxisIndex.Left);
			break;
		}
	}

}
