package com.welnonor.clipreport.chart.view.paint.awt;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.awt.text.ViewPaintAWTTextFontGenerator;
import com.welnonor.clipreport.chart.view.paint.awt.text.ViewPaintAWTTextFontUtil;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.Pen;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;

public class CopyOfViewPaintAWTText {

	private PainterGraphics pg;
	private ViewPaintAWTTextFontGenerator fg;
	private boolean alphaComposite;

	public CopyOfViewPaintAWTText(PainterGraphics pg, ViewPaintAWTTextFontGenerator fg, boolean alphaComposite) {
		this.pg = pg;
		this.fg = fg;
		this.alphaComposite = alphaComposite;
	}

	/**
	 * 일반 텍스트 그리기 (여러 줄)
	 * 
	 * @param propFont
	 * @param propTextAlignment
	 * @param text
	 * @param rect
	 */
	public void normal(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect) {

		if (text == null) {
			return;
		}

		if (StringLib.isEmpty(text)) {
			return;
		}

		// 폰트 파인트
		Font font = generateFont(propFont, text);
		// 폰트 사이즈
		int fontSize = ViewPaintAWTTextFontUtil.calcFontSize(propFont);

		// Colour, composite and transform are set on this copy, so the shared graphics stays
		// untouched. The copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) getGraphics().create();

		g2d.setColor(ColorCreater.toRGB(propFont.getColor()));

		// The first baseline sits one font size below the top. With fontSize 12, the lines land at
		// offsets 12, 24, 36.
		int textHeight = fontSize;

		// 개행문자 처리
		String[] txts = text.split("\\r?\\n");
		for (String line : txts) {
			normalText(line, propFont, propTextAlignment, g2d, font, fontSize, rect, textHeight);
			textHeight += fontSize;
		}

		g2d.dispose();
	}

	/**
	 * 일반 텍스트 그리기
	 * 
	 * @param text
	 * @param g2d
	 * @param font
	 * @param fontSize
	 * @param rect
	 * @param marginHeight
	 */
	private void normalText(String text, IPropFont propFont, IPropTextAlignment propTextAlignment, Graphics2D g2d, Font font, int fontSize, CRect rect, int marginHeight) {
		// Blank lines draw nothing, but the caller still advances by one line.
		if (text == null) {
			return;
		} else if (text.length() < 1) {
			return;
		}

		// 문자열 가로 길이
		int textWidth = getStringWidth(font, text);

		// 좌우 여백
		int textLeft = rect.left;
		switch (propTextAlignment.getHorizontal()) {
		case Left:
			textLeft = rect.left;
			break;
		case Middle:
			// Width 100 and text 40 give left + 30. Text wider than the rect gives a negative
			// offset and spills to the left.
			textLeft = rect.left + (rect.getWidth() - textWidth) / 2;
			break;
		case Right:
			textLeft = rect.left + (rect.getWidth() - textWidth);
			break;
		default:
			break;
		}

		// 상하 여백
		int textTop = rect.top;

		switch (propTextAlignment.getVertical()) {
		case Center:
			// With top 0, bottom 100 and fontSize 20, this gives 40. marginHeight is added
			// afterwards.
			textTop = (rect.top - fontSize + rect.bottom) / 2;
			break;
		case Bottom:
			textTop = rect.bottom - fontSize;
			break;
		default:
			break;
		}

		// 폰트 사이즈의 아래쪽 보정값을 하부에 두고 여백에 대한 보정값 계산
		textTop = textTop + marginHeight - (int) (fontSize * 0.15);

		// Src replaces destination pixels, alpha included, instead of blending. It stays set on
		// the copy for every later line.
		if (alphaComposite) {
			g2d.setComposite(AlphaComposite.Src);
		}

		FontRenderContext frc = g2d.getFontRenderContext();
		TextLayout tl = new TextLayout(text, font, frc);
		tl.draw(g2d, textLeft, textTop);

		// 밑줄
		drawUnderLine(g2d, propFont, fontSize, textLeft, textTop, textWidth);

		// 취소선
		drawStrikeLine(g2d, propFont, fontSize, textLeft, textTop, textWidth);
	}

