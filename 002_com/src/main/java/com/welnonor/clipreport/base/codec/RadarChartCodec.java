/*
 * Reads description items into an owner list and writes a radar frame as a nested tree of headers
 * and properties. writeRadar emits the frame header with one child, then the radar axis as that
 * child. The axis header announces fourteen properties and five children. The children follow in a
 * fixed order: outer line, background, X label, Y label and the axis lines block, which itself
 * carries two properties and two line children. readItems reads counts, discards the property ids,
 * then dispatches once per object.
 */
package com.welnonor.clipreport.base.codec;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.rex.chart.FunctionParameterCodec;
import com.welnonor.clipreport.base.rex.chart.ReplaceTextInfoCodec;
import com.welnonor.clipreport.base.rex.chart.WebParameterCodec;
import com.welnonor.clipreport.base.codec.grouping.RadarAxisLabelCodec;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFrameRadar;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.ChartPropRadarAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.ChartPropRadarAxisLabel;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.ChartPropRadarAxisLines;
import com.welnonor.clipreport.base.globe.FormDescriptionItem;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class RadarChartCodec {
	public static void readItems(BinaryReader reader, RexObjectList owner) throws IOException {
		short propCount = reader.readShort();
		short objectCount = reader.readShort();
		
		// property ids are read and ignored
		for (int i = 0; i < propCount; i++) {
			@SuppressWarnings("unused")
			int propId = reader.readInt();
		}
		
		for (int i = 0; i < objectCount; i++) {
			// Each object starts with its int id. For example, an object count of 2 with an item
			// id followed by any other id adds one item and skips one.
			int objectId = reader.readInt();
			
			switch (objectId) {
			
			case ObjectID.OID_FormDescriptionItem:
				FormDescriptionItem item = (FormDescriptionItem) BinaryReader.readObject(objectId, owner);
				// The item is added before its properties are read, so a failing readProperties
				// leaves a partly read item in owner.
				owner.add(item);
				BinaryReader.readProperties(reader, item);
				break;
				
			default:
				BinaryReader.skipValue(reader);
				break;
			}
		}
	}

	public static void writeRadar(ChartPropWriter writer, ChartPropFrameRadar radar) throws IOException {
		// object id, property count, child object count
		writer.writeHeader(radar.getObjectID(), 9, 1);
		WebParameterCodec.write(writer, radar);
		writer.writeIntProp(50119, radar.getLeftLabelSpace());
		writer.writeIntProp(50120, radar.getTopLabelSpace());
		writer.writeIntProp(50121, radar.getRightLabelSpace());
		writer.writeIntProp(50122, radar.getBottomLabelSpace());
		writer.writeIntProp(50024, radar.getCoordinateUnit().getValue());
		
		ChartPropRadarAxis axis = (ChartPropRadarAxis) radar.getRadarAxis();
		// The fourteen property writes that follow match the count given here, and the five
		// children are written after them.
		writer.writeHeader(axis.getObjectID(), 14, 5);
		writer.writeBooleanProp(50029, axis.getVisible());
		writer.writeDoubleProp(50061, axis.getIncrementValue());
		writer.writeDoubleProp(50062, axis.getMaxValue());
		writer.writeDoubleProp(50064, axis.getMinValue());
		writer.writeBooleanProp(50103, axis.getMaxValueAuto());
		writer.writeBooleanProp(50104, axis.getMinValueAuto());
		writer.writeIntProp(50099, axis.getHorizontalRadius());
		writer.writeIntProp(50100, axis.getVerticalRadius());
		writer.writeIntProp(50024, axis.getCoordinateUnit().getValue());
		writer.writeIntProp(50125, axis.getRadiusSizeType().getValue());
		writer.writeBooleanProp(50128, axis.getRadiusSquared());
		writer.writeBooleanProp(50171, axis.getCircleGrid());
		writer.writeDoubleProp(50176, axis.getStartAngle());
		writer.writeIntProp(50123, axis.getCircularDirect().getValue());
		
		// Each cast assumes the axis returns that concrete type; any other type throws
		// ClassCastException before anything for that child is written.
		ReplaceTextInfoCodec.write(writer, (ChartPropLine) axis.getOuterline());
		FunctionParameterCodec.write(writer, (ChartPropBackground) axis.getBackground());
		RadarAxisLabelCodec.writeLabel(writer, (ChartPropRadarAxisLabel) axis.getLabelX());
		RadarAxisLabelCodec.writeLabel(writer, (ChartPropRadarAxisLabel) axis.getLabelY());
		
		ChartPropRadarAxisLines lines = (ChartPropRadarAxisLines) axis.getLines();
		// This block is written as the fifth axis child. Its two int properties come before its
		// two line children, the axis line and then the grid line.
		writer.writeHeader(lines.getObjectID(), 2, 2);
		writer.writeIntProp(50070, lines.getTickLineLength());
		writer.writeIntProp(50153, lines.getGridType().getValue());
		ReplaceTextInfoCodec.write(writer, (ChartPropLine) lines.getAxisLine());
		ReplaceTextInfoCodec.write(writer, (ChartPropLine) lines.getGridLine());
	}
}
