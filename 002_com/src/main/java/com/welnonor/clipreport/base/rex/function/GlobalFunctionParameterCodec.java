/*
 * Reads global-function-parameter child records into a parent list and writes a list of web
 * parameters. The write side opens a list record with no values and one child slot per element. It
 * then writes each element that holds the web-parameter object ID as a record of four values.
 */
package com.welnonor.clipreport.base.rex.function;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.datas.function.GlobalFunctionParameter;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.WebParameter;

import java.io.IOException;

public class GlobalFunctionParameterCodec {
    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            GlobalFunctionParameter prop;

            switch (propCode) {
                case ObjectID.OID_GlobalFunctionParameter: // GlobalFunctionParameter
                    // Unmatched codes go to skipObject, so reading stays aligned with the next
                    // child.
                    prop = (GlobalFunctionParameter) BinaryReader.createObject(propCode, parent);
                    parent.add(prop);
                    BinaryReader.readObject(reader, prop);
                    break;
                default:
                    BinaryReader.skipObject(reader);
                    break;
            }
        }
    }

    static public void write(ChartPropWriter writer, RexObjectList list) throws IOException {
        writer.writeHeader(list.getObjectID(), 0, list.size());

        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Every element is cast to WebParameter, so an element of another type throws
            // ClassCastException before the switch. An element whose ID is not OID_WebParameter
            // writes nothing.
            WebParameter ob = (WebParameter) list.get(i);
            switch (ob.getObjectID()) { // - WebParameter
                case ObjectID.OID_WebParameter: {
                    writer.writeHeader(ob.getObjectID(), 4, 0);
                    // Name and ValueText go through writeText; ValueType is written as its enum
                    // value and ValueField as is.
                    writer.writeText(550, ob.getName()); // Name
                    writer.writeValue(600, ob.getValueType().getValue()); // ValueType
                    writer.writeText(650, ob.getValueText()); // ValueText
                    writer.writeValue(700, ob.getValueField()); // ValueField
                    break;
                }
            }
        }
    }
}
