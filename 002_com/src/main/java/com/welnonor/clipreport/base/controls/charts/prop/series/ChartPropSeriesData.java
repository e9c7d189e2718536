/*
 * Keeps a series' data rows in insertion order in an ArrayList. Rows are added whole or built from
 * category, value, valueBefore, valueLow and color, and are read by index or by iteration.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import java.util.ArrayList;
import java.util.Iterator;

public class ChartPropSeriesData implements IPropSeriesData {
	private ArrayList<ChartPropSeriesDataRow> dataRowList = new ArrayList<ChartPropSeriesDataRow>();

	@Override
	public int getRowCount() {
		return dataRowList.size();
	}

	@Override
	public IPropSeriesDataRow getRow(int index) {
		// An index outside 0 to getRowCount()-1 makes the list throw IndexOutOfBoundsException,
		// and deleteRow behaves the same way.
		return dataRowList.get(index);
	}

	@Override
	public void addRow(ChartPropSeriesDataRow dataRow) {
		dataRowList.add(dataRow);
	}

	@Override
	public void addRow(String category, double value, double valueBefore, double valueLow, int color) {
		ChartPropSeriesDataRow dataRow = new ChartPropSeriesDataRow(category, value, valueBefore, valueLow, color);
		dataRowList.add(dataRow);
	}

	@Override
	public void deleteRow(int index) {
		dataRowList.remove(index);
	}

	@Override
	public void deleteAllRow() {
		dataRowList.clear();
	}

	@Override
	public Iterator<ChartPropSeriesDataRow> iterator() {
		// Live iterator; adding or deleting rows through this object while iterating makes the
		// iterator's next step throw ConcurrentModificationException.
		return dataRowList.iterator();
	}

}
