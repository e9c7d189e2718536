/*
 * Turns a chart's series definitions into concrete series filled from record data and stores them
 * on the chart properties. build walks the data series definitions and the property series by
 * index. Single definitions yield one series and Multi definitions yield one per visible group.
 * Both use a SeriesBuild chosen by x-axis type, which adds its groups to the list that
 * GroupBuilder turns into record nodes. A running dataIndex, raised once per emitted series, is
 * passed to every SeriesBuild.run, so numbering continues across definitions. The result replaces
 * the property series list and is then logged.
 */
package com.welnonor.clipreport.engine.builder.chart.data;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;
import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.prop.series.PropSeriesList;
import com.welnonor.clipreport.engine.builder.chart.data.common.DataLog;
import com.welnonor.clipreport.engine.builder.chart.data.group.GroupBuilder;
import com.welnonor.clipreport.engine.builder.chart.data.series.PickupSeries;
import com.welnonor.clipreport.engine.builder.chart.data.series.PickupValue;
import com.welnonor.clipreport.engine.builder.chart.data.series.SeriesBuild;
import com.welnonor.clipreport.engine.builder.chart.data.series.SeriesBuildGroup;
import com.welnonor.clipreport.engine.builder.chart.data.series.SeriesBuildIndex;
import com.welnonor.clipreport.engine.builder.chart.data.series.SeriesBuildValue;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.control.FormControlClipChart;
import com.welnonor.clipreport.engine.form.control.chart.FormChartData;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartProp;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class DataBuilder
{

	private Context		context;
	private FormChartProp	formProp;
	private FormChartData	formData;
	private GroupBuilder	groupBuilder;
	private PickupValue	pickupValue;
	private PickupSeries	pickupSeries;

	public DataBuilder(Context context, FormControlClipChart formChart, SubSectionKeepBuffer subSection)
	{
		this.context = context;
		this.formProp = formChart.getProp();
		this.formData = formChart.getData();

		this.groupBuilder = new GroupBuilder(context.getRecordSetViewManager(), this.formData, subSection);
		this.pickupValue = new PickupValue(context.getRecordSetViewManager());
		// The property data is cast to DataChart, so any other data type throws ClassCastException
		// here. pickupValue is shared with PickupSeries and with the Index x-axis builder.
		this.pickupSeries = new PickupSeries(this.pickupValue, (DataChart) this.formProp.getData());
	}

	public void build()
	{
		// The definition list is read before it is overwritten, so a second build on the same prop
		// would read the built list unless the caller restores the original.
		PropSeriesList result = buildEachSeries(formProp.getSeriesList(), formData.getSeriesList());
		formProp.setSeriesList(result);

		printLog(formProp, result);
	}

	private void printLog(FormChartProp prop, PropSeriesList result)
	{
		DataLog log = new DataLog();
		log.printData((DataChart) prop.getData());
		log.printTable(result);
	}

	private PropSeriesList buildEachSeries(IPropSeriesList propList, FormChartDataSeriesList dataList)
	{
		PropSeriesList bufList = new PropSeriesList();

		int dataIndex = 0;

		// The loop runs over the data definitions, and the property list is read at the same
		// position, so the two lists must line up. Example: Single, Multi with 3 groups of which 2
		// are visible, then Single gives dataIndex 0, 1, 2, 3 and four series.
		for (int propIndex = 0; propIndex < dataList.count(); propIndex++)
		{
			dataIndex = buildByType(bufList, propList.get(propIndex), dataList.get(propIndex), dataIndex);
		}

		return bufList;
	}

	/**
	 * Any other group type adds no series and returns dataIndex unchanged, so counting goes on
	 * for the series after it.
	 */
	private int buildByType(PropSeriesList bufList, IPropSeries propSeries, FormChartDataSeries dataSeries, int dataIndex)
	{
		switch (dataSeries.getGroupType())
		{
			case Single:
				return buildSeriesSingle(bufList, propSeries, dataSeries, dataIndex);

			case Multi:
				return buildSeriesMulti(bufList, propSeries, dataSeries, dataIndex);

		}

		return dataIndex;
	}

	private int buildSeriesSingle(PropSeriesList bufList, IPropSeries propSeries, FormChartDataSeries formDataSeries, int dataIndex)
	{
		SeriesBuild seriesBuild = createSeriesBuild();

		// The list starts empty, so only the groups added by the SeriesBuild decide how records
		// are split.
		RecordNodeList nodeList = buildNodeSingle(seriesBuild);

		FormPropSeries formPropSeries = createFormPropSeries(propSeries, formDataSeries, formDataSeries.getNameText());

		return runBuilder(seriesBuild, nodeList, formPropSeries, formDataSeries, dataIndex, bufList);
	}

	// One series is built for every visible group.
	private int buildSeriesMulti(PropSeriesList bufList, IPropSeries propSeries, FormChartDataSeries formDataSeries, int dataIndex)
	{
		SeriesBuild seriesBuild = createSeriesBuild();

		// The series' own group is put first, before the x-axis groups. Each top-level node of the
		// result is then cast to RecordNodeGroup.
		RecordNodeList nodeList = buildNodeMulti(seriesBuild, formDataSeries.getGroup());

		for (int groupIndex = 0; groupIndex < nodeList.size(); groupIndex++)
		{
			RecordNodeGroup nodeGroup = (RecordNodeGroup) nodeList.get(groupIndex);

			// Hidden groups add no series and use no dataIndex, so the following series keep
			// consecutive numbers.
			if (nodeGroup.isVisible())
			{
				FormPropSeries formPropSeries = createFormPropSeries(propSeries, formDataSeries, nodeGroup.getGroupName());

				// The same SeriesBuild is reused for every group, each time with only that group's
				// child nodes.
				dataIndex = runBuilder(seriesBuild, nodeGroup.getNodeList(), formPropSeries, formDataSeries, dataIndex, bufList);
			}
		}

		return dataIndex;
	}

	private int runBuilder(SeriesBuild seriesBuild, RecordNodeList nodeList, FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, int dataIndex, PropSeriesList bufList)
	{
		// run gets the index before it is incremented, so the first emitted series receives 0.
		seriesBuild.run(nodeList, formPropSeries, formDataSeries, dataIndex);
		bufList.add(formPropSeries);
		dataIndex++;

		return dataIndex;
	}

	private RecordNodeList buildNodeSingle(SeriesBuild seriesBuild)
	{
		ArrayList<FormGroup> groupList = new ArrayList<FormGroup>();
		seriesBuild.addGroup(groupList);

		return buildGroup(groupList);
	}

	private RecordNodeList buildNodeMulti(SeriesBuild seriesBuild, FormGroup group)
	{
		ArrayList<FormGroup> groupList = new ArrayList<FormGroup>();
		groupList.add(group);

		seriesBuild.addGroup(groupList);

		return buildGroup(groupList);
	}

	private SeriesBuild createSeriesBuild()
	{
		// Index, Group and Value builders each get their matching x-axis setting. Any other axis
		// type returns null.
		switch (formData.getXAxis().getxAxisType())
		{
			case Index:
				return new SeriesBuildIndex(formData.getXAxis().getxAxisIndex(), pickupValue, pickupSeries);
			case Group:
				return new SeriesBuildGroup(formData.getXAxis().getxAxisGrouping(), groupBuilder, pickupSeries);
			case Value:
				return new SeriesBuildValue(formData.getXAxis().getxAxisValue(), context, pickupSeries);
		}

		return null;
	}

	private FormPropSeries createFormPropSeries(IPropSeries propSeries, FormChartDataSeries formDataSeries, String applyTypeText)
	{
		// Text uses applyTypeText, which is the name text for Single and the group name for Multi.
		// Field reads the field value from the context, so every group of a Multi series gets the
		// same name.
		FormPropSeries formPropSeries = new FormPropSeries(propSeries);
		formPropSeries.setName(seriesName(formDataSeries, applyTypeText));

		return formPropSeries;
	}

	private String seriesName(FormChartDataSeries formDataSeries, String applyTypeText)
	{
		switch (formDataSeries.getNameApplyType())
		{
			case Text:
				return applyTypeText;

			case Field:
				return context.getFieldValue(formDataSeries.getNameField());
		}

		return applyTypeText;
	}

	private RecordNodeList buildGroup(ArrayList<FormGroup> groupList)
	{
		// groupBuilder was created with this chart's data definition and subsection, so grouping
		// runs over the records in that subsection.
		return groupBuilder.build(groupList);
	}

}
