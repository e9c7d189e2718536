/*
 * Serializes an input box control: a header, the shared common properties, the box's own tagged
 * values (geometry, fill, applied value, output format, input identification and rules, guide
 * text, visibility), then the extra common properties and three nested blocks for line, plain text
 * and formatted text.
 */
package com.welnonor.clipreport.base.control.input.writer;

import com.welnonor.clipreport.base.binary.common.CommonPropWriter;
import com.welnonor.clipreport.base.controls.input.ControlInputBox;
import com.welnonor.clipreport.base.textio.LineInfoWriter;
import com.welnonor.clipreport.base.textio.TextInfoExWriter;
import com.welnonor.clipreport.base.textio.TextInfoWriter;
import com.welnonor.clipreport.base.binary.ChartPropWriter;

import java.io.IOException;

final public class ControlInputBoxWriter {

	public static void writeInputBox(ChartPropWriter writer, ControlInputBox obj) throws IOException {
		// This method writes exactly 29 tagged values and 3 child blocks itself, matching the
		// first term of each count, so adding a tag or block here means raising that term.
		writer.writeHeader(obj.getObjectID(),29 + 5, 3 + 3);

		CommonPropWriter.writeCommonProp(writer, obj);

		writer.writeValue(6150, obj.getWidth());				// 가로 크기
		writer.writeValue(4900, obj.getHeight());				// 세로 크기
		// Enum codes are cast to int so that the int overload of writeValue is chosen whatever
		// type getValue returns.
		writer.writeValue(6350, (int) obj.getShapeType().getValue());				// 개체 형태
		writer.writeValue(6400, obj.getRoundRate());			// 둥근형태 Round 비율
		writer.writeValue(5000, obj.getBackStyle().getValue()); 			// 배경 스타일
		writer.writeValue(5050, obj.getBackColor());			// 배경 색상
		writer.writeValue(5100, obj.getFillStyle().getValue());			// Fill 스타일
		writer.writeValue(5150, obj.getFillColor());			// Fill 색상
	    writer.writeValue(5175, obj.getTransparencyRate());
		
		// Here 7860 carries the apply-value type. The input ID type uses 20031 below, as in the
		// sign writer.
		writer.writeValue(7860, (int) obj.getApplyValueType().getValue());
		writer.writeString(7870, obj.getApplyValueText());
		writer.writeValue(7880, obj.getApplyValueField());
		
		writer.writeString(8050, obj.getOutputFormat());
		
		// InputBox 전용
		writer.writeValue(20031, (int) obj.getInputIDType().getValue());
		writer.writeString(20001, obj.getInputID());
		writer.writeValue(20032, obj.getInputIDField());
		writer.writeValue(20003, obj.getInputRequired());
		writer.writeString(20004, obj.getInputRequiredMessage());
		writer.writeValue(20005, obj.getInputOrder());
		writer.writeValue(20007, obj.getInputMaxLength());
		writer.writeValue(20008, obj.getInputType());

		writer.writeString(20021, obj.getTitle());

	    writer.writeString(9150, obj.getFormat());	    
		
		writer.writeValue(20015, (int) obj.getGuideTextType().getValue());
		writer.writeString(20016, obj.getGuideText());
		writer.writeValue(20017, obj.getGuideTextField());
		writer.writeValue(20018, obj.getGuideTextColor());
		
		// Both visibility tags receive the same input-visible flag, so they never differ in the
		// output.
		writer.writeValue(20010, obj.getInputVisible());
		writer.writeValue(20011, obj.getInputVisible());

		//개체 추가 속성
		CommonPropWriter.writeCommonPropExtra(writer, obj);
		
		// The child blocks follow in a fixed order: line info, plain text info, then formatted
		// text info.
		LineInfoWriter.writeLineInfo(writer, obj.getLineInfo());
	
		TextInfoWriter.writeTextInfo(writer, obj.getTextInfo());

		// 서식있는 Text
		TextInfoExWriter.writeTextInfoEx(writer, obj.getTextInfoEx());
	}
}
