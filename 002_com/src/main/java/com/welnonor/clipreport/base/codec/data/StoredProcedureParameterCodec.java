/*
 * Groups three routines: a reader that loads StoredProcedureParameter entries into a list, a
 * writer that emits a normal table cell's props, and a writer that serializes a list of field
 * group indexes. Both writers go through ChartPropWriter and pair each value with a fixed numeric
 * prop ID. Enum-typed values are written as the ints returned by getValue(). writeTableCell writes
 * no header, while writeFieldGroupIndexes writes a list header and then one header per index.
 */
package com.welnonor.clipreport.base.codec.data;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.controls.Tables.TableCellNormal;
import com.welnonor.clipreport.base.datas.StoredProcedureParameter;
import com.welnonor.clipreport.base.datas.fields.FieldGroupIndex;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.serial.fields.FieldWriter;

import java.io.IOException;

public class StoredProcedureParameterCodec {
    public static void readStoredProcedureParameters(BinaryReader reader, RexObjectList sqlParameterList) throws IOException
    {
        reader.readShort();
        short count = reader.readShort();
        for(int i = 0; i < count; i++)
        {
            final int objectID = reader.readInt();

            switch(objectID)
            {
                case ObjectID.OID_StoredProcedureParameter:
                    // The list is passed to createObject and then receives the new parameter
                    // before the parameter's fields are read.
                    StoredProcedureParameter parameter = (StoredProcedureParameter)BinaryReader.createObject(objectID, sqlParameterList);
                    sqlParameterList.add(parameter);
                    BinaryReader.readObject(reader, parameter);
                    break;
                default:
                    BinaryReader.skip(reader);	// skip unknown...
                    break;
            }
        }
    }

    /**
     * Emits the cell's props in a fixed order without writing a header first, so a header for the
     * cell has to come before this call.
     */
    public static void writeTableCell(ChartPropWriter writer, TableCellNormal cell) throws IOException
    {
        writer.writePlainStringProp(1750, cell.getName());

        writer.writeIntProp(12300, cell.getCellContent().getValue());
        writer.writeIntProp(12350, cell.getRowSpan());
        writer.writeIntProp(12400, cell.getColSpan());
        // The back and fill styles are enums written as ints via getValue(), while their colors
        // are already ints.
        writer.writeIntProp(5000, cell.getBackStyle().getValue());
        writer.writeIntProp(5050, cell.getBackColor());
        writer.writeIntProp(5100, cell.getFillStyle().getValue());
        writer.writeIntProp(5150, cell.getFillColor());

        writer.writeIntProp(7860, cell.getApplyValueType().getValue());
        writer.writePlainStringProp(7870, cell.getApplyValueText());
        writer.writeRefProp(7880, cell.getApplyValueField());
        writer.writePlainStringProp(8050, cell.getOutputFormat());
        writer.writeBooleanProp(8200, cell.getSuppressIfDuplication());

        writer.writePlainStringProp(8250, cell.getSuppressReplaceText());

        // The merge flags are not in ID order: 48340 is written before 48330.
        writer.writeBooleanProp(48300, cell.getCellMergeRowDataDuplication());
        writer.writeBooleanProp(48310, cell.getCellMergeColumnDataDuplication());
        writer.writeBooleanProp(48320, cell.getCellMergeNextDataIfSpace());
        writer.writeBooleanProp(48340, cell.getCellMergeColumnNextDataIfSpace());
        writer.writeBooleanProp(48330, cell.getCellMergeExceptSpaceData());
        writer.writeBooleanProp(48350, cell.getSplitCellCopyText());

        writer.writeBooleanProp(7900, cell.getCanGrow());
        writer.writeBooleanProp(8000, cell.getCanShrink());
        writer.writeBooleanProp(7700, cell.getEditable());

        //checkBox
        writer.writeIntProp(6800, cell.getCheckType().getValue());
        writer.writeIntProp(6850, cell.getCheckColor());
        writer.writeIntProp(12650, cell.getCheckSize());
        writer.writeBooleanProp(6900, cell.getCheckValueDefault());
        writer.writeIntProp(6350, cell.getCheckShapeType().getValue());

        // One flag per cell border, under the consecutive IDs 49520 to 49523 in left, right, top,
        // bottom order.
        writer.writeBooleanProp(49520, cell.getVisibleLeftLine());
        writer.writeBooleanProp(49521, cell.getVisibleRightLine());
        writer.writeBooleanProp(49522, cell.getVisibleTopLine());
        writer.writeBooleanProp(49523, cell.getVisibleBottomLine());

        writer.writePlainStringProp(49753, cell.getExtendFormatOption());
    }


    public static void writeFieldGroupIndexes(ChartPropWriter writer, RexObjectList indexList) throws IOException
    {
        // The list header carries the list's own object ID, zero plain props, and the list size in
        // the last slot. That last slot is the same one the other headers use for nested-object
        // counts.
        writer.writeHeader(indexList.getObjectID(), 0,indexList.size());
        int count = indexList.size();

        for(int i = 0; i < count; i ++)
        {
            FieldGroupIndex index = (FieldGroupIndex)indexList.get(i);
            // Only the four group-index kinds are written; any other object ID falls to the
            // default and writes nothing.
            switch(index.getObjectID())
            {
                case ObjectID.OID_FieldReportGroupIndex:
                case ObjectID.OID_FieldChartGroupIndex:
                case ObjectID.OID_FieldCrosstabRowGroupIndex:
                case ObjectID.OID_FieldCrosstabColumnGroupIndex:
                    // Each index gets its own header declaring two props and no nested objects.
                    // The FieldWriter output and the linked-group reference under 2350 follow it.
                    writer.writeHeader(index.getObjectID(),2,0);
                    FieldWriter.write(writer, index);
                    writer.writeRefProp(2350, index.getLinkedGroup());
                    break;
                default:
                    break;
            }
        }
    }
}
