package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.text.old.ViewPaintAWTTextRotate45;
import com.welnonor.clipreport.chart.view.paint.awt.text.old.ViewPaintAWTTextVert;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.AlphaComposite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Draws chart text on a copy of the painter's Graphics, so composite and transform changes never
 * reach the shared context.
 */
public class AWTTextDraw {
	private ChartGraphics paintGraphics;
	private PainterGraphics pg;
	private AWTTextFontGenerator fg;
	private boolean alphaComposite;
	private ViewPaintAWTTextRotate45 textRotate45;
	private ViewPaintAWTTextVert textVert;
	private AWTTextDrawWithLineBreak drawer;

	public AWTTextDraw(ChartGraphics paintGraphics, AWTTextFontGenerator fg, boolean alphaComposite) {
		this.paintGraphics = paintGraphics;
		this.pg = paintGraphics.paintAWT.getPainterGraphics();
		this.fg = fg;
		this.alphaComposite = alphaComposite;
		this.textRotate45 = new ViewPaintAWTTextRotate45(pg, fg, alphaComposite);
		this.textVert = new ViewPaintAWTTextVert(pg, fg, alphaComposite);
		drawer = new AWTTextDrawWithLineBreak();
	}

	/**
	 * 기본으로 텍스트를 표시한다.
	 * @param propFont
	 * @param propTextAlignment
	 * @param text
	 * @param rect
	 */
	public void normal(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect) {
		normal(propFont, propTextAlignment, text, rect, 0f);
	}
	/**
	 * offsetY moves every line down from the rectangle's top; the overload without it passes 0.
	 */
	public void normal(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect, float offsetY) {
		// Null or empty text draws nothing and creates no Graphics copy.
		if(isInvalid(text)) return;

		drawNormal(propFont, propTextAlignment, text, rect.rectangle(), offsetY);
	}

	/**
	 * 세로방향 텍스트 표시 (현재는 아무것도 그리지 않는다.)
	 * @param propFont
	 * @param propTextAlignment
	 * @param text
	 * @param rect
	 * @param axisIndex
	 */
	public void vert(IPropFont propFont, IPropTextAlignment propTextAlignment,String text, CRect rect, AxisIndex axisIndex) {
		if(isInvalid(text)) return;
	}

	/**
	 * 특정각도만큼 회전해서 텍스트를 표시한다. (텍스트가 길 경우 위아래 2번째줄에 이어서 쓰여진다.)
	 * @param propFont
	 * @param propTextAlignment
	 * @param text
	 * @param rect
	 * @param angle
	 * @param offsetY
	 */
	public void rotate(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect, double angle, float offsetY) {
		// angle is in degrees and turns text counter-clockwise on screen, because
		// beginAffineTransform rotates by 360 - angle; 90 makes text read bottom to top.
		if(isInvalid(text)) return;

		drawRotate(propFont, propTextAlignment, text, rect.rectangle(), angle, offsetY);
	}

	/**
	 * 텍스트 회전처리
	 * @param propFont
	 * @param propTextAlignment
	 * @param text
	 * @param rectangle
	 * @param angle
	 * @param offsetY
	 */
	private void drawRotate(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, Rectangle rectangle, double angle, float offsetY) {
		Font font = createFont(propFont, text);
		Graphics2D g2d = createGraphicsWith(font);
		applyAlphaComposit(g2d);
		AttributedStringCreator attrStrCreator = buildAttributedStringCreator(font,text,propFont,propTextAlignment);
		AlignmentPosition alignmentPosition = new AlignmentPosition(propTextAlignment.getHorizontal(),(float)rectangle.getWidth());

		// 사각형의 왼쪽 위 좌표를 원점으로 옮긴 뒤 회전하고, 원점 기준으로 그린다.
		beginAffineTransform(g2d, angle, (float)rectangle.getX(), (float)rectangle.getY());
		// The rectangle's width stays the break width, so lines wrap along the rotated baseline,
		// not along the page's x axis.
		drawer.drawText(g2d,attrStrCreator, alignmentPosition, text, new Rectangle2D.Float(0,0,(float)rectangle.getWidth(),(float)rectangle.getHeight()), offsetY);
		// Disposing the copy also drops the translation and rotation, so no inverse transform is
		// applied.
		endAffineTransform(g2d);
	}

	/**
	 * 텍스트 기본 처리
	 * @param propFont
	 * @param propTextAlignment
	 * @param text
	 * @param rectangle
	 * @param offsetY
	 */
	private void drawNormal(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, Rectangle rectangle, float offsetY) {
		Font font = createFont(propFont, text);
		Graphics2D g2d = createGraphicsWith(font);
		applyAlphaComposit(g2d);
		AttributedStringCreator attrStrCreator = buildAttributedStringCreator(font,text,propFont,propTextAlignment);
		AlignmentPosition alignmentPosition = new AlignmentPosition(propTextAlignment.getHorizontal(),(float)rectangle.getWidth());

		// Text is laid out directly in rectangle coordinates, with no transform.
		drawer.drawText(g2d,attrStrCreator, alignmentPosition, text, rectangle, offsetY);
		// Here this only disposes the Graphics copy; no transform was applied.
		endAffineTransform(g2d);
	}

	/**
	 * 그려지지 않아야 하는 값인지 체크, 그려지지 않아야 할 값이면 true, 반환
	 * @param text
	 * @return
	 */
	private boolean isInvalid(String text) {
		if (text == null) {
			return true;
		}
		if (StringLib.isEmpty(text)) {
			return true;
		}
		return false;
	}

	private Font createFont(IPropFont propFont, String text) {
		return fg.generate(propFont, text);
	}

	private Graphics2D createGraphicsWith(Font font) {
		Graphics g2d = pg.getGraphics().create();
		return (Graphics2D)g2d;
	}

	private AttributedStringCreator buildAttributedStringCreator(Font font,String text,IPropFont propFont,IPropTextAlignment propTextAlignment) {		
		AttributedStringCreator attrStrCreator  = new AttributedStringCreator(
				font,
				ColorCreater.toRGB(propFont.getColor()),				
				propFont.getUnderline(),
				propFont.getStrike()
				);
		return attrStrCreator;
	}

	/**
	 * 투명색상값 적용
	 * @param g2d
	 */
	private void applyAlphaComposit(Graphics2D g2d) {
		if(this.alphaComposite) {
			// Src replaces the destination pixels, alpha included, instead of blending the text
			// over them.
			g2d.setComposite(AlphaComposite.Src);
		}		
	}

	/**
	 * 지정한 좌표를 기준으로 회전변환 처리 시작
	 * @param g2d 그래픽
	 * @param angle 회전 각도
	 * @param x 그릴때 기준이 될 x좌표
	 * @param y 그릴때 기준이 될 y좌표
	 */
	private void beginAffineTransform(Graphics2D g2d,double angle,float x,float y) {
		// Translate first, then rotate, so the rotation pivots on the rectangle's top-left corner
		// and not on the page origin.
		AffineTransform at = AffineTransform.getTranslateInstance(x, y);
		// For example, angle 45 gives a rotation of 315 degrees, the same as -45.
		at.rotate(Math.toRadians(360.0 - angle));		
		g2d.transform(at);		
	}

	/**
	 * 변환처리 도중에 생성된 그래픽을 해제
	 * @param g2d
	 */
	private void endAffineTransform(Graphics2D g2d) {
		g2d.dispose();		
	}
}
