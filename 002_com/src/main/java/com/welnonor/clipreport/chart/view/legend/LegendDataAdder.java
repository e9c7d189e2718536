/*
 * Turns the frame's series into legend entries stored in positionInfo. Depending on the legend
 * item's display setting, it adds either one entry per series carrying its name, or one entry per
 * data row carrying a formatted value. Both paths set up column alignment first. They then walk
 * the series list, in order or reversed when the legend is inverted, and skip series whose
 * properties keep them out of the legend.
 */
package com.welnonor.clipreport.chart.view.legend;

import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.frame.ViewFrame;
import com.welnonor.clipreport.chart.view.legend.iteminfo.ItemPositionInfo;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.common.util.StringLib;

import java.util.ArrayList;

public class LegendDataAdder {
	public IPropLegend propLegend;
	public ViewFrame viewFrame;
	public ItemPositionInfo positionInfo;

	public LegendDataAdder(IPropLegend propLegend, ViewFrame viewFrame, ItemPositionInfo positionInfo) {
		this.propLegend = propLegend;
		this.viewFrame = viewFrame;
		this.positionInfo = positionInfo;
	}
	
	public void add(){
		// Display values other than SeriesName and SeriesValue add no entries.
		switch(propLegend.getItem().getDisplay()){
		case SeriesName:
			addSeriesNameItem();
			break;
		case SeriesValue:
			addSeriesValueItem();
			break;
		}		
	}

	private void addSeriesNameItem() {
		// Name entries pass 1 here, while value entries pass the item format instead.
		positionInfo.initColumnAligment(1);
		
		ArrayList<ViewSeries> seriesList = viewFrame.getSeriesList();
		for(int index = 0; index < seriesList.size(); index++){

			ViewSeries series = getAddingSeries(seriesList, index, propLegend.getInverted());			
			addSeriesName(series, index);
		}
	}

	/**
	 * Maps a loop index to a list position; when inverted, index 0 of a 3-element list returns
	 * element 2.
	 */
	private ViewSeries getAddingSeries(ArrayList<ViewSeries> seriesList, int index, boolean inverted) {
		if(inverted)
			return seriesList.get(seriesList.size() - index - 1);
		
		return seriesList.get(index);
	}

	private void addSeriesName(ViewSeries series, int rowIndex) {
		IPropSeries propSeries = series.getPropSeries();
		if(propSeries.getShowInLegend()){
			String seriesName = propSeries.getName();
			seriesName = preventEmptiedSeriesName(seriesName);
			int seriesColor = series.getSeriesColor();
			positionInfo.addItem(seriesName, seriesColor, series);
		}
	}

	/**
	 * An empty name becomes a single space only while the symbol is visible, so the entry keeps
	 * non-empty text beside its symbol; otherwise the name passes through unchanged.
	 */
	private String preventEmptiedSeriesName(String seriesName) {
		String ret = seriesName;
		if(StringLib.isEmpty(ret) && propLegend.getItem().getSymbol().getVisible())
			ret = " ";
		
		return ret;
	}

	private void addSeriesValueItem() {
		positionInfo.initColumnAligment(propLegend.getItem().getFormat());
		
		ArrayList<ViewSeries> seriesList = viewFrame.getSeriesList();
		for(int index = 0; index < seriesList.size(); index++){
			ViewSeries series = getAddingSeries(seriesList, index, propLegend.getInverted());
			addSeriesValue(series);
		}
	}

	private void addSeriesValue(ViewSeries series) {
		IPropSeries propSeries = series.getPropSeries();
		if(	propSeries.getShowInLegend()){
			// The series total is read once and handed to every row's label, together with the
			// item format.
			double totalY = series.getTotalY();
			ArrayList<PropSeriesDataRow> dataList = series.getViewDataNew();
			for(int rowIndex = 0; rowIndex < dataList.size(); rowIndex++){
				PropSeriesDataRow dataRow = dataList.get(rowIndex);
				String cellSeriesValue = series.generateMarkText(propLegend.getItem().getFormat(), dataRow, totalY);
				// Colours are picked per row index, with the series colour handed in as well.
				int color = series.selectColorByDataIndex(rowIndex, series.getSeriesColor());
				positionInfo.addItem(cellSeriesValue, color, series);
			}
		}
	}
}
