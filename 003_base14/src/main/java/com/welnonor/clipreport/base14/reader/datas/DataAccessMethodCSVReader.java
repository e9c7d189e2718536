/*
 * Fills a DataAccessMethodCSV from the stream. read takes two counts, then walks the property
 * entries and then the child entries, each led by an unsigned 16-bit id. Only property 1000 is
 * kept, as the recordset index; every other property and every child is passed to RexObjectReader
 * to be consumed.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.datas.DataAccessMethodCSV;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class DataAccessMethodCSVReader
{
	public static void read(RexpertFileReader rexReader, DataAccessMethodCSV r_Object) throws IOException
	{
		// Counts are signed shorts, so a zero or negative count runs its loop no times.
		final short propCount = rexReader.readShort();
		final short childCount = rexReader.readShort();
		
		for(int i = 0; i < propCount; i++)
		{
			int id = rexReader.readUShort();
			readProperty(rexReader, id, r_Object);
		}

		for(int i = 0; i < childCount; i++)
		{
			final int id = rexReader.readUShort();
			readChild(rexReader, id, r_Object);
		}
	}

	public static void readProperty(RexpertFileReader rexReader, int propID, DataAccessMethodCSV r_Object) throws IOException
	{
		switch(propID)
		{
			case 1000: // 0x3E8
			{
				r_Object.setRecordsetIndex(rexReader.readPropertyInt());
				break;
			}
			default:
			{
				RexObjectReader.readProperty(rexReader, propID);
				break;
			}
		}
	}

	public static void readChild(RexpertFileReader rexReader, int objID, DataAccessMethodCSV r_Object) throws IOException
	{
		switch(objID)
		{
			default:
			{
				RexObjectReader.readChild(rexReader, objID);
				break;
			}
		}
	}

}
