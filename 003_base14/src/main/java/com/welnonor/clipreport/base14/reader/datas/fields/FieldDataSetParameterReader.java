/*
 * Fills a dataset parameter from the stream. read takes a property count and a child count, then
 * all property entries, then all child entries, each opened by its id. Ids known here are set on
 * the object, and others fall through to the general parameter reader and then the field reader,
 * so one pass covers all three levels.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldDataSetParameter;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldDataSetParameterReader {

    public static void read(RexpertFileReader stream, FieldDataSetParameter object) throws IOException {
        // Both counts are read as signed shorts, so a count that comes back negative makes its
        // loop run zero times.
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
                             FieldDataSetParameter object) throws IOException {
        // These ids are checked before the parameter reader's ids, so an id matched here never
        // reaches that reader.
        switch (propertyId) {
            case 2170 : {
                object.setPreparedParameter(stream.readPropertyBool());
                break;
            }
            case 2180 : {
                object.setReplacementFormat(stream.readPropertyString());
                break;
            }
            default: {
                FieldParameterReader.readProperty(stream, propertyId, object);
                break;
            }
        }
    }

    public static void readChild(RexpertFileReader stream, int childId, FieldDataSetParameter object) throws IOException {
        FieldParameterReader.readChild(stream, childId, object);
    }
}
