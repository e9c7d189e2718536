/*
 * Reads a counted run of binary entries into a RexObjectList, building a FieldFormula object for
 * each entry with the formula ID and skipping the rest.
 */
package com.welnonor.clipreport.base.lists.serial.fields;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.datas.fields.FieldFormula;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class FieldFormulaSerializer {
    public static void read(BinaryReader binaryReader, RexObjectList rexObjectList) throws IOException {
        // The leading value is read but not used; the next one is the entry count.
        binaryReader.readShort();
        short count = binaryReader.readShort();
        for (int i = 0; i < count; i++) {
            int objectID = binaryReader.readInt();
            // Skipped entries still use up one of count, so the list can grow by fewer entries
            // than count.
            if (objectID != ObjectID.OID_FieldFormula) {
                BinaryReader.skipObject(binaryReader);
            } else {
                FieldFormula fieldFormula = (FieldFormula) BinaryReader.createObject(objectID, rexObjectList);
                // Added before its body is read, so list order follows stream order.
                rexObjectList.add(fieldFormula);
                BinaryReader.readObject(binaryReader, fieldFormula);
            }
        }
    }
}
