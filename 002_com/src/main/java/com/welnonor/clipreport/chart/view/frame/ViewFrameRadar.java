/*
 * Builds and paints the frame of a radar chart: one spoke for each distinct X value found in the
 * series rows, concentric grid rings for the Y value scale, and the series drawn over them. Calls
 * go in this order: setParam, addSeries, construct, process, paint. construct sorts the spokes and
 * gives each one an angle. process sizes the axis rectangle and fills radarAxisPaintInfo with
 * spoke points, ring rectangles and label areas, and paint only reads that result. propRadarAxis
 * comes from the param and is read by nearly every step, so a non-null param must be set before
 * construct.
 */
package com.welnonor.clipreport.chart.view.frame;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.RadiusSizeType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxisLabel;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.RectInEllipse;
import com.welnonor.clipreport.chart.view.common.ViewParam;
import com.welnonor.clipreport.chart.view.common.ViewUtil;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.common.type.Range;
import com.welnonor.clipreport.chart.view.frame.radar.RadarAxisGridXPaintInfo;
import com.welnonor.clipreport.chart.view.frame.radar.RadarAxisGridYPaintInfo;
import com.welnonor.clipreport.chart.view.frame.radar.RadarAxisPaintInfo;
import com.welnonor.clipreport.chart.view.frame.radar.RadarAxisPositionInfo;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.ViewSeriesRadar;
import com.welnonor.clipreport.chart.view.series.common.ColorSelectBack;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

public class ViewFrameRadar extends ViewFrameBase {

	/**
	 * Spoke data keyed by X value. The ascending key order is the order in which spokes receive
	 * angles and points.
	 */
	private TreeMap<Double, RadarAxisPositionInfo> radarAxisPositionInfoList = new TreeMap<Double, RadarAxisPositionInfo>();
	/**
	 * Output of process that paint reads: center, axis rectangle, and the per-spoke and per-ring
	 * lists.
	 */
	private RadarAxisPaintInfo radarAxisPaintInfo;
	private AxisIterator radarAxisIterator;
	private RectInEllipse radarAxisRect;

	private ArrayList<ViewSeriesRadar> viewSeriesList = new ArrayList<ViewSeriesRadar>();

	private IPropRadarAxis propRadarAxis;

	/**
	 * Gap around the axis rectangle for X labels: the rectangle is shrunk by it on every side and
	 * label anchors are pushed outward by it. construct replaces the default 20 with the label
	 * property's margin.
	 */
	private float labelXMargin;

	public ViewFrameRadar() {

		radarAxisPaintInfo = new RadarAxisPaintInfo();
		radarAxisIterator = new AxisIterator();
		radarAxisRect = new RectInEllipse();

		this.propRadarAxis = null;
		labelXMargin = 20;

	}

	protected ArrayList<ViewSeriesRadar> getViewSeriesList() {
		return viewSeriesList;
	}

	@Override
	public void setParam(ViewParam param) {

		this.param = param;
		if (param != null) {
			// Series added earlier are handed the new param too, so addSeries may run before
			// setParam.
			this.propRadarAxis = this.param.getProp().getFrame().getRadar().getRadarAxis();
			for (ViewSeriesRadar it : this.viewSeriesList) {
				it.setParam(param);
			}
		} else {
			this.propRadarAxis = null;
		}

	}

	@Override
	public void construct() {
		// Order matters: the spoke map is filled from the series rows, and rotation angles are
		// then spread over the entries of that map.
		constructSeries();
		constructAxisPositionInfo();
		initAxisRotationAngle();
		initLabelXMargin();
	}

	private void initLabelXMargin() {
		labelXMargin = propRadarAxis.getLabelX().getMargin();
	}

	@Override
	public void process() {
		// makeAxisRect also stores the center and the rectangle in radarAxisPaintInfo. The ellipse
		// is sized to that rectangle before either axis pass computes points on it.
		CRect axisRect = makeAxisRect();
		radarAxisRect.getRectangle().setRect(axisRect);

		processAxisX(radarAxisRect);
		processAxisY(radarAxisRect);
		processSeries();
	}

