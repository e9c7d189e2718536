/*
 * Contract for filling one chart series: run writes the series rows from a node list, and
 * appendGroup adds any grouping the x axis needs to a caller's group list.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType;

import com.welnonor.clipreport.engine.builder.chart.data.common.FormPropSeries;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public interface SeriesBuild {
	public void run(RecordNodeList nodeList, FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, int seriesIndex);

	public void appendGroup(ArrayList<FormGroup> groupList);
}
