/*
 * Reads and writes chart condition lists and writes signature controls in a tagged binary format.
 * readConditionList consumes a count and then one type code per element, building styles for one
 * code and skipping the rest. writeConditionList emits a header with one child per entry and hands
 * each entry to the condition-style writer. writeSign emits a header, the common properties, the
 * sign's own values, the extra common properties and three nested blocks.
 */
package com.welnonor.clipreport.base.chart.writer;

import com.welnonor.clipreport.base.binary.common.CommonPropWriter;
import com.welnonor.clipreport.base.controls.ControlClipSign;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectFactory;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropConditionStyle;
import com.welnonor.clipreport.base.chart.condition.writer.ChartConditionStyleWriter;
import com.welnonor.clipreport.base.textio.LineInfoWriter;
import com.welnonor.clipreport.base.textio.TextInfoWriter;
import com.welnonor.clipreport.base.reader.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;

import java.io.IOException;

public class ChartSerializer {

    public static void readConditionList(BinaryReader buff, ChartPropObjectList conditionList) throws IOException {
        buff.readShort();                           // 사용하지 않는 값
        // The count is a signed short, so zero or a negative value runs no iterations and leaves
        // the list as it was.
        short subcount = buff.readShort();          // 요소 개수

        for (int jdx = 0; jdx < subcount; jdx++) {
            // Read unsigned because codes such as 50060 exceed 32767 and would come back negative
            // from readShort, never matching the case.
            int loop_elementType = buff.readUnsignedShort(); // 요소 구분

            switch (loop_elementType) {
                // Example: a count of 2 with types 50060 and then any other code adds one style
                // and skips the other block; existing entries are not cleared here.
                case 50060 : {
                    ChartPropConditionStyle style = (ChartPropConditionStyle) ChartPropObjectFactory.create(loop_elementType);
                    BinaryReader.readConditionStyle(buff, style);

                    conditionList.add(style);

                    break;
                }
                default : {
                    BinaryReader.skipBlock(buff, loop_elementType);
                    break;
                }
            }
        }
    }

    public static void writeSign(ChartPropWriter writer, ControlClipSign sign) throws IOException {
        // This method writes 22 tagged values and 3 child blocks itself, matching the first term
        // of each count, so a change to either list means updating the header.
        writer.writeHeader(sign.getObjectID(), 22 + 5, 3 + 3);

        CommonPropWriter.writeCommonProp(writer, sign);

        writer.writeValue(6150, sign.getWidth());              // 가로 크기
        writer.writeValue(4900, sign.getHeight());             // 세로 크기
        writer.writeValue(15000, sign.getSignPenWidth());

        writer.writeValue(5000, sign.getBackStyle().getValue());                  // 배경 스타일
        writer.writeValue(5050, sign.getBackColor());             // 배경 색상
        writer.writeValue(5100, sign.getFillStyle().getValue());                  // 채우기 스타일
        writer.writeValue(5150, sign.getFillColor());             // 채우기 색상

        // Required input and its message go out twice, here and again under 20003/20004, so both
        // tag pairs always carry the same values.
        writer.writeValue(30031, sign.getRequiredInput());
        writer.writeString(30032, sign.getRequiredErrorMessage());

        writer.writeValue(20031, sign.getInputIDType().getValue());
        writer.writeString(20001, sign.getInputID());
        writer.writeValue(20032, sign.getInputIDField());
        writer.writeValue(49050, sign.getValueField());
        writer.writeValue(20003, sign.getRequiredInput());
        writer.writeString(20004, sign.getRequiredErrorMessage());
        writer.writeValue(20005, sign.getInputOrder());
        writer.writeValue(20020, sign.getShowDialog());
        writer.writeString(20021, sign.getTitle());

        writer.writeValue(8890, sign.getUseText());
        writer.writeString(8900, sign.getDisplayText());

        writer.writeValue(20010, sign.getInputVisible());     // Show Input
        writer.writeValue(20011, sign.getInputVisible());

        //개체 추가 속성
        CommonPropWriter.writeCommonPropExtra(writer, sign);

        LineInfoWriter.writeLineInfo(writer, sign.getLineInfo());
        LineInfoWriter.writeLineInfo(writer, sign.getLineInfoGuide());
        TextInfoWriter.writeTextInfo(writer, sign.getTextInfo());
    }

    public static void writeConditionList(ChartPropWriter writer, ChartPropObjectList conditionList) throws IOException {
        // An empty list still writes a header with zero children; any entry that is not a
        // condition style throws ClassCastException.
        writer.writeHeader(conditionList.getObjectID(), 0, conditionList.size());

        int len = conditionList.size();

        for(int i = 0; i < len; i++){
            ChartConditionStyleWriter.writeConditionStyle(writer, (ChartPropConditionStyle) conditionList.get(i));
        }
    }
}