	@Override
	public void paint() {

		// Fewer than three spokes cannot form a radar shape, so nothing is drawn, not even the
		// background.
		int slice = radarAxisPaintInfo.gridPaintInfoX.size();
		if (slice < 3)
			return;

		param.getPainter().frameRadar();
		param.getPainter().seriesGroup();

		getPainter().beginClip(param.getRectangle());

		// The drawing order sets the layering: background first, then spokes and rings, series
		// above the grid, and Y labels last so series shapes do not cover them.
		paintBackground();
		paintXAxisLabelAndYAxisLine();
		paintYAxisGrid();
		paintAxisOutterline();

		paintSeries();
		paintYAxisLabel();

		getPainter().endClip();

	}

	private ViewPaint getPainter() {
		return param.getPainter();
	}

	private void paintBackground() {

		if (isCircleGrid()) {

			paintBackgroundCircle();
		} else {

			paintBackgroundPolygon();
		}
	}

	private boolean isCircleGrid() {

		return this.propRadarAxis.getCircleGrid();
	}

	private void paintBackgroundCircle() {
		getPainter().drawEllipse(propRadarAxis.getBackground(), null, radarAxisPaintInfo.rtRadarAxis);
	}

	private void paintBackgroundPolygon() {
		// 다각형
		int slice = radarAxisPaintInfo.gridPaintInfoX.size();
		// Start angle 270 and the spoke count match the angles from initAxisRotationAngle, so the
		// polygon's corners fall on the spokes.
		getPainter().drawPolygon(propRadarAxis.getBackground(), null, radarAxisPaintInfo.rtRadarAxis, 270, slice);
	}

	private void paintXAxisLabelAndYAxisLine() {
		ArrayList<RadarAxisGridXPaintInfo> gridPaintInfoX = radarAxisPaintInfo.gridPaintInfoX;
		IPropLine axisLineInfo = this.propRadarAxis.getLines().getAxisLine();
		IPropRadarAxisLabel labelX = this.propRadarAxis.getLabelX();

		for (int x = 0; x < gridPaintInfoX.size(); x++) {

			RadarAxisGridXPaintInfo paintInfo = gridPaintInfoX.get(x);
			// Each spoke runs from the center to that spoke's point on the ellipse.
			getPainter().drawLine(axisLineInfo, radarAxisPaintInfo.ptCenter, paintInfo.getPoint());

			getPainter().drawText(labelX.getFont(), labelX.getTextAlignment(), paintInfo.getLabelString(), paintInfo.getLabelArea());
		}
	}

	private void paintYAxisGrid() {
		ArrayList<RadarAxisGridYPaintInfo> gridPaintInfoY = radarAxisPaintInfo.gridPaintInfoY;

		for (int x = 0; x < gridPaintInfoY.size(); x++) {
			// Rings follow the same circle-or-polygon choice as the background and the outline.
			if (isCircleGrid()) {
				paintYAxisGridCircle(gridPaintInfoY.get(x).getGridArea());
			} else {
				paintYAxisGridPolygon(gridPaintInfoY.get(x).getGridArea());
			}
		}
	}

	private void paintYAxisGridCircle(CRect rect) {
		IPropLine gridLine = this.propRadarAxis.getLines().getGridLine();
		getPainter().drawEllipse(null, gridLine, rect);
	}

	private void paintYAxisGridPolygon(CRect rect) {
		int slice = radarAxisPaintInfo.gridPaintInfoX.size();
		IPropLine gridLine = this.propRadarAxis.getLines().getGridLine();
		getPainter().drawPolygon(null, gridLine, rect, 270, slice);
	}

