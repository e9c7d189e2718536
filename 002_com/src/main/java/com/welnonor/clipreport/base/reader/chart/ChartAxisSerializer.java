/*
 * Reads chart axis objects from a binary stream and writes table-column widths to a
 * ChartPropWriter. readChartAxes uses the discarded-short, short-count, per-entry int-ID layout
 * and keeps only FrameAxis entries. writeTableColumns walks a RexObjectList and emits one header
 * and one value for each table column, with no leading count.
 */
package com.welnonor.clipreport.base.reader.chart;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.Tables.TableColumn;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFrameXYAxis;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class ChartAxisSerializer {

    public static void readChartAxes(BinaryReader reader, ChartPropObjectList axes) throws IOException {
        // leading value is read but not used
        reader.readShort();
        // A zero or negative count reads no entries and leaves axes unchanged.
        int count = reader.readShort();
        for (int i = 0; i < count; i++) {
            int objectID = reader.readInt();
            switch (objectID) {
                case ChartPropObjectID.FrameAxis:
                    ChartPropFrameXYAxis chartPropFrameXYAxis = (ChartPropFrameXYAxis) com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory.create(objectID);
                    BinaryReader.readObject(reader, chartPropFrameXYAxis);
                    axes.add(chartPropFrameXYAxis);
                    break;
                default:
                    // Any other ID is handed to skipObjectById and nothing is added to axes.
                    BinaryReader.skipObjectById(reader, objectID);
                    break;
            }
        }
    }

    /**
     * Every element is cast to TableColumn, so an element of another type throws
     * ClassCastException. Columns whose ID is not OID_TableColumn produce no output, and an empty
     * list writes nothing.
     */
    public static void writeTableColumns(ChartPropWriter writer, RexObjectList columns) throws IOException {
        int count = columns.size();
        for (int i = 0; i < count; i++) {
            TableColumn tableColumn = (TableColumn) columns.get(i);
            switch (tableColumn.getObjectID()) {
                case ObjectID.OID_TableColumn:
                    // Each column becomes a header carrying its ID and the arguments 1 and 0,
                    // followed by its width under key 6150.
                    writer.writeHeader(tableColumn.getObjectID(), 1, 0);
                    writer.writeValue(6150, tableColumn.getWidth());
                    break;
            }
        }
    }
}
