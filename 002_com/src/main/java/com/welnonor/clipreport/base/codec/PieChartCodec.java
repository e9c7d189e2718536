/*
 * Reads a block of description columns into an owner list and writes a pie frame's settings
 * through ChartPropWriter. readColumns reads two short counts and discards the property ids, then
 * walks the objects and keeps only description columns. writePie emits a header that announces no
 * child objects, followed by the web parameters and five integer properties.
 */
package com.welnonor.clipreport.base.codec;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.rex.chart.WebParameterCodec;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFramePie;
import com.welnonor.clipreport.base.globe.FormDescriptionColumn;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class PieChartCodec {

	public static void readColumns(BinaryReader reader, RexObjectList owner) throws IOException {
		// Both counts are signed shorts, so a negative value makes its loop below run zero times.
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
			
			case ObjectID.OID_DescriptionColumn:
				FormDescriptionColumn column = (FormDescriptionColumn) BinaryReader.readObject(objectId, owner);
				// The column joins owner before its properties are filled, so if readProperties
				// throws, owner keeps a partly read column.
				owner.add(column);
				BinaryReader.readProperties(reader, column);
				break;
				
			default:
				BinaryReader.skipValue(reader);
				break;
			}
		}
	}
	
	public static void writePie(ChartPropWriter writer, ChartPropFramePie pie) throws IOException {
		// object id, property count, child object count
		writer.writeHeader(pie.getObjectID(), 9, 0);
		WebParameterCodec.write(writer, pie);
		writer.writeIntProp(50119, pie.getLeftLabelSpace());
		writer.writeIntProp(50120, pie.getTopLabelSpace());
		writer.writeIntProp(50121, pie.getRightLabelSpace());
		writer.writeIntProp(50122, pie.getBottomLabelSpace());
		writer.writeIntProp(50024, pie.getCoordinateUnit().getValue());
	}
	
}
