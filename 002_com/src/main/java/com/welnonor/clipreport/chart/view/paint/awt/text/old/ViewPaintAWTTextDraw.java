/*
 * Draws chart text on a copy of the PainterGraphics' Graphics2D, either unrotated, turned by 45,
 * 90 or 270 degrees, or vertically, with the 45-degree and vertical cases handed to separate
 * helpers. The unrotated, 90 and 270 paths set the font colour and, when alphaComposite is set,
 * the Src composite on the copy, add a rotation where needed, run rotateProc and then dispose the
 * copy. rotateProc splits the text into lines and gets one font for the whole text from
 * FontGenerate. It shifts the first line for vertical alignment and steps each line down by the
 * scaled size, aligning it horizontally and adding underline and strike lines.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.old;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextVerticalAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontGenerate;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontState;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.Pen;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.AlphaComposite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;

public class ViewPaintAWTTextDraw {
	private ChartGraphics paintGraphics;
	private PainterGraphics pg;

	private FontGenerate fg;

	private boolean alphaComposite;

	private ViewPaintAWTTextRotate45 textRotate45;
	private ViewPaintAWTTextVert textVert;

	public ViewPaintAWTTextDraw(ChartGraphics paintGraphics, FontGenerate fg, boolean alphaComposite) {
		this.paintGraphics = paintGraphics;
		// PainterGraphics is read once here; the 45-degree and vertical helpers below get this
		// same one and the same FontGenerate.
		this.pg = this.paintGraphics.paintAWT.getPainterGraphics();
		this.fg = fg;
		this.alphaComposite = alphaComposite;

		this.textRotate45 = new ViewPaintAWTTextRotate45(pg, fg, alphaComposite);
		this.textVert = new ViewPaintAWTTextVert(pg, fg, alphaComposite);
	}

	public void normal(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect textArea) {
		// Null or empty text draws nothing.
		if (text == null) {
			return;
		}

		if (text.length() == 0) {
			return;
		}

		normal2(propFont, propTextAlignment, text, textArea);
	}

	public void vert(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect, AxisIndex axisIndex) {
		textVert.vert(propFont, propTextAlignment, text, rect, axisIndex);
	}

	public void rotate(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect, double angle, AxisIndex index) {
		if (text == null) {
			return;
		}

		if (text.length() == 0) {
			return;
		}

		// Angles are compared exactly, so only 45, 90 and 270 draw; any other angle draws nothing.
		if (angle == 45) {
			rotate45(propFont, propTextAlignment, text, rect, index);
		} else if (angle == 90) {
			rotate90(propFont, propTextAlignment, text, rect);
		} else if (angle == 270) {
			rotate270(propFont, propTextAlignment, text, rect);
		}
	}

	private void normal2(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect textArea) {
		int textAreaWidth = textArea.width();
		int textAreaHeight = textArea.height();
		// With no transform, the area's own left and top are the first line's start.
		int lineLeft = textArea.left;
		int lineTop = textArea.top;

		// 그래픽 생성
		Graphics2D g2d = createGraphicsWithFontColor(propFont);
		applyAlphaComposite(g2d);
		rotateProc(g2d, propFont, propTextAlignment, text, textAreaWidth, lineLeft, lineTop, textAreaHeight);

		endAffineTransform(g2d);
	}

	private void rotate45(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect textArea, AxisIndex index) {
		textRotate45.rotate(propFont, propTextAlignment, text, textArea, 45.0, index);
	}

	private void rotate90(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect textArea) {
		// Width and height swap because text runs along the area's height. The 270-degree turn
		// below maps (x, y) to (y, -x), so (-bottom, left) lands on the area's bottom-left corner;
		// text then reads upward and lines step to the right. E.g. left 10, bottom 60 gives (-60,
		// 10), drawn at (10, 60).
		int textAreaWidth = textArea.height();
		int textAreaHeight = textArea.width();
		int lineLeft = -textArea.bottom;
		int lineTop = textArea.left;

		// 그래픽 생성
		Graphics2D g2d = createGraphicsWithFontColor(propFont);
		applyAlphaComposite(g2d);
		beginAffineTransform(g2d, 90);
		rotateProc(g2d, propFont, propTextAlignment, text, textAreaWidth, lineLeft, lineTop, textAreaHeight);

		endAffineTransform(g2d);
	}

	private void rotate270(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect textArea) {
		// The 90-degree turn below maps (x, y) to (-y, x), so (top, -right) lands on the area's
		// top-right corner; text reads downward and lines step to the left.
		int textAreaWidth = textArea.height();
		int textAreaHeight = textArea.width();
		int lineLeft = textArea.top;
		int lineTop = -textArea.right;

		// 그래픽 생성
		Graphics2D g2d = createGraphicsWithFontColor(propFont);
		applyAlphaComposite(g2d);
		beginAffineTransform(g2d, 270);
		rotateProc(g2d, propFont, propTextAlignment, text, textAreaWidth, lineLeft, lineTop, textAreaHeight);

		endAffineTransform(g2d);
	}


	private void rotateProc(Graphics2D g2d, IPropFont propFont, IPropTextAlignment propTextAlignment, String text, int textAreaWidth, int lineLeft, int lineTop, int textAreaHeight) {
		// 폰트 생성
		Font font = fg.generate(propFont, text);
		// The font is chosen for the whole text, so every line uses the same font even when only
		// one line needed a fallback.
		FontMetrics fontMetrics = g2d.getFontMetrics(font);

		// 폰트 높이(폰트 크기)
		int fontHeight = FontState.calcFontSize(propFont);

		// 줄로 문자 나누기
		String[] lines = text.split("\\r?\\n");

		// 수직 정렬
		lineTop = verticalAlignmentNormal(propTextAlignment.getVertical(), lineTop, textAreaHeight, fontHeight, lines.length);

		for (String line : lines) {
			// Blank lines draw nothing but still advance lineTop below.
			if (line.length() != 0) {
				// Create a formatted text using FontRenderContext
				TextLayout textLayout = makeTextLayout(line, g2d, font);

				// 내용 너비
				int lineWidth = fontMetrics.stringWidth(line);

				// 수평 정렬
				int alignedLineLeft = horizontalAlignmentNormal(propTextAlignment, textAreaWidth, lineLeft, lineWidth);

				// 텍스트 그리기
				drawTextNormal(g2d, textLayout, fontHeight, alignedLineLeft, lineTop);

				// 밑줄 그리기
				drawUnderLineNormal(g2d, propFont, fontHeight, alignedLineLeft, lineTop, lineWidth);

				// 취소선 그리기
				drawStrikeLineNormal(g2d, propFont, fontHeight, alignedLineLeft, lineTop, lineWidth);
			}

			lineTop += fontHeight;
		}
	}

	private int verticalAlignmentNormal(TextVerticalAlignment vertical, int lineTop, int textAreaHeight, int fontHeight, int linesLength) {
		switch (vertical) {
		case Top: {
			break;
		}
		case Center: {
			// Integer division: area 100, size 35 and 2 lines give (100 - 70) / 2 = 15. Lines
			// taller than the area give a negative offset, so the text starts above the area.
			lineTop += (textAreaHeight - (fontHeight * linesLength)) / 2;
			break;
		}
		case Bottom: {
			lineTop += (textAreaHeight - (fontHeight * linesLength));
			break;
		}
		}
		return lineTop;
	}

	private Graphics2D createGraphicsWithFontColor(IPropFont propFont) {
		// Drawing goes to a copy, so the colour, composite and transform set here end with its
		// dispose.
		Graphics2D g2d = (Graphics2D) pg.getGraphics().create();
		g2d.setColor(ColorCreater.toRGB(propFont.getColor()));
		return g2d;
	}

	private void applyAlphaComposite(Graphics2D g2d) {
		if (alphaComposite) {
			// Src makes drawn pixels replace the destination rather than blend over it.
			g2d.setComposite(AlphaComposite.Src);
		}
	}

	private void beginAffineTransform(Graphics2D g2d, double angle) {
		AffineTransform at = new AffineTransform();
		// The rotation is 360 - angle, so 90 turns by 270 degrees and 270 by 90.
		double radian = Math.toRadians(360 - angle);
		at.rotate(radian);
		g2d.transform(at);
	}

	private void endAffineTransform(Graphics2D g2d) {
		// Disposing the copy also drops the rotation set by beginAffineTransform.
		g2d.dispose();
	}

	private void drawLine(Graphics2D g2d, IPropFont propFont, int fontHeight, int x1, int y1, int x2, int y2) {
		Pen pen = new Pen(pg);
		pen.setStyle(LineStyle.Solid);
		pen.setColor(propFont.getColor());
		pen.init(g2d, fontHeight);
		g2d.drawLine(x1, y1, x2, y2);
	}

	private TextLayout makeTextLayout(String line, Graphics2D g2d, Font font) {
		FontRenderContext fontRender = g2d.getFontRenderContext();
		return new TextLayout(line, font, fontRender);
	}

	private int horizontalAlignmentNormal(IPropTextAlignment propTextAlignment, int textAreaWidth, int lineLeft, int lineWidth) {
		switch (propTextAlignment.getHorizontal()) {
		case Middle: {
			// Area 100 and line width 40 give an offset of (100 - 40) / 2 = 30; a line wider than
			// the area gets a negative offset.
			lineLeft += (textAreaWidth - lineWidth) / 2;
			break;
		}
		case Right: {
			lineLeft += (textAreaWidth - lineWidth);
			break;
		}
		// Any other horizontal value keeps the line at the left edge.
		default: {
			break;
		}
		}
		return lineLeft;
	}

	private void drawTextNormal(Graphics2D g2d, TextLayout textLayout, int fontHeight, int lineLeft, int lineTop) {
		// The baseline sits 15% of the size above the line's bottom; size 35 at top 20 gives 20 +
		// 35 - 5.25 = 49.75, cut to 49.
		int baseline = (int) (lineTop + fontHeight - (fontHeight * 0.15));
		textLayout.draw(g2d, lineLeft, baseline);
	}

	private void drawUnderLineNormal(Graphics2D g2d, IPropFont propFont, int fontHeight, int lineLeft, int lineTop, int lineWidth) {
		if (!propFont.getUnderline()) {
			return;
		}

		// Drawn on the line's bottom edge, where the next line's box begins.
		int x1 = lineLeft; // 밑줄 왼쪽 가로 위치값
		int x2 = x1 + lineWidth; // 밑줄 오른쪽 가로 위치값
		int y = lineTop + fontHeight; // 세로 위치값
		drawLine(g2d, propFont, fontHeight, x1, y, x2, y);
	}

	private void drawStrikeLineNormal(Graphics2D g2d, IPropFont propFont, int fontHeight, int lineLeft, int lineTop, int lineWidth) {
		if (!propFont.getStrike()) {
			return;
		}

		int x1 = lineLeft; // 취소선 라인 왼쪽 가로 위치값
		int x2 = x1 + lineWidth; // 취소선 라인 오른쪽 가로 위치값
		int y = (int) (lineTop + fontHeight - (fontHeight * 0.5)); // 세로 위치값 (폰트 높이의 절반)
		drawLine(g2d, propFont, fontHeight, x1, y, x2, y);
	}
}
