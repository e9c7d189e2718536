/*
 * Presents a list of data columns as rows for a chart series: row(i) gathers the i-th value of
 * every column into a new PropSeriesDataRow. Iteration walks rows 0 to rowCount()-1 through the
 * same row call. The row count comes from the name column alone, so the other columns are expected
 * to hold at least as many values. Rows are built afresh on each call and are not cached.
 */
package com.welnonor.clipreport.chart.prop.series.data;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesDataTable;
import com.welnonor.clipreport.chart.data.DataColumn;
import com.welnonor.clipreport.chart.data.DataColumnList;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.data.DataValueList;

import java.util.Iterator;

public class PropSeriesDataTable implements IPropSeriesDataTable, Iterable<PropSeriesDataRow>{
	
	public static int COLUMN_NAME = 0;
	public static int COLUMN_X = COLUMN_NAME + 1;
	
	/**
	 * Y 값은 2 번 column 부터 시작하며 Y1 ~ Y4 로 참조한다.
	 */
	public static int COLUMN_Y = COLUMN_X + 1;
	public static int COLUMN_Y1 = COLUMN_Y;
	public static int COLUMN_Y2 = COLUMN_Y + 1;
	public static int COLUMN_Y3 = COLUMN_Y + 2;
	public static int COLUMN_Y4 = COLUMN_Y + 3;

	public PropSeriesDataTable(DataColumnList columnList) {
		this.columnList = columnList;
	}
	
	public PropSeriesDataRow row(int row){
		DataValueList valueList = new DataValueList(columnCount());
		
		for(int col = 0; col < columnCount(); col++){
			valueList.add(value(col, row));
		}
		// The row index is passed as the row's condition style index, so style selection follows
		// row position.
		return new PropSeriesDataRow(valueList, row);
	}
	
	public DataColumn col(int col) { return columnList.at(col);  }
	
	public int rowCount(){ return columnList.at(COLUMN_NAME).size(); }

	private int columnCount() { return columnList.size(); }
	
	private DataValue value(int col, int row) { return columnList.value(col, row);  }
	
	public String toString() {
		StringBuffer out = new StringBuffer();
		for(PropSeriesDataRow row : this)
		{
			out.append(row.toString()+"\r\n");
		}

		return out.toString();
	}

	@Override
	public Iterator<PropSeriesDataRow> iterator() {
		return this.new SeriesDataTableIterator();
	}
	
	
	private class SeriesDataTableIterator implements Iterator<PropSeriesDataRow>
	{
		private int index = 0;
		public boolean hasNext() {

			if( index < rowCount() )
				return true;
			
			return false;
		}

		/**
		 * Each call builds a new row object, so repeated iterations yield distinct rows with
		 * separate selectY caches.
		 */
		public PropSeriesDataRow next() {

			return row(index++);
		}

		public void remove() {
			throw new UnsupportedOperationException();
			
		}
	}
	
	private DataColumnList columnList;
}
