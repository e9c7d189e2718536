/*
 * Wraps one IPaintChart implementation and turns chart view calls into calls on it, keeping no
 * state besides that reference. Most methods forward their arguments unchanged; the rest reshape
 * them. Fill-only and frame-only helpers null out one of the two property objects, and
 * drawRectangle and drawEllipse pick a ShapeType. drawBar unpacks bar settings from IPropSeries.
 * The frame methods fix the frame type, and series maps SeriesType to ChartSeriesType.
 */
package com.welnonor.clipreport.chart.view.paint;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPointShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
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

public class ViewPaint {
	/**
	 * Set once in the constructor and never reassigned or null-checked. If it is null, every
	 * method below throws NullPointerException on first use.
	 */
	private IPaintChart viewPaintImpl = null;
	public ViewPaint(IPaintChart viewPaintImpl) {
		this.viewPaintImpl = viewPaintImpl;
	}
	
	public void testRect(CRect rect){
		viewPaintImpl.testRect(rect);
	}
	
	/**
	 * A null border makes this a fill-only rectangle. drawFrameRect is the mirror with a null
	 * fill, and drawRectangle passes both.
	 */
	public void drawFillRect(IPropBackground propBackground, CRect rect ){
		viewPaintImpl.drawShape(propBackground, null, rect, ShapeType.Rectangle);
	}

	public void drawFrameRect(IPropLine propLine, CRect rect){
		viewPaintImpl.drawShape(null, propLine, rect, ShapeType.Rectangle);
	}
	
	/**
	 * Paths use the same split: drawFillPath sends no border, drawFramePath sends no fill, and
	 * drawPath sends both.
	 */
	public void drawFillPath(IPropBackground propBackground, Vector<Point> vtPoint ){
		viewPaintImpl.drawPath(propBackground, null, vtPoint);
	}
	
	public void drawFramePath(IPropLine propLine, Vector<Point> vtPoint){
		viewPaintImpl.drawPath(null, propLine, vtPoint);
	}
	
	public void drawPolygon(IPropBackground propBackground, IPropLine propLine, CRect rect
							, int startAngle
							, int slice
							){
		viewPaintImpl.drawPolygon(propBackground, propLine, rect, startAngle, slice);
	}
	public void drawRectangle(IPropBackground propBackground, IPropLine propLine, CRect rect){
		viewPaintImpl.drawShape(propBackground, propLine, rect, ShapeType.Rectangle);
	}
	public void drawEllipse(IPropBackground propBackground, IPropLine propLine, CRect rect){
		viewPaintImpl.drawShape(propBackground, propLine, rect, ShapeType.Ellipse);
	}
	
	public void drawPath(IPropBackground propBackground, IPropLine propLine, Vector<Point> vtPoint){
		viewPaintImpl.drawPath(propBackground, propLine, vtPoint);
	}
	
	
	/**
	 * Reads three bar settings from propSeries, so propSeries must not be null. The other
	 * arguments go through by position: depth3D lands in the interface's angle3D slot,
	 * dimension3DAngle in dimensionAngle, attachPoint in startAngle and dur in Value. Any change
	 * to either signature must keep this positional order lined up.
	 */
	public void drawBar(IPropSeries propSeries //barShape, lightnessSide, lightnessTop
						, IPropBackground propBackground, IPropLine propLine
						, double depth3D
						, int dimension3DAngle
						, boolean enable3D
						, CRect rtBar //애니메이션
						, int direct //애니애션
						, int attachPoint //애니메이션
						, double dur //애니메이션
			){
		viewPaintImpl.drawBar( propSeries.getBarShape()
				, propSeries.getSideLightness()
				, propSeries.getEdgeLightness()
				, propBackground, propLine
				, depth3D
				, dimension3DAngle
				, enable3D
				, rtBar
				, direct
				, attachPoint
				, dur
				);
	}
	
