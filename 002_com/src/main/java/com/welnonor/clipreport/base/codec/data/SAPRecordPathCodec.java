/*
 * Reads a section of SAP record paths. After a discarded short and a short count, each record's
 * int ID is checked. Matching records become SAPRecordPath objects added to the list, and others
 * are skipped.
 */
package com.welnonor.clipreport.base.codec.data;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.datas.sap.SAPRecordPath;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class SAPRecordPathCodec {
	public static void readSapRecordPaths(BinaryReader reader, RexObjectList sapRecordPathList) throws IOException
	{
		reader.readShort();
		short count = reader.readShort();
		for(int i = 0; i < count; i++)
		{
			final int objectID = reader.readInt();

			switch(objectID)
			{
				case ObjectID.OID_SAPRecordPath:
					// The cast throws ClassCastException if createObject returns anything other
					// than a SAPRecordPath for this ID.
					SAPRecordPath path = (SAPRecordPath)BinaryReader.createObject(objectID, sapRecordPathList);
					sapRecordPathList.add(path);
					BinaryReader.readObject(reader, path);
					break;
				default:
					BinaryReader.skip(reader);	// skip unknown...
					break;
			}
		}
	}
}
