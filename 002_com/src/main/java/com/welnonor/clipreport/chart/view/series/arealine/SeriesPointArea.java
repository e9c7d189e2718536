/*
 * Collects an area series outline as two parallel point lists, the upper edge from itemTop and the
 * lower edge from itemBottom, both filled in the same step.
 */
package com.welnonor.clipreport.chart.view.series.arealine;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesLineStairStyle;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;

import java.awt.Point;
import java.util.Vector;

/**
 * 영역 시리즈 점 데이터셋 (위, 아래)
 * 1점을 생성하지만, stair는 2점을 추가
 */
public class SeriesPointArea extends SeriesPoint
{
    public Vector<Point> top;
    public Vector<Point> bottom;

    @Override
    public void add(ShapeXYAxisDefault item)
    {
        top.add(item.itemTop.point());
        bottom.add(item.itemBottom.point());
    }

    @Override
    public void add(ShapeXYAxisDefault cur, ShapeXYAxisDefault next)
    {
        // For stairs each shape adds its own point plus the midpoint toward the next one, so when
        // driven by SeriesPointCreate three shapes give 2 + 2 + 1 = 5 points in each list.
        CPoint mid = calculateStairMid(cur.itemTop, next.itemTop);
        top.add(cur.itemTop.point());
        top.add(mid.point());

        mid = calculateStairMid(cur.itemBottom, next.itemBottom);
        bottom.add(cur.itemBottom.point());
        bottom.add(mid.point());
    }

    public SeriesPointArea(SeriesLineStairStyle stairType, boolean isVertical)
    {
        // 초기화
        super(stairType, isVertical);

        // 공백일때 사이즈 0
        // 내부에서 사용
        top = new Vector<Point>();
        bottom = new Vector<Point>();
    }
}
