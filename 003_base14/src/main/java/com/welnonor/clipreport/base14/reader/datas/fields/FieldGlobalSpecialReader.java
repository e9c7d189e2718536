/*
 * Fills a global special field by reading counted property entries and then counted child entries.
 * It adds no ids of its own: every property goes to FieldReader, which sets only the name (id
 * 1750) and hands other ids to RexObjectReader, and every child goes to FieldReader too.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldGlobalSpecial;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldGlobalSpecialReader {

    public static void read(RexpertFileReader stream, FieldGlobalSpecial object) throws IOException {
        short propertyCount = stream.readShort();
        short childCount = stream.readShort();

        int p;
        // Properties are read before children, in the same order the two counts were read.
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
                             FieldGlobalSpecial object) throws IOException {
        FieldReader.readProperty(stream, propertyId, object);
    }

    public static void readChild(RexpertFileReader stream, int childId, FieldGlobalSpecial object) throws IOException {
        FieldReader.readChild(stream, childId, object);
    }
}
