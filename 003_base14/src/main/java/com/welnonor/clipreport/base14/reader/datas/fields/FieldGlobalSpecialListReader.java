/*
 * Reads a list of global special fields into a RexObjectList. The list's own properties are
 * consumed first. Then each child entry with the global special id is created, appended to the
 * list and filled by FieldGlobalSpecialReader, while any other child id is passed to
 * RexObjectReader and adds nothing.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.fields.FieldGlobalSpecial;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class FieldGlobalSpecialListReader {

    public static void read(RexpertFileReader stream, RexObjectList object) throws IOException {
        short propertyCount = stream.readShort();
        short childCount = stream.readShort();

        int p;
        // property entries of the list are read past, none is kept
        for (p = 0; p < propertyCount; p++) {
            int propertyId = stream.readUShort();
            RexObjectReader.readProperty(stream, propertyId);
        }

        for (p = 0; p < childCount; p++) {
            int childId = stream.readUShort();

            readChild(stream, childId, object);
        }
    }

    protected static void readChild(RexpertFileReader stream, int childId, RexObjectList object) throws IOException {
        switch (childId) {
            case ObjectID.OID_FieldGlobalSpecial : {
                // The object is added to the list before its entries are read, so a later failure
                // still leaves it in the list. The cast relies on createObject returning a
                // FieldGlobalSpecial for this id.
                FieldGlobalSpecial ref = (FieldGlobalSpecial)RexObjectReader.createObject(childId, object);
                object.add(ref);

                FieldGlobalSpecialReader.read(stream, ref);
                break;
            }
            default: {
                RexObjectReader.readChild(stream, childId);
            }
        }
    }
}
