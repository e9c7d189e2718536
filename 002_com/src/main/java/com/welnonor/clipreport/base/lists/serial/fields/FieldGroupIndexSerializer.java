/*
 * Reads a counted run of binary entries, keeping the four group-index kinds, and writes a list of
 * conditional styles, each with its own nested list of style settings. Writing is depth first. A
 * style's header, its boolean prop and its condition come before the header of its setting list
 * and every setting in it. The prop and nested-item counts in each header must match what follows.
 * Both methods are static and share no state.
 */
package com.welnonor.clipreport.base.lists.serial.fields;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.serial.functions.ConditionWriter;
import com.welnonor.clipreport.base.datas.fields.FieldGroupIndex;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.ConditionalStyle;
import com.welnonor.clipreport.base.functions.StylePropertySetting;

import java.io.IOException;

public class FieldGroupIndexSerializer {
    public static void read(BinaryReader binaryReader, RexObjectList rexObjectList) throws IOException {
        // The leading value is read but not used; the next one is the entry count.
        binaryReader.readShort();
        short count = binaryReader.readShort();
        for (int i = 0; i < count; i++) {
            int objectID = binaryReader.readInt();
            // All four accepted IDs become FieldGroupIndex objects; any other ID is skipped and
            // still counts toward count.
            if (objectID != ObjectID.OID_FieldReportGroupIndex && objectID != ObjectID.OID_FieldChartGroupIndex && objectID != ObjectID.OID_FieldCrosstabRowGroupIndex && objectID != ObjectID.OID_FieldCrosstabColumnGroupIndex) {
                BinaryReader.skipObject(binaryReader);
            } else {
                FieldGroupIndex fieldGroupIndex = (FieldGroupIndex) BinaryReader.createObject(objectID, rexObjectList);
                // Added before the body is read, so list order follows stream order.
                rexObjectList.add(fieldGroupIndex);
                BinaryReader.readObject(binaryReader, fieldGroupIndex);
            }
        }
    }

    /**
     * Only ID 5050 entries are written. Each writes, in order, the condition value, the
     * condition, then its style-setting list with its own header.
     */
    public static void write(ChartPropWriter chartPropWriter, RexObjectList rexObjectList) throws IOException {
        chartPropWriter.writeHeader(rexObjectList.getObjectID(), 0, rexObjectList.size());
        int size = rexObjectList.size();
        for (int i = 0; i < size; i++) {
            // The cast runs before the ID check, so an entry that is not a ConditionalStyle throws
            // ClassCastException instead of being left out.
            ConditionalStyle conditionalStyle = (ConditionalStyle) rexObjectList.get(i);
            if (conditionalStyle.getObjectID() == ObjectID.OID_ConditionalStyle) {
                // The 1 matches the single boolean prop. The 2 matches the two nested items that
                // follow: the condition and the style-setting list.
                chartPropWriter.writeHeader(conditionalStyle.getObjectID(), 1, 2);
                chartPropWriter.writeBooleanProp(5750, conditionalStyle.getConditionValue());
                ConditionWriter.write(chartPropWriter, conditionalStyle.getCondition());
                RexObjectList stylePropertySettingList = conditionalStyle.getStylePropertySettingList();
                // The setting list gets its own header with no props and one nested item per
                // setting. It is written right after the condition, so it lands as the second
                // nested item counted above.
                chartPropWriter.writeHeader(stylePropertySettingList.getObjectID(), 0, stylePropertySettingList.size());
                int size2 = stylePropertySettingList.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    StylePropertySetting stylePropertySetting = (StylePropertySetting) stylePropertySettingList.get(i2);
                    if (stylePropertySetting.getObjectID() == ObjectID.OID_StylePropertySetting) {
                        // Four props follow in the order 1650, 1710, 1700, 1720, matching the
                        // header count of 4. getPropertyValueType must not be null, since getValue
                        // is called on it.
                        chartPropWriter.writeHeader(stylePropertySetting.getObjectID(), 4, 0);
                        chartPropWriter.writeIntProp(1650, stylePropertySetting.getPropertyID());
                        chartPropWriter.writeIntProp(1710, stylePropertySetting.getPropertyValueType().getValue());
                        chartPropWriter.writePlainStringProp(1700, stylePropertySetting.getPropertyValueText());
                        chartPropWriter.writeRefProp(1720, stylePropertySetting.getPropertyValueField());
                    }
                }
            }
        }
    }
}
