/*
 * Draws one series mark box in three steps, each drawn over the one before: the background fill,
 * the text, and then the frame. The text is split at line breaks and each line gets an equal
 * horizontal band of the mark rectangle. Each band is drawn straight or rotated according to the
 * pivot type.
 */
package com.welnonor.clipreport.chart.view.series.mark;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

public class PaintMarkSeries {
	private ViewPaint painter;
	public PaintMarkSeries(ViewPaint painter)
	{
		this.painter = painter;
	}
	
	public void draw(TextPivotType textPivotType, IPropTextAlignment alignment, IPropBackground background, IPropLine outerline, IPropFont font, CRect markRect, String markText)
	{
		painter.drawFillRect(background, markRect);
		drawMarkTextSplitNewLine(textPivotType, font, alignment, markText, markRect);
		painter.drawFrameRect(outerline, markRect);
	}
	
	private void drawMarkTextSplitNewLine(TextPivotType textPivotType, IPropFont font, IPropTextAlignment alignment, String markText, CRect markRect)
	{
		// Splits on both "\n" and "\r\n", so "A\r\nB" gives two lines. Java drops trailing empty
		// strings, so text made only of line breaks, such as "\n", gives an empty array.
		String[] textLines = markText.split("\\r?\\n");
		if (textLines.length == 0)
			return;
		// Integer division, so a 50-high mark with 3 lines gets 16-high bands. The last 2 pixels
		// below the third band stay unused.
		int oneLineHeight = markRect.height() / textLines.length;
		for (int x = 0; x < textLines.length; x++)
		{
			String text = textLines[x];
			CRect rectByLine = markRect.copy();
			// Moves the band down by the height of the lines above it. The third of those 16-high
			// bands starts 32 below the mark's top.
			rectByLine.deflateTop(oneLineHeight * x);
			rectByLine.height(oneLineHeight);
			drawMarkTextByPivotType(textPivotType, font, alignment, text, rectByLine);
		}
	}

	private void drawMarkTextByPivotType(TextPivotType textPivotType, IPropFont font, IPropTextAlignment alignment, String markText, CRect rtMark)
	{
		// Both rotated cases use the axis rotation routine with AxisIndex.Left. Any other pivot
		// value draws no text for the line.
		switch (textPivotType)
		{
		case PivotNone:
			painter.drawTextShapeNormal(null, null, font, alignment, markText, rtMark);
			break;
		case Pivot90:
			painter.drawAxisTextShapeRotate(null, null, font, alignment, markText, rtMark, 90.0, AxisIndex.Left);
			break;
		case Pivot270:
			painter.drawAxisTextShapeRotate(null, null, font, alignment, markText, rtMark, 270.0, AxisIndex.Left);
			break;
		default:
		}
	}
}
