/*
 * Reads reference-field child records into a parent list and writes a chart label. The label
 * record carries its text as its only value. It is followed by three child records that other
 * codecs in this package write in order: background, font and outer line.
 */
package com.welnonor.clipreport.base.rex.chart;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLabel;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropTextInfo;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.ReferenceField;

import java.io.IOException;

public class ReferenceFieldCodec {
    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        // The first header short is discarded; the second is the child count.
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            ReferenceField prop;

            switch (propCode) {
                case ObjectID.OID_ReferenceField: // ReferenceField
                    prop = (ReferenceField) BinaryReader.createObject(propCode, parent);
                    parent.add(prop);
                    BinaryReader.readObject(reader, prop);
                    break;
                default:
                    BinaryReader.skipObject(reader);
                    break;
            }
        }
    }

    static public void write(ChartPropWriter writer, ChartPropLabel prop) throws IOException {
        // One text value and three children. Reordering the three calls below changes the order in
        // which the children appear in the stream.
        writer.writeHeader(prop.getObjectID(), 1, 3);
        writer.writeText(50030, prop.getText()); // Text

        // Background
        ChartPropBackground background = (ChartPropBackground)prop.getBackground();
        // FunctionParameterCodec.write emits the background with its back image nested under it.
        FunctionParameterCodec.write(writer, background);

        // Font
        ChartPropTextInfo font = (ChartPropTextInfo)prop.getFont();
        // StylePropertySettingCodec.write emits the font's eighteen text settings.
        StylePropertySettingCodec.write(writer, font);

        // Outer line
        ChartPropLine outerLine = (ChartPropLine)prop.getOutterline();
        ReplaceTextInfoCodec.write(writer, outerLine);
    }
}
