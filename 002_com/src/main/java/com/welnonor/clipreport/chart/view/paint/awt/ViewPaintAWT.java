/*
 * Implements the chart painting interface on AWT by wrapping the given PainterAWT in one
 * ChartGraphics and building helpers that all draw through it. Most drawing calls pass straight to
 * one helper: shapes, lines and paths go to PaintShape, polygons to PaintShapePolygon, markers to
 * PaintPoint and curves to PaintCurve. Bars build a fresh PaintBar and parameter bundle on each
 * call, and pies get a new PaintPie over the same graphics. Clipping and alpha are set on the
 * shared ChartGraphics, so they apply to everything drawn afterwards through any helper until
 * undone. The structural hook methods such as panel, legend and seriesItem have empty bodies here.
 */
package com.welnonor.clipreport.chart.view.paint.awt;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesBarShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPointShapeStyle;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.IPaintChart;
import com.welnonor.clipreport.chart.view.paint.IPaintChartPie;
import com.welnonor.clipreport.chart.view.paint.awt.bar.PaintBar;
import com.welnonor.clipreport.chart.view.paint.awt.bar.PaintBarParam;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.pie.PaintPie;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintCurve;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintPoint;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShape;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShapePolygon;
import com.welnonor.clipreport.chart.view.paint.awt.text.PaintText;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.document.control.chart.frame.ChartFrameType;
import com.welnonor.clipreport.document.control.chart.series.ChartSeriesType;
import com.welnonor.clipreport.paint.PainterAWT;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class ViewPaintAWT implements IPaintChart
{
	/**
	 * Shared drawing surface behind every helper; it is public, so other code can reach the same
	 * clip and alpha state that this class changes.
	 */
	public ChartGraphics paintGraphics;
	/**
	 * Core shape helper; the polygon, point and curve helpers, the bar parameters and the pie
	 * painter all draw through this one instance.
	 */
	public PaintShape paintShape;
	protected PaintText paintText;
	protected PaintShapePolygon paintShapePolygon;
	protected PaintPoint paintPoint;
	protected PaintCurve paintCurve;

	/**
	 * Build order matters: PaintShape must exist before the polygon, point and curve helpers that
	 * take it, and PaintPoint also needs the polygon helper, so reordering these lines would hand
	 * them null references. fontManager and isPrint reach only the text helper.
	 */
	public ViewPaintAWT(PainterAWT paintAWT, FontManager fontManager ,boolean isPrint)
	{
		paintGraphics = new ChartGraphics(paintAWT);
		paintText = new PaintText(paintGraphics,fontManager, isPrint);
		paintShape = new PaintShape(paintGraphics);
		paintShapePolygon = new PaintShapePolygon(paintShape);
		paintPoint = new PaintPoint(paintShape, paintShapePolygon);
		paintCurve = new PaintCurve(paintShape);
	}	

	@Override
	public void testRect(CRect rt) 
	{
	}

	@Override
	public void drawShape(IPropBackground background, IPropLine line, CRect rt,
			ShapeType eShape) 
	{
		paintShape.drawShape(background, line, rt, eShape);
	}

	public void drawImage(IPropBackImage prop, CRect bounds) 
	{
		paintShape.drawImage(prop, bounds);
	}

	@Override
	public void drawPath(IPropBackground background, IPropLine line,Vector<Point> vtPoint) 
	{
		paintShape.drawPath(background, line,vtPoint);
	}

	@Override
	public void drawLine(IPropLine line, Point frPoint, Point toPoint) 
	{
		paintShape.drawLine(line, frPoint, toPoint);
	}

	@Override
	public void drawCurve(IPropLine line, float tension, Vector<Point> vtPoint,int nWidth,double dur) 
	{
		paintCurve.drawCurve(line, tension, vtPoint, nWidth,dur);
	}

	@Override
	public void drawPolygon(IPropBackground background, IPropLine line, CRect rt,int nStartAngle, int nSliceCount) 
	{
		paintShapePolygon.drawPolygon(background, line, rt, nStartAngle, nSliceCount);
	}

	@Override
	public void drawPoint(IPropBackground background, IPropLine line,SeriesPointShapeStyle eMarkerType, int nMarkerSize, Point pntCenter) 
	{
		paintPoint.drawPoint(background, line, eMarkerType, nMarkerSize, pntCenter);
	}

	@Override
	public void drawBar(SeriesBarShapeStyle barShape, float leftPercent,float rightPercent, IPropBackground background, IPropLine line,
			double depth, int degree, boolean b3D, CRect rt, int direction,int nInside, double dur) 
	{
		// A new PaintBar and PaintBarParam are made per call, so no bar state carries over from
		// one bar to the next; the 3D flag is passed beside the param, not inside it.
		PaintBar paintBar = new PaintBar();
		// The bundle carries the shared graphics and shape helper with the bar's fill, outline,
		// extent percentages, depth, angle, bounds and direction; the arrow painter reads its
		// bounds, direction, fill, outline and shape helper from it.
		PaintBarParam param = new PaintBarParam(paintGraphics, paintShape,
				background, line, leftPercent, rightPercent, depth, degree, rt, direction);
		paintBar.drawBar(barShape, b3D, param);
	}

	@Override
	public void drawCurveArea(IPropBackground background, IPropLine line,Vector<Point> vtPointT, float tensionT,Vector<Point> vtPointB, float tensionB, boolean bLineTopOnly, int nWidth,double dur) 
	{
		paintCurve.drawCurveArea(background, line, vtPointT, tensionT, vtPointB,tensionB, bLineTopOnly, nWidth,dur);
	}

	@Override
	public IPaintChartPie createPie() 
	{
		// Each call returns a new pie painter, but it shares this object's graphics and shape
		// helper, so clip and alpha set here also affect pie drawing.
		return new PaintPie(paintGraphics, paintShape);
	}

	@Override
	public void drawTextShapeNormal(IPropBackground background, IPropLine line,IPropFont porpFont, IPropTextAlignment propTextAlignment, String txt, CRect rect) 
	{
		// Fill first, then text, then frame: the background lies under the text and the border is
		// drawn over both; filling after the text would cover it.
		paintShape.drawFillShape(background, rect, ShapeType.Rectangle);
		paintText.drawTextNormal(porpFont, propTextAlignment, txt, rect);
		paintShape.drawFrameShape(line, rect, ShapeType.Rectangle);
	}

	@Override
	public void drawTextShapeVert(IPropBackground background, IPropLine line,IPropFont porpFont, IPropTextAlignment propTextAlignment, String text, CRect rect, AxisIndex axisPosition) 
	{
		// Same fill, text, frame layering as the normal variant; only the text call differs,
		// laying the string out vertically for the given axis position.
		paintShape.drawFillShape(background, rect, ShapeType.Rectangle);
		paintText.drawTextVert(porpFont, propTextAlignment, text, rect, axisPosition);
		paintShape.drawFrameShape(line, rect, ShapeType.Rectangle);
	}

	@Override
	public void drawTextShapeRotate(IPropBackground background, IPropLine line,IPropFont porpFont, IPropTextAlignment propTextAlignment, String text, CRect rect, double degree, AxisIndex axisPosition) 
	{
		// Same layering again, with the text turned by degree and placed for the given axis
		// position.
		paintShape.drawFillShape(background, rect, ShapeType.Rectangle);
		paintText.drawTextRotate(porpFont, propTextAlignment, text, rect, degree, axisPosition);
		paintShape.drawFrameShape(line, rect, ShapeType.Rectangle);
	}

	@Override
	public CSize measureTextNormal(IPropFont porpFont,IPropTextAlignment propTextAlignment, String text) 
	{
		// Measuring goes through the same text helper and font manager that drawing uses, so
		// layout and painting share one font source.
		return paintText.measureTextNormal(porpFont, propTextAlignment, text);
	}

	@Override
	public CSize measureTextVert(IPropFont porpFont,IPropTextAlignment propTextAlignment, String text)
	{
		return paintText.measureTextVert(porpFont, propTextAlignment, text);
	}

	@Override
	public CSize measureTextRotate(IPropFont porpFont,IPropTextAlignment propTextAlignment, String text,double degree) 
	{
		return paintText.measureTextRotate(porpFont, propTextAlignment, text, degree);
	}

	/**
	 * The structural hooks from here through seriesItemMark have empty bodies, so calling them in
	 * any order has no effect on this painter.
	 */
	@Override
	public void panel() 
	{
	}

	@Override
	public void panelLabel() 
	{
	}

	@Override
	public void legend() 
	{
	}

	@Override
	public void frame(ChartFrameType nFrameType, boolean bVertical) 
	{
	}

	@Override
	public void frameXYAxisWall() 
	{
	}

	@Override
	public void frameXYAxisAxis() 
	{
	}

	@Override
	public void seriesGroup(CRect rtFrontSpace, CRect rtBackSpace) 
	{
	}

	@Override
	public void seriesGroup(int nGroupIndex) 
	{
	}

	@Override
	public void series(ChartSeriesType type) 
	{
	}

	@Override
	public void series(int nGroupIndex) 
	{
	}

	@Override
	public void seriesItem() 
	{
	}

	@Override
	public void seriesItem(CPoint pntCenter, CRect rtBounds) 
	{
	}

	@Override
	public void seriesItem(int nItemIndex) 
	{
	}

	@Override
	public void seriesItemPoint(int nItemIndex) 
	{
	}

	@Override
	public void seriesItemMark(int nItemIndex) 
	{
	}

	@Override
	public void beginClip(Rectangle rtClip) 
	{
		// The clip is set on the shared graphics, so it limits every helper until endClip; each
		// beginClip should be paired with an endClip.
		paintGraphics.beginClip(rtClip);
	}

	@Override
	public void endClip() 
	{
		paintGraphics.endClip();
	}

	public void setAlpha(float alpha) 
	{
		// Alpha is set on the shared graphics and stays in force for all helpers until
		// revertTransparency is called.
		paintGraphics.setAlpha(alpha);
	}

	public void revertTransparency() 
	{
		paintGraphics.revertTransparency();
	}

	/**
	 * Empty body; the helpers built in the constructor are kept as they are.
	 */
	@Override
	public void reset() 
	{
	}
}
