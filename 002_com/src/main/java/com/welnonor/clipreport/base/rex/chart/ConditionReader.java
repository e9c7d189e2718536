/*
 * Reads a block of child records from a BinaryReader and attaches each condition record to the
 * given parent list. The block opens with two shorts: the first is discarded and the second gives
 * the child count. Each child then starts with an int object code.
 */
package com.welnonor.clipreport.base.rex.chart;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.Condition;

import java.io.IOException;

public class ConditionReader {
    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            Condition prop;

            switch (propCode) {
                case ObjectID.OID_Condition: // Condition
                case ObjectID.OID_Condition2: // Condition
                    // Both condition codes take the same path. The object is added to parent
                    // before its body is read, so it stays in the list even if readObject throws.
                    prop = (Condition) BinaryReader.createObject(propCode, parent);
                    parent.add(prop);
                    BinaryReader.readObject(reader, prop);
                    break;
                default:
                    BinaryReader.skipObject(reader);
                    break;
            }
        }
    }
}
