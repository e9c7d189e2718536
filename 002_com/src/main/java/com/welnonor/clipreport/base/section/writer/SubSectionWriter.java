/*
 * Writes a sub-section to a ChartPropWriter: one method writes its name, visibility, height,
 * drilling and expand flags as keyed properties, and the other hands its conditional style list to
 * FieldGroupIndexSerializer.
 */
package com.welnonor.clipreport.base.section.writer;

import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.lists.serial.fields.FieldGroupIndexSerializer;
import com.welnonor.clipreport.base.sections.SubSection;

import java.io.IOException;

/**
 * 서브섹션 writer 
 */
public final class SubSectionWriter {

	/** ssection 공통 속성들을 write */
	public static void writeSubSectionProperties(ChartPropWriter writer,
			SubSection section)
			throws IOException {

		// Each property is written under its own numeric key, in this fixed order.
		writer.writePlainStringProp(1750, section.getName());
		writer.writeBooleanProp(4800, section.getVisible());
		writer.writeIntProp(4900, section.getHeight());
		writer.writeBooleanProp(48050, section.getDrilling());
		writer.writeBooleanProp(49900, section.getExpand());
	}

	public static void writeConditionalStyles(ChartPropWriter writer,
			SubSection section)
			throws IOException {

		// The whole list is passed on in one call and is not written item by item here.
		FieldGroupIndexSerializer.write(writer, section.getConditionalStyleList());
	}

}
