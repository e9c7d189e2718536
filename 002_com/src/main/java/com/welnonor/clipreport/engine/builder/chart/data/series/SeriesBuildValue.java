/*
 * Builds one chart row per configured x-axis item rather than per record, and each row receives
 * the whole record list. The x value is the item's position; the label is either the item's fixed
 * text or a field value read from the context. run brackets the loop with pickupSeries.init and
 * end, and addGroup adds nothing.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series;

import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisValue;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisValueItem;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormNameApplyType;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class SeriesBuildValue implements SeriesBuild {

	private FormChartDataXAxisValue axisX;
	private Context context;
	private PickupSeries pickupSeries;
	public SeriesBuildValue(FormChartDataXAxisValue axisX,Context context, PickupSeries pickupSeries){
		this.axisX=axisX;
		this.context = context;
		this.pickupSeries = pickupSeries;
	}
	
	
	/**
	 * Left empty because this axis does not depend on record grouping.
	 */
	public void addGroup(ArrayList<FormGroup> groupList){
		
	}


	public void run(RecordNodeList nodeList, FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, int seriesIndex) {
		pickupSeries.init(formPropSeries, formDataSeries, seriesIndex);
		runningNode(nodeList);
		pickupSeries.end();
	}
	private void runningNode(RecordNodeList nodeList) {
		// The row count equals axisX.count() and does not depend on nodeList. With zero items the
		// series is empty, but init and end still run.
		for(int x=0;x<axisX.count();x++){
			addRow(labelX(x), x, nodeList);
		}
	}
	
	/**
	 * The Text name-apply type returns the fixed text; any other type reads the field's value from
	 * the context.
	 */
	private String labelX(int valueIndex) {
		FormChartDataXAxisValueItem value = axisX.get(valueIndex);
		if(isValueApplyText(value)){
			return value.getText();
		}else{
			return context.getFieldValue(value.getField());
		}
	}
	
	private boolean isValueApplyText(FormChartDataXAxisValueItem value) {
		if(value.getNameApplyType() == FormNameApplyType.Text){
			return true;
		}
		return false;
	}
	private void addRow(String labelX, double valueX, RecordNodeList nodeList){
		// The x position is passed twice, once as the double value and once cast back to an int
		// index, so item 2 becomes the row with x 2.0 and index 2.
		pickupSeries.addRow(labelX, valueX,nodeList, (int)valueX);
	}
}
