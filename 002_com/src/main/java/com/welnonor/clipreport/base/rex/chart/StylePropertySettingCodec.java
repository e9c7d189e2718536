/*
 * Reads style-property-setting child records into a parent list and writes a chart text-info
 * record of alignment, margin, spacing, font and color settings. ReferenceFieldCodec calls the
 * writer for a label's font.
 */
package com.welnonor.clipreport.base.rex.chart;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropTextInfo;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.StylePropertySetting;

import java.io.IOException;

public class StylePropertySettingCodec {
    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        // The first short is read and dropped. The second bounds the loop, and a count of zero or
        // less leaves parent unchanged.
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            StylePropertySetting prop;

            switch (propCode) {
                case ObjectID.OID_StylePropertySetting: // StylePropertySetting
                    // The new object is in parent before readObject fills it. Any unmatched code
                    // is passed to skipObject, so the next int read is the next child's code.
                    prop = (StylePropertySetting) BinaryReader.createObject(propCode, parent);
                    parent.add(prop);
                    BinaryReader.readObject(reader, prop);
                    break;
                default:
                    BinaryReader.skipObject(reader);
                    break;
            }
        }
    }

    static public void write(ChartPropWriter writer, ChartPropTextInfo prop) throws IOException {
        // Eighteen values and no children; the count must track the number of writeValue and
        // writeText calls below.
        writer.writeHeader(prop.getObjectID(), 18, 0);
        // Enum-typed settings such as alignment and AutoFontSize are written through getValue,
        // while numbers, flags and the color are passed directly.
        writer.writeValue(50031, prop.getHorizontal().getValue()); // Horizontal
        writer.writeValue(50032, prop.getVertical().getValue()); // Vertical
        writer.writeValue(50020, prop.getLeftMargin()); // LeftMargin
        writer.writeValue(50021, prop.getTopMargin()); // TopMargin
        writer.writeValue(50022, prop.getRightMargin()); // RightMargin
        writer.writeValue(50023, prop.getBottomMargin()); // BottomMargin
        writer.writeValue(50033, prop.getWordWrap()); // WordWrap
        writer.writeValue(50034, prop.getWordSpace()); // WordSpace
        writer.writeValue(50035, prop.getLineSpace()); // LineSpace
        writer.writeText(50036, prop.getName()); // Name
        writer.writeValue(50037, prop.getSize()); // Size
        writer.writeValue(50038, prop.getBold()); // Bold
        writer.writeValue(50039, prop.getItalic()); // Italic
        writer.writeValue(50040, prop.getUnderline()); // Underline
        writer.writeValue(50041, prop.getStrike()); // Strike
        writer.writeValue(50042, prop.getColor()); // Color
        writer.writeValue(50043, prop.getAutoFontSize().getValue()); // AutoFontSize
        writer.writeValue(50148, prop.getAlpha()); // Alpha
    }
}
