/*
 * Base class for series drawn on an X/Y axis frame; it holds the wiring (axes, group, painter) and
 * per-run state (shapes, process parameters). Calls must come in order: param and assignAxis
 * before construct, which builds the position helpers from the axes and painter, and setupGroup
 * before process, which reads the series group. Per row, process moves the X iterator to the row's
 * X and calls processPosition. By default that builds a ShapeXYAxisDefault whose bottom is read
 * from the group's itemTopIn, and it stores the shape's top in itemTopOut for the next series
 * sharing the ProcessGroupParam. paint, paintPoint and paintMark then read shapeResult; subclasses
 * supply the bar width, offset, origin width and stack group.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroup;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewFrameXYAxis;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.data.DataFilterConditionXYAxis;
import com.welnonor.clipreport.chart.view.series.shape.ShapeMark;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;
import com.welnonor.clipreport.chart.view.series.xyaxis.AxisMark;
import com.welnonor.clipreport.chart.view.series.xyaxis.AxisPositionX;
import com.welnonor.clipreport.chart.view.series.xyaxis.AxisPositionY;
import com.welnonor.clipreport.chart.view.series.xyaxis.AxisSpace;
import com.welnonor.clipreport.chart.view.series.xyaxis.PaintMark;
import com.welnonor.clipreport.chart.view.series.xyaxis.PaintPoint;
import com.welnonor.clipreport.chart.view.series.xyaxis.PositionX;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessAxisParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessGroupParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessSeriesParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.RelativePosition;
import com.welnonor.clipreport.chart.view.series.xyaxis.SeriesState;

import java.util.ArrayList;

public abstract class ViewSeriesXYAxis extends ViewSeries {
	/**
	 * Position of this series within its group, set by setupGroup and used as the slot index for
	 * bars.
	 */
	protected int seriesIndex;
	protected int seriesCount;
	protected ViewPaint painter;
	protected IPropFrameXYAxis propFrame;
	protected ViewFrameXYAxis.Result frameState;
	protected ViewSeriesGroup viewSeriesGroup;
	protected ViewAxis viewAxisX;
	protected ViewAxis viewAxisY;
	protected RelativePosition relative;
	protected AxisMark axisMark;
	protected SeriesState seriesState;
	protected AxisPositionX axisPositionX;
	protected AxisPositionY axisPositionY;
	protected AxisSpace axisSpace;
	/**
	 * Replaced by a new list on each initializeProcess, so shapes from an earlier run are dropped;
	 * it stays null until the first process.
	 */
	protected ArrayList<ShapeXYAxisDefault> shapeResult;
	protected TestProcess testProcess;
	protected ProcessParam processParam;

	protected abstract double barWidth();

	protected abstract double seriesOffset();

	protected abstract double originWidth();

	public abstract int stackGroupIndex();

	public abstract void paintShape(ViewSeriesXYAxis prevSeries);

	public void paintShapeFill() {
	}

	public void paintShapeFrame() {
	}

	/**
	 * Returns min minus origin when the origin is enabled and the axis minimum lies below it, and
	 * 0 otherwise. Example: min -20 with origin 10 gives -30.
	 */
	protected double barAreaOriginWidth() {
		if (propSeries().getUseOrigin()) {
			double minY = axisY().getAxisIterator().rangeValue().min();
			double origin = propSeries().getOrigin();
			if (minY < origin) {
				return (minY - origin);
			}
		}
		return 0;
	}

	public void assignAxis(ViewAxis axisX, ViewAxis axisY) {
		viewAxisX = axisX;
		viewAxisY = axisY;
	}

	@Override
	public void param(ViewParam param) {
		super.param(param);
		// Reads through this.param only after super.param has run.
		propFrame = this.param.prop().getFrame().getXYAxis();
		frameState = this.param.view().frame().frameXYAxis().result();
		painter = param.paint();
	}

	public void setupGroup(ViewSeriesGroup viewSeriesGroup, int seriesIndex, int seriesCount) {
		this.viewSeriesGroup = viewSeriesGroup;
		this.seriesIndex = seriesIndex;
		this.seriesCount = seriesCount;
	}

	protected IPropFrameXYAxis propFrame() {
		return propFrame;
	}

	public ViewAxis axisX() {
		return viewAxisX;
	}

	public ViewAxis axisY() {
		return viewAxisY;
	}

	public ViewSeriesGroup seriesGroup() {
		return viewSeriesGroup;
	}

	public void release() {
	}

	public boolean isBarStack() {
		return seriesState.isBarStack();
	}

	public boolean isBar() {
		return seriesState.isBar();
	}

	public boolean isStack() {
		return seriesState.isStack();
	}

	public boolean isStack100() {
		return seriesState.isStack100();
	}

	public ArrayList<ShapeXYAxisDefault> shapeResult() {
		return shapeResult;
	}

	@Override
	public void construct() {
		super.construct();
		// Order matters: relative must exist before axisMark, and seriesState before
		// axisPositionY, which takes it.
		seriesData().construct(new DataFilterConditionXYAxis(propSeries(), viewAxisY), propSeries().getDataTable(), ((FormPropSeries) propSeries()).getConditionStyleStore());
		relative = new RelativePosition(axisX(), axisY());
		axisMark = new AxisMark(relative, markText(), painter);
		seriesState = new SeriesState(propSeries(), propFrame());
		axisPositionX = new AxisPositionX(propSeries(), axisX());
		axisPositionY = new AxisPositionY(propSeries(), axisY(), seriesState);
	}

	public void process(ProcessGroupParam groupParam) {

		ProcessParam param = initializeProcess(groupParam);
		// A row whose X falls outside the X axis is skipped entirely; otherwise the iterator is
		// left at that row's X for processPosition.
		for (int index = 0; index < dataRows().size(); ++index) {
			PropSeriesDataRow dataRow = dataRows().get(index);
			if (movePositionX(dataRow.X())) {
				processPosition(param, dataRow, index);
			}
		}
	}

	/**
	 * Unlike movePositionX, this moves the iterator before testing, so it stays at the row's X
	 * even when the answer is false.
	 */
	protected boolean isInRangeAxisX(int dataRowIndex) {
		if (dataRowIndex >= dataRows().size()) {
			return false;
		}

		PropSeriesDataRow dataRow = dataRows().get(dataRowIndex);
		AxisIterator it = viewAxisX.getAxisIterator();
		it.positionValue(dataRow.X().number());
		if (it.isOutOfRange()) {
			return false;
		}

		return true;
	}

	/**
	 * Tests the value before moving, so an out-of-range row leaves the iterator where it was.
	 */
	protected boolean movePositionX(DataValue valueX) {
		AxisIterator axisX = viewAxisX.getAxisIterator();
		if (axisX.isOutOfRange(valueX.number())) {
			return false;
		}

		axisX.positionValue(valueX.number());
		return true;
	}

	/**
	 * Must start every process path. It resets the shapes and testProcess and rewinds the X
	 * iterator. axisParam reads the axisSpace that processSubParts has just created, so the two
	 * steps cannot swap.
	 */
	protected ProcessParam initializeProcess(ProcessGroupParam groupParam) {
		processSubParts();
		return processParam(groupParam);
	}

	private void processSubParts() {
		axisSpace = new AxisSpace(relative, seriesGroup(), axisX(), axisY());
		shapeResult = new ArrayList<ShapeXYAxisDefault>();
		testProcess = new TestProcess();
		testProcess.setName(propSeries().getName());
		axisX().getAxisIterator().begin();
	}

	private ProcessParam processParam(ProcessGroupParam groupParam) {
		ProcessParam param = new ProcessParam();
		param.axis = axisParam();
		param.series = seriesParam();
		param.group = groupParam;
		return param;
	}

	private ProcessAxisParam axisParam() {
		ProcessAxisParam axisParam = new ProcessAxisParam();
		axisParam.lineDirectX = axisX().getLineDirect();
		axisParam.lineDirectY = axisY().getLineDirect();
		axisParam.startAxisX = axisSpace.startAxisX();
		axisParam.startAxisY = axisSpace.startAxisY();
		return axisParam;
	}

	/**
	 * Gathers the subclass hooks and the Y origin into one object that is shared by every row of
	 * this run.
	 */
	private ProcessSeriesParam seriesParam() {
		ProcessSeriesParam seriesParam = new ProcessSeriesParam();
		seriesParam.originY = positionOrigin();
		seriesParam.valueTotalY = totalY();
		seriesParam.originHeight = originWidth();
		seriesParam.barWidth = barWidth();
		seriesParam.offset = seriesOffset();
		return seriesParam;
	}

	protected void processPosition(ProcessParam param, PropSeriesDataRow dataRow, int dataRowIndex) {
		ShapeXYAxisDefault shape = new ShapeXYAxisDefault();
		// The shape is passed to testProcess even when processPositionDefault returned early
		// without filling it.
		processPositionDefault(shapeResult, shape, param, dataRow, dataRowIndex);
		testProcess.addShape(shape);
	}

	protected void processPositionDefault(ArrayList<ShapeXYAxisDefault> result, ShapeXYAxisDefault shape, ProcessParam param, PropSeriesDataRow dataRow, int dataRowIndex) {

		DataValue valueX = dataRow.X();
		DataValue valueY = dataRow.Y();
		// A null X or Y returns before anything is stored, so the row adds no shape and no
		// itemTopOut entry.
		if (valueX.isNull()) {
			return;
		}
		if (valueY.isNull()) {
			return;
		}

		// tickCenter receives only the axis start and no value from this row.
		int tickPos = (int) axisPositionX.tickCenter(param.axis.startAxisX);
		// bottom comes from the tops stored by the previous series of the group
		int itemBottom = axisPositionY.processYBottom(param, valueX.number(), param.group.itemTopIn);
		int itemTop = axisPositionY.processY(param, valueX.number(), valueY.number(), param.group.valueSumY, itemBottom);
		// store this top for the next series of the group
		param.group.itemTopOut.put(valueX.number(), itemTop);

		shape.itemBottom = relative.point().relative(tickPos, itemBottom).absolute();
		shape.itemTop = relative.point().relative(tickPos, itemTop).absolute();
		shape.itemMark = processMark(param, dataRow, tickPos, itemTop);
		shape.color = colorByIndex(dataRowIndex);
		shape.conditionStyle = extractConditionStyleSeries(dataRow.conditionStyleIndex());
		result.add(shape);
	}

	/**
	 * Returns null when the mark is hidden; otherwise it builds the mark with an arrow and
	 * attaches the row's mark condition style.
	 */
	protected ShapeMark processMark(ProcessParam param, PropSeriesDataRow dataRow, int barPos, int barTop) {

		IPropMark propMark = propSeries().getMark();
		if (!propMark.getVisible()) {
			return null;
		}

		ShapeMark shapeMark = axisMark.markWithArrow(propMark, param.axis, dataRow, param.series.valueTotalY, barPos, barTop);
		shapeMark.conditionStyle = extractConditionStyleMark(dataRow.conditionStyleIndex());
		
		return shapeMark;
	}

	private double positionOrigin() {
		return axisPositionY.metricOrigin(originWidth());
	}

	public void paint(ViewSeriesXYAxis prevSeries) {
		// The painter is told the series type before any shape of this series is drawn.
		painter.series(propSeries().getType());
		paintShape(prevSeries);
	}

	public void paintPoint() {
		new PaintPoint(painter, propPoint()).execute(shapeResult, seriesGroup().space().front(), propFrame().getAdjustPoint());
	}

	public void paintMark() {
		for (int x = 0; x < shapeResult.size(); x++) {
			// The painter is given each shape's index before that shape's mark is painted.
			param.paint().seriesItemMark(x);
			ShapeXYAxisDefault shape = shapeResult.get(x);
			paintMarkShape(shape);
		}
	}

	protected void paintMarkShape(ShapeXYAxisDefault shape) {
		new PaintMark(painter, propSeries().getMark()).execute(shape);
	}

	/**
	 * Maps axis orientation and inversion to a direction code: vertical Y gives 1 when inverted
	 * and 3 otherwise; horizontal Y gives 2 when inverted and 0 otherwise.
	 */
	protected int barDirect(boolean inverted) {
		if (axisY().isVertical()) {
			if (inverted) {
				return 1;
			} else {
				return 3;
			}
		} else {
			if (inverted) {
				return 2;
			} else {
				return 0;
			}
		}
	}

	/**
	 * The bar edge is offset from the tick by barRear, signed by the X line direction. Example:
	 * tickRear 100, barRear 5, lineDirect -1 gives 95.
	 */
	protected int rectLeft(PositionX positionX) {
		return (int) (positionX.tickRear + positionX.barRear * axisX().getLineDirect());
	}

	protected int rectRight(PositionX positionX) {
		return (int) (positionX.tickRear + positionX.barFront * axisX().getLineDirect());
	}

	/**
	 * Applies every shape's condition style in list order onto the same background and line, so
	 * the last shape's style is applied last.
	 */
	protected void applyConditionStyle(IPropBackground background, IPropLine line) {
		for (ShapeXYAxisDefault shape : shapeResult) {
			applyConditionStyle(shape.conditionStyle, background, line);
		}
	}

}
