/*
 * Fills a group index field: counted property entries first, then counted child entries. Property
 * 2350 is not set through a setter; it is stored as reference information in the object's
 * reference storage, keyed by the id itself. Any other property and every child goes on to
 * FieldReader.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldGroupIndex;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldGroupIndexReader {

    public static void read(RexpertFileReader stream, FieldGroupIndex object) throws IOException {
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
                             FieldGroupIndex object) throws IOException {
        switch (propertyId) {
            case 2350 : {
                // Only the 2350 case reaches this line, so the id stored is 2350.
                // readPropertyRefObject consumes the value that follows the id.
                object.getRefStorage().addRefInfomation(propertyId, stream.readPropertyRefObject());
                break;
            }
            default: {
                FieldReader.readProperty(stream, propertyId, object);
                break;
            }
        }
    }

    public static void readChild(RexpertFileReader stream, int childId, FieldGroupIndex object) throws IOException {
        FieldReader.readChild(stream, childId, object);
    }
}
