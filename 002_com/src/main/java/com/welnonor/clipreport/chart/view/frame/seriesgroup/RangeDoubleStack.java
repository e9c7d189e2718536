package com.welnonor.clipreport.chart.view.frame.seriesgroup;

/**
 * Stacked sums grow from 0, so the 0..0 start is a real value and not a placeholder.
 */
public class RangeDoubleStack extends RangeDouble{

	public RangeDoubleStack(){
		// stack 계산의 특징상 null 체크가 필요없다. 왜냐하면 초기화가 0으로 되기 때문이다.
		nullState = false;
	}
}
