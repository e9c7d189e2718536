/*
 * Reads and writes chart series layers, one per recognised layer ID. readChartSeries runs after
 * the caller has already consumed an entry's int ID: it builds the matching series through
 * ChartPropObjectFactory, fills it with BinaryReader.readObject and appends it, or skips the entry
 * for an unknown ID. writeChartSeries goes the other way, emitting for each series a header with
 * its ID and two numbers, then the fields supplied by the shared writer helpers and per-layer
 * keys. Ten layer IDs are handled in each direction.
 */
package com.welnonor.clipreport.base.reader.chart;

import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.chart.prop.writer.PointWriter;
import com.welnonor.clipreport.base.chart.prop.writer.SeriesBaseWriter;
import com.welnonor.clipreport.base.chart.prop.writer.PieSeriesWriter;
import com.welnonor.clipreport.base.chart.prop.writer.SeriesLineWriter;
import com.welnonor.clipreport.base.chart.prop.writer.SeriesWriter;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesArea;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesBar;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesBubble;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesCandle;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesCurve;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesDonut;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesPie;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesRadar;
import com.welnonor.clipreport.base.rex.chart.FunctionParameterCodec;
import com.welnonor.clipreport.base.rex.chart.ReplaceTextInfoCodec;

import java.io.IOException;

public class ChartSeriesSerializer {

    /**
     * objectID must be the ID just read from reader, because the object body is read straight
     * after it. Each cast relies on the factory returning the class that matches that ID;
     * otherwise ClassCastException is thrown before anything is read or added.
     */
    public static void readChartSeries(BinaryReader reader, int objectID, ChartPropObjectList series) throws IOException {
        switch (objectID) {
            // Every case runs the same three steps: create, read the body into the new object,
            // then append. The object is added only after readObject returns, so if the read
            // throws, series is left without it.
            case ChartPropObjectID.BarLayer:
                ChartPropSeriesBar bar = (ChartPropSeriesBar) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
                BinaryReader.readObject(reader, bar);
                series.add(bar);
                break;
            case ChartPropObjectID.LineLayer:
                ChartPropSeriesLine line = (ChartPropSeriesLine) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
                BinaryReader.readObject(reader, line);
                series.add(line);
                break;
            case ChartPropObjectID.AreaLayer:
                ChartPropSeriesArea area = (ChartPropSeriesArea) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
                BinaryReader.readObject(reader, area);
                series.add(area);
                break;
            case ChartPropObjectID.CircleLayer:
                ChartPropSeriesPie pie = (ChartPropSeriesPie) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
                BinaryReader.readObject(reader, pie);
                series.add(pie);
                break;
            case ChartPropObjectID.PointLayer:
                ChartPropSeriesPoint point = (ChartPropSeriesPoint) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
                BinaryReader.readObject(reader, point);
                series.add(point);
                break;
            case ChartPropObjectID.BubbleLayer:
                ChartPropSeriesBubble bubble = (ChartPropSeriesBubble) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
                BinaryReader.readObject(reader, bubble);
                series.add(bubble);
                break;
            case ChartPropObjectID.RadarLayer:
                ChartPropSeriesRadar radar = (ChartPropSeriesRadar) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
                BinaryReader.readObject(reader, radar);
                series.add(radar);
                break;
            case ChartPropObjectID.DonutLayer:
                ChartPropSeriesDonut donut = (ChartPropSeriesDonut) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
                BinaryReader.readObject(reader, donut);
                series.add(donut);
                break;
            case ChartPropObjectID.CandleLayer:
                ChartPropSeriesCandle candle = (ChartPropSeriesCandle) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
                BinaryReader.readObject(reader, candle);
                series.add(candle);
                break;
            case ChartPropObjectID.CurveLayer:
                ChartPropSeriesCurve curve = (ChartPropSeriesCurve) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
                BinaryReader.readObject(reader, curve);
                series.add(curve);
                break;
            // Unrecognised IDs add nothing to series; the entry is passed to skipObjectById along
            // with its ID.
            default:
                BinaryReader.skipObjectById(reader, objectID);
                break;
        }
    }

