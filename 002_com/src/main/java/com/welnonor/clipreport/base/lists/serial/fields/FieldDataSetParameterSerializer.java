/*
 * Reads a counted run of binary entries into a RexObjectList, building a FieldDataSetParameter for
 * each entry with that ID and skipping all others.
 */
package com.welnonor.clipreport.base.lists.serial.fields;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.datas.fields.FieldDataSetParameter;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class FieldDataSetParameterSerializer {
    public static void read(BinaryReader binaryReader, RexObjectList rexObjectList) throws IOException {
        // The leading value is read but not used; the next one is the entry count.
        binaryReader.readShort();
        short count = binaryReader.readShort();
        // A zero or negative count leaves the list unchanged.
        for (int i = 0; i < count; i++) {
            int objectID = binaryReader.readInt();
            if (objectID != ObjectID.OID_FieldDataSetParameter) {
                BinaryReader.skipObject(binaryReader);
            } else {
                FieldDataSetParameter fieldDataSetParameter = (FieldDataSetParameter) BinaryReader.createObject(objectID, rexObjectList);
                // Adding before reading keeps list order equal to stream order, and leaves a
                // partly read parameter in the list if readObject throws.
                rexObjectList.add(fieldDataSetParameter);
                BinaryReader.readObject(binaryReader, fieldDataSetParameter);
            }
        }
    }
}
