/*
 * Explicit list of x-axis value items, with addNew, get, remove, count and clear working as in the
 * series lists. deleteMe runs each item's deleteMe before clearing.
 */
package com.welnonor.clipreport.engine.form.control.chart;

import java.util.ArrayList;

public class FormChartDataXAxisValue
{
	public void deleteMe()
	{
		for (FormChartDataXAxisValueItem value : itemList)
			value.deleteMe();
		
		itemList.clear();
	}
	
	private ArrayList<FormChartDataXAxisValueItem> itemList;
	
	public FormChartDataXAxisValue()
	{
		itemList = new ArrayList<FormChartDataXAxisValueItem>();
	}
	
	/**
	 * Hands out the live list itself, so any addition or removal through it changes this object.
	 */
	public ArrayList<FormChartDataXAxisValueItem> getItemList()
	{
		return itemList;
	}
	
	public FormChartDataXAxisValueItem addNew()
	{
		FormChartDataXAxisValueItem item = new FormChartDataXAxisValueItem();
		itemList.add(item);
		return item;
	}
	
	public void remove(int index)
	{
		itemList.remove(index);	
	}
	
	public void clear()
	{
		itemList.clear();
	}
	
	public FormChartDataXAxisValueItem get(int index)
	{
		return itemList.get(index);
	}
	
	public int count()
	{
		return itemList.size();
	}
}
