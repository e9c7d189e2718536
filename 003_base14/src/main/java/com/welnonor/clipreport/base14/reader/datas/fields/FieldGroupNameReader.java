/*
 * Fills a group name field with the same layout as the other field readers: counted properties,
 * then counted children. Id 2350 is a reference, stored in the object's reference storage under
 * that id instead of being set directly. Every other property id and each child is passed to
 * FieldReader.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldGroupName;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldGroupNameReader {
    public static void read(RexpertFileReader stream, FieldGroupName object) throws IOException {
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
                             FieldGroupName object) throws IOException {
        switch (propertyId) {
            case 2350 : {
                // readPropertyRefObject consumes the value after the id, and the result is kept in
                // the object's reference storage with 2350 as its key.
                object.getRefStorage().addRefInfomation(propertyId, stream.readPropertyRefObject());
                break;
            }
            default: {
                FieldReader.readProperty(stream, propertyId, object);
                break;
            }
        }
    }

    public static void readChild(RexpertFileReader stream, int childId, FieldGroupName object) throws IOException {
        FieldReader.readChild(stream, childId, object);
    }
}
