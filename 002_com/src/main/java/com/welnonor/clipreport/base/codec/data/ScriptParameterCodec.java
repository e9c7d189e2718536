/*
 * Reads ScriptParameter records from a binary section into the given list, one for each entry
 * whose int object ID is the script-parameter ID. Entries with other IDs are passed over with
 * BinaryReader.skip, so reading can continue with the next entry.
 */
package com.welnonor.clipreport.base.codec.data;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.datas.ScriptParameter;
import com.welnonor.clipreport.base.enums.ObjectID;

import java.io.IOException;

public class ScriptParameterCodec {
	public static void readScriptParameters(BinaryReader reader, RexObjectList scriptParameterList) throws IOException {
		reader.readShort();
		short count = reader.readShort();
		for(int i = 0; i < count; i++)
		{
			final int objectID = reader.readInt();

			switch(objectID)
			{
				case ObjectID.OID_ScriptParameter:
					ScriptParameter module = (ScriptParameter)BinaryReader.createObject(objectID, scriptParameterList);
					scriptParameterList.add(module);
					BinaryReader.readObject(reader, module);
					break;
				default:
					BinaryReader.skip(reader);	// skip unknown...
					break;
			}
		}
	}
}
