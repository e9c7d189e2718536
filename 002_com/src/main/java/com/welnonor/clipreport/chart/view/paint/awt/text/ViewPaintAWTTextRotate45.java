/*
 * Draws one line of axis text rotated counterclockwise by a given angle, with optional underline
 * and strike-through. rotate works on a copy of the shared graphics and applies the rotation.
 * getRotateWidth gives the length the text may span, and rotatePosition maps an anchor on the cell
 * edge into the rotated space. The text is then aligned within that length and drawn.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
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
import java.awt.geom.AffineTransform;

public class ViewPaintAWTTextRotate45
{
	private PainterGraphics pg;
	private AWTTextFontGenerator fg;
	private boolean alphaComposite;

	public ViewPaintAWTTextRotate45(PainterGraphics pg, AWTTextFontGenerator fg,
			boolean alphaComposite)
	{
		this.pg = pg;
		this.fg = fg;
		this.alphaComposite = alphaComposite;
	}

	public void rotate(IPropFont propFont, IPropTextAlignment propTextAlignment, String text,
			CRect rect, double angle, AxisIndex index)
	{
		if (text == null || StringLib.isEmpty(text))
			return;

		Font font = generateFont(propFont, text);

		int fontSize = ViewPaintAWTTextFontUtil.calcFontSize(propFont);
		// A copy keeps the rotation and color off the shared graphics; it is released by dispose
		// at the end.
		Graphics2D g2d = (Graphics2D) getGraphics().create();
		Color color = ColorCreater.toRGB(propFont.getColor());
		g2d.setColor(color);
		FontRenderContext frc = g2d.getFontRenderContext();
		int stringWidth = getStringWidth(font, text);

		AffineTransform at = new AffineTransform();
		// Rotating by 360 minus angle equals rotating by -angle, which on AWT's y-down axes turns
		// text counterclockwise about the origin, so the anchor must be mapped into this space.
		double radians = Math.toRadians(360.0 - angle);
		at.rotate(radians);
		g2d.transform(at);
		double maxWidth = getRotateWidth(rect, angle, index, fontSize);
		CPoint point = rotatePosition(rect, angle, index, maxWidth, fontSize);
		double x = point.x;
		double y = point.y;
		// At exactly 90 degrees, a Left or Right axis centers the text on the anchor by half its
		// width and ignores alignment; other axes get no shift.
		if (angle == 90)
		{
			switch (index)
			{
				case Left:
					x = x + maxWidth - stringWidth / 2;
					y -= fontSize;
					break;
				case Right:
					x -= stringWidth / 2;
					break;
			}
		}
		else
		{
			switch (propTextAlignment.getHorizontal())
			{
				case Middle:
					x += (maxWidth - stringWidth) / 2.0;
					break;
				case Right:
					x = x + maxWidth - stringWidth;
					break;
			}
			switch (propTextAlignment.getVertical())
			{
				case Center:
					y -= fontSize / 2;
					break;
				case Bottom:
					y -= fontSize;
					break;
			}
		}
		// Lifts the baseline by 15% of the font size, e.g. 3 for size 20; the underline adds the
		// same amount back.
		y -= (int) (fontSize * 0.15);

		TextLayout t2 = new TextLayout(text, font, frc);

		t2.draw(g2d, (int) x, (int) y);
		drawUnderLine(g2d, propFont, fontSize, (int) x, (int) y, stringWidth);
		drawStrikeLine(g2d, propFont, fontSize, (int) x, (int) y, stringWidth);
		g2d.dispose();

	}

	/**
	 * Length along the rotated baseline that fits the cell: the cell extent across the axis, less
	 * half of fontSize*cos(angle), divided by sin(angle). Example: angle 45, size 12, height 100
	 * gives (100 - 4.24) / 0.707, about 135.4. Any index not listed returns 0.
	 */
	private double getRotateWidth(CRect rect, double angle, AxisIndex index, double fontSize)
	{
		// 폰트 크기*코사인 값 구해줌
		double marginHeight = fontSize * Math.cos(Math.toRadians(angle));

		double width = 0;
		// Axis의 Index에 따라서
		switch (index)
		{
			case Left:
			case Right:
				// y축기준 -90도일때 영역을 모두 사용함
				if (angle == 90)
				{
					width = rect.getHeight();
				}
				else
				{
					width = (rect.getWidth() - (marginHeight / 2)) / Math.sin(Math.toRadians(angle));
				}
				break;
			case Bottom:
			case Top:
				width = (rect.getHeight() - marginHeight / 2) / Math.sin(Math.toRadians(angle));
				break;
		}
		return width;
	}

	/**
	 * 각도에 따라 회전된 좌표를 구한 후, 축 인덱스에 따라 width/height만큼 보정함
	 * 
	 * 
	 * @param rect 셀에 대해 Rect
	 * @param angle 각도
	 * @param index 축 인덱스
	 * @param width 회전된 width값
	 * @param height 회전된 height값
	 * @return 회전된 새로운 좌표값
	 */
	private CPoint rotatePosition(CRect rect, double angle, AxisIndex index, double width,
			double height)
	{
		CPoint point = new CPoint();
		switch (index)
		{
			case Left:
				point.setLocation(rect.right, rect.top + rect.getHeight() / 2);
				break;
			case Top:
				point.setLocation(rect.left + rect.getWidth() / 2, rect.bottom);
				break;
			case Right:
				point.setLocation(rect.left, rect.top + rect.getHeight() / 2);
				break;
			case Bottom:
				point.setLocation(rect.left + rect.getWidth() / 2, rect.top);
				break;
		}
		// Rotates the anchor by +angle about the origin, the inverse of the graphics rotation, so
		// the drawn point lands back on the cell edge; xy is its distance from the origin.
		double data = Math.atan2(point.y, point.x);
		double xy = point.x / Math.cos(data);
		double radians = Math.toRadians(360.0 - angle);
		double cosData = Math.cos((2 * Math.PI) - ((radians) - data));
		double x = (xy) * cosData;
		double sinData = Math.sin((2 * Math.PI) - ((radians) - data));
		double y = (xy) * sinData;
		point.setLocation(x, y);

		// Left and Bottom step back by the text length so the text ends at the anchor; adding the
		// font size puts the baseline one line down.
		switch (index)
		{
			case Left:
				point.x -= width;
				point.y += height;
				break;
			case Right:
				point.y += height;
				break;
			case Bottom:
				point.x -= width;
				point.y += height;
				break;
			case Top:
				point.y += height;
				break;
		}

		return point;
	}

	private void drawUnderLine(Graphics2D g2, IPropFont propFont, int fontSize, int left, int top,
			int width)
	{
		if (propFont.getUnderline() == true)
		{
			// Drawn in the rotated space, so the line follows the text; the strike-through sits
			// 35% of the font size above the baseline.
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
		// The width is measured unrotated on the shared graphics, and both getGraphics calls must
		// return the same object for the metrics to use this font.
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
