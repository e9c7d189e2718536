/*
 * Converts slice values into angles by proportion, spreading the series sweep over the value total
 * while a CircularIterator walks from one slice to the next.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.slice;

import com.welnonor.clipreport.chart.view.common.circular.CircularIterator;
import com.welnonor.clipreport.chart.view.series.pie.process.common.SeriesAngle;

public class AngleByValue {
    private CircularIterator circular;
    private double valueTotal;
    private double angleTotal;

    public AngleByValue(SeriesAngle seriesAngle, double valueTotal) {
        this.circular = new CircularIterator(seriesAngle.start(), seriesAngle.sweep(), seriesAngle.direct());
        this.valueTotal = valueTotal;
        this.angleTotal = seriesAngle.sweep();
    }

    CircularIterator circular() {
        return circular;
    }

    public double sweep(double value) {
        // Only the size of a value counts. A sweep of 360 over a total of 200 gives 1.8 per unit,
        // so -50 spans 90. A zero total gives a sweep of 0 for every value.
        return div(angleTotal, valueTotal) * Math.abs(value);
    }

    private double div(double numer, double deno) {
        return (deno == 0)? 0 : numer / deno;
    }

    public double start(double value) {
        // For a clockwise series, a slice's start is reported at its far end.
        return circular.isClockwise() ? end(value) : circular.current();
    }

    public double mid(double value) {
        return circular.rotate(sweep(value) / 2d);
    }

    public double end(double value) {
        return circular.rotate(sweep(value));
    }

    public void nextSweep(double value) {
        circular.rotateNext(sweep(value));
    }


}
