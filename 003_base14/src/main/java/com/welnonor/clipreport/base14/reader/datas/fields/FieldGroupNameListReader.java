/*
 * Reads a list of group name fields into a RexObjectList. The list's own properties are consumed
 * and dropped. Each child whose id is one of the four group name object ids becomes a
 * FieldGroupName that is appended and filled by FieldGroupNameReader, and other child ids are
 * handed to RexObjectReader.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.fields.FieldGroupName;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class FieldGroupNameListReader {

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
            case ObjectID.OID_FieldReportGroupName :
            case ObjectID.OID_FieldChartGroupName :
            case ObjectID.OID_FieldCrosstabRowGroupName :
            case ObjectID.OID_FieldCrosstabColumnGroupName : {
                // One branch serves all four ids and leaves the concrete type to createObject,
                // which also receives the list. The cast requires a FieldGroupName back, and
                // adding before reading keeps the object in the list if its read fails.
                FieldGroupName ref = (FieldGroupName)RexObjectReader.createObject(childId, object);
                object.add(ref);

                FieldGroupNameReader.read(stream, ref);
                break;
            }
            default: {
                RexObjectReader.readChild(stream, childId);
            }
        }
    }
}
