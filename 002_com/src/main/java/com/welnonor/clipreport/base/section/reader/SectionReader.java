/*
 * Reads a section block from a binary stream into the shared object list. The header gives two
 * short counts, and the reference IDs that follow are consumed and dropped. Each property entry is
 * then dispatched on its object ID to one of nine section types. The matching object is created by
 * BinaryReader, added to the list and filled from the stream.
 */
package com.welnonor.clipreport.base.section.reader;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.sections.SectionDataFooter;
import com.welnonor.clipreport.base.sections.SectionDataHeader;
import com.welnonor.clipreport.base.sections.SectionDetail;
import com.welnonor.clipreport.base.sections.SectionGroupFooter;
import com.welnonor.clipreport.base.sections.SectionGroupHeader;
import com.welnonor.clipreport.base.sections.SectionPageFooter;
import com.welnonor.clipreport.base.sections.SectionPageHeader;
import com.welnonor.clipreport.base.sections.SectionReportFooter;
import com.welnonor.clipreport.base.sections.SectionReportHeader;

import java.io.IOException;

public class SectionReader
{
	public static void read(BinaryReader reader, RexObjectList objectList) throws IOException
	{
		// Both counts are signed shorts, so a stored value above 32767 reads as negative and the
		// matching loop below runs zero times.
		short referenceCount = reader.readShort();
		short propCount = reader.readShort();
		
		// referenceID List는 읽지 않고 skip
		for (int i = 0; i < referenceCount; ++i)
		{
			// Each reference ID is a four-byte int, read only to advance the stream; without this
			// the first property ID would be read from reference data.
			reader.readInt();
		}
		
		int propID;
		for (int i = 0; i < propCount; ++i)
		{
			// Every entry starts with its object ID. The chosen case consumes that entry's bytes,
			// so the next iteration starts on the following ID.
			propID = reader.readInt();
			switch (propID)
			{
				case ObjectID.OID_SectionReportHeader :
				{
					// readObject creates the instance for the ID; the cast throws
					// ClassCastException if it returns a different type.
					SectionReportHeader obj = (SectionReportHeader) BinaryReader.readObject(propID, objectList);
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				case ObjectID.OID_SectionReportFooter :
				{
					SectionReportFooter obj = (SectionReportFooter) BinaryReader.readObject(propID, objectList);
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				case ObjectID.OID_SectionDataHeader :
				{
					SectionDataHeader obj = (SectionDataHeader) BinaryReader.readObject(propID, objectList);
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				case ObjectID.OID_SectionDataFooter :
				{
					SectionDataFooter obj = (SectionDataFooter) BinaryReader.readObject(propID, objectList);
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				case ObjectID.OID_SectionGroupHeader :
				{
					SectionGroupHeader obj = (SectionGroupHeader) BinaryReader.readObject(propID, objectList);
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				case ObjectID.OID_SectionGroupFooter :
				{
					SectionGroupFooter obj = (SectionGroupFooter) BinaryReader.readObject(propID, objectList);
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				case ObjectID.OID_SectionPageHeader :
				{
					SectionPageHeader obj = (SectionPageHeader) BinaryReader.readObject(propID, objectList);
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				case ObjectID.OID_SectionPageFooter :
				{
					SectionPageFooter obj = (SectionPageFooter) BinaryReader.readObject(propID, objectList);
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				case ObjectID.OID_SectionDetail :
				{
					SectionDetail obj = (SectionDetail) BinaryReader.readObject(propID, objectList);
					objectList.add(obj);
					BinaryReader.readFields(reader, obj);
					break;
				}
				
				default :
					// Unknown IDs are skipped rather than rejected, so blocks holding other
					// entries still load.
					BinaryReader.skipField(reader);
					break;
			}
		}
		
	} // end method
	
} // end class
