/*
 * Base reader for every field kind shown: property id 1750 sets the field name, and any other
 * property id and every child id go to RexObjectReader. All the derived readers reach this reader
 * through their default cases. read takes a property count and a child count and walks properties
 * before children.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.Field;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class FieldReader {
    public static void read(RexpertFileReader stream, Field object) throws IOException {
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

    public static void readProperty(RexpertFileReader stream, int propertyId, Field object) throws IOException {
        switch (propertyId) {
            case 1750 : {
                object.setName(stream.readPropertyString());
                break;
            }
            default: {
                // Every property id that no derived reader matches ends up here.
                RexObjectReader.readProperty(stream, propertyId);
                break;
            }
        }
    }

    public static void readChild(RexpertFileReader stream, int childId, Field object) throws IOException {
        RexObjectReader.readChild(stream, childId);
    }
}
