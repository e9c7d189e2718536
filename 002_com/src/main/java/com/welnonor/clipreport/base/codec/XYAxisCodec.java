/*
 * Reads description objects into an owner list and writes an XY-axis frame. writeXYAxis writes a
 * header that announces ten properties and five children. It then writes the web parameters, six
 * enum-valued int properties, and the five children in a fixed order: wall, then the left, top,
 * right and bottom axes. readDescriptions reads two short counts and discards the property ids. It
 * reads only objects with id 2902 as FormDescription and skips the rest.
 */
package com.welnonor.clipreport.base.codec;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.rex.chart.WebParameterCodec;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisWall;
import com.welnonor.clipreport.base.globe.FormDescription;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.serial.controls.charts.prop.frame.xyaxis.XYAxisWallWriter;
import com.welnonor.clipreport.base.writer.charts.prop.frame.xy.axis.XYAxisWriter;

import java.io.IOException;

public class XYAxisCodec {

	public static void readDescriptions(BinaryReader reader, RexObjectList owner) throws IOException {
		short propCount = reader.readShort();
		short objectCount = reader.readShort();
		
		// property ids are read and ignored
		for (int i = 0; i < propCount; i++) {
			@SuppressWarnings("unused")
			int propId = reader.readInt();
		}
		
		for (int i = 0; i < objectCount; i++) {
			// Duplicate ids are not merged, so two objects with id 2902 add two descriptions in
			// stream order.
			int objectId = reader.readInt();
			
			switch (objectId) {
			
			case 2902:
				FormDescription desc = (FormDescription) BinaryReader.readObject(objectId, owner);
				// The description is added to owner before readProperties, so a read failure
				// leaves a partly filled description in owner.
				owner.add(desc);
				BinaryReader.readProperties(reader, desc);
				break;
				
			default:
				BinaryReader.skipValue(reader);
				break;
			}
		}
	}
	
	public static void writeXYAxis(ChartPropWriter writer, ChartPropFrameXYAxis xyAxis) throws IOException {
		// object id, property count, child object count
		writer.writeHeader(xyAxis.getObjectID(), 10, 5);
		WebParameterCodec.write(writer, xyAxis);
		
		// Each enum setting is stored as its getValue() integer.
		writer.writeIntProp(50001, xyAxis.getDirect().getValue());
		writer.writeIntProp(50002, xyAxis.getMultiBarStyle().getValue());
		writer.writeIntProp(50003, xyAxis.getMultiLineStyle().getValue());
		writer.writeIntProp(50004, xyAxis.getMultiAreaStyle().getValue());
		writer.writeIntProp(50156, xyAxis.getAdjustBubble().getValue());
		writer.writeIntProp(50157, xyAxis.getAdjustPoint().getValue());
		
		// The order of these five calls fixes the order in which a reader sees the children.
		XYAxisWallWriter.write(writer, (ChartPropXYAxisWall) xyAxis.getWall());
		XYAxisWriter.write(writer, (ChartPropXYAxis) xyAxis.getLeft());
		XYAxisWriter.write(writer, (ChartPropXYAxis) xyAxis.getTop());
		XYAxisWriter.write(writer, (ChartPropXYAxis) xyAxis.getRight());
		XYAxisWriter.write(writer, (ChartPropXYAxis) xyAxis.getBottom());
	}

}
