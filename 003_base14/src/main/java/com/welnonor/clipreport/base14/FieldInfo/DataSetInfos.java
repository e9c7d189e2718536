/*
 * Ordered list of DataSetInfo entries; valid indexes run from zero to getDataSetCount minus one,
 * and others throw IndexOutOfBoundsException.
 */
package com.welnonor.clipreport.base14.FieldInfo;

import java.util.ArrayList;

public class DataSetInfos {
	private ArrayList<DataSetInfo> dataSetInfos = new ArrayList<DataSetInfo>();
	
	public void addDataSetInfo(DataSetInfo dsi) {
		dataSetInfos.add(dsi);
	}
	
	public int getDataSetCount() {
		return dataSetInfos.size();
	}
	
	public DataSetInfo getDataSetInfo(int index) {
		return dataSetInfos.get(index);
	}
}
