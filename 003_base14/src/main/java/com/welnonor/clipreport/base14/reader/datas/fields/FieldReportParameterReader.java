/*
 * Fills a report parameter from counted property entries followed by counted child entries. It
 * adds no ids of its own, so its readProperty and readChild only forward to FieldParameterReader.
 * A report parameter therefore takes the data type, default value, null flag, prompt and name ids,
 * and anything else passes on to RexObjectReader.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldReportParameter;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldReportParameterReader {

    public static void read(RexpertFileReader stream, FieldReportParameter object) throws IOException {
        short propertyCount = stream.readShort();
        short childCount = stream.readShort();

        int p;
        for (p = 0; p < propertyCount; p++) {
            int propertyId = stream.readUShort();

            readProperty(stream, propertyId, object);
        }

        for (p = 0; p < childCount; p++) {
            int childId = stream.readUShort();

            readChild(stream, childId, object);
        }
    }

    public static void readProperty(RexpertFileReader stream, int propertyId,
                             FieldReportParameter object) throws IOException {
        FieldParameterReader.readProperty(stream, propertyId, object);
    }

    public static void readChild(RexpertFileReader stream, int childId, FieldReportParameter object) throws IOException {
        FieldParameterReader.readChild(stream, childId, object);
    }
}
