/*
 * Reads a counted run of records into a RexObjectList, turning each record tagged with the
 * data-set object ID into a DataSet and skipping every other record.
 */
package com.welnonor.clipreport.base.codec.data;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.datas.DataSet;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class DataSetCodec {
	public static void readDataSets(BinaryReader reader, RexObjectList dataSetList) throws IOException
	{
		reader.readShort();
		short count = reader.readShort();
		for(int i = 0; i < count; i++)
		{
			final int objectID = reader.readInt();

			switch(objectID)
			{
				case ObjectID.OID_DataSet:
					DataSet dataSet = (DataSet)BinaryReader.createObject(objectID, dataSetList);
					// The DataSet is added before its body is read, so if readObject throws, the
					// partly read object stays in the list.
					dataSetList.add(dataSet);
					BinaryReader.readObject(reader, dataSet);
					break;
				default:
					BinaryReader.skip(reader);	// skip unknown...
					break;
			}
		}
	}
}
