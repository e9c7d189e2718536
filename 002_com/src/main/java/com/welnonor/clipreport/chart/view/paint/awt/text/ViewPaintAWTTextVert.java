/*
 * Draws text as a vertical column, one character per line, with optional underline and
 * strike-through under each character. vert works on a copy of the shared graphics and picks the
 * column's top from the axis and vertical alignment. It then steps down one font size per
 * character, aligning each one by its own measured width.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.awt.text.renew.AWTTextFontGenerator;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.Pen;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

public class ViewPaintAWTTextVert
{
	private PainterGraphics pg;
	private AWTTextFontGenerator fg;
	private boolean alphaComposite;

	public ViewPaintAWTTextVert(PainterGraphics pg, AWTTextFontGenerator fg, boolean alphaComposite)
	{
		this.pg = pg;
		this.fg = fg;
		this.alphaComposite = alphaComposite;
	}

	public void vert(IPropFont propFont, IPropTextAlignment propTextAlignment, String text,
			CRect rect, AxisIndex axisIndex)
	{
		if (text == null || StringLib.isEmpty(text))
			return;

		Font font = generateFont(propFont, text);

		int fontSize = ViewPaintAWTTextFontUtil.calcFontSize(propFont);

		Graphics2D g2d = (Graphics2D) getGraphics().create();
		Color color = ColorCreater.toRGB(propFont.getColor());
		g2d.setColor(color);
		FontRenderContext frc = g2d.getFontRenderContext();

		int length = text.length();

		int startTop = rect.top;
		// Left and Right axes always center the column and ignore vertical alignment; otherwise
		// Top keeps rect.top. When fontSize * length exceeds the cell height, the column starts
		// above rect.top.
		if (axisIndex == AxisIndex.Left || axisIndex == AxisIndex.Right)
		{
			startTop = (rect.top + rect.bottom - (fontSize * length)) / 2;
		}
		else
		{

			switch (propTextAlignment.getVertical())
			{
				case Center:
					startTop = (rect.top + rect.bottom - (fontSize * length)) / 2;
					break;
				case Bottom:
					startTop = rect.bottom - (fontSize * length);
					break;
			}
		}

		// 글자 각각을 출력 루틴
		String str = new String();
		for (int i = 0; i < length; i++)
		{
			str = text.substring(i, i + 1);
			int left = rect.left;
			int width = getStringWidth(font, str);

			switch (propTextAlignment.getHorizontal())
			{
				case Left:
					left = rect.left;
					break;
				case Middle:
					left = (rect.left + rect.right - width) / 2;
					break;
				case Right:
					left = rect.right - width;
					break;
			}
			// The baseline is one font size below the slot top, lifted by 15%. Example: top 0,
			// bottom 100, size 10, four characters give startTop 30 and baselines 39, 49, 59, 69.
			int top = startTop + fontSize * (i + 1);
			top -= (int) (fontSize * 0.15);
			TextLayout tl = new TextLayout(str, font, frc);
			tl.draw(g2d, left, top);

			// Both lines span only this character's width.
			drawUnderLine(g2d, propFont, fontSize, left, top, width);
			drawStrikeLine(g2d, propFont, fontSize, left, top, width);
		}
		g2d.dispose();
	}

	private void drawUnderLine(Graphics2D g2, IPropFont propFont, int fontSize, int left, int top,
			int width)
	{
		if (propFont.getUnderline() == true)
		{
			// The underline sits 15% of the font size below the baseline, and the strike-through
			// 35% above it.
			int y = (int) (top + (fontSize * 0.15));

			Pen pen = new Pen(pg);
			pen.setStyle(LineStyle.Solid);
			pen.setColor(propFont.getColor());
			pen.init(g2, fontSize);

			g2.drawLine(left, y, left + width, y);
		}
	}

	private void drawStrikeLine(Graphics2D g2, IPropFont propFont, int fontSize, int left, int top,
			int width)
	{
		if (propFont.getStrike() == true)
		{
			int y = (int) (top - (fontSize * 0.35));

			Pen pen = new Pen(pg);
			pen.setStyle(LineStyle.Solid);
			pen.setColor(propFont.getColor());
			pen.init(g2, fontSize);

			g2.drawLine(left, y, left + width, y);
		}
	}

	private int getStringWidth(Font font, String text)
	{
		// Sets the font on the shared graphics and reads metrics from it, so both getGraphics
		// calls must return the same object.
		getGraphics().setFont(font);
		return getGraphics().getFontMetrics().stringWidth(text);
	}

	private Font generateFont(IPropFont propFont, String text)
	{
		return fg.generate(propFont, text);
	}

	private Graphics getGraphics()
	{
		return pg.getGraphics();
	}
}
