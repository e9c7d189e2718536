/*
 * Converts chart series between the binary chart property format and series objects, using only
 * static methods that keep no state of their own. readSeries takes an object ID that the caller
 * has already read, creates the matching series through ChartPropObjectFactory, lets a
 * BinaryReader helper fill it from the stream and appends it to the caller's list. writeSeries
 * goes the other way over a whole list: for each series it first writes a header with the object
 * ID and two numbers, then hands the values and child objects to the shared writer classes in a
 * fixed order.
 */
package com.welnonor.clipreport.base.chart.io;

import com.welnonor.clipreport.base.chart.series.writer.ChartPieWriter;
import com.welnonor.clipreport.base.chart.series.writer.ChartSeriesWriter;
import com.welnonor.clipreport.base.chart.series.writer.LineSeriesWriter;
import com.welnonor.clipreport.base.chart.series.writer.PointWriter;
import com.welnonor.clipreport.base.chart.series.writer.SeriesCommonWriter;
import com.welnonor.clipreport.base.chart.element.BackgroundWriter;
import com.welnonor.clipreport.base.chart.element.LineWriter;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory;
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
import com.welnonor.clipreport.base.reader.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;

import java.io.IOException;

/**
 * Description : 차트의 Series 정보를 Deserialize/Serialize할 때 사용하는 static method를 가지고 있다. <br/>
 */
public class ChartPropSerializer {

    /**
     * Description : Series 개체에 해당하는 binary data를 ChartPropSeries 객체로 deserialize한다. <br/>
     *
     * @param reader BinaryReader
     * @param objectID int
     * @param seriesChildren ChartPropObjectList
     */
    public static void readSeries(BinaryReader reader, int objectID, ChartPropObjectList seriesChildren) throws IOException {
        // Each case creates a series of one type, fills it, then adds it, so the list only ever
        // receives fully read objects, in stream order. The cast after
        // ChartPropObjectFactory.create relies on the factory returning that exact type for the
        // ID; otherwise a ClassCastException is thrown before anything is read.
        switch (objectID) {
            case 50026: {
                // The same ID is passed to the factory and used as the case label, so a series
                // type changes in both places together.
                ChartPropSeriesBar bar = (ChartPropSeriesBar) ChartPropObjectFactory.create(50026);
                BinaryReader.readSeriesBar(reader, bar);
                seriesChildren.add(bar);
                break;
            }
            case 50027: {
                ChartPropSeriesLine line = (ChartPropSeriesLine) ChartPropObjectFactory.create(50027);
                BinaryReader.readSeriesLine(reader, line);
                seriesChildren.add(line);
                break;
            }
            case 50049: {
                ChartPropSeriesRadar radar = (ChartPropSeriesRadar) ChartPropObjectFactory.create(50049);
                BinaryReader.readSeriesRadar(reader, radar);
                seriesChildren.add(radar);
                break;
            }
            case 50029: {
                ChartPropSeriesArea area = (ChartPropSeriesArea) ChartPropObjectFactory.create(50029);
                BinaryReader.readSeriesArea(reader, area);
                seriesChildren.add(area);
                break;
            }
            case 50030: {
                ChartPropSeriesPie pie = (ChartPropSeriesPie) ChartPropObjectFactory.create(50030);
                BinaryReader.readSeriesPie(reader, pie);
                seriesChildren.add(pie);
                break;
            }
            case 50052: {
                ChartPropSeriesDonut donut = (ChartPropSeriesDonut) ChartPropObjectFactory.create(50052);
                BinaryReader.readSeriesDonut(reader, donut);
                seriesChildren.add(donut);
                break;
            }
            case 50041: {
                ChartPropSeriesBubble bubble = (ChartPropSeriesBubble) ChartPropObjectFactory.create(50041);
                BinaryReader.readSeriesBubble(reader, bubble);
                seriesChildren.add(bubble);
                break;
            }
            case 50055: {
                ChartPropSeriesCandle candle = (ChartPropSeriesCandle) ChartPropObjectFactory.create(50055);
                BinaryReader.readSeriesCandle(reader, candle);
                seriesChildren.add(candle);
                break;
            }
            case 50040: {
                ChartPropSeriesPoint point = (ChartPropSeriesPoint) ChartPropObjectFactory.create(50040);
                BinaryReader.readSeriesPoint(reader, point);
                seriesChildren.add(point);
                break;
            }
            case 50053: {
                ChartPropSeriesCurve curve = (ChartPropSeriesCurve) ChartPropObjectFactory.create(50053);
                BinaryReader.readSeriesCurve(reader, curve);
                seriesChildren.add(curve);
                break;
            }
            default:
                // Any ID without a case goes to BinaryReader.skipBlock instead of becoming a
                // series, so nothing is added to seriesChildren for it and the reader is left to
                // get past that block.
                BinaryReader.skipBlock(reader, objectID);
                break;
        }
    }

