/*
 * Reads a counted run of binary entries into a RexObjectList, keeping only running-total entries,
 * and writes a list of text-replacement entries, each as a header plus three props. Both methods
 * are static and touch only the stream and list passed in.
 */
package com.welnonor.clipreport.base.lists.serial.fields;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.datas.fields.FieldRunningTotal;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.ReplaceTextInfo;

import java.io.IOException;

public class RunningTotalSerializer {
    public static void read(BinaryReader binaryReader, RexObjectList rexObjectList) throws IOException {
        // The leading value is read but not used; the next one is the entry count.
        binaryReader.readShort();
        short count = binaryReader.readShort();
        for (int i = 0; i < count; i++) {
            int objectID = binaryReader.readInt();
            // Other IDs are skipped but still use one of count, so the list can grow by fewer
            // entries than count.
            if (objectID != ObjectID.OID_FieldRunningTotal) {
                BinaryReader.skipObject(binaryReader);
            } else {
                FieldRunningTotal fieldRunningTotal = (FieldRunningTotal) BinaryReader.createObject(objectID, rexObjectList);
                rexObjectList.add(fieldRunningTotal);
                BinaryReader.readObject(binaryReader, fieldRunningTotal);
            }
        }
    }

    public static void write(ChartPropWriter chartPropWriter, RexObjectList rexObjectList) throws IOException {
        chartPropWriter.writeHeader(rexObjectList.getObjectID(), 0, rexObjectList.size());
        int size = rexObjectList.size();
        for (int i = 0; i < size; i++) {
            ReplaceTextInfo replaceTextInfo = (ReplaceTextInfo) rexObjectList.get(i);
            if (replaceTextInfo.getObjectID() == ObjectID.OID_ReplaceTextInfo) {
                // The 3 is the prop count: the data type as an int under 2000, then the old and
                // new text as plain strings under 8100 and 8150.
                chartPropWriter.writeHeader(replaceTextInfo.getObjectID(), 3, 0);
                chartPropWriter.writeIntProp(2000, replaceTextInfo.getDataType());
                chartPropWriter.writePlainStringProp(8100, replaceTextInfo.getReplaceTextOld());
                chartPropWriter.writePlainStringProp(8150, replaceTextInfo.getReplaceTextNew());
            }
        }
    }
}
