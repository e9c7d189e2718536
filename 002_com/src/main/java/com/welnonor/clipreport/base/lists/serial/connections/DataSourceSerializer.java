/*
 * Reads a counted run of binary entries into a RexObjectList, turning only connection entries into
 * objects, and writes a list of group-name entries back out as headers and props. Both methods are
 * static and act only on the stream and list passed in. Read appends to the list in stream order;
 * write walks the list by index.
 */
package com.welnonor.clipreport.base.lists.serial.connections;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.serial.fields.FieldWriter;
import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.base.datas.fields.FieldGroupName;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class DataSourceSerializer {
    public static void read(BinaryReader binaryReader, RexObjectList rexObjectList) throws IOException {
        // The leading value is read but not used; the next one is the entry count.
        binaryReader.readShort();
        short count = binaryReader.readShort();
        // count is a short, so a count read as zero or negative leaves the loop, and the list,
        // untouched.
        for (int i = 0; i < count; i++) {
            int objectID = binaryReader.readInt();
            if (objectID != ObjectID.OID_Connection) {
                BinaryReader.skipObject(binaryReader);
            } else {
                Connection connection = (Connection) BinaryReader.createObject(objectID, rexObjectList);
                // The connection is added to the list before its body is read, so if readObject
                // throws, a partly filled object is already in the list.
                rexObjectList.add(connection);
                BinaryReader.readObject(binaryReader, connection);
            }
        }
    }

    public static int getDefaultVersion() {
        return 0;
    }

    public static int getDefaultFlags() {
        return 0;
    }

    public static void write(ChartPropWriter chartPropWriter, RexObjectList rexObjectList) throws IOException {
        chartPropWriter.writeHeader(rexObjectList.getObjectID(), 0, rexObjectList.size());
        int size = rexObjectList.size();
        for (int i = 0; i < size; i++) {
            // The cast runs before the ID check, so an entry that is not a FieldGroupName throws
            // ClassCastException rather than being passed over.
            FieldGroupName fieldGroupName = (FieldGroupName) rexObjectList.get(i);
            switch (fieldGroupName.getObjectID()) {
                case ObjectID.OID_FieldReportGroupName:
                case ObjectID.OID_FieldChartGroupName:
                case ObjectID.OID_FieldCrosstabRowGroupName:
                case ObjectID.OID_FieldCrosstabColumnGroupName:
                    // The header declares 2 props and no nested items; the FieldWriter output and
                    // the linked-group ref prop under 2350 follow in that order.
                    chartPropWriter.writeHeader(fieldGroupName.getObjectID(), 2, 0);
                    FieldWriter.write(chartPropWriter, fieldGroupName);
                    chartPropWriter.writeRefProp(2350, fieldGroupName.getLinkedGroup());
                    break;
                default:
                    break;
            }
        }
    }
}
