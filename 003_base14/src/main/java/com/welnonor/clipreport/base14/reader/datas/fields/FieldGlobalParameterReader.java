/*
 * Fills a global parameter from the stream, reading counted property entries before counted child
 * entries. Only id 2195, the tag string, is handled here. Other property ids go to
 * FieldParameterReader, which covers type, default value, null flag and prompt before passing
 * anything left to FieldReader, and children are handed straight to the parameter reader.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldGlobalParameter;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldGlobalParameterReader {

    public static void read(RexpertFileReader stream, FieldGlobalParameter object) throws IOException {
        short propertyCount = stream.readShort();
        short childCount = stream.readShort();

        int p;
        // A negative property count, as read from the signed short, skips this loop entirely.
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
                             FieldGlobalParameter object) throws IOException {
        switch (propertyId) {
            case 2195 : {
                object.setTag(stream.readPropertyString());
                break;
            }
            default: {
                FieldParameterReader.readProperty(stream, propertyId, object);
                break;
            }
        }
    }

    public static void readChild(RexpertFileReader stream, int childId, FieldGlobalParameter object) throws IOException {
        FieldParameterReader.readChild(stream, childId, object);
    }
}
