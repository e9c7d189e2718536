/*
 * Reads a sub-page block. It skips the block's reference IDs, then, for each property entry,
 * builds a SubPageInfo, registers it in the shared object list and fills its fields. Entries with
 * any other ID are skipped.
 */
package com.welnonor.clipreport.base.page.reader;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.page.SubPageInfo;

import java.io.IOException;

public class SubPageReader
{
	public static void read(BinaryReader reader, RexObjectList objectList) throws IOException
	{
		short referenceCount = reader.readShort();
		short propCount = reader.readShort();
		
		// referenceID List는 읽지 않고 skip
		for (int i = 0; i < referenceCount; ++i)
		{
			reader.readInt();
		}
		
		int propID;
		for (int i = 0; i < propCount; ++i)
		{
			propID = reader.readInt();
			switch (propID)
			{
				case ObjectID.OID_SubPageInfo :
				{
					SubPageInfo obj = (SubPageInfo) BinaryReader.readObject(propID, objectList);
					// The object joins the list before readFields runs, so it is already
					// registered while its fields are read.
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				default :
					BinaryReader.skipField(reader);
					break;
			}
		}
		
	} // end method
	
} // end class