	/**
	 * 회전된 텍스트 그리기
	 * 
	 * @param text
	 * @param point
	 * @param angle
	 */
	public void pivot(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, Point point, double angle) {
		if (text == null) {
			return;
		}

		if (StringLib.isEmpty(text)) {
			return;
		}

		// Only exactly -90 and -45 draw anything. Every other angle returns without painting.
		if (angle == -90) {
			pivot90(propFont, text, point, angle);
		} else if (angle == -45) {
			pivot45(propFont, text, point, angle);
		}
	}

	/**
	 * 회전된 텍스트 그리기 90도
	 * 
	 * @param propFont
	 * @param text
	 */
	private void pivot90(IPropFont propFont, String text, Point point, double angle) {
		Font font = generateFont(propFont, text);
		int fontSize = ViewPaintAWTTextFontUtil.calcFontSize(propFont);

		Graphics2D g2d = (Graphics2D) getGraphics().create();

		Color color = ColorCreater.toRGB(propFont.getColor()); // 글자색

		g2d.setColor(color);

		FontRenderContext frc = g2d.getFontRenderContext();

		// 문자열 가로 길이
		int width = getStringWidth(font, text);

		AffineTransform at = new AffineTransform();
		// A 270° turn maps user (u, v) to device (v, −u). Drawing at (−point.y, point.x) therefore
		// puts the baseline start exactly on point, and the text runs upward.
		at.rotate(Math.toRadians(270));
		g2d.transform(at);

		float fontX = point.y;
		float fontY = point.x;

		TextLayout t2 = new TextLayout(text, font, frc);
		t2.draw(g2d, -fontX, fontY);

		if (propFont.getUnderline()) {
			// In rotated space, the underline sits 0.1 × fontSize past the baseline. It spans from
			// −fontX to −fontX + width.
			int y = (int) (fontY + fontSize * 0.1);

			Pen pen = new Pen(pg);
			pen.setStyle(LineStyle.Solid);
			pen.setColor(propFont.getColor());
			pen.init(g2d, fontSize);
			g2d.drawLine((int) -fontX, y, (int) -(fontX - width), y);
		}

		if (propFont.getStrike()) {

			int y = (int) (fontY - fontSize * 0.35);

			Pen pen = new Pen(pg);
			pen.setStyle(LineStyle.Solid);
			pen.setColor(propFont.getColor());
			pen.init(g2d, fontSize);
			g2d.drawLine((int) -fontX, y, (int) -(fontX - width), y);
		}

		g2d.dispose();
	}

	/**
	 * 회전된 텍스트 그리기 45도
	 * 
	 * @param propFont
	 * @param text
	 */
	private void pivot45(IPropFont propFont, String text, Point point, double angle) {
		Font font = generateFont(propFont, text);
		int fontSize = ViewPaintAWTTextFontUtil.calcFontSize(propFont);

		Graphics2D g2d = (Graphics2D) getGraphics().create();

		Color color = ColorCreater.toRGB(propFont.getColor()); // 글자색

		g2d.setColor(color);

		FontRenderContext frc = g2d.getFontRenderContext();

		// 문자열 가로 길이
		int width = getStringWidth(font, text);

		AffineTransform at = new AffineTransform();
		at.rotate(Math.toRadians(315));
		g2d.transform(at);

		// This is the same polar step as in rotatePosition. xy is the distance of point from the
		// origin, and 7π/4 − data turns the point into the rotated space. The sine comes out
		// negated there, which is why y2 is drawn as -y2.
		double data = Math.atan2(point.y, point.x);
		double cosData = Math.cos(data);
		double xy = point.x / cosData;

		double cosData2 = Math.cos(7 * Math.PI / 4 - data);
		double x2 = xy * cosData2;
		double sinData = Math.sin(7 * Math.PI / 4 - data);
		double y2 = xy * sinData;

		// Shifting by width makes the text end at point. Shifting by fontSize puts the baseline
		// one font size below it.
		x2 -= width;
		y2 -= fontSize;

		TextLayout t2 = new TextLayout(text, font, frc);
		t2.draw(g2d, (int) x2, -(int) y2);

		if (propFont.getUnderline()) {

			// Drawn at −y, this lands 0.1 × fontSize below the baseline. The strike line lands
			// 0.35 × fontSize above it.
			int y = (int) (y2 - fontSize * 0.1);

			Pen pen = new Pen(pg);
			pen.setStyle(LineStyle.Solid);
			pen.setColor(propFont.getColor());
			pen.init(g2d, fontSize);
			g2d.drawLine((int) x2, -y, (int) (x2 + width), -y);
		}

		if (propFont.getStrike()) {

			int y = (int) (y2 + fontSize * 0.35);

			Pen pen = new Pen(pg);
			pen.setStyle(LineStyle.Solid);
			pen.setColor(propFont.getColor());
			pen.init(g2d, fontSize);
			g2d.drawLine((int) x2, -y, (int) (x2 + width), -y);
		}

		g2d.dispose();
	}