	@SuppressWarnings("unused")
	private Vector<Point> makeRadarPolygonPath(CRect rect, int angle, int slice) {

		java.util.Vector<Point> pointList = new Vector<Point>();
		double radiusWidth = (double) rect.getWidth() / 2;
		double radiusHeight = (double) rect.getHeight() / 2;

		if (radiusWidth == 0 || radiusHeight == 0) {
			return pointList;
		}

		CPoint center = new CPoint((int) (rect.left + radiusWidth), (int) (rect.top + radiusHeight));

		double startAngle = ((2 * Math.PI) * angle / 360);
		double incAngle = (2 * Math.PI) / slice;

		for (int index = 0; index < slice; index++) {
			int x = (int) (radiusWidth * Math.cos(startAngle + incAngle * index));
			int y = (int) (radiusHeight * Math.sin(startAngle + incAngle * index));
			Point pt = new Point(center.x + x, center.y + y);
			pointList.add(pt);
		}


		return pointList;
	}

	private void paintAxisOutterline() {
		if (isCircleGrid()) {

			paintAxisOutterlineCircle();
		} else {

			paintAxisOutterlinePolygon();
		}
	}

	private void paintAxisOutterlineCircle() {
		getPainter().drawEllipse(null, this.propRadarAxis.getOutterline(), radarAxisPaintInfo.rtRadarAxis);

	}

	private void paintAxisOutterlinePolygon() {
		// 다각형
		int slice = radarAxisPaintInfo.gridPaintInfoX.size();
		getPainter().drawPolygon(null, this.propRadarAxis.getOutterline(), radarAxisPaintInfo.rtRadarAxis, 270, slice);

	}

	private void paintSeries() {
		for (int x = 0; x < viewSeriesList.size(); x++) {
			ViewSeriesRadar radar = viewSeriesList.get(x);

			radar.paint();
		}

	}

	private void paintYAxisLabel() {
		ArrayList<RadarAxisGridYPaintInfo> gridPaintInfoY = radarAxisPaintInfo.gridPaintInfoY;
		IPropRadarAxisLabel labelY = this.propRadarAxis.getLabelY();
		for (int x = 0; x < gridPaintInfoY.size(); x++) {
			RadarAxisGridYPaintInfo paintInfo = gridPaintInfoY.get(x);

			getPainter().drawText(labelY.getFont(), labelY.getTextAlignment(), paintInfo.getLabelString(), paintInfo.getLabelArea());
		}
	}

	@Override
	public void release() {

	}

	@Override
	public void addSeries(IPropSeries series, int color) {
		// The series receives the current param, which may still be null until setParam, and this
		// frame as its owner.
		ViewSeriesRadar viewSeries = new ViewSeriesRadar();
		viewSeries.setPropSeries(series);
		viewSeries.setParam(this.param);
		viewSeries.setViewFrame(this);

		getViewSeriesList().add(viewSeries);

		int colorSeries = series.getColor();
		// A series set to auto colour takes the colour passed in by the caller; otherwise it keeps
		// its own colour.
		if (ColorSelectBack.isAutoColor(colorSeries)) {
			viewSeries.setSeriesColor(color);
		} else {
			viewSeries.setSeriesColor(colorSeries);
		}
	}

