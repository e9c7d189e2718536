/*
 * Collects painted bars in a TreeMap keyed by the position of each bar within its group rectangle,
 * so iteration follows key order. An entry with a key that is already present replaces the earlier
 * one, and release empties the map.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisBar;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PaintBarPositionInfoList implements Iterable<PaintBarPositionInfo> {

    private Map<Long, PaintBarPositionInfo> list = new TreeMap<Long, PaintBarPositionInfo>();

    public void addNew(
            ViewSeriesXYAxis view,
            ShapeXYAxisBar seriesPositionInfo,
            CRect shapeGroupRectN,
            boolean isVStacked) {
        // 본인 그려진 정보
        PaintBarPositionInfo info = new PaintBarPositionInfo();
        info.setViewSeries(view);
        info.setSeriesPositionInfo(seriesPositionInfo);
        Long layerKey = makeKey(seriesPositionInfo.itemRect, shapeGroupRectN, isVStacked);
        list.put(layerKey, info);
    }

    private Long makeKey(CRect seriesPositionInfo, CRect shapeRect, boolean isVStacked) {
        long x = seriesPositionInfo.left - shapeRect.left;
        long y = seriesPositionInfo.bottom - shapeRect.top;

        long key = 0;
        // Vertical: bars inside the group sort by X offset first, then lower bottoms come first;
        // with height 100, x 10 and y 80 give 10*100+20 = 1020. Horizontal: larger y comes first;
        // with width 200, x 30 and y 40 give -8000-170 = -8170.
        if (isVStacked) {
            // 아래에서 위로 올라감
            key = x * shapeRect.height() + (shapeRect.height() - y);
        } else {
            key = -y * shapeRect.width() - (shapeRect.width() - x);
        }

        return new Long(key);
    }


    public void release() {
        list.clear();
    }

    public Iterator<PaintBarPositionInfo> iterator() {
        return list.values().iterator();
    }
}
