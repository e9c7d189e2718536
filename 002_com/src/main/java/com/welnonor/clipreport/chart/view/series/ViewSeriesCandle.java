/*
 * Builds and paints candlestick items on an XY axis. A row needs a non-null X and four non-null Y
 * values: Y1 and Y4 bound the candle body, and Y2 and Y3 are the ends of the high-low line. The
 * body and line styles come from one of two property sets, chosen by whether Y1 is at most Y4.
 * Each candle is painted as its high-low line first and then its body.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.chart.view.common.rect.RectAdjust;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisCandle;
import com.welnonor.clipreport.chart.view.series.xyaxis.PositionX;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessParam;

public class ViewSeriesCandle extends ViewSeriesXYAxis 
{
	@Override
	protected double barWidth() 
	{
		return super.propSeries().getBarWidth();
	}

	@Override
	protected double seriesOffset() 
	{
		IPropSeries propSeries = super.propSeries();
		
		return propSeries.getLayerOffset();
	}

	@Override
	protected double originWidth() 
	{
		return 0;
	}

	@Override
	public int stackGroupIndex() 
	{
		return 0; 
	}
	
	@Override
	protected void processPosition(ProcessParam param, PropSeriesDataRow dataRow, int dataRowIndex) 
	{
		DataValue valueX = dataRow.X();
		// Rows with a null X produce no shape at all.
		if (valueX.isNull())
			return;

		// seriesCount and seriesIndex are passed on as the bar count and bar index that the X
		// position is computed from.
		this.processPositionBar(param, valueX.number(), dataRow, dataRowIndex, seriesCount, seriesIndex);
	}

	protected void processPositionBar(ProcessParam param, double valueX, PropSeriesDataRow dataRow, int dataRowIndex, int barCount, int barIndex) 
	{
		DataValue valueY1 = dataRow.Y(PropSeriesDataTable.COLUMN_Y1);
		DataValue valueY2 = dataRow.Y(PropSeriesDataTable.COLUMN_Y2);
		DataValue valueY3 = dataRow.Y(PropSeriesDataTable.COLUMN_Y3);
		DataValue valueY4 = dataRow.Y(PropSeriesDataTable.COLUMN_Y4);

		// Any missing value among the four drops the whole row, so no partial candle is built.
		if (valueY1.isNull()) return; 
		if (valueY2.isNull()) return; 
		if (valueY3.isNull()) return; 
		if (valueY4.isNull()) return; 
		
		PositionX positionX = super.axisPositionX.position(param, valueX, barCount, barIndex);

		// itemBottom is the base for all four Y conversions, which also receive the group's
		// running valueSumY.
		int itemBottom = super.axisPositionY.processYBottom(param, valueX, param.group.itemTopIn);
		int itemY1 = super.axisPositionY.processY(param, valueX, valueY1.number(), param.group.valueSumY, itemBottom);
		int itemY2 = super.axisPositionY.processY(param, valueX, valueY2.number(), param.group.valueSumY, itemBottom);
		int itemY3 = super.axisPositionY.processY(param, valueX, valueY3.number(), param.group.valueSumY, itemBottom);
		int itemY4 = super.axisPositionY.processY(param, valueX, valueY4.number(), param.group.valueSumY, itemBottom);
		
		// Stores Y1's pixel position under this X in the group's itemTopOut, where other code
		// sharing param.group can read it.
		param.group.itemTopOut.put(valueX, itemY1);

		ShapeXYAxisCandle shape = new ShapeXYAxisCandle();
		
		// The smaller of the two pixel values is passed as the top, so processRect always gets top
		// before bottom: Y1 at 120 and Y4 at 80 give top 80 and bottom 120.
		shape.itemBar = this.processRect(positionX, (itemY1 < itemY4) ? itemY1 : itemY4, (itemY1 < itemY4) ? itemY4 : itemY1);
		shape.itemTop = this.processPoint(positionX, itemY1);
		shape.itemBottom = this.processPoint(positionX, itemBottom);
		shape.itemLineStart = this.processPoint(positionX, itemY2);
		shape.itemLineEnd = this.processPoint(positionX, itemY3);
		shape.itemOrigin = itemBottom; 
		shape.itemMark = this.processMark(param, dataRow, positionX.barPos, itemY1);

		// Y1 at most Y4, equal values included, selects the primary background and outer line;
		// otherwise background2 and outerline2 are used.
		if(valueY1.number() <= valueY4.number())
		{
			shape.backgroundBar = super.propSeries().getBackground();
			shape.lineBar = super.propSeries().getOuterLine();
			
			if (super.propSeries().getUseHighLowColorByStockPriceChange())
			{
				// The copy is needed because setColor would otherwise recolor the shared
				// outerline3 property for every later candle.
				shape.lineLowHigh = super.propSeries().getOuterline3().copy();
				shape.lineLowHigh.setColor(shape.lineBar.getColor()); 
			}
			else
				shape.lineLowHigh = super.propSeries().getOuterline3();
		}
		else
		{ 
			shape.backgroundBar = super.propSeries().getBackground2();
			shape.lineBar = super.propSeries().getOuterline2(); 
			
			if (super.propSeries().getUseHighLowColorByStockPriceChange())
			{
				shape.lineLowHigh = super.propSeries().getOuterline3().copy();
				shape.lineLowHigh.setColor(shape.lineBar.getColor()); 
			}
			else
				shape.lineLowHigh = super.propSeries().getOuterline3();
		}
		
		// The color is picked by the row's index in the data, not by the shape count.
		shape.color = this.colorByIndex(dataRowIndex); 
		
		this.shapeResult.add(shape);
		super.testProcess.addShape(shape);
	}
	
	@Override
	public void paintShape(ViewSeriesXYAxis prevSeries) 
	{
		// The cast relies on shapeResult holding only candle shapes, as processPositionBar adds.
		for (int x = 0; x < this.shapeResult.size(); x++)
		{
			ShapeXYAxisCandle shape = (ShapeXYAxisCandle)this.shapeResult.get(x);
			  
			painter.seriesItem(shape.itemTop, shape.itemBar);
			paintCandleShape(shape); 
		}
	}
	
	private void paintCandleShape(ShapeXYAxisCandle shape)
	{
		// The line is drawn before the bar so the body covers the part of the line inside it.
		this.paintCandleLine(shape, shape.lineLowHigh);
		this.paintCandleBar(shape, shape.backgroundBar, shape.lineBar);
	}
	
	private void paintCandleBar(ShapeXYAxisCandle shape, IPropBackground background, IPropLine line)
	{
		double diagonal3D = super.seriesGroup().position3D().length();
		int dimensionAngle3D = super.propFrame().getDimensionAngle3D(); 
		int direct = this.barDirect(false);
		int origin = shape.itemOrigin;
		double dur = 1;  

		painter.drawBar(this.propSeries(), background, line, diagonal3D, dimensionAngle3D, false, shape.itemBar, direct, origin, dur);
	}

	private void paintCandleLine(ShapeXYAxisCandle shape, IPropLine line)
	{
		this.painter.drawLine(line, shape.itemLineStart.point(), shape.itemLineEnd.point());
	}
	
	public void paintPoint(CPoint pt, int rgbColor) 
	{
	}	
	
	  
	private CRect processRect(PositionX positionX, int valueTop, int valueBottom)
	{
		// Builds the rectangle in relative coordinates from the left and right of the X position
		// and the two Y values, then converts it to absolute.
		CRect itemRect = super.relative.rect().relative(this.rectLeft(positionX), valueTop, this.rectRight(positionX), valueBottom).absolute();

		RectAdjust.reverse(itemRect);   
		 
		// Clips the body to the front space; if the two do not overlap, the intersection is null
		// and the unclipped rectangle is kept.
		CRect intersection = itemRect.intersection(super.seriesGroup().space().front());
		if (!intersection.isNull())
			itemRect.set(intersection);

		return itemRect; 
	}
	
	private CPoint processPoint(PositionX positionX, int valueY)
	{
		// Every candle point uses positionX.barPos as its horizontal position.
		return super.relative.point().relative(positionX.barPos, valueY).absolute();
	}  
}