	@Override
	public ArrayList<ViewSeries> getSeriesList() {
		// Returns a new list, so callers that add or remove entries do not change this frame's
		// series.
		ArrayList<ViewSeries> ret = new ArrayList<ViewSeries>();

		for (int x = 0; x < getViewSeriesList().size(); x++) {
			ViewSeries series = (ViewSeries) getViewSeriesList().get(x);

			ret.add(series);
		}

		return ret;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////
	private void constructSeries() {

		for (int x = 0; x < getViewSeriesList().size(); x++) {
			((ViewSeriesRadar) getViewSeriesList().get(x)).construct();
		}

	}

	private void constructAxisPositionInfo() {

		IPropRadarAxisLabel propLabelX = this.propRadarAxis.getLabelX();

		// The map is rebuilt from scratch on every construct.
		this.radarAxisPositionInfoList.clear();

		for (int x = 0; x < getViewSeriesList().size(); x++) {
			ViewSeriesRadar viewSeries = (ViewSeriesRadar) getViewSeriesList().get(x);
			ArrayList<PropSeriesDataRow> data = viewSeries.getDataRows();
			for (PropSeriesDataRow row : data) {


				DataValue valueName = row.getName();
				DataValue valueX = row.getX();

				// Rows that lack a name or an X value give no spoke.
				if (valueName.isNull() || valueX.isNull()) {
					continue;
				}

				RadarAxisPositionInfo positionInfo = new RadarAxisPositionInfo();

				positionInfo.dX = valueX.number();
				// When X labels are hidden, labelX and labelSize are not set here; applyRadiusAuto
				// returns before it reads labelSize in that case.
				if (propLabelX.getVisible()) {
					// 레이블
					String labelX = ViewUtil.adjustOutputFormat(valueName.string(), propLabelX.getFormat());
					positionInfo.labelX = labelX;

					positionInfo.labelSize = getPainter().measureTextNormal(propLabelX.getFont(), propLabelX.getTextAlignment(), labelX);
				}

				// Rows that share an X value collapse into one spoke, and the later row replaces
				// the earlier one.
				this.radarAxisPositionInfoList.put(valueX.number(), positionInfo);

			}
		}


	}

	private void initAxisRotationAngle() {
		// 360도를 포인트의 숫자에 따라 배분

		double count = this.radarAxisPositionInfoList.size();
		double startAngle = 270;
		double rotation = startAngle;
		// Worked example: with 4 spokes the step is 90, giving 270, 360, 90, 180; 360 is kept
		// because only values above 360 wrap. With 3 spokes the angles are 270, 30, 150. With no
		// spokes the loop never runs.
		double inceaseAngle = 360 / count;

		Iterator<Double> it = this.radarAxisPositionInfoList.keySet().iterator();
		while (it.hasNext()) {
			double key = it.next();
			RadarAxisPositionInfo positionInfo = this.radarAxisPositionInfoList.get(key);
			positionInfo.rotation = rotation;

			rotation += inceaseAngle;

			if (rotation > 360) {
				rotation -= 360;
			}
		}
	}

	private CRect makeAxisRect() {
		// The radius rules (auto or custom, then squaring) work on the full frame first. Only
		// after that is the margin taken off every side, which leaves room for the labels outside
		// the ellipse.
		CRect frameRect = applyFrameMargin();

		calcRadiusSize(frameRect);

		// Example: a 300x200 rectangle with margin 20 becomes 260x160 around the same center.
		frameRect.inflateRect((int) -labelXMargin, (int) -labelXMargin);

		radarAxisPaintInfo.ptCenter = new CPoint(ViewUtil.centerPointRect(frameRect));
		radarAxisPaintInfo.rtRadarAxis = frameRect;

		return frameRect;
	}

	protected void processAxisX(RectInEllipse rtEllipse) {

		Iterator<Double> it = this.radarAxisPositionInfoList.keySet().iterator();
		while (it.hasNext()) {

			double key = it.next();
			RadarAxisPositionInfo positionInfo = this.radarAxisPositionInfoList.get(key);

			double rotation = positionInfo.rotation;
			Point anglePos = rtEllipse.getAnglePos((float) rotation);
			CPoint ptX = new CPoint(anglePos);

			// The label anchor lies labelXMargin beyond the spoke's ellipse point in the direction
			// of the rotation.
			Point inflatePointCZ = rtEllipse.getInflatePointCZ((float) rotation, labelXMargin);
			CPoint ptLabel = new CPoint(inflatePointCZ);

			RadarAxisGridXPaintInfo gridPaintInfoX = new RadarAxisGridXPaintInfo();
			gridPaintInfoX.setPoint(ptX);
			gridPaintInfoX.setLabelString(positionInfo.labelX);
			gridPaintInfoX.setLabelArea(ViewUtil.getAnglePosFromRectArround((float) rotation, ptLabel, positionInfo.labelSize));

			radarAxisPaintInfo.gridPaintInfoX.add(gridPaintInfoX);
		}

	}

	protected void processAxisY(RectInEllipse rtEllipse) {

		IPropRadarAxisLabel labelY = this.propRadarAxis.getLabelY();

		// Y scale steps: data range, then forced bounds, then label size, then a trial iterator,
		// then auto bounds snapped to its ticks, then the final iterator setup.
		Range axisRange = mergeSeriesYValue();


		applyMinMaxValueRange(axisRange);
		CSize szLabelY = calcAxisYLabelSize(axisRange);

		// The trial iterator uses the increment property and the label height. The increment it
		// settles on is read back and reused below, so ticks keep the same step after the bounds
		// are snapped.
		this.radarAxisIterator = initIterator(axisRange, rtEllipse, szLabelY.cy);

		applyMinMaxValueAuto(radarAxisIterator, axisRange);

		double increment = this.radarAxisIterator.getValueInc();

		// The pixel range runs from the center's y up to the top edge, so the scale minimum sits
		// at the center.
		Range metricRange = new Range(rtEllipse.centerPoint().y, rtEllipse.getRectangle().getTop());
		this.radarAxisIterator.init(axisRange, metricRange);
		this.radarAxisIterator.initIncrement(increment, szLabelY.cy);

		// iterate
		while (this.radarAxisIterator.isOutOfRange() == false) {

			double dMetricPos = this.radarAxisIterator.getMetricPos();
			double dMetricInc = this.radarAxisIterator.getMetricWidthByMinToPos();

			RadarAxisGridYPaintInfo gridPaintInfoY = new RadarAxisGridYPaintInfo();
			CRect gridArea = new CRect(rtEllipse.getRectangle().getRect());

			double width = gridArea.right - gridArea.left;
			double height = gridArea.bottom - gridArea.top;

			// Each ring keeps the axis rectangle's aspect ratio with half-height dMetricInc.
			// Example: for 200x100 and dMetricInc 25, inflateY is (100-50)/2=25 and inflateX is
			// 25*2=50, giving a 100x50 ring.
			double inflateY = (height - (dMetricInc * 2)) / 2;
			double inflateX = inflateY * (width / height);

			gridArea.inflateRect((int) -inflateX, (int) -inflateY);

			gridPaintInfoY.setGridArea(gridArea);


			if (labelY.getVisible()) {

				double osValue = this.radarAxisIterator.getValuePos();
				String value = ViewUtil.adjustOutputFormat(osValue, labelY.getFormat());

				gridPaintInfoY.setLabelString(value);
				CPoint ptLabelY = new CPoint(0, 0);
				// The label is centered horizontally on the ring, at the height of its tick.
				ptLabelY.x = (int) ((gridArea.left + gridArea.right) / 2);
				ptLabelY.y = (int) dMetricPos;
				gridPaintInfoY.setLabelArea(ViewUtil.getAnglePosFromRectVertMiddle(270f, ptLabelY, szLabelY));
			}

			radarAxisPaintInfo.gridPaintInfoY.add(gridPaintInfoY);

			this.radarAxisIterator.next();
		}
	}

	protected void processSeries() {
		for (int x = 0; x < getViewSeriesList().size(); x++) {
			ViewSeriesRadar radar = (ViewSeriesRadar) getViewSeriesList().get(x);
			radar.process();
		}

	}

	protected CRect applyFrameMargin() {

		CRect rtThis = new CRect(getRect());
		return rtThis;
	}

	protected void calcRadiusSize(CRect frameRect) {

		if (this.propRadarAxis.getRadiusSizeType() == RadiusSizeType.Auto) {
			applyRadiusAuto(frameRect);
		} else {
			applyRadiusCustom(frameRect);
		}

		if (this.propRadarAxis.getRadiusSquared()) {
			// The shorter side becomes the diameter around the same center. Example: 300x200 at
			// origin gives center (150,100) and half 100, so the result is left 50, right 250, top
			// 0, bottom 200.
			int radius = Math.min(frameRect.getWidth(), frameRect.getHeight());
			int centerX = (frameRect.left + frameRect.right) / 2;
			int centerY = (frameRect.top + frameRect.bottom) / 2;

			int radiusHalf = radius / 2;

			frameRect.left = centerX - radiusHalf;
			frameRect.right = centerX + radiusHalf;
			frameRect.top = centerY - radiusHalf;
			frameRect.bottom = centerY + radiusHalf;
		}
	}

	protected void applyRadiusAuto(CRect rect) {

		// With hidden X labels no room is reserved, and the rectangle stays as it is.
		if (!this.propRadarAxis.getLabelX().getVisible())
			return;

		double halfRadiusWidth = (double) (rect.right - rect.left) / 2;
		double halfRadisuHeight = (double) (rect.bottom - rect.top) / 2;

		double width = halfRadiusWidth;
		double height = halfRadisuHeight;


		Iterator<Double> it = this.radarAxisPositionInfoList.keySet().iterator();
		while (it.hasNext()) {

			double key = it.next();
			RadarAxisPositionInfo positionInfo = this.radarAxisPositionInfoList.get(key);

			// Only spokes at exactly 90 or 270 take this branch, and they shrink only the height,
			// by the label height. If there are several, the last one in key order sets the
			// height.
			if (positionInfo.rotation == 270 || positionInfo.rotation == 90) {

				height = halfRadisuHeight - positionInfo.labelSize.cy;
				continue;
			}

			// ellipse 공식: x^2 / a^2 + y^2 / b^2 = 1
			double labelWidth = positionInfo.labelSize.cx;
			double radians = ViewUtil.radians(positionInfo.rotation);
			double positionY = halfRadisuHeight * Math.abs(Math.sin(radians));
			double positionX = halfRadiusWidth - labelWidth;
			double b = halfRadisuHeight;
			double x = positionX;
			double y = positionY;

			// Solving the ellipse for a with b as half height and y=b|sin θ| gives a = x/|cos θ|.
			// Example: half width 100, label 20, rotation 30: step1=0.75, x=80, a≈92.4. The
			// narrowest a over all spokes wins.
			double step1 = 1 - ((y * y) / (b * b));
			double step2 = step1 / (x * x);
			double step3 = 1 / step2;
			double a = Math.sqrt(step3);

			width = Math.min(width, a);
		}

		// The inflate amounts are negative, so the rectangle shrinks to the chosen half sizes. The
		// int casts truncate toward zero, so 92.4-100 shrinks each side by 7.
		rect.inflateRect((int) (width - halfRadiusWidth), (int) (height - halfRadisuHeight));
	}

	protected void applyRadiusCustom(CRect rt) {
		long width = this.propRadarAxis.getHorizontalRadius();
		long height = this.propRadarAxis.getVerticalRadius();

		CoordinateUnit unitType = this.propRadarAxis.getCoordinateUnit();

		CPoint ptOrigin = new CPoint(ViewUtil.centerPointRect(rt));

		long nTargetWidth = rt.right - rt.left;
		long nTargetHeight = rt.bottom - rt.top;

		long nRetWidth = 0;
		long nRetHeight = 0;

		// For any unit but Coordinate01mm the radii go with the target size through
		// ViewUtil.percentage; for Coordinate01mm they are used directly.
		if (unitType != CoordinateUnit.Coordinate01mm) {
			nRetWidth = (long) (ViewUtil.percentage(nTargetWidth, width));
			nRetHeight = (long) (ViewUtil.percentage(nTargetHeight, height));
		} else {
			nRetWidth = width;
			nRetHeight = height;
		}

		// A size below 1 or larger than the target falls back to the whole target. For example,
		// 500 on a 400 wide target becomes 400.
		if (nRetWidth < 1 || nTargetWidth < nRetWidth)
			nRetWidth = nTargetWidth;

		if (nRetHeight < 1 || nTargetHeight < nRetHeight)
			nRetHeight = nTargetHeight;


		// The new box is centered on the old center. Integer halving can lose a pixel: a width of
		// 201 yields 100 on each side, so 200 in all.
		rt.left = (int) (ptOrigin.x - nRetWidth / 2);
		rt.top = (int) (ptOrigin.y - nRetHeight / 2);
		rt.right = (int) (ptOrigin.x + nRetWidth / 2);
		rt.bottom = (int) (ptOrigin.y + nRetHeight / 2);


	}

	protected Range mergeSeriesYValue() {

		// The TreeMap works as a sorted set, so its first and last keys are the minimum and
		// maximum Y over all series.
		TreeMap<Double, Double> valueYMap = new TreeMap<Double, Double>();

		for (int x = 0; x < viewSeriesList.size(); x++) {
			ViewSeriesRadar viewSeries = viewSeriesList.get(x);
			ArrayList<PropSeriesDataRow> data = viewSeries.getDataRows();

			for (PropSeriesDataRow row : data) {

				DataValue valueY = row.getY();

				if (valueY.isNull()) {
					continue;
				}

				valueYMap.put(valueY.number(), valueY.number());
			}
		}

		if (valueYMap.isEmpty()) {
			// With no Y values at all, the range is 0 to 0.
			return new Range(0, 0);
		}

		return new Range(valueYMap.firstKey(), valueYMap.lastKey());
	}

	protected void applyMinMaxValueRange(Range axisRange) {

		// 최소 강제
		if (!this.propRadarAxis.getMinValueAuto()) {
			axisRange.setMin(this.propRadarAxis.getMinValue());
		}

		// 최대 강제
		if (!this.propRadarAxis.getMaxValueAuto()) {
			axisRange.setMax(this.propRadarAxis.getMaxValue());
		}

	}

	protected void applyMinMaxValueAuto(AxisIterator itAxis, Range axisRange) {

		// If the data minimum lies below the iterator's first value, the minimum drops one
		// increment below that value. Example: a value of 10 with increment 10 gives minimum 0.
		if (this.propRadarAxis.getMinValueAuto() && axisRange.getMin() < itAxis.getValuePos()) {
			double minValue = itAxis.getValuePos() - itAxis.getValueInc();
			axisRange.setMin(minValue);
		}

		if (this.propRadarAxis.getMaxValueAuto()) {
			// The maximum snaps to a tick. Example: value 0, increment 10, span 35 gives incCount
			// 3; 30 is below 35, so the maximum becomes 40. A maximum of exactly 30 would stay at
			// 30.
			int incCount = (int) Math.floor((itAxis.getValueRange().getRange() / itAxis.getValueInc()));

			if (itAxis.getValuePos() + incCount * itAxis.getValueInc() < axisRange.getMax()) {

				double maxValue = itAxis.getValuePos() + (incCount + 1) * itAxis.getValueInc();
				axisRange.setMax(maxValue);
			} else {

				double maxValue = itAxis.getValuePos() + incCount * itAxis.getValueInc();
				axisRange.setMax(maxValue);

			}
		}

	}

	protected CSize calcAxisYLabelSize(Range range) {

		ViewPaint painter = param.getPainter();

		IPropRadarAxisLabel labelY = this.propRadarAxis.getLabelY();

		double max = range.getMax();
		double min = range.getMin();

		// 어느것을 택할 것인가.
		double dPosMax = Math.ceil((Math.log(Math.abs(max)) / Math.log(10) + 0.1));
		double dPosMin = Math.ceil((Math.log(Math.abs(min)) / Math.log(10) + 0.1));
		double osmax = dPosMax > dPosMin ? max : min;

		String text = ViewUtil.adjustOutputFormat(osmax, labelY.getFormat());

		CSize szLabelY = painter.measureTextNormal(labelY.getFont(), labelY.getTextAlignment(), text);

		return szLabelY;
	}

	protected AxisIterator initIterator(Range valueRange, RectInEllipse rtEllipse, double dLabelHeight) {

		// Same pixel range as processAxisY, so the increment found for the label height matches
		// the final layout.
		Range metricRange = new Range(rtEllipse.centerPoint().y, rtEllipse.getRectangle().getTop());

		AxisIterator itBuf = new AxisIterator();
		itBuf.init(valueRange, metricRange);
		itBuf.initIncrement(this.propRadarAxis.getIncrementValue(), dLabelHeight);

		return itBuf;
	}

	public TreeMap<Double, RadarAxisPositionInfo> getRadarAxisPositionInfo() {
		return radarAxisPositionInfoList;
	}

	public AxisIterator getAxisIterator() {
		return this.radarAxisIterator;
	}

	public RectInEllipse getAxisRect() {
		return this.radarAxisRect;
	}

}
