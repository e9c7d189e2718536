/*
 * Reads field-link child records into a parent list and writes a list of grouping definitions as a
 * nested record tree. Each Group becomes a record holding its eight settings, followed by two
 * child records. The first is the grouping summary, whose summary info SummaryWriter writes. The
 * second is the user-defined grouping, whose item list follows with one record per item, and
 * ConditionWriter writes each item's condition. Every header states how many values and child
 * records follow, so the writes under it must match those counts.
 */
package com.welnonor.clipreport.base.rex.chart;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.FieldLink;
import com.welnonor.clipreport.base.groups.Group;
import com.welnonor.clipreport.base.groups.GroupingSummary;
import com.welnonor.clipreport.base.groups.GroupingUserDefine;
import com.welnonor.clipreport.base.groups.GroupingUserDefineItem;
import com.welnonor.clipreport.base.serial.functions.ConditionWriter;
import com.welnonor.clipreport.base.serial.functions.SummaryWriter;

import java.io.IOException;

public class GroupingCodec {

    public static void read(BinaryReader reader, RexObjectList parent) throws IOException {
        reader.readShort();
        short childCount = reader.readShort(); // child count

        for(short i=0; i< childCount; i++) {
            int propCode = reader.readInt();
            FieldLink prop;

            switch (propCode) {
                case ObjectID.OID_FieldLink: // FieldLink
                    // Only field-link records are kept; any other code is skipped so the next
                    // child starts at the right place.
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

    static public void write(ChartPropWriter writer, RexObjectList list) throws IOException {
        // The list record holds no values, only one child per group. Every element is cast to
        // Group, so a list holding another type throws ClassCastException here.
        writer.writeHeader(list.getObjectID(), 0, list.size());

        int size = list.size();
        for (int i = 0; i < size; i++) {
            Group prop = (Group) list.get(i);
            // Eight values follow, then two children: the summary and the user-defined grouping.
            writer.writeHeader(prop.getObjectID(), 8, 2);
            writer.writeValue(3100, prop.getGroupingField()); // GroupingField
            writer.writeValue(3120, prop.getGroupNameField()); // GroupNameField
            // Code 2250 for SortMethod appears again under the summary and user-defined grouping
            // headers below.
            writer.writeValue(2250, prop.getSortMethod().getValue()); // SortMethod
            writer.writeValue(2275, prop.getDataTypeCasting().getValue()); // DataTypeCasting
            // GroupingCount is written as text rather than as a value.
            writer.writeText(3290, prop.getGroupingCount()); // GroupingCount
            writer.writeValue(14010, prop.getTotalVisible()); // TotalVisible
            writer.writeValue(14650, prop.getLabelVisible()); // LabelVisible
            writer.writeValue(14750, prop.getIfOneChildCell().getValue()); // IfOneChildCell

            // GroupingSummary
            GroupingSummary summary = prop.getGroupingSummary();
            // The one child counted here is the summary-info record that SummaryWriter writes
            // after the eight values.
            writer.writeHeader(summary.getObjectID(), 8, 1);
            writer.writeValue(3280, summary.getSummaryField()); // SummaryField
            writer.writeValue(2250, summary.getSortMethod().getValue()); // SortMethod
            writer.writeValue(3300, summary.getSuppressGroupMethod().getValue()); // SuppressGroupMethod
            writer.writeValue(3350, summary.getSuppressGroupNumber1()); // SuppressGroupNumber1
            writer.writeValue(3400, summary.getSuppressGroupNumber2()); // SuppressGroupNumber2
            writer.writeValue(3450, summary.getSuppressGroupIncludedOthers()); // SuppressGroupIncludedOthers
            writer.writeText(3500, summary.getSuppressGroupOthersName()); // SuppressGroupOthersName
            writer.writeValue(3550, summary.getSuppressGroupIncluedTies()); // SuppressGroupIncluedTies
            SummaryWriter.write(writer, summary.getSummaryInfo()); // Summary info

            // GroupingUserDefine
            GroupingUserDefine userDefine = prop.getGroupingUserDefine();
            // The one child is the item list written below, after the three values.
            writer.writeHeader(userDefine.getObjectID(), 3, 1);
            writer.writeValue(3150, userDefine.getRestGroupDisplayMethod().getValue()); // RestGroupDisplayMethod
            writer.writeText(3200, userDefine.getRestGroupNameForOneGroup()); // RestGroupNameForOneGroup
            writer.writeValue(2250, userDefine.getSortMethod().getValue()); // SortMethod

            // GroupingUserDefineItem list
            RexObjectList itemList = userDefine.getGroupingUserDefineItemList();
            // The item list carries no values of its own, only itemCount children.
            writer.writeHeader(itemList.getObjectID(), 0, itemList.size());

            int itemCount = itemList.size();
            for (int j = 0; j < itemCount; j++) {
                GroupingUserDefineItem item = (GroupingUserDefineItem) itemList.get(j);
                // Two values, then the condition as the single child.
                writer.writeHeader(item.getObjectID(), 2, 1);
                writer.writeText(1750, item.getName()); // Name
                writer.writeValue(3275, item.getDisplayEmptyGroup()); // DisplayEmptyGroup

                // Condition
                ConditionWriter.write(writer, item.getCondition());
            }
        }
    }
}
