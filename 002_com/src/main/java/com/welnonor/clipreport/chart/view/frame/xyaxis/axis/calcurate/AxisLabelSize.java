/*
 * Finds the largest label width and height an axis will need. Text-style labels take each data
 * row's name and value-style labels take each tick value from the axis iterator. Each label is
 * formatted, measured for its pivot setting, and merged into a running maximum. Measuring a
 * 45-degree label also records its unrotated size in the shared RelativeCoordinates.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.calcurate;

import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisLabelType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLabel;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.view.common.ViewUtil;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewDataRow;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.coordinate.RelativeCoordinates;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.util.SortedMap;

public class AxisLabelSize {

    private final AxisState axisState;
    private final ViewPaint painter;
    private final RelativeCoordinates axisRelativePosInfo;

    public AxisLabelSize(AxisState axisState, ViewPaint painter, RelativeCoordinates axisRelativePosInfo) {
        this.axisState = axisState;
        this.painter = painter;
        this.axisRelativePosInfo = axisRelativePosInfo;
    }

    public CSize calculate(IPropXYAxisLabel propLabel, SortedMap<Double, ViewDataRow> dataRowList, AxisIterator axisIterator) {
        if (isText(propLabel)) {
            return getMostSizeAsLabelText(propLabel, dataRowList);
        } else {
            return getMostSizeAsLabelValue(propLabel, axisIterator);
        }
    }

    /**
     * Iterates the map's values in ascending key order; an empty map returns the freshly
     * constructed CSize unchanged.
     */
    private CSize getMostSizeAsLabelText(IPropXYAxisLabel propLabel, SortedMap<Double, ViewDataRow> dataRowList) {
        CSize label = new CSize();
        for (ViewDataRow viewDataRow : dataRowList.values()) {
            DataValue valueName = viewDataRow.getDataRow().getName();
            String formatted = ViewUtil.adjustOutputFormat(valueName.string(), propLabel.getFormat());
            unionSize(label, calcLabelSize(formatted, propLabel));
        }
        return label;
    }

    /**
     * The do-while measures the first tick even if it is already out of range, then advances until
     * the iterator reports out of range. Example: with divValue 1000, a tick at 25000 is formatted
     * from 25.
     */
    private CSize getMostSizeAsLabelValue(IPropXYAxisLabel propLabel, AxisIterator axisIterator) {
        CSize label = new CSize();
        // Resets the shared iterator, which is left past its last tick when this returns.
        axisIterator.begin();
        do {
            String formatted = ViewUtil.adjustOutputFormat(axisIterator.getValuePos() / propLabel.getDivValue(), propLabel.getFormat());
            unionSize(label, calcLabelSize(formatted, propLabel));
            axisIterator.next();
        } while (axisIterator.isOutOfRange() == false);
        return label;
    }

    /**
     * Takes the per-axis maximum into source in place, so width and height can come from different
     * labels.
     */
    private void unionSize(CSize source, CSize target) {
        if (source.cx < target.cx) source.cx = target.cx;
        if (source.cy < target.cy) source.cy = target.cy;
    }

    private boolean isText(IPropXYAxisLabel propLabel) {
        // In Auto mode, X axes are labelled with data names and Y axes with values; otherwise only
        // the Text style counts as text.
        if (propLabel.getDisplayStyle() == AxisLabelType.Auto) {
            // 데이터 명 중심
            return axisState.isX();
        } else {
            return (propLabel.getDisplayStyle() == AxisLabelType.Text);
        }
    }

    /**
     * The text is measured for its pivot. Pivot45 measures it unrotated, then turns that into the
     * footprint along the axis: a horizontal axis reserves the text height as width and a diagonal
     * extent as height, while a vertical axis replaces only the width with that extent.
     */
    public CSize calcLabelSize(String text, IPropXYAxisLabel propLabel) {
        CSize label = new CSize();
        switch (propLabel.getPivotType()) {
            case PivotNone:
                label = painter.measureTextNormal(propLabel.getFont(), propLabel.getAlignment(), text);
                break;
            case PivotVertical:
                label = painter.measureTextVertical(propLabel.getFont(), propLabel.getAlignment(), text);
                break;
            case Pivot90:
                label = painter.measureTextPivot(propLabel.getFont(), propLabel.getAlignment(), text, 90);
                break;
            case Pivot45:
            {
                label = painter.measureTextNormal(propLabel.getFont(), propLabel.getAlignment(), text);

                // 대각선 길이 저장
                axisRelativePosInfo.setLabelDiagonalSize(label);

                CDoubleSize offsetWidth = ViewUtil.getDiagonalPos(label.cx, 45);
                CDoubleSize offsetHeight = ViewUtil.getDiagonalPos(label.cy / 2, 45);
                if (axisState.isTop() || axisState.isBottom()) {
                    //가로축
                    label.cx = label.cy;
                    // The diagonal extent is the horizontal part of the full text length at 45
                    // degrees plus the vertical part of half the text height, truncated to int.
                    label.cy = (int) (offsetWidth.cx + offsetHeight.cy);
                } else {
                    //세로축
                    label.cx = (int) (offsetWidth.cx + offsetHeight.cy);
                }
            }
            break;
            case Pivot270:
                label = painter.measureTextPivot(propLabel.getFont(), propLabel.getAlignment(), text, 270);
                break;
        }
        return label;
    }
}
