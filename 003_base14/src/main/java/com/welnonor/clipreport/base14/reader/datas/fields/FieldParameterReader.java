/*
 * Reads the fields shared by all parameter kinds and serves as the middle layer for the dataset,
 * global and report parameter readers, which call its readProperty and readChild for ids they do
 * not handle. read takes counted properties, then counted children. Here ids 2000, 2150, 2160 and
 * 2190 set data type, default value, null flag and prompt, and other ids go to FieldReader.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldParameter;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldParameterReader {
    public static void read(RexpertFileReader stream, FieldParameter object) throws IOException {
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
                             FieldParameter object) throws IOException {
        // The value type follows the id: 2000 is read as an int, 2150 and 2190 as strings, and
        // 2160 as a bool.
        switch (propertyId) {
            case 2000 : {
                object.setDataType(stream.readPropertyInt());
                break;
            }
            case 2150 : {
                object.setDefaultValue(stream.readPropertyString());
                break;
            }
            case 2160 : {
                object.setValueIsNull(stream.readPropertyBool());
                break;
            }
            case 2190 : {
                object.setPrompt(stream.readPropertyString());
                break;
            }
            default: {
                FieldReader.readProperty(stream, propertyId, object);
                break;
            }
        }
    }

    public static void readChild(RexpertFileReader stream, int childId, FieldParameter object) throws IOException {
        FieldReader.readChild(stream, childId, object);
    }
}
