/*
 * Turns a radar series' data rows into screen points and mark labels, then paints them either as
 * one filled polygon or as open line runs broken at null values. construct() builds the row
 * filter, setViewFrame() supplies the radar frame, process() fills the shared
 * ViewSeriesRadarPaintMapList with X-keyed point maps, and paint() walks those maps to draw path,
 * points and marks. Point geometry relies on the frame's shared axis iterator, so each point's Y
 * is set on it just before its radius is read.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.RectInEllipse;
import com.welnonor.clipreport.chart.view.common.ViewUtil;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.ViewFrameRadar;
import com.welnonor.clipreport.chart.view.frame.radar.RadarAxisPositionInfo;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWTUtil;
import com.welnonor.clipreport.chart.view.series.radar.RadarPointPaintInfo;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.Vector;

public class ViewSeriesRadar extends ViewSeries
{

	/**
	 * Source of the axis iterator, the axis angles and the ellipse; it must be set before
	 * process(), which reads it for every point.
	 */
	private ViewFrameRadar viewFrameRadar;
	/**
	 * Filled by process() and read by paint(); holds one point map per drawn run.
	 */
	private ViewSeriesRadarPaintMapList paintInfoMapList = new ViewSeriesRadarPaintMapList();

	/**
	 * Supplies the rows that getDataRows() returns; it is built from propSeries in construct(),
	 * which must run before process().
	 */
	private DataFilterPieRadar dataFilterPieRadar = new DataFilterPieRadar();

	public ViewSeriesRadar() {
		super();
	}

	public void setViewFrame(ViewFrameRadar viewFrameRadar) {
		this.viewFrameRadar = viewFrameRadar;
	}

	@Override
	public void construct() {
		super.construct();
		dataFilterPieRadar.construct(propSeries);
	}

	public void process()
	{
		// Discards the maps from the previous pass so that repeated process() calls don't pile up
		// runs.
		paintInfoMapList.clear();

		if (getPropSeries().getGroupByNullValue())
		{
			processGroupByNullShape();
		}
		else
		{
			processSolidShape();
		}

	}

	/**
	 * Splits the sorted rows into runs separated by null-valued rows, then wraps the tail run
	 * around to the head. Rows before the first null are skipped in the main loop, and each null
	 * opens a new map. Afterward the rows before the first null are appended to the last map,
	 * which joins the segment that crosses the highest X back to the lowest. Example: X=1,2,3,4,5
	 * with Y null at X=3 gives startIndex 2 and one map ordered 4,5,1,2.
	 */
	private void processGroupByNullShape()
	{

		ArrayList<PropSeriesDataRow> data = makeSortedDataRow();

		LinkedHashMap<Double, RadarPointPaintInfo> paintMap = null;

		paintInfoMapList.setHasNull(false);

		// Defaults to the row count, so with no nulls the second loop copies every row into one
		// map.
		int startIndex = data.size();

		for (int rowIndex = 0; rowIndex < data.size(); rowIndex++)
		{

			PropSeriesDataRow dataRow = data.get(rowIndex);

			DataValue valueX = dataRow.getX();
			DataValue valueY = dataRow.getY();

			if (valueX.isNull() || valueY.isNull())
			{

				// Only the first null sets startIndex; each later null just opens another map.
				if (!paintInfoMapList.getHasNull())
				{
					startIndex = rowIndex;
				}

				paintInfoMapList.setHasNull(true);
				paintMap = paintInfoMapList.addNew();
				continue;
			}

			// Rows before the first null belong to the wrap-around run and are added by the second
			// loop.
			if (paintMap == null)
			{
				continue;
			}

			double numberX = valueX.number();
			double numberY = valueY.number();

			RadarPointPaintInfo pointPaintInfo = makeNewRadarPointInfo(numberX, numberY, dataRow);

			paintMap.put(numberX, pointPaintInfo);
		}

		// No null was found, so this creates the single map that the second loop fills with all
		// rows.
		if (paintMap == null)
		{
			paintMap = paintInfoMapList.addNew();
		}

		// Rows here precede the first null, so their values are non-null. Appending to the last
		// map keeps LinkedHashMap insertion order, and that order becomes the drawing order.
		for (int rowIndex = 0; rowIndex < startIndex; rowIndex++)
		{

			PropSeriesDataRow dataRow = data.get(rowIndex);

			DataValue valueX = dataRow.getX();
			DataValue valueY = dataRow.getY();

			double numberX = valueX.number();
			double numberY = valueY.number();

			RadarPointPaintInfo pointPaintInfo = makeNewRadarPointInfo(numberX, numberY, dataRow);

			paintMap.put(numberX, pointPaintInfo);
		}
	}

	/**
	 * Orders rows by ascending X through a TreeMap. Rows with a null X are dropped, and for equal
	 * X the later row replaces the earlier one. A null Y is left for the callers to handle.
	 */
	private ArrayList<PropSeriesDataRow> makeSortedDataRow()
	{
		ArrayList<PropSeriesDataRow> dataOrigin = getDataRows();
		TreeMap<Double, PropSeriesDataRow> sortedData = new TreeMap<Double, PropSeriesDataRow>();

		for (PropSeriesDataRow dataRow : dataOrigin)
		{
			DataValue valueX = dataRow.getX();
			if (valueX.isNull())
			{
				continue;
			}
			sortedData.put(dataRow.getX().number(), dataRow);
		}
		return new ArrayList<PropSeriesDataRow>(sortedData.values());
	}

	/**
	 * Builds one map that holds every row with non-null X and Y, in ascending X order.
	 */
	private void processSolidShape()
	{
		ArrayList<PropSeriesDataRow> data = makeSortedDataRow();
		LinkedHashMap<Double, RadarPointPaintInfo> paintMap = paintInfoMapList.addNew();

		for (PropSeriesDataRow dataRow : data)
		{

			DataValue valueX = dataRow.getX();
			DataValue valueY = dataRow.getY();

			if (valueX.isNull() || valueY.isNull())
			{
				continue;
			}

			double numberX = valueX.number();
			double numberY = valueY.number();

			RadarPointPaintInfo pointPaintInfo = makeNewRadarPointInfo(numberX, numberY, dataRow);

			paintMap.put(numberX, pointPaintInfo);
		}
	}

	/**
	 * Clamps Y into the axis value range before positioning the iterator, so out-of-range values
	 * sit on the boundary; for a range of 0..100, Y=120 puts the iterator at 100.
	 */
	private void adjustIteratorPosition(double valueY, AxisIterator itAxis)
	{
		double adjustedValueY = valueY;
		double minValue = itAxis.getValueRange().getMin();
		if (valueY < minValue)
		{
			adjustedValueY = minValue;
		}
		double maxValue = itAxis.getValueRange().getMax();
		if (maxValue < valueY)
		{
			adjustedValueY = maxValue;
		}
		itAxis.setValuePos(adjustedValueY);
	}

	/**
	 * Computes a point's screen position and its mark label box. The iterator's metric width after
	 * positioning at Y gives the radius, and the angle comes from the axis position entry keyed by
	 * the same X, so X must match an axis key.
	 */
	private RadarPointPaintInfo makeNewRadarPointInfo(double numberX, double numberY, PropSeriesDataRow dataRow)
	{

		AxisIterator itAxis = viewFrameRadar.getAxisIterator();
		adjustIteratorPosition(numberY, itAxis);

		TreeMap<Double, RadarAxisPositionInfo> radarAxisPositionInfo = viewFrameRadar.getRadarAxisPositionInfo();

		double rotationX = radarAxisPositionInfo.get(numberX).rotation;

		// PaintInfo
		RadarPointPaintInfo pointPaintInfo = new RadarPointPaintInfo();

		// mark
		RectInEllipse rtEllipse = viewFrameRadar.getAxisRect().copy();
		// Sets the ellipse's half height to the metric width for Y, then reads the point at the
		// angle for X.
		rtEllipse.resizeHalfRadiusHeight(itAxis.getMetricWidth());

		CPoint ptPoint = new CPoint(rtEllipse.getAnglePos((float) rotationX));
		// The mark anchor lies farther out along the same angle by the arrow line length, and the
		// label rect is then placed around it according to that angle.
		CPoint ptMark = rtEllipse.getInflatePointCZ((float) rotationX, propSeries.getMark().getArrowLineLength());
		String sMark = generateMarkText(propSeries.getMark().getMarkValueFormat(), dataRow, 0);
		CSize szMark = getPainter().measureTextNormal(propSeries.getMark().getFont(), propSeries.getMark().getAlignment(), sMark);

		CRect rtMark = ViewUtil.getAnglePosFromRectArround((float) rotationX, ptMark, szMark);

		pointPaintInfo.ptPoint = ptPoint;
		pointPaintInfo.mark.sMark = sMark;
		pointPaintInfo.mark.rtMark = rtMark;

		return pointPaintInfo;
	}

	/**
	 * Each map is drawn on its own: the path first, then its points and marks on top.
	 */
	public void paint()
	{

		param.getPainter().series(SeriesType.Radar);

		ArrayList<LinkedHashMap<Double, RadarPointPaintInfo>> paintMapList = paintInfoMapList.getMapList();

		for (LinkedHashMap<Double, RadarPointPaintInfo> paintMap : paintMapList)
		{

			// data
			Vector<Point> pointList = makePointList(paintMap);

			// path
			paintPath(pointList);

			// point
			paintPoint(pointList);

			// mark
			paintMark(paintMap);
		}
	}

	private void paintPath(Vector<Point> pointList)
	{
		// The flag comes from group-by-null processing: broken runs are drawn as open curves, and
		// a complete shape as a filled, outlined polygon.
		if (paintInfoMapList.getHasNull())
		{
			paintPathLine(pointList);
		}
		else
		{
			paintPathPolygon(pointList);
		}
	}

	private void paintPathLine(Vector<Point> pointList)
	{
		IPropBackground radarBackground = paintSeriesMakeBackground();
		IPropLine radarLine = paintSeriesMakeLine();

		// Color selection starts from the series background and outline and writes its result into
		// the newly built background and line objects.
		initColorSelect();
		adjustColorSelect(getSeriesColor(), radarBackground, radarLine);
		adjustEdgeLightness(radarLine);

		int direct = 0;
		double dur = 1;
		getPainter().drawCurve(radarLine, 0f, pointList, direct, dur);
	}

	private ViewPaint getPainter()
	{
		return param.getPainter();
	}

	/**
	 * Iterates in insertion order, which is either ascending X or the wrap-around order set during
	 * processing.
	 */
	private Vector<Point> makePointList(LinkedHashMap<Double, RadarPointPaintInfo> paintMap)
	{
		Vector<Point> pointList = new Vector<Point>();
		Iterator<Double> it = paintMap.keySet().iterator();
		while (it.hasNext())
		{
			double key = it.next();
			RadarPointPaintInfo paintInfo = paintMap.get(key);
			pointList.add(paintInfo.ptPoint.point());
		}
		return pointList;
	}

	private void paintPathPolygon(Vector<Point> pointList)
	{

		IPropBackground radarBackground = paintSeriesMakeBackground();
		IPropLine radarLine = paintSeriesMakeLine();

		initColorSelect();
		adjustColorSelect(getSeriesColor(), radarBackground, radarLine);
		adjustEdgeLightness(radarLine);

		// The fill is drawn before the frame so that it does not cover the outline.
		getPainter().drawFillPath(radarBackground, pointList);
		getPainter().drawFramePath(radarLine, pointList);
	}

	private void paintPoint(Vector<Point> pointList)
	{
		// Draws the same point symbol at every vertex and announces each one to the painter
		// through seriesItem().
		if (!propPoint.getVisible())
		{
			return;
		}

		for (Point pt : pointList)
		{
			param.getPainter().seriesItem();
			getPainter().drawPoint(propPoint.getBackgroundInfo(), propPoint.getOutterLineInfo(), propPoint.getPointShape(), propPoint.getSize(), pt);
		}

	}

	private void paintMark(LinkedHashMap<Double, RadarPointPaintInfo> paintMap)
	{
		ViewPaint viewPaint = param.getPainter();
		IPropMark pOutterMarkInfo = propSeries.getMark();

		if (!pOutterMarkInfo.getVisible())
		{
			return;
		}

		// The mark index restarts at 0 for each map.
		int x = 0;
		for (RadarPointPaintInfo rDrawInfo : paintMap.values())
		{
			param.getPainter().seriesItemMark(x);
			// Background, text and outline are drawn in that order, so the text and frame stay
			// above the fill.
			viewPaint.drawFillRect(pOutterMarkInfo.getBackground(), rDrawInfo.mark.rtMark);
			viewPaint.drawText(pOutterMarkInfo.getFont(), pOutterMarkInfo.getAlignment(), rDrawInfo.mark.sMark, rDrawInfo.mark.rtMark);
			viewPaint.drawFrameRect(pOutterMarkInfo.getOutterline(), rDrawInfo.mark.rtMark);
			x++;
		}
	}

	public void release()
	{

	}

	@Override
	public void paintLegendItemSymbol(IPropLegendItem legendItem, CRect rt, int color, CSize szText) {
		paintLegendItemSymbolOnlyRect(legendItem, rt, color, szText);
	}
	
	@Override
	public ArrayList<PropSeriesDataRow> getDataRows() {
		// Every row read, including the one in makeSortedDataRow, goes through the pie/radar
		// filter built in construct().
		return dataFilterPieRadar.getRowList();
	}
	
	protected IPropBackground paintSeriesMakeBackground()
	{
		@SuppressWarnings("deprecation")
		PropBackground barBackground = new PropBackground(propSeries.getBackground(), true);
		return barBackground;
	}


	protected IPropLine paintSeriesMakeLine()
	{
		PropLine barLine = new PropLine(propSeries.getOutterline());
		return barLine;
	}


	private void initColorSelect()
	{
		copyColorSelect.init(propSeries.getBackground(), propSeries.getOutterline(), propSeries.getEdgeColorType());
	}

	private void adjustColorSelect(int defaultColor, IPropBackground targetBackground, IPropLine targetLine)
	{
		copyColorSelect.adjust(defaultColor, targetBackground, targetLine);
	}

	private void adjustEdgeLightness(IPropLine targetLine)
	{
		// An edge lightness of 0 leaves the line color as it is; any other value recolors the line
		// with corrected lightness.
		if (propSeries.getEdgeLightness() == 0)
			return;

		int adjustColor = ViewPaintAWTUtil.createColorWithCorrectedLightness(targetLine.getColor(), propSeries.getEdgeLightness());
		targetLine.setColor(adjustColor);
	}
}
