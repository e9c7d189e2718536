/*
 * Draws one x/y-axis series item's value mark when the mark property is visible: an arrow line
 * from the item's top point to the mark's bottom, then the mark rectangle's fill, text and frame.
 * Fill, frame and font come from new objects built from the mark properties and then given the
 * item's condition style. The arrow line uses the mark's arrow line property as it is. Text is
 * drawn either unrotated or turned 90 or 270 degrees, chosen by the mark's pivot type.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropFont;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.condition.ApplyConditionStyle;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;

public class PaintMark {

	private final ViewPaint painter;
	private final IPropMark propMark;
	private final ApplyConditionStyle applyConditionStyle;

	public PaintMark(ViewPaint painter, IPropMark propMark) {
		this.painter = painter;
		this.propMark = propMark;
		applyConditionStyle = new ApplyConditionStyle();
	}

	public void execute(ShapeXYAxisDefault shape) {
		if (!propMark.getVisible()) {
			return;
		}
		IPropBackground background = copyBackground();
		IPropLine outerLine = copyOuterLine();
		IPropFont font = copyFont();
		// The condition style reaches the background, outline and font, but not the arrow line
		// drawn below.
		applyConditionStyle(shape.itemMark.conditionStyle, background, outerLine, font);

		String markText = shape.itemMark.text;
		CRect markRect = shape.itemMark.markRect;

		CPoint arrowStart = shape.itemTop;
		CPoint arrowEnd = shape.itemMark.markBottom;

		// draw arrow line
		painter.drawLine(propMark.getArrowLine(), arrowStart.point(), arrowEnd.point());

		// draw mark
		{
			// background
			painter.drawFillRect(background, markRect);

			// text
			drawMarkText(propMark, font, markText, markRect);

			// outer
			painter.drawFrameRect(outerLine, markRect);
		}
	}

	private void drawMarkText(IPropMark propMark, IPropFont font, String markText, CRect markRect) {
		drawMarkTextByPivotType(propMark.getTextPivotType(), font, propMark.getAlignment(), markText, markRect);

	}

	private void drawMarkTextByPivotType(TextPivotType textPivotType, IPropFont font, IPropTextAlignment alignment,
			String markText, CRect rtMark) {

		// A null pivot type throws NullPointerException here, and any constant other than the
		// three listed falls to default and draws no text.
		switch (textPivotType) {
		case PivotNone:
			painter.drawTextShapeNormal(null, null, font, alignment, markText, rtMark);
			break;

		case Pivot90:
			// Both rotated cases pass AxisIndex.Left; only the angle differs between 90 and 270.
			painter.drawAxisTextShapeRotate(null, null, font, alignment, markText, rtMark, 90, AxisIndex.Left);
			break;

		case Pivot270:
			painter.drawAxisTextShapeRotate(null, null, font, alignment, markText, rtMark, 270, AxisIndex.Left);
			break;

		default:
			break;
		}

	}

	/**
	 * Returns whatever exec returns for the given style and targets.
	 */
	public boolean applyConditionStyle(StyleStore conditionStyle, IPropBackground background, IPropLine line,
			IPropFont font) {
		return applyConditionStyle.exec(conditionStyle, background, line, font);
	}

	/**
	 * Each execute call builds its own background, line and font through these three methods.
	 */
	protected IPropBackground copyBackground() {
		return new PropBackground(propMark.getBackground(), true);
	}

	protected IPropLine copyOuterLine() {
		return new PropLine(propMark.getOuterline());
	}

	protected IPropFont copyFont() {
		return new PropFont(propMark.getFont());
	}
}
