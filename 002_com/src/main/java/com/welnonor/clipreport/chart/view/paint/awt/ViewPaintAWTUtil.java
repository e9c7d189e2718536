/*
 * Static helpers that turn chart line and background properties into AWT pen and brush
 * descriptions, shift colors lighter or darker, do angle and center-point geometry, and set or
 * restore the alpha composite on a Graphics2D. createPen and createBrush read a PaintLineInfo or
 * PaintFillInfo and return null when the property object is absent. The int colors decoded here
 * keep red in the low byte, green in bits 8-15 and blue in bits 16-23. The alpha helpers are meant
 * to be used in pairs: setAlpha before a fill or stroke, and revertTransparentcy after it.
 */
package com.welnonor.clipreport.chart.view.paint.awt;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CFloatPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintFillInfo;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintLineInfo;
import com.welnonor.clipreport.chart.view.paint.awt.tool.ChartBackgroundInfo;
import com.welnonor.clipreport.chart.view.paint.awt.tool.ChartLineInfo;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class ViewPaintAWTUtil {

	/**
	 * @return 사각형의 중심 포인트
	 */
	public static CFloatPoint centerPointFRect(Rectangle rt) {
		// Dividing by 2.0 keeps half-pixel centers, e.g. x=10, width=5 gives 12.5.
		CFloatPoint point = new CFloatPoint();
		point.x = (float)(rt.x + (rt.width  / 2.0));
		point.y = (float)(rt.y + (rt.height / 2.0));
		return point;
	}
	
	public static int createColorWithCorrectedLightness(int RGBColor, float lightness) {
		// A negative lightness scales each channel by (1+lightness), and a positive one moves it
		// toward 255 by that fraction. For example, channel 100 gives 177 at lightness 0.5 and 50
		// at lightness -0.5. Nothing is clamped, so channels stay within 0..255 only for lightness
		// between -1 and 1.
		if( lightness == 0 ) return RGBColor;
		
		int rColor = (RGBColor & 0x000000ff);
		int gColor = (RGBColor & 0x0000ff00) >> 8;
		int bColor = (RGBColor & 0x00ff0000) >> 16;
	
		if( lightness < 0 ) {
			lightness = (float)(lightness + 1);
			rColor = (int)(rColor*lightness);
			gColor = (int)(gColor*lightness);
			bColor = (int)(bColor*lightness);
		} else {
			rColor = (int)((255-rColor)*lightness + rColor);
			gColor = (int)((255-gColor)*lightness + gColor);
			bColor = (int)((255-bColor)*lightness + bColor);
		}
	
		// Repacks the channels in the same layout, so any bits above the blue byte of the input
		// are lost unless lightness is 0.
		int result = 0;
		result += bColor<<16;
		result += gColor<<8;
		result += rColor;
	
		return result;
	}
	
	/**
	 * Uses the same lightening and darkening arithmetic as createColorWithCorrectedLightness, but
	 * reads the channels from the Color built by ColorCreater.toRGB and returns a Color.
	 */
	private static Color createCorrectedLightnessToColor(int RGBColor, float lightness) {
		Color point = ColorCreater.toRGB(RGBColor);
		if( lightness == 0 ) return point;
	
		int rColor = point.getRed();
		int gColor = point.getGreen();
		int bColor = point.getBlue();
	
		if( lightness < 0 ) {
			lightness = (float)(lightness + 1);
			rColor = (int)(rColor*lightness);
			gColor = (int)(gColor*lightness);
			bColor = (int)(bColor*lightness);
		} else {
			rColor = (int)((255-rColor)*lightness + rColor);
			gColor = (int)((255-gColor)*lightness + gColor);
			bColor = (int)((255-bColor)*lightness + bColor);
		}
	
		// The Color constructor throws IllegalArgumentException if a channel ends up outside
		// 0..255.
		point = new Color(rColor, gColor, bColor);
	
		return point;
	}
	
	/**
	 * Gives the polar angle, in degrees, of the point at parameter angle on an ellipse with
	 * semi-axes a and b. For example, angle 45 with a=2 and b=1 gives atan2(0.707, 1.414), about
	 * 26.57.
	 */
	public static double transformAngle(double angle, double a, double b) {
		double x = a * Math.cos(angle*Math.PI/180.0);
		double y = b * Math.sin(angle*Math.PI/180.0);
		double theta = Math.atan2(y,x)*180.0/Math.PI;
		// atan2 returns a value in -180..180, so negative results are shifted to keep the result
		// in [0, 360).
		if(theta < 0)
			return theta + 360.0;
		else
			return theta;
	}
	

	//------------------------------------------------------------------
	// Line
	//------------------------------------------------------------------

	
	public static ChartLineInfo createPen(PaintLineInfo paintLineInfo) {
		IPropLine propLine = paintLineInfo.getPropLine();
		// A null pen tells ViewPaintAWTPieDraw.pathDraw to skip the outline.
		if (propLine == null) {
			return null;
		}
		
		ChartLineInfo pen = null;
		// The line color goes through rgbToColor without any lightness correction, unlike the fill
		// colors.
		Color color = rgbToColor(propLine.getColor());
		pen = new ChartLineInfo(color);
		pen.setLineStyle(propLine.getStyle());
		pen.setLineWidth(propLine.getWidth());
		pen.setAlpha(propLine.getAlpha());
		return pen;
	}
	
	private static Color rgbToColor(int lColor) {
		// Only the low 24 bits are read, so any alpha in the top byte is ignored, and alpha comes
		// from propLine.getAlpha() instead.
		int rColor = (lColor & 0x000000ff);
		int gColor = (lColor & 0x0000ff00) >> 8;
		int bColor = (lColor & 0x00ff0000) >> 16;
		return new Color(rColor, gColor, bColor);
	}

	//------------------------------------------------------------------
	// Background
	//------------------------------------------------------------------
	
	public static ChartBackgroundInfo createBrush(PaintFillInfo paintFillInfo) {
		IPropBackground propBackground = paintFillInfo.getPropBackground();
		if (propBackground == null) {
			return null;
		}
		ChartBackgroundInfo brush = new ChartBackgroundInfo();
		// Returns the brush before setBackStyle(true), so it carries none of the colors or styles
		// set below.
		if (isTransparent(propBackground)) {
			return brush;
		}
		
		float lightness = paintFillInfo.getLightness();

		int backColor = paintFillInfo.getPropBackground().getBackColor();
		Color colorBackRGB = (0.0f != lightness)?ViewPaintAWTUtil.createCorrectedLightnessToColor(backColor, lightness):ColorCreater.toRGB(backColor); 

		brush.setBackStyle(true);
		brush.setAlpha(paintFillInfo.getPropBackground().getAlpha());
		brush.setBackColor(colorBackRGB);

		brush.setPropBackImage(paintFillInfo.getPropBackground().getBackImage());
		brush.setFillStyle(paintFillInfo.getPropBackground().getFillStyle());
		
		// Each gradient end is first corrected with the fill lightness. A nonzero per-end
		// lightness then replaces that color, computed from the raw end color; it is not stacked
		// on top of the fill lightness.
		if( propBackground.getGradientType() != GradientType.None ) {
			
			// getGradientRect() must be non-null whenever a gradient type is set.
			CRect gradientRect = paintFillInfo.getGradientRect();
			Rectangle gradientRectangle = gradientRect.rectangle();

			int colorStart = paintFillInfo.getPropBackground().getGradientStartColor();
			int colorEnd = paintFillInfo.getPropBackground().getGradientEndColor();
			Color colorStartRGB = ViewPaintAWTUtil.createCorrectedLightnessToColor(colorStart, lightness);
			Color colorEndRGB = ViewPaintAWTUtil.createCorrectedLightnessToColor(colorEnd, lightness);
			float lightnessStart = paintFillInfo.getPropBackground().getGradientStartLightness();
			// A per-end lightness above 1 is treated as 0. For example, 1.5 keeps the
			// fill-lightness color, while 0.3 lightens the raw start color by 0.3.
			lightnessStart = (lightnessStart > 1)?0:lightnessStart;
			if( 0.0f != lightnessStart ) {
				colorStartRGB = ViewPaintAWTUtil.createCorrectedLightnessToColor(colorStart, lightnessStart); 
			}
			float lightnessEnd = paintFillInfo.getPropBackground().getGradientEndLightness();
			lightnessEnd = (lightnessEnd > 1)?0:lightnessEnd;
			if( 0.0f != lightnessEnd ) {
				colorEndRGB = ViewPaintAWTUtil.createCorrectedLightnessToColor(colorEnd, lightnessEnd);
			}
			
			brush.setGradientStyle(true);
			brush.setGradientType(paintFillInfo.getPropBackground().getGradientType());
			brush.setGradientStartColor(colorStartRGB);
			brush.setGradientEndColor(colorEndRGB);
			brush.setGradientRectangle(gradientRectangle);
		} else {
			// The fill style was copied from the property at the setFillStyle call above; only a
			// style other than None gets a lightness-corrected fill color and the boolean flag.
			if (brush.getFillStyle() != FillStyle.None) {
				int fillColor = paintFillInfo.getPropBackground().getFillColor();
				Color fillColorRGB = ViewPaintAWTUtil.createCorrectedLightnessToColor(fillColor, lightness);
				brush.setFillStyle(true);
				brush.setFillColor(fillColorRGB);
			}
		}
		
		return brush;
	}	
	

	private static boolean isTransparent(IPropBackground propBackground) {
		// A gradient still forces painting even when the back style is Transparent.
		if (propBackground.getBackStyle() == BackStyleType.Transparent && propBackground.getGradientType() == GradientType.None) {
			return true;
		}
		return false;
	}
	
	// 투명도(alpha) 적용
	public static void setAlpha(Graphics2D g2, float alpha) {
		// alpha is on a 0..255 scale, e.g. 128 gives about 0.502. AlphaComposite.getInstance
		// throws for factors outside 0..1, so the input must stay within 0..255.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha/255));
	}

	// 투명도 되돌리기
	public static void revertTransparentcy(Graphics2D g2) {
		// Branches on the runtime class name: a SunGraphics2D gets SrcAtop back, and any other
		// Graphics2D gets fully opaque SRC_OVER.
		if ("SunGraphics2D".equals(g2.getClass().getSimpleName())) {
			g2.setComposite(AlphaComposite.SrcAtop);
		} else {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
		}
	}	
	
	
}
