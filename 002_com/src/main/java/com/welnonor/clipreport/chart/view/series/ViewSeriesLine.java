/*
 * Builds and paints a line or curve series on an XY axis. process either runs the base processing
 * and puts all shapes into one list, or, when grouping by null values, splits rows into segments
 * at each row with a null X or Y. Each segment is then drawn on its own as a polyline or a
 * tensioned curve, clipped to the front face. The segment lists are rebuilt by each process call,
 * so paintShape draws what the last process produced.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesLineStairStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.series.arealine.SeriesPointCreate;
import com.welnonor.clipreport.chart.view.series.arealine.SeriesPointSingle;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessGroupParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessParam;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Vector;

public class ViewSeriesLine extends ViewSeriesXYAxis
{
	/**
	 * Holds the ordered segments of shapes; each segment is painted as a separate line.
	 */
	private ShapeListGroup shapeListGroup = new ShapeListGroup();

	@Override
	public double barWidth() 
	{
		return 100;
	}

	@Override
	public double seriesOffset() 
	{
		IPropSeries propSeries = super.propSeries();
		
		return propSeries.getLayerOffset();
	}
	
	@Override
	public double originWidth() 
	{
		return 0;
	}
	
	@Override
	public int stackGroupIndex() 
	{
		return 0;
	}	

	@Override
	public void process(ProcessGroupParam groupParam)
	{
		// Clearing first stops segments from earlier processing from being painted again.
		this.shapeListGroup.clear();

		if (super.propSeries().getGroupByNullValue())
			this.processGroupByNullShape(groupParam);
		else
		{
			super.process(groupParam);

			// Without null grouping the whole shapeResult becomes one segment, so the line runs
			// across any gaps.
			ArrayList<ShapeXYAxisDefault> shapeList = this.shapeListGroup.addNew();
			shapeList.addAll(super.shapeResult);
		}
	}

	private void processGroupByNullShape(ProcessGroupParam groupParam)
	{
		// A first segment is created before the loop so rows before any null have a list to go
		// into.
		ArrayList<ShapeXYAxisDefault> shapeList = this.shapeListGroup.addNew();

		ProcessParam param = super.initializeProcess(groupParam);

		for (int index = 0; index < super.dataRows().size(); index++)
		{
			PropSeriesDataRow dataRow = super.dataRows().get(index);

			// Rows that movePositionX rejects are skipped without starting a new segment.
			if (super.movePositionX(dataRow.X()))
			{
				// A null X or Y closes the current segment: Y values 1, 2, null, 3 give segments
				// [1, 2] and [3]. Consecutive nulls leave empty segments, which paintShapeList
				// skips.
				if (dataRow.X().isNull() || dataRow.Y().isNull())
				{
					shapeList = this.shapeListGroup.addNew();
				}
				else
				{
					ShapeXYAxisDefault shape = new ShapeXYAxisDefault();
					// Shapes are collected into the current segment list rather than straight into
					// shapeResult.
					super.processPositionDefault(shapeList, shape, param, dataRow, index);
				}
			}
		}

		// Afterwards every segment is appended to shapeResult in order.
		for(ArrayList<ShapeXYAxisDefault> list : this.shapeListGroup.getListGroup())
			super.shapeResult.addAll(list);
	}
	
	@Override
	public void paintShape(ViewSeriesXYAxis prevSeries) 
	{
		for (ArrayList<ShapeXYAxisDefault> shapeList : this.shapeListGroup.getListGroup())
			this.paintShapeList(shapeList);
	}

	private void paintShapeList(ArrayList<ShapeXYAxisDefault> shapeList)
	{
		if (shapeList.isEmpty())
			return;

		// seriesItem is called once per shape in the segment before the line itself is drawn.
		for (int x = 0; x < shapeList.size(); x++) 
			painter.seriesItem();

		if (this.isCurve())
		{
			// Curves ignore the stair setting and use the series tension; straight lines use the
			// stair style with a tension of 0.
			SeriesPointSingle pointResultSingle = new SeriesPointSingle(SeriesLineStairStyle.None, super.frameState.isVertical());
			SeriesPointCreate pointCreate = new SeriesPointCreate(shapeList);
			pointCreate.make(pointResultSingle);
			
			this.paintLine(pointResultSingle.top, super.propSeries().getTension());
		}
		else
		{	
			SeriesPointSingle pointResultSingle = new SeriesPointSingle(super.propSeries().getStair(), super.frameState.isVertical());
			SeriesPointCreate pointCreate = new SeriesPointCreate(shapeList);
			pointCreate.make(pointResultSingle);
			
			this.paintLine(pointResultSingle.top, 0);
		}
	}
	
	private boolean isCurve()
	{ 
		if (super.propSeries().getType() == SeriesType.Curve)
			return true; 
	
		return false;
	}

	private void paintLine(Vector<Point> pointList, float tension)
	{
		// An empty point list draws nothing and opens no clip.
		if (pointList.isEmpty())
			return;

		painter.beginClip(this.viewSeriesGroup.space().front().rectangle());

		// Copies let the auto color and condition style be applied without changing the series
		// properties.
		IPropBackground seriesBackground = this.copySeriesBackground();
		IPropLine seriesLine = this.copySeriesOuterLine();

		super.applyAutoColor(this.color(), seriesBackground, seriesLine);
		super.applyConditionStyle(seriesBackground, seriesLine);
		
		super.painter.drawCurve(seriesLine, tension, pointList, 0, 1);

		painter.endClip();
	}

	/**
	 * An ordered list of shape segments; addNew appends an empty segment and returns it as the new
	 * target for shapes.
	 */
	public class ShapeListGroup
	{
		private ArrayList<ArrayList<ShapeXYAxisDefault>> shapeListArray = new ArrayList<ArrayList<ShapeXYAxisDefault>>();

		public ArrayList<ShapeXYAxisDefault> addNew()
		{
			ArrayList<ShapeXYAxisDefault> shapeList = new ArrayList<ShapeXYAxisDefault>();
			this.shapeListArray.add(shapeList);

			return shapeList;
		}

		public void clear()
		{
			this.shapeListArray.clear();
		}

		public ArrayList<ArrayList<ShapeXYAxisDefault>> getListGroup()
		{
			// Returns the internal list itself, so callers see and can change the live segments.
			return this.shapeListArray;
		}
	}
}
