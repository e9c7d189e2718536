/*
 * Computes and paints bar series shapes on an XY-axis frame. process picks a layout from the
 * frame's multi-bar style. Side, Overlap, Stack and Stack100 use the base-class per-row
 * processing. SideAll gives each row its own bar slot shifted by the series index, and SelfStack
 * piles a series' rows on one another. Each row with non-null values becomes a ShapeXYAxisBar
 * holding its rectangle, top and bottom points, marks, palette colour, origin and condition style,
 * and the stack boundaries pass through the group parameter. Painting draws the bars in an order
 * keyed on their bottom points, then the outer and inner marks.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiBarType;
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
	public void process(ProcessGroupParam groupParam){
		MultiBarType multiBarStyle = propFrame().getMultiBarStyle();
		switch(multiBarStyle){
		case Side:
		case Overlap:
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
		// Any other style adds no shapes for this series.
		default:
			break;
		}
		
		testProcess.compare();
	}
	
	private void processSideAll(ProcessGroupParam groupParam){
		ProcessParam param = initializeProcess(groupParam);
		initializeProcessSideAll();
		
		// The loop continues while the helper returns true: the row index is inside the data and
		// the X axis iterator is still in range. It stops at the first index that fails either
		// test.
		for(int x=0; isOutOfRangeAxisXSideAllSelfStack(x) ; x++){
			PropSeriesDataRow dataRow = dataRows().get(x);
			// In SideAll the X value is the series index, the bar count is the number of rows and
			// the bar index is the row index, so each row gets its own slot.
			processPositionBar(param, seriesIndex, dataRow, x, dataRows().size(), x);
		}
	}
	
	private void initializeProcessSideAll(){
		double valuePos = axisX().getAxisIterator().positionValue();
		// The iterator's position value is shifted by the series index; for example, a position of
		// 2.0 with seriesIndex 1 becomes 3.0.
		axisX().getAxisIterator().positionValue(valuePos + (double)seriesIndex);
	}
	
	private void processSelfStack(ProcessGroupParam groupParam){
		ProcessParam param = initializeProcess(groupParam);
		initializeProcessSelfStack(groupParam);
		
		for(int x=0; isOutOfRangeAxisXSideAllSelfStack(x) ; x++){
			PropSeriesDataRow dataRow = dataRows().get(x);
			
			// In SelfStack every row uses the series index as X and as bar index among seriesCount
			// bars, so all rows share one bar slot.
			processPositionBar(param, seriesIndex, dataRow, x, seriesCount, seriesIndex);
			
			// The outgoing boundaries become the incoming ones, so the next row's bottom is
			// computed from the top just recorded and the rows stack.
			groupParam.itemTopIn = groupParam.itemTopOut;
			groupParam.itemTopIn2 = groupParam.itemTopOut2;
		}
	}
	
	private void initializeProcessSelfStack(ProcessGroupParam groupParam){
		double valuePos = axisX().getAxisIterator().positionValue();
		axisX().getAxisIterator().positionValue(valuePos + (double)groupParam.offset);
		// New maps and boundaries are created for each SelfStack series, so no stack state from an
		// earlier series carries into this one.
		groupParam.itemTopIn = new TreeMap<>();
		groupParam.itemTopOut = new TreeMap<>();
		groupParam.itemTopIn2 = new StackBoundary();
		groupParam.itemTopOut2 = new StackBoundary();
	}

	@Override
	protected void processPosition(ProcessParam param, PropSeriesDataRow dataRow, int dataRowIndex){
		DataValue valueX = dataRow.X();
		// A row with a null X value produces no shape.
		if( valueX.isNull() ) return;
		
		processPositionBar(param, valueX.number(), dataRow, dataRowIndex, seriesCount, seriesIndex);
	}
	
	private void processPositionBar(ProcessParam param, double valueX, PropSeriesDataRow dataRow, int dataRowIndex, int barCount, int barIndex ){
		
		DataValue valueY = dataRow.Y();
		// A null Y value produces no shape and leaves the stack boundary unchanged.
		if( valueY.isNull() ) return;
		
		PositionX positionX = axisPositionX.position(param , valueX, barCount, barIndex );
		// The bottom comes from the incoming stack boundary, and the top comes from the Y value,
		// the running Y sum and that bottom. Both are then recorded in the outgoing boundary for
		// later bars at this X.
		int barBottom = axisPositionY.processBarBottomY(param, valueX, valueY.number() ,param.group.itemTopIn2);
		int barTop = axisPositionY.processBarTopY(param, valueX, valueY.number(), param.group.valueSumY, barBottom);
		param.group.itemTopOut2.put(valueX, valueY.number(), barTop, barBottom);
		
		testProcess.addPositionX(positionX);
		
		ShapeXYAxisBar shape = new ShapeXYAxisBar();
		
		setInvertedState(shape, barTop, barBottom );
		shape.itemRect = processRect(positionX, barTop, barBottom);
		shape.itemTop = processPoint(positionX, barTop);
		shape.itemBottom = processPoint(positionX, barBottom);
		shape.itemMark = processMark(propSeries().getMark(), param, dataRow, positionX.barPos, barTop);
		shape.itemInnerMark = processInnerMark(propSeries().getInnerMark(), param, dataRow, positionX.barPos, shape.itemRect);
		shape.color = colorByIndex(dataRowIndex);
		// The origin pixel is the axis start Y plus the series origin offset, truncated to int.
		shape.itemOrigin = (int)(param.axis.startAxisY + param.series.originY);
		
		shape.conditionStyle = processConditionStyle(dataRow.conditionStyleIndex());
		
		shapeResult.add(shape);
		testProcess.addShape(shape);
	}
	
	/**
	 * The bar is marked inverted when its top and bottom pixels are swapped for the axis
	 * orientation. For example, on a vertical Y axis with top 120 and bottom 80, bottom is less
	 * than top, so inverted is true.
	 */
	private void setInvertedState(ShapeXYAxisBar shape, int barTop, int barBottom ){
		if (axisY().isVertical() ){
			if (barBottom < barTop ) shape.inverted= true;
			else shape.inverted = false;
		}else{
			if (barTop < barBottom ) shape.inverted= true;
			else shape.inverted = false;
		}
	}
	
	private CRect processRect(PositionX positionX, int valueTop, int valueBottom){
		// The rectangle is built in relative coordinates from the position's left and right and
		// the top and bottom values. It is made absolute, adjusted by RectAdjust.reverse, and
		// clipped to the group's front space. When there is no overlap, the unclipped rectangle is
		// kept.
		CRect itemRect = relative.rect().relative( rectLeft(positionX), valueTop, rectRight(positionX), valueBottom ).absolute();
		RectAdjust.reverse(itemRect);
		CRect intersection = itemRect.intersection(seriesGroup().space().front());
		if(! intersection.isNull() ) itemRect.set( intersection );
		
		return itemRect;
	}
	
	private ShapeMark processInnerMark(IPropMark propInnerMark, ProcessParam param, PropSeriesDataRow dataRow,  int barPos, CRect itemRect){ 
		// A hidden inner mark gives null; paintInnerMarkShape checks the same visibility flag
		// before reading it.
		if(! propInnerMark.getVisible()) return null;
		return axisMark.innerMark(propInnerMark, dataRow, param.series.valueTotalY, itemRect);
	}
	
	private CPoint processPoint(PositionX positionX, int valueY){
		return relative.point().relative(positionX.barPos, valueY).absolute();
	}
	
	private boolean isOutOfRangeAxisXSideAllSelfStack(int barIndex){
		if(barIndex >= dataRows().size()) return false;
		
		AxisIterator it = viewAxisX.getAxisIterator();
		if(it.isOutOfRange()) return false;
		return true;
	}
	
	@Override
	public void paintShape(ViewSeriesXYAxis prevSeries){
		TreeMap<Integer, ShapeXYAxisBar> sorted = createSortedBar();
		
		for(ShapeXYAxisBar shapeBar : sorted.values()){
			paintBar(shapeBar);
		}
	}
	
	private TreeMap<Integer, ShapeXYAxisBar> createSortedBar(){
		TreeMap<Integer, ShapeXYAxisBar> sort = new TreeMap<Integer, ShapeXYAxisBar>();
		for(ShapeXYAxisDefault shape : shapeResult){
			ShapeXYAxisBar shapeBar= shape.bar();
			
			// Each bar is passed to painter.seriesItem in shape-result order, before the painting
			// order is decided.
			painter.seriesItem(shapeBar.itemTop, shapeBar.itemRect);
			
			// The key is the bottom point's x minus its y. For example, bottoms (100,300) and
			// (110,300) give keys -200 and -190, so the first is painted first. A later bar with
			// the same key replaces the earlier one in the map.
			int orderKey = shapeBar.itemBottom.x - shapeBar.itemBottom.y;
			sort.put(orderKey, shapeBar);
		}
		return sort;
	}
	
	public void paintBar(ShapeXYAxisBar shapeBar){
		IPropBackground barBackground = copySeriesBackground();
		IPropLine barLine = copySeriesOuterLine();
		applyAutoColor(shapeBar.color, barBackground, barLine);
		applyConditionStyle(shapeBar.conditionStyle, barBackground, barLine);
		
		CRect barRect = shapeBar.itemRect;
		// The bar direction comes from the inverted flag, and dur is fixed at 1 for bars.
		int direct = barDirect(shapeBar.inverted);
		int origin = shapeBar.itemOrigin;
		double dur = 1;
		// The 3D depth is the length of the group's 3D position, and the angle comes from the
		// frame. Both are passed along with the frame's enable3D setting.
		double diagonal3D = seriesGroup().position3D().length();
		int dimensionAngle3D = propFrame().getDimensionAngle3D();
		
		painter.drawBar(
				propSeries(), 
				barBackground, 
				barLine, 
				diagonal3D, 
				dimensionAngle3D, 
				propFrame().getEnable3D(), 
				barRect, direct, origin, dur);
	}
	
	@Override
	protected void paintMarkShape(ShapeXYAxisDefault shape){
		super.paintMarkShape(shape);
		paintInnerMarkShape(shape);
	}
	
	private void paintInnerMarkShape(ShapeXYAxisDefault shape){
		IPropMark propMark = propSeries().getInnerMark();
		if(! propMark.getVisible() ) return;
		
		// When the inner mark is visible, itemInnerMark must be non-null. processInnerMark builds
		// it under the same visibility flag.
		String markText = shape.bar().itemInnerMark.text;
		CRect markRect = shape.bar().itemInnerMark.markRect;
		// The fill, text and frame are drawn in that order, so the outline is painted over the
		// background and text.
		painter.drawFillRect(propMark.getBackground(), markRect);
		painter.drawText(propMark.getFont(), propMark.getAlignment(), markText, markRect);
		painter.drawFrameRect(propMark.getOuterline(), markRect);
	}

}
