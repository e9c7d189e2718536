/*
 * Forwards chart text drawing and measuring to one ViewPaintAWTTextDraw and one
 * ViewPaintAWTTextMeasure, which share a FontGenerate made here from the FontManager. Each method
 * is a single delegation to the helper method of the same kind, and no measure call passes the
 * alignment on.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.old;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontGenerate;
import com.welnonor.clipreport.common.server.manager.FontManager;

public class PaintTextOld {
	private FontGenerate fontGenerate;
	private ViewPaintAWTTextDraw drawText;
	private ViewPaintAWTTextMeasure measureText;

	public PaintTextOld(ChartGraphics paintGraphics, FontManager fontManager, boolean alphaComposite) {
		// Made first because both helpers take it in their constructors.
		this.fontGenerate = new FontGenerate(fontManager);
		this.drawText = new ViewPaintAWTTextDraw(paintGraphics, this.fontGenerate, alphaComposite);
		this.measureText = new ViewPaintAWTTextMeasure(paintGraphics, this.fontGenerate);
	}

	public void drawTextNormal(IPropFont font, IPropTextAlignment textAlignment, String text, CRect rect) {
		drawText.normal(font, textAlignment, text, rect);
	}

	public void drawTextVert(IPropFont font, IPropTextAlignment textAlignment, String text, CRect rect, AxisIndex axisIndex) {
		// Vertical text also goes to the same drawer, which hands it on to its own vertical
		// helper.
		drawText.vert(font, textAlignment, text, rect, axisIndex);
	}

	public void drawTextRotate(IPropFont font, IPropTextAlignment textAlignment, String text, CRect rect, double angle, AxisIndex axisIndex) {
		// Angle and axis index both go on; the drawer picks its path from the angle.
		drawText.rotate(font, textAlignment, text, rect, angle, axisIndex);
	}

	public CSize measureTextNormal(IPropFont font, IPropTextAlignment textAlignment, String text) {
		return measureText.normal(font, text);
	}

	public CSize measureTextVert(IPropFont font, IPropTextAlignment textAlignment, String text) {
		return measureText.vert(font, text);
	}

	public CSize measureTextRotate(IPropFont font, IPropTextAlignment textAlignment, String text, double angle) {
		// Only font and text reach the measurer's rotate; the angle is not passed on.
		return measureText.rotate(font, text);
	}
}
