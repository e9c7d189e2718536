/*
 * Turns the data rows of a bar series into ShapeXYAxisBar shapes, then paints them. process
 * chooses a layout from the frame's multi-bar style. Overlap, Side, Stack and Stack100 use the
 * inherited row loop, which calls the overridden processPosition. SideAll and SelfStack walk the
 * rows by index themselves. Every path ends in processPositionBar, which gets the bar's span and
 * ends from the X and Y position helpers, records them in the group's StackBoundary for later
 * bars, and builds the rectangle, points and marks; paintShape then orders the stored bars by
 * their bottom point and draws each.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.rect.RectAdjust;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.series.shape.ShapeMark;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisBar;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;
import com.welnonor.clipreport.chart.view.series.xyaxis.PositionX;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessGroupParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.StackBoundary;

import java.util.Comparator;
import java.util.TreeMap;

public class ViewSeriesBar extends ViewSeriesXYAxis {

	@Override
	protected double barWidth() {
		return propSeries().getBarWidth();
	}

	@Override
	protected double seriesOffset() {
		return propSeries().getLayerOffset();
	}

	@Override
	protected double originWidth() {
		return barAreaOriginWidth();
	}

	@Override
	public int stackGroupIndex() {
		return propSeries().getStackGroupIndex();
	}

	@Override
	public void process(ProcessGroupParam groupParam) {
		// A style not listed here falls to default, so no rows are processed and no shapes are
		// built.
		switch (propFrame().getMultiBarStyle()) {
		case Overlap:
		case Side:
		case Stack:
		case Stack100:
			super.process(groupParam);
			break;

		case SideAll:
			processSideAll(groupParam);
			break;

		case SelfStack:
			processSelfStack(groupParam);
			break;

		default:
			break;
		}
		testProcess.compare();
	}	

	/**
	 * Every row of this series is placed at the same X value, seriesIndex, and splits that spot
	 * into one slot per row. Example: a series at index 1 with 3 rows gives three bars at X 1, in
	 * slots 0, 1 and 2 of 3.
	 */
	private void processSideAll(ProcessGroupParam groupParam) {
		ProcessParam param = initializeProcess(groupParam);
		initializeProcessSideAll();
		// The loop runs while rows remain and the X iterator, placed by initializeProcessSideAll,
		// is still in range; the iterator is not moved inside the loop.
		for (int dataRowIndex = 0; isOutOfRangeAxisXSideAllSelfStack(dataRowIndex); dataRowIndex++) {
			PropSeriesDataRow dataRow = dataRows().get(dataRowIndex);
			processPositionBar(param, seriesIndex, dataRow, dataRowIndex, dataRows().size(), dataRowIndex);
		}
	}

	/**
	 * Shifts the X iterator by seriesIndex from the value it holds after initializeProcess called
	 * begin().
	 */
	private void initializeProcessSideAll() {
		double valuePos = axisX().getAxisIterator().positionValue();
		axisX().getAxisIterator().positionValue(valuePos + seriesIndex);
	}

	/**
	 * Stacks this series' own rows on one another at X value seriesIndex, in slot seriesIndex of
	 * seriesCount.
	 */
	private void processSelfStack(ProcessGroupParam groupParam) {
		ProcessParam param = initializeProcess(groupParam);
		initializeProcessSelfStack(groupParam);
		for (int dataRowIndex = 0; isOutOfRangeAxisXSideAllSelfStack(dataRowIndex); dataRowIndex++) {
			PropSeriesDataRow dataRow = dataRows().get(dataRowIndex);
			processPositionBar(param, seriesIndex, dataRow, dataRowIndex, seriesCount, seriesIndex);
			// From here on, the In and Out entries are the same objects, so each later row reads
			// the tops that earlier rows of this series stored.
			groupParam.itemTopIn = groupParam.itemTopOut;
			groupParam.itemTopIn2 = groupParam.itemTopOut2;
		}
	}

	/**
	 * Fresh maps and boundaries mean the stack starts empty, with no tops from other series of the
	 * group.
	 */
	private void initializeProcessSelfStack(ProcessGroupParam groupParam) {
		double valuePos = axisX().getAxisIterator().positionValue();
		// Shifts the X iterator by groupParam.offset from its begin() value.
		axisX().getAxisIterator().positionValue(valuePos + groupParam.offset);
		groupParam.itemTopIn = new TreeMap<Double, Integer>();
		groupParam.itemTopOut = new TreeMap<Double, Integer>();
		groupParam.itemTopIn2 = new StackBoundary();
		groupParam.itemTopOut2 = new StackBoundary();
	}

	/**
	 * A row with a null X adds nothing. Otherwise the bar is placed at the row's X value, in the
	 * slot of this series among seriesCount.
	 */
	@Override
	protected void processPosition(ProcessParam param, PropSeriesDataRow dataRow, int dataRowIndex) {		
		DataValue valueX = dataRow.X();
		if (valueX.isNull()) {
			return;
		}
		processPositionBar(param, valueX.number(), dataRow, dataRowIndex, seriesCount, seriesIndex);
	}

	/**
	 * Order matters here. The bottom is read first from the boundary left by earlier bars at this
	 * X. The top is then derived from that bottom and valueSumY. Both are stored in itemTopOut2
	 * before the shape is built. A null Y returns before any of this, so the row leaves no shape
	 * and no boundary entry.
	 */
	private void processPositionBar(ProcessParam param, double valueX, PropSeriesDataRow dataRow, int dataRowIndex, int barCount, int barIndex) {
		DataValue valueY = dataRow.Y();
		if (valueY.isNull()) {
			return;
		}		
		PositionX positionX = axisPositionX.position(param, valueX, barCount, barIndex);
		int barBottom = axisPositionY.processBarBottomY(param, valueX, valueY.number(), param.group.itemTopIn2);
		int barTop = axisPositionY.processBarTopY(param, valueX, valueY.number(), param.group.valueSumY, barBottom);
		param.group.itemTopOut2.put(valueX, valueY.number(), barTop, barBottom);
		testProcess.addPositionX(positionX);
		ShapeXYAxisBar shape = new ShapeXYAxisBar();
		setInvertedState(shape, barTop, barBottom);
		shape.itemRect = processRect(positionX, barTop, barBottom);
		shape.itemTop = processPoint(positionX, barTop);
		shape.itemBottom = processPoint(positionX, barBottom);	
		shape.itemMark = processMark(param, dataRow, positionX.barPos, barTop);
		shape.itemInnerMark = processInnerMark(param, dataRow, positionX.barPos, shape.itemRect);
		shape.color = colorByIndex(dataRowIndex);
		// Pixel of the series origin on the Y axis: axis start plus the origin offset, truncated
		// to int.
		shape.itemOrigin = (int) (param.axis.startAxisY + param.series.originY);
		shape.conditionStyle = extractConditionStyleSeries(dataRow.conditionStyleIndex());
		shapeResult.add(shape);
		testProcess.addShape(shape);
	}

	/**
	 * Example: on a vertical Y axis, bottom 300 with top 200 gives false, and bottom 200 with top
	 * 300 gives true. On a horizontal Y axis the test is reversed. barDirect turns this flag into
	 * the drawing direction.
	 */
	private void setInvertedState(ShapeXYAxisBar shape, int barTop, int barBottom) {
		if (axisY().isVertical()) {
			if (barBottom < barTop) {
				shape.inverted = true;
			} else {
				shape.inverted = false;
			}
		} else {
			if (barTop < barBottom) {
				shape.inverted = true;
			} else {
				shape.inverted = false;
			}
		}
	}

	/**
	 * The rectangle is clipped to the group's front space. When the two do not overlap, the
	 * intersection is null and the unclipped rectangle is returned.
	 */
	private CRect processRect(PositionX positionX, int valueTop, int valueBottom) {
		CRect itemRect = relative.rect().relative(rectLeft(positionX), valueTop, rectRight(positionX), valueBottom).absolute();
		RectAdjust.reverse(itemRect);
		CRect intersection = itemRect.intersection(seriesGroup().space().front());
		if (!intersection.isNull()) {
			itemRect.set(intersection);
		}
		return itemRect;
	}
	
	/**
	 * Returns null when the inner mark is hidden; paintInnerMarkShape checks the same flag before
	 * it reads the mark.
	 */
	private ShapeMark processInnerMark(ProcessParam param, PropSeriesDataRow dataRow, int barPos, CRect itemRect) {
		IPropMark propInnerMark = propSeries().getInnerMark();
		if (!propInnerMark.getVisible()) {
			return null;
		}
		ShapeMark shapeMark = axisMark.innerMark(propInnerMark, dataRow, param.series.valueTotalY, itemRect);
		shapeMark.conditionStyle = extractConditionStyleInnerMark(dataRow.conditionStyleIndex());
		return shapeMark;
	}
	
	private CPoint processPoint(PositionX positionX, int valueY) {
		return relative.point().relative(positionX.barPos, valueY).absolute();
	}

	/**
	 * Returns true while rows remain and the X iterator is in range, and false otherwise.
	 */
	private boolean isOutOfRangeAxisXSideAllSelfStack(int dataRowIndex) {
		if (dataRowIndex >= dataRows().size()) {
			return false;
		}

		AxisIterator it = viewAxisX.getAxisIterator();
		if (it.isOutOfRange()) {
			return false;
		}

		return true;
	}

	@Override
	public void paintShape(ViewSeriesXYAxis prevSeries) {		
		TreeMap<Integer, ShapeXYAxisBar> sorted = createSortedBar();
		for (ShapeXYAxisBar shapeBar : sorted.values()) {
			paintBar(shapeBar);
		}
	}

	/**
	 * Because the comparator never returns 0, a lookup by key never finds an entry, so the map is
	 * only iterated in key order.
	 */
	private TreeMap<Integer, ShapeXYAxisBar> createSortedBar() {
		TreeMap<Integer, ShapeXYAxisBar> sort = new TreeMap<Integer, ShapeXYAxisBar>(new Comparator<Integer>() {
			@Override
			public int compare(Integer a, Integer b) {
				// Never 0, so bars with equal keys are all kept, in data order.
				return a.intValue() < b.intValue() ? -1 : 1;
			}
		});
		for (ShapeXYAxisDefault shape : shapeResult) {
			ShapeXYAxisBar shapeBar = shape.bar();
			// Called for every shape.
			painter.seriesItem(shapeBar.itemTop, shapeBar.itemRect);
			// Key is x minus y of the bottom point. Example: a bottom at (100, 300) gives -200 and
			// is painted before one at (150, 250), which gives -100. Bars with equal keys are all
			// kept and painted in data order.
			int orderKey = shapeBar.itemBottom.x - shapeBar.itemBottom.y;
			sort.put(orderKey, shapeBar);
		}
		return sort;
	}

	public void paintBar(ShapeXYAxisBar shapeBar) {
		// Auto color is applied before the condition style, so the condition style is applied
		// last.
		IPropBackground barBackground = copySeriesBackground();
		IPropLine barLine = copySeriesOuterLine();

		applyAutoColor(shapeBar.color, barBackground, barLine);
		applyConditionStyle(shapeBar.conditionStyle, barBackground, barLine);

		CRect barRect = shapeBar.itemRect;
		int direct = barDirect(shapeBar.inverted);
		int origin = shapeBar.itemOrigin;
		double dur = 1D;
		// The 3D depth passed to drawBar is the length of the series group's 3D position.
		double diagonal3D = seriesGroup().position3D().length();
		int dimensionAngle3D = propFrame().getDimensionAngle3D();
		
		painter.drawBar(propSeries(), barBackground, barLine, diagonal3D, dimensionAngle3D, propFrame().getEnable3D(), barRect, direct, origin, dur);
	}

	@Override
	protected void paintMarkShape(ShapeXYAxisDefault shape) {
		// The inner mark is painted after the regular mark, so it lies on top of it.
		super.paintMarkShape(shape);
		paintInnerMarkShape(shape);
	}
	
	private void paintInnerMarkShape(ShapeXYAxisDefault shape) {
		IPropMark propMark = propSeries().getInnerMark();
		if (!propMark.getVisible()) {
			return;
		}
		String markText = shape.bar().itemInnerMark.text;
		CRect markRect = shape.bar().itemInnerMark.markRect;
		// Fill, then text, then outline, so the frame is drawn over the text and the fill.
		painter.drawFillRect(propMark.getBackground(), markRect);
		painter.drawText(propMark.getFont(), propMark.getAlignment(), markText, markRect);
		painter.drawFrameRect(propMark.getOuterline(), markRect);		
	}

}
