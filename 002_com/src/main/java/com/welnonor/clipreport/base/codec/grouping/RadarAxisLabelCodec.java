/*
 * Reads group objects into an owner list and writes one radar axis label; RadarChartCodec calls
 * writeLabel for both its X and Y labels. readGroups accepts four group object ids (report, chart,
 * crosstab row and crosstab column) and reads each one as a Group. writeLabel emits three
 * properties and the font as its only child.
 */
package com.welnonor.clipreport.base.codec.grouping;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.rex.chart.StylePropertySettingCodec;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropTextInfo;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.ChartPropRadarAxisLabel;
import com.welnonor.clipreport.base.groups.Group;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class RadarAxisLabelCodec {
	public static void readGroups(BinaryReader reader, RexObjectList owner) throws IOException {
		short propCount = reader.readShort();
		short objectCount = reader.readShort();
		
		// property ids are read and ignored
		for (int i = 0; i < propCount; i++) {
			@SuppressWarnings("unused")
			int propId = reader.readInt();
		}
		
		for (int i = 0; i < objectCount; i++) {
			int objectId = reader.readInt();
			
			switch (objectId) {
			// All four ids fall through to the same path and are cast to Group, so readObject must
			// return a Group for each of them or the cast throws.
			case ObjectID.OID_GroupReport:
			case ObjectID.OID_GroupChart:
			case ObjectID.OID_GroupCrosstabRow:
			case ObjectID.OID_GroupCrosstabColumn:
				Group group = (Group) BinaryReader.readObject(objectId, owner);
				owner.add(group);
				BinaryReader.readProperties(reader, group);
				break;
				
			default:
				BinaryReader.skipValue(reader);
				break;
			}
		}
	}
	
	public static void writeLabel(ChartPropWriter writer, ChartPropRadarAxisLabel label) throws IOException {
		// object id, property count, child object count
		writer.writeHeader(label.getObjectID(), 3, 1);
		writer.writeBooleanProp(50029, label.getVisible());
		// The format string is written after visibility and before the margin. The font child
		// comes after these three properties, matching the header.
		writer.writePlainStringProp(50105, label.getFormat());
		writer.writeIntProp(50174, label.getMargin());
		StylePropertySettingCodec.write(writer, (ChartPropTextInfo) label.getFont());
	}
}
