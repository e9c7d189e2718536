/*
 * Reads a sub-section block. It skips the block's reference IDs, then turns each property entry
 * whose ID marks a default, subreport or file-import sub-section into an object. That object is
 * added to the shared list and filled from the stream.
 */
package com.welnonor.clipreport.base.section.reader;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.sections.SubSectionDefault;
import com.welnonor.clipreport.base.sections.SubSectionFileImport;
import com.welnonor.clipreport.base.sections.SubSectionSubreport;

import java.io.IOException;

public class SubSectionReader
{
	public static void read(BinaryReader reader, RexObjectList objectList) throws IOException
	{
		short referenceCount = reader.readShort();
		short propCount = reader.readShort();
		
		// referenceID List는 읽지 않고 skip
		for (int i = 0; i < referenceCount; ++i)
		{
			// The value is discarded; the read only moves past one reference ID.
			reader.readInt();
		}
		
		int propID;
		for (int i = 0; i < propCount; ++i)
		{
			propID = reader.readInt();
			switch (propID)
			{
				case ObjectID.OID_SubSectionDefault :
				{
					SubSectionDefault obj = (SubSectionDefault) BinaryReader.readObject(propID, objectList);
					// The object is listed before readFields, so it is already registered while
					// its own fields are read.
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				case ObjectID.OID_SubSectionSubreport :
				{
					SubSectionSubreport obj = (SubSectionSubreport) BinaryReader.readObject(propID, objectList);
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				case ObjectID.OID_SubSectionFileImport :
				{
					SubSectionFileImport obj = (SubSectionFileImport) BinaryReader.readObject(propID, objectList);
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				default :
					// Entries with any other ID are skipped so the loop stays aligned on the next
					// entry.
					BinaryReader.skipField(reader);
					break;
			}
		}
		
	} // end method
	
} // end class
