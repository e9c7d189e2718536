/*
 * Reads a counted run of binary entries, keeping the four group-name kinds as FieldGroupName
 * objects, and writes a list of field links, each as a header and two ref props. Both methods are
 * static and work only on the stream and list passed in.
 */
package com.welnonor.clipreport.base.lists.serial.fields;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.datas.fields.FieldGroupName;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.FieldLink;

import java.io.IOException;

public class FieldGroupNameSerializer {
    public static void read(BinaryReader binaryReader, RexObjectList rexObjectList) throws IOException {
        // The leading value is read but not used; the next one is the entry count.
        binaryReader.readShort();
        short count = binaryReader.readShort();
        for (int i = 0; i < count; i++) {
            int objectID = binaryReader.readInt();
            // Any ID outside the four group-name kinds is skipped but still uses one of count.
            if (objectID != ObjectID.OID_FieldReportGroupName && objectID != ObjectID.OID_FieldChartGroupName && objectID != ObjectID.OID_FieldCrosstabRowGroupName && objectID != ObjectID.OID_FieldCrosstabColumnGroupName) {
                BinaryReader.skipObject(binaryReader);
            } else {
                FieldGroupName fieldGroupName = (FieldGroupName) BinaryReader.createObject(objectID, rexObjectList);
                rexObjectList.add(fieldGroupName);
                BinaryReader.readObject(binaryReader, fieldGroupName);
            }
        }
    }

    public static void write(ChartPropWriter chartPropWriter, RexObjectList rexObjectList) throws IOException {
        chartPropWriter.writeHeader(rexObjectList.getObjectID(), 0, rexObjectList.size());
        int size = rexObjectList.size();
        for (int i = 0; i < size; i++) {
            // An entry that is not a FieldLink throws ClassCastException at this cast; a FieldLink
            // with another ID writes nothing.
            FieldLink fieldLink = (FieldLink) rexObjectList.get(i);
            if (fieldLink.getObjectID() == ObjectID.OID_FieldLink) {
                // The 2 is the number of ref props that follow: the first linked field under 1450,
                // then the second under 1500.
                chartPropWriter.writeHeader(fieldLink.getObjectID(), 2, 0);
                chartPropWriter.writeRefProp(1450, fieldLink.getLinkedField1());
                chartPropWriter.writeRefProp(1500, fieldLink.getLinkedField2());
            }
        }
    }
}
