/*
 * Holds control-writing pieces shared by other codecs, plus a reader for SQL parameter lists.
 * writeControlBase and writeControlExtras write a control's common leading props and trailing
 * sub-objects. getStartSize and getEndSize report how many of each they emit, so callers can add
 * their own counts when they build a header.
 */
package com.welnonor.clipreport.base.codec.data;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.binary.ChartPropWriter;
import com.welnonor.clipreport.base.lists.serial.fields.FieldGroupIndexSerializer;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.datas.SQLParameter;
import com.welnonor.clipreport.base.serial.functions.AccessibilityWriter;
import com.welnonor.clipreport.base.serial.functions.VisibleOptionWriter;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class SQLParameterCodec {

	public static int getStartSize()
	{
		// Matches the five props writeControlBase writes: name, X1, Y1, visible and lock position.
		return 5;
	}

	public static int getEndSize()
	{
		// Matches the three writers called by writeControlExtras.
		return 3;
	}

	public static void readSqlParameters(BinaryReader reader, RexObjectList sqlParameter) throws IOException
	{
		reader.readShort();
		short count = reader.readShort();
		for(int i = 0; i < count; i++)
		{
			final int objectID = reader.readInt();

			switch(objectID)
			{
				case ObjectID.OID_SQLParameter:
					SQLParameter parameter = (SQLParameter)BinaryReader.createObject(objectID, sqlParameter);
					sqlParameter.add(parameter);
					BinaryReader.readObject(reader, parameter);
					break;
				default:
					BinaryReader.skip(reader);	// skip unknown...
					break;
			}
		}
	}

	public static void writeControlBase(ChartPropWriter writer, Control control) throws IOException
	{
		writer.writePlainStringProp(1750, control.getName());
		writer.writeIntProp(5850, control.getX1());
		writer.writeIntProp(5900, control.getY1());
		writer.writeBooleanProp(4800, control.getVisible());
		writer.writeBooleanProp(4850, control.getLockPosition());
	}

	/**
	 * Writes the trailing sub-objects in a fixed order: conditional styles, then visible option,
	 * then accessibility.
	 */
	public static void writeControlExtras(ChartPropWriter writer, Control control) throws IOException
	{
		FieldGroupIndexSerializer.write(writer, control.getConditionalStyleList());
		VisibleOptionWriter.write(writer, control.getVisibleOption());
		AccessibilityWriter.write(writer, control.getAccessibility());
	}
}