    /**
     * Every element must be a ChartPropSeries, and output follows list order. A series whose ID
     * matches no case, and an empty list, write nothing. Within each case the order of calls fixes
     * the order of fields in the output, so reordering them changes the layout.
     */
    public static void writeChartSeries(ChartPropWriter writer, ChartPropObjectList series) throws IOException {
        for (int i = 0, n = series.size(); i < n; i++) {
            ChartPropSeries chartPropSeries = (ChartPropSeries) series.get(i);
            switch (chartPropSeries.getObjectID()) {
                case ChartPropObjectID.BarLayer:
                    ChartPropSeriesBar bar = (ChartPropSeriesBar) chartPropSeries;
                    // Bar writes the common series fields, its five bar-specific values, then the
                    // series elements. Key 50086 is reused by the candle case for bar width, and
                    // keys 50088 and 50089 by the area case for the origin flag and value.
                    writer.writeHeader(bar.getObjectID(), 31, 4);
                    SeriesWriter.writeSeries(writer, bar);
                    writer.writeValue(50085, bar.getBarShape().getValue());
                    writer.writeValue(50086, bar.getBarWidth());
                    writer.writeValue(50088, bar.getUseOrigin());
                    writer.writeValue(50089, bar.getOrigin());
                    writer.writeValue(50090, bar.getStackGroupIndex());
                    SeriesBaseWriter.writeSeriesElements(writer, bar);
                    break;
                case ChartPropObjectID.LineLayer:
                    ChartPropSeriesLine line = (ChartPropSeriesLine) chartPropSeries;
                    // Line and Curve use the same header numbers (29 and 5) and the same two
                    // SeriesLineWriter calls, so their layouts differ only in the header ID.
                    writer.writeHeader(line.getObjectID(), 29, 5);
                    SeriesLineWriter.writeSeriesLine(writer, line);
                    SeriesLineWriter.writeSeriesLinePoint(writer, line);
                    break;
                case ChartPropObjectID.AreaLayer:
                    ChartPropSeriesArea area = (ChartPropSeriesArea) chartPropSeries;
                    // Area shares keys 50088 and 50089 with Bar for the origin flag and value. It
                    // adds stair, tension and top-only line values, then appends its point after
                    // the series elements.
                    writer.writeHeader(area.getObjectID(), 31, 5);
                    SeriesWriter.writeSeries(writer, area);
                    writer.writeValue(50093, area.getStair().getValue());
                    writer.writeValue(50088, area.getUseOrigin());
                    writer.writeValue(50089, area.getOrigin());
                    writer.writeValue(50155, area.getTension());
                    writer.writeValue(50172, area.getLineTopOnly());
                    SeriesBaseWriter.writeSeriesElements(writer, area);
                    // getPoint() is cast to ChartPropPoint, so a point of another type throws
                    // ClassCastException here, after the earlier fields have already been written.
                    PointWriter.writePoint(writer, (ChartPropPoint) area.getPoint());
                    break;
                case ChartPropObjectID.CircleLayer:
                    ChartPropSeriesPie pie = (ChartPropSeriesPie) chartPropSeries;
                    // Pie and Donut use the same header numbers (31 and 5) and both go through
                    // PieSeriesWriter, series fields first and mark second.
                    writer.writeHeader(pie.getObjectID(), 31, 5);
                    PieSeriesWriter.writePieSeries(writer, pie);
                    PieSeriesWriter.writePieSeriesMark(writer, pie);
                    break;
                case ChartPropObjectID.PointLayer:
                    ChartPropSeriesPoint point = (ChartPropSeriesPoint) chartPropSeries;
                    // Point has no layer-specific values: it writes the common series fields, then
                    // the series elements, then its point.
                    writer.writeHeader(point.getObjectID(), 26, 5);
                    SeriesWriter.writeSeries(writer, point);
                    SeriesBaseWriter.writeSeriesElements(writer, point);
                    PointWriter.writePoint(writer, (ChartPropPoint) point.getPoint());
                    break;
                case ChartPropObjectID.BubbleLayer:
                    ChartPropSeriesBubble bubble = (ChartPropSeriesBubble) chartPropSeries;
                    // Bubble adds only its shape, written as the getValue() of getBubbleShape(),
                    // between the series fields and the elements.
                    writer.writeHeader(bubble.getObjectID(), 27, 4);
                    SeriesWriter.writeSeries(writer, bubble);
                    writer.writeValue(50175, bubble.getBubbleShape().getValue());
                    SeriesBaseWriter.writeSeriesElements(writer, bubble);
                    break;
                case ChartPropObjectID.RadarLayer:
                    ChartPropSeriesRadar radar = (ChartPropSeriesRadar) chartPropSeries;
                    // Radar is the only case that uses SeriesBaseWriter.writeSeriesProperties
                    // instead of SeriesWriter.writeSeries before its elements and point.
                    writer.writeHeader(radar.getObjectID(), 19, 5);
                    SeriesBaseWriter.writeSeriesProperties(writer, radar);
                    SeriesBaseWriter.writeSeriesElements(writer, radar);
                    PointWriter.writePoint(writer, (ChartPropPoint) radar.getPoint());
                    break;
                case ChartPropObjectID.DonutLayer:
                    ChartPropSeriesDonut donut = (ChartPropSeriesDonut) chartPropSeries;
                    writer.writeHeader(donut.getObjectID(), 31, 5);
                    PieSeriesWriter.writePieSeries(writer, donut);
                    PieSeriesWriter.writePieSeriesMark(writer, donut);
                    break;
                // The order of cases in either switch does not affect the output; only each
                // series' ID chooses the branch.
                case ChartPropObjectID.CurveLayer:
                    ChartPropSeriesCurve curve = (ChartPropSeriesCurve) chartPropSeries;
                    writer.writeHeader(curve.getObjectID(), 29, 5);
                    SeriesLineWriter.writeSeriesLine(writer, curve);
                    SeriesLineWriter.writeSeriesLinePoint(writer, curve);
                    break;
                case ChartPropObjectID.CandleLayer:
                    ChartPropSeriesCandle candle = (ChartPropSeriesCandle) chartPropSeries;
                    // Candle writes the series fields, its colour-change flag, and its bar width
                    // under the same 50086 key as Bar. It then writes the series elements,
                    // followed by the second outline, second background and third outline.
                    writer.writeHeader(candle.getObjectID(), 28, 7);
                    SeriesWriter.writeSeries(writer, candle);
                    writer.writeValue(50170, candle.getUseHighLowColorByStockPriceChange());
                    writer.writeValue(50086, candle.getBarWidth());
                    SeriesBaseWriter.writeSeriesElements(writer, candle);
                    // The casts to ChartPropLine and ChartPropBackground run before each write, so
                    // a getter returning another type throws after the preceding fields are
                    // already written. Both outlines go to ReplaceTextInfoCodec and the background
                    // goes to FunctionParameterCodec.
                    ReplaceTextInfoCodec.write(writer, (ChartPropLine) candle.getOuterline2());
                    FunctionParameterCodec.write(writer, (ChartPropBackground) candle.getBackground2());
                    ReplaceTextInfoCodec.write(writer, (ChartPropLine) candle.getOuterline3());
                    break;
            }
        }
    }
}
