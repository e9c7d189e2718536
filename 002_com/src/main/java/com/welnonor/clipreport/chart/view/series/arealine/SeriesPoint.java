/*
 * Collects a series' screen points from processed shapes. The constructor turns the stair style
 * into a flag and, for the two stair styles, builds a calculator for the midpoint between two
 * neighbouring points. Subclasses use that midpoint in their two-shape add, and SeriesPointCreate
 * picks which add to call from isStair.
 */
package com.welnonor.clipreport.chart.view.series.arealine;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesLineStairStyle;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;
import com.welnonor.clipreport.chart.view.series.xyaxis.StairCalculate;

public abstract class SeriesPoint
{
    boolean isStair;
    protected StairCalculate stairCalculate;

    /**
     * 시리즈 계단 타입이 지정되어 있는가? 아닌가?
     *
     * @return true - 계단 타입, false - 지정되지 않음
     */
    public boolean isStair()
    {
        return this.isStair;
    }

    /**
     * 계단 중간점 계산
     */
    protected CPoint calculateStairMid(CPoint ptStart, CPoint ptEnd)
    {
        // This relies on stairCalculate, which is set only for Stair and InvertedStair, so it is
        // meant to be reached only when isStair is true.
        return stairCalculate.calculate(ptStart, ptEnd);
    }

    public SeriesPoint(SeriesLineStairStyle stairType, boolean isVertical)
    {
        // None and any unlisted style leave isStair false and stairCalculate null; the two stair
        // styles differ only in the first flag passed to StairCalculate.
        switch (stairType)
        {
            case None:
                isStair = false;
                break;
            case Stair:
                isStair = true;
                stairCalculate = new StairCalculate(false, isVertical);
                break;
            case InvertedStair:
                isStair = true;
                stairCalculate = new StairCalculate(true, isVertical);
                break;
            default:
                break;
        }
    }

    abstract public void add(ShapeXYAxisDefault item);

    abstract public void add(ShapeXYAxisDefault cur, ShapeXYAxisDefault next);
}