    /**
     * Description : ChartPropSeries 객체 리스트를 Series 개체에 해당하는 binary data로 serialize한다. <br/>
     *
     * @param writer ChartPropWriter
     * @param series ChartPropObjectList
     */
    public static void writeSeries(ChartPropWriter writer, ChartPropObjectList series) throws IOException {
        // The size is read once before the loop, so the list must not change while the series are
        // being written.
        int tempLength = series.size();

        for (int i = 0; i < tempLength; i++) {
            // Every element is cast to ChartPropSeries, so a list holding any other kind of object
            // fails here with a ClassCastException.
            ChartPropSeries tempSeries = (ChartPropSeries) series.get(i);
            // There is no default branch: a series whose object ID matches no case writes nothing
            // at all, not even a header.
            switch (tempSeries.getObjectID()) {
                case 50026: {
                    ChartPropSeriesBar tempSeriesBar = (ChartPropSeriesBar) tempSeries;
                    // The header comes before any value, and its leading addends match the calls
                    // this case makes itself: 5 for the five writeValue calls below and 0 because
                    // no child writer follows. Both sums are evaluated by Java, so the writer
                    // receives 31 and 5.
                    writer.writeHeader(tempSeriesBar.getObjectID(), 5 + (7 + 19), 0 + (0 + 5));
                    SeriesCommonWriter.writeCommonValues(writer, tempSeriesBar);
                    writer.writeValue(50085, tempSeriesBar.getBarShape().getValue());
                    writer.writeValue(50086, tempSeriesBar.getBarWidth());
                    writer.writeValue(50088, tempSeriesBar.getUseOrigin());
                    writer.writeValue(50089, tempSeriesBar.getOrigin());
                    writer.writeValue(50090, tempSeriesBar.getStackGroupIndex());
                    // Runs after the bar-specific values, so the shared series children follow the
                    // header values in the stream.
                    ChartSeriesWriter.writeSeries(writer, tempSeriesBar);

                    break;

                }
                case 50027: {
                    ChartPropSeriesLine tempSeriesLine = (ChartPropSeriesLine) tempSeries;
                    // Line and curve series pass the same sums (3 + 26 = 29 and 1 + 5 = 6) and use
                    // the same two LineSeriesWriter calls, so their binary layout differs only in
                    // the object ID.
                    writer.writeHeader(tempSeriesLine.getObjectID(), 3 + (7 + 19), 1 + (0 + 5));
                    LineSeriesWriter.writeValues(writer, tempSeriesLine);
                    LineSeriesWriter.writeChildren(writer, tempSeriesLine);

                    break;

                }
                case 50029: {
                    ChartPropSeriesArea obj = (ChartPropSeriesArea) tempSeries;
                    // The leading 5 matches the five writeValue calls below and the leading 1
                    // matches the single PointWriter child written last; the header receives 31
                    // and 6.
                    writer.writeHeader(obj.getObjectID(), 5 + (7 + 19), 1 + (0 + 5));
                    SeriesCommonWriter.writeCommonValues(writer, obj);
                    writer.writeValue(50093, obj.getStair().getValue());
                    writer.writeValue(50088, obj.getUseOrigin());
                    writer.writeValue(50089, obj.getOrigin());
                    writer.writeValue(50155, obj.getTension());
                    writer.writeValue(50172, obj.getLineTopOnly());
                    ChartSeriesWriter.writeSeries(writer, obj);
                    // The point marker is written after the shared series children, so a reader
                    // gets it last; the cast assumes getPoint holds a ChartPropPoint.
                    PointWriter.writePoint(writer, (ChartPropPoint) obj.getPoint());


                    break;

                }
                case 50049: {
                    ChartPropSeriesRadar tempSeriesRadar = (ChartPropSeriesRadar) tempSeries;
                    // Radar adds no values of its own, so only the base addends remain (19 and 1 +
                    // 5 = 6); its single extra child is the point written after the shared series
                    // data.
                    writer.writeHeader(tempSeriesRadar.getObjectID(), 0 + 19, 1 + 5);
                    ChartSeriesWriter.writeSeriesValues(writer, tempSeriesRadar);
                    ChartSeriesWriter.writeSeries(writer, tempSeriesRadar);
                    PointWriter.writePoint(writer, (ChartPropPoint) tempSeriesRadar.getPoint());
                    break;
                }

                case 50030: {
                    ChartPropSeriesPie obj = (ChartPropSeriesPie) tempSeries;
                    // Pie and donut both resolve to 31 and 6 and use the same two ChartPieWriter
                    // calls, so they differ in the stream only by object ID.
                    writer.writeHeader(obj.getObjectID(), 12 + 19, 1 + 5);
                    ChartPieWriter.writePie(writer, obj);
                    ChartPieWriter.writePieWithInnerMark(writer, obj);
                    break;
                }
                case 50052: {
                    ChartPropSeriesDonut obj = (ChartPropSeriesDonut) tempSeries;
                    // The extra zero addends do not change the result: 0 + (12 + 19) is 31, the
                    // same value the pie case passes.
                    writer.writeHeader(obj.getObjectID(), 0 + (12 + 19), 0 + (1 + 5));
                    ChartPieWriter.writePie(writer, obj);
                    ChartPieWriter.writePieWithInnerMark(writer, obj);
                    break;
                }
                case 50041: {
                    ChartPropSeriesBubble obj = (ChartPropSeriesBubble) tempSeries;
                    // The leading 1 matches the single bubble-shape value; no child is added
                    // beyond the shared series ones, giving 27 and 5.
                    writer.writeHeader(obj.getObjectID(), 1 + (7 + 19), 0 + (0 + 5));
                    SeriesCommonWriter.writeCommonValues(writer, obj);
                    writer.writeValue(50175, obj.getBubbleShape().getValue());
                    ChartSeriesWriter.writeSeries(writer, obj);
                    break;
                }
                case 50055: {
                    ChartPropSeriesCandle obj = (ChartPropSeriesCandle) tempSeries;
                    // The leading 2 matches the two values below and the leading 3 matches the
                    // three child writers at the end (outline, background, outline), so the header
                    // receives 28 and 8.
                    writer.writeHeader(obj.getObjectID(), 2 + (7 + 19), 3 + (0 + 5));
                    SeriesCommonWriter.writeCommonValues(writer, obj);
                    writer.writeValue(50170, obj.getUseHighLowColorByStockPriceChange());
                    writer.writeValue(50086, obj.getBarWidth());
                    ChartSeriesWriter.writeSeries(writer, obj);
                    // These three children are written in a fixed order after the shared series
                    // data, and a reader must expect them in the same order; each cast assumes the
                    // getter holds the named type.
                    LineWriter.writeLine(writer, (ChartPropLine) obj.getOuterline2());
                    BackgroundWriter.writeBackground(writer, (ChartPropBackground) obj.getBackground2());
                    LineWriter.writeLine(writer, (ChartPropLine) obj.getOuterline3());
                    break;
                }
                case 50040: {
                    ChartPropSeriesPoint obj = (ChartPropSeriesPoint) tempSeries;
                    // A point series writes only the common values and shared children, then one
                    // point child, which is why its header gets 26 and 6.
                    writer.writeHeader(obj.getObjectID(), 0 + (7 + 19), 1 + (0 + 5));
                    SeriesCommonWriter.writeCommonValues(writer, obj);
                    ChartSeriesWriter.writeSeries(writer, obj);
                    PointWriter.writePoint(writer, (ChartPropPoint) obj.getPoint());
                    break;
                }
                case 50053: {
                    ChartPropSeriesCurve obj = (ChartPropSeriesCurve) tempSeries;
                    // The nested sums reduce to 29 and 6, the same header numbers as the line
                    // case, which fits the shared LineSeriesWriter calls below.
                    writer.writeHeader(obj.getObjectID(), 0 + (3 + (7 + 19)), 0 + (1 + (0 + 5)));
                    LineSeriesWriter.writeValues(writer, obj);
                    LineSeriesWriter.writeChildren(writer, obj);

                    break;
                }
            }
        }
    }
}
