/*
 * Interface for chart series builders, declaring two steps: addGroup receives the chart's group
 * definitions, and run fills one series from a node list, its property and data forms, and its
 * index.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series;

import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public interface SeriesBuild {
	void addGroup(ArrayList<FormGroup> formGroupList);
	void run(RecordNodeList nodeList, FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, int seriesIndex);
}
