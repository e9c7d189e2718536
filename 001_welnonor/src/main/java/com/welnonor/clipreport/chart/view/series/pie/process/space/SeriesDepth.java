/*
 * Reserves vertical room for a 3D pie's thickness. When 3D is enabled, getDimension3D is taken as
 * a percentage of the series space's height, and that depth is cut from the rect's bottom in
 * place. The depth is returned; with 3D off it is 0 and the rect keeps its size.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.space;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFramePie;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class SeriesDepth {

    private IPropFramePie propFrame;

    public SeriesDepth(IPropFramePie propFrame) {
        this.propFrame = propFrame;
    }

    public int apply(CRect seriesSpace) {

        int seriesDepth = 0;

        if(propFrame.getEnable3D()) {
            seriesDepth = seriesDepth(seriesSpace);
        }

        applyDepth(seriesSpace, seriesDepth);

        return seriesDepth;
    }

    private void applyDepth(CRect seriesSpace, int seriesDepth) {
        seriesSpace.bottom -= seriesDepth;
    }

    private int seriesDepth(CRect seriesSpace) {

        // For example, height 200 with dimension 10 gives (int)(200 * 0.10) = 20.
        return (int) (seriesSpace.height() * (propFrame.getDimension3D() / 100.0));
    }
}
