/*
 * Reads a list of group index fields into a RexObjectList. After the list's own property entries
 * are consumed, each child whose id is one of four group index object ids is created and filled
 * the same way through FieldGroupIndexReader. Other child ids go to RexObjectReader.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.fields.FieldGroupIndex;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class FieldGroupIndexListReader {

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
            case ObjectID.OID_FieldReportGroupIndex :
            case ObjectID.OID_FieldChartGroupIndex :
            case ObjectID.OID_FieldCrosstabRowGroupIndex :
            case ObjectID.OID_FieldCrosstabColumnGroupIndex : {
                // The four ids share one branch, so createObject decides which concrete kind is
                // built. The object joins the list before its entries are read, and the cast needs
                // createObject to return a FieldGroupIndex for each of these ids.
                FieldGroupIndex ref = (FieldGroupIndex)RexObjectReader.createObject(childId, object);
                object.add(ref);

                FieldGroupIndexReader.read(stream, ref);
                break;
            }
            default: {
                RexObjectReader.readChild(stream, childId);
            }
        }
    }
}
