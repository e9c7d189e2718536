/*
 * Ordered list of series value items. addNew builds, appends and returns a default item, while get
 * and remove throw IndexOutOfBoundsException for a bad index. deleteMe calls each item's deleteMe
 * before clearing, which clear alone does not.
 */
package com.welnonor.clipreport.engine.form.control.chart;

import java.util.ArrayList;

public class FormChartDataSeriesValueItemList {

	public void deleteMe() {
		for (FormChartDataSeriesValueItem value : itemList)
			value.deleteMe();

		itemList.clear();
	}

	private ArrayList<FormChartDataSeriesValueItem> itemList;

	public FormChartDataSeriesValueItemList() {

		itemList = new ArrayList<FormChartDataSeriesValueItem>();
	}

	public FormChartDataSeriesValueItem addNew() {
		FormChartDataSeriesValueItem item = new FormChartDataSeriesValueItem();
		itemList.add(item);
		return item;
	}

	public void remove(int index) {
		itemList.remove(index);
	}

	public void clear() {
		itemList.clear();
	}

	public FormChartDataSeriesValueItem get(int index) {
		return itemList.get(index);
	}

	public int count() {
		return itemList.size();
	}
}
