package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemRangeIn;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTableDefault;

import java.util.ArrayList;

/**
 * 파이, 레이더 차트용 데이터 필터<br>
 * 
 *
 */
public class DataFilterPieRadar {

	/**
	 * One list is reused by every construct call, and getRowList returns this same list.
	 */
	private ArrayList<PropSeriesDataRow> rowList;
	
	/**
	 * 생성자
	 */
	public DataFilterPieRadar(){
		rowList = new ArrayList<PropSeriesDataRow>();
	}
	
	/**
	 * 데이터 생성자
	 * @param propSeries 시리즈 속성
	 */
	public void construct(IPropSeries propSeries ){
		// The list is cleared first, so a null data table leaves it empty rather than holding the
		// previous result.
		rowList.clear();
		
		// Any other data table implementation throws ClassCastException here.
		PropSeriesDataTable dataTable = (PropSeriesDataTable) propSeries.getDataTable();
		
		if( dataTable == null ){
			return;
		}
		
		for( int r = 0 ; r < dataTable.rowCount(); r++ ){
			PropSeriesDataRow row = dataTable.getRow(r);
			
			//Y값에서 범위 조건을 만족하는 조건
			DataValue dataY = row.getY(  PropSeriesDataTableDefault.COLUMN_Y );

			// Only the COLUMN_Y value of each row is tested.
			boolean skipFlag = skipCustomFilterY(dataY, propSeries);
			
			if( skipFlag == true ){
				continue;
			}
			
			rowList.add(row);
		}
	}
	
	
	
	
	/**
	 * Y축 데이터 범위 조건<br>
	 * Y축 범위설정 true, 범위 조건 설정 값을 만족한다면 true
	 * @param dataY Y축 데이터 객체
	 * @param propSeries 시리즈 프로퍼티
	 * @return 범위에 제외되는 데이터일 경우 true, 아닐경우 false
	 */
	private boolean skipCustomFilterY( DataValue dataY, IPropSeries propSeries ){

		// Only an exact match skips the row. With compare value 0, a Y of 0 is skipped but a Y of
		// 0.0001 is kept.
		if( propSeries.getCustomFilterY() == SeriesItemRangeIn.Skip &&  propSeries.getCompareValueY() == dataY.number() ){
			return true;
		}
		
		return false;
	}



	/**
	 * 필터가 적용된 데이터 목록을 가져온다.
	 * @return 필터가 적용되어서 생성된 데이터 목록
	 */
	public ArrayList<PropSeriesDataRow> getRowList(){
		return rowList;
	}
}