	public void drawPoint(IPropBackground propBackground, IPropLine propLine
						, SeriesPointShapeStyle shapeStyle
						, int pointSize
						, Point point)
	{
		viewPaintImpl.drawPoint(propBackground, propLine, shapeStyle, pointSize, point);
	}
	public void drawLine(IPropLine propLine, Point ptFrom, Point ptTo){
		viewPaintImpl.drawLine(propLine, ptFrom, ptTo);
	}
	
	public void drawCurve(IPropLine propLine, float fTension, Vector<Point> vtPoint, int direct, double dur){
		viewPaintImpl.drawCurve(propLine, fTension, vtPoint, direct, dur);
	}
	

	
	public void drawCurveArea(IPropBackground propBackground, IPropLine propLine
			, Vector<Point> vtPoint, float fTensionTop, Vector<Point> vtPointLow, float fTensionLow
			, boolean drawOtherLineClosePath, int direct, double pos){
		viewPaintImpl.drawCurveArea(propBackground, propLine, vtPoint, fTensionTop, vtPointLow, fTensionLow, drawOtherLineClosePath, direct, pos);
	}
	
	public void drawTextShapeNormal(IPropBackground propBackground, IPropLine propLine, IPropFont propFont, IPropTextAlignment propTextAlignement
			, String szText
			, CRect rect){
		viewPaintImpl.drawTextShapeNormal(propBackground, propLine, propFont, propTextAlignement, szText, rect);
	}
	
	public void drawAxisTextShapeVert(IPropBackground propBackground, IPropLine propLine, IPropFont propFont, IPropTextAlignment propTextAlignement
			, String szText, CRect rect
			, AxisIndex axisType 
			){
		viewPaintImpl.drawTextShapeVert(propBackground, propLine, propFont, propTextAlignement, szText, rect, axisType);
	}
	
	/**
	 *  dAngle Y축 기준 Angle
	 */
	public void drawAxisTextShapeRotate(IPropBackground propBackground, IPropLine propLine, IPropFont propFont, IPropTextAlignment propTextAlignement
			, String szText, CRect rect
			, double dAngle 
			, AxisIndex axisType){
		viewPaintImpl.drawTextShapeRotate(propBackground, propLine, propFont, propTextAlignement, szText, rect, dAngle, axisType);
	}
	
	
	/**
	 * Draws a label without a box: background and line are null, so only the font and alignment
	 * shape the result.
	 */
	public void drawText(IPropFont propFont, IPropTextAlignment propTextAlignment,String text, CRect rect){
		viewPaintImpl.drawTextShapeNormal(null, null, propFont, propTextAlignment, text, rect);
	}
	
	/**
	 * Each of the three measure methods matches one text draw variant. measureTextPivot forwards
	 * dPivotAngle as the interface's dAngle unchanged.
	 */
	public CSize measureTextNormal(IPropFont propFont,IPropTextAlignment propTextAlignement
			, String szText){
		return viewPaintImpl.measureTextNormal(propFont, propTextAlignement, szText);
	}
	public CSize measureTextVertical(IPropFont propFont,IPropTextAlignment propTextAlignement
			, String szText){
		return viewPaintImpl.measureTextVert(propFont, propTextAlignement, szText);
	}
	
	public CSize measureTextPivot(IPropFont propFont,IPropTextAlignment propTextAlignement
			, String szText, double dPivotAngle){
		return viewPaintImpl.measureTextRotate(propFont, propTextAlignement, szText, dPivotAngle);
	}
	
	/**
	 * The AWT Rectangle goes to the implementation as is. This class tracks no clip state, so
	 * balancing beginClip with endClip is left to callers and the implementation.
	 */
	public void beginClip(Rectangle rectPlot){
		viewPaintImpl.beginClip(rectPlot);
	}
	
	public void endClip(){
		viewPaintImpl.endClip();
	}

	/**
	 * The returned pie painter belongs to the implementation, and this class keeps no reference to
	 * it. The caller alone makes the addSlice, paint and release calls on it.
	 */
	public IPaintChartPie createPie() {
		return viewPaintImpl.createPie();
	}
	
