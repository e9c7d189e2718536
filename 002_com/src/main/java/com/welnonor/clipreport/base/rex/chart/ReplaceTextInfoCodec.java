/*
 * Reads replace-text-info child records into a parent list and writes a chart line record, which
 * ReferenceFieldCodec uses for a label's outer line. The line record holds style, width, color and
 * alpha, with no children.
 */
package com.welnonor.clipreport.base.rex.chart;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.ReplaceTextInfo;

import java.io.IOException;

public class ReplaceTextInfoCodec {
    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            ReplaceTextInfo prop;

            switch (propCode) {
                case ObjectID.OID_ReplaceTextInfo: // ReplaceTextInfo
                    // The object is built from the code and parent, then added before its body is
                    // read; other codes are skipped whole.
                    prop = (ReplaceTextInfo) BinaryReader.createObject(propCode, parent);
                    parent.add(prop);
                    BinaryReader.readObject(reader, prop);
                    break;
                default:
                    BinaryReader.skipObject(reader);
                    break;
            }
        }
    }

    static public void write(ChartPropWriter writer, ChartPropLine prop) throws IOException {
        // Four values and no children, matching the four writes below.
        writer.writeHeader(prop.getObjectID(), 4, 0);
        writer.writeValue(50005, prop.getStyle().getValue()); // Style
        writer.writeValue(50006, prop.getWidth().getValue()); // Width
        writer.writeValue(50007, prop.getColor()); // Color
        // Alpha uses code 50148, the same code the background and text-info records use for their
        // alpha.
        writer.writeValue(50148, prop.getAlpha()); // Alpha
    }
}
