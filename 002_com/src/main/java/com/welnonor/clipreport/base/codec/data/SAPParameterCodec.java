/*
 * Fills a RexObjectList with SAPParameter objects read from a binary stream. It builds one object
 * for each record whose object ID matches and skips records with any other ID, so reading can go
 * on with the next entry.
 */
package com.welnonor.clipreport.base.codec.data;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.datas.sap.SAPParameter;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class SAPParameterCodec {
	public static void readSapParameters(BinaryReader reader, RexObjectList sapParameter) throws IOException {
		reader.readShort();
		short count = reader.readShort();
		for(int i = 0; i < count; i++)
		{
			final int objectID = reader.readInt();

			switch(objectID)
			{
				case ObjectID.OID_SAPParameter:
					SAPParameter parameter = (SAPParameter)BinaryReader.createObject(objectID, sapParameter);
					// The list already holds the parameter when readObject fills it in.
					sapParameter.add(parameter);
					BinaryReader.readObject(reader, parameter);
					break;
				default:
					BinaryReader.skip(reader);	// skip unknown...
					break;
			}
		}
	}
}
