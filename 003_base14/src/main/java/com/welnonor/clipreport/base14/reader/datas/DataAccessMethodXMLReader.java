/*
 * Fills a DataAccessMethodXML from a block of counted property and child entries. Only property
 * 1150, the root path string, is stored; all other properties and every child are consumed by
 * RexObjectReader and discarded.
 */
package com.welnonor.clipreport.base14.reader.datas;

import com.welnonor.clipreport.base14.datas.DataAccessMethodXML;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class DataAccessMethodXMLReader
{
	/**
	 * All property entries are read before any child entry, matching the order of the two counts.
	 */
	public static void read(RexpertFileReader rexReader, DataAccessMethodXML r_Object) throws IOException
	{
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

	public static void readProperty(RexpertFileReader rexReader, int propID, DataAccessMethodXML r_Object) throws IOException
	{
		switch(propID)
		{
			case 1150: // 0x47E
			{
				r_Object.setRootPath(rexReader.readPropertyString());
				break;
			}
			default:
			{
				RexObjectReader.readProperty(rexReader, propID);
				break;
			}
		}
	}

	/**
	 * No child type is handled, so every child is consumed and dropped.
	 */
	public static void readChild(RexpertFileReader rexReader, int objID, DataAccessMethodXML r_Object) throws IOException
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
