/*
 * Reads crosstab cells and crosstab group lists from a BinaryReader. Cells are built by object ID,
 * 8250 for a normal cell and 8300 for a dummy cell, and each is appended after it is read. The
 * group reader routes each entry by ID to one of six lists held by a CrosstabObjectManager.
 */
package com.welnonor.clipreport.base.io.crosstab;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.lists.serial.fields.FieldGroupIndexSerializer;
import com.welnonor.clipreport.base.lists.serial.fields.FieldGroupNameSerializer;
import com.welnonor.clipreport.base.codec.grouping.RadarAxisLabelCodec;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCellDummy;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabCellNormal;
import com.welnonor.clipreport.base.controls.crosstabs.CrosstabObjectManager;

import java.io.IOException;

public class CrosstabCodec
{
	public static void readCrosstabCells(BinaryReader reader, RexObjectList cellList) throws IOException
	{
		reader.readShort();
		short count = reader.readShort();

		for(int i = 0; i < count; i++)
		{
			final int objectID = reader.readInt();
			switch(objectID)
			{
			case 8250:
				CrosstabCellNormal cellNormal = (CrosstabCellNormal)BinaryReader.createObject(objectID, cellList);
				BinaryReader.readObject(reader, cellNormal);
				cellList.add(cellNormal);
				break;
			case 8300:
				CrosstabCellDummy cellDummy = (CrosstabCellDummy)BinaryReader.createObject(objectID, cellList);
				BinaryReader.readObject(reader, cellDummy);
				cellList.add(cellDummy);
				break;
			default:
				BinaryReader.skip(reader);
				break;
			}
		}
	}

	public static void readCrosstabGroups(BinaryReader reader, CrosstabObjectManager groupList) throws IOException
	{
		// Two counts follow each other here, rather than the discarded short and single count that
		// readCrosstabCells reads.
		short groupRowCount = reader.readShort();
		short groupColCount = reader.readShort();

		// Each entry counted by the first count is consumed as an int ID plus an order value and
		// then dropped.
		for(int i = 0; i < groupRowCount; i++)
		{
			reader.readInt();
			BinaryReader.skipOrder(reader); // skip order num
		}

		// Only the entries counted by the second count are dispatched. IDs 7000 to 7200 go to the
		// row lists and 7400 to 7600 to the column lists; for example, 7500 goes to the
		// field-group-name column list.
		for(int i = 0; i < groupColCount; i++)
		{
			final int objectID = reader.readInt();
			switch(objectID)
			{
			case 7000:
				RadarAxisLabelCodec.read(reader, groupList.getGroupRowList());
				break;
			case 7100:
				FieldGroupNameSerializer.read(reader, groupList.getFieldGroupNameRowList());
				break;
			case 7200:
				FieldGroupIndexSerializer.read(reader, groupList.getFieldGroupIndexRowList());
				break;
			case 7400:
				RadarAxisLabelCodec.read(reader, groupList.getGroupColumnList());
				break;
			case 7500:
				FieldGroupNameSerializer.read(reader, groupList.getFieldGroupNameColumnList());
				break;
			case 7600:
				FieldGroupIndexSerializer.read(reader, groupList.getFieldGroupIndexColumnList());
				break;
			default:
				BinaryReader.skip(reader);
				break;
			}
		}
	}
}
