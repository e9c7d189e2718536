/*
 * Collects a single line series' points from each shape's itemTop only, leaving itemBottom unused.
 */
package com.welnonor.clipreport.chart.view.series.arealine;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesLineStairStyle;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;

import java.awt.Point;
import java.util.Vector;

/**
 * 단일 선 시리즈 점 데이터셋
 * 1점을 생성하지만, stair는 2점을 추가
 */
public class SeriesPointSingle extends SeriesPoint
{
    public Vector<Point> top;

    @Override
    public void add(ShapeXYAxisDefault item)
    {
        top.add(item.itemTop.point());
    }

    @Override
    public void add(ShapeXYAxisDefault cur, ShapeXYAxisDefault next)
    {
        // The midpoint comes from StairCalculate, so this overload needs a stair style to have
        // been set in the constructor.
        CPoint mid = calculateStairMid(cur.itemTop, next.itemTop);
        top.add(cur.itemTop.point());
        top.add(mid.point());
    }

    public SeriesPointSingle(SeriesLineStairStyle stairType, boolean isVertical)
    {
        // 초기화
        super(stairType, isVertical);

        // 공백일때 사이즈 0
        // 내부에서 사용
        top = new Vector<Point>();
    }
}
