/*
 * Declares the drawing back end that ViewPaint forwards every call to. Its methods fall into two
 * groups. The first draws shapes, paths, bars, points, lines, curves and text boxes from property
 * objects and geometry, and also measures text and sets a clip. The second group sits below the
 * marker comment and names the chart part being painted: panel, legend, frame, series group,
 * series or item. Those calls carry only a type, a count, an index or an item position.
 */
package com.welnonor.clipreport.chart.view.paint;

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
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.document.control.chart.frame.ChartFrameType;
import com.welnonor.clipreport.document.control.chart.series.ChartSeriesType;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public interface IPaintChart {
	
	public void testRect(CRect rect);
	
	/**
	 * ViewPaint calls this with a null propFild from drawFrameRect and a null propBorder from
	 * drawFillRect, so either property may arrive null. It only ever passes ShapeType.Rectangle or
	 * ShapeType.Ellipse.
	 */
	public void drawShape(IPropBackground propFild, IPropLine propBorder, CRect rect, ShapeType type);
	
	/**
	 * Follows the same null convention as drawShape: drawFillPath leaves the border null and
	 * drawFramePath leaves the fill null.
	 */
	public void drawPath(IPropBackground propFild, IPropLine propBorder, Vector<Point> ptList);
	
	public void drawPolygon(IPropBackground propFild, IPropLine propBorder, CRect rect, int startAngle, int slice);
	
	/**
	 * ViewPaint fills barShape, lightnessSide and lightnessTop from one IPropSeries. It passes its
	 * own depth3D, attachPoint and dur arguments in the angle3D, startAngle and Value slots.
	 */
	public void drawBar(SeriesBarShapeStyle barShape //0.draw정보 
			, float lightnessSide //1.draw정보
			, float lightnessTop //2.draw정보
			, IPropBackground pf //3.paint색칠정보
			, IPropLine pl //4. paint디테일정보
			, double angle3D //5.3D 축정보
			, int dimensionAngle //6.3D 깊이정보
			, boolean enable3D //7.3D 유무
			, CRect rect//8.애니메이션용
			, int growDirect//9. 애니메이션용
			, int startAngle
			, double Value
			);
	
	/**
	 * Returns a separate pie painter that exposes addSlice, paint and release. ViewPaint.createPie
	 * hands it back to its caller unchanged.
	 */
	public IPaintChartPie createPie();
	
	public void drawCurveArea(IPropBackground propBackground, IPropLine propLine
							, Vector<Point> vtPoint, float fTensionTop, Vector<Point> vtPointLow, float fTensionLow
							, boolean drawOtherLineClosePath, int direct, double pos);
	
	public void drawLine(IPropLine propLine, Point ptFrom, Point ptTo);
	public void drawCurve(IPropLine propLine, float fTension, Vector<Point> vtPoint, int direct, double dur);
	
	public void drawPoint(IPropBackground propBackground, IPropLine propLine
						, SeriesPointShapeStyle shapeStyle
						, int pointSize
						, Point point);

	/**
	 * ViewPaint.drawText reuses this with a null background and a null line.
	 */
	public void drawTextShapeNormal(IPropBackground propBackground,IPropLine propLine, IPropFont propFont,IPropTextAlignment propTextAlignement
			,String szText
			, CRect rect);
	
	public void drawTextShapeVert(IPropBackground propBackground,IPropLine propLine, IPropFont propFont,IPropTextAlignment propTextAlignement
			, String szText, CRect rect
			, AxisIndex axisType 
			);
	/**
	 *  dAngle Y축 기준 Angle
	 */
	public void drawTextShapeRotate(IPropBackground propBackground,IPropLine propLine, IPropFont propFont,IPropTextAlignment propTextAlignement
			, String szText, CRect rect
			, double dAngle 
			, AxisIndex axisType
			);
	
	public CSize measureTextNormal(IPropFont propFont,IPropTextAlignment propTextAlignement
			, String szText);
	
	public CSize measureTextVert(IPropFont propFont,IPropTextAlignment propTextAlignement
			, String szText);
	
	/**
	 *  dAngle Y축 기준 Angle
	 */
	public CSize measureTextRotate(IPropFont propFont,IPropTextAlignment propTextAlignement
			, String szText
			, double dAngle);
	
	public void beginClip(Rectangle rectangle);
	
	public void endClip();
	
	/*************************
	 * Control Paint Interface
	 *************************/
	public void panel();
	public void panelLabel();
	public void legend();
	/**
	 * ViewPaint sends bVertical as false for every frame type except XYAxis.
	 */
	public void frame(ChartFrameType frameType, boolean bVertical);
	/**
	 * ViewPaint.seriesGroup() calls this with both spaces null; only seriesGroupXYAxis supplies
	 * rectangles.
	 */
	public void seriesGroup(CRect frontSpace, CRect backSpace);
	public void seriesGroup(int groupValue);
	
	/**
	 * Receives one of the nine ChartSeriesType values that ViewPaint.series maps. A SeriesType
	 * that the mapping does not list never reaches this method.
	 */
	public void series(ChartSeriesType serisType);
	public void series(int numberOfseries);
	
	public void seriesItem();
	public void seriesItem(CPoint itemPoint, CRect itemAreaRect);
	public void seriesItem(int numberOfSeriesItem);
	public void seriesItemPoint(int screenNumberOfSeriesItem);
	public void seriesItemMark(int screanNumberOfSeriesItem);
	public void reset();
	public void frameXYAxisAxis();
	public void frameXYAxisWall();
}
