/*
 * Builds the series list that a chart control's property object displays, from the control's form
 * data. build first clears the chart's DataChart and rebinds the shared PropDataAccess and
 * GroupBuilder to the current chart. It then walks the data series in order. For each one it picks
 * an x-axis strategy (SeriesBuild) and a value picker for the chart type (PickUpSeries), groups
 * the records through GroupBuilder and lets the strategy fill a new FormPropSeries. A Single
 * series yields one output series, and a Multi series yields one per visible record group; the
 * finished list replaces the prop's series list.
 */
package com.welnonor.clipreport.engine.builder.chart.data;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;
import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.prop.series.PropSeriesList;
import com.welnonor.clipreport.engine.builder.chart.data.axisType.PickUpSeries;
import com.welnonor.clipreport.engine.builder.chart.data.axisType.PickUpSeriesBubble;
import com.welnonor.clipreport.engine.builder.chart.data.axisType.PickUpSeriesCandle;
import com.welnonor.clipreport.engine.builder.chart.data.axisType.PickUpSeriesDefault;
import com.welnonor.clipreport.engine.builder.chart.data.axisType.PickUpValue;
import com.welnonor.clipreport.engine.builder.chart.data.axisType.SeriesBuild;
import com.welnonor.clipreport.engine.builder.chart.data.axisType.SeriesBuildGroup;
import com.welnonor.clipreport.engine.builder.chart.data.axisType.SeriesBuildIndex;
import com.welnonor.clipreport.engine.builder.chart.data.axisType.SeriesBuildValue;
import com.welnonor.clipreport.engine.builder.chart.data.common.ChartDataLog;
import com.welnonor.clipreport.engine.builder.chart.data.common.FormPropSeries;
import com.welnonor.clipreport.engine.builder.chart.data.common.PropDataAccess;
import com.welnonor.clipreport.engine.builder.chart.data.group.GroupBuilder;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.control.FormControlClipChart;
import com.welnonor.clipreport.engine.form.control.chart.FormChartData;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartProp;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormNameApplyType;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class ControlClipChartDataBuilder {
	private Context context;

	/**
	 * Set by init on every build and read by getSeriesBuildXAxisType for the x-axis settings, so
	 * it is only valid after init has run.
	 */
	private FormChartData data;
	private PickUpValue pickUpValue;

	/**
	 * Created once in the constructor and reused across builds; init rebinds this and
	 * propDataAccessor to the current chart each time.
	 */
	private GroupBuilder groupBuilder;
	private PropDataAccess propDataAccessor;

	public ControlClipChartDataBuilder(Context context) {
		this.context = context;
		this.groupBuilder = new GroupBuilder(context);
		this.propDataAccessor = new PropDataAccess();
		this.pickUpValue = new PickUpValue(context);
	}

	//////////////////////////////////////////////////////////////////////////////////
	//
	// public
	//
	///////////////////////////////////////////////////////////////////////////////// 

	public void build(FormControlClipChart formChart, SubSectionKeepBuffer subSectionBuffer) {
		// Must come first, because buildSeries depends on the data field and on the accessors that
		// init binds.
		init(formChart, subSectionBuffer);

		FormChartProp prop = formChart.getProp();
		PropSeriesList result = buildSeries(data.getSeriesList(), prop.getSeriesList());

		ChartDataLog.printNewData((DataChart) prop.getData());
		ChartDataLog.printNewTable(result);
		// The new list is installed only after logging, and it replaces whatever series list the
		// prop held before.
		prop.setSeriesList(result);
	}

	//////////////////////////////////////////////////////////////////////////////////
	//
	// init
	//
	///////////////////////////////////////////////////////////////////////////////// 

	private void init(FormControlClipChart formChart, SubSectionKeepBuffer subSectionBuffer) {
		this.data = formChart.getData();

		DataChart dataChart = (DataChart) formChart.getProp().getData();
		// Cleared so that values from an earlier build of the same chart do not remain when the
		// new series are picked up.
		dataChart.clear();

		this.propDataAccessor.init(dataChart);
		this.groupBuilder.init(formChart.getData(), subSectionBuffer);
	}

	//////////////////////////////////////////////////////////////////////////////////
	//
	// Series
	//
	///////////////////////////////////////////////////////////////////////////////// 

	private PropSeriesList buildSeries(FormChartDataSeriesList dataSeriesList, IPropSeriesList propSeriesList) {
		PropSeriesList bufSeriesList = new PropSeriesList();

		// Counts output series rather than input positions. For example, a Single series, then a
		// Multi series with three visible groups, then another Single series receive indexes 0,
		// then 1, 2, 3, and then 4.
		int dataSeriesIndex = 0;
		// Bounded by the data series count; propSeriesList is read at the same position, so it
		// needs at least as many entries.
		for (int propSeriesIndex = 0; propSeriesIndex < dataSeriesList.count(); propSeriesIndex++) {
			IPropSeries propSeries = propSeriesList.get(propSeriesIndex);
			FormChartDataSeries dataSeries = dataSeriesList.get(propSeriesIndex);

			// There is no default branch, so a group type other than Single or Multi adds no
			// series and leaves the index unchanged.
			switch (dataSeries.getGroupType()) {
			case Single:
				buildSeriesSingle(bufSeriesList, propSeries, dataSeries, dataSeriesIndex);
				++dataSeriesIndex;
				break;
			case Multi:
				dataSeriesIndex = buildSeriesMulti(bufSeriesList, propSeries, dataSeries, dataSeriesIndex);
				break;
			}
		}
		return bufSeriesList;
	}

	private void buildSeriesSingle(PropSeriesList bufSeriesList, IPropSeries propSeries, FormChartDataSeries dataSeries, int dataSeriesIndex) {
		SeriesBuild seriesBuild = getSeriesBuildXAxisType(propSeries, dataSeries);

		RecordNodeList nodeList = buildNodeSingle(seriesBuild);

		// The text name passed here is used only when the name apply type is Text.
		FormPropSeries formPropSeries = addNewFormPropSeries(bufSeriesList, propSeries, dataSeries, dataSeries.getNameText());

		seriesBuild.run(nodeList, formPropSeries, dataSeries, dataSeriesIndex);
	}

	private int buildSeriesMulti(PropSeriesList bufSeriesList, IPropSeries propSeries, FormChartDataSeries dataSeries, int dataSeriesIndex) {
		SeriesBuild seriesBuild = getSeriesBuildXAxisType(propSeries, dataSeries);
		RecordNodeList nodeList = buildNodeMulti(seriesBuild, dataSeries.getGroup());

		// Each top-level node is one series group, because buildNodeMulti put the series group
		// ahead of the x-axis groups.
		for (int seriesGroupIndex = 0; seriesGroupIndex < nodeList.size(); ++seriesGroupIndex) {
			RecordNodeGroup nodeGroup = (RecordNodeGroup) nodeList.get(seriesGroupIndex);
			// Hidden groups produce no series and do not use up an index.
			if (nodeGroup.isVisible() == false) continue;

			// The group's name becomes the series name under the Text apply type, so each group is
			// labelled separately.
			FormPropSeries formPropSeries = addNewFormPropSeries(bufSeriesList, propSeries, dataSeries, nodeGroup.getGroupName());

			seriesBuild.run(nodeGroup.getNodeList(), formPropSeries, dataSeries, dataSeriesIndex);
			dataSeriesIndex++;
		}

		// Returned so that the caller continues numbering after the last visible group.
		return dataSeriesIndex;
	}

	//////////////////////////////////////////////////////////////////////////////////
	//
	// Build Node
	//
	///////////////////////////////////////////////////////////////////////////////// 

	private RecordNodeList buildNodeSingle(SeriesBuild seriesBuild) {
		// A Single series is grouped only by whatever groups the x-axis strategy appends, which
		// may be none.
		ArrayList<FormGroup> groupList = new ArrayList<FormGroup>();
		seriesBuild.appendGroup(groupList);
		return buildGroup(groupList);
	}

	private RecordNodeList buildNodeMulti(SeriesBuild seriesBuild, FormGroup group) {
		ArrayList<FormGroup> groupList = new ArrayList<FormGroup>();
		// The series group is added before the strategy's groups so that it forms the outermost
		// level, which the RecordNodeGroup cast in buildSeriesMulti depends on.
		groupList.add(group);
		seriesBuild.appendGroup(groupList);
		return buildGroup(groupList);
	}

	//////////////////////////////////////////////////////////////////////////////////
	//
	// Create Build
	//
	///////////////////////////////////////////////////////////////////////////////// 

	private SeriesBuild getSeriesBuildXAxisType(IPropSeries propSeries, FormChartDataSeries dataSeries) {
		PickUpSeries pickupSeries = getPickUpSeries(propSeries, dataSeries);

		// Stays null if the x-axis type matches none of the three cases.
		SeriesBuild ret = null;
		switch (data.getXAxis().getxAxisType()) {
		case Index:
			// Index and Value strategies take the shared pickUpValue or the context; only the
			// Group strategy takes the groupBuilder.
			ret = new SeriesBuildIndex(data.getXAxis().getxAxisIndex(), pickUpValue, this.propDataAccessor, pickupSeries);
			break;
		case Group:
			ret = new SeriesBuildGroup(data.getXAxis().getxAxisGrouping(), this.groupBuilder, this.propDataAccessor, pickupSeries);
			break;
		case Value:
			ret = new SeriesBuildValue(data.getXAxis().getxAxisValue(), context, this.propDataAccessor, pickupSeries);
			break;
		}

		return ret;
	}

	private PickUpSeries getPickUpSeries(IPropSeries propSeries, FormChartDataSeries dataSeries) {
		PickUpSeries ret = null;
		// Only Bubble and Candle get special pickers; every other series type uses the default
		// picker.
		switch (dataSeries.getType()) {
		case Bubble:
			ret = new PickUpSeriesBubble(this.pickUpValue, this.propDataAccessor);
			break;
		case Candle:
			ret = new PickUpSeriesCandle(this.pickUpValue, this.propDataAccessor);
			break;
		default:
			ret = new PickUpSeriesDefault(this.pickUpValue, this.propDataAccessor);
			break;
		}
		return ret;
	}

	//////////////////////////////////////////////////////////////////////////////////
	//
	// Etc
	//
	///////////////////////////////////////////////////////////////////////////////// 
	private FormPropSeries addNewFormPropSeries(PropSeriesList bufSeriesList, IPropSeries propSeries, FormChartDataSeries dataSeries, String applyTypeText) {
		FormPropSeries formPropSeries = new FormPropSeries(propSeries);
		// Added before naming, so the list order follows the order in which series are created.
		bufSeriesList.add(formPropSeries);

		// Under Text the given text is used; under any other apply type the name is the value of
		// nameField read from the context at this point.
		if (dataSeries.getNameApplyType() == FormNameApplyType.Text) {
			formPropSeries.setName(applyTypeText);
		} else {
			formPropSeries.setName(this.context.getFieldValue(dataSeries.getNameField()));
		}

		return formPropSeries;
	}

	private RecordNodeList buildGroup(ArrayList<FormGroup> groupList) {
		// Relies on groupBuilder having been bound by init to the current chart data and
		// subsection buffer.
		return groupBuilder.build(groupList);
	}

}
