/*
 * Wraps an existing ControlClipChart and edits its X axis and its series. Each series lives in two
 * lists, the property series list and the series data list, and the methods here read or change
 * both at the same index so the two stay paired.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlClipChart;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesInfo;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ChartDataType;

public class ChartControl
{
	private ControlClipChart baseChart;
	
	
	public ChartControl(ControlClipChart chart)
	{
		this.baseChart = chart;
	}
	
	public ControlClipChart getChart()
	{
		return baseChart;		
	}
	
	/**
	 * Puts the X axis into index mode and turns off the value field, so the categories come only
	 * from the given label field.
	 */
	public void setAxisRecord(Field label)
	{		
		baseChart.getXAxisInfo().setChartDataType(ChartDataType.Index);
		baseChart.getXAxisInfo().getChartXAxisIndex().setUseValueField(false);
		baseChart.getXAxisInfo().getChartXAxisIndex().setLabelField(label);		
	}
	
	
	/**
	 * Appends copies of the series at index to the end of both lists. If index is out of range in
	 * either list, nothing is added, which keeps the two lists the same length.
	 */
	public void addSeries(int index)
	{
		IPropSeriesList seriesPropList = baseChart.getProp().getSeriesList();
		
		if(seriesPropList.count() <= index)
		{
			return;
		}
		
		RexObjectList<ChartSeriesInfo> seriesDataList = baseChart.getSeriesInfoList();
		
		if(seriesDataList.size() <= index)
		{
			return;
		}
		
		IPropSeries propSeries = seriesPropList.get(index);
		seriesPropList.add(propSeries.copy());
		
		ChartSeriesInfo dataSeries = seriesDataList.get(index);
		seriesDataList.add(dataSeries.copy());		
	}
	
	/**
	 * Gives the same name to the property series and to the data series. The field is bound to the
	 * first item of the first value list, so that entry must already exist or get(0) fails.
	 */
	public void setSeries(int index,String name,Field field)
	{
		IPropSeriesList seriesPropList = baseChart.getProp().getSeriesList();
		
		if(seriesPropList.count() <= index)
		{
			return;
		}
		
		RexObjectList<ChartSeriesInfo> seriesDataList = baseChart.getSeriesInfoList();
		
		if(seriesDataList.size() <= index)
		{
			return;
		}
		
		IPropSeries propSeries = seriesPropList.get(index);
		propSeries.setName(name);
		
		ChartSeriesInfo dataSeries = seriesDataList.get(index);
		dataSeries.setSeriesNameValueText(name);
		dataSeries.getChartSeriesValueList().get(0).getChartSeriesValueItemList().get(0).setValueField(field);
		
	}
	
	/**
	 * Counts only the property list; the data list is expected to have the same length.
	 */
	public int getSeriesCount()
	{
		return baseChart.getProp().getSeriesList().count();
	}
}
