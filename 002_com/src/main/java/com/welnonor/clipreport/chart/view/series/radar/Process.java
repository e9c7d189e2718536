/*
 * Turns radar data rows into placed shapes for drawing. For each row, the Y value is put on the
 * axis iterator and a copy of the axis ellipse is resized to the iterator's width metric. The
 * point is then taken at the rotation of the X value's label. Each shape also gets its mark text,
 * a mark rectangle placed around that point, and its row's condition style. Rows go either into
 * one group that skips null rows, or into several groups split at null rows. result() is null
 * until execute has run.
 */
package com.welnonor.clipreport.chart.view.series.radar;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.circular.MarkAround;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;
import com.welnonor.clipreport.chart.view.frame.radar.construct.RadarAxisXLabel;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.common.MarkTextFormat;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class Process {

	private final IPropSeries propSeries;
	/**
	 * Keyed by X value. Every non-null X must be a key, or angleX calls rotation() on null and
	 * throws NullPointerException.
	 */
	private final TreeMap<Double, RadarAxisXLabel> axisLabelXList;
	/**
	 * Shared, changing state: positionValue is set for each row and then widthMetric is read. The
	 * position must therefore be set before the ellipse for that row is built.
	 */
	private final AxisIterator axisIterator;
	private final Ellipse axisRect;
	private final ViewPaint painter;
	private MarkTextFormat markTextFormat;
	private ShapeRadarGroupList shapeGroupList;

	public Process(final IPropSeries pPropSeries,
		final TreeMap<Double, RadarAxisXLabel> pAxisLabelXList,
		final AxisIterator pAxisIterator,
		final Ellipse pAxisRect,
		final ViewPaint pPainter){
		propSeries = pPropSeries;
		axisLabelXList = pAxisLabelXList;
		axisIterator = pAxisIterator;
		axisRect = pAxisRect;
		painter = pPainter;
	}

	public void execute(final ArrayList<PropSeriesDataRow> pData){

		markTextFormat = new MarkTextFormat(propSeries, pData);
		// A fresh group list is made on each execute, so an earlier result() is not changed by a
		// later run.
		shapeGroupList = new ShapeRadarGroupList();

		if(propSeries.getGroupByNullValue()){
			groupByNullShape(pData);
		}
		else{
			solidShape(pData);
		}
	}

	private void groupByNullShape(final ArrayList<PropSeriesDataRow> pData){

		shapeGroupList.setHasNull(false);

		// startIndex starts at the row count. If no row is null, the tail loop adds every row to a
		// single group.
		int startIndex = pData.size();
		Map<Double, ShapeRadar> shapeGroup = null;

		PropSeriesDataRow dataRow;
		for(int x=0;x<pData.size();++x){

			dataRow = pData.get(x);

			// Each null row opens a new group. Rows before the first null are not added here but
			// in the tail loop. For example, rows A, null, B, C, null, D give groups {B, C} and
			// {D, A}.
			if(valueIsNull(dataRow)){
				if(shapeGroupList.getHasNull() == false){
					startIndex = x;
				}
				shapeGroupList.setHasNull(true);
				shapeGroup = shapeGroupList.addNew();
			}
			else if(shapeGroup != null){
				addNewShape(dataRow, x, shapeGroup);
			}
		}

		// No null row means no group exists yet. If every row is null, the groups stay empty and
		// the tail loop adds nothing.
		if(shapeGroup == null){
			shapeGroup = shapeGroupList.addNew();
		}

		// rows before the first null value continue the last group
		for(int x=0;x<startIndex;++x){
			dataRow = pData.get(x);
			addNewShape(dataRow, x, shapeGroup);
		}
	}

	private void solidShape(final ArrayList<PropSeriesDataRow> pData){

		final Map<Double, ShapeRadar> shapeGroup = shapeGroupList.addNew();

		PropSeriesDataRow dataRow;
		for(int x=0;x<pData.size();++x){

			dataRow = pData.get(x);

			// Null rows are skipped, and every other row joins the one group, so the outline
			// closes over the gap.
			if(valueIsNull(dataRow)) continue;

			addNewShape(dataRow, x, shapeGroup);
		}
	}

	private boolean valueIsNull(final PropSeriesDataRow pDataRow){
		// A row counts as null when either its X or its Y is null.
		if(pDataRow.X().isNull() || pDataRow.Y().isNull()) return true;
		return false;
	}

	private void addNewShape(final PropSeriesDataRow pDataRow, final int pDataRowIndex, final Map<Double, ShapeRadar> pShapeGroup){
		// Positioning has to happen before createShape, because createEllipse reads the width
		// metric for this position.
		iteratorPosition(pDataRow.Y().number());
		final ShapeRadar shape = createShape(pDataRow.X().number(), pDataRow, pDataRowIndex);
		// Shapes are keyed by X, so a repeated X in the same group replaces the earlier shape.
		pShapeGroup.put(pDataRow.X().number(), shape);
	}

	private ShapeRadar createShape(final double pValueX, final PropSeriesDataRow pDataRow, final int pDataRowIndex){
		final Ellipse ellipse = createEllipse();
		final float angleX = angleX(pValueX);
		final ShapeRadar shape = new ShapeRadar();
		shape.point = createPoint(ellipse, angleX);
		shape.mark.text = createMarkText(pDataRow);
		shape.mark.rect = createMarkRect(ellipse, angleX, shape.mark.text);
		shape.conditionStyle = processConditionStyle(pDataRow.conditionStyleIndex());
		return shape;
	}

	private void iteratorPosition(final double pValueY){
		// The Y value goes through rangeValue().limit before it becomes the iterator position.
		axisIterator.positionValue(axisIterator.rangeValue().limit(pValueY));
	}

	private Ellipse createEllipse(){
		final Ellipse ellipse = axisRect.copy();
		resizeRadiusHeight(ellipse, axisIterator.widthMetric());
		return ellipse;
	}

	private void resizeRadiusHeight(final Ellipse pRect, final double pRadiusHeight){
		// The height difference is passed as a negative inflate. For example, a radius height of
		// 100 and a metric of 40 pass -60.
		final double inflateHeight = pRect.radiusHeight() - pRadiusHeight;
		inflateNormalize(pRect, (int)-inflateHeight);
	}

	private void inflateNormalize(final Ellipse pEllipse, final int pY){
		// The horizontal inflate is the vertical amount scaled by the ellipse's width-to-height
		// diameter ratio, so the shape keeps its proportions.
		final double width = pEllipse.diameterWidth() / pEllipse.diameterHeight() * pY;
		pEllipse.rect().inflate((int)width, pY);
	}

	private float angleX(final double pValueX){
		return (float) axisLabelXList.get(pValueX).rotation();
	}

	private CPoint createPoint(final Ellipse pEllipse, final float pAngleX){
		return pEllipse.point(pAngleX);
	}

	private String createMarkText(final PropSeriesDataRow pDataRow){
		return markTextFormat.parse(propSeries.getMark().getMarkValueFormat(), pDataRow, 0.0);
	}

	private CRect createMarkRect(final Ellipse pEllipse, final float pAngleX, final String pMarkText){
		// The mark is anchored beyond the ellipse edge by the arrow line length and sized from the
		// measured text. MarkAround then places the rectangle around that anchor according to the
		// angle.
		final CPoint markPoint = pEllipse.pointMargin(pAngleX, propSeries.getMark().getArrowLineLength());
		final CSize markSize = painter.measureTextNormal(propSeries.getMark().getFont(), propSeries.getMark().getAlignment(), pMarkText);
		return MarkAround.calculate(pAngleX, markPoint, markSize);
	}

	public ShapeRadarGroupList result(){
		return shapeGroupList;
	}

	/**
	 * Returns null when no style is stored for the row index. Paint still passes that null on.
	 */
	private StyleStore processConditionStyle(final int pDataRowIndex){
		final StyleStore styleStore = ((FormPropSeries)propSeries).getConditionStyleStore();
		if(styleStore.containsKey(pDataRowIndex)){
			return styleStore.get(pDataRowIndex);
		}
		return null;
	}

}
