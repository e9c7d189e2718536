package com.welnonor.clipreport.base.rex.chart;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.functions.FieldLink;
import com.welnonor.clipreport.base.groups.Group;
import com.welnonor.clipreport.base.groups.GroupingSummary;
import com.welnonor.clipreport.base.groups.GroupingUserDefine;
import com.welnonor.clipreport.base.groups.GroupingUserDefineItem;
import com.welnonor.clipreport.base.serial.functions.ConditionWriter;
import com.welnonor.clipreport.base.serial.functions.SummaryWriter;

import java.io.IOException;

public class GroupingCodec {

    /**
     * Reads FieldLink entries (code 1250) into parent; other codes are skipped whole.
     */
    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        // Consumed so that the next short read is the child count.
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            FieldLink prop;

            switch (propCode) {
                case 1250: // FieldLink
                    prop = (FieldLink) BinaryReader.createObject(propCode, parent);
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
     * Writes a list of Group entries; the list header declares one child per entry.
     */
    static public void write(ChartPropWriter writer, RexObjectList list) throws IOException {
        writer.writeHeader(list.getObjectID(), 0, list.size());

        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Every entry must be a Group; the cast throws otherwise.
            Group prop = (Group) list.get(i);
            // Declares 8 property values and 2 children, GroupingSummary and GroupingUserDefine.
            // Keep these counts equal to the writes that follow.
            writer.writeHeader(prop.getObjectID(), 8, 2);
            writer.writeValue(3100, prop.getGroupingField()); // GroupingField
            writer.writeValue(3120, prop.getGroupNameField()); // GroupNameField
            // Code 2250 is SortMethod here, and also in GroupingSummary and GroupingUserDefine.
            writer.writeValue(2250, prop.getSortMethod().getValue()); // SortMethod
            writer.writeValue(2275, prop.getDataTypeCasting().getValue()); // DataTypeCasting
            writer.writeText(3290, prop.getGroupingCount()); // GroupingCount
            writer.writeValue(14010, prop.getTotalVisible()); // TotalVisible
            writer.writeValue(14650, prop.getLabelVisible()); // LabelVisible
            writer.writeValue(14750, prop.getIfOneChildCell().getValue()); // IfOneChildCell

            // GroupingSummary
            GroupingSummary p2 = prop.getGroupingSummary();
            // 8 values plus one child, the summary info written last.
            writer.writeHeader(p2.getObjectID(), 8, 1);
            writer.writeValue(3280, p2.getSummaryField()); // SummaryField
            writer.writeValue(2250, p2.getSortMethod().getValue()); // SortMethod
            writer.writeValue(3300, p2.getSuppressGroupMethod().getValue()); // SuppressGroupMethod
            writer.writeValue(3350, p2.getSuppressGroupNumber1()); // SuppressGroupNumber1
            writer.writeValue(3400, p2.getSuppressGroupNumber2()); // SuppressGroupNumber2
            writer.writeValue(3450, p2.getSuppressGroupIncludedOthers()); // SuppressGroupIncludedOthers
            writer.writeText(3500, p2.getSuppressGroupOthersName()); // SuppressGroupOthersName
            writer.writeValue(3550, p2.getSuppressGroupIncluedTies()); // SuppressGroupIncluedTies
            SummaryWriter.write(writer, p2.getSummaryInfo()); // Summary info

            // GroupingUserDefine
            GroupingUserDefine p3 = prop.getGroupingUserDefine();
            // 3 values plus one child, the item list below.
            writer.writeHeader(p3.getObjectID(), 3, 1);
            writer.writeValue(3150, p3.getRestGroupDisplayMethod().getValue()); // RestGroupDisplayMethod
            writer.writeText(3200, p3.getRestGroupNameForOneGroup()); // RestGroupNameForOneGroup
            writer.writeValue(2250, p3.getSortMethod().getValue()); // SortMethod

            // GroupingUserDefineItem list
            RexObjectList list4 = p3.getGroupingUserDefineItemList();
            // The item list carries no values of its own, only size4 children.
            writer.writeHeader(list4.getObjectID(), 0, list4.size());

            int size4 = list4.size();
            for (int i4 = 0; i4 < size4; i4++) {
                GroupingUserDefineItem prop4 = (GroupingUserDefineItem) list4.get(i4);
                // 2 values plus one child, the Condition.
                writer.writeHeader(prop4.getObjectID(), 2, 1);
                writer.writeText(1750, prop4.getName()); // Name
                writer.writeValue(3275, prop4.getDisplayEmptyGroup()); // DisplayEmptyGroup

                // Condition
                ConditionWriter.write(writer, prop4.getCondition());
            }
        }
    }
}
