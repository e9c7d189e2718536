/*
 * Describes how a chart series draws its data points: a visibility flag, a size, a shape, an
 * outline and a fill. A new point is hidden, has size 0 and a circle shape. The outline and fill
 * are owned objects handed out by reference, and alpha is kept in the fill but written to both.
 */
package com.welnonor.clipreport.chart.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPointShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropPoint;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;

public class PropPoint implements IPropPoint {
    private boolean visible = false;
    private int size = 0;
    private SeriesPointShapeStyle pointShape = SeriesPointShapeStyle.Circle;
    private IPropLine outerLineInfo = new PropLine();
    private IPropBackground backgroundInfo = new PropBackground();

    @Override
    public boolean getVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public SeriesPointShapeStyle getPointShape() {
        return pointShape;
    }

    @Override
    public void setPointShape(SeriesPointShapeStyle style) {
        this.pointShape = style;
    }

    @Override
    public IPropLine getOuterlineInfo() {
        return outerLineInfo;
    }

    @Override
    public IPropBackground getBackgroundInfo() {
        return backgroundInfo;
    }

    @Override
    public int getAlpha() {
        // Reads the fill only, so an alpha later set directly on the outline through
        // getOuterlineInfo is not reflected here.
        return this.backgroundInfo.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        // Writing both keeps the outline and fill at the same transparency.
        this.backgroundInfo.setAlpha(alpha);
        this.outerLineInfo.setAlpha(alpha);
    }

    @Override
    public IPropPoint copy() {
        return null;
    }
}
