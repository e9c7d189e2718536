/*
 * Reads the child records of a block into a parent list, keeping only conditional-style records
 * and skipping the rest; two helper methods report a fixed empty index and count.
 */
package com.welnonor.clipreport.base.rex.chart;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.ConditionalStyle;

import java.io.IOException;

public class ConditionalStyleReader {
    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        // The first short of the block header is read only to advance the stream. The second is
        // the number of child records, and a zero or negative count reads nothing.
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            ConditionalStyle prop;

            switch (propCode) {
                case ObjectID.OID_ConditionalStyle: // ConditionalStyle
                    prop = (ConditionalStyle) BinaryReader.createObject(propCode, parent);
                    parent.add(prop);
                    BinaryReader.readObject(reader, prop);
                    break;
                default:
                    BinaryReader.skipObject(reader);
                    break;
            }
        }
    }
    /**
     * Always returns 0, as does getEmptyCount.
     */
    static public int getEmptyIndex() {
        return 0;
    }

    static public int getEmptyCount() {
        return 0;
    }
}
