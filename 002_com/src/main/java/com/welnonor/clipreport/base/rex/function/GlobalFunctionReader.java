/*
 * Reads a block of child records into a parent list, creating and reading each global-function
 * record and skipping records with any other code. The block starts with a discarded short and a
 * short child count.
 */
package com.welnonor.clipreport.base.rex.function;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.datas.function.GlobalFunction;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class GlobalFunctionReader {
    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            GlobalFunction prop;

            switch (propCode) {
                case ObjectID.OID_GlobalFunction: // GlobalFunction
                    // The object is added to parent before readObject, so the list order follows
                    // the stream order.
                    prop = (GlobalFunction) BinaryReader.createObject(propCode, parent);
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
