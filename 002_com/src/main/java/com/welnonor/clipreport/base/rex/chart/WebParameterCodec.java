/*
 * Reads web-parameter child records into a parent list and writes four 3D and group settings of a
 * chart frame.
 */
package com.welnonor.clipreport.base.rex.chart;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFrameBase;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.WebParameter;

import java.io.IOException;

// WebParameter - 450
public class WebParameterCodec {
    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        // The first short is discarded, and the second is the number of children that follow.
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            WebParameter prop;

            switch (propCode) {
                case ObjectID.OID_WebParameter: // WebParameter
                    // Matching records are created, added to parent and then filled; others are
                    // skipped.
                    prop = (WebParameter) BinaryReader.createObject(propCode, parent);
                    parent.add(prop);
                    BinaryReader.readObject(reader, prop);
                    break;
                default:
                    BinaryReader.skipObject(reader);
                    break;
            }
        }
    }

    static public void write(ChartPropWriter writer, ChartPropFrameBase prop) throws IOException {
        // No header is written here, so these four values land in whatever record the caller has
        // opened and must be counted in that record's header.
        writer.writeValue(50106, prop.getEnable3D()); // Enable3D
        writer.writeValue(50107, prop.getDimension3D()); // Dimension3D
        writer.writeValue(50108, prop.getDimensionAngle3D()); // DimensionAngle3D
        writer.writeValue(50112, prop.getGroupIndex()); // GroupIndex
    }
}