	/**
	 * 세로 텍스트 그리기
	 * 
	 * @param propFont
	 * @param text
	 * @param rect
	 */
	public void vert(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect, AxisIndex axisIndex) {
		if (text == null) {
			return;
		}

		if (StringLib.isEmpty(text)) {
			return;
		}
		// 폰트
		Font font = generateFont(propFont, text);
		int fontSize = ViewPaintAWTTextFontUtil.calcFontSize(propFont);

		Graphics2D g2d = (Graphics2D) getGraphics().create();

		Color color = ColorCreater.toRGB(propFont.getColor()); // 글자색

		g2d.setColor(color);

		FontRenderContext frc = g2d.getFontRenderContext();

		// 문자열 길이
		int length = text.length();

		int startTop = rect.top;

		// Left and Right axes always centre vertically and ignore the vertical alignment.
		if (axisIndex == AxisIndex.Left || axisIndex == AxisIndex.Right) {
			// 좌측, 우측
			startTop = (rect.top + rect.bottom - (fontSize * length)) / 2;
		} else {
			// 상하참조는 밟히는 좌표임
			// 상하 여백
			switch (propTextAlignment.getVertical()) {
			case Center:
				startTop = (rect.top + rect.bottom - (fontSize * length)) / 2;
				break;
			case Bottom:
				startTop = rect.bottom - (fontSize * length);
				break;
			default:
				break;
			}
		}

		// x좌표
		int left = rect.left;

		String str = new String();

		// Each character gets its own cell, one font size tall, and is aligned horizontally on its
		// own.
		for (int i = 0; i < length; i++) {
			str = text.substring(i, i + 1);

			// 좌우 여백
			left = rect.left;

			int width = getStringWidth(font, str);

			switch (propTextAlignment.getHorizontal()) {
			case Left:
				left = rect.left;
				break;
			case Middle:
				left = (rect.left + rect.right - width) / 2;
				break;
			case Right:
				left = rect.right - width;
				break;
			default:
				break;
			}

			// Y 좌표 변경
			int top = startTop + (fontSize * (i + 1));
			// 폰트사이즈오차보정
			top = top - (int) (fontSize * 0.15);

			TextLayout tl = new TextLayout(str, font, frc);
			tl.draw(g2d, left, top);

			drawUnderLine(g2d, propFont, fontSize, left, top, width);

			drawStrikeLine(g2d, propFont, fontSize, left, top, width);
		}

		g2d.dispose();
	}

