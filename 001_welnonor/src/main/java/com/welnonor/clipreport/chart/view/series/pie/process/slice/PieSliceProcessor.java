/*
 * Builds one PieSlice for each data row whose Y value is not null. execute first prepares the mark
 * text format from all rows and an AngleByValue over the series angle and the Y total. For each
 * kept row it then records the row, takes its angles and advances the shared angle position,
 * formats and measures the outer and inner mark texts, and picks the row's condition styles. The
 * angle position carries over between rows, so rows are handled in list order and each kept row
 * only once.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.slice;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.common.MarkTextFormat;
import com.welnonor.clipreport.chart.view.series.condition.ExtractConditionStyle;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;
import com.welnonor.clipreport.chart.view.series.pie.process.common.SeriesAngle;

import java.util.ArrayList;
import java.util.List;

public class PieSliceProcessor {

    private final IPropSeries propSeries;
    private final ViewPaint painter;
    private final ExtractConditionStyle extractConditionStyle;
    /**
     * Rebuilt on every execute call from that call's rows, and it must exist before any markText
     * call.
     */
    private MarkTextFormat markTextFormat;

    public PieSliceProcessor(IPropSeries propSeries, ViewPaint painter) {
        this.propSeries = propSeries;
        this.painter = painter;
        this.extractConditionStyle = new ExtractConditionStyle();
    }

    public ArrayList<PieSlice> execute(SeriesAngle seriesAngle, List<PropSeriesDataRow> dataRows, double valueYTotal) {
        initMarkTextFormat(dataRows);
        AngleByValue angleByValue = new AngleByValue(seriesAngle, valueYTotal);
        ArrayList<PieSlice> pieSlices = new ArrayList<>();

        for (int x = 0; x < dataRows.size(); x++) {
            PropSeriesDataRow dataRow = dataRows.get(x);
            DataValue valueY = dataRow.Y();
            // A null row makes no slice and takes no angle, so the next slice starts where the
            // previous one ended; the result can then be shorter than dataRows.
            if (valueY.isNull()) continue;

            PieSlice pieSlice = addNewSlice(pieSlices);
            saveDataRow(pieSlice, dataRow);
            saveAngleAndNext(pieSlice, angleByValue, valueY.number());
            // x is the index in dataRows, counting skipped rows.
            saveMark(pieSlice, dataRow, x, valueYTotal);
            saveConditionStyle(pieSlice, dataRow);
        }
        return pieSlices;
    }

    private void initMarkTextFormat(List<PropSeriesDataRow> dataRows) {
        markTextFormat = new MarkTextFormat(propSeries, dataRows);
    }

    private PieSlice addNewSlice(ArrayList<PieSlice> pieSlices) {
        PieSlice pieSlice = new PieSlice();
        pieSlices.add(pieSlice);
        return pieSlice;
    }

    private void saveDataRow(PieSlice pieSlice, PropSeriesDataRow dataRow) {
        pieSlice.propDataRow = dataRow;
    }

    private void saveAngleAndNext(PieSlice pieSlice, AngleByValue angleByValue, double value) {
        // All three readings are taken before nextSweep, whose rotateNext call moves the shared
        // iterator on for the next slice.
        pieSlice.startAngle = angleByValue.start(value);
        pieSlice.middleAngle = angleByValue.mid(value);
        pieSlice.sweepAngle = angleByValue.sweep(value);

        angleByValue.nextSweep(value);
    }

    private void saveMark(PieSlice pieSlice, PropSeriesDataRow dataRow, int dataRowIndex, double yTotal) {
        saveOuterMark(pieSlice, dataRow, dataRowIndex, yTotal);
        saveInnerMark(pieSlice, dataRow, dataRowIndex, yTotal);
    }

    private void saveOuterMark(PieSlice pieSlice, PropSeriesDataRow dataRow, int dataRowIndex, double yTotal) {
        IPropMark outerMarkProp = propSeries.getMark();
        final String outerMarkText = markText(outerMarkProp, dataRow, dataRowIndex, yTotal);
        pieSlice.outerMarkText = outerMarkText;
        // The added space is (0, 0), so this size equals the plain text measurement;
        // outerMarkTextSize keeps the text size on its own.
        pieSlice.outerMarkSize = markSizeWithSpace(outerMarkProp, outerMarkText, new CSize(0, 0));
        pieSlice.outerMarkTextSize = markSize(outerMarkProp, outerMarkText);
        // The arrow line length doubles as the distance of the outer arrow end beyond the slice
        // edge.
        pieSlice.outerMarkDistance = outerMarkProp.getArrowLineLength();
    }

    private void saveInnerMark(PieSlice pieSlice, PropSeriesDataRow dataRow, int dataRowIndex, double yTotal) {
        IPropMark innerMarkProp = propSeries.getInnerMark();
        final String innerMarkText = markText(innerMarkProp, dataRow, dataRowIndex, yTotal);
        pieSlice.innerMarkText = innerMarkText;
        // Only the inner mark's text is measured; its arrow length later sets how far
        // InnerMarkRect steps in from the edge.
        pieSlice.innerMarkSize = markSize(innerMarkProp, innerMarkText);
        pieSlice.innerMarkDistance = innerMarkProp.getArrowLineLength();
    }

    private String markText(IPropMark markProp, PropSeriesDataRow dataRow, int dataRowIndex, double yTotal) {
        // The text comes from the mark's value format applied to the row, with the Y total passed
        // along.
        return markTextFormat.parse(markProp.getMarkValueFormat(), dataRow, yTotal);
    }

    private CSize markSize(IPropMark outerMarkProp, String outerMarkText) {
        return painter.measureTextNormal(outerMarkProp.getFont(), outerMarkProp.getAlignment(), outerMarkText);
    }

    private CSize markSizeWithSpace(IPropMark outerMarkProp, String outerMarkText, CSize space) {
        CSize markSize = markSize(outerMarkProp, outerMarkText);
        // Changes the CSize returned by the measurement in place.
        markSize.width += space.width;
        markSize.height += space.height;
        return markSize;
    }

    private void saveConditionStyle(PieSlice pieSlice, PropSeriesDataRow dataRow) {
        pieSlice.conditionStyle = extractConditionStyleSeries(dataRow);
        pieSlice.outerMarkConditionStyle = extractConditionStyleOuterMark(dataRow);
        pieSlice.innerMarkConditionStyle = extractConditionStyleInnerMark(dataRow);
    }

    private StyleStore extractConditionStyleSeries(PropSeriesDataRow dataRow) {
        // propSeries must be a FormPropSeries here, or the cast throws ClassCastException. All
        // three lookups read the same store with the row's conditionStyleIndex and differ only in
        // which part they pick: series, mark or inner mark.
        return this.extractConditionStyle.series(((FormPropSeries)propSeries).getConditionStyleStore(), dataRow.conditionStyleIndex());
    }

    private StyleStore extractConditionStyleOuterMark(PropSeriesDataRow dataRow) {
        return this.extractConditionStyle.mark(((FormPropSeries)propSeries).getConditionStyleStore(), dataRow.conditionStyleIndex());
    }

    private StyleStore extractConditionStyleInnerMark(PropSeriesDataRow dataRow) {
        return this.extractConditionStyle.innerMark(((FormPropSeries)propSeries).getConditionStyleStore(), dataRow.conditionStyleIndex());
    }
}
