/*
 * Reads a mixed list of parameters into a RexObjectList. The list's own property entries are
 * consumed first. Each child id picks one of three parameter kinds (dataset, global or report),
 * and that kind's object is created, appended and then filled by its own reader; each of those
 * readers layers its ids over FieldParameterReader and FieldReader. Child ids outside the three
 * are passed to RexObjectReader and add nothing, so the list keeps the stream order of the
 * recognised children.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.fields.FieldDataSetParameter;
import com.welnonor.clipreport.base14.datas.fields.FieldGlobalParameter;
import com.welnonor.clipreport.base14.datas.fields.FieldReportParameter;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class FieldParameterListReader {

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
            case ObjectID.OID_FieldDataSetParameter : {
                // Each branch follows the same order: create with the list passed in, add, then
                // read, so the object sits in the list even if its read throws. The cast relies on
                // createObject returning the matching class for the id.
                FieldDataSetParameter ref = (FieldDataSetParameter)RexObjectReader.createObject(childId, object);
                object.add(ref);

                FieldDataSetParameterReader.read(stream, ref);
                break;
            }
            case ObjectID.OID_FieldGlobalParameter : {
                FieldGlobalParameter ref = (FieldGlobalParameter)RexObjectReader.createObject(childId, object);
                object.add(ref);

                FieldGlobalParameterReader.read(stream, ref);
                break;
            }
            case ObjectID.OID_FieldReportParameter : {
                FieldReportParameter ref = (FieldReportParameter)RexObjectReader.createObject(childId, object);
                object.add(ref);

                FieldReportParameterReader.read(stream, ref);
                break;
            }
            default: {
                RexObjectReader.readChild(stream, childId);
            }
        }
    }
}