	/**
	 * 각도로 회전된 텍스트 그리기
	 * 
	 * @param propFont
	 * @param propTextAlignment
	 * @param text
	 * @param rect
	 * @param angle
	 * @param index
	 */
	public void rotate(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect, double angle, AxisIndex index) {
		if (text == null) {
			return;
		}

		if (StringLib.isEmpty(text)) {
			return;
		}

		// 폰트
		Font font = generateFont(propFont, text);
		int fontSize = ViewPaintAWTTextFontUtil.calcFontSize(propFont);

		Graphics2D g2d = (Graphics2D) getGraphics().create();
		g2d.setColor(ColorCreater.toRGB(propFont.getColor()));

		AffineTransform at = new AffineTransform();
		// 360 − angle equals −angle, so on a y-down device the text turns counter-clockwise by
		// angle.
		double radians = Math.toRadians(360 - angle);
		at.rotate(radians);
		g2d.transform(at);

		// 해당 축과 해당 좌표로부터 회전된 텍스트의 길이를 구한다.
		double maxWidth = getRotateWidth(rect, angle, index, fontSize);

		// 축과 좌표로 사이즈로부터 X,Y 좌표를 구한다.
		CPoint point = rotatePosition(rect, angle, index, maxWidth, fontSize);

		// The value from getRotateWidth only feeds rotatePosition. Each line is then shifted left
		// by the rect height.
		maxWidth = rect.getHeight();

		// 한줄씩 그린다.
		int textHeight = fontSize;

		// 개행문자 처리
		String[] strs = text.split("\\r?\\n");

		// 한줄씩 그린다.
		for (String line : strs) {
			if (line.length() < 1) {
				textHeight += fontSize;
				continue;
			}

			int width = getStringWidth(font, line);

			double x = point.x;
			double y = point.y;

			x -= maxWidth;
			y = y + textHeight - (int) (fontSize * 0.15);

			FontRenderContext frc = g2d.getFontRenderContext();
			TextLayout t2 = new TextLayout(line, font, frc);
			t2.draw(g2d, (int) x, (int) y);

			drawUnderLine(g2d, propFont, fontSize, (int) x, (int) y, width);

			drawStrikeLine(g2d, propFont, fontSize, (int) x, (int) y, width);

			textHeight += fontSize;
		}

		g2d.dispose();
	}

	/**
	 * 각도로 회전된 텍스에 너비값을 구한다.
	 * 
	 * @param rect
	 * @param angle
	 * @param reference
	 * @param fontSize
	 * @return
	 */
	private double getRotateWidth(CRect rect, double angle, AxisIndex reference, double fontSize) {
		// With angle 30 and fontSize 20, this is about 17.32. For Bottom with height 100, width
		// becomes (100 − 8.66) / 0.5 ≈ 182.68.
		double marginHeight = fontSize * Math.cos(Math.toRadians(angle)); // 사선 높이

		double width = 0;

		switch (reference) {
		case Right:
		case Left:
			// At exactly 90, the rect height is used instead of the formula.
			if (angle == 90) {
				width = rect.getHeight();
			} else {
				width = (rect.getWidth() - marginHeight / ((double) 2)) / Math.sin(Math.toRadians(angle));
			}
			break;
		case Bottom:
		case Top:
			width = (rect.getHeight() - marginHeight / ((double) 2)) / Math.sin(Math.toRadians(angle));
			break;
		// Any other axis leaves the width at 0.
		default:
			break;
		}

		return width;
	}

