/*
 * Reads a counted run of binary entries, keeping only FieldData entries, and writes a list of
 * parameters, choosing the output layout by each entry's object ID. Data-set parameters are handed
 * whole to FieldDataSetParameterWriter. Report and global parameters get a header here, followed
 * by the shared FieldParameterWriter props. Entries with any other ID produce no output.
 */
package com.welnonor.clipreport.base.lists.serial.fields;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.serial.fields.FieldDataSetParameterWriter;
import com.welnonor.clipreport.base.serial.fields.FieldParameterWriter;
import com.welnonor.clipreport.base.datas.fields.FieldData;
import com.welnonor.clipreport.base.datas.fields.FieldDataSetParameter;
import com.welnonor.clipreport.base.datas.fields.FieldGlobalParameter;
import com.welnonor.clipreport.base.datas.fields.FieldParameter;
import com.welnonor.clipreport.base.datas.fields.FieldReportParameter;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class FieldParameterSerializer {
    public static void read(BinaryReader binaryReader, RexObjectList rexObjectList) throws IOException {
        // The leading value is read but not used; the next one is the entry count.
        binaryReader.readShort();
        short count = binaryReader.readShort();
        for (int i = 0; i < count; i++) {
            int objectID = binaryReader.readInt();
            // Only FieldData entries are built; every other ID is skipped and still uses one of
            // count.
            if (objectID != ObjectID.OID_FieldData) {
                BinaryReader.skipObject(binaryReader);
            } else {
                FieldData fieldData = (FieldData) BinaryReader.createObject(objectID, rexObjectList);
                rexObjectList.add(fieldData);
                BinaryReader.readObject(binaryReader, fieldData);
            }
        }
    }

    public static void write(ChartPropWriter chartPropWriter, RexObjectList rexObjectList) throws IOException {
        chartPropWriter.writeHeader(rexObjectList.getObjectID(), 0, rexObjectList.size());
        int size = rexObjectList.size();
        for (int i = 0; i < size; i++) {
            FieldParameter fieldParameter = (FieldParameter) rexObjectList.get(i);
            int objectID = fieldParameter.getObjectID();
            // No header is written here for a data-set parameter; the whole entry is left to
            // FieldDataSetParameterWriter.
            if (objectID == ObjectID.OID_FieldDataSetParameter) {
                FieldDataSetParameterWriter.write(chartPropWriter, (FieldDataSetParameter) fieldParameter);
            } else if (objectID != ObjectID.OID_FieldGlobalParameter) {
                if (objectID == ObjectID.OID_FieldReportParameter) {
                    FieldReportParameter fieldReportParameter = (FieldReportParameter) fieldParameter;
                    // The report parameter writes nothing after FieldParameterWriter, unlike the
                    // global branch below.
                    chartPropWriter.writeHeader(fieldReportParameter.getObjectID(), 5, 0);
                    FieldParameterWriter.write(chartPropWriter, fieldReportParameter);
                }
            } else {
                FieldGlobalParameter fieldGlobalParameter = (FieldGlobalParameter) fieldParameter;
                // Declares 6 props where the report branch declares 5: the same
                // FieldParameterWriter output plus one more, the tag string under 2195.
                chartPropWriter.writeHeader(fieldGlobalParameter.getObjectID(), 6, 0);
                FieldParameterWriter.write(chartPropWriter, fieldGlobalParameter);
                chartPropWriter.writePlainStringProp(2195, fieldGlobalParameter.getTag());
            }
        }
    }
}
