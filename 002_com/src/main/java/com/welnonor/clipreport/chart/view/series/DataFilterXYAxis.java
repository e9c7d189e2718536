package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRange;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRangeMax;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRangeMin;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemRangeIn;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;

import java.util.ArrayList;

/**
 * XY축 2차원 좌표계 차트 데이터 필터<br>
 * 
 *
 */
public class DataFilterXYAxis {

	/**
	 * One list is reused by every construct call and handed out directly by getRowList.
	 */
	private ArrayList<PropSeriesDataRow> rowList;
	
	/**
	 * 생성자
	 */
	public DataFilterXYAxis(){
		rowList = new ArrayList<PropSeriesDataRow>();
	}
	
	/**
	 * 데이터 생성자
	 * @param propSeries 시리즈 속성
	 * @param viewAxisY Y축 View객체
	 */
	public void construct(IPropSeries propSeries, ViewAxis viewAxisY){
		// The list is cleared first, so a null data table leaves it empty rather than holding the
		// previous rows.
		rowList.clear();
		
		PropSeriesDataTable dataTable = (PropSeriesDataTable) propSeries.getDataTable();
		
		if( dataTable == null ){
			return;
		}
		
		for( int r = 0 ; r < dataTable.rowCount(); r++ ){
			PropSeriesDataRow row = dataTable.getRow(r);
			
			
			// Rows keep their table order, and skipped rows are simply left out.
			boolean skipFlag = checkSkipCondition( row, propSeries, viewAxisY);
			
			if( skipFlag == true ){
				continue;
			}
			
			rowList.add(row);
		}
	}
	
	
	
	
	/**
	 * row데이터가 범위와 조건을 만족하여 걸러지는 데이터 여부<br>
	 * 
	 * @param row 차트 데이터 row
	 * @param propSeries 시리즈 프로퍼티
	 * @param viewAxisY Y축 뷰
	 * @return 걸러지는 데이터이면 true
	 */
	private boolean checkSkipCondition(PropSeriesDataRow row, IPropSeries propSeries, ViewAxis viewAxisY){
		
		ArrayList<DataValue> yArray = row.getYArray();
		
		// A row with no Y array is skipped. An empty Y array is kept, because the loop below never
		// runs.
		if( yArray == null ){
			return true;
		}
		
		// One matching Y value is enough to skip the whole row.
		for( DataValue dataY : yArray ){
			//하나의 row 에 포함되어 있는 다차원 Y축 값들 중에서
			//하나라도 범위를 만족하는 조건이 있다면 범위 제외되는 데이터
			boolean skipMin = skipOutOfRangeMinY( dataY, propSeries, viewAxisY);
			boolean skipMax = skipOutOfRangeMaxY( dataY, propSeries, viewAxisY);
			boolean skipIn = skipOutOfRangeIn( dataY, propSeries, viewAxisY);
			
			if( skipMin || skipMax || skipIn ){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Y축 데이터 범위 조건<br>
	 * Y축 범위설정 최소값 보다 작거나 같은 값 데이터가 적용됨, 작거나 같을 때 범위에 제외된다면 true 
	 * @param dataY Y축 데이터 객체
	 * @param propSeries 시리즈 프로퍼티
	 * @param viewAxisY Y Axis 객체
	 * @return 범위에 제외되는 데이터일 경우 true, 아닐경우 false
	 */
	private boolean skipOutOfRangeMinY( DataValue dataY, IPropSeries propSeries, ViewAxis viewAxisY ){
		
		// The bound is inclusive. With a range minimum of 0 and LessEqual, Y values of 0 and -5
		// are both skipped.
		double rangeMin = viewAxisY.getRangeMin();
		
		//최소값 보다 작거나 같은 값
		if( propSeries.getOutOfRangeMinY() == SeriesItemOutOfRange.Skip && propSeries.getMinCaseTypeY() == SeriesItemOutOfRangeMin.LessEqual && dataY.number() <= rangeMin ){
			return true;
		}
		
		return false;
	}

	/**
	 * Y축 데이터 범위 조건<br>
	 * Y축 범위설정 최대값 보다는 크거나 같은값 데이터가 적용됨, 보다 크거나 같을 때 범위에 제외된다면 true 
	 * @param dataY Y축 데이터 객체
	 * @param propSeries 시리즈 프로퍼티
	 * @param viewAxisY Y Axis 객체
	 * @return 범위에 제외되는 데이터일 경우 true, 아닐경우 false
	 */
	private boolean skipOutOfRangeMaxY( DataValue dataY, IPropSeries propSeries, ViewAxis viewAxisY ){

		double rangeMax = viewAxisY.getRangeMax();
		
		// The bound is inclusive. With a range maximum of 100 and GreaterEqual, Y values of 100
		// and 120 are both skipped.
		if( propSeries.getOutOfRangeMaxY() == SeriesItemOutOfRange.Skip && propSeries.getMaxCaseTypeY() == SeriesItemOutOfRangeMax.GreaterEqual && dataY.number() >= rangeMax ){
			return true;
		}
		
		return false;
	}

	
	/**
	 * Y축 데이터 범위 조건<br>
	 * Y축 범위설정 true, 범위 조건 설정 값을 만족한다면 true
	 * @param dataY Y축 데이터 객체
	 * @param propSeries 시리즈 프로퍼티
	 * @param viewAxisY Y Axis 객체
	 * @return 범위에 제외되는 데이터일 경우 true, 아닐경우 false
	 */
	private boolean skipOutOfRangeIn( DataValue dataY, IPropSeries propSeries, ViewAxis viewAxisY ){

		// This uses the same exact-equality rule as the pie and radar filter, applied here to
		// every Y value in the row.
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
