/*
 * Holds the start angle, sweep and rotation direction read once from the series properties at
 * construction; the getters only return those stored values.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.common;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;

public class SeriesAngle {

    private double start;
    private double sweep;
    private short direct;

    public SeriesAngle(IPropSeries propSeries) {
        this.start = propSeries.getRotation();
        this.sweep = propSeries.getTotalAngle();
        this.direct = propSeries.getDirectionOfRotation().getValue();
    }

    public double start() {
        return start;
    }

    public double sweep() {
        return sweep;
    }

    public short direct() {
        return direct;
    }

}