	public void panel() {
		viewPaintImpl.panel();
	}
	
	public void panelLabel() {
		viewPaintImpl.panelLabel();
	}
	public void legend() {
		viewPaintImpl.legend();
	}
	/**
	 * This is the only frame call where the caller chooses bVertical. framePie and frameRadar always
	 * pass false.
	 */
	public void frameXYAxis(boolean bVertical) {
		viewPaintImpl.frame(ChartFrameType.XYAxis, bVertical);
	}
	public void framePie() {
		viewPaintImpl.frame(ChartFrameType.Pie, false);
	}
	public void frameRadar() {
		viewPaintImpl.frame(ChartFrameType.Radar, false);
	}

	/**************************************
	 * Series
	 **************************************/
	
	public void seriesGroup(){
		// Starts a group with no geometry: both spaces are null, so implementations must accept
		// null CRects here. seriesGroupXYAxis is the variant that supplies front and back
		// rectangles.
		viewPaintImpl.seriesGroup(null, null);
	}
	public void seriesGroupXYAxis(CRect frontSpace, CRect backSpace){
		viewPaintImpl.seriesGroup(frontSpace, backSpace);
	}
	public void seriesGroup(int groupValue){
		viewPaintImpl.seriesGroup(groupValue);
	}
	/**
	 * Maps each of the nine listed SeriesType constants to the ChartSeriesType of the same name;
	 * for example, SeriesType.Donut becomes ChartSeriesType.Donut. Any constant not listed falls
	 * to default and makes no call, so the implementation is never told that series type. A null
	 * seriesType throws NullPointerException from the switch.
	 */
	public void series(SeriesType seriesType){
	switch(seriesType)
	{
		case Bar:				viewPaintImpl.series(ChartSeriesType.Bar); break;
		case Line: 				viewPaintImpl.series(ChartSeriesType.Line); break;
		case Area:				viewPaintImpl.series(ChartSeriesType.Area); break;
		case Pie: 				viewPaintImpl.series(ChartSeriesType.Pie); break;
		case Point: 			viewPaintImpl.series(ChartSeriesType.Point); break;
		case Bubble: 			viewPaintImpl.series(ChartSeriesType.Bubble); break;
		case Radar:				viewPaintImpl.series(ChartSeriesType.Radar); break;
		case Donut: 			viewPaintImpl.series(ChartSeriesType.Donut); break;
		case Curve: 			viewPaintImpl.series(ChartSeriesType.Curve); break;
		default:				break;
		}
	}
	
	/**
	 * This overload and the other int-taking series and item calls below pass their count or index
	 * straight through, with no range check in this class.
	 */
	public void series(int numberOfseries){
		viewPaintImpl.series(numberOfseries);
	}
	
	public void seriesItem(){
		viewPaintImpl.seriesItem();
	}
	
	public void seriesItem(CPoint itemPoint, CRect itemAreaRect){
		viewPaintImpl.seriesItem(itemPoint, itemAreaRect);
	}
	
	public void seriesItem(int numberOfSeriesItem){
		viewPaintImpl.seriesItem(numberOfSeriesItem);
	}
	
	public void seriesItemPoint(int screenNumberOfSeriesItem){
		viewPaintImpl.seriesItemPoint(screenNumberOfSeriesItem);
	}
	
	public void seriesItemMark(int screanNumberOfSeriesItem){
		viewPaintImpl.seriesItemMark(screanNumberOfSeriesItem);
	}
	
	public void reset(){
		viewPaintImpl.reset();
	}
	/**
	 * The two XY frame sub-steps are calls separate from frameXYAxis and carry no frame type or
	 * orientation flag.
	 */
	public void frameXYAxisAxis(){
		viewPaintImpl.frameXYAxisAxis();
	}
	public void frameXYAxisWall(){
		viewPaintImpl.frameXYAxisWall();
	}
	
}
