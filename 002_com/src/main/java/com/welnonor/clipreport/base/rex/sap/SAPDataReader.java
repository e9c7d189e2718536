/*
 * Reads a block of child records into a parent list, keeping records whose code is the SAP data
 * object ID and skipping all others.
 */
package com.welnonor.clipreport.base.rex.sap;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.datas.sap.SAPData;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class SAPDataReader {
    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        // The first short is discarded and the second gives the child count; a zero or negative
        // count reads no children.
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            SAPData prop;

            switch (propCode) {
                case ObjectID.OID_SAPData: // SAPData
                    prop = (SAPData) BinaryReader.createObject(propCode, parent);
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
