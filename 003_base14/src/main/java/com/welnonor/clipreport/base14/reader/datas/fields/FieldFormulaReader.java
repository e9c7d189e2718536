/*
 * Fills a formula field: read walks the counted property entries, then the counted child entries.
 * Ids 2100 and 2200 set the script type and the script text. Every other property id, and every
 * child, goes to FieldReader, which handles the name and passes the rest on.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldFormula;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldFormulaReader {
    public static void read(RexpertFileReader stream, FieldFormula object) throws IOException {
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
                             FieldFormula object) throws IOException {
        // Each id decides which value reader consumes the value after it: an int for 2100 and a
        // string for 2200.
        switch (propertyId) {
            case 2100 : {
                object.setScriptType(stream.readPropertyInt());
                break;
            }
            case 2200 : {
                object.setScript(stream.readPropertyString());
                break;
            }
            default: {
                FieldReader.readProperty(stream, propertyId, object);
                break;
            }
        }
    }

    public static void readChild(RexpertFileReader stream, int childId, FieldFormula object) throws IOException {
        FieldReader.readChild(stream, childId, object);
    }
}
