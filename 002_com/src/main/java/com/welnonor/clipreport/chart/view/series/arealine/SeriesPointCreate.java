/*
 * Turns an ordered shape list into a point set: the SeriesPoint subclass decides what each add
 * stores, and this class chooses the add overload from isStair.
 */
package com.welnonor.clipreport.chart.view.series.arealine;

import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;

import java.util.ArrayList;

public class SeriesPointCreate
{
    public ArrayList<ShapeXYAxisDefault> shapeList;

    public SeriesPointCreate(ArrayList<ShapeXYAxisDefault> shapeList)
    {
        this.shapeList = shapeList;
    }

    /**
     * 데이터셋 만들기
     */
    public void make(SeriesPoint result)
    {
        // 계단식처럼 2개점 방식인가?
        if (result.isStair() == false)
        {
            makeSerial(result);
        }
        else
        {
            makeStair(result);
        }
    }

    private void makeSerial(SeriesPoint result)
    {
        // item
        for (ShapeXYAxisDefault item : shapeList)
        {
            result.add(item);
        }
    }

    /**
     * With n shapes this makes 2n - 1 points per list, against n in serial mode; an empty list
     * adds nothing.
     */
    private void makeStair(SeriesPoint result)
    {
        // item
        for (int x = 0; x < shapeList.size(); x++)
        {
            // 더이상 다음이 없는가?
            if (x + 1 >= shapeList.size())
            {
                // The last shape has no neighbour to make a midpoint with, so it adds only its own
                // point.
                ShapeXYAxisDefault cur = shapeList.get(x);
                result.add(cur);
                break;
            }

            ShapeXYAxisDefault cur = shapeList.get(x);
            ShapeXYAxisDefault next = shapeList.get(x + 1);

            result.add(cur, next);
        }
    }


}
