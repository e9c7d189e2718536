/*
 * Reads function-parameter child records into a parent list and writes a chart background, with
 * its nested back image, to a ChartPropWriter. Reading follows the block layout of a discarded
 * short, a short count and an int code per child. Records with any other code go through
 * BinaryReader.skipObject so the stream stays aligned. Writing emits a header, the property values
 * in a fixed order, and then the image as the single child.
 */
package com.welnonor.clipreport.base.rex.chart;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.FunctionParameter;

import java.io.IOException;

public class FunctionParameterCodec {
    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            FunctionParameter prop;

            switch (propCode) {
                case ObjectID.OID_FunctionParameter: // FunctionParameter
                    // createObject builds the instance from the code and parent. Adding it before
                    // readObject fills it keeps the list order the same as the stream order.
                    prop = (FunctionParameter) BinaryReader.createObject(propCode, parent);
                    parent.add(prop);
                    BinaryReader.readObject(reader, prop);
                    break;
                default:
                    BinaryReader.skipObject(reader);
                    break;
            }
        }
    }

    static public void write(ChartPropWriter writer, ChartPropBackground prop) throws IOException {
        // The 10 and 1 match the ten values written below and the one BackImage child record, so
        // keep them in step when adding or removing a property.
        writer.writeHeader(prop.getObjectID(), 10, 1);
        writer.writeValue(50008, prop.getBackStyle().getValue()); // BackStyle
        writer.writeValue(50009, prop.getBackColor()); // BackColor
        writer.writeValue(50010, prop.getFillStyle().getValue()); // FillStyle
        writer.writeValue(50011, prop.getFillColor()); // FillColor
        writer.writeValue(50012, prop.getGradientType().getValue()); // GradientType
        writer.writeValue(50013, prop.getGradientStartColor()); // GradientStartColor
        writer.writeValue(50014, prop.getGradientEndColor()); // GradientEndColor
        writer.writeValue(50162, prop.getGradientStartLightness()); // GradientStartLightness
        writer.writeValue(50163, prop.getGradientEndLightness()); // GradientEndLightness
        writer.writeValue(50148, prop.getAlpha()); // Alpha

        // BackImage
        ChartPropBackImage backImage = (ChartPropBackImage) prop.getBackImage();
        // The back image carries six values and no children of its own. Its DataPath goes through
        // writeText, while the rest use writeValue.
        writer.writeHeader(backImage.getObjectID(), 6, 0);
        writer.writeValue(50015, backImage.getDataType().getValue()); // DataType
        writer.writeText(50016, backImage.getDataPath()); // DataPath
        writer.writeValue(50017, backImage.getDataBinary()); // DataBinary
        writer.writeValue(50018, backImage.getDrawMethod().getValue()); // DrawMethod
        writer.writeValue(50019, backImage.getFrameIndex()); // FrameIndex
        writer.writeValue(50029, backImage.getVisible()); // Visible
    }
}
