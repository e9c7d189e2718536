/*
 * Each method makes a single call into one helper and keeps no state beyond the helpers it builds.
 * Both helper pairs are built over the same ChartGraphics and the same FontGenerate. No measure
 * method passes its alignment argument on, and drawTextRotate does not pass its axis index on.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontGenerate;
import com.welnonor.clipreport.chart.view.paint.awt.text.old.ViewPaintAWTTextDraw;
import com.welnonor.clipreport.chart.view.paint.awt.text.old.ViewPaintAWTTextMeasure;
import com.welnonor.clipreport.chart.view.paint.awt.text.renew.TextDraw;
import com.welnonor.clipreport.chart.view.paint.awt.text.renew.TextMeasure;
import com.welnonor.clipreport.common.server.manager.FontManager;

/**
 * Chart text facade. Normal and rotated drawing go through TextDraw, normal size measuring through
 * TextMeasure, and vertical drawing and size measuring through ViewPaintAWTTextDraw and
 * ViewPaintAWTTextMeasure.
 */
public class PaintText {
	private FontGenerate fontGenerate;
	private TextDraw drawText;
	private TextMeasure measureText;
	private ViewPaintAWTTextMeasure measureTextOld;
	private ViewPaintAWTTextDraw drawTextOld;

	/**
	 * One FontGenerate is handed to both drawers and to both measurers, so all four share its font
	 * caches.
	 */
	public PaintText(ChartGraphics paintGraphics, FontManager fontManager, boolean alphaComposite) {
		// Built before the helpers because each of them takes it in its constructor.
		this.fontGenerate = new FontGenerate(fontManager);
		this.drawText = new TextDraw(paintGraphics, this.fontGenerate, alphaComposite);
		this.measureText = new TextMeasure(paintGraphics, this.fontGenerate);
		this.measureTextOld = new ViewPaintAWTTextMeasure(paintGraphics, this.fontGenerate);
		this.drawTextOld = new ViewPaintAWTTextDraw(paintGraphics, this.fontGenerate, alphaComposite);
	}

	public void drawTextNormal(IPropFont font, IPropTextAlignment textAlignment, String text, CRect rect) {
		drawText.normal(font, textAlignment, text, rect);
	}

	public void drawTextVert(IPropFont font, IPropTextAlignment textAlignment, String text, CRect rect, AxisIndex axisIndex) {
		// Vertical text goes to ViewPaintAWTTextDraw rather than TextDraw, and the axis index is
		// passed on here.
		drawTextOld.vert(font, textAlignment, text, rect, axisIndex);
	}

	public void drawTextRotate(IPropFont font, IPropTextAlignment textAlignment, String text, CRect rect, double angle, AxisIndex axisIndex) {
		// axisIndex is not forwarded; TextDraw.rotate gets 0 as its last argument instead.
		drawText.rotate(font, textAlignment, text, rect, angle, 0.0F);
	}

	public CSize measureTextNormal(IPropFont propFont, IPropTextAlignment propTextAlignment, String text) {
		// Only font and text go on, so alignment has no effect on the size.
		return this.measureText.normal(propFont, text);
	}

	public CSize measureTextVert(IPropFont propFont, IPropTextAlignment propTextAlignment, String text) {
		return this.measureTextOld.vert(propFont, text);
	}

	public CSize measureTextRotate(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, double angle) {
		// The angle is not passed on, so for the same font and text this returns the same size as
		// measureTextNormal.
		return this.measureText.normal(propFont, text);
	}
}
