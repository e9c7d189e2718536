package com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator;

/**
 * One axis step, held both in data values and in rendering metric units.
 */
public class AxisIteratorUnit {

    /**
     * 간격 길이
     */
    double value; //< 축 Value 증가값

    /**
     * 렌더링 메트릭 기준 증가값
     */
    double metric; //< 축 Metric 증가값

}