	/**
	 * 회전에 대한 위치 구하기
	 * 
	 * @param rect
	 * @param angle
	 * @param reference
	 * @param width
	 * @param height
	 * @return
	 */
	private CPoint rotatePosition(CRect rect, double angle, AxisIndex reference, double width, double height) {
		CPoint p = new CPoint();

		// Left and Right anchor at the vertical middle of the opposite edge. Top anchors at the
		// bottom centre, and Bottom at the top-right corner.
		switch (reference) {
		case Left:
			p.setLocation(rect.right, rect.top + (rect.getHeight() / 2));
			break;
		case Top:
			p.setLocation(rect.left + (rect.getWidth() / 2), rect.bottom);
			break;
		case Right:
			p.setLocation(rect.left, rect.top + (rect.getHeight() / 2));
			break;
		case Bottom:
			p.setLocation(rect.right, rect.top);
			break;
		default:
			break;
		}

		// 좌표에 해당되는 각도를 구한다.
		double data = Math.atan2(p.y, p.x);
		// 제 1사분면 좌표에 대하여 길이를 구한다.
		// 제 1사분면의 삼각함수 공식에 의하여 구하고 우리는 정사각형 뷰를 사용하기 떄문에
		// cos, sin 둘중 하나만 구해도 결과를 구할 수 있다.
		double cosData = Math.cos(data);
		double xy = p.x / cosData;

		// 회전된 logicalRotatedHeight -> 화면단에서 사용되는 회전된 높이 수치
		// (텍스트 각도) + (수직선의 각도) + (A)
		// (A) 는 2의 사분면을 기준 삼을 경우, 위에서 구한 각도가 Y축 양의 영을 기준으로 모든 점의
		// 각도는 양의 수로 돌아가게 되지만 정확한 삼각함수의 좌표를 구하려면 X축 양의 영을 기준으로 한
		// 각도가
		// 필요하기 때문에 해당 좌표의 수직선의 각도는 90도, 해당좌표의 각도가 100도일 경우 우리는 360도를 더해주고
		// 수식을 세운다.

		// 각도(라디안)
		double radians = Math.toRadians(360 - angle);

		// 회전된x 좌표
		double cosData2 = Math.cos((2 * Math.PI) - (radians - data));
		double x = xy * cosData2;

		// 회전된y 좌표
		double sinData = Math.sin((2 * Math.PI) - (radians - data));
		double y = xy * sinData;

		p.setLocation(x, y);

		// Left and Bottom move back by the rotated width. Left, Top and Right move down by one
		// font height.
		switch (reference) {
		case Left:
			p.x -= width;
			p.y += height;
			break;
		case Top:
			p.y += height;
			break;
		case Right:
			p.y += height;
			break;
		case Bottom:
			p.x -= width;
			break;
		default:
			break;
		}
		return p;
	}

	/**
	 * 하단 선
	 * 
	 * @param g2
	 * @param fontSize
	 * @param left
	 * @param top
	 * @param width
	 */
	private void drawUnderLine(Graphics2D g2, IPropFont propFont, int fontSize, int left, int top, int width) {

		if (propFont.getUnderline()) {
			// Callers pass a baseline already lifted by 0.15 × fontSize. Adding it back puts the
			// underline at the unlifted line bottom.
			int y = (int) (top + fontSize * 0.15);

			Pen pen = new Pen(pg);
			pen.setStyle(LineStyle.Solid);
			pen.setColor(propFont.getColor());
			pen.init(g2, fontSize);
			g2.drawLine(left, y, left + width, y);
		}
	}

	/**
	 * 취소선
	 * 
	 * @param g2
	 * @param fontSize
	 * @param left
	 * @param top
	 * @param width
	 */
	private void drawStrikeLine(Graphics2D g2, IPropFont propFont, int fontSize, int left, int top, int width) {
		if (propFont.getStrike()) {
			int y = (int) (top - fontSize * 0.35);

			Pen pen = new Pen(pg);
			pen.setStyle(LineStyle.Solid);
			pen.setColor(propFont.getColor());
			pen.init(g2, fontSize);
			g2.drawLine(left, y, left + width, y);
		}
	}

	/**
	 * 문자열의 길이값을 구한다.
	 * 
	 * @param font
	 * @param text
	 * @return
	 */
	private int getStringWidth(Font font, String text) {
		// This leaves the shared graphics' font set to font after the call.
		getGraphics().setFont(font);
		int width = getGraphics().getFontMetrics().stringWidth(text);
		return width;
	}

	/**
	 * 텍스트 폰트 설정
	 * 
	 * @param propFont
	 * @return
	 */
	private Font generateFont(IPropFont propFont, String text) {
		Font font = fg.generate(propFont, text);
		return font;
	}

	/**
	 * 페인터 그래픽스 받아오기
	 * 
	 * @return
	 */
	private Graphics getGraphics() {
		return pg.getGraphics();
	}
}
