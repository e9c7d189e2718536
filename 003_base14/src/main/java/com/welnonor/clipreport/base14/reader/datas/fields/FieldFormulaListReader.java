/*
 * Reads a list of formula fields into a RexObjectList. After the list's own property entries, each
 * child entry with the formula object id becomes a new FieldFormula, which is added to the list
 * and filled by FieldFormulaReader. Any other child id is handed to RexObjectReader and nothing is
 * added.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.fields.FieldFormula;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class FieldFormulaListReader {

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
            case ObjectID.OID_FieldFormula : {
                // The object is created from its id with the list passed along. It is added before
                // its own entries are read, so it stays in the list even if reading it throws.
                FieldFormula ref = (FieldFormula)RexObjectReader.createObject(childId, object);
                object.add(ref);

                FieldFormulaReader.read(stream, ref);
                break;
            }
            default: {
                RexObjectReader.readChild(stream, childId);
            }
        }
    }
}
