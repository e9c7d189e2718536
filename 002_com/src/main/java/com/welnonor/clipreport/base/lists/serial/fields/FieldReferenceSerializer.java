/*
 * Reads a counted run of binary entries, building objects for the data-set, global and report
 * parameter kinds and skipping all others. Writes a list of reference fields, each as a header and
 * one ref prop. Both methods are static and share no state.
 */
package com.welnonor.clipreport.base.lists.serial.fields;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.datas.fields.FieldDataSetParameter;
import com.welnonor.clipreport.base.datas.fields.FieldGlobalParameter;
import com.welnonor.clipreport.base.datas.fields.FieldReportParameter;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.ReferenceField;

import java.io.IOException;

public class FieldReferenceSerializer {
    public static void read(BinaryReader binaryReader, RexObjectList rexObjectList) throws IOException {
        // The leading value is read but not used; the next one is the entry count.
        binaryReader.readShort();
        short count = binaryReader.readShort();
        for (int i = 0; i < count; i++) {
            int objectID = binaryReader.readInt();
            // Each accepted branch does the same three steps: create the object for its ID, add it
            // to the list, then read its body. So list order follows stream order.
            if (objectID == ObjectID.OID_FieldDataSetParameter) {
                FieldDataSetParameter fieldDataSetParameter = (FieldDataSetParameter) BinaryReader.createObject(objectID, rexObjectList);
                rexObjectList.add(fieldDataSetParameter);
                BinaryReader.readObject(binaryReader, fieldDataSetParameter);
            } else if (objectID == ObjectID.OID_FieldGlobalParameter) {
                FieldGlobalParameter fieldGlobalParameter = (FieldGlobalParameter) BinaryReader.createObject(objectID, rexObjectList);
                rexObjectList.add(fieldGlobalParameter);
                BinaryReader.readObject(binaryReader, fieldGlobalParameter);
            } else if (objectID != ObjectID.OID_FieldReportParameter) {
                BinaryReader.skipObject(binaryReader);
            } else {
                FieldReportParameter fieldReportParameter = (FieldReportParameter) BinaryReader.createObject(objectID, rexObjectList);
                rexObjectList.add(fieldReportParameter);
                BinaryReader.readObject(binaryReader, fieldReportParameter);
            }
        }
    }

    public static void write(ChartPropWriter chartPropWriter, RexObjectList rexObjectList) throws IOException {
        chartPropWriter.writeHeader(rexObjectList.getObjectID(), 0, rexObjectList.size());
        int size = rexObjectList.size();
        for (int i = 0; i < size; i++) {
            // The cast runs before the ID check, so a non-ReferenceField entry throws
            // ClassCastException; a ReferenceField with another ID writes nothing.
            ReferenceField referenceField = (ReferenceField) rexObjectList.get(i);
            if (referenceField.getObjectID() == ObjectID.OID_ReferenceField) {
                // One prop follows: the linked field as a ref under 2300.
                chartPropWriter.writeHeader(referenceField.getObjectID(), 1, 0);
                chartPropWriter.writeRefProp(2300, referenceField.getLinkedField());
            }
        }
    }
}
